/*
 * Tests My account for a user with no account: names and relation typed into the fragment are
 * written to preferences when the user leaves, and a gallery photo goes through the crop screen
 * before its path is stored. Results between activities are passed by hand: the test reads each
 * activity-for-result started by the home screen and feeds it a result through the shadow, so the
 * gallery, crop and home steps run in that order. JobSteps.reset in tearDown clears preferences
 * and screens.
 */
package com.hp.pregnancy.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Spinner;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.JobSteps;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.ImageCropViewActivity;
import com.isseiaoki.simplecropview.CropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * For a user without an account: My account keeps the names and the relation on the device;
 * the profile photo is picked from the gallery, cropped and kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobTest {

    @After
    public void tearDown() throws Exception {
        JobSteps.reset();
    }

    @Test
    public void myAccountKeepsNamesAndRelation() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        Fragment account = JobSteps.menuRow(home, R.id.tblRowMyAccount);
        assertEquals(MyAccount.class, account.getClass());
        ((TextView) account.getView().findViewById(R.id.tv_first_name)).setText("Maria");
        ((TextView) account.getView().findViewById(R.id.tv_last_name)).setText("Rossi");
        Spinner youAre = (Spinner) account.getView().findViewById(R.id.spin_you_are);
        // The relation is chosen by its position in the can_i_be array, found by the localized
        // "father" label, so the test holds under any language the array follows.
        youAre.setSelection(Arrays.asList(home.getResources().getStringArray(R.array.can_i_be))
                .indexOf(home.getString(R.string.spin_father)));
        JobSteps.later();
        home.info_btn.performClick();
        // The info button is checked on this screen too; its help file is the account settings
        // page.
        assertEquals("Info_Account_Settings.html", JobSteps.started(home).getStringExtra("filename"));
        // The values are only in preferences after back removes the fragment, so the preference
        // checks come after this.
        home.mBackIcon.performClick();
        JobSteps.idle();
        assertFalse(account.isAdded());

        assertEquals("Maria", JobSteps.prefs().getString("First Name", ""));
        assertEquals("Rossi", JobSteps.prefs().getString("Last Name", ""));
        // Compared ignoring case, so the stored relation may differ in case from "Father".
        assertTrue(JobSteps.prefs().getString("Relation with baby", "").equalsIgnoreCase("Father"));
        // Reopening the screen must fill the fields back in from preferences.
        account = JobSteps.menuRow(home, R.id.tblRowMyAccount);
        assertEquals("Maria", ((TextView) account.getView().findViewById(R.id.tv_first_name)).getText().toString());
    }

    @Test
    public void profilePhotoFromTheGalleryIsCroppedAndKept() throws Exception {
        JobSteps.firstRunDone(137);
        LandingScreenPhoneActivity home = JobSteps.home();
        // The storage and camera permissions are granted first so the photo tap leads straight to
        // the source chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 400 by 300 single-color PNG written to the cache dir is the "gallery" image returned
        // to the app.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 60));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        home.findViewById(R.id.civProfileImage).performClick();
        JobSteps.idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the chooser is the gallery, as the ACTION_PICK check below confirms.
        shadowOf(chooser).clickOnItem(0);
        JobSteps.idle();
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked file comes back as the result of the pick, which makes the home screen start
        // the crop screen.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropViewActivity.class.getName(), crop.getComponent().getClassName());
        ActivityController<ImageCropViewActivity> cropper = Robolectric.buildActivity(ImageCropViewActivity.class, crop).setup();
        final CropImageView image = (CropImageView) cropper.get().findViewById(R.id.cropImageView);
        // The test waits until the crop view can return a bitmap, since saving before the image is
        // in it would not produce the result.
        JobSteps.await("the picked photo", () -> image.getCroppedBitmap() != null);
        cropper.get().findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        // The crop screen's own result intent is handed back to the home screen to finish the
        // flow.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper.get()).getResultIntent());
        JobSteps.idle();

        // The stored picture URL is the picked file's path, and the cropped copy is written to the
        // app's file directory.
        assertEquals(picked.getPath(), JobSteps.prefs().getString("Picture Url", ""));
        File[] saved = PregnancyAppDelegate.getFileDirectory().listFiles();
        assertTrue(Arrays.toString(saved), saved != null && saved.length > 0);
    }
}
