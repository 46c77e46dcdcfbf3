/*
 * Keeps a single profile photo as a JPEG under the app's file directory; save, load and delete all
 * go through getProfilePhotoFile. Saving creates the tmp folder when needed and overwrites any
 * earlier photo, and loading returns null when none exists. The remaining helpers decode resources
 * at a reduced size, read asset drawables, name camera output files and show the photo chooser.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Profile photo storage and other image helpers.
 */
public class ImageUtils {

    /** Longest side, in pixels, of a bitmap decoded from resources. */
    private static final int MAX_DECODE_SIZE = 1024;

    static File getProfilePhotoFile() {
        // One fixed path, so at most one profile photo exists at a time.
        return new File(PregnancyAppDelegate.getFileDirectory() + "/tmp", "profile_photo.jpg");
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders; an existing folder is left as it is.
            dir.mkdirs();
        }
    }

    /** Saves the (cropped) profile photo, replacing any earlier one. */
    public static void createDirectoryAndSaveFile(Bitmap bitmap) {
        // A null bitmap writes nothing and keeps the current photo.
        if (bitmap == null) {
            return;
        }
        File file = getProfilePhotoFile();
        createDirectory(file.getParent());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written as JPEG at quality 90; the finally block closes the stream even when
            // compressing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteProfilePhoto() {
        File file = getProfilePhotoFile();
        if (file.exists()) {
            file.delete();
        }
    }

    /** The saved profile photo, or null when there is none. */
    public static Bitmap getProfilePhoto() {
        File file = getProfilePhotoFile();
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap decodeSampledBitmapFromResource(Context context, Resources res, int resId) {
        // Two passes: the first reads only the size, the second decodes with a power-of-two sample
        // size. The size doubles while halving once more would still leave a side of at least
        // MAX_DECODE_SIZE. For 3000 × 2000, 3000 / 2 = 1500 ≥ 1024 gives size 2, then 750 and 500
        // stop the loop, so the image decodes at 1500 × 1000.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_DECODE_SIZE
                || options.outHeight / (sampleSize * 2) >= MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** Drawable from an asset file, or null when it cannot be read. */
    public static Drawable getDrawableFromAssets(String assetPath) {
        InputStream in = null;
        try {
            in = PregnancyAppDelegate.getInstance().getAssets().open(assetPath);
            // The drawable is created before finally closes the stream; a missing asset gives null
            // instead of an exception.
            return Drawable.createFromStream(in, assetPath);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Uri of a new file that the camera writes the captured photo to. */
    public static Uri getOutputMediaFile(Activity activity) {
        File dir = new File(PregnancyAppDelegate.getExternalCacheDirectory(), "camera");
        createDirectory(dir.getAbsolutePath());
        // The timestamp in the name gives every capture its own file in the camera folder of the
        // external cache.
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /** Items: 0 = gallery, 1 = camera, 2 = remove photo; the listener gets the item index. */
    public static void getPhotoChooserDialogWithRemoveOption(Activity activity,
                                                             DialogInterface.OnClickListener itemListener) {
        // Labels come from string resources, so they follow the app language while the item
        // indices stay fixed.
        String[] items = new String[]{
                activity.getString(R.string.choose_from_gallery),
                activity.getString(R.string.take_photo),
                activity.getString(R.string.remove_photo)};
        new AlertDialog.Builder(activity).setItems(items, itemListener).show();
    }
}
