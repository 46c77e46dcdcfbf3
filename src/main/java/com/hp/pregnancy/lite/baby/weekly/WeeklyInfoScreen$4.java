package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$4 implements View.OnClickListener {
    final WeeklyInfoScreen this$0;

    WeeklyInfoScreen$4(WeeklyInfoScreen this$0) {
        this.this$0 = this$0;
    }

    /**
     * This button only closes the dialog, with no other effect.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
