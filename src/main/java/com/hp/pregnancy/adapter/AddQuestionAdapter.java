/*
 * Feeds an expandable list. loadQuestions reads each category's questions from
 * PregnancyAppDataManager into mQuestions, and the group and child getters map list positions onto
 * those lists. A tap on a question saves or deletes it through toggleQuestion, which reloads
 * everything and refreshes the list. Group positions are offset by one from mQuestions and
 * CATEGORY_NAMES because group 0 is the new-question field, whose text lives in newQuesText.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * Group 0 holds the field for a new question; groups 1 to 8 are the question categories, whose
 * questions are added to or removed from the user's list with a tap.
 */
public class AddQuestionAdapter extends BaseExpandableListAdapter implements PregnancyAppConstants {

    /**
     * Index i here is also the category number that loadQuestions passes to
     * getQuestionsOfCategory, so this order must match the stored categories.
     */
    private static final int[] CATEGORY_NAMES = {R.string.notFeelingWell, R.string.babyWorries,
            R.string.foodQuestions, R.string.medicationAndSupplement, R.string.cosmeticQuestions,
            R.string.labourQuestions, R.string.contactAndAppointments, R.string.generalQuestions};

    private Context mContext;
    private LayoutInflater mInflater;
    PregnancyAppDataManager mPregDataManager;
    /** Questions of each category, in the order of CATEGORY_NAMES. */
    private ArrayList<ArrayList> mQuestions = new ArrayList<ArrayList>();
    /** Text of the new question, read by the screens on save. */
    public String newQuesText = "";

    public AddQuestionAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(context);
        loadQuestions();
    }

    private void loadQuestions() {
        // Cleared first so that a reload replaces the lists instead of appending a second set.
        mQuestions.clear();
        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            // A null result is allowed; getChildrenCount treats it as an empty category.
            mQuestions.add(mPregDataManager.getQuestionsOfCategory(i));
        }
    }

    @Override
    public int getGroupCount() {
        // Eight categories plus the new-question group gives 9.
        return CATEGORY_NAMES.length + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return 1;
        }
        // Example: group 3 reads mQuestions index 2, the food questions.
        ArrayList list = mQuestions.get(groupPosition - 1);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition == 0 ? mContext.getString(R.string.addNewQuestionText)
                : mContext.getString(CATEGORY_NAMES[groupPosition - 1]);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition == 0 ? newQuesText : mQuestions.get(groupPosition - 1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The ids are only positions, and stable ids are off, because a toggle rebuilds the
        // question objects.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.add_question_group_item, parent, false);
        }
        TextView category = (TextView) convertView.findViewById(R.id.categoryText);
        category.setText((String) getGroup(groupPosition));
        category.setTypeface(PregnancyConfiguration.getHelviticaLight(mContext));
        TextView indicator = (TextView) convertView.findViewById(R.id.groupIndicator);
        // The indicator is set on every bind because a reused view may come from a group in the
        // other state.
        indicator.setText(isExpanded ? "-" : "+");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (groupPosition == 0) {
            // The new-question field keeps its own view, so its text and watcher stay with it.
            View view = mInflater.inflate(R.layout.add_question_new_item, parent, false);
            EditText newQuestion = (EditText) view.findViewById(R.id.newQuestionText);
            // The text is restored from newQuesText because this view is built again on every
            // bind.
            newQuestion.setText(newQuesText);
            newQuestion.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied out, so the text survives the view being rebuilt when
                    // groups expand or collapse.
                    newQuesText = s.toString();
                }
            });
            return view;
        }
        // A reused view from group 0 has no questionText, so such a view is replaced by a fresh
        // question row.
        if (convertView == null || convertView.findViewById(R.id.questionText) == null) {
            convertView = mInflater.inflate(R.layout.add_question_child_item, parent, false);
        }
        final Question question = (Question) getChild(groupPosition, childPosition);
        TextView text = (TextView) convertView.findViewById(R.id.questionText);
        text.setText(question.getQuestionText());
        ImageView check = (ImageView) convertView.findViewById(R.id.checkedImage);
        // A selected value of 1 means the question is already in the user's list, which the green
        // check shows.
        check.setImageResource(question.getSelected() == 1 ? R.drawable.ic_done_green_18dp : R.drawable.ic_done_grey_18dp);
        // The listener is set again on each bind, so a reused row toggles its current question and
        // not the one it showed before.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleQuestion(question);
            }
        });
        return convertView;
    }

    /**
     * Adds the question to the user's list, or removes it when it is there already.
     */
    final void toggleQuestion(Question question) {
        if (question.getSelected() == 1) {
            // Only the stored record is deleted and the flag on this object is left as it is,
            // because loadQuestions below replaces the object.
            mPregDataManager.deleteQuestionRecord(question.getKey(), 1);
        } else {
            question.setSelected(1);
            mPregDataManager.saveQuestion(question);
            AnalyticsManager.sendEvent("Appointments", "Added Question");
        }
        // Reloading every category re-reads the selected flags from storage before the list
        // redraws.
        loadQuestions();
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
