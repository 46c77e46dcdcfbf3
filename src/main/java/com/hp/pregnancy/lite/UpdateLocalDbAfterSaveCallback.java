/*
 * Save callback that refreshes the local database from the current Parse user once a save
 * completes; it ignores the error, so it runs either way.
 */
package com.hp.pregnancy.lite;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

class UpdateLocalDbAfterSaveCallback implements SaveCallback {

    final LandingScreenPhoneActivity landingActivity;

    UpdateLocalDbAfterSaveCallback(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }

    @Override
    public void done(ParseException e) {
        landingActivity.mDataManager.updateLocalDB(ParseUser.getCurrentUser());
    }
}
