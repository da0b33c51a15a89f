package com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * This service provide a factory to create Remote view for list view in widget.
 *
 * @see RemoteViewsService
 * @see NoticeAppWidgetViewsFactory
 */


public class NoticeWidgetService extends RemoteViewsService {

    /**
     * @param intent The intent passed on to the created factory.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Uses the application context because the factory can live longer than this service call.
        return new NoticeAppWidgetViewsFactory(getApplicationContext(), intent);
    }
}
