package com.hp.pregnancy.lite.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reaches the Me and More jobs the way a user does: the launcher runs, "skip" and a due date 137
 * days ahead lead to the tabs; then a tab, a row, a button is tapped and the looper runs.
 */
public final class JobStart {

    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    private JobStart() {
    }

    /** The first run up to the tabs; returns the tab screen (week 20 of the pregnancy). */
    public static LandingScreenPhoneActivity home() throws Exception {
        SCREENS.clear();
        Context app = RuntimeEnvironment.getApplication();
        // the Facebook SDK's advertising-id lookup binds a Play services service the host lacks
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        Activity top = follow(start(main));
        top.findViewById(R.id.tv_landing_skip_data).performClick();
        top = follow(top);
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 137);
        top.findViewById(R.id.dDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        top.findViewById(R.id.bottomDoneBtn).performClick();
        return (LandingScreenPhoneActivity) follow(top);
    }

    /** Taps the tab (3 Me, 4 More) and returns the screen it shows. */
    public static Fragment tab(LandingScreenPhoneActivity home, int index) {
        LandingScreenPhoneActivity.tabHost.getTabWidget().getChildTabViewAt(index).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentByTag(LandingScreenPhoneActivity.tabHost.getCurrentTabTag());
    }

    /** Taps a view and returns the fragment then shown in the activity's content container. */
    public static Fragment tap(FragmentActivity activity, View view) {
        view.performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a view of the current screen that starts another activity, and starts that one. */
    public static Activity open(Activity from, View view) throws Exception {
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    static Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        SCREENS.put(c.get(), c);
        return c.get();
    }

    /** Leaves an activity and comes back to it (pause, stop, restart, resume), as after a sub-screen. */
    public static void comeBack(Activity activity) {
        SCREENS.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /** Follows the activities started one after the other; returns the last one. */
    static Activity follow(Activity top) throws Exception {
        for (int i = 0; i < 40; i++) {
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                continue;
            }
            top = start(next);
            i = 0;
        }
        return top;
    }

    /** The texts of the text views shown under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
