/*
 * Supplies the rows of a home-screen collection widget that lists request tickets, each drawn with
 * the complaint list row layout. The constructor, onCreate and onDataSetChanged all pick a source
 * the same way. When logged out, the widget shows one placeholder row. When online, it fetches the
 * list from the server and copies it into the MyRequest_Data.realm cache. When offline, it reads
 * that cache instead. arrayList is the shared state between the loaders and the read side:
 * getCount and getViewAt only ever index into it.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestJSONResponse;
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
 * Only the two-argument constructor sets context and session, and every lifecycle method below
 * dereferences session, so an instance built with the empty constructor cannot load rows.
 */
public class MyRequestAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context = null;

    /**
     * Rows in display order; the loader methods fill it, and getCount and getViewAt read it by
     * position.
     */
    private ArrayList<ComplaintListItem> arrayList = new ArrayList<>();
    RealmResults<MyRequestData> realmResults;
    Realm realm;
    RealmConfiguration realmConfiguration;
    SessionManager session;
    /**
     * Holds the item list of the last successful, non-error response; being static, it is shared
     * by every instance of this factory.
     */
    private static List<MyRequestData> jsondata;
    /**
     * Filled from UserDataSQLite and CommonSubdomain inside getMyRequestData just before the
     * request is built.
     */
    String branch, username, barcode, burl, academicyear, usertype;


    public MyRequestAppWidgetViewsFactory() {
    }

    /**
     * Loads rows once at construction with the same logged-in and online checks as onCreate, so
     * the list can be filled before the host calls onCreate.
     */
    public MyRequestAppWidgetViewsFactory(Context ctxt, Intent intent) {
        context = ctxt;
        session = new SessionManager(context);
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getMyRequestData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    @Override
    public void onCreate() {
        // Repeats the constructor's load, so an online session issues a second server request
        // here.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getMyRequestData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    @Override
    public void onDestroy() {
        // After this, getCount reports 0 until one of the loaders runs again.
        arrayList.clear();
    }

    @Override
    public int getCount() {
        // Row count is exactly arrayList's size; the empty-result and logged-out paths add one
        // placeholder row, so those cases report 1, not 0.
        Log.e("size=", arrayList.size() + "");
        return (arrayList.size());
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Each call builds a fresh RemoteViews; if anything throws, for example a position past
        // the end of arrayList, the exception is logged and the row is returned with only the
        // fields set before the failure.
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.complaint_widget_list_row);
        try {
            ComplaintListItem rowItem = arrayList.get(position);

            Log.d("RequestListItem", arrayList.get(position).ticket_no);
            row.setTextViewText(R.id.tv_status, rowItem.status);
            row.setTextViewText(R.id.tv_disc, rowItem.discription);
            row.setTextViewText(R.id.tv_subject, rowItem.subject);
            row.setTextViewText(R.id.tv_timeline, rowItem.timeline);
            row.setTextViewText(R.id.tv_fromuser, rowItem.from_username);
            try {
                // Picasso's get() blocks until the bitmap is loaded, and every row loads the same
                // default user image URL rather than the item's image field; if loading fails, the
                // row is still returned with its image view left unset.
                Bitmap bitmap = Picasso.with(context).load(AppConfig.default_user_image_url).get();
                row.setImageViewBitmap(R.id.iv_profile, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fill-in intent carries an empty EXTRA_ITEM and is merged with the collection's
            // pending-intent template when the R.id.main view of a row is tapped.
            Intent i = new Intent();
            Bundle extras = new Bundle();
            extras.putString("com.galrinix.milgrasp.EXTRA_ITEM", "");
            i.putExtras(extras);
            row.setOnClickFillInIntent(R.id.main, i);
            Log.d("getViewAt", "getViewAt");
        } catch (Exception e) {
            Log.d("Exception", ""  +e);
        }

        return row;
    }

    @Override
    public long getItemId(int position) {
        // With hasStableIds true, the position doubles as the id, so an item's id changes whenever
        // the list is rebuilt in a different order.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // One layout for every row, matching the single layout inflated in getViewAt.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDataSetChanged() {
        // Runs when the host asks for fresh data and uses the same three-way choice as onCreate.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getMyRequestData(context);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    /**
     * Offline path: rebuilds arrayList from the MyRequest_Data.realm cache written by the online
     * callback. A cache with zero records yields one "No data" placeholder row; otherwise there is
     * one row per stored record.
     */
    public void populateListItem() {
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyRequest_Data.realm")
                .build();
        realm = Realm.getInstance(realmConfiguration);

        // Queries every MyRequestData record in the cache, in the order the query returns them.
        realmResults = realm.where(MyRequestData.class).findAll();
        if (realmResults == null) {
            ComplaintListItem rowItemtry = new ComplaintListItem();
            rowItemtry.ticket_no = " - ";
            rowItemtry.from_username = " - ";
            rowItemtry.subject = "No data";
            rowItemtry.status = "No data found !";
            rowItemtry.discription = "No data found !";
            rowItemtry.timeline = "No timeline";
            rowItemtry.image = AppConfig.default_user_image_url;
            arrayList.add(rowItemtry);
        } else if (realmResults.size() == 0) {
            arrayList.clear();
            ComplaintListItem rowItemtry = new ComplaintListItem();
            rowItemtry.ticket_no = " - ";
            rowItemtry.from_username = " - ";
            rowItemtry.subject = "No data";
            rowItemtry.status = "No data found !";
            rowItemtry.discription = "No data found !";
            rowItemtry.timeline = "No timeline";
            rowItemtry.image = AppConfig.default_user_image_url;
            arrayList.add(rowItemtry);
            Log.d("Null ", "Zero Data");
        } else {
            Log.d("data", "Number of data received: " + realmResults.size());
            arrayList.clear();

            // Example: three cached records give three rows, with record 0 at position 0; the
            // image field is always the default URL, not a stored value.
            for (int i = 0; i < realmResults.size(); i++) {

                ComplaintListItem rowItemtry = new ComplaintListItem();
                String ticketno = realmResults.get(i).getTicketno();
                String status = realmResults.get(i).getStatus();
                String fdate = realmResults.get(i).getFdate();
                String userfrm = realmResults.get(i).getFromuser();
                String discription = realmResults.get(i).getDescription();
                String subject = realmResults.get(i).getSubject();
                Log.d("hooo", String.valueOf(realmResults));
                rowItemtry.ticket_no = ticketno;
                rowItemtry.from_username = userfrm;
                rowItemtry.subject = subject;
                rowItemtry.status = status;
                rowItemtry.discription = discription;
                rowItemtry.timeline = fdate;
                rowItemtry.image = AppConfig.default_user_image_url;
                arrayList.add(rowItemtry);
            }
        }
    }

    /**
     * Online path: reads the user's branch, type, name, barcode and academic year. It then calls
     * the bindmyreqdesk endpoint under the common REST base URL, and on success rebuilds both
     * arrayList and the Realm cache from the reply.
     */
    public void getMyRequestData(final Context context) {
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("MyRequestData.realm")
                .build();
        realm = Realm.getInstance(realmConfiguration);

        UserDataSQLite getdata = new UserDataSQLite(context);

        branch = getdata.getBranch();
        usertype = getdata.getUsertype();
        username = getdata.getUsername();
        barcode = getdata.getBarcode();
        academicyear = getdata.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        Log.d("#####branch", branch);
        Log.d("usertype", usertype);
        Log.d("username", username);
        Log.d("#####barcode", barcode);
        Log.d("academicyear", academicyear);
        Log.d("burl", burl);
        Retrofit client = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindmyreqdesk/", false);
        AdminMyRequestApiResponse getresponse = client.create(AdminMyRequestApiResponse.class);

        // The argument order is requestfrom, branch, academic year and username, then two fixed
        // "empty" strings and three empty strings.
        Call<MyRequestJSONResponse> call = getresponse.getmyRequestdata(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username,
                "empty",
                "empty",
                "",
                "",
                "");
        // The call is asynchronous. onCreate returns before onResponse fills arrayList, so its
        // rows appear only when the widget next asks for its count and views; onDataSetChanged
        // waits for the reply through enqueueAndWait.
        CommonNetworking.enqueueAndWait(call, new Callback<MyRequestJSONResponse>() {
            @Override
            public void onResponse(Call<MyRequestJSONResponse> call, Response<MyRequestJSONResponse> response) {

                // A null body or a true error flag skips everything below, leaving arrayList and
                // the cache exactly as they were.
                if (response.body() != null && !response.body().getError()) {

                    jsondata = response.body().getResponse();

                    // An empty server list shows one "No data" placeholder row and leaves the
                    // cached records untouched.
                    if (jsondata.size() == 0) {
                        arrayList.clear();
                        ComplaintListItem rowItemtry = new ComplaintListItem();
                        rowItemtry.ticket_no = " - ";
                        rowItemtry.from_username = " - ";
                        rowItemtry.subject = "No data";
                        rowItemtry.status = "No data found !";
                        rowItemtry.discription = "No data found !";
                        rowItemtry.timeline = "No timeline";
                        rowItemtry.image = AppConfig.default_user_image_url;
                        arrayList.add(rowItemtry);
                        Log.d("Null ", "Zero Data");

                    } else {
                        arrayList.clear();
                        // One unmanaged object is refilled for each item, and copyToRealmOrUpdate
                        // writes its current field values, inserting or updating by primary key.
                        MyRequestData rowData = new MyRequestData();

                        // The stored rows are cleared once, before the fetched items are written.
                        Realm.init(context);
                        realmConfiguration = new RealmConfiguration.Builder()
                                .deleteRealmIfMigrationNeeded()
                                .name("MyRequest_Data.realm")
                                .build();
                        realm = Realm.getInstance(realmConfiguration);


                        RealmResults<MyRequestData> realmResults = realm.where(MyRequestData.class).findAll();

                        if (realmResults.size() < 0) {
                            realm.deleteAll();
                        }
                        // deleteAll removes objects of every model stored in this Realm file, not
                        // only MyRequestData, so after the loop the file holds just this response.
                        realm.beginTransaction();
                        realm.deleteAll();
                        realm.commitTransaction();
                        // Example: two items in the reply give two rows in arrayList and two
                        // separate write transactions, so an exception mid-loop keeps only the
                        // items already written.
                        for (int i = 0; i < jsondata.size(); i++) {
                            ComplaintListItem rowItemtry = new ComplaintListItem();
                            String ticketno = jsondata.get(i).getTicketno();
                            String status = jsondata.get(i).getStatus();
                            String fdate = jsondata.get(i).getFdate();
                            String userfrm = jsondata.get(i).getFromuser();
                            String discription = jsondata.get(i).getDescription();
                            String subject = jsondata.get(i).getSubject();
                            Log.d("hooo", String.valueOf(jsondata));
                            rowItemtry.ticket_no = ticketno;
                            rowItemtry.from_username = userfrm;
                            rowItemtry.subject = subject;
                            rowItemtry.status = status;
                            rowItemtry.discription = discription;
                            rowItemtry.timeline = fdate;
                            rowItemtry.image = AppConfig.default_user_image_url;
                            arrayList.add(rowItemtry);

                            // The server id fills both Rid and Id.
                            rowData.setRid(jsondata.get(i).getId());
                            rowData.setId(jsondata.get(i).getId());
                            rowData.setBranch(jsondata.get(i).getBranch());
                            rowData.setAcademicyear(jsondata.get(i).getAcademicyear());
                            rowData.setFeatureid(jsondata.get(i).getFeatureid());
                            rowData.setTicketno(jsondata.get(i).getTicketno());
                            rowData.setDate(jsondata.get(i).getDate());
                            rowData.setDepartment(jsondata.get(i).getDepartment());
                            rowData.setComplainType(jsondata.get(i).getComplainType());
                            rowData.setComplainSource(jsondata.get(i).getComplainSource());
                            rowData.setSubject(jsondata.get(i).getSubject());
                            rowData.setLocation(jsondata.get(i).getLocation());
                            rowData.setApproxdate(jsondata.get(i).getApproxdate());
                            rowData.setCompleteDate(jsondata.get(i).getCompleteDate());
                            rowData.setDescription(jsondata.get(i).getDescription());
                            rowData.setStatus(jsondata.get(i).getStatus());
                            rowData.setFdate(jsondata.get(i).getFdate());
                            rowData.setFromuser(jsondata.get(i).getFromuser());
                            rowData.setDatetime(jsondata.get(i).getDatetime());

                            // Each item is written in its own transaction, after the bulk delete
                            // above has committed.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(rowData);
                                }
                            });
                        }
                        Log.d("w", String.valueOf(jsondata));
                    }
                }

            }

            @Override
            public void onFailure(Call<MyRequestJSONResponse> call, Throwable t) {
                // On failure, arrayList keeps whatever it held before, so the widget goes on
                // showing the previous rows; only a socket timeout also shows the slow-connection
                // message.
                Log.d("Error", String.valueOf(t.getMessage()));

                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Shows a single placeholder row whose description reads "logout !", which tells the
     * logged-out state apart from the "No data found !" rows.
     */
    private void logoutList() {
        arrayList.clear();
        ComplaintListItem rowItemtry = new ComplaintListItem();
        rowItemtry.ticket_no = " - ";
        rowItemtry.from_username = " - ";
        rowItemtry.subject = "No data";
        rowItemtry.status = "No data found !";
        rowItemtry.discription = "logout !";
        rowItemtry.timeline = "No timeline";
        rowItemtry.image = AppConfig.default_user_image_url;
        arrayList.add(rowItemtry);
    }
}
