/*
 * Backs a shopping list screen with one banner row followed by one row per shopping category.
 * Three parallel arrays drive the rows: localized labels built in initTextArray, database keys and
 * drawable ids. Row 0 shows only the banner, and row k (k ≥ 1) reads index k−1 of each array. It
 * also asks the data manager for that category's product count to fill a badge. Rows are recycled
 * through a view holder stored in the row's tag.
 */
package com.hp.pregnancy.adapter.more.shopping;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.hp.pregnancy.R;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 * @Summary This class is adapter class for shopping category
 * 
 *
 */
public class CategoryAdapter extends BaseAdapter {

	private LayoutInflater inflator;
	private Context appContext;
	/**
	 * Localized labels, filled by initTextArray in the same order as mDbTextArray and
	 * mImagesArray, so the same index names the same category in all three.
	 */
	private String[] mTextArray;
	/**
	 * Category keys passed to getCountOfListForCategory. If a category is added, this array,
	 * mTextArray and mImagesArray must all grow together, or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] mDbTextArray;
	private Integer[] mImagesArray = { R.drawable.baby_care,
			R.drawable.bottle_feeding, R.drawable.breast_feeding,
			R.drawable.changing_table, R.drawable.clothing,
			R.drawable.furniture, R.drawable.safety, R.drawable.sleeping,
			R.drawable.toys, R.drawable.travel, R.drawable.other };
	private final ImageLoader imageLoader;
	private PregnancyAppDataManager mPregDataManager;
	private final DisplayImageOptions imageOptions;

	public CategoryAdapter(Context appContext) {
		mDbTextArray = new String[] {
				"baby care","bottle feeding","breast feeding",
				"changing","clothing","furniture","safety","sleeping","toys",
				"travel","other"
		};
		this.appContext = appContext;
		mPregDataManager = PregnancyAppDataManager
				.getSingleInstance(this.appContext);
		// The application context must be a PregnancyAppDelegate, otherwise this cast throws
		// ClassCastException.
		imageLoader = ((PregnancyAppDelegate) this.appContext
				.getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate) this.appContext
				.getApplicationContext()).getImageOptions();
		// Must run after appContext is assigned, because it reads string resources through it.
		initTextArray();
	}

	public int getCount() {
		// One extra row for the banner at position 0, so 11 categories give 12 rows.
		return (mImagesArray.length + 1);
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			// The inflater is only looked up when no recycled view is available.
			inflator = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
					R.layout.shopping_category_row_item, parent, false);
			holder = new CategoryViewHolder();
			Typeface mHelviticaLight = PregnancyConfiguration
					.getHelviticaLight(appContext);
			holder.categoryRow = (TableRow) convertView
					.findViewById(R.id.imgBg);
			holder.categoryText = (TextView) convertView
					.findViewById(R.id.categoryTxt);
			holder.categoryText.setTypeface(mHelviticaLight);
			// The OR keeps the existing paint flags and adds subpixel text positioning.
			holder.categoryText.setPaintFlags(holder.categoryText
					.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			holder.badgeText = (TextView) convertView
					.findViewById(R.id.categoryCountTxt);
			holder.badgeText.setTypeface(mHelviticaLight);
			holder.badgeText.setPaintFlags(holder.badgeText.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
			holder.categoryImage = (ImageView) convertView
					.findViewById(R.id.shoppingCatImg);
			holder.iv_shopping_banner = (ImageView) convertView
					.findViewById(R.id.iv_shopping_banner);
			holder.mainLayout = (TableLayout) convertView
					.findViewById(R.id.mainLayout);
			// Storing the holder lets recycled rows skip the findViewById lookups in the else
			// branch.
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		if (position == 0) {
			// If position is 0 then shopping banner will be visible
			holder.iv_shopping_banner.setVisibility(View.VISIBLE);
			holder.mainLayout.setVisibility(View.GONE);
		} else {
			// Other rows will be visible when position> 0
			holder.iv_shopping_banner.setVisibility(View.GONE);
			// A recycled view may have been the banner row, so visibility is reset for both parts
			// on every bind.
			holder.mainLayout.setVisibility(View.VISIBLE);
			holder.badgeText.setVisibility(View.VISIBLE);
			holder.categoryText.setTextColor(Color.parseColor("#4b4b4b"));
			// Get the count of products under each category
			int prodCount = mPregDataManager
					.getCountOfListForCategory(mDbTextArray[position-1]);

			// INVISIBLE hides a zero count but keeps the badge's space, so labels stay aligned
			// across rows.
			if (prodCount == 0) {
				holder.badgeText.setVisibility(View.INVISIBLE);
			} else {
				holder.badgeText.setVisibility(View.VISIBLE);
				// The count is concatenated into a String because setText(int) would treat the
				// number as a string resource id.
				holder.badgeText.setText(prodCount + "");
			}
			holder.categoryText.setText(mTextArray[position-1]);
			// Position 3 uses index 2, so the label and drawable both come from the breast-feeding
			// entry.
			holder.categoryImage.setImageDrawable(appContext.getResources()
					.getDrawable(mImagesArray[position-1]));
		}

		return convertView;
	}

	/**
	 * Initializes the localized array of names.
	 */
	void initTextArray() {
		mTextArray = new String[] {
				appContext.getResources().getString(R.string.SHOP_BABY_CARE),
				appContext.getResources().getString(
						R.string.ShopDetail_BottleFeeding),
				appContext.getResources().getString(
						R.string.ShopDetail_BreastFeeding),
				appContext.getResources().getString(
						R.string.ShopDetail_changingtable),
				appContext.getResources().getString(R.string.ShopDetail_Cloths),
				appContext.getResources()
						.getString(R.string.ShopDetail_FURNITURE),
				appContext.getResources().getString(R.string.ShopDetail_SAFETY),
				appContext.getResources().getString(R.string.ShopDetail_SLEEP),
				appContext.getResources().getString(R.string.ShopDetail_TOYS),
				appContext.getResources().getString(R.string.ShopDetail_Travel),
				appContext.getResources()
						.getString(R.string.ShopDetail_Other) };
	}

	/**
	 * 
	 * @Summary Class to hold all the views displayed on the shopping category page
	 */
	class CategoryViewHolder {
		TextView categoryText;
		TextView badgeText;
		ImageView categoryImage;
		TableRow categoryRow;
		ImageView iv_shopping_banner;
		TableLayout mainLayout;
	}
}
