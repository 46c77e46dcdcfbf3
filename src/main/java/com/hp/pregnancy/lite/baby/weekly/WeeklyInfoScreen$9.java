/*
 * Click listener whose only action is to close the dialog shown through AlertDialogStub.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;
import android.view.View.OnClickListener;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$9 implements OnClickListener {
   final WeeklyInfoScreen screen;

   WeeklyInfoScreen$9(WeeklyInfoScreen screen) {
      this.screen = screen;
   }

   public void onClick(View v) {
      AlertDialogStub.dismiss();
   }
}
