/*
 * Holds the row views of one OtherAppsByUsAdapter item; it is stored as the row's tag so recycled
 * rows skip view lookups.
 */
package com.hp.pregnancy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class OtherAppsViewHolder {

    final OtherAppsByUsAdapter adapter;
    TextView appHeadingText, appDescText;
    ImageView tellFriendsBtn, appStoreBtn, appIcon;
    View separator;

    OtherAppsViewHolder(OtherAppsByUsAdapter adapter) {
        this.adapter = adapter;
    }
}
