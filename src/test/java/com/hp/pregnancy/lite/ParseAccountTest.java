package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.LogoutUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * J2 against the local Parse Server (stubs/parse-server, started by start.sh): an email sign up
 * through the landing, log in and due date screens; logout through LogoutUtils; log in again;
 * a password reset request, whose mail the server writes under run/mails/.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseAccountTest {

    static final String PASS = "secret-123";

    @Test
    public void signUpLogOutLogInAndResetPassword() throws Exception {
        String email = uniqueEmail();
        ActivityController<? extends Activity> screen = signUp(email);
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        assertNotNull(ParseUser.getCurrentUser().getSessionToken());
        assertEquals(1, prefs().getInt("LoginType", 0));

        new LogoutUtils(screen.get()).doLogoutOperation();
        clickDialogButton(screen.get().getString(R.string.profile_informtion_5));
        await("logout", () -> ParseUser.getCurrentUser() == null);
        assertEquals(4, prefs().getInt("LoginType", 4));
        screen = next(screen);
        assertEquals(LandingScreenActivity.class, screen.get().getClass());

        screen.get().findViewById(R.id.btn_landing_register).performClick();
        screen = next(screen);
        assertEquals(LoginScreenActivity.class, screen.get().getClass());
        ((EditText) screen.get().findViewById(R.id.loginEditText)).setText(email);
        ((EditText) screen.get().findViewById(R.id.passEditText)).setText(PASS);
        screen.get().findViewById(R.id.dologinBtn).performClick();
        screen = next(screen);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        assertEquals(1, prefs().getInt("LoginType", 0));

        RecoverPassowrdActivity reset = Robolectric.buildActivity(RecoverPassowrdActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.incomingUserEmail)).setText(email);
        reset.findViewById(R.id.bottomResetBtn).performClick();
        clickDialogButton(reset.getString(R.string.AlertActionBarYesText));
        final File mails = new File("stubs/parse-server/run/mails");
        final String name = email;
        await("reset mail", () -> {
            String[] names = mails.list();
            for (String n : names == null ? new String[0] : names) {
                if (n.endsWith(name + ".txt")) {
                    return true;
                }
            }
            return false;
        });
    }

    @After
    public void tearDown() throws Exception {
        resetProcessState();
    }

    /** A new address on each run, so the server never has the user yet. */
    static String uniqueEmail() {
        return "pw" + System.currentTimeMillis() + "-" + (int) (Math.random() * 1000) + "@example.com";
    }

    /**
     * Launches the app and signs up by email the way a user does; returns the tabs screen that
     * the sign up opens.
     */
    static ActivityController<? extends Activity> signUp(String email) throws Exception {
        ActivityController<? extends Activity> screen = StartApp.follow(StartApp.launch());
        assertEquals(LandingScreenActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.btn_login).performClick();
        screen = next(screen);
        assertEquals(LoginScreenActivity.class, screen.get().getClass());
        ((EditText) screen.get().findViewById(R.id.loginEditText)).setText(email);
        ((EditText) screen.get().findViewById(R.id.passEditText)).setText(PASS);
        screen.get().findViewById(R.id.dologinBtn).performClick();
        screen = next(screen);
        assertEquals(FirstTimeDueDateScreenActivity.class, screen.get().getClass());

        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 137);
        screen.get().findViewById(R.id.dDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.bottomDoneBtn).performClick();
        screen = next(screen);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        assertNotNull(ParseUser.getCurrentUser());
        return screen;
    }

    /** Waits (server round trips included) until the screen starts another, then follows it. */
    static ActivityController<? extends Activity> next(final ActivityController<? extends Activity> screen)
            throws Exception {
        await("a next screen after " + screen.get().getClass().getSimpleName(),
                () -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        return StartApp.follow(screen);
    }

    /** Runs the main looper, where Parse delivers its callbacks, until the condition holds. */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static android.content.SharedPreferences prefs() {
        return PregnancyAppSharedPrefs.getSingleInstance(com.hp.pregnancy.base.PregnancyAppDelegate.getInstance())
                .getAppPrefs();
    }

    /** Presses the button with this text in the dialog shown last. */
    static void clickDialogButton(String text) {
        Button button = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button \"" + text + "\" in the last dialog");
        }
        button.performClick();
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && view.isShown() && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Parse, the data manager and the prefs keep process-wide state, while Robolectric makes a new
     * application (which initialises Parse again) and new files for each test.
     */
    static void resetProcessState() throws Exception {
        Method destroy = Class.forName("com.parse.Parse").getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        if (PregnancyAppDataManager.getDBManager() != null) {
            PregnancyAppDataManager.getSingleInstance(com.hp.pregnancy.base.PregnancyAppDelegate.getInstance())
                    .closeDatabase();
        }
        Field prefs = PregnancyAppSharedPrefs.class.getDeclaredField("singleInstance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
    }
}
