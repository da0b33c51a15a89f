/*
 * Gives each bound widget list a new PantryAppWidgetViewsFactory, built from the application
 * context and the adapter intent that carries the date.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class PantryWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new PantryAppWidgetViewsFactory(this.getApplicationContext(), intent);
    }
}
