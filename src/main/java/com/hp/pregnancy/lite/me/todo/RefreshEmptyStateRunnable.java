/*
 * Shows the empty-state text and hides the list when the shared to-do list is empty, and does the
 * reverse otherwise. A visibility of 0 is VISIBLE and 8 is GONE.
 */
package com.hp.pregnancy.lite.me.todo;

class RefreshEmptyStateRunnable implements Runnable {
    final ToDoListScreen owner;

    RefreshEmptyStateRunnable(ToDoListScreen screen) {
        owner = screen;
    }

    public void run() {
        if (owner.toDoDetails.size() == 0) {
            owner.centerText.setVisibility(0);
            owner.mToDoListRecyclerView.setVisibility(8);
        } else {
            owner.centerText.setVisibility(8);
            owner.mToDoListRecyclerView.setVisibility(0);
        }
    }
}
