/*
 * Drives the app to the tabs screen after a first run with a due date 137 days ahead, then waits
 * for Today's blog title to load. It checks that the shown title, the feed image address and
 * today's date land in the preferences read through JobSteps.prefs(), that the news card is
 * visible with its texts, and that both pages the blog card leads to answer HTTP 200. A second
 * test checks only HandleXML.buildKey. tearDown resets JobSteps after each test.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.hp.pregnancy.rssfeed.HandleXML;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Against the feed that the local stand-in host serves (stubs/parse-server, /feed/daily.xml,
 * the address in R.string.daily_blog_feed_url): Today shows the day's blog title and the news-feed
 * card, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyBlogJobTest {

    @After
    public void tearDown() throws Exception {
        // Runs after each test, passing or failing, so what one test leaves behind never reaches
        // the next.
        JobSteps.reset();
    }

    @Test
    public void todayShowsTheBlogOfTheDayAndTheNewsCard() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        final Fragment today = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.Today_label));
        final TextView title = (TextView) today.getView().findViewById(R.id.todayscreen_blog_title);
        // The title text is polled until it starts with "Daily blog"; every check below reads
        // values that are only there once that holds.
        JobSteps.await("the feed", () -> title.getText().toString().startsWith("Daily blog"));

        // A missing key gives the default "", which can never equal a title starting with "Daily
        // blog", so this also fails when nothing was saved.
        assertEquals(title.getText().toString(), JobSteps.prefs().getString("feedTitle", ""));
        assertTrue(JobSteps.prefs().getString("Feed_Image", "").startsWith("http://127.0.0.1:1337/feed/"));
        // The pattern and the default locale are the same on both sides, so this passes only if
        // the feed date was set today.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime()),
                JobSteps.prefs().getString("Date of setting feed", ""));

        View card = today.getView().findViewById(R.id.feed_notification_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("News for you", ((TextView) today.getView().findViewById(R.id.newsfeed_header_large)).getText().toString());
        assertEquals("Read the latest pregnancy news",
                ((TextView) today.getView().findViewById(R.id.newsfeed_text_large)).getText().toString());

        // the blog card opens the day's page; it and the blog's main page are served
        today.getView().findViewById(R.id.todayscreen_thirdrowlayout).performClick();
        JobSteps.idle();
        // The click puts a new fragment in frameLayout; its "Url" argument is the day's page.
        String day = home.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getArguments().getString("Url");
        // Each address is fetched over a real HttpURLConnection, and the page is the assertion
        // message, so a failure names it.
        for (String page : new String[] {day, PregnancyAppUtils.getDailyBlogUrl().get(2)}) {
            assertEquals(page, 200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());
        }
    }

    @Test
    public void newsCardKeysKeepCountryNamesThatHoldAnd() {
        // The locale picks the prefix, en_GB to "UK_" and en_US to "US_"; "trinidad and tobago"
        // comes back as "trinidad & tobago".
        assertEquals("UK_england", HandleXML.buildKey("england", "en_GB"));
        assertEquals("US_trinidad & tobago", HandleXML.buildKey("trinidad and tobago", "en_US"));
    }
}
