package com.hp.pregnancy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and title views of one sub list row.
 */
class GuideOptionSubListAdapter$ViewHolder {
	ImageView imageView;
	TextView textView;
}
