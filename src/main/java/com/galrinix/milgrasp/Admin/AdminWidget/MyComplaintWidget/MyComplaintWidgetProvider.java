/*
 * Drives the home-screen complaint list widget. Each update binds every widget's list to
 * MyComplaintWidgetService and sets a title, a row-tap template and a refresh button. A tap on the
 * refresh button sends an update broadcast with no widget ids back to this receiver. When the user
 * is logged in and online, onReceive then starts an asynchronous fetch of the user's complaints
 * and redraws the widgets. A non-empty fetch result is stored in the MyComplaint_Data.realm cache,
 * which the list factory reads when offline, and triggers another redraw. Redraws go through
 * updateWidget, which ends in onUpdate so every rebuilt view gets its title and click handlers
 * back.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyComplaintWidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintJSONResponse;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestDeskActivityDash;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class MyComplaintWidgetProvider extends AppWidgetProvider {

    /**
     * Same string as the platform's widget update action, so both system updates and the refresh
     * button's broadcast match it in onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * A receiver instance is created for each broadcast, so these fields are set per call and do
     * not carry values from one broadcast to the next.
     */
    SessionManager session;
    String branch, usertype, username, barcode, academicyear, burl;
    AlarmManager alarmManager;
    PendingIntent service = null;
    /**
     * Last server response list, held in a static field so it is shared by all instances of this
     * class in the process.
     */
    private static List<MyComplaintData> jsondata;
    /**
     * Used both as an action that onReceive handles by redrawing without a fetch, and as the extra
     * key the list factory puts in each row's fill-in intent.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";

    /**
     * Builds a fresh RemoteViews for each widget id, whether the ids come from a system update or
     * from updateWidget; an empty id array only logs.
     */
    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        session = new SessionManager(context);
        Intent intent;

        Log.e("app widget id - ", "" + appWidgetIds.length);

        for (int widgetId : appWidgetIds) {

            // Same service intent for every widget; setRemoteAdapter takes the widget id
            // separately, so each widget's list is filled by its own factory.
            intent = new Intent(context, MyComplaintWidgetService.class);
            Log.d("In For ", "For loop");
            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_provider);

            // Set up the collection
            views.setRemoteAdapter(widgetId, R.id.list_view, intent);
            // Widget view set
            views.setTextViewText(R.id.tv_title, "My Complaint Desk");

            //Common pending intent for ListView items
            PendingIntent pendingIntent;
            // Login state is read when the views are built, so the row target chosen here stays
            // until the next update even if the user logs in or out meanwhile.
            if (session.isLoggedIn()) {
                Intent i = new Intent(context, RequestDeskActivityDash.class);
                pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            } else {
                Intent i = new Intent(context, LoginActivity.class);
                pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Rows supply only fill-in intents; the host merges each into this template, so a row
            // tap opens the activity picked above.
            views.setPendingIntentTemplate(R.id.list_view, pendingIntent);

            //Update Click on Button
            Intent updateintent = new Intent(context, MyComplaintWidgetProvider.class);
            // This broadcast carries no widget id extras, so super.onReceive does not call
            // onUpdate for it, and onReceive handles it below instead.
            updateintent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, 0, updateintent, 0);
            views.setOnClickPendingIntent(R.id.update_list, pendingUpdateIntent);

            // Makes the host call the factory's onDataSetChanged, which reloads rows from the
            // server or the cache.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.list_view);
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(widgetId, views);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

    /**
     * Every broadcast reaches super first, so a system update with widget ids runs onUpdate there
     * and then also passes the UPDATE_LIST check here, which adds a fetch and a redraw.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        super.onReceive(context, intent);

        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {

            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                if (CommonInternetChecker.isOnline(context)) {

                    // The fetch is asynchronous, so updateWidget runs before the response arrives
                    // and redraws with whatever the factory loads now; a non-empty response
                    // triggers a second redraw.
                    getComplaintData(context);
                    updateWidget(context);

                } else
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();
            }
        }
        // Redraws only: no login check, no network check and no fetch.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Clear data");
        }
    }

    /*Update widget */
    public void updateWidget(Context context) {
        // Looks up every placed instance of this widget, rebinds its list and notifies the whole
        // id array on each pass of the loop.
        Log.d("w", "update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int widgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyComplaintWidgetProvider.class));
        Intent intent;
        for (int widgetId : widgetIds) {
            intent = new Intent(context, MyComplaintWidgetService.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            views.setRemoteAdapter(widgetId, R.id.list_view, intent);
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.list_view);
            // updateAppWidget replaces the full view set, so these views lack the title and click
            // intents until the onUpdate call after the loop adds them again.
            appWidgetManager.updateAppWidget(widgetId, views);
        }
        onUpdate(context, AppWidgetManager.getInstance(context), widgetIds);
    }


    /*Get Complaint Data*/
    public void getComplaintData(final Context context) {

        // Realm must be initialized before getInstance; the file name and config match those the
        // list factory uses for its offline read.
        Realm.init(context);

        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("MyComplaint_Data.realm").build();
        // Opened on the main thread from onReceive; Retrofit on Android runs enqueue callbacks on
        // the main thread, so the callback can use this thread-bound instance.
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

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
        // The base URL is the common REST root plus the endpoint path; only branch, academic year
        // and user name vary, and the other query arguments are fixed values.
        AdminMyComplaintApiResponse apiService = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindmycompdesk/", false).create(AdminMyComplaintApiResponse.class);
        Call<MyComplaintJSONResponse> call = apiService.getmycomplaintdata(AppConfig.requestfrom, branch, academicyear, username, "empty", "empty", "", "", "");
        call.enqueue(new retrofit2.Callback<MyComplaintJSONResponse>() {
            @Override
            public void onResponse(Call<MyComplaintJSONResponse> call, Response<MyComplaintJSONResponse> response) {

                // body() is null on a non-2xx response, so such a response is ignored here.
                if (response.body() != null && !response.body().getError()) {

                    jsondata = response.body().getResponse();
                    // An empty list leaves both the cache and the widget as they were, so the last
                    // stored complaints remain for offline display.
                    if (jsondata.size() != 0) {

                        // Any cached rows are cleared first, so rows the server no longer
                        // returns do not stay in the cache.
                        RealmResults results = classTTWeeklyRealm.where(ComplaintData.class).findAll();
                        if (results.size() > 0) {
                            classTTWeeklyRealm.beginTransaction();
                            // deleteAll clears every object class in this Realm file, not only
                            // ComplaintData.
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();
                        }
                        // One unmanaged object is reused: each pass overwrites its fields, and
                        // copyToRealmOrUpdate copies that state into Realm, so later passes do not
                        // alter rows already written.
                        final ComplaintData complaintData = new ComplaintData();
                        for (int i = 0; i < jsondata.size(); i++) {
                            // Both rid and id take the server's id value.
                            complaintData.setRid(jsondata.get(i).getId());
                            complaintData.setId(jsondata.get(i).getId());
                            complaintData.setBranch(jsondata.get(i).getBranch());
                            complaintData.setAcademicyear(jsondata.get(i).getAcademicyear());
                            complaintData.setFeatureid(jsondata.get(i).getFeatureid());
                            complaintData.setTicketno(jsondata.get(i).getTicketno());
                            complaintData.setDate(jsondata.get(i).getDate());
                            complaintData.setDepartment(jsondata.get(i).getDepartment());
                            complaintData.setComplainType(jsondata.get(i).getComplainType());
                            complaintData.setComplainSource(jsondata.get(i).getComplainSource());
                            complaintData.setSubject(jsondata.get(i).getSubject());
                            complaintData.setLocation(jsondata.get(i).getLocation());
                            complaintData.setApproxdate(jsondata.get(i).getApproxdate());
                            complaintData.setCompleteDate(jsondata.get(i).getCompleteDate());
                            complaintData.setDescription(jsondata.get(i).getDescription());
                            complaintData.setStatus(jsondata.get(i).getStatus());
                            complaintData.setFdate(jsondata.get(i).getFdate());
                            complaintData.setFromusername(jsondata.get(i).getFromuser());
                            complaintData.setDatetime(jsondata.get(i).getDatetime());

                            // Each row is written in its own transaction, so a list of n
                            // complaints runs n transactions.
                            classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(complaintData);
                                }
                            });

                        }


                        Log.d("w", String.valueOf(jsondata));

                        // The redraw makes the factory reload; when online, the factory queries
                        // the server itself rather than reading this cache.
                        updateWidget(context);

                    }
                }
            }

            @Override
            public void onFailure(Call<MyComplaintJSONResponse> call, Throwable t) {
                // getMessage() can be null, so it is passed through String.valueOf before logging.
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts reach the user as a toast; other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonToast.showToast(context, "Slow Internet Connection");
                }
            }
        });

    }

}
