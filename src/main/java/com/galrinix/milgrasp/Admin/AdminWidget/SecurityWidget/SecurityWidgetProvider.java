/*
 * Drives the security-visits home-screen widget. onUpdate binds each widget's list to
 * SecurityWidgetService, sends row taps to the SecurityWidgetPopup activity and the refresh button
 * to a broadcast back to this provider, then starts or cancels a repeating alarm from the stored
 * refresh interval. Alarm ticks and refresh taps reach onReceive. When the user is logged in and
 * online, onReceive fetches visits, replaces the rows in the adminSecurity realm and calls
 * updateWidget. updateWidget rebinds every instance and re-enters onUpdate, so each successful
 * fetch also reapplies the alarm rule. The session fields are reassigned at the start of onUpdate
 * and onReceive rather than carried between broadcasts.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget;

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

import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllApiInterface;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllJSONResponse;
import com.galrinix.milgrasp.Common.CommonDaysBetween;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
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
import retrofit2.Response;
import retrofit2.Retrofit;

public class SecurityWidgetProvider extends AppWidgetProvider {

    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE. The base class routes it to
     * onUpdate only when it carries widget ids, which the alarm intent does not, so onReceive
     * matches it again to start a fetch.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Action that makes onReceive rebuild every instance through updateWidget without fetching;
     * the holiday list also uses it as the extra key on its row fill-in intent.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    public static final String SHOW_POPUP_DIALOG_ACTION = "com.galrinix.milgrasp.DATA";
    SessionManager session;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;
    String branch,usertype,username,barcode,academicyear,burl;
    /**
     * Holds the list from the last successful reply; being static, it outlives the receiver
     * instance that fetched it.
     */
    private static List<AdminSecurityAllData> jsondata;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // Both sessions are created on each call; the timing one supplies the interval and
        // last-refresh time that are read after the loop.
        session = new SessionManager(context);
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);
        for (int i = 0; i < appWidgetIds.length; i++) {
            // The rows of each widget's list come from the factory that SecurityWidgetService
            // returns.
            Intent intent = new Intent(context, SecurityWidgetService.class);
            RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget_provider);
            views.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);

            views.setTextViewText(R.id.tv_title, "Security");


            // Template for row taps: each row's fill-in intent is merged into this one, which
            // starts SecurityWidgetPopup, and FLAG_UPDATE_CURRENT refreshes the extras of an
            // existing matching PendingIntent.
            Intent clickIntent = new Intent(context, SecurityWidgetPopup.class);
            PendingIntent clickPI = PendingIntent.getActivity(context, 0,
                    clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setPendingIntentTemplate(R.id.list_view, clickPI);

            Intent updateIntent = new Intent(context,
                    SecurityWidgetProvider.class);
            // The next setAction replaces this one, so the refresh button broadcasts the update
            // action, the same string as UPDATE_LIST, and onReceive treats a tap like an alarm
            // tick.
            updateIntent.setAction(SHOW_POPUP_DIALOG_ACTION);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            // This intent names the provider explicitly, so it is not equal to the alarm's
            // implicit intent, and the two PendingIntents do not replace each other even though
            // both use request code 0.
            views.setOnClickPendingIntent(
                    R.id.update_list,
                    PendingIntent.getBroadcast(context, 0, updateIntent, 0));

            // Asks the host to have the list factory reload its data before the new views are
            // pushed.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i],R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], views);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Date current_date = new Date();
        // The interval is a count of milliseconds as a string, or contains "off" when auto-refresh
        // is disabled; it is parsed as a long below.
        String MillisecondsItem = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        Long LastTimeWidget = sessionSetTimeWidgetUpdate.getLastTimeWidget();

        // The last refresh time is in epoch milliseconds and becomes a Date for the day
        // comparison.
        String dateLast = "" + LastTimeWidget;
        Long timelastupdate = Long.parseLong(dateLast);
        Date last_date = new Date(timelastupdate);

        // The alarm runs only while the interval is not off and CommonDaysBetween reports at most
        // one day between now and the last refresh; otherwise it is cancelled. For example, an
        // interval of "600000" fires first ten minutes from now and then every ten minutes.
        long days = CommonDaysBetween.daysBetween(current_date, last_date);

        if (!MillisecondsItem.contains("off") && days<=1) {
            AlarmManager alarm = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device, so ticks are held back while it sleeps. The first tick
            // fires one interval from now.
            alarm.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + Long.parseLong(MillisecondsItem),
                    Long.parseLong(MillisecondsItem),
                    createClockTickIntent(context));
            Log.d("in Stating..........", "done");
        } else {
            Log.d("in Stoping..........", "done");
            AlarmManager alarm = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            // Cancelling matches because createClockTickIntent builds an equal PendingIntent on
            // every call.
            alarm.cancel(createClockTickIntent(context));
        }
    }

    /**
     * The same action, request code 0 and no component on every call resolve to one PendingIntent,
     * which setRepeating replaces and cancel removes. The intent is implicit, so it reaches a
     * receiver only through a filter that matches the update action.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(UPDATE_LIST);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDisabled(Context context) {
        // The system calls this when the last instance of this widget is removed; it stops the
        // repeating tick so no fetches run for a widget that is gone.
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager alarm = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(createClockTickIntent(context));
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppWidgetManager.getInstance(context);
        // The base class first dispatches the standard widget actions, so an update broadcast that
        // carries widget ids reaches onUpdate before the checks below.
        super.onReceive(context, intent);


        // Matches both the alarm tick and the refresh button. The fetch is asynchronous, so the
        // widget changes only when the reply arrives and updateWidget runs.
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if(session.isLoggedIn()) {
                if(CommonInternetChecker.isOnline(context))
                {
                    getMySescurityData(context);
                }
                else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(context,"Your are not Logged in, Please Login first",Toast.LENGTH_SHORT).show();
            }
        }
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Clear data");
        }
    }

    /**
     * Rebinds the list adapter for every instance of this provider, then calls onUpdate with the
     * same ids, which binds them again with the click handlers and reapplies the alarm rule. With
     * no instances the loop does nothing, but onUpdate still runs its alarm check.
     */
    public void updateWidget(Context ctx) {

        Log.d("w","update widget");
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(ctx);
        ComponentName ryWidget = new ComponentName(ctx,SecurityWidgetProvider.class);
        int[] appWidgetIds = widgetManager.getAppWidgetIds(ryWidget);

        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent intent = new Intent(ctx, SecurityWidgetService.class);
            RemoteViews views = new RemoteViews(ctx.getPackageName(),R.layout.widget_provider);

            views.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);
            // Passes the whole id array, so every instance is notified on each pass of the loop.
            widgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            widgetManager.updateAppWidget(appWidgetIds[i], views);
        }
        onUpdate(ctx, AppWidgetManager.getInstance(ctx), appWidgetIds);
    }


    /**
     * Fetches visits from AppConfig.mobile_common_api plus the getvisit path, using the session
     * values from UserDataSQLite, and caches the reply in the adminSecurity realm.
     */
    public void getMySescurityData(final Context context)
    {
        // Realm must be initialised with a context before getInstance.
        // deleteRealmIfMigrationNeeded drops the file instead of migrating it when the schema
        // changes.
        Realm.init(context);
        RealmConfiguration    realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminSecurity.realm")
                .build();

        // The callback below captures this instance and uses it for the delete and the inserts.
        final Realm SecurityRealm = Realm.getInstance(realmConfiguration);


        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Log.d("branch",branch);
        Log.d("usertype",usertype);
        Log.d("username",username);
        Log.d("barcode",barcode);
        Log.d("academicyear", academicyear);
        Log.d("burl", burl);

        String mobile_common_api = AppConfig.mobile_common_api + "getvisit/50/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,mobile_common_api,false);
        AdminSecurityAllApiInterface getResponse = retrofit.create(AdminSecurityAllApiInterface.class);
        // Only the session values are sent; the empty strings fill the remaining parameters of
        // getAllSecurity.
        retrofit2.Call<AdminSecurityAllJSONResponse> call = getResponse.getAllSecurity( AppConfig.requestfrom, branch, academicyear, usertype, username, "", barcode,"","","","","","","","");
        call.enqueue(new retrofit2.Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {

                // If there is no body, for example on an HTTP error status, it is treated as an
                // error.
                boolean error = response.body() == null || response.body().getError();
                // An empty list leaves the stored rows and the widget untouched.
                if (error==false) {
                    jsondata = response.body().getSecurity();
                    if(jsondata.size()!=0) {
                        // Older rows are removed before the new visits are stored.
                        if (SecurityRealm.where(AdminSecurityAllData.class).findAll().size() > 0) {
                            SecurityRealm.beginTransaction();
                            // deleteAll empties every class in this realm, not only
                            // AdminSecurityAllData.
                            SecurityRealm.deleteAll();
                            SecurityRealm.commitTransaction();
                        }
                        // A single unmanaged object is reused for all rows. copyToRealmOrUpdate
                        // stores a copy, so overwriting its fields on the next pass does not
                        // change rows already saved, and rows with the same primary key end up as
                        // one stored entry.
                        final AdminSecurityAllData AdminSecurityData = new AdminSecurityAllData();
                        for (int i = 0; i < jsondata.size(); i++) {
                            AdminSecurityData.setRid(jsondata.get(i).getRid());
                            AdminSecurityData.setVisitid(jsondata.get(i).getVisitid());
                            AdminSecurityData.setVisitorid(jsondata.get(i).getVisitorid());
                            AdminSecurityData.setCheckIn(jsondata.get(i).getCheckIn());
                            AdminSecurityData.setCheckOut(jsondata.get(i).getCheckOut());
                            AdminSecurityData.setDate(jsondata.get(i).getDate());
                            AdminSecurityData.setName(jsondata.get(i).getName());
                            AdminSecurityData.setDesignation(jsondata.get(i).getDesignation());
                            AdminSecurityData.setPhone(jsondata.get(i).getPhone());

                            // Each row is committed in its own transaction.
                            SecurityRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(AdminSecurityData);
                                }
                            });

                        }
                        android.util.Log.d("w", String.valueOf(jsondata));
                        // Refreshes every instance so the list factory rereads the data; this also
                        // re-runs onUpdate and its alarm rule.
                        updateWidget(context);
                    }

                }
            }

            @Override
            public void onFailure(Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Failures other than a socket timeout are only logged.
                if (t instanceof SocketTimeoutException) {
                   CommonToast.showToast(context, "Slow Internet Connection");
                }
            }
        });
    }



}
