/*
 * Click listener that only dismisses bothSessionsDialog, without stopping either session.
 */
package com.hp.pregnancy.lite;

import android.view.View;

class LandingScreenPhoneActivity$8 implements View.OnClickListener {
    final LandingScreenPhoneActivity activity;

    LandingScreenPhoneActivity$8(LandingScreenPhoneActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.bothSessionsDialog.dismiss();
    }
}
