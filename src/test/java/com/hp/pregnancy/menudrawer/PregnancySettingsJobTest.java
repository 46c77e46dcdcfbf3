/*
 * Robolectric tests that drive the pregnancy settings screen as a user would and check both the
 * visible fields and the stored preferences after each step. Each test calls
 * JobSteps.firstRunDone, takes the home activity from JobSteps.home, and opens the settings
 * fragment by clicking the due-date row of the menu. It then clicks views, picks dates, and
 * presses dialog buttons by their label text. Expected date text always comes from
 * PregnancyAppUtils.getFormattedDueDate on the same Calendar that was picked, so the checks do not
 * depend on the date format. The method marked @After undoes any per-test setup, so the tests can
 * run in any order.
 */
package com.hp.pregnancy.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.widget.Spinner;
import android.widget.TextView;

import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

/**
 * From the side menu: the pregnancy settings show the due date, take a new one from the
 * picker, switch to "baby born" and back, keep the baby's gender, and reset the app; a due date
 * picked after the birth is the one kept, and a reset that fails keeps the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PregnancySettingsJobTest {

    /**
     * JUnit runs this after every test, even a failed one, so a test that turns on real spinner
     * selection cannot leak that property into the next test.
     */
    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        JobSteps.reset();
    }

    /**
     * Reads the current text of a TextView inside the fragment's view; it throws a
     * NullPointerException if the fragment has no view yet or the id is not in its layout.
     */
    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void newDueDateThenBabyBornAndBack() throws Exception {
        // The value returned here is what the due-date field must show on first opening, and what
        // the last test expects stored under "DueDate".
        long due = JobSteps.firstRunDone(60);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        assertEquals(PregnancySettingsScreenFragment.class, settings.getClass());
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(due);
        assertEquals(PregnancyAppUtils.getFormattedDueDate(shown), text(settings, R.id.edDueDate));

        Calendar newDue = Calendar.getInstance();
        // Ninety days ahead of today, so the picked date differs from the starting due date and a
        // change can be seen.
        newDue.add(Calendar.DATE, 90);
        settings.getView().findViewById(R.id.edDueDate).performClick();
        JobSteps.pickDate(home, "datepicker", newDue);
        String newDueText = PregnancyAppUtils.getFormattedDueDate(newDue);
        assertEquals(newDueText, text(settings, R.id.edDueDate));
        // Round trip through the stored string: parsing "DueDate" back with myDueDate and
        // reformatting it must give the same day that was picked.
        assertEquals(newDueText, PregnancyAppUtils.getFormattedDueDate(
                PregnancyAppUtils.myDueDate(JobSteps.prefs().getString("DueDate", ""))));

        // not born yet: the due date stays (the flag as a restart reads it back, not the literal)
        JobSteps.prefs().edit().remove("isDueDate").commit();
        // A freshly built String equals "Yes" but is not the same object as the literal, so only
        // an equals comparison will match it.
        JobSteps.prefs().edit().putString("isDueDate", new String("Yes")).commit();
        ((SwitchCompat) settings.getView().findViewById(R.id.babyBorn)).setChecked(true);
        // Choosing the birth-date option while the flag says "Yes" must leave the picked due date
        // in the field.
        JobSteps.press(home.getString(R.string.menu_birthDate));
        assertEquals(newDueText, text(settings, R.id.edDueDate));

        ((SwitchCompat) settings.getView().findViewById(R.id.babyBorn)).setChecked(true);
        // Choosing the baby-born option sets the flag to "No", copies the due date into "Birth
        // date" and the birth-date field, and empties the due-date field.
        JobSteps.press(home.getString(R.string.menu_babyborn));
        assertEquals("No", JobSteps.prefs().getString("isDueDate", ""));
        assertEquals(newDueText, JobSteps.prefs().getString("Birth date", ""));
        assertEquals(newDueText, text(settings, R.id.edBirthDate));
        assertEquals("", text(settings, R.id.edDueDate));

        ((SwitchCompat) settings.getView().findViewById(R.id.babyBorn)).setChecked(false);
        // No dialog follows unchecking, so pending work is run here before checking that the flag
        // is back to "Yes" and the due date is restored.
        JobSteps.idle();
        assertEquals("Yes", JobSteps.prefs().getString("isDueDate", ""));
        assertEquals(newDueText, text(settings, R.id.edDueDate));
        assertEquals(newDueText, PregnancyAppUtils.getFormattedDueDate(
                PregnancyAppUtils.myDueDate(JobSteps.prefs().getString("DueDate", ""))));
    }

    @Test
    public void dueDatePickedAfterTheBirthIsKept() throws Exception {
        JobSteps.firstRunDone(60);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        ((SwitchCompat) settings.getView().findViewById(R.id.babyBorn)).setChecked(true);
        JobSteps.press(home.getString(R.string.menu_babyborn));
        assertEquals("No", JobSteps.prefs().getString("isDueDate", ""));

        Calendar newDue = Calendar.getInstance();
        newDue.add(Calendar.DATE, 90);
        settings.getView().findViewById(R.id.edDueDate).performClick();
        JobSteps.pickDate(home, "datepicker", newDue);
        String newDueText = PregnancyAppUtils.getFormattedDueDate(newDue);
        // Picking a due date while marked as born turns the flag back to "Yes" without touching
        // the switch.
        assertEquals("Yes", JobSteps.prefs().getString("isDueDate", ""));
        assertEquals(newDueText, text(settings, R.id.edDueDate));
        assertEquals(newDueText, PregnancyAppUtils.getFormattedDueDate(
                PregnancyAppUtils.myDueDate(JobSteps.prefs().getString("DueDate", ""))));
    }

    @Test
    public void genderAndWeekChoicesAreKept() throws Exception {
        // spinners report their selection when laid out, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        JobSteps.firstRunDone(60);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        Spinner gender = (Spinner) settings.getView().findViewById(R.id.babyGenderValue);

        String[] genders = home.getResources().getStringArray(R.array.baby_gender);
        // The twin entry is found by its text rather than by a fixed position, so reordering
        // R.array.baby_gender does not break the test.
        int twin = java.util.Arrays.asList(genders).indexOf(home.getString(R.string.twin));
        gender.setSelection(twin);
        ((Spinner) settings.getView().findViewById(R.id.showWeekValue)).setSelection(1);
        JobSteps.later();
        // Leaving through the back icon must remove the fragment and save both choices. Both are
        // stored as the fixed values "Twin" and "Current".
        home.mBackIcon.performClick();
        JobSteps.idle();
        assertFalse(settings.isAdded());
        assertEquals("Twin", JobSteps.prefs().getString("Gender of baby", ""));
        assertEquals("Current", JobSteps.prefs().getString("Show week", ""));

        // reopened, the screen shows "Twin" and "Current", and leaving it keeps them
        settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        JobSteps.later();
        assertEquals(genders[twin], ((Spinner) settings.getView().findViewById(R.id.babyGenderValue)).getSelectedItem());
        assertEquals("Current", ((Spinner) settings.getView().findViewById(R.id.showWeekValue)).getSelectedItem());
        // Popping the back stack is a second way out, and it must not overwrite the saved choices.
        home.getSupportFragmentManager().popBackStack();
        JobSteps.idle();
        assertEquals("Twin", JobSteps.prefs().getString("Gender of baby", ""));
        assertEquals("Current", JobSteps.prefs().getString("Show week", ""));
    }

    @Test
    public void resetClearsTheDataButKeepsTheTrial() throws Exception {
        JobSteps.firstRunDone(60);
        // A marker trial start time that must survive the reset unchanged.
        JobSteps.prefs().edit().putLong("trail_period_start_date", 1234L).commit();
        LandingScreenPhoneActivity home = JobSteps.home();
        // One weight entry inside the queried window, so the count drops from 1 to 0 if the reset
        // clears that data.
        JobSteps.data().addWeight(61.5, "2020-01-02");
        assertEquals(1, JobSteps.data().getCountOfMyWeight("2020-01-01", "2020-01-03"));

        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        settings.getView().findViewById(R.id.manageSubscription).performClick();
        JobSteps.idle();
        JobSteps.press(home.getString(R.string.yes_button));
        JobSteps.press(home.getString(R.string.ok_button));
        // the tabs screen closes a little later, without holding up the tap
        assertFalse(home.isFinishing());
        // Polls until the home activity is finishing, since the assertion just above requires that
        // it is not finishing yet right after the tap.
        JobSteps.await("the tabs screen closed", home::isFinishing);

        assertEquals(0, JobSteps.data().getCountOfMyWeight("2020-01-01", "2020-01-03"));
        assertEquals(1234L, JobSteps.prefs().getLong("trail_period_start_date", 0));
        assertFalse(JobSteps.prefs().contains("DueDate"));
        assertFalse(JobSteps.prefs().getBoolean("isSignedUp", false));
        // The reset empties the data but the database file is still present afterwards.
        assertTrue(new File(com.hp.pregnancy.base.PregnancyAppDelegate.getFileDirectory() + "/db/hppregnancy_v3.0.db").exists());
        // The reset leads to a fresh start of LandingScreenActivity.
        assertEquals(LandingScreenActivity.class.getName(),
                JobSteps.started(home).getComponent().getClassName());
    }

    @Test
    public void resetThatFailsKeepsTheSettings() throws Exception {
        long due = JobSteps.firstRunDone(60);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        // the database file is gone, so the reset cannot delete it
        assertTrue(new File(com.hp.pregnancy.base.PregnancyAppDelegate.getFileDirectory() + "/db/hppregnancy_v3.0.db").delete());
        settings.getView().findViewById(R.id.manageSubscription).performClick();
        JobSteps.idle();
        JobSteps.press(home.getString(R.string.yes_button));
        // With the database file removed, the reset goes down its failure path, and the "try
        // again" button is the one pressed there.
        JobSteps.press(home.getString(R.string.try_again_button));

        // The due date is still stored as the decimal string of the value returned at the start,
        // and the signed-up flag stays true. No new activity is started and the home screen stays
        // open.
        assertEquals("" + due, JobSteps.prefs().getString("DueDate", ""));
        assertTrue(JobSteps.prefs().getBoolean("isSignedUp", false));
        assertNull(JobSteps.started(home));
        assertFalse(home.isFinishing());
    }
}
