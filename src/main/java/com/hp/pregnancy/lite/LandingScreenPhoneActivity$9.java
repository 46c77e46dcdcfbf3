/*
 * Click handler for contractionDialog that stops only the running contraction. It passes the saved
 * start time to the data manager, clears isContractionStarted, and resets the contraction
 * fragment's timers when that fragment exists.
 */
package com.hp.pregnancy.lite;

import android.view.View;

class LandingScreenPhoneActivity$9 implements View.OnClickListener {
    final LandingScreenPhoneActivity activity;

    LandingScreenPhoneActivity$9(LandingScreenPhoneActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.contractionDialog.dismiss();
        // The long start time is turned into a string by concatenation; a missing key sends "0".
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
    }
}
