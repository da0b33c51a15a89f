/*
 * Supplies the rows of the pantry widget's list. On construction, in onCreate and on every
 * onDataSetChanged it picks one of three sources. A logged-out session gets a single placeholder
 * row. When online it fetches the menu for the intent's date from the server; when offline it
 * reads the menu that PantryWidgetProvider last cached in the local Realm file. Each source
 * rewrites arrayList, which getCount and getViewAt then read by index, so a reload has to finish
 * before the host asks for views. Every row uses one layout and takes its position as its id.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryApiInterface;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryJSONResponse;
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

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PantryAppWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Holds the last server reply. Because it is static, every factory instance shares it, and
     * each successful fetch overwrites it.
     */
    private static List<AdminPantryData> jsondata;

    private Context context = null;
    /**
     * Holds the rows the list shows. Each loader clears and refills it, and getCount and getViewAt
     * read it by position.
     */
    private ArrayList<PantryDatalist> arrayList = new ArrayList<PantryDatalist>();
    /**
     * Menu date taken from the service intent's "date" extra, in the dd/MM/yyyy form that redraw
     * writes. It is sent with every fetch; the service intent built in updateWidget carries no
     * such extra, so the date is null there.
     */
    String date;
    SessionManager session;
    String branch, usertype,academicyear, username, barcode, burl;
    RealmResults<AdminPantryData> offlineadminPantryData;
    Realm pentryRealm;
    RealmConfiguration realmConfiguration;

    /**
     * Leaves every field unset. Only the two-argument constructor, used by PantryWidgetService,
     * prepares the session and date that the other methods read.
     */
    public PantryAppWidgetViewsFactory() {
    }

    /**
     * Fills arrayList at once, using the same three-way choice as onCreate, so rows exist even
     * before the host calls onCreate.
     */
    public PantryAppWidgetViewsFactory(Context c, Intent intent) {
        date = intent.getStringExtra("date");
        context = c;
        session = new SessionManager(context);
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getPantry(context, date);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    /**
     * Repeats the constructor's load. The host later calls onDataSetChanged, which rebuilds the
     * list again.
     */
    @Override
    public void onCreate() {
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                getPantry(context, date);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }

    }

    /**
     * Empties the rows when the host releases the factory.
     */
    @Override
    public void onDestroy() {
        arrayList.clear();
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view while rows are built.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Every row uses this one layout, which matches the view type count of 1.
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.admin_pantry_widget_view);
        try {

            // Any exception here, such as a position past the end of a list that shrank during a
            // reload, is logged, and the row comes back with only what was set before it.
            PantryDatalist food = arrayList.get(position);
            row.setTextViewText(R.id.tv_title, food.title);
            row.setTextViewText(R.id.tv_food_type, food.food_type);
            row.setTextViewText(R.id.tv_taste, food.taste);
            // The fill-in intent is merged into the pending intent template that the provider sets
            // on list_view. As a result, tapping a row opens AdminActivity or LoginActivity.
            Intent clickIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString(PantryWidgetProvider.EXTRA_WORD, "");
            clickIntent.putExtras(extras);
            row.setOnClickFillInIntent(R.id.rel, clickIntent);

        } catch (Exception e) {
            Log.d("Exception", e + "");
        }

        return row;
    }

    @Override
    public int getViewTypeCount() {
        return (1);
    }

    @Override
    public int getCount() {
        Log.e("size=", arrayList.size() + "");
        return (arrayList.size());
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, and hasStableIds reports these ids as stable. Rows are
        // only ever replaced all at once on reload.
        return (position);
    }

    @Override
    public boolean hasStableIds() {
        return (true);
    }

    @Override
    public void onDataSetChanged() {
        //Here we can do fetching data from server.
        if (session.isLoggedIn()) {
            if (CommonInternetChecker.isOnline(context)) {
                // Off the main thread the request waits for its reply, so arrayList is filled
                // before this returns.
                getPantry(context, date);
            } else {
                populateListItem();
            }
        } else {
            logoutList();
        }
    }

    /**
     * Reads the menu that PantryWidgetProvider.getPantryData cached in the same Realm file.
     * Because of deleteRealmIfMigrationNeeded, a schema change wipes that cache instead of
     * failing. An empty cache gives one "No data" row; otherwise there is one row per stored item,
     * in result order.
     */
    public void populateListItem() {
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("offline_pantry.realm").build();
        pentryRealm = Realm.getInstance(realmConfiguration);
        offlineadminPantryData = pentryRealm.where(AdminPantryData.class).findAll();
        if (offlineadminPantryData == null) {
            PantryDatalist pentryDatalist1 = new PantryDatalist();
            pentryDatalist1.food_type = "No" +
                    " data";
            pentryDatalist1.taste = "No data";
            pentryDatalist1.title = "No data";
            pentryDatalist1.food_type = " ";
            arrayList.add(pentryDatalist1);
        } else if (offlineadminPantryData.size() == 0) {
            arrayList.clear();
            PantryDatalist pantryDatalist = new PantryDatalist();
            pantryDatalist.food_type = " No data ";
            pantryDatalist.taste = " No data ";
            pantryDatalist.title = "No data";
            arrayList.add(pantryDatalist);
            Log.d("Null ", "Zero Data");
        } else {
            arrayList.clear();
            for (int i = 0; i < offlineadminPantryData.size(); i++) {
                PantryDatalist pentryDatalist = new PantryDatalist();
                String title = offlineadminPantryData.get(i).getDishName();
                String f_type = offlineadminPantryData.get(i).getFoodType();
                String taste = offlineadminPantryData.get(i).getTaste();
                Log.d("hooo", String.valueOf(offlineadminPantryData));
                pentryDatalist.title = title;
                pentryDatalist.taste = taste;
                pentryDatalist.food_type = f_type;

                arrayList.add(pentryDatalist);
            }
        }
    }

    /**
     * The online path sends the stored branch, academic year and user type, together with the
     * date, to the getfoodmenubydate endpoint. A successful empty reply becomes a single "No data
     * found !" row, and a non-empty one becomes one row per item in reply order. An error reply or
     * a failure leaves arrayList as it was, so earlier rows stay visible.
     */
    public void getPantry(final Context context, String date) {
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("offline_pantry.realm").build();
        pentryRealm = Realm.getInstance(realmConfiguration);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getfoodmenubydate/", false);

        final AdminPantryApiInterface jsonApiInterface = retrofit.create(AdminPantryApiInterface.class);

        retrofit2.Call<AdminPantryJSONResponse> call = jsonApiInterface.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, date);
        CommonNetworking.enqueueAndWait(call, new Callback<AdminPantryJSONResponse>() {
            @Override
            public void onResponse(Call<AdminPantryJSONResponse> call, Response<AdminPantryJSONResponse> response) {
                // body() is null on a non-2xx response, which is treated as an error.
                boolean error = response.body() == null || response.body().getError();
                if (!error) {
                    jsondata = response.body().getResponse();
                    if (jsondata.size() == 0) {
                        arrayList.clear();
                        PantryDatalist pantryDatalist = new PantryDatalist();
                        pantryDatalist.title = "No data";
                        pantryDatalist.taste = "No data found !";
                        pantryDatalist.food_type = "-";
                        arrayList.add(pantryDatalist);
                    } else {
                        arrayList.clear();
                        for (int i = 0; i < jsondata.size(); i++) {
                            PantryDatalist pentryDatalist = new PantryDatalist();
                            String title = jsondata.get(i).getDishName();
                            String f_type = jsondata.get(i).getFoodType();
                            String taste = jsondata.get(i).getTaste();
                            pentryDatalist.title = title;
                            pentryDatalist.taste = taste;
                            pentryDatalist.food_type = f_type;

                            arrayList.add(pentryDatalist);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminPantryJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts are shown to the user; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * When logged out, the list shows one placeholder row instead of staying empty.
     */
    private void logoutList() {
        arrayList.clear();
        PantryDatalist pantryDatalist = new PantryDatalist();
        pantryDatalist.title = "No data";
        pantryDatalist.taste = "No data found !";
        pantryDatalist.food_type = "-";
        arrayList.add(pantryDatalist);
    }

}
