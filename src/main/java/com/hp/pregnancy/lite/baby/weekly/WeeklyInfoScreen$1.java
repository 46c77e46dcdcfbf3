package com.hp.pregnancy.lite.baby.weekly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class WeeklyInfoScreen$1 implements TextWatcher {
    final WeeklyInfoScreen this$0;

    WeeklyInfoScreen$1(WeeklyInfoScreen this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Saves on every edit, so the stored note always matches the field, and an emptied field is
     * saved too.
     */
    @Override
    public void afterTextChanged(Editable s) {
        this$0.mPregDataManager.saveWeekNotes(this$0.mCurrentWeekNo, s.toString());
        // The hint icon is visible only while the note is empty.
        if (!s.toString().isEmpty()) {
            this$0.mHintIcon.setVisibility(View.INVISIBLE);
        } else {
            this$0.mHintIcon.setVisibility(View.VISIBLE);
        }
        // Notes Analytics
        this$0.UpdateNoteAnalytics();
    }
}
