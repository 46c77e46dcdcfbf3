/*
 * Tests the Me guide pages, which are shown as a title plus a WebView whose last loaded URL names
 * the locale's HTML file. In the first test, a stored notification week of 35 makes opening the Me
 * tab show the breathing page at once and resets the stored week to -1. In the second, each page
 * is reached by browsing from Guide to Labour, and its title and file are checked before the test
 * pops back to the root list.
 */
package com.hp.pregnancy.lite.me.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.JobStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Me → Guide → Labour → two of its pages, each shown from the locale's HTML folder. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {

    @Test
    public void weekNotificationOpensItsPage() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        // Written after home and before the tab opens; commit stores the value synchronously, so
        // the tab reads 35.
        JobSteps.prefs().edit().putInt("localNotificationWeek", 35).commit();
        JobStart.tab(home, 3);
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(ContentViewScreen.class, content.getClass());
        String url = shadowOf((WebView) content.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("Me_labour_breathing.html"));
        // After the page is shown, the stored week is -1.
        assertEquals(-1, JobSteps.prefs().getInt("localNotificationWeek", 0));
    }

    @Test
    public void labourPages() throws Exception {
        LandingScreenPhoneActivity home = JobStart.home();
        View me = JobStart.tab(home, 3).getView();
        GuideScreen guides = (GuideScreen) JobStart.tap(home, me.findViewById(R.id.me_guide));
        ListView roots = (ListView) guides.getView().findViewById(R.id.list);
        List<String> shown = JobStart.rows(roots);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Food", "Labour", "Exercise", "Medical")));

        for (String page : new String[]{"Breathing", "Signs of labour"}) {
            // Rows are found by their text, so their order does not matter; the item click passes
            // a null view and id 0.
            roots.performItemClick(null, JobStart.position(roots, "Labour"), 0);
            JobStart.idle();
            // The Labour list replaces the root list in mainLayout.
            GuideSubConentScreen labour = (GuideSubConentScreen) home.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
            ListView pages = (ListView) labour.getView().findViewById(R.id.list);
            assertTrue(JobStart.rows(pages).containsAll(Arrays.asList("Signs of labour", "Preparing for labour", "Breathing")));
            pages.performItemClick(null, JobStart.position(pages, page), 0);
            JobStart.idle();
            Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
            assertEquals(ContentViewScreen.class, content.getClass());
            assertEquals(page, ((TextView) content.getView().findViewById(R.id.text_view)).getText().toString());
            String url = shadowOf((WebView) content.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(page.equals("Breathing") ? "Me_labour_breathing.html" : "Me_labour_signs_of_labour.html"));
            // Two pops, first the page and then the Labour list, leave the root list, so the next
            // pass clicks Labour again on the same roots view.
            home.getSupportFragmentManager().popBackStackImmediate();
            home.getSupportFragmentManager().popBackStackImmediate();
            JobStart.idle();
        }
    }
}
