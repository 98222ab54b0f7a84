// Stand-in for the okhttp-utils entry class: only the form POST builder the app uses.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

/** Entry point for building requests. */
public class OkHttpUtils {

    private OkHttpUtils() {
    }

    /** Starts a form-encoded POST request. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
