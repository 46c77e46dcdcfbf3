/*
 * Lists Phone contacts through a BaseAdapter and filters them by name. It keeps two lists.
 * phoneContactList is what getCount, getItem and getView read. phoneFilterContactList is the full
 * list given to the constructor, and every filter pass searches it. Publishing a filter result
 * replaces the shown list and also stores it in ImportContactActivity.indexedColleagueData, so
 * that static field follows what is on screen; resetData points the shown list back at the full
 * one.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.hp.pregnancy.lite.ImportContactActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class PhoneContactAdapter extends BaseAdapter implements Filterable
{

	ArrayList phoneContactList;ArrayList phoneFilterContactList;

	private Context context;
	private NameFilter nameFilter ;
	private LayoutInflater layoutInflater;
	private Typeface tfLight;

	public PhoneContactAdapter(Context context, ArrayList phoneContactList) {
		this.context = context;
		this.phoneContactList = phoneContactList;
		// Both fields start as the same list object; later only the shown one is replaced, by
		// filtering, setPhoneContactList or resetData.
		this.phoneFilterContactList = phoneContactList;
		layoutInflater = LayoutInflater.from(context);
		tfLight = PregnancyConfiguration.getHelviticaLight(context);
	}

	@Override
	public int getCount() {
		return phoneContactList.size();
	}

	@Override
	public Object getItem(int position) {
		return phoneContactList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position in the shown list, so the same contact gets a different id after
		// filtering.
		return position;
	}

	public ArrayList getPhoneContactList() {
		return phoneContactList;
	}

	public void setPhoneContactList(ArrayList phoneContactList) {
		this.phoneContactList = phoneContactList;
	}

	static class ViewHolder {
		TextView buddyName;
	}
	static class NameHolder {
		TextView name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Phone  phone = (Phone)phoneContactList.get(position);
		// A one-character name gets the indexed_row layout; any other name, an empty one included,
		// gets buddy_list_row. A new view is inflated on every call, and convertView is
		// overwritten, not reused.
		if(phone.getName().length() == 1)
		{
			convertView = layoutInflater.inflate(R.layout.indexed_row,null);
			NameHolder holder = new NameHolder();
			holder.name = (TextView) convertView.findViewById(R.id.indexed_txt);	
			holder.name.setTypeface(tfLight);
			holder.name.setText(phone.getName());
			convertView.invalidate();		
		}
		else
		{
			convertView = layoutInflater.inflate(R.layout.buddy_list_row, null);
			ViewHolder holder = new ViewHolder();
			holder.buddyName = (TextView) convertView.findViewById(R.id.textView1);	
			holder.buddyName.setTypeface(tfLight);
			holder.buddyName.setPaintFlags(holder.buddyName.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
			holder.buddyName.setText(phone.getName());
			convertView.invalidate();
	}
		return convertView;
	}
	@Override
	public Filter getFilter() {
		// Created on first request and reused, so every caller shares one filter.
		if (nameFilter == null){
			nameFilter = new NameFilter();
		}
		System.out.println(nameFilter);
		return nameFilter;
	}
	class NameFilter extends Filter{

		// Invoked in a worker thread to filter the data according to the constraint.
		@Override
		protected FilterResults performFiltering(CharSequence nameFilter) {
			FilterResults results = new FilterResults();
			// Null or empty text returns the full list object itself, not a copy. Otherwise the
			// match is a case-insensitive substring test: "an" keeps both "JOAN" and "Andy".
			if (nameFilter != null && nameFilter.length() != 0){
				ArrayList<Phone> listFilter = new ArrayList<Phone>();
				for (Phone p : (ArrayList<Phone>) phoneFilterContactList) {
					if (p.getName().toUpperCase().contains(nameFilter.toString().toUpperCase()))
						listFilter.add(p);
				}
				results.values = listFilter;
				results.count = listFilter.size();
			}
			else{
				results.values = phoneFilterContactList;
				results.count = phoneFilterContactList.size();
			}
			return results;
		}
		// Invoked in the UI thread to publish the filtering results in the user interface.
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results){
			// The static field is set to the new shown list before notifyDataSetChanged, so it
			// matches what is redrawn.
			ImportContactActivity.indexedColleagueData = null;
			phoneContactList = (ArrayList)results.values;
			ImportContactActivity.indexedColleagueData = phoneContactList;
			notifyDataSetChanged();
		}

	}
	/**
	 * Does not call notifyDataSetChanged, so the caller must refresh the list view itself.
	 */
	public void resetData()
	{
		phoneContactList = phoneFilterContactList;
	}
}
