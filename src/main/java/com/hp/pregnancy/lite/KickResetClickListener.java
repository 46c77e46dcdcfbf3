/*
 * Closes a kick session with a fixed length when the user confirms. It clears the started flag,
 * stores the given record with its duration set and refreshes the kick counter screen if one is
 * attached.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.util.AlertDialogStub;

class KickResetClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;
    final KickDao dao;

    KickResetClickListener(LandingScreenPhoneActivity activity, KickDao kickDao) {
        this.landingActivity = activity;
        this.dao = kickDao;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();

        landingActivity.mAppPrefs.getAppPrefs().edit()
                .putBoolean("is_kick_counter_started", false).commit();
        // close the session at the two-hour maximum
        dao.setDuration(7200);
        landingActivity.mDataManager.saveEditKickDetails(dao);
        if (landingActivity.mKickCounterFrag != null) {
            landingActivity.mKickCounterFrag.refreshUI();
        }

    }
}
