package com.valbevan.loss.recipes.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtil {

    /**
     * Opens the link in whatever app views it, usually the browser.
     */
    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app can view the URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
