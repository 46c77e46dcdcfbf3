package com.hp.pregnancy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.todo.ToDoListScreen;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

import java.util.ArrayList;

/**
 * Adapter position 0 is always the export row and positions 1..n map to list index position - 1,
 * so every lookup into the to do list must subtract one.
 */
public class TodoListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * This will be the 0th position for the list, it will be the text view for Export to email feature which will not be draggable.
     */
    private final static int EXPORT_TO_EMAIL_VIEW = 1;
    /**
     * This will be the view for all the items in the to do list other than Export to email(0th  List position).
     */
    private final static int TODO_ITEM = 2;


    private static final int SNACKBAR_TIME = 1600;

    /**
     * Context used for inflating views and loading fonts.
     */
    public final Context mContext;

    /**
     * Data manager class for our application to access database.
     */
    private PregnancyAppDataManager mPregnancyDataManager;

    /**
     * To do items shown below the export to email row.
     */
    private ArrayList mToDoDetailsList;

    /**
     * Instance for ToDoListScreen class.
     */
    private final ToDoListScreen toDoListScreen;

    private ViewGroup mParent;


    /**
     * TodoListAdapter constructor.
     *
     * @param toDoListScreen   Screen that handles sharing and record updates.
     * @param context          Context.
     * @param updatedTODOList  List of to do items to display.
     */
    public TodoListAdapter(ToDoListScreen toDoListScreen, final Context context, final ArrayList updatedTODOList) {
        mContext = context;
        this.toDoListScreen = toDoListScreen;
        mToDoDetailsList = updatedTODOList;

        mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(mContext);

    }


    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        //The plus one to the return value is to implement the export to email feature.
        return mToDoDetailsList.size() + 1;
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p/>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the export view type; a list of two to do items yields types 1, 2,
        // 2 for positions 0, 1, 2.
        return (position == 0) ? EXPORT_TO_EMAIL_VIEW : TODO_ITEM;
    }


    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the ViewHolder.itemView to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position != 0) {
            ToDOListViewHolder theViewHolder = (ToDOListViewHolder) holder;
            // The tag stores the list index, not the adapter position, so onClick can index the
            // list directly without subtracting one again.
            theViewHolder.mToDoListItemParent.setTag(position - 1);
            // The adapter itself handles clicks for both row types and tells them apart by view id
            // in onClick.
            theViewHolder.mToDoListItemParent.setOnClickListener(this);
            theViewHolder.cellTextView.setText(((ToDo) mToDoDetailsList.get(position - 1)).getDetail());

            // Completion is stored as an int; only 1 counts as done, and any other value shows the
            // empty border icon.
            if (((ToDo) mToDoDetailsList.get(position - 1)).getCompleted() == 1) {
                theViewHolder.cellImageView.setImageResource(R.drawable.ic_done_green_18dp);
            } else {
                theViewHolder.cellImageView.setImageResource(R.drawable.ic_done_circle_border_18dp);
            }
        } else {
            ((ExportToEmailHolder) holder).exportLayout.setOnClickListener(this);
        }
    }


    /**
     * OnClickView implementation
     *
     * @param v view on which tap was made.
     */

    @Override
    public void onClick(View v) {

        // Ids not listed here are ignored, so a click on any other view does nothing.
        switch (v.getId()) {

            case R.id.relativeContainer_Export:
                toDoListScreen.shareData();
                break;
            case R.id.relative_container:
                // The tag was set in onBindViewHolder to the list index, so this is already offset
                // by one from the adapter position.
                int position = ((Integer) v.getTag()).intValue();
                if (((ToDo) mToDoDetailsList.get(position)).getCompleted() == 1) {
                    ((ImageView) v.findViewById(R.id.imageView)).setImageResource(R.drawable.ic_done_circle_border_18dp);
                    ToDo templateToDo = (ToDo) mToDoDetailsList.get(position);
                    // A new record is built with completion cleared to 0, keeping detail,
                    // sequence, key and day from the old one.
                    ToDo localRecord = new ToDo(templateToDo.getDetail(), 0, templateToDo.getSequence(), templateToDo.getKey(), templateToDo.getDay());
                    mToDoDetailsList.set(position, localRecord);
                } else {
                    ((ImageView) v.findViewById(R.id.imageView)).setImageResource(R.drawable.ic_done_circle_border_18dp);
                    ToDo templateToDo = (ToDo) mToDoDetailsList.get(position);
                    // A new record is built with completion set to 1, keeping every other field.
                    ToDo localRecord = new ToDo(templateToDo.getDetail(), 1, templateToDo.getSequence(), templateToDo.getKey(), templateToDo.getDay());
                    mToDoDetailsList.set(position, localRecord);
                }
                // The list entry is replaced before the screen is told to update, so the screen
                // reads the new completion value at this index.
                toDoListScreen.updateRecord(position);
                // The full rebind redraws the icon from the stored completion value, overriding
                // the icon set directly on the clicked view above.
                this.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     * <p/>
     * <p>This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p/>
     * <p>The new ViewHolder will be used to display items of the adapter using
     * onBindViewHolder(ViewHolder, int, List). Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param viewGroup The ViewGroup into which the new View will be added after it is bound to
     *                  an adapter position.
     * @param viewType  The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewItem;
        // An unknown view type leaves this null; only the two types from getItemViewType are
        // expected.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case EXPORT_TO_EMAIL_VIEW:
                // Inflating with attachToRoot false lets RecyclerView add the view itself while
                // keeping the parent's layout params.
                viewItem = inflater.inflate(R.layout.export_to_email, viewGroup, false);
                viewHolder = new ExportToEmailHolder(this, viewItem);
                break;

            case TODO_ITEM:
                viewItem = inflater.inflate(R.layout.to_do_list_item, viewGroup, false);
                viewHolder = new ToDOListViewHolder(this, viewItem);
                break;

        }
        return viewHolder;
    }


    /**
     * View holder class for export to email feature
     */
    static class ExportToEmailHolder extends RecyclerView.ViewHolder {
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
        public ExportToEmailHolder(TodoListAdapter adapter, View itemView) {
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

    /**
     * This class will be used for to-do-list items which can be swiped and/or dragged.
     */
    static class ToDOListViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        /**
         * Layout to show the item view.
         */
        public final RelativeLayout mToDoListItemParent;

        /**
         * Item name.
         */
        public final TextView cellTextView;

        /**
         * Item icon. Initially a border with tick mark and on marking it as done, will change to green tick button.
         */
        public final ImageView cellImageView;

        final TodoListAdapter todoListAdapter;

        public ToDOListViewHolder(TodoListAdapter adapter, View itemView) {
            super(itemView);
            todoListAdapter = adapter;
            // This container's id is what onClick matches to toggle completion, and it carries the
            // list index as its tag.
            mToDoListItemParent = (RelativeLayout) itemView.findViewById(R.id.relative_container);

            //Item title.
            cellTextView = (TextView) itemView.findViewById(R.id.dayTitle);
            // The font is loaded from the adapter's context once per holder, not on every bind.
            cellTextView.setTypeface(PregnancyConfiguration.getHelviticaLight(adapter.mContext));

            // Subpixel text rendering for the item text.
            cellTextView.setPaintFlags(cellTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            // Image to show the status of the item.
            cellImageView = (ImageView) itemView.findViewById(R.id.imageView);
            // The text colour is fixed once here because binding only changes the text, not its
            // colour.
            cellTextView.setTextColor(Color.parseColor("#4b4b4b"));

        }

        /**
         * Called when the {@link ItemTouchHelper} first registers an item as being moved or swiped.
         * Implementations should update the item view to indicate it's active state.
         */
        @Override
        public void onItemSelected() {

        }

        /**
         * Called when the {@link ItemTouchHelper} has completed the move or swipe, and the active item
         * state can be cleared.
         */
        @Override
        public void onItemClear() {

        }
    }
}
