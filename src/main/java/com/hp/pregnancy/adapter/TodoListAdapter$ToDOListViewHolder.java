package com.hp.pregnancy.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

/**
 * This class will be used for to-do-list items which can be swiped and/or dragged.
 */
class TodoListAdapter$ToDOListViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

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

    public TodoListAdapter$ToDOListViewHolder(TodoListAdapter adapter, View itemView) {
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
