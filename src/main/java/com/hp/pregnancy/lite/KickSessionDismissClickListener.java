/*
 * Closes the landing activity's kickSessionDialog when clicked, without ending the session or
 * touching the kick preferences.
 */
package com.hp.pregnancy.lite;

import android.view.View;

class KickSessionDismissClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    KickSessionDismissClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        landingActivity.kickSessionDialog.dismiss();
    }
}
