/*
 * Wraps the header row of the question list: it finds the export layout and its label, and styles
 * the label with the light typeface plus subpixel text rendering. QuestionListAdpter builds it for
 * position 0 and sets the click listener when binding.
 */
package com.hp.pregnancy.adapter.me.appointments;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyConfiguration;

class ExportToEmailHolder extends RecyclerView.ViewHolder {

    public RelativeLayout exportLayout;
    final QuestionListAdpter adapter;

    public ExportToEmailHolder(QuestionListAdpter questionListAdpter, View v) {
        super(v);
        adapter = questionListAdpter;

        // Public so the adapter can tag this layout and register itself as its click listener.
        exportLayout = (RelativeLayout) itemView.findViewById(R.id.export_layout);
        mExportText = (TextView) itemView.findViewById(R.id.export_text_view);
        mExportText.setTypeface(PregnancyConfiguration.getHelviticaLight(adapter.appContext));
        mExportText.setPaintFlags(mExportText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    private final TextView mExportText;
}
