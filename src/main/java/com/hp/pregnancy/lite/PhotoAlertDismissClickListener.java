/*
 * Closes the photo-related alert through AlertDialogStub.dismiss when its button is clicked; the
 * landing activity is kept but not touched.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class PhotoAlertDismissClickListener implements View.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;

    PhotoAlertDismissClickListener(LandingScreenPhoneActivity activity) {

        this.landingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }

}
