/*
 * Click handler that dismisses bothSessionsDialog and ends both sessions. The contraction is
 * stopped in the data manager using its saved start time, its flag is cleared and the contraction
 * fragment's timers are reset. The last kick record is then filled with the elapsed seconds and
 * kick count, saved, and the kick preferences are zeroed.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.dao.KickDao;

class LandingScreenPhoneActivity$7 implements View.OnClickListener {
    final LandingScreenPhoneActivity activity;

    LandingScreenPhoneActivity$7(LandingScreenPhoneActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.bothSessionsDialog.dismiss();
        activity.mDataManager
                .stopContraction(""
                        + activity.mAppPrefs
                                .getAppPrefs()
                                .getLong(
                                        "lastContractionStartTime",
                                        0));
        activity.mAppPrefs.getAppPrefs()
                .edit()
                .putBoolean("isContractionStarted", false)
                .commit();
        if (activity.mContractionFrag != null) {
            activity.mContractionFrag.resetTimerValues();
        }
        if (activity.mKickCounterFrag != null) {
            activity.mKickCounterFrag.refreshUI();
        }

        KickDao kickDao = activity.mDataManager
                .getLastRecordFromTheKickTable();
        // The elapsed time is the current epoch seconds minus kickSessionStartTime. For example,
        // now 1000 and start 880 give a duration of 120.
        kickDao.setDuration((int) ((System.currentTimeMillis() / 1000) - activity.mAppPrefs
                .getAppPrefs().getLong(
                        "kickSessionStartTime", 0)));
        kickDao.setKicks(activity.mAppPrefs.getAppPrefs().getInt(
                "kick_counter", 0));
        // The counter and start time are zeroed only after the record has been filled and saved
        // with their values.
        activity.mAppPrefs
                .getAppPrefs()
                .edit()
                .putBoolean("is_kick_counter_started", false)
                .commit();
        activity.mDataManager.saveEditKickDetails(kickDao);

        activity.mAppPrefs.getAppPrefs()
                .edit()
                .putInt("kick_counter", 0).commit();
        activity.mAppPrefs
                .getAppPrefs()
                .edit()
                .putLong(
                        "kickSessionStartTime",
                        0)
                .commit();
        kickDao.reset();
    }
}
