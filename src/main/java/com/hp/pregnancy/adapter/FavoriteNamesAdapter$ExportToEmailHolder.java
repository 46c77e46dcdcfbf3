package com.hp.pregnancy.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;

/**
 * Holder for the share row at position 0.
 */
class FavoriteNamesAdapter$ExportToEmailHolder extends RecyclerView.ViewHolder {
    public RelativeLayout exportLayout;
    private final TextView mExportText;

    public FavoriteNamesAdapter$ExportToEmailHolder(FavoriteNamesAdapter adapter, View itemView) {
        super(itemView);
        exportLayout =(RelativeLayout)itemView.findViewById(R.id.exportLayout);
        mExportText = (TextView) itemView.findViewById(R.id.exporttext);
        mExportText.setTypeface(adapter.tfLight);
        // Adds subpixel text positioning and keeps the flags already set.
        mExportText.setPaintFlags(mExportText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }
}
