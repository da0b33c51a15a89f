/*
 * Drives the complaint-desk home screen widget. It lays out every widget instance, binds each list
 * to ComplaintWidgetService, and keeps a repeating alarm that broadcasts UPDATE_LIST back to this
 * provider. On UPDATE_LIST, a logged-in and online device fetches complaints from the bindcompdesk
 * endpoint, replaces the rows in the Complaint_Data.realm store, and calls updateWidget.
 * updateWidget tells the host that the list data changed, which makes the list factory reload its
 * rows, then reruns onUpdate to rebuild the layouts and reschedule the alarm. The Realm store is
 * shared with CompliantAppWidgetViewsFactory, which reads it when the device is offline.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget;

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

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintDeskActivityDash;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData;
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
import retrofit2.Retrofit;

public class ComplaintWidgetProvider extends AppWidgetProvider {
    /**
     * Broadcast action sent by both the refresh button and the repeating alarm; onReceive matches
     * it ignoring case.
     */
    public static final String UPDATE_LIST = "updatewigdet";
    /**
     * onReceive treats this as an action that triggers updateWidget; the list factory also uses it
     * as an extra key in each row's fill-in intent.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    public static final String DELET_LIST = "deleted";
    public static final String Complaint = "Complaint";
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;
    SessionManager session;
    /**
     * Last list received from the server; being static, it is shared by every instance of this
     * provider.
     */
    private static List<RequestData> jsondata;
    String branch,usertype,username,barcode,academicyear,burl;


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // onUpdate reads the login state and the widget timer settings through these helpers, so
        // they are created at the start of each call.
        session = new SessionManager(context);
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);

        for (int i = 0; i < appWidgetIds.length; i++) {
            // Each instance's ListView gets its rows from ComplaintWidgetService, which hands out
            // a CompliantAppWidgetViewsFactory.
            Intent intent = new Intent(context, ComplaintWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);
            rv.setTextViewText(R.id.tv_title, "Complaint Desk");
            // Row taps fill in this template: logged-in users open ComplaintDeskActivityDash and
            // others open LoginActivity. The choice is made here, so it only changes on the next
            // onUpdate.
            rv.setPendingIntentTemplate(R.id.list_view, PendingIntent.getActivity(context, 0,
                    (session.isLoggedIn() ? new Intent(context, ComplaintDeskActivityDash.class) : new Intent(context, LoginActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT));
            // The refresh button sends UPDATE_LIST directly to this provider, and onReceive turns
            // it into a fetch.
            Intent clickIntent = new Intent(context, ComplaintWidgetProvider.class);
            clickIntent.setAction(UPDATE_LIST);
            PendingIntent onClick = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
            rv.setOnClickPendingIntent(R.id.update_list, onClick);
            // Marks the list as stale, so the host calls the factory's onDataSetChanged before it
            // draws the list.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Alarm schedule: the interval string and the last-time value both come from
        // SessionSetTimeWidgetUpdate.
        Date currentDate = new Date();
        String seltimeint = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long lasttime = sessionSetTimeWidgetUpdate.getLastTimeWidget();
        Date cusdate = new Date(lasttime);
        long lastLoginDays = CommonDaysBetween.daysBetween(currentDate, cusdate);
        // The timer stops when the interval is set to off or when more than 3 days have passed
        // according to CommonDaysBetween. Otherwise the interval is parsed as milliseconds; for
        // example, 900000 gives a tick every 15 minutes, with the first tick due at once because
        // the start time is now. Any other non-numeric value makes Long.parseLong throw.
        if (seltimeint.contains("off") || lastLoginDays > 3) {
            Log.d("in Stoping..........", "done");
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(createClockTickIntent(context));

        } else {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                    .setRepeating(AlarmManager.RTC, System.currentTimeMillis(), Long.parseLong(seltimeint), createClockTickIntent(context));
            Log.d("in Stating..........", "done");
        }


    }


    /**
     * Builds the alarm's broadcast. Using request code 0 and the same action each time yields an
     * equal PendingIntent, which lets cancel in onUpdate and onDisabled find the alarm that was
     * set earlier.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(UPDATE_LIST);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Runs when the last instance of this widget is removed; cancelling the alarm here stops ticks
     * when there is no widget left to refresh.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(createClockTickIntent(context));

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget broadcasts into onUpdate, onDisabled and the
        // like, so only the custom actions are handled below.
        super.onReceive(context, intent);
        // A refresh needs both a login and a connection; otherwise a toast explains why and the
        // list stays as it is.
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                if (CommonInternetChecker.isOnline(context)) {
                    getComplaintData(context);
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Your are not Logged in, Please Login first", Toast.LENGTH_SHORT).show();
            }

        }
        // This action refreshes the list from whatever the factory loads, without fetching
        // anything here first.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Clear data");
        }

    }

    /**
     * Refreshes every placed instance of this provider. Rebinding the adapter and notifying the
     * host makes each list factory reload, and onUpdate then redraws the title and click targets
     * and sets the alarm.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");

        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(
                context, ComplaintWidgetProvider.class));

        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent intent = new Intent(context, ComplaintWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, intent);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);

            appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
        }
        // Rerunning onUpdate also re-evaluates and reschedules the alarm each time the list is
        // refreshed.
        onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
    }

    public void getComplaintData(final Context context) {
        // Realm has to be initialised before getInstance is called on it.
        Realm.init(context);
        // Uses the same file name and settings as the list factory, so both read and write one
        // store; a schema change deletes the stored rows instead of migrating them.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Complaint_Data.realm").build();
        final Realm classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        // The user details sent with the request come from the local user database.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindcompdesk/",false);
        AdminRequestApiResponse api = retrofit.create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> call = api.getrequestdata(AppConfig.requestfrom, branch, academicyear, username, barcode, "empty",
                "empty", "", "", "");
        // The call is asynchronous: this method returns at once, and the callback later writes the
        // store and refreshes the widget.
        call.enqueue(new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(Call<RequestJSONResponse> call, retrofit2.Response<RequestJSONResponse> response) {

                // An HTTP error response has no body, so nothing is stored.
                if (response.body() == null) {
                    return;
                }
                // A body whose error flag is set is ignored, which leaves the stored rows and the
                // widget unchanged.
                boolean error = response.body().getError();
                if (!error) {

                    jsondata = response.body().getResponse();
                    // An empty list also leaves the store untouched and skips the widget refresh.
                    if (jsondata != null && jsondata.size() != 0) {

                        long size = classTTWeeklyRealm.where(ComplaintData.class).findAll().size();
                        // Stored rows are cleared first, so complaints the server no longer
                        // returns leave the store.
                        if (size > 0) {
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();
                        }

                        // One unmanaged object is reused for every row. Each copyToRealmOrUpdate
                        // copies its current values, inserting or replacing by primary key, so
                        // reusing the object does not link the stored rows together.
                        final ComplaintData complaintData = new ComplaintData();

                        for (int i = 0; i < jsondata.size(); ++i) {
                            // Both Rid and Id take the server's id.
                            complaintData.setRid(jsondata.get(i).getId());
                            complaintData.setId(jsondata.get(i).getId());
                            complaintData.setBranch(jsondata.get(i).getBranch());
                            complaintData.setAcademicyear(jsondata.get(i).getAcademicyear());
                            complaintData.setFeatureid(jsondata.get(i).getFeatureid());
                            complaintData.setTicketno(jsondata.get(i).getTicketno());
                            complaintData.setDate(jsondata.get(i).getDate());
                            complaintData.setDepartment(jsondata.get(i).getDepartment());
                            complaintData.setComplainType(jsondata.get(i).getComplainType());
                            complaintData.setComplainSource(jsondata.get(i).getComplainSource());
                            complaintData.setSubject(jsondata.get(i).getSubject());
                            complaintData.setLocation(jsondata.get(i).getLocation());
                            complaintData.setApproxdate(jsondata.get(i).getApproxdate());
                            complaintData.setCompleteDate(jsondata.get(i).getCompleteDate());
                            complaintData.setDescription(jsondata.get(i).getDescription());
                            complaintData.setStatus(jsondata.get(i).getStatus());
                            complaintData.setFdate(jsondata.get(i).getFdate());
                            complaintData.setFromusername(jsondata.get(i).getFromuser());
                            complaintData.setDatetime(jsondata.get(i).getDatetime());

                            // Each row commits in its own transaction, so n rows give n commits.
                            classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm classTTWeeklyRealm) {
                                    classTTWeeklyRealm.copyToRealmOrUpdate(complaintData);
                                }
                            });

                        }
                        // The widget is redrawn only once, after every row has been stored, so
                        // each list reloads against the complete set.
                        updateWidget(context);

                    }
                }

            }

            @Override
            public void onFailure(Call<RequestJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // The widget is still refreshed on failure, which lets the factory run its own
                // load path.
                updateWidget(context);
                // Only a timeout gets a toast; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonToast.showToast(context,"Slow Internet Connection");
                }
            }
        });


    }


}
