/*
 * Declares the four views of the promo dialog layout and its bindable click listener. The subclass
 * passes the views in a fixed positional order and attaches the listener to the two buttons.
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
public abstract class DialogAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView adCancel;

  @NonNull
  public final android.widget.TextView adConfirm;

  @NonNull
  public final android.widget.TextView adContent;

  @NonNull
  public final android.widget.ImageView adPhoto;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * adCancel, adConfirm and adContent are all TextViews, so swapped arguments from the subclass
   * would compile but bind the wrong views.
   */
  protected DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView adCancel, android.widget.TextView adConfirm, android.widget.TextView
      adContent, android.widget.ImageView adPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCancel = adCancel;
    this.adConfirm = adConfirm;
    this.adContent = adContent;
    this.adPhoto = adPhoto;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
