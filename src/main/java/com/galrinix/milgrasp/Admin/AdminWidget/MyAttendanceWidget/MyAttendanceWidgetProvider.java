/*
 * Sets up and refreshes a home-screen list widget whose rows come from MyAttendanceWidgetService.
 * onUpdate binds each widget's list to that service and sets the title. It also sets a row-tap
 * template that opens the request desk when logged in or the login screen otherwise, and wires the
 * update_list button to send UPDATE_LIST back to this class. On UPDATE_LIST, onReceive checks
 * login and connectivity, then starts getRequestData. getRequestData fetches asynchronously,
 * replaces the contents of the "Complaint_Data.realm" store that the factory reads when offline,
 * and calls updateWidget. updateWidget rebinds every placed widget and then runs onUpdate again.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget;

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
import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestDeskActivityDash;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestJSONResponse;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyAttendanceWidgetProvider extends AppWidgetProvider {

    String branch, usertype, username, barcode, academicyear, burl;
    SessionManager session;
    /**
     * Used both as the extra key put by row fill-in intents and as an action that onReceive
     * handles.
     */
    public static final String EXTRA_WORD =
            "com.galrinix.milgrasp.EXTRA_ITEM";
    /**
     * This string is the platform's own widget update action, so system update broadcasts also
     * reach the UPDATE_LIST branch in onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";

    public static String FROM = "from";
    private static List<RequestData> jsondata;


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        session = new SessionManager(context);
        Log.e("app widget id - ", "" + appWidgetIds.length);


        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(context, MyAttendanceWidgetService.class);
            Log.d("In For ", "For loop");
            RemoteViews widget = new RemoteViews(context.getPackageName(),
                    R.layout.widget_provider);
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);
            widget.setTextViewText(R.id.tv_title, "My Attendance");
            // The target activity is chosen when onUpdate runs, so it follows the login state only
            // as of the last update.
            widget.setPendingIntentTemplate(R.id.list_view, PendingIntent.getActivity(context, 0, session.isLoggedIn() ? new Intent(context, RequestDeskActivityDash.class) : new Intent(context, LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));


            Intent intent = new Intent(context, MyAttendanceWidgetProvider.class);
            intent.setAction(UPDATE_LIST);

            // The broadcast is aimed at this provider with action UPDATE_LIST, so tapping
            // update_list runs the refresh branch in onReceive.
            PendingIntent intent1 = PendingIntent.getBroadcast(context, 0, intent, 0);

            widget.setOnClickPendingIntent(R.id.update_list, intent1);


            // This asks each bound factory to run onDataSetChanged and reload its rows.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], widget);


        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // super.onReceive calls onUpdate only for broadcasts that carry widget ids. A tap on
        // update_list carries none, so it reaches only this branch, while a system update runs
        // onUpdate and then this branch too.
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn()) {

                if (CommonInternetChecker.isOnline(context)) {
                    // The fetch is asynchronous, so updateWidget below redraws right away from
                    // current data. A successful non-empty reply later calls updateWidget again.
                    getRequestData(context);
                    updateWidget(context);

                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();
            }


        }

        // A broadcast with this action only redraws the widgets, without fetching.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {

            updateWidget(context);
            Log.d("Logout", "Clear data");

        }


    }

    /**
     * updateAppWidget replaces each widget's whole view with one that has only the adapter set.
     * The onUpdate call at the end restores the title, the row-tap template and the refresh
     * button.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyAttendanceWidgetProvider.class));
        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(context, MyAttendanceWidgetService.class);
            RemoteViews widget = new RemoteViews(context.getPackageName(),
                    R.layout.widget_provider);
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);
            // This notifies every widget id on each pass. With 2 widgets, both are notified twice
            // here and once more each in onUpdate.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], widget);
        }
        onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
    }


    /**
     * Sends the same request as the factory's getRequestData, but stores the reply in Realm.
     * classTTWeeklyRealm is final so the callback can write to it.
     */
    public void getRequestData(final Context context) {

        UserDataSQLite userDataSQLite;


        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().
                deleteRealmIfMigrationNeeded().name("Complaint_Data.realm").build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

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

        Retrofit retrofitAdReq = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindcompdesk/", false);
        AdminRequestApiResponse adminRequestApiResponse = retrofitAdReq.create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> call = adminRequestApiResponse.getrequestdata(AppConfig.requestfrom, branch, academicyear, username, barcode, "empty", "empty", "", "", "");

        call.enqueue(new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(Call<RequestJSONResponse> call, Response<RequestJSONResponse> response) {

                if (response.body() != null && !response.body().getError()) {

                    jsondata = response.body().getResponse();


                    // An empty or error reply leaves both the stored rows and the widget
                    // untouched.
                    if (jsondata.size() != 0) {
                        RealmResults<ComplaintData> offlineClassTTWeeklydata = classTTWeeklyRealm.where(ComplaintData.class).findAll();

                        // Stored rows are cleared first, so rows that the server drops leave
                        // the store.
                        if (offlineClassTTWeeklydata.size() > 0) {
                            classTTWeeklyRealm.beginTransaction();
                            // deleteAll removes every object in this Realm, not only ComplaintData
                            // rows.
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();
                        }

                        // One unmanaged object is reused for every row. Each transaction copies it
                        // into Realm, so rows already stored do not change when the next row's
                        // fields are set.
                        final ComplaintData data = new ComplaintData();

                        for (int i = 0; i < jsondata.size(); i++) {


                            // Rid and Id both get the server id.
                            data.setRid(jsondata.get(i).getId());
                            data.setId(jsondata.get(i).getId());
                            data.setBranch(jsondata.get(i).getBranch());
                            data.setAcademicyear(jsondata.get(i).getAcademicyear());
                            data.setFeatureid(jsondata.get(i).getFeatureid());
                            data.setTicketno(jsondata.get(i).getTicketno());
                            data.setDate(jsondata.get(i).getDate());
                            data.setDepartment(jsondata.get(i).getDepartment());
                            data.setComplainType(jsondata.get(i).getComplainType());
                            data.setComplainSource(jsondata.get(i).getComplainSource());
                            data.setSubject(jsondata.get(i).getSubject());
                            data.setLocation(jsondata.get(i).getLocation());
                            data.setApproxdate(jsondata.get(i).getApproxdate());
                            data.setCompleteDate(jsondata.get(i).getCompleteDate());
                            data.setDescription(jsondata.get(i).getDescription());
                            data.setStatus(jsondata.get(i).getStatus());
                            data.setFdate(jsondata.get(i).getFdate());
                            data.setFromusername(jsondata.get(i).getFromuser());
                            data.setDatetime(jsondata.get(i).getDatetime());


                            // copyToRealmOrUpdate needs ComplaintData to have a primary key, and
                            // it overwrites a stored row that has the same key. This runs one
                            // transaction per row, so 3 rows mean 3 commits.
                            classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(data);
                                }
                            });

                        }
                        Log.d("w", String.valueOf(jsondata));
                        // Redraws the widgets so the factories reload from the new data.
                        updateWidget(context);


                    }

                }
            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                if (t instanceof SocketTimeoutException) {
                    // A timeout shows a toast; any other failure is only logged, and the store is
                    // left as it was.
                    CommonToast.showToast(context, "Slow Internet Connection");
                }
            }
        });

    }


}
