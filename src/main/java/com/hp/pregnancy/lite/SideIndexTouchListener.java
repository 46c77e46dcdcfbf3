/*
 * Jumps the list to the letter under a touch on the side bar: it stores the touch position
 * relative to the bar and calls displayListItem.
 */
package com.hp.pregnancy.lite;

import android.view.MotionEvent;
import android.view.View;

class SideIndexTouchListener implements View.OnTouchListener{
    final ImportContactActivity activity;

    SideIndexTouchListener(ImportContactActivity a){
        activity=a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.sideIndexX = event.getX();
        activity.sideIndexY = event.getY();
        activity.displayListItem();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
