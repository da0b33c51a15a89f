/*
 * Builds the rows of the request-desk widget's list, either from a live server query or from the
 * Realm cache file Request_Data.realm. The constructor, onCreate and onDataSetChanged all make the
 * same three-way choice. Logged out gives one "logout" placeholder row, online fetches from the
 * server, and offline reads the cache. Every path writes into the shared arrayList of
 * ComplaintListItem, which getCount and getViewAt then read by position. The factory only reads
 * the cache file; RequestWidgetProvider's fetch is what fills it.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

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

/**
 * Provides views to be presented in the ListView.
 */
public class RequestAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * The application context handed in by RequestWidgetService; the session, Realm, networking
     * and Picasso calls all use it.
     */
    private Context context = null;

    /**
     * Static, so the last server reply is shared by every factory instance; it is assigned and
     * read only inside the response callback.
     */
    private static List<RequestData> jsondata;
    /**
     * Realm handle opened by populateListItem on each offline refresh and kept on this field.
     */
    Realm classTTWeeklyRealm;
    RealmConfiguration realmConfiguration;
    /**
     * Created in the constructor; every refresh path checks isLoggedIn on it before touching the
     * network or the cache.
     */
    SessionManager session;
    /**
     * Filled from UserDataSQLite in getRequestData; branch, academicyear, username and barcode go
     * into the query, while usertype and burl are only logged.
     */
    String branch, usertype, username, barcode, academicyear, burl;

    /**
     * Row model behind the list: getCount returns its size and getViewAt reads it by index, so the
     * list position is also the row's id.
     */
    private ArrayList<ComplaintListItem> arrayList = new ArrayList<>();
    /**
     * Live query results over every cached RequestData, replaced on each offline refresh.
     */
    RealmResults<RequestData> offlineClassTTWeeklydata;
    /**
     * Pass context
     */
    public RequestAppWidgetViewsFactory(Context ctxt, Intent intent) {
        // Data is loaded here already, and onCreate then repeats the same choice, so the list is
        // filled when the host first asks for rows.
        this.context = ctxt;
        session = new SessionManager(this.context);

        // The login check comes first, so a logged-out widget never queries the server or reads
        // the cache and only shows the logout row.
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
     * Initialize data set.
     */
    @Override
    public void onCreate() {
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
     * Clean up resources here.
     */
    @Override
    public void onDestroy() {
        arrayList.clear();
    }

    /**
     * Number of list items
     */
    @Override
    public int getCount() {
        Log.e("size=", "" + arrayList.size());
        // Placeholder rows are counted too, so an empty or logged-out widget reports one row.
        return arrayList.size();
    }

    /**
     * Load the data of the list item at the given position into RemoteViews.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        // Reuses the complaint widget's row layout and ComplaintListItem model; request fields are
        // mapped onto its text views.
        RemoteViews rv = new RemoteViews(this.context.getPackageName(), R.layout.complaint_widget_list_row);
        // Any exception in filling the row is logged and the partly filled views are still
        // returned, so the host gets a row instead of a failure.
        try {
            //set all the data in its designated view here
            ComplaintListItem allimages = arrayList.get(position);

            Log.d("RequestListItem", arrayList.get(position).ticket_no);

            rv.setTextViewText(R.id.tv_status, allimages.status);
            rv.setTextViewText(R.id.tv_disc, allimages.discription);
            rv.setTextViewText(R.id.tv_subject, allimages.subject);
            rv.setTextViewText(R.id.tv_timeline, allimages.timeline);
            rv.setTextViewText(R.id.tv_fromuser, allimages.from_username);

            // Every row gets the same default user image; the item's image field is not read here.
            String image_url = AppConfig.default_user_image_url;

            try {
                // Picasso's get() downloads synchronously; getViewAt runs off the main thread in
                // the widget service, so the blocking call is allowed there. A failed load only
                // leaves the image view unset.
                Bitmap bitmapimg = Picasso.with(context).load(image_url).get();
                rv.setImageViewBitmap(R.id.iv_profile, bitmapimg);

            } catch (Exception e) {
                e.printStackTrace();
            }

            //Direct ListView click event
            final Intent requestdeskFillInIntent = new Intent();
            final Bundle requestdeskextras = new Bundle();
            // The extra carries an empty string under EXTRA_WORD; nothing row-specific is passed
            // to the opened activity.
            requestdeskextras.putString(RequestWidgetProvider.EXTRA_WORD, "");
            requestdeskFillInIntent.putExtras(requestdeskextras);
            rv.setOnClickFillInIntent(R.id.main, requestdeskFillInIntent);
            Log.d("getViewAt", "getViewAt");
        } catch (Exception e) {
            Log.d("Exception", "" + e);
        }
        return rv;
    }

    /**
     * View shown while an item is loading.
     */
    @Override
    public RemoteViews getLoadingView() {
        // return null indicates that default loading view will be used.
        return null;
    }

    /**
     * If you return true, consistent IDs must be returned for a particular position, that is, for distinct rows in the underlying data set
     */
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so after a refresh that changes the data the same id can name a
        // different request.
        return (long) position;// return unique id
    }

    /**
     * Total number of views
     */
    @Override
    public int getViewTypeCount() {
        // All rows use the single complaint row layout.
        return 1;
    }

    /**
     * True if same id always refers to same object.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Called when notifyAppWidgetViewDataChanged is triggered in the provider
     * so that you can do expensive operations.
     */
    @Override
    public void onDataSetChanged() {
        // This is called on a binder thread after notifyAppWidgetViewDataChanged. There the online
        // branch waits for the network call's reply, so the host reads the new rows.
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
     * Offline path: rebuilds arrayList from the cached requests. Schema changes delete the cache
     * file rather than fail, because of deleteRealmIfMigrationNeeded.
     */
    public void populateListItem() {
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Request_Data.realm")
                .build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        // Reads every RequestData in the cache, in the store's order, with no filter by branch or
        // user.
        offlineClassTTWeeklydata = classTTWeeklyRealm.where(RequestData.class).findAll();

        if (offlineClassTTWeeklydata == null) {
            ComplaintListItem allServerImages = new ComplaintListItem();

            allServerImages.ticket_no = " - ";
            allServerImages.from_username = " - ";
            allServerImages.subject = "No data";
            allServerImages.status = "No data found !";
            allServerImages.discription = "No data found !";
            allServerImages.timeline = "No timeline";
            allServerImages.image = AppConfig.default_user_image_url;

            arrayList.add(allServerImages);
        } else if (offlineClassTTWeeklydata.size() == 0) {
            arrayList.clear();
            ComplaintListItem allServerImages = new ComplaintListItem();

            allServerImages.ticket_no = " - ";
            allServerImages.from_username = " - ";
            allServerImages.subject = "No data";
            allServerImages.status = "No data found !";
            allServerImages.discription = "No data found !";
            allServerImages.timeline = "No timeline";
            allServerImages.image = AppConfig.default_user_image_url;

            arrayList.add(allServerImages);
            Log.d("Null ", "Zero Data");
        } else {

            Log.d("data", "Number of data received: " + offlineClassTTWeeklydata.size());
            arrayList.clear();

            // One row per cached request, in result order; for example, three cached requests give
            // arrayList a size of three.
            for (int i = 0; i < offlineClassTTWeeklydata.size(); i++) {
                ComplaintListItem allServerImages = new ComplaintListItem();
                String ticket_no = offlineClassTTWeeklydata.get(i).getTicketno();
                String status = offlineClassTTWeeklydata.get(i).getStatus();
                // The request's fdate is what the row shows as its timeline.
                String timeline = offlineClassTTWeeklydata.get(i).getFdate();
                String from_username = offlineClassTTWeeklydata.get(i).getFromuser();


                String discription = offlineClassTTWeeklydata.get(i).getDescription();
                String subject = offlineClassTTWeeklydata.get(i).getSubject();


                String imageurl = AppConfig.default_user_image_url;

                Log.d("hooo", String.valueOf(offlineClassTTWeeklydata));

                allServerImages.ticket_no = ticket_no;
                allServerImages.from_username = from_username;
                allServerImages.subject = subject;
                allServerImages.status = status;
                allServerImages.discription = discription;
                allServerImages.timeline = timeline;
                allServerImages.image = imageurl;

                arrayList.add(allServerImages);
            }
        }
    }

    /**
     * Online path: queries the server and rebuilds arrayList from the reply. It opens the same
     * cache configuration populateListItem uses but never writes to it.
     */
    public void getRequestData(final Context context) {

        Realm.init(context);
        Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Request_Data.realm")
                .build());

        // The signed-in user's stored profile supplies the query parameters read below.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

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

        // Base URL is the common REST root with "bindreqdesk/" appended.
        Retrofit restAdapter = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindreqdesk/", false);//API_URL
        AdminRequestApiResponse api = restAdapter.create(AdminRequestApiResponse.class);
        // Arguments, in order, are the request source, branch, academic year, username and
        // barcode, followed by fixed placeholder values for the remaining parameters.
        Call<RequestJSONResponse> call = api.getrequestdata(AppConfig.requestfrom, branch, academicyear, username, barcode,
                "empty", "empty", "", "", "");
        // The callback writes the same arrayList that getCount and getViewAt read.
        CommonNetworking.enqueueAndWait(call, new Callback<RequestJSONResponse>() {

            @Override
            public void onResponse(Call<RequestJSONResponse> call, Response<RequestJSONResponse> response) {

                // A null body, such as one from a non-2xx response, or an error flag leaves the
                // list unchanged.
                if (response.body() != null && !response.body().getError()) {
                    jsondata = response.body().getResponse();
                    // An empty reply shrinks the list to one placeholder row.
                    if (jsondata.size() == 0) {
                        arrayList.clear();
                        ComplaintListItem allServerImages = new ComplaintListItem();

                        allServerImages.ticket_no = " - ";
                        allServerImages.from_username = " - ";
                        allServerImages.subject = "No data";
                        allServerImages.status = "No data found !";
                        allServerImages.discription = "No data found !";
                        allServerImages.timeline = "No timeline";
                        allServerImages.image = AppConfig.default_user_image_url;

                        arrayList.add(allServerImages);
                        Log.d("Null ", "Zero Data");
                    } else {
                        arrayList.clear();
                        RequestData jsonData = new RequestData();
                        // Each server record becomes one row in reply order; for example, a reply
                        // of five requests gives five rows.
                        for (int i = 0; i < jsondata.size(); i++) {
                            ComplaintListItem allServerImages = new ComplaintListItem();
                            String ticket_no = jsondata.get(i).getTicketno();
                            String status = jsondata.get(i).getStatus();
                            String timeline = jsondata.get(i).getFdate();
                            String from_username = jsondata.get(i).getFromuser();
                            String discription = jsondata.get(i).getDescription();
                            String subject = jsondata.get(i).getSubject();

                            String imageurl = AppConfig.default_user_image_url;

                            Log.d("hooo", String.valueOf(jsondata));

                            allServerImages.ticket_no = ticket_no;
                            allServerImages.from_username = from_username;
                            allServerImages.subject = subject;
                            allServerImages.status = status;
                            allServerImages.discription = discription;
                            allServerImages.timeline = timeline;
                            allServerImages.image = imageurl;

                            arrayList.add(allServerImages);
                        }
                        Log.d("w", String.valueOf(jsondata));
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                // A null message is turned into a string, as Log.d throws on null.
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only a timeout shows a message; other failures are just logged, and in both
                // cases the list keeps its previous rows.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Logged-out state: one row whose description reads "logout !", which tells it apart from the
     * empty-data placeholder.
     */
    private void logoutList() {
        arrayList.clear();

        ComplaintListItem allServerImages = new ComplaintListItem();

        allServerImages.ticket_no = " - ";
        allServerImages.from_username = " - ";
        allServerImages.subject = "No data";
        allServerImages.status = "No data found !";
        allServerImages.discription = "logout !";
        allServerImages.timeline = "No timeline";
        allServerImages.image = AppConfig.default_user_image_url;

        arrayList.add(allServerImages);
    }
}
