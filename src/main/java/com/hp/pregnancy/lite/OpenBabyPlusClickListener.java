/*
 * On click, dismisses its Dialog and then has TodayScreen open a container screen for a fixed link
 * titled "Baby +".
 */
package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.view.View;

class OpenBabyPlusClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;
    final Dialog dialog;

    OpenBabyPlusClickListener(TodayScreen todayScreen, Dialog dialog) {
        super();
        this.todayScreen = todayScreen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Dismissing first keeps the dialog from lingering over the container screen.
        dialog.dismiss();
        todayScreen.gotoContainerScreen("https://ad.apps.fm/b-whhEJOHreDcRcuBPpqza5px440Px0vtrw1ww5B54xfkUpybCqeQ0rOk6rafZwDBk1XSMgTlKnT_CI0GxOFu2sZb-3NkVNY8BZtcC4Iq1E", "Baby +");
    }
}
