/*
 * Callback carrying a success flag together with a list of strings.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import java.util.List;

public interface OnStudentToDoResponseListener {
    void onToDoResponseListener(Boolean success, List<String> data);
}
