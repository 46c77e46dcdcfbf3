/*
 * Stores a profile photo link on the user. Once the photo save finishes, the file's URL is written
 * to the user's pictureURL field and the user is saved, after which ProfilePhotoUrlSaveCallback
 * refreshes the photo. A failed save shows an error alert instead.
 */
package com.hp.pregnancy.lite;

import com.hp.pregnancy.customviews.ProgressDialog;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

class ProfilePhotoSaveCallback implements SaveCallback {

    final LandingScreenPhoneActivity landingActivity;
    final ParseFile file;
    final ProgressDialog progressingDialog;
    final ParseUser currentUser;

    ProfilePhotoSaveCallback(LandingScreenPhoneActivity activity, ProgressDialog progressingDialog, ParseUser currentUser, ParseFile file) {
        this.landingActivity = activity;
        this.progressingDialog = progressingDialog;
        this.currentUser = currentUser;
        this.file = file;
    }


    @Override
    public void done(ParseException e) {

        // The progress dialog closes on success and on failure.
        if (null != progressingDialog && progressingDialog.isShowing()) {
            progressingDialog.dismiss();
        }
        if (e == null) {
            // file.getUrl is read only after a successful save, once the file has been given its
            // URL.
            currentUser.put("pictureURL", file.getUrl());
            currentUser.saveInBackground(new ProfilePhotoUrlSaveCallback(this));
        } else {
            landingActivity.displayAlertDialog(landingActivity.getResources().getString(R.string.error), landingActivity.getResources().getString(R.string.profile_photo_upload_failed), landingActivity.getResources().getString(R.string.ok));
        }
    }
}
