/*
 * Click listener that only closes the current dialog through AlertDialogStub; the screen field
 * stays unused.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$5 implements View.OnClickListener {
    final WeeklyInfoScreen screen;

    WeeklyInfoScreen$5(WeeklyInfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
