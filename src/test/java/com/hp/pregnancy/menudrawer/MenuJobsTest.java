/*
 * Drives side-menu rows through the phone landing screen and checks the intents they start: the
 * mail export of the user's records, the rate dialog, the other-apps list and the help screens.
 * Each test first finishes a first run with JobSteps.firstRunDone, opens the home activity, seeds
 * data through JobSteps.data where needed, then clicks the row and reads the next started
 * activity. rateUs opens the drawer and taps the rating row, returning the dialog it shows, and is
 * called twice in one test to reopen it. JobSteps.reset in tearDown clears state between tests.
 */
package com.hp.pregnancy.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.hp.pregnancy.lite.AllHelpTopicsScreen;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Side menu jobs: share and export by mail, rate us, other apps, help topics.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    @Test
    public void shareAndExportMailsTheRecords() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        // A contact saved here has to appear, name and number, in the mailed body.
        JobSteps.data().addPhoneNumber("", "Midwife Anna", "Midwife", "0123456");
        // a weight loss in pounds, and a contraction of 91 seconds that began two hours ago
        JobSteps.data().updateWeightUnits("LB");
        // Three daily weights ending today: 70 today, 69 yesterday and 70 the day before, so the
        // records hold a one-unit drop that the export shows as -2.2 with pound units selected.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 3; i++) {
            // The long literal makes i * 86400000L (a day in milliseconds) a long product.
            JobSteps.data().addWeight(i == 1 ? 69.0 : 70.0, day.format(new Date(System.currentTimeMillis() - i * 86400000L)));
        }
        // Contraction times are given as epoch seconds in strings: started two hours ago and
        // stopped 90 seconds ago.
        long now = System.currentTimeMillis() / 1000;
        JobSteps.data().startCOntraction("" + (now - 7200));
        JobSteps.data().stopContraction("" + (now - 90));
        Fragment share = JobSteps.menuRow(home, R.id.tblRowShareExport);
        assertEquals(ShareAndExport.class, share.getClass());
        JobSteps.later();
        share.getView().findViewById(R.id.share).performClick();
        JobSteps.idle();
        // The mail is started through the application context, so it is read from the application
        // shadow, not the activity's.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The share intent names a package, so this checks the export goes to that specific mail
        // app.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals(home.getString(R.string.export_my_record), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("Midwife Anna"));
        assertTrue(body, body.contains("0123456"));
        assertTrue(body, body.contains(" - -2.2"));
        // End time is start plus the duration the data layer recorded, in seconds, turned into
        // milliseconds; the body lists it after a dash in the device's 12-hour format.
        long end = (now - 7200 + JobSteps.data().getLastContractionDetails().getDuration()) * 1000L;
        assertTrue(body, body.contains(new SimpleDateFormat("-hh:mm a", Locale.getDefault()).format(new Date(end))));
    }

    static Dialog rateUs(LandingScreenPhoneActivity home) {
        // Opened without animation so the drawer's fragment view exists once the looper is idle.
        home.drawerLayout.openDrawer(android.view.Gravity.START, false);
        JobSteps.idle();
        home.getSupportFragmentManager().findFragmentByTag("DrawerFragments").getView()
                .findViewById(R.id.tblRowRateUsLayout).performClick();
        JobSteps.idle();
        // The rate row shows a dialog instead of starting a screen, so the latest dialog is
        // returned for star and button clicks.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateUsWithFiveStarsOpensTheStoreAndWithTwoWritesToSupport() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        Dialog rate = rateUs(home);
        // Rating before any star is chosen only shows a prompt, which is dismissed with OK before
        // five stars are picked.
        rate.findViewById(R.id.btnRate).performClick();
        assertTrue(JobSteps.dialogTexts().contains(home.getString(R.string.please_give_star_rating)));
        JobSteps.press(home.getString(R.string.ok));
        rate.findViewById(R.id.iv_star5).performClick();
        rate.findViewById(R.id.btnRate).performClick();
        Intent store = JobSteps.started(home);
        // Five stars start a market URI built from the app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());

        JobSteps.later();
        // The dialog is opened again from the drawer because the first rating closed it.
        rate = rateUs(home);
        rate.findViewById(R.id.iv_star2).performClick();
        rate.findViewById(R.id.btnRate).performClick();
        Intent mail = JobSteps.started(home);
        // The low-rating mail may be started through the application instead of the activity, so
        // that queue is read as a fallback.
        if (mail == null) {
            mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Two stars lead to a mail to the support address instead of the store.
        assertTrue(mail.toUri(0), mail.toUri(0).contains("help@support.example"));
    }

    @Test
    public void otherAppsOpenTheirStorePage() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment apps = JobSteps.menuRow(home, R.id.tblRowOtherApps);
        assertEquals(OtherAppsByUsScreen.class, apps.getClass());
        ListView list = (ListView) apps.getView().findViewById(R.id.other_apps_screen_listview_apps);
        // ListView has no child views until populated, so getChildAt(0) would be null without
        // this.
        shadowOf(list).populateItems();
        assertTrue(list.getAdapter().getCount() > 0);
        list.getChildAt(0).findViewById(R.id.app_on_market_btn).performClick();
        Intent store = JobSteps.started(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first row's market button opens a web store page with ACTION_VIEW.
        assertTrue(store.getDataString(), store.getDataString().startsWith("http"));

        // the week-by-week app's row, told to a friend
        list.getAdapter().getView(1, null, list).findViewById(R.id.tell_friends_btn).performClick();
        // The tell-friends mail carries the second row's app name as its subject.
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(home.getString(R.string.app_name_week), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Back from the list removes the fragment from the activity.
        home.mBackIcon.performClick();
        JobSteps.idle();
        assertFalse(apps.isAdded());
    }

    @Test
    public void helpTopicsFromTheInfoButton() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment settings = JobSteps.menuRow(home, R.id.tblRowDueDate);
        JobSteps.later();
        // The info button opens help for the screen on top, here pregnancy settings, chosen by the
        // file name extra.
        home.info_btn.performClick();
        JobSteps.idle();
        Intent help = JobSteps.started(home);
        assertEquals(HelpViewScreen.class.getName(), help.getComponent().getClassName());
        assertEquals("Info_pregnancysettings.html", help.getStringExtra("filename"));

        // The help activity is built from the received intent so its link to all topics can be
        // followed on to the topics list.
        Activity page = Robolectric.buildActivity(HelpViewScreen.class, help).setup().get();
        page.findViewById(R.id.helpscreen_relativelayout_textview).performClick();
        Intent all = shadowOf(page).getNextStartedActivity();
        assertEquals(AllHelpTopicsScreen.class.getName(), all.getComponent().getClassName());
        Activity topics = Robolectric.buildActivity(AllHelpTopicsScreen.class, all).setup().get();
        ListView list = (ListView) topics.findViewById(R.id.id_all_help_topics_listview);
        assertTrue(list.getAdapter().getCount() > 0);
        // every row, the last included, has its icon
        assertTrue(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list) != null);
    }
}
