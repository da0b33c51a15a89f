/*
 * Keeps the widget rows in one static list that getHolidayData fills from the server and the
 * RemoteViewsFactory callbacks read. Every access locks that list, because the Retrofit callback
 * and the widget host's calls can reach it on different threads. onDataSetChanged does not fetch:
 * while the user is logged in it leaves the rows alone, and after logout it swaps them for a
 * single placeholder row.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoApiInterface;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoJSONResponse;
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
 * Rows of the to-do widget. ToDoWidgetProvider asks for the rows (getHolidayData, the user's
 * pending to-dos of Common/bindtodolist/) when its refresh is tapped; the factory its service makes
 * shows them. The rows are kept for the whole process, so both instances share them.
 */
public class ToDoAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Starts empty, so a logged-in user sees no rows until a fetch fills the list.
     */
    private static final List<StudentListItem> rows = new ArrayList<>();
    private Context context;

    /**
     * Leaves context null. getViewAt and onDataSetChanged need the context that only the
     * two-argument constructor sets, while getHolidayData takes its own.
     */
    public ToDoAppWidgetViewsFactory() {
    }

    public ToDoAppWidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    /** Fetches the rows: the user's pending to-dos (Common/bindtodolist/, "ongoingtodo"); none, or an error, leaves a single "No data" row. */
    public void getHolidayData(final Context context) {
        UserDataSQLite user = new UserDataSQLite(context);
        Call<AdminToDoJSONResponse> call = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindtodolist/", false)
                .create(AdminToDoApiInterface.class)
                .getToDo(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), user.getUsername());
        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            // Nothing here tells the widget to reload, so new rows appear only when the list next
            // asks its factory.
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {
                synchronized (rows) {
                    // Holding the lock across the clear and the refill keeps a reader from seeing
                    // a half-built list.
                    rows.clear();
                    AdminToDoJSONResponse body = response.body();
                    // Boolean.TRUE.equals treats a null pendingerror as no error. A true one, a
                    // null body or a null list yields no rows.
                    if (body != null && !Boolean.TRUE.equals(body.getPendingerror()) && body.getOngoingtodo() != null) {
                        for (AdminToDoData data : body.getOngoingtodo()) {
                            // Each to-do puts its task in the title and its datetime in the date
                            // slot, with a blank description and range.
                            rows.add(row(data.getTask(), data.getDatetime(), "", ""));
                        }
                    }
                    if (rows.isEmpty()) rows.add(row("No data", " - ", "No data found !", " - "));
                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {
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
        // Reads the session anew each time, so a logout since the last reload shows at once as one
        // row of dashes.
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
        // An empty fill-in intent makes a tap fire the list's pending-intent template unchanged.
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
        // Null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the rows keep their order.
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
