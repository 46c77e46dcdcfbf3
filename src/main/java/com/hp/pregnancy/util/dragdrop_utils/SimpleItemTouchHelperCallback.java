/*
 * Lets a RecyclerView reorder items by dragging and delete them by swiping, passing each move,
 * dismissal and deletion on to an ItemTouchHelperAdapter. Grid layouts allow dragging in all four
 * directions and no swipe. Other layouts allow vertical drag and horizontal swipe. Only view
 * holders that implement ItemTouchHelperViewHolder can be moved or have swipe drawing, and while
 * swiped they show a delete strip behind the item. Long-press dragging and swiping can each be
 * switched off at run time through the two setters.
 */
package com.hp.pregnancy.util.dragdrop_utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.R;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Alpha that clearView sets on every item view when an interaction ends.
     */
    public static final float ALPHA_FULL = 1.0f;

    private final ItemTouchHelperAdapter mAdapter;
    private long mLastClickTime = 0;
    /**
     * Both toggles start true and are read by ItemTouchHelper through isLongPressDragEnabled and
     * isItemViewSwipeEnabled.
     */
    private boolean longPressDragEnabled = true;
    private boolean enable = true;
    private Paint paint = new Paint();
    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public void setLongPressDragEnabled(boolean enabled) {

        this.longPressDragEnabled = enabled;

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return enable;
    }

    public void setSwipeEnabled(boolean enabled) {

        this.enable = enabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {

        // The adapter's boolean goes back to ItemTouchHelper to say whether the move took place; a
        // pair without the interface never moves.
        if (source instanceof ItemTouchHelperViewHolder && target instanceof ItemTouchHelperViewHolder) {
            return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        if (viewHolder instanceof ItemTouchHelperViewHolder) {

            // onItemDismiss runs on every swipe; the position is read after it returns, and
            // onItemDelete follows only when the direction equals LEFT or RIGHT.
            mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
            final int position = viewHolder.getAdapterPosition();
            if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.LEFT) {

                mAdapter.onItemDelete(position);
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {

        // Holders without the interface skip all drawing here, including both super calls.
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                // A positive dX is a rightward swipe, so the strip spans from the item's left edge
                // to left + dX; for example, left 0 and dX 120 gives a strip from 0 to 120.
                if (dX > 0) {
                    NinePatchDrawable deleteIcon;
                    deleteIcon = (NinePatchDrawable) ContextCompat.getDrawable(PregnancyAppDelegate.getInstance(), R.drawable.delete_list_item);
                    final View itemView = viewHolder.itemView;

                    final int width = (int) (itemView.getLeft() + dX);
                    deleteIcon.setBounds(new Rect(itemView.getLeft(), itemView.getTop(), width, itemView.getBottom()));
                    deleteIcon.draw(c);
                } else {
                    // A dX of zero or less anchors the strip to the right edge; for example, right
                    // 1080 and dX -200 gives a strip from 880 to 1080, and at zero the strip is
                    // empty.
                    NinePatchDrawable deleteIcon;
                    deleteIcon = (NinePatchDrawable) ContextCompat.getDrawable(PregnancyAppDelegate.getInstance(), R.drawable.delete_list_item_right);
                    final View itemView = viewHolder.itemView;

                    final int width = (int) (itemView.getRight() + dX);
                    deleteIcon.setBounds(new Rect(width, itemView.getTop(), itemView.getRight(), itemView.getBottom()));
                    deleteIcon.draw(c);
                }
                // The strip is drawn first, then super moves the item by dX, so the strip shows in
                // the space the item leaves behind.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                        isCurrentlyActive);
            } else {

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                        isCurrentlyActive);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        Log.d("clearView", "" + viewHolder.getAdapterPosition());
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }


    @Override
    public int getMovementFlags(final RecyclerView recyclerView,
                                final RecyclerView.ViewHolder viewHolder) {
        // Grid items can be dragged toward any neighbour, so all four drag flags are set and
        // swiping is turned off.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // Swipe sets both the absolute LEFT and RIGHT flags and the relative START and END
            // flags.
            final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                    | ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }


}
