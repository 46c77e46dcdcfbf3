/*
 * Reacts to each finished edit of a text field by saving the whole text for the screen's current
 * week, toggling the hint icon and calling the screen's note analytics update; the other two
 * watcher callbacks do nothing.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class WeeklyInfoScreen$1 implements TextWatcher {
    final WeeklyInfoScreen screen;

    WeeklyInfoScreen$1(WeeklyInfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        screen.mPregDataManager.saveWeekNotes(screen.mCurrentWeekNo, s.toString());
        // The icon becomes INVISIBLE rather than GONE, so its space stays reserved while notes
        // exist.
        if (!s.toString().isEmpty()) {
            screen.mHintIcon.setVisibility(View.INVISIBLE);
        } else {
            screen.mHintIcon.setVisibility(View.VISIBLE);
        }
        // Notes Analytics
        screen.UpdateNoteAnalytics();
    }
}
