/*
 * Builds the navigation drawer for staff and student screens. The constructor reads the signed-in
 * user's fields once. setupDrawer builds the header and a drawer holding only the "Features"
 * section, then startDrawer fills it from the cached feature list or from a POST to the server,
 * whose reply is cached. addItems appends one item per feature, the fixed items and, in the
 * background, the third-party apps. links, names and datas let onDrawerItemClick map a tapped
 * identifier back to a screen class, a label or an app. Opening a feature finishes the current
 * activity before starting the new screen.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.QuickSearch.SearchFeature;
import com.galrinix.milgrasp.AppSetting.MilGraspAbout;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsResponseListener;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer of the staff (teachers, admins, super-admins) and student screens. Its features come from
 * the server (POST Common/Sidebar, cached in "drawerprefs"); a tapped feature opens the class named
 * by its "androidlink" under the app package. Identifiers: feature i = i, Feature Search 301,
 * Share 501, Help 502, Setting 503, Logout 504, version 1000, third-party apps 2000 + i.
 */
public class CommonDrawerOther {

    Context context;
    Activity activity;
    Bundle bundle;
    UserDataSQLite userDataSQLite;
    String name, email, pic, usertype, teachingstaff, branch, academicyear, department;
    int colorText;
    CommonDrawerOffline commonDrawerOffline;
    /**
     * Replaced by the list the third-party fetch hands back, whose index i matches drawer
     * identifier 2000 + i; it stays empty when that fetch fails.
     */
    List<ThirdPartyAppsData> datas = new ArrayList<>();
    /**
     * links and names run parallel to the feature list: entry i holds the "androidlink" and the
     * label of the item with identifier i.
     */
    List<String> links = new ArrayList<>();
    List<String> names = new ArrayList<>();
    private Drawer result = null;
    String burl;

    public CommonDrawerOther(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        // The cast requires an Activity; the drawer is attached to it, and it is finished when a
        // feature screen opens.
        this.activity = (Activity) context;
        commonDrawerOffline = new CommonDrawerOffline(context);
        burl = CommonSubdomain.getSubdomain(context);
        colorText = context.getResources().getColor(R.color.colorText);
        userDataSQLite = new UserDataSQLite(context);
        // These fields are read once here, so a change to the stored user shows up only in a
        // drawer built later.
        name = userDataSQLite.getName();
        email = userDataSQLite.getEmail();
        pic = userDataSQLite.getPic();
        usertype = userDataSQLite.getUsertype();
        teachingstaff = userDataSQLite.getTeachingstaff();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
    }

    public void setupDrawer() {
        final SessionManager sessionManager = new SessionManager(context);
        // Registered before the header is built, because the header's profile icon URL is loaded
        // through this loader at 150 by 150.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                // A locally saved profile picture takes priority over the server's.
                if (sessionManager.isProfilePicSaved()) {
                    uri = Uri.parse(sessionManager.getProfilePic());
                }
                CommonPicasso.showImageWithPicassoFromUri(context, imageView, uri, 150, 150, CommonPicasso.user);
            }
        });

        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withHeaderBackground(R.drawable.sidebarheader)
                .withTextColor(Color.BLACK)
                .addProfiles(new ProfileDrawerItem()
                        .withName(name)
                        .withEmail(email)
                        .withIcon(CommonPicasso.getFullImageUrl(context, pic))
                        .withIdentifier(1))
                .build();

        // The saved-instance bundle lets the library restore its own state when the activity is
        // recreated.
        result = new DrawerBuilder()
                .withActivity(activity)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)
                .addDrawerItems(new SectionDrawerItem().withName("Features").withDivider(false))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        return onDrawerItemClick(drawerItem);
                    }
                })
                .withSavedInstance(bundle)
                .withShowDrawerOnFirstLaunch(true)
                .build();
        // Filling runs only after build, because addItems appends to result.
        startDrawer();
    }

    /**
     * The cached feature list is used when there is one; else it is fetched, else the user is
     * told there is nothing to show.
     */
    private void startDrawer() {
        if (commonDrawerOffline.isDrawerSaved()) {
            String stored = context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).getString("drawerprefs", "");
            try {
                addItems(new JSONArray(stored));
            } catch (JSONException e) {
                // An empty or invalid cached string, or a feature without ViewName, throws here.
                // Clearing sets the saved flag to false, so the recursive call goes on to fetch or
                // to the offline popup and cannot loop.
                commonDrawerOffline.clearDrawerPrefs();
                startDrawer();
            }
        } else if (CommonInternetChecker.isOnline(context)) {
            fetchDrawer();
        } else {
            showDrawerErrorPopup();
        }
    }

    private void fetchDrawer() {
        // The dialog cannot be cancelled; the user waits until either listener dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Fetching drawer list ...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "Sidebar", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // On a server error an empty list is used, so the search item, fixed items,
                    // app fetch and version footer are still added. Nothing is cached, so the next
                    // launch fetches again.
                    JSONArray featurelist = error ? new JSONArray() : jObj.getJSONArray("featurelist");
                    addItems(featurelist);
                    if (error) {
                        return;
                    }
                    // The cache file is cleared and holds only the latest list under the key
                    // "drawerprefs". The saved flag is set after the list is committed, so
                    // whenSaved never sees the flag before the list exists.
                    SharedPreferences.Editor editor = context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.putString("drawerprefs", featurelist.toString());
                    editor.commit();
                    commonDrawerOffline.setDrawerSaved(true);
                    // the open dashboard builds its feature strip and widgets from the saved list
                    CommonDialogs.updateDashbboard(context, CommonFeature.feature);
                } catch (JSONException e) {
                    // Reached on a malformed reply or a feature without ViewName; nothing is
                    // cached and the user gets a toast.
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("drawer", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The form fields identify the caller and select the list: user type,
                // teaching-staff flag, academic year and branch.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("usertype", usertype);
                params.put("requestos", AppConfig.android);
                params.put("teachingstaff", teachingstaff);
                params.put("academicyear", academicyear);
                params.put("branch", branch);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }

    /**
     * One item per feature (identifier = its index), then the third-party apps and the fixed
     * items. A row marked AndroidExpandable "1" is labelled with its AndroidExpandabledata.
     */
    private void addItems(JSONArray featurelist) throws JSONException {
        // Clearing keeps index i in links and names aligned with identifier i each time items are
        // added.
        links.clear();
        names.clear();
        // Feature Search, identifier 301, goes in first, above the features.
        result.addItem(new PrimaryDrawerItem()
                .withName("Feature Search")
                .withTextColor(RandomColors.getTextColor(context))
                .withIcon(FontAwesome.Icon.faw_search)
                .withIconColor(RandomColors.getRandomFlatColorDark())
                .withIdentifier(301));
        Pixeden7Stroke pixeden7Stroke = new Pixeden7Stroke();
        for (int i = 0; i < featurelist.length(); i++) {
            JSONObject feature = featurelist.getJSONObject(i);
            // A row with AndroidExpandable "1" and AndroidExpandabledata "Exams" shows "Exams".
            // Any other row uses ViewName, which getString requires, so a missing one throws
            // JSONException to the caller.
            String viewName = feature.optString("AndroidExpandable").equals("1")
                    ? feature.optString("AndroidExpandabledata") : feature.getString("ViewName");
            String icon = feature.optString("AndroidIcon");
            // An empty or absent AndroidIcon falls back to CommonFeature.iconDefault, looked up in
            // the same Pixeden 7 Stroke set.
            if (TextUtils.isEmpty(icon)) {
                icon = CommonFeature.iconDefault;
            }
            result.addItem(new PrimaryDrawerItem().withName(viewName)
                    .withIcon(pixeden7Stroke.getIcon(icon)).withIdentifier(i));
            links.add(feature.optString("androidlink"));
            names.add(viewName);
        }
        // The apps arrive in the background, so their section lands after whatever items exist
        // when the reply comes, usually after the fixed items below. The listener keeps the list
        // for click handling.
        CommonDrawerMethods.initThirdPartyApps(context, branch, department, academicyear, result, colorText, commonDrawerOffline, new ThirdPartyAppsResponseListener() {
            @Override
            public void onDataReceived(Boolean isReceived, List<ThirdPartyAppsData> data) {
                if (data != null) {
                    datas = data;
                }
            }
        });
        // Reapplies the last tapped identifier without firing the click listener (false), so
        // starting the drawer never reopens a feature.
        result.setSelection(commonDrawerOffline.getDrawerSelectionIdentifier(), false);

        result.addItem(new SectionDrawerItem().withName("Share"));
        result.addItem(new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(501));
        result.addItem(new SectionDrawerItem().withName("Account"));
        result.addItem(new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_info).withIdentifier(502));
        result.addItem(new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_info_circle).withIdentifier(503));
        result.addItem(new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(504));
        // The version item stays pinned at the bottom; identifier 1000 opens the About screen.
        result.addStickyFooterItem(new PrimaryDrawerItem()
                .withName(AppConfig.getMilgraspVersion(context))
                .withTextColor(colorText)
                .withIcon(R.mipmap.milgrasplogo)
                .withIconColor(RandomColors.getRandomFlatColorDark())
                .withIdentifier(1000));
    }

    private boolean onDrawerItemClick(IDrawerItem drawerItem) {
        if (drawerItem == null) {
            return false;
        }
        long identifier = drawerItem.getIdentifier();
        // The identifier is saved before anything happens, for every item including Share and
        // Logout, so it is reselected when a drawer is next built.
        commonDrawerOffline.setDrawerSelectionSaved(identifier);
        Intent intent = null;
        // The app range is checked first: with three apps, identifiers 2000 to 2002 map to indices
        // 0 to 2, and 2003 falls through.
        if (identifier >= 2000 && identifier < 2000 + datas.size()) {
            CommonDrawerMethods.launchApp(context, datas, (int) (identifier - 2000));
        } else if (identifier >= 0 && identifier < links.size()) {
            intent = new Intent(context, featureClass((int) identifier));
            intent.putExtra("feature_name", names.get((int) identifier));
        } else if (identifier == 504) {
            new LogoutFinal(context).showLogoutDialog();
        } else if (identifier == 501) {
            CommonIntents.shareAppIntent(context);
        } else if (identifier == 1000) {
            intent = new Intent(context, MilGraspAbout.class);
        } else if (identifier == 301) {
            intent = new Intent(context, SearchFeature.class);
        }
        // Only branches that built an intent finish this activity and start the next; app
        // launches, Logout and Share leave the current screen in place.
        if (intent != null) {
            activity.finish();
            context.startActivity(intent);
        }
        // Returning false leaves the event unconsumed, so the drawer library still applies its own
        // handling.
        return false;
    }

    /**
     * The class a feature names: "Admin.AdminNotice.AdminNotice" is looked up under the app
     * package (a full name is taken as is); no link means the user's home, and a name that is no
     * class opens the "page not found" screen.
     */
    private Class<?> featureClass(int i) {
        String link = links.get(i);
        if (TextUtils.isEmpty(link)) {
            // With no link, Student users go to StudentActivityFinal and every other type to
            // AdminActivity.
            return "Student".equals(usertype) ? StudentActivityFinal.class : AdminActivity.class;
        }
        try {
            // A link that already starts with the package name is used as is; otherwise the
            // package name and a dot are prefixed.
            return Class.forName(link.startsWith(CommonString.package_name) ? link : CommonString.package_name + "." + link);
        } catch (ClassNotFoundException e) {
            return LostActivityView.class;
        }
    }

    private void showDrawerErrorPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("No offline drawer items found !");
        builder.setMessage("You do not have previously stored data from server \n Please connect to Internet or try again !!");
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Try Again retries only when online; otherwise the dialog closes and the drawer
                // keeps just its header and Features section.
                if (CommonInternetChecker.isOnline(context)) {
                    startDrawer();
                }
            }
        });
        builder.setNegativeButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This button opens the system wireless settings; no retry follows from it.
                context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        builder.create().show();
    }
}
