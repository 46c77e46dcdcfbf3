package com.hp.pregnancy.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
* ViewHolder class
*
*/
class GuideOptionListAdapter$ViewHolder {
	/**
	 * Holds the option icon and text, plus the banner view that appears only at position 0.
	 */
	ImageView imageView,guideBanner;
	TextView textView;
	LinearLayout country_name_item;
}
