/*
 * Declares the eleven views of the list-screen layout that a binding exposes, plus the bindable
 * click listener. The subclass fills the constructor's positional arguments from its view array
 * and implements setOnClickListener.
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
public abstract class ActivityTwoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.ImageView floatAd;

  @NonNull
  public final android.widget.ImageView floatAdClose;

  @NonNull
  public final android.widget.FrameLayout floatAdLayout;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView titleAd;

  @NonNull
  public final android.widget.ImageView titleAdLabel;

  @NonNull
  public final android.widget.LinearLayout topBar;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The argument order must match the subclass's call exactly. Several parameters share TextView
   * or ImageView, so a swap would compile and bind the wrong view.
   */
  protected ActivityTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back, android.widget.TextView emptyView, android.widget.ImageView
      floatAd, android.widget.ImageView floatAdClose, android.widget.FrameLayout floatAdLayout,
      android.widget.ProgressBar loadingView, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView title, android.widget.ImageView titleAd, android.widget.ImageView
      titleAdLabel, android.widget.LinearLayout topBar) {
    // The subclass passes 0 observable fields, so no field changes are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyView = emptyView;
    this.floatAd = floatAd;
    this.floatAdClose = floatAdClose;
    this.floatAdLayout = floatAdLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleAd = titleAd;
    this.titleAdLabel = titleAdLabel;
    this.topBar = topBar;
  }

  /**
   * Implementations keep the listener and schedule a rebind that sets it on back, titleAd, floatAd
   * and floatAdClose.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
