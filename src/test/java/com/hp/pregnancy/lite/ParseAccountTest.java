package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.hp.pregnancy.util.LogoutUtils;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * Against the local Parse Server (stubs/parse-server, started by start.sh): an email sign up
 * through the landing, log in and due date screens; logout through LogoutUtils; log in again;
 * a password reset request, whose mail the server writes under run/mails/. A signed-in user whose
 * account has only the old due date gets the due date stored on the device at launch.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseAccountTest {

    static final String PASS = "secret-123";

    @Test
    public void signUpLogOutLogInAndResetPassword() throws Exception {
        final String email = uniqueEmail();
        ActivityController<? extends Activity> screen = signUp(email);
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        assertNotNull(ParseUser.getCurrentUser().getSessionToken());
        assertEquals(1, JobSteps.prefs().getInt("LoginType", 0));

        new LogoutUtils(screen.get()).doLogoutOperation();
        JobSteps.press(screen.get().getString(R.string.profile_informtion_5));
        JobSteps.await("logout", () -> ParseUser.getCurrentUser() == null);
        assertEquals(4, JobSteps.prefs().getInt("LoginType", 4));
        // the tabs screen closes a little later, without holding up the logout
        final Activity tabs = screen.get();
        assertFalse(tabs.isFinishing());
        JobSteps.await("the tabs screen closed", tabs::isFinishing);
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
        assertEquals(1, JobSteps.prefs().getInt("LoginType", 0));

        RecoverPassowrdActivity reset = Robolectric.buildActivity(RecoverPassowrdActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.incomingUserEmail)).setText(email);
        reset.findViewById(R.id.bottomResetBtn).performClick();
        JobSteps.press(reset.getString(R.string.AlertActionBarYesText));
        final File mails = new File("stubs/parse-server/run/mails");
        JobSteps.await("reset mail", () -> {
            String[] names = mails.list();
            for (String n : names == null ? new String[0] : names) {
                if (n.endsWith(email + ".txt")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void oldDueDateOfASignedInUserMovesFromTheStoredDueDate() throws Exception {
        String email = uniqueEmail();
        ParseUser user = new ParseUser();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(PASS);
        user.put("android_duedate", "1");
        user.signUp();
        ParseUser.logOut();
        ParseUser.logIn(email, PASS);
        long due = JobSteps.firstRunDone(100);
        // the due date as the app stored it earlier, in seconds
        JobSteps.prefs().edit().putString("DueDate", "" + due / 1000).commit();

        StartApp.launch();
        assertEquals(due, ParseUser.getCurrentUser().getDate("duedate").getTime());
    }

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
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
        ActivityController<? extends Activity> screen = JobSteps.launch();
        assertEquals(LandingScreenActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.btn_login).performClick();
        screen = next(screen);
        assertEquals(LoginScreenActivity.class, screen.get().getClass());
        ((EditText) screen.get().findViewById(R.id.loginEditText)).setText(email);
        ((EditText) screen.get().findViewById(R.id.passEditText)).setText(PASS);
        screen.get().findViewById(R.id.dologinBtn).performClick();
        screen = next(screen);
        assertEquals(FirstTimeDueDateScreenActivity.class, screen.get().getClass());

        JobSteps.enterFirstDueDate(screen.get(), 137);
        screen = next(screen);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        assertNotNull(ParseUser.getCurrentUser());
        return screen;
    }

    /** Waits (server round trips included) until the screen starts another, then follows it. */
    static ActivityController<? extends Activity> next(final ActivityController<? extends Activity> screen)
            throws Exception {
        JobSteps.await("a next screen after " + screen.get().getClass().getSimpleName(),
                () -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        return JobSteps.follow(screen);
    }
}
