/*
 * Turns a list of MyWeight records into RecyclerView rows that show the date, pregnancy week,
 * weight and change. Weight and change are converted into the unit named by the host screen's
 * wtUnit field ("LB", "KG" or "ST") through PregnancyAppUtils. Date formatting and week lookup are
 * delegated back to the SeeAllWeighings screen. Binding row 0 also writes that row's displayed
 * weight into seeAllWeighings.currentWeightStr, so that field is set only once position 0 has been
 * bound. A row tap reads the row position from the view tag, packs the date and a converted weight
 * into a Bundle, and hands it to seeAllWeighings.startAddNewWeightFragment.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.myweight.SeeAllWeighings;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that one adapter instance serves as the click listener for
 * every row's parent layout.
 */
public class AllWeighingsAdapter extends RecyclerView.Adapter<AllWeighingsAdapter.WeightListViewHolder> implements View.OnClickListener {


    final Context mContext;
    private final SeeAllWeighings seeAllWeighings;
    /**
     * This is a raw list held by reference. Every element is cast to MyWeight when read, so an
     * element of any other type fails with ClassCastException at bind or click time.
     */
    private final ArrayList mWeightDetailslist;


    public AllWeighingsAdapter(SeeAllWeighings seeAllWeighings, Context context, ArrayList list) {
        mContext = context;
        this.seeAllWeighings = seeAllWeighings;
        mWeightDetailslist = list;
    }

    @Override
    public WeightListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.activity_all_weighing_list_item, parent, false);
        return new WeightListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mWeightDetailslist.size();
    }

    @Override
    public void onBindViewHolder(WeightListViewHolder holder, int position) {
        String changeUnit = "";
        String weight = "";
        // wtUnit is compared case-insensitively. If it matches none of the three units, weight
        // stays an empty string.
        if (seeAllWeighings.wtUnit.equalsIgnoreCase("LB")) {
            weight = PregnancyAppUtils.kgToLbs(((MyWeight) mWeightDetailslist.get(position)).
                    getWeightKgText().toString());
            weight = weight + " " + mContext.getResources().getString(R.string.lbs);
        } else if (seeAllWeighings.wtUnit.equalsIgnoreCase("KG")) {
            weight = ((MyWeight) mWeightDetailslist.get(position)).
                    getWeightKgText().toString();
            // Text without a dot gets ".0" appended, e.g. "65" becomes "65.0 kg". Otherwise %.1f
            // rounds to one decimal in the default locale, and a comma separator is turned back
            // into a dot, e.g. "65.47" becomes "65.5".
            if (!weight.contains(".")) {
                weight = weight + ".0 " + mContext.getResources().getString(R.string.kg);
            } else {
                weight = String.format("%.1f", Double.parseDouble(weight)).replace(",", ".") + " " + mContext.getResources().getString
                        (R.string.kg);
            }
        } else if (seeAllWeighings.wtUnit.equalsIgnoreCase("ST")) {
            // Stones are computed from the unrounded pound value, and the lbs label is appended
            // after the stones text.
            String lbs = PregnancyAppUtils.kgToLbsWithoutRound(((MyWeight) mWeightDetailslist.get(position)).
                    getWeightKgText().toString());
            String stones = PregnancyAppUtils.lbsToStones(lbs);
            stones = stones + " " + mContext.getResources().getString(R.string.lbs);
            weight = stones;
        }

        String change = "";
        if (seeAllWeighings.wtUnit.equalsIgnoreCase("LB")) {
            change = PregnancyAppUtils.kgToLbs(String.valueOf(((MyWeight) mWeightDetailslist.get(position)).getChangeText()));
            changeUnit = mContext.getResources().getString(R.string.lbs);
            change = change + " " + changeUnit;
        } else if (seeAllWeighings.wtUnit.equalsIgnoreCase("KG")) {
            // In KG, only the branch whose text contains a dot appends the kg unit. That branch
            // uses DecimalFormat with UK symbols, which forces a dot separator and one decimal,
            // e.g. 1.36 becomes "1.4 kg".
            change = String.valueOf(((MyWeight) mWeightDetailslist.get(position)).getChangeText());
            if (!change.contains(".")) {
                change = change + ".0";
            } else {
                changeUnit = mContext.getResources().getString(R.string.kg);
                DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.UK));
                change = df.format(((MyWeight) mWeightDetailslist.get(position)).getChangeText()) + " " + changeUnit;
            }
        } else {
            // Covers ST and any unrecognised unit.
            change = String.valueOf(PregnancyAppUtils.kgToStones(String.valueOf(((MyWeight)
                    mWeightDetailslist.get(position)).getChangeText())) + " " + mContext.getResources().getString(R.string.lbs));
            // Replacing "st -" with "st " drops a minus sign that directly follows the stones
            // marker. The direction of the change is still shown by the arrow drawable set below.
            if (change.contains("st -")) {
                change = change.replace("st -", "st ");
            }
        }

        String date = seeAllWeighings.datetoFormattedDate(((MyWeight) mWeightDetailslist.get(position)).getDateMonthText());
        holder.date.setText(date);
        holder.weight.setText(weight);
        holder.week.setText(seeAllWeighings.getWeek(((MyWeight) mWeightDetailslist.get(position)).getDateMonthText()));
        holder.change.setText(change);

        // The arrow follows the sign of the change. Zero clears the drawables explicitly, because
        // a recycled holder would otherwise keep the previous row's arrow.
        if (((MyWeight) mWeightDetailslist.get(position)).getChangeText() > 0) {
            holder.change.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pregnancy_up, 0);
        } else if (((MyWeight) mWeightDetailslist.get(position)).getChangeText() < 0) {
            holder.change.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pregnancy_down, 0);
        } else {
            holder.change.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The position is read back from the tag in onClick
        holder.waeightListItemParent.setTag(position);
        holder.waeightListItemParent.setOnClickListener(this);

        // Only the first row updates currentWeightStr. For ST, tokens 0 and 2 of the displayed
        // text are joined around the st label, so that text must have at least three
        // space-separated tokens. For other units only the number is kept, e.g. "65.0 kg" becomes
        // "65.0".
        if (position == 0) {
            if (seeAllWeighings.wtUnit.equalsIgnoreCase("ST")) {
                String[] weightSplit = holder.weight.getText().toString().split(" ");
                seeAllWeighings.currentWeightStr = weightSplit[0] + " " + mContext.getResources().getString(R.string.st) + " " + weightSplit[2];
            } else {
                String[] weightSplit = holder.weight.getText().toString().split(" ");
                seeAllWeighings.currentWeightStr = weightSplit[0];

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.weight_list_item_parent_layout) {
            // The tag was stored as an Integer in onBindViewHolder, and the cast unboxes it back
            // to the list index.
            int position = (int) v.getTag();
            Bundle bundlePassParams = new Bundle();
            bundlePassParams.putString("Date", ((MyWeight) mWeightDetailslist.get(position)).getDateMonthText());
            String weight = "";
            // LB passes pounds from kgToLbs. ST uses kgToLbs here, not the kgToLbsWithoutRound
            // used when binding. KG passes the raw weight text without the one-decimal formatting.
            if (seeAllWeighings.wtUnit.equalsIgnoreCase("LB")) {
                weight = String.valueOf(((MyWeight) mWeightDetailslist.get(position)).getWeightKgText());
                bundlePassParams.putString("Weight", PregnancyAppUtils.kgToLbs(weight));

            } else if (seeAllWeighings.wtUnit.equalsIgnoreCase("ST")) {
                String lbs = PregnancyAppUtils.kgToLbs(String.valueOf(((MyWeight) mWeightDetailslist.get(position)).getWeightKgText()));
                String stones = PregnancyAppUtils.lbsToStones(lbs);
                stones = stones + " " + mContext.getResources().getString(R.string.lbs);
                bundlePassParams.putString("Weight", stones);
            } else {
                weight = String.valueOf(((MyWeight) mWeightDetailslist.get(position)).getWeightKgText());
                bundlePassParams.putString("Weight", weight);
            }
            // Clears the activity's static isDbBackupNeeded flag before the add-weight fragment is
            // opened.
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            seeAllWeighings.startAddNewWeightFragment(bundlePassParams);
        }
    }

    /**
     * Sets the light typeface and subpixel text flag once, when the holder is created, rather than
     * on every bind. The ItemTouchHelperViewHolder callbacks are empty.
     */
    class WeightListViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        final RelativeLayout waeightListItemParent;
        public TextView change;
        public TextView week;
        public TextView weight;
        public TextView date;

        public WeightListViewHolder(View view) {
            super(view);
            Typeface tfLight = PregnancyConfiguration.getHelviticaLight(AllWeighingsAdapter.this.mContext);
            waeightListItemParent = (RelativeLayout) view.findViewById(R.id.weight_list_item_parent_layout);
            date = (TextView) view.findViewById(R.id.date);
            date.setTypeface(tfLight);
            date.setPaintFlags(date.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            week = (TextView) view.findViewById(R.id.week_text);
            week.setTypeface(tfLight);
            week.setPaintFlags(week.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            weight = (TextView) view.findViewById(R.id.weight);
            weight.setTypeface(tfLight);
            weight.setPaintFlags(weight.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            change = (TextView) view.findViewById(R.id.change);
            change.setTypeface(tfLight);
            change.setPaintFlags(change.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        @Override
        public void onItemSelected() {
            //Tracking for drag and drop.
        }

        @Override
        public void onItemClear() {
            //Tracking for drag and drop.
        }
    }
}
