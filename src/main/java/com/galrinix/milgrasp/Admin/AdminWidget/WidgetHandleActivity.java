/*
 * Enables home-screen widget providers for the features that both the local drawer menu and the
 * server allow. check_feature reads the drawer menu JSON from SharedPreferences into feature_name
 * and, only when the device is online, passes it to getWidgetDataList. That method opens the
 * Widget_Data Realm, fetches the server widget list with Retrofit, replaces the stored WidgetData
 * rows, intersects the server feature names with feature_name, and enables the matching provider
 * components through PackageManager. DisableWidget is the static counterpart that disables the
 * providers. The instance fields carry state from the request into its callback and are not reset
 * between calls.
 */
package com.galrinix.milgrasp.Admin.AdminWidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget.ClassTTWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget.ComplaintWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget.ExamTTWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyAttendanceWidget.MyAttendanceWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyRequestWidget.MyRequestWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget.MyVisitorWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget.NoticeWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.PantryWidget.PantryWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.ProxyManagementWidget.ProxyWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.RequestWidget.RequestWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.SecurityWidget.SecurityWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.StaffHolidayWidget.StaffHolidayWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget.StudentHolidayWidgetProvider;
import com.galrinix.milgrasp.Admin.AdminWidget.TodoWidget.ToDoWidgetProvider;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WidgetHandleActivity {

    /**
     * Server widget list from the last successful response; it is read only inside the response
     * callback.
     */
    List<WidgetData> widgetdata;
    /**
     * Feature names present in both the server list and the drawer list, rebuilt in each callback,
     * with order following the server list.
     */
    List<String> finalfeature_name;
    /**
     * Opened in getWidgetDataList and used later from the response callback; a Realm instance
     * belongs to the thread that opened it, so the callback must run on that same thread.
     */
    Realm classWidgetRealm;
    RealmConfiguration realmConfiguration;
    /**
     * feature_name collects drawer features in check_feature and dbfeature collects server
     * features in the callback; neither is cleared, so repeated calls on one instance append to
     * earlier entries.
     */
    List<String> feature_name = new ArrayList<>(),
            dbfeature = new ArrayList<>(), finalfeature_enable = new ArrayList<>();
    private SessionManager session;

    public void check_feature(Context context) {
        // The drawer menu is stored as a JSON array string under the key drawerprefs in the
        // drawerprefs preferences file.
        SharedPreferences pref = context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
        String affiliates_object = pref.getString("drawerprefs", "");
        JSONArray json_affiliates;
        try {
            json_affiliates = new JSONArray(affiliates_object);
        } catch (JSONException e) {
            e.printStackTrace();
            json_affiliates = null;
        }
        // If parsing failed, json_affiliates is null and the first length() call throws into the
        // catch below, which leaves feature_name as it was; an exception partway through, such as
        // a missing key, keeps the names added before it.
        try {
            for (int i = 0; i < json_affiliates.length(); i++) {
                JSONObject jo = (JSONObject) json_affiliates.get(i);
                // Both AndroidExpandable and AndroidExpandabledata are read for every entry, so
                // each entry needs both keys even when ViewName ends up being used, or the loop
                // stops there.
                String fname = jo.getString("AndroidExpandable");
                String fenable = jo.getString("AndroidExpandabledata");
                // When AndroidExpandable is "1" the name comes from AndroidExpandabledata,
                // otherwise from ViewName; for example {AndroidExpandable:"0", ViewName:"X"} adds
                // "X".
                if (!fname.equals("1")) {
                    fenable = jo.getString("ViewName");
                }
                feature_name.add(fenable);
            }
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }

        // Offline, nothing is fetched and no provider's state changes; the collected names stay in
        // feature_name for a later call.
        if (CommonInternetChecker.isOnline(context)) {
            getWidgetDataList(context, feature_name);
        }
    }

    /**
     * Fetches, caches and applies the server widget list for the current user asynchronously; the
     * method returns before any result arrives, and all work after enqueue happens in the
     * callback.
     */
    public void getWidgetDataList(final Context context, final List<String> feature_name) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        // The five user values come from the local SQLite session and are sent with
        // AppConfig.requestfrom as the request parameters.
        String branch = CommonValidation.getNonNullStringCustom(userDataSQLite.getBranch(), "");
        String usertype = CommonValidation.getNonNullStringCustom(userDataSQLite.getUsertype(), "");
        String username = CommonValidation.getNonNullStringCustom(userDataSQLite.getUsername(), "");
        String barcode = CommonValidation.getNonNullStringCustom(userDataSQLite.getBarcode(), "");
        String academicyear = CommonValidation.getNonNullStringCustom(userDataSQLite.getAcademicyear(), "");

        // Realm.init must run before any Realm configuration or instance is created.
        Realm.init(context);

        PackageManager packageManager = context.getPackageManager();

        // deleteRealmIfMigrationNeeded drops the file on a schema change instead of migrating it;
        // the contents are rebuilt from the server on each successful non-empty sync.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Widget_Data.realm")
                .build();

        classWidgetRealm = Realm.getInstance(realmConfiguration);

        // The endpoint is the getWidgetList path under the common mobile API base, and the call is
        // declared on AdminComplaintApiResponse.
        AdminComplaintApiResponse apiService = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getWidgetList/", false).create(AdminComplaintApiResponse.class);
        Call<WidgetDataJSONResponse> call = apiService.getWidgetDataList(AppConfig.requestfrom, branch, academicyear, username, barcode, usertype);

        call.enqueue(new Callback<WidgetDataJSONResponse>() {
            @Override
            public void onResponse(Call<WidgetDataJSONResponse> call, Response<WidgetDataJSONResponse> response) {
                // Nothing is written or enabled on a non-successful HTTP response or when the body
                // reports an error.
                if (response.isSuccessful()) {
                    WidgetDataJSONResponse result = response.body();
                    if (!result.getError()) {
                        widgetdata = result.getResponse();
                        // An empty server list skips the wipe as well, so the previously cached
                        // rows and provider states remain.
                        if (widgetdata.size() != 0) {
                            for (int i = 0; i < widgetdata.size(); i++) {
                                dbfeature.add(widgetdata.get(i).getFeaturename());
                            }

                            // deleteAll removes every object in this Realm file in its own
                            // transaction, so afterwards the cache holds only the latest server
                            // list.
                            classWidgetRealm.beginTransaction();
                            classWidgetRealm.deleteAll();
                            classWidgetRealm.commitTransaction();

                            // One unmanaged object is reused; copyToRealm stores a new managed
                            // copy on each pass, so each server entry becomes its own row holding
                            // only featurename and usertype.
                            WidgetData widgetData = new WidgetData();

                            for (int i = 0; i < widgetdata.size(); i++) {
                                widgetData.setFeaturename(widgetdata.get(i).getFeaturename());
                                widgetData.setUsertype(widgetdata.get(i).getUsertype());

                                // Each row is committed in a separate transaction, so N server
                                // entries cost N commits.
                                classWidgetRealm.beginTransaction();
                                classWidgetRealm.copyToRealm(widgetData);
                                classWidgetRealm.commitTransaction();
                            }


                            // The nested scan adds a server feature once per matching drawer
                            // entry; for example server [A, B] with drawer [B, C] gives [B], and a
                            // name listed twice in the drawer is added twice, which only repeats
                            // an enable call.
                            finalfeature_name = new ArrayList<>();
                            for (int i = 0; i < dbfeature.size(); i++) {
                                for (int j = 0; j < feature_name.size(); j++) {
                                    if (dbfeature.get(i).equals(feature_name.get(j))) {
                                        finalfeature_name.add(dbfeature.get(i));
                                        Log.d("finalfeature_name", "" + finalfeature_name);
                                    }
                                }
                            }

                            // Providers are only ever enabled in this loop, so a feature dropped
                            // by the server keeps its widget until DisableWidget runs.
                            for (int k = 0; k < finalfeature_name.size(); k++) {
                                // Student and Parent users can get only the notice widget from
                                // this loop; every other usertype goes through the chain below,
                                // where the first feature constant that matches selects the
                                // provider.
                                if (usertype.equals("Student") || usertype.equals("Parent")) {
                                    if (finalfeature_name.get(k).equals(CommonFeature.notice)) {
                                        // DONT_KILL_APP changes the component state without
                                        // stopping the app process, and enabling an already
                                        // enabled component leaves it enabled.
                                        packageManager.setComponentEnabledSetting(new ComponentName(context, NoticeWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                    }
                                } else if (finalfeature_name.get(k).equals(CommonFeature.notice)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, NoticeWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.frontdesk)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, ComplaintWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                } else if (finalfeature_name.get(k).equals(CommonFeature.classtt)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, ClassTTWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.proxy)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, ProxyWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.holiday)) {
                                    if (usertype.equals("Student") && usertype.equals("Parent")) {
                                        packageManager.setComponentEnabledSetting(new ComponentName(context, StudentHolidayWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                    } else {
                                        packageManager.setComponentEnabledSetting(new ComponentName(context, StudentHolidayWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                        packageManager.setComponentEnabledSetting(new ComponentName(context, StaffHolidayWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                    }
                                } else if (finalfeature_name.get(k).equals(CommonFeature.notice)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, NoticeWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.examtt)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, ExamTTWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.pantry)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, PantryWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.request)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, RequestWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.myAttendance)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, MyAttendanceWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.todo)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, ToDoWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.security)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, SecurityWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                } else if (finalfeature_name.get(k).equals(CommonFeature.myvisitor)) {
                                    packageManager.setComponentEnabledSetting(new ComponentName(context, MyVisitorWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<WidgetDataJSONResponse> call, Throwable t) {
                // A network failure is only logged, and the Realm cache and provider states stay
                // as they were.
                Log.d("Error", "" + t.getMessage());
            }
        });
    }

    /**
     * Disables the listed widget provider components using only the given context and no instance
     * state, so the widgets cannot be placed until getWidgetDataList re-enables the allowed ones.
     */
    public static void DisableWidget(Context context) {
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(new ComponentName(context, MyVisitorWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, SecurityWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, ToDoWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, PantryWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, NoticeWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, StaffHolidayWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, StudentHolidayWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, ProxyWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, ComplaintWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        packageManager.setComponentEnabledSetting(new ComponentName(context, MyVisitorWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, RequestWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // MyRequestWidgetProvider is disabled here but never enabled by getWidgetDataList.
        packageManager.setComponentEnabledSetting(new ComponentName(context, MyRequestWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, ClassTTWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, ExamTTWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, MyAttendanceWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
