/*
 * Drives the proxy widget. onUpdate binds each instance's list to ProxyWidgetService, wires the
 * row click template and the refresh button, then starts or cancels a repeating update alarm. The
 * refresh button sends APPWIDGET_UPDATE to this provider, and the alarm broadcasts the same
 * action. For a logged-in, online user, onReceive then fetches the proxy table, rewrites the Realm
 * store the factory reads offline, and calls updateWidget. updateWidget rebinds every instance,
 * notifies the list data changed so the factory reloads, and finally reruns onUpdate.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget;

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

import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxy;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyApiInterface;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyJSONResponse;
import com.galrinix.milgrasp.Common.CommonDaysBetween;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProxyWidgetProvider extends AppWidgetProvider {

    /**
     * Same string as the system widget-update action, so onReceive's check matches system updates,
     * the alarm's broadcast and the refresh button alike.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String DELETE_LIST = "android.appwidget.action.APPWIDGET_DELETED";
    /**
     * Extra key the factory puts into each row's fill-in intent.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    public static String FROM = "from";

    String branch, usertype, username, barcode, academicyear, burl, teachingstaff;
    /**
     * Static reply from the last successful fetch, shared across provider instances; it feeds the
     * store rewrite and the log line in the callback.
     */
    private static List<AdminProxyData> jsondata = null;
    /*Login Session*/
    SessionManager session;
    //handling update time
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // A provider instance may be created for each broadcast, so the session is rebuilt on
        // every call.
        session = new SessionManager(context);
        Log.e("app widget id - ", "" + appWidgetIds.length);

        for (int i = 0; i < appWidgetIds.length; i++) {

            // Explicit intent to ProxyWidgetService; the host uses it to obtain a
            // ProxyAppWidgetViewsFactory for this list.
            Intent intent = new Intent(context, ProxyWidgetService.class);
            Log.d("In For ", "For loop");
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);

            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);

            rv.setTextViewText(R.id.tv_title, "Proxy Management");

            // Row-click template: logged-in users go to AdminProxy, everyone else to
            // LoginActivity. The choice is fixed here, so it changes only on the next onUpdate
            // after a login or logout.
            PendingIntent pi = PendingIntent.getActivity(context, 0, session.isLoggedIn() ? new Intent(context, AdminProxy.class) : new Intent(context, LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setPendingIntentTemplate(R.id.list_view, pi);

            // The refresh button broadcasts APPWIDGET_UPDATE explicitly to this provider, and
            // onReceive turns that into a refetch.
            Intent updateIntent = new Intent(context, ProxyWidgetProvider.class);
            updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, 0);
            rv.setOnClickPendingIntent(R.id.update_list, updatePendingIntent);

            // Makes the host call the factory's onDataSetChanged, which reloads the rows.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);

            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);

        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Repeat the update at the stored interval unless it is switched off
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);
        Date date = new Date();
        String timeinterval = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long timeinseconds = sessionSetTimeWidgetUpdate.getLastTimeWidget();
        Date last = new Date(timeinseconds);

        // The alarm is kept only while the day count CommonDaysBetween gives for now and the
        // stored last-update time is at most 1; otherwise it is cancelled.
        long diffDays = CommonDaysBetween.daysBetween(date, last);
        if (!(timeinterval.contains("off")) && diffDays <= 1) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The interval string is parsed as milliseconds. For example, "1800000" fires first 30
            // minutes from now and then every 30 minutes. A non-numeric value that does not
            // contain "off" makes parseLong throw NumberFormatException.
            alarmManager.setRepeating(
                    AlarmManager.RTC,               // Set to RTC because we want the alarm to be delivered
                    // at the exact time that is set in the alarm, holding
                    // AlarmManager.RTC means that manager will not wake up
                    // itself up to fire the alarm. It will only deliver the alarm
                    // the next time the device is awake.
                    System.currentTimeMillis() + Long.parseLong(timeinterval), // Start one interval from now.
                    Long.parseLong(timeinterval),    // Repeat interval from the stored setting.
                    createClockTickIntent(context)  // PendingIntent to fire when the alarm goes off.
            );
            Log.d("in Stating..........", "done");
        } else {
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createClockTickIntent(context));
        }
    }

    /**
     * Builds the alarm's broadcast. The action, request code 0 and lack of extras are the same
     * every time, so the PendingIntent given to setRepeating and the one given to cancel match,
     * which is what lets cancel stop the alarm. It names no component, so it stays separate from
     * the refresh button's PendingIntent.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        // Runs once the last instance is removed and stops the repeating alarm so it no longer
        // broadcasts updates.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createClockTickIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget actions first, so a system update reaches onUpdate
        // before the refetch below.
        super.onReceive(context, intent);

        // check if its update list onclick of button
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");

            session = new SessionManager(context);
            //check if user is login or not
            if (session.isLoggedIn()) {
                if (CommonInternetChecker.isOnline(context) == true) {
                    //fetch the proxy data again and refresh the widget
                    getProxyData(context);
                    // getProxyData is asynchronous, so this redraw uses the rows already stored;
                    // the callback calls updateWidget again once the reply is saved.
                    updateWidget(context);
                } else {
                    //show message about missing connection
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                //show message about login first
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();
            }

            if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
                updateWidget(context);
                Log.d("Logout", "Clear data");

            }

            if (intent.getAction().equalsIgnoreCase(DELETE_LIST)) {
                updateWidget(context);
            }
        }
    }

    /**
     * Refreshes every placed instance of this widget, not only the one whose button was pressed.
     */
    public void updateWidget(Context context) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, ProxyWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int i = 0; i < appWidgetIds.length; i++) {

            Intent intent = new Intent(context, ProxyWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);

            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);

            // Passes the whole id array, so every instance's list is notified on each pass.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);

            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);

        }
        // Ends with a full onUpdate. It replaces the views built in the loop with ones that also
        // carry the click template and refresh button, and it re-evaluates the alarm.
        onUpdate(context, AppWidgetManager.getInstance(context),
                appWidgetIds);
    }

    /**
     * Fetches the proxy table and rewrites the local store that the factory reads offline; unlike
     * the factory's version, it builds no row list.
     */
    public void getProxyData(final Context context) {

        final UserDataSQLite userDetail = new UserDataSQLite(context);
        branch = userDetail.getBranch();
        usertype = userDetail.getUsertype();
        username = userDetail.getUsername();
        barcode = userDetail.getBarcode();
        academicyear = userDetail.getAcademicyear();
        teachingstaff = userDetail.getTeachingstaff();

        burl = CommonSubdomain.getSubdomain(context);

        // Realm must be initialised before a configuration is built or an instance is opened.
        Realm.init(context);

        RealmConfiguration realmConfiguration;
        //Realm
        if (teachingstaff.equals("1")) {
            // Same file choice as the factory's populateListItem, so the factory's offline path
            // reads what this writes.
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("teacherProxyRealm.realm").build();
        } else {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminProxyRealm.realm").build();
        }

        // Opened on the caller's thread, which is the main thread when called from onReceive.
        // Retrofit on Android runs enqueue callbacks on the main thread, so the callback can use
        // this thread-confined instance.
        final Realm proxyRealm = Realm.getInstance(realmConfiguration);

        String baseURL = AppConfig.rest_api_common + "bindproxy/";
        CommonNetworking.getRetroClient(context, baseURL, false).create(AdminProxyApiInterface.class).
                getJSON(branch, academicyear, AppConfig.requestfrom, usertype, username, teachingstaff, "", "", "", "", "", "empty", "empty").
                enqueue(new Callback<AdminProxyJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminProxyJSONResponse> call, Response<AdminProxyJSONResponse> response) {

                        // Only a non-null body without the error flag rewrites the store;
                        // otherwise the stored rows stay as they were.
                        if (response.body() != null && !response.body().getError()) {

                            jsondata = response.body().getProxytable();

                            RealmResults<AdminProxyData> offlineProxyRealm = proxyRealm.where(AdminProxyData.class).findAll();
                            if (offlineProxyRealm.size() < 0) {
                                proxyRealm.deleteAll();
                            }

                            //refreshing data every time user is here
                            proxyRealm.beginTransaction();
                            // Old rows are removed in their own committed transaction before any
                            // new row is written. An empty reply therefore leaves the store empty,
                            // and the factory then shows its placeholder offline. If a later
                            // insert fails, only the rows written so far remain.
                            proxyRealm.deleteAll();
                            proxyRealm.commitTransaction();
                            // One unmanaged object is refilled for each row. copyToRealmOrUpdate
                            // copies its current values into the store, so refilling it does not
                            // change rows already stored.
                            AdminProxyData adminproxyData = new AdminProxyData();
                            for (int i = 0; i < jsondata.size(); i++) {
                                // Both rid and id take the server's id.
                                adminproxyData.setRid(jsondata.get(i).getId());

                                adminproxyData.setId(jsondata.get(i).getId());
                                adminproxyData.setSubject(jsondata.get(i).getSubject());
                                adminproxyData.setDescription(jsondata.get(i).getDescription());
                                adminproxyData.setClass_(jsondata.get(i).getClass_());
                                adminproxyData.setProxyof(jsondata.get(i).getProxyof());
                                adminproxyData.setProxyofuser(jsondata.get(i).getProxyofuser());
                                adminproxyData.setAssignedto(jsondata.get(i).getAssignedto());
                                adminproxyData.setTime(jsondata.get(i).getTime());
                                adminproxyData.setDate(jsondata.get(i).getDate());
                                adminproxyData.setName(jsondata.get(i).getName());

                                // Each row commits in its own transaction.
                                proxyRealm.beginTransaction();
                                proxyRealm.copyToRealmOrUpdate(adminproxyData);
                                proxyRealm.commitTransaction();
                            }
                        }

                        Log.d("w", String.valueOf(jsondata));
                        // Runs for any response, so widgets refresh even when getError() is true
                        // and the store was not touched.
                        updateWidget(context);
                    }

                    @Override
                    public void onFailure(Call<AdminProxyJSONResponse> call, Throwable t) {

                        // On failure the store is unchanged and updateWidget is not called, so
                        // widgets keep their current rows.
                        Log.d("Error", String.valueOf(t.getMessage()));

                    }
                });
    }
}
