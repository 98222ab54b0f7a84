// Stand-in for okhttp-utils' RequestCall: runs a form POST on real okhttp3 and reports on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One prepared POST request. */
public class RequestCall {
    private static final int ID = 0;
    private static OkHttpClient sharedClient;
    private static Handler mainHandler;

    private final String url;
    private final Map<String, String> params;
    private final Object tag;
    private long connTimeOut;
    private long readTimeOut;

    public RequestCall(String url, Map<String, String> params, Object tag) {
        this.url = url;
        this.params = params == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(params);
        this.tag = tag;
    }

    /** Connect timeout in milliseconds; 0 or less keeps the client default. */
    public RequestCall connTimeOut(long ms) {
        this.connTimeOut = ms;
        return this;
    }

    /** Read timeout in milliseconds; 0 or less keeps the client default. */
    public RequestCall readTimeOut(long ms) {
        this.readTimeOut = ms;
        return this;
    }

    /** Sends the request asynchronously; the callback (may be null) runs on the main thread. */
    public void execute(final StringCallback callback) {
        Request request;
        try {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
            request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        } catch (RuntimeException e) {
            // Bad or missing url: report like a failed call.
            deliverError(callback, null, e);
            return;
        }
        OkHttpClient.Builder builder = client().newBuilder();
        if (connTimeOut > 0) {
            builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("Unexpected HTTP code " + response.code()));
                        return;
                    }
                    ResponseBody body = response.body();
                    final String text = body == null ? "" : body.string();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(text, ID);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(call, e, ID);
                }
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    private static void post(Runnable r) {
        Handler h;
        synchronized (RequestCall.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            h = mainHandler;
        }
        h.post(r);
    }
}
