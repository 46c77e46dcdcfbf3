/*
 * Shows one shopping category's items in a RecyclerView, with a header at adapter position 0 and
 * one row per Shopping item after it, so item index equals adapter position minus one throughout.
 * Each row shows the item's details and two toggle images. Taps on those images go through this
 * adapter's onClick, which asks the owning ShoppingCategoryListScreen to save the record with new
 * flag values. A long press on a qualifying row opens a confirm dialog that deletes the item from
 * the database and from the screen's list. The header starts sharing and shows centerText only
 * when there are no items.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.more.shopping.ShoppingCategoryListScreen;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.util.ArrayList;

public class ShoppingCategoryListAdapter extends RecyclerView.Adapter implements View.OnClickListener{

	Context appContext;
	/**
	 * Owning screen; the adapter calls its shareData and saveOrUpdateRecord and uses its data
	 * manager and shoppingDetails list.
	 */
	final ShoppingCategoryListScreen parent;
	private PregnancyAppDataManager  mPregDataManager;
	/**
	 * View-type ids that getItemViewType returns and onCreateViewHolder switches on.
	 */
	private static final int ITEM_SHARE_HEADER = 1;
	private static final int ITEM_ROW = 2;
	/**
	 * Items only, without the header; its size plus one is the adapter's item count.
	 */
	private final ArrayList shoppingDetails;

	public ShoppingCategoryListAdapter(ShoppingCategoryListScreen parent,ArrayList shoppingDetails)
	{
		this.appContext = parent.getActivity();
		this.parent = parent;
		this.shoppingDetails = shoppingDetails;
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(appContext);
	}
	/**
	 * Header holder: all four texts get the light typeface with subpixel rendering, and
	 * onBindViewHolder wires only detailText for clicks.
	 */
	static class CategoryListHeaderHolder extends RecyclerView.ViewHolder  {
		TextView detailText,toBuyText,gotItText,centerText;
		TableRow ListRow;
		final ShoppingCategoryListAdapter adapter;
		public CategoryListHeaderHolder(ShoppingCategoryListAdapter adapter, View itemView) {
			super(itemView);
			this.adapter = adapter;
			Typeface  tf = PregnancyConfiguration.getHelviticaLight(adapter.appContext);
			ListRow = (TableRow) itemView.findViewById(R.id.ListRow);
			detailText = (TextView) itemView.findViewById(R.id.detailText);
			detailText.setTypeface(tf);
			detailText.setPaintFlags(detailText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
			toBuyText=(TextView) itemView.findViewById(R.id.tabBuyText);
			toBuyText.setTypeface(tf);
			toBuyText.setPaintFlags(toBuyText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
			gotItText=(TextView) itemView.findViewById(R.id.tabGotItTxt);
			gotItText.setTypeface(tf);
			gotItText.setPaintFlags(gotItText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
			centerText=(TextView) itemView.findViewById(R.id.centerText);
			centerText.setTypeface(tf);
			centerText.setPaintFlags(centerText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		}
	}

	/**
	 * Row holder: only the details text is styled, the two images are tagged and wired at bind
	 * time, and the drag callbacks leave the row unchanged.
	 */
	static class CategoryListViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder{
		TextView detailText;
		ImageView toBuyImage,gotItImage;
		TableRow ListRow;
		final ShoppingCategoryListAdapter adapter;

		public CategoryListViewHolder(ShoppingCategoryListAdapter adapter, View itemView) {
			super(itemView);
			this.adapter = adapter;
			Typeface  tf = PregnancyConfiguration.getHelviticaLight(adapter.appContext);
			ListRow= (TableRow) itemView.findViewById(R.id.ListRow);
			detailText = (TextView) itemView.findViewById(R.id.detailText);
			detailText.setTypeface(tf);
			detailText.setPaintFlags(detailText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
			toBuyImage = (ImageView) itemView.findViewById(R.id.tabToBuyImg);
			gotItImage = (ImageView) itemView.findViewById(R.id.tabGotItImg);
		}

		@Override
		public void onItemSelected() {

		}

		@Override
		public void onItemClear() {

		}
	}

	/**
	 * tag is an index into the item list (header already subtracted) and key is the Shopping
	 * record's key. Confirming deletes the record by key, removes index tag from the screen's list
	 * and redraws the whole list; Cancel only closes the dialog.
	 */
	final void displayDialog(final int tag,final  int key) {
		final String[] menuItem = appContext.getResources().getStringArray(R.array.shopping_category_array);
		AlertDialogStub.getAlertDialog(appContext, null,appContext.getString(R.string.delete_warning), appContext
				.getString(R.string.clear), new View.OnClickListener() {

			@Override
			public void onClick(View v1) {
				AlertDialogStub.dismiss();
				parent.mPregnancyDataManager.deleteShoppingItem(key);
				parent.shoppingDetails.remove(tag);
				notifyDataSetChanged();
			}
		}, appContext.getString(R.string.cancel), new View.OnClickListener() {

			@Override
			public void onClick(View v1) {
				AlertDialogStub.dismiss();
			}
		},true);
		AlertDialogStub.show();
	}


	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header; an empty list gives a count of 1, so only the header is
		// shown.
		if(position == 0) {
			return ITEM_SHARE_HEADER;
		} else {
			return ITEM_ROW;
		}
	}

	@Override
	public void onClick(View v) {
		// detailText and tabGotItTxt both start sharing; the two image ids toggle an item's flags.
		switch (v.getId())
		{
			case R.id.detailText:
			case R.id.tabGotItTxt:
				parent.shareData();
				break;
			case R.id.tabToBuyImg:
				// The tag holds the adapter position, so pos - 1 is the item index: tapping the
				// image on adapter position 3 edits item 2.
				int pos = ((int) v.getTag());
				Shopping shopping = (Shopping) shoppingDetails.get(pos - 1);
				// Each tap sends both flag arguments: clearing to-buy sends 0,0 and marking it
				// sends 0,1, so the got-it argument is 0 either way.
				if (shopping.getToBuy()==1) {
					parent.saveOrUpdateRecord(pos-1,((Shopping)shoppingDetails.get(pos-1)).getKey(),((Shopping)shoppingDetails.get(pos-1)).getCategory(),((Shopping)shoppingDetails.get(pos-1)).getDetails(),0,0,((Shopping)shoppingDetails.get(pos-1)).getCustomRecord());
				} else {
					// The analytics event is sent only when marking an item to buy, not when
					// clearing it.
					AnalyticsManager.sendEvent("Shopping", "Added To Buy");
					parent.saveOrUpdateRecord(pos-1,((Shopping)shoppingDetails.get(pos-1)).getKey(),((Shopping)shoppingDetails.get(pos-1)).getCategory(),((Shopping)shoppingDetails.get(pos-1)).getDetails(),0,1,((Shopping)shoppingDetails.get(pos-1)).getCustomRecord());

				}
				break;
			case R.id.tabGotItImg:
				int posi = ((int) v.getTag());
				Shopping shoppingGotIt = (Shopping) shoppingDetails.get(posi - 1);
				// Same as the to-buy case: clearing got-it sends 0,0 and marking it sends 1,0, so
				// the two flags are never both sent as 1.
				if (shoppingGotIt.getGotIt()==1) {
					parent.saveOrUpdateRecord(posi-1,((Shopping)shoppingDetails.get(posi-1)).getKey(),((Shopping)shoppingDetails.get(posi-1)).getCategory(),((Shopping)shoppingDetails.get(posi-1)).getDetails(),0,0,((Shopping)shoppingDetails.get(posi-1)).getCustomRecord());
				} else {
					parent.saveOrUpdateRecord(posi-1,((Shopping)shoppingDetails.get(posi-1)).getKey(),((Shopping)shoppingDetails.get(posi-1)).getCategory(),((Shopping)shoppingDetails.get(posi-1)).getDetails(),1,0,((Shopping)shoppingDetails.get(posi-1)).getCustomRecord());
				}
				break;
		}

	}

	@Override
	public int getItemCount() {
		// One extra slot for the header, so an empty list still has one row.
		return shoppingDetails.size() + 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stays null only for a view type that getItemViewType never returns.
		RecyclerView.ViewHolder viewHolder = null;
		switch (viewType){
			case ITEM_SHARE_HEADER :
				// Inflating against parent with attach false gives the row the parent's layout
				// params; the RecyclerView attaches it itself.
				viewHolder = new CategoryListHeaderHolder(this, LayoutInflater.from(appContext).inflate(R.layout.category_list_item_row,parent,false));
			break;
			case ITEM_ROW :
				viewHolder = new CategoryListViewHolder(this, LayoutInflater.from(appContext).inflate(R.layout.category_list_row,parent,false));
			break;

		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(getItemViewType(position) == ITEM_SHARE_HEADER){
			final CategoryListHeaderHolder categoryListHeaderHolder = (CategoryListHeaderHolder) holder;
			categoryListHeaderHolder.detailText.setOnClickListener(this);
			// centerText is visible only while there are no items.
			if(shoppingDetails.size()==0) {
				categoryListHeaderHolder.centerText.setVisibility(View.VISIBLE);
			} else {
				categoryListHeaderHolder.centerText.setVisibility(View.GONE);
			}
		}else {
			CategoryListViewHolder categoryListViewHolder = (CategoryListViewHolder) holder;
			final  Shopping shopping = (Shopping) shoppingDetails.get(position - 1);
			// A long-press delete is offered only when the category is not "other" (in any case)
			// and the custom-record value is above zero.
			if(!shopping.getCategory().equalsIgnoreCase("other")&&(((Shopping)shoppingDetails.get(position-1)).getCustomRecord()>0)){
				// The item index is captured at bind time, and the listener passes it to
				// displayDialog as the list index to remove.
				holder.itemView.setTag(position-1);
				holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						int pos = (int) v.getTag();
						displayDialog(pos, shopping.getKey());
						return true;
					}
				});
			} else {
				// recycled rows must not keep a delete listener from an earlier item
				holder.itemView.setOnLongClickListener(null);
			}
			// Colour, drawables and text are reset on every bind because a recycled holder may
			// still show another item's state.
			categoryListViewHolder.detailText.setTextColor(Color.parseColor("#4b4b4b"));
			categoryListViewHolder.detailText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			categoryListViewHolder.detailText.setText(shopping.getDetails());
			// The images are tagged with the adapter position, not the item index; onClick
			// subtracts 1.
			categoryListViewHolder.toBuyImage.setTag(position);
			categoryListViewHolder.gotItImage.setTag(position);
			// A flag of 1 shows the "normal" drawable, and any other value shows the "pressed"
			// one; the got-it image follows the same rule.
			if (shopping.getToBuy() == 1) {
				categoryListViewHolder.toBuyImage.setImageResource(R.drawable.item_tobuy_normal);
			} else {
				categoryListViewHolder.toBuyImage.setImageResource(R.drawable.item_tobuy_pressed);
			}
			if (shopping.getGotIt() == 1) {
				categoryListViewHolder.gotItImage.setImageResource(R.drawable.item_got_it_normal);
			} else {
				categoryListViewHolder.gotItImage.setImageResource(R.drawable.item_got_it_pressed);
			}
			categoryListViewHolder.toBuyImage.setOnClickListener(this);
			categoryListViewHolder.gotItImage.setOnClickListener(this);
		}
	}
}
