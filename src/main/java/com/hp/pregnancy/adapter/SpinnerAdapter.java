/*
 * Shows a String array in a Spinner, using spinner_layout for both the closed view and each
 * drop-down row, since getView and getDropDownView both call getCustomView.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;

public class SpinnerAdapter extends ArrayAdapter{

    private Context mContext;
    private String[] menuItems;

    public SpinnerAdapter(Context context, int textViewResourceId, String[] menu) {
        super(context, textViewResourceId, menu);
        mContext = context;
        menuItems=menu;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a fresh spinner_layout on every call, without reusing convertView, and sets
     * spinner_txt to menuItems[position]. position must be within the array passed to the
     * constructor.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner=inflater.inflate(R.layout.spinner_layout, parent, false);

        TextView main_text=(TextView) mySpinner .findViewById(R.id.spinner_txt);
        main_text.setText(menuItems[position]);

        return mySpinner;
    }


}
