/*
 * Scrubs the Play tab to weeks 10 and 30 and checks the week label and the length and weight shown
 * against the stored weight_length row for that week's day. When unpaid, a scrub to week 30 shows
 * week 14 and starts the upgrade screen with source "Video". After the purchase, the same scrub
 * shows week 30. The root field is set by the test before the scrub and text helpers read it.
 */
package com.hp.pregnancy.lite.play;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.RalviTix.RenderThreadTestSupport;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.model.WeightLength;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Play tab rules: the week scrubbed to shows the baby's length and weight of weight_length (days = 7 ·
 * week); unpaid, weeks past 14 fall back to week 14 and open the upgrade; after the purchase they
 * show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BabySurfaceViewTest.CountingGLES20.class)
public class PlayWeekStatsJobTest {

    /**
     * Root view of the Play tab fragment, set at the start of the test. scrubTo and text look
     * views up under it, so they need it set first.
     */
    private View root;

    @After
    public void tearDown() throws Exception {
        RenderThreadTestSupport.endSharedRenderThread();
    }

    @Test
    public void scrubbedWeekShowsItsSizesAndWeeksPast14WaitForThePurchase() throws Exception {
        // Due in 137 days puts the pregnancy at week 20, the same setup PlayTabTest uses.
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        root = BabyJobs.tab(home, 1).getView();
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);

        scrubTo(10);
        // The stats row is looked up by day, 7 × week: week 10 is day 70, week 14 is day 98 and
        // week 30 is day 210.
        assertWeek("10", data.getWeightLengthData(70), data.getWeightUnits());

        scrubTo(30);
        assertWeek("14", data.getWeightLengthData(98), data.getWeightUnits());
        // The scrub past week 14 must also have started UpgradeScreen with "Video" as its
        // IAPSource extra.
        Intent upgrade = JobSteps.started(home);
        assertEquals(UpgradeScreen.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("Video", upgrade.getStringExtra("IAPSource"));

        // Buying through the title unlock button lifts the limit, so the same scrub to week 30 now
        // shows week 30.
        BabyJobs.buy(root.findViewById(R.id.title_unlock_btn));
        scrubTo(30);
        assertWeek("30", data.getWeightLengthData(210), data.getWeightUnits());
    }

    /** Drags along the scrubber, which maps its middle 80% onto weeks 1..40. */
    private void scrubTo(int week) {
        // Same mapping as in PlayTabTest. Example: week 30 lands at 0.1 + 29/39 × 0.8 ≈ 0.695 of
        // the width.
        View body = root.findViewById(R.id.body_view);
        View scrub = root.findViewById(R.id.scrubBar);
        float width = scrub.getWidth();
        float x = 0.1f * width + (week - 1) / 39.0f * 0.8f * width;
        float y = scrub.getTop() + scrub.getHeight() / 2.0f;
        long t = SystemClock.uptimeMillis();
        body.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, scrub.getLeft() + width / 2.0f, y, 0));
        body.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        body.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the labels update before assertWeek reads them.
        BabyJobs.idle();
    }

    /**
     * The length is expected in the weight_length view and the weight in baby_lengthText. The
     * weight uses the US figure when the units are "LB" or "ST", and the metric figure otherwise.
     */
    private void assertWeek(String week, WeightLength stats, String weightUnits) {
        assertEquals(week, text(R.id.baby_weekText));
        assertEquals(stats.getLength_us(), text(R.id.weight_length));
        assertEquals("LB".equals(weightUnits) || "ST".equals(weightUnits) ? stats.getWeight_us() : stats.getWeight_metric(),
                text(R.id.baby_lengthText));
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
