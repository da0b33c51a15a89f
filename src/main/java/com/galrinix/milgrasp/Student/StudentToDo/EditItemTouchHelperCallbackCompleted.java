/*
 * ItemTouchHelper callback that allows only vertical dragging started by a long press, with
 * swiping off, and passes every step of a drag to the completed-list adapter's onItemMove.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag on the completed list; each row crossed is handed to the adapter, which moves
 * the row and sends the new order at once.
 */
public class EditItemTouchHelperCallbackCompleted extends ItemTouchHelper.Callback {

    private final StudentToDoCompletedAdapter mAdapter;

    public EditItemTouchHelperCallbackCompleted(StudentToDoCompletedAdapter adapter) {
        mAdapter = adapter;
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
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are up and down, and the swipe flags are zero; together with
        // isItemViewSwipeEnabled returning false, this keeps onSwiped from being reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Passes absolute adapter positions; the value of onItemMove tells ItemTouchHelper whether
        // the row moved, and false leaves the dragged row where it was.
        return mAdapter.onItemMove(viewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
    }

    /**
     * The body stays empty because swiping is disabled, but the abstract method must still be
     * implemented.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
