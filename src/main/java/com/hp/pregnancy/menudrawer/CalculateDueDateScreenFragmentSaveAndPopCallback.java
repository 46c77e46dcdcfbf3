/*
 * Finishes the online save started by the due date screen's Save button: it dismisses the progress
 * dialog and pops the screen off the back stack, whatever the outcome of the save.
 */
package com.hp.pregnancy.menudrawer;

import com.parse.ParseException;
import com.parse.SaveCallback;

class CalculateDueDateScreenFragmentSaveAndPopCallback implements SaveCallback {
    final CalculateDueDateScreenFragment fragment;

    CalculateDueDateScreenFragmentSaveAndPopCallback(CalculateDueDateScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void done(ParseException e) {
        if (null != this.fragment.dialog && this.fragment.dialog.isShowing()) {
            this.fragment.dialog.dismiss();
        }
        try {
            // Pops only while the fragment is still added, not detached, and has a back stack
            // entry; an IllegalStateException is logged instead of propagating.
            if (this.fragment.isAdded() && !this.fragment.isDetached() && this.fragment.getFragmentManager().getBackStackEntryCount() > 0) {
                this.fragment.getFragmentManager().popBackStack();
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }
}
