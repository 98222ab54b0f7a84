// Stand-in for XPopup's BasePopupView: a full-screen dimmed overlay added to the Activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/** Simple popup: show() attaches it over the current Activity, dismiss() removes it. */
public class BasePopupView extends FrameLayout {
    /** BACK dismisses the popup (only when it has focus, see isRequestFocus). */
    public boolean dismissOnBackPressed = true;
    /** The popup takes focus on show, so it receives the BACK key. */
    public boolean isRequestFocus = true;
    /** A tap on the dimmed area outside the content dismisses the popup. */
    public boolean dismissOnTouchOutside = true;

    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    /** Attaches the popup full-screen to the Activity; calls onCreate() on the first show, then onShow(). */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("Popup needs an Activity context");
        }
        if (activity.isFinishing()) {
            return this;
        }
        View content = activity.findViewById(android.R.id.content);
        ViewGroup root = content instanceof ViewGroup
                ? (ViewGroup) content : (ViewGroup) activity.getWindow().getDecorView();
        root.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        if (isRequestFocus) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }
        onShow();
        return this;
    }

    /** Dismisses the popup by removing it from its parent. */
    public void dismiss() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            clearFocus();
            ((ViewGroup) parent).removeView(this);
        }
    }

    /** Hook called once, just before the popup is shown for the first time. */
    public void onCreate() {
    }

    /** Hook called each time after the popup has been shown. */
    public void onShow() {
    }

    /** Layout resource of the popup body; 0 means none. */
    public int getImplLayoutId() {
        return 0;
    }

    /** The view that holds the popup body; the base popup has none but itself. */
    public View getPopupContentView() {
        return this;
    }

    /** The inflated body view; null in the base popup. */
    public View getPopupImplView() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume every touch so views below the overlay are not clicked.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside
                && !isInsideContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isInsideContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null || content == this || content.getParent() != this) {
            return false;
        }
        return x >= content.getLeft() && x < content.getRight()
                && y >= content.getTop() && y < content.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
