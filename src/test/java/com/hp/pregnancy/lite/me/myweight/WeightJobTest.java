/*
 * Exercises the weight feature through its screens. The first test adds a start and a current
 * weight in kilograms, checks the summary text, the stored rows, the unit and the graph, and
 * swipes one weighing away in the full list. It then edits the remaining weighing in stones on a
 * date three days back and checks the stored date and the kilogram value. The second test sets the
 * due-date preference to "Reset" and expects a due-date dialog instead of the weight screen. pick
 * sets a field through its two-wheel number dialog. Both tests run on a 2000dp-tall screen
 * configuration.
 */
package com.hp.pregnancy.lite.me.myweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;
import com.hp.pregnancy.model.MyWeight;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Me → My weight → start and current weight in kg, the graph, all weighings, delete one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WeightJobTest {

    @Test
    public void addWeightsSeeAllAndDelete() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View me = JobStart.tab(home, 3).getView();
        MyWeightScreen weights = (MyWeightScreen) JobStart.tap(home, me.findViewById(R.id.me_weight));
        Fragment add = JobStart.tap(home, weights.getView().findViewById(R.id.add_myWeight));
        assertEquals(AddMyWeightScreenFragment.class, add.getClass());

        // Kilograms are chosen first, so the two wheels below set whole kilograms and tenths.
        JobStart.click(add.getView().findViewById(R.id.btn_add_weight_kg));
        // t1 is the start weight: 60 and 5 tenths, shown as "60.5". t2 is the current weight: 64
        // and 0, which is later shown as "64.0".
        pick(add.getView().findViewById(R.id.txt_add_weight_t1), 60, 5);
        pick(add.getView().findViewById(R.id.txt_add_weight_t2), 64, 0);
        assertEquals("60.5", ((TextView) add.getView().findViewById(R.id.txt_add_weight_t1)).getText().toString());
        JobStart.click(add.getView().findViewById(R.id.btn_save_myweight_add));

        // After saving, the container holds a MyWeightScreen fragment that is looked up again
        // rather than reusing the reference taken before the add screen opened.
        weights = (MyWeightScreen) home.getSupportFragmentManager().findFragmentById(R.id.container);
        View shown = weights.getView();
        assertEquals("60.5", ((TextView) shown.findViewById(R.id.my_weight_start_weight)).getText().toString());
        assertEquals("64.0", ((TextView) shown.findViewById(R.id.my_weight_current_weight)).getText().toString());
        // The date range from 2000-01-01 to 2100-01-01 covers any day the test runs on, so both
        // saved weights are counted, one row each.
        assertEquals(2, PregnancyAppDataManager.getSingleInstance(home).getCountOfMyWeight("2000-01-01", "2100-01-01"));
        assertEquals("KG", PregnancyAppDataManager.getSingleInstance(home).getWeightUnits());
        // The graph counts as drawn once its view group has at least one child.
        assertTrue(((ViewGroup) shown.findViewById(R.id.my_weight_monthly_line_graph)).getChildCount() > 0);

        // all weighings: two rows; swiping the first away deletes it once the snackbar is gone
        JobStart.click(shown.findViewById(R.id.my_weight_see_all_weights_layout));
        SeeAllWeighings all = (SeeAllWeighings) home.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView rows = (RecyclerView) all.getView().findViewById(R.id.weightListDaily);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The callback is called directly instead of simulating a drag. The main looper is then
        // advanced five simulated seconds so that the delayed deletion runs before both the
        // adapter and the database are checked.
        all.callback.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, PregnancyAppDataManager.getSingleInstance(home).getCountOfMyWeight("2000-01-01", "2100-01-01"));

        // Back: the weight screen shows the weighing that is left
        JobStart.click(all.getView().findViewById(R.id.back_btn_action));
        weights = (MyWeightScreen) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The current weight falls back to 60.5, which shows that row 0 of the list was the 64.0
        // weighing.
        assertEquals("60.5", ((TextView) weights.getView().findViewById(R.id.my_weight_current_weight)).getText().toString());

        // again all weighings: in stones, the weighing left opens; given 11 st 0 on a picked day, it is stored on that day
        JobStart.click(weights.getView().findViewById(R.id.my_weight_see_all_weights_layout));
        all = (SeeAllWeighings) home.getSupportFragmentManager().findFragmentById(R.id.container);
        rows = (RecyclerView) all.getView().findViewById(R.id.weightListDaily);
        // Switching to stones happens before the row opens, so the edit screen shows the weight in
        // stones.
        JobStart.click(all.getView().findViewById(R.id.wt_create_radioSt));
        JobStart.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.weight_list_item_parent_layout));
        Fragment edit = home.getSupportFragmentManager().findFragmentById(R.id.container);
        TextView current = (TextView) edit.getView().findViewById(R.id.txt_add_weight_t2);
        // 60.5 kg times 2.20462 is about 133.4 lb, which is 9 st (126 lb) and 7.4 lb, shown as "9
        // st 7".
        assertEquals("9 st 7", current.getText().toString().trim());
        pick(current, 11, 0);
        JobStart.click(edit.getView().findViewById(R.id.txt_myweight_add_date));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -3);
        JobSteps.pickDate(home, "datepicker", day);
        JobStart.click(edit.getView().findViewById(R.id.btn_save_myweight_add));
        List<MyWeight> stored = PregnancyAppDataManager.getSingleInstance(home).getAllWeights("2000-01-01", "2100-01-01");
        assertEquals(1, stored.size());
        // The stored date is compared as a yyyy-MM-dd string of the picked day in the default time
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), stored.get(0).getDateMonthText());
        assertEquals(154 / 2.20462, stored.get(0).getWeightKgText(), 0.05);
    }

    @Test
    public void weightWaitsForADueDateAfterAReset() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        // commit writes synchronously, so the preference is already in place when the tab is
        // tapped.
        JobSteps.prefs().edit().putString("isDueDate", "Reset").commit();
        View me = JobStart.tab(home, 3).getView();
        Fragment shown = JobStart.tap(home, me.findViewById(R.id.me_weight));
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.dlg_weight_due_date)));
        // Whatever fragment the tap returns, it must not be the weight screen.
        assertTrue(!(shown instanceof MyWeightScreen));
    }

    /** Opens the weight picker of a field, turns its wheels and presses OK. */
    private static void pick(View field, int whole, int tenths) {
        // The click opens the picker dialog; np1 takes the whole part and np2 the tenths, and the
        // OK text confirms.
        JobStart.click(field);
        Dialog dialog = JobSteps.dialog();
        ((NumberPicker) dialog.findViewById(R.id.np1)).setValue(whole);
        ((NumberPicker) dialog.findViewById(R.id.np2)).setValue(tenths);
        JobSteps.press(field.getContext().getString(R.string.gen_ok));
    }
}
