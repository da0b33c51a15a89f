/*
 * Turns long-press drags on the to-do list into adapter moves. Each step of a drag calls
 * onItemMove so rows shift live. On release, a single onItemDropped call reports the gesture's net
 * start and end positions. dragFrom and dragTo carry that state between onMove calls and are reset
 * in clearView.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class EditItemTouchHelperCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

    private final StudentToDoAdapter mAdapter;
    private boolean mOrderChanged;

    public EditItemTouchHelperCallback(StudentToDoAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;  // Enable long press to drag
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;  // Disable swipe
    }

    @Override
    public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags apply. The swipe flags have no effect while isItemViewSwipeEnabled
        // returns false.
        final int dragFlags = androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN;
        final int swipeFlags = androidx.recyclerview.widget.ItemTouchHelper.START | androidx.recyclerview.widget.ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * -1 means no drag is in progress. dragFrom keeps the first position of a gesture and dragTo
     * the latest.
     */
    int dragFrom = -1;
    int dragTo = -1;
    @Override
    public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        mOrderChanged = true;

        final int fromPos = viewHolder.getAbsoluteAdapterPosition();
        final int toPos = target.getAbsoluteAdapterPosition();


        // For example, dragging a row from 2 to 3 and then to 4 calls onMove with (2,3) and then
        // (3,4). dragFrom stays 2 and dragTo ends at 4.
        if (dragFrom == -1) {
            dragFrom =  fromPos;
        }
        dragTo = toPos;
        mAdapter.onItemMove(fromPos, toPos);
        return true;  // Allow movement
    }

    private void reallyMoved(int from, int to) {
        // Tell the adapter the drag has ended at its final position
        mAdapter.onItemDropped(from, to);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // No swipe functionality
    }

    @Override
    public void clearView(androidx.recyclerview.widget.RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
            // A drag of 2→3→2 ends with dragFrom equal to dragTo, so no drop is reported. Both
            // values are reset afterward so the next gesture starts fresh.
            if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
                reallyMoved(dragFrom, dragTo);
            }

        dragTo = -1;
        dragFrom = -1;

    }
}
