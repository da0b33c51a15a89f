/*
 * Drives a home-screen list widget of staff holidays. onUpdate binds every widget's list to
 * StaffHolidayWidgetService, points row taps at AdminHolidayStaff or LoginActivity by login state,
 * wires the refresh button back to this provider, and then starts or cancels a repeating alarm
 * that sends the same update action. onReceive answers that action, when logged in and online, by
 * fetching the staff holidays with Retrofit, rewriting the "adminstaffholiday.realm" store and
 * calling updateWidget. updateWidget rebinds the lists and then runs onUpdate again, so each
 * refresh also re-decides the alarm.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget;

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

public class StaffHolidayWidgetProvider extends AppWidgetProvider {
    /**
     * onReceive treats an intent with this action as a request to redraw without fetching.
     */
    public final static String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    /**
     * Same text as the framework's widget update action and matched ignoring case, so system
     * updates, the refresh button and the alarm all reach the fetch branch of onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    public static String FROM = "from";
    /**
     * Static, so the last reply outlives the receiver instance; it is reassigned on every
     * successful fetch.
     */
    private static List<AdminHolidayData> jsondata;
    SessionManager session;
    String burl, username, usertype, branch, barcode, academicyear;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;



    /**
     * updateWidget calls this too, so anything changed here also runs on every refresh.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        session = new SessionManager(context);
        sessionSetTimeWidgetUpdate=new SessionSetTimeWidgetUpdate(context);


        Log.e("app widget id - ", "" + appWidgetIds.length);

        for (int appWidgetId : appWidgetIds) {

            Intent mIntent = new Intent(context, StaffHolidayWidgetService.class);
            Log.d("In For ", "For loop");
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(appWidgetId, R.id.list_view, mIntent);
            rv.setTextViewText(R.id.tv_title, "Staff Holiday");
            PendingIntent clickpendingIntent;
            Intent clickintent;
            // Login state is read once here, so the tap target only switches between
            // AdminHolidayStaff and LoginActivity on the next onUpdate.
            if (session.isLoggedIn()) {
                clickintent = new Intent(context, AdminHolidayStaff.class);
            }else {
                clickintent = new Intent(context, LoginActivity.class);

            }
            // FLAG_UPDATE_CURRENT reuses one PendingIntent per target activity and refreshes its
            // extras instead of making another.
            clickpendingIntent=PendingIntent.getActivity(context, 0, clickintent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Each row's fill-in intent is merged into this template on tap, so rows need no
            // PendingIntent of their own.
            rv.setPendingIntentTemplate(R.id.list_view, clickpendingIntent);
            // The refresh button broadcasts the update action straight to this provider, which
            // onReceive turns into a fetch.
            Intent intent1 = new Intent(context, StaffHolidayWidgetProvider.class);
            intent1.setAction("android.appwidget.action.APPWIDGET_UPDATE");

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, 0);
            rv.setOnClickPendingIntent(R.id.update_list, pendingIntent);
            // Notifying the list makes the bound factory reload its rows; updateAppWidget then
            // pushes header, adapter and click handlers.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);


        // The alarm stops when the stored interval contains "off" or the day count since the last
        // saved widget time exceeds 1. Otherwise the text is parsed as milliseconds, e.g.
        // "3600000" repeats hourly, and text that is neither "off" nor a whole number makes
        // Long.parseLong throw.
        Date currentDate = new Date();
        String timeinterval=sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long lasttime=sessionSetTimeWidgetUpdate.getLastTimeWidget();
        Date lastsavedate = new Date(lasttime);
        long no_of_days = CommonDaysBetween.daysBetween(currentDate, lastsavedate);
        if (timeinterval.contains("off")|| no_of_days > 1) {
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createClockTickIntent(context));

        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device, so ticks that fall while it sleeps are delivered on
            // the next wake. The first tick comes one interval after each onUpdate.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + Long.parseLong(timeinterval), Long.parseLong(timeinterval), createClockTickIntent(context));
            Log.d("in Stating..........", "done");

        }
    }

    /**
     * Every call yields an equal broadcast PendingIntent (update action, request code 0, no target
     * component), so setRepeating and both cancel calls refer to one alarm.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Runs when the last instance of this widget is removed, so the alarm stops with it.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(createClockTickIntent(context));
    }


    /**
     * super.onReceive first dispatches the framework's lifecycle broadcasts, such as onDisabled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The fetch is asynchronous: updateWidget here redraws from what is stored,
                    // and the response callback redraws again once the store is rewritten.
                    getStaffHoliday(context);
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
     * The loop's RemoteViews carry only the adapter, and updateAppWidget replaces the whole view
     * set, so the closing onUpdate call restores title, click template and refresh button. The
     * whole id array is notified on each pass, so three widgets get three notifications each.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, StaffHolidayWidgetProvider.class));
        for (int i = 0; i < ids.length; i++) {
            Intent mIntent = new Intent(context, StaffHolidayWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(ids[i], R.id.list_view, mIntent);
            appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.list_view);
            appWidgetManager.updateAppWidget(ids[i], rv);
        }
        int appWidgetIds[] = ids;
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        onUpdate(context, appWidgetManager1, appWidgetIds);

    }

    /**
     * The store is only rewritten inside the response callback; a failed or error reply leaves it
     * as it was.
     */
    public void getStaffHoliday(final Context context) {
        Realm.init(context);
        // A schema change deletes the store instead of migrating it; the next successful fetch
        // refills it.
        RealmConfiguration realmConfiguration1 = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminstaffholiday.realm").build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration1);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Retrofit retrofitclient = CommonNetworking.getRetroClient(context, "Get/getStaffHoliday/", false);
        AdminHolidayApiInterface api = retrofitclient.create(AdminHolidayApiInterface.class);

        Call<AdminHolidayJSONResponse> getdata = api.getJSON(AppConfig.requestfrom, usertype, branch, academicyear);
        getdata.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                // body() is null for non-2xx responses, and that case is treated as an error.
                Boolean iserror = response.body() == null || response.body().isError();
                if (!iserror) {
                    jsondata = response.body().getHolidayList();


                    // An empty list leaves the stored holidays in place; only a non-empty reply
                    // replaces them.
                    if (jsondata.size() != 0) {

                        // deleteAll empties every table in this store and commits on its own,
                        // before any new row is written.
                        classTTWeeklyRealm.beginTransaction();
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();
                        // One unmanaged object serves all rows; copyToRealmOrUpdate copies its
                        // current values on each pass, and a stored row with the same primary key
                        // is updated instead of added.
                        AdminHolidayData adminHolidayData = new AdminHolidayData();
                        for (int pos = 0; pos < jsondata.size(); pos++) {
                            adminHolidayData.setRid(jsondata.get(pos).getId());
                            adminHolidayData.setId(jsondata.get(pos).getId());
                            adminHolidayData.setTitle(jsondata.get(pos).getTitle());
                            adminHolidayData.setDescription(jsondata.get(pos).getDescription());
                            // Keeps the first five characters of the from-date; a shorter
                            // from-date makes substring throw.
                            adminHolidayData.setTrimmeddate(jsondata.get(pos).getFromdate().substring(0, 5));

                            adminHolidayData.setFromdate(jsondata.get(pos).getFromdate().substring(0, 5));
                            // From "A" and to "B" give "( A-B )".
                            adminHolidayData.setTodate("( "+jsondata.get(pos).getFromdate() + "-" + jsondata.get(pos).getTodate() +" )");
                            adminHolidayData.setUser(jsondata.get(pos).getUser());
                            adminHolidayData.setDatetime(jsondata.get(pos).getDatetime());
                            adminHolidayData.setClassordesignation(jsondata.get(pos).getClassordesignation());


                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.copyToRealmOrUpdate(adminHolidayData);
                            classTTWeeklyRealm.commitTransaction();
                        }


                    }
                    updateWidget(context);

                }

            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // String.valueOf turns a null message into "null"; only timeouts raise a toast.
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonToast.showToast(context, "Slow Internet Connection");
                }

            }

        });

    }
}
