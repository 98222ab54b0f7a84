/*
 * Covers the recipe list screen TwoActivity and the favourites tab of MainActivity. TwoActivity is
 * opened for a DaoOneBean category through its static start helper. Its list loads pages from the
 * recipe server, falls back to DaoTwoBean rows in DatabaseManager when requests fail, or lists
 * bundled recipes for a negative category id. Toggling a favourite on a cell is checked in the
 * cell, the database and the favourites tab's adapter data. cells() reads only attached children,
 * so the tests scroll or wait before checking names.
 */
package com.valbevan.loss.recipes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseManager;

import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.TestSupport;
import com.valbevan.loss.recipes.adapter.FavAdapter;
import com.valbevan.loss.recipes.adapter.TwoAdapter;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DatabaseManager db;

    @Before
    public void setUp() {
        TestSupport.reset();
        db = DatabaseManager.getInstance(app);
    }

    /**
     * The country is always "us", which matches the country of the recipes saved in these tests.
     * The cached "cn" row is expected to be left out of the list.
     */
    private static DaoOneBean category(long id, long childId, String name) {
        DaoOneBean c = new DaoOneBean();
        c.setId(id);
        c.setChildId(childId);
        c.setCountry("us");
        c.setName(name);
        return c;
    }

    /**
     * The parent id is always 11, so the server-down test expects these rows under the category
     * with childId 11 and none under childId 13.
     */
    private static DaoTwoBean recipe(long id, String country, String name, int sort, boolean fav) {
        DaoTwoBean r = new DaoTwoBean();
        r.setId(id);
        r.setParentId(11);
        r.setCountry(country);
        r.setName(name);
        r.setSort(sort);
        r.setIsFav(fav);
        return r;
    }

    private TwoActivity open(DaoOneBean category) {
        // TwoActivity is built without an intent, so it depends on the static category that
        // start() sets. The process-kill test clears that field to force the intent path.
        TwoActivity.start(Robolectric.buildActivity(Activity.class).create().get(), category);
        return Robolectric.buildActivity(TwoActivity.class).setup().get();
    }

    /**
     * Only children currently attached to the RecyclerView are read, so rows scrolled off screen
     * are missing from the result.
     */
    private static List<String> cells(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.two_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int heart(View cell) {
        return shadowOf(((ImageView) cell.findViewById(R.id.two_item_fav_icon)).getDrawable()).getCreatedFromResId();
    }

    private DaoTwoBean stored(long id) {
        // A separate DatabaseManager is used so that the check reads what was stored rather than
        // going through the singleton the screen uses.
        return new DatabaseManager(app).getTwoBean(id);
    }

    @Test
    public void serverCategoryShowsItsPagesAndSavesTheRecipes() {
        TwoActivity activity = open(category(1, 11, "Light Mornings"));
        RecyclerView list = activity.findViewById(R.id.two_recycler_view);
        TestSupport.waitFor(() -> !cells(list).isEmpty());
        assertEquals("Light Mornings", ((TextView) activity.findViewById(R.id.two_title)).getText().toString());
        // The first page is expected to hold these four recipes in this order.
        assertEquals(List.of("Egg White Omelette", "Overnight Oats", "Greek Yogurt Bowl", "Banana Pancakes"), cells(list));

        ((TwoAdapter) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        // Loading more should append a fifth recipe, which is checked on the adapter data because
        // its view may not be attached yet.
        TestSupport.waitFor(() -> ((TwoAdapter) list.getAdapter()).getData().size() == 5);
        // Scrolling to position 4 attaches the fifth cell so that cells() can see "Green
        // Smoothie".
        list.scrollToPosition(4);
        TestSupport.waitFor(() -> cells(list).contains("Green Smoothie"));
        // Recipes are saved asynchronously. The saved row for 105 is expected to carry the
        // category's country "us".
        TestSupport.waitFor(() -> db.getTwoBean(101) != null && db.getTwoBean(105) != null);
        assertEquals("us", stored(105).getCountry());
    }

    @Test
    public void categoryIsReadBackFromTheDatabaseAfterTheProcessWasKilled() {
        db.saveOneBean(category(1, 11, "Light Mornings"));
        Activity launcher = Robolectric.buildActivity(Activity.class).create().get();
        TwoActivity.start(launcher, category(1, 11, "Light Mornings"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Clearing the static category mimics a killed process. The title must then come from the
        // intent and the category row saved above.
        TestSupport.setStatic(TwoActivity.class, "category", null);
        TwoActivity activity = Robolectric.buildActivity(TwoActivity.class, intent).setup().get();
        assertEquals("Light Mornings", ((TextView) activity.findViewById(R.id.two_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.two_recycler_view);
        TestSupport.waitFor(() -> cells(list).size() == 4);
    }

    @Test
    public void tapOpensTheDetailsOrALinkItemsUrl() {
        TwoActivity activity = open(category(2, 12, "Salads"));
        RecyclerView list = activity.findViewById(R.id.two_recycler_view);
        // Salads is expected to show three rows, and the third is a link item.
        TestSupport.waitFor(() -> cells(list).size() == 3);

        // Tapping a link row opens its URL with ACTION_VIEW instead of the detail screen, while
        // the first row starts ThreeActivity.
        list.getChildAt(2).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://promo.example/salad-tips", link.getDataString());

        list.getChildAt(0).performClick();
        assertEquals(ThreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownShowsTheCacheBySortOrTheEmptyView() throws Exception {
        TestSupport.serverDown();
        // The sorts are 10, 50 and 30. Shown highest first, they give High (50), Mid (30), Low
        // (10). Row 104 has the top sort of 90 but is left out because its country is "cn".
        db.saveTwoBean(recipe(101, "us", "Low", 10, false));
        db.saveTwoBean(recipe(102, "us", "High", 50, false));
        db.saveTwoBean(recipe(103, "us", "Mid", 30, false));
        db.saveTwoBean(recipe(104, "cn", "Other country", 90, false));
        TwoActivity activity = open(category(1, 11, "Light Mornings"));
        RecyclerView list = activity.findViewById(R.id.two_recycler_view);
        // The loading view turning GONE is the signal that the failed request has ended and the
        // cache is shown.
        TestSupport.waitFor(() -> activity.findViewById(R.id.two_loading_view).getVisibility() == View.GONE);
        assertEquals(List.of("High", "Mid", "Low"), cells(list));

        // Category childId 13 has no cached rows, so the empty view is expected.
        TwoActivity empty = open(category(3, 13, "Soups"));
        TestSupport.waitFor(() -> empty.findViewById(R.id.two_loading_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.two_empty_view).getVisibility());
    }

    @Test
    public void bundledCategoryListsItsRecipesWithTheCategorysCountry() {
        // Category id -1 is bundled, so no server page is involved.
        TwoActivity activity = open(category(-1, -1, "Breakfast"));
        TestSupport.waitFor(() -> activity.findViewById(R.id.two_loading_view).getVisibility() == View.GONE);
        List<DaoTwoBean> data = ((TwoAdapter) ((RecyclerView) activity.findViewById(R.id.two_recycler_view)).getAdapter()).getData();
        // The list is expected to hold 14 recipes, from "Breakfast 1" to "Breakfast 20".
        assertEquals(14, data.size());
        assertEquals("Breakfast 1", data.get(0).getName());
        assertEquals("Breakfast 20", data.get(13).getName());
        // Bundled recipes are stored under negative ids, with the country taken from the category.
        assertEquals("us", stored(-113).getCountry());
    }

    @Test
    public void heartTogglesTheCellTheDatabaseAndTheFavouritesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.findViewById(R.id.one_recycler_View).getVisibility() == View.VISIBLE);
        // The favourites tab's view is made again, as after back navigation.
        Fragment fav = main.getSupportFragmentManager().getFragments().get(1);
        main.getSupportFragmentManager().beginTransaction().detach(fav).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fav).commitNow();
        // This list is read once, after the reattach. The later assertions expect that same list
        // object to gain and lose recipe 101 as the heart is tapped.
        List<DaoTwoBean> favs = ((FavAdapter) ((RecyclerView) main.findViewById(R.id.fav_recycler_View)).getAdapter()).getData();
        View favEmpty = main.findViewById(R.id.fav_empty);
        TwoActivity activity = open(category(1, 11, "Light Mornings"));
        RecyclerView list = activity.findViewById(R.id.two_recycler_view);
        // The wait also covers the saved row 101, so the toggle has a stored recipe to update.
        TestSupport.waitFor(() -> cells(list).size() == 4 && db.getTwoBean(101) != null);

        list.getChildAt(0).findViewById(R.id.two_favorites).performClick();
        TestSupport.waitFor(() -> stored(101).getIsFav());
        // The favourites count shown in the cell goes from 120 to 121 on add and back to 120 on
        // remove.
        assertEquals("121", text(list.getChildAt(0), R.id.two_item_favorites));
        assertEquals(R.drawable.ic_fav_select, heart(list.getChildAt(0)));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favs.size());
        assertEquals(101, favs.get(0).getId());
        assertEquals(View.GONE, favEmpty.getVisibility());

        list.getChildAt(0).findViewById(R.id.two_favorites).performClick();
        TestSupport.waitFor(() -> !stored(101).getIsFav());
        assertEquals("120", text(list.getChildAt(0), R.id.two_item_favorites));
        assertEquals(R.drawable.ic_fav_unselect, heart(list.getChildAt(0)));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(favs.isEmpty());
        assertEquals(View.VISIBLE, favEmpty.getVisibility());
        assertEquals("No favorites yet", text(favEmpty, R.id.empty_tip));
    }

    @Test
    public void favouritesTabListsTheCountrysFavouritesByPinyinInitials() {
        // Only rows with country "us" and the favourite flag set qualify, so 205 ("cn") and 206
        // (not a favourite) are expected to be absent.
        db.saveTwoBean(recipe(201, "us", "小米粥", 0, true));
        db.saveTwoBean(recipe(202, "us", "番茄蛋花汤", 0, true));
        db.saveTwoBean(recipe(203, "us", "egg salad", 0, true));
        db.saveTwoBean(recipe(204, "us", "冬瓜汤", 0, true));
        db.saveTwoBean(recipe(205, "cn", "蒸蛋羹", 0, true));
        db.saveTwoBean(recipe(206, "us", "apple jelly", 0, false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_fav).performClick();
        RecyclerView favs = main.findViewById(R.id.fav_recycler_View);
        TestSupport.waitFor(() -> !cells(favs).isEmpty());
        // The expected order follows the initial letter, using pinyin for Chinese names: 冬 (D),
        // egg (E), 番 (F), 小 (X).
        assertEquals(List.of("冬瓜汤", "egg salad", "番茄蛋花汤", "小米粥"), cells(favs));
        assertEquals(View.GONE, main.findViewById(R.id.fav_empty).getVisibility());
    }
}
