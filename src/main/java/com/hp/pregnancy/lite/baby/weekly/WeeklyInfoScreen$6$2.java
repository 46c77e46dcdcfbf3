/*
 * Builds and starts a send intent for the current week's note once storage permission is granted.
 * The subject holds the week label, the body holds the note text, and a JPEG image is attached as
 * the stream. That image comes from the note's stored photo bytes when there are any, and
 * otherwise from the bitmap now shown in the weekly baby image view. All screen state is read
 * through parent.screen, the fragment held by the enclosing item-click listener. If permission is
 * refused, a storage-denied message is shown instead of the send screen.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;

import java.io.File;
import java.io.FileOutputStream;

class WeeklyInfoScreen$6$2 implements PermissionResultListener {
    /**
     * Enclosing click listener; its screen field supplies the week number, the note and the image
     * view.
     */
    final WeeklyInfoScreen$6 parent;

    WeeklyInfoScreen$6$2(WeeklyInfoScreen$6 parent) {
        this.parent = parent;
    }

    public void onAllPermissionsGranted(int requestCode, String[] grantedPermissions, int[] grantedResult) {

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.setType("text/plain");


            // Subject example: for week 12 this is the localized "week" string, a space, then 12.
            intent.putExtra(Intent.EXTRA_SUBJECT, this.parent.screen.getResources().getString(R.string.week) + " " + this.parent.screen.mCurrentWeekNo);
            intent.putExtra(Intent.EXTRA_TEXT, this.parent.screen.mCurrentWeekNote.getmNote());

            // A note with saved photo bytes attaches that photo, written to a file named after the
            // note's week number; otherwise the displayed image is attached.
            if (this.parent.screen.mCurrentWeekNote.getmPhoto() != null) {
                byte[] buffer = this.parent.screen.mCurrentWeekNote.getmPhoto();

                Options mOptions = new Options();
                // Asks the decoder for a mutable bitmap.
                mOptions.inMutable = true;

                // file object
                File f = new File(PregnancyAppDelegate.getExternalCacheDirectory() + "/"
                        + "" + "/week" + this.parent.screen.mCurrentWeekNote.getmWeekNo() + ".jpg");

                if (f.exists()) {
                    f.delete();
                    f.createNewFile();
                }

                // decodeByteArray returns null for bytes it cannot decode, so compress on the next
                // lines throws and the catch below ends the share.
                Bitmap bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, mOptions);
                FileOutputStream fos = new FileOutputStream(f);
                // Quality 50 on the 0–100 JPEG scale.
                bmp.compress(CompressFormat.JPEG, 50, fos);
                fos.close();

                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }  else {
                // Without a photo, one fixed name, week.jpg, is used whatever the week number.
                FileOutputStream fos = new FileOutputStream(PregnancyAppDelegate.getExternalCacheDirectory()
                        + "/week.jpg");
                // Works only while the view holds a BitmapDrawable; any other drawable throws
                // ClassCastException, which the catch below takes.
                Bitmap bitmap = ((BitmapDrawable) this.parent.screen.mWeeklyBabyImg
                        .getDrawable()).getBitmap();
                bitmap.compress(CompressFormat.JPEG, 50, fos);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PregnancyAppDelegate.getExternalCacheDirectory()
                        + "/week.jpg")));
            }

            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            this.parent.screen.startActivity(intent);

        }catch(Exception e)
        {
            // Any failure here (file I/O, decoding, the cast) is only logged, and no send activity
            // opens.
            e.printStackTrace();
        }
    }

    public void onPermissionDenied(int requestCode, String[] permission, int[] deniedResult) {
        // On denial, one storage-denied string goes to the shared permission-message helper, with
        // the "fragment" tag.
        PregnancyAppUtils.displayCustomPermissionMessage(this.parent.screen.mContext, new String[]{this.parent.screen.mContext.getResources().getString(R.string.storage_denied_permission)}, "fragment");
    }
}
