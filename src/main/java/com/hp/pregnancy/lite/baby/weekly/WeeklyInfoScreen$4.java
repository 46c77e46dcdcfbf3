/*
 * Click listener that only closes the current dialog through AlertDialogStub; the stored screen
 * reference is never read.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$4 implements View.OnClickListener {
    final WeeklyInfoScreen screen;

    WeeklyInfoScreen$4(WeeklyInfoScreen screen) {
        this.screen = screen;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
