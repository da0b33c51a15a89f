/*
 * Supplies the widget's view factory by creating a new ListProvider from the application context
 * and the incoming intent on each request.
 */
package com.galrinix.milgrasp.Widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new ListProvider(this.getApplicationContext(), intent));
    }
}
