/*
 * Cancel button handler that dismisses the landing activity's contraction dialog; that field must
 * hold a dialog when the button is clicked.
 */
package com.hp.pregnancy.lite;

import android.view.View;

class ContractionCancelClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    ContractionCancelClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        landingActivity.contractionDialog.dismiss();
    }
}
