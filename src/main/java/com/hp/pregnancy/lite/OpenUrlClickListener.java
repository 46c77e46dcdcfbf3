/*
 * Dialog button handler that opens its stored url in whichever app handles an ACTION_VIEW intent
 * for it.
 */
package com.hp.pregnancy.lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlClickListener implements DialogInterface.OnClickListener {

    final LandingScreenPhoneActivity landingActivity;
    final String url;

    OpenUrlClickListener(LandingScreenPhoneActivity activity,String url) {
        this.landingActivity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.parse does not check the string, so the url given to the constructor is used exactly
        // as passed.
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        landingActivity.startActivity(urlIntent);
    }
}
