/*
 * Moves from the kick session dialog to the end-session dialog: the new dialog is shown first,
 * then kickSessionDialog is dismissed.
 */
package com.hp.pregnancy.lite;

import android.view.View;

class EndSessionClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    EndSessionClickListener(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        landingActivity.displayEndSessionDialog();
        landingActivity.kickSessionDialog.dismiss();
    }
}
