/*
 * Receives a conception date from the picker, shows it, and derives the due date from it with
 * DOCToDueDate. It stores that date in the fragment's time and sets isDateChanged. The LMP and due
 * date fields are then recomputed from the stored millis, so all three stay consistent.
 */
package com.hp.pregnancy.menudrawer;

import com.hp.pregnancy.util.PregnancyAppUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class CalculateDueDateScreenFragmentConceptionDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CalculateDueDateScreenFragment fragment;

    CalculateDueDateScreenFragmentConceptionDateSetListener(CalculateDueDateScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        this.fragment.mConceptionDate.setText(PregnancyAppUtils.ConstructDate(day, month, year, null));
        Calendar cal = PregnancyAppUtils.DOCToDueDate(this.fragment.mConceptionDate.getText().toString());
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; hour, minute and second are set to
        // 0, so time holds the start of the due date.
        cal.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
        this.fragment.time = cal.getTimeInMillis();
        this.fragment.isDateChanged = Boolean.valueOf(true);
        this.fragment.mLastPeriodDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.DueDateToLMP(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(this.fragment.time + "")))));
        this.fragment.mDueDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(this.fragment.time + "")));
    }
}
