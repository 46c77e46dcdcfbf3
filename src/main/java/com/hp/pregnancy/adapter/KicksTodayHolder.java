/*
 * Holds the kick number, time and elapsed-time text views of one kick row for KicksTodayAdapter.
 * Each view gets subpixel text positioning added to its existing paint flags.
 */
package com.hp.pregnancy.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

class KicksTodayHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    final KicksTodayAdapter adapter;
    TextView kick, timeTxt, elapsedtimeText;

    public KicksTodayHolder(KicksTodayAdapter adapter, View row) {
        super(row);
        this.adapter = adapter;
        // All three view ids must exist in the inflated layout, or the setPaintFlags call that
        // follows throws NullPointerException.
        kick = (TextView) row.findViewById(R.id.kick_text);
        kick.setPaintFlags(kick.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        timeTxt = (TextView) row.findViewById(R.id.date_txt);
        timeTxt.setPaintFlags(timeTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        elapsedtimeText = (TextView) row.findViewById(R.id.elapsedTime_text);
        elapsedtimeText.setPaintFlags(elapsedtimeText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * The drag-and-drop callbacks do nothing, so touch-helper selection leaves the row unchanged.
     */
    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
