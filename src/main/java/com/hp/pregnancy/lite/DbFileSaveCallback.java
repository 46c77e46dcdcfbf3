/*
 * Second step of the database upload. Once the database file has been stored on Parse, it links
 * the file and the logged-in user to the activity's dbObject and saves that object.
 */
package com.hp.pregnancy.lite;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

class DbFileSaveCallback implements SaveCallback {

    final LandingScreenPhoneActivity landingActivity;
    final ParseFile userDbFile;

    DbFileSaveCallback(LandingScreenPhoneActivity activity, ParseFile file) {
        this.landingActivity = activity;
        this.userDbFile = file;
    }

    @Override
    public void done(ParseException e) {
        ParseUser currentUser = ParseUser.getCurrentUser();
        // A failed file save or a logged-out user ends the chain here, with no alert and no
        // preference change.
        if (e == null && currentUser != null) {
            landingActivity.dbObject.put("database", userDbFile);
            landingActivity.dbObject.put("user", currentUser);
            landingActivity.dbObject.saveInBackground(new DbSaveTimestampCallback(this));
        }
    }
}
