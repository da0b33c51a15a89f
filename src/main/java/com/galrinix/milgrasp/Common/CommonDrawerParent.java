/*
 * Builds the navigation drawer for a parent user: an account header with one profile per linked
 * child plus school and setting entries, and a feature menu filled either from the server's
 * Sidebar endpoint or from a JSON copy cached in the "drawerprefs" preferences file. The
 * constructor reads the user and school records into fields once. setupDrawer must run next, since
 * it creates the drawer that refreshDrawer and both loaders fill. startDrawerShit chooses the
 * cache, an online fetch that refills the cache, or a retry dialog. Taps route by identifier:
 * feature rows use their list index, third-party apps 2000 plus their index, and fixed items their
 * own numbers such as 301 and 504.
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
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Admin.QuickSearch.SearchFeature;
import com.galrinix.milgrasp.AppSetting.MilGraspAbout;
import com.galrinix.milgrasp.Common.CommonDrawerMethods;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsData;
import com.galrinix.milgrasp.ThirdPartyApps.ThirdPartyAppsResponseListener;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state shared by the drawer build, the two feature loaders and their click listeners;
 * each instance is tied to the single activity passed to its constructor.
 */
public class CommonDrawerParent {

    Context context;
    Activity activity;
    /**
     * Saved instance state handed to the drawer builder so the drawer can restore its own state.
     */
    Bundle bundle;

    boolean checkApproval;
    Drawer temp = null;

    String academicyear, department;
    int colorText;
    UserDataSQLite userDataSQLite;
    String name, email, pic, usertype, username, teachingstaff, branch;

    /**
     * Tracks whether a feature list is cached and which drawer item was last tapped; both loaders
     * and refreshDrawer read or reset it.
     */
    CommonDrawerOffline commonDrawerOffline;

    /**
     * Feature list from the last successful Sidebar response. The online click listener walks it
     * to match tapped identifiers, and its text is what gets written to the cache.
     */
    JSONArray response2;

    /**
     * Third-party app entries delivered by the initThirdPartyApps callback. The click listeners
     * index into it using the tapped identifier minus 2000.
     */
    List<ThirdPartyAppsData> datas;

    /**
     * Created in setupDrawer. refreshDrawer and both loaders add to or clear it, so they need
     * setupDrawer to have run first.
     */
    private Drawer result = null;
    /**
     * Account header holding one profile per child, followed by the school and setting entries.
     */
    private AccountHeader headerResult = null;

    ProgressDialog progressDialog;

    /**
     * School details copied from the local school table in the constructor. Each stays null when
     * its key is absent, so a missing mobile renders as "Contact no : null" in the header.
     */
    String about_us_branch, school_name, short_school_name, number,
            about_us_email, address, mobile, subdomain,
            img_school_logo, img_school_stamp, img_principal_sign, school_about;
    SchoolSQLiteHandler school_db;

    String android_color1, android_color2, android_color3;

    /**
     * Base URL of the school's server, prefixed to the Sidebar endpoint path when the feature list
     * is requested.
     */
    String burl;

    /**
     * The context must be an Activity, because it is cast here for the drawer builders and for the
     * finish and restart calls; any other Context makes the cast throw ClassCastException.
     */
    public CommonDrawerParent(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        this.activity = (Activity) context;

        commonDrawerOffline = new CommonDrawerOffline(context);
        burl = CommonSubdomain.getSubdomain(context);

        // Text color shared by the version footer and the third-party rows.
        colorText = context.getResources().getColor(R.color.colorText);

        datas = new ArrayList<>();

        // User fields are read once here. The request parameters later use these copies, so a
        // branch written to the store after construction, as setupDrawer does for the selected
        // child, is not seen by this instance's fields.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        email = userDataSQLite.getEmail();
        pic = userDataSQLite.getPic();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        teachingstaff = userDataSQLite.getTeachingstaff();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();

        datas = new ArrayList<>();

        school_db = new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetails = school_db.getSchoolDetails();
        // Keys are matched case-insensitively and unknown keys are ignored. If two keys differ
        // only in case, the one iterated last wins, so the map's iteration order decides which
        // value is kept.
        for (String key : schoolDetails.keySet()) {
            String value = schoolDetails.get(key);
            if (key.equalsIgnoreCase("branch")) {
                about_us_branch = value;
            } else if (key.equalsIgnoreCase("schoolname")) {
                school_name = value;
            } else if (key.equalsIgnoreCase("short_school_name")) {
                short_school_name = value;
            } else if (key.equalsIgnoreCase("number")) {
                number = value;
            } else if (key.equalsIgnoreCase("email")) {
                about_us_email = value;
            } else if (key.equalsIgnoreCase("address")) {
                address = value;
            } else if (key.equalsIgnoreCase("mobile")) {
                mobile = value;
            } else if (key.equalsIgnoreCase("schoollogo")) {
                img_school_logo = value;
            } else if (key.equalsIgnoreCase("school_stamp")) {
                img_school_stamp = value;
            } else if (key.equalsIgnoreCase("principal_signature")) {
                img_principal_sign = value;
            } else if (key.equalsIgnoreCase("subdomain")) {
                subdomain = value;
            } else if (key.equalsIgnoreCase("school_about")) {
                school_about = value;
            } else if (key.equalsIgnoreCase("android_color1")) {
                android_color1 = value;
            } else if (key.equalsIgnoreCase("android_color2")) {
                android_color2 = value;
            } else if (key.equalsIgnoreCase("android_color3")) {
                android_color3 = value;
            }
        }
    }

    /**
     * Method to setup drawer
     */
    public void setupDrawer() {
        // Captured by the image loader below, which checks it for a saved profile picture on each
        // image load.
        final SessionManager sessionManager = new SessionManager(context);

        // DrawerImageLoader.init installs the loader that the drawer library uses for URL images,
        // so this loader also serves the child icons set in the header.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                // When the session holds a saved profile picture, that picture's URI is loaded in
                // place of the requested one; otherwise the requested URI is loaded. Both paths
                // size the image to 150 by 150 and use the user placeholder.
                if (sessionManager.isProfilePicSaved()) {
                    CommonPicasso.showImageWithPicassoFromUri(context, imageView, Uri.parse(sessionManager.getProfilePic()), 150, 150, CommonPicasso.user);
                } else {
                    CommonPicasso.showImageWithPicassoFromUri(context, imageView, uri, 150, 150, CommonPicasso.user);
                }
            }

            @Override
            public void cancel(ImageView imageView) {
                // Cancels any pending Picasso load for a recycled view, so an older image cannot
                // land in it later.
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }

            @Override
            public Drawable placeholder(Context ctx, String tag) {
                //define different placeholders for different imageView targets
                //default tags are accessible via the DrawerImageLoader.Tags
                //custom ones can be checked via string
                if (DrawerImageLoader.Tags.PROFILE.name().equals(tag)) {
                    return DrawerUIUtils.getPlaceHolder(ctx);
                } else if (DrawerImageLoader.Tags.ACCOUNT_HEADER.name().equals(tag)) {
                    // Account header images get a blank 56dp tile filled with bg3; items tagged
                    // customUrlItem get the same tile in colorIcons.
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.bg3).sizeDp(56);
                } else if ("customUrlItem".equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.colorIcons).sizeDp(56);
                }

                //we use the default one for
                //DrawerImageLoader.Tags.PROFILE_DRAWER_ITEM.name()

                return super.placeholder(ctx, tag);
            }
        });

        /* --- Create the AccountHeader --- */
        headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withHeaderBackground(R.drawable.sidebarheader)
                .withTextColor(Color.BLACK)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean current) {
                        // the profile identifier is the child index; select it and restart the activity
                        if (profile instanceof ProfileSettingDrawerItem) {
                            // Among the setting entries only identifier 99, Refresh Drawer, does
                            // anything here; the others return false with no action.
                            if (profile.getIdentifier() == 99) {
                                refreshDrawer();
                            }
                            return false;
                        }
                        // Child profiles are created with an identifier equal to their loop index,
                        // so the cast back to int gives the child's position; for example, the
                        // second child has identifier 1.
                        int childIndex = (int) profile.getIdentifier();
                        SessionParentChild sessionParentChild = new SessionParentChild(context, childIndex);
                        sessionParentChild.setSelectedChild(childIndex);
                        Toast.makeText(context, sessionParentChild.getChildname() + " Selected", Toast.LENGTH_SHORT).show();
                        // The same activity class is started after this one finishes, so the whole
                        // screen is rebuilt for the newly selected child instead of being updated
                        // in place.
                        Intent i1 = new Intent(context, activity.getClass());
                        activity.finish();
                        context.startActivity(i1);

                        // false if you have not consumed the event and it should close the drawer
                        return false;
                    }
                })
                .build();

        // This instance only reads the child count and the selection; the loop creates one
        // instance per index to read each child's details.
        SessionParentChild sessionParentChild = new SessionParentChild(context);
        int countChild = sessionParentChild.getChildCount();
        long selectedChild = sessionParentChild.getSelectedChild();

        // With two children and selected child 1, profiles with identifiers 0 and 1 are added, and
        // only child 1's branch is written back to storage.
        for (int i = 0; i < countChild; i++) {
            sessionParentChild = new SessionParentChild(context, i);
            String childname = sessionParentChild.getChildname();
            String childclass = sessionParentChild.getChildclass();
            String childpic = sessionParentChild.getChildpic();
            String childBranch = sessionParentChild.getChildBranch();
            String childRelation = sessionParentChild.getChildRelation();

            SQLiteHandler sqLiteHandler = new SQLiteHandler(context);
            // Only the selected child's branch is stored.
            if (i == selectedChild) {
                // The current academic year is passed back unchanged, so only the branch moves to
                // the selected child's value.
                sqLiteHandler.updateBranchandAcademicYear(context, username, childBranch, userDataSQLite.getAcademicyear());
                userDataSQLite.setBranch(childBranch);
            }

            // The label joins name and relation; for example, name "A" with relation "Son" shows
            // "A(Son)". The second line joins name and class, and the icon URL is built from the
            // stored picture path.
            headerResult.addProfiles(
                    new ProfileDrawerItem()
                            .withName(childname + "(" + childRelation + ")")
                            .withTextColor(RandomColors.getTextColor(context))
                            .withEmail(childname + " - " + childclass)
                            .withIcon(CommonPicasso.getFullImageUrl(context, childpic))
                            .withIdentifier(i)
            );
        }

        // Runs after all children are added, so the identifier refers to a profile that already
        // exists.
        headerResult.setActiveProfile(selectedChild);

        // Setting entries use identifiers 99 to 105, separate from the child indexes that start at
        // 0. The header listener tells the two kinds apart by type before it reads the identifier.
        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName("About Us")
                        .withDescription("")
                        .withIcon(FontAwesome.Icon.faw_cog)
                        .withIdentifier(102)
        );

        // The server subdomain is shown as both the name and the description of this entry.
        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName(subdomain)
                        .withDescription(subdomain)
                        .withIcon(FontAwesome.Icon.faw_external_link)
                        .withIdentifier(103)
        );

        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName("Contact no : " + mobile)
                        .withDescription("")
                        .withIcon(FontAwesome.Icon.faw_phone)
                        .withIdentifier(104)
        );

        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName("Email : " + about_us_email)
                        .withDescription("")
                        .withIcon(FontAwesome.Icon.faw_cog)
                        .withIdentifier(105)
        );

        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName("Refresh Drawer")
                        .withDescription("")
                        .withIcon(FontAwesome.Icon.faw_refresh)
                        .withIdentifier(99)
        );

        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName("Add Child")
                        .withDescription("")
                        .withIcon(FontAwesome.Icon.faw_plus)
                        .withIdentifier(100)
        );
        headerResult.addProfiles(
                new ProfileSettingDrawerItem()
                        .withName("Setting")
                        .withDescription("")
                        .withIcon(FontAwesome.Icon.faw_cog)
                        .withIdentifier(101)
        );

        // Build the Drawer
        result = new DrawerBuilder()
                .withActivity(activity)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new SectionDrawerItem()
                                .withName("Features")
                                .withDivider(false)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Placeholder listener that consumes nothing. Each loader installs the real
                    // listener once the feature rows exist.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        return false;
                    }
                })
                .withSavedInstance(bundle)
                .withShowDrawerOnFirstLaunch(true)
                .build();

        // Rows are loaded only after the drawer exists, because both loaders add rows to result.
        startDrawerShit();
    }

    /**
     * Method to refresh drawer
     */
    public void refreshDrawer() {
        // Clearing the cache and its saved flag first makes startDrawerShit take the online path
        // instead of reloading the old list.
        clearDrawerPrefs();
        // Existing rows and the version footer are removed, so the reload does not append a second
        // copy of every item.
        result.removeAllItems();
        result.removeAllStickyFooterItems();
        startDrawerShit();
    }

    private void clearDrawerPrefs() {
        // Same preferences file and key that storeDrawerOffline2 writes and getDrawerOffline
        // reads.
        SharedPreferences sharedPref = this.context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Log.d("drawer", "clearing shared prefs");
        editor.clear();
        // commit writes synchronously, so the cleared file is on disk before a reload can store a
        // new list.
        editor.commit();
        // startDrawerShit checks this flag rather than the preferences file, so the flag must be
        // reset along with the data.
        commonDrawerOffline.setDrawerSaved(false);
    }

    private void startDrawerShit() {
        // Order of preference is the cached list, then a fresh fetch when online, then the error
        // dialog. A cache hit never contacts the server; refreshDrawer is the path that forces a
        // fetch.
        if (commonDrawerOffline.isDrawerSaved()) {
            getDrawerOffline();
        } else {
            if (CommonInternetChecker.isOnline(context)) {
                storeDrawerOffline2();
            } else {
                if (commonDrawerOffline.isDrawerSaved()) {
                    getDrawerOffline();
                } else {
                    // Reached only when nothing is cached and no connection is detected.
                    showDrawerErrorPopup();
                }
            }
        }
    }

    private void storeDrawerOffline2() {
        // One slot per feature, indexed by the row's position in the response, which is also the
        // row's drawer identifier. A response with more than 250 rows throws
        // ArrayIndexOutOfBoundsException when index 250 is written.
        String links[] = new String[250];
        String names[] = new String[250];
        String sideifconstring[] = new String[250];

        /* --- Showing progress dialog --- */
        final ProgressDialog pDialog = new ProgressDialog(context);
        // Not cancelable, so the user waits until a listener path dismisses it; the refusal
        // branch, the error listener and both exits of the success branch each call dismiss.
        pDialog.setCancelable(false);
        pDialog.setMessage("Fetching drawer list ...");
        pDialog.show();
        /* --- Creating volley Request --- */
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "Sidebar", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body that CommonValidation.isNull rejects is treated as a refusal: only the
                // permission toast appears, and nothing is added or cached.
                if (!CommonValidation.isNull(response)) {

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        // When the server reports an error, the feature rows are skipped, but the
                        // fixed items and listener below still run; the cache write needs a
                        // received feature list.
                        if (!error) {
                            // Assigned before any row is parsed, so a JSONException in a later row
                            // still leaves it set, and the list is cached further down.
                            response2 = jObj.getJSONArray("featurelist");
                            // Feature Search goes in ahead of the server rows, with identifier
                            // 301.
                            result.addItem(
                                    new PrimaryDrawerItem()
                                            .withName("Feature Search")
                                            .withTextColor(RandomColors.getTextColor(context))
                                            .withIcon(FontAwesome.Icon.faw_search)
                                            .withIconColor(RandomColors.getRandomFlatColorDark())
                                            .withIdentifier(301)
                            );
                            for (int i = 0; i < response2.length(); i++) {
                                JSONObject jsonObject = (JSONObject) response2.get(i);
                                String ViewName = jsonObject.getString("ViewName");
                                // These reads discard their values. Their effect is that a row
                                // lacking MobileCategory, AndroidIcon or AndroidOrder throws
                                // JSONException and stops the loop at that row.
                                jsonObject.getString("MobileCategory");
                                jsonObject.getString("AndroidIcon");
                                sideifconstring[i] = jsonObject.getString("AndroidIcon");
                                String androidlink = jsonObject.getString("androidlink");
                                jsonObject.getString("AndroidOrder");

                                /* --- Fall back to the default icon when none is given --- */
                                if (sideifconstring[i] == null || sideifconstring[i] == "" || sideifconstring[i].isEmpty() || sideifconstring[i].equals("") || TextUtils.isEmpty(sideifconstring[i])) {
                                    // A blank icon name falls back to CommonFeature.iconDefault,
                                    // so each row gets an icon from the Pixeden stroke set.
                                    sideifconstring[i] = CommonFeature.iconDefault;
                                } else {
                                    sideifconstring[i] = sideifconstring[i];
                                }
                                Pixeden7Stroke pixeden7Stroke = new Pixeden7Stroke();
                                // The identifier is the row index; for example, the third feature
                                // gets 2. The click listener matches taps against these same
                                // indexes.
                                result.addItem(new PrimaryDrawerItem().withName(ViewName).withIcon(pixeden7Stroke.getIcon(sideifconstring[i])).withIdentifier(i));
                                // The link and the name are stored at the same index, so the
                                // listener can resolve the tapped row's activity.
                                links[i] = androidlink;
                                names[i] = ViewName;
                            }
                        }
                        /* --- Third party apps --- */
                        CommonDrawerMethods.initThirdPartyApps(context, branch, department, academicyear, result, colorText, commonDrawerOffline, new ThirdPartyAppsResponseListener() {
                            @Override
                            public void onDataReceived(Boolean isReceived, List<ThirdPartyAppsData> data) {
                                // The click listener reads datas at tap time, so it sees whichever
                                // list this callback delivered last.
                                datas = data;
                            }
                        });
                        // Fixed entries come after the feature rows: Share (501), then Help (502),
                        // Setting (503) and Logout (504) under the Account section.
                        result.addItem(new SectionDrawerItem().withName("Share"));
                        result.addItem(
                                new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share)
                                        .withIdentifier(501)
                        );

                        result.addItem(new SectionDrawerItem().withName("Account"));

                        result.addItem(
                                new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_info)
                                        .withIdentifier(502)
                        );

                        result.addItem(
                                new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_info_circle)
                                        .withIdentifier(503)
                        );

                        result.addItem(
                                new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out)
                                        .withIdentifier(504)
                        );

                        /* --- Feature version StikyFooter --- */
                        result.addStickyFooterItem(
                                new PrimaryDrawerItem()
                                        .withName(AppConfig.getMilgraspVersion(context))
                                        .withTextColor(colorText)
                                        .withIcon(R.mipmap.milgrasplogo)
                                        .withIconColor(RandomColors.getRandomFlatColorDark())
                                        .withIdentifier(1000));

                        /* --- Setting onDrawerItemClickListener --- */
                        result.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                /* --- Third party apps items --- */
                                for (int i = 0; i < datas.size(); i++) {
                                    // Third-party rows are matched as 2000 plus their index in
                                    // datas; for example, identifier 2001 launches datas entry 1.
                                    if (drawerItem != null && drawerItem.getIdentifier() == i + 2000) {
                                        CommonDrawerMethods.launchApp(context, datas, i);
                                    }
                                    commonDrawerOffline.setDrawerSelectionSaved(drawerItem.getIdentifier());
                                }
                                Intent intent = null;
                                /* --- For Feature list --- */
                                for (int i = 0; response2 != null && i < response2.length(); i++) {
                                    // The class is resolved for every feature row on each tap, but
                                    // an activity starts only for the row whose index equals the
                                    // tapped identifier.
                                    Class c = null;
                                    /* --- Resolve the activity class for this feature --- */
                                    if (links[i] == null || links[i] == "" || links[i].isEmpty() || links[i].equals("") || TextUtils.isEmpty(links[i])) {
                                        // An empty link maps to the parent dashboard class under
                                        // the app's package name.
                                        try {
                                            c = Class.forName(context.getPackageName() + ".Parent.ParentActivity");
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            // A link that already contains
                                            // CommonString.package_name is used as the full class
                                            // name; otherwise it is appended with a dot, so
                                            // "Foo.Bar" becomes package_name + ".Foo.Bar". A
                                            // failed lookup prints the trace and leaves c null, so
                                            // nothing starts.
                                            if (links[i].contains(CommonString.package_name)) {
                                                c = Class.forName(links[i]);
                                            } else {
                                                c = Class.forName(CommonString.package_name + "." + links[i]);
                                            }
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (drawerItem != null) {
                                        Intent featureIntent;
                                        if (drawerItem.getIdentifier() == i && c != null) {
                                            featureIntent = new Intent(context, c);
                                        } else {
                                            featureIntent = null;
                                        }
                                        if (featureIntent != null) {
                                            // The current activity finishes before the feature
                                            // starts, so back navigation from the feature does not
                                            // return to this screen.
                                            activity.finish();
                                            context.startActivity(featureIntent);
                                        }
                                    }
                                }
                                /* --- Storing selection for offline saved data --- */
                                commonDrawerOffline.setDrawerSelectionSaved(drawerItem.getIdentifier());
                                /* --- Application default items --- */
                                if (drawerItem != null) {
                                    // Logout and Share act in place. About (1000) and Feature
                                    // Search (301) only set intent, which is started below after
                                    // this activity finishes.
                                    if (drawerItem.getIdentifier() == 504) {
                                        /* --- Logout --- */
                                        logoutDialog();
                                    } else if (drawerItem.getIdentifier() == 501) {
                                        /* --- Share --- */
                                        CommonIntents.shareAppIntent(context);
                                    } else if (drawerItem.getIdentifier() == 1000) {
                                        /* --- About app when tapping version text --- */
                                        intent = new Intent(context, MilGraspAbout.class);
                                    } else if (drawerItem.getIdentifier() == 301) {
                                        /* --- Search Feature --- */
                                        intent = new Intent(context, SearchFeature.class);
                                    }
                                    if (intent != null) {
                                        activity.finish();
                                        context.startActivity(intent);
                                    }
                                }
                                return false;
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }
                    // Null only if this instance never received a feature list, for example when
                    // the server set error to true on the first fetch. In that case nothing is
                    // cached and the dialog closes.
                    if (response2 == null) {
                        pDialog.dismiss();
                        return;
                    }
                    Log.d("drawer", response2.toString());
                    Log.d("drawer", "getting json");

                    //clear old vals and add new values
                    Log.d("drawer", "storing in shared prefs");
                    SharedPreferences sharedPref = context.getSharedPreferences(
                            "drawerprefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    Log.d("drawer", "clearing shared prefs");
                    editor.clear();
                    // clear drops any older value before the single "drawerprefs" key receives the
                    // array text; getDrawerOffline parses that text back with new JSONArray.
                    editor.putString("drawerprefs", response2.toString());
                    editor.commit();
                    Log.d("drawer", "stored in shared prefs successfully");

                    // Setting the flag makes later loads take the offline path; the dashboard is
                    // then updated with CommonFeature.feature.
                    commonDrawerOffline.setDrawerSaved(true);
                    CommonDialogs.updateDashbboard(context, CommonFeature.feature);
                    /* --- Dismissing progress dialog --- */
                    pDialog.dismiss();
                } else {
                    Toast.makeText(context, "You don't Have Permission", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show the generic toast and close the dialog; this path
                // adds no rows and writes nothing to the cache.
                VolleyLog.d("drawerss", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting params to the sidebar url
                Map<String, String> params = new HashMap<String, String>();
                // The role is sent as Parent with teachingstaff "no" whatever the stored usertype
                // is; branch and academic year are the values read in the constructor.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("usertype", "Parent");
                params.put("requestos", AppConfig.android);
                params.put("teachingstaff", "no");
                params.put("academicyear", academicyear);
                params.put("branch", branch);
                return params;
            }
        };
        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

        temp = result;
    }

    private void getDrawerOffline() {

        // Same 250-slot index scheme as the online loader, filled from the cached copy.
        String links[] = new String[250];
        String names[] = new String[250];
        String sideifconstring[] = new String[250];

        SharedPreferences sharedPref = context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
        // Returns "" when nothing has been stored, which leads to the no-items toast below.
        String storeretrieve = sharedPref.getString("drawerprefs", "");
        JSONArray mJsonArrayCategories = null;
        if (storeretrieve == null || storeretrieve.isEmpty() || storeretrieve.equals("")) {
            Toast.makeText(context, "There is no Drawer Items !", Toast.LENGTH_SHORT).show();
        } else {
            try {
                mJsonArrayCategories = new JSONArray(storeretrieve);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("drawer", "parsing offline");
            try {
                // Feature Search heads the list here as well, with the same identifier 301, so
                // both loaders produce the same layout.
                result.addItem(
                        new PrimaryDrawerItem()
                                .withName("Feature Search")
                                .withTextColor(RandomColors.getTextColor(context))
                                .withIcon(FontAwesome.Icon.faw_search)
                                .withIconColor(RandomColors.getRandomFlatColorDark())
                                .withIdentifier(301)
                );
                for (int i = 0; i < mJsonArrayCategories.length(); i++) {
                    JSONObject jsonObject = (JSONObject) mJsonArrayCategories.get(i);
                    String ViewName = jsonObject.getString("ViewName");
                    jsonObject.getString("MobileCategory");
                    jsonObject.getString("AndroidIcon");
                    sideifconstring[i] = jsonObject.getString("AndroidIcon");
                    String androidlink = jsonObject.getString("androidlink");
                    jsonObject.getString("AndroidOrder");
                    // Cached rows must also carry AndroidExpandable and AndroidExpandabledata. A
                    // missing key throws JSONException, which the catch below reports in a toast;
                    // rows added before the failure stay in the drawer.
                    String AndroidExpandable = jsonObject.getString("AndroidExpandable");
                    String AndroidExpandabledata = jsonObject.getString("AndroidExpandabledata");

                    /* --- Fall back to the default icon when none is given --- */
                    if (sideifconstring[i] == null || sideifconstring[i] == "" || sideifconstring[i].isEmpty() || sideifconstring[i].equals("") || TextUtils.isEmpty(sideifconstring[i])) {
                        sideifconstring[i] = CommonFeature.iconDefault;
                    } else {
                        sideifconstring[i] = sideifconstring[i];
                    }
                    Pixeden7Stroke pixeden7Stroke = new Pixeden7Stroke();
                    // Rows flagged "1" are labelled with AndroidExpandabledata instead of
                    // ViewName, and that label is also stored as the name the listener compares
                    // against "Dashboard".
                    if (AndroidExpandable.equals("1")) {
                        result.addItem(
                                new PrimaryDrawerItem().withName(AndroidExpandabledata)
                                        .withIcon(pixeden7Stroke.getIcon(sideifconstring[i]))
                                        .withIdentifier(i)
                        );
                        links[i] = androidlink;
                        names[i] = AndroidExpandabledata;
                    } else {
                        result.addItem(
                                new PrimaryDrawerItem().withName(ViewName)
                                        .withIcon(pixeden7Stroke.getIcon(sideifconstring[i]))
                                        .withIdentifier(i)
                        );
                        links[i] = androidlink;
                        names[i] = ViewName;
                    }
                }

                /* --- Third party apps --- */
                CommonDrawerMethods.initThirdPartyApps(context, branch, department, academicyear, result, colorText, commonDrawerOffline, new ThirdPartyAppsResponseListener() {
                    @Override
                    public void onDataReceived(Boolean isReceived, List<ThirdPartyAppsData> data) {
                        // The listener reads datas when a tap happens, so it uses the latest list
                        // this callback delivered.
                        datas = data;
                    }
                });

                // Restores the identifier the listener saved on the last tap, so the highlighted
                // row carries over across reloads.
                result.setSelection(commonDrawerOffline.getDrawerSelectionIdentifier());

                /* --- Application default items --- */

                result.addItem(new SectionDrawerItem().withName("Share"));
                // Same fixed entries and identifiers as the online loader, so one set of branches
                // in each listener handles both.
                result.addItem(
                        new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share)
                                .withIdentifier(501)
                );

                result.addItem(new SectionDrawerItem().withName("Account"));

                result.addItem(
                        new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_info)
                                .withIdentifier(502)
                );

                result.addItem(
                        new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_info_circle)
                                .withIdentifier(503)
                );

                result.addItem(
                        new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out)
                                .withIdentifier(504)
                );

                /* --- Feature version StikyFooter --- */
                result.addStickyFooterItem(
                        new PrimaryDrawerItem()
                                .withName(AppConfig.getMilgraspVersion(context))
                                .withTextColor(colorText)
                                .withIcon(R.mipmap.milgrasplogo)
                                .withIconColor(RandomColors.getRandomFlatColorDark())
                                .withIdentifier(1000));
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            Log.d("drawer", "parsing offline done");
        }

        // Captured by the listener, which walks it to match tapped identifiers against feature
        // indexes.
        final JSONArray finalResponse = mJsonArrayCategories;
        /* --- Setting onDrawerItemClickListener --- */
        result.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                /* --- Third party apps items --- */
                for (int i = 0; i < datas.size(); i++) {
                    if (drawerItem != null && drawerItem.getIdentifier() == i + 2000) {
                        CommonDrawerMethods.launchApp(context, datas, i);
                    }
                    commonDrawerOffline.setDrawerSelectionSaved(drawerItem.getIdentifier());
                }
                Intent intent = null;
                /* --- For Feature list --- */
                for (int i = 0; i < finalResponse.length(); i++) {
                    Class c = null;
                    /* --- Resolve the activity class for this feature --- */
                    if (links[i] == null || links[i] == "" || links[i].isEmpty() || links[i].equals("") || TextUtils.isEmpty(links[i])) {
                        try {
                            // Unlike the online listener, an empty link opens the dashboard only
                            // for a row named Dashboard and opens LostActivityView for any other
                            // row. Links are resolved against context.getPackageName() rather than
                            // CommonString.package_name.
                            if (names[i].equals("Dashboard")) {
                                c = Class.forName(context.getPackageName() + ".Parent.ParentActivity");
                            } else {
                                c = Class.forName(context.getPackageName() + ".Common.LostActivityView");
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (links[i].contains(context.getPackageName())) {
                                c = Class.forName(links[i]);
                            } else {
                                c = Class.forName(context.getPackageName() + "." + links[i]);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    if (drawerItem != null) {
                        Intent featureIntent;
                        if (drawerItem.getIdentifier() == i && c != null) {
                            featureIntent = new Intent(context, c);
                        } else {
                            featureIntent = null;
                        }
                        if (featureIntent != null) {
                            /* --- Also close the running dashboard when the dashboard is opened --- */
                            if (names.length > 0) {
                                if (names[i].equals("Dashboard")) {
                                    // Opening Dashboard also finishes the running instance held in
                                    // ParentActivity.parentActivity, so only the new dashboard
                                    // remains.
                                    ParentActivity.parentActivity.finish();
                                }
                            }
                            activity.finish();
                            context.startActivity(featureIntent);
                        }
                    }
                }
                /* --- Storing selection for offline saved data --- */
                commonDrawerOffline.setDrawerSelectionSaved(drawerItem.getIdentifier());
                /* --- Application default items --- */
                if (drawerItem != null) {
                    if (drawerItem.getIdentifier() == 504) {
                        /* --- Logout --- */
                        logoutDialog();
                    } else if (drawerItem.getIdentifier() == 501) {
                        /* --- Share --- */
                        CommonIntents.shareAppIntent(context);
                    } else if (drawerItem.getIdentifier() == 1000) {
                        /* --- About app when tapping version text --- */
                        intent = new Intent(context, MilGraspAbout.class);
                    } else if (drawerItem.getIdentifier() == 301) {
                        /* --- Search Feature --- */
                        intent = new Intent(context, SearchFeature.class);
                    }
                    if (intent != null) {
                        activity.finish();
                        context.startActivity(intent);
                    }
                }
                return false;
            }
        });
    }

    private void showDrawerErrorPopup() {
        // Offers a retry and a shortcut to the wireless settings screen.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("No offline drawer items found !");
        builder.setMessage("You do not have previously stored data from server \n Please connect to Internet or try again !!");
        builder.setPositiveButton("Try Again",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Try Again reruns the loader only when a connection is detected;
                        // otherwise the dialog just closes and no feature rows are loaded.
                        if (CommonInternetChecker.isOnline(context)) {
                            startDrawerShit();
                        }
                    }
                });
        builder.setNegativeButton(
                "Enable",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing here reloads the drawer when the user comes back from the
                        // settings screen.
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void logoutDialog() {
        // LogoutFinal handles the confirmation and sign-out; this method only shows its dialog.
        LogoutFinal logoutFinal = new LogoutFinal(context);
        logoutFinal.showLogoutDialog();
    }
}
