/*
 * Forwards a tap on a row's tell-friends button to the adapter's shareData, passing the row index
 * fixed when getView created this listener.
 */
package com.hp.pregnancy.lite.more.settings;

import android.view.View;
import android.view.View.OnClickListener;

public class ShareClickListener implements OnClickListener {
    final OtherAppsAdapter adapter;
    final int index;

    ShareClickListener(OtherAppsAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override        
    public void onClick(View v) {
        adapter.shareData(index);       
    }
}
