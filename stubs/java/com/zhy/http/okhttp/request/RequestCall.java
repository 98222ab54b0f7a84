// Stand-in for okhttp-utils' RequestCall: runs a form POST on real okhttp3 and reports on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** One prepared POST request; the request id given to the callback is always 0. */
public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Map<String, String> params;
    private final Object tag;
    private long connTimeOut;
    private long readTimeOut;

    public RequestCall(String url, Map<String, String> params, Object tag) {
        this.url = url;
        this.params = params;
        this.tag = tag;
    }

    /** Connect timeout in milliseconds. */
    public RequestCall connTimeOut(long ms) {
        this.connTimeOut = ms;
        return this;
    }

    /** Read timeout in milliseconds. */
    public RequestCall readTimeOut(long ms) {
        this.readTimeOut = ms;
        return this;
    }

    /** Sends the form asynchronously; the callback runs on the main thread. */
    public void execute(final StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        // Timeouts never set stay 0, and OkHttp treats 0 as no timeout at all; okhttp-utils
        // instead keeps its default client's timeouts when no timeout above zero is set.
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMainThread(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP code " + response.code());
                    }
                    String text = response.body().string();
                    onMainThread(() -> callback.onResponse(text, 0));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
