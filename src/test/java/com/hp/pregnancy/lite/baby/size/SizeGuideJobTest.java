/*
 * Opens the size guide on the Baby tab with today in week 20. It checks that the list holds 42
 * weeks scrolled to week 20 and that the first visible row shows week 20's stored texts and a
 * fruit image. The expected values come from PregnancyAppDataManager's size data at the same index
 * as the list position.
 */
package com.hp.pregnancy.lite.baby.size;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.model.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Baby → size guide in week 20: the list of 42 weeks opens on week 20 with its fruit and sizes. */
@RunWith(RobolectricTestRunner.class)
public class SizeGuideJobTest {

    @Test
    public void sizeGuideOpensOnTheCurrentWeek() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        SizeGuideScreen guide = (SizeGuideScreen) BabyJobs.babyRow(home, R.id.baby_size_rl);
        ListView list = (ListView) guide.getView().findViewById(R.id.listView1);
        // The list is zero-based, so position 19 is week 20.
        assertEquals(42, list.getCount());
        assertEquals(19, list.getFirstVisiblePosition());

        Size week20 = (Size) PregnancyAppDataManager.getSingleInstance(home).getAllSizeData().get(19);
        // Child views count from the first visible row, so child 0 is position 19, week 20.
        View row = list.getChildAt(0);
        assertEquals(week20.getWeekText(), text(row, R.id.size_cell_week_text));
        assertEquals(week20.getFruitNameText(), text(row, R.id.size_cell_fruit_name_text));
        // The length and weight cells show their label, a space and the imperial value.
        assertEquals(home.getString(R.string.size_list_length) + " " + week20.getLengthImperialText(),
                text(row, R.id.size_cell_length_text));
        assertEquals(home.getString(R.string.size_list_weight) + " " + week20.getWeightImperialText(),
                text(row, R.id.size_cell_weight_text));
        assertNotNull(((ImageView) row.findViewById(R.id.size_cell_fruit_image)).getDrawable());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
