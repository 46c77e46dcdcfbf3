/*
 * Opens a promoted app's page with an ACTION_VIEW intent when a row's app-store button is tapped.
 * The link is read from the adapter's link array at the row position fixed when getView created
 * this listener.
 */
package com.hp.pregnancy.lite.more.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

public class AppStoreClickListener implements OnClickListener {
    final OtherAppsAdapter adapter;
    final int position;

    AppStoreClickListener(OtherAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;        
    }

    @Override
    public void onClick(View v) {           
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.mAppLinkArray[position]));
        adapter.fragment.startActivity(intent);
    }
}
