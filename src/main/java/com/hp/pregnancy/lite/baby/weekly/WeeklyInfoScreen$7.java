/*
 * Once storage permission is granted, adds a ShareNoteFbScreenView to the container. Its arguments
 * are the week number, the trimmed note text and, when present, the note's photo bytes. It then
 * starts a WeeklyInfoScreen$7$1 thread that waits for the view to signal a captured image. If
 * permission is denied, the storage-denied message is shown.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.aress.permission.handler.PermissionResultListener;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.ShareNoteFbScreenView;
import com.hp.pregnancy.util.PregnancyAppUtils;

class WeeklyInfoScreen$7 implements PermissionResultListener {
    final WeeklyInfoScreen screen;

    WeeklyInfoScreen$7(WeeklyInfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAllPermissionsGranted(int requestCode, String[] grantedPermissions, int[] grantedResult) {
        ShareNoteFbScreenView shareView = new ShareNoteFbScreenView();

        Bundle bundle = new Bundle();
        bundle.putInt("weekno", this.screen.mCurrentWeekNo);
        // The note is read from the on-screen text field, not the stored note, with surrounding
        // whitespace trimmed.
        bundle.putString("note", this.screen.mNotesText.getText().toString().trim());

        // The "photo" key is left out entirely when there are no photo bytes.
        if(this.screen.mCurrentWeekNote.getmPhoto() != null)
        {
            bundle.putByteArray("photo", this.screen.mCurrentWeekNote.getmPhoto());
        }
        shareView.setArguments(bundle);

        // Set to 0 before the view is added, so the waiting thread does not act on a value left
        // over from an earlier share.
        WeeklyInfoScreen.isImageCaptured = 0;
        FragmentTransaction fTranc = this.screen.ParentFragment
                .getFragmentManager().beginTransaction();
        fTranc.add(R.id.container, shareView);
        // The back-stack entry lets the back button remove the share view.
        fTranc.addToBackStack(null);
        // Commit the transaction
        fTranc.commit();
        // Waits for the share image to be captured, then posts it
        Thread t = new Thread(new WeeklyInfoScreen$7$1(this, shareView));
        t.start();
    }

    @Override
    public void onPermissionDenied(int requestCode, String[] deniedPermission, int[] deniedResult) {
        PregnancyAppUtils.displayCustomPermissionMessage(this.screen.mContext, new String[]{this.screen.mContext.getResources().getString(R.string.storage_denied_permission)}, "fragment");
    }
}
