/*
 * Checks the database backup against the Parse Server, each test with a freshly signed-up user
 * from ParseAccountTest. The first test writes a weight row, forces the backup that runs on pause,
 * and waits for the preferences to show it finished. It then checks the user's UserDB row, deletes
 * the weight, and expects manageUserDBCorruption to bring the weight back. The second test
 * attaches a file that is not gzip as the backup and expects the restore to end without the row.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Against the local Parse Server: the backup that the tabs screen uploads when it is paused
 * is attached to the user's UserDB row, and the corruption restore downloads and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseBackupTest {

    /**
     * The single date key used both to write the weight and to read it back in hasWeight.
     */
    static final String DAY = "2031-02-03";

    @Test
    public void pauseBackupIsWhatCorruptionRestoreOpens() throws Exception {
        ActivityController<? extends Activity> home = ParseAccountTest.signUp(ParseAccountTest.uniqueEmail());
        PregnancyAppDataManager data = PregnancyAppDataManager.getSingleInstance(home.get());
        assertTrue(data.addWeight(61.5, DAY));

        // As after an earlier pause that was not caused by the app itself.
        LandingScreenPhoneActivity.isDbBackupNeeded = true;
        // Captured before the pause, so the wait can tell a fresh db_updated from the old one.
        final String before = JobSteps.prefs().getString("db_updated", "");
        home.pause();
        // Both conditions must hold. A missing db_changed defaults to true, which keeps the wait
        // going.
        JobSteps.await("backup", () -> !JobSteps.prefs().getBoolean("db_changed", true)
                && !before.equals(JobSteps.prefs().getString("db_updated", "")));
        // getFirst throws if the user has no UserDB row, which also fails the test.
        ParseObject row = new ParseQuery<ParseObject>("UserDB")
                .whereEqualTo("user", ParseUser.getCurrentUser()).getFirst();
        assertNotNull(row.getParseFile("database"));

        data.deleteWeightRecord(DAY);
        assertFalse(hasWeight());
        final Thread restore = new Thread(() -> PregnancyAppDataManager.getDBManager().manageUserDBCorruption());
        // A daemon thread, so a restore that never returns does not keep the test JVM alive; the
        // wait only watches whether the thread is still alive.
        restore.setDaemon(true);
        restore.start();
        JobSteps.await("restore", () -> !restore.isAlive());
        assertTrue(hasWeight());
    }

    @Test
    public void restoreOfABackupThatCannotBeUnpackedFinishes() throws Exception {
        ParseAccountTest.signUp(ParseAccountTest.uniqueEmail());
        // The file has the backup's name but content that is not gzip. It is saved before the row
        // so the row points to an uploaded file.
        ParseFile broken = new ParseFile("hppregnancy_v3.0.db.gz", "not a gzip file".getBytes());
        broken.save();
        ParseObject row = new ParseObject("UserDB");
        row.put("user", ParseUser.getCurrentUser());
        row.put("database", broken);
        row.save();

        final Thread restore = new Thread(() -> PregnancyAppDataManager.getDBManager().manageUserDBCorruption());
        restore.setDaemon(true);
        restore.start();
        JobSteps.await("restore", () -> !restore.isAlive());
        assertFalse(hasWeight());
    }

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    static boolean hasWeight() {
        Cursor c = PregnancyAppDataManager.getDBManager().getUserDataBase()
                .rawQuery("SELECT weightKG FROM weight WHERE datemonth = ?", new String[]{DAY});
        try {
            // An empty cursor gives false from moveToFirst. The exact compare holds because the
            // same 61.5 literal is written and read back as a double. finally closes the cursor
            // even if the read throws.
            return c.moveToFirst() && c.getDouble(0) == 61.5;
        } finally {
            c.close();
        }
    }
}
