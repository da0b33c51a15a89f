/*
 * Supplies the rows of a home-screen widget list that shows one day's class timetable. onCreate
 * and onDataSetChanged choose the data source. When the session is logged in and the device is
 * online, getClassTTData asks the server for today's lectures of the class saved in
 * SessionWidgetClass. When offline, populateListItem reads rows cached in the ClassTT_Data Realm,
 * and when logged out, logoutList leaves a single placeholder row. Every path refills the shared
 * arrayList, from which getCount and getViewAt build one RemoteViews row per entry.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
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
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTTAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    int appWidgetId;
    private Context context = null;
    RemoteViews row;
    /**
     * Being static, this list is shared by every factory instance in the process, and it holds the
     * list from the last successful server reply.
     */
    private static List<StudentClassTTData> jsondata;
    String branch, academicyear, classvalue, barcode,burl;

    String username, teachingstaff, usertype;
    /**
     * This is the one source for getCount and getViewAt, so every loading path must leave it
     * filled before the host reads rows.
     */
    private ArrayList<StudentClassTTDatalist> arrayList = new ArrayList<StudentClassTTDatalist>();
    Realm proxyWeeklyRealm;
    Realm classTTWeeklyRealm;
    RealmResults<StudentClassTTData> offlineClassTTWeeklydata;
    List<AdminProxyData> proxydata;
    List<SuperAdminNoticeData> noticedata;
    SessionManager session;
    RealmConfiguration realmConfiguration;
    /**
     * This constructor takes no intent, so appWidgetId keeps its default of 0.
     */
    public ClassTTAppWidgetViewsFactory(Context context) {
        this.context = context;
        session = new SessionManager(context);
        Log.d("", "ProxyAppWidgetViewsFactory");
    }

    public ClassTTAppWidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        session = new SessionManager(context);
        // INVALID_APPWIDGET_ID is used when the intent carries no widget id extra.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        // Login is checked before connectivity, so a logged-out user sees the placeholder even
        // when online.
        if (session.isLoggedIn()) {
            SessionWidgetClass ses = new SessionWidgetClass(context);
            String classTTWidget = ses.getClassTTWidget();
            if (CommonInternetChecker.isOnline(context))
                getClassTTData(context, classTTWidget);
            else populateListItem();
        } else logoutList();
    }

    @Override
    public void onDestroy() {
        // After this, getCount returns 0 until a load fills the list again.
        arrayList.clear();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        StudentClassTTDatalist studentCTTweekdlist = null;
        try {
            // A fresh RemoteViews is built for each position, so text set for an earlier row
            // cannot carry over.
            row = new RemoteViews(context.getPackageName(), R.layout.classttwidget_list_row);

            studentCTTweekdlist = arrayList.get(position);

        } catch (Exception e) {
            Log.d("Error Widget", e + "");
        }

        // A null or empty flag counts as "No", and any value containing "Yes" gives the Break
        // label. For example, the logoutList row never sets isbreakorroom, so it shows " Lecture
        // ".
        String type = TextUtils.isEmpty(studentCTTweekdlist.isbreakorroom) ? "No" : studentCTTweekdlist.isbreakorroom;
        if (type.contains("Yes")) {
            row.setTextViewText(R.id.tv_lebal, " Break ");
        } else {
            row.setTextViewText(R.id.tv_lebal, " Lecture ");
        }
        row.setTextViewText(R.id.tv_subject, studentCTTweekdlist.subject);
        row.setTextViewText(R.id.tv_time_from, studentCTTweekdlist.timefrom);
        row.setTextViewText(R.id.tv_time_to, studentCTTweekdlist.timeto);
        row.setTextViewText(R.id.tv_name, studentCTTweekdlist.name);

        try {
            Intent i = new Intent();
            Bundle extras = new Bundle();
            // A fill-in intent only adds extras, which Android merges into the list's
            // pending-intent template on click; every row sends the same EXTRA_ITEM value.
            extras.putString("EXTRA_ITEM", "");
            i.putExtras(extras);
            row.setOnClickFillInIntent(R.id.main, i);
            Log.d("getViewAt", "getViewAt");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (row);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the widget host show its default loading view.
        return null;
    }

    @Override
    public int getCount() {
        Log.e("size=", String.valueOf(arrayList.size()));
        return (arrayList.size());
    }

    @Override
    public long getItemId(int arg0) {
        // The row position serves as the id, which hasStableIds below reports as stable.
        return (arg0);
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single classttwidget_list_row layout.
        return (1);
    }

    @Override
    public boolean hasStableIds() {
        return (true);
    }

    @Override
    public void onDataSetChanged() {
        // The host reads getCount and getViewAt right after this returns, so the list must be
        // refilled before it returns, which is why the network path waits for its reply.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                SessionWidgetClass ses = new SessionWidgetClass(context);
                String classTTWidget = ses.getClassTTWidget();
                getClassTTData(context, classTTWidget);
            } else {
                populateListItem();
            }
        } else logoutList();
    }

    public void populateListItem() {
        // open a new one for the current thread
        this.realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("ClassTT_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);
        // All cached rows are read, with no filter by day or class.
        offlineClassTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).findAll();

        if (offlineClassTTWeeklydata == null) {
            StudentClassTTDatalist studentCTTweekdlist = new StudentClassTTDatalist();
            studentCTTweekdlist.subject = " - ";
            studentCTTweekdlist.timefrom = " - ";
            studentCTTweekdlist.designations = "No data";
            studentCTTweekdlist.name_class = "No data found !";
            studentCTTweekdlist.isbreakorroom = "No";
            studentCTTweekdlist.name = "No data found !";
            arrayList.add(studentCTTweekdlist);

        } else if (offlineClassTTWeeklydata.size() == 0) {
            arrayList.clear();
            StudentClassTTDatalist studentCTTweekdlist = new StudentClassTTDatalist();
            studentCTTweekdlist.subject = " - ";
            studentCTTweekdlist.timefrom = " - ";
            studentCTTweekdlist.isbreakorroom = "No";
            studentCTTweekdlist.designations = "No data";
            studentCTTweekdlist.name_class = "No data found !";
            studentCTTweekdlist.name = "No data found !";
            arrayList.add(studentCTTweekdlist);
            Log.d("Null ", "Zero Data");
        } else {
            Log.d("data", "Number of data received: " + offlineClassTTWeeklydata.size());
            arrayList.clear();
            for (int a = 0; a < offlineClassTTWeeklydata.size(); a++) {
                StudentClassTTDatalist studentCTTweekdlist = new StudentClassTTDatalist();
                String use_subject = offlineClassTTWeeklydata.get(a).getSubject();
                String use_designations = offlineClassTTWeeklydata.get(a).getDesignations();
                String use_time = offlineClassTTWeeklydata.get(a).getTime();
                String use_name = offlineClassTTWeeklydata.get(a).getName();
                String use_isbreakorroom = offlineClassTTWeeklydata.get(a).getIsbreakorroom();
                // The time string must contain " To". For example, "09:00 To 10:00" gives to =
                // "10:00" (text after the first "o ") and from = "09:00" (text before " To").
                String to = use_time.substring(use_time.indexOf("o ") + 2);
                String from = use_time.substring(0, use_time.indexOf(" To"));
                // CommonDate works out the time between start and end, and the result is stored as
                // timeBreak.
                String break_time = CommonDate.getTimeDifference(from, to);

                studentCTTweekdlist.subject = use_subject;
                studentCTTweekdlist.designations = use_designations;
                studentCTTweekdlist.isbreakorroom = use_isbreakorroom;
                studentCTTweekdlist.timeto = to;
                studentCTTweekdlist.timefrom = from;
                studentCTTweekdlist.timeBreak = break_time;
                studentCTTweekdlist.name = use_name;

                arrayList.add(studentCTTweekdlist);

            }
        }
    }

    /**
     * Called when logged out. It replaces every row with one message row, and the row's
     * isbreakorroom stays unset.
     */
    public void logoutList() {
        arrayList.clear();
        StudentClassTTDatalist studentCTTweekdlist = new StudentClassTTDatalist();
        studentCTTweekdlist.subject = " - ";
        studentCTTweekdlist.timefrom = " - ";
        studentCTTweekdlist.designations = "No data";
        studentCTTweekdlist.name_class = "No data found !";
        studentCTTweekdlist.name = "No data found !";
        arrayList.add(studentCTTweekdlist);
    }

    /**
     * class_name is the class stored in SessionWidgetClass by the callers.
     */
    public void getClassTTData(final Context context, String class_name) {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date d = c.getTime();
        // Locale.ENGLISH keeps the weekday name (such as "Monday") in English whatever the device
        // language. The date uses the numeric day/month/year pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = sdf.format(d.getTime());
        String formattedDate = df.format(c.getTime());

        // Realm must be initialised before getInstance, and this path can run before
        // populateListItem ever has.
        Realm.init(context);
        this.realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("ClassTT_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        // The endpoint path is added to the common REST base URL before the Retrofit service is
        // created.
        StudentNotesApiInterface apiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getthisdaysubjectlectures2/", false).create(StudentNotesApiInterface.class);
        // The request sends the source tag, the user's branch and academic year, the class,
        // today's weekday and today's date.
        Call<StudentClassTTJSONResponse> call = apiInterface.getAdminTimeTable(AppConfig.requestfrom, branch, academicyear, class_name, dayOfTheWeek, formattedDate, "");

        // enqueue returns at once, so the row list changes only later in the callback;
        // onDataSetChanged waits for it through enqueueAndWait.
        CommonNetworking.enqueueAndWait(call, new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(Call<StudentClassTTJSONResponse> call, Response<StudentClassTTJSONResponse> response) {

                // A null body, such as from an HTTP error reply, or a reply with its error flag
                // set leaves the current rows unchanged.
                if (response.body() != null && !response.body().getError()) {

                    jsondata = response.body().getClassTimetableList();
                    // An empty server list becomes one message row, with the text in subject,
                    // timefrom and timeBreak. The offline placeholder puts its text in name
                    // instead.
                    if (jsondata.size() == 0) {
                        arrayList.clear();
                        StudentClassTTDatalist studentCTTweekdlist = new StudentClassTTDatalist();
                        studentCTTweekdlist.name = " - ";
                        studentCTTweekdlist.designations = " - ";
                        studentCTTweekdlist.subject = "No data";
                        studentCTTweekdlist.timefrom = "No data found !";
                        studentCTTweekdlist.timeBreak = "No data found !";
                        arrayList.add(studentCTTweekdlist);
                        Log.d("Null ", "Zero Data");
                    } else {
                        arrayList.clear();
                        for (int a = 0; a < jsondata.size(); a++) {
                            StudentClassTTDatalist studentCTTweekdlist = new StudentClassTTDatalist();
                            String use_subject = jsondata.get(a).getSubject();
                            String use_designations = jsondata.get(a).getDesignations();
                            String use_name = jsondata.get(a).getName();
                            String use_time = jsondata.get(a).getTime();
                            String use_isbreakorroom = jsondata.get(a).getIsbreakorroom();
                            // The server rows are split with the same " To" rule as the cached
                            // rows, so their time strings must have the same form.
                            String to = use_time.substring(use_time.indexOf("o ") + 2);
                            String from = use_time.substring(0, use_time.indexOf(" To"));
                            String break_time = CommonDate.getTimeDifference(from, to);

                            studentCTTweekdlist.designations = use_designations;
                            studentCTTweekdlist.name = use_name;
                            studentCTTweekdlist.subject = use_subject;
                            studentCTTweekdlist.isbreakorroom = use_isbreakorroom;
                            studentCTTweekdlist.timeBreak = break_time;
                            studentCTTweekdlist.timefrom = from;
                            studentCTTweekdlist.timeto = to;
                            arrayList.add(studentCTTweekdlist);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts show a message to the user; other failures are just logged. In
                // both cases the current rows stay unchanged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

}
