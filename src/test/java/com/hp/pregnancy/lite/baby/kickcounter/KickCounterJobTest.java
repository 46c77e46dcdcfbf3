/*
 * Opens the kick counter from the Baby tab on a home set to week 20, then checks the screen's
 * effects through PregnancyAppDataManager and the app preferences. The first test covers the
 * upgrade lock, counting, ending a session and the history. The second covers a session whose
 * stored start time is three hours old. The third covers two row deletions with a pause between
 * them. Each test builds its own home and buys the upgrade with BabyJobs.buy before kicking.
 */
package com.hp.pregnancy.lite.baby.kickcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.baby.BabyJobs;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Baby → kick counter: the kick button is locked until the upgrade is bought; then a first press
 * starts a session, three presses count three kicks, ending the session shows today's kicks and
 * the history holds the session.
 */
@RunWith(RobolectricTestRunner.class)
public class KickCounterJobTest {

    @Test
    public void kicksCountAfterPurchaseIntoTodayAndHistory() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        KickCounterScreen screen = (KickCounterScreen) BabyJobs.babyRow(home, R.id.baby_kick_counter_rl);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        View kick = screen.getView().findViewById(R.id.btn_kick);

        // Unpaid, the history stays shut, the kick opens the upgrade (bought here) and no session starts.
        screen.getView().findViewById(R.id.tv_history).performClick();
        BabyJobs.idle();
        assertFalse(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof KickHistoryScreen);
        // The purchase press is checked next to have started no session and left the started flag
        // false.
        BabyJobs.buy(kick);
        assertTrue(data.getAllKickSessionHistory().isEmpty());
        assertFalse(PregnancyAppSharedPrefs.getSingleInstance(home).getAppPrefs().getBoolean("is_kick_counter_started", false));

        // Four presses: the first starts the session and the other three count, so one session
        // with 3 kicks and 3 rows is expected.
        for (int i = 0; i < 4; i++) {
            kick.performClick();
        }
        BabyJobs.idle();
        ArrayList sessions = data.getAllKickSessionHistory();
        assertEquals(1, sessions.size());
        assertEquals(3, ((KickDao) sessions.get(0)).getKicks());
        assertEquals(3, data.getAllKickTodayHistory(((KickDao) sessions.get(0)).getId()).size());

        screen.getView().findViewById(R.id.tv_end_btn).performClick();
        BabyJobs.idle();
        // The end button asks twice: first "yes", then "done". Only after both is the "KickToday"
        // fragment looked up.
        JobSteps.press(home.getString(R.string.yes));
        JobSteps.press(home.getString(R.string.done));
        KickTodayScreen today = (KickTodayScreen) home.getSupportFragmentManager().findFragmentByTag("KickToday");
        RecyclerView kicks = (RecyclerView) today.getView().findViewById(R.id.kick_history_list);
        assertEquals(3, kicks.getAdapter().getItemCount());
        // The session lasted only moments here, so only a non-negative duration is demanded.
        assertTrue(((KickDao) data.getAllKickSessionHistory().get(0)).getDuration() >= 0);

        // Pops the today screen so the kick counter's history link is reachable again.
        home.getSupportFragmentManager().popBackStackImmediate();
        screen.getView().findViewById(R.id.tv_history).performClick();
        BabyJobs.idle();
        KickHistoryScreen history = (KickHistoryScreen) home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(1, ((RecyclerView) history.getView().findViewById(R.id.history_list)).getAdapter().getItemCount());

        // the history's view made anew, as on a return through the back stack, still swipes
        home.getSupportFragmentManager().beginTransaction().detach(history).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(history).commitNow();
        // Exactly 1 decoration after the view is rebuilt: none would mean no swipe, and 2 would
        // mean it was added again on top of the old one.
        assertEquals(1, ((RecyclerView) history.getView().findViewById(R.id.history_list)).getItemDecorationCount());
    }

    @Test
    public void sessionLeftInTheBackgroundPastTwoHoursEndsWhenTheScreenComesBack() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        KickCounterScreen screen = (KickCounterScreen) BabyJobs.babyRow(home, R.id.baby_kick_counter_rl);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        View kick = screen.getView().findViewById(R.id.btn_kick);
        BabyJobs.buy(kick);
        kick.performClick();
        kick.performClick();
        BabyJobs.idle();

        // The session started three hours ago, as when the app stayed in the background meanwhile.
        SharedPreferences prefs = PregnancyAppSharedPrefs.getSingleInstance(home).getAppPrefs();
        // 3 * 3600 * 1000 = 10,800,000 ms, so the start time lies three hours in the past.
        prefs.edit().putLong("kickSessionStartTime", System.currentTimeMillis() - 3 * 3600 * 1000L).commit();
        // Returning to the screen must see the start time older than two hours and end the
        // session.
        BabyJobs.comeBack();
        assertFalse(prefs.getBoolean("is_kick_counter_started", true));
        // 7200 is two hours in seconds. The start was moved back about 10800 seconds, and the
        // check asks only for the two-hour floor.
        assertTrue(((KickDao) data.getAllKickSessionHistory().get(0)).getDuration() >= 7200);
    }

    @Test
    public void twoKicksRemovedAroundAPauseAreBothDeleted() throws Exception {
        LandingScreenPhoneActivity home = BabyJobs.home(137);
        KickCounterScreen screen = (KickCounterScreen) BabyJobs.babyRow(home, R.id.baby_kick_counter_rl);
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home);
        View kick = screen.getView().findViewById(R.id.btn_kick);
        BabyJobs.buy(kick);
        // As in the first test, four presses give one session with three kick rows.
        for (int i = 0; i < 4; i++) {
            kick.performClick();
        }
        BabyJobs.idle();
        int session = ((KickDao) data.getAllKickSessionHistory().get(0)).getId();
        screen.getView().findViewById(R.id.tv_end_btn).performClick();
        BabyJobs.idle();
        JobSteps.press(home.getString(R.string.yes));
        JobSteps.press(home.getString(R.string.done));
        KickTodayScreen today = (KickTodayScreen) home.getSupportFragmentManager().findFragmentByTag("KickToday");

        // A swipe removes the first row; the app is paused and comes back before the undo bar
        // goes, and the next first row is swiped away too.
        today.onItemDelete(0);
        BabyJobs.comeBack();
        // After the first delete, the second row has moved to position 0, so this removes a
        // different kick.
        today.onItemDelete(0);
        // Several idle passes give queued work, such as the undo bar's timeout, room to run before
        // the count is read.
        for (int i = 0; i < 10; i++) {
            BabyJobs.idle();
        }
        // Three kicks minus the two swiped leaves 1. A count of 2 would mean one of the deletions
        // was lost across the pause.
        assertEquals(1, data.getAllKickTodayHistory(session).size());
    }
}
