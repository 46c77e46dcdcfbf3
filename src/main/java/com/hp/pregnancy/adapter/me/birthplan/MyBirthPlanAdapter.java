/*
 * Shows the birth plan in a RecyclerView: getItemViewType sorts each position into the share row,
 * a header or a wish, onCreateViewHolder builds the matching holder, and onBindViewHolder fills in
 * its text. Every list position after 0 maps to entry position - 1 of mBirthPlanDetails, and
 * clicks go to the BirthPlanActionListener.
 */
package com.hp.pregnancy.adapter.me.birthplan;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.listeners.BirthPlanActionListener;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.util.ArrayList;

/**
 * The user's birth plan: position 0 is the share row, then the chosen wishes under their category
 * headers. Entries with an empty detail are headers. Only wish rows can be swiped away.
 */
public class MyBirthPlanAdapter extends RecyclerView.Adapter {

    private static final int TYPE_SHARE = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private Context mContext;
    /**
     * This is the caller's list, kept as given and not copied, so any change to it needs a notify
     * call on this adapter.
     */
    private ArrayList mBirthPlanDetails;
    private BirthPlanActionListener mListener;

    public MyBirthPlanAdapter(Context context, ArrayList myBirthPlanDetails, BirthPlanActionListener listener) {
        mContext = context;
        mBirthPlanDetails = myBirthPlanDetails;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The share row is always counted, so a null list still gives one row.
        return (mBirthPlanDetails == null ? 0 : mBirthPlanDetails.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SHARE;
        }
        String detail = ((BirthPlan) mBirthPlanDetails.get(position - 1)).getDetail();
        // Example: the entries [header with detail "", wish "Music"] give the types share, header
        // and item at positions 0, 1 and 2; a detail made only of spaces also makes a header.
        return (detail == null || detail.trim().length() == 0) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_SHARE) {
            return new ShareHolder(inflater.inflate(R.layout.my_birth_plan_share_row, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.my_birth_plan_header, parent, false));
        }
        // Any other view type falls through to a wish row.
        return new ItemHolder(inflater.inflate(R.layout.my_birth_plan_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The share row has nothing to bind, because its holder set its click handler once when it
        // was created.
        if (holder instanceof HeaderHolder) {
            BirthPlan header = (BirthPlan) mBirthPlanDetails.get(position - 1);
            ((HeaderHolder) holder).title.setText(header.getTitle());
        } else if (holder instanceof ItemHolder) {
            BirthPlan item = (BirthPlan) mBirthPlanDetails.get(position - 1);
            ((ItemHolder) holder).text.setText(item.getDetail());
            ((ItemHolder) holder).text.setTypeface(PregnancyConfiguration.getHelviticaLight(mContext));
        }
    }

    class ShareHolder extends RecyclerView.ViewHolder {
        ShareHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.firstLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share row is always position 0, so it reports 0 directly.
                    mListener.onFirstLayoutClick(v, 0);
                }
            });
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView title;

        HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_header_text);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        TextView text;

        ItemHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_row_text);
            itemView.findViewById(R.id.ll_row_parent).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // getAdapterPosition counts the share row, so the listener's list index is
                    // this value minus one; it can also be RecyclerView.NO_POSITION while the
                    // adapter is in the middle of an update.
                    return mListener.onThirdLayoutLongClick(v, getAdapterPosition());
                }
            });
        }

        @Override
        public void onItemSelected() {
            // onItemClear resets this background, which matters because holders are recycled for
            // other wishes.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
