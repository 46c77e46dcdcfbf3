/*
 * Opens the Play tab of the landing activity, due in 137 days, and checks that its GL view drew a
 * frame and that a scrubber drag changes the week label. The counting GLES20 shadow from
 * BabySurfaceViewTest counts the draws. Its static counter is reset before the test, and the
 * render-thread helper runs after it.
 */
package com.hp.pregnancy.lite.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.RalviTix.RenderThreadTestSupport;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the Play tab: the screen starts its GL view, the renderer draws the shown week, and a
 * drag along the week scrubber moves the week the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BabySurfaceViewTest.CountingGLES20.class)
public class PlayTabTest {

    @Before
    public void setUp() {
        // The counter is static and shared with other test classes using the same shadow, so it
        // starts from zero here.
        BabySurfaceViewTest.CountingGLES20.draws = 0;
    }

    @After
    public void tearDown() throws Exception {
        RenderThreadTestSupport.endSharedRenderThread();
    }

    @Test
    public void playTabDrawsTheBabyAndTheScrubberPicksTheWeek() throws Exception {
        // Due in 137 days is week 20; unpaid, the view starts at week 1.
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        // Tab index 1 must be the baby view screen, and at least the nine draws of one frame must
        // have been counted by then.
        Fragment play = BabyJobs.tab(home, 1);
        assertTrue(play instanceof BabyViewScreen);
        assertTrue(BabySurfaceViewTest.CountingGLES20.draws >= 9);

        View root = play.getView();
        TextView week = (TextView) root.findViewById(R.id.baby_weekText);
        assertEquals("1", week.getText().toString());

        // The scrubber maps its middle 80% onto weeks 1..40, so week 10 is 0.1 + 9/39 * 0.8 along.
        BabySurfaceView body = (BabySurfaceView) root.findViewById(R.id.body_view);
        View scrub = root.findViewById(R.id.scrubBar);
        float width = scrub.getWidth();
        // Example: with a width of 1000, week 10 is at 100 + 9/39 × 800 ≈ 284.6. Week 1 is at 100
        // and week 40 at 900.
        float x = 0.1f * width + 9.0f / 39.0f * 0.8f * width;
        // The y value is the scrub bar's vertical middle. The drag starts at the bar's horizontal
        // middle and ends on the week's x value.
        float y = scrub.getTop() + scrub.getHeight() / 2.0f;
        long t = SystemClock.uptimeMillis();
        body.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, scrub.getLeft() + width / 2.0f, y, 0));
        body.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        body.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the week label update before it is read.
        BabyJobs.idle();
        assertEquals("10", week.getText().toString());
    }
}
