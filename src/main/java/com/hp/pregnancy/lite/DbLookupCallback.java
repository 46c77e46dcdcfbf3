/*
 * Handles the lookup of the user's stored database record. The first match, or a new "UserDB"
 * object when none exists, becomes the activity's dbObject before the upload starts.
 */
package com.hp.pregnancy.lite;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

class DbLookupCallback implements FindCallback<ParseObject> {

    final LandingScreenPhoneActivity landingActivity;

    DbLookupCallback(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }


    @Override
    public void done(List list, ParseException e) {
        if (e == null) {
            if (null != list && list.size() > 0) {
                landingActivity.dbObject = (ParseObject) list.get(0);
                landingActivity.uploadTheDbFileOnParse();
            } else {
                landingActivity.dbObject = new ParseObject("UserDB");
                landingActivity.uploadTheDbFileOnParse();
            }
        } else {
            // A failed query skips the upload and shows the failure alert on the UI thread.
            landingActivity.runOnUiThread(new DbLookupFailedRunnable(this));
        }
    }
}
