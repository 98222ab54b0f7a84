/*
 * Collects small device, image, formatting and sharing helpers behind a lazily created singleton,
 * plus static flags that other classes read and write. The instance methods keep no state of their
 * own, so the singleton only gives callers one shared object to call them on. animateNumber relies
 * on formatPrice for every frame it shows. getAppSignatureHash and the static fields are used
 * without the instance.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class AppUtil {

    private static AppUtil instance;
    public final String adTitleDataKey = "adTitleData";
    public final String adFloatDataKey = "adFloatData";
    public final String adDialogDataKey = "adDialogData";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String deviceIdPlaceholder = "{did}";
    public static String gaidPlaceholder = "{gaid}";
    public static String gaidValue = "";
    /**
     * Set to true by each successful first-level load in RecipeHttpClient and to false by each
     * successful second- or third-level load.
     */
    public static boolean adShown;
    public static boolean isRated;
    public static boolean isPermissionGranted;
    public static boolean isDebug;
    public static final String whatsappPackage = "com.whatsapp";
    public static final String zaloPackage = "com.zing.zalo";
    public static final String whatsappHost = "api.whatsapp.com";
    public static final String zaloHost = "zalo.me";
    public static final String lineHost = "line.me";

    /**
     * Hashes only the first signing certificate, because the loop returns on its first pass. The
     * "SHA" algorithm name gives SHA-1, and Base64.DEFAULT output ends in a newline. Returns null
     * when there are no signatures and the text "get error" when any step throws.
     */
    public static String getAppSignatureHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                LogUtils.e("HashKey:", hash);
                return hash;
            }
        } catch (Exception e) {
            return "get error";
        }
        return null;
    }

    public static AppUtil getInstance() {
        if (instance == null) {
            synchronized (AppUtil.class) {
                if (instance == null) {
                    instance = new AppUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes the raw resource to a bitmap and re-encodes it as PNG, where the quality value 100
     * is ignored because PNG is lossless. NO_WRAP keeps the Base64 text on one line. The resource
     * must be a decodable image.
     */
    public String encodeDrawableToBase64(Context context, int imageId) {
        Bitmap bitmap = null;
        try (InputStream stream = context.getResources().openRawResource(imageId)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException ignored) {
            // Only closing the stream throws here, after the bitmap was decoded.
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources;
        // A null context falls back to the system resources, whose metrics describe the default
        // display rather than the app's own configuration.
        if (context != null) {
            resources = context.getResources();
        } else {
            resources = Resources.getSystem();
        }
        return resources.getDisplayMetrics();
    }

    public byte[] getDrawableBytes(Context context, int drawable) {
        return ImageUtils.drawable2Bytes(ContextCompat.getDrawable(context, drawable));
    }

    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The cast truncates: 15 dp at density 2.75 gives 41.25 and returns 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public String formatPrice(int price) {
        // Groups digits by thousands with no fraction digits. The grouping sign comes from the
        // default locale, so 1234567 becomes 1,234,567 under an English locale and 1.234.567 under
        // a German one.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        decimalFormat.setDecimalFormatSymbols(symbols);
        return decimalFormat.format(price);
    }

    public void animateNumber(int start, int end, long duration, TextView textView) {
        // ofInt yields Integer values, so each frame's text parses back to an int before
        // formatting. Counting from 0 to 1000 shows values such as 250 and ends on 1,000.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration); // 动画持续时间
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 更新文本显示
                String value = animation.getAnimatedValue().toString();
                int finalValue = Integer.parseInt(value);
                String format = formatPrice(finalValue);
                textView.setText(format);
            }
        });
        animator.start(); // 启动动画
    }

    /**
     * No chooser wraps the intent, and startActivity throws ActivityNotFoundException when no app
     * handles text/plain sends.
     */
    public void shareText(Activity activity, String subject, String body) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(share);
    }
}
