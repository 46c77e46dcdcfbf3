package com.hp.pregnancy.adapter;

import android.view.View;

import com.hp.pregnancy.model.Info;

/**
 * Click listener tied to one list position. It reads the entry when clicked, so a list changed
 * after binding may give a different entry.
 */
class HelpTopicsListAdapter$1 implements View.OnClickListener {
    final HelpTopicsListAdapter adapter;
    final int position;

    HelpTopicsListAdapter$1(HelpTopicsListAdapter helpTopicsListAdapter, int i) {
        this.adapter = helpTopicsListAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        // The screen receives the tapped view and the entry's file name.
        this.adapter.mAllHelpTopicsScreen.helpItemClicked(view, ((Info) this.adapter.mListInfo.get(this.position)).getFileName());
    }
}
