/*
 * On click, dismisses the landing activity's contractionDialog; the dialog must already be
 * assigned, because it is used directly.
 */
package com.hp.pregnancy.lite;

import android.view.View;

class ContractionDismissClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    ContractionDismissClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        landingActivity.contractionDialog.dismiss();
    }
}
