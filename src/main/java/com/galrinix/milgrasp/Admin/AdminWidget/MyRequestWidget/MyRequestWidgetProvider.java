/*
 * Runs a home-screen widget that lists the user's request-desk entries. onUpdate binds each
 * widget's list to MyRequestWidgetService, sets its click targets by login state, and starts or
 * cancels a repeating update alarm from stored interval settings. An update broadcast, from that
 * alarm or the refresh button, reaches onReceive. When the user is logged in and online, onReceive
 * fetches requests through Retrofit, rewrites a local Realm store, and calls updateWidget, which
 * rebinds every widget and runs onUpdate again.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget;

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

import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestActivity;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestJSONResponse;
import com.galrinix.milgrasp.Common.CommonDaysBetween;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRequestWidgetProvider extends AppWidgetProvider {

    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE, so the refresh button's broadcast
     * takes the same onReceive branch as an alarm tick.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Custom action: onReceive answers it by rebuilding the widgets from stored data, with no
     * network call.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    /**
     * Static, so it is shared by every provider instance; only the success callback of
     * getMyRequestData sets it.
     */
    private static List<MyRequestData> jsondata;
    String branch;
    String usertype;
    SessionManager session;
    String burl;
    String username;
    String barcode;
    String academicyear;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Read on each update because the item click target below depends on the login state at
        // this moment.
        session = new SessionManager(context);
        Log.e("app widget id - ",""+appWidgetIds.length);
        for (int i = 0; i < appWidgetIds.length; i++) {

            Intent intent = new Intent(context, MyRequestWidgetService.class);
            Log.d("In For ", "For loop");
            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(),
                    R.layout.widget_provider);

            // Ties this widget's list_view to the service, whose factory produces the rows.
            remoteViews.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);


            remoteViews.setTextViewText(R.id.tv_title, "My Request Desk");

            final Intent onItemClick;
            if (session.isLoggedIn()) {
                onItemClick = new Intent(context, MyRequestActivity.class);
            } else {
                onItemClick = new Intent(context, LoginActivity.class);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every widget id share one template
            // PendingIntent; list items fill it in to open the chosen screen.
            PendingIntent onClickPendingIntent = PendingIntent.getActivity(context, 0,
                    onItemClick, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setPendingIntentTemplate(R.id.list_view, onClickPendingIntent);

            Intent intent1 = new Intent(context,MyRequestWidgetProvider.class);
            intent1.setAction(UPDATE_LIST);
            // Explicit broadcast to this provider; the shared action routes it into onReceive's
            // fetch path.
            remoteViews.setOnClickPendingIntent(R.id.update_list,PendingIntent.getBroadcast(context,0,intent1,0));

            // Tells the host to reload list rows from the factory, so newly stored data shows.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        //Schedule or cancel the periodic widget refresh

        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);

        Date curDate = new Date();
        // Holds either a value containing "off" or a millisecond count; Long.parseLong throws
        // NumberFormatException for anything else that lacks "off".
        String lastStingData = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long last = sessionSetTimeWidgetUpdate.getLastTimeWidget();

        Date oldDate = new Date(last);
        // Day gap between now and the stored last time; the alarm is kept only while this is at
        // most 1.
        long diff = CommonDaysBetween.daysBetween(curDate, oldDate);

        // Both conditions must hold to schedule; otherwise any pending alarm is cancelled.
        if (!lastStingData.contains("off") && diff <= 1) {
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device. The first tick fires after one interval, then repeats
            // every interval milliseconds.
            long interval = Long.parseLong(lastStingData);
            // With interval 3600000, the first tick comes an hour from now and then once an hour.
            alarmManager.setRepeating(AlarmManager.RTC,System.currentTimeMillis() + interval,interval, createClockTickIntent(context));
            Log.d("in Stating..........","done");
        } else {
            Log.d("in Stoping..........","done");
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // Cancel matches because createClockTickIntent rebuilds an equal PendingIntent (same
            // action, request code 0).
            alarmManager.cancel(createClockTickIntent(context));
        }

    }

    /**
     * Builds the alarm's implicit update broadcast; scheduling and cancelling both call this so
     * their PendingIntents compare equal.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        return PendingIntent.getBroadcast(context,
                0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        am.cancel(createClockTickIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Catches both alarm ticks and refresh-button taps; super.onReceive above has already
        // handled the standard widget callbacks.
        if (intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            Log.d("onReceive","onReceive");
            //Check User Login or not
            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                //Check internet connection
                if (CommonInternetChecker.isOnline(context)) {
                    // The fetch is asynchronous, so updateWidget right after it shows what Realm
                    // already holds; the callback refreshes again once new rows are stored.
                    getMyRequestData(context);
                    updateWidget(context);
                } else {
                    // Offline, nothing is fetched and the widgets keep their current rows.
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();

            }
        }

        // Rebuilds the widgets only, from whatever the store now contains.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout","Clear data");
        }
    }

    /**
     * Finds every widget id of this provider, rebinds each list and flags its data as changed,
     * then runs onUpdate with those ids, which also re-checks the alarm schedule.
     */
    public void updateWidget(Context context) {
        Log.d("w","update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyRequestWidgetProvider.class));
        for (int i = 0; i < ids.length; i++) {
            Intent intent = new Intent(context, MyRequestWidgetService.class);
            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(),
                    R.layout.widget_provider);

            remoteViews.setRemoteAdapter(ids[i], R.id.list_view, intent);
            appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.list_view);
            appWidgetManager.updateAppWidget(ids[i],remoteViews);
        }
        AppWidgetManager AppWidgetMgr = AppWidgetManager.getInstance(context);
        onUpdate(context, AppWidgetMgr, ids);
    }

    public void getMyRequestData(final Context context) {
        // Realm.init must run before getInstance; deleteRealmIfMigrationNeeded drops this file's
        // stored rows on a schema change instead of failing.
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyRequest_Data.realm")
                .build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        // Supplies the user fields that fill the request parameters below.
        UserDataSQLite user = new UserDataSQLite(context);


        //Current user information
        branch = user.getBranch();
        usertype = user.getUsertype();
        username = user.getUsername();
        barcode = user.getBarcode();
        academicyear = user.getAcademicyear();
        //get subdomain
        burl = CommonSubdomain.getSubdomain(context);

        // Base URL is subdomain + common REST path + "bindmyreqdesk/"; Retrofit requires the
        // trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.rest_api_common + "bindmyreqdesk/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        AdminMyRequestApiResponse request = retrofit.create(AdminMyRequestApiResponse.class);

        // Argument order follows the interface: request source, branch, academic year, username,
        // then fixed "empty" and blank values.
        Call<MyRequestJSONResponse> call = request.getmyRequestdata(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username,
                "empty",
                "empty",
                "", "", "");
        // enqueue returns at once; on Android Retrofit runs the callback on the main thread, the
        // same thread that opened classTTWeeklyRealm, so the instance is usable there.
        call.enqueue(new Callback<MyRequestJSONResponse>() {
            @Override
            public void onResponse(Call<MyRequestJSONResponse> call, Response<MyRequestJSONResponse> response) {

                // A null body or error=true leaves the stored rows untouched.
                if (response.body() != null && response.body().getError() == false) {
                    jsondata = response.body().getResponse();
                    if (jsondata != null) {

                        // An empty list also keeps the old rows and skips the refresh.
                        if (jsondata.size() != 0) {
                            if (classTTWeeklyRealm.where(MyRequestData.class).findAll().size() < 0) {
                                classTTWeeklyRealm.deleteAll();
                            }
                            // Deletes every object in this Realm file, so after the loop the store
                            // holds only this response's items.
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();

                            // One unmanaged object is reused: each pass overwrites its fields from
                            // item i and copies it in, so the stored rows are separate managed
                            // copies.
                            final MyRequestData patient_one = new MyRequestData();
                            for (int i = 0; i < jsondata.size(); i++) {
                                // Both rid and id take the server id.
                                patient_one.setRid(jsondata.get(i).getId());
                                patient_one.setId(jsondata.get(i).getId());
                                patient_one.setBranch(jsondata.get(i).getBranch());
                                patient_one.setAcademicyear(jsondata.get(i).getAcademicyear());
                                patient_one.setFeatureid(jsondata.get(i).getFeatureid());
                                patient_one.setTicketno(jsondata.get(i).getTicketno());
                                patient_one.setDate(jsondata.get(i).getDate());
                                patient_one.setDepartment(jsondata.get(i).getDepartment());
                                patient_one.setComplainType(jsondata.get(i).getComplainType());
                                patient_one.setComplainSource(jsondata.get(i).getComplainSource());
                                patient_one.setSubject(jsondata.get(i).getSubject());
                                patient_one.setLocation(jsondata.get(i).getLocation());
                                patient_one.setApproxdate(jsondata.get(i).getApproxdate());
                                patient_one.setCompleteDate(jsondata.get(i).getCompleteDate());
                                patient_one.setDescription(jsondata.get(i).getDescription());
                                patient_one.setStatus(jsondata.get(i).getStatus());
                                patient_one.setFdate(jsondata.get(i).getFdate());
                                patient_one.setFromuser(jsondata.get(i).getFromuser());
                                patient_one.setDatetime(jsondata.get(i).getDatetime());

                                classTTWeeklyRealm.beginTransaction();
                                classTTWeeklyRealm.copyToRealm(patient_one);
                                classTTWeeklyRealm.commitTransaction();
                                //Data add and refresh here
                                classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(patient_one);
                                    }
                                });
                            }
                            Log.d("w",""+jsondata);
                            // Rebinds after the writes so the factory reads the new rows.
                            updateWidget(context);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<MyRequestJSONResponse> call, Throwable t) {
                // A network failure is only logged; the widget keeps showing earlier stored data.
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }
}
