/*
 * Checks the purchase flag and the trial counter of PregnancyAppUtils against the prefs of
 * PregnancyAppSharedPrefs. Content past index 13 opens only once writeToPref has stored the exact
 * string "true" under isAppPurchased; values such as "false" or "TRUE " with a trailing space do
 * not open it. The trial start is a millisecond time under trail_period_start_date that
 * initTrialPeriod writes and later calls keep, and getTrailDayCount counts whole days from it.
 */
package com.hp.pregnancy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Paid content opens only after a recorded purchase; the trial counts days from its first-run
 * start, which is written once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseTrialGateTest {

    private Application app;
    private SharedPreferences appPrefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PregnancyAppUtils.setmAppContext(app);
        PregnancyAppUtils.setmAppPrefs(PregnancyAppSharedPrefs.getSingleInstance(app));
        PregnancyAppSharedPrefs.init();
        appPrefs = PregnancyAppSharedPrefs.getSingleInstance(app).getAppPrefs();
    }

    @Test
    public void onlyARecordedPurchaseOpensPaidContent() {
        // Robolectric gives each test fresh prefs, so nothing is stored yet and the app starts
        // unpurchased.
        assertFalse(PregnancyAppUtils.isAppPurchased());
        // Keys elsewhere do not count: the legacy boolean, the 1.0 flag, other values.
        appPrefs.edit().putBoolean("isAppPurchased", true).putString("isAppPurchased_", "true").commit();
        app.getSharedPreferences("Pregnancy", Context.MODE_PRIVATE).edit()
                .putBoolean("HAS_UPGRADE_FULL_VERSION", true).commit();
        PregnancyAppUtils.writeToPref("isAppPurchased", "false");
        // This write is the last one, so the flag is left at "TRUE " with a trailing space;
        // neither the case nor the space may count as a purchase.
        PregnancyAppUtils.writeToPref("isAppPurchased", "TRUE ");
        assertFalse(PregnancyAppUtils.isAppPurchased());

        // Weeks 1..14 are free (index = week - 1), later ones are locked.
        assertTrue(PregnancyAppUtils.shouldShowContent(0));
        assertTrue(PregnancyAppUtils.shouldShowContent(13));
        // Index 13 is week 14, the last free week; index 14 is week 15.
        assertFalse(PregnancyAppUtils.shouldShowContent(14));
        assertFalse(PregnancyAppUtils.shouldShowContent(39));
        // A negative index is locked as well.
        assertFalse(PregnancyAppUtils.shouldShowContent(-1));

        PregnancyAppUtils.writeToPref("isAppPurchased", "true");
        assertTrue(PregnancyAppUtils.isAppPurchased());
        // Once purchased, the highest index checked, 39 (week 40), opens.
        assertTrue(PregnancyAppUtils.shouldShowContent(39));
    }

    @Test
    public void trialCountsDaysFromTheFirstRun() {
        // With no start stored, the count is 0.
        assertEquals(0, PregnancyAppUtils.getTrailDayCount());

        PregnancyAppUtils.initTrialPeriod(app);
        long start = appPrefs.getLong("trail_period_start_date", 0);
        // The stored start is the current time in milliseconds, so it is above 0, and the count on
        // the same day is still 0.
        assertTrue(start > 0);
        assertEquals(0, PregnancyAppUtils.getTrailDayCount());

        // A start ten days back gives day 10, and a later first-run call keeps it.
        long tenDaysAgo = System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000;
        appPrefs.edit().putLong("trail_period_start_date", tenDaysAgo).commit();
        PregnancyAppUtils.initTrialPeriod(app);
        // The second initTrialPeriod call has to leave an existing start in place.
        assertEquals(tenDaysAgo, appPrefs.getLong("trail_period_start_date", 0));
        assertEquals(10, PregnancyAppUtils.getTrailDayCount());
        // The trial never unlocks paid content.
        assertFalse(PregnancyAppUtils.shouldShowContent(14));
    }
}
