/*
 * Checks how PregnancyAppUtils turns a stored due date into day, week, month and trimester counts.
 * dueDateOnDay builds the due date for a pregnancy that is on a given day by moving 280 − day days
 * from now; day 100, for example, gives a due date 180 days ahead. setUp gives PregnancyAppUtils
 * the context and the prefs singleton and runs PregnancyAppSharedPrefs.init before any count is
 * read.
 */
package com.hp.pregnancy.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.hp.pregnancy.lite.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * Day, week, month and trimester of the pregnancy from the due date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PregnancyProgressTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PregnancyAppUtils.setmAppContext(app);
        PregnancyAppUtils.setmAppPrefs(PregnancyAppSharedPrefs.getSingleInstance(app));
        PregnancyAppSharedPrefs.init();
    }

    /** Stored due date (millis) for a pregnancy that is on the given day today. */
    private static String dueDateOnDay(int pastDays) {
        Calendar cal = Calendar.getInstance();
        // Negative and large days work as well: day −5 puts the due date 285 days ahead, and day
        // 290 puts it 10 days in the past.
        cal.add(Calendar.DATE, 280 - pastDays);
        return String.valueOf(cal.getTimeInMillis());
    }

    @Test
    public void dayAndWeekCountFromTheLastPeriod() {
        String due = dueDateOnDay(100);
        assertEquals(100, PregnancyAppUtils.pastWeeksDays(due));
        // 100 = 14 × 7 + 2, so 14 whole weeks have passed.
        assertEquals(14, PregnancyAppUtils.pastWeeks(due));
        assertEquals(180, PregnancyAppUtils.remainDays(due));
        // 180 = 25 × 7 + 5, so 25 whole weeks remain.
        assertEquals(25, PregnancyAppUtils.remainWeeks(due));
        assertEquals(4, PregnancyAppUtils.pastMonths(due));
        // A due date stored in seconds gives the same day.
        assertEquals(100, PregnancyAppUtils.pastWeeksDays(String.valueOf(Long.parseLong(due) / 1000)));

        // Before the last period and after the due date the counts stop at their bounds.
        assertEquals(0, PregnancyAppUtils.pastWeeksDays(dueDateOnDay(-5)));
        assertEquals(0, PregnancyAppUtils.remainDays(dueDateOnDay(290)));
        // After the due date the past count keeps growing, to 290 here, while the remaining count
        // stays at 0.
        assertEquals(290, PregnancyAppUtils.pastWeeksDays(dueDateOnDay(290)));

        // The week on a given date, and the first day of the current week.
        DateTime tenDaysAgo = new DateTime().minusDays(10);
        // Ten days ago the pregnancy was on day 90 = 12 × 7 + 6, so the week count on that date is
        // 12.
        assertEquals(12, PregnancyAppUtils.pastWeeksFromSelectedDate(due, tenDaysAgo));
        Calendar start = PregnancyAppUtils.getWeekStartDate(14, due);
        Calendar expected = Calendar.getInstance();
        // Day 100 is day 2 of week 14, since 98 = 14 × 7 days are done, so the week began 2 days
        // ago; only the day of the year is compared.
        expected.add(Calendar.DATE, -2);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void trimesterChangesAfterWeeks13And27() {
        // Days 0 to 90 are trimester 1, days 91 to 188 are trimester 2, and trimester 3 starts at
        // day 189; each pair of asserts tests both sides of one boundary.
        assertEquals(1, PregnancyAppUtils.trimesterNumber(dueDateOnDay(0)));
        assertEquals(1, PregnancyAppUtils.trimesterNumber(dueDateOnDay(12 * 7 + 6)));
        assertEquals(2, PregnancyAppUtils.trimesterNumber(dueDateOnDay(13 * 7)));
        assertEquals(2, PregnancyAppUtils.trimesterNumber(dueDateOnDay(26 * 7 + 6)));
        assertEquals(3, PregnancyAppUtils.trimesterNumber(dueDateOnDay(27 * 7)));
        // An empty due date gives 0 instead of a trimester.
        assertEquals(0, PregnancyAppUtils.trimesterNumber(""));
        Application app = RuntimeEnvironment.getApplication();
        // Day 100 falls in trimester 2 and day 250 in trimester 3, in line with the number checks
        // above.
        assertEquals(app.getString(R.string.trimester2), PregnancyAppUtils.trimester(dueDateOnDay(100)));
        assertEquals(app.getString(R.string.trimester3), PregnancyAppUtils.trimester(dueDateOnDay(250)));
        // Month 1..9 and the size-guide row 0..41.
        assertEquals(1, PregnancyAppUtils.monthPastOnDay(0));
        // Day 300, past the due date, still gives month 9.
        assertEquals(9, PregnancyAppUtils.monthPastOnDay(300));
        assertEquals(0, PregnancyAppUtils.jumpToItem(0));
        // jumpToItem(10) gives 9, one less than its input, and an input of 43 is held at the last
        // row, 41.
        assertEquals(9, PregnancyAppUtils.jumpToItem(10));
        assertEquals(41, PregnancyAppUtils.jumpToItem(43));
    }
}
