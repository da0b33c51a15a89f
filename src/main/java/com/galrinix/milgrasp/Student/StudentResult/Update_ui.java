/*
 * Callback telling the implementer whether to show a button.
 */
package com.galrinix.milgrasp.Student.StudentResult;

public interface Update_ui {
    void Update_button(boolean show);
}
