/*
 * Feeds a RecyclerView of saved questions, with one extra header row on top that starts an email
 * export. Position 0 maps to the export header, and each later position p shows question p-1 from
 * the list passed in, which the adapter reads but does not change. The adapter is the click
 * listener for both row kinds and tells them apart by view id. The header calls back into
 * MyQuestionsScreen. A question row opens its answer screen, as a fragment in the right pane on
 * tablets or as a new activity on phones.
 */
package com.hp.pregnancy.adapter.me.appointments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.QuestionAnswerScreen;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.appointment.questions.MyQuestionsScreen;
import com.hp.pregnancy.lite_tab.QuestionAnswerScreenTab;
import com.hp.pregnancy.model.Question;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionListAdpter extends RecyclerView.Adapter implements View.OnClickListener {

    private LayoutInflater inflator;
    private static final int EXPORT_TO_EMAIL_VIEW = 1;
    private static final int ITEM_ROW = 2;
    /**
     * Package-visible so both holders can load the typeface through it.
     */
    Context appContext;
    private ArrayList questionDetails;
    private final MyQuestionsScreen myQuestionScreen;


    public QuestionListAdpter(final MyQuestionsScreen questionsScreen, final ArrayList details) {
        // Read from the screen's activity at construction, so the screen must already be attached
        // to one by then.
        appContext = questionsScreen.getActivity();
        this.questionDetails = details;
        this.myQuestionScreen = questionsScreen;
    }

    @Override
    public int getItemCount() {
        // One extra row for the export header at position 0
        return questionDetails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three questions getItemCount gives 4; position 0 is the header and
        // positions 1 to 3 are item rows.
        if (position == 0) {
            return EXPORT_TO_EMAIL_VIEW;
        } else {
            return ITEM_ROW;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        switch (viewholder.getItemViewType()) {
            case EXPORT_TO_EMAIL_VIEW:
                ExportToEmailHolder emailHolder = (ExportToEmailHolder) viewholder;
                emailHolder.exportLayout.setTag(position);
                emailHolder.exportLayout.setOnClickListener(this);
                break;

            case ITEM_ROW:
                QuestionsListHolder questionsListHolder = (QuestionsListHolder) viewholder;
                questionsListHolder.questionLayout.setVisibility(View.VISIBLE);
                // The tag stores the list index, not the adapter position, so onClick can index
                // questionDetails directly; position 3 is tagged 2.
                questionsListHolder.questionLayout.setTag(position-1);
                questionsListHolder.questionLayout.setOnClickListener(this);
                questionsListHolder.questionText.setText(((Question) questionDetails.get(position - 1)).getQuestionText());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        switch (v.getId()){
            case R.id.export_layout:
                myQuestionScreen.shareData();
                break;

            case R.id.question_row_layout:
                // Reads the list index stored at bind time; the tag holds a boxed Integer, so the
                // cast unboxes it.
                position = (int) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putSerializable(appContext.getString(R.string.question_detail), (Serializable) questionDetails.get(position));
                // On tablets, the answer fragment replaces whatever sits in the rightView
                // container. On phones, QuestionAnswerScreen starts with the question as an extra
                // under the same key.
                if (LandingScreenPhoneActivity.isTablet(appContext)) {
                    PregnancyFragment.replaceFragment(myQuestionScreen.getFragmentManager(), new QuestionAnswerScreenTab(), R.id.rightView, bundle, null);
                } else {
                    Intent intent = new Intent(appContext, QuestionAnswerScreen.class);
                    intent.putExtra(appContext.getString(R.string.question_detail), (Serializable) questionDetails.get(position));
                    LandingScreenPhoneActivity.isDbBackupNeeded = false;
                    appContext.startActivity(intent);
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the two types handled below.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(appContext);
        View v1;
        switch (viewType) {
            case EXPORT_TO_EMAIL_VIEW:
                v1 = inflater.inflate(R.layout.export_to_email_layout, parent, false);
                viewHolder = new ExportToEmailHolder(this, v1);
                break;
            case ITEM_ROW:
                v1 = inflater.inflate(R.layout.question_row_item, parent, false);
                viewHolder = new QuestionsListHolder(this, v1);
                break;
        }
        return viewHolder;
    }

}
