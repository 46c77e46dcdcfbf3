/*
 * Helpers that reach the Today, Play and Baby screens through the app's own UI and lifecycle.
 * home() resets the app, records a first run with a due date and launches it. It keeps the
 * launched controller in a static field that comeBack and buy later drive, so home() must run
 * before either of them. tab and babyRow tap views and then return the fragment the fragment
 * manager holds afterwards. idle and comeBack advance the main looper so posted work and resume
 * steps have run before a test reads the screen.
 */
package com.hp.pregnancy.lite.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Reaches the Today, Baby and Play jobs the way a user does (the first run done with a due date,
 * the launcher, the tabs); a test's own call marks the upgrade bought.
 */
public final class BabyJobs {

    /**
     * Controller of the launch made by the latest home() call; it is null until then, and comeBack
     * and buy act on it.
     */
    private static ActivityController<? extends Activity> home;

    private BabyJobs() {
    }

    /** The app started after a first run with a due date the given days ahead; returns the tabs. */
    public static LandingScreenPhoneActivity home(int dueInDays) throws Exception {
        // The reset and the recorded first run come before the launch, so the launcher opens the
        // tabs instead of the first-run screens.
        JobSteps.reset();
        JobSteps.firstRunDone(dueInDays);
        home = JobSteps.launch();
        return (LandingScreenPhoneActivity) home.get();
    }

    /** Taps a tab (0 Today, 1 Play, 2 Baby) and returns the fragment it shows. */
    public static Fragment tab(LandingScreenPhoneActivity home, int index) {
        LandingScreenPhoneActivity.tabHost.getTabWidget().getChildTabViewAt(index).performClick();
        JobSteps.later();
        // The fragment is found by the tag of the tab now current, after later() has let the tab
        // switch run.
        return home.getSupportFragmentManager().findFragmentByTag(LandingScreenPhoneActivity.tabHost.getCurrentTabTag());
    }

    /** Taps a row of the Baby tab and returns the screen it opens. */
    public static Fragment babyRow(LandingScreenPhoneActivity home, int rowId) {
        // Switches to tab 2 first on every call, so a row can be tapped from any tab.
        tab(home, 2).getView().findViewById(rowId).performClick();
        JobSteps.later();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The tabs screen comes back after a screen it started finished. */
    public static void comeBack() {
        // Pausing, stopping, restarting, starting and resuming mirrors the tabs screen returning
        // after another screen finished; idle then runs what the resume posted.
        home.pause().stop().restart().start().resume();
        idle();
    }

    /** Lets a moment of app time pass (timers, posted work). */
    public static void idle() {
        // Advances the main looper by 700 ms of app time and runs everything due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The tap on a locked control opens the app's upgrade screen (the content is locked); the test then
     * marks the app purchased by its own call, and the tabs screen comes back.
     */
    public static void buy(View unlock) {
        unlock.performClick();
        JobSteps.idle();
        Intent intent = JobSteps.started(home.get());
        // A missing intent or one for another class fails with a message naming the locked
        // control.
        if (intent == null || !UpgradeScreen.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the locked control did not open the upgrade screen");
        }
        PregnancyAppUtils.writeToPref("isAppPurchased", "true");
        // After the purchase flag is written, the tabs screen goes through the return lifecycle so
        // it resumes with the flag set.
        home.pause().stop().restart().start().resume();
        idle();
    }
}
