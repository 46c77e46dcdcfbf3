/*
 * Undo action for the delete snackbar: it puts the removed item back at the list index it had
 * before deletion, using the owning fragment's undoDelete.
 */
package com.hp.pregnancy.lite.me.todo;

import android.view.View;
import android.view.View.OnClickListener;

import com.hp.pregnancy.model.ToDo;

class UndoDeleteClickListener implements OnClickListener {
    final ToDoListScreen owner;
    final ToDo lastDeleted;
    final int position;

    UndoDeleteClickListener(ToDoListScreen screen, int pos, ToDo td) {
        owner = screen;
        position = pos;
        lastDeleted = td;
    }

    @Override
    public void onClick(View view) {
        owner.undoDelete(position, lastDeleted);
    }
}
