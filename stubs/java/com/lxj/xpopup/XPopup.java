// Stand-in for XPopup's entry class: only its builder, which sets popup options.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Popup entry class; use the nested Builder. */
public class XPopup {

    private XPopup() {
    }

    /** Popup builder: collects options and applies them to a popup in asCustom(). */
    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean isRequestFocus = true;
        private boolean dismissOnTouchOutside = true;

        /** The context is accepted for compatibility; the popup uses its own. */
        public Builder(Context context) {
        }

        /** Sets whether BACK dismisses the popup. */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Sets whether the popup takes focus when shown. */
        public Builder isRequestFocus(boolean isRequestFocus) {
            this.isRequestFocus = isRequestFocus;
            return this;
        }

        /** Sets whether a tap outside the content dismisses the popup. */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Applies the options to popup and returns it, not yet shown. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.isRequestFocus = isRequestFocus;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }
    }
}
