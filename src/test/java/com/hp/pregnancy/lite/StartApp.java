/*
 * Drives a launch with no test asserts. launch resolves and starts the launcher activity. follow
 * keeps stepping the main looper through nextStarted and builds each started activity, mimicking
 * the platform's lifecycle order. The final screen is then drawn to a PNG by screenshot, and
 * visibleTexts lists its texts. NATIVE graphics mode lets the drawing produce real pixels.
 */
package com.hp.pregnancy.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity is started, the
 * main looper runs, and every activity it starts is started in turn. The screen reached is drawn
 * into target/screen.png and its visible texts are printed. An example, not a test:
 * <pre>mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Launches the app and follows it until it settles.
        Activity top = follow(launch()).get();
        File png = screenshot(top, new File("target/screen.png"));
        System.out.println("Screen reached: " + top.getClass().getName() + ", drawn into " + png);
        for (String text : visibleTexts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // no Play services app here: the Facebook SDK's advertising-id lookup finds no service to bind
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first activity that matches is taken; if none matches, get(0) throws.
        ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        // Set explicitly so that start can read the class name from the component.
        main.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs the main looper and the app's own threads, starting each activity of the app that is
     * started, until a few seconds pass without one (or another app's screen is asked for). The
     * screens left behind are paused and stopped, and destroyed when they finished. Returns the
     * screen on top.
     */
    static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> top)
            throws Exception {
        Intent next;
        // An intent with no component is an implicit request to another app, and it ends the walk
        // just as no start at all does.
        while ((next = nextStarted(top.get())) != null && next.getComponent() != null) {
            // The order matches a real screen change: the old screen pauses, the new one starts
            // and resumes, and then the old one stops.
            ActivityController<? extends Activity> below = top.pause();
            top = start(next);
            below.stop();
            // Only a screen that called finish is destroyed; the others stay stopped underneath.
            if (below.get().isFinishing()) {
                below.destroy();
            }
        }
        return top;
    }

    /** Lets up to five seconds of app time pass; returns the first activity started meanwhile. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // 50 rounds of 100 ms give five seconds of looper time. The 50 ms real sleep per round
        // lets the app's background threads make progress.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity consumes the intent, so the same start is never followed
            // twice.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a size of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is made absolute first, so a bare relative name still has a parent directory to
        // create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts of the text views (buttons included) that are shown on the screen. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown requires every ancestor to be visible, and getGlobalVisibleRect is false when
        // the view lies wholly off screen. Blank texts are skipped.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        // The view's own text comes before its children's, so the texts follow the tree's
        // depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
