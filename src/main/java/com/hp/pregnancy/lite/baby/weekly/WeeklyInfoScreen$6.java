/*
 * Handles taps in a share option list for the weekly screen. Position 0 asks for write-storage
 * permission and passes the result to a listener. Position 1 checks network and Facebook
 * availability before it opens a share dialog. Any other position just closes the dialog. In both
 * branches, the isShareWeeklyInfo flag chooses between sharing the week's info and sharing the
 * user's note.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;

class WeeklyInfoScreen$6 implements OnItemClickListener {
   final WeeklyInfoScreen screen;
   /**
    * True selects the weekly-info variants (request code 1, WeeklyInfoScreen$6$1, edit dialog);
    * false selects the note variants (request code 2, WeeklyInfoScreen$6$2, share-note dialog).
    */
   final boolean isShareWeeklyInfo;

   WeeklyInfoScreen$6(WeeklyInfoScreen screen, boolean isShareWeeklyInfo) {
      this.screen = screen;
      this.isShareWeeklyInfo = isShareWeeklyInfo;
   }

   public void onItemClick(AdapterView parent, View view, int position, long rowId) {
      switch(position) {
         case 0:
            if(this.isShareWeeklyInfo) {
               ((LandingScreenPhoneActivity)this.screen.getActivity()).requestWriteStoragePermission(1, new WeeklyInfoScreen$6$1(this));
            } else {
               ((LandingScreenPhoneActivity)this.screen.getActivity()).requestWriteStoragePermission(2, new WeeklyInfoScreen$6$2(this));
            }

            // The dialog closes as soon as the request is made; it does not wait for the
            // permission result.
            AlertDialogStub.dismiss();
            break;
         case 1:
            // When offline, the dialog closes and a network alert is shown, and Facebook is never
            // checked.
            if(PregnancyAppDelegate.isNetworkAvailable(null)) {
               if(this.screen.mfacShareUtils.isFacebookPresent()) {
                  if(this.isShareWeeklyInfo) {
                     this.screen.showEditDialog();
                  } else {
                     this.screen.showShareNoteDialog();
                  }

                  AlertDialogStub.dismiss();
               } else {
                  // Facebook is not present: the dialog closes and the account-missing dialog is
                  // shown for "Facebook".
                  AlertDialogStub.dismiss();
                  this.screen.mfacShareUtils.displayAccountMissingDialog("Facebook");
               }
            } else {
               AlertDialogStub.dismiss();
               PregnancyAppUtils.showNetworkAlertDialog(this.screen.getActivity());
            }
            break;
         default:
            AlertDialogStub.dismiss();
      }

   }
}
