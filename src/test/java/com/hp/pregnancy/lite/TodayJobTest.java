/*
 * Drives the Today tab of an app whose due date is 137 days ahead. It checks the countdown,
 * progress bar, trimester message, daily title, upgrade card and to-do line, then follows the
 * fifth and sixth rows into the daily and weekly screens. BabyJobs.home resets, prepares and
 * launches the app, and tab 0 hands back the Today fragment. The row helper taps a row and returns
 * the fragment then placed in R.id.frameLayout, and text reads a TextView under a root. The to-dos
 * are saved through JobSteps' data and read back only after comeBack has taken the tabs screen
 * through pause and resume.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.baby.daily.DailyInfoContainerScreen;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoContainerScreen;
import com.hp.pregnancy.model.Daily;
import com.hp.pregnancy.model.ToDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Today with a due date 137 days ahead: 143 days and 20 weeks gone, the second trimester, today's
 * daily text; its daily row opens day 143 and its weekly row opens week 20.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayJobTest {

    @Test
    public void todayShowsTheCountdownAndItsRowsOpenDailyAndWeekly() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        View today = BabyJobs.tab(home, 0).getView();
        // 143 days gone and the 137 days left add to 280, and 143 days make 20 whole weeks (143 /
        // 7 = 20, remainder 3), which is why the two texts differ.
        assertEquals("143", text(today, R.id.days_text));
        assertEquals("20", text(today, R.id.weeks_text));
        assertEquals(143, ((ProgressBar) today.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(home.getString(R.string.trimester2), text(today, R.id.message));
        Daily day = PregnancyAppDataManager.getSingleInstance(home).getDailyDetailsForDay(143);
        assertEquals(day.getText1().trim() + ". " + day.getText2(), text(today, R.id.daily_development_day_title));
        // The upgrade card shows because nothing was marked purchased after home() reset the app.
        assertEquals(View.VISIBLE, today.findViewById(R.id.go_premium_cardview).getVisibility());
        JobSteps.data().saveNewToDo(new ToDo("Pack snacks", 0, 0, 0, 999));
        JobSteps.data().saveNewToDo(new ToDo("Order crib", 0, 0, 0, 999));
        BabyJobs.comeBack();
        // The two saved to-dos appear joined by a comma and a space, in the order they were saved.
        assertEquals("Pack snacks, Order crib", text(today, R.id.todo_day_desc));

        DailyInfoContainerScreen daily = (DailyInfoContainerScreen) row(home, today, R.id.todayscreen_fifthrowlayout);
        assertEquals(home.getString(R.string.lbl_day) + " 143", text(daily.getView(), R.id.daily_week_title));
        // The daily screen is popped so the Today view is in front again before the next row is
        // tapped.
        home.getSupportFragmentManager().popBackStackImmediate();

        WeeklyInfoContainerScreen weekly = (WeeklyInfoContainerScreen) row(home, today, R.id.todayscreen_sixthrowlayout);
        // The pager counts from zero, so item 19 is week 20, and tapping the weekly row also
        // selects tab index 2.
        assertEquals(19, WeeklyInfoContainerScreen.mPager.getCurrentItem());
        assertTrue(LandingScreenPhoneActivity.tabHost.getTabWidget().getChildTabViewAt(2).isSelected());
    }

    /**
     * Posted work runs once before the tap so the row is ready, and once after so the screen the
     * tap opens is in place; the result is whatever fragment then sits in R.id.frameLayout.
     */
    private static Fragment row(LandingScreenPhoneActivity home, View today, int rowId) {
        JobSteps.later();
        today.findViewById(rowId).performClick();
        JobSteps.later();
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
