/*
 * First stage of a profile image upload. When the image file save finishes, success hands the same
 * file, progress dialog and user to saveProfileImageOnParse, and failure ends with an error alert.
 */
package com.hp.pregnancy.lite;

import com.hp.pregnancy.customviews.ProgressDialog;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

class ProfileImageSaveCallback implements SaveCallback {

    final LandingScreenPhoneActivity landingActivity;
    final ParseFile file;
    final ProgressDialog progressingDialog;
    final ParseUser currentUser;

    ProfileImageSaveCallback(LandingScreenPhoneActivity activity, ParseFile file,
                             ProgressDialog progressingDialog, ParseUser currentUser) {
        this.landingActivity = activity;
        this.file = file;
        this.progressingDialog = progressingDialog;
        this.currentUser = currentUser;
    }


    @Override
    public void done(ParseException e) {

        if (e == null) {
            // The progress dialog is left showing here because the next stage is still running.
            landingActivity.saveProfileImageOnParse(file, progressingDialog, currentUser);
        } else {
            // The null and isShowing checks let the failure path work with or without a visible
            // dialog.
            if (null != progressingDialog && progressingDialog.isShowing()) {
                progressingDialog.dismiss();
            }
            landingActivity.displayAlertDialog(landingActivity.getResources().getString(R.string.error), landingActivity.getResources().getString(R.string.profile_photo_upload_failed), landingActivity.getResources().getString(R.string.ok));
        }
    }
}
