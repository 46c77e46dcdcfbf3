/*
 * Starts the sharing flows for mail through the Gmail app and for photos through the Facebook
 * share dialog, and checks whether those apps are installed. The static mail methods start their
 * intent from the application delegate, so they need no Activity. The instance methods use the
 * Context given to the constructor, and publishStoryToFacebook casts it to FragmentActivity. Each
 * launch of an outside activity first clears LandingScreenPhoneActivity.isDbBackupNeeded.
 * displayAccountMissingDialog offers a store link when an app is missing, and the presence checks
 * let callers decide whether to show it.
 */
package com.hp.pregnancy.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * This class provides utility methods for SHARE events, such
 * as Email, Gmail, Facebook..
 */
public class ShareUtils implements PregnancyAppConstants {
    /**
     * Context used by the instance methods. publishStoryToFacebook casts it to FragmentActivity,
     * and displayAccountMissingDialog starts the store activity from it.
     */
    final Context mContext;

    public ShareUtils(Context context) {
        mContext = context;
    }

    /**
     * Builds an ACTION_SEND intent limited to the Gmail package, so no chooser appears. If Gmail
     * is absent, the ActivityNotFoundException is caught and nothing is shown. When isHtmlText is
     * true the body is turned into styled text with Html.fromHtml; otherwise the raw string is
     * sent. isHtmlText is a Boolean, so a null value throws on unboxing, and the generic catch
     * prints that exception.
     */
    public static void shareViaMail(String emailSubject, String mailContent, Uri uri,
                                    Boolean isHtmlText) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.setPackage("com.google.android.gm");

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            if (isHtmlText) {
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        Html.fromHtml(mailContent));
            } else {
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailContent);
            }
            // A stream is attached only when a file Uri is given; the three-argument overload
            // passes null to send text only.
            if (uri != null)
                emailIntent.putExtra(
                        Intent.EXTRA_STREAM, uri);


            // Cleared before the external activity starts, as in the other launches in this class.
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            // Needed because the delegate is the Application, not an Activity, and Android throws
            // when an activity is started from a non-Activity context without
            // FLAG_ACTIVITY_NEW_TASK.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PregnancyAppDelegate.getInstance().startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Text-only variant: it delegates with a null uri, so no attachment is added.
     */
    public static void shareViaMail(String emailSubject, String mailContent,
                                    Boolean isHtmlText) {
        shareViaMail(emailSubject, mailContent, null, isHtmlText);

    }

    /**
     * Shows a two-button dialog built from accountName; for example, "Gmail" gives the title
     * "Gmail not installed". Only "Facebook", "Twitter" and "Gmail" map to a package id for the
     * store link. Cancel only dismisses the dialog.
     */
    public void displayAccountMissingDialog(final String accountName) {
        AlertDialogStub.getAlertDialog(
                mContext,
                accountName + " not installed",
                "Please install " + accountName + " from Google play.",
                "Install",
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            String packageTobeInstalled = "";
                            if (accountName.equals("Facebook")) {
                                packageTobeInstalled = "com.facebook.katana";
                            } else if (accountName.equals("Twitter")) {
                                packageTobeInstalled = "com.twitter.android";
                            } else if (accountName.equals("Gmail")) {
                                packageTobeInstalled = "com.google.android.gm";
                            }
                            LandingScreenPhoneActivity.isDbBackupNeeded = false;
                            // The market: URI is opened by the store app. If no activity handles
                            // it, the caught ActivityNotFoundException skips the dismiss call, so
                            // the dialog stays open.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + packageTobeInstalled)));
                            AlertDialogStub.dismiss();
                        } catch (android.content.ActivityNotFoundException anfe) {
                        }
                    }
                }, "Cancel", new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                }, false);
        AlertDialogStub.show();
    }

    /**
     * Returns true when PackageManager knows the Facebook app package, and false on
     * NameNotFoundException. Unlike isGmailAppEnabled, it does not check whether the app is
     * enabled.
     */
    public boolean isFacebookPresent() {
        PackageManager appPakageManager = mContext.getApplicationContext()
                .getPackageManager();
        try {
            appPakageManager.getPackageInfo("com.facebook.katana", 1);
        } catch (NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Uses the passed context rather than mContext. It returns the enabled flag from Gmail's
     * ApplicationInfo, so Gmail installed but disabled gives false, and Gmail missing also gives
     * false.
     */
    public boolean isGmailAppEnabled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo("com.google.android.gm", 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same install check as isFacebookPresent, applied to Gmail; it returns true even when the app
     * is disabled.
     */
    public boolean isGmailPresent() {

        PackageManager appPakageManager = mContext.getApplicationContext()
                .getPackageManager();
        try {
            appPakageManager.getPackageInfo("com.google.android.gm", 1);
        } catch (NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Re-encodes the image at filePath as a JPEG at quality 90, overwriting the same file. It then
     * opens the Facebook share dialog with that file's Uri as one photo with an empty caption. Any
     * failure, such as an undecodable file or a context that is not a FragmentActivity, is caught
     * and only printed.
     */
    public void publishStoryToFacebook(String filePath) {

        try {
            Rect rect = null;
            if (LandingScreenPhoneActivity.isTablet(mContext)) {

                rect = new Rect(0, 0, 550, (570));
            } else {
                rect = new Rect(0, 0, mContext.getResources().getDisplayMetrics().widthPixels, (mContext.getResources().getDisplayMetrics().widthPixels + 20));
            }
            BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder
                    .newInstance(filePath, true);
            Bitmap outImage = null;
            // decodeFile returns null when the file cannot be decoded. compress then throws, and
            // the method ends in the catch block.
            outImage = BitmapFactory.decodeFile(filePath);

            bitmapRegionDecoder.recycle();
            bitmapRegionDecoder = null;

            File imageFile = new File(filePath);
            OutputStream fout;

            // Opening this stream truncates the file that was just decoded, so decoding must come
            // first.
            fout = new FileOutputStream(imageFile);

            outImage
                    .compress(
                            android.graphics.Bitmap.CompressFormat.JPEG,
                            90,
                            fout);
            // The stream is flushed and closed before the Uri is built, so the dialog reads the
            // complete JPEG.
            fout.flush();
            fout.close();
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            Uri screenshotUri = Uri.fromFile(new File(filePath));

            // Throws ClassCastException, caught below, when mContext is not a FragmentActivity.
            ShareDialog shareDialog = new ShareDialog(((FragmentActivity) mContext));

            // The callbacks only log the result, a cancel or an error. The CallbackManager is
            // created inline and not kept in a field.
            shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {

                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.d("SHAREDIALOG_onSuccess ", "" + result.toString());
                }

                @Override
                public void onCancel() {
                    Log.d("SHAREDIALOG_onCancel ", "Cancel");
                }

                @Override
                public void onError(FacebookException e) {
                    Log.d("SHAREDIALOG_onError ", "" + e.getMessage());
                }
            }, 11111);
            shareDialog.show(

                    sharePhotoToFacebook(screenshotUri, ""));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps one image Uri and its caption into SharePhotoContent for ShareDialog.
     * publishStoryToFacebook passes a local file Uri here.
     */
    public SharePhotoContent sharePhotoToFacebook(Uri image, String message) {
        SharePhoto sharePhoto = new SharePhoto.Builder().setImageUrl(image).setCaption(message).build();
        return new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
    }

}
