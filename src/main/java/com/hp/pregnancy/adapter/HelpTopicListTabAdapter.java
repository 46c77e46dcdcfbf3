/*
 * Feeds a ListView of help topics, one Info title per row, each paired with the drawable at the
 * same index in a fixed icon array. Rows are not bound to any click action here.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class HelpTopicListTabAdapter extends BaseAdapter implements
		PregnancyAppConstants {

	private Context mContext;
	private ArrayList mListInfo;
	private LayoutInflater layoutInflater;
	/**
	 * Icons are matched to topics by position alone, so the list order must follow this array and
	 * hold at most 21 entries. A longer list would index past the end in getView.
	 */
	private int[] images = { R.drawable.more_contactus, R.drawable.aboutus,
			R.drawable.bmi, R.drawable.clickbycodes, R.drawable.disclaimer,
			R.drawable.fda,R.drawable.keyterms_icon, R.drawable.privacy,
			R.drawable.quicknotes, R.drawable.reference, R.drawable.report,
			R.drawable.restore, R.drawable.sendemail, R.drawable.sharethisappwithfriends, R.drawable.signin, R.drawable.signin, R.drawable.termsofuse,
			R.drawable.tipsinthispregnancyprogramme, R.drawable.understandingcodes, R.drawable.version, R.drawable.backup};

	public HelpTopicListTabAdapter(Context context, ArrayList guideOptionList) {
		mContext = context;
		mListInfo = guideOptionList;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mListInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mListInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The light typeface is fetched again on each getView call rather than kept in a field.
		Typeface tfLight = PregnancyConfiguration
				.getHelviticaLight(mContext);
		// Only the inflated view is recycled. The child views are looked up again on every call
		// because no holder is stored in the tag.
		if (convertView == null) {
			convertView = layoutInflater
					.inflate(R.layout.singlelistitem, null);
		}
		RelativeLayout rowRl = (RelativeLayout) convertView
				.findViewById(R.id.row_relativelayout);
		TextView titleTextView = (TextView) convertView
				.findViewById(R.id.list_text_item);
		ImageView titleImageView = (ImageView) convertView
				.findViewById(R.id.list_image_item);
		// Position p shows icon p and the title of list entry p. For example, the third topic gets
		// the third drawable.
		titleImageView.setImageResource(images[position]);
		titleTextView.setText(((Info) mListInfo.get(position)).getTitle());
		titleTextView.setTypeface(tfLight);
		titleTextView.setPaintFlags(titleTextView.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		return convertView;
	}
}
