/*
 * Exercises the recipe detail screen under Robolectric by saving or omitting rows in
 * DatabaseManager, launching ThreeActivity through its static start helper and reading the
 * data-bound views. The detail text comes from the recipe server, from a cached DaoThreeBean when
 * the request fails, or, for a bundled recipe with negative ids, from local data without creating
 * the HTTP client. Replies, cache writes and favourite writes finish asynchronously, so the tests
 * wait on the main looper before checking them.
 */
package com.valbevan.loss.recipes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.TestSupport;
import com.valbevan.loss.recipes.databinding.ActivityThreeBinding;
import com.valbevan.loss.recipes.model.DaoThreeBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;
import com.valbevan.loss.recipes.model.OneBean;

import app.callback.TwoBeanListener;
import app.db.DatabaseManager;
import app.storage.local.PreferenceStore;
import app.util.AppUtil;
import app.util.ListenerHub;
import app.util.RecipeHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreeActivityTest {
    /**
     * These are the display forms expected for recipe 101. Each ingredient starts with a space,
     * each step gets a "1.  " style number, and items are separated by blank lines. The cached
     * forms checked in the first test join the same items with ". " instead.
     */
    private static final String INGREDIENTS = " 3 egg whites\n\n 1 handful spinach\n\n salt";
    private static final String STEPS = "1.  Whisk the egg whites.\n\n2.  Heat the pan.\n\n3.  Cook for 3 minutes.";
    private Application app;
    private DatabaseManager db;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // This is fetched after reset, so it is a new singleton bound to this test's application.
        db = DatabaseManager.getInstance(app);
    }

    /**
     * Only the ids, country and name vary. Calories 150.5 and time "10mins" are fixed, which is
     * why every launched recipe shows "150.5 kcal" and "10mins".
     */
    private static DaoTwoBean recipe(long id, long parentId, long childId, String country, String name) {
        return new DaoTwoBean(null, id, parentId, childId, country, name, 150.5, "10mins", 0, false, null, null, 0, 0, 0);
    }

    /**
     * ThreeActivity is built without an intent, so it can only find the recipe through static
     * state that start() leaves behind, such as currentBean.
     */
    private static ThreeActivity launch(DaoTwoBean bean) {
        ThreeActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), bean);
        return Robolectric.buildActivity(ThreeActivity.class).setup().get();
    }

    private static ActivityThreeBinding binding(ThreeActivity activity) {
        // The binding is located from the title bar view because DataBindingUtil.findBinding
        // resolves the binding of a view inside a bound layout.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.three_title_bar));
    }

    private static ActivityThreeBinding open(DaoTwoBean bean) {
        return binding(launch(bean));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void serverRecipeShowsItsDetailsAndCachesThem() {
        // The list row is saved first so that the screen's later writes for id 101 have a stored
        // recipe to go with.
        db.saveTwoBean(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        ActivityThreeBinding b = open(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        assertEquals("Egg White Omelette", text(b.name));
        assertEquals("10mins", text(b.time));
        assertEquals("150.5 kcal", text(b.calories));
        // Name, time and calories are set straight from the bean, but servings, ingredients and
        // steps only appear after the reply.
        TestSupport.waitFor(() -> b.steps.length() > 0);
        assertEquals("Servings: 1", text(b.servings));
        assertEquals(INGREDIENTS, text(b.ingredients));
        assertEquals(STEPS, text(b.steps));
        // Caching finishes separately from the display, so it is awaited on its own.
        TestSupport.waitFor(() -> db.getThreeBean(101, "us") != null);
        DaoThreeBean cached = db.getThreeBean(101, "us");
        // In the cached form the leading spaces and step numbers are removed and each item ends
        // with ". ". For example, " 3 egg whites\n\n 1 handful spinach\n\n salt" is stored as "3
        // egg whites. 1 handful spinach. salt.".
        assertEquals("3 egg whites. 1 handful spinach. salt.", cached.getIngredients());
        assertEquals("Whisk the egg whites. Heat the pan. Cook for 3 minutes.", cached.getSteps());
    }

    @Test
    public void recipeWithoutDetailsKeepsNoneOfThePreviousRecipe() {
        // Opening 101 first leaves its details on screen and in the client, so the second screen
        // would show stale servings or steps if they carried over.
        ActivityThreeBinding first = open(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        TestSupport.waitFor(() -> first.steps.length() > 0);
        ActivityThreeBinding b = open(recipe(108, 12, 1203, "us", "Salad Tips"));
        // The test waits until the client holds no detail data for recipe 108 before asserting
        // that the fields stayed empty.
        TestSupport.waitFor(() -> RecipeHttpClient.getInstance().getThreeData() == null);
        assertEquals("Salad Tips", text(b.name));
        assertEquals("", text(b.servings));
        assertEquals("", text(b.steps));
        assertNull(db.getThreeBean(108, "us"));
    }

    @Test
    public void recipeIsReadBackFromTheDatabaseAfterTheProcessWasKilled() {
        db.saveTwoBean(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // start() is run on a launcher only to capture the intent it fires.
        ThreeActivity.start(launcher, recipe(101, 11, 1101, "us", "Egg White Omelette"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Clearing currentBean mimics a killed process. ThreeActivity must then rebuild the recipe
        // from the intent and the row saved above.
        TestSupport.setStatic(ThreeActivity.class, "currentBean", null);
        ActivityThreeBinding b = binding(Robolectric.buildActivity(ThreeActivity.class, intent).setup().get());
        assertEquals("Egg White Omelette", text(b.name));
        TestSupport.waitFor(() -> b.steps.length() > 0);
        assertEquals(STEPS, text(b.steps));
    }

    @Test
    public void failedRequestShowsTheCachedDetails() throws Exception {
        // The cached row is for id 101, country "us", with 2 servings and period-joined text. Once
        // the server is down, the screen expands it back: "2 eggs. 1 pepper." becomes " 2 eggs\n\n
        // 1 pepper".
        db.saveThreeBean(new DaoThreeBean(null, 0, 101, "us", 2, "2 eggs. 1 pepper.", "Beat the eggs. Fry them.",
                null, null, 0, null, null, false, 0));
        TestSupport.serverDown();
        ActivityThreeBinding b = open(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        TestSupport.waitFor(() -> b.steps.length() > 0);
        assertEquals("Servings: 2", text(b.servings));
        assertEquals(" 2 eggs\n\n 1 pepper", text(b.ingredients));
        assertEquals("1.  Beat the eggs.\n\n2.  Fry them.", text(b.steps));
    }

    @Test
    public void chineseRecipeIsSplitOnTheChineseFullStop() {
        // For country "cn" the items are split on 。. The assertions pin the exact spacing
        // produced, where only the first ingredient and the first step number carry the extra
        // space.
        ActivityThreeBinding b = open(recipe(204, 22, 2202, "cn", "番茄蛋花汤"));
        TestSupport.waitFor(() -> b.steps.length() > 0);
        assertEquals("Servings: 2", text(b.servings));
        assertEquals(" 番茄2个\n\n鸡蛋1个\n\n葱花少许", text(b.ingredients));
        assertEquals("1.  番茄切块。\n\n2. 加水煮开。\n\n3. 淋入蛋液后撒葱花。", text(b.steps));
    }

    @Test
    public void bundledRecipeShowsItsRequirementWithoutARequest() throws Exception {
        // An id of -100 with a parent id of -1 marks a bundled recipe, and its photo comes from
        // the drawable set through setPhotoInt.
        DaoTwoBean bean = recipe(-100, -1, 0, "us", app.getString(R.string.breakfast_1_name));
        bean.setPhotoInt(R.drawable.breakfast_1_d);
        ActivityThreeBinding b = open(bean);
        assertEquals("Breakfast 1", text(b.name));
        assertEquals(R.drawable.breakfast_1_d, shadowOf(b.photo.getDrawable()).getCreatedFromResId());
        assertEquals("Servings: 1", text(b.servings));
        assertEquals(" Main ingredient of breakfast 1\n\n Side ingredient of breakfast 1\n\n Salt and pepper",
                text(b.ingredients));
        assertEquals("1.  Prepare the ingredients of breakfast 1.\n\n2.  Cook breakfast 1.\n\n3.  Serve breakfast 1.",
                text(b.steps));
        // reset cleared RecipeHttpClient.instance, so a null field here shows the screen never
        // called getInstance() and therefore sent no request.
        Field client = RecipeHttpClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        assertNull(client.get(null));
    }

    @Test
    public void heartTogglesTheFavouriteAndTellsTheListeners() {
        List<String> events = new ArrayList<>();
        // The listener records "+id" on add and "-id" on remove, so the event list shows both the
        // order and the direction of the changes.
        ListenerHub.getInstance().addListener(new TwoBeanListener() {
            public void onTwoBeanAdded(DaoTwoBean bean) { events.add("+" + bean.getId()); }
            public void onTwoBeanRemoved(DaoTwoBean bean) { events.add("-" + bean.getId()); }
        });
        db.saveTwoBean(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        ActivityThreeBinding b = open(recipe(101, 11, 1101, "us", "Egg White Omelette"));

        // The icon, toast and listener event update within the click, while the database flag is
        // written later and has to be awaited.
        b.fav.performClick();
        assertEquals(R.drawable.ic_fav_select, shadowOf(b.favIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("+101"), events);
        TestSupport.waitFor(() -> db.getTwoBean(101).getIsFav());

        b.fav.performClick();
        assertEquals(R.drawable.ic_fav_unselect, shadowOf(b.favIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("+101", "-101"), events);
        TestSupport.waitFor(() -> !db.getTwoBean(101).getIsFav());
    }

    @Test
    public void titleBarSharesOpensTheBannerAndGoesBack() {
        // The flag is set before launch so setup reads it, and the adTitle banner is then expected
        // to be visible.
        AppUtil.isRated = true;
        ThreeActivity activity = launch(recipe(101, 11, 1101, "us", "Egg White Omelette"));
        ActivityThreeBinding b = binding(activity);
        TestSupport.waitFor(() -> b.steps.length() > 0);

        b.share.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is laid out as name, servings, ingredients, a "Steps" heading and the
        // steps, each block under an underscore rule. It ends with AppUtil.playStoreUrl followed
        // by a package name.
        assertEquals("Egg White Omelette\n\nServings: 1\n__________\n\n" + INGREDIENTS + "\n\nSteps\n__________\n\n"
                + STEPS + "\n\nGet the app:\n" + AppUtil.playStoreUrl + "com.game.weightloss.meal.calorie",
                share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(View.VISIBLE, b.adTitle.getVisibility());
        // The banner URL is stored in PreferenceStore only after launch. The click must therefore
        // read key "adTitleData" at tap time for this URL to appear.
        PreferenceStore.put("adTitleData",
                new Gson().fromJson("{\"url\":\"https://promo.example/303\"}", OneBean.Data.list.class));
        b.adTitle.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://promo.example/303", view.getDataString());

        b.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
