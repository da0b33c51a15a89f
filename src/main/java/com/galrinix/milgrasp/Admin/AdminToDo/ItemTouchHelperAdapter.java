/*
 * Called by the drag handling with two adapter positions; the implementer returns its answer as a
 * boolean.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

/**
 * A to-do list whose rows can be dragged: moves a row from one adapter position to another.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
