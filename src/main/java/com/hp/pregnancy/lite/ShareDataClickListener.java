package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog first, then starts sharing from the today screen.
 */
class ShareDataClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;
    final Dialog dialog;

    ShareDataClickListener(TodayScreen todayscreen1, Dialog dialog1) {
        super();
        todayScreen = todayscreen1;
        dialog = dialog1;
    }

    public void onClick(View v) {
        dialog.dismiss();
        todayScreen.shareData();
    }
}
