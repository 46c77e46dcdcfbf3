/*
 * OK-button listener for the due date updated alert; a click only dismisses the current
 * AlertDialogStub dialog and leaves the fragment in place.
 */
package com.hp.pregnancy.menudrawer;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class CalculateDueDateScreenFragmentAlertOkClickListener implements View.OnClickListener {
    final CalculateDueDateScreenFragment fragment;

    CalculateDueDateScreenFragmentAlertOkClickListener(CalculateDueDateScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AlertDialogStub.dismiss();
    }
}
