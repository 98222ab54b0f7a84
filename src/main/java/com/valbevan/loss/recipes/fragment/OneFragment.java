/*
 * Shows a paged list of recipe categories loaded through RecipeHttpClient and cached locally
 * through DatabaseManager. requestData turns each server item into a DaoOneBean, sends ad and
 * config entries through filterAdData into PreferenceStore, appends the rest to daoBeans, and
 * persists them on a pool thread with saveBean. A first-page response also appends two built-in
 * MealData categories. A failure while nothing is shown falls back to rows cached for the device
 * country. setLayoutStatus switches between the loading, list and empty-with-retry views, and
 * tapping a row either opens a link or starts TwoActivity.
 */
package com.valbevan.loss.recipes.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.storage.local.PreferenceStore;
import app.db.DatabaseManager;
import app.model.DataType;
import app.model.MealData;
import app.callback.HttpCallback;
import app.adapter.LoadMoreView;
import app.util.ListenerHub;
import app.util.FirebaseTracker;
import app.util.RecipeHttpClient;
import app.util.AppUtil;
import app.util.RecipeSorter;
import app.util.ThreadPoolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.activity.TwoActivity;
import com.valbevan.loss.recipes.adapter.OneAdapter;
import com.valbevan.loss.recipes.databinding.FragmentOneBinding;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.OneBean;
import com.valbevan.loss.recipes.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class OneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity captured in onAttach; used as the Context for the database, strings, URL
     * opening and navigation.
     */
    private Activity activity;
    private FragmentOneBinding binding;
    /**
     * Next page number sent to loadFirstList as a string; starts at 1 and advances only after a
     * successful non-null response, so a failed page is requested again on retry.
     */
    private int page = 1;
    /**
     * Rows given to the adapter: network items in arrival order, plus the two local categories
     * appended after a first-page response.
     */
    private List<DaoOneBean> daoBeans;
    private List<OneBean.Data.list> beans;
    private OneAdapter adapter;
    /**
     * Read from isHasNextOnePage after each success; chooses between loadMoreComplete and
     * loadMoreEnd.
     */
    private boolean hasMore;
    /**
     * True when the client reports the response as the first page; then local categories are
     * appended and the adapter list is replaced.
     */
    private boolean replaceList;
    private boolean loading;
    private DatabaseManager database;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast assumes the host context is an Activity and throws ClassCastException
        // otherwise.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one, container, false);
        // Binds this fragment as the layout's click handler, so taps on tryButton and adTitle
        // arrive in onClick.
        binding.setOnClickListener(this);

        // Must run after inflation, because initViews reads binding.recyclerView and starts the
        // first request.
        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        database = DatabaseManager.getInstance(activity);
        daoBeans = new ArrayList<>();
        // Resets paging whenever the view is recreated, so a new view starts again from page 1
        // with an empty list.
        page = 1;

        //初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(manager);

        //禁用item动画
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        // getItemAnimator returns null when the animator has been removed, hence the check.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        adapter = new OneAdapter(R.layout.item_one, daoBeans, activity);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        binding.recyclerView.setAdapter(adapter);

        // Load-more and click listeners are wired before refreshData, so the first response
        // already finds them in place.
        initLoadMore();

        setItemClickListener();

        refreshData();
    }

    /**
     * Appends the first two MealData categories, so the enum needs at least two constants. A
     * stored row with the same id is reused, keeping its daoId, and refreshed with the enum's name
     * string, photo value, sort and the device country before being saved on the calling thread.
     */
    private void loadLocalData() {
        MealData.MealCategory[] categories = MealData.MealCategory.values();
        for (int i = 0; i < 2; i++) {
            MealData.MealCategory obj = categories[i];
            DaoOneBean m = database.getOneBean(obj.getId());
            if (m == null) {
                m = new DaoOneBean();
            }
            m.setId(obj.getId());
            m.setChildId(obj.getId());
            m.setName(activity.getString(obj.getName()));
            m.setPhotoInt(obj.getPhotoUrl());
            m.setSort(obj.getSort());
            m.setCountry(Locale.getDefault().getCountry());

            database.saveOneBean(m);

            daoBeans.add(m);
        }
    }

    /**
     * Persists a server item on ThreadPoolUtil's pool. Type-304 entries are never stored. An
     * existing row with the same id is updated field by field, so its daoId and channel survive;
     * otherwise a new bean carrying only the id is filled in and saved.
     */
    private void saveBean(DaoOneBean m) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (m.getDataType() == DataType.dataType304.getDataType()) {
                    return;
                }

                DaoOneBean bean = database.getOneBean(m.getId());
                if (bean == null) {
                    bean = new DaoOneBean();
                    bean.setId(m.getId());
                }

                bean.setName(m.getName());
                bean.setUrl(m.getUrl());
                bean.setSort(m.getSort());
                bean.setChildId(m.getChildId());
                bean.setDataType(m.getDataType());
                bean.setPhotoInt(m.getPhotoInt());
                bean.setPhotoUrl(m.getPhotoUrl());
                bean.setCountry(m.getCountry());

                database.saveOneBean(bean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tryButton) {
            refreshData();
        } else if (v == binding.adTitle) {
            // This entry is the one filterAdData stored for a type-303 item; when none was stored
            // nothing opens, but the event is still logged.
            OneBean.Data.list adData = PreferenceStore.get(AppUtil.getInstance().adTitleDataKey);
            if (adData != null) {
                UrlUtil.openUrl(activity, adData.getUrl());
            }

            FirebaseTracker.getInstance(activity).logEvent(FirebaseTracker.adTitleKey, "one");
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Reads the row through the adapter field, not the lambda argument. Type-304 rows open their
     * url and log an event only when the url is non-null; every other type opens TwoActivity with
     * the bean.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DaoOneBean m = this.adapter.getData().get(position);
        if(m.getDataType() == DataType.dataType304.getDataType()){
            if(m.getUrl() != null){
                UrlUtil.openUrl(activity,m.getUrl());

                FirebaseTracker.getInstance(activity).logEvent(FirebaseTracker.adRecipeKey, "one");
            }
        }else{
            TwoActivity.start(activity, m);
        }
    }

    /**
     * Shows the spinner, then requests the current page; a retry after a first-page failure
     * therefore asks for page 1 again.
     */
    private void refreshData() {
        setLayoutStatus(0);
        requestData();
    }

    /**
     * Used both for the first load and as the load-more listener.
     */
    private void requestData() {
        loading = true;

        RecipeHttpClient.getInstance().loadFirstList(String.valueOf(page), new HttpCallback() {
            @Override
            public void onSuccess() {
                // The callback carries no data, so the parsed list is read from the client
                // singleton. A null list leaves every view as it was, including the spinner.
                beans = RecipeHttpClient.getInstance().getOneList();

                if (beans != null) {
                    for (OneBean.Data.list m : beans) {
                        long id = m.getId();
                        long childId = m.getChildId();
                        String country = m.getCountry();
                        String name = m.getName();
                        String url = m.getUrl();
                        String photoUrl = m.getPhotoUrl();
                        int dataType = m.getDataType();
                        int sort = m.getSort();

                        // Ad and config entries are consumed here and never reach the list or the
                        // database.
                        if (filterAdData(m)) {
                            continue;
                        }

                        DaoOneBean bean = newBean(id, childId, country, name, url, photoUrl, dataType, sort);

                        // Items of an unrecognized data type are not shown, but saveBean below
                        // still stores them.
                        if (DataType.getEnum(dataType) != null) {
                            daoBeans.add(bean);
                        }

                        saveBean(bean);
                    }

                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Example: page 1 succeeds with isFirstOnePage and isHasNextOnePage both true,
                    // so the local categories are appended, page becomes 2, and the next scroll to
                    // the end requests "2".
                    replaceList = RecipeHttpClient.getInstance().isFirstOnePage();
                    hasMore = RecipeHttpClient.getInstance().isHasNextOnePage();
                    page++;

                    if (replaceList) {
                        loadLocalData();
                        adapter.setList(daoBeans);
                    }

                    if (hasMore) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    // Redraws after rows were appended; later pages depend on this because setList
                    // runs only for the first page.
                    adapter.notifyDataSetChanged();
                    setLayoutStatus(1);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int i) {
                loading = false;
                // The fallback applies only when nothing is on screen: cached rows for the device
                // country ordered by sort, or the empty view with the retry button when none are
                // cached.
                if (daoBeans.isEmpty()) {
                    List<DaoOneBean> availableMeals = database.getOneBeans(Locale.getDefault().getCountry());
                    adapter.setList(RecipeSorter.sortOneBySort(availableMeals));

                    if (availableMeals.isEmpty()) {
                        setLayoutStatus(2);
                    } else {
                        setLayoutStatus(1);
                    }
                }
                // A later page's failure leaves a tap-to-retry row. On the first page, ending
                // load-more stops auto-retry on scroll; the try button calls refreshData again.
                if (page > 1) {
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // Scrolling to the end calls requestData directly rather than refreshData, so the
        // full-screen spinner stays hidden.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestData());
        adapter.getLoadMoreModule().setAutoLoadMore(true);

        /**
         * 当一页数据不够recycleview填满时，是否开启自动加载
         */
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Builds an unsaved entity from server fields; daoId stays null and the country setter
     * lowercases the code.
     */
    private DaoOneBean newBean(long id, long childId, String country, String name, String url, String photoUrl, int dataType, int sort) {
        DaoOneBean m = new DaoOneBean();
        m.setId(id);
        m.setChildId(childId);
        m.setCountry(country);
        m.setName(name);
        m.setUrl(url);
        m.setPhotoUrl(photoUrl);
        m.setDataType(dataType);
        m.setSort(sort);

        return m;
    }

    /**
     * 0 shows only the spinner, 1 only the list, and 2 the empty view with the retry button; any
     * other value changes nothing.
     */
    private void setLayoutStatus(int status) {
        switch (status) {
            case 0:
                binding.recyclerView.setVisibility(View.GONE);
                binding.empty.setVisibility(View.GONE);
                binding.tryButton.setVisibility(View.GONE);
                binding.loading.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.empty.setVisibility(View.GONE);
                binding.tryButton.setVisibility(View.GONE);
                binding.loading.setVisibility(View.GONE);
                break;

            case 2:
                binding.recyclerView.setVisibility(View.GONE);
                binding.empty.setVisibility(View.VISIBLE);
                binding.tryButton.setVisibility(View.VISIBLE);
                binding.loading.setVisibility(View.GONE);
                break;
        }
    }

    // stores ad entries; returns true when the item must not be listed
    private boolean filterAdData(OneBean.Data.list data) {
        // Type 301 is dropped without being stored. Type 304 is not matched here, so it reaches
        // the list and is handled on click.
        if (data.getDataType() == DataType.dataType301.getDataType()) {
            return true;
        }
        if (data.getDataType() == DataType.dataType302.getDataType()) {
            // Stored under adFloatDataKey, then the registered load listener is notified and
            // AppUtil.isPermissionGranted is set.
            PreferenceStore.put(AppUtil.getInstance().adFloatDataKey, data);
            ListenerHub.getInstance().getLoadListener().onLoad();
            AppUtil.isPermissionGranted = true;
            return true;
        }
        if (data.getDataType() == DataType.dataType303.getDataType()) {
            // onClick reads this entry when adTitle is tapped; the title and ad views become
            // visible here.
            PreferenceStore.put(AppUtil.getInstance().adTitleDataKey, data);
            binding.adTitle.setVisibility(View.VISIBLE);
            binding.ad.setVisibility(View.VISIBLE);

            AppUtil.isRated = true;
            return true;
        }

        if (data.getDataType() == DataType.dataType305.getDataType()) {
            // Stored under adDialogDataKey; AppUtil.isDebug is set and the registered refresh
            // listener is notified.
            PreferenceStore.put(AppUtil.getInstance().adDialogDataKey, data);

            AppUtil.isDebug = true;
            ListenerHub.getInstance().getRefreshListener().onRefresh();
            return true;
        }

        // Any other type is treated as a normal list item.
        return false;
    }

}
