/*
 * Draws and refreshes the exam timetable home-screen widget. onUpdate binds each widget's list to
 * ExamTTWidgetService, fills in the title and today's date, and wires row taps and the refresh
 * button. onReceive handles ACTION_APPWIDGET_UPDATE from the refresh button or
 * ConfigurationActivity. For a signed-in, online user it starts getRequestData and calls
 * updateWidget at once. When the reply arrives, getRequestData replaces the ExamTT_Data.realm
 * cache that the views factory reads offline, then calls updateWidget again, which rebinds every
 * instance and finishes through onUpdate.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTTableData;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.AdminExamTableFront;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontApiResponse;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontData;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ExamTTWidgetProvider extends AppWidgetProvider {
    SessionManager session;
    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE.
     */
    public static final String UPDATE_LIST = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Used as the key of each row's fill-in extra and also as an action that onReceive answers by
     * redrawing.
     */
    public static final String EXTRA_WORD = "com.galrinix.milgrasp.EXTRA_ITEM";
    public static String FROM = "from";
    List<SuperAdminExamTTTableData> jsondata=new ArrayList<>();
    private static List<SuperAdminExamTTFrontData> data;
    String branch, usertype, username, barcode, academicyear, burl;
    String demo;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        session = new SessionManager(context);
        Log.e("app widget id - ", "" + appWidgetIds.length);
        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(context, ExamTTWidgetService.class);
            Log.d("In For ", "For loop");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.examtt_widget_provider);
            // Binding the list to the service is what makes the host obtain
            // ExamTTAppWidgetViewsFactory rows for this widget.
            remoteViews.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);
            remoteViews.setTextViewText(R.id.tv_title, "Exam Time Table");
            remoteViews.setTextViewText(R.id.tv_date,detdate());


            // Row taps open AdminExamTableFront when signed in, otherwise LoginActivity. The
            // choice is fixed when onUpdate runs, so signing in or out shows only after the next
            // update.
            remoteViews.setPendingIntentTemplate(R.id.list_view, PendingIntent.getActivity(context, 0, (session.isLoggedIn()) ? new Intent(context, AdminExamTableFront.class) : new Intent(context, LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

            Intent intent = new Intent(context, ExamTTWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // This broadcast carries no widget ids, so AppWidgetProvider's own onReceive does not
            // call onUpdate for it; the refresh comes from the custom branch of onReceive.
            remoteViews.setOnClickPendingIntent(R.id.update_list, PendingIntent.getBroadcast(context, 0, intent, 0));

            // Triggers the factory's onDataSetChanged before the new views are applied.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Today's date as zero-padded day and month and a four-digit year joined by hyphens, for the
     * widget header.
     */
    private String detdate() {
        Date dt;
        dt = Calendar.getInstance().getTime();
        String date = new SimpleDateFormat("dd-MM-yyyy").format(dt);
        return date;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first and calls onUpdate when the intent carries widget ids, as
        // ConfigurationActivity's does; the branch below then also fetches.
        super.onReceive(context, intent);
        if (intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            Log.d("onReceive", "onReceive");
            session = new SessionManager(context);
            if (session.isLoggedIn()) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The class saved for the widget, or empty when none is stored.
                String class_name=prefs.getString("class","");
                if(CommonInternetChecker.isOnline(context))
                {
                    // updateWidget runs right away with whatever is cached; the callback in
                    // getRequestData calls it again once fresh data is saved.
                    getRequestData(context,class_name);
                    updateWidget(context);
                }
                else {
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }

            }else
            {
                Toast.makeText(context,"Your are not Logged in, Please Login first",Toast.LENGTH_SHORT).show();
            }
        }
        // This action only redraws, with no network request.
        if (intent.getAction().equalsIgnoreCase(EXTRA_WORD)) {
            updateWidget(context);
            Log.d("Logout", "Clear data");
        }
    }

    /**
     * Redraws every instance: each first gets the widget_provider layout bound to the service,
     * then onUpdate rebuilds them all with examtt_widget_provider, which is what finally shows.
     */
    public void updateWidget(Context context) {
        Log.d("w", "update widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ExamTTWidgetProvider.class));
        for (int i = 0; i < appWidgetIds.length; i++) {
            Intent svcIntent = new Intent(context, ExamTTWidgetService.class);
            RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.widget_provider);
            widget.setRemoteAdapter(appWidgetIds[i], R.id.list_view, svcIntent);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            appWidgetManager.updateAppWidget(appWidgetIds[i], widget);
        }
        onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
    }

    /**
     * Fetches exam timetable items for the user's branch and academic year and mirrors them into
     * the ExamTT_Data.realm cache. Realm.init precedes building the configuration, and the opened
     * instance is captured by the callback that Retrofit runs later.
     */
    public void getRequestData(final Context context, final String class_name) {
        Realm.init(context);
        RealmConfiguration realmConfiguration;
        Realm classTTWeeklyRealm;
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("ExamTT_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Log.d("branch", branch);
        Log.d("usertype", usertype);
        Log.d("username", username);
        Log.d("barcode", barcode);
        Log.d("academicyear", academicyear);
        Log.d("burl", burl);

        CommonNetworking
                .getRetroClient(context, AppConfig.rest_api_common + "bindexamtable1/",false)
                .create(SuperAdminExamTTFrontApiResponse.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, "IB")
                .enqueue(new Callback<SuperAdminExamTTFrontJSONResponse>() {
                    @Override
                    public void onResponse(Call<SuperAdminExamTTFrontJSONResponse> call, final Response<SuperAdminExamTTFrontJSONResponse> response) {
                        if (response.body() != null && !response.body().getError()) {
                            jsondata = response.body().getSuperAdminExamTTFrontDataList();

                            // An empty reply leaves both the cache and the widget as they were.
                            if (jsondata.size() == 0) {
                            } else {

                                // Old rows are cleared from the cache before the new data is saved.
                                if (classTTWeeklyRealm.where(StudentClassTTData.class).findAll().size() > 0)
                                    classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.deleteAll();
                                        }
                                    });

                                // A single object is reused for every item. Each exam of a class
                                // is kept under its own rid (exam name and class), so a refresh
                                // updates it; the views factory shows the subject field offline.
                                final StudentClassTTData studentClassTTData = new StudentClassTTData();
                                // copyToRealmOrUpdate copies the unmanaged object's current
                                // values, so changing it on the next pass does not touch rows
                                // already saved; exams A and B for class 9 become rids "A 9" and
                                // "B 9".
                                for (int i = 0; i < jsondata.size(); i++) {
                                    studentClassTTData.setRid(jsondata.get(i).getExamname() + " " + jsondata.get(i).get_class());
                                    studentClassTTData.setSubject(jsondata.get(i).getExamname());
                                    studentClassTTData.setDay(jsondata.get(i).get_class());
                                    classTTWeeklyRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(studentClassTTData);
                                        }
                                    });
                                }
                                Log.d("w", String.valueOf(jsondata));
                              // Second redraw, made once every item is stored.
                              updateWidget(context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperAdminExamTTFrontJSONResponse> call, Throwable t) {
                        // Only a timeout raises a toast; other failures are just logged, and the
                        // previous cache stays.
                        Log.d("Error", String.valueOf(t.getMessage()));
                        if (t instanceof SocketTimeoutException) {
                            CommonToast.showToast(context, "Slow Internet Connection");

                        }
                    }
                });
    }


}
