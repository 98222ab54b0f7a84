/*
 * Builds two kinds of dialogs from a lazily created singleton: an XPopup wrapper around a custom
 * center view, and a plain Dialog with two buttons whose clicks report to an optional
 * DialogCallback. The popup takes its system-UI flags from StatusBarUtil, so its content lays out
 * the same way as the activity's.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogUtil {
    private static DialogUtil instance;

    public static DialogUtil getInstance() {
        if (instance == null) {
            synchronized (DialogUtil.class) {
                if (instance == null) {
                    instance = new DialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the popup unshown, so the caller must call show. Back dismisses it; touches outside
     * do not.
     */
    public BasePopupView createCenterPopup(Context context, CenterPopupView contentView, boolean isRequestFocus) {
        BasePopupView basePopupView = new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .isRequestFocus(isRequestFocus)
                .dismissOnTouchOutside(false)
                .asCustom(contentView);
        basePopupView.getPopupContentView().setSystemUiVisibility(StatusBarUtil.getSystemUiFlags());
        return basePopupView;
    }

    /**
     * noId and yesId must name views inside dialogView, or findViewById returns null and setting
     * the listener throws. The callback may be null, and either button dismisses the dialog after
     * the callback returns.
     */
    public void showConfirmDialog(Context context, View dialogView, int noId, int yesId, DialogCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);

        // 处理"不同意"按钮点击事件
        dialogView.findViewById(noId).setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
            dialog.dismiss();
        });

        // 处理"同意"按钮点击事件
        dialogView.findViewById(yesId).setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dialog.dismiss();
        });

        // 消除对话框背景色
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
