/*
 * Checks what the next launch does with a session left running. Each test first does a full launch
 * and teardown. It then writes a running session straight into the data manager and the
 * preferences, opens the tabs screen through JobSteps.home, and reads the dialog texts and
 * preferences that follow. Contraction times are in seconds, kick times in milliseconds.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.hp.pregnancy.dao.KickDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A kick or contraction session left running when the app went away is met at the next
 * launch: stopped after an hour (contractions), expired after two hours (kicks), or offered to
 * resume.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRecoveryJobTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    /** The first launch, which copies the databases; the tabs screen is then left behind. */
    static void firstLaunch() throws Exception {
        JobSteps.firstRunDone(100);
        // The screen is taken through its whole lifecycle, so the home() call in each test is a
        // fresh launch.
        JobSteps.launch().pause().stop().destroy();
    }

    static void leaveKickSessionRunning(long startedMillis, int kicks) {
        // The session row and the preference flags are written together, so the launch finds both
        // halves of a running session.
        JobSteps.data().saveEditKickDetails(new KickDao(0, "" + startedMillis, -1, kicks));
        JobSteps.prefs().edit().putBoolean("is_kick_counter_started", true).putInt("kick_counter", kicks)
                .putLong("kickSessionStartTime", startedMillis).commit();
    }

    @Test
    public void contractionRunningForTwoHoursIsStoppedAtLaunch() throws Exception {
        firstLaunch();
        // Seconds since the epoch, 7200 s before now, which is two hours back.
        long started = System.currentTimeMillis() / 1000 - 7200;
        JobSteps.data().startCOntraction("" + started);
        JobSteps.prefs().edit().putBoolean("isContractionStarted", true)
                .putString("sessionContractionActualTime", "" + started)
                .putLong("lastContractionStartTime", started).commit();
        // The duration is -1 before the launch and at least 7200 after it, so the launch closed
        // the session with its full length.
        assertEquals(-1, JobSteps.data().getLastContractionDetails().getDuration());

        LandingScreenPhoneActivity home = JobSteps.home();
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.contractionSessionEnded)));
        assertTrue(JobSteps.data().getLastContractionDetails().getDuration() >= 7200);
        assertFalse(JobSteps.prefs().getBoolean("isContractionStarted", true));
        JobSteps.press(home.getString(R.string.ok));
    }

    @Test
    public void kickSessionRunningForThreeHoursExpiresAtLaunch() throws Exception {
        firstLaunch();
        // 3 × 3600 × 1000 = 10,800,000 ms, which is three hours back.
        leaveKickSessionRunning(System.currentTimeMillis() - 3 * 3600 * 1000L, 3);

        LandingScreenPhoneActivity home = JobSteps.home();
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.low_kick_counter_no_save_title)));
        JobSteps.press(home.getString(R.string.ok));
        // contains is checked, so the keys must be removed outright, not just set to false.
        assertFalse(JobSteps.prefs().contains("is_kick_counter_started"));
        assertFalse(JobSteps.prefs().contains("kickSessionStartTime"));
    }

    @Test
    public void kickSessionRunningForThreeHoursBesideAContractionExpiresAtLaunch() throws Exception {
        firstLaunch();
        leaveKickSessionRunning(System.currentTimeMillis() - 3 * 3600 * 1000L, 3);
        // 600 s before now; only ten minutes, so this contraction is left running.
        long started = System.currentTimeMillis() / 1000 - 600;
        JobSteps.data().startCOntraction("" + started);
        JobSteps.prefs().edit().putBoolean("isContractionStarted", true)
                .putString("sessionContractionActualTime", "" + started).commit();

        LandingScreenPhoneActivity home = JobSteps.home();
        List<String> shown = new ArrayList<>();
        // Every dialog shown is collected, since this launch shows two; the list is also printed
        // in the failure message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown.addAll(JobSteps.texts(dialog.getWindow().getDecorView()));
        }
        // Both the kick expiry and the running-contraction dialog must appear.
        assertTrue(shown.toString(), shown.contains(home.getString(R.string.low_kick_counter_no_save_title)));
        assertTrue(shown.contains(home.getString(R.string.sessionRunning)));
    }

    @Test
    public void recentKickSessionIsOfferedToResume() throws Exception {
        firstLaunch();
        // Ten minutes back, well short of the expiry seen above, so the launch offers to resume
        // instead.
        leaveKickSessionRunning(System.currentTimeMillis() - 10 * 60 * 1000L, 4);

        LandingScreenPhoneActivity home = JobSteps.home();
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.kickSessionResumed)));
        JobSteps.press(home.getString(R.string.doNotSave));
        // The default is true, so only an explicit false passes.
        assertFalse(JobSteps.prefs().getBoolean("is_kick_counter_started", true));
    }
}
