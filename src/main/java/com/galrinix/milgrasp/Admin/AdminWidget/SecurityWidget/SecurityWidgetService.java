/*
 * Gives the widget host a SecurityAppWidgetViewsFactory, built with the application context and
 * the binding intent, to supply the security list rows.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class SecurityWidgetService extends RemoteViewsService {

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new SecurityAppWidgetViewsFactory(getApplicationContext(),
				intent);
	}
	

}
