package app.ui.toast;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows a short toast from anywhere on the main thread, with the application's context.
 */
public class ToastUtil {

    public static void show(String text) {
        // Uses the application context, so the toast does not depend on the current activity
        // staying alive.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
