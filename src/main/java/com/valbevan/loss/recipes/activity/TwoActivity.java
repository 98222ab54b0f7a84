/*
 * Shows the recipes of one category in a two-column grid, combining a bundled recipe table with
 * pages fetched from the server. onCreate() builds the views, then loadData() fills dataList from
 * the bundled table and requests page 1. Each successful page is appended and cached in the
 * database off the main thread, and the adapter's load-more module requests further pages as the
 * user scrolls. When a request fails while nothing is listed, rows cached earlier for the category
 * are shown instead. Favorite taps go out through ListenerHub and come back to this activity,
 * which updates the tapped row at selectedPosition.
 */
package com.valbevan.loss.recipes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.callback.HttpCallback;
import app.callback.TwoBeanListener;
import app.db.DatabaseManager;
import app.model.DataType;
import app.model.MealData;
import app.util.AppUtil;
import app.util.FirebaseTracker;
import app.util.ListenerHub;
import app.util.RecipeHttpClient;
import app.util.RecipeSorter;
import app.util.ThreadPoolUtil;
import app.adapter.LoadMoreView;
import app.storage.local.PreferenceStore;
import app.ui.toast.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.adapter.TwoAdapter;
import com.valbevan.loss.recipes.databinding.ActivityTwoBinding;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;
import com.valbevan.loss.recipes.model.OneBean;
import com.valbevan.loss.recipes.model.TwoBean;
import com.valbevan.loss.recipes.ui.ItemTwoDecoration;
import com.valbevan.loss.recipes.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registered as a TwoBeanListener from initViews() until onDestroy().
 */
public class TwoActivity extends BaseActivity implements View.OnClickListener, TwoBeanListener {
    private ActivityTwoBinding binding;
    // Set by start() before the activity is created
    private static DaoOneBean category;
    /**
     * Next server page to request; it starts at 1 and grows after each successful response, so
     * page > 1 means at least one page has loaded.
     */
    private int page = 1;
    /**
     * Rows shown in the grid: bundled recipes first, then server rows in the order received;
     * replaced by cached rows only when a request fails while it is empty.
     */
    private List<DaoTwoBean> dataList;
    private TwoAdapter adapter;
    /**
     * Adapter position of the last tapped row or heart; -1 until the first tap, and both onTwoBean
     * callbacks do nothing while it is -1.
     */
    private int selectedPosition = -1;
    private DatabaseManager dao;
    private boolean loading, hasMore;
    private List<TwoBean.Data.list> twoBeans;
    private boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_two);
        binding.setOnClickListener(this);
        applyStatusBarStyle(this, binding.topBar, true);
        if (category == null) {
            // The process was killed, so the category is read back by the id that start() put in
            // the intent.
            category = DatabaseManager.getInstance(this).getOneBean(getIntent().getLongExtra("categoryId", 0));
        }
        initViews();
        showAdViews();
    }

    private void showAdViews() {
        // The title ad and its label depend on AppUtil.isRated, while the floating ad depends on a
        // separate flag.
        if (AppUtil.isRated) {
            binding.titleAd.setVisibility(View.VISIBLE);
            binding.titleAdLabel.setVisibility(View.VISIBLE);
        }
        if (AppUtil.isPermissionGranted) {
            binding.floatAdLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // Each load-more trigger requests the page currently held in page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> fetchList());
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, load-more does not fire when the loaded rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initViews() {
        binding.title.setText(category.getName());
        dao = DatabaseManager.getInstance(this);
        dataList = new ArrayList<>();
        ListenerHub.getInstance().addListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new ItemTwoDecoration(AppUtil.getInstance().dpToPx(this, 5)));
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            // Without this, each notifyItemChanged() from a favorite toggle would play a change
            // animation on the cell.
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new TwoAdapter(R.layout.item_two, dataList, this);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        binding.recyclerView.setAdapter(adapter);
        initLoadMore();
        initListeners();
        // Runs last because it needs dao, dataList and the adapter set up above.
        loadData();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        selectedPosition = position;
        DaoTwoBean daoTwoBean = adapter.getData().get(position);
        // Rows of type 304 are links rather than recipes: they open through UrlUtil and are logged
        // as an ad tap, and a 304 row without a URL does nothing.
        if (daoTwoBean.getDataType() == DataType.dataType304.getDataType()) {
            if (daoTwoBean.getUrl() != null) {
                UrlUtil.openUrl(this, daoTwoBean.getUrl());
                FirebaseTracker.getInstance(this).logEvent(FirebaseTracker.adRecipeKey, "two");
            }
        } else {
            ThreeActivity.start(this, daoTwoBean);
        }
    }

    private void loadData() {
        // Bundled recipes enter dataList before the request, so on the first page they sit ahead
        // of server rows.
        loadLocalItems();
        fetchList();
    }

    private void fetchList() {
        loading = true;
        // Hides the empty view left by an earlier failed attempt; showContent() only ever shows
        // it.
        binding.emptyView.setVisibility(View.GONE);
        RecipeHttpClient.getInstance().loadSecondList(category.getCountry(), String.valueOf(category.getChildId()), String.valueOf(page), new HttpCallback() {
            @Override
            public void onSuccess() {
                // The response is read back from the client singleton rather than passed to the
                // callback; if it is null, no row is added and the loading view stays as it is.
                twoBeans = RecipeHttpClient.getInstance().getTwoList();
                if (twoBeans != null) {
                    for (TwoBean.Data.list two : twoBeans) {
                        DaoTwoBean daoTwoBean = buildBean(two.getId(), two.getParentId(), two.getChildId(), two.getCountry(), two.getName(), two.getTime(), two.getFavorites(), two.getCalories(), two.getUrl(), two.getPhotoUrl(), two.getDataType(), two.getSort());
                        // Rows whose data type DataType does not know are not shown but are still
                        // cached, while shown 304 rows are skipped by saveBeanAsync(), so only
                        // known non-link rows are both listed and stored.
                        if (DataType.getEnum(two.getDataType()) != null) {
                            dataList.add(daoTwoBean);
                        }
                        saveBeanAsync(daoTwoBean);
                    }
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // For the first page, setList() gives the adapter the whole dataList (bundled
                    // rows plus page 1); later pages are only appended to dataList before the full
                    // data-set notification below.
                    needRefresh = RecipeHttpClient.getInstance().isFirstTwoPage();
                    hasMore = RecipeHttpClient.getInstance().isHasNextTwoPage();
                    page++;
                    if (needRefresh) {
                        adapter.setList(dataList);
                    }
                    // loadMoreComplete() lets scrolling trigger the next page; loadMoreEnd() shows
                    // the end row and stops further requests.
                    if (hasMore) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    adapter.notifyDataSetChanged();
                    showContent();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int i) {
                loading = false;
                // Cached rows for this category and country are used only when nothing is listed
                // yet, meaning no bundled recipe matched and no page loaded; dataList is then
                // replaced by the sorted result.
                if (dataList.isEmpty()) {
                    dataList = RecipeSorter.sortTwoBySort(dao.getTwoBeans(category.getChildId(), category.getCountry()));
                    adapter.setList(dataList);
                }
                // A later page's failure leaves a tap-to-retry row; a first page's ends loading.
                if (page > 1) {
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                showContent();
            }
        });
    }

    // Builds the list from the bundled recipe table for the current category
    private void loadLocalItems() {
        MealData.MealRecipe[] values = MealData.MealRecipe.values();
        // Only the first 28 entries of MealData.MealRecipe are checked, and of those only the ones
        // whose parent id equals the category's child id are added.
        for (int i = 0; i < 28; i++) {
            MealData.MealRecipe mealRecipe = values[i];
            if ((mealRecipe.getParentId()) == category.getChildId()) {
                DaoTwoBean daoTwoBean = dao.getTwoBean(mealRecipe.getId());
                // A recipe never stored before starts as not a favorite; a stored one keeps its
                // favorite flag and any stored fields not overwritten below.
                if (daoTwoBean == null) {
                    daoTwoBean = new DaoTwoBean();
                    daoTwoBean.setIsFav(false);
                }
                daoTwoBean.setId(mealRecipe.getId());
                daoTwoBean.setParentId(mealRecipe.getParentId());
                daoTwoBean.setCountry(category.getCountry());
                daoTwoBean.setName(getString(mealRecipe.getName()));
                daoTwoBean.setPhotoInt(mealRecipe.getPhotoUrl());
                daoTwoBean.setCalories(mealRecipe.getCalories());
                daoTwoBean.setTime(mealRecipe.getTime());
                // The shown count is the bundled count plus one when favorited, e.g. bundled 40
                // with isFav true gives 41; because it is recomputed from the bundled value on
                // every visit, the extra one is not added twice.
                int count = mealRecipe.getFavorites();
                if (daoTwoBean.getIsFav()) {
                    count += 1;
                }
                daoTwoBean.setFavorites(count);
                // Saved synchronously, unlike server rows, so a later applyFavorite() finds a
                // stored copy and its listeners fire.
                dao.saveTwoBean(daoTwoBean);
                dataList.add(daoTwoBean);
            }
        }
    }

    private void initListeners() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        // Only the heart view inside a cell is a child-click target; taps elsewhere go to
        // onItemClick().
        adapter.addChildClickViewIds(R.id.two_favorites);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                selectedPosition = position;
                DaoTwoBean daoTwoBean = adapter.getData().get(position);
                // Example: a row showing 12 that is not a favorite flips to true, applyFavorite()
                // makes this activity's onTwoBeanAdded() set the count to 13, and the runnable
                // queued next copies 13 and true into the database. If the row has no stored copy
                // yet, the flag flips but the count and cell stay unchanged.
                daoTwoBean.setIsFav(!daoTwoBean.getIsFav());
                applyFavorite(daoTwoBean, daoTwoBean.getIsFav());
                // Queued after applyFavorite() returns, so the fields it copies already include
                // the count change made by the listener callback.
                saveBeanAsync(daoTwoBean);
            }
        });
    }

    /**
     * Copies server fields into a fresh bean; only the favorite flag comes from a stored copy with
     * the same id, so the user's choice survives a refresh while server counts replace stored
     * ones.
     */
    private DaoTwoBean buildBean(long id, long parentId, long childId, String country, String name, String time, int favorites, double calories, String url, String photoUrl, int dataType, int sort) {
        DaoTwoBean bean = new DaoTwoBean();
        bean.setId(id);
        bean.setParentId(parentId);
        bean.setChildId(childId);
        bean.setCountry(country);
        bean.setName(name);
        bean.setTime(time);
        bean.setFavorites(favorites);
        bean.setCalories(calories);
        bean.setUrl(url);
        bean.setPhotoUrl(photoUrl);
        bean.setDataType(dataType);
        bean.setSort(sort);
        if (dao.getTwoBean(id) != null) {
            bean.setIsFav(dao.getTwoBean(id).getIsFav());
        }
        return bean;
    }

    private void showContent() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The empty view is shown only when dataList is empty and is never hidden here.
        binding.loadingView.setVisibility(View.GONE);
        if (dataList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method flips the adapter row indirectly. This activity registers itself with
     * ListenerHub in initViews(), so calling onTwoBeanAdded here, which marks the item and adds
     * one favorite, updates its own grid. onTwoBeanRemoved marks the item as not a favorite and
     * subtracts one. The toast is shown once, however many listeners are registered.
     */
    private void applyFavorite(DaoTwoBean daoTwoBean, boolean isFavorite) {
        // Listeners are called only when the row already has a stored copy; that copy is passed,
        // though this activity's callbacks use selectedPosition rather than the bean.
        DaoTwoBean storedBean = dao.getTwoBean(daoTwoBean.getId());
        List<TwoBeanListener> listeners = ListenerHub.getInstance().getListeners();
        if (listeners.size() > 0) {
            for (TwoBeanListener listener : listeners) {
                if (isFavorite) {
                    if (storedBean != null) {
                        listener.onTwoBeanAdded(storedBean);
                    }
                } else {
                    if (storedBean != null) {
                        listener.onTwoBeanRemoved(storedBean);
                    }
                }
            }
        }
        ToastUtil.show(getString(isFavorite ? R.string.fav_favorite : R.string.fav_unfavorite));
    }

    private void saveBeanAsync(final DaoTwoBean daoTwoBean) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Link rows of type 304 are never written to the database.
                if (daoTwoBean.getDataType() == DataType.dataType304.getDataType()) {
                    return;
                }
                // Updates an existing stored row in place or creates one; each field below is
                // copied, so the stored copy ends up matching the in-memory bean.
                DaoTwoBean bean = dao.getTwoBean(daoTwoBean.getId());
                if (bean == null) {
                    bean = new DaoTwoBean();
                }
                bean.setId(daoTwoBean.getId());
                bean.setParentId(daoTwoBean.getParentId());
                bean.setChildId(daoTwoBean.getChildId());
                bean.setCountry(daoTwoBean.getCountry());
                bean.setName(daoTwoBean.getName());
                bean.setUrl(daoTwoBean.getUrl());
                bean.setDataType(daoTwoBean.getDataType());
                bean.setPhotoInt(daoTwoBean.getPhotoInt());
                bean.setPhotoUrl(daoTwoBean.getPhotoUrl());
                bean.setCalories(daoTwoBean.getCalories());
                bean.setFavorites(daoTwoBean.getFavorites());
                bean.setIsFav(daoTwoBean.getIsFav());
                bean.setTime(daoTwoBean.getTime());
                bean.setSort(daoTwoBean.getSort());
                dao.saveTwoBean(bean);
            }
        });
    }

    @Override
    public void onTwoBeanRemoved(DaoTwoBean daoTwoBean) {
        // Any removal reported through ListenerHub while this activity is registered changes the
        // row at selectedPosition, whatever bean is passed; e.g. 13 favorites become 12.
        if (selectedPosition != -1) {
            adapter.getItem(selectedPosition).setIsFav(false);
            adapter.getItem(selectedPosition).setFavorites(adapter.getItem(selectedPosition).getFavorites() - 1);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onTwoBeanAdded(DaoTwoBean daoTwoBean) {
        // Same as the removal case but sets the flag and adds one, e.g. 12 becomes 13.
        if (selectedPosition != -1) {
            adapter.getItem(selectedPosition).setIsFav(true);
            adapter.getItem(selectedPosition).setFavorites(adapter.getItem(selectedPosition).getFavorites() + 1);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            finish();
        } else if (v == binding.titleAd) {
            // The link comes from the stored title-ad entry; the tap is logged even when no entry
            // is stored and nothing opens.
            OneBean.Data.list data = PreferenceStore.get(AppUtil.getInstance().adTitleDataKey);
            if (data != null) {
                UrlUtil.openUrl(this, data.getUrl());
            }
            FirebaseTracker.getInstance(this).logEvent(FirebaseTracker.adTitleKey, "two");
        } else if (v == binding.floatAd) {
            OneBean.Data.list data = PreferenceStore.get(AppUtil.getInstance().adFloatDataKey);
            if (data != null) {
                UrlUtil.openUrl(this, data.getUrl());
            }
            FirebaseTracker.getInstance(this).logEvent(FirebaseTracker.adFloatKey, "two");
        } else if (v == binding.floatAdClose) {
            // Hides the floating ad only for this activity instance; showAdViews() shows it again
            // on the next onCreate() while the flag is set.
            binding.floatAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The category is passed through a static field, and the Intent carries only its id. It is
     * assigned after startActivity() returns, which works because onCreate() runs later on the main
     * thread. Anything that recreates this activity without going through start() sees whatever
     * category was set last, or, after the process was killed, the stored one with that id.
     */
    public static void start(Context context, DaoOneBean daoOneBean) {
        Intent intent = new Intent(context, TwoActivity.class);
        intent.putExtra("categoryId", daoOneBean.getId());
        context.startActivity(intent);
        category = daoOneBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so ListenerHub no longer calls into this destroyed activity and its adapter.
        ListenerHub.getInstance().removeListener(this);
    }
}
