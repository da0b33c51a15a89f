/*
 * Builds the rows of a home-screen widget's list from complaint or request records, for the widget
 * that MyAttendanceWidgetProvider sets up. onCreate and onDataSetChanged pick the source: with a
 * login and a connection, getRequestData asks the server and rebuilds the rows from the reply.
 * With a login but no connection, populateListItem reads the ComplaintData rows that the provider
 * stores in the "Complaint_Data.realm" Realm. Without a login, logoutList shows one placeholder
 * row. All paths write the shared arrayList, which getCount and getViewAt then read to draw each
 * row.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget;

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
import com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget.ComplaintListItem;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.squareup.picasso.Picasso;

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

public class MyAttendanceAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context = null;
    /**
     * Static, so the last server reply is shared by every instance of this factory; the provider
     * keeps its own, separate static field with the same name.
     */
    private static List<RequestData> jsondata;
    /**
     * Rows that getCount and getViewAt draw. Most fills clear it first; the null branch of
     * populateListItem and a failed or error reply leave the earlier rows in place.
     */
    private ArrayList<ComplaintListItem> arrayList = new ArrayList<>();
    String branch,usertype,username,barcode,academicyear,burl;
    SessionManager session;
    Realm classTTWeeklyRealm;
    RealmConfiguration realmConfiguration;
    RealmResults <ComplaintData> offlineClassTTWeeklydata;

    /**
     * This is the constructor the service uses. The intent is not read; the session made here is
     * what onCreate and onDataSetChanged check.
     */
    public MyAttendanceAppWidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        session = new SessionManager(context);

    }


    /**
     * Only sets the shared static jsondata. The context argument is not kept and no session is
     * created.
     */
    public MyAttendanceAppWidgetViewsFactory(Context context,List<RequestData> datalist){
        this.jsondata  = datalist;
    }


    @Override
    public void onCreate() {
        // The login check comes before any network or Realm work, so a logged-out user gets the
        // logout placeholder without a request.
        if (session.isLoggedIn()) {

            if (CommonInternetChecker.isOnline(context)) {
                getRequestData(context);

            } else {
                populateListItem();
            }

        } else {
            logoutList();
        }
    }

    @Override
    public void onDestroy() {
        // Only the in-memory rows are dropped; the Realm store is left as it is.
        arrayList.clear();
    }

    @Override
    public long getItemId(int position) {
        // hasStableIds returns true, so an id is simply the row's position.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the widget host use its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {

        RemoteViews row = new RemoteViews(context.getPackageName(),
                R.layout.complaint_widget_list_row);


        try {
            // A position beyond the list throws here; the outer catch then returns the row layout
            // with no data bound.
            ComplaintListItem item = arrayList.get(position);
            Log.d("MyVisitorListItem", arrayList.get(position).ticket_no);
            row.setTextViewText(R.id.tv_status, item.status);
            row.setTextViewText(R.id.tv_disc, item.discription);
            row.setTextViewText(R.id.tv_subject, item.subject);
            row.setTextViewText(R.id.tv_timeline, item.timeline);
            row.setTextViewText(R.id.tv_fromuser, item.from_username);

            // Picasso's get() loads synchronously. getViewAt runs off the main thread, where this
            // blocking load is allowed. If the load fails, the image from the layout stays.
            try {
                row.setImageViewBitmap(R.id.iv_profile,
                        Picasso.with(context).load(AppConfig.default_user_image_url).get());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This fill-in intent is merged into the pending-intent template that the provider
            // sets on list_view, so tapping any row opens that template's activity with EXTRA_WORD
            // set to "".
            Intent i = new Intent();
            Bundle extras = new Bundle();

            extras.putString(MyAttendanceWidgetProvider.EXTRA_WORD, "");
            i.putExtras(extras);

            row.setOnClickFillInIntent(R.id.main, i);

            Log.d("getViewAt", "getViewAt");

        } catch (Exception e) {
            // Any other failure is only logged, and the row is returned with whatever fields were
            // set before the error.
            Log.d("Exception", "" + e);

        }
        return (row);

    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the one complaint_widget_list_row layout.
        return (1);
    }

    @Override
    public boolean hasStableIds() {
        return (true);
    }

    @Override
    public int getCount() {
        Log.e("size=", "" + arrayList.size());
        return arrayList.size();
    }

    @Override
    public void onDataSetChanged() {
        // The system calls this after notifyAppWidgetViewDataChanged. An online refresh starts a
        // request here and waits for its reply, so the list holds the new contents when this
        // returns.
        if (session.isLoggedIn()) {

            if (CommonInternetChecker.isOnline(context)) {
                getRequestData(context);

            } else {
                populateListItem();
            }

        } else {
            logoutList();
        }
    }


    /**
     * deleteRealmIfMigrationNeeded makes a schema change wipe the store instead of failing to open
     * it. For example, 3 stored rows give 3 list items, and an empty store gives one "No data
     * found !" row.
     */
    public void populateListItem() {
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Complaint_Data.realm").build();
        classTTWeeklyRealm=Realm.getInstance(realmConfiguration);
        offlineClassTTWeeklydata=classTTWeeklyRealm.where(ComplaintData.class).findAll();
        if(offlineClassTTWeeklydata == null)
        {
            ComplaintListItem comItem = new ComplaintListItem();
            comItem.ticket_no = " - ";
            comItem.from_username = " - ";
            comItem.subject="No data";
            comItem.status="No data found !";
            comItem.discription = "No data found !";
            comItem.timeline = "No timeline";
            arrayList.add(comItem);
        }
        else if (offlineClassTTWeeklydata.size() == 0){
            arrayList.clear();
            ComplaintListItem comItem = new ComplaintListItem();
            comItem.ticket_no = " - ";
            comItem.from_username = " - ";
            comItem.subject="No data";
            comItem.status="No data found !";
            comItem.discription = "No data found !";
            comItem.timeline = "No timeline";
            arrayList.add(comItem);
            Log.d("Null ", "Zero Data");

        } else {
            Log.d("data","Number of data received: " +offlineClassTTWeeklydata.size());
            arrayList.clear();
            // Each stored row maps to one item. The timeline is taken from the Fdate field, not
            // from a completion date.
            for(int i=0;i<offlineClassTTWeeklydata.size();i++) {
                ComplaintListItem comItem = new ComplaintListItem();

                String ticketno = offlineClassTTWeeklydata.get(i).getTicketno();
                String status = offlineClassTTWeeklydata.get(i).getStatus();
                String completedate = offlineClassTTWeeklydata.get(i).getFdate();
                String fromusername = offlineClassTTWeeklydata.get(i).getFromusername();
                String description = offlineClassTTWeeklydata.get(i).getDescription();
                String subject = offlineClassTTWeeklydata.get(i).getSubject();
                Log.d("hooo",String.valueOf(offlineClassTTWeeklydata));

                comItem.ticket_no = ticketno;
                comItem.from_username = fromusername;
                comItem.subject = subject;
                comItem.status = status;
                comItem.discription = description;
                comItem.timeline = completedate;
                arrayList.add(comItem);

            }

        }

    }

    /**
     * Reads the user's branch, academic year, username and barcode from UserDataSQLite and sends
     * them to the "bindcompdesk/" endpoint. Only the in-memory rows are rebuilt from the reply;
     * this class writes nothing to Realm.
     */
    public void getRequestData(final Context context) {

        UserDataSQLite userDataSQLite;


        // Realm must be initialised with a context before getInstance is called.
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().
                deleteRealmIfMigrationNeeded().name("Complaint_Data.realm").build();
        Realm.getInstance(realmConfiguration);

        //retrieve data
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        burl = CommonSubdomain.getSubdomain(context);
        Log.d("branch", branch);
        Log.d("usertype", usertype);
        Log.d("username", username);
        Log.d("barcode", barcode);
        Log.d("academicyear", academicyear);
        Log.d("burl", burl);

        // The final false argument is passed on to CommonNetworking.getRetroClient unchanged.
        Retrofit retrofitAdReq = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common+"bindcompdesk/", false);
        AdminRequestApiResponse adminRequestApiResponse = retrofitAdReq.create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> call = adminRequestApiResponse.getrequestdata(AppConfig.requestfrom, branch, academicyear,username, barcode,"empty","empty","","","");

        CommonNetworking.enqueueAndWait(call, new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(Call<RequestJSONResponse> call, Response<RequestJSONResponse> response) {

                // Rows are rebuilt only when a body is present, which an HTTP error lacks, and
                // the error flag is false; otherwise arrayList keeps its old contents.
                if (response.body() != null && !response.body().getError()) {

                    // Replaces the static list that all factory instances share.
                    jsondata = response.body().getResponse();



                    // An empty reply becomes a single "No data found !" row.
                    if(jsondata.size() == 0){
                        arrayList.clear();
                        ComplaintListItem comItem = new ComplaintListItem();
                        comItem.ticket_no = " - ";
                        comItem.from_username = " - ";
                        comItem.subject="No data";
                        comItem.status="No data found !";
                        comItem.discription = "No data found !";
                        comItem.timeline = "No timeline";
                        arrayList.add(comItem);
                        Log.d("Null ", "Zero Data");

                    }else{
                        arrayList.clear();
                        RequestData data = new RequestData();

                        for(int i=0;i<jsondata.size();i++) {
                            ComplaintListItem comItem = new ComplaintListItem();

                            // from_username is taken from getFromuser and timeline from getFdate,
                            // the same mapping that populateListItem uses for stored rows.
                            String ticketno = jsondata.get(i).getTicketno();
                            String status = jsondata.get(i).getStatus();
                            String completedate = jsondata.get(i).getFdate();
                            String fromusername = jsondata.get(i).getFromuser();
                            String description = jsondata.get(i).getDescription();
                            String subject = jsondata.get(i).getSubject();
                            Log.d("hooo", String.valueOf(jsondata));

                            comItem.ticket_no = ticketno;
                            comItem.from_username = fromusername;
                            comItem.subject = subject;
                            comItem.status = status;
                            comItem.discription = description;
                            comItem.timeline = completedate;
                            arrayList.add(comItem);

                        }


                        Log.d("w", String.valueOf(jsondata));


                    }

                }
            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                // A failure with no message is logged as "null".
                Log.d("Error", String.valueOf(t.getMessage()));

                // Only a timeout shows a message to the user. Every failure leaves arrayList as it
                // was, so the widget keeps its earlier rows.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });



    }

    /**
     * Replaces all rows with one row whose description reads "logout !".
     */
    private void logoutList() {
        arrayList.clear();
        ComplaintListItem comItem = new ComplaintListItem();
        comItem.ticket_no = " - ";
        comItem.from_username = " - ";
        comItem.subject="No data";
        comItem.status="No data found !";
        comItem.discription = "logout !";
        comItem.timeline = "No timeline";
        arrayList.add(comItem);
    }
}
