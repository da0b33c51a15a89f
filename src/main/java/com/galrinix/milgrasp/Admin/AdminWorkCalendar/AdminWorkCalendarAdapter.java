/*
 * Lets the superclass bind each row, then adjusts only two things. The edit control is hidden
 * without the edit permission, and in the group tab the change-status tap goes to the group status
 * screen with the task's id.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

/**
 * The task rows of the work calendar's tabs ("my", "other", "group"): the rows of
 * AdminOthersWorkCalendarAdapter, whose edit shows only with the edit permission ("1"); a group
 * task's change of status opens its members' statuses (AdminWorkCalendarGroupChangeStatusActivity).
 */
public class AdminWorkCalendarAdapter extends AdminOthersWorkCalendarAdapter {

    private final Context context;
    private final List<AdminWorkCalendarData> tasks;
    private final String type, permissionedit;

    public AdminWorkCalendarAdapter(Context context, List<AdminWorkCalendarData> tasks, String type,
                                    String permissionadd, String permissionedit, String permissiondelete) {
        super(context, tasks);
        this.context = context;
        this.tasks = tasks;
        this.type = type;
        this.permissionedit = permissionedit;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        super.onBindViewHolder(viewHolder, i);
        // Any value but "1", null included, hides edit. Nothing here makes it visible again, which
        // holds up because the value is the same for every row.
        if (!"1".equals(permissionedit)) {
            viewHolder.tv_edit.setVisibility(View.GONE);
        }
        // For the other tabs, the change-status tap stays as the superclass bound it.
        if ("group".equals(type)) {
            viewHolder.tv_change_status.setOnClickListener(v -> context.startActivity(
                    new Intent(context, AdminWorkCalendarGroupChangeStatusActivity.class).putExtra("wc_id", tasks.get(i).getId())));
        }
    }
}
