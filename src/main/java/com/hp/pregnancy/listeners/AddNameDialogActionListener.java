/*
 * Callbacks from a name-entry dialog: save, cancel, selection, checked-state change and keyboard
 * editor action. Each callback receives the views it needs, such as the name field or the dialog
 * layout.
 */
package com.hp.pregnancy.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface AddNameDialogActionListener {
        void onSaveClick(final EditText nameEditText, final LinearLayout dialogLayoutParent);

        void onCancelClick(final EditText nameEditText);

        void onSelectionLayout(final EditText nameEditText, final TextView checkBdBox1);

        void onCheckedChange(final CompoundButton buttonView, final boolean setGirlSelected);

        /**
         * Returns true when the editor action was handled, as with
         * TextView.OnEditorActionListener.
         */
        boolean onEditorAction(final TextView v, final int actionId, final
        KeyEvent event, final EditText nameEditText, final LinearLayout dialogLayoutParent);
    }
