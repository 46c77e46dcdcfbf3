/*
 * Checks the launch-time carry-over of a v1.0 install and the choice of content by device
 * language. leaveVersionOneData writes the old database (the old table layout with a few rows) and
 * the old preferences file before any launch. The first test then launches and reads back the new
 * preferences, the data manager's values and the v3.0 profile table. The second test runs under a
 * German qualifier and checks the stored locale, the copied German static-text database and the
 * help-page folder. tearDown resets shared singletons.
 */
package com.hp.pregnancy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.dao.KickTodayDao;
import com.hp.pregnancy.util.PregnancyAppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Calendar;

/**
 * An install that still has the v1.0 database and preferences is carried over at launch; the
 * device language picks the content database and the help pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMigrationJobTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    /** What the v1.0 app left on the device: its database (tables it had) and its preferences. */
    static long leaveVersionOneData() {
        File files = PregnancyAppDelegate.getFileDirectory();
        new File(files, "note").mkdirs();
        new File(files, "db").mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(files, "db/hppregnancy_v1.0.db"), null);
        // Only column names are given (apart from weight), since SQLite accepts untyped columns;
        // only three tables receive rows.
        String[] tables = {"birthplan(pk, title, detail, boolean)", "contraction(pk, start_time, duration, interval)",
                "doctorvisit(pk, date, bloodhigh, bloodlow, heartrate, name, note, profession, weight)",
                "hospitalbag(pk, category, detail, selected, custom)", "kick(pk, duration, kicks, start_time)",
                "kick_detail(pk, id, moment, time)", "my_names(name, gender)", "phone(pk, name, number, profession)",
                "shopping(pk, category, detail, selected, tobuy, custom)",
                "daily_action(pk, text, day, complete, custom, selected)", "daily(pk, text, day, complete, selected)",
                "todo(pk, item, complete)", "weight(datemonth INTEGER, weightKG TEXT)"};
        for (String table : tables) {
            old.execSQL("CREATE TABLE " + table);
        }
        Calendar weighed = Calendar.getInstance();
        // A fixed day at noon inside the month range the test later queries.
        weighed.set(2020, Calendar.MARCH, 4, 12, 0, 0);
        // The test expects this weight to read back as 70.0 ± 0.05 after migration; 154.32 ×
        // 0.4536 ≈ 70.0.
        old.execSQL("INSERT INTO weight VALUES (?, ?)", new Object[]{weighed.getTimeInMillis(), "154.32"});
        old.execSQL("INSERT INTO phone VALUES (1, 'Dr Old', '555', 'doctor')");
        // The moment is stored in milliseconds; the test expects it back as "1583323200", the same
        // value divided by 1000.
        old.execSQL("INSERT INTO kick_detail VALUES (1, 1, 1583323200000, 5)");
        old.close();

        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 100);
        // The old app's separate "Pregnancy" preferences. The test expects gender 1 to become
        // "girl", units false to become "CM" length units, and edd to become the DueDate string.
        RuntimeEnvironment.getApplication().getSharedPreferences("Pregnancy", Context.MODE_PRIVATE).edit()
                .putString("my_name", "Olga").putInt("gender", 1).putInt("relationshipToBabyInt", 0).putBoolean("units", false)
                .putLong("edd", due.getTimeInMillis()).commit();
        return due.getTimeInMillis();
    }

    @Test
    public void versionOneDataIsCarriedOverAtLaunch() throws Exception {
        long due = leaveVersionOneData();
        LandingScreenPhoneActivity home = JobSteps.home();

        // The flag defaults to true when absent, so false shows the migration ran and recorded
        // itself.
        assertFalse(JobSteps.prefs().getBoolean("upgradeDBToNew", true));
        assertEquals("Olga", JobSteps.prefs().getString("First Name", ""));
        assertEquals("girl", JobSteps.prefs().getString("Gender of baby", ""));
        assertEquals("" + due, JobSteps.prefs().getString("DueDate", ""));
        // the one profile row holds the migrated values
        assertEquals("CM", JobSteps.data().getLengthUnits());
        // One weight row falls within the queried month range.
        assertEquals(1, JobSteps.data().getCountOfMyWeight("2020-03-01", "2020-03-31"));
        assertEquals(70.0, JobSteps.data().getLatestWeightRecord("2020-03-01", "2020-03-31"), 0.05);
        assertEquals("1583323200", ((KickTodayDao) JobSteps.data().getAllKickTodayHistory(1).get(0)).getKickMoment());
        // Opens the migrated v3.0 file directly, read-only, to check the stored value without
        // going through the data manager.
        SQLiteDatabase user = SQLiteDatabase.openDatabase(new File(PregnancyAppDelegate.getFileDirectory(),
                "db/hppregnancy_v3.0.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The profile keeps the due date in seconds, so the old milliseconds value is divided by
        // 1000.
        assertEquals(due / 1000, DatabaseUtils.longForQuery(user, "SELECT max(duedate) FROM profile", null));
        assertFalse(PregnancyAppUtils.isAppPurchased());
        // At least one fragment means the home screen came up after the migration.
        assertTrue(home.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void germanDeviceGetsTheGermanContent() throws Exception {
        JobSteps.firstRunDone(137);
        JobSteps.home();
        assertEquals("de_DE", JobSteps.prefs().getString("LOCALE", ""));
        assertTrue(new File(PregnancyAppDelegate.getFileDirectory(), "db/statictext_v3.0_DE.db").length() > 0);
        // The folder name is passed as the message, so a failure shows which folder was chosen.
        assertTrue(PregnancyAppUtils.getFolderAccordingToDeviceLocale(),
                PregnancyAppUtils.getFolderAccordingToDeviceLocale().contains("DE"));
    }
}
