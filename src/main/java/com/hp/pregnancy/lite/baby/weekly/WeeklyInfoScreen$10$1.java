/*
 * Handles the result of the read-storage permission request made from the photo menu: on grant it
 * opens the system image picker over the shared images collection and dismisses the menu dialog;
 * on denial it dismisses the dialog and shows one storage explanation message.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.content.Intent;
import android.provider.MediaStore.Images.Media;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;

class WeeklyInfoScreen$10$1 implements PermissionResultListener {
						final WeeklyInfoScreen$10 parent;

						WeeklyInfoScreen$10$1(WeeklyInfoScreen$10 permissionhandler) {
								this.parent = permissionhandler;
							}

						@Override
						public void onAllPermissionsGranted(int requestCode, String[] permissions,
								int[] grantResults) {

								Intent galleryIntent = new Intent();
								galleryIntent.setAction(Intent.ACTION_PICK);
								galleryIntent.setData(Media.EXTERNAL_CONTENT_URI);
								// Set before the picker starts, so the flag is already true when
								// any result arrives.
								parent.screen.imageSelectedFromHere = true;
								galleryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								// Static flag, so clearing it here affects the whole process, not
								// just this screen.
								LandingScreenPhoneActivity.isDbBackupNeeded = false;
								// Launched from the parent fragment with request code 2; the
								// camera path uses 1.
								parent.screen.ParentFragment.startActivityForResult(galleryIntent, 2);

								AlertDialogStub.dismiss();
							}

						@Override
						public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

								AlertDialogStub.dismiss();
								String[] arrMessage = new String[1];
								arrMessage[0] = parent.screen.mContext.getResources().getString(
										R.string.access_external_storage_explanation);

								PregnancyAppUtils
									.displayCustomPermissionMessage(parent.screen.mContext, arrMessage, "fragment");

							}
					}
