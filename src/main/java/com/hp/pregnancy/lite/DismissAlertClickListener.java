/*
 * Click listener that closes the alert shown through AlertDialogStub. The stored TodayScreen
 * reference is kept, but the click does not read it.
 */
package com.hp.pregnancy.lite;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class DismissAlertClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;

    DismissAlertClickListener(TodayScreen todayScreen) {
        super();
        this.todayScreen = todayScreen;
    }

    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
