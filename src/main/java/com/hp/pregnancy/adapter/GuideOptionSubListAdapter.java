/*
 * Feeds a ListView with one row per GuideBean, each showing the guide's title and an image loaded
 * from assets. The image name is built from the guide's HTML file name, with a different suffix
 * case for guides whose parent id is EXERCISE. Rows reuse a tag-stored ViewHolder.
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
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.GuideBean;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class GuideOptionSubListAdapter extends BaseAdapter {
	/**
	 * The parent id whose image files use the "_Image.jpg" suffix. All other parents use
	 * "_image.jpg".
	 */
	private static final int EXERCISE = 3; 
	private ArrayList guideOptionList;
	private LayoutInflater layoutInflater;
	private int parentId;
	private Typeface tfLight;
	private static Integer[] drawableIds = {R.drawable.whatwillihappeninminutes, R.drawable.whyiscolostrum,
		R.drawable.whatcomestomindwhenithinkofmybaby,R.drawable.babyswithbreastorbottlefeeding,
		};
	
/**
 * GuideOptionListAdapter cnst
 * @param context
 * @param guideOptionList
 * @param guideParentId 
 */
	public GuideOptionSubListAdapter(Context context,ArrayList guideOptionList,int guideParentId) {
		this.guideOptionList = guideOptionList;
		layoutInflater = LayoutInflater.from(context);
		parentId = guideParentId;
		tfLight = PregnancyConfiguration.getHelviticaLight(context);
	}

	public int getCount() {
		// There is no header row here, so positions map straight onto list indexes.
		return guideOptionList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.guide_option_sublist_item, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.guide_option_icon);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_days);
			viewHolder.textView .setTypeface(tfLight);
			viewHolder.textView .setPaintFlags(viewHolder.textView .getPaintFlags()
		            | Paint.SUBPIXEL_TEXT_FLAG);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The image file is derived from the HTML name. For example, "walk.html" becomes
		// "walk_Image.jpg" under parent 3 and "walk_image.jpg" under any other parent. A name
		// without ".html" is used unchanged.
		if (((GuideBean)guideOptionList.get(position)).getParentId()==EXERCISE){
			viewHolder.imageView.setImageDrawable(ImageUtils.getDrawableFromAssets(((GuideBean)guideOptionList.get(position)).getFileName().replace(".html", "_Image.jpg")));
		}else{
			viewHolder.imageView.setImageDrawable(ImageUtils.getDrawableFromAssets(((GuideBean)guideOptionList.get(position)).getFileName().replace(".html", "_image.jpg")));
		}
		viewHolder.textView.setText(((GuideBean)guideOptionList.get(position)).getTitleName());
		return convertView;
	}

	static class ViewHolder {
		ImageView imageView;
		TextView textView;
	}
}
