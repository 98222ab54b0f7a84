// Stand-in for XPopup's CenterPopupView: a popup whose body layout is centred on the dimmed overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Centred popup; subclasses give the body via getImplLayoutId(). */
public class CenterPopupView extends BasePopupView {
    private final FrameLayout contentContainer;
    private View implView;
    private boolean inflated;

    public CenterPopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        // Clickable, so taps on the body are not taken as taps outside.
        contentContainer.setClickable(true);
        addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Inflates the body on the first show (before onCreate() runs), then shows. */
    @Override
    public BasePopupView show() {
        if (!inflated) {
            inflated = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
                contentContainer.addView(implView);
            }
        }
        return super.show();
    }

    /** The centred container that holds the body; exists right after construction. */
    @Override
    public View getPopupContentView() {
        return contentContainer;
    }

    /** The inflated body view, or null before the first show. */
    @Override
    public View getPopupImplView() {
        return implView;
    }
}
