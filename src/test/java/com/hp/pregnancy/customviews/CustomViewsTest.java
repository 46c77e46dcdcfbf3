/*
 * Renders the app's custom views into real bitmaps and inspects pixels and image matrices. Native
 * graphics mode is needed because the assertions read actual drawn pixels. A plain Application
 * keeps the app's own startup out of the way. Each test builds its view on the shared activity and
 * passes it to draw(), which forces an exact size, lays the view out at the origin and paints it
 * into an ARGB bitmap. The touch and typewriter tests also use synthetic motion events or the
 * paused main looper to drive time-based behaviour.
 */
package com.hp.pregnancy.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The custom views draw what they promise with real graphics: the vertical bar fills from the
 * bottom, the circle image is round, the touch image zooms and resets, the typewriter types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own set-up
     * activity to use as the views' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Bitmap draw(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view would ask for, so the pixel
        // coordinates below are fixed.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void verticalProgressBarFillsFromTheBottom() {
        VerticalProgressBar bar = new VerticalProgressBar(activity);
        // The drawable clips horizontally from the left, so the fill lying along the bar's height
        // shows how the view turns horizontal progress into vertical fill.
        bar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.RED), Gravity.LEFT, ClipDrawable.HORIZONTAL));
        bar.setMax(100);
        bar.setProgress(25);
        // At 25 of 100 on a 200 px bar, the bottom 50 px (y 150 to 199) are filled. Rows 190 and
        // 155 fall inside that band; rows 140 and 10 fall outside it.
        Bitmap bitmap = draw(bar, 20, 200);
        assertEquals(20, bar.getMeasuredWidth());
        assertEquals(200, bar.getMeasuredHeight());
        assertEquals(Color.RED, bitmap.getPixel(10, 190));
        assertEquals(Color.RED, bitmap.getPixel(10, 155));
        assertNotEquals(Color.RED, bitmap.getPixel(10, 140));
        assertNotEquals(Color.RED, bitmap.getPixel(10, 10));
    }

    @Test
    public void circleImageViewCropsToACircle() {
        CircleImageView view = new CircleImageView(activity);
        // The source is 30×60, not square, so the test also checks that a tall image still fills
        // the circle's centre and top.
        Bitmap blue = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        view.setImageBitmap(blue);
        // In a 40×40 view the circle has centre (20,20) and radius 20. (20,2) lies inside it,
        // while the corners (1,1) and (38,38) lie outside and must stay fully transparent.
        Bitmap bitmap = draw(view, 40, 40);
        assertEquals(Color.BLUE, bitmap.getPixel(20, 20));
        assertEquals(Color.BLUE, bitmap.getPixel(20, 2));
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
        assertEquals(0, Color.alpha(bitmap.getPixel(38, 38)));
    }

    @Test
    public void touchImageViewZoomsOnDoubleTapAndResets() {
        // The subclass is exercised through the TouchImageView type, so the zoom calls below are
        // the base class's API.
        TouchImageView view = new TouchImageViewTab(activity);
        // A 50×25 image in a 100×100 view fits at scale 2, giving 100×50, which is centred
        // vertically with a 25 px offset.
        Bitmap image = Bitmap.createBitmap(50, 25, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(image);
        draw(view, 100, 100);
        assertEquals(1.0f, view.getCurrentZoom(), 0);

        long t = SystemClock.uptimeMillis();
        // Two down/up pairs at the same point, 100 ms apart, make the gesture detector see a
        // double tap rather than two single taps.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 100, t + 120, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(2.0f, view.getCurrentZoom(), 0);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // fits 50 px into 100 at zoom 1, so 4 at zoom 2; the 200 px image covers the view
        assertEquals(4.0f, values[Matrix.MSCALE_X], 1e-4f);
        // The 200 px wide image centred on the 100 px view is offset by -(200-100)/2 = -50.
        assertEquals(-50.0f, values[Matrix.MTRANS_X], 1e-4f);

        view.resetZoom();
        view.getImageMatrix().getValues(values);
        assertEquals(1.0f, view.getCurrentZoom(), 0);
        // Reset returns to the fit scale of 2, not to 1, because zoom is measured relative to the
        // fitted size.
        assertEquals(2.0f, values[Matrix.MSCALE_X], 1e-4f);
        // 50 px high image is centred in the 100 px view
        assertEquals(25.0f, values[Matrix.MTRANS_Y], 1e-4f);
    }

    @Test
    public void typeWriterTypesItsTextOut() {
        TypeWriter view = new TypeWriter(activity);
        // Typing is posted on the main looper, which is paused, so no character appears until the
        // clock is advanced.
        view.animateText("Hello");
        assertEquals("", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(130));
        // After 130 ms two characters have been typed; one more second is enough for all five.
        assertEquals("He", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Hello", view.getText().toString());
    }
}
