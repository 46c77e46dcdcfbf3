/*
 * Tests the contraction timer. Before the upgrade, the history button does not open the history.
 * After buying, the test times two contractions of over a second each with real sleeps, checks the
 * analysis text, undoes the last one and opens the history. The second test seeds a contraction
 * that started more than an hour ago through both the preferences and the data manager, and
 * expects the one-hour-end dialog as soon as the timer screen opens. showing checks the text of
 * the latest dialog.
 */
package com.hp.pregnancy.lite.more.contraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.me.JobStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More → Contractions: unpaid, the timer and the history stay locked; after the upgrade two
 * contractions are timed, the analysis reads them, undo removes the last, the history lists the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractionJobTest {

    @Test
    public void timeTwoAnalyseUndoAndHistory() throws Exception {
        // BabyJobs.home is given 137, and BabyJobs.buy later unlocks the paid screens.
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        View more = JobStart.tab(home, 4).getView();
        ContractionsScreen timer = (ContractionsScreen) JobStart.tap(home, more.findViewById(R.id.more_contractions_timerLayout));
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        View start = timer.getView().findViewById(R.id.contraction_screen_start_btn);

        JobStart.click(timer.getView().findViewById(R.id.contraction_screen_history_btn));
        // While unpaid, tapping history leaves some other fragment in the container.
        assertFalse(top(home) instanceof ContractionHistoryScreen);
        BabyJobs.buy(start);
        // Buying through the start button records no contraction.
        assertEquals(0, data.getContractionsCount());

        for (int i = 0; i < 2; i++) {
            JobStart.click(start);
            // A disclaimer may appear on the first start; after OK, start has to be tapped again
            // to begin timing.
            if (showing(home.getString(R.string.disclaimer_message))) {
                JobSteps.press(home.getString(R.string.ok));
                JobStart.click(start);
            }
            // isContractionStarted returns -1 when nothing is running, and anything else while a
            // contraction is timed.
            assertTrue(data.isContractionStarted() != -1);
            Thread.sleep(1100);
            JobStart.click(start);
            if (showing(home.getString(R.string.contraction_one_hour_end))) {
                JobSteps.press(home.getString(R.string.ok));
            }
            assertEquals(-1, data.isContractionStarted());
            Thread.sleep(1100);
        }
        assertEquals(2, data.getContractionsCount());

        Activity analysis = JobStart.open(home, timer.getView().findViewById(R.id.contraction_screen_analysis_btn));
        // With two such short contractions, the analysis shows the lb_array_07 string.
        assertEquals(home.getString(R.string.lb_array_07), ((TextView) analysis.findViewById(R.id.labor_info1)).getText().toString());
        analysis.finish();
        BabyJobs.comeBack();

        JobStart.click(timer.getView().findViewById(R.id.contraction_screen_undo_img_btn));
        // Undo asks first; "yes" removes only the last contraction, leaving one.
        JobSteps.press(home.getString(R.string.yes));
        assertEquals(1, data.getContractionsCount());

        JobStart.click(timer.getView().findViewById(R.id.contraction_screen_history_btn));
        ContractionHistoryScreen history = (ContractionHistoryScreen) top(home);
        RecyclerView rows = (RecyclerView) history.getView().findViewById(R.id.recycle_List_view);
        assertEquals(1, data.getAllContractionsHistory().size());
        // The stored history has exactly one entry, while the adapter is only required to have at
        // least one row.
        assertTrue(rows.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void aContractionRunningForOverAnHourEndsTheSession() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        // as a start tapped an hour ago leaves it
        long anHourAgo = System.currentTimeMillis() / 1000 - 3700;
        JobSteps.prefs().edit().putBoolean("isContractionStarted", true).putLong("lastContractionStartTime", anHourAgo).commit();
        // The data manager is given the same start time as a string, so the stored record and the
        // preferences agree.
        JobSteps.data().startCOntraction("" + anHourAgo);
        JobStart.tap(home, JobStart.tab(home, 4).getView().findViewById(R.id.more_contractions_timerLayout));
        assertTrue(showing(home.getString(R.string.contraction_one_hour_end)));
    }

    private static Object top(LandingScreenPhoneActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static boolean showing(String text) {
        // True only when the latest dialog exists, is still showing and contains the text.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && JobSteps.dialogTexts().contains(text);
    }
}
