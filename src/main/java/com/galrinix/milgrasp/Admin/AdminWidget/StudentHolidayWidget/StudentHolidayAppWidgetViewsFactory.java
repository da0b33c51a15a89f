/*
 * Supplies the rows of a student holiday widget list from an in-memory list of StudentListItem.
 * onCreate and onDataSetChanged refill it the same way: logged out gives one placeholder row,
 * online fetches "Get/getStudentHoliday/" through CommonNetworking.enqueueAndWait and maps the
 * reply, and offline reads every AdminHolidayData in "adminstudentholiday.realm". This class never
 * writes a fetched reply to that store. getCount and getViewAt only read the list, and onDestroy
 * empties it.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayApiInterface;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayJSONResponse;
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

public class StudentHolidayAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Static, so the last successful reply is shared by every instance of this factory.
     */
    private static List<AdminHolidayData> jsondata;
    Realm classTTWeeklyRealm;
    String burl, username, usertype, branch, barcode, academicyear;
    private Context context = null;
    RealmConfiguration realmConfiguration;
    /**
     * The only source for getCount and getViewAt. A failed or error fetch leaves it unchanged, so
     * the last rows stay on screen.
     */
    private ArrayList<StudentListItem> arrayList = new ArrayList<StudentListItem>();
    RealmResults<AdminHolidayData> offlinestaffholidayData;
    SessionManager session;

    /**
     * Made once and reused by onCreate and onDataSetChanged for the login check.
     */
    public StudentHolidayAppWidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        session = new SessionManager(context);

    }

    /**
     * A first fetch that fails leaves 0; logout or an empty reply or store yields 1 because of the
     * placeholder row.
     */
    @Override
    public int getCount() {
        Log.e("size=", "" + arrayList.size());
        return arrayList.size();

    }

    /**
     * Ids equal positions, which hasStableIds reports as stable.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Null lets the system show its default loading view.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    /**
     * The fill-in intent carries the "com.galrinix.milgrasp.EXTRA_ITEM" key with an empty value
     * and is merged into any click template set on the list.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.admin_staff_holiday_widget_list_row);
        try {
            // A position past the end throws here and is caught below, so an unfilled row of the
            // layout is returned.
            final StudentListItem listItem = arrayList.get(position);

            row.setTextViewText(R.id.tv_title, listItem.title);
            row.setTextViewText(R.id.tv_disc, listItem.description);

            // todate holds the bracketed range and goes to tv_to_from_date; the short from-date
            // goes to tv_date.
            row.setTextViewText(R.id.tv_to_from_date, listItem.todate);
            row.setTextViewText(R.id.tv_date, listItem.fromdate);
            Intent fillInIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("com.galrinix.milgrasp.EXTRA_ITEM", "");
            fillInIntent.putExtras(extras);
            row.setOnClickFillInIntent(R.id.rel, fillInIntent);
            Log.d("getViewAt", "getViewAt");
        } catch (Exception e) {
            Log.d("Exception", "" + e);
        }
        return row;
    }

    /**
     * Every row uses the one admin_staff_holiday_widget_list_row layout.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Runs once per factory and fills the list with the same three-way choice as onDataSetChanged.
     */
    @Override
    public void onCreate() {
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getHolidayData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    /**
     * onDataSetChanged runs on a binder thread, where the fetch waits for its reply, so arrayList
     * is filled before this returns.
     */
    @Override
    public void onDataSetChanged() {
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getHolidayData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    /**
     * Opens the store with its own configuration on each call and copies all stored rows into the
     * list.
     */
    public void populateListItem() {
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminstudentholiday.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);
        offlinestaffholidayData = classTTWeeklyRealm.where(AdminHolidayData.class).findAll();

        if (offlinestaffholidayData == null) {
            StudentListItem listItem = new StudentListItem();
            listItem.fromdate = " - ";
            listItem.title = "No data";
            listItem.description = "No data found !";
            listItem.classordesignation = "-";
            listItem.todate = "-";
            arrayList.add(listItem);
        } else {
            // An empty store gives one "No data" row instead of a blank list.
            if (offlinestaffholidayData.size() == 0) {
                arrayList.clear();
                StudentListItem listItem = new StudentListItem();
                listItem.fromdate = " - ";
                listItem.title = "No data";
                listItem.description = "No data found !";
                listItem.classordesignation = "-";
                listItem.todate = "-";
                arrayList.add(listItem);
                Log.d("Null ", "Zero Data");
            } else {
                Log.d("data", "Number of data received: " + offlinestaffholidayData.size());
                arrayList.clear();
                for (int pos = 0; pos < offlinestaffholidayData.size(); pos++) {
                    StudentListItem listItem = new StudentListItem();
                    String userad = offlinestaffholidayData.get(pos).getDatetime();
                    String actiontype = offlinestaffholidayData.get(pos).getClassordesignation();
                    String ad = offlinestaffholidayData.get(pos).getFromdate();
                    String des = offlinestaffholidayData.get(pos).getDescription();
                    String remark = offlinestaffholidayData.get(pos).getHolidayfor();
                    String title = offlinestaffholidayData.get(pos).getTitle();
                    // Only the stored from-date is bracketed, e.g. "X" gives "(X)"; the to-date is
                    // not read here.
                    String to = "(" + offlinestaffholidayData.get(pos).getFromdate() + ")";
                    Log.d("hooo", String.valueOf(offlinestaffholidayData));
                    listItem.fromdate = ad;
                    listItem.title = title;
                    listItem.description = des;
                    listItem.classordesignation = actiontype;
                    listItem.todate = to;
                    arrayList.add(listItem);
                }
            }
        }
    }

    /**
     * Sends branch, user type and academic year; the reply only changes arrayList, never the local
     * store.
     */
    public void getHolidayData(final Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Retrofit retrofitclient = CommonNetworking.getRetroClient(context, "Get/getStudentHoliday/", false);
        AdminHolidayApiInterface api = retrofitclient.create(AdminHolidayApiInterface.class);

        Call<AdminHolidayJSONResponse> getdata = api.getJSON(AppConfig.requestfrom, usertype, branch, academicyear);
        CommonNetworking.enqueueAndWait(getdata, new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                // A non-2xx response gives a null body, which is treated as an error.
                Boolean iserror = response.body() == null || response.body().isError();
                if (!iserror) {
                    jsondata = response.body().getHolidayList();


                    // An empty reply gives a placeholder reading "No data found", unlike the "-"
                    // placeholders of the offline and logout paths.
                    if (jsondata.size() == 0) {
                        arrayList.clear();
                        StudentListItem listItem = new StudentListItem();
                        listItem.fromdate = " No data found  ";
                        listItem.title = "No data";
                        listItem.description = "No data found !";
                        listItem.classordesignation = "No data found ";
                        listItem.todate = "No data found ";
                        arrayList.add(listItem);

                    } else {
                        arrayList.clear();
                        for (int pos = 0; pos < jsondata.size(); pos++) {

                            StudentListItem listItem = new StudentListItem();

                            String title = jsondata.get(pos).getTitle();
                            // des carries the class-or-designation value and remark the
                            // description; each lands in the list field of that meaning.
                            String des = jsondata.get(pos).getClassordesignation();
                            // First five characters of the from-date; a shorter from-date makes
                            // substring throw.
                            String dateadded = jsondata.get(pos).getFromdate().substring(0, 5);
                            // From "A" and to "B" give "( A - B )".
                            String orderdate = "( " + jsondata.get(pos).getFromdate() + " - " + jsondata.get(pos).getTodate() + " )";

                            String holidayfor = jsondata.get(pos).getHolidayfor();
                            String remark = jsondata.get(pos).getDescription();

                            listItem.fromdate = dateadded;
                            listItem.title = title;
                            listItem.description = remark;
                            listItem.classordesignation = des;
                            listItem.todate = orderdate;

                            arrayList.add(listItem);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // The message from t may be null, so it is turned into a string before logging.
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only a timeout shows a message; other failures are logged and the list stays as
                // it was.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }

        });

    }

    /**
     * Drops the rows when the system destroys the factory.
     */
    @Override
    public void onDestroy() {
        arrayList.clear();
    }

    /**
     * Used when logged out: one placeholder row replaces whatever was listed.
     */
    private void logoutList() {
        arrayList.clear();
        StudentListItem listItem = new StudentListItem();
        listItem.fromdate = " - ";
        listItem.title = "No data";
        listItem.description = "No data found !";
        listItem.classordesignation = "-";
        listItem.todate = "-";
        arrayList.add(listItem);
    }
}
