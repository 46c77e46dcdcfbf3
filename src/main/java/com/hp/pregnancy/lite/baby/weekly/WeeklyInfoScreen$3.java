/*
 * Click listener that only closes the currently shown dialog through AlertDialogStub; it holds the
 * screen but never uses it.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$3 implements View.OnClickListener {
    final WeeklyInfoScreen screen;

    WeeklyInfoScreen$3(WeeklyInfoScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
