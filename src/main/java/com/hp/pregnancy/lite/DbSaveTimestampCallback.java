/*
 * Last step of the database upload: when the database object saves, it stamps the time and clears
 * the change flag in preferences.
 */
package com.hp.pregnancy.lite;

import com.parse.ParseException;
import com.parse.SaveCallback;

class DbSaveTimestampCallback implements SaveCallback {

    final DbFileSaveCallback fileCallback;

    DbSaveTimestampCallback(DbFileSaveCallback dbFileSaveCallback) {
        this.fileCallback = dbFileSaveCallback;
    }
    @Override
    public void done(ParseException e) {
        if (e == null) {
            long currentTimeStamp = System.currentTimeMillis();
            // The time is stored as a string of epoch milliseconds; a failed save skips both
            // writes and leaves both keys as they were.
            fileCallback.landingActivity.mAppPrefs.getAppPrefs().edit()
                    .putString("db_updated", "" + currentTimeStamp).commit();
            fileCallback.landingActivity.mAppPrefs.getAppPrefs().edit()
                    .putBoolean("db_changed", false).commit();
        }
    }
}
