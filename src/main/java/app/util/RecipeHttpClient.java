/*
 * Posts form requests for three levels of recipe data and keeps the latest parsed result of each
 * level in a process-wide singleton. Each public load method sends its request through a private
 * post helper and parses the JSON body into OneBean, TwoBean or ThreeBean. It then stores the list
 * or data and the paging flags, and calls the HttpCallback. Callers read getOneList, getTwoList or
 * getThreeData and the paging flags inside onSuccess, because the next load of the same level
 * overwrites them. Successful loads also write the shared AppUtil.adShown flag.
 */
package app.util;

import android.text.TextUtils;

import app.callback.HttpCallback;
import app.config.AppBuildConfig;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valbevan.loss.recipes.model.OneBean;
import com.valbevan.loss.recipes.model.ThreeBean;
import com.valbevan.loss.recipes.model.TwoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class RecipeHttpClient {

    /**
     * Created lazily by getInstance; every load stores its results in this one object.
     */
    private static RecipeHttpClient instance;
    /**
     * Log tag. The anonymous callbacks log under this value, while the post helpers' tag parameter
     * shadows it and serves as the request tag.
     */
    private final String tag = "HttpUtil";
    // The system property recipe.baseUrl, when set, takes the place of baseUrl.
    public final String listFirstUrl = System.getProperty("recipe.baseUrl", baseUrl) + "app/WeightLoss/getListFirst?";
    /**
     * Each URL ends in "?", and the parameters travel as form fields of the POST body.
     */
    public final String listSecondUrl = System.getProperty("recipe.baseUrl", baseUrl) + "app/WeightLoss/getListSecond?";
    public final String thirdUrl = System.getProperty("recipe.baseUrl", baseUrl) + "app/WeightLoss/getThird?";

    /**
     * Replaced, not appended, by each successful first-level load. A response whose data is null
     * leaves the previous value in place.
     */
    private List<OneBean.Data.list> oneList;
    private List<TwoBean.Data.list> twoList;
    private ThreeBean.Data threeData;
    /**
     * Paging flags copied from the last parsed response of each level. The third-level pair
     * changes only through its setters.
     */
    private boolean hasNextOnePage;
    private boolean hasNextTwoPage;
    private boolean hasNextThreePage;
    private boolean firstOnePage;
    private boolean firstTwoPage;
    private boolean firstThreePage;
    private static final String baseUrl = "https://www.recipe-service.example/";

    public static RecipeHttpClient getInstance() {
        if (instance == null) {
            synchronized (RecipeHttpClient.class) {
                if (instance == null) {
                    instance = new RecipeHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the first-level page request with the channel taken from the build configuration.
     * Connect and read timeouts are 5000 ms each.
     */
    private void postFirstList(String tag, String curPage, String locale, StringCallback callback) {
        OkHttpUtils.post()
                .url(listFirstUrl)
                .addParams("channel", AppBuildConfig.APP_TAG)
                .addParams("country", locale)
                .addParams("curPage", curPage)
                .tag(tag)
                .build()
                .connTimeOut(5000)
                .readTimeOut(5000)
                .execute(callback);
    }

    /**
     * Same timeouts as postFirstList; country and parentId are sent as given.
     */
    private void postSecondList(String tag, String country, String parentId, String curPage, StringCallback callback) {
        OkHttpUtils.post()
                .url(listSecondUrl)
                .addParams("curPage", curPage)
                .addParams("country", country)
                .addParams("parentId", parentId)
                .tag(tag)
                .build()
                .connTimeOut(5000)
                .readTimeOut(5000)
                .execute(callback);
    }

    /**
     * Sends no curPage, unlike the two list requests.
     */
    private void postThirdList(String tag, String country, String parentId, StringCallback callback) {
        OkHttpUtils.post()
                .url(thirdUrl)
                .addParams("parentId", parentId)
                .addParams("country", country)
                .tag(tag)
                .build()
                .connTimeOut(5000)
                .readTimeOut(5000)
                .execute(callback);
    }

    /**
     * An empty response returns without calling either callback method. A parse exception goes to
     * onFailure, with no call.
     */
    public void loadFirstList(String requestCurPage, HttpCallback callback) {
        // The request tag is the class's simple name, so all three loads share one tag. The
        // country comes from the default locale at call time, for example "US" for en_US.
        postFirstList(this.getClass().getSimpleName(), requestCurPage, Locale.getDefault().getCountry(), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) return;
                try {
                    LogUtils.dTag(tag, "onResponse:" + response);
                    OneBean oneBean = GsonUtils.fromJson(response, OneBean.class);
                    OneBean.Data data = oneBean.getData();
                    // When data is null, the stored list and flags keep their previous values, yet
                    // onSuccess is still called.
                    if (data != null) {
                        AppUtil.adShown = true;
                        setFirstOnePage(data.getIsFirstPage());
                        setHasNextOnePage(data.getHasNextPage());
                        setOneList(data.getList());
                    }
                    // An exception thrown by onSuccess itself is also caught below and reported
                    // through onFailure.
                    if (callback != null)
                        callback.onSuccess();

                    // adShown ends true whether or not data was present; the second- and
                    // third-level loads set it back to false.
                    AppUtil.adShown = true;

                } catch (Exception e) {
                    if (callback != null)
                        callback.onFailure(null, e, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(call, e, id);
                }
                LogUtils.e(tag, "onError:" + e);
            }
        });
    }

    /**
     * Null until the first first-level response with data arrives.
     */
    public List<OneBean.Data.list> getOneList() {
        return oneList;
    }

    public List<TwoBean.Data.list> getTwoList() {
        return twoList;
    }

    /**
     * Unlike loadFirstList, the country is supplied by the caller. An empty response returns with
     * no callback, and a parse exception reaches onFailure with a null call.
     */
    public void loadSecondList(String country, String parentId, String requestCurPage, HttpCallback callback) {
        postSecondList(this.getClass().getSimpleName(), country, parentId, requestCurPage, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) return;
                try {
                    LogUtils.dTag(tag, "onResponse:" + response);
                    TwoBean twoBean = GsonUtils.fromJson(response, TwoBean.class);
                    TwoBean.Data data = twoBean.getData();
                    if (data != null) {
                        setFirstTwoPage(data.getIsFirstPage());
                        setHasNextTwoPage(data.getHasNextPage());
                        setTwoList(data.getList());
                    }
                    if (callback != null)
                        callback.onSuccess();

                    // Reached only after onSuccess returns without throwing.
                    AppUtil.adShown = false;

                } catch (Exception e) {
                    if (callback != null)
                        callback.onFailure(null, e, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(call, e, id);
                }
                LogUtils.e(tag, "onError:" + e);
            }
        });
    }

    /**
     * Stores only threeData, which is null when the server has no details. The third-page flags
     * are never updated by this load.
     */
    public void loadThirdList(String country, String parentId, HttpCallback callback) {
        postThirdList(this.getClass().getSimpleName(), country, parentId, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // An empty response produces no callback at all.
                if (TextUtils.isEmpty(response)) return;
                try {
                    LogUtils.dTag(tag, "onResponse:" + response);
                    ThreeBean threeBean = GsonUtils.fromJson(response, ThreeBean.class);
                    ThreeBean.Data data = threeBean.getData();
                    // Stored even when null, so a response without data clears the previous
                    // details.
                    setThreeData(data);
                    if (callback != null)
                        callback.onSuccess();

                    AppUtil.adShown = false;

                } catch (Exception e) {
                    if (callback != null)
                        callback.onFailure(null, e, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onFailure(call, e, id);
                }
                LogUtils.e(tag, "onError:" + e);
            }
        });
    }

    public ThreeBean.Data getThreeData() {
        return threeData;
    }

    public boolean isHasNextOnePage() {
        return hasNextOnePage;
    }

    /**
     * Stays false unless setHasNextThreePage is called.
     */
    public boolean isHasNextThreePage() {
        return hasNextThreePage;
    }

    public boolean isHasNextTwoPage() {
        return hasNextTwoPage;
    }

    public boolean isFirstOnePage() {
        return firstOnePage;
    }

    public boolean isFirstThreePage() {
        return firstThreePage;
    }

    public boolean isFirstTwoPage() {
        return firstTwoPage;
    }

    public void setFirstOnePage(boolean firstOnePage) {
        this.firstOnePage = firstOnePage;
    }

    public void setFirstThreePage(boolean firstThreePage) {
        this.firstThreePage = firstThreePage;
    }

    public void setFirstTwoPage(boolean firstTwoPage) {
        this.firstTwoPage = firstTwoPage;
    }

    public void setHasNextOnePage(boolean hasNextOnePage) {
        this.hasNextOnePage = hasNextOnePage;
    }

    public void setHasNextThreePage(boolean hasNextThreePage) {
        this.hasNextThreePage = hasNextThreePage;
    }

    public void setHasNextTwoPage(boolean hasNextTwoPage) {
        this.hasNextTwoPage = hasNextTwoPage;
    }

    /**
     * Keeps the caller's list reference as is.
     */
    public void setOneList(List<OneBean.Data.list> oneList) {
        this.oneList = oneList;
    }

    public void setThreeData(ThreeBean.Data threeData) {
        this.threeData = threeData;
    }

    public void setTwoList(List<TwoBean.Data.list> twoList) {
        this.twoList = twoList;
    }
}
