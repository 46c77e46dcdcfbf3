/*
 * Drives the app in Robolectric by taps, the way a user reaches the Me and More screens, and
 * returns the screen each tap leads to. After each tap, idle runs the main looper 1.5 seconds
 * ahead so that posted and delayed work has run before the test reads anything. SCREENS keeps the
 * controller of every activity started through home or start, which is what lets comeBack later
 * take an activity through its lifecycle. Each test must call home first, because home empties
 * that map and sets the app's first-run state. focus copies the window's focused view into the
 * shadow before clicks and after starts.
 */
package com.hp.pregnancy.lite.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reaches the Me and More jobs the way a user does: after the first run the launcher leads to the
 * tabs; then a tab, a row, a button is tapped and the looper runs.
 */
public final class JobStart {

    /**
     * Maps each activity to the controller that built it, filled only by home and start. comeBack
     * can only drive activities found here. The map is static and lives on across tests in one
     * JVM, which is why home clears it.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    private JobStart() {
    }

    /** The state the first run leaves (skip, due date 137 days ahead: week 20), then the launcher up to the tabs. */
    public static LandingScreenPhoneActivity home() throws Exception {
        // The map is cleared before the reset so that no controller of an earlier test is left in
        // it. The order reset, then firstRunDone, then launch is needed because launch must find
        // the first-run state already in place.
        SCREENS.clear();
        JobSteps.reset();
        JobSteps.firstRunDone(137);
        ActivityController<? extends Activity> top = JobSteps.launch();
        // Recorded so that comeBack(home) can find the landing activity's controller.
        SCREENS.put(top.get(), top);
        return (LandingScreenPhoneActivity) top.get();
    }

    /** Taps the tab (3 Me, 4 More) and returns the screen it shows. */
    public static Fragment tab(LandingScreenPhoneActivity home, int index) {
        // tabHost is a static field, so the click goes to the tab host of the landing activity
        // created last. index is the child position in the tab widget.
        LandingScreenPhoneActivity.tabHost.getTabWidget().getChildTabViewAt(index).performClick();
        idle();
        // Looked up by the tag of the tab that is current after the click, so it is the fragment
        // of the tapped tab, or null if none carries that tag.
        return home.getSupportFragmentManager().findFragmentByTag(LandingScreenPhoneActivity.tabHost.getCurrentTabTag());
    }

    /** As on a device, the window keeps a focused view: its first focusable one when none has it. */
    static void focus(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // requestFocus on the decor passes focus down to its first focusable descendant. If none
        // can take focus, findFocus stays null and the shadow's focus is set to null.
        if (decor.findFocus() == null) {
            decor.requestFocus(View.FOCUS_DOWN);
        }
        // The shadow keeps its own current-focus value, which is what getCurrentFocus returns. It
        // is set from the view tree so that app code asking the activity for its focus sees the
        // same view.
        shadowOf(activity).setCurrentFocus(decor.findFocus());
    }

    /** Taps a view and returns the fragment then shown in the activity's content container. */
    public static Fragment tap(FragmentActivity activity, View view) {
        // Focus is set before the click because the click handler may read the activity's current
        // focus.
        focus(activity);
        view.performClick();
        idle();
        // Whatever fragment sits in R.id.container after the looper ran. It is unchanged if the
        // tap replaced nothing, or null if the container has no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a view of the current screen that starts another activity, and starts that one. */
    public static Activity open(Activity from, View view) throws Exception {
        focus(from);
        view.performClick();
        idle();
        // getNextStartedActivity takes the intent off the shadow's queue. It is null when the tap
        // started no activity (for example, when it showed a dialog), and null is then returned.
        // AppointmentJobTest relies on that null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Taps a view and lets the looper run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a text field and types into it (Robolectric keeps the activity's focus apart). */
    public static void type(Activity activity, TextView field, String text) {
        // The field gets the focus and the shadow records it before the text is set, so listeners
        // that run inside setText see the field focused. No idle follows, so posted work waits for
        // the next tap.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** Starts the activity that an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        return start(intent);
    }

    public static void idle() {
        // Moves the main looper's clock 1.5 s ahead and runs every task due by then, including
        // tasks delayed by up to that span. Tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    static Activity start(Intent intent) throws Exception {
        // Precondition: the intent must name a component, because the class is loaded from that
        // name. setup takes the new activity through create, start, resume and visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        // Registered so that comeBack can find this activity.
        SCREENS.put(c.get(), c);
        focus(c.get());
        return c.get();
    }

    /** Leaves an activity and comes back to it (pause, stop, restart, resume), as after a sub-screen. */
    public static void comeBack(Activity activity) throws InterruptedException {
        // Works only for activities started through home or start; for any other activity the
        // lookup returns null.
        SCREENS.get(activity).pause().stop();
        // the time away, in which the work the screen started as it left (app threads) ends
        idle();
        Thread.sleep(500);
        // restart comes before start, matching the order the system uses when a stopped activity
        // returns.
        SCREENS.get(activity).restart().start().resume();
        idle();
    }

    /** Scrolls a list to a row and returns the row's view. */
    public static View row(ListView list, int position) {
        // setSelection scrolls so that the position becomes the first visible row where the list
        // allows. getChildAt counts only laid-out children, so the first visible position is
        // subtracted. Example: the list ends at 12 rows, so the first visible row is 9 when asking
        // for 12; the row is child 12 − 9 = 3.
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of all the rows of a list, row by row as it scrolls. */
    public static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // Each row is scrolled to before it is read, so rows below the screen are built too. A
        // row's texts are joined with spaces.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(String.join(" ", JobSteps.texts(row(list, i))));
        }
        // Scrolls back to the top so that later calls to row start from a known state.
        list.setSelection(0);
        idle();
        return texts;
    }

    /** The position of the first row whose texts include the text. */
    public static int position(ListView list, String text) {
        // Returns the first row that matches, so for duplicate texts the lowest position wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (JobSteps.texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        // When no row matches, the message lists every row. Building it scrolls the list back to
        // the top.
        throw new AssertionError(text + " not in " + rows(list));
    }
}
