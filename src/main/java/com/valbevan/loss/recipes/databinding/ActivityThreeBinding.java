/*
 * Declares the views of a recipe's detail layout that the binding exposes, plus one bindable
 * variable, the click listener. The subclass looks the views up, passes them to this constructor
 * in a fixed order, and implements setOnClickListener to attach the listener.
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
public abstract class ActivityThreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView adTitle;

  @NonNull
  public final android.view.View adTitleDivider;

  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final android.widget.TextView calories;

  @NonNull
  public final android.widget.FrameLayout fav;

  @NonNull
  public final android.widget.ImageView favIcon;

  @NonNull
  public final android.widget.TextView ingredients;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView servings;

  @NonNull
  public final android.widget.TextView share;

  @NonNull
  public final android.widget.TextView steps;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.LinearLayout titleBar;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * All views are positional and several share a type, so a swapped argument in the subclass would
   * still compile but bind the wrong view. Every reference is stored exactly as given.
   */
  protected ActivityThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView adTitle, android.view.View adTitleDivider, android.widget.TextView back,
      android.widget.TextView calories, android.widget.FrameLayout fav, android.widget.ImageView
      favIcon, android.widget.TextView ingredients, android.widget.TextView name,
      android.widget.ImageView photo, android.widget.TextView servings, android.widget.TextView share,
      android.widget.TextView steps, android.widget.TextView time, android.widget.LinearLayout
      titleBar) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adTitleDivider = adTitleDivider;
    this.back = back;
    this.calories = calories;
    this.fav = fav;
    this.favIcon = favIcon;
    this.ingredients = ingredients;
    this.name = name;
    this.photo = photo;
    this.servings = servings;
    this.share = share;
    this.steps = steps;
    this.time = time;
    this.titleBar = titleBar;
  }

  /**
   * The implementation stores the listener and requests a rebind that attaches it to the clickable
   * views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
