/*
 * Shows a list of Phone entries in a RecyclerView, one call_doctor_row per entry, and passes taps
 * on to a PhoneScreenListEventListener. The adapter itself is the click listener for every row.
 * onBindViewHolder stores the item's position as the view tag, and onClick reads that tag back and
 * picks the callback by which view was tapped. Each holder takes its typeface from the adapter, so
 * the constructor must have loaded it before any holder is created.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.listeners.PhoneScreenListEventListener;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.util.ArrayList;

public class PhoneAdapter  extends RecyclerView.Adapter<PhoneAdapter.PhoneNumberListHolder> implements View.OnClickListener,PregnancyAppConstants {

	private Context context;
	/**
	 * Raw list whose elements are cast to Phone at bind time; only the caller's reference is
	 * stored, so getItemCount reads the list's current size.
	 */
	private ArrayList phoneContactList;
	private LayoutInflater layoutInflater;
	/**
	 * Loaded once in the constructor and shared by both text views of every holder.
	 */
	Typeface tfLight;

	PhoneScreenListEventListener phoneScreenListEventListener;

	public PhoneAdapter(Context context, ArrayList phoneContactList,PhoneScreenListEventListener phoneScreenListEventListener) {
		this.context =context;
		this.phoneContactList = phoneContactList;
		this.phoneScreenListEventListener = phoneScreenListEventListener;
		layoutInflater = LayoutInflater.from(context);
		tfLight = PregnancyConfiguration.getHelviticaLight(context);
	}
	
	@Override
	public void onBindViewHolder(final PhoneNumberListHolder holder, final int position) {
			// The first line joins name and profession with " - ", for example a name and a
			// profession become "name - profession"; the number goes alone on the second line.
			holder.nameTextView.setText(String.format("%s - %s", ((Phone)phoneContactList.get(position)).getName(),((Phone)phoneContactList.get(position)).getProfession()));
			holder.numberTextView.setText(String.format("%s", ((Phone)phoneContactList.get(position)).getNumber()));
			// The tag is the position at bind time, and onClick casts it straight back to int, so
			// both tagged views must carry an Integer.
			holder.relativeLayout.setTag(position);
			holder.relativeLayout.setOnClickListener(this);
			holder.imageView.setTag(position);
			holder.imageView.setOnClickListener(this);
	}

	@Override
	public int getItemCount() {
		return phoneContactList.size();
	}

	/**
	 * Looks up the row's views once and gives both texts the light typeface with subpixel
	 * rendering; the drag callbacks leave the row unchanged.
	 */
	static class PhoneNumberListHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder{
		TextView nameTextView, numberTextView;
		ImageView imageView;
		RelativeLayout relativeLayout;
		final PhoneAdapter adapter;
		private final View emptyView;

		public PhoneNumberListHolder(PhoneAdapter adapter ,View v) {
			super(v);
			this.adapter = adapter;
			nameTextView = (TextView) v.findViewById(R.id.phn_name);
			numberTextView = (TextView) v.findViewById(R.id.phn_number);
			imageView = (ImageView) v.findViewById(R.id.phone_img);
			relativeLayout = (RelativeLayout) v.findViewById(R.id.phone_row);
			emptyView = v.findViewById(R.id.empty_space);
			nameTextView.setTypeface(adapter.tfLight);
			numberTextView.setTypeface(adapter.tfLight);
			nameTextView.setPaintFlags(nameTextView.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
			numberTextView.setPaintFlags(numberTextView.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		}

		@Override
		public void onItemSelected() {

		}

		@Override
		public void onItemClear() {

		}
	}

	@Override
	public void onClick(View v) {
		// Only views bound in onBindViewHolder get this listener, and the tag is set just before
		// it, so the cast finds an Integer.
		int position =(int)v.getTag();
		// The phone image goes to onCallClick and the rest of the row to onPhoneClick; any other
		// id is ignored.
		switch (v.getId()){
			case R.id.phone_img:
				phoneScreenListEventListener.onCallClick(v,position);
				break;
			case R.id.phone_row:
				phoneScreenListEventListener.onPhoneClick(v,position);
				break;
		}
	}

	@Override
	public PhoneNumberListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each new holder keeps a reference to this adapter so it can read tfLight.
		return new PhoneNumberListHolder(this,layoutInflater.inflate(R.layout.call_doctor_row,null));
	}
}
