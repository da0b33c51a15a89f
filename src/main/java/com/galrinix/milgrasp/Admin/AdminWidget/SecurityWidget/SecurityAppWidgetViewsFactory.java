/*
 * Supplies the rows of a home-screen collection widget that lists visitor check-ins and
 * check-outs. Each load path first checks the session. If logged in and online, getVisitorData
 * fetches the visit list with Retrofit and fills arrayList inside the callback. If logged in but
 * offline, populateListItem reads cached AdminSecurityAllData records from the Realm file
 * "adminSecurity.realm". If logged out, logoutList leaves one placeholder row. The constructor,
 * onCreate and onDataSetChanged all repeat this choice, and getCount and getViewAt only read
 * arrayList, so whatever the last load left there is what the widget shows.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllApiInterface;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllJSONResponse;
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

public class SecurityAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    SessionManager session;
    private Context context = null;
    /**
     * The rows the widget renders, one SecurityListItem per visit. Each loader rebuilds it, and
     * getCount and getViewAt read it by position.
     */
    private ArrayList<SecurityListItem> arrayList = new ArrayList<>();
    /**
     * Static, so every instance of this factory shares it. It holds the last visit list returned
     * by the server.
     */
    private static List<AdminSecurityAllData> jsondata;

    Realm securityRealm;
    RealmResults<AdminSecurityAllData> offlineSecuritydata;
    RealmConfiguration realmConfiguration;

    /**
     * Refreshed from UserDataSQLite and CommonSubdomain on every getVisitorData call, before the
     * request is built.
     */
    String burl, usertype, username, barcode, academicyear, branch;

    /**
     * Loads rows right away, so the list already has data before onCreate runs and loads again.
     */
    public SecurityAppWidgetViewsFactory(Context ctxt, Intent intent)
    {
        this.context = ctxt;
        session = new SessionManager(context);
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getVisitorData(context);
            } else {
                populateListItem();
            }
        }
        else {
            logoutList();
        }
    }

    @Override
    public void onCreate()
    {

        // Uses the same logged-in, online and offline choice as the constructor and
        // onDataSetChanged.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getVisitorData(context);
            } else {
                populateListItem();
            }
        }
        else {
            logoutList();
        }

    }

    @Override
    public void onDestroy() {

        // After this, getCount returns 0 until a loader fills the list again.
        arrayList.clear();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // A fresh RemoteViews is built for each row from the row layout. Any field left unset
        // keeps the layout's own value.
        RemoteViews remoteView= new RemoteViews(
                context.getPackageName(), R.layout.admin_myvisitor_widget_view);
        try {
            // If the list shrank between getCount and this call, get throws. The catch below then
            // returns the view unfilled instead of failing the widget.
            SecurityListItem listItem = arrayList.get(position);
            remoteView.setTextViewText(R.id.visitor, listItem.visitor);
            remoteView.setTextViewText(R.id.visitor_designation, listItem.visitor_designation);
            remoteView.setTextViewText(R.id.in, listItem.in);
            remoteView.setTextViewText(R.id.out, listItem.out);
            remoteView.setTextViewText(R.id.date, listItem.date);
            remoteView.setTextViewText(R.id.out, listItem.out);
            remoteView.setTextViewText(R.id.visitorID, listItem.visitorID);
            remoteView.setTextViewText(R.id.tv_visit_id, listItem.tv_visit_id);
            // Visitors without a check-out time are still inside
            if (listItem.out.isEmpty() ){
                // A null out value throws here, and the catch leaves the row without a status
                // icon.
                remoteView.setImageViewResource(R.id.visitor_img, R.drawable.hourglass);
            }else{
                remoteView.setImageViewResource(R.id.visitor_img, R.drawable.tickmark);
            }
            // This fill-in intent is merged into the collection's pending-intent template when the
            // row is tapped. The extra carries the row's visit id.
            Intent launchIntent = new Intent();
            launchIntent.putExtra("com.galrinix.milgrasp.DATA", listItem.tv_visit_id);
            remoteView.setOnClickFillInIntent(R.id.main,launchIntent);

        }catch (Exception e){
            Log.d("Exception",""+e);
        }

        return(remoteView);
    }

    @Override
    public RemoteViews getLoadingView() {

        // Returning null makes the host show its default loading view while rows are built.
        return(null);
    }

    @Override
    public int getViewTypeCount() {

        // Every row uses the same layout, so a single view type is enough.
        return(1);
    }

    @Override
    public long getItemId(int position) {

        // The id is the row's position, not the visit, so after a refresh a given id can point to
        // a different visitor.
        return(position);
    }

    @Override
    public boolean hasStableIds() {

        return(true);
    }

    @Override
    public int getCount() {
        Log.e("size=",""+arrayList.size());
        return(arrayList.size());
    }

    @Override
    public void onDataSetChanged() {

        // The framework calls this on a binder thread after the widget's data is marked changed.
        // That thread is not the main thread, so getVisitorData waits for the reply before
        // returning.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getVisitorData(context);
            } else {
                populateListItem();
            }
        }
        else {
            logoutList();
        }
    }

    public void populateListItem(){
        // If the stored schema no longer matches, the cached file is deleted instead of a
        // migration error being thrown. The offline list is then simply empty.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminSecurity.realm")
                .build();
        securityRealm = Realm.getInstance(realmConfiguration);

        offlineSecuritydata = securityRealm.where(AdminSecurityAllData.class)
                .findAll();

        if(offlineSecuritydata==null){
            SecurityListItem item = new SecurityListItem();
            item.in = " - ";
            item.out = " - ";
            item.visitor_designation = "No data";
            item.visitor = "No data found !";
            item.visitorID ="No data found !";
            item.tv_visit_id ="No timeline";
            item.date ="No date";

            arrayList.add(item);
        }

        else if(offlineSecuritydata.size()==0){
            arrayList.clear();
            SecurityListItem item = new SecurityListItem();
            item.in = " - ";
            item.out = " - ";
            item.visitor_designation = "No data";
            item.visitor = "No data found !";
            item.visitorID ="No data found !";
            item.tv_visit_id ="No timeline";
            item.date ="No date";

            arrayList.add(item);

            Log.d("Null ", "Zero Data");
        }

        else {
            Log.d("data", "Number of data received: " + offlineSecuritydata.size());
            arrayList.clear();
            // One row per cached record, in the order findAll returns them. For example, 3 records
            // give 3 rows at positions 0, 1 and 2.
            for (int i = 0; i < offlineSecuritydata.size(); i++) {
                SecurityListItem item = new SecurityListItem();

                String sName = offlineSecuritydata.get(i).getName();
                offlineSecuritydata.get(i).getPhone();
                String sInTime = offlineSecuritydata.get(i).getCheckIn();
                String sOut = offlineSecuritydata.get(i).getCheckOut();
                String sDate = offlineSecuritydata.get(i).getDate();
                String sDept = offlineSecuritydata.get(i).getDesignation();
                String sVisitor = offlineSecuritydata.get(i).getVisitid();
                String visitorid = offlineSecuritydata.get(i).getVisitorid();
                offlineSecuritydata.get(i).getPic();

                Log.d("hooo", String.valueOf(offlineSecuritydata));

                item.in = sInTime;
                // The check-out value is copied unchanged. An empty string is what makes getViewAt
                // show the hourglass icon.
                item.out = sOut;
                item.visitor_designation = sDept;
                item.visitor = sName;
                item.visitorID=visitorid;
                item.tv_visit_id =sVisitor;
                item.date =sDate;
                arrayList.add(item);

            }
        }

    }

    /**
     * Off the main thread this waits for the reply, so the rows are in place when it returns; on
     * the main thread the request is only queued. Rows change only when onResponse runs, and a
     * failure or an error body leaves the previous rows in place.
     */
    public void getVisitorData(final Context context) {
        // Realm.init is called with this context before the callback runs.
        Realm.init(context);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        usertype = user.getUsertype();
        username = user.getUsername();
        barcode = user.getBarcode();

        academicyear = user.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);


        // The base URL is AppConfig.mobile_common_api with "getvisit/" appended.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api+"getvisit/", false);

        AdminSecurityAllApiInterface service = retrofit.create(AdminSecurityAllApiInterface.class);


        // Arguments are positional. Only the request source, branch, academic year, user type,
        // username and barcode carry values; every other parameter is sent as an empty string.
        Call<AdminSecurityAllJSONResponse> call = service.getAllSecurity(AppConfig.requestfrom,
                branch, academicyear, usertype, username, "", barcode, "", "", "","", "", "" , "", "");

        CommonNetworking.enqueueAndWait(call, new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {

                if(response.body() != null && !response.body().getError()) {
                    jsondata = response.body().getSecurity();

                    // An empty server list replaces the rows with a single placeholder, the same
                    // one the offline path builds.
                    if(jsondata.size()==0){
                        arrayList.clear();
                        SecurityListItem item = new SecurityListItem();
                        item.in = " - ";
                        item.out = " - ";
                        item.visitor_designation = "No data";
                        item.visitor = "No data found !";
                        item.visitorID ="No data found !";
                        item.tv_visit_id ="No timeline";
                        item.date ="No date";

                        arrayList.add(item);

                        Log.d("Null ", "Zero Data");
                    }else {
                        // Clearing first makes a refresh replace the rows instead of appending to
                        // them. For example, 5 old rows plus 4 returned visits give 4 rows.
                        arrayList.clear();

                        for (int i = 0; i < jsondata.size(); i++) {

                            SecurityListItem item = new SecurityListItem();

                            String sName = jsondata.get(i).getName();
                            jsondata.get(i).getPhone();
                            String sInTime = jsondata.get(i).getCheckIn();
                            String sOut = jsondata.get(i).getCheckOut();
                            String sDate = jsondata.get(i).getDate();
                            String sDept = jsondata.get(i).getDesignation();
                            String sVisitor = jsondata.get(i).getVisitid();
                            String visitorid = jsondata.get(i).getVisitorid();
                            jsondata.get(i).getPic();

                            Log.d("hooo", String.valueOf(jsondata));

                            item.in = sInTime;
                            item.out = sOut;
                            item.visitor_designation = sDept;
                            item.visitor = sName;
                            item.visitorID=visitorid;
                            item.tv_visit_id =sVisitor;
                            item.date =sDate;
                            arrayList.add(item);
                        }
                        Log.d("w", String.valueOf(jsondata));
                    }
                }

            }

            @Override
            public void onFailure(Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                // Log.d rejects a null message, so the message is turned into a string first.
                Log.d("Error", String.valueOf(t.getMessage()));

                // Only timeouts produce a message for the user; every other failure is only
                // logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }

        });


    }

    /**
     * Replaces all rows with one placeholder, so a logged-out widget shows no visitor details.
     */
    private void logoutList(){
        arrayList.clear();
        SecurityListItem item = new SecurityListItem();
        item.in = " - ";
        item.out = " - ";
        item.visitor_designation = "No data";
        item.visitor = "No data found !";
        item.visitorID ="No data found !";
        item.tv_visit_id ="No timeline";
        item.date ="No date";
        arrayList.add(item);

    }

}
