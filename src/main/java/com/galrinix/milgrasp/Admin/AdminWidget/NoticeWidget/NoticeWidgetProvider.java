/*
 * Runs a home-screen notice widget: onUpdate binds each widget's list to NoticeWidgetService,
 * points row clicks at a screen chosen by login state and user type, and wires a refresh button
 * that broadcasts the update action back to this class. The same method then starts or cancels a
 * repeating alarm that sends that action, based on a saved interval and the last saved time.
 * onReceive handles the action by checking login and connectivity and then fetching notices with
 * Retrofit. The student or admin fetch path rewrites the "adminNotice.realm" store, and each
 * response or click ends in updateWidget, which rebinds the lists and runs onUpdate again.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget;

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

import com.galrinix.milgrasp.Admin.AdminNotice.AdminNotice;
import com.galrinix.milgrasp.Common.CommonDaysBetween;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNotice;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeAPIResponse;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeJSONResponse;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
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

/**
 * Implementation of App Widget functionality.
 */
public class NoticeWidgetProvider extends AppWidgetProvider {

    /**
     * Holds the same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE, so onReceive's fetch
     * branch runs for system update broadcasts, alarm ticks and refresh-button taps alike.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";

    /**
     * A broadcast with this action skips the network fetch and only redraws the widgets from what
     * is already stored.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";

    /**
     * Static, so the last admin notice list outlives the short-lived provider instance that the
     * system creates for each broadcast; the response log reads it even when the current response
     * stored nothing.
     */
    private static List<SuperAdminNoticeData> jsondata;

    /**
     * Request parameters that each fetch method refills from UserDataSQLite and
     * SessionSelectedChild before it builds its call.
     */
    String branch, usertype, academicyear, barcode, classvalue, username;
    String burl;
    SessionManager session;
    SessionSelectedChild sessionSelectedChild;

    /**
     * Static holder for the last student or parent notice list, kept and logged the same way as
     * jsondata.
     */
    private static List<StudentNoticeData> jsonstudentdata;
    SessionSetTimeWidgetUpdate sessionSetTimeWidgetUpdate;

    /**
     * The alarm scheduled in onUpdate and the cancel calls all build this intent with request code
     * 0, so PendingIntent matching finds the registered alarm and cancels it; changing the action
     * or request code in one place would leave alarms running.
     */
    private PendingIntent createClockTickIntent(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * @param context          This is a context required to access and use Shared preferences.
     * @param appWidgetManager An object of AppwidgetManager which provides access to widgets.
     * @param appWidgetIds     The Id of widget which is internally created.
     * @see SessionManager
     * @see Context
     * @see UserDataSQLite
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // Login state decides below which screen a row click opens.
        session = new SessionManager(context);

        Log.e("app widget id - ", "" + appWidgetIds.length);

        // Each pass pushes its views to the whole id array rather than to appWidgetIds[i] alone,
        // so with several widgets the last pass's views end up on all of them.
        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(context, NoticeWidgetService.class);
            Log.d("In For ", "For loop");

            RemoteViews widget = new RemoteViews(context.getPackageName(),
                    R.layout.widget_provider);
            // The adapter intent starts NoticeWidgetService, whose factory builds the list rows.
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);

            widget.setTextViewText(R.id.tv_title, "Notice");

            Intent onItemClick = null;
            // Parent and Student open StudentNotice, any other logged-in type opens AdminNotice,
            // and a logged-out user is sent to LoginActivity.
            if (session.isLoggedIn()) {
                UserDataSQLite db = new UserDataSQLite(context);
                usertype = db.getUsertype();
                if (usertype.equals("Parent") || usertype.equals("Student")) {
                    onItemClick = new Intent(context, StudentNotice.class);
                } else {
                    onItemClick = new Intent(context, AdminNotice.class);
                }
            } else {
                onItemClick = new Intent(context, LoginActivity.class);
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each onUpdate
            // replaces its target with the screen chosen just above.
            PendingIntent onClickPendingIntent = PendingIntent.getActivity(context, 0,
                    onItemClick, PendingIntent.FLAG_UPDATE_CURRENT);
            widget.setPendingIntentTemplate(R.id.list_view, onClickPendingIntent);

            // An explicit broadcast to this provider with the update action, so tapping the
            // refresh button reaches onReceive's fetch branch.
            Intent updateClickIntent = new Intent(context, NoticeWidgetProvider.class);
            updateClickIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context,
                    0, updateClickIntent, 0);
            widget.setOnClickPendingIntent(R.id.update_list, updatePendingIntent);

            // Marks the list data stale so the service's factory reloads rows before the new views
            // are shown.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds, widget);
        }

        super.onUpdate(context,appWidgetManager,appWidgetIds);
        sessionSetTimeWidgetUpdate = new SessionSetTimeWidgetUpdate(context);
        Date currentdate = new Date();
        Date dateofupdate = currentdate;

        // The interval is either a value containing "off" or a millisecond count in decimal
        // digits; any other value makes Long.parseLong throw in the last branch.
        String timeinterval = sessionSetTimeWidgetUpdate.getTimeIntervalWidget();
        long lastsavedinmilisec = sessionSetTimeWidgetUpdate.getLastTimeWidget();

        // The last saved time is stored in epoch milliseconds and wrapped in a Date so the day
        // count can compare it with now.
        Date daysavedfromprefrence = new Date(lastsavedinmilisec);

        long daysDifference = CommonDaysBetween.daysBetween(dateofupdate, daysavedfromprefrence);

        // "off" stops the periodic refresh, and so does a gap of more than one day reported by
        // CommonDaysBetween. Otherwise a repeating RTC alarm is set; for example an interval of
        // 3600000 first fires one hour from now and then every hour.
        if (timeinterval.contains("off")){
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createClockTickIntent(context));
        }else if (daysDifference > 1){
            Log.d("in Stoping..........", "done");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createClockTickIntent(context));
        }else {
            // RTC alarms do not wake the device, so ticks during sleep are delivered when it next
            // wakes.
            long interval=Long.parseLong(timeinterval);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                    .setRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval
                            , interval, createClockTickIntent(context));

            Log.d("in Stating..........", "done");

        }

    }

    /**
     * Runs when the last widget of this provider is removed, stopping the repeating alarm so it no
     * longer broadcasts updates.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("onDisabled", "Widget Provider disabled. Turning off timer");

        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .cancel(createClockTickIntent(context));
    }

    /**
     * @param context This is a context required to access and use Shared preferences.
     * @param intent  The broadcast intent whose action selects the task to perform.
     * @see SessionManager
     * @see Context
     * @see CommonInternetChecker
     */
    @Override
    public void onReceive(Context context, Intent intent){
        // The base class still dispatches standard widget broadcasts such as enable and disable;
        // the checks below add this class's own handling.
        super.onReceive(context,intent);
        // Login is checked before connectivity, so a logged-out user sees the login message even
        // when offline.
        if (intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {

            Log.d("onReceive", "onReceive");

            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                if (CommonInternetChecker.isOnline(context)) {
                    UserDataSQLite db = new UserDataSQLite(context);
                    usertype = db.getUsertype();

                    // The role picks the endpoint: Parent and Student use the student notice API,
                    // and every other type uses the admin one.
                    if (usertype.equals("Parent") || usertype.equals("Student")) {
                        getNoticeStudentData(context);
                    } else {
                        getNoticeData(context);
                    }
                    // Fetching is asynchronous, so this first redraw shows the stored notices; the
                    // response callback calls updateWidget again once new data is saved.
                    updateWidget(context);
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(context,"Your are not Logged in, Please Login first",Toast.LENGTH_SHORT).show();
            }

        }

        // Not an else branch, so a broadcast is tested against both actions; the two constants
        // differ, so at most one branch runs.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Clear data");
        }
    }

    /**
     * @param context This is a context required to access and use Shared preferences.
     * @see AppWidgetManager
     * @see RemoteViews
     * @see Context
     */
    public void updateWidget(Context context){
        Log.d("w", "update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Looks up every widget instance of this provider, since a plain broadcast does not carry
        // widget ids.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(
                context, NoticeWidgetProvider.class));

        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(context, NoticeWidgetService.class);

            RemoteViews widget = new RemoteViews(context.getPackageName(),
                    R.layout.widget_provider);
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds, widget);
        }

        // Calling onUpdate again also refreshes the row-click target for the current login state
        // and re-evaluates the alarm schedule. onUpdate never calls back into updateWidget, so
        // this does not recurse.
        onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);

    }

    /**
     * @param context This is a context required to access and use Shared preferences.
     * @see SuperAdminNoticeJSONResponse
     * @see Context
     * @see Realm
     * @see RealmConfiguration
     * @see UserDataSQLite
     * @see SessionSelectedChild
     */
    public void getNoticeData(final Context context){


        // deleteRealmIfMigrationNeeded drops the local notice store when the model schema changes.
        // The notices are refetched on the next refresh, so nothing is migrated.
        Realm.init(context);
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminNotice.realm").build();
        final Realm classTTWeeklyRealm = Realm
                .getInstance(config);



        UserDataSQLite db = new UserDataSQLite(context);
        sessionSelectedChild = new SessionSelectedChild(context);
        // Request parameters come from the stored login; for a Parent the class and barcode come
        // from the currently selected child instead.
        branch = db.getBranch();

        usertype = db.getUsertype();
        academicyear = db.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        if (usertype.equals("Parent")){
            classvalue = sessionSelectedChild.getSelectedChildClass();
            username = db.getUsername();
            barcode = sessionSelectedChild.getSelectedChildBarcode();

        }else if (usertype.equals("Student")){
            classvalue = db.getClassdiv();
            username = db.getUsername();
            barcode= db.getBarcode();
        }else {
            username = db.getUsername();
            barcode= db.getBarcode();
            classvalue = db.getClassdiv();
        }
        // A missing class is sent as a single space instead of null, so the query parameter is
        // always present.
        if (CommonValidation.isNull(classvalue)){
            classvalue = " ";
        }

        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final+"Notice/",false);
        SuperAdminNoticeApiInterface movieapi = retrofit.create(SuperAdminNoticeApiInterface.class);
        // The admin query sends an empty string in its fifth argument, and username and usertype
        // go last.
        Call<SuperAdminNoticeJSONResponse> call = movieapi.getNotice(AppConfig.requestfrom,
                branch, academicyear,classvalue,"",username,usertype);
        call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {

                // A null body, for example on a non-2xx response, is treated as an error
                // response.
                boolean nerror = response.body() == null || response.body().getError();

                if (!nerror) {
                    jsondata = response.body().getNotice();
                    // An empty list keeps the previous notices rather than clearing the widget.
                    if (jsondata.size() != 0) {

                        long records = classTTWeeklyRealm.where(SuperAdminNoticeData.class).findAll().size();
                        if (records < 0) {
                            classTTWeeklyRealm.deleteAll();
                        }

                        // All old notices are removed in one transaction before the new ones are
                        // written, so the store holds only the latest response.
                        classTTWeeklyRealm.beginTransaction();
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();

                        // One unmanaged object is reused for every record. copyToRealmOrUpdate
                        // copies its current field values on each pass, so each notice is saved
                        // separately.
                        final SuperAdminNoticeData NoticeData = new SuperAdminNoticeData();

                            for (int i = 0; i<jsondata.size(); i++) {

                            // Both the rid and the id fields receive the server id.
                            NoticeData.setRid(jsondata.get(i).getId());
                            NoticeData.setId(jsondata.get(i).getId());
                            NoticeData.setUsertype(jsondata.get(i).getUsertype());
                            NoticeData.setName(jsondata.get(i).getName());
                            // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value
                            // loses its ":ss" seconds; a value shorter than 16 characters would
                            // throw.
                            NoticeData.setDatetime(jsondata.get(i).getDatetime().substring(0, 16));
                            NoticeData.setTitle(jsondata.get(i).getTitle());
                            NoticeData.setClass_(jsondata.get(i).getClass_());
                            // String.valueOf turns the parser's result into stored text and yields
                            // "null" if the parser returns null.
                            NoticeData.setDescription(String.valueOf(CommonHTMLParser.getParsedHTML(
                                    jsondata.get(i).getDescription())));

                                // Each record is written in its own transaction, so a failure
                                // partway through keeps the records already written.
                                classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(NoticeData);
                                    }
                                });
                        }
                    }
                }

                Log.d("w", String.valueOf(jsondata));
                updateWidget(context);
            }

            @Override
            public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
                // A failed call is only logged; the widget is not redrawn and keeps its stored
                // notices.
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * @param context This is a context required to access and use Shared preferences.
     * @see AppConfig
     * @see Context
     * @see Realm
     * @see RealmConfiguration
     * @see UserDataSQLite
     * @see SessionSelectedChild
     */
    public void getNoticeStudentData(final Context context) {


        // Writes to the same "adminNotice.realm" file and SuperAdminNoticeData type as
        // getNoticeData, so the widget reads one store whatever the user's role.
        Realm.init(context);
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminNotice.realm").build();
        final Realm classTTWeeklyRealm = Realm
                .getInstance(config);



        UserDataSQLite db = new UserDataSQLite(context);
        sessionSelectedChild = new SessionSelectedChild(context);
        branch = db.getBranch();

        usertype = db.getUsertype();
        academicyear = db.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);


        // There is no branch for other user types, so any other type would reuse whatever values
        // the fields already held; onReceive calls this method only for Parent and Student.
        if (usertype.equals("Parent")){
            classvalue = sessionSelectedChild.getSelectedChildClass();
            username = db.getUsername();
            barcode = sessionSelectedChild.getSelectedChildBarcode();

        }else if (usertype.equals("Student")){
            classvalue = db.getClassdiv();
            username = db.getUsername();
            barcode= db.getBarcode();
        }
        if (CommonValidation.isNull(classvalue)) {
            classvalue = " ";
        }

        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final+"Notice/10/6/",false);
        StudentNoticeAPIResponse movieapi = retrofit.create(StudentNoticeAPIResponse.class);
        // The student endpoint takes barcode, username and usertype first, then class, branch and
        // academic year, a different order from the admin call.
        Call<StudentNoticeJSONResponse> call = movieapi.getNotice(AppConfig.requestfrom,
                barcode, username, usertype, classvalue,branch,academicyear);
            call.enqueue(new Callback<StudentNoticeJSONResponse>() {
                @Override
                public void onResponse(Call<StudentNoticeJSONResponse> call, Response<StudentNoticeJSONResponse> response) {
                    // A null body or an error flag skips storage but still ends in a redraw, as in
                    // the admin path.
                    boolean nerror = response.body() == null || response.body().getError();
                    if (!nerror) {
                        jsonstudentdata = response.body().getNotice();
                        if (jsonstudentdata.size() != 0) {

                            long records = classTTWeeklyRealm.where(SuperAdminNoticeData.class).findAll().size();
                            if (records < 0) {
                                classTTWeeklyRealm.deleteAll();
                            }

                            // Clears every stored notice, admin or student, before the student
                            // list is written.
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.deleteAll();
                            classTTWeeklyRealm.commitTransaction();

                            final SuperAdminNoticeData NoticeData = new SuperAdminNoticeData();

                            for (int i = 0; i < jsonstudentdata.size(); i++) {

                                NoticeData.setRid(jsonstudentdata.get(i).getId());
                                NoticeData.setId(jsonstudentdata.get(i).getId());
                                NoticeData.setUsertype(jsonstudentdata.get(i).getUsertype());
                                NoticeData.setName(jsonstudentdata.get(i).getName());
                                // The same 16-character trim as in the admin path, so student
                                // notices show the date and time without seconds.
                                NoticeData.setDatetime(jsonstudentdata.get(i).getDatetime().substring(0, 16));
                                NoticeData.setTitle(jsonstudentdata.get(i).getTitle());
                                NoticeData.setClass_(jsonstudentdata.get(i).getClass_());
                                NoticeData.setDescription(String.valueOf(CommonHTMLParser.getParsedHTML(
                                jsonstudentdata.get(i).getDescription())));

                                classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(NoticeData);
                                    }
                                });
                            }
                        }
                    }
                    Log.d("w", String.valueOf(jsonstudentdata));
                    // The redraw runs after the store is rewritten, so the rebound list picks up
                    // the new notices.
                    updateWidget(context);
                }

                @Override
                public void onFailure(Call<StudentNoticeJSONResponse> call, Throwable t) {
                    // As in the admin path, a network failure only logs its message and the old
                    // notices stay on screen.
                    Log.d("Error",String.valueOf(t.getMessage()));
                }
            });
    }

}
