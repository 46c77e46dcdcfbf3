/*
 * Background task that stores each to-do item's current list index as its sequence number, matched
 * by the item's key, so the on-screen order survives the next reload.
 */
package com.hp.pregnancy.lite.me.todo;

import android.os.AsyncTask;

import com.hp.pregnancy.model.ToDo;

import java.util.Iterator;

class SaveSequenceTask extends AsyncTask<Void, Void, Void> {
    final ToDoListScreen owner;

    SaveSequenceTask(ToDoListScreen screen) {
        owner = screen;
    }

    @Override
    protected Void doInBackground(Void... vs) {
        // Indices start at 0, so a list of A, B, C saves sequences 0, 1 and 2.
        int i = 0;
        for (Iterator iterator = owner.toDoDetails.iterator(); iterator.hasNext(); ) {
            ToDo todo = (ToDo) iterator.next();
            owner.mPregnancyDataManager.saveSequenceToDo(i, todo.getKey());
            int j = i + 1;
            i = j;
        }
        return null;
    }
}
