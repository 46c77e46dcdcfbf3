/*
 * Reacts to the result of a storage permission request for choosing a photo. A grant opens the
 * image picker, and a denial shows the app's custom permission message naming storage access.
 */
package com.hp.pregnancy.lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.util.PregnancyAppUtils;

class PhotoPickPermissionListener implements PermissionResultListener {

    final LandingScreenPhoneActivity landingActivity;

    PhotoPickPermissionListener(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }


    @Override
    public void onAllPermissionsGranted(int requestCode, String[] perms, int[] grantResults) {

        try {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 2 tags the picked image when the result comes back to the activity's
            // onActivityResult.
            landingActivity.startActivityForResult(i, 2);
        } catch (ActivityNotFoundException ex) {
            // When no app can handle the pick, the exception is printed and nothing is shown to
            // the user.
            ex.printStackTrace();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] perms, int[] grantResults) {

        PregnancyAppUtils.displayCustomPermissionMessage(landingActivity, new String[]{landingActivity.getResources().getString(R.string.contract_storage_permission)}, "fragment");

    }
}
