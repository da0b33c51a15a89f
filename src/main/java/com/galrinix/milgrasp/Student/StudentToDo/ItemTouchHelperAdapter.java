/*
 * Contract for moving a list item between two positions, returning a boolean result.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
