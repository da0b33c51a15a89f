/*
 * Builds a super-admin home screen with a toolbar dropdown of stored children, a material drawer
 * whose header lists those children as profiles, a side menu built from a server "Sidebar" feature
 * list or its cached copy, and a four-tab pager. onCreate checks the session, reads the user row
 * from SQLite, builds the header and an almost empty drawer, then calls startDrawerShit.
 * startDrawerShit either POSTs for the list (storeDrawerOffline2) or rebuilds it from the
 * "drawerprefs" SharedPreferences entry (getDrawerOffline). Both paths append rows to the shared
 * `result` drawer and replace its click listener. Feature rows take identifiers equal to their
 * list index, while fixed rows use 401 and up, and the CommonDrawerOffline flag records whether a
 * cached copy exists.
 */
package com.galrinix.milgrasp.SuperAdmin;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogs;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CropImage.CropImage;
import com.galrinix.milgrasp.CropImage.CropImage4;
import com.galrinix.milgrasp.CropImage.GetCameraImage;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.UploadImage;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFront;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminInsert;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminList;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNotice;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminProfile.SuperAdminProfile;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ActionBar.OnNavigationListener so that picks from the toolbar dropdown, set up in
 * onCreate, arrive in onNavigationItemSelected with the child index as position.
 */
public class SuperAdminActivity2 extends AppCompatActivity implements ActionBar.OnNavigationListener{

    /**
     * Pager holding the four fragments added in setupViewPager; tabLayout is bound to it so each
     * page gets one tab.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private boolean init = false;
    Context context;
    /**
     * Filled from the SQLite user row using the keys "name", "email" and "pic" right after the
     * session checks in onCreate.
     */
    String name, email, pic;
    ActionBar actionBar;
    /**
     * SQLite handler that supplies the user row; logoutUser also calls deleteUsers on it.
     */
    private SQLiteHandler db;
    /**
     * Wraps the "drawer saved" flag that decides whether getDrawerOffline has a cached list to
     * read; it is set after caching and cleared by clearDrawerPrefs.
     */
    private CommonDrawerOffline commonDrawerOffline;
    private SessionManager session;
    /**
     * Feature list from the last successful Sidebar POST. It stays null until one succeeds, and
     * both the online click listener and the caching step test for that null.
     */
    JSONArray response2;

    // save our header or result
    private AccountHeader headerResult = null;
    /**
     * The one drawer instance both build paths add rows to. onBackPressed and onSaveInstanceState
     * also read it, so it must be built in onCreate before either can run.
     */
    private Drawer result = null;

    /**
     * Indexed 0 to 3 by setupTabIcons, one icon per fragment added in setupViewPager, so the two
     * counts must stay equal.
     */
    private int[] tabIcons = {
            R.drawable.ic_clock_white,
            R.drawable.ic_flash_white,
            R.drawable.ic_volume_white,
            R.drawable.ic_cake_white
    };

    /**
     * Passed both to setSupportActionBar and to the DrawerBuilder, so the drawer toggle appears on
     * the same toolbar that hosts the child dropdown.
     */
    Toolbar toolbar = null;

    /**
     * Order matters here: session check, drawer-cache check, user details, image loader, account
     * header, child profiles, dropdown, drawer, then startDrawerShit and the pager. The drawer
     * must exist before startDrawerShit, because both of its paths call result.addItem.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_admin2);
        context = this;

        // [ACTION BAR] ======
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before getSupportActionBar below, otherwise that call has no action bar to
        // return.
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();

        // [ACTION BAR] ======

        // [SQLITE START] ======
        // SqLite database handler
        db = new SQLiteHandler(getApplicationContext());

        // session manager
        session = new SessionManager(getApplicationContext());
        commonDrawerOffline = new CommonDrawerOffline(getApplicationContext());

        // A missing login routes to logoutUser, which clears the drawer cache and session, opens
        // LoginActivity and calls finish(); finish only schedules the close, so the rest of
        // onCreate still executes.
        if (!session.isLoggedIn()){
            logoutUser();
        }

        // Keeps the cached "drawerprefs" entry and the saved flag in step: if the flag says
        // nothing is saved, any leftover entry is wiped too.
        if (!commonDrawerOffline.isDrawerSaved()){
            clearDrawerPrefs();
        }
        // [SQLITE END] ======

        HashMap<String, String> user = db.getUserDetails();
        // The keys come from SQLiteHandler.getUserDetails; a missing key yields null from the
        // HashMap.
        name = user.get("name");
        email = user.get("email");
        pic = user.get("pic");

        // [DRAWER] ======

        // Set the image loader
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {

                // Delegates to CommonPicasso with a 40 by 40 target size and the
                // CommonPicasso.user option, passing the Uri as a plain string.
                CommonPicasso.showImageWithPicasso(context, imageView, String.valueOf(uri), 40, 40, CommonPicasso.user);
            }

            @Override
            public void cancel(ImageView imageView) {
                // Cancels any pending Picasso load for a view the drawer is recycling, so a late
                // image does not land in the wrong row.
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
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.bg3).sizeDp(56);
                } else if ("customUrlItem".equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.colorIcons).sizeDp(56);
                }

                //we use the default one for
                //DrawerImageLoader.Tags.PROFILE_DRAWER_ITEM.name()

                return super.placeholder(ctx, tag);
            }
        });

        // The "childdataselection" file stores how many children exist. With the default of 0, no
        // profiles are added and the dropdown list is empty.
        SharedPreferences settings = getSharedPreferences("childdataselection", Context.MODE_PRIVATE);
        int totalchild = settings.getInt("totalchild", 0);
        int selectedchild = settings.getInt("selectedchild", 0);

        //Create the AccountHeader
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withTextColor(Color.BLACK)
                .withHeaderBackground(R.drawable.sidebarheader)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    // Scans indices 0 to totalchild-1 for the one equal to the chosen profile's
                    // identifier and toasts that index. Returning false means the header's own
                    // handling of the profile change is not consumed.
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {

                        // Identifiers match indices because each ProfileDrawerItem below is
                        // created with withIdentifier(i).
                        for(int i=0;i<totalchild;i++){
                            if (profile instanceof IDrawerItem && profile.getIdentifier() == i) {
                                Toast.makeText(getApplicationContext(), "selected child"+i, Toast.LENGTH_SHORT).show();

                                // Reads the chosen child's own "childdata"+i preferences file, the
                                // same per-child file the profile loop below reads.
                                SharedPreferences settings = getSharedPreferences("childdata"+i, Context.MODE_PRIVATE);
                                String childname = settings.getString("childname", "");
                                String childclass = settings.getString("childclass", "");
                                String childpic = settings.getString("childpic", "");
                            }
                        }

                        return false;
                    }
                })
                .build();



        // First names are added in child-index order, so dropdown position i maps back to the
        // "childdata"+i file in onNavigationItemSelected.
        ArrayList al = new ArrayList();
        // Prefix prepended to each stored childpic to form the icon URL handed to the image loader
        // above.
        String subdomain = CommonSubdomain.getSubdomain(this);

        for(int i=0;i<totalchild;i++){
            // Each child lives in its own preferences file named "childdata" plus the index, with
            // "childname", "childclass" and "childpic" keys defaulting to "".
            SharedPreferences settings2 = getSharedPreferences("childdata"+i, Context.MODE_PRIVATE);
            String childname = settings2.getString("childname", "");
            String childclass = settings2.getString("childclass", "");
            String childpic = settings2.getString("childpic", "");

            String firstName = childname;

            // first word of the child's name, shown in the toolbar list
            if (childname.contains(" ")){
                // Keeps text up to the first space: "Ravi Kumar Singh" becomes "Ravi". A name with
                // no space is kept whole, and an empty name stays "".
                firstName = childname.substring(0, childname.indexOf(" "));
            }

            al.add(firstName);

            // One header profile per child. Its identifier is the index, which onProfileChanged
            // matches against, and its second line reads like "Ravi Kumar - 5A".
            headerResult.addProfiles(
                    new ProfileDrawerItem()
                            .withName(childname)
                            .withEmail(childname+" - "+childclass)
                            .withIcon(subdomain + childpic)
                            .withIdentifier(i)
            );


        }

        // [Get childs list & add to spinner or toolbar] ======

        actionBar.setDisplayShowTitleEnabled(false);
        // List navigation replaces the toolbar title with a dropdown, which is why the title is
        // switched off just above.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        // Uses the platform simple_list_item_1 row with text1 as the text view, showing the first
        // names collected in al.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1,
                        android.R.id.text1, al);

        // Registers this activity as the listener, so each selection calls
        // onNavigationItemSelected with the selected position.
        actionBar.setListNavigationCallbacks(adapter, this);

        // create the drawer and remember the `Drawer` result object
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new SectionDrawerItem().withName("Features")
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {

                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // This first listener only reads the identifier. Both build paths replace
                        // it through setOnDrawerItemClickListener once their rows exist.
                        if (drawerItem != null) {
                            drawerItem.getIdentifier();
                        }

                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();

        // [DRAWER] ======

        startDrawerShit();

        // [FEATURES FRAGMENTS] ======

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager so one tab is created per page;
        // setupTabIcons runs after that because getTabAt needs the tabs to exist.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Calls getTabAt(0) through getTabAt(3), which relies on the four pages just added.
        setupTabIcons();

        // [FEATURES FRAGMENTS] ======

    }

    /**
     * Chooses the drawer source: online goes to the network fetch, offline with a saved copy
     * rebuilds from preferences, and offline with nothing saved shows the retry popup. The popup's
     * Try Again button calls this method again.
     */
    private void startDrawerShit() {

        // check for internet connectivity
        if (CommonInternetChecker.isOnline(this)){

            // Runs asynchronously: rows appear only when the Volley response arrives, after
            // onCreate has finished.
            storeDrawerOffline2();


        } else {

            // check for drawer stored offline
            if (commonDrawerOffline.isDrawerSaved()) {

                // fetch drawer from shared pref
                getDrawerOffline();

            } else {

                // display error
                showDrawerErrorPopup();

            }
        }

    }

    /**
     * POSTs to subdomainURL + rest_api_common + "Sidebar" with requestfrom and usertype=Admin. On
     * a successful reply it adds one row per feature plus the fixed Share and Account rows,
     * installs the click listener and caches the array. Any failure shows a toast and dismisses
     * the progress dialog.
     */
    private void storeDrawerOffline2() {

        // PARAMS
        SubdomainURL subdomainURL1 = new SubdomainURL(this);
        // Base address for this install, read through SubdomainURL; the endpoint name is appended
        // to it.
        String subdomainURL = subdomainURL1.getSubdomainURL();
        String apiHit = subdomainURL + AppConfig.rest_api_common + "Sidebar";

        // Parallel arrays indexed by feature position and captured by the click listener below.
        // They hold at most 250 features; a longer list would throw ArrayIndexOutOfBoundsException
        // inside the response handler.
        String[] links = new String[250];
        String[] names = new String[250];

        // Showing progress bar
        final ProgressDialog pDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays until the success handler or the error listener
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Fetching drawer list ...");
        pDialog.show();

        // A StringRequest is used so the POST body is the form map from getParams, and the reply
        // text is parsed by hand below.
        StringRequest jsonobj = new StringRequest(Request.Method.POST, apiHit,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {

                            // A reply that is not a JSON object throws JSONException here, which
                            // goes to the catch block that toasts.
                            JSONObject jObj = new JSONObject(response);
                            // getBoolean throws if "error" is missing. When error is true, no
                            // feature rows are added, but the fixed rows below are still appended.
                            boolean error = jObj.getBoolean("error");

                            if (!error){

                                // Stored in the field, not a local variable, so the click listener
                                // and the caching step after the try block can reach it.
                                response2 = jObj.getJSONArray("featurelist");

                                // Every element must be an object with all five keys; a missing
                                // key throws, and rows added before it stay in the drawer.
                                for(int i=0;i<response2.length();i++) {
                                    JSONObject c = (JSONObject) response2.get(i);
                                    String viewname = c.getString("ViewName");
                                    String category = c.getString("MobileCategory");
                                    String icon = c.getString("AndroidIcon");
                                    String link = c.getString("androidlink");
                                    String order = c.getString("AndroidOrder");

                                    // The identifier equals the position in featurelist, which is
                                    // how the click listener maps a tapped row back to links[i].
                                    // The icon is looked up by name in Pixeden7Stroke, and the
                                    // icon colour is drawn at random on each build.
                                    PrimaryDrawerItem item = new PrimaryDrawerItem().withName(viewname).withTextColor(RandomColors.getTextColor(SuperAdminActivity2.this)).withIcon(new Pixeden7Stroke().getIcon(icon)).withIconColor(RandomColors.getRandomFlatColorDark()).withIdentifier(i);
                                    result.addItem(item);

                                    // A link is a class path relative to the app package: "X.Y" is
                                    // later loaded as getPackageName() + ".X.Y".
                                    links[i] = link;
                                    names[i] = viewname;
                                }
                            }

                            // The fixed rows use identifiers 401, 502, 503 and 504, which stay
                            // above the feature indices for any list shorter than 401.
                            SectionDrawerItem section = new SectionDrawerItem().withName("Share");
                            PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(401);
                            result.addItem(section);
                            result.addItem(share);

                            SectionDrawerItem section2 = new SectionDrawerItem().withName("Account");
                            PrimaryDrawerItem help = new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_info).withIdentifier(502);
                            PrimaryDrawerItem setting = new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_info).withIdentifier(503);
                            PrimaryDrawerItem logout = new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(504);
                            result.addItem(section2);
                            result.addItem(help);
                            result.addItem(setting);
                            result.addItem(logout);

                            // Replaces the placeholder listener from onCreate. Feature rows are
                            // matched by index in the loop; other rows fall through to the
                            // identifier chain below.
                            result.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {

                                @Override
                                public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                                    Intent intent = null;
                                    Class c = null;

                                    // Resolves a class for every feature but builds an Intent only
                                    // where the identifier equals i. For example, tapping
                                    // identifier 2 in a five-row list runs i = 0 to 4 and launches
                                    // once, at i = 2. The response2 null test skips the loop when
                                    // no list has loaded.
                                    for (int i = 0; response2 != null && i < response2.length(); i++) {

                                        // Any empty or null link counts as "no screen" and is
                                        // routed to SuperAdminActivity below.
                                        if (links[i] == null || links[i] == "" || links[i].isEmpty() || links[i].equals("") || TextUtils.isEmpty(links[i])) {

                                            try {
                                                // SuperAdminActivity is loaded by its full name
                                                // under the app package.
                                                c = Class.forName(getPackageName() + ".SuperAdmin.SuperAdminActivity");
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }

                                        } else {

                                            try {
                                                // A ClassNotFoundException is only printed, and c
                                                // keeps whatever value it had before.
                                                c = Class.forName(getPackageName() + "." + links[i]);
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (drawerItem != null) {

                                            Intent intent1 = null;
                                            if (drawerItem.getIdentifier() == i) {
                                                intent1 = new Intent(SuperAdminActivity2.this, c);
                                            }

                                            if (intent1 != null) {
                                                SuperAdminActivity2.this.startActivity(intent1);
                                            }
                                        }
                                    }

                                    // Feature rows keep identifiers 0 to n-1, so the fixed identifiers below
                                    // (screens that are not part of the server list; 504 logs out and 5000
                                    // stores a user type before opening the admin list) apply past them.
                                    if (drawerItem != null && (response2 == null || drawerItem.getIdentifier() >= response2.length())) {
                                        // Example: with three feature rows, Logout's 504 is at
                                        // least 3 and reaches logoutUser, while identifier 2 fails
                                        // the test and is handled only by the loop above.
                                        if (drawerItem.getIdentifier() == 101) {
                                            intent = null;
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 301) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminInsert.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 55555) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminInsert.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 7) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, CropImage.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 1) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, CropImage.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 4) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, CropImage4.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 200) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, GetCameraImage.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 302) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminList.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 201) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, SuperAdminExamTTFront.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 202) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, SuperAdminNotice.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 501) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, AdminLogs.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 1111) {
                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, UploadImage.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        } else if (drawerItem.getIdentifier() == 504) {
                                            // logoutUser clears the cache and session, then
                                            // finishes this activity.
                                            logoutUser();
                                        } else if (drawerItem.getIdentifier() == 5000) {

                                            // Writes "Admin" under "usertypetoshare" before
                                            // opening the admin list. commit writes synchronously,
                                            // so the value is stored before startActivity runs.
                                            SharedPreferences settings2 = getSharedPreferences("usertypetoshare", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor2;
                                            editor2 = settings2.edit();
                                            editor2.putString("usertypetoshare", "Admin");
                                            editor2.commit();

                                            intent = null;
                                            intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminList.class);
                                            if (intent != null) {
                                                SuperAdminActivity2.this.startActivity(intent);
                                            }
                                        }
                                    }

                                    // Returning false does not consume the click, so the drawer
                                    // library keeps its default behaviour after the tap.
                                    return false;
                                }
                            });

                        } catch (JSONException e){

                            // A parse failure keeps any rows already added and shows the generic
                            // error toast. The listener is installed only if parsing reaches it.
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getApplicationContext());
                        }
                        // A null response2 means no feature list has parsed yet, for example on an
                        // error reply, so nothing is cached and only the dialog is closed.
                        if (response2 == null) {
                            pDialog.dismiss();
                            return;
                        }

                        Log.d("drawer", response2.toString());
                        Log.d("drawer", "getting json");

                        Log.d("drawer", "storing in shared prefs");

                        // The whole array is stored as one JSON string under the "drawerprefs" key
                        // in a file of the same name, which is the form getDrawerOffline parses.
                        SharedPreferences settings = getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;

                        editor = settings.edit();

                        Log.d("drawer", "clearing shared prefs");

                        // Clearing first leaves this key as the only entry in the file.
                        editor.clear();

                        editor.putString("drawerprefs", response2.toString());
                        editor.commit();

                        Log.d("drawer", "stored in shared prefs successfully");

                        // Setting the flag lets a later offline start take the getDrawerOffline
                        // branch.
                        commonDrawerOffline.setDrawerSaved(true);

                        // HIDE Progress bar
                        pDialog.dismiss();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the drawer keeps only its "Features" section, and no
                // cache or flag is written.
                VolleyLog.d("drawerss", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                pDialog.dismiss();
            }
        })
        {
            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST; usertype is always "Admin" for this screen.
                Map<String, String> param = new HashMap<String, String>();
                param.put("requestfrom", AppConfig.android);
                param.put("usertype", "Admin");
                return param;
            }

        };

        // Sent through the app's one request queue.
        RequestQueue reque = VolleySingleton.getInstance(this).getRequestQueue();
        // Volley delivers the response on the main thread, which is why the handler can add drawer
        // rows and dismiss the dialog directly.
        reque.add(jsonobj);
    }

    /**
     * GETs a bare JSON array from CommonSubdomain + "Common/Sidebar" and caches it under the same
     * "drawerprefs" key and flag as storeDrawerOffline2. It adds no drawer rows itself.
     */
    private void storeDrawerOffline() {

        // Fetch from <sitefronturl>/Common/Sidebar
        String apiHit = CommonSubdomain.getSubdomain(getApplicationContext()) + "Common/Sidebar";

        // Showing progress bar
        final ProgressDialog pDialog = new ProgressDialog(this);
        // Same non-cancelable dialog pattern as the POST version; both listeners dismiss it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Fetching drawer list ...");
        pDialog.show();

        // Making json array request
        JsonArrayRequest req = new JsonArrayRequest(apiHit,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {

                        Log.d("drawer", response.toString());

                        Log.d("drawer", "getting json");

                        Log.d("drawer", "storing in shared prefs");

                        SharedPreferences settings = getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;

                        editor = settings.edit();

                        Log.d("drawer", "clearing shared prefs");

                        // Clearing before putString leaves only the new array in the file.
                        editor.clear();

                        editor.putString("drawerprefs", response.toString());
                        editor.commit();

                        Log.d("drawer", "stored in shared prefs successfully");

                        // Marks the cache as present for the next offline start.
                        commonDrawerOffline.setDrawerSaved(true);

                        // HIDE Progress bar
                        pDialog.dismiss();

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors show a toast and leave any earlier cached copy untouched.
                VolleyLog.d("drawerss", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                pDialog.dismiss();
            }
        });

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(req);
    }

    /**
     * Rebuilds the drawer from the cached "drawerprefs" string. The feature rows match the online
     * path, the fixed rows add an offline-only "Send" (402), and a click listener using the parsed
     * array is installed.
     */
    private void getDrawerOffline() {

        // Same 250-entry, index-by-position arrays as the online path, captured by the listener
        // below.
        String[] links = new String[250];
        String[] names = new String[250];

        JSONArray response = null;

        // Fetch From Shared Pref & Set Drawer
        SharedPreferences settings = getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
        // The default "" covers a missing key and selects the toast branch below.
        String value = settings.getString("drawerprefs", "");

        if (value != null && !value.isEmpty() && value != "" && !value.equals("")){

            try {
                // If the stored text is not a JSON array, response stays null after the exception
                // is printed.
                response = new JSONArray(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // add drawer
            Log.d("drawer", "parsing offline");

            try {

                // Each cached element must carry the same five keys as the server reply, because
                // the cache holds that reply's featurelist verbatim.
                for(int i=0;i<response.length();i++) {
                    JSONObject c = (JSONObject) response.get(i);
                    String viewname = c.getString("ViewName");
                    String category = c.getString("MobileCategory");
                    String icon = c.getString("AndroidIcon");
                    String link = c.getString("androidlink");
                    String order = c.getString("AndroidOrder");

                    // Identifiers again equal the list position, so the same index mapping works
                    // as in the online listener.
                    PrimaryDrawerItem item = new PrimaryDrawerItem().withName(viewname).withTextColor(RandomColors.getTextColor(SuperAdminActivity2.this)).withIcon(new Pixeden7Stroke().getIcon(icon)).withIconColor(RandomColors.getRandomFlatColorDark()).withIdentifier(i);
                    result.addItem(item);

                    links[i] = link;
                    names[i] = viewname;
                }

                SectionDrawerItem section = new SectionDrawerItem().withName("Share");
                PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(401);
                // Identifier 402 has no branch in the chain below, so tapping Send launches
                // nothing.
                PrimaryDrawerItem send = new PrimaryDrawerItem().withName("Send").withIcon(FontAwesome.Icon.faw_info).withIdentifier(402);
                result.addItem(section);
                result.addItem(share);
                result.addItem(send);

                SectionDrawerItem section2 = new SectionDrawerItem().withName("Account");
                PrimaryDrawerItem help = new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_info).withIdentifier(502);
                PrimaryDrawerItem setting = new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_info).withIdentifier(503);
                PrimaryDrawerItem logout = new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(504);
                result.addItem(section2);
                result.addItem(help);
                result.addItem(setting);
                result.addItem(logout);

            } catch (JSONException e){

                e.printStackTrace();
                CommonToast.somethingWentWrong(getApplicationContext());
            }

            Log.d("drawer", "parsing offline done");

        } else {

            // Reached when the cached string is empty. The listener below is still installed with
            // a null array.
            Toast.makeText(getApplicationContext(), "There is no Drawer Items !", Toast.LENGTH_SHORT).show();

        }

        // A final copy is needed because the anonymous listener can only capture effectively final
        // locals.
        final JSONArray finalResponse = response;

        result.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {


            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                Intent intent = null;
                Class c = null;

                // Same index matching as the online listener: the class is resolved for each
                // feature, and an Intent is built only where the identifier equals i.
                for(int i=0;i<finalResponse.length();i++) {

                    if (links[i] == null || links[i] == "" || links[i].isEmpty() || links[i].equals("") || TextUtils.isEmpty(links[i])){

                        try {
                            // With an empty link, the target is this activity's own class, found
                            // through its canonical name.
                            c = Class.forName(getClass().getCanonicalName());
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    } else {

                        try {
                            c = Class.forName(getPackageName() + "." + links[i]);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    if (drawerItem != null) {

                        Intent intent1 = null;
                        if (drawerItem.getIdentifier() == i) {
                            intent1 = new Intent(SuperAdminActivity2.this, c);
                        }

                        if (intent1 != null) {
                            SuperAdminActivity2.this.startActivity(intent1);
                        }
                    }
                }

                // Only identifiers at or past the feature count reach the fixed chain. With four
                // cached features, 504 is handled here and 3 is not.
                if (drawerItem != null && drawerItem.getIdentifier() >= finalResponse.length()) {
                    if (drawerItem.getIdentifier() == 101) {
                        intent = null;
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 301) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminInsert.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 55555) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminInsert.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 7) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, CropImage.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 1) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, CropImage.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 4) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, CropImage4.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 200) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, GetCameraImage.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 302) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminList.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 201) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, SuperAdminExamTTFront.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 202) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, SuperAdminNotice.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 501) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, AdminLogs.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 1111) {
                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, UploadImage.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    } else if (drawerItem.getIdentifier() == 504) {
                        logoutUser();
                    } else if (drawerItem.getIdentifier() == 5000) {

                        // Stores "Admin" under "usertypetoshare" synchronously before the admin
                        // list opens, as in the online listener.
                        SharedPreferences settings = getSharedPreferences("usertypetoshare", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor;
                        editor = settings.edit();
                        editor.putString("usertypetoshare", "Admin");
                        editor.commit();

                        intent = null;
                        intent = new Intent(SuperAdminActivity2.this, SuperAdminAdminList.class);
                        if (intent != null) {
                            SuperAdminActivity2.this.startActivity(intent);
                        }
                    }
                }

                // Not consuming the click leaves the drawer library's default handling in place.
                return false;
            }
        });

    }

    /**
     * Shown only when the device is offline and no cached drawer exists. Try Again retries the
     * whole source choice, and Enable opens the wireless settings screen.
     */
    private void showDrawerErrorPopup() {

        // POPUP
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Both buttons close the dialog after their handler runs, so an offline Try Again simply
        // closes it without retrying.
        builder.setTitle("No offline drawer items found !");

        builder.setMessage("You do not have previously stored data from server \n Please connect to Internet or try again !!");

        // CUSTOM DIALOG BUTTONS
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // retry only when back online
                if (CommonInternetChecker.isOnline(SuperAdminActivity2.this)){

                    // A successful retry appends rows to the same drawer built in onCreate.
                    startDrawerShit();

            }

            }
        });


        builder.setNegativeButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // open wifi settings
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        // create and show alert
        builder.create().show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return to this activity after it was stopped starts SuperAdminActivity and
        // finishes this one, so this screen is rebuilt only through onCreate.
        startActivity(new Intent(this, SuperAdminActivity.class));
        finish();
    }

    //save and restore the drawer position
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        //add the values which need to be savign from the accountHeader to the bundle
        outState = headerResult.saveInstanceState(outState);

        // The drawer and header write their state into the bundle before super saves it; onCreate
        // reads it back through withSavedInstance.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        //close the drawer first and if the drawer is closed close the activity
        if (result != null && result.isDrawerOpen()) {
            // An open drawer absorbs the first Back press; only a closed drawer lets Back finish
            // the activity.
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    // [LOGOUT] ======
    private void logoutUser() {

        // Clears the cached drawer and flag first, so the next user cannot see this user's menu
        // when starting offline.
        clearDrawerPrefs();

        // Clears the login flag that onCreate checks through isLoggedIn.
        session.setLogin(false);

        // Removes the stored user row, so the name, email and pic keys are gone for the next
        // start.
        db.deleteUsers();

        // Launching the login activity
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish() removes this screen from the back stack, so Back from the login screen does not
        // return here.
        finish();
    }

    // [DRAWER PREF CLEAR] ======
    private void clearDrawerPrefs(){

        // Clears the whole "drawerprefs" file, which holds only the cached feature array.
        SharedPreferences settings = getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        editor = settings.edit();

        Log.d("drawer", "clearing shared prefs");

        editor.clear();
        editor.commit();

        // Resetting the flag makes an offline start go to the error popup instead of parsing an
        // empty cache.
        commonDrawerOffline.setDrawerSaved(false);

    }

    // [FEATURES FRAGMENTS] ======

    private void setupTabIcons() {
        // getTabAt returns null for an index with no tab, so this needs at least four pages from
        // setupViewPager.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    /**
     * Adds four instances of the same fragment class. The titles "ONE" to "Four" are stored, but
     * getPageTitle returns null, so the tabs show only the icons set in setupTabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new SuperAdminTwoFragment(), "ONE");
        adapter.addFragment(new SuperAdminTwoFragment(), "TWO");
        adapter.addFragment(new SuperAdminTwoFragment(), "THREE");
        adapter.addFragment(new SuperAdminTwoFragment(), "Four");
        // setAdapter must come before tabLayout.setupWithViewPager in onCreate, which reads the
        // page count from this adapter.
        viewPager.setAdapter(adapter);
    }

    /**
     * The position i equals the child index because the dropdown list was filled in child order,
     * so it toasts that child's name from "childdata"+i. An unknown index shows an empty toast.
     */
    @Override
    public boolean onNavigationItemSelected(int i, long l) {

        Toast.makeText(getApplicationContext(), getSharedPreferences("childdata"+i, Context.MODE_PRIVATE).getString("childname", ""), Toast.LENGTH_SHORT).show();

        // Returns false, reporting the selection as not handled by this callback.
        return false;
    }

    /**
     * Keeps fragments and titles in parallel lists filled by addFragment; all pages are created up
     * front and handed out by position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount()-1, the range the pager uses when it asks for
            // pages.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count is simply the number of addFragment calls, four in setupViewPager.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            // Both lists grow together, so index k refers to the same page in each.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null gives every tab an empty label, leaving only the icons.
            return null;
        }
    }
// [FEATURES FRAGMENTS] ======

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.super_admin_activity_toolbar, menu);
        // Returning true shows the inflated super_admin_activity_toolbar menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings) {
            // Settings and notification are consumed without action. Userprofile opens
            // SuperAdminProfile and then falls through to the superclass call.
            return true;
        } else if (id == R.id.userprofile){
            startActivity(new Intent(this, SuperAdminProfile.class));
        } else if (id == R.id.notification){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //the CheckBox or Switch was clicked
    private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
            // Logs the row's name when the item is Nameable; otherwise only the new checked state
            // is logged.
            if (drawerItem instanceof Nameable) {
                Log.i("material-drawer", "DrawerItem: " + ((Nameable) drawerItem).getName() + " - toggleChecked: " + isChecked);
            } else {
                Log.i("material-drawer", "toggleChecked: " + isChecked);
            }
        }
    };
}
