/*
 * Checks the app's reminder and push paths under Robolectric by reading what lands in the shadow
 * AlarmManager and NotificationManager. Each test prepares the app through JobSteps, opens the
 * tabs screen, and then either counts the scheduled alarms or calls a receiver or service directly
 * and reads the notification it posts. weeklyAlarms narrows the scheduled alarms to those aimed at
 * TimeAlarm. notifications() gives the manager every check reads from.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/**
 * With reminders on, the launch schedules one alarm per coming week; an alarm posts "Week N"
 * with that week's text; a push message with a title and a body is posted and opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

    /**
     * Runs after every test, whether it passed or failed, so whatever JobSteps.reset clears is
     * cleared before the next test sets up its own state.
     */
    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    /** The alarms that post the weekly notice. */
    static List<Intent> weeklyAlarms(Context context) {
        // Only intents addressed to TimeAlarm are kept; alarms the launch schedules for other
        // receivers are skipped.
        List<Intent> weekly = new java.util.ArrayList<>();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Each scheduled alarm holds a PendingIntent; its saved intent is the only place the
        // target receiver can be read from.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The null check comes first because implicit intents have no component, and calling
            // getClassName on them would throw.
            if (intent.getComponent() != null && TimeAlarm.class.getName().equals(intent.getComponent().getClassName())) {
                weekly.add(intent);
            }
        }
        return weekly;
    }

    /**
     * Looked up from the application context, which is the same context the tests hand to the
     * receiver.
     */
    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void weeklyAlarmsAreScheduledAndPostTheWeeksText() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();

        // weeks 21..42 are still to come at week 20
        assertEquals(22, weeklyAlarms(home).size());
        // The alarm's intent is fed straight into the receiver instead of advancing the clock; the
        // title expected below is the week-title string followed by " 20".
        Intent fired = weeklyAlarms(home).get(0);

        new TimeAlarm().onReceive(RuntimeEnvironment.getApplication(), fired);
        // Looked up by id 1, so the test only passes if the receiver posts under that id.
        Notification posted = shadowOf(notifications()).getNotification(1);
        assertEquals(home.getString(R.string.week_intent_title) + " 20",
                posted.extras.getString(Notification.EXTRA_TITLE));
        String text = posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text.length() > 0);
        // The body must be real week text: not empty, and not the literal "Set due date".
        assertFalse(text.equals("Set due date"));
        // The receiver also records NotificationPresent as 1; the default of 0 makes a missing key
        // fail the check.
        assertEquals(1, JobSteps.prefs().getInt("NotificationPresent", 0));
    }

    @Test
    public void weekTwelveNoticeOpensTheScansWhoseImagesTabStillSwitches() throws Exception {
        JobSteps.firstRunDone(196);
        // The first screen is taken through its whole lifecycle, so the notice is later opened
        // from a fresh start rather than into a live screen.
        JobSteps.launch().pause().stop().destroy();
        // An empty intent is enough here; the posted notice does not depend on an alarm's extras.
        new TimeAlarm().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        // The notice's content intent is unwrapped, and JobSteps.follow then walks through every
        // screen it leads to.
        Intent opens = shadowOf(shadowOf(notifications()).getNotification(1).contentIntent).getSavedIntent();
        LandingScreenPhoneActivity home = (LandingScreenPhoneActivity) JobSteps.follow(
                Robolectric.buildActivity(LandingScreenPhoneActivity.class, opens).setup()).get();
        JobSteps.later();
        View images = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // Before any click, the expertweek button has white text, which marks it as the selected
        // tab.
        assertEquals(Color.WHITE, ((Button) images.findViewById(R.id.expertweek)).getCurrentTextColor());
        images.findViewById(R.id.babyweek).performClick();
        assertEquals(Color.WHITE, ((Button) images.findViewById(R.id.babyweek)).getCurrentTextColor());
        // After babyweek is clicked the colours swap: babyweek turns white and expertweek takes
        // the other colour. This proves the tab still switches.
        assertEquals(Color.parseColor("#5DCBDA"), ((Button) images.findViewById(R.id.expertweek)).getCurrentTextColor());
    }

    @Test
    public void remindersOffScheduleNothing() throws Exception {
        JobSteps.firstRunDone(137);
        // Written with commit, which is synchronous, before home() so that the launch reads "OFF".
        JobSteps.prefs().edit().putString("reminder_flag", "OFF").commit();
        LandingScreenPhoneActivity home = JobSteps.home();
        assertEquals(0, weeklyAlarms(home).size());
    }

    @Test
    public void pushMessageWithTitleAndBodyIsPosted() throws Exception {
        JobSteps.firstRunDone(137);
        JobSteps.home();
        Bundle data = new Bundle();
        data.putString("title", "Hello");
        data.putString("body", "A new article");
        // The service is created and its onMessageReceived is called directly, with the same topic
        // sender in both cases.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived("/topics/global", data);
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // The launch may already have posted notifications, so the push is taken to be the last
        // one in the list.
        Notification push = posted.get(posted.size() - 1);
        assertEquals("Hello", push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new article", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());

        Bundle partial = new Bundle();
        partial.putString("title", "No body");
        // The count is taken first, so earlier notifications don't matter; a title without a body
        // must post nothing.
        int before = shadowOf(notifications()).size();
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived("/topics/global", partial);
        assertEquals(before, shadowOf(notifications()).size());
    }
}
