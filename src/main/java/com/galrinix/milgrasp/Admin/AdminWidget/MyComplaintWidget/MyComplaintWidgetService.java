/*
 * Hands the widget host a list factory for each bound list, built with the application context and
 * the binding intent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyComplaintWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyComplaintWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyCompliantAppWidgetViewsFactory(getApplicationContext(), intent);
    }
}
