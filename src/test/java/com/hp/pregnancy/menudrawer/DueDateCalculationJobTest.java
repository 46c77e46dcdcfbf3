/*
 * Checks how the due date is worked out from a last-period date or a conception date, first on the
 * first-run path (landing skip, first-time due date screen, calculator) and later through the side
 * menu's pregnancy settings. Each test builds dates relative to today with daysFromToday and
 * compares screen text through shown, so the results do not depend on the day the tests run. The
 * stored due date is read back from preferences with storedDueDate. The tearDown call to
 * JobSteps.reset after every test keeps one test's preferences and screens from reaching the next.
 */
package com.hp.pregnancy.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.hp.pregnancy.lite.CalculateFirstTimeDueDateScreen;
import com.hp.pregnancy.lite.FirstTimeDueDateScreenActivity;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * The due date worked out from the last period or from the conception date, on the first run
 * (skip, then "calculate") and later from the side menu (pregnancy settings, change due date).
 */
@RunWith(RobolectricTestRunner.class)
public class DueDateCalculationJobTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    /**
     * Keeps the current time of day; Calendar.add moves across month and year ends, so -100 on a
     * day in March lands in the previous year's November or December as it should.
     */
    static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /**
     * Compares dates as the app formats them, so differences in hour or millisecond between two
     * calendars for the same day never fail an assertion.
     */
    static String shown(Calendar day) {
        return PregnancyAppUtils.getFormattedDueDate(day);
    }

    static Calendar storedDueDate() {
        Calendar due = Calendar.getInstance();
        // DueDate is kept as a string of epoch milliseconds; with the "0" default, a missing value
        // parses to the epoch instead of throwing, and the following date comparison fails
        // instead.
        due.setTimeInMillis(Long.parseLong(JobSteps.prefs().getString("DueDate", "0")));
        return due;
    }

    @Test
    public void firstRunDueDateFromLastPeriodAndFromConception() throws Exception {
        // On a fresh install the launcher lands on the landing screen; the skip link leads to the
        // first-time due date screen, whose controller is kept so it can be resumed after the
        // calculator closes.
        ActivityController<? extends Activity> screen = JobSteps.launch();
        assertEquals(LandingScreenActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.tv_landing_skip_data).performClick();
        screen = JobSteps.follow(screen);
        assertEquals(FirstTimeDueDateScreenActivity.class, screen.get().getClass());
        ActivityController<? extends Activity> firstTime = screen;

        screen.get().findViewById(R.id.dueDateDetails).performClick();
        screen = JobSteps.follow(screen);
        assertEquals(CalculateFirstTimeDueDateScreen.class, screen.get().getClass());
        Calendar lmp = daysFromToday(-100);
        screen.get().findViewById(R.id.id_calculate_due_date_btn1).performClick();
        JobSteps.pickDate(screen.get(), "datepicker", lmp);
        Calendar due = (Calendar) lmp.clone();
        // Last period plus 280 days (40 weeks): with the period 100 days ago, the expected due
        // date is 180 days from today.
        due.add(Calendar.DATE, 280);
        assertEquals(shown(due), ((TextView) screen.get().findViewById(R.id.id_calculate_due_date_text7)).getText().toString());
        Calendar conception = (Calendar) lmp.clone();
        // Conception is taken as 14 days after the last period, so the second button shows 86 days
        // ago.
        conception.add(Calendar.DATE, 14);
        assertEquals(shown(conception), ((TextView) screen.get().findViewById(R.id.id_calculate_due_date_btn2)).getText().toString());

        // The conception date instead: 266 days before the due date.
        JobSteps.later();
        conception = daysFromToday(-60);
        screen.get().findViewById(R.id.id_calculate_due_date_btn2).performClick();
        JobSteps.pickDate(screen.get(), "datepicker", conception);
        due = (Calendar) conception.clone();
        // 266 is 280 minus the 14 days from period to conception: a conception 60 days ago gives a
        // due date 206 days from today.
        due.add(Calendar.DATE, 266);
        assertEquals(shown(due), ((TextView) screen.get().findViewById(R.id.id_calculate_due_date_text7)).getText().toString());
        screen.get().findViewById(R.id.id_calculate_due_date_save_btn).performClick();
        // Saving finishes the calculator and has already written the due date, before the
        // first-time screen is resumed.
        assertTrue(screen.get().isFinishing());
        assertEquals(shown(due), shown(storedDueDate()));

        // Destroying the calculator and resuming the first-time screen mirrors the return to it,
        // so its dDate field must show the saved date.
        screen.pause().stop().destroy();
        firstTime.resume();
        assertEquals(shown(due), ((TextView) firstTime.get().findViewById(R.id.dDate)).getText().toString());
        firstTime.get().findViewById(R.id.bottomDoneBtn).performClick();
        screen = JobSteps.follow(firstTime);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        // The Done button is what marks the due date as set ("Yes") and moves on to the phone
        // landing screen.
        assertEquals("Yes", JobSteps.prefs().getString("isDueDate", ""));
        assertEquals(shown(due), shown(storedDueDate()));
    }

    @Test
    public void changeDueDateFromTheMenuByLastPeriod() throws Exception {
        // Sets up a finished first run whose due date is 100 days from today, which the calculator
        // then shows before any change.
        JobSteps.firstRunDone(100);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        assertEquals(PregnancySettingsScreenFragment.class, settings.getClass());
        settings.getView().findViewById(R.id.toChangeDueDate).performClick();
        JobSteps.idle();
        Fragment calculate = home.getSupportFragmentManager().findFragmentById(R.id.content_frame_drawer);
        assertEquals(CalculateDueDateScreenFragment.class, calculate.getClass());
        assertEquals(shown(daysFromToday(100)),
                ((TextView) calculate.getView().findViewById(R.id.due_date)).getText().toString());

        JobSteps.later();
        Calendar lmp = daysFromToday(-50);
        calculate.getView().findViewById(R.id.last_period_layout).performClick();
        // The menu calculator shows its picker under its own DATEPICKER_TAG, not the "datepicker"
        // tag used on the first-run screens.
        JobSteps.pickDate(home, CalculateDueDateScreenFragment.DATEPICKER_TAG, lmp);
        Calendar due = (Calendar) lmp.clone();
        due.add(Calendar.DATE, 280);
        assertEquals(shown(due), ((TextView) calculate.getView().findViewById(R.id.due_date)).getText().toString());

        JobSteps.later();
        calculate.getView().findViewById(R.id.save_btn).performClick();
        JobSteps.idle();
        assertEquals(shown(due), shown(storedDueDate()));
        assertEquals("Yes", JobSteps.prefs().getString("isDueDate", ""));
        // After saving, the calculator leaves the drawer's content frame and the settings fragment
        // is back on top.
        assertEquals(PregnancySettingsScreenFragment.class,
                home.getSupportFragmentManager().findFragmentById(R.id.content_frame_drawer).getClass());
    }

    @Test
    public void cancelKeepsTheDueDate() throws Exception {
        // The value firstRunDone stored is kept so the test can prove cancel leaves it untouched
        // even after a new conception date was picked.
        long stored = JobSteps.firstRunDone(100);
        LandingScreenPhoneActivity home = JobSteps.home();
        JobSteps.menuRow(home, R.id.tblRowDueDate).getView().findViewById(R.id.toChangeDueDate).performClick();
        JobSteps.idle();
        Fragment calculate = home.getSupportFragmentManager().findFragmentById(R.id.content_frame_drawer);
        JobSteps.later();
        calculate.getView().findViewById(R.id.conception_layout).performClick();
        JobSteps.pickDate(home, CalculateDueDateScreenFragment.DATEPICKER_TAG, daysFromToday(-30));
        JobSteps.later();
        calculate.getView().findViewById(R.id.btn_cancel).performClick();
        JobSteps.idle();
        // Compared as the exact string stored, so even a same-day rewrite with other milliseconds
        // would fail.
        assertEquals("" + stored, JobSteps.prefs().getString("DueDate", ""));
    }
}
