/*
 * Finishes a swipe deletion when its snackbar closes. Unless the undo action closed it, the item
 * is deleted from the database by its key.
 */
package com.hp.pregnancy.lite.me.todo;

import android.support.design.widget.Snackbar;
import android.util.Log;

import com.hp.pregnancy.model.ToDo;

class SnackbarDismissCallback extends Snackbar.Callback {
    final ToDoListScreen owner;
    final ToDo lastDeleted;
    final int position;

    SnackbarDismissCallback(ToDoListScreen screen, int pos, ToDo td) {
        owner = screen;
        position = pos;
        lastDeleted = td;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        Log.e("Dismissed", (new StringBuilder()).append("position : ").append(position).toString());
        // Event 1 is Snackbar.Callback.DISMISS_EVENT_ACTION, which means undo was tapped and the
        // item is already back in the list.
        if (event != 1) {
            owner.mPregnancyDataManager.deleteToDoItemWithKey(lastDeleted.getKey());
        }
        if (owner.toDoDetails.isEmpty()) {
            owner.initTodoList();
        }
        super.onDismissed(snackbar, event);
        // Swipes are enabled again at the end, whatever the outcome.
        owner.callback.setSwipeEnabled(true);
    }
}
