/*
 * Hooks a view holder implements; clearView calls onItemClear when an interaction ends.
 */
package com.hp.pregnancy.util.dragdrop_utils;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
