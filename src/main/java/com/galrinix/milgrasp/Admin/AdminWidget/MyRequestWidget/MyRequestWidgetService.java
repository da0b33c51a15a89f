/*
 * Gives the widget host the factory that builds the list rows: each bind request gets a new
 * MyRequestAppWidgetViewsFactory holding the application context and the binding intent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyRequestWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRequestAppWidgetViewsFactory(this.getApplicationContext(),
                intent);
    }
}
