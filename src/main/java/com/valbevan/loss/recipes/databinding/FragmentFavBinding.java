/*
 * Describes the favourites screen's bound views: an empty-state view, the recycler list and the
 * toolbar layout, all fixed at construction. It also holds a bindable click listener that a
 * concrete subclass stores through setOnClickListener.
 */
package com.valbevan.loss.recipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written in the shape of generated data-binding code (there is no binding compiler here).
 */
public abstract class FragmentFavBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View favEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView favRecyclerView;

  @NonNull
  public final android.widget.RelativeLayout favToolbar;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected FragmentFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View favEmpty, androidx.recyclerview.widget.RecyclerView favRecyclerView,
      android.widget.RelativeLayout favToolbar) {
    // The superclass takes the binding component, root view and local field count; the three views
    // are then kept as public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.favEmpty = favEmpty;
    this.favRecyclerView = favRecyclerView;
    this.favToolbar = favToolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
