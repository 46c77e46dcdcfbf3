/*
 * Click listener that only dismisses the current alert dialog, so the button closes it without
 * taking any other action.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class LandingScreenPhoneActivity$5 implements View.OnClickListener {
    final LandingScreenPhoneActivity activity;

    LandingScreenPhoneActivity$5(LandingScreenPhoneActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
