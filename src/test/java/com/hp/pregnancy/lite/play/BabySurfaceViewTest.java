/*
 * Runs the GL baby view inside a plain activity with a counting GLES20 shadow, checks that
 * starting it draws and presents a frame, and checks that a drag on the scrub bar sets the week.
 * The draw counter is static and is written by whatever thread renders, so it is reset before each
 * test and only lower bounds are asserted. The swap count is read by reflection from the EGL
 * object in use. After each test the shared render thread helper is called, including when an
 * assertion fails.
 */
package com.hp.pregnancy.lite.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;


import com.RalviTix.RenderThreadTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import javax.microedition.khronos.egl.EGLContext;

/**
 * The Play tab's GL view under Robolectric: with an EGL that accepts everything, starting the
 * view sets up the renderer, draws the week's layers and presents them; the scrub bar moves the
 * week the renderer shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = BabySurfaceViewTest.CountingGLES20.class)
public class BabySurfaceViewTest {

    @Implements(GLES20.class)
    public static class CountingGLES20 extends ShadowGLES20 {
        /**
         * Static, so the view's render thread and the test see the same counter. It only grows
         * until setUp resets it.
         */
        static int draws;

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            // Each glDrawArrays call counts as one draw. No real GL work is done.
            draws++;
        }
    }

    /**
     * The test-only EGLImpl stand-in is loaded outside the sandbox, so its counter is read
     * through the instance EGLContext hands out.
     */
    private static int swapCount() throws Exception {
        Object egl = EGLContext.getEGL();
        // The field is static, so getInt is given null instead of an instance.
        return egl.getClass().getField("swapCount").getInt(null);
    }

    @Before
    public void setUp() {
        CountingGLES20.draws = 0;
    }

    @After
    public void tearDown() throws Exception {
        RenderThreadTestSupport.endSharedRenderThread();
    }

    @Test
    public void startingTheViewDrawsTheWeekAndTheScrubBarMovesIt() throws Exception {
        // The view is 480×800 and the scrub bar 480 wide and 100 high. The progress bar's maximum
        // of 1000 makes a full bar read 1000. Idling runs the layout pass so these sizes are in
        // place before rendering starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        BabySurfaceView view = new BabySurfaceView(activity, Robolectric.buildAttributeSet().build());
        View scrubBar = new View(activity);
        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(1000);
        root.addView(view, new FrameLayout.LayoutParams(480, 800));
        root.addView(scrubBar, new FrameLayout.LayoutParams(480, 100));
        root.addView(progress);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // The progress bar and scrub bar are handed to the view before startRendering is called.
        view.setProgressBar(progress);
        view.setScrubBar(scrubBar);
        view.startRendering();
        shadowOf(Looper.getMainLooper()).idle();

        // At least the first frame on the main thread: background, baby, two particle batches,
        // foreground and four flare elements. The render thread may have drawn more since.
        assertTrue(CountingGLES20.draws >= 9);
        assertTrue(swapCount() >= 1);

        // Dragging along the scrub bar from its middle to its right end picks the last week.
        BabyViewRendererSharedData shared = view.getSharedData();
        long t = SystemClock.uptimeMillis();
        // The drag starts at x = 240, the middle of the 480-wide bar, at y = 50 inside its
        // 100-pixel height. It ends at x = 479, past 0.9 × 480 = 432, the far end of the range the
        // other Play tests map onto weeks. The expected result is therefore week 40 and a full
        // bar.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 479, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 479, 50, 0));
        assertEquals(40, shared.getRoundedWeek());
        assertEquals(1000, progress.getProgress());

        // Rendering is stopped and the view detached before the render-thread teardown runs.
        view.stopRendering();
        root.removeView(view);
    }
}
