/*
 * Feeds a list view with one row per entry of the size data read from the data manager when the
 * adapter is built. Each row shows week, name and description text, a length and a weight line, an
 * image, and a connector line. The length and weight lines use the units stored in shared
 * preferences, which are read again for every row drawn. Rows are inflated once and then recycled,
 * with their child views kept in a holder stored in the view's tag.
 */
package com.hp.pregnancy.lite.baby.size;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Size;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class SizeAdapter extends BaseAdapter {
	
	private Context appContext;
	private PregnancyAppDataManager mPregDataManager;
	/**
	 * Raw list filled once in the constructor; each element is cast to Size when a row is bound,
	 * and its size is the row count.
	 */
	private ArrayList sizeDetails;
	/**
	 * Set only when a new row must be inflated, so it stays null until the first getView call that
	 * gets no recycled view.
	 */
	private LayoutInflater inflator;
	private PregnancyAppSharedPrefs mAppPrefs;
	

	public SizeAdapter(Context context) {
		this.appContext = context;
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(appContext);
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(appContext);
		// The data is loaded here and nowhere else in the adapter, so changes in the store are not
		// seen until a new adapter is made.
		sizeDetails = mPregDataManager.getAllSizeData();
	}

	@Override
	public int getCount() {
		return sizeDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItemView = convertView;
		SizeViewHolder holder = null;
		
		// A null convertView means no row is available for reuse, so one is inflated, its child
		// views are looked up once and styled. Fonts and the subpixel flag stay on recycled views,
		// so the reuse branch only fetches the holder.
		if (listItemView == null) {
			inflator = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listItemView = inflator.inflate(R.layout.size_cell, parent, false);
			holder = new SizeViewHolder();

			Typeface tfLight = PregnancyConfiguration.getHelviticaLight(appContext);
			Typeface tfMedium = PregnancyConfiguration.getHelviticaMedium(appContext);
			holder.weekText = (TextView) listItemView.findViewById(R.id.size_cell_week_text);
			holder.weekText.setTypeface(tfMedium);
			holder.weekText.setPaintFlags(holder.weekText.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			holder.fruitNameText = (TextView) listItemView.findViewById(R.id.size_cell_fruit_name_text);
			holder.fruitNameText.setTypeface(tfMedium);
			holder.fruitNameText.setPaintFlags(holder.fruitNameText.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			holder.weightText = (TextView) listItemView.findViewById(R.id.size_cell_weight_text);
			holder.weightText.setTypeface(tfLight);
			holder.weightText.setPaintFlags(holder.weightText.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			holder.lengthText = (TextView) listItemView.findViewById(R.id.size_cell_length_text);
			holder.lengthText.setTypeface(tfLight);
			holder.lengthText.setPaintFlags(holder.lengthText.getPaintFlags() 
					| Paint.SUBPIXEL_TEXT_FLAG);
			holder.descriptionText = (TextView) listItemView.findViewById(R.id.size_cell_description_text);
			holder.descriptionText.setTypeface(tfLight);
			holder.descriptionText.setPaintFlags(holder.descriptionText.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			holder.fruitImage = (ImageView) listItemView.findViewById(R.id.size_cell_fruit_image);
			holder.connectorView = (View) listItemView.findViewById(R.id.size_cell_connect_view);
			listItemView.setTag(holder);
		} else {
			// The holder was stored in the tag when this view was inflated, so no view lookups are
			// repeated.
			holder = (SizeViewHolder) listItemView.getTag();
		}
		
		holder.weekText.setText(((Size)sizeDetails.get(position)).getWeekText());
		holder.fruitNameText.setText(((Size)sizeDetails.get(position)).getFruitNameText());
		holder.descriptionText.setText(((Size)sizeDetails.get(position)).getDesciptionText());
		
		// Read for each row, so a unit change in preferences shows on the next redraw; missing
		// keys fall back to inches and pounds.
		final String lengthUnit = mAppPrefs.getAppPrefs().getString("Lenght_Unit", "IN");
		final String weightUnit = mAppPrefs.getAppPrefs().getString("Weight_Unit", "LB");

		String str_length_text = appContext.getResources().getString(R.string.size_list_length);
		// Only "IN" and "CM" are handled; each adds a space between the localized label and the
		// value text.
		if (lengthUnit.equals("IN")) {                        
			str_length_text += " ";
			str_length_text += ((Size)sizeDetails.get(position)).getLengthImperialText();
			holder.lengthText.setText(str_length_text);
		} 
		else if (lengthUnit.equals("CM")) {                        
			str_length_text += " ";
			str_length_text += ((Size)sizeDetails.get(position)).getLengthMetricText();
			holder.lengthText.setText(str_length_text);
		} 
		
		String str_weight_text = appContext.getResources().getString(R.string.size_list_weight);
        // Pounds and stones both use the imperial text; any other stored unit takes the metric
        // text.
        if (weightUnit.equals("LB")
                || weightUnit.equals("ST")) {
            str_weight_text += " ";
            str_weight_text += ((Size)sizeDetails.get(position)).getWeightImperialText();
            holder.weightText.setText(str_weight_text);
        } 
        else {
            str_weight_text += " ";
            str_weight_text += ((Size)sizeDetails.get(position)).getWeightMetricText();
            holder.weightText.setText(str_weight_text);
        } 
		
		// Resource names cannot contain hyphens, so a name like "a-b" becomes "a_b" before the
		// drawable is looked up by name in this package.
		String imageName = ((Size)sizeDetails.get(position)).getImageNameText().replace("-", "_");
		int resId = appContext.getResources().getIdentifier(imageName,"drawable", appContext.getPackageName());
		// getIdentifier returns 0 when no drawable has that name; the background is then set to
		// null, which also clears an image left on a recycled row.
		Drawable drawable = resId != 0 ? appContext.getResources().getDrawable(resId) : null;
		holder.fruitImage.setBackgroundDrawable(drawable);
		
		// The last row has no connector line below it
		if (position == sizeDetails.size() - 1) {
			holder.connectorView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			// Every other row sets black again, because a recycled view may have been the last row
			// before; with 5 rows, only position 4 is transparent.
			holder.connectorView.setBackgroundColor(Color.BLACK);
		}
		return listItemView;
	}
	
/**
 * The override only calls super and does not reload sizeDetails, so rows are redrawn from the list
 * read in the constructor.
 */
public void notifyDataSetChanged() {
    	
    	super.notifyDataSetChanged();
    }  

}
