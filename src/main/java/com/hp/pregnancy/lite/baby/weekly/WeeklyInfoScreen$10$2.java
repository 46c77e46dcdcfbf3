/*
 * Handles the result of the combined storage and camera permission request: on grant it inserts a
 * new entry titled "temp.jpg" into the shared images collection, asks the camera app to write its
 * photo to that entry's URI and dismisses the menu dialog; on denial it dismisses the dialog and
 * shows two messages, one for storage and one for the camera.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;

class WeeklyInfoScreen$10$2 implements PermissionResultListener {
						final WeeklyInfoScreen$10 parent;

						WeeklyInfoScreen$10$2(WeeklyInfoScreen$10 permissionhandler) {
								this.parent = permissionhandler;
							}

						@Override
						public void onAllPermissionsGranted(int requestCode, String[] permissions,
								int[] grantResults) {
								parent.screen.fileName = "temp.jpg";
								ContentValues values = new ContentValues();
								values.put(MediaStore.Images.Media.TITLE, parent.screen.fileName);
								// Kept on the screen so the URI outlives this callback and is
								// still available when the camera result comes back.
								parent.screen.mCapturedImageURI =
										parent.screen.getActivity().getContentResolver()
											.insert(Media.EXTERNAL_CONTENT_URI, values);

								Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, parent.screen.mCapturedImageURI);
								LandingScreenPhoneActivity.isDbBackupNeeded = false;

								// Request code 1 marks a camera result, versus 2 for the gallery
								// picker.
								parent.screen.ParentFragment.startActivityForResult(intent, 1);

								AlertDialogStub.dismiss();
							}

						@Override
						public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
								AlertDialogStub.dismiss();
								String[] arrMessage = new String[2];
								arrMessage[0] = parent.screen.mContext.getResources().getString(
										R.string.access_external_storage_explanation);
								arrMessage[1] = parent.screen.mContext.getResources().getString(
										R.string.allow_camera);

								PregnancyAppUtils
									.displayCustomPermissionMessage(parent.screen.mContext, arrMessage, "fragment");

							}
					}
