/*
 * Drives the visitor list widget from outside its rows. onUpdate binds each widget's list to
 * MyVisitorWidgetService, sets the row-tap template and the refresh button, and asks the host to
 * reload the rows. It also starts or cancels a repeating alarm based on the stored interval
 * setting. The refresh button and the alarm both broadcast UPDATE_LIST. When the user is logged in
 * and online, onReceive then fetches visits, replaces the contents of MyVisitor_Data.realm and
 * calls updateWidget, which rebinds every widget and reruns onUpdate. The factory's offline path
 * reads that Realm store.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget;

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

import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminMyVisitors;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityApiInterface;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityData;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.AdminSecurityJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurityAllData;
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

public class MyVisitorWidgetProvider extends AppWidgetProvider {

    /**
     * Equal to the platform's widget update action, so refresh-button and alarm broadcasts arrive
     * as update broadcasts. super.onReceive runs onUpdate only when such a broadcast carries
     * widget ids, and the intents built here carry none.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    SessionManager session;

    String  barcode, username,usertype,academicyear, burl, branch;

    /**
     * Static, so the last fetched visit list is shared by every provider instance in the process.
     */
    private static List<AdminSecurityAllData> jsondata;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;


    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // The session decides which activity a row tap opens. This is checked on every onUpdate,
        // so a login change takes effect at the next update.
        session = new SessionManager(context);

        for( int i = 0; i < appWidgetIds.length; i++ ) {

            // this service supplies the views for the list

            Intent svcIntent = new Intent(context, MyVisitorWidgetService.class);



            // assign the adapter to the list
            RemoteViews widget = new RemoteViews(context.getPackageName(),
                    R.layout.widget_provider);

            // Each widget id gets its own adapter binding, and the service creates one factory per
            // binding.
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view,
                    svcIntent);

            widget.setTextViewText(R.id.tv_title,"My Visitor");

            // setting the pending intent for launching the full app
            Intent intent =(session.isLoggedIn())? new Intent(context, AdminMyVisitors.class):new Intent(context, LoginActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            widget.setPendingIntentTemplate(R.id.list_view,
                    pendingIntent);

            // setting the pending intent for button refresh
            Intent updateIntent2 = new Intent(context,
                    MyVisitorWidgetProvider.class);
            updateIntent2.setAction(UPDATE_LIST);

            // The explicit component makes this a different PendingIntent from the clock-tick one
            // even with request code 0, so cancelling the alarm leaves the button working.
            PendingIntent updatePending = PendingIntent.getBroadcast(context, 0,
                    updateIntent2, 0);
            widget.setOnClickPendingIntent(R.id.update_list, updatePending);

            // Makes the host call onDataSetChanged on the factory, which reloads the rows by its
            // own source rules.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], widget);

        }

        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);
        Date currentTime = new Date();
        String timeWidgetUpdate = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long timeWidget = sessionSetTimeWidgetUpdate.getLastTimeWidget();
        Date timeWidgetUpdate1 = new Date(timeWidget);
        // Day count from CommonDaysBetween between now and the last stored widget time. A value
        // above 1 stops the alarm.
        long sessionAssignedData = CommonDaysBetween.daysBetween(currentTime, timeWidgetUpdate1);

        // The alarm stops when the interval setting contains "off" or the day count exceeds 1.
        // Otherwise it is set again on every onUpdate and replaces the previous alarm, because the
        // PendingIntent matches.
        if (timeWidgetUpdate.contains("off") || sessionAssignedData > 1)
        {
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE );
            alarmManager.cancel(createClockTickIntent(context));


        }else{

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE );
            // The interval setting is parsed as milliseconds; a value that is not a number throws
            // NumberFormatException. The first tick fires after one interval.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + Long.parseLong(timeWidgetUpdate), Long.parseLong(timeWidgetUpdate), createClockTickIntent(context));
            Log.d("in Stating..........", "done");

        }


    }

    /**
     * Uses an implicit intent with a fixed action, request code 0 and FLAG_UPDATE_CURRENT, so
     * every call yields the same PendingIntent and cancel matches the alarm set earlier.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(UPDATE_LIST);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Runs when the last instance of this widget is removed. Cancelling the alarm stops further
     * refresh broadcasts.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createClockTickIntent(context));



    }
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // A refresh needs a session and a connection. Otherwise a toast tells the user why nothing
        // happens.
        if ( intent.getAction().equalsIgnoreCase( UPDATE_LIST ) ) {

            Log.d("onReceive","onReceive");

                session = new SessionManager(context);
                if ( session.isLoggedIn() ) {

                    if (CommonInternetChecker.isOnline(context)) {
                        getMyVisitorData(context);
                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();
                }
              

        }



        // Reached only by a broadcast whose action is EXTRA_WORD; it rebinds and updates every
        // widget.
        if (  intent.getAction().equalsIgnoreCase( EXTRA_WORD ) ) {

            updateWidget(context);

            Log.d("Logout", "Clear data");
        }
    }


    /**
     * Rebinds the adapter of every widget of this provider and asks for a data reload. It then
     * reruns onUpdate, which binds again and reschedules or cancels the alarm.
     */
    public void updateWidget(Context context) {

        Log.d("w", "update widget");
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] widgetIds = mgr.getAppWidgetIds(new ComponentName(context, MyVisitorWidgetProvider.class));

        for (int i = 0; i < widgetIds.length; i++) {
            Intent svcIntent = new Intent(context, MyVisitorWidgetService.class);
            RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            widget.setRemoteAdapter(widgetIds[i], R.id.list_view, svcIntent);
            mgr.notifyAppWidgetViewDataChanged(widgetIds, R.id.list_view);
            mgr.updateAppWidget(widgetIds[i], widget);
        }

        AppWidgetManager m = AppWidgetManager.getInstance(context);
        onUpdate(context, m, widgetIds);
    }


    /**
     * Fetches visits for the Security/ path asynchronously. The callback later replaces the Realm
     * store and refreshes the widgets; this method returns before any data arrives.
     */
    public void getMyVisitorData(Context context1) {


        final Context context = context1;

        Realm.init(context);
        final Realm myvisitorRealm=Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyVisitor_Data.realm")
                .build());

        // getting user data from database

        final UserDataSQLite db = new UserDataSQLite(context);

        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        final AdminSecurityApiInterface apiService =
                CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final+"Security/", false).create(AdminSecurityApiInterface.class);


        Call<AdminSecurityJSONResponse> call = apiService.getSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, "", "", "","");
        call.enqueue(new Callback<AdminSecurityJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSecurityJSONResponse> call, Response<AdminSecurityJSONResponse> response) {


                boolean error = response.body() == null || response.body().getError();
                if (!error) {

                    jsondata = response.body().getSecurity();


                    // An empty reply leaves the stored rows and the widgets unchanged.
                    if (jsondata.size() == 0) {

                    } else {

                        // Stored rows are found before the new ones are written; count decides
                        // whether the store needs clearing.
                        RealmResults<AdminSecurityData> realmOffDat = myvisitorRealm.where(AdminSecurityData.class).findAll();
                        int count = realmOffDat.size();
                        // Stored rows are cleared first, so visits the server no longer returns
                        // leave the store.
                        if (count > 0) {
                            myvisitorRealm.beginTransaction();
                            myvisitorRealm.deleteAll();
                            myvisitorRealm.commitTransaction();
                        }
                        // A single unmanaged object is refilled for each visit, and each pass
                        // copies its current values into the store. Rid takes the visit id.
                        AdminSecurityData adminSecurityData = new AdminSecurityData();

                        for (int i = 0; i < jsondata.size(); i++) {
                            adminSecurityData.setRid( jsondata.get(i).getVisitid() );
                            adminSecurityData.setVisitid( jsondata.get(i).getVisitid() );
                            adminSecurityData.setVisitorid( jsondata.get(i).getVisitorid() );
                            adminSecurityData.setCheckIn( jsondata.get(i).getCheckIn() );
                            adminSecurityData.setCheckOut( jsondata.get(i).getCheckOut());
                            adminSecurityData.setDate( jsondata.get(i).getDate() );
                            adminSecurityData.setName( jsondata.get(i).getName() );
                            adminSecurityData.setDesignation( jsondata.get(i).getDesignation() );
                            adminSecurityData.setPhone( jsondata.get(i).getPhone() );

                            // Uses one transaction per visit.
                            myvisitorRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(adminSecurityData);
                                }
                            });

                        }

                        Log.d("w", String.valueOf(jsondata));

                        // Leads to the factories' onDataSetChanged, which reloads from the API
                        // when online and from this store otherwise.
                        updateWidget(context);
                    }

                }

            }

            @Override
            public void onFailure(Call<AdminSecurityJSONResponse> call, Throwable t) {

                // On failure, neither the store nor the widgets change.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }


}
