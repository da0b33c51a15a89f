/*
 * Hands the widget host a new RequestAppWidgetViewsFactory, bound to the application context,
 * whenever the list adapter needs one.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies the factory that fills the widget's ListView.
 */
public class RequestWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RequestAppWidgetViewsFactory(this.getApplicationContext(),
                intent);
    }
}
