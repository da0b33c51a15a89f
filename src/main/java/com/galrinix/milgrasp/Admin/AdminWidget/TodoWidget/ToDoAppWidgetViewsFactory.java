package com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData;
import com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentListItem;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Rows of the to-do widget: what ToDoWidgetProvider last fetched and kept in the
 * "adminstaffholiday" Realm, a "No data" row when it holds nothing, a dash row while logged out.
 */
public class ToDoAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private final SessionManager session;
    private final List<StudentListItem> arrayList = new ArrayList<>();
    int appWidgetId;

    public ToDoAppWidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
        session = new SessionManager(context);
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        arrayList.clear();
        if (!session.isLoggedIn()) {
            arrayList.add(row("-", " - ", "-", " - "));
            return;
        }
        Realm.init(context);
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("adminstaffholiday.realm").build());
        for (AdminHolidayData data : realm.where(AdminHolidayData.class).findAll()) {
            arrayList.add(row(data.getTitle(), data.getFromdate(), data.getDescription(), data.getTodate()));
        }
        realm.close();
        if (arrayList.isEmpty()) arrayList.add(row("No data", " - ", "No data found !", " - "));
    }

    private static StudentListItem row(String title, String fromdate, String description, String todate) {
        StudentListItem item = new StudentListItem();
        item.title = title;
        item.fromdate = fromdate;
        item.description = description;
        item.todate = todate;
        return item;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.admin_staff_holiday_widget_list_row);
        StudentListItem item = arrayList.get(position);
        row.setTextViewText(R.id.tv_date, item.fromdate);
        row.setTextViewText(R.id.tv_title, item.title);
        row.setTextViewText(R.id.tv_disc, item.description);
        row.setTextViewText(R.id.tv_to_from_date, item.todate);
        row.setOnClickFillInIntent(R.id.rel, new Intent());
        return row;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDestroy() {
        arrayList.clear();
    }
}
