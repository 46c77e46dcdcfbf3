package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$3 implements View.OnClickListener {
    final WeeklyInfoScreen this$0;

    WeeklyInfoScreen$3(WeeklyInfoScreen this$0) {
        this.this$0 = this$0;
    }

    /**
     * Only closes the dialog and changes nothing else.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
