/*
 * Returns a MyAttendanceAppWidgetViewsFactory built with the application context, which supplies
 * the rows of the widget's list.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyAttendanceWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new MyAttendanceAppWidgetViewsFactory(this.getApplicationContext(),
                intent));
    }


}
