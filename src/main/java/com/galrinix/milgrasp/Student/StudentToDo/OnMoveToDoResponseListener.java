/*
 * Callback carrying a success flag and a list of AdminToDoDataStudent rows.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import java.util.List;

public interface OnMoveToDoResponseListener {
    void onToDoResponseListener(Boolean success, List<AdminToDoDataStudent> data);
}
