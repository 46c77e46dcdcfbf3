/*
 * Feeds a ListView whose first row is a banner and whose later rows each show one GuideBean title
 * next to an icon taken from a fixed drawable array. Each data row at position p reads list index
 * p-1 and drawable index p-1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.GuideBean;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class GuideOptionListAdapter extends BaseAdapter {

	private ArrayList guideOptionList;
	private LayoutInflater layoutInflater;
	private Typeface tfLight;
	/**
	 * The icons are matched to list entries by position, so the list can hold at most four entries
	 * before getView indexes past this array.
	 */
	private static Integer[] drawableIds = {R.drawable.whatwillihappeninminutes, R.drawable.whyiscolostrum,
		R.drawable.whatcomestomindwhenithinkofmybaby,R.drawable.babyswithbreastorbottlefeeding,
		};
	
	
/**
 * GuideOptionListAdapter cnst
 * @param context
 * @param guideOptionList
 */
	public GuideOptionListAdapter(Context context, ArrayList guideOptionList) {
		this.guideOptionList = guideOptionList;
		layoutInflater = LayoutInflater.from(context);
		tfLight = PregnancyConfiguration.getHelviticaLight(context);
	}

	public int getCount() {
		// The extra row is the banner at position 0. For example, four guides give five rows.
		return guideOptionList.size()+1;
	}

	public Object getItem(int position) {
		// Position 0 is the banner and has no entry behind it, so asking for it reads index -1.
		// Only positions 1 and up map to guides.
		return guideOptionList.get(position-1);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row builds its holder once and keeps it as the view's tag, so a recycled view
		// skips the findViewById lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.guide_option_list_item, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.guide_option_icon);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_days);
			viewHolder.textView .setTypeface(tfLight);
			viewHolder.textView .setPaintFlags(viewHolder.textView.getPaintFlags()
		            | Paint.SUBPIXEL_TEXT_FLAG);
			viewHolder.guideBanner =(ImageView) convertView.findViewById(R.id.guide_banner);
			viewHolder.country_name_item = (LinearLayout) convertView.findViewById(R.id.country_name_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The banner and the guide rows share one layout. Both branches set both visibilities,
		// because a recycled view may come from the other kind of row.
		if (position==0){
			viewHolder.guideBanner.setVisibility(View.VISIBLE);
			viewHolder.country_name_item.setVisibility(View.GONE);
		}else{
			// For example, position 2 shows the second icon and the title of list index 1.
			viewHolder.imageView.setImageResource(drawableIds[position-1]);
			viewHolder.guideBanner.setVisibility(View.GONE);
			viewHolder.country_name_item.setVisibility(View.VISIBLE);
			viewHolder.textView.setText(((GuideBean)guideOptionList.get(position-1)).getTitleName());
		}
		return convertView;
	}

	/**
	* ViewHolder class
	*
	*/
	static class ViewHolder {
		ImageView imageView,guideBanner;
		TextView textView;
		LinearLayout country_name_item;
	}
}
