/*
 * On click, closes the Dialog it was built with and then asks TodayScreen to open a container
 * screen for a fixed link titled Baby Names Genius.
 */
package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.view.View;

class OpenBabyNamesGeniusClickListener implements android.view.View.OnClickListener {
    final TodayScreen todayScreen;
    final Dialog dialog;

    OpenBabyNamesGeniusClickListener(TodayScreen todayScreen, Dialog dialog) {
        super();
        this.todayScreen = todayScreen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The dialog is dismissed before navigating, so it is not left showing over the new
        // screen.
        dialog.dismiss();
        todayScreen.gotoContainerScreen("https://ad.apps.fm/3Hoio7UVUY4SRUFf6RTlka5px440Px0vtrw1ww5B54yh3JQ2IB9VtLjsogiYIIge0qwXHYzE57JFx2q29Sy2MDtCyAVe_IU_PtqliMfq06Jo7z-S_xnkhW9HKSJKrvpG", "Baby Names Genius");
    }
}
