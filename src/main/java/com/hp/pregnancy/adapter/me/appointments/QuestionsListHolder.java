/*
 * Caches the text and container of one question row, and gives the text the light typeface with
 * subpixel rendering. The adapter fills the text and wires clicks on questionLayout when binding.
 * It also meets the ItemTouchHelperViewHolder contract, whose selection callbacks do nothing here.
 */
package com.hp.pregnancy.adapter.me.appointments;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

class QuestionsListHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    TextView questionText;
    RelativeLayout questionLayout;

    final QuestionListAdpter adapter;

    public QuestionsListHolder(QuestionListAdpter questionListAdpter,View v) {
        super(v);
        adapter = questionListAdpter;
        Typeface lightFont = PregnancyConfiguration.getHelviticaLight(adapter.appContext);
        questionText = (TextView) itemView.findViewById(R.id.question_text);            questionText.setTypeface(lightFont);
        questionText.setPaintFlags(questionText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // The adapter tags this layout with the list index and listens for its clicks.
        questionLayout = (RelativeLayout) itemView.findViewById(R.id.question_row_layout);
    }

    /**
     * Drag selection leaves the row's look unchanged; the same holds for clearing it below.
     */
    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
