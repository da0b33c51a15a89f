/*
 * Drives the request-desk home-screen widget. onUpdate binds each widget instance's list to
 * RequestWidgetService, sets the tap template and the refresh button, then starts or cancels a
 * repeating alarm. A refresh broadcast, when the user is logged in and online, fetches requests,
 * replaces the Realm cache Request_Data.realm and calls updateWidget. updateWidget rebinds every
 * instance, signals a data change so the list factory reloads, and finally runs onUpdate again.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget;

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

import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestDeskActivityDash;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestJSONResponse;
import com.galrinix.milgrasp.Common.CommonDaysBetween;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implementation of App Widget functionality.
 */
public class RequestWidgetProvider extends AppWidgetProvider {
    /**
     * Same action string as the system's widget update, so every update broadcast this provider
     * receives, not only refresh-button taps, also runs the fetch branch in onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Used both as the bundle key in the row fill-in intent and as an action that onReceive
     * answers with a plain rebind.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";

    /**
     * Created afresh in onUpdate and in onReceive, since each broadcast may arrive on a new
     * provider instance.
     */
    SessionManager session;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;
    /**
     * Static, so the last reply is shared across provider instances; it is only read inside the
     * response callback.
     */
    private static List<RequestData> jsondata;
    /**
     * Read from UserDataSQLite in getRequestData; usertype and burl are only logged, the rest go
     * into the query.
     */
    String branch, usertype, username, barcode, academicyear, burl;

    @Override
    public void onUpdate(Context ctxt, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        session = new SessionManager(ctxt);
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(ctxt);

        Log.e("app widget id - ", "" + appWidgetIds.length);
        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(ctxt, RequestWidgetService.class);

            Log.d("In For ", "For loop");

            RemoteViews widget = new RemoteViews(ctxt.getPackageName(),
                    R.layout.widget_provider);

            // Binds list_view to RequestWidgetService, whose factory supplies the rows for this
            // widget id.
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view,
                    svcIntent);

            widget.setTextViewText(R.id.tv_title,
                    "Request Desk");

            //set click pending intent template in list_view (to open row data on clicking)
            PendingIntent pendingIntentTemplaterequestdesk = PendingIntent.getActivity(ctxt, 0,
                    session.isLoggedIn() ? new Intent(ctxt, RequestDeskActivityDash.class) : new Intent(ctxt, LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

            widget.setPendingIntentTemplate(R.id.list_view, pendingIntentTemplaterequestdesk);

            // The refresh button broadcasts UPDATE_LIST back to this provider, which onReceive
            // turns into a fetch.
            Intent activeintent = new Intent(ctxt, RequestWidgetProvider.class);
            activeintent.setAction(UPDATE_LIST);
            widget.setOnClickPendingIntent(R.id.update_list,
                    PendingIntent.getBroadcast(ctxt, 0, activeintent, 0));

            // Signals a data change before pushing the views, so the factory's onDataSetChanged
            // reloads the rows.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], widget);


        }
        // The base implementation is called after the views are pushed.
        super.onUpdate(ctxt, appWidgetManager, appWidgetIds);

        Date currentTime = new Date();

        String SetTime = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long lastUpdateTimeWidget = sessionSetTimeWidgetUpdate.getLastTimeWidget();

        Date other = new Date(lastUpdateTimeWidget);

        // Days between now and the stored time of the last widget update, as computed by
        // CommonDaysBetween.
        long dats = CommonDaysBetween.daysBetween(currentTime, other);

        // The timer setting is either a value containing "off" or a millisecond interval. For
        // example, "1800000" fires the first alarm 30 minutes from now and then every 30 minutes.
        // The alarm runs only while a timer is set and the day difference is at most 1; otherwise
        // it is cancelled. Any other value makes Long.parseLong throw.
        if ((!SetTime.contains("off")) && (dats <= 1)) {
            AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device; an alarm that falls due while it sleeps is delivered
            // when it wakes.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + Long.parseLong(SetTime),
                    Long.parseLong(SetTime), createClockTickIntent(ctxt));
            Log.d("in Stating..........", "done");
        } else {
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createClockTickIntent(ctxt));
        }

    }

    /**
     * Same action, request code 0 and flag on every call yield an equal PendingIntent, so the
     * cancel calls match the alarm set in onUpdate.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Runs when the last widget instance is removed; stops the repeating alarm.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createClockTickIntent(context));
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // The base class first dispatches the standard widget broadcasts to onUpdate, onDisabled
        // and the others, before the custom checks below.
        super.onReceive(ctx, intent);
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(ctx);
            if (session.isLoggedIn()) {

                if (CommonInternetChecker.isOnline(ctx)) {
                    // getRequestData is asynchronous, so updateWidget first rebinds at once; a
                    // non-empty reply later calls updateWidget again from the callback.
                    getRequestData(ctx);
                    updateWidget(ctx);
                } else {
                    Toast.makeText(ctx, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ctx, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();
            }
        }

        // This action only rebinds the widget, with no fetch and no login check.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(ctx);
            Log.d("Logout", "Clear data");
        }
    }

    /**
     * Rebinds the list on every instance of this widget, then calls onUpdate, which binds again
     * and re-evaluates the alarm and the tap target.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);

        // Finds every instance of this provider, not just the ones in a triggering broadcast.
        int[] idss = mgr.getAppWidgetIds(new ComponentName(context, RequestWidgetProvider.class));

        for (int i = 0; i < idss.length; i++) {
            Intent intent = new Intent(context, RequestWidgetService.class);
            RemoteViews row = new RemoteViews(context.getPackageName(),
                    R.layout.widget_provider);

            row.setRemoteAdapter(idss[i], R.id.list_view,
                    intent);

            // Passes the whole id array, so each loop pass signals every instance.
            mgr.notifyAppWidgetViewDataChanged(idss, R.id.list_view);
            mgr.updateAppWidget(idss[i], row);

        }
        onUpdate(context, AppWidgetManager.getInstance(context), idss);
    }

    /**
     * Fetches the user's requests and replaces the Realm cache with them; the offline list path
     * reads this cache.
     */
    public void getRequestData(final Context context) {

        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Request_Data.realm")
                .build();
        // Captured by the callback below, which writes the reply into this instance.
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Log.d("#####branch", branch);
        Log.d("usertype", usertype);
        Log.d("username", username);
        Log.d("#####barcode", barcode);
        Log.d("academicyear", academicyear);
        Log.d("burl", burl);

        Retrofit restAdapter = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindreqdesk/", false);//API_URL
        AdminRequestApiResponse api = restAdapter.create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> call = api.getrequestdata(AppConfig.requestfrom, branch, academicyear, username, barcode,
                "empty", "empty", "", "", "");
        call.enqueue(new Callback<RequestJSONResponse>() {

            @Override
            public void onResponse(Call<RequestJSONResponse> call, Response<RequestJSONResponse> response) {

                if (response.body() != null && !response.body().getError()) {
                    jsondata = response.body().getResponse();

                    // An empty reply leaves the cache and the widget as they were.
                    if (jsondata.size() != 0) {
                        if (classTTWeeklyRealm.where(RequestData.class).findAll().size() < 0) {
                            classTTWeeklyRealm.deleteAll();
                        }
                        // Clears every object in this Realm file before inserting, so the cache
                        // holds only the latest reply.
                        classTTWeeklyRealm.beginTransaction();
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();

                        // One object is reused for every record; each copy into Realm takes its
                        // current values into a separate managed object.
                        final RequestData requestData = new RequestData();

                        for (int i = 0; i < jsondata.size(); i++) {

                            // Both rid and id are set from the server record's id.
                            requestData.setRid(jsondata.get(i).getId());
                            requestData.setId(jsondata.get(i).getId());
                            requestData.setBranch(jsondata.get(i).getBranch());
                            requestData.setAcademicyear(jsondata.get(i).getAcademicyear());
                            requestData.setFeatureid(jsondata.get(i).getFeatureid());
                            requestData.setTicketno(jsondata.get(i).getTicketno());
                            requestData.setDate(jsondata.get(i).getDate());
                            requestData.setDepartment(jsondata.get(i).getDepartment());
                            requestData.setComplainType(jsondata.get(i).getComplainType());
                            requestData.setComplainSource(jsondata.get(i).getComplainSource());
                            requestData.setSubject(jsondata.get(i).getSubject());
                            requestData.setLocation(jsondata.get(i).getLocation());
                            requestData.setApproxdate(jsondata.get(i).getApproxdate());
                            requestData.setCompleteDate(jsondata.get(i).getCompleteDate());
                            requestData.setDescription(jsondata.get(i).getDescription());
                            requestData.setStatus(jsondata.get(i).getStatus());
                            requestData.setFdate(jsondata.get(i).getFdate());
                            requestData.setFromuser(jsondata.get(i).getFromuser());
                            requestData.setDatetime(jsondata.get(i).getDatetime());

                            classTTWeeklyRealm.beginTransaction();

                            classTTWeeklyRealm.copyToRealm(requestData);

                            classTTWeeklyRealm.commitTransaction();

                            classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(requestData);
                                }
                            });

                        }
                        Log.d("w", String.valueOf(jsondata));
                        // After the cache is rewritten, every widget instance is rebound and its
                        // list signalled to reload.
                        updateWidget(context);
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    // A timeout shows a toast; other failures are only logged and the cache is
                    // untouched.
                    CommonToast.showToast(context, "Slow Internet Connection");
                }
            }
        });
    }
}
