/*
 * Drives the pantry home-screen widget: it builds the layout, binds the list to
 * PantryWidgetService, wires the refresh and next buttons, and schedules a repeating update alarm.
 * The date that is shown and requested lives in a SessionWidgetClass preference. onUpdate resets
 * that date to today, the next button advances it by one day, and updateWidget redraws while
 * keeping it. On a refresh or next broadcast, getPantryData fetches that date's menu, replaces the
 * cached Realm rows that the list factory reads when offline, and redraws once the reply arrives.
 * Whether the alarm runs depends on the interval setting and the last-update time held in
 * SessionSetTimeWidgetUpdate.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryApiInterface;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryJSONResponse;
import com.galrinix.milgrasp.Common.CommonDaysBetween;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSetTimeWidgetUpdate;
import com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PantryWidgetProvider extends AppWidgetProvider{

    public static String FROM = "from";
    /**
     * Action sent by the next button; its handler moves the saved date forward by one day.
     */
    public static final String ACTION_NEXT_MONTH = "com.galrinix.milgrasp.ACTION_NEXT_MONTH";
    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE, so the refresh button, the alarm
     * and system updates all reach the same branch in onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String NEXT = "android.appwidget.action.APPWIDGET_NEXT";
    /**
     * Key of the extra on each row's fill-in intent. onReceive also accepts it as an action and
     * answers with a plain redraw.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    /**
     * Last server reply, shared by all provider instances through this static field.
     */
    private static List<AdminPantryData> jsondata;
    SessionManager session;
    String branch, usertype,academicyear, username, barcode, burl;
    SessionWidgetClass sessionWidgetClass;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Updates sent by the system reset the shown date to today.
        redraw(context, appWidgetManager, appWidgetIds, false);
    }

    /**
     * Draws the widgets and sets the alarm; keepDate leaves the saved date as it is.
     */
    private void redraw(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean keepDate) {
        Calendar c = Calendar.getInstance();
        // Today's date in dd/MM/yyyy. getNextDate parses this same pattern, so the two formats
        // must stay in step.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        session = new SessionManager(context);
        sessionWidgetClass = new SessionWidgetClass(context, "MilGraspTimeWidgetClass");

        Log.e("app widget id - ", appWidgetIds.length + "");
        for (int i = 0; i < appWidgetIds.length; ++i) {
            // The service intent carries the date that the list factory fetches.
            Intent svcIntent = new Intent(context, PantryWidgetService.class);
            svcIntent.putExtra("date", formattedDate);
            Log.d("In For ", "For loop");
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.examtt_widget_provider);
            row.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);

            Intent faccessintent;
            // Rows open AdminActivity when the user is logged in and the login screen otherwise.
            if (session.isLoggedIn()) {
                UserDataSQLite userDataSQLite = new UserDataSQLite(context);
                String usertype = userDataSQLite.getUsertype();
                faccessintent = new Intent(context, AdminActivity.class);
            } else {
                faccessintent = new Intent(context, LoginActivity.class);
            }
            row.setTextViewText(R.id.tv_title, "Pantry");
            row.setTextViewText(R.id.tv_date, sessionWidgetClass.getDateWidget());
            PendingIntent actionfaccessintent = PendingIntent.getActivity(context, 0,
                    faccessintent, PendingIntent.FLAG_UPDATE_CURRENT);
            row.setPendingIntentTemplate(R.id.list_view, actionfaccessintent);

            // Broadcast back to this provider to refresh the list.
            Intent intent = new Intent(context, PantryWidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");

            intent.putExtra("date", formattedDate);
            if (!keepDate) {
                sessionWidgetClass.setDateWidget(formattedDate);
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    intent, 0);

            intent.putExtra("date", formattedDate);
            intent.putExtra("remoteViews", row);
            row.setOnClickPendingIntent(R.id.update_list, pendingIntent);
            // The next button broadcasts ACTION_NEXT_MONTH back to this provider.
            row.setOnClickPendingIntent(R.id.rel_next, PendingIntent.getBroadcast(context, 0, new Intent(context, PantryWidgetProvider.class).setAction(ACTION_NEXT_MONTH)
                    , PendingIntent.FLAG_UPDATE_CURRENT));

            // Makes each list rerun the factory's onDataSetChanged so it reloads for the new
            // state.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i],
                    R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], row);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);

        Date todaydate = new Date();
        // The interval comes from the widget-update setting, and the last-update time is compared
        // with now, counted in days.
        String timeintervalset = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long currentTime = sessionSetTimeWidgetUpdate.getLastTimeWidget();
        long differencedays = CommonDaysBetween.daysBetween(todaydate, new Date(currentTime));
        // The alarm is cancelled when the setting contains "off" or when daysBetween returns more
        // than 1. A result of exactly 1 still keeps the alarm running.
        if (timeintervalset.contains("off") || differencedays > 1) {
            Log.d("in Stoping..........", "done");
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            manager.cancel(createClockTickIntent(context));

        } else {
            // Otherwise the setting must be a plain number of milliseconds, or parseLong throws.
            // For example, "3600000" fires one hour from now and then every hour. Setting the
            // alarm again with the same PendingIntent replaces the earlier schedule.
            Long interval = Long.parseLong(timeintervalset);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval,
                    interval, createClockTickIntent(context));
            Log.d("in Stating..........", "done");
        }
    }

    /**
     * Builds the same implicit update broadcast each time, with request code 0. This way the
     * intent built for cancel matches the scheduled one and stops it.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pending;

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(createClockTickIntent(context));
        sessionWidgetClass = new SessionWidgetClass(context, "MilGraspTimeWidgetClass");
        sessionWidgetClass.deleteDatePref();
    }

    @Override
    public void onReceive(Context context, final Intent intent) {

        // super.onReceive dispatches the standard widget actions; for example, an update intent
        // that carries widget ids reaches onUpdate.
        super.onReceive(context, intent);
        sessionWidgetClass = new SessionWidgetClass(context, "MilGraspTimeWidgetClass");
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                // The date comes from the broadcast's extras. The alarm's intent carries no
                // extras, so alarm ticks pass null.
                String date = intent.getStringExtra("date");
                if (CommonInternetChecker.isOnline(context)) {
                    // The fetch runs in the background while updateWidget redraws at once;
                    // getPantryData redraws again when the reply arrives.
                    getPantryData(context, date);
                    updateWidget(context);
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(context, "Your are not Logged in, Please" +
                        " Login first", Toast.LENGTH_SHORT).show();

            }
        }


        if (intent.getAction().equalsIgnoreCase(ACTION_NEXT_MONTH)) {
            // Moves the saved date forward by one day, stores it, then fetches and redraws for it.
            // If the saved date cannot be parsed, getNextDate returns an empty string, which is
            // stored and sent, and updateWidget then shows today's date.
            String nextDate = getNextDate(sessionWidgetClass.getDateWidget());
            sessionWidgetClass.deleteDatePref();
            sessionWidgetClass.setDateWidget(nextDate);
            getPantryData(context, nextDate);
            updateWidget(context);
            Log.d("Nexr", "NEXT data");
        } else if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Logout data");
        }

    }

    /**
     * Rebinds every placed widget to the service and shows the saved date, or today when none is
     * saved. It then notifies the lists so their factories reload.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        sessionWidgetClass = new SessionWidgetClass(context, "MilGraspTimeWidgetClass");
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);

        ComponentName cn = new ComponentName(context, PantryWidgetProvider.class);
        int[] appWidgetIds = mgr.getAppWidgetIds(cn);

        for (int i = 0; i < appWidgetIds.length; ++i) {
            Intent intent = new Intent(context, PantryWidgetService.class);  //A RemoteViewsService for populating AppWidget collection views.
            // RemoteViews provides a way to create views that can be run in different process.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.examtt_widget_provider);  //used to access views in a different process really.

            String sets = sessionWidgetClass.getDateWidget();
            if (TextUtils.isEmpty(sets)) {
                sets = formattedDate;
            }
            rv.setTextViewText(R.id.tv_date, sets);

            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);
            // This overload notifies every widget at once, so with N widgets each list is told N
            // times in this loop.
            mgr.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            mgr.updateAppWidget(appWidgetIds[i], rv);


        }
        // The redraw then keeps the saved date and sets the alarm again.
        redraw(context, AppWidgetManager.getInstance(context), appWidgetIds, true);
    }

    /**
     * Fetches the menu for one date and replaces the offline Realm cache that the list factory
     * reads when there is no connection. The callback writes through the Realm opened here, and
     * Realm requires that use to happen on the thread that opened it.
     */
    public void getPantryData(final Context context, String date) {
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("offline_pantry.realm").build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Retrofit retrofit = CommonNetworking.getRetroClient(context, "getfoodmenubydate/", false);

        final AdminPantryApiInterface jsonApiInterface = retrofit.create(AdminPantryApiInterface.class);

        retrofit2.Call<AdminPantryJSONResponse> call = jsonApiInterface.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, date);
        call.enqueue(new retrofit2.Callback<AdminPantryJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminPantryJSONResponse> call, Response<AdminPantryJSONResponse> response) {

                // A missing body or an error flag skips both the store and the redraw.
                boolean error = response.body() == null || response.body().getError();
                if (!error) {
                    jsondata = response.body().getResponse();
                    // An empty menu leaves the cached rows untouched, but the widget still
                    // redraws.
                    if (jsondata.size() == 0) {
                        //do nothing

                    } else {
                        final List<AdminPantryData> pantryList = new ArrayList<>();
                        RealmResults<AdminPantryData> adminPantryData = classTTWeeklyRealm.where(AdminPantryData.class).findAll();
                        // Older rows are removed before the new menu is stored.
                        if (adminPantryData.size() > 0) {
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();
                        }
                        for (int i = 0; i < jsondata.size(); i++) {
                            // A new object is made for every item, and every item reaches the
                            // store.
                            final AdminPantryData pantryData = new AdminPantryData();
                            // With the clock at T and a three-item menu, the ids are T, T+1 and
                            // T+2. If the clock moves on during the loop, later ids only grow, so
                            // ids stay distinct within one batch.
                            long id = System.currentTimeMillis() + i;
                            pantryData.setRid(String.valueOf(id));
                            pantryData.setDishName(jsondata.get(i).getDishName());
                            pantryData.setMealType(jsondata.get(i).getFoodType());
                            pantryData.setTaste(jsondata.get(i).getTaste());
                            pantryList.add(pantryData);

                        }
                        // All items are written in one transaction, so this step never leaves the
                        // cache half-filled.
                        classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(pantryList);
                            }
                        });

                    }
                    Log.d("w", String.valueOf(jsondata));
                    // Redrawing here after a success keeps the saved date.
                    updateWidget(context);

                }
            }

            @Override
            public void onFailure(retrofit2.Call<AdminPantryJSONResponse> call, Throwable t) {
                // Failures leave the cache and the widget as they were.
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonToast.showToast(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Returns the dd/MM/yyyy date one day before the given one, with Calendar rolling across month
     * and year ends. Any parse failure returns an empty string.
     */
    public String getPreviousDate(String dates) {

        String selectedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            //Setting the date to the given date
            Date date = simpleDateFormat.parse(dates);
            Calendar calender = Calendar.getInstance();
            calender.setTime(date);
            //Number of Days to add
            calender.add(Calendar.DAY_OF_MONTH, -1);
            //Date after adding the days to the given date
            selectedDate = simpleDateFormat.format(calender.getTime());
            Log.d("asd", "selected date : " + selectedDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedDate;

    }

    /**
     * Works like getPreviousDate but moves one day later. For the last day of a month, Calendar
     * rolls to the first of the next month; unparseable input gives an empty string.
     */
    private String getNextDate(String dates) {
        String selectedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            //Setting the date to the given date
            Date date = simpleDateFormat.parse(dates);
            Calendar calender = Calendar.getInstance();
            calender.setTime(date);
            //Number of Days to add
            calender.add(Calendar.DAY_OF_MONTH, 1);
            //Date after adding the days to the given date
            selectedDate = simpleDateFormat.format(calender.getTime());
            Log.d("asd", "selected date : " + selectedDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedDate;

    }
}
