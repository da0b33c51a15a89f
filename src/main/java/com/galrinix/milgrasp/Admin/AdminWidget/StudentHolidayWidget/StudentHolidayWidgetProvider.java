/*
 * Draws the student holiday widget and keeps it current. onUpdate lays out each placed instance,
 * then starts or stops a repeating alarm whose tick is an APPWIDGET_UPDATE broadcast. onReceive
 * turns that tick, or a tap on refresh, into getStudentHoliday, which replaces the cached rows in
 * the Realm file and calls updateWidget. updateWidget calls onUpdate again, so every refresh also
 * re-evaluates the alarm. Android makes a new provider instance for each broadcast, so the session
 * fields are rebuilt on every call and only the static jsondata outlives one.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget;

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

import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayApiInterface;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayData;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayJSONResponse;
import com.galrinix.milgrasp.Admin.AdminHoliday.AdminHolidayStaff;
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
 * Home-screen widget of the students' holidays (Get/getStudentHoliday): header, refresh button,
 * the repeating update of the widget settings, and a tap to the holiday screen; the rows come from
 * StudentHolidayWidgetService, the offline copy from the "adminstudentholiday" Realm.
 */
public class StudentHolidayWidgetProvider extends AppWidgetProvider {
    public final static String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    /**
     * This is the same string as the system update action, so the refresh button, the alarm and
     * the system's own update broadcasts all reach the fetch branch in onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    public static String FROM = "from";
    /**
     * Static, so the last fetched list is shared by all instances; each successful response
     * replaces it.
     */
    private static List<AdminHolidayData> jsondata;
    SessionManager session;
    String burl, username, usertype, branch, barcode, academicyear;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        session = new SessionManager(context);
        sessionSetTimeWidgetUpdate=new SessionSetTimeWidgetUpdate(context);


        Log.e("app widget id - ", "" + appWidgetIds.length);
        for (int appWidgetId : appWidgetIds) {

            Intent mIntent = new Intent(context, StudentHolidayWidgetService.class);
            Log.d("In For ", "For loop");
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            // Binds the list to StudentHolidayWidgetService, whose factory supplies the rows.
            rv.setRemoteAdapter(appWidgetId, R.id.list_view, mIntent);
            rv.setTextViewText(R.id.tv_title, "Student Holiday");
            PendingIntent clickpendingIntent;
            Intent clickintent;
            // A row tap opens the holiday screen only for a logged-in user, and the login screen
            // otherwise. The choice stays fixed until the next onUpdate.
            if (session.isLoggedIn()) {
                clickintent = new Intent(context, AdminHolidayStaff.class);
            }else {
                clickintent = new Intent(context, LoginActivity.class);

            }
            // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent, whose target
            // each call replaces.
            clickpendingIntent=PendingIntent.getActivity(context, 0, clickintent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setPendingIntentTemplate(R.id.list_view, clickpendingIntent);
            // The refresh button's broadcast names this provider by class, so it arrives here and
            // takes the UPDATE_LIST branch of onReceive.
            Intent intent1 = new Intent(context, StudentHolidayWidgetProvider.class);
            intent1.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, 0);
            rv.setOnClickPendingIntent(R.id.update_list, pendingIntent);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);


        Date currentDate = new Date();
        String timeinterval=sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long lasttime=sessionSetTimeWidgetUpdate.getLastTimeWidget();
        Date lastsavedate = new Date(lasttime);
        long no_of_days = CommonDaysBetween.daysBetween(currentDate, lastsavedate);
        // The alarm is cancelled when the interval contains "off" or CommonDaysBetween reports
        // more than one day since the saved time; otherwise it repeats. The interval is read as
        // milliseconds, so "3600000" ticks hourly, first one interval from now. A value that is
        // neither numeric nor contains "off" makes Long.parseLong throw a NumberFormatException.
        if (timeinterval.contains("off")|| no_of_days > 1) {
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // cancel finds the alarm because createClockTickIntent builds an equal PendingIntent
            // on every call.
            alarmManager.cancel(createClockTickIntent(context));

        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device, so a tick that falls due while it sleeps waits until
            // it wakes. setRepeating replaces any alarm set with an equal PendingIntent, so each
            // onUpdate restarts the schedule.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + Long.parseLong(timeinterval), Long.parseLong(timeinterval), createClockTickIntent(context));
            Log.d("in Stating..........", "done");

        }
    }

    /**
     * Builds the tick as an implicit broadcast of the update action with request code 0, so every
     * call yields a matching PendingIntent for both setRepeating and cancel.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(createClockTickIntent(context));
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class calls onUpdate only when the intent carries widget ids. The refresh and
        // alarm intents built here carry none, so their work is done in the branch below.
        super.onReceive(context, intent);
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            // A logged-out or offline user gets only a toast; the cache and the list stay as they
            // are.
            if (session.isLoggedIn()) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The fetch is asynchronous, so updateWidget right after it shows the cached
                    // rows. The response calls updateWidget again once the new rows are saved.
                    getStudentHoliday(context);
                    updateWidget(context);


                } else
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();


            } else
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();

        }
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Clear data");
        }

    }

    /**
     * Finds every placed instance through the ComponentName. With none placed, the loop does
     * nothing and onUpdate gets an empty array.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, StudentHolidayWidgetProvider.class));
        for (int i = 0; i < ids.length; i++) {
            Intent mIntent = new Intent(context, StudentHolidayWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(ids[i], R.id.list_view, mIntent);
            // Passes all ids on each pass, so with n widgets the lists are told to reload n times.
            appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.list_view);
            appWidgetManager.updateAppWidget(ids[i], rv);
        }
        int appWidgetIds[] = ids;
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        // The bare RemoteViews above set no title, click targets or refresh button, so onUpdate
        // restores them.
        onUpdate(context, appWidgetManager1, appWidgetIds);

    }

    /**
     * Reads the login data from UserDataSQLite on each call, so a changed branch or academic year
     * takes effect on the next refresh. The request carries only requestfrom, usertype, branch and
     * academicyear.
     */
    public void getStudentHoliday(final Context context) {
        Realm.init(context);
        // deleteRealmIfMigrationNeeded makes a schema change discard the cached holidays rather
        // than migrate them.
        RealmConfiguration realmConfiguration1 = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminstudentholiday.realm").build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration1);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Retrofit retrofitclient = CommonNetworking.getRetroClient(context, "Get/getStudentHoliday/", false);
        AdminHolidayApiInterface api = retrofitclient.create(AdminHolidayApiInterface.class);

        Call<AdminHolidayJSONResponse> getdata = api.getJSON(AppConfig.requestfrom, usertype, branch, academicyear);
        getdata.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                // A missing body ends the callback without refreshing the widget.
                if (response.body() == null) {
                    return;
                }
                Boolean iserror = response.body().isError();
                if (!iserror) {
                    jsondata = response.body().getHolidayList();
                    // An empty list keeps the old cached rows, though the widget is still
                    // refreshed below.
                    if (jsondata.size() != 0) {

                        classTTWeeklyRealm.beginTransaction();
                        // deleteAll empties every table in this Realm file, not just the holiday
                        // rows, and commits before any new row is written.
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();
                        // One unmanaged object is reused for all rows. copyToRealmOrUpdate copies
                        // its current values, so each row is stored before the next overwrites the
                        // object. Rows with the same server id end as one row, because that id is
                        // also the primary key.
                        AdminHolidayData adminHolidayData = new AdminHolidayData();
                        for (int pos = 0; pos < jsondata.size(); pos++) {
                            adminHolidayData.setRid(jsondata.get(pos).getId());
                            adminHolidayData.setId(jsondata.get(pos).getId());
                            adminHolidayData.setTitle(jsondata.get(pos).getTitle());
                            adminHolidayData.setDescription(jsondata.get(pos).getDescription());
                            // Keeps the first five characters of fromdate for both the trimmed
                            // date and the from date. A fromdate shorter than five characters
                            // throws StringIndexOutOfBoundsException here, and a null one throws
                            // NullPointerException.
                            adminHolidayData.setTrimmeddate(jsondata.get(pos).getFromdate().substring(0, 5));

                            adminHolidayData.setFromdate(jsondata.get(pos).getFromdate().substring(0, 5));
                            // The to date holds the whole range in brackets: a from date F and a
                            // to date T give "( F-T )".
                            adminHolidayData.setTodate("( "+jsondata.get(pos).getFromdate() + "-" + jsondata.get(pos).getTodate() +" )");
                            adminHolidayData.setUser(jsondata.get(pos).getUser());
                            adminHolidayData.setDatetime(jsondata.get(pos).getDatetime());
                            adminHolidayData.setClassordesignation(jsondata.get(pos).getClassordesignation());


                            // Each row is committed in its own transaction, so a failure part-way
                            // keeps the rows before it.
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.copyToRealmOrUpdate(adminHolidayData);
                            classTTWeeklyRealm.commitTransaction();
                        }


                    }
                    // Runs after any response without an error, so the list reloads from the Realm
                    // file whether or not rows changed.
                    updateWidget(context);

                }

            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only a timeout is reported to the user; other failures are just logged, and the
                // cached rows stay.
                if (t instanceof SocketTimeoutException) {
                    CommonToast.showToast(context, "Slow Internet Connection");
                }

            }

        });

    }
}
