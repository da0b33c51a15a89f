/*
 * Supplies the rows of the proxy list widget by rebuilding an in-memory list of ProxyDatalist
 * items whenever the host creates the factory or reports a data change. When the session is logged
 * in and online, it requests the proxy table from the bindproxy endpoint and maps the reply into
 * rows. When logged in but offline, it reads the rows that ProxyWidgetProvider last saved in the
 * Realm file picked by the teachingstaff flag. When logged out, it shows a single placeholder row.
 * getCount and getViewAt read only arrayList, so new rows appear only after one of these load
 * paths has refilled it.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyApiInterface;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyData;
import com.galrinix.milgrasp.Admin.AdminProxy.AdminProxyJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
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

public class ProxyAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    RealmConfiguration realmConfiguration;
    Realm proxyRealm;
    /**
     * Live query results from the local store; the offline path copies them into arrayList instead
     * of rendering them directly.
     */
    RealmResults<AdminProxyData> offlineproxyData;
    private Context context;
    private Intent intent;
    /**
     * Rows the widget renders: one per proxy entry, or a single placeholder row. getCount and
     * getViewAt read this list and nothing else.
     */
    private ArrayList<ProxyDatalist> arrayList = new ArrayList<>();

    /*Login Session*/
    SessionManager session;
    private Cursor cursor;
    String branch, usertype, username, barcode, academicyear, burl, teachingstaff;
    /**
     * Static, so the last server reply is shared by every factory instance; each successful
     * response replaces it.
     */
    private static List<AdminProxyData> jsondata = null;

    /**
     * Leaves context and session unset, although every load path depends on both;
     * ProxyWidgetService builds the factory through the two-argument constructor.
     */
    public ProxyAppWidgetViewsFactory() {

    }

    /**
     * Only the context is kept; the session built from it decides on each load which path fills
     * the list.
     */
    public ProxyAppWidgetViewsFactory(Context ctxt, Intent intent) {
        this.context = ctxt;
        session = new SessionManager(context);
    }

    @Override
    public void onCreate() {
        // The three-way choice is the same as in onDataSetChanged: logged in and online fetches
        // from the server, logged in and offline reads the local store, and logged out shows a
        // placeholder.
        if(session.isLoggedIn()){
            if (CommonInternetChecker.isOnline(context)) {
                //If you are login and connection is there than check data is there in server
                getProxyData(context);
            } else {
                //If internet is not available than show locally stored data
                populateListItem();
            }
        }else {
            logoutList();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the rows when the host releases the factory, so a later factory starts from an
        // empty list.
        arrayList.clear();
    }

    @Override
    public int getCount() {
        // Placeholder rows count, so a logged-out or empty widget still reports one row.
        return arrayList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // Built before the try so a view is always returned; if the lookup throws, for example
        // because arrayList shrank between getCount and this call, the row keeps the layout's
        // default text.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.admin_proxy_widget_view);

        try {
            ProxyDatalist listItem = arrayList.get(position);

            rv.setTextViewText(R.id.subject, listItem.subject);
            rv.setTextViewText(R.id.classdiv, listItem.class_name);
            rv.setTextViewText(R.id.proxyof, listItem.proxyof);
            rv.setTextViewText(R.id.assignedto, listItem.assignedto);
            rv.setTextViewText(R.id.timefrom, listItem.timefrom);
            rv.setTextViewText(R.id.timeto, listItem.timeto);
            rv.setTextViewText(R.id.tv_date, listItem.date);

            // The fill-in intent carries only an empty EXTRA_WORD. The host merges it into the
            // PendingIntent template set in ProxyWidgetProvider.onUpdate, so every row opens the
            // same screen, AdminProxy or LoginActivity.
            Intent i = new Intent();
            Bundle extras = new Bundle();
            extras.putString(ProxyWidgetProvider.EXTRA_WORD, "");
            i.putExtras(extras);
            rv.setOnClickFillInIntent(R.id.main, i);

            Log.d("getViewAt", "getViewAt");
        } catch (Exception ex) {
            Log.d("Exception", "" + ex);
        }

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // One layout, admin_proxy_widget_view, serves every row.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * The host calls this after ProxyWidgetProvider calls notifyAppWidgetViewDataChanged. It runs
     * off the main thread, so the server path waits for the reply, and arrayList holds the new
     * rows when this returns.
     */
    @Override
    public void onDataSetChanged() {

        if(session.isLoggedIn()){
            if (CommonInternetChecker.isOnline(context)) {
                //If you are login and connection is there than check data is there in server
                getProxyData(context);
            } else {
                //If internet is not available than show locally stored data
                populateListItem();
            }
        }else {
            logoutList();
        }
    }

    /**
     * Rebuilds arrayList from the Realm file that ProxyWidgetProvider.getProxyData writes; no
     * network call is made here.
     */
    public void populateListItem() {

        // User details are copied into fields; on this path only teachingstaff is used, to choose
        // the store.
        UserDataSQLite userDetail = new UserDataSQLite(this.context);

        branch = userDetail.getBranch();
        usertype = userDetail.getUsertype();
        username = userDetail.getUsername();
        barcode = userDetail.getBarcode();
        academicyear = userDetail.getAcademicyear();
        teachingstaff = userDetail.getTeachingstaff();

        burl = CommonSubdomain.getSubdomain(context);

        //Realm
        if (teachingstaff.equals("1")) {
            // teachingstaff "1" selects the teacher store and any other value the admin store. The
            // provider makes the same choice, so reader and writer open the same file.
            // deleteRealmIfMigrationNeeded drops the stored rows instead of failing when the
            // schema changed.
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("teacherProxyRealm.realm").build();
        } else {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminProxyRealm.realm").build();
        }

        proxyRealm = Realm.getInstance(realmConfiguration);

        offlineproxyData = proxyRealm.where(AdminProxyData.class)
                .findAll();

        if (offlineproxyData == null) {
            ProxyDatalist listItem = new ProxyDatalist();

            listItem.subject = "No data found";
            listItem.timefrom = "No data found ";
            listItem.timeto = "No data";
            listItem.date = "No data found !";

            listItem.assignedto = "-";
            listItem.proxyof = "-";

            arrayList.add(listItem);

        } else if (offlineproxyData.size() == 0) {
            // No stored rows, which is also the result after the provider saved an empty reply;
            // one placeholder row replaces the old contents.
            arrayList.clear();

            ProxyDatalist listItem = new ProxyDatalist();

            listItem.subject = " No data found ";
            listItem.timefrom = " No data found ";
            listItem.timeto = "No data";
            listItem.date = "No data found !";

            listItem.assignedto = "-";
            listItem.proxyof = "-";

            arrayList.add(listItem);
            Log.d("Null ", "Zero Data");
        } else {
            Log.d("data", "Number of data received: " + offlineproxyData.size());
            //Clear
            arrayList.clear();

            for (int i = 0; i < offlineproxyData.size(); i++) {

                ProxyDatalist listItem = new ProxyDatalist();

                String subject = offlineproxyData.get(i).getSubject();
                String classname = offlineproxyData.get(i).getClass_();
                String assignedto = offlineproxyData.get(i).getAssignedto();
                String proxyof = offlineproxyData.get(i).getProxyof();

                String date = offlineproxyData.get(i).getDate();
                String time = offlineproxyData.get(i).getTime();

                // timefrom is the text before the first "T", and timeto is the text starting two
                // characters after the first "o". For example, "9:00 To 10:00" gives "9:00 " and
                // "10:00". With no "T", indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException, which stops the rebuild. With no "o", timeto is
                // everything after the first character.
                String timefrom = time.substring(0, time.indexOf("T"));
                String timeto = time.substring(time.indexOf("o") + 2);

                listItem.subject = subject;
                listItem.timefrom = timefrom;
                listItem.timeto = timeto;
                listItem.date = date;

                listItem.class_name = classname;
                listItem.assignedto = assignedto;
                listItem.proxyof = proxyof;

                arrayList.add(listItem);

            }
        }


    }


    /**
     * Off the main thread this waits for the reply, so arrayList is filled before it returns; on
     * the main thread the request is queued and arrayList is filled later.
     */
    public void getProxyData(final Context context) {

        final UserDataSQLite userDetail = new UserDataSQLite(context);

        branch = userDetail.getBranch();
        usertype = userDetail.getUsertype();
        username = userDetail.getUsername();
        barcode = userDetail.getBarcode();
        academicyear = userDetail.getAcademicyear();
        teachingstaff = userDetail.getTeachingstaff();

        burl = CommonSubdomain.getSubdomain(context);
        // The endpoint is the common REST base plus bindproxy/. The trailing empty strings and
        // "empty" values fill the remaining getJSON arguments and match the provider's request.
        String baseURL = AppConfig.rest_api_common + "bindproxy/";
        // This path only refreshes arrayList and never writes the local store, so offline rows
        // still come from the provider's last save.
        CommonNetworking.enqueueAndWait(CommonNetworking.getRetroClient(context, baseURL, false).create(AdminProxyApiInterface.class).
                getJSON(branch, academicyear, AppConfig.requestfrom, usertype, username, teachingstaff, "", "", "", "", "", "empty", "empty"),
                new Callback<AdminProxyJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminProxyJSONResponse> call, Response<AdminProxyJSONResponse> response) {

                        // Rows are rebuilt only when getError() is false; any other response leaves
                        // arrayList as it was. A null body is left alone too.
                        if (response.body() != null && !response.body().getError()) {
                            // The table must be non-null because size() is called on it; an empty
                            // table becomes one "No data" placeholder row.
                            jsondata = response.body().getProxytable();
                            // if proxy data is empty
                            if (jsondata.size() == 0) {
                                //at that time null the arraylist
                                arrayList.clear();

                                ProxyDatalist listItem = new ProxyDatalist();

                                listItem.subject = "No data";
                                listItem.timefrom = " No data";
                                listItem.timeto = "No data";
                                listItem.date = "No data found !";

                                listItem.assignedto = "No data";
                                listItem.proxyof = "No data";

                                arrayList.add(listItem);

                            } else {
                                //Clear
                                arrayList.clear();
                                // Uses the same field mapping as populateListItem, so online and
                                // offline rows look alike.
                                for (int i = 0; i < jsondata.size(); i++) {

                                    ProxyDatalist listItem = new ProxyDatalist();

                                    String subject = jsondata.get(i).getSubject();
                                    String classname = jsondata.get(i).getClass_();
                                    String assignedto = jsondata.get(i).getAssignedto();

                                    String date = jsondata.get(i).getDate();
                                    String proxyof = jsondata.get(i).getProxyof();
                                    String time = jsondata.get(i).getTime();

                                    // Same split as the offline path: text before the first "T",
                                    // and text from two past the first "o". A time with no "T"
                                    // throws here as well.
                                    String timefrom = time.substring(0, time.indexOf("T"));
                                    String timeto = time.substring(time.indexOf("o") + 2);

                                    listItem.subject = subject;
                                    listItem.timefrom = timefrom;
                                    listItem.timeto = timeto;
                                    listItem.date = date;

                                    listItem.class_name = classname;
                                    listItem.assignedto = assignedto;
                                    listItem.proxyof = proxyof;

                                    arrayList.add(listItem);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminProxyJSONResponse> call, Throwable t) {

                        // On failure arrayList keeps its previous rows, so the widget goes on
                        // showing them.
                        Log.d("Error", String.valueOf(t.getMessage()));

                    }
                });
    }

    /**
     * Replaces all rows with one dash-filled placeholder, so a logged-out widget shows no proxy
     * data; class_name is left null.
     */
    private void logoutList() {
            arrayList.clear();
            ProxyDatalist listItem = new ProxyDatalist();
            listItem.subject = " - ";
            listItem.timefrom = " - ";
            listItem.timeto = "No data";
            listItem.date = "No data found !";

            listItem.assignedto = "-";
            listItem.proxyof = "-";

            arrayList.add(listItem);
    }
}
