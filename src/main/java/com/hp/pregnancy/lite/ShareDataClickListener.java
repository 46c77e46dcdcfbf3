/*
 * On click, closes its Dialog and then calls TodayScreen.shareData, so the dialog is out of the
 * way before sharing starts.
 */
package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.view.View;

class ShareDataClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;
    final Dialog dialog;

    ShareDataClickListener(TodayScreen todayScreen, Dialog dialog) {
        super();
        this.todayScreen = todayScreen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        todayScreen.shareData();
    }
}
