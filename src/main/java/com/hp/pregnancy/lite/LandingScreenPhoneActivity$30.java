/*
 * Handles the result of a camera permission request for the landing screen activity. When the
 * permission is granted, it creates an output file URI, stores it on the activity and launches the
 * image-capture intent with request code 1. When it is denied, it shows a custom message built
 * from two string resources.
 */
package com.hp.pregnancy.lite;

import android.content.Intent;
import android.provider.MediaStore;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyAppUtils;

class LandingScreenPhoneActivity$30 implements PermissionResultListener {
    final LandingScreenPhoneActivity activity;

    LandingScreenPhoneActivity$30(LandingScreenPhoneActivity activity) {
        this.activity = activity;
    }

    public void onAllPermissionsGranted(int requestCode, String[] permissions,
                                        int[] grantResults) {
        // The URI is kept on the activity instead of in a local, so the same URI passed as
        // EXTRA_OUTPUT stays reachable from the activity after the capture intent is launched.
        activity.mCapturedImageURI = ImageUtils.getOutputMediaFile(activity);
        Intent takePhotoIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                activity.mCapturedImageURI);

        // The shared static flag is cleared before leaving for the camera, just as
        // QuestionAnswerScreen clears it before opening the help screen.
        LandingScreenPhoneActivity.isDbBackupNeeded = false;

        activity.startActivityForResult(takePhotoIntent, 1);

    }

    public void onPermissionDenied(int requestCode, String[] permissions,
                                   int[] grantResults) {

        String[] permissionArray = {
                activity.getResources().getString(
                        R.string.cameraPermissionDeniedDescription),
                activity.getResources().getString(R.string.option_settings)};
        PregnancyAppUtils.displayCustomPermissionMessage(activity,
                permissionArray, "fragment");

    }
}
