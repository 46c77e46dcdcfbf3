/*
 * Handles the storage-permission result for sharing the current week: on grant it builds an HTML
 * body from the week's titles and texts, writes the weekly image as a JPEG to the external cache
 * directory and passes subject, body and file URI to the mail share helper; on denial it shows one
 * storage message. Any failure in the grant path is caught and only printed.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;

class WeeklyInfoScreen$6$1 implements PermissionResultListener {
					final WeeklyInfoScreen$6 parent;

					WeeklyInfoScreen$6$1(WeeklyInfoScreen$6 socialonclicklistenet) {
							this.parent = socialonclicklistenet;
						}

					@Override
					public void onAllPermissionsGranted(int requestCode, String[] permissions,
							int[] grantResults) {

							try {
									String weeklyInfoContent;
									// ----------- make text
									if (parent.screen.mCurrentWeekInfo.getTitle5() == null) {
											weeklyInfoContent =
													parent.screen.getResources()
														.getString(R.string.app_share_quick_link) + "<h3><b>"
														+ parent.screen.mCurrentWeekInfo.getTitle1() + "</b></h3></br>"
														+ "<small>" + parent.screen.mDescText1.getText() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle2() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText2() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle3() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText3() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle4() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText4() + "</small></br></br>";
										} else {
											// Same as the four-section body plus the fifth title
											// and text.
											weeklyInfoContent =
													parent.screen.getResources()
														.getString(R.string.app_share_quick_link) + "<h3><b>"
														+ parent.screen.mCurrentWeekInfo.getTitle1() + "</b></h3></br>"
														+ "<small>" + parent.screen.mDescText1.getText() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle2() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText2() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle3() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText3() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle4() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText4() + "</small></br></br>"
														+ "<h3><b>" + parent.screen.mCurrentWeekInfo.getTitle5() + "</b></h3></br>"
														+ "<small>" + parent.screen.mCurrentWeekInfo.getText5() + "</small></br></br>";
										}

									// Each share overwrites the same week.jpg, written at JPEG
									// quality 50; the cast needs a BitmapDrawable in the image
									// view, otherwise the catch below absorbs the error and
									// nothing is shared.
									FileOutputStream fosImage =
											new FileOutputStream(PregnancyAppDelegate.getExternalCacheDirectory() + "/week.jpg"); // file path
									((BitmapDrawable) parent.screen.mWeeklyBabyImg.getDrawable()).getBitmap()
										.compress(CompressFormat.JPEG, 50, fosImage);
									// Closing before the URI is built means the JPEG is fully
									// written before the share reads it.
									fosImage.close();
									Uri mUri =
											Uri.fromFile(new File(PregnancyAppDelegate.getExternalCacheDirectory() + "/week.jpg")); // file path
									// The subject joins the share_activity_desc string, a space
									// and the week number, so week 12 ends in " 12"; the trailing
									// true is passed through unchanged.
									ShareUtils.shareViaMail(parent.screen.getResources().getString(R.string.share_activity_desc)
											+ " " + parent.screen.mCurrentWeekNo, weeklyInfoContent, mUri, true);
								} catch (Exception e) {
									e.printStackTrace();
								}

						}

					@Override
					public void onPermissionDenied(int requestCode, String[] arrImagePermission, int[] grantResults) {
							// Unlike the photo-menu permission handlers, no dialog is dismissed
							// here before the message is shown.
							String[] arrMessage = new String[1];
							arrMessage[0] = parent.screen.mContext.getResources().getString(
									R.string.access_external_storage_explanation);

							PregnancyAppUtils.displayCustomPermissionMessage(parent.screen.mContext, arrMessage, "fragment");

						}
				}
