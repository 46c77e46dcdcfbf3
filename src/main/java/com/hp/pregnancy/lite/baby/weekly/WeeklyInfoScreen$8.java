/*
 * Once storage permission is granted, adds a ShareFBScreenView to the container. Its arguments are
 * the week number and the baby's length and weight, each with its unit. It then starts a
 * WeeklyInfoScreen$8$1 thread that posts the captured image after the view signals it. If
 * permission is denied, the storage-denied message is shown.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.ShareFBScreenView;
import com.hp.pregnancy.util.PregnancyAppUtils;

class WeeklyInfoScreen$8 implements PermissionResultListener {
    final WeeklyInfoScreen screen;

    WeeklyInfoScreen$8(WeeklyInfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAllPermissionsGranted(int requestCode, String[] grantedPermissions, int[] grantedResult) {
        ShareFBScreenView shareView = new ShareFBScreenView();

        Bundle bundle = new Bundle();
        bundle.putInt("weekno", this.screen.mCurrentWeekNo);
        // Values are copied as the displayed strings, with units under separate keys, so the share
        // view gets whatever formatting the screen shows.
        bundle.putString("len", this.screen.mWeekActualLength.getText().toString());
        bundle.putString("lenUnits", this.screen.mWeekLengthUnitText.getText().toString());

        bundle.putString("weight", this.screen.mWeekActualWeight.getText().toString());
        bundle.putString("weightUnits", this.screen.mWeekWeightUnitText.getText().toString());

        shareView.setArguments(bundle);

        // Reset before the view is added, so the waiting thread ignores any value left from a
        // previous share.
        WeeklyInfoScreen.isImageCaptured = 0;
        FragmentTransaction fTranc = this.screen.ParentFragment.getFragmentManager().beginTransaction();
        fTranc.add(R.id.container, shareView);
        // The commitAllowingStateLoss below does not throw if the activity has already saved its
        // state, but the addition can be lost when that state is restored.
        fTranc.addToBackStack(null);
        // Commit the transaction
        fTranc.commitAllowingStateLoss();
        // Waits for the share image to be captured, then posts it
        Thread t = new Thread(new WeeklyInfoScreen$8$1(this, shareView));
        t.start();
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermission, int[] deniedResult) {
        PregnancyAppUtils.displayCustomPermissionMessage(this.screen.mContext, new String[]{this.screen.mContext.getResources().getString(R.string.storage_denied_permission)}, "fragment");
    }
}
