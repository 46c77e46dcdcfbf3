/*
 * Dismisses the Dialog supplied at construction whenever the view is clicked. The TodayScreen
 * field is kept, but onClick does not use it.
 */
package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.view.View;

class DismissSecondDialogClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;
    final Dialog dialog;

    DismissSecondDialogClickListener(TodayScreen todayScreen, Dialog dialog) {
        super();
        this.todayScreen = todayScreen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
