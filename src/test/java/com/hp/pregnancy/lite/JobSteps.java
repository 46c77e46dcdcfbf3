/*
 * Shared helpers for the job tests, all working on the single Robolectric application and its
 * paused main looper. firstRunDone seeds the preferences a finished first run leaves, and
 * launch/home/follow delegate to StartApp to reach a settled screen. idle, later and await are the
 * only ways time moves: idle runs due tasks, later advances the clock, and await alternates idling
 * with real sleeps for off-thread work. The dialog, text and picker helpers find views by walking
 * the view tree. reset clears the app's process-wide singletons by reflection so each test starts
 * from fresh objects.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Steps that the job tests share: the state a first run leaves, the launch from the launcher, the
 * side menu, the dialogs and the date pickers, as a user meets them.
 */
public final class JobSteps {

    /**
     * A private constructor: only the static helpers are used.
     */
    private JobSteps() {
    }

    /** The app's preferences, before or after the app opened them. */
    public static SharedPreferences prefs() {
        // The file name must match the one the app uses, so seeded values and values written by
        // the app land in the same preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PregnancyAppSharedPrefs", Context.MODE_PRIVATE);
    }

    /** What the first run leaves for a user who skipped sign up and set a due date daysAhead ahead. */
    public static long firstRunDone(int daysAhead) {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, daysAhead);
        due.set(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        due.set(Calendar.MILLISECOND, 0);
        // The due date is stored as a decimal string of epoch milliseconds, not as a long.
        // commit() writes synchronously so the launch that follows reads these values.
        prefs().edit().putBoolean("isSignedUp", true).putInt("LoginType", 4)
                .putString("DueDate", "" + due.getTimeInMillis()).putString("isDueDate", "Yes")
                .putString("Show week", "Completed").putString("Relation with baby", "Mother")
                .putString("Gender of baby", "Unknown")
                .putString("Annonymous_signup_date", "" + System.currentTimeMillis()).commit();
        // Returns the same midnight value that was stored, so callers can compare it with what the
        // app later derives.
        return due.getTimeInMillis();
    }

    /** Launches the app from the launcher and follows it to the tabs screen. */
    public static LandingScreenPhoneActivity home() throws Exception {
        ActivityController<? extends Activity> screen = launch();
        // Fails at once if a seeded launch stops anywhere but the tabs screen.
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        return (LandingScreenPhoneActivity) screen.get();
    }

    /** Launches the app and follows it to the screen it settles on. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        return StartApp.follow(StartApp.launch());
    }

    /** Follows the screens that the given one starts. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> screen)
            throws Exception {
        return StartApp.follow(screen);
    }

    /** On the first-time due-date screen: picks the day daysAhead ahead in the date picker, then Done. */
    public static void enterFirstDueDate(Activity screen, int daysAhead) {
        // The day is counted from the current time, so the date matches firstRunDone's for the
        // same daysAhead.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, daysAhead);
        screen.findViewById(R.id.dDate).performClick();
        // The first-run screen uses the platform picker, unlike pickDate's material picker; any
        // other latest dialog makes this cast fail.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The date-set callback runs through the looper, so it must run before Done reads the
        // chosen date.
        idle();
        screen.findViewById(R.id.bottomDoneBtn).performClick();
    }

    /** Opens the side menu and taps one of its rows; returns the screen shown in the drawer's frame. */
    public static Fragment menuRow(LandingScreenPhoneActivity home, int rowId) {
        // Opening without animation lets one idle() attach the menu fragment.
        home.drawerLayout.openDrawer(Gravity.START, false);
        idle();
        Fragment menu = home.getSupportFragmentManager().findFragmentByTag("DrawerFragments");
        menu.getView().findViewById(rowId).performClick();
        idle();
        // Returns whatever fragment the row placed in the drawer's content frame; this is null if
        // the row opened none.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame_drawer);
    }

    public static void idle() {
        // Runs only tasks that are already due. Delayed ones wait for later() or a clock advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets two seconds pass, as between two taps of a user (the screens ignore quicker taps). */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Runs the main looper until the condition holds (server round trips and app threads included). */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // The condition is checked after every idle, so a condition already true returns without
        // sleeping. Otherwise 300 tries of 100 ms real sleep give about 30 seconds for background
        // threads and server calls. Exceptions thrown by the condition propagate unchanged.
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Picks a day in the material date picker that is showing under the tag, and presses its OK. */
    public static void pickDate(Activity activity, String tag, Calendar day) {
        idle();
        // The material picker is a platform fragment, so it is looked up in the platform fragment
        // manager by the tag the screen used.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        // The month is zero-based, as Calendar gives it.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        idle();
    }

    /** The shown dialog that was opened last. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with a clear message instead of letting callers get null or act on a dialog that
        // was already dismissed.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog;
    }

    /** The visible texts of the last dialog. */
    public static List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    /** The texts of the shown text views under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        // Collects depth-first in layout order. Empty texts are skipped, texts are trimmed, and
        // views not shown (including those with a hidden ancestor) are left out.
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

    /** Presses the button of the last dialog that carries the text. */
    public static void press(String text) {
        // The match is exact on the untrimmed text, so a label with padding spaces will not match
        // a trimmed entry from dialogTexts().
        View button = find(dialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button \"" + text + "\" in " + dialogTexts());
        }
        button.performClick();
        idle();
    }

    /**
     * Returns the first shown text view, depth-first, whose whole text equals the given one, or
     * null if none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity that the screen started last, if any. */
    public static Intent started(Activity activity) {
        // Reading the next started activity also removes it, so two calls in a row return
        // different intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static PregnancyAppDataManager data() {
        // Returns the app's single data manager, which is created again after reset() clears it.
        return PregnancyAppDataManager.getSingleInstance(PregnancyAppDelegate.getInstance());
    }

    /** The data manager and the preferences keep process-wide state between tests (Parse and all of these: ProcessResetPlugin). */
    public static void reset() throws Exception {
        // Reads the private static field directly, so renaming it breaks reset() with a
        // NoSuchFieldException.
        java.lang.reflect.Field manager = PregnancyAppDataManager.class.getDeclaredField("singleInstance");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            // The database is closed before the reference is dropped, so the next manager opens a
            // fresh connection to the database files.
            try {
                ((PregnancyAppDataManager) manager.get(null)).closeDatabase();
            } catch (IllegalStateException e) {
                // already closed
            }
            // Clearing the reference makes the next getSingleInstance build a new manager.
            manager.set(null, null);
        }
        java.lang.reflect.Field prefs = com.hp.pregnancy.util.PregnancyAppSharedPrefs.class.getDeclaredField("singleInstance");
        prefs.setAccessible(true);
        // Clearing the preferences singleton makes the app reopen its preferences in the next
        // test.
        prefs.set(null, null);
        // This static flag outlives activities, so it is cleared to keep one test's backup state
        // out of the next launch.
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
    }
}
