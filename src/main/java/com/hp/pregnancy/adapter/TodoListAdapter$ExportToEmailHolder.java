package com.hp.pregnancy.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * View holder class for export to email feature
 */
class TodoListAdapter$ExportToEmailHolder extends RecyclerView.ViewHolder {
    /**
     * Layout to include export to email feature.
     */
    public RelativeLayout exportLayout;
    /**
     * Text view to display Export to email
     */
    private final TextView mExportText;

    final TodoListAdapter todoListAdapter;

    /**
     * The holder keeps the adapter so it can reach its context for the font.
     */
    public TodoListAdapter$ExportToEmailHolder(TodoListAdapter adapter, View itemView) {
        super(itemView);
        todoListAdapter = adapter;
        // This layout's id is what onClick matches to start sharing.
        exportLayout = (RelativeLayout) itemView.findViewById(R.id.relativeContainer_Export);
        mExportText = (TextView) itemView.findViewById(R.id.top_header);
        mExportText.setTypeface(PregnancyConfiguration.getHelviticaLight(adapter.mContext));
        // The subpixel flag is added to the existing paint flags rather than replacing them.
        mExportText.setPaintFlags(mExportText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
