/*
 * Uploads or removes the signed-in user's profile picture on Parse and reports the outcome through
 * AsyncResponseProfileImage.processFinish. An upload starts through saveImageFileToParse, which
 * runs this task. doInBackground saves the bytes as a ParseFile, then saves a UserPhoto object
 * that links that file to the user, and only the UserPhoto save reports back to the delegate.
 * Removal does not use the task: it finds the user's newest UserPhoto, deletes it, then blanks the
 * user's pictureURL and saves the user. The static flags isImageChanged and isImageRemoved hold
 * the last result and are shared by every caller.
 */
package com.hp.pregnancy.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.lite.R;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.List;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

public class UploadProfileImageToParse extends AsyncTask implements PregnancyAppConstants{

    Context mContext;
    /**
     * Public and static, so it holds the last upload result across instances; it is set true once
     * the file is stored, before the UserPhoto save starts, and then set to that save's result.
     */
    public static boolean isImageChanged = false;
    /**
     * Result of the last removal; every removal path sets it, the offline one included, and on the
     * online paths it is the value processFinish receives.
     */
    static boolean isImageRemoved = false;
    private byte[] imageArray;
    public AsyncResponseProfileImage delegate = null;
    /**
     * Each dismissal checks this for null and isShowing first, so a task without a dialog still
     * completes.
     */
    ProgressDialog dialog;

    /**
     * Only stores the bytes to upload and the callback; no work starts until execute is called.
     */
    public UploadProfileImageToParse(final Context mContext, final AsyncResponseProfileImage asyncResponseProfileImage, final byte[] array) {
        this.mContext = mContext;
        this.delegate = asyncResponseProfileImage;
        this.imageArray = array;
    }

    /**
     * On every online path the caller learns the result only through image.processFinish, once the
     * Parse calls finish; offline, a network alert is shown and no callback is made.
     */
    public static void removeImageFileFromParse(final Context context, final AsyncResponseProfileImage image) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getResources().getString(R.string.deleting_profile_pic));

        if (PregnancyAppDelegate.isNetworkAvailable(context)) {
            dialog.show();
            final ParseUser currentUser = ParseUser.getCurrentUser();
            final ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("UserPhoto");
            // Sorting newest first with a limit of one means only the most recent UserPhoto for
            // this user is deleted; any older ones are left in place.
            query.orderByDescending("createdAt");
            query.whereEqualTo("user", ParseUser.getCurrentUser());
            query.setLimit(1);
            query.findInBackground(new FindCallback<ParseObject>() {

                @Override
                public void done(List<ParseObject> picData, ParseException e) {

                    // An empty result counts as a failure, so a user with no UserPhoto gets the
                    // error toast and processFinish(false).
                    if (e == null && picData.size() > 0) {
                        picData.get(0).deleteInBackground(new DeleteCallback() {

                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    // pictureURL is cleared only after the UserPhoto delete
                                    // succeeds, so a failed delete leaves pictureURL unchanged.
                                    currentUser.put("pictureURL", "");
                                    currentUser.saveInBackground(new SaveCallback() {

                                        @Override
                                        public void done(ParseException e) {
                                            if (e == null) {
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                Toast.makeText(context, "Profile picture deleted successfully!", Toast.LENGTH_SHORT).show();
                                                isImageRemoved = true;
                                            } else {
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                isImageRemoved = false;
                                                Toast.makeText(context, "Error deleting profile picture", Toast.LENGTH_SHORT).show();
                                            }
                                            // Reports isImageRemoved, the outcome of this delete.
                                            image.processFinish(isImageRemoved);
                                        }
                                    });
                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    isImageRemoved = false;
                                    Toast.makeText(context, "Error deleting profile picture", Toast.LENGTH_SHORT).show();
                                    image.processFinish(isImageRemoved);
                                }
                            }
                        });
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        isImageRemoved = false;
                        Toast.makeText(context, "Error deleting profile picture", Toast.LENGTH_SHORT).show();
                        image.processFinish(isImageRemoved);
                    }
                }
            });
        } else {
            // Offline, no dialog is shown and processFinish is not called; only the flag is reset.
            isImageRemoved = false;
            PregnancyAppUtils.showNetworkAlertDialog(context);
        }
    }

    public static void saveImageFileToParse(final byte[] byteArray, final Context context, final AsyncResponseProfileImage image) {
        // Builds a fresh task on each call; the outcome arrives later through image.processFinish,
        // not as a return value.
        new UploadProfileImageToParse(context,image,byteArray).execute();
    }

    /**
     * Shows a one-button alert through AlertDialogStub whose button only dismisses it; both upload
     * failure paths use it.
     */
    final void displayAlertDialog(final String title, final String msg, final String buttonName) {
        AlertDialogStub.getAlertDialog(mContext, title, msg,
                buttonName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialogStub.dismiss();

                    }
                });
        AlertDialogStub.show();

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Without a network nothing is uploaded, and the current isImageChanged is returned
        // unchanged.
        if (PregnancyAppDelegate.isNetworkAvailable(mContext)) {
            final ParseUser currentUser = ParseUser.getCurrentUser();

            if (currentUser != null) {

                // Every upload is named image.jpg, whatever the bytes hold.
                final ParseFile file = new ParseFile("image.jpg",
                        imageArray);
                // saveInBackground returns at once, so doInBackground reaches its return before
                // the upload finishes; the real outcome comes through delegate.processFinish.
                file.saveInBackground(new SaveCallback() {

                    @Override
                    public void done(ParseException e) {
                        if (e == null) {
                            // link the uploaded file to the user in a UserPhoto object
                            final ParseObject pictureObject = new ParseObject(
                                    "UserPhoto");
                            pictureObject.put("imageFile", file);
                            pictureObject.put("user", currentUser);
                            // The ACL grants read and write only to the current user's object id,
                            // so no other user gets access to this UserPhoto.
                            ParseACL acl = new ParseACL();
                            acl.setReadAccess(currentUser.getObjectId(), true);
                            acl.setWriteAccess(currentUser.getObjectId(), true);
                            pictureObject.setACL(acl);
                            isImageChanged = true;
                            pictureObject
                                    .saveInBackground(new SaveCallback() {

                                        @Override
                                        public void done(ParseException e) {
                                            if (e == null) {
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                // Puts the uploaded file's URL into the pictureURL
                                                // field of the in-memory ParseUser; this callback
                                                // does not save the user.
                                                currentUser.put("pictureURL",
                                                        file.getUrl());
                                                isImageChanged = true;

                                            } else {
                                                isImageChanged = false;
                                                e.printStackTrace();
                                                displayAlertDialog(mContext.getResources().getString(R.string.network_error_title_parse),
                                                        mContext.getResources().getString(R.string.network_error_msg),
                                                        mContext.getResources().getString(R.string.btn_ok)
                                                );
                                            }
                                            // Reached after both success and failure of the
                                            // UserPhoto save, so the delegate hears true or false
                                            // here; a failed file save, in the else below, shows
                                            // the alert without calling the delegate.
                                            delegate.processFinish(isImageChanged);
                                        }
                                    });

                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            displayAlertDialog(mContext.getResources().getString(R.string.network_error_title_parse),
                                    mContext.getResources().getString(R.string.network_error_msg),
                                    mContext.getResources().getString(R.string.btn_ok)
                            );
                        }
                    }
                });

            } else {
                // A missing current user is handled like an offline device: the flag is cleared
                // and the network alert is shown.
                isImageChanged = false;
                PregnancyAppUtils.showNetworkAlertDialog(mContext);
            }

        }
        // Returns the flag as it stands when the background saves are started, not the outcome of
        // the upload.
        return isImageChanged;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Runs as soon as doInBackground returns, which can be before the Parse callbacks fire, so
        // this dismissal can happen while the upload is still in flight.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Callback shared by upload and removal: output is true when the Parse change succeeded.
     */
    public interface AsyncResponseProfileImage
    {
        void processFinish(boolean output);
    }
}
