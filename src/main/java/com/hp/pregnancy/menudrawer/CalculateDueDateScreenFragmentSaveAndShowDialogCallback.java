/*
 * Finishes the Parse save from saveDataAndReturn: it dismisses the progress dialog and shows the
 * due date updated alert, ignoring any save error; the alert method itself checks that the
 * fragment is still added.
 */
package com.hp.pregnancy.menudrawer;

import com.parse.ParseException;
import com.parse.SaveCallback;

class CalculateDueDateScreenFragmentSaveAndShowDialogCallback implements SaveCallback {
    final CalculateDueDateScreenFragment fragment;

    CalculateDueDateScreenFragmentSaveAndShowDialogCallback(CalculateDueDateScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void done(ParseException e) {
        if (null != this.fragment.dialog && this.fragment.dialog.isShowing()) {
            this.fragment.dialog.dismiss();
        }
        this.fragment.displaySavedDueDateDialog();
    }
}
