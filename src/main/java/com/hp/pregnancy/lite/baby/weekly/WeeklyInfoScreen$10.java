/*
 * Dispatches taps on the three-row photo menu: row 0 requests read-storage permission and hands
 * the outcome to the gallery handler, row 1 requests storage and camera permissions together and
 * hands the outcome to the camera handler, and row 2 removes the current photo. Both permission
 * handlers keep a reference back to this listener to reach the screen.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout.LayoutParams;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$10 implements OnItemClickListener {
	final WeeklyInfoScreen screen;

	WeeklyInfoScreen$10(WeeklyInfoScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions other than 0 to 2 match no case and leave the dialog open.
		switch (position) {
			case 0: {
					((LandingScreenPhoneActivity) screen.getActivity()).requestReadStoragePermission(
							1, new WeeklyInfoScreen$10$1(this));


					break;
				}
			case 1: {
					((LandingScreenPhoneActivity) screen.getActivity()).requestListOfPermissions(
							new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.CAMERA }, 2, new WeeklyInfoScreen$10$2(this));
					break;
				}
			case 2: {
					// remove background and load plus icon
					screen.mAddPhoto.setBackgroundColor(Color.TRANSPARENT);
					screen.mAddPhoto.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.add_plus, 0, 0);
					screen.mAddPhoto.setText(screen.getActivity().getResources().getString(R.string.add_photo));
					screen.mAttachedPhoto.setImageDrawable(null);
					LayoutParams params = (LayoutParams) screen.mPhotoRel.getLayoutParams();
					params.height = screen.defaultPhotoHeight;
					// The in-memory array and the cached note's photo are both cleared, then null
					// is passed to saveWeekPhoto for the current week; its boolean result only
					// chooses which line is printed.
					screen.imageArray = null;
					if (screen.mCurrentWeekNote != null) {
							screen.mCurrentWeekNote.setmPhoto(null);
						}
					if (screen.mPregDataManager.saveWeekPhoto(screen.mCurrentWeekNo, screen.imageArray)) {
							System.out.println("Record inserted/updated");
						} else {
							System.out.println("Record not inserted/updated");
						}
					AlertDialogStub.dismiss();
					break;
				}
		}
	}
}
