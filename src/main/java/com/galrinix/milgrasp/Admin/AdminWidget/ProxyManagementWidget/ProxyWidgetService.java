/*
 * Connects the widget list to its rows by handing the host a ProxyAppWidgetViewsFactory built with
 * the application context.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ProxyWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Passes the application context, since the factory keeps it for its session checks, store
        // reads and network calls.
        return new ProxyAppWidgetViewsFactory(this.getApplicationContext(),
                intent);
    }
}
