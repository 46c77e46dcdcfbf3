/*
 * Closes the AlertDialogStub alert and then finishes the landing activity, so the dialog is gone
 * before the activity shuts down.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class AlertFinishClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    AlertFinishClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
        landingActivity.finish();
    }
}
