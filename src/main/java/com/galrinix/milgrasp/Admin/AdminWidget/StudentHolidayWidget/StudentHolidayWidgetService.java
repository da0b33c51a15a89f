/*
 * Hands the widget's list a StudentHolidayAppWidgetViewsFactory built with the application
 * context, not the service itself, and with the binding intent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies the factory that fills the list rows of the student holiday widget.
 */
public class StudentHolidayWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StudentHolidayAppWidgetViewsFactory(this.getApplicationContext(), intent);
    }
}
