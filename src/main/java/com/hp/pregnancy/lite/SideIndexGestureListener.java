/*
 * Tracks a drag by moving the side bar coordinates by each scroll step, and selects the list row
 * again while both coordinates stay non-negative.
 */
package com.hp.pregnancy.lite;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener{
    final ImportContactActivity activity;


    SideIndexGestureListener(ImportContactActivity a){
        super();
        activity=a;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY)
    {
        // distanceX and distanceY are the movement since the last scroll callback, old position
        // minus new, so subtracting them moves the stored point along with the finger.
        activity.sideIndexX = activity.sideIndexX - distanceX;
        activity.sideIndexY = activity.sideIndexY - distanceY;

        if  (activity.sideIndexX >= 0 && activity.sideIndexY >= 0)
        {
            activity.displayListItem();
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
