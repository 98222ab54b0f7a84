/*
 * Declares the abstract binding for the fragment_one layout. It holds the eight views a subclass
 * pulls from the inflated tree, plus the click listener variable, and offers static inflate and
 * bind factories. The factories that take no component pass DataBindingUtil's default component on
 * to the deprecated overloads, which call inflateInternal or bind with R.layout.fragment_one.
 * Subclasses must implement setOnClickListener, and getOnClickListener only reads the field they
 * set.
 */
package com.valbevan.loss.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valbevan.loss.recipes.R;

public abstract class FragmentOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ad;

  @NonNull
  public final ImageView adTitle;

  @NonNull
  public final View empty;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tryButton;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public FragmentOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ad, ImageView adTitle, View empty, View loading, RecyclerView recyclerView,
      TextView title, ConstraintLayout toolbar, TextView tryButton) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adTitle = adTitle;
    this.empty = empty;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tryButton = tryButton;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<FragmentOneBinding>inflateInternal(inflater, R.layout.fragment_one, null, false, component);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters, and attachToRoot decides whether the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOneBinding>inflateInternal(inflater, R.layout.fragment_one, root, attachToRoot, component);
  }

  public static FragmentOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, by layout id, and casts the result. The view is
    // expected to come from fragment_one.
    return (FragmentOneBinding)bind(component, view, R.layout.fragment_one);
  }
}
