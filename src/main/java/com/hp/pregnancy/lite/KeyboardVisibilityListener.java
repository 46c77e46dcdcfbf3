/*
 * Hides the import screen's side bar while the soft keyboard seems to be open, and otherwise shows
 * it only when the search box is blank.
 */
package com.hp.pregnancy.lite;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final ImportContactActivity activity;
    final View activityRootView;


    KeyboardVisibilityListener(ImportContactActivity a,View b){
        activity=a;
        activityRootView=b;
    }
    @Override
    public void onGlobalLayout()
    {
        // The keyboard height is taken as the gap between the window's root view and this
        // container; more than 100 px counts as the keyboard being open.
        int keyboardheight = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
        if (keyboardheight > 100)
        {
            if(activity.sideIndex.isShown())
                activity.sideIndex.setVisibility(View.GONE);
        }
        else
        {
            if(activity.searchText.getText().toString().trim().length()>0)
                activity.sideIndex.setVisibility(View.GONE);
            else
                activity.sideIndex.setVisibility(View.VISIBLE);
        }
    }
}
