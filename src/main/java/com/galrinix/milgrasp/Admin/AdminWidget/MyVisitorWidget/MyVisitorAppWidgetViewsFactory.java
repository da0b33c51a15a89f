/*
 * Supplies the rows of a home-screen list widget that shows visitor check-ins. Each load chooses a
 * source from the session and connection state. When logged in and online, it fetches visits from
 * the security API and waits for the reply. When offline, it reads rows stored in the local Realm
 * file. When logged out, it shows a single placeholder row. Every path rebuilds the shared
 * arrayList, which getCount and getViewAt then read by position. The online path here does not
 * write to Realm, so offline rows are whatever MyVisitorWidgetProvider last stored during a
 * refresh.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityApiInterface;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Created by MyVisitorWidgetService for each list binding. The host calls onCreate, then
 * onDataSetChanged after each notifyAppWidgetViewDataChanged, and getCount and getViewAt to draw
 * the rows.
 */
public class MyVisitorAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory{

    private Context context = null;
    /**
     * Rows shown by the list. An online error response or a failed request leaves it untouched, so
     * the last rows stay on screen.
     */
    private ArrayList<MyVisitorListItem> arrayList = new ArrayList<MyVisitorListItem>();
    /**
     * Taken from the binding intent, or INVALID_APPWIDGET_ID when the intent has no such extra.
     */
    int appWidgetId;

    SessionManager session;
    String barcode, username,usertype,academicyear, burl, branch;

    // Offline
    Realm securityRealm;
    RealmResults<AdminSecurityData> offlineSecuritydata;
    RealmConfiguration realmConfiguration;
    Handler handler;
    /**
     * Static, so the last API response list is shared by every factory instance in the process.
     */
    private static List<AdminSecurityAllData> jsondata;


    /**
     * Loads the list at construction, so rows exist before the host calls onCreate, which then
     * loads again by the same rules.
     */
    public MyVisitorAppWidgetViewsFactory(Context ctxt, Intent intent){
        this.context =ctxt;
        session = new SessionManager(context);
        appWidgetId= intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {

                // The loop body runs once, which gives a single blocking fetch.
                for(int i=0;i<1;i++)
                {
                    getVisitorData(context);
                }


            } else {

                populateListItem();

            }
        }
        else {
            logoutList();
        }

    }

    @Override
    public void onCreate() {

        // Uses the same source choice as the constructor and onDataSetChanged.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getVisitorData(context);
            } else {
                populateListItem();
            }
        }else {
            logoutList();
        }
    }

    @Override
    public void onDestroy() {
        // Empties the rows when the host releases the factory.
        arrayList.clear();
    }

    @Override
    public int getCount() {
        Log.e("size=", arrayList.size()+"");


        // Zero only while no load has filled the list, for example when the first online load gets
        // an error response. Every successful path adds at least the placeholder row.
        return arrayList.size();
    }

    @Override
    public RemoteViews getViewAt(int position)
    {
        // Builds one row view from the item at position. Each item field is written to its own
        // text view.
        RemoteViews rv = new RemoteViews(context.getPackageName(),R.layout.admin_myvisitor_widget_view);
        try {
            MyVisitorListItem itemsList = arrayList.get(position);
            rv.setTextViewText(R.id.visitor, itemsList.visitor);
            rv.setTextViewText(R.id.visitor_designation, itemsList.visitor_designation);
            rv.setTextViewText(R.id.in, itemsList.in);
            rv.setTextViewText(R.id.out, itemsList.out);
            rv.setTextViewText(R.id.date, itemsList.date);
            rv.setTextViewText(R.id.out, itemsList.out);
            rv.setTextViewText(R.id.visitorID, itemsList.visitorID);
            rv.setTextViewText(R.id.tv_visit_id, itemsList.tv_visit_id);


            // An empty check-out time selects the hourglass icon, and any other value selects the
            // tick. A null check-out throws here, and the catch returns the view with its texts
            // set but the layout's default image.
            if(itemsList.out.isEmpty()){
                rv.setImageViewResource(R.id.visitor_img, R.drawable.hourglass);
            }
            else{
                rv.setImageViewResource(R.id.visitor_img, R.drawable.tickmark);
            }


            // The host merges this fill-in intent into the pending intent template that
            // MyVisitorWidgetProvider sets on list_view, so tapping a row opens the activity
            // chosen there.
            Intent i = new Intent();
            Bundle extras = new Bundle();
            extras.putString(MyVisitorWidgetProvider.EXTRA_WORD, "");
            i.putExtras(extras);
            rv.setOnClickFillInIntent(R.id.main, i);
            Log.d("getViewAt","getViewAt");

        }catch (Exception ex){
            Log.d("Exception",""+ex);
        }

        return(rv);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return(1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, and hasStableIds is true, so the host treats the row at a given index
        // as the same item across refreshes.
        return(position);
    }

    @Override
    public boolean hasStableIds() {
        return(true);
    }



    /**
     * Called by the host after notifyAppWidgetViewDataChanged and runs off the main thread; the
     * online path waits for the queued request to finish, so rows are in the list when this returns.
     */
    @Override
    public void onDataSetChanged() {

        if (session.isLoggedIn())
        {
            if (CommonInternetChecker.isOnline(context)) {

                getVisitorData(context);
            } else {
                populateListItem();
            }
        }else {
            logoutList();
        }

    }


    /**
     * Offline source. Reads every AdminSecurityData in MyVisitor_Data.realm, the file the provider
     * fills on refresh, and turns each into a list item. An empty store gives the single
     * placeholder row.
     */
    public void populateListItem(){

        // deleteRealmIfMigrationNeeded drops the stored rows rather than migrating them when the
        // schema no longer matches, so offline data can be empty after a schema change.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyVisitor_Data.realm")
                .build();

        securityRealm=Realm.getInstance(realmConfiguration);
        offlineSecuritydata = securityRealm.where(AdminSecurityData.class).findAll();

        if (offlineSecuritydata == null){
            MyVisitorListItem itemsList = new MyVisitorListItem();

            itemsList.in = " - ";
            itemsList.out = " - ";
            itemsList.visitor_designation = "No data";
            itemsList.visitor = "No data found !";
            itemsList.visitorID = "No data found !";
            itemsList.tv_visit_id = "No timeline";
            itemsList.date = "No date";



            arrayList.add(itemsList);
        }

        else if (offlineSecuritydata.size() == 0){
            arrayList.clear();

            MyVisitorListItem itemsList = new MyVisitorListItem();

            itemsList.in = " - ";
            itemsList.out = " - ";
            itemsList.visitor_designation = "No data";
            itemsList.visitor = "No data found !";
            itemsList.visitorID = "No data found !";
            itemsList.tv_visit_id = "No timeline";
            itemsList.date = "No date";

            arrayList.add(itemsList);

            Log.d("Null ","Zero Data");


        }else {

            Log.d("data", "Number of data received: " + offlineSecuritydata.size());

            arrayList.clear();
            // Copies the stored fields in Realm result order, one item per stored visit. Phone and
            // picture are read but not shown in the row.
            for (int i = 0; i < offlineSecuritydata.size(); i++) {

                MyVisitorListItem itemsList = new MyVisitorListItem();


                String vis_name = offlineSecuritydata.get(i).getName();
                String phoneNO = offlineSecuritydata.get(i).getPhone();

                String checkin = offlineSecuritydata.get(i).getCheckIn();
                String checkout = offlineSecuritydata.get(i).getCheckOut();
                String date = offlineSecuritydata.get(i).getDate();
                String designation = offlineSecuritydata.get(i).getDesignation();
                String visitid = offlineSecuritydata.get(i).getVisitid();
                String visitorid = offlineSecuritydata.get(i).getVisitorid();
                String pic = offlineSecuritydata.get(i).getPic();

                Log.d("hooo", String.valueOf(offlineSecuritydata));

                itemsList.in = checkin;
                itemsList.out = checkout;
                itemsList.visitor_designation = designation;
                itemsList.visitor = vis_name;
                itemsList.visitorID = visitorid;
                itemsList.tv_visit_id = visitid;
                itemsList.date = date;

                arrayList.add(itemsList);
            }
        }


    }

    /**
     * Online source. Reads the session values from UserDataSQLite and builds a client for the
     * Security/10/0/ path. It then blocks in enqueueAndWait, so the callback fills arrayList
     * before this method returns to the host.
     */
    public void getVisitorData(Context context1) {


        final Context context = context1;
        // Realm.init runs before getInstance, which needs an initialised Realm.
        Realm.init(context);
        Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyVisitor_Data.realm")
                .build());

        // getting user data from database

        UserDataSQLite db = new UserDataSQLite(context);

        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();

        burl = CommonSubdomain.getSubdomain(context);

        AdminSecurityApiInterface apiService =
                CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final+"Security/10/0/", false).create(AdminSecurityApiInterface.class);


        // The four trailing empty strings fill the remaining parameters of getSecurity.
        Call<AdminSecurityJSONResponse> call = apiService.getSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, "", "", "","");
        CommonNetworking.enqueueAndWait(call, new Callback<AdminSecurityJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityJSONResponse> call, Response<AdminSecurityJSONResponse> response) {


                // A missing body, as on a failed HTTP response, is treated as an error.
                boolean error = response.body() == null || response.body().getError();
                // On an error, arrayList is left exactly as it was before this load.
                if (!error) {

                    jsondata = response.body().getSecurity();


                    // An empty visit list gives the placeholder row, the same as the offline-empty
                    // and logged-out cases.
                    if (jsondata.size() == 0) {
                        arrayList.clear();

                        MyVisitorListItem itemsList = new MyVisitorListItem();

                        itemsList.in = " - ";
                        itemsList.out = " - ";
                        itemsList.visitor_designation = "No data";
                        itemsList.visitor = "No data found !";
                        itemsList.visitorID = "No data found !";
                        itemsList.tv_visit_id = "No timeline";
                        itemsList.date = "No date";



                        arrayList.add(itemsList);
                        Log.d("Null ","Zero Data");
                    }else {

                        arrayList.clear();

                        // Builds one item per visit, in the order the server returns them.
                        for (int i = 0; i < jsondata.size(); i++) {

                            MyVisitorListItem itemsList = new MyVisitorListItem();

                            String vis_name = jsondata.get(i).getName();
                            String phoneNO = jsondata.get(i).getPhone();

                            String checkin = jsondata.get(i).getCheckIn();
                            String checkout = jsondata.get(i).getCheckOut();
                            String date = jsondata.get(i).getDate();
                            String designation = jsondata.get(i).getDesignation();
                            String visitid = jsondata.get(i).getVisitid();
                            String visitorid = jsondata.get(i).getVisitorid();
                            String pic = jsondata.get(i).getPic();

                            Log.d("hooo", String.valueOf(jsondata));

                            itemsList.in = checkin;
                            itemsList.out = checkout;
                            itemsList.visitor_designation = designation;
                            itemsList.visitor = vis_name;
                            itemsList.visitorID = visitorid;
                            itemsList.tv_visit_id = visitid;
                            itemsList.date = date;

                            arrayList.add(itemsList);
                        }

                        Log.d("w", String.valueOf(jsondata));


                    }

                }

            }

            @Override
            public void onFailure(Call<AdminSecurityJSONResponse> call, Throwable t) {

                // After a failure the list keeps its previous rows.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Replaces all rows with the single placeholder, so after logout the widget shows no visits
     * from the stored data.
     */
    private void logoutList(){
        arrayList.clear();
        MyVisitorListItem itemsList = new MyVisitorListItem();

        itemsList.in = " - ";
        itemsList.out = " - ";
        itemsList.visitor_designation = "No data";
        itemsList.visitor = "No data found !";
        itemsList.visitorID = "No data found !";
        itemsList.tv_visit_id = "No timeline";
        itemsList.date = "No date";



        arrayList.add(itemsList);
    }
}
