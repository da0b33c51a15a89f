/*
 * Gives the widget list a new ExamTTAppWidgetViewsFactory, built on the application context, for
 * each binding intent.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ExamTTWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ExamTTAppWidgetViewsFactory(this.getApplicationContext(), intent);
    }
}
