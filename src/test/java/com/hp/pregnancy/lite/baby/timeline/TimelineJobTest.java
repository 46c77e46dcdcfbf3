/*
 * Opens the timeline from the Baby tab on a home at week 20, a due date 137 days ahead. The home
 * only records the intent it started for a result, so each test builds TimelineScreen from that
 * intent with Robolectric, idles, then reads the heading and the RecyclerView's positions. The
 * second test sets "Show week" to "Current" before the row is tapped, so the screen built
 * afterwards reads it.
 */
package com.hp.pregnancy.lite.baby.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Baby → timeline in week 20: the timeline opens on week 20 and back returns to the Baby tab; with
 * the current week shown, a scroll heads the timeline with week 21.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineJobTest {

    @Test
    public void timelineOpensOnTheCurrentWeek() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        BabyJobs.babyRow(home, R.id.baby_timeline_rl);
        // Robolectric records the started activity without launching it, so the intent is taken
        // here and the screen is built from it below.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TimelineScreen.class.getName(), started.intent.getComponent().getClassName());
        TimelineScreen timeline = Robolectric.buildActivity(TimelineScreen.class, started.intent).setup().get();
        BabyJobs.idle();

        String heading = ((TextView) timeline.findViewById(R.id.title_main)).getText().toString();
        // The newline after the number keeps week 20 from matching a heading for week
        // 200-something.
        assertTrue(heading, heading.startsWith(timeline.getString(R.string.my_week) + " 20\n"));
        RecyclerView weeks = (RecyclerView) timeline.findViewById(R.id.recycler_view);
        // Forty-nine items, one per position; the week 20 checks below use position 20.
        assertEquals(49, weeks.getAdapter().getItemCount());
        // Together with the next line, position 20 must lie inside the visible range, from the
        // first to the last visible item.
        assertTrue(((LinearLayoutManager) weeks.getLayoutManager()).findFirstVisibleItemPosition() <= 20);
        assertTrue(((LinearLayoutManager) weeks.getLayoutManager()).findLastVisibleItemPosition() >= 20);
        // a scroll keeps the heading on the week shown in the middle of the five items on screen
        weeks.smoothScrollBy(10, 0);
        BabyJobs.idle();
        heading = ((TextView) timeline.findViewById(R.id.title_main)).getText().toString();
        assertTrue(heading, heading.startsWith(timeline.getString(R.string.my_week) + " 20\n"));

        timeline.findViewById(R.id.top_left_btn).performClick();
        assertTrue(timeline.isFinishing());
        // The back button finishes the screen with RESULT_CANCELED, which the Baby tab receives.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(timeline).getResultCode());
    }

    @Test
    public void showingTheCurrentWeekScrollsOneWeekOn() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        // Set before the row is tapped so the timeline built from the intent sees the "Current"
        // setting.
        JobSteps.prefs().edit().putString("Show week", "Current").commit();
        BabyJobs.babyRow(home, R.id.baby_timeline_rl);
        TimelineScreen timeline = Robolectric.buildActivity(TimelineScreen.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        BabyJobs.idle();
        RecyclerView weeks = (RecyclerView) timeline.findViewById(R.id.recycler_view);
        weeks.smoothScrollBy(10, 0);
        BabyJobs.idle();
        String heading = ((TextView) timeline.findViewById(R.id.title_main)).getText().toString();
        // The same 10-pixel scroll that kept week 20 in the first test now heads the timeline with
        // week 21.
        assertTrue(heading, heading.startsWith(timeline.getString(R.string.my_week) + " 21\n"));
    }
}
