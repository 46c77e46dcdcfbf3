package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.menudrawer.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

/**
 * The first run as a user makes it: the launcher copies the databases and images and shows the
 * landing screen; "skip" leads to the due date screen; a due date 137 days ahead (143 days, 20
 * weeks and 3 days, gone) leads to the tabs, where Today shows week 20, and the side menu opens on
 * MainScreen. Back on the splash screen leaves the app without opening another screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void setUp() throws Exception {
        JobSteps.reset();
    }

    @Test
    public void skipAndDueDateReachTodayWithTheWeek() throws Exception {
        ActivityController<? extends Activity> screen = StartApp.follow(StartApp.launch());
        assertEquals(LandingScreenActivity.class, screen.get().getClass());
        File db = new File(PregnancyAppDelegate.getFileDirectory() + "/db");
        assertTrue(new File(db, "hppregnancy_v3.0.db").length() > 0);
        assertTrue(new File(db, "statictext_v3.0_EN_US.db").length() > 0);
        assertTrue(new File(PregnancyAppDelegate.getFileDirectory(), "Timeline EN").list().length > 0);

        screen.get().findViewById(R.id.tv_landing_skip_data).performClick();
        screen = StartApp.follow(screen);
        assertEquals(FirstTimeDueDateScreenActivity.class, screen.get().getClass());

        JobSteps.enterFirstDueDate(screen.get(), 137);
        screen = StartApp.follow(screen);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());

        LandingScreenPhoneActivity home = (LandingScreenPhoneActivity) screen.get();
        assertEquals(0, LandingScreenPhoneActivity.tabHost.getCurrentTab());
        List<String> tabs = StartApp.visibleTexts(LandingScreenPhoneActivity.tabHost.getTabWidget());
        for (int label : new int[]{R.string.Today_label, R.string.play_label, R.string.baby_label,
                R.string.me_label, R.string.more_label}) {
            assertTrue(tabs + "", tabs.contains(home.getString(label)));
        }
        Fragment today = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.Today_label));
        assertEquals(TodayScreen.class, today.getClass());
        assertEquals("20", ((TextView) today.getView().findViewById(R.id.weeks_text)).getText().toString());

        home.drawerLayout.openDrawer(Gravity.START, false);
        JobSteps.idle();
        Fragment menu = home.getSupportFragmentManager().findFragmentByTag("DrawerFragments");
        assertEquals(MainScreen.class, menu.getClass());
        assertTrue(menu.getView().isShown());
    }

    @Test
    public void backOnTheSplashScreenOpensNothingLater() throws Exception {
        ActivityController<? extends Activity> splash = StartApp.launch();
        splash.get().onBackPressed();
        assertNull(StartApp.nextStarted(splash.get()));
    }
}
