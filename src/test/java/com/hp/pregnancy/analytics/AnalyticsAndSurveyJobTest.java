/*
 * End-to-end tests that seed the preferences a finished first run leaves, launch the app through
 * JobSteps to the tabs screen, and then check what the user would see or trigger. Screen reports
 * are found by scanning the Robolectric log for the "GAv4" tag. The survey case relies on the
 * paused main looper, so the one-minute delay passes only when the test advances the clock. Both
 * tests share process-wide singletons, and tearDown clears them after each test so the next launch
 * starts from a fresh data manager and preferences object.
 */
package com.hp.pregnancy.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The screens a user opens are reported to the analytics stand-in, and remote config serves
 * the app's own defaults; the survey: on the fifth launch the survey is offered a minute later
 * and opens the survey host.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndSurveyJobTest {

    @After
    public void tearDown() throws Exception {
        // Clears the data manager and preference singletons and the backup flag, which would
        // otherwise carry over into the next test's launch.
        JobSteps.reset();
    }

    /**
     * A hit counts only if the screen name after "&cd=" is followed by "," or "}". This means
     * "Today" does not match a longer name that merely starts with "Today".
     */
    static boolean screenHitLogged(String screen) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            if (item.msg.contains("&cd=" + screen + ",") || item.msg.contains("&cd=" + screen + "}")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void screensAreReportedAndRemoteConfigServesDefaults() throws Exception {
        // Seeds a due date 137 days ahead, so the launch skips the first-run screens and lands on
        // the tabs screen.
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        assertTrue(screenHitLogged("Today"));
        JobSteps.menuRow(home, R.id.tblRowDueDate);
        assertTrue(screenHitLogged("Side Menu"));

        // The IAPSource extra names the screen the upgrade was opened from. setup() runs the
        // activity through create, start and resume so its texts are bound before they are read.
        UpgradeScreen upgrade = Robolectric.buildActivity(UpgradeScreen.class,
                new Intent(home, UpgradeScreen.class).putExtra("IAPSource", "Today")).setup().get();
        assertEquals(home.getString(R.string.upgrade_premium_text_description),
                ((TextView) upgrade.findViewById(R.id.iaptexts2)).getText().toString());
        assertEquals(home.getString(R.string.purchase_btn_text),
                ((TextView) upgrade.findViewById(R.id.purchaseBtn)).getText().toString());
    }

    @Test
    public void fifthLaunchOffersTheSurveyAMinuteLater() throws Exception {
        JobSteps.firstRunDone(137);
        // Seeds a count of 4 so that this launch is the fifth; the next assertion expects the
        // launch to raise it to 5.
        JobSteps.prefs().edit().putInt("surveyCount", 4).commit();
        LandingScreenPhoneActivity home = JobSteps.home();
        assertEquals(5, JobSteps.prefs().getInt("surveyCount", 0));
        // Advances the paused main looper clock by 61 seconds, just over the minute, so the
        // delayed survey offer runs and its dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        Dialog survey = ShadowDialog.getLatestDialog();
        assertTrue(survey.isShowing());
        survey.findViewById(R.id.take_survey_prefil).performClick();
        // After the tap the test expects the stored count to be 8, not 5.
        assertEquals(8, JobSteps.prefs().getInt("surveyCount", 0));
        // The survey host is started for a result, so it is read from the for-result queue rather
        // than the plain started-activity queue.
        Intent host = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SMFeedbackActivity.class.getName(), host.getComponent().getClassName());
    }
}
