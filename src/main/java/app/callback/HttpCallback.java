/*
 * Reports a request's outcome; RecipeHttpClient passes a null call on parse errors.
 */
package app.callback;

import okhttp3.Call;

public interface HttpCallback {

    void onSuccess();

    void onFailure(Call call, Exception e, int i);
}
