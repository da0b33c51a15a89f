/*
 * Supplies the rows of the exam timetable widget's list. Data is loaded when the factory is built
 * and again in onCreate. A signed-in user who is online gets an asynchronous request whose
 * callback rebuilds arrayList from the server. A signed-in user who is offline is served from the
 * ExamTT_Data.realm cache, and a signed-out user sees one dash row. getCount and getViewAt read
 * arrayList as it stands when they run, so before a request returns the list can be empty.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTTableData;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontApiResponse;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamTTAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context = null;
    /**
     * Shared by all loaders, which clear it before adding in most branches, so the double load
     * from the constructor and onCreate does not stack rows.
     */
    private ArrayList<ExamTTDatalist> arrayList = new ArrayList<ExamTTDatalist>();
    List<SuperAdminExamTTTableData> data = new ArrayList<>();

    /**
     * A field rather than a local: if arrayList.get throws inside getViewAt, the catch still
     * returns this row, already reset to the blank layout.
     */
    RemoteViews row;
    SessionManager session;

    //Realm offline
    RealmConfiguration realmConfiguration;
    Realm classTTWeeklyRealm;
    RealmResults<StudentClassTTData> offlineExamTTWeeklydata;
    String branch,usertype,username,barcode,academicyear,burl;

    /**
     * Loads at once, so rows can exist before the framework calls onCreate, which loads again.
     */
    public ExamTTAppWidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
        session = new SessionManager(context);
        if (session.isLoggedIn()) {
            if(CommonInternetChecker.isOnline(context)) {
                getRequestData(context);
            } else {
                populateListItem();
            }
        } else {
           logoutList();
        }
    }

    @Override
    public void onCreate() {
        if (session.isLoggedIn()) {
            if(CommonInternetChecker.isOnline(context))
            {
                getRequestData(context);
            }else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }


    @Override
    public void onDestroy() {
        arrayList.clear();
    }

    @Override
    public int getCount() {
        Log.e("size=", "" + arrayList.size());
        return arrayList.size();
    }

    /**
     * Builds a fresh row for the position from arrayList. Its click carries an EXTRA_WORD extra
     * that merges into the pending-intent template ExamTTWidgetProvider sets on the list.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        try {
            row = new RemoteViews(context.getPackageName(), R.layout.admin_exam_time_table_front_single_view);
            final ExamTTDatalist examTTDatalist = arrayList.get(position);
            row.setTextViewText(R.id.admin_exam_title, examTTDatalist.title);
            row.setTextViewText(R.id.classname,examTTDatalist.name_class);
            Bitmap theBitmap = null;
            try {
                // Picasso's get() loads synchronously, which the framework allows here because
                // getViewAt is called off the main thread. Every row loads the same profile URL
                // whatever its pic holds, and on failure the image is left unset.
                theBitmap = Picasso.with(context).load(AppConfig.profile_user_image_url).get();
                row.setImageViewBitmap(R.id.iv_profile, theBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent fillIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString(ExamTTWidgetProvider.EXTRA_WORD, "");
            fillIntent.putExtras(extras);
            row.setOnClickFillInIntent(R.id.main, fillIntent);
            Log.d("getViewAt","getViewAt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null makes the framework show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; with hasStableIds true, ids follow positions rather than
        // items.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Empty, so notifyAppWidgetViewDataChanged from the provider reloads nothing here. arrayList
     * changes only through the constructor, onCreate and the request callback.
     */
    @Override
    public void onDataSetChanged() {

    }

    /**
     * Offline loader: reads every cached StudentClassTTData record and makes one row per record,
     * or a single "No data found !" row when the cache is empty.
     */
    public void populateListItem() {
        // The same file name as the cache the provider writes.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("ExamTT_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);
        offlineExamTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).findAll();

        // Kept apart from the empty case; this branch adds its row without clearing arrayList
        // first.
        if (offlineExamTTWeeklydata == null) {
            ExamTTDatalist examTTDatalist = new ExamTTDatalist();
            examTTDatalist.title = "No data found !";
            examTTDatalist.name_class = "No data found !";
            arrayList.add(examTTDatalist);
        } else if (offlineExamTTWeeklydata.size() == 0) {
            arrayList.clear();
            ExamTTDatalist examTTDatalist = new ExamTTDatalist();
            examTTDatalist.title = "No data found !";
            examTTDatalist.name_class = "No data found !";
            arrayList.add(examTTDatalist);
            Log.d("Null ", "Zero Data");
        } else {
            Log.d("data", "Number of data received: " + offlineExamTTWeeklydata.size());
            arrayList.clear();
            for (int i = 0; i < offlineExamTTWeeklydata.size(); i++) {
                ExamTTDatalist examTTDatalist = new ExamTTDatalist();
                String title = offlineExamTTWeeklydata.get(i).getSubject();

                String start = offlineExamTTWeeklydata.get(i).getClass_();
                String end = offlineExamTTWeeklydata.get(i).getTime();
                Log.d("hooo", String.valueOf(offlineExamTTWeeklydata));

                examTTDatalist.title = title;

                arrayList.add(examTTDatalist);
            }
        }
    }

    /**
     * Online loader: opens the same Realm cache, reads branch, academic year and other details
     * from UserDataSQLite, and queries bindexamtable1 with a fixed "IB" argument. The call is
     * asynchronous, so this method returns before arrayList changes.
     */
    public void getRequestData(final Context context){
        Realm.init(context);
        RealmConfiguration realmConfiguration;
        Realm classTTWeeklyRealm;
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("ExamTT_Data.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        UserDataSQLite holder = new UserDataSQLite(context);
        branch = holder.getBranch();
        usertype = holder.getUsertype();
        username = holder.getUsername();
        barcode = holder.getBarcode();
        academicyear = holder.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        Log.d("branch",branch);
        Log.d("usertype",usertype);
        Log.d("username",username);
        Log.d("barcode",barcode);
        Log.d("academicyear",academicyear);
        Log.d("burl",burl);

        CommonNetworking
                .getRetroClient(context, AppConfig.rest_api_common +"bindexamtable1/",false)
                .create(SuperAdminExamTTFrontApiResponse.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, "IB")
                .enqueue(new Callback<SuperAdminExamTTFrontJSONResponse>() {
                    @Override
                    public void onResponse(Call<SuperAdminExamTTFrontJSONResponse> call, final Response<SuperAdminExamTTFrontJSONResponse> response) {
                        // body() is null for a non-2xx response, so it is checked before use.
                        if(response.body() != null && !response.body().getError())
                        {
                            data = response.body().getSuperAdminExamTTFrontDataList();
                            // An empty reply still leaves one placeholder row whose class reads "
                            // - ", so a successful reply never leaves the list blank.
                            if (data.size() == 0) {
                                arrayList.clear();
                                ExamTTDatalist examTTDatalist = new ExamTTDatalist();
                                examTTDatalist.name = " - ";
                                examTTDatalist.name_class = " - ";
                                examTTDatalist.pic = AppConfig.profile_user_image_url;
                                arrayList.add(examTTDatalist);
                                Log.d("Null ", "Zero Data");
                            } else {
                                arrayList.clear();
                                // Each server item becomes one row, titled with its exam name and
                                // labelled with its class; three items give three rows.
                                for (int i = 0; i < data.size(); i++) {
                                    ExamTTDatalist examTTDatalist = new ExamTTDatalist();
                                    String name = data.get(i).getExamname();
                                    String name_class = data.get(i).get_class();
                                    Log.d("hooo", String.valueOf(data));

                                    examTTDatalist.title = name;
                                    examTTDatalist.name_class = name_class;
                                    examTTDatalist.pic = AppConfig.default_user_image_url;

                                    arrayList.add(examTTDatalist);
                                }
                                Log.d("w", String.valueOf(data));
                            }

                        }
                    }
                    @Override
                    public void onFailure(Call<SuperAdminExamTTFrontJSONResponse> call, Throwable t) {
                        Log.d("Error", String.valueOf(t.getMessage()));
                        // Only a timeout is reported to the user; other failures are just logged,
                        // and arrayList keeps whatever it held.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

    /**
     * Shown to signed-out users: a single row of dashes in place of any timetable.
     */
    private void logoutList() {
        arrayList.clear();
        ExamTTDatalist examTTDatalist = new ExamTTDatalist();
        examTTDatalist.title = " - ";
        examTTDatalist.name_class = " - ";
        arrayList.add(examTTDatalist);
    }

}
