/*
 * Colors the status bar and sets the window's system-UI flags. getSystemUiFlags is the shared
 * base: content always lays out under the status bar, and from API 26 the navigation bar icons are
 * dark. The light-status flag is added on top when isLight is true. The two padding variants push
 * a given LinearLayout below the status bar, since the fullscreen layout flag lets content draw
 * beneath it.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarUtil {

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
     * found.
     */
    private static int getStatusBarHeight(Activity context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getSystemUiFlags() {
        int systemUiFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        return systemUiFlags;
    }

    /**
     * Both branches rewrite the full visibility flags, so an earlier light-status flag is cleared
     * when isLight is false.
     */
    public static void setStatusBarColor(Activity context, int color, boolean isLight) {
        Window window = context.getWindow();
        // 清除之前的标志并添加新的标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The window must draw the system bar backgrounds and must not be translucent, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置状态栏颜色
        window.setStatusBarColor(color);
        // 根据isLight值设置状态栏文字颜色
        if (isLight) {
            window.getDecorView().setSystemUiVisibility(getSystemUiFlags()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(getSystemUiFlags());
        }
    }

    /**
     * Unlike setStatusBarColor, this does not change the window flags before setting the color.
     * The padding call replaces all four paddings of llTab, leaving only the top one.
     */
    public static void setStatusBarWithPadding(Activity context, LinearLayout llTab, int color, boolean isLight) {
        context.getWindow().setStatusBarColor(color);
        llTab.setPadding(0, getStatusBarHeight(context), 0, 0);
        if (isLight) {
            context.getWindow()
                    .getDecorView().setSystemUiVisibility(getSystemUiFlags() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            context.getWindow()
                    .getDecorView().setSystemUiVisibility(getSystemUiFlags());
        }
    }

    public static void setTransparentStatusBar(Activity context, LinearLayout llTab, boolean isLight) {
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
        llTab.setPadding(0, getStatusBarHeight(context), 0, 0);
        if (isLight) {
            context.getWindow()
                    .getDecorView().setSystemUiVisibility(getSystemUiFlags() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            context.getWindow()
                    .getDecorView().setSystemUiVisibility(getSystemUiFlags());
        }
    }
}
