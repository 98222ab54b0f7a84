// Stand-in for okhttp-utils' StringCallback: receives a response body as a String on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/** Result callback; both methods run on the Android main thread. The id is always 0. */
public abstract class StringCallback {

    /** Called with the body of a successful (2xx) response. */
    public abstract void onResponse(String response, int id);

    /** Called on a network failure or a non-2xx status; call may be null if no call was made. */
    public abstract void onError(Call call, Exception e, int id);
}
