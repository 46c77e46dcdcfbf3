package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only closes the given dialog.
 */
class DismissSecondDialogClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;
    final Dialog dialog;

    DismissSecondDialogClickListener(TodayScreen todayscreen1, Dialog dialog1) {
        super();
        todayScreen = todayscreen1;
        dialog = dialog1;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
