package com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayApiInterface;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayJSONResponse;
import com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentListItem;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of the to-do widget. ToDoWidgetProvider asks for the rows (getHolidayData, the staff
 * holidays of Get/getStaffHoliday) when its refresh is tapped; the factory its service makes shows
 * them. The rows are kept for the whole process, so both instances share them.
 */
public class ToDoAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private static final List<StudentListItem> rows = new ArrayList<>();
    private Context context;

    public ToDoAppWidgetViewsFactory() {
    }

    public ToDoAppWidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    /** Fetches the rows; a reply with no rows, or an error, leaves a single "No data" row. */
    public void getHolidayData(final Context context) {
        UserDataSQLite user = new UserDataSQLite(context);
        Call<AdminHolidayJSONResponse> call = CommonNetworking.getRetroClient(context, "Get/getStaffHoliday/", false)
                .create(AdminHolidayApiInterface.class)
                .getJSON(AppConfig.requestfrom, user.getUsertype(), user.getBranch(), user.getAcademicyear());
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                synchronized (rows) {
                    rows.clear();
                    AdminHolidayJSONResponse body = response.body();
                    if (body != null && !body.isError() && body.getHolidayList() != null) {
                        for (AdminHolidayData data : body.getHolidayList()) {
                            rows.add(row(data.getTitle(), data.getFromdate(), data.getDescription(),
                                    "( " + data.getFromdate() + "-" + data.getTodate() + " )"));
                        }
                    }
                    if (rows.isEmpty()) rows.add(row("No data", " - ", "No data found !", " - "));
                }
            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // the rows shown stay as they were
            }
        });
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
    public void onCreate() {
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        if (!new SessionManager(context).isLoggedIn()) {
            synchronized (rows) {
                rows.clear();
                rows.add(row("-", " - ", "-", " - "));
            }
        }
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.admin_staff_holiday_widget_list_row);
        StudentListItem item;
        synchronized (rows) {
            item = rows.get(position);
        }
        row.setTextViewText(R.id.tv_date, item.fromdate);
        row.setTextViewText(R.id.tv_title, item.title);
        row.setTextViewText(R.id.tv_disc, item.description);
        row.setTextViewText(R.id.tv_to_from_date, item.todate);
        row.setOnClickFillInIntent(R.id.rel, new Intent());
        return row;
    }

    @Override
    public int getCount() {
        synchronized (rows) {
            return rows.size();
        }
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
    }
}
