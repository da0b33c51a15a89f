/*
 * Supplies the rows of a home-screen notice list widget from the NoticeListItem objects held in
 * arrayList. When the session is logged in and the device is online, the constructor and onCreate
 * each choose a Retrofit fetch by user type: Parent and Student accounts use getNoticeStudentData,
 * and every other type uses getNoticeData. Offline, rows are read from the local Realm file
 * "adminNotice.realm", and a logged-out session gets a single placeholder row. The fetch callbacks
 * fill arrayList after the request returns, while getCount and getViewAt read it by index, so the
 * rows shown depend on whether a reply has arrived before the host asks for them. onDataSetChanged
 * is empty, so this factory has no refresh step of its own.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.Toast;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Parent.CommonParent;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeAPIResponse;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeJSONResponse;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NoticeAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Used for the session, SQLite reads, Toasts in the callbacks and the package name of each
     * RemoteViews.
     */
    private Context context = null;
    /**
     * Request parameters. classvalue is set by populateListItem and getNoticeStudentData, and both
     * fetches read it.
     */
    String branch, classvalue, barcode;


    String usertype;
    String username;
    SessionManager session;
    String academicyear, burl;
    /**
     * Notice list from the most recent successful Parent or Student reply.
     */
    List<StudentNoticeData> jsonstudentdata;
    Realm realm;
    SessionSelectedChild sessionSelectedChild;
    /**
     * Notices read from the local Realm file on the offline path.
     */
    RealmResults<SuperAdminNoticeData> adminNoticeData;

    //list
    private ArrayList<NoticeListItem> arrayList = new ArrayList<NoticeListItem>();
    /**
     * Static, so the last admin reply is shared by every factory instance in the process, not held
     * per widget.
     */
    private static List<SuperAdminNoticeData> jsondata;
    Realm classTTWeeklyRealm;
    RealmConfiguration realmConfiguration;

    /**
     * Work starts here and again in onCreate, so the online fetch can run twice. Each reply clears
     * arrayList before refilling it, so the rows show once.
     */
    public NoticeAppWidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
        session = new SessionManager(context);

        // Only a logged-in session fetches or reads stored notices; otherwise the list is reduced
        // to the logout placeholder.
        if (session.isLoggedIn()) {
//            network
            if (CommonInternetChecker.isOnline(context)) {

                UserDataSQLite dataSQLite = new UserDataSQLite(context);

                usertype = dataSQLite.getUsertype();
                // Parent and Student share the student endpoint; any other user type goes to the
                // admin endpoint.
                if (usertype.equals("Parent") || usertype.equals("Student")) {
                    getNoticeStudentData(context);
                } else {
                    getNoticeData(context);
                }
            } else {
//                offline
                populateListItem();
            }
        } else {
            logoutList();
        }

    }


    @Override
    public void onCreate() {

        // Repeats the constructor's branching, so the list is rebuilt even if the constructor
        // already started a fetch.
        if (session.isLoggedIn()) {
//            network
            if (CommonInternetChecker.isOnline(context)) {
                if (CommonInternetChecker.isOnline(context)) {
                    UserDataSQLite dataSQLite = new UserDataSQLite(context);

                    usertype = dataSQLite.getUsertype();
                    if (usertype.equals("Parent") || usertype.equals("Student")) {
                        getNoticeStudentData(context);
                    } else {
                        getNoticeData(context);
                    }
                }

            } else {
//                offline
                populateListItem();
            }
        } else {

//            not logged in
            logoutList();

        }

    }

    @Override
    public void onDestroy() {

        // Drops all rows; the next onCreate or constructor call has to fill the list again.
        arrayList.clear();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Each call builds a fresh RemoteViews from the row layout, so no state carries over
        // between positions.
        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.notice_widget_list_row);
        // If position is out of range, for example because a reply cleared the list after getCount
        // ran, the exception is logged and the layout is returned with its default text.
        try {
            // Fetch items from your array
            NoticeListItem rowItem = arrayList.get(position);

            // Set value
            rv.setTextViewText(R.id.tv_title, rowItem.title);
            rv.setTextViewText(R.id.tv_disc, rowItem.description);
            rv.setTextViewText(R.id.tv_dateline, rowItem.datetime);
            rv.setTextViewText(R.id.tv_username, rowItem.uname);
            // The type is wrapped in parentheses, so "Teacher" shows as "(Teacher)". A row with no
            // utype, such as the logout placeholder, shows "(null)" because string concatenation
            // turns null into "null".
            rv.setTextViewText(R.id.user_type, "(" + rowItem.utype + ")");


            // Set the click fill-in intent for the row
            final Intent fillInIntent = new Intent();


            // The fill-in intent's only extra is an empty string, so a click on R.id.main carries
            // no row-specific data such as the position.
            final Bundle extras = new Bundle();
            extras.putString("com.galrinix.milgrasp.EXTRA_ITEM", "");
            fillInIntent.putExtras(extras);
            rv.setOnClickFillInIntent(R.id.main, fillInIntent);

        } catch (Exception ex) {
            Log.d("Exception", "" + ex);
        }


        return (rv);
    }

    @Override
    public int getCount() {
        // Reports the size at the moment of the call; rows that a callback adds later are not
        // counted until the host asks again.
        Log.e("size=", "" + arrayList.size());
        return arrayList.size();
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // All rows share the single layout notice_widget_list_row.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as its id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDataSetChanged() {

    }

    /**
     * Offline path: reloads the user fields, then maps every SuperAdminNoticeData stored in
     * adminNotice.realm to a row.
     */
    public void populateListItem() {
        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        branch = dataSQLite.getBranch();

        usertype = dataSQLite.getUsertype();
        username = dataSQLite.getUsername();
        barcode = dataSQLite.getBarcode();
        classvalue = dataSQLite.getClassdiv();
        academicyear = dataSQLite.getAcademicyear();
        // Overwrites the class read from getClassdiv with the selected child's class.
        classvalue= CommonParent.getSelectedChildClass(context);
        // A null class becomes a single space, so later requests that reuse classvalue send a
        // non-null value.
        if (CommonValidation.isNull(classvalue)) {
            classvalue = " ";
        }
        burl = CommonSubdomain.getSubdomain(context);

        // With deleteRealmIfMigrationNeeded, a schema change deletes the stored notices instead of
        // failing to open, which leads to the zero-data placeholder below.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminNotice.realm").build();
        //getting the realm object
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        adminNoticeData = classTTWeeklyRealm.where(SuperAdminNoticeData.class).findAll();


        // Both the null and empty cases add one "No data" placeholder row, so the widget has at
        // least one row on this path.
        if (adminNoticeData == null) {
            NoticeListItem rowItem = new NoticeListItem();
            rowItem.title = " - ";
            rowItem.datetime = " - ";
            rowItem.uname = "No data";
            rowItem.utype = " No data ";
            rowItem.description = "No data";
            rowItem.featureid = "No data found !";
            rowItem.pic = AppConfig.default_user_image_url;
            arrayList.add(rowItem);

        } else if (adminNoticeData.size() == 0) {
            arrayList.clear();
            NoticeListItem rowItem = new NoticeListItem();
            rowItem.title = " - ";
            rowItem.datetime = " - ";
            rowItem.uname = "No data";
            rowItem.utype = " No data ";
            rowItem.description = "No data";
            rowItem.featureid = "No data found !";
            rowItem.pic = AppConfig.default_user_image_url;
            arrayList.add(rowItem);
            Log.d("Null ", "Zero Data");

        } else {
            Log.d("data", "Number of data received: " + adminNoticeData.size());
            String title, datetime, description, pic, utype, uname;
            arrayList.clear();

            for (int i = 0; i < adminNoticeData.size(); i++) {
                NoticeListItem rowItem = new NoticeListItem();

                // Stored descriptions are HTML; CommonHTMLParser renders them to text, and an
                // empty result shows as "not available".
                description = CommonHTMLParser.getParsedHTML(adminNoticeData.get(i).getDescription()) + "";
                description = TextUtils.isEmpty(description) ? "not available" : description;
                title = TextUtils.isEmpty(adminNoticeData.get(i).getTitle()) ? "no data" : adminNoticeData.get(i).getTitle();
                // The stored datetime is used whole here, unlike the online paths, which cut it to
                // 16 characters.
                datetime = TextUtils.isEmpty(adminNoticeData.get(i).getDatetime()) ? "not available" : adminNoticeData.get(i).getDatetime();

                pic = TextUtils.isEmpty(adminNoticeData.get(i).getPic()) ? "no" : adminNoticeData.get(i).getPic();

                uname = TextUtils.isEmpty(adminNoticeData.get(i).getName()) ? "N/A" : adminNoticeData.get(i).getName();
                utype = TextUtils.isEmpty(adminNoticeData.get(i).getUsertype()) ? "N/A" : adminNoticeData.get(i).getUsertype();

                Log.d("hooo", String.valueOf(adminNoticeData));
                rowItem.title = title;
                rowItem.datetime = datetime;
                rowItem.description = description;
                rowItem.pic = AppConfig.sample_user_image_url;
                rowItem.uname = uname;
                rowItem.utype = utype;

                arrayList.add(rowItem);


            }
        }
    }


    /**
     * Online path for any user type other than Parent or Student. The rows are filled only in
     * onResponse.
     */
    public void getNoticeData(final Context context) {

        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        branch = dataSQLite.getBranch();

        usertype = dataSQLite.getUsertype();
        username = dataSQLite.getUsername();
        barcode = dataSQLite.getBarcode();
        academicyear = dataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        // Retrofit needs a base URL ending in a slash, which the "Notice/" suffix provides.
        String url = AppConfig.rest_api_get_query_final + "Notice/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        SuperAdminNoticeApiInterface api = retrofit.create(SuperAdminNoticeApiInterface.class);
        // classvalue is not set in this method; it carries whatever populateListItem or
        // getNoticeStudentData last stored on this instance.
        Call<SuperAdminNoticeJSONResponse> call = api.getNotice(AppConfig.requestfrom, branch, academicyear, classvalue, "", username, usertype);
        // enqueue returns immediately, so the constructor and onCreate finish before any server
        // rows reach arrayList.
        call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {


                // An HTTP error response has a null body and takes the else branch. A null
                // getError() still throws when it is unboxed.
                if (response.body() != null && response.body().getError() != true) {
                    arrayList.clear();
                    // Saved in the static field, so the reply replaces the list for every
                    // instance.
                    jsondata = response.body().getNotice();
                    Log.d("data", "Number of data received: " + (jsondata == null ? 0 : jsondata.size()));
                    String title, datetime, description, pic, utype, uname;

                    //UI related
                    if (jsondata == null) {
                        NoticeListItem rowItem = new NoticeListItem();
                        rowItem.title = " - ";
                        rowItem.description = "No data";
                        rowItem.uname = "No user";
                        rowItem.utype = "-";
                        rowItem.datetime = "No data found !";
                        rowItem.pic = "";
                        arrayList.add(rowItem);
                    } else if (jsondata.size() == 0) {
                        NoticeListItem rowItem = new NoticeListItem();
                        rowItem.title = " - ";
                        rowItem.description = "No data";
                        rowItem.uname = "No user";
                        rowItem.utype = "-";
                        rowItem.datetime = "No data found !";
                        rowItem.pic = "";
                        arrayList.add(rowItem);
                    } else {


                        for (int i = 0; i < jsondata.size(); i++) {
                            NoticeListItem rowItem = new NoticeListItem();


                            //checking value is null or not

                            title = TextUtils.isEmpty(jsondata.get(i).getTitle()) ? "no data" : jsondata.get(i).getTitle();
                            // Only the first 16 characters are kept, so a value shaped "YYYY-MM-DD
                            // HH:MM:SS" shows as "YYYY-MM-DD HH:MM". Any non-empty value must
                            // therefore be at least 16 characters long.
                            datetime = TextUtils.isEmpty(jsondata.get(i).getDatetime()) ? "not available" : jsondata.get(i).getDatetime().substring(0, 16);
                            String htmldesc = CommonHTMLParser.getParsedHTML(jsondata.get(i).getDescription()) + "";
                            description = TextUtils.isEmpty(htmldesc) ? "not available" : htmldesc;
                            pic = TextUtils.isEmpty(jsondata.get(i).getPic()) ? "no" : jsondata.get(i).getPic();

                            uname = TextUtils.isEmpty(jsondata.get(i).getName()) ? "N/A" : jsondata.get(i).getName();
                            utype = TextUtils.isEmpty(jsondata.get(i).getUsertype()) ? "N/A" : jsondata.get(i).getUsertype();


                            rowItem.title = title;
                            rowItem.datetime = datetime;
                            rowItem.description = description;
                            rowItem.uname = uname;
                            rowItem.utype = utype;
                            rowItem.pic = pic;


                            arrayList.add(rowItem);


                        }

                    }

                } else {
                    // An error reply leaves arrayList as it was and only shows a Toast.
                    Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {

                // On a network failure the rows are left unchanged and only the message is logged.
                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });
    }


    /**
     * Online path for Parent and Student accounts. It picks the class and barcode that identify
     * the child, then queries the student notice endpoint.
     */
    public void getNoticeStudentData(final Context context) {
        // Realm.init must run before Realm.getInstance is called in the process.
        Realm.init(context);
        //getting the realm object
        Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminNotice.realm").build());
        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        sessionSelectedChild = new SessionSelectedChild(context);
        branch = dataSQLite.getBranch();
        usertype = dataSQLite.getUsertype();
        academicyear = dataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        // A Parent queries for the selected child's class and barcode, while a Student uses its
        // own. In both cases username is the logged-in account.
        if (usertype.equals("Parent")) {
            classvalue = sessionSelectedChild.getSelectedChildClass();
            username = dataSQLite.getUsername();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            classvalue = dataSQLite.getClassdiv();
            username = dataSQLite.getUsername();
            barcode = dataSQLite.getBarcode();
        }

        // A null class is sent as a single space, the same rule as in populateListItem.
        if (CommonValidation.isNull(classvalue)) {
            classvalue = " ";
        }


        String url = AppConfig.rest_api_get_query_final + "Notice/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        StudentNoticeAPIResponse api = retrofit.create(StudentNoticeAPIResponse.class);
        // The argument order differs from the admin getNotice call and must match
        // StudentNoticeAPIResponse.
        Call<StudentNoticeJSONResponse> call = api.getNotice(AppConfig.requestfrom, barcode, username, usertype, classvalue, branch, academicyear);
        call.enqueue(new Callback<StudentNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNoticeJSONResponse> call, Response<StudentNoticeJSONResponse> response) {


                // Same reply handling as the admin path: the list is cleared and refilled only
                // when there is a body and getError() is false.
                if (response.body() != null && response.body().getError() != true) {
                    arrayList.clear();
                    jsonstudentdata = response.body().getNotice();
                    Log.d("data", "Number of data received: " + (jsonstudentdata == null ? 0 : jsonstudentdata.size()));
                    String title, datetime, description, pic, utype, uname;

                    //UI related
                    if (jsonstudentdata == null) {
                        NoticeListItem rowItem = new NoticeListItem();
                        rowItem.title = " - ";
                        rowItem.description = "No data";
                        rowItem.uname = "No user";
                        rowItem.utype = "-";
                        rowItem.datetime = "No data found !";
                        rowItem.pic = "";
                        arrayList.add(rowItem);
                    } else if (jsonstudentdata.size() == 0) {
                        NoticeListItem rowItem = new NoticeListItem();
                        rowItem.title = " - ";
                        rowItem.description = "No data";
                        rowItem.uname = "No user";
                        rowItem.utype = "-";
                        rowItem.datetime = "No data found !";
                        rowItem.pic = "";
                        arrayList.add(rowItem);
                    } else {


                        for (int i = 0; i < jsonstudentdata.size(); i++) {
                            NoticeListItem rowItem = new NoticeListItem();


                            //checking value is null or not

                            title = TextUtils.isEmpty(jsonstudentdata.get(i).getTitle()) ? "no data" : jsonstudentdata.get(i).getTitle();
                            // Applies the same 16-character cut and length requirement as the
                            // admin path.
                            datetime = TextUtils.isEmpty(jsonstudentdata.get(i).getDatetime()) ? "not available" : jsonstudentdata.get(i).getDatetime().substring(0, 16);
                            // The description is decoded twice, so HTML that arrives
                            // entity-escaped, like "&lt;b&gt;", is unescaped and then rendered to
                            // plain text. A missing description is left empty and shows as not available.
                            description = TextUtils.isEmpty(jsonstudentdata.get(i).getDescription()) ? "" : String.valueOf(Html.fromHtml(Html.fromHtml(jsonstudentdata.get(i).getDescription()).toString()));
                            description = TextUtils.isEmpty(description) ? "not available" : description;
                            // pic falls back to "no" when empty. Because getViewAt never reads
                            // pic, the widget shows no image.
                            pic = TextUtils.isEmpty(jsonstudentdata.get(i).getPic()) ? "no" : jsonstudentdata.get(i).getPic();

                            uname = TextUtils.isEmpty(jsonstudentdata.get(i).getName()) ? "N/A" : jsonstudentdata.get(i).getName();
                            utype = TextUtils.isEmpty(jsonstudentdata.get(i).getUsertype()) ? "N/A" : jsonstudentdata.get(i).getUsertype();


                            rowItem.title = title;
                            rowItem.datetime = datetime;
                            rowItem.description = description;
                            rowItem.uname = uname;
                            rowItem.utype = utype;
                            rowItem.pic = pic;


                            arrayList.add(rowItem);


                        }
                    }

                } else {
                    // An error reply keeps the previous rows and only shows a Toast.
                    Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<StudentNoticeJSONResponse> call, Throwable t) {

                // A network failure leaves the rows unchanged.
                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Replaces all rows with one placeholder. uname and utype stay null, so the name shows empty
     * and the type shows "(null)".
     */
    private void logoutList() {
        arrayList.clear();
        NoticeListItem rowItem = new NoticeListItem();
        rowItem.title = " - ";
        rowItem.datetime = " - ";
        rowItem.description = "No data";
        rowItem.featureid = "No data found !";
        rowItem.pic = AppConfig.default_user_image_url;
        arrayList.add(rowItem);
    }
}
