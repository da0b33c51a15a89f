/*
 * Gives the widget's list its row factory, built from the application context and the bound
 * intent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ClassTTWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        return new ClassTTAppWidgetViewsFactory(this.getApplicationContext(), intent);

    }

}
