/*
 * Lets a row ask its host to start a drag; AdminToDoPendingFragment forwards this to its
 * ItemTouchHelper.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
