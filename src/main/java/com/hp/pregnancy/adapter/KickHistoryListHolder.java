/*
 * Caches the date, duration and result text views and the kick image of one kick-history row, so
 * KickHistorySessionAdapter can bind a row without repeated view lookups.
 */
package com.hp.pregnancy.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

class KickHistoryListHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    final KickHistorySessionAdapter adapter;
    TextView dateTxt, durationTxt, resultText;
    ImageView kickImg;
    View view;

    public KickHistoryListHolder(KickHistorySessionAdapter adapter, View row) {
        super(row);
        this.adapter = adapter;
        view = row;
        dateTxt = (TextView) row.findViewById(R.id.time_txt);
        // OR-ing in the subpixel flag keeps any paint flags the layout already set. All three text
        // views get the same treatment.
        dateTxt.setPaintFlags(dateTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        durationTxt = (TextView) row.findViewById(R.id.durationResultTxt);
        durationTxt.setPaintFlags(durationTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        resultText = (TextView) row.findViewById(R.id.result_txt);
        resultText.setPaintFlags(resultText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        kickImg = (ImageView) row.findViewById(R.id.imageKickHistory);
    }

    /**
     * Both drag-and-drop callbacks are empty, so selecting or clearing a row during a touch
     * gesture changes nothing here.
     */
    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
