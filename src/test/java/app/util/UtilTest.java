/*
 * Checks the app's helper classes under Robolectric. It covers analytics key cleanup through
 * logged output, pinyin initials and sorting, local-calendar day comparison, number and dp
 * formatting, code lookup, the thread pool, confirm-dialog buttons and status-bar padding. Each
 * test first calls TestSupport.reset.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.model.DataType;

import com.valbevan.loss.recipes.TestSupport;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * True only if some log entry under the tag has exactly this message.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void trackerSendsSanitizedKeyToFirebase() {
        FirebaseTracker.getInstance(RuntimeEnvironment.getApplication()).logEvent("ad-title x", "v");
        // The hyphen and the space both become underscores. The log line has the form "logEvent
        // key key=value", with the cleaned key in both places.
        assertTrue(logged("FirebaseAnalytics", "logEvent ad_title_x ad_title_x=v"));
    }

    @Test
    public void pinyinInitialsOfChineseAsciiAndBlank() {
        // Chinese characters become their initials. ASCII letters and digits pass through with
        // their case kept, so "Ab1汤" becomes "Ab1t". Null and blank input both give "".
        assertEquals("fq", PinyinUtil.getPinyinInitials("番茄"));
        assertEquals("Ab1t", PinyinUtil.getPinyinInitials("Ab1汤"));
        assertEquals("", PinyinUtil.getPinyinInitials(null));
        assertEquals("", PinyinUtil.getPinyinInitials(" "));
    }

    private static DaoTwoBean recipe(String name, int sort) {
        DaoTwoBean bean = new DaoTwoBean();
        bean.setName(name);
        bean.setSort(sort);
        return bean;
    }

    @Test
    public void sorterOrdersByPinyinAndBySortDescending() {
        // By pinyin, 番茄 (f) sorts before 鸡蛋 (j) and 汤羹 (t); sorting by sort then orders them 30,
        // 20, 10, descending.
        List<DaoTwoBean> recipes = new ArrayList<>(List.of(recipe("汤羹", 10), recipe("番茄", 30), recipe("鸡蛋", 20)));
        RecipeSorter.sortTwoByName(recipes);
        assertEquals(List.of("番茄", "鸡蛋", "汤羹"), recipes.stream().map(DaoTwoBean::getName).collect(Collectors.toList()));
        RecipeSorter.sortTwoBySort(recipes);
        assertEquals(List.of(30, 20, 10), recipes.stream().map(DaoTwoBean::getSort).collect(Collectors.toList()));

        // A default category has sort 0, so the one set to 30 must come first.
        List<DaoOneBean> categories = new ArrayList<>(List.of(new DaoOneBean(), new DaoOneBean()));
        categories.get(1).setSort(30);
        assertEquals(30, RecipeSorter.sortOneBySort(categories).get(0).getSort());
        // The result of sorting an immutable empty list accepts add, so the sorter returns a
        // mutable list, not its argument.
        RecipeSorter.sortTwoByName(List.of()).add(recipe("a", 0));
        assertTrue(RecipeSorter.sortOneBySort(List.of()).isEmpty());
    }

    @Test
    public void sameDayFollowsTheLocalCalendar() {
        // The default zone is restored in finally so other tests keep their zone.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // From midnight, 1h and 10h later are the same day. One millisecond before midnight is
            // the previous day, and exactly 24h later is the next day; both argument orders are
            // checked.
            long midnight = LocalDate.of(2024, 1, 2).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
            long hour = 3_600_000L;
            assertTrue(DateUtil.isSameDay(midnight + hour, midnight + 10 * hour));
            assertFalse(DateUtil.isSameDay(midnight - 1, midnight));
            assertFalse(DateUtil.isSameDay(midnight, midnight + 24 * hour));
            assertFalse(DateUtil.isSameDay(midnight + 24 * hour, midnight));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void priceIsGroupedAndDpIsTruncated() {
        // 1234567 is grouped in threes with commas.
        assertEquals("1,234,567", AppUtil.getInstance().formatPrice(1234567));
        // At hdpi the density is 1.5, so 11dp gives 16.5px, which is truncated to 16.
        assertEquals(16, AppUtil.getInstance().dpToPx(RuntimeEnvironment.getApplication(), 11));
    }

    @Test
    public void dataTypeLooksUpKnownCodesOnly() {
        // Known code 304 maps to its constant; unknown code 300 gives null.
        assertSame(DataType.dataType304, DataType.getEnum(304));
        assertNull(DataType.getEnum(300));
    }

    @Test
    public void poolRunsTasksOffTheCallerAndKeepsCallableErrors() throws Exception {
        CompletableFuture<Thread> ran = new CompletableFuture<>();
        ThreadPoolUtil.execute(() -> ran.complete(Thread.currentThread()));
        assertNotSame(Thread.currentThread(), ran.get());
        IllegalStateException boom = new IllegalStateException();
        // An exception thrown in the callable comes back as the cause of the ExecutionException
        // from get.
        Future<Object> failed = ThreadPoolUtil.submit(() -> { throw boom; });
        assertSame(boom, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void confirmDialogButtonsCallBackAndDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogUtil.DialogCallback callback = new DialogUtil.DialogCallback() {
            public void onConfirm() { calls.add("yes"); }
            public void onCancel() { calls.add("no"); }
        };
        // Tapping id 2 first and id 1 second must log "yes" then "no". So with arguments (1, 2),
        // the second id is confirm and the first is cancel.
        for (int tap : new int[]{2, 1}) {
            // A fresh layout is built each round, since a view already inside one dialog can't be
            // added to another.
            LinearLayout view = new LinearLayout(activity);
            for (int id = 1; id <= 2; id++) {
                Button button = new Button(activity);
                button.setId(id);
                view.addView(button);
            }
            DialogUtil.getInstance().showConfirmDialog(activity, view, 1, 2, callback);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            view.findViewById(tap).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("yes", "no"), calls);
    }

    @Test
    public void statusBarPaddingAndLightFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout tab = new LinearLayout(activity);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = activity.getResources().getDimensionPixelSize(id);
        View decor = activity.getWindow().getDecorView();

        // With light true, the tab's top padding equals the system status-bar height and the
        // light-status-bar flag is set; light false clears the flag.
        StatusBarUtil.setStatusBarWithPadding(activity, tab, 0, true);
        assertTrue(height > 0);
        assertEquals(height, tab.getPaddingTop());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        StatusBarUtil.setStatusBarWithPadding(activity, tab, 0, false);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
