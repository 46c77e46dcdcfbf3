package com.hp.pregnancy.util.dragdrop_utils;

import android.support.v7.widget.RecyclerView;

/**
 * Lets a view, such as a drag handle, start a drag without waiting for a long press.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
