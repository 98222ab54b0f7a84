/*
 * Runs DatabaseManager against Robolectric's SQLite. It checks save and read by server id,
 * per-table deletes, and list queries filtered by country, parent and favourite flag. The last
 * test rewrites one table in an older layout at version 101, then reopens the database and checks
 * that rows survive. Each test first calls TestSupport.reset, then takes the singleton from
 * getInstance.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.valbevan.loss.recipes.TestSupport;
import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.DaoThreeBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private DatabaseManager db;

    @Before
    public void setUp() {
        // Reset runs before getInstance in every test. The upgrade test repeats the same pair
        // after rewriting the file.
        TestSupport.reset();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Every recipe built here has parentId 11 and calories 120.5. daoId is left null, so the
     * insert assigns the row key.
     */
    private static DaoTwoBean recipe(long id, String name, String country, boolean fav) {
        DaoTwoBean bean = new DaoTwoBean();
        bean.setId(id);
        bean.setParentId(11);
        bean.setName(name);
        bean.setCountry(country);
        bean.setIsFav(fav);
        bean.setCalories(120.5);
        return bean;
    }

    @Test
    public void savedRecipeIsReadBackById() {
        db.saveTwoBean(recipe(7, "Oat bowl", "us", false));
        DaoTwoBean read = db.getTwoBean(7);
        assertEquals("Oat bowl", read.getName());
        assertEquals(120.5, read.getCalories(), 0);
        // Id 8 was never saved, so the lookup by server id must return null.
        assertNull(db.getTwoBean(8));
    }

    private static DaoOneBean category(long id, String country) {
        DaoOneBean bean = new DaoOneBean();
        bean.setId(id);
        bean.setCountry(country);
        return bean;
    }

    /**
     * Detail rows are later looked up by parentId and country, not by their own id.
     */
    private static DaoThreeBean detail(long id, long parentId, String country) {
        DaoThreeBean bean = new DaoThreeBean();
        bean.setId(id);
        bean.setParentId(parentId);
        bean.setCountry(country);
        return bean;
    }

    /**
     * The ids are sorted so the assertions don't depend on the order the queries return.
     */
    private static long[] ids(List<DaoTwoBean> beans) {
        return beans.stream().mapToLong(DaoTwoBean::getId).sorted().toArray();
    }

    @Test
    public void deleteRemovesOnlyTheGivenIdInEachTable() {
        // Each table gets ids 1 and 2; the details get parents 11 and 12.
        for (long id = 1; id <= 2; id++) {
            db.saveOneBean(category(id, "us"));
            db.saveTwoBean(recipe(id, "r", "us", false));
            db.saveThreeBean(detail(id, 10 + id, "us"));
        }
        // The deletes take ids, but the detail check looks up parent 11, which belonged to deleted
        // id 1.
        db.deleteOneBean(1);
        db.deleteTwoBean(1);
        db.deleteThreeBean(1);
        assertNull(db.getOneBean(1));
        assertNull(db.getTwoBean(1));
        assertNull(db.getThreeBean(11, "us"));
        assertNotNull(db.getOneBean(2));
        assertNotNull(db.getTwoBean(2));
        assertNotNull(db.getThreeBean(12, "us"));
    }

    @Test
    public void listQueriesMatchCountryParentAndFavourite() {
        // Category 1 uses "US", and only that category is expected back from getOneBeans("US").
        db.saveOneBean(category(1, "US"));
        db.saveOneBean(category(2, "cn"));
        db.saveTwoBean(recipe(1, "a", "us", true));
        db.saveTwoBean(recipe(2, "b", "us", false));
        db.saveTwoBean(recipe(3, "c", "cn", true));
        // Recipe 4 moves to parent 12. It drops out of the parent-11 list but still appears among
        // favourites, so the favourite query does not filter by parent.
        DaoTwoBean other = recipe(4, "d", "us", true);
        other.setParentId(12);
        db.saveTwoBean(other);
        db.saveThreeBean(detail(1, 1101, "us"));
        db.saveThreeBean(detail(2, 1101, "cn"));

        List<DaoOneBean> us = db.getOneBeans("US");
        assertEquals(1, us.size());
        assertEquals(1, us.get(0).getId());
        assertArrayEquals(new long[]{1, 2}, ids(db.getTwoBeans(11, "us")));
        // Favourites in "us" are 1 and 4; recipe 3 is a favourite but in "cn". Only recipe 2 is a
        // non-favourite in "us".
        assertArrayEquals(new long[]{1, 4}, ids(db.getFavTwoBeans(true, "us")));
        assertArrayEquals(new long[]{2}, ids(db.getFavTwoBeans(false, "us")));
        // Both details share parent 1101 and differ only by country, so "cn" must pick id 2. No
        // detail has parent 1102.
        assertEquals(2, db.getThreeBean(1101, "cn").getId());
        assertNull(db.getThreeBean(1102, "us"));
    }

    @Test
    public void upgradeKeepsRowsOfAllTablesAndDefaultsTheNewColumn() {
        Application app = RuntimeEnvironment.getApplication();
        db.saveOneBean(category(1, "us"));
        // The same database file is opened directly to replace one table.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("weightLoss.db"), null);
        old.execSQL("DROP TABLE DAO_TWO_BEAN");
        // This older layout lacks SORT and has an extra OLD_NOTE column.
        old.execSQL("CREATE TABLE DAO_TWO_BEAN (_id INTEGER PRIMARY KEY AUTOINCREMENT, ID INTEGER NOT NULL,"
                + " PARENT_ID INTEGER NOT NULL, CHILD_ID INTEGER NOT NULL, COUNTRY TEXT, NAME TEXT,"
                + " CALORIES REAL NOT NULL, TIME TEXT, FAVORITES INTEGER NOT NULL, IS_FAV INTEGER NOT NULL,"
                + " URL TEXT, PHOTO_URL TEXT, PHOTO_INT INTEGER NOT NULL, DATA_TYPE INTEGER NOT NULL, OLD_NOTE TEXT)");
        // The values are positional: _id 5, ID 7, PARENT_ID 11, CHILD_ID 1107, FAVORITES 3, IS_FAV
        // 1, DATA_TYPE 304, OLD_NOTE 'x'.
        old.execSQL("INSERT INTO DAO_TWO_BEAN VALUES (5, 7, 11, 1107, 'us', 'Oat bowl', 120.5, '10 min', 3, 1,"
                + " NULL, NULL, 0, 304, 'x')");
        // The test relies on version 101 being treated as older, so the next open runs the
        // upgrade.
        old.setVersion(101);
        old.close();

        TestSupport.reset();
        DatabaseManager upgraded = DatabaseManager.getInstance(app);
        DaoTwoBean read = upgraded.getTwoBean(7);
        // The old _id 5 is kept as daoId. The missing SORT column reads as 0, and the untouched
        // category table still holds its row.
        assertEquals(Long.valueOf(5), read.getDaoId());
        assertEquals("Oat bowl", read.getName());
        assertEquals(120.5, read.getCalories(), 0);
        assertEquals(3, read.getFavorites());
        assertTrue(read.getIsFav());
        assertEquals(304, read.getDataType());
        assertEquals(0, read.getSort());
        assertNotNull(upgraded.getOneBean(1));
    }
}
