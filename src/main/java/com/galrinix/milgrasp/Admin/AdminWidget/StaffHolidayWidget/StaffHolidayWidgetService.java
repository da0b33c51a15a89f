/*
 * Hands the system the row factory for the staff holiday list bound by setRemoteAdapter, built on
 * the application context.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class StaffHolidayWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StaffHolidayAppWidgetViewsFactory(this.getApplicationContext(), intent);
    }
}
