/*
 * Checks the due-date arithmetic of PregnancyAppUtils under a fixed US locale. A last-period date
 * in text such as "Mar 01, 2024" goes to a due date 280 days later and back again. The conception
 * date lies 14 days after the period, and the picker bounds are day counts from today. setUp gives
 * PregnancyAppUtils the application context and the prefs singleton and runs
 * PregnancyAppSharedPrefs.init before any call; tearDown puts the saved default locale back.
 * daysBetween passes both ends through PregnancyAppUtils.startOfDay before counting.
 */
package com.hp.pregnancy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Locale;

/**
 * Due date from the last period (+280 days) and from conception (+266 days), the way back, the
 * picker bounds and the two time units of the stored "DueDate".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DueDateMathTest {

    private Locale savedLocale;

    @Before
    public void setUp() {
        savedLocale = Locale.getDefault();
        // The asserted texts use English month abbreviations; a German default, for example, would
        // format March differently.
        Locale.setDefault(Locale.US);
        Application app = RuntimeEnvironment.getApplication();
        PregnancyAppUtils.setmAppContext(app);
        PregnancyAppUtils.setmAppPrefs(PregnancyAppSharedPrefs.getSingleInstance(app));
        PregnancyAppSharedPrefs.init();
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedLocale);
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // clear() resets every field, including hour and milliseconds, so the Calendar is midnight
        // of that day in the default time zone. Calendar.getInstance alone would keep the current
        // time of day. The month argument is 0-based, as with Calendar.MARCH.
        cal.clear();
        cal.set(year, month, dayOfMonth);
        return cal;
    }

    private static int daysBetween(Calendar from, Calendar to) {
        return PregnancyAppUtils.daysBetween(PregnancyAppUtils.startOfDay(from.getTimeInMillis()),
                PregnancyAppUtils.startOfDay(to.getTimeInMillis()));
    }

    @Test
    public void periodAndConceptionGiveTheDueDateAndBack() {
        String lmp = PregnancyAppUtils.ConstructDate(1, Calendar.MARCH, 2024, null);
        assertEquals("Mar 01, 2024", lmp);

        Calendar due = PregnancyAppUtils.LMPToDueDate(lmp);
        // Mar 01 plus 280 days: Nov 30 is day 274, so day 280 is Dec 06, 2024.
        assertEquals("Dec 06, 2024", PregnancyAppUtils.getFormattedDueDate(due));

        String dueText = PregnancyAppUtils.getFormattedDueDate(due);
        // Going back from the formatted due-date text has to give exactly the original period
        // text.
        assertEquals(lmp, PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.DueDateToLMP(dueText)));
        Calendar doc = PregnancyAppUtils.DueDateToDOC(dueText);
        // Conception lies 266 days before the due date, which is 280 − 266 = 14 days after the
        // period: Mar 01 + 14 = Mar 15.
        assertEquals("Mar 15, 2024", PregnancyAppUtils.getFormattedDueDate(doc));
        assertEquals(dueText, PregnancyAppUtils.getFormattedDueDate(
                PregnancyAppUtils.DOCToDueDate(PregnancyAppUtils.getFormattedDueDate(doc))));
        // Across the October daylight-saving change the count stays in whole days.
        assertEquals(280, daysBetween(day(2024, Calendar.MARCH, 1), due));
    }

    @Test
    public void pickerBoundsMatchTheDueDateWindow() {
        Calendar today = Calendar.getInstance();
        // The due-date picker runs from today − 28 to today + 280, so a due date up to four weeks
        // in the past can still be chosen.
        assertEquals(280, daysBetween(today, PregnancyAppUtils.maxDate()));
        assertEquals(-28, daysBetween(today, PregnancyAppUtils.minDate()));
        // The latest period or conception is today, the earliest gives the earliest due date.
        assertEquals(0, daysBetween(today, PregnancyAppUtils.LMPMaxDate()));
        assertEquals(0, daysBetween(today, PregnancyAppUtils.DOCMaxDate()));
        // LMPMinDate is minDate − 280 = −308 days and DOCMinDate is minDate − 266 = −294 days;
        // these are the period and conception dates that give the earliest due date.
        assertEquals(-28 - 280, daysBetween(today, PregnancyAppUtils.LMPMinDate()));
        assertEquals(-28 - 266, daysBetween(today, PregnancyAppUtils.DOCMinDate()));
        assertEquals(280, daysBetween(today, PregnancyAppUtils.defaultDueDate()));
        // Weight can be entered from the last period up to the due date.
        String due = String.valueOf(day(2024, Calendar.DECEMBER, 6).getTimeInMillis());
        // minDateForWeight lies 280 days before maxDateForWeight; if the max is the due date Dec
        // 06, 2024, the min is the period, Mar 01, 2024.
        assertEquals(-280, daysBetween(PregnancyAppUtils.maxDateForWeight(due), PregnancyAppUtils.minDateForWeight(due)));
    }

    @Test
    public void storedDueDateIsReadInMillisOrSeconds() {
        long millis = day(2024, Calendar.DECEMBER, 6).getTimeInMillis();
        assertEquals(millis, PregnancyAppUtils.myDueDate(String.valueOf(millis)).getTimeInMillis());
        // The day starts on a whole second, so dividing by 1000 loses nothing, and both stored
        // forms must give exactly the same millis back.
        assertEquals(millis, PregnancyAppUtils.myDueDate(String.valueOf(millis / 1000)).getTimeInMillis());
        // Nothing stored gives the default due date.
        assertEquals(PregnancyAppUtils.defaultDueDate().getTimeInMillis(),
                PregnancyAppUtils.myDueDate("").getTimeInMillis());

        PregnancyAppSharedPrefs.getSingleInstance(RuntimeEnvironment.getApplication()).getAppPrefs().edit()
                .putString("DueDate", String.valueOf(millis)).commit();
        // The test expects Dec 06, 2024 to lie before minDate, which is today − 28, and a due date
        // 10 days ahead not to.
        assertTrue(PregnancyAppUtils.isDueDateBeforeMinDate());
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DATE, 10);
        PregnancyAppSharedPrefs.getSingleInstance(RuntimeEnvironment.getApplication()).getAppPrefs().edit()
                .putString("DueDate", String.valueOf(soon.getTimeInMillis())).commit();
        assertFalse(PregnancyAppUtils.isDueDateBeforeMinDate());
    }
}
