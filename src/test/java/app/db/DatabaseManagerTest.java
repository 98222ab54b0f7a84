package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valbevan.loss.recipes.TestSupport;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private DatabaseManager db;

    @Before
    public void setUp() {
        TestSupport.reset();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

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
        assertNull(db.getTwoBean(8));
    }
}
