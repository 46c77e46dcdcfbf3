/*
 * Ends the running kick-counter session when the user confirms. It closes the alert, refreshes the
 * kick counter screen, writes the elapsed time and kick count into the newest kick record, clears
 * the session preferences and shows the session-ended dialog. Nothing is saved or reset when the
 * kick table has no record.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.util.AlertDialogStub;

class AddKickSessionClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    AddKickSessionClickListener(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();

        if (landingActivity.mKickCounterFrag != null) {
            landingActivity.mKickCounterFrag.refreshUI();
        }
        KickDao lastRecord = landingActivity.mDataManager.getLastRecordFromTheKickTable();
        long mStartTime = landingActivity.mAppPrefs.getAppPrefs().getLong("kickSessionStartTime", 0);
        // Elapsed milliseconds since the stored start, in whole seconds; a start 90,500 ms ago
        // gives 90.
        int durationInSec = (int) (System.currentTimeMillis() - mStartTime) / 1000;
        if (lastRecord != null) {
            lastRecord.setDuration(durationInSec);
            // The counter is read here, before it is zeroed below, so the saved record keeps this
            // session's kicks.
            lastRecord.setKicks(landingActivity.mAppPrefs.getAppPrefs().getInt("kick_counter", 0));
            landingActivity.mAppPrefs.getAppPrefs().edit()
                    .putBoolean("is_kick_counter_started", false).commit();
            landingActivity.mDataManager.saveEditKickDetails(lastRecord);
            landingActivity.mAppPrefs.getAppPrefs().edit()
                    .putInt("kick_counter", 0).commit();
            landingActivity.mAppPrefs.getAppPrefs().edit()
                    .putLong("kickSessionStartTime", 0).commit();

            lastRecord.reset();
            landingActivity.displaySessionEndedDialog();
            AnalyticsManager.sendEvent("Kick Counter", "Added Session");
        }
    }
}
