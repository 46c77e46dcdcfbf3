/*
 * Click handler for an error alert that closes it via the static AlertDialogStub.dismiss call,
 * with no retry or other follow-up action.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class ErrorAlertDismissClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    ErrorAlertDismissClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
