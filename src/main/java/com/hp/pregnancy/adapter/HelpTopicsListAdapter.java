/*
 * Feeds the help-topics ListView of AllHelpTopicsScreen: each row shows an Info title with the
 * icon at the same index in a fixed array. Tapping a row calls the screen's helpItemClicked with
 * the tapped view and that topic's file name. The screen is kept both as the click target and as
 * the Context used to load the typeface.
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
import com.hp.pregnancy.lite.AllHelpTopicsScreen;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class HelpTopicsListAdapter extends BaseAdapter implements
		PregnancyAppConstants {

	/**
	 * The screen is read directly by TopicClickListener, which is why this field and mListInfo are
	 * package-visible and not private.
	 */
	AllHelpTopicsScreen mAllHelpTopicsScreen;
	ArrayList mListInfo;
	private Context mContext;
	private LayoutInflater layoutInflater;
	/**
	 * Icons are picked by row position, so topics must come in this array's order and number at
	 * most 21. Position p shows icon p.
	 */
	private int[] images = { R.drawable.more_contactus, R.drawable.aboutus,
			R.drawable.bmi, R.drawable.clickbycodes, R.drawable.disclaimer,
			R.drawable.fda,R.drawable.keyterms_icon, R.drawable.privacy,
			R.drawable.quicknotes, R.drawable.reference, R.drawable.report,
			R.drawable.restore, R.drawable.sendemail, R.drawable.sharethisappwithfriends, R.drawable.signin, R.drawable.signin, R.drawable.termsofuse,
			R.drawable.tipsinthispregnancyprogramme, R.drawable.understandingcodes, R.drawable.version, R.drawable.backup};

	public HelpTopicsListAdapter(Context context,
			AllHelpTopicsScreen allHelpTopicsScreen, ArrayList guideOptionList) {
		mContext = context;
		mListInfo = guideOptionList;
		mAllHelpTopicsScreen = allHelpTopicsScreen;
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
		// The screen object is passed as the Context, so AllHelpTopicsScreen must itself be a
		// Context.
		Typeface tfLight = PregnancyConfiguration
				.getHelviticaLight(mAllHelpTopicsScreen);
		// Only the inflated view is recycled. Its children are looked up again each time because
		// no holder is kept.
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
		titleImageView.setImageResource(images[position]);
		titleTextView.setText(((Info) mListInfo.get(position)).getTitle());
		titleTextView.setTypeface(tfLight);
		titleTextView.setPaintFlags(titleTextView.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// A new listener is attached on every bind, replacing the old one. A recycled row
		// therefore always reports the position it now shows, not the one it was first built for.
		rowRl.setOnClickListener(new TopicClickListener(this, position));
		return convertView;
	}

	/**
	 * Static, so it holds only the adapter and position passed in and no implicit outer reference.
	 */
	private static class TopicClickListener implements View.OnClickListener {
	    final HelpTopicsListAdapter adapter;
	    final int position;

	    TopicClickListener(HelpTopicsListAdapter helpTopicsListAdapter, int i) {
	        this.adapter = helpTopicsListAdapter;
	        this.position = i;
	    }

	    public void onClick(View view) {
	        // The list is read at click time, not at bind time. If the list has changed since the
	        // row was bound, the file name comes from whatever entry now sits at this index.
	        this.adapter.mAllHelpTopicsScreen.helpItemClicked(view, ((Info) this.adapter.mListInfo.get(this.position)).getFileName());
	    }
	}
}
