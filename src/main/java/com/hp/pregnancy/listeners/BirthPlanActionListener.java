package com.hp.pregnancy.listeners;

import android.view.View;

/**
 * Click callbacks for birth plan rows, given the row position.
 */
public interface BirthPlanActionListener {
    void onFirstLayoutClick(View v, int pos);

    /**
     * Returns true when the long click is consumed.
     */
    boolean onThirdLayoutLongClick(View view, int pos);

    /**
     * Saves a birth plan entry (key 0 adds a new one).
     */
    void saveRecord(int key, String title, String detail, int selected, int customRecord);
}
