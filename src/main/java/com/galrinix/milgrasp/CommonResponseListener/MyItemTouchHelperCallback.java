/*
 * An ItemTouchHelper callback that turns long-press drags into moves reported to a
 * CallbackItemTouch, which makes the actual change to the list. Swiping is switched off, so only
 * vertical drags reach onMove.
 */
package com.galrinix.milgrasp.CommonResponseListener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the user reorder a list by long-pressing a row and dragging it up or down; each step of
 * the drag goes to the callback, which moves the item in its list.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final CallbackItemTouch callbackItemTouch;

    public MyItemTouchHelperCallback(CallbackItemTouch callbackItemTouch) {
        this.callbackItemTouch = callbackItemTouch;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are UP and DOWN with swipe flags 0, so rows move only along the vertical
        // list.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Called for each row the dragged row passes: dragging from position 2 over 3 reports (2,
        // 3), and returning true lets the helper treat that step as done.
        callbackItemTouch.itemTouchOnMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // rows are not swiped away
    }
}
