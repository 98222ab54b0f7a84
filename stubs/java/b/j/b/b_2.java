// Stand-in for the popup library's entry class: only its builder, which sets popup options.
package b.j.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Popup entry class; use the nested builder b_3. */
public class b_2 {

    private b_2() {
    }

    /** Popup builder: collects options and applies them to a popup in t(). */
    public static class b_3 {
        private boolean dismissOnBackPressed = true;
        private boolean isRequestFocus = true;
        private boolean dismissOnTouchOutside = true;

        /** The context is accepted for compatibility; the popup uses its own. */
        public b_3(Context context) {
        }

        /** Sets whether BACK dismisses the popup. */
        public b_3 H(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Sets whether the popup takes focus when shown. */
        public b_3 c0(boolean isRequestFocus) {
            this.isRequestFocus = isRequestFocus;
            return this;
        }

        /** Sets whether a tap outside the content dismisses the popup. */
        public b_3 N(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Applies the options to popup and returns it, not yet shown. */
        public BasePopupView t(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.isRequestFocus = isRequestFocus;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }
    }
}
