/*
 * Filters the import screen's contact list as the search text changes, and hides the side bar on
 * every edit.
 */
package com.hp.pregnancy.lite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher{

    final ImportContactActivity activity;

    SearchTextWatcher(ImportContactActivity a){
        activity=a;
    }
    @Override
    public void afterTextChanged(Editable search) {
        int searchTextLength=search.length();
        if(searchTextLength>0){
            activity.sideIndex.setVisibility(View.GONE);
        }
        else if(searchTextLength==0){
            activity.sideIndex.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {
        if(s.length()==0){
            activity.sideIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence numberString, int start, int before, int count) {
        // A count below before means text was deleted; only then does resetData run before
        // filtering with the new text.
        if(count<before)
        {
            activity.adapter.resetData();
        }
        activity.adapter.getFilter().filter(numberString.toString());
        activity.sideIndex.setVisibility(View.GONE);
    }
}
