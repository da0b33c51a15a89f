/*
 * Supplies the rows of the complaint widget's list to the host. The same load runs on
 * construction, in onCreate and in onDataSetChanged. When logged out it gives a single logout row;
 * when online it fetches from the bindcompdesk endpoint straight into arrayList; when offline it
 * rebuilds arrayList from the Complaint_Data.realm store that ComplaintWidgetProvider fills.
 * getCount and getViewAt read only arrayList, so each row shows whatever the latest load left
 * there.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestJSONResponse;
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
import retrofit2.Retrofit;

public class CompliantAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context = null;
    int appWidgetId;
    SessionManager session;
    /**
     * Static, so it is shared by every factory instance; it holds the last list returned by the
     * server.
     */
    private static List<RequestData> jsondata;
    /**
     * Backs getCount and getViewAt; each load path clears it and refills it.
     */
    private ArrayList<ComplaintListItem> arrayList = new ArrayList<>();
    String branch, usertype, username, barcode, academicyear, burl;
    /**
     * Stored complaint rows read by populateListItem from classTTWeeklyRealm.
     */
    RealmResults<ComplaintData> offlineClassTTWeeklydata;
    RealmConfiguration realmConfiguration;
    Realm classTTWeeklyRealm;

    public CompliantAppWidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        session = new SessionManager(context);
        // Id of the widget instance, or INVALID_APPWIDGET_ID when the intent does not carry one.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The list is loaded once here, and onCreate and onDataSetChanged repeat the same
        // three-way choice between logout, online and offline.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getComplaintData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    @Override
    public void onCreate() {

        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getComplaintData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }


    }

    @Override
    public void onDestroy() {
        // Releases the rows once the host no longer needs this factory.
        arrayList.clear();
    }

    /**
     * Builds one row from arrayList. If position is past the end of the list, for example after a
     * reload shrank it, the exception is logged and the blank row layout is returned.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rowView = new RemoteViews(context.getPackageName(), R.layout.complaint_widget_list_row);
        try {
            final ComplaintListItem myListItem = arrayList.get(position);
            Log.d("MyVisitorListItem", arrayList.get(position).ticket_no);
            rowView.setTextViewText(R.id.tv_status, myListItem.status);
            rowView.setTextViewText(R.id.tv_disc, myListItem.discription);
            rowView.setTextViewText(R.id.tv_subject, myListItem.subject);
            rowView.setTextViewText(R.id.tv_timeline, myListItem.timeline);
            rowView.setTextViewText(R.id.tv_fromuser, myListItem.from_username);

            // This fill-in intent is merged into the provider's PendingIntent template, so tapping
            // R.id.main opens the activity chosen there, with the EXTRA_WORD extra added.
            Intent clickIntent = new Intent();
            Bundle extras = new Bundle();

            extras.putString(ComplaintWidgetProvider.EXTRA_WORD, "");
            clickIntent.putExtras(extras);
            rowView.setOnClickFillInIntent(R.id.main, clickIntent);
            Log.d("getViewAt", "getViewAt");
        } catch (Exception e) {
            Log.d("Exception", e + "");
        }
        return rowView;
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Reflects the latest load: the logout and no-data paths each give 1, and a fetched or stored
     * list gives one row per record.
     */
    @Override
    public int getCount() {
        int size = arrayList.size();
        Log.e("size=", "" + size);

        return arrayList.size();
    }

    /**
     * Item ids are simply the list positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * The fetch is asynchronous; on the host's thread this waits until its reply has been handled,
     * so the new rows show at once.
     */
    @Override
    public void onDataSetChanged() {
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getComplaintData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    /**
     * Offline path: rebuilds arrayList from the stored rows, and an empty store gives one
     * placeholder row reading No data found.
     */
    public void populateListItem() {
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Complaint_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);
        offlineClassTTWeeklydata = classTTWeeklyRealm.where(ComplaintData.class).findAll();
        if (offlineClassTTWeeklydata == null) {
            ComplaintListItem listItem = new ComplaintListItem();
            listItem.ticket_no = " - ";
            listItem.from_username = " - ";
            listItem.subject = "No data";
            listItem.status = "No data found !";
            listItem.discription = "No data found !";
            listItem.timeline = "No timeline";
            arrayList.add(listItem);

        } else if (offlineClassTTWeeklydata.size() == 0) {
            arrayList.clear();
            ComplaintListItem listItem = new ComplaintListItem();
            listItem.ticket_no = " - ";
            listItem.from_username = " - ";
            listItem.subject = "No data";
            listItem.status = "No data found !";
            listItem.discription = "No data found !";
            listItem.timeline = "No timeline";
            arrayList.add(listItem);

            Log.d("Null ", "Zero Data");
        } else {
            Log.d("data", "Number of data received: " + offlineClassTTWeeklydata.size());


            arrayList.clear();
            // Each stored row becomes one list item, with its Fdate shown as the timeline.
            for (int i = 0; i < offlineClassTTWeeklydata.size(); i++) {
                ComplaintListItem listItem = new ComplaintListItem();
                String ticketno = offlineClassTTWeeklydata.get(i).getTicketno();
                String status = offlineClassTTWeeklydata.get(i).getStatus();
                String fromdate = offlineClassTTWeeklydata.get(i).getFdate();
                String fromuser = offlineClassTTWeeklydata.get(i).getFromusername();
                String desc = offlineClassTTWeeklydata.get(i).getDescription();
                String subject = offlineClassTTWeeklydata.get(i).getSubject();

                Log.d("hooo", String.valueOf(offlineClassTTWeeklydata));

                listItem.ticket_no = ticketno;
                listItem.from_username = fromuser;
                listItem.subject = subject;
                listItem.status = status;
                listItem.discription = desc;
                listItem.timeline = fromdate;

                arrayList.add(listItem);
            }

        }
    }

    /**
     * Online path: sends the same request as ComplaintWidgetProvider but puts the results only
     * into arrayList, never into the store.
     */
    public void getComplaintData(final Context context) {
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Complaint_Data.realm").build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl =  CommonSubdomain.getSubdomain(context);

        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindcompdesk/",false);
        AdminRequestApiResponse api = retrofit.create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> call = api.getrequestdata(AppConfig.requestfrom, branch, academicyear, username, barcode, "empty",
                "empty", "", "", "");
        CommonNetworking.enqueueAndWait(call, new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(Call<RequestJSONResponse> call, retrofit2.Response<RequestJSONResponse> response) {

                // With no body, an error flag or a failure, arrayList keeps whatever the previous
                // load left in it.
                if (response.body() == null) {
                    return;
                }
                boolean error = response.body().getError();
                if (!error) {

                    jsondata = response.body().getResponse();
                    // An empty reply replaces the list with one placeholder row; for example, 0
                    // complaints gives a count of 1.
                    if (jsondata.size() == 0) {

                        arrayList.clear();
                        ComplaintListItem listItem = new ComplaintListItem();
                        listItem.ticket_no = " - ";
                        listItem.from_username = " - ";
                        listItem.subject = "No data";
                        listItem.status = "No data found !";
                        listItem.discription = "No data found !";
                        listItem.timeline = "No timeline";
                        arrayList.add(listItem);

                        Log.d("Null ", "Zero Data");
                    } else {

                        arrayList.clear();
                        RequestData listItem = new RequestData();

                        // Maps each server record to a row; for example, 3 records give getCount
                        // 3, each row showing status, description, subject, Fdate and sender.
                        for (int i = 0; i < jsondata.size(); i++) {
                            ComplaintListItem listItem1 = new ComplaintListItem();
                            String ticketno = jsondata.get(i).getTicketno();
                            String status = jsondata.get(i).getStatus();
                            String fromdate = jsondata.get(i).getFdate();
                            String fromuser = jsondata.get(i).getFromuser();
                            String desc = jsondata.get(i).getDescription();
                            String subject = jsondata.get(i).getSubject();

                            Log.d("hooo", String.valueOf(jsondata));

                            listItem1.ticket_no = ticketno;
                            listItem1.from_username = fromuser;
                            listItem1.subject = subject;
                            listItem1.status = status;
                            listItem1.discription = desc;
                            listItem1.timeline = fromdate;




                            arrayList.add(listItem1);
                        }
                        Log.d("w", String.valueOf(jsondata));
                    }
                }

            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                // A timeout shows a flash message; other failures are only logged.
                if (t instanceof SocketTimeoutException) {

                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });


    }

    /**
     * Logged-out state: a single row whose description reads logout !, so the list shows a row
     * rather than staying blank.
     */
    private void logoutList() {
        arrayList.clear();
        ComplaintListItem listItem = new ComplaintListItem();
        listItem.ticket_no = " - ";
        listItem.from_username = " - ";
        listItem.subject = "No data";
        listItem.status = "No data found !";
        listItem.discription = "logout !";
        listItem.timeline = "No timeline";
        arrayList.add(listItem);

    }
}
