/*
 * Supplies the rows of the complaint widget's list. The constructor, onCreate and onDataSetChanged
 * each pick one of three sources. When logged out, the source is a single logout placeholder; when
 * online, it is the server response, awaited before returning; when offline, it is the
 * ComplaintData rows that the provider cached in MyComplaint_Data.realm. Every source writes into
 * arrayList, which getCount and getViewAt then read, so that list is the state the host sees. All
 * rows use one layout, show the same default profile image and carry a fill-in intent that the
 * provider's click template completes.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyComplaintWidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintJSONResponse;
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

public class MyCompliantAppWidgetViewsFactory  implements RemoteViewsService.RemoteViewsFactory{
    private Context context = null;
    /**
     * Rows shown by the widget; getCount and getViewAt index into it by position.
     */
    private ArrayList<ComplaintListItem> arrayList = new ArrayList<ComplaintListItem>();
    SessionManager session;
    Realm classTTWeeklyRealm;
    RealmConfiguration realmConfiguration;
    /**
     * Live query results over the cached complaints, kept in a field by populateListItem.
     */
    RealmResults<ComplaintData> offlineClassTTWeeklydata;
    String branch, usertype, username, barcode, academicyear, burl;
    /**
     * Static, so the last server list is shared by every factory instance in the process.
     */
    private static List<MyComplaintData> jsondata;

    /**
     * Loads rows at once, so a list exists even before onCreate; with login and network present,
     * this waits on the server call.
     */
    public MyCompliantAppWidgetViewsFactory(Context ctxt, Intent intent) {
        context = ctxt;
        session = new SessionManager(context);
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
     * Runs the same three-way load as the constructor and onDataSetChanged, so a fresh factory
     * loads twice before the host first asks for rows.
     */
    @Override
    public void onCreate() {
        // In onCreate() you setup any connections / cursors to your data source. Heavy lifting,
        // for example downloading or creating content etc, should be deferred to onDataSetChanged()
        // or getViewAt(). Taking more than 20 seconds in this call will result in an ANR.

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
     * Only the in-memory rows are dropped here.
     */
    @Override
    public void onDestroy() {
        // In onDestroy() you should tear down anything that was setup for your data source,
        // eg. cursors, connections, etc.
        arrayList.clear();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        RemoteViews row;

        // A new row view is built on each call; a position at or beyond the list size makes get
        // throw, and the outer catch then returns the row without text.
        row = new RemoteViews(context.getPackageName(),
                R.layout.complaint_widget_list_row);
        try {


                ComplaintListItem newsItem = arrayList.get(position);
                Log.d("SecurityListItem", arrayList.get(position).ticket_no);
                row.setTextViewText(R.id.tv_status, newsItem.status);

                row.setTextViewText(R.id.tv_disc, newsItem.discription);
                row.setTextViewText(R.id.tv_subject, newsItem.subject);
                // timeline holds the cached or server fdate value.
                row.setTextViewText(R.id.tv_timeline, newsItem.timeline);
                row.setTextViewText(R.id.tv_fromuser, newsItem.from_username);

                try {


                        // Picasso's get() loads synchronously, which getViewAt may do because the
                        // host calls it off the main thread; every row fetches the same default
                        // image.
                        Bitmap bmp = Picasso.with(context)
                                .load(AppConfig.default_user_image_url)
                                .get();
                        row.setImageViewBitmap(R.id.iv_profile, bmp);

                } catch (Exception e) {
                    // A failed image load only leaves the image view unset; the row still gets its
                    // text and click intent.
                    e.printStackTrace();
                }

            // Carries the EXTRA_WORD key with an empty value; merged with the provider's template,
            // a tap opens the activity chosen there.
            Intent fillIntent = new Intent();
            Bundle extras = new Bundle();
            String message = "";
            extras.putString(MyComplaintWidgetProvider.EXTRA_WORD, message);
            fillIntent.putExtras(extras);

            // R.id.main is the view in each row that receives the click.
            row.setOnClickFillInIntent(R.id.main, fillIntent);
            Log.d("getViewAt", "getViewAt");
        } catch (Exception e) {
            Log.d("Exception", "" + e);
        }
        return (row);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null makes the host show its default loading view.
        return (null);
    }

    @Override
    public int getViewTypeCount() {
        // All rows come from the one row layout.
        return (1);
    }

    @Override
    public int getCount() {
        Log.e("size=", "" + arrayList.size());
        return (arrayList.size());

    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, and hasStableIds declares these ids stable.
        return (position);
    }

    @Override
    public boolean hasStableIds() {
        return (true);
    }

    /**
     * The host calls this on a worker thread after notifyAppWidgetViewDataChanged. The online
     * branch enqueues a request and waits until its callback has run, so the host renders the rows
     * that came in.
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
    /*Populate list for offline mode*/
    public void populateListItem() {
        // Same file name and config as the provider's writes, so this reads what the provider's
        // last non-empty fetch stored.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("MyComplaint_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);
        offlineClassTTWeeklydata = classTTWeeklyRealm.where(ComplaintData.class).findAll();
        if (offlineClassTTWeeklydata == null) {
            ComplaintListItem newsItem = new ComplaintListItem();
            newsItem.ticket_no = " - ";
            newsItem.from_username = " - ";
            newsItem.subject = "No data";
            newsItem.status = "No data found !";
            newsItem.discription = "No data found !";
            newsItem.timeline = "No timeline";
            arrayList.add(newsItem);

        } else if (offlineClassTTWeeklydata.size() == 0) {

            // The cache is empty, so the list is reset to a single placeholder row and the widget
            // shows a message instead of nothing.
            arrayList.clear();


            ComplaintListItem newsItem = new ComplaintListItem();
            newsItem.ticket_no = " - ";
            newsItem.from_username = " - ";
            newsItem.subject = "No data";
            newsItem.status = "No data found !";
            newsItem.discription = "No data found !";
            newsItem.timeline = "No timeline";
            arrayList.add(newsItem);

            Log.d("Null ", "Zero Data");
        } else {

            Log.d("data", "Number of data received: " + offlineClassTTWeeklydata.size());
            // Cleared first so repeated reloads do not stack rows; one row per cached complaint
            // follows, with timeline taken from fdate.
            arrayList.clear();
            for (int i = 0; i < offlineClassTTWeeklydata.size(); i++) {
                ComplaintListItem newsItem = new ComplaintListItem();

                String ticket_no = offlineClassTTWeeklydata.get(i).getTicketno();
                String status = offlineClassTTWeeklydata.get(i).getStatus();
                String timeline = offlineClassTTWeeklydata.get(i).getFdate();
                String from_username = offlineClassTTWeeklydata.get(i).getFromusername();
                String discription = offlineClassTTWeeklydata.get(i).getDescription();
                String subject = offlineClassTTWeeklydata.get(i).getSubject();

                Log.d("hooo", String.valueOf(offlineClassTTWeeklydata));

                newsItem.ticket_no = ticket_no;
                newsItem.from_username = from_username;
                newsItem.subject = subject;
                newsItem.status = status;
                newsItem.discription = discription;
                newsItem.timeline = timeline;
                arrayList.add(newsItem);
            }
        }
    }
    /*Get Complaint Data*/
    public void getComplaintData(final Context context) {

        // Realm is initialized before an instance is opened with the shared cache config.
        Realm.init(context);

        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("MyComplaint_Data.realm").build();
        Realm.getInstance(realmConfiguration);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        // Login details come from the local user table; branch, academic year and user name are
        // sent with the request.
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
        AdminMyComplaintApiResponse apiService = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindmycompdesk/", false).create(AdminMyComplaintApiResponse.class);
        Call<MyComplaintJSONResponse> call = apiService.getmycomplaintdata(AppConfig.requestfrom, branch, academicyear, username, "empty", "empty", "", "", "");
        // Unlike the provider's fetch, this callback does not write the Realm cache, so offline
        // reads show only what the provider stored.
        CommonNetworking.enqueueAndWait(call, new Callback<MyComplaintJSONResponse>() {
            @Override
            public void onResponse(Call<MyComplaintJSONResponse> call, Response<MyComplaintJSONResponse> response) {

                // body() is null on a non-2xx response. In that case, or when the server reports
                // an error flag, the current rows are kept.
                if (response.body() != null && !response.body().getError()) {

                    jsondata = response.body().getResponse();
                    // An empty server list replaces the rows with one placeholder, and the cache
                    // is not touched.
                    if (jsondata.size() == 0) {

                        arrayList.clear();

                        ComplaintListItem newsItem = new ComplaintListItem();
                        newsItem.ticket_no = " - ";
                        newsItem.from_username = " - ";
                        newsItem.subject = "No data";
                        newsItem.status = "No data found !";
                        newsItem.discription = "No data found !";
                        newsItem.timeline = "No timeline";
                        arrayList.add(newsItem);

                        Log.d("Null ", "Zero Data");
                    } else {

                        // Rows are rebuilt in server order, with from_username taken from
                        // getFromuser and timeline from getFdate.
                        arrayList.clear();
                        for (int i = 0; i < jsondata.size(); i++) {
                            ComplaintListItem newsItem = new ComplaintListItem();

                            String ticket_no = jsondata.get(i).getTicketno();
                            String status = jsondata.get(i).getStatus();
                            String timeline = jsondata.get(i).getFdate();
                            String from_username = jsondata.get(i).getFromuser();
                            String discription = jsondata.get(i).getDescription();
                            String subject = jsondata.get(i).getSubject();

                            Log.d("hooo", String.valueOf(jsondata));

                            newsItem.ticket_no = ticket_no;
                            newsItem.from_username = from_username;
                            newsItem.subject = subject;
                            newsItem.status = status;
                            newsItem.discription = discription;
                            newsItem.timeline = timeline;
                            arrayList.add(newsItem);
                        }
                        Log.d("w", String.valueOf(jsondata));

                    }
                }
            }

            @Override
            public void onFailure(Call<MyComplaintJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Other failures are only logged, and the rows from the previous load stay.
                if (t instanceof SocketTimeoutException) {
                    // This runs on the callback thread.
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /*Set list as logout*/
    private void logoutList() {

        // Replaces any rows with one placeholder whose description marks the logged-out state;
        // used when the session reports no login.
        arrayList.clear();

        ComplaintListItem newsItem = new ComplaintListItem();
        newsItem.ticket_no = " - ";
        newsItem.from_username = " - ";
        newsItem.subject = "No data";
        newsItem.status = "No data found !";
        newsItem.discription = "logout !";
        newsItem.timeline = "No timeline";
        arrayList.add(newsItem);

    }
}
