/*
 * Click handler whose only action is closing the alert managed by AlertDialogStub, leaving the
 * landing activity and its state untouched.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class AlertDismissClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    AlertDismissClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
