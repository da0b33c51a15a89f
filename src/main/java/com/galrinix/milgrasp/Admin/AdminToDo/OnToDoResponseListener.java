/*
 * Callback for an asynchronous load; success is a Boolean object, so it may arrive as null.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import java.util.List;

/**
 * Answer of a to-do list load (the user's tasks for a move or nest spinner): whether data came and
 * the task ids.
 */
public interface OnToDoResponseListener {
    void onToDoResponseListener(Boolean success, List<String> data);
}
