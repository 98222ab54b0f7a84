/*
 * Tests the category list fragment inside MainActivity. It covers paging through the recipe
 * server, link and promo rows, the floating, title and dialog promos, the cached DaoOneBean
 * fallback when the server is unreachable, the retry view and PreferenceStore round trips.
 * launch() rebuilds MainActivity and rebinds the list field, so each call replaces what the
 * helpers read. Analytics events are checked through Robolectric's ShadowLog entries under the tag
 * "FirebaseAnalytics".
 */
package com.valbevan.loss.recipes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseManager;
import app.storage.local.PreferenceStore;
import app.util.AppUtil;

import com.google.gson.Gson;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.TestSupport;
import com.valbevan.loss.recipes.activity.MainActivity;
import com.valbevan.loss.recipes.activity.TwoActivity;
import com.valbevan.loss.recipes.adapter.OneAdapter;
import com.valbevan.loss.recipes.dialog.AdDialog;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.OneBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneFragmentTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.one_recycler_View);
    }

    private OneAdapter adapter() {
        return (OneAdapter) list.getAdapter();
    }

    /**
     * Names are read from the adapter data rather than from views, so rows off screen are
     * included.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (DaoOneBean bean : adapter().getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    /**
     * The name must be present in the adapter data. The row is scrolled to and awaited because
     * only an attached view holder can be clicked.
     */
    private void tapRow(String name) {
        int position = names().indexOf(name);
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Each call takes one started intent off the queue, so calls must pair up in order with the
     * clicks that start activities.
     */
    private String nextViewedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static boolean logged(String message) {
        // A log entry must match the message exactly, including the parameter and value.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void loadMoreAppendsPage2AndRowsOpenLinkOrCategory() {
        launch();
        TestSupport.waitFor(() -> names().size() == 4);
        // Loading more is expected to append page 2, which adds "Soups" and the row "Promo 304".
        adapter().getLoadMoreModule().loadMoreToLoading();
        TestSupport.waitFor(() -> names().size() > 4);
        assertEquals(List.of("Light Mornings", "Salads", "Breakfast", "Lunch", "Soups", "Promo 304"), names());

        tapRow("Promo 304");
        assertEquals("https://promo.example/304", nextViewedUrl());
        // Tapping a promo row opens its link and logs an adRecipe event from the "one" screen.
        assertTrue(logged("logEvent adRecipe adRecipe=one"));

        tapRow("Soups");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoActivity.class.getName(), intent.getComponent().getClassName());

        // A view made again, as after back navigation, starts over from the first page.
        Fragment one = activity.getSupportFragmentManager().getFragments().get(0);
        activity.getSupportFragmentManager().beginTransaction().detach(one).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(one).commitNow();
        // The reattach created a new view, so the list has to be looked up again.
        list = activity.findViewById(R.id.one_recycler_View);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // After the reattach the list holds only the four first-page categories again.
        assertEquals(List.of("Light Mornings", "Salads", "Breakfast", "Lunch"), names());
    }

    @Test
    public void promoItemsShowBannersAndDialogThatOpenTheirLinks() {
        launch();
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);

        View floatAd = activity.findViewById(R.id.main_float_ad_layout);
        // The floating promo is expected to be visible after loading, and isPermissionGranted is
        // expected to be set even though reset cleared it.
        assertEquals(View.VISIBLE, floatAd.getVisibility());
        assertTrue(AppUtil.isPermissionGranted);
        activity.findViewById(R.id.main_float_ad).performClick();
        assertEquals("https://promo.example/302", nextViewedUrl());
        activity.findViewById(R.id.main_float_ad_close).performClick();
        assertEquals(View.GONE, floatAd.getVisibility());

        View adTitle = activity.findViewById(R.id.one_ad_title);
        assertEquals(View.VISIBLE, adTitle.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.one_ad).getVisibility());
        // isRated is also expected to be set by the load, after reset cleared it.
        assertTrue(AppUtil.isRated);
        adTitle.performClick();
        assertEquals("https://promo.example/303", nextViewedUrl());
        assertTrue(logged("logEvent adTitle adTitle=one"));

        adapter().getLoadMoreModule().loadMoreToLoading();
        // The next page holds a dialog promo. It is shown as an AdDialog added to the content
        // view, which adDialog() finds by scanning the content's direct children.
        TestSupport.waitFor(() -> adDialog() != null);
        AdDialog dialog = adDialog();
        assertEquals("Promo 305", ((TextView) dialog.findViewById(R.id.ad_content)).getText().toString());
        ArrayList<View> open = new ArrayList<>();
        dialog.findViewsWithText(open, "Open", View.FIND_VIEWS_WITH_TEXT);
        open.get(0).performClick();
        assertEquals("https://promo.example/305", nextViewedUrl());
        assertTrue(logged("logEvent adDialog adDialog=US"));
        // Tapping "Open" opens the link, logs the country as "US" and is expected to remove the
        // dialog from the content view.
        assertNull(adDialog());
    }

    private AdDialog adDialog() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdDialog) {
                return (AdDialog) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void serverDownShowsCachedCategoriesBySortDescending() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.saveOneBean(category(31, "Cached 25", "us", 25));
        db.saveOneBean(category(32, "Cached 5", "us", 5));
        db.saveOneBean(category(33, "Other country", "cn", 40));
        launch();
        // The first launch, with the server up, is expected to add four categories to the two
        // cached "us" rows, giving 6. The "cn" row is not counted.
        TestSupport.waitFor(() -> db.getOneBeans("us").size() == 6);
        TestSupport.serverDown();

        // The second launch runs with the server down and has to rely on the database.
        launch();
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // The rows are shown by sort, highest first, so the cached sorts 25 and 5 fall between the
        // server's rows. Light Mornings sorts above 25, Salads between 25 and 5, and Breakfast and
        // Lunch come last.
        assertEquals(List.of("Light Mornings", "Cached 25", "Salads", "Cached 5", "Breakfast", "Lunch"), names());
    }

    private static DaoOneBean category(long id, String name, String country, int sort) {
        DaoOneBean bean = new DaoOneBean();
        bean.setId(id);
        bean.setName(name);
        bean.setCountry(country);
        bean.setSort(sort);
        return bean;
    }

    @Test
    public void serverDownWithoutCacheShowsRetryThatReloads() throws Exception {
        // With no cached categories and the server down, the fragment is expected to hide the list
        // and show the empty view.
        TestSupport.serverDown();
        launch();
        View empty = activity.findViewById(R.id.one_empty);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        ArrayList<View> retry = new ArrayList<>();
        // The retry control is found by its visible text anywhere in the window.
        activity.getWindow().getDecorView().findViewsWithText(retry, "Try again", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, retry.get(0).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // serverUp() also clears the HTTP client singleton, so the retry builds a new client
        // against the server's address.
        TestSupport.serverUp();
        retry.get(0).performClick();
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Light Mornings", "Salads", "Breakfast", "Lunch"), names());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void preferenceStoreReturnsTheStoredBeanEncoded() {
        Context app = RuntimeEnvironment.getApplication();
        // No activity is launched in this test, and reset cleared PreferenceStore's instance, so
        // it is initialised here.
        PreferenceStore.init(app);
        String json = "{\"id\":6,\"childId\":0,\"country\":\"us\",\"name\":\"Promo 303\","
                + "\"url\":\"https://promo.example/303\",\"dataType\":303,\"sort\":7}";
        OneBean.Data.list item = new Gson().fromJson(json, OneBean.Data.list.class);

        assertTrue(PreferenceStore.put("adTitleData", item));
        OneBean.Data.list read = PreferenceStore.get("adTitleData");
        assertEquals(6, read.getId());
        assertEquals("Promo 303", read.getName());
        assertEquals("https://promo.example/303", read.getUrl());
        assertEquals(303, read.getDataType());
        assertEquals(7, read.getSort());
        // The raw SharedPreferences value must not contain the plain name, which shows the bean is
        // stored encoded rather than as plain JSON.
        String stored = app.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE).getString("adTitleData", null);
        assertNotNull(stored);
        assertFalse(stored.contains("Promo 303"));
        // A key that was never stored reads back as null.
        assertNull(PreferenceStore.get("missing"));
    }
}
