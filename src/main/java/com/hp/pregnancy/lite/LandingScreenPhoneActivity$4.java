/*
 * Click listener that closes the current alert dialog, then opens the URL it was constructed with
 * in whichever app handles ACTION_VIEW for that URI.
 */
package com.hp.pregnancy.lite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class LandingScreenPhoneActivity$4 implements View.OnClickListener {
    final LandingScreenPhoneActivity activity;
    final String url;

    LandingScreenPhoneActivity$4(LandingScreenPhoneActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onClick(View v) {
        AlertDialogStub.dismiss();
        Intent browserIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(browserIntent);
    }
}
