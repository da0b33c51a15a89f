/*
 * Hands the widget host a new MyVisitorAppWidgetViewsFactory for each list binding, passing it the
 * application context and the binding intent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyVisitorWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyVisitorAppWidgetViewsFactory(this.getApplicationContext(), intent);
    }
}
