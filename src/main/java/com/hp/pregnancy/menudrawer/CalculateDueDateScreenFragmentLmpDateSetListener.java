/*
 * Receives a last period date from the picker, shows it, and derives the due date with
 * LMPToDueDate. It stores that date in the fragment's time and sets isDateChanged. The conception
 * and due date fields are then recomputed from those millis.
 */
package com.hp.pregnancy.menudrawer;

import com.hp.pregnancy.util.PregnancyAppUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class CalculateDueDateScreenFragmentLmpDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CalculateDueDateScreenFragment fragment;

    CalculateDueDateScreenFragmentLmpDateSetListener(CalculateDueDateScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        this.fragment.mLastPeriodDate.setText(PregnancyAppUtils.ConstructDate(day, month, year, null));
        Calendar cal = PregnancyAppUtils.LMPToDueDate(this.fragment.mLastPeriodDate.getText().toString());
        // YEAR, MONTH and DAY_OF_MONTH (fields 1, 2 and 5) are kept, and hour, minute and second
        // are set to 0 before taking the millis.
        cal.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
        this.fragment.time = cal.getTimeInMillis();
        this.fragment.isDateChanged = Boolean.valueOf(true);
        this.fragment.mConceptionDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.DueDateToDOC(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(this.fragment.time + "")))));
        this.fragment.mDueDate.setText(PregnancyAppUtils.getFormattedDueDate(PregnancyAppUtils.myDueDate(this.fragment.time + "")));
    }
}
