/*
 * Button handler for a session alert; it dismisses that alert via AlertDialogStub and leaves the
 * session data and preferences as they are.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class SessionAlertDismissClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    SessionAlertDismissClickListener(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
