/*
 * Parse query callback that decides whether the server's database backup is newer than the copy
 * last restored on the phone. It compares the first result's updatedAt time in milliseconds with
 * the db_updated preference. The download, handled by LandingScreenPhoneActivity$6$1, starts only
 * when the server copy is strictly newer and the object holds a database file. Every other path
 * only dismisses the activity's progress dialog: query errors, null or empty results, an equal or
 * older version, or a missing file.
 */
package com.hp.pregnancy.lite;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

class LandingScreenPhoneActivity$6 implements FindCallback<ParseObject> {
    final LandingScreenPhoneActivity activity;

    LandingScreenPhoneActivity$6(LandingScreenPhoneActivity activity) {
        this.activity = activity;
    }

    public void done(List postList, ParseException e) {
        if (e == null) {
            if (postList != null && postList.size() > 0) {
                ParseObject photoUpload = (ParseObject) postList.get(0);
                long serverDate = photoUpload.getUpdatedAt().getTime();
                String phoneDate = activity.mAppPrefs.getAppPrefs()
                        .getString("db_updated", "0");
                // An empty stored value is treated as 0 so that Long.parseLong does not throw; a
                // missing key already defaults to "0".
                if (phoneDate.length() == 0)
                    phoneDate = "0";
                // Example: a server time of 1500 and a stored 1000 give 500 > 0, so a restore
                // runs. Equal values give 0 and take the same-version branch.
                if (serverDate - Long.parseLong(phoneDate) > 0) {
                    ParseFile photo = photoUpload
                            .getParseFile("database");
                    if (photo != null) {
                        photo.getDataInBackground(new LandingScreenPhoneActivity$6$1(this, serverDate));
                    } else {
                        if (activity.dialog != null && activity.dialog.isShowing()) {
                            activity.dialog.dismiss();
                        }
                    }

                } else {
                    System.out.println("Same Version restore not required");
                    if (activity.dialog != null && activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    }
                }

            } else {
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
            }

        } else {
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
        }

    }
}
