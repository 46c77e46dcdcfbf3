/*
 * Dialog button handler that just dismisses the DialogInterface it is called for, whichever button
 * was pressed; the activity is only held.
 */
package com.hp.pregnancy.lite;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    DialogDismissClickListener(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
