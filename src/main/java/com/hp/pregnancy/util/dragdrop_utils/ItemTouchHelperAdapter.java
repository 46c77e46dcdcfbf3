/*
 * Methods an adapter implements so moves, dismissals and deletes reach its data.
 */
package com.hp.pregnancy.util.dragdrop_utils;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemDelete(int position);
}
