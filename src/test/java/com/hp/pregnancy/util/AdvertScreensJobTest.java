/*
 * Robolectric checks of three screen flows, each built with the JobSteps and BabyJobs helpers from
 * a home screen set up with the argument 137. The two de-rDE tests click a video entry, read the
 * intent that the click starts, then build DailyAdvertVideoActivity from that intent to check what
 * it loads or that it starts at all. The third test uses reflection to point Parse at a local port
 * where nothing listens, so a backup fails; it then follows the restart back to the landing
 * screen. After every test, tearDown sets the Parse retry delay to 1000 ms and calls
 * JobSteps.reset.
 */
package com.hp.pregnancy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.LaunchScreenActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoContainerScreen;
import com.parse.Parse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;

/**
 * The sponsor's video from Today's video card and the advert of a weekly page on a German device;
 * the start-up screen again after the backup lookup fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertScreensJobTest {

    @After
    public void tearDown() throws Exception {
        // unreachableServer lowers the delay to 10 ms, so it is set again after every test; a
        // later test then sees 1000 ms whether or not the failure test ran before it.
        retryDelay(1000L);
        JobSteps.reset();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void todayVideoCardPlaysTheSponsorVideo() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        View today = BabyJobs.tab(home, 0).getView();
        View card = today.findViewById(R.id.femibion_video_cardview);
        // Under this locale either card id may be the one on screen; the second id is looked up
        // only when the first card is not shown, and the assert below accepts whichever it is.
        if (!card.isShown()) {
            card = today.findViewById(R.id.non_german_cardview);
        }
        assertTrue(card.isShown());
        card.performClick();
        JobSteps.idle();
        // The player intent is taken from the activity's started-for-result record; its
        // AnalyticsSource extra tells the entry point apart, "Today" here and "Weekly" from the
        // weekly page.
        Intent video = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DailyAdvertVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Today", video.getStringExtra("AnalyticsSource"));

        // setup() takes the player through create, start and resume, so the WebView already holds
        // its loaded URL when the shadow is read.
        Activity player = Robolectric.buildActivity(DailyAdvertVideoActivity.class, video).setup().get();
        WebView web = (WebView) player.findViewById(R.id.youtube_view);
        // The expected URL is the embed prefix resource with the sponsor video id appended
        // directly, with no separator between them.
        assertEquals(player.getString(R.string.video_embed_url) + SponsorHelpers.getFemibionMumforceVideoID(),
                shadowOf(web).getLastLoadedUrl());
        // Opening the player is expected to have stored true under femibion_video in the prefs
        // that JobSteps.prefs returns.
        assertTrue(JobSteps.prefs().getBoolean("femibion_video", false));
        player.findViewById(R.id.video_close_btn).performClick();
        // isFinishing turns true once finish() has been called, so this checks that the close
        // button ends the player.
        assertTrue(player.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void weeklyPageShowsTheAdvertWhosePlayButtonOpensTheVideo() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        WeeklyInfoContainerScreen weekly = (WeeklyInfoContainerScreen) BabyJobs.babyRow(home, R.id.baby_weekly_information_rl);
        View page = null;
        // The weekly container holds several page fragments. The loop keeps the last fragment that
        // has weekNo 20 and a view, and it skips null entries in the fragment list.
        for (Fragment f : weekly.getChildFragmentManager().getFragments()) {
            if (f != null && f.getArguments().getInt("weekNo") == 20 && f.getView() != null) {
                page = f.getView();
            }
        }
        View advert = page.findViewById(R.id.advertLayout);
        assertEquals(View.VISIBLE, advert.getVisibility());
        assertEquals(home.getString(R.string.german_advert_title),
                ((TextView) advert.findViewById(R.id.tv_advert_title)).getText().toString());

        advert.findViewById(R.id.iv_play_button).performClick();
        Intent video = JobSteps.started(home);
        assertEquals(DailyAdvertVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Weekly", video.getStringExtra("AnalyticsSource"));
        // Only building and setting up the player is checked here, that is, that it starts from
        // this intent without throwing.
        Robolectric.buildActivity(DailyAdvertVideoActivity.class, video).setup();
    }

    @Test
    public void failedBackupLookupStartsTheAppAgain() throws Exception {
        // firstRunDone(137) comes before the launch, and the cast below needs the launched screen
        // to be LandingScreenPhoneActivity.
        JobSteps.firstRunDone(137);
        ActivityController<? extends Activity> screen = JobSteps.launch();
        LandingScreenPhoneActivity home = (LandingScreenPhoneActivity) screen.get();
        // A user signed in by e-mail changed her data; the server cannot be reached at the backup.
        JobSteps.prefs().edit().putInt("LoginType", 1).putBoolean("db_changed", true).commit();
        // Parse is pointed at the dead port before the backup flag is raised, so the backup that
        // the pause sets off meets a server that refuses connections.
        unreachableServer();
        LandingScreenPhoneActivity.isDbBackupNeeded = true;
        // The static flag and then the pause are expected to start the backup. await keeps polling
        // until a dialog is showing whose texts include Pregnancy_Data_not_restored.
        screen.pause();
        JobSteps.await("the restore error", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && JobSteps.dialogTexts().contains(home.getString(R.string.Pregnancy_Data_not_restored)));
        // Pressing okay on the error leads to the restart: the landing screen is expected to start
        // LaunchScreenActivity and finish itself.
        JobSteps.press(home.getString(R.string.okay));

        Intent again = JobSteps.started(home);
        assertEquals(LaunchScreenActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The new launch screen is built from that same intent. JobSteps.follow is expected to
        // lead from it back to LandingScreenPhoneActivity, which closes the loop.
        ActivityController<? extends Activity> launch = Robolectric.buildActivity(LaunchScreenActivity.class, again).setup();
        assertTrue(launch.get().findViewById(R.id.splash_progressBar) != null);
        assertTrue(launch.get().findViewById(R.id.splash_action_bar_title_txtview).isShown());
        assertEquals(LandingScreenPhoneActivity.class, JobSteps.follow(launch).get().getClass());
    }

    /** Parse is set up again with a local address where nothing listens, and retries quickly. */
    private static void unreachableServer() throws Exception {
        // Binding port 0 lets the system choose a free port. The try block closes the socket, so
        // nothing listens on that port afterwards and connections to it are refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // eventuallyQueue and destroy are private, hence setAccessible. The queue is cleared and
        // destroy is called before Parse.initialize, so the new configuration with the dead server
        // is the one set up.
        Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The application id and client key come from the app's own resources; only the server
        // changes, to the loopback port found above.
        Parse.initialize(new Parse.Configuration.Builder(app)
                .applicationId(app.getString(R.string.parse_application_id))
                .clientKey(app.getString(R.string.parse_client_key))
                .server("http://127.0.0.1:" + port + "/parse/").build());
        // With a 10 ms initial retry delay the failing requests retry quickly, so the error dialog
        // comes up while await is still polling.
        retryDelay(10L);
    }

    private static void retryDelay(long millis) throws Exception {
        // ParseRequest is found by name and its static setter is called through reflection with a
        // null target.
        Method set = Class.forName("com.parse.ParseRequest").getDeclaredMethod("setDefaultInitialRetryDelay", long.class);
        set.setAccessible(true);
        set.invoke(null, millis);
    }
}
