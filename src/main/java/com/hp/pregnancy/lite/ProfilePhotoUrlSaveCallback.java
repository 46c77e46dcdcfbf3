/*
 * Runs after the user record with the new pictureURL is saved and refreshes the displayed profile
 * photo whether or not that save failed.
 */
package com.hp.pregnancy.lite;

import com.parse.ParseException;
import com.parse.SaveCallback;

class ProfilePhotoUrlSaveCallback implements SaveCallback {

    final ProfilePhotoSaveCallback photoCallback;

    ProfilePhotoUrlSaveCallback(ProfilePhotoSaveCallback profilePhotoCallback) {
        this.photoCallback = profilePhotoCallback;
    }

    @Override
    public void done(ParseException e) {
        photoCallback.landingActivity.setUserProfilePhoto();
    }
}
