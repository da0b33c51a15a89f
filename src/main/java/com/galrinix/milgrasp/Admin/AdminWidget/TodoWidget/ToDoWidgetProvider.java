package com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget;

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
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDo;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *The widget is refreshed on the APPWIDGET_UPDATE broadcast, which is scheduled using the setRepeating() method of AlarmManager
 *and also sent when the user taps the update button. On that broadcast, while logged in and online, the list data is
 *fetched again and the widget's list view is updated.
 */
public class ToDoWidgetProvider extends AppWidgetProvider
{
    /**
     * Holds the last holiday list received in getRequestData. It is static, so it is shared by
     * every provider instance the system creates for broadcasts.
     */
    private static List<AdminHolidayData> jsondata;
    SessionManager session;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;
    /**
     * Custom action: onReceive only rebuilds the widget for it, with no login or network check.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE, so the refresh button's broadcast
     * takes the update branch of onReceive.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    public static String FROM = "from";


    /**
     * Filled from UserDataSQLite in getRequestData. Only usertype, branch and academicyear are
     * sent in the request; the rest are only logged.
     */
    String username,usertype,branch,burl;
    String barcode;
    String academicyear;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds)
    {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date, passed to the list service as the "date" extra.
        String date = dateFormat.format(calendar.getTime());
        session = new SessionManager(context);
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);
        Log.e("app widget id - ",""+appWidgetIds.length);
        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent intent = new Intent(context, ToDoWidgetService.class);
            intent.putExtra("date", date);
            Log.d("In For ","For loop");
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);
            rv.setTextViewText(R.id.tv_title,"To Do List");
            // Login state is read only when the views are built, so the click target changes only
            // when onUpdate runs again.
            Intent activity = (session.isLoggedIn())? new Intent(context, AdminToDo.class) : new Intent(context, LoginActivity.class);
            final PendingIntent activityPI = PendingIntent.getActivity(context, 0, activity, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setPendingIntentTemplate(R.id.list_view, activityPI);
            Intent intent1 = new Intent(context, ToDoWidgetProvider.class);
            intent1.setAction(UPDATE_LIST);
            // Request code 0 with an equal intent gives the same PendingIntent on every pass and
            // every instance.
            final PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent1, 0);
            rv.setOnClickPendingIntent(R.id.update_list, pending);
            // Instruct the widget manager to update the widget
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
        }
        // The alarm logic below runs once per call, after all instances have been rebuilt.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        /**
         * Check Time Interval between present Date and Preset Interval in sessionSetTimeWidgetUpdate
         * */
        Date todaysdate = new Date();
        // A value containing "off" disables the timer. Any other value must parse as a long in
        // milliseconds, or Long.parseLong throws.
        String timeinterval = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long tms = sessionSetTimeWidgetUpdate.getLastTimeWidget();
        Date milli = new Date(tms);
        // Uses how far the stored last-update time is from now, as computed by CommonDaysBetween.
        long daysBetween = CommonDaysBetween.daysBetween(todaysdate,milli);
        // For example, the interval "3600000" with a day count of 1 or less sets the first alarm
        // an hour from now and then one every hour. RTC alarms do not wake the device. In every
        // other case the alarm is cancelled.
        if(!timeinterval.contains("off") && daysBetween<=1)
        {
            ((AlarmManager) context.getSystemService(context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + Long.parseLong(timeinterval),
                    Long.parseLong(timeinterval),
                    createClockTickIntent(context));
            Log.d("in Stating..........","done");
        }else {
            Log.d("in Stoping..........","done");
            ((AlarmManager) context.getSystemService(context.ALARM_SERVICE)).cancel(createClockTickIntent(context));
        }
    }
    /**
     * Builds an implicit broadcast with a fixed request code. Each call yields an equal
     * PendingIntent, so cancel here and in onDisabled matches the one passed to setRepeating.
     */
    private PendingIntent createClockTickIntent(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
    /**
     * Runs when the last widget instance is removed. The repeating alarm is stopped so it stops
     * firing for an empty widget.
     */
    @Override
    public void onDisabled(Context context)
    {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        ((AlarmManager) context.getSystemService(context.ALARM_SERVICE)).cancel(createClockTickIntent(context));
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first, so the framework's own dispatch to onUpdate, onDisabled and the other
        // callbacks happens before the custom handling below.
        super.onReceive(context, intent);
        if(intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        {
            Log.d("onReceive","onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn())
            {
                if(CommonInternetChecker.isOnline(context))
                {
                    // A new factory is built with its no-argument constructor just to load data.
                    // The service creates a separate factory for the list itself.
                    ToDoAppWidgetViewsFactory listViewFactory = new ToDoAppWidgetViewsFactory();
                    listViewFactory.getHolidayData(context);
                    // Rebuilds all instances, which also runs onUpdate and re-evaluates the alarm.
                    updateWidget(context);
                }
                else
                    {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
            }
            else{
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show(); }
        }
        if(intent.getAction().equalsIgnoreCase(EXTRA_WORD)){
            updateWidget(context);
            Log.d("Logout","Clear data");
        }
    }
    /**
     * Rebuilds every instance of this provider, not only the ones named in a broadcast. With no
     * instances placed, the loop is skipped and onUpdate receives an empty array.
     */
    public void updateWidget(Context context){
        Log.d("w", "update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, ToDoWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int i = 0; i < appWidgetIds.length; i++) {
            // This binding carries no "date" extra. The onUpdate call at the end binds again with
            // it.
            Intent intent = new Intent(context, ToDoWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);
            /***    THis notifyAppWidgetViewDataChanged() UI of Listview Items get Changed  ***/
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
        }
        // Runs the full build with title, click intents and date, then schedules or cancels the
        // alarm again.
        onUpdate(context, AppWidgetManager.getInstance(context),appWidgetIds);
    }
    public void getRequestData(final Context context){
        // Realm must be initialised before getInstance.
        Realm.init(context);
        // deleteRealmIfMigrationNeeded drops the stored file when the schema changes, so cached
        // holidays are lost rather than migrated.
        final Realm classTTWeeklyRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminstaffholiday.realm").build());
        UserDataSQLite db = new UserDataSQLite(context);
        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        Log.d("branch",branch);
        Log.d("usertype",usertype);
        Log.d("username",username);
        Log.d("barcode",barcode);
        Log.d("academicyear",academicyear);
        Log.d("burl",burl);
        // Retrofit client for the "Get/getStaffHoliday/" endpoint.
        AdminHolidayApiInterface api = CommonNetworking.getRetroClient(context,"Get/getStaffHoliday/",false).create(AdminHolidayApiInterface.class);
        Call<AdminHolidayJSONResponse> call = api.getJSON(AppConfig.requestfrom,usertype,branch,academicyear);
        // The request runs asynchronously, so getRequestData returns before any data is stored or
        // the widget is refreshed.
        call.enqueue(new retrofit2.Callback<AdminHolidayJSONResponse>()
        {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse>response)
            {
                // response.body() is null for non-2xx responses, which is treated as an error.
                Boolean error = response.body() == null || response.body().isError();
                // On an error, nothing is stored and the widget is not refreshed.
                if(!error)
                {
                    jsondata = response.body().getHolidayList();
                    // An empty list leaves the stored rows untouched, but the widget is still
                    // rebuilt below.
                    if(jsondata.size()!=0) {
                        // Older rows are removed before the new list is stored.
                        if(classTTWeeklyRealm.where(AdminHolidayData.class).findAll().size()>0){
                            classTTWeeklyRealm.beginTransaction();
                            // deleteAll clears every object type in this Realm file, not just
                            // AdminHolidayData.
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();
                        }
                        // A new object is built on each pass and collected for the transaction.
                        final List<AdminHolidayData> offlinestaffholidayList = new ArrayList<>();
                        for(int i = 0; i < jsondata.size(); i++) {
                            // Plain objects are filled here and copied into Realm in one
                            // transaction below.
                            final AdminHolidayData offlinestaffholidayData = new AdminHolidayData();
                            offlinestaffholidayList.add(offlinestaffholidayData);
                            offlinestaffholidayData.setRid(jsondata.get(i).getId());
                            offlinestaffholidayData.setId(jsondata.get(i).getId());
                            offlinestaffholidayData.setTitle(jsondata.get(i).getTitle());
                            offlinestaffholidayData.setDescription(jsondata.get(i).getDescription());
                            // Keeps the first five characters of the from date. A shorter string
                            // throws StringIndexOutOfBoundsException.
                            offlinestaffholidayData.setTrimmeddate(jsondata.get(i).getFromdate().substring(0,5));
                            offlinestaffholidayData.setFromdate(jsondata.get(i).getFromdate());
                            // Stores a display range rather than the raw end date: from "A" to "B"
                            // gives "( A-B )".
                            offlinestaffholidayData.setTodate("( "+jsondata.get(i).getFromdate() + "-" + jsondata.get(i).getTodate()+" )");
                            offlinestaffholidayData.setUser(jsondata.get(i).getUser());
                            offlinestaffholidayData.setDatetime(jsondata.get(i).getDatetime());
                            offlinestaffholidayData.setClassordesignation(jsondata.get(i).getClassordesignation());
                        }
                        // executeTransaction commits on success and cancels if execute throws.
                        classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(offlinestaffholidayList);
                            }
                        });
                    }
                    Log.d("w", String.valueOf(jsondata));
                    // Rebuilds every instance after a successful response, whether or not any rows
                    // were stored.
                    updateWidget(context);
                }
            }
            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t)
            {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts show a toast. Other failures are just logged.
                if (t instanceof SocketTimeoutException)
                    CommonToast.showToast(context, "Slow Internet Connection");
            }
        });
    }
}
