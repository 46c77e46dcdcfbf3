/*
 * Feeds an ExpandableListView with 42 week headers, each holding the 7 daily texts for that week.
 * The user adds or removes a to-do for a day by tapping its row or its checkbox. getData builds
 * both lists from the data manager, and getChild and getChildrenCount read the week map with
 * groupPosition + 1 because weeks are keyed from 1. Each tap writes through
 * PregnancyAppDataManager and then calls notifyDataSetChanged, which is overridden to rerun
 * getData first. As a result, every redraw reads the to-do state from freshly loaded Daily
 * objects.
 */
package com.hp.pregnancy.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hp.pregnancy.R;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Daily;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddToDoListAdapter extends BaseExpandableListAdapter implements
        PregnancyAppConstants, OnMultiChoiceClickListener {

    private Context _context;
    PregnancyAppDataManager mPregDataManager;
    private PregnancyAppSharedPrefs mAppPrefs;
    private int mCurrentWeekNo;

    public AddToDoListAdapter(Context context, int currentWeek) {

        this._context = context;
        mCurrentWeekNo = currentWeek;
        // The data manager has to be set before getData runs, because getData loads the daily
        // texts through it.
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(_context);
        getData();
    }

    List weekHeaderText; // header titles
    HashMap weekDataChild; // child data keyed by week number

    // getChild method

    public Object getChild(int groupPosition, int childPosititon) {

        // Group 0 maps to key 1. A week with no entry returns null here, so this call only works
        // for groups where getChildrenCount reports children.
        return ((ArrayList<Daily>) weekDataChild.get(groupPosition+1))
                .get(childPosititon);

    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // getChild View method

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View converView, ViewGroup parent) {


        final Daily child = (Daily) getChild(groupPosition,
                childPosition);

        // A fresh holder is created on each call and never stored as the view's tag. The views are
        // therefore looked up again on every bind, and the click handlers below capture this
        // call's holder.
        final DayTextHolder holder = new DayTextHolder();
        // inflate the child view when there is none to reuse

        if (converView == null) {
            LayoutInflater inflaterWeekDetail = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            converView = inflaterWeekDetail.inflate(R.layout.todo_child_day,
                    null);
        }
        holder.toDoChildLayout = (LinearLayout) converView
                .findViewById(R.id.toDoChildLayout);

        // details from child array will be added
        holder.dayText = (TextView) converView
                .findViewById(R.id.txtItem);


        holder.dayText.setText(child.getText3());

        holder.checkBoxImage = (ImageView) converView.findViewById(R.id.img_checkbox);
        holder.toDoChildLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)  {
                // Converts the position to a day number starting at 1: group 2 with child 4 gives
                // 2 * 7 + 4 + 1 = 19.
                int day = (groupPosition * 7) + (childPosition + 1);

                String message = child.getText3();

                ToDo td = new ToDo(message, 0, 0, 0, day);
                // Adding changes the icon only when saveNewToDo reports success. The Daily flag is
                // not set to 1 here, so the checked state after the refresh comes from the list
                // that getData reloads.
                if(child.getIsToDoPresent() == 0){
                    if(mPregDataManager.saveNewToDo(td)){
                        AnalyticsManager.sendEvent("Daily","Added todo",""+td.getDay());
                        holder.checkBoxImage.setImageResource(R.drawable.checked_todo);
                    }
                }else{
                    // Removal clears the flag on the local Daily object right away, whatever
                    // deleteFromToDo returns.
                    mPregDataManager.deleteFromToDo(td);
                    child.setIsToDoPresent(0);
                    holder.checkBoxImage.setImageResource(R.drawable.to_do_checkbox);
                }
                // Calls the overridden notifyDataSetChanged, which reloads every week before
                // redrawing.
                notifyDataSetChanged();
            }
        });

        // The icon is set on every bind because a recycled view still shows the previous row's
        // image.
        if(child.getIsToDoPresent() == 1){
            holder.checkBoxImage.setImageResource(R.drawable.checked_todo);

        }else{
            holder.checkBoxImage.setImageResource(R.drawable.to_do_checkbox);
        }
        // The checkbox repeats the row's add and remove logic with the same day number, but it
        // updates the tapped view itself instead of the holder's image.
        holder.checkBoxImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                int day = (groupPosition * 7) + (childPosition + 1);
                String message = child.getText3();
                ToDo td = new ToDo(message, 0, 0, 0, day);
                if(child.getIsToDoPresent() == 0){
                    if(mPregDataManager.saveNewToDo(td)){
                        AnalyticsManager.sendEvent("Daily","Added todo",""+td.getDay());
                        ((ImageView) v).setImageResource(R.drawable.checked_todo);

                    }
                }else{
                    mPregDataManager.deleteFromToDo(td);
                    child.setIsToDoPresent(0);
                    ((ImageView) v).setImageResource(R.drawable.to_do_checkbox);
                }
                notifyDataSetChanged();
            }
        });

        return converView;

    }

    // get count of Children under header
    public int getChildrenCount(int groupPosition) {
        int childCount = 0;
        // Weeks missing from the map, for example when no daily texts were loaded, report 0
        // children.
        if ((ArrayList<Daily>) weekDataChild.get(groupPosition+1)!= null) {
            childCount = ((ArrayList<Daily>) weekDataChild.get(groupPosition + 1))
                    .size();
        } else {
            childCount = 0;
        }
        return childCount;
    }

    private ArrayList dayTextDetails;

    // builds the 42 week headers and one list of 7 day texts per week
    public void getData() {
        // preparing list data

        // header texts

        weekHeaderText = new ArrayList();
        weekDataChild = new HashMap();
        // Headers are built even when no daily texts exist, so the list always has 42 groups.
        for (int i = 1; i <= 42; i++) {
            weekHeaderText.add( _context.getResources().getString(
                    R.string.string_allweek_title)
                    + " " + i);
        }

            // Reloaded on every getData call, including each one made by notifyDataSetChanged.
            dayTextDetails = mPregDataManager.getDailyTextForToDo(); // daily texts of all weeks


        if (dayTextDetails != null && dayTextDetails.size() > 0) {

            // Assumes the list is ordered week by week with 7 days each and holds at least 7 * 42
            // = 294 entries. A non-empty but shorter list makes get(j) throw
            // IndexOutOfBoundsException.
            for (int k = 0; k < (7 * 42); k = k + 7) {

                List<Daily> days = new ArrayList<Daily>();

                for (int j = k; j < k + 7; j++) {

                    Daily dailyCal = (Daily) dayTextDetails
                            .get(j);
                    days.add(dailyCal);
                }

                // Turns the block start into a 1-based week key: k = 0 gives 1 and k = 287 gives
                // (287 + 7) / 7 = 42.
                weekDataChild.put((k + 7) / 7, days);

            }
        }

    }

    // getGroup object methd

    public Object getGroup(int groupPosition) {
        return weekHeaderText.get(groupPosition);
    }

    // get count of groups
    public int getGroupCount() {
        return weekHeaderText.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // get group view method

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View converView, ViewGroup parent) {


        // expanding list
        ((ExpandableListView) parent).expandGroup(groupPosition);

         // Every group is expanded as soon as it is drawn, so all weeks appear open and cannot
         // stay collapsed.
         String headerTitle = (String) getGroup(groupPosition);
        AllWeekListViewHolder holder = new AllWeekListViewHolder();
        // If view is empty
        if (converView == null) {
            LayoutInflater inflaterWeekDetail = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            converView = inflaterWeekDetail.inflate(
                    R.layout.todo_week_day, null);
        }
        Typeface helviticaNeueLight = PregnancyConfiguration
                .getHelviticaLight(_context);
        holder.weekText = (TextView) converView
                .findViewById(R.id.txtListHeader);
        holder.weekText.setTypeface(helviticaNeueLight);
        holder.weekText.setText(headerTitle);
        return converView;
    }

    public boolean hasStableIds() {
        // Ids are plain positions, which can change when the data is reloaded.
        return false;
    }


    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

        Toast.makeText(_context, "Test", Toast.LENGTH_LONG).show();

    }

    @Override
    public void notifyDataSetChanged() {
        // getData has to run before super so the redraw sees the reloaded weeks. It replaces
        // weekHeaderText and weekDataChild with new objects on each call.
        getData();
        super.notifyDataSetChanged();
    }

    /**
     * Holds the views of one day row and is refilled in each getChildView call.
     */
    public class DayTextHolder{
        LinearLayout toDoChildLayout;
        TextView dayText;
        TextView weekItemCount;
        ImageView checkBoxImage;
    }

    public class AllWeekListViewHolder{
        TextView weekText;
        TextView weekItemCount;
    }
}
