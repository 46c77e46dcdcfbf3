package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$5 implements View.OnClickListener {
    final WeeklyInfoScreen this$0;

    WeeklyInfoScreen$5(WeeklyInfoScreen this$0) {
        this.this$0 = this$0;
    }

    /**
     * Closes the dialog without saving or changing anything.
     */
    @Override
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
