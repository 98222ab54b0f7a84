/*
 * Sends each analytics event to both Firebase Analytics and Flurry and logs it, through a
 * singleton created on the first getInstance call. The constructor tags the Firebase user with the
 * build channel once, and logEvent then uses that same analytics object for every event. Keys are
 * made Firebase-compatible only for the Firebase call.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import app.config.AppBuildConfig;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class FirebaseTracker {
    private static FirebaseTracker instance;
    private final FirebaseAnalytics analytics;
    private final String tag = "FirebaseUtil";
    private final Context context;
    public static String adTitleKey = "adTitle";
    public static String adFloatKey = "adFloat";
    public static String adRecipeKey = "adRecipe";
    public static String goUrlKey = "goUrl";
    public static String adDialogKey = "adDialog";

    /**
     * Keeps the application context rather than ctx, so passing an Activity does not hold that
     * Activity past its lifetime.
     */
    private FirebaseTracker(Context ctx) {
        // 初始化 Firebase 分析器
        analytics = FirebaseAnalytics.getInstance(ctx.getApplicationContext());
        analytics.setUserProperty("CHANNEL", AppBuildConfig.APP_TAG);
        this.context = ctx.getApplicationContext();
    }

    /**
     * Only the ctx of the first call is used. Later calls return the existing instance whatever
     * context they pass.
     */
    public static FirebaseTracker getInstance(Context ctx) {
        if (instance == null) {
            synchronized (FirebaseTracker.class) {
                if (instance == null) {
                    instance = new FirebaseTracker(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Replaces each character that is not a letter, digit or underscore, so "go-url page" becomes
     * "go_url_page".
     */
    private String sanitizeKey(String key) {
        // 替換不符合規則的字元為下劃線
        return RegexUtils.getReplaceAll(key, "[^a-zA-Z0-9_]", "_");
    }

    /**
     * Firebase receives the sanitized key, while Flurry and the log receive the raw
     * key unchanged.
     */
    public void logEvent(String key, String value) {
        // 記錄事件
        Bundle bundle = new Bundle();
        String sanitizedKey = sanitizeKey(key);
        bundle.putString(sanitizedKey, value);
        analytics.logEvent(sanitizedKey, bundle);

        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        FlurryAgent.logEvent(key, map);

        LogUtils.dTag(tag, "key：" + key, "value：" + value);
    }
}
