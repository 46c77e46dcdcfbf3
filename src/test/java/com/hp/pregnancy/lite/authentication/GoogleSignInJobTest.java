/*
 * Runs the Google sign-in path of the app from the landing screen onward against a Parse backend:
 * a new account, an account without a display name, a returning account and a cancelled chooser.
 * tapGoogle walks the landing and login screens and builds GooglePlusSignIn from the intent the
 * login screen started. chooseAccount then runs the account chooser and feeds its answer back.
 * What the chooser returns is set beforehand through SignInHubActivity.setAccount, which tearDown
 * clears along with JobSteps' state so no account or login carries into the next test.
 */
package com.hp.pregnancy.lite.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.hp.pregnancy.lite.FirstTimeDueDateScreenActivity;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenActivity;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.LoginScreenActivity;
import com.hp.pregnancy.lite.R;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Google sign-in against the sign-in stand-in and the local Parse Server
 * (stubs/parse-server/start.sh): a new Google account signs up through the due date screen; a
 * cancelled chooser ends in an alert.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInJobTest {

    @After
    public void tearDown() throws Exception {
        // Clearing the account matters for the cancel test, which relies on no account being set
        // when the chooser runs.
        SignInHubActivity.setAccount(null);
        JobSteps.reset();
    }

    /** From the landing screen to the sign-in screen's Google button; returns the GooglePlusSignIn screen. */
    static ActivityController<? extends Activity> tapGoogle() throws Exception {
        ActivityController<? extends Activity> screen = JobSteps.launch();
        assertEquals(LandingScreenActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.btn_landing_register).performClick();
        screen = JobSteps.follow(screen);
        assertEquals(LoginScreenActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.withGplus).performClick();
        // Lets the Google button's posted work run before the started intent is read.
        JobSteps.idle();
        Intent next = JobSteps.started(screen.get());
        assertEquals(GooglePlusSignIn.class.getName(), next.getComponent().getClassName());
        // Building the activity from the exact intent the login screen started keeps any extras
        // that intent carries.
        return Robolectric.buildActivity(GooglePlusSignIn.class, next).setup();
    }

    /** Runs the account chooser that GooglePlusSignIn started and hands its answer back. */
    static void chooseAccount(ActivityController<? extends Activity> signIn) {
        // Takes the chooser intent GooglePlusSignIn started for a result and runs it in
        // SignInHubActivity. The hub's result code and result intent are then delivered back to
        // GooglePlusSignIn through receiveResult, as the system would on return.
        Intent chooser = shadowOf(signIn.get()).getNextStartedActivityForResult().intent;
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, chooser).setup();
        shadowOf(signIn.get()).receiveResult(chooser, shadowOf(hub.get()).getResultCode(),
                shadowOf(hub.get()).getResultIntent());
    }

    @Test
    public void newGoogleAccountSignsUpThroughTheDueDateScreen() throws Exception {
        // The prefix plus the current time gives a Google id that is new on each run, so the
        // server does not hold it already; the prefixes g, n and r keep the three tests' accounts
        // apart.
        String id = "g" + System.currentTimeMillis();
        SignInHubActivity.setAccount(new GoogleSignInAccount(id, id + "@example.com", "Ada Lovelace"));
        ActivityController<? extends Activity> signIn = tapGoogle();
        chooseAccount(signIn);
        // Sign-in finishes off the main flow, so await keeps polling until the sign-in screen has
        // started its next activity.
        JobSteps.await("the due date screen", () -> shadowOf(signIn.get()).peekNextStartedActivity() != null);
        ActivityController<? extends Activity> screen = JobSteps.follow(signIn);
        assertEquals(FirstTimeDueDateScreenActivity.class, screen.get().getClass());
        // The display name is split at the space into the first-name and last-name fields.
        assertEquals("Ada", ((EditText) screen.get().findViewById(R.id.firstName)).getText().toString());
        assertEquals("Lovelace", ((EditText) screen.get().findViewById(R.id.lastName)).getText().toString());

        JobSteps.enterFirstDueDate(screen.get(), 100);
        // The effectively final copy lets the lambda below refer to the current screen while
        // screen itself is reassigned.
        final ActivityController<? extends Activity> dueDate = screen;
        JobSteps.await("the tabs", () -> shadowOf(dueDate.get()).peekNextStartedActivity() != null);
        screen = JobSteps.follow(screen);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        // The login type and email the app stored must match this Google sign-up.
        assertEquals(5, JobSteps.prefs().getInt("LoginType", 0));
        assertEquals(id + "@example.com", JobSteps.prefs().getString("userEmail", ""));

        Map<String, String> params = new HashMap<>();
        params.put("google_id", id);
        // The server lookup by google_id must find the new user with the name and a due date. Its
        // object id must equal the device's current user, so the app is signed in as the account
        // just created.
        ParseUser onServer = ParseCloud.callFunction("checkGoogleUser", params);
        assertNotNull(onServer);
        assertEquals("Ada", onServer.getString("firstName"));
        assertNotNull(onServer.getDate("duedate"));
        assertEquals(onServer.getObjectId(), ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void googleAccountWithoutANameSignsUpThroughTheDueDateScreen() throws Exception {
        String id = "n" + System.currentTimeMillis();
        SignInHubActivity.setAccount(new GoogleSignInAccount(id, id + "@example.com", null));
        ActivityController<? extends Activity> signIn = tapGoogle();
        chooseAccount(signIn);
        JobSteps.await("the due date screen", () -> shadowOf(signIn.get()).peekNextStartedActivity() != null);
        ActivityController<? extends Activity> screen = JobSteps.follow(signIn);
        assertEquals(FirstTimeDueDateScreenActivity.class, screen.get().getClass());
        // With no display name the first-name field is left empty, and the flow still reaches the
        // due date screen.
        assertEquals("", ((EditText) screen.get().findViewById(R.id.firstName)).getText().toString());
    }

    @Test
    public void returningGoogleUserLogsInWithTheDueDateOnTheServer() throws Exception {
        String id = "r" + System.currentTimeMillis();
        Map<String, String> authData = new HashMap<>();
        authData.put("id", id);
        authData.put("access_token", "standin-token-" + id);
        // The account is created on the server first by logging in with its auth data, given a
        // name and a due date 50 days ahead, then logged out, so the app sees a returning user.
        ParseUser.logInWithInBackground("google", authData).waitForCompletion();
        ParseUser earlier = ParseUser.getCurrentUser();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 50);
        earlier.put("firstName", "Grace");
        earlier.put("duedate", due.getTime());
        earlier.save();
        ParseUser.logOut();

        SignInHubActivity.setAccount(new GoogleSignInAccount(id, id + "@example.com", "Grace Hopper"));
        ActivityController<? extends Activity> signIn = tapGoogle();
        chooseAccount(signIn);
        // A returning user with a due date on the server goes straight to the tabs, skipping the
        // due date screen.
        JobSteps.await("the tabs", () -> shadowOf(signIn.get()).peekNextStartedActivity() != null);
        ActivityController<? extends Activity> screen = JobSteps.follow(signIn);
        assertEquals(LandingScreenPhoneActivity.class, screen.get().getClass());
        assertEquals(5, JobSteps.prefs().getInt("LoginType", 0));
        assertTrue(JobSteps.prefs().getBoolean("isLoggedIn", false));
        // DueDate is stored as the millisecond count in a string, so equality with
        // due.getTimeInMillis() shows the server date came back to the millisecond.
        assertEquals("" + due.getTimeInMillis(), JobSteps.prefs().getString("DueDate", ""));
        assertEquals(earlier.getObjectId(), ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void cancelledChooserEndsInAnAlert() throws Exception {
        // No account is set in this test, so the chooser answers without one.
        ActivityController<? extends Activity> signIn = tapGoogle();
        chooseAccount(signIn);
        JobSteps.idle();
        assertTrue(JobSteps.dialogTexts().contains(signIn.get().getString(R.string.already_signup_uisng_this_account)));
        JobSteps.press(signIn.get().getString(R.string.dismiss_button));
        assertTrue(signIn.get().isFinishing());
        // The default of true makes a missing is_success extra fail the check, as well as a true
        // one.
        assertFalse(shadowOf(signIn.get()).getResultIntent().getBooleanExtra("is_success", true));
        assertEquals(null, ParseUser.getCurrentUser());
    }
}
