/*
 * Supplies the rows of the staff-holiday widget's list to the widget host. onCreate and
 * onDataSetChanged choose the source: logged in and online, getHolidayData rebuilds arrayList from
 * the staff-holiday request; logged in but offline, populateListItem rebuilds it from the
 * adminstaffholiday realm; logged out, logoutList puts in one placeholder row. getCount and
 * getViewAt only read arrayList, so each row is as fresh as the last rebuild. A request that fails
 * or returns an error leaves the previous rows in place.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayApiInterface;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayJSONResponse;
import com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentListItem;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StaffHolidayAppWidgetViewsFactory  implements RemoteViewsService.RemoteViewsFactory {

    SessionManager session;
    private Context context = null;
    /**
     * Read from the creating intent; INVALID_APPWIDGET_ID when the extra is absent.
     */
    int appWidgetId;
    String branch,usertype, username, barcode,academicyear, burl;

    /**
     * Rebuilt by the three source methods and emptied in onDestroy; getCount and getViewAt read
     * it.
     */
    private ArrayList<StudentListItem> arrayList = new ArrayList<StudentListItem>();

    /**
     * Static, so every factory instance shares the last reply list.
     */
    private static List<AdminHolidayData> jsondata;

    /**
     * Set by populateListItem on the offline path.
     */
    Realm holidayRealm;
    RealmResults<AdminHolidayData> offlinestaffholidayData;
    RealmConfiguration realmConfiguration;

    public StaffHolidayAppWidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        session=new SessionManager(context);
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    /**
     * The host calls this once when the factory is created; it chooses the source the same way
     * onDataSetChanged does.
     */
    public void onCreate() {
        if(session.isLoggedIn()) {
            // check internet connection
            if(CommonInternetChecker.isOnline(context))
            {
                getHolidayData(context);
            }
            else
            {
                populateListItem();
            }
        }
        else
        {
            logoutList();
        }
    }

    public void onDestroy() {
        arrayList.clear();
    }

    /**
     * Number of rows the host will request; this is 0 until a source method has filled the list.
     */
    public int getCount() {
        Log.e("size=", "" + arrayList.size());
        return arrayList.size();
    }

    /**
     * An exception, such as a position past the end after the list shrank, is caught, and the row
     * comes back with no text set.
     */
    public RemoteViews getViewAt(int position) {

        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.admin_staff_holiday_widget_list_row);
        try {

            StudentListItem item = arrayList.get(position);

            // The first date slot shows fromdate, and the second shows todate, which already
            // carries its brackets.
            row.setTextViewText(R.id.tv_date, item.fromdate);
            row.setTextViewText(R.id.tv_title, item.title);
            row.setTextViewText(R.id.tv_disc,item.description);
            row.setTextViewText(R.id.tv_to_from_date,item.todate);

            // The fill-in extras are merged into the list's click template, keyed by
            // SecurityWidgetProvider.EXTRA_WORD with an empty value.
            Intent fillInIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString(SecurityWidgetProvider.EXTRA_WORD, "");
            fillInIntent.putExtras(extras);

            row.setOnClickFillInIntent(R.id.rel, fillInIntent);
            android.util.Log.d("getViewAt", "getViewAt");

        } catch (Exception e) {
            android.util.Log.d("Exception", "" + e);
        }
        return row;
    }

    public RemoteViews getLoadingView() {

        // Returning null lets the host show its default loading view.
        return null;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public long getItemId(int position) {
        // Each row's id is its position in arrayList.
        return position;
    }

    public boolean hasStableIds() {

        return true;
    }

    /**
     * The host calls this on a binder thread, where the refetch waits for its reply, so the rows
     * the host reads are the new list.
     */
    public void onDataSetChanged() {
        if(session.isLoggedIn()) {
            // check internet connection
            if(CommonInternetChecker.isOnline(context))
            {
                getHolidayData(context);
            }
            else
            {
                populateListItem();
            }
        }
        else
        {
            logoutList();
        }
    }

    /**
     * Offline source: rebuilds arrayList from every AdminHolidayData row in the adminstaffholiday
     * realm, or shows a "No data" placeholder when there are none.
     */
    public void populateListItem() {

        //Realm offline
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminstaffholiday.realm")
                .build();
        holidayRealm = Realm.getInstance(realmConfiguration);
        offlinestaffholidayData = holidayRealm.where(AdminHolidayData.class).findAll();

        // This branch adds the placeholder without clearing, so any earlier rows stay ahead of it.
        if(offlinestaffholidayData==null) {
            StudentListItem item = new StudentListItem();
            item.fromdate=" - ";
            item.todate=" - ";
            item.title = "No data";
            item.description = "No data found !";
            item.classordesignation="-";
            arrayList.add(item);
        }
        else if (offlinestaffholidayData.size() == 0) {
            arrayList.clear();
            StudentListItem item = new StudentListItem();
            item.fromdate = " - ";
            item.title = "No data";
            item.description = "No data found !";
            item.classordesignation = "-";
            item.todate = " - ";
            arrayList.add(item);
            Log.d("Null ", "Zero Data");

        } else {
            Log.d("data", "Number of data received: " + offlinestaffholidayData.size());
            arrayList.clear();
            for (int i = 0; i < offlinestaffholidayData.size(); i++)
            {
                StudentListItem item = new StudentListItem();
                String datetime = offlinestaffholidayData.get(i).getDatetime();
                String classordesignation = offlinestaffholidayData.get(i).getClassordesignation();

                String fromdate = offlinestaffholidayData.get(i).getFromdate();
                String desHolidayc = offlinestaffholidayData.get(i).getDescription();
                String holidayfor = offlinestaffholidayData.get(i).getHolidayfor();
                String title = offlinestaffholidayData.get(i).getTitle();
                // Only the end date is bracketed here, so a stored todate X shows as "( X )",
                // while the online path shows the whole range.
                String todate ="( " +offlinestaffholidayData.get(i).getTodate() +" )";

                item.fromdate = fromdate;
                item.title = title;
                item.description = desHolidayc;
                item.classordesignation = classordesignation;
                item.todate = todate;

                arrayList.add(item);
            }
        }

    }

    /**
     * Online source: looks up the session values, calls the staff-holiday endpoint, and rebuilds
     * arrayList in the callback.
     */
    public void getHolidayData(final Context context) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Retrofit retrofit = CommonNetworking.getRetroClient(context,"Get/getStaffHoliday/", false);
        AdminHolidayApiInterface getResponse = retrofit.create(AdminHolidayApiInterface.class);
        Call<AdminHolidayJSONResponse> call = getResponse.getJSON(AppConfig.requestfrom,usertype, branch, academicyear);
        //Response from the server
        CommonNetworking.enqueueAndWait(call, new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {

                // A missing body or a set error flag leaves arrayList as it was.
                boolean error = response.body() == null || response.body().isError();
                if (error==false) {
                    jsondata = response.body().getHolidayList();
                    // An empty reply leaves one row whose fields are unset, so it renders with no
                    // text.
                    if(jsondata.size()==0) {
                        arrayList.clear();
                        StudentListItem item = new StudentListItem();
                        arrayList.add(item);
                    }
                    else
                    {
                        arrayList.clear();
                        for (int i = 0; i < jsondata.size(); i++) {
                            StudentListItem item = new StudentListItem();

                            String title = jsondata.get(i).getTitle();
                            String classordesignation = jsondata.get(i).getClassordesignation();
                            // The date slot shows only the first five characters of fromdate.
                            String fromdate = jsondata.get(i).getFromdate().substring(0, 5);
                            String holidayfor = jsondata.get(i).getHolidayfor();
                            String description = jsondata.get(i).getDescription();
                            // The second slot shows the full range; for example, from A and to B
                            // gives "( A - B )".
                            String todate = "( " + jsondata.get(i).getFromdate() + " - " + jsondata.get(i).getTodate() + " )";

                            item.fromdate = fromdate;
                            item.title = title;
                            item.description = description;
                            item.classordesignation = classordesignation;
                            item.todate = todate;

                            arrayList.add(item);
                        }
                        android.util.Log.d("w", String.valueOf(jsondata));
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // On failure the previous list is kept; only a socket timeout shows a message.
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Shown when logged out: a single placeholder row (its tap opens the login); also stops the
     * holiday widget's refresh alarm.
     */
    private void logoutList() {
        // Clearing first leaves exactly one placeholder row.
        arrayList.clear();
        StudentListItem item = new StudentListItem();
        // The text is placed crosswise: the title and description show " - ", the date slot shows
        // "No data", and the range slot shows "No data found !".
        item.title = " - ";
        item.description = " - ";
        item.fromdate = "No data";
        item.todate = "No data found !";
        item.classordesignation = "No data found !";
        arrayList.add(item);
        // A fresh provider instance is made just to call onDisabled; this runs on every create or
        // refresh while the user is logged out.
        new StaffHolidayWidgetProvider().onDisabled(context);
    }
}
