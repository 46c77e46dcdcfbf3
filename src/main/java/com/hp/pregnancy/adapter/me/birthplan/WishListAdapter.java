/*
 * Supplies rows of wishes to an AdapterView from the given BirthPlan list. Check taps go to
 * WishListEventListener with the row position. Text taps go to that listener, or for ellipsized
 * wishes to the list's own item click listener, and long presses go to the list's item long click
 * listener. Whether a wish is ellipsized is measured after layout and stored on the BirthPlan
 * itself.
 */
package com.hp.pregnancy.adapter.me.birthplan;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.WishListEventListener;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * One row per wish of a birth-plan category: the wish text and its check button. Long wishes are
 * shown ellipsized; the list opens their full text.
 */
public class WishListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList mBirthPlanDetails;
    private String mCategory;
    private WishListEventListener mListener;
    private LayoutInflater mInflater;

    public WishListAdapter(Context context, ArrayList birthPlanDetails, String category, WishListEventListener listener) {
        mContext = context;
        mBirthPlanDetails = birthPlanDetails;
        mCategory = category;
        mListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mBirthPlanDetails == null ? 0 : mBirthPlanDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mBirthPlanDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.wish_list_row, parent, false);
        }
        // These are final copies so the click handlers below can pass the row view and its entry.
        final View row = convertView;
        final BirthPlan birthPlan = (BirthPlan) mBirthPlanDetails.get(position);
        final TextView text = (TextView) convertView.findViewById(R.id.genericListName);
        text.setTypeface(PregnancyConfiguration.getHelviticaLight(mContext));
        text.setText(birthPlan.getDetail());
        ToggleButton check = (ToggleButton) convertView.findViewById(R.id.itemCheckButton);
        // A selected value of 1 checks the button; setting it on every bind keeps a reused row
        // from showing the previous wish's state.
        check.setChecked(birthPlan.getSelected() == 1);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCheckButtonClick(v, position);
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ellipsized wish opens its full text through the list instead.
                if (birthPlan.isEllipsized() && parent instanceof AdapterView
                        && ((AdapterView) parent).getOnItemClickListener() != null) {
                    ((AdapterView) parent).getOnItemClickListener().onItemClick((AdapterView) parent, row, position, position);
                } else {
                    // This branch is also taken when the list has no item click listener, so a tap
                    // is never lost.
                    mListener.onBirthPlanLayoutClick(v, position);
                }
            }
        });
        // Long presses belong to the list (it deletes custom wishes).
        text.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The id passed is the position, which matches getItemId; returning false leaves
                // the press unhandled when the list has no long click listener.
                if (parent instanceof AdapterView && ((AdapterView) parent).getOnItemLongClickListener() != null) {
                    return ((AdapterView) parent).getOnItemLongClickListener().onItemLongClick((AdapterView) parent, row, position, position);
                }
                return false;
            }
        });
        // Posted because the text layout does not exist until the view is measured; a tap before
        // this runs sees whatever flag was stored earlier.
        text.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = text.getLayout();
                if (layout != null && layout.getLineCount() > 0) {
                    // Only the last line is checked, because that is where ellipsizing cuts; a
                    // count above 0 means characters were hidden.
                    birthPlan.setEllipsized(layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
                }
            }
        });
        return convertView;
    }
}
