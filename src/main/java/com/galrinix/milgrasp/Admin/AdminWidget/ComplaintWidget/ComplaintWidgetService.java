/*
 * Gives the widget host a CompliantAppWidgetViewsFactory, built on the application context, which
 * loads and renders the complaint list rows.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ComplaintWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CompliantAppWidgetViewsFactory(this.getApplicationContext(), intent);

    }
}
