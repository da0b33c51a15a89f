package com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Supplies the widget's ListView with rows built from the intent set in the provider.
 */
public class ToDoWidgetService extends RemoteViewsService
{

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        return new ToDoAppWidgetViewsFactory(this.getApplicationContext(), intent);
    }
}
