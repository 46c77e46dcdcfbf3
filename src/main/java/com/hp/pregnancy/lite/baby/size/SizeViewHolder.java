/*
 * Holds a size row's child views, found once when the row is inflated and kept in its tag.
 */
package com.hp.pregnancy.lite.baby.size;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SizeViewHolder {

	TextView weekText;
	TextView fruitNameText;
	TextView weightText;
	TextView lengthText;
	TextView descriptionText;
	ImageView fruitImage;
	View connectorView;
}
