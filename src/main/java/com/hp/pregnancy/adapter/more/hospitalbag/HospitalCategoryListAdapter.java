/*
 * Lists the items of one category under a leading share row, reading HospitalBag entries from the
 * list the caller passes in. Row 0 passes taps on its share area to the listener. Every other row
 * p binds element p - 1, showing its detail text and a checked or unchecked mark taken from its
 * toTake flag. The list is kept by reference, so the caller can change it and then call
 * notifyDataSetChanged to refresh the rows.
 */
package com.hp.pregnancy.adapter.more.hospitalbag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.HospitalBagCategoryEventsListener;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * Items of one hospital bag category ("mum", "partner" or "baby"). Row 0 is the share row; row p
 * shows item p - 1 with its "to take" mark. Row taps and long presses are left to the list.
 */
public class HospitalCategoryListAdapter extends BaseAdapter {

    private static final int TYPE_SHARE = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private String mCategory;
    /**
     * Raw list whose elements are cast to HospitalBag when bound; a null list shows only the share
     * row.
     */
    private ArrayList mHospitalBagDetails;
    private HospitalBagCategoryEventsListener mListener;
    private LayoutInflater mInflater;

    public HospitalCategoryListAdapter(Context context, String category, ArrayList hospitalBagDetails,
                                       HospitalBagCategoryEventsListener listener) {
        mContext = context;
        mCategory = category;
        mHospitalBagDetails = hospitalBagDetails;
        mListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Adds one for the share row and treats null as empty: 5 items give 6 rows, a null list
        // gives 1.
        return (mHospitalBagDetails == null ? 0 : mHospitalBagDetails.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no item and gives null; position p maps to element p - 1.
        return position == 0 ? null : mHospitalBagDetails.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Separate types stop a recycled share row from being bound as an item row.
        return position == 0 ? TYPE_SHARE : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.hospital_category_share_row, parent, false);
            }
            View share = convertView.findViewById(R.id.shareLayout);
            // The click listener is set again on every bind, replacing the previous one, and
            // passes the tapped share view on.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onShareClicked(v);
                }
            });
            return convertView;
        }
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.hospital_category_item_row, parent, false);
        }
        HospitalBag item = (HospitalBag) mHospitalBagDetails.get(position - 1);
        TextView detail = (TextView) convertView.findViewById(R.id.detailText);
        detail.setText(item.getDetail());
        detail.setTypeface(PregnancyConfiguration.getHelviticaLight(mContext));
        TextView toTakeText = (TextView) convertView.findViewById(R.id.toTakeTxt);
        ImageView toTakeImg = (ImageView) convertView.findViewById(R.id.toTakeImg);
        // A toTake of 1 shows the pressed icon and the label; any other value clears both, which
        // also resets a recycled row that showed the mark.
        if (item.getToTake() == 1) {
            toTakeImg.setImageResource(R.drawable.item_got_it_pressed);
            toTakeText.setText(R.string.toTakeText);
        } else {
            toTakeImg.setImageResource(R.drawable.item_got_it_normal);
            toTakeText.setText("");
        }
        return convertView;
    }
}
