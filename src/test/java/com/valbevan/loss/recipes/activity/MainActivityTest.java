/*
 * Checks that a freshly set-up MainActivity fills its category list. After TestSupport.reset
 * points the app at the local recipe server and clears the singletons, the test waits for the list
 * to become visible and then reads the name cell of each attached child in order.
 */
package com.valbevan.loss.recipes.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbevan.loss.recipes.R;
import com.valbevan.loss.recipes.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void startShowsTheServersCategoriesAndTheBundledOnes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.one_recycler_View);
        // The reply arrives asynchronously, so waitFor keeps idling the main looper until the list
        // turns visible.
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.one_item_name);
            // Children without a one_item_name view are skipped, so only rows with a name cell
            // count toward the expected order.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        assertEquals(List.of("Light Mornings", "Salads", "Breakfast", "Lunch"), names);
    }
}
