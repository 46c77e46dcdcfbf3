/*
 * After a background save finishes, successful or not, asks the data manager to update the local
 * database from ParseUser.getCurrentUser().
 */
package com.hp.pregnancy.lite;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

class UpdateLocalDbSaveCallback implements SaveCallback {

    final LandingScreenPhoneActivity landingActivity;

    UpdateLocalDbSaveCallback(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }

    @Override
    public void done(ParseException e) {
        landingActivity.mDataManager.updateLocalDB(ParseUser.getCurrentUser());
    }
}
