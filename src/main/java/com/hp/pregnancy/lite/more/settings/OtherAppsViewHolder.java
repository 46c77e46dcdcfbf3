/*
 * Holds a list row's child views so OtherAppsAdapter can rebind a recycled row without looking
 * them up again.
 */
package com.hp.pregnancy.lite.more.settings;

import android.widget.ImageView;
import android.widget.TextView;

class OtherAppsViewHolder {
    TextView appHeadingText, appDescText;
    ImageView appIcon, tellFriendsBtn, appStoreBtn;
    final OtherAppsAdapter adapter;
    OtherAppsViewHolder(OtherAppsAdapter adapter) {
        this.adapter = adapter;
    }
}
