/*
 * Drives the class timetable home-screen widget. onUpdate binds the list to ClassTTWidgetService
 * and titles it with the class saved in SessionWidgetClass. It also sets a row-click template that
 * opens AdminClassTT and wires the refresh button to broadcast UPDATE back to this provider.
 * onReceive handles that broadcast: when logged in and online it calls getClaaTTData, which asks
 * the server for today's lectures of that class, replaces the contents of the ClassTT_Data.realm
 * Realm with the rows and then calls updateWidget. updateWidget rebinds every placed instance of
 * this widget and reruns onUpdate for all their ids.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTT;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.SessionWidgetClass;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ClassTTWidgetProvider extends AppWidgetProvider {
    /**
     * Action of the refresh-button broadcast; ConfigurationActivity sends the same "UPDATE" string
     * as a literal, and onReceive matches it ignoring case.
     */
    public  static final String UPDATE_LIST = "UPDATE";
    /**
     * Action that makes onReceive only redraw the widgets, without fetching anything.
     */
    public static final String EXTRA_WORD = "EXTRA_ITEM";
    /**
     * Row-click template; assigned in onUpdate only when the user is logged in, otherwise it keeps
     * whatever this instance held before, which may be null.
     */
    PendingIntent pendingIntent;
    /**
     * Opened in getClaaTTData and used later by the network callback, so it must be set before
     * that callback runs.
     */
    Realm classTTWeeklyRealm;
    RealmConfiguration realmConfiguration;
    static public String FROM = "from";
    String usertype,burl,branch,academicyear,username,barcode,classdiv,demo;
    SessionManager session;
    SessionSelectedChild sessionSelectedChild;
    AlarmManager alarmManager;
    /**
     * Static, so the last fetched list is shared across provider instances; it is replaced on each
     * successful response.
     */
    private static List<StudentClassTTData> jsondata;

    /**
     * The else branch inside the loop runs only when appWidgetIds holds exactly one id; an empty
     * array skips the loop and goes straight to super.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        session = new SessionManager(context);
        for (int i = 0; i < appWidgetIds.length; i++) {

            // With more than one widget id, only the adapter is rebound and pushed to each widget
            // as a partial update.
            if (appWidgetIds.length > 1) {
                Intent intent = new Intent(context, ClassTTWidgetService.class);
                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
                rv.setRemoteAdapter(appWidgetIds[i],R.id.list_view, intent);
                rv.setRemoteAdapter( R.id.list_view, intent);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetIds[i], rv);

            } else {

                Intent intent = new Intent(context, ClassTTWidgetService.class);

                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
                rv.setRemoteAdapter(appWidgetIds[i],R.id.list_view, intent);
                rv.setRemoteAdapter( R.id.list_view, intent);
                // Shows the list and hides the size view, so a full rebuild always ends in the
                // list state.
                rv.setViewVisibility(R.id.list_view, View.VISIBLE);
                rv.setViewVisibility(R.id.size, View.GONE);

                if (session.isLoggedIn()) {

                    Intent clickIntent = new Intent(context, AdminClassTT.class);

                    SessionWidgetClass sessionWidgetClass = new SessionWidgetClass(context);
                    rv.setTextViewText(R.id.tv_title,"Class Time Table "+sessionWidgetClass.getClassTTWidget());

                    // Request code 0 with FLAG_UPDATE_CURRENT means every build reuses one
                    // PendingIntent and refreshes its extras instead of creating another.
                    pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                rv.setPendingIntentTemplate(R.id.list_view, pendingIntent);

                Intent btnClick = new Intent(context, ClassTTWidgetProvider.class);
                btnClick.setAction(UPDATE_LIST);

                // An explicit broadcast to this class with action UPDATE, so a tap on the refresh
                // button arrives in the UPDATE_LIST branch of onReceive.
                PendingIntent pendingIntentButton = PendingIntent.getBroadcast(context, 0, btnClick, 0);
                rv.setOnClickPendingIntent(R.id.update_list, pendingIntentButton);
                // Only one id exists in this branch, so passing the whole array targets just that
                // widget.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
                appWidgetManager.updateAppWidget(appWidgetIds, rv);

                }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so standard widget broadcasts such as APPWIDGET_UPDATE still reach
        // onUpdate and onDeleted; the custom actions are checked after it.
        super.onReceive(context, intent);
        if(intent.getAction().equalsIgnoreCase(UPDATE_LIST)) {
            session = new SessionManager(context);

            if (session.isLoggedIn()) {
                SessionWidgetClass sessionWidgetClass = new SessionWidgetClass(context);
                String klass=sessionWidgetClass.getClassTTWidget();
                // Offline taps only show a toast, and the widget keeps its previous rows.
                if (CommonInternetChecker.isOnline(context)) {
                    // The fetch is asynchronous, so this updateWidget shows whatever the Realm
                    // already held; the fetch refreshes the widget again once new rows are stored.
                    getClaaTTData(context,klass);
                    updateWidget(context);
                } else {
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if(intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout","Clear data");
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.d("Clear Successful","Successful");
    }

    /**
     * Each loop pass pushes a layout whose adapter is bound with ids[i] to every id at once, so
     * with two widgets both receive two pushes. The final onUpdate call then re-applies the title,
     * click template and button, taking the partial branch when several widgets exist.
     */
    public void updateWidget(Context context) {
        Log.d("w","update widget");
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn=new ComponentName(context,ClassTTWidgetProvider.class);
        int []appWidgetIds=mgr.getAppWidgetIds(cn);

        for(int i=0;i<appWidgetIds.length;i++) {
            Intent svcIntent=new Intent(context,ClassTTWidgetService.class);
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            rv.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);
            mgr.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            mgr.updateAppWidget(appWidgetIds, rv);
        }
        onUpdate(context,AppWidgetManager.getInstance(context),appWidgetIds);
    }

    /**
     * Builds two forms of the current day: the English weekday name (for example Monday, whatever
     * the device language) and a day/month/year string in the default locale. Both go to the
     * server together with the stored branch, academic year and the given class.
     */
    public void getClaaTTData(final Context context,String class_name){

        Calendar now = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date = now.getTime();

        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());

        final String dt= sdf.format(now.getTime());

        // deleteRealmIfMigrationNeeded wipes the file instead of migrating when the stored schema
        // no longer matches the model classes, so a schema change costs only cached rows, which
        // the next fetch restores.
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("ClassTT_Data.realm")
                .build();
        classTTWeeklyRealm= Realm.getInstance(realmConfiguration);

        sessionSelectedChild=new SessionSelectedChild(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();



        burl = CommonSubdomain.getSubdomain(context);

        // username comes from the signed-in account for every user type; only Parents take the
        // barcode of the child currently selected in SessionSelectedChild.
        if (usertype.equals("Parent")) {
            username = userDataSQLite.getUsername();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            username = userDataSQLite.getUsername();
            barcode = userDataSQLite.getBarcode();
        } else {
            username = userDataSQLite.getUsername();
            barcode = userDataSQLite.getBarcode();
        }
        Retrofit retrofit= CommonNetworking.getRetroClient(context,AppConfig.rest_api_common+"getthisdaysubjectlectures2/",false);

        StudentNotesApiInterface studentNotesApiInterface = retrofit.create(StudentNotesApiInterface.class);
        Call<StudentClassTTJSONResponse> getOwnClassTT = studentNotesApiInterface.getAdminTimeTable(AppConfig.requestfrom, branch,academicyear,class_name,dayOfTheWeek,dt,"");

        getOwnClassTT.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(Call<StudentClassTTJSONResponse> call, Response<StudentClassTTJSONResponse> response) {
                // A non-2xx response has a null body and is treated as an error.
                boolean error = response.body() == null || response.body().getError();
                if (!error) {
                    jsondata = response.body().getClassTimetableList();

                    // An empty list leaves the stored rows untouched and skips the refresh, so the
                    // widget keeps showing the previously stored rows.
                    if(jsondata.size() != 0){
                        classTTWeeklyRealm.beginTransaction();
                        // deleteAll clears every object type in this Realm file, not only
                        // timetable rows, in its own transaction before the new rows are written.
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();

                        // One unmanaged object is reused for all rows; copyToRealmOrUpdate copies
                        // its current field values on each pass, so later changes to it do not
                        // alter rows already saved.
                        StudentClassTTData studentClassTTData =new StudentClassTTData();

                        for (int i=0;i<jsondata.size();i++){
                            StudentClassTTDatalist studentClassTTDatalist=new StudentClassTTDatalist();

                            String subject = jsondata.get(i).getSubject();
                            String designations = jsondata.get(i).getDesignations();
                            String name = jsondata.get(i).getName();
                            String time = jsondata.get(i).getTime();
                            String isbreakorroom = jsondata.get(i).getIsbreakorroom();

                            // time is "<start> To <end>": keep the end part
                            time=time.substring(time.indexOf("o ")+2);

                            // Example: for "09:00 To 09:45" the previous step left time as
                            // "09:45", and the start part cut before " To" is "09:00"; both go to
                            // CommonDate.getTimeDifference. A time string without " To" makes
                            // indexOf return -1 and substring throw.
                            String hour = CommonDate.getTimeDifference(jsondata.get(i).getTime().substring(0,jsondata.get(i).getTime().indexOf(" To")),time);

                            // Rid comes from the clock in milliseconds, so rows written within the
                            // same millisecond get the same rid value.
                            studentClassTTData.setRid(System.currentTimeMillis()+"");
                            studentClassTTData.setId(jsondata.get(i).getId());
                            studentClassTTData.setDay(jsondata.get(i).getDay());
                            studentClassTTData.setTime(jsondata.get(i).getTime());
                            studentClassTTData.setSubject(jsondata.get(i).getSubject());
                            studentClassTTData.setDesignations(jsondata.get(i).getDesignations());
                            studentClassTTData.setClass_(jsondata.get(i).getClass_());
                            studentClassTTData.setName(jsondata.get(i).getName());
                            studentClassTTData.setIsbreakorroom(jsondata.get(i).getIsbreakorroom());


                            // Each row is written in its own transaction, so a failure partway
                            // through leaves the earlier rows of this response stored.
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.copyToRealmOrUpdate(studentClassTTData);
                            classTTWeeklyRealm.commitTransaction();


                    }
                    // Runs once after the loop, so the widgets are redrawn from the complete new
                    // set.
                    updateWidget(context);
                }}}

            @Override
            public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                // Only timeouts reach the user, as a toast; any other failure is only logged and
                // the cached rows stay on screen.
                if (t instanceof SocketTimeoutException) {
                    CommonToast.showToast(context, "Slow Internet Connection");
                }
            }
        });

    }

}
