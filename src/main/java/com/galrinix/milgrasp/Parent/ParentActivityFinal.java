/*
 * Builds the parent's home screen: a toolbar, a navigation drawer whose feature entries come from
 * a server sidebar list, an account header listing the parent's children, and a four-tab pager.
 * onCreate reads the user fields from local storage and starts an asynchronous child-list fetch
 * when no children are saved. It then builds the drawer from one of two sources: the sidebar JSON
 * cached in the "drawerprefs" preferences, or, when online, a POST to the sidebar endpoint that
 * also writes that cache. Each drawer feature takes its list position as its identifier. A click
 * maps that identifier back to a class name kept in a parallel array and starts that class by
 * reflection. Saved flags in CommonDrawerOffline and ParentChildPrefs decide when the network is
 * used, and the last clicked drawer identifier is stored so a rebuilt drawer reselects it.
 */
package com.galrinix.milgrasp.Parent;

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
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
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
import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesManagementDash;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.FirbasePushNotification.PushNotificationActivity;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildApiInterface;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildData;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChildJSONResponse;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.ParentChildPrefs;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionUnreadNotifications;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.squareup.picasso.Picasso;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds the drawer, header and pager that onCreate builds. Its fields are shared by onCreate, the
 * two drawer loaders and the click listeners those loaders install.
 */
public class ParentActivityFinal extends AppCompatActivity {
    ActionBar actionBar;
    /**
     * The navigation drawer built in onCreate. Both drawer loaders append items to it and replace
     * its click listener, so they can only run after the builder has produced it.
     */
    private Drawer result = null;
    private SQLiteHandler db;
    private SessionManager session;
    /**
     * Static handle to the live instance. The online click listener finishes it before it opens
     * the feature named Dashboard.
     */
    public static Activity parentActivity = null;
    Context context = null;
    private AccountHeader headerResult = null;
    /**
     * Holds the drawer-cached flag and the last selected drawer identifier, which every drawer
     * rebuild reads.
     */
    private CommonDrawerOffline commonDrawerOffline = null;
    SessionUnreadNotifications sessionUnreadNotifications;

    TextView tv_badge_count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_activity_final);
        parentActivity = this;
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();


        db = new SQLiteHandler(getApplicationContext());
        session = new SessionManager(getApplicationContext());
        parentChildPrefs = new ParentChildPrefs(getApplicationContext());
        commonDrawerOffline = new CommonDrawerOffline(getApplicationContext());

        // Branch and academic year read here are posted as form fields by the sidebar request in
        // storeDrawerOffline2.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        email = userDataSQLite.getEmail();
        burl = CommonSubdomain.getSubdomain(context);


        // When the session is not logged in, control passes to the logout flow. The rest of
        // onCreate still runs afterwards.
        if (!session.isLoggedIn()) {
            logoutUser();
        }

        // Without the saved flag, the cached sidebar JSON is wiped. getDrawerOffline therefore
        // only reads a cache that a successful fetch marked as complete.
        if (!commonDrawerOffline.isDrawerSaved()){
            clearDrawerPrefs();
        }

        // The child fetch is asynchronous, but the header below reads the child preferences
        // straight away. On a first launch it shows whatever was stored before, possibly nothing,
        // until the activity is rebuilt.
        if (!parentChildPrefs.isChildSaved()){
            saveChild();
        }

        // Fetching user details from sqlite
        HashMap<String, String> user = db.getUserDetails();
        // Name and email from the user-details table overwrite the values read from UserDataSQLite
        // just above.
        name = user.get("name");
        email = user.get("email");

        String pic = user.get("pic");

        // Reset so that an intent without the extra leaves an empty class name.
        classname = "";

        // An incoming classname extra is shown as a toast and forwarded unchanged to
        // PushNotificationActivity, which opens on top of this screen.
        if (getIntent().hasExtra("classname")){
            if (getIntent() != null && getIntent().getExtras() != null) {

                if (getIntent().getExtras().containsKey("classname")) {

                    Intent intent = getIntent();
                    if (intent != null) {
                        classname = intent.getStringExtra("classname");
                        // Any value the extra yields passes this test, so the presence of the
                        // extra alone decides the forwarding.
                        if (classname != "" || !classname.equals(null)) {
                            Toast.makeText(this, classname, Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(ParentActivityFinal.this, PushNotificationActivity.class);
                            intent1.putExtra("classname", classname);
                            startActivity(intent1);
                            //process the data
                            Log.i("MyApp", "into process data");
                        }
                    }
                }
            }

        }


        // Registers a global image loader for drawer and header pictures. Picasso loads each URI
        // cropped to 150 by 150 pixels, shows a loading drawable meanwhile and a default image on
        // error. Pending loads are cancelled per ImageView.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Picasso.with(imageView.getContext()).load(uri).error(R.drawable.addimagedefault)
                        .placeholder(R.drawable.loading).resize(150, 150).centerCrop().into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }

            // Header images and items tagged customUrlItem get a blank 56dp square in a colour
            // resource. Profile images use the library placeholder, and any other tag uses the
            // default.
            @Override
            public Drawable placeholder(Context ctx, String tag) {
                //define different placeholders for different imageView targets
                //default tags are accessible via the DrawerImageLoader.Tags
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


        // Child selection prefs
        SharedPreferences sharedPreferences1 = getSharedPreferences("childdataselection", MODE_PRIVATE);
        // Written by saveChild. totalchild is how many childdataN preference files are valid;
        // selectedchild is reset to 0 on each save.
        int totalchild = sharedPreferences1.getInt("totalchild", 0);
        int selectedchild = sharedPreferences1.getInt("selectedchild", 0);


        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withTextColor(Color.BLACK)
                .withHeaderBackground(R.drawable.sidebarheader)
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    // Profile identifiers are child indexes, so the loop finds the childdataN file
                    // of the tapped profile and reads it. Returning false leaves the event
                    // unconsumed.
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {

                        for (int i = 0; i < totalchild; i++) {


                            if (profile instanceof IDrawerItem && profile.getIdentifier() == i) {
                                Toast.makeText(getApplicationContext(), "selected child" + i, Toast.LENGTH_SHORT).show();

                                SharedPreferences shrdpref = getSharedPreferences("childdata" + i, MODE_PRIVATE);
                                String childname = shrdpref.getString("childname", "");
                                String childclass = shrdpref.getString("childclass", "");
                                String childpic = shrdpref.getString("childpic", "");

                            }
                        }

                        return false;
                    }
                })
                .build();

        // Prefixed to each stored child picture path to form the profile icon URL, e.g. subdomain
        // plus "uploads/a.jpg".
        String subdomain = CommonSubdomain.getSubdomain(this);


        List<String> strings = new ArrayList<>();


        // Adds one profile per stored child, identified by its index i so that onProfileChanged
        // can map it back. With totalchild 0 no profile is added.
        for (int i = 0; i < totalchild; i++) {

            SharedPreferences shrdpref = getSharedPreferences("childdata" + i, MODE_PRIVATE);
            String childname = shrdpref.getString("childname", "");
            String childclass = shrdpref.getString("childclass", "");
            String childpic = shrdpref.getString("childpic", "");

            // For a child name "First Last" the list gets "First". A single-word name adds an
            // empty string instead, so list positions still match child indexes.
            if (childname.contains(" ")) {

                String name = childname.substring(0, childname.indexOf(" "));
                strings.add(name);
            } else {
                strings.add("");
            }


            // The profile's secondary line reads "name - class", built from the same preference
            // values.
            headerResult.addProfiles(
                    new ProfileDrawerItem().withName(childname).withEmail(childname + " - " + childclass).withIcon(subdomain + childpic).withIdentifier(i)

            );


        }

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        // Adapter over the children's first names, in child index order.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, strings);


        //Create the drawer

        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new SectionDrawerItem().withName("Features").withDivider(false)

                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Initial listener: identifier 503 shows the logout dialog. The drawer loaders
                    // replace this listener when they add the feature items.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        if (drawerItem != null) {
                            // For Logout
                            if (drawerItem.getIdentifier() == 503) {
                                logoutDialog();
                            }
                        }
                        // Returning false leaves the click unconsumed, so the drawer's default
                        // handling still runs.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();


        // Must follow the drawer build above, because both loaders add items to result and set its
        // listener.
        startDrawerShit();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Icons are set after setupWithViewPager, because that call creates one tab per adapter
        // page.
        setupTabIcons();

    }


    /**
     * Chooses the drawer source. The cached sidebar is used when the saved flag is set; otherwise
     * a network fetch runs when online; otherwise a dialog offers a retry or the wireless
     * settings.
     */
    private void startDrawerShit() {
        if (commonDrawerOffline.isDrawerSaved()) {

            getDrawerOffline();

        } else if (CommonInternetChecker.isOnline(ParentActivityFinal.this)) {

            storeDrawerOffline2();

        } else if (commonDrawerOffline.isDrawerSaved()) {

            getDrawerOffline();

        } else {
            showDrawerErrorPopup();
        }
    }


    /**
     * Fetches the parent's sidebar feature list and adds one drawer item per feature, then fixed
     * Share and Account items. It installs the click listener that launches features and caches
     * the raw list for getDrawerOffline. The progress dialog cannot be cancelled and is dismissed
     * on each success and failure path.
     */
    private void storeDrawerOffline2() {
        // Base server URL. The request goes to this URL plus the common REST path plus Sidebar.
        String burl = new SubdomainURL(ParentActivityFinal.this).getSubdomainURL();

        final String rest_drawer = AppConfig.rest_api_common + "Sidebar";

        // Parallel arrays indexed by feature position, which is also the drawer item identifier.
        // They hold up to 250 features.
        final String[] links = new String[250];
        final String[] names = new String[250];

        final ProgressDialog pDialog = new ProgressDialog(ParentActivityFinal.this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Fetching drawer list ...");
        pDialog.show();

        // Request the sidebar feature list for the parent
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + rest_drawer, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A true error flag shows a toast and returns without caching anything. The
                    // saved flag stays false, so the next start tries the network again.
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        // Kept in a field because the click listener installed below reads its
                        // length when a click happens.
                        response2 = jObj.getJSONArray("featurelist");

                        for (int k = 0; k < response2.length(); k++) {

                            JSONObject json = null;
                            json = (JSONObject) response2.get(k);

                            // Every key is read with getString, so a feature missing any key
                            // raises JSONException, which stops processing the rest of the list
                            // and skips the cache write.
                            String androidviewname = json.getString("ViewName");
                            String mobilecategory = json.getString("MobileCategory");
                            String androidicon = json.getString("AndroidIcon");
                            String androidlink = json.getString("androidlink");
                            String androidordder = json.getString("AndroidOrder");
                            String androidexpandability = json.getString("AndroidExpandable");
                            String androidexpandabledata = json.getString("AndroidExpandabledata");

                            // Android Icons
                            final ParentActivityFinal parentActivityFinal = ParentActivityFinal.this;

                            Pixeden7Stroke pLibrary1 = new Pixeden7Stroke();

                            // When AndroidExpandable is "1", the AndroidExpandabledata text
                            // becomes both the item name and the launch name; otherwise ViewName
                            // is used. Either way the identifier is k, e.g. the third feature gets
                            // identifier 2 and links[2] holds its class name.
                            if (androidexpandability.equals("1")) {

                                result.addItem(new PrimaryDrawerItem().withName(androidexpandabledata).withTextColor(RandomColors.getTextColor(parentActivityFinal)).withIcon(pLibrary1.getIcon(androidicon)).withIconColor(RandomColors.getRandomFlatColorDark()).withIdentifier(k)

                                );

                                links[k] = androidlink;
                                names[k] = androidexpandabledata;


                            } else {
                                result.addItem(new PrimaryDrawerItem().withName(androidviewname).withTextColor(RandomColors.getTextColor(parentActivityFinal)).withIcon(pLibrary1.getIcon(androidicon)).withIconColor(RandomColors.getRandomFlatColorDark()).withIdentifier(k)

                                );

                                links[k] = androidlink;
                                names[k] = androidviewname;


                            }

                        }


                    } else {
                        CommonToast.somethingWentWrong(getApplicationContext());
                        pDialog.dismiss();
                        return;
                    }

                    // Reselects the identifier saved on the last click, so a rebuilt drawer
                    // highlights the same entry.
                    result.setSelection(commonDrawerOffline.getDrawerSelectionIdentifier());

                    // The fixed items use identifiers 401 and 502 to 504. These are above any
                    // feature index the 250-slot arrays allow, so they never match a feature slot
                    // in the click loop.
                    result.addItem(
                            new SectionDrawerItem().withName("Share")
                    );
                    result.addItem(
                            new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(401)
                    );
                    result.addItem(
                            new SectionDrawerItem().withName("Account")
                    );
                    result.addItem(
                            new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_android).withIdentifier(502)
                    );
                    result.addItem(
                            new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_android).withIdentifier(503)
                    );
                    result.addItem(
                            new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(504)
                    );


                    // Replaces the builder's listener. On a click it walks every feature index and
                    // resolves each stored link to a class. It starts only the feature whose index
                    // equals the clicked identifier, passing that feature's name as feature_name.
                    result.setOnDrawerItemClickListener(
                            new Drawer.OnDrawerItemClickListener() {
                                @Override
                                public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                                    Class aClass = null;

                                    for (int i = 0; i < response2.length(); i++) {

                                        // Default data at last

                                        if (links[i] == null || links[i] == "" || links[i].isEmpty() || links[i].equals("") || TextUtils.isEmpty(links[i])) {

                                            // An empty link is resolved by the feature name, with
                                            // Dashboard mapped to a fixed parent class name and
                                            // other names to a fallback view class.
                                            try {
                                                if (names[i].equals("Dashboard")) {
                                                    aClass = Class.forName("com.galrinix.milgrasp.student.Parent.ParentActivity");
                                                } else if (links[i].contains("ComingSoonActivity")) {
                                                    aClass = Class.forName(getPackageName() + ".Admin.ComingSoonActivity");

                                                } else {
                                                    aClass = Class.forName("com.galrinix.milgrasp.student.Common.LostActivityView");
                                                }
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }


                                        } else {


                                            try {
                                                // A link that already contains the package name is
                                                // used as a full class name. Otherwise it is treated
                                                // as relative, e.g. a link "Parent.Attendance"
                                                // becomes the package name plus
                                                // ".Parent.Attendance". A missing class sets aClass
                                                // to null, so nothing starts for that index.
                                                if (links[i].contains(CommonString.package_name)) {
                                                    aClass = Class.forName(links[i]);
                                                } else {

                                                    aClass = Class.forName(CommonString.package_name + "." + links[i]);

                                                }
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                                aClass = null;
                                            }
                                        }
                                        if (drawerItem != null) {
                                            Intent intent = null;
                                            if (drawerItem.getIdentifier() == i && aClass != null) {


                                                intent = new Intent(ParentActivityFinal.this, aClass);
                                                intent.putExtra("feature_name", names[i]);
                                            }
                                            // When the launched feature is named Dashboard, the
                                            // activity held in parentActivity is finished before
                                            // the new one starts.
                                            if (intent != null) {
                                                // Custom Response -----------------------------------
                                                if (names.length > 0) {
                                                    // 1
                                                    String shorcut_view = names[i];
                                                    // Put Shortcut View Name Here ----------------
                                                    if (shorcut_view.equals(("Dashboard"))) {

                                                        //Here you can finish the activity for particular View:--------
                                                        parentActivity.finish();

                                                    }

                                                }
                                                startActivity(intent);
                                            }

                                        }
                                    }
                                    // Stores the clicked identifier, including fixed ones such as
                                    // 504, so that setSelection restores it on the next build.
                                    commonDrawerOffline.setDrawerSelectionSaved(drawerItem.getIdentifier());

                                    if (drawerItem != null) {
                                        // Logout is identifier 504 here. Share, Help and Setting
                                        // have no action in this listener.
                                        if (drawerItem.getIdentifier() == 504) {
                                            logoutDialog();
                                        }
                                    }

                                    return false;
                                }
                            }
                    );

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getApplicationContext());
                    pDialog.dismiss();
                    return;
                }


                // Reached only after a successful parse, because every failure path above returns
                // early.
                Log.d("drawer", response2.toString());


                Log.d("drawer", "getting json");

                SharedPreferences sharedPreferences = getSharedPreferences("drawerprefs", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences.edit();

                Log.d("drawer", "storing in shared prefs");

                Log.d("drawer", "clearing shared prefs");
                // The preferences file is cleared before storing, so it holds only the latest list
                // under the drawerprefs key. commit writes synchronously, before the saved flag is
                // set.
                editor2.clear();
                editor2.putString("drawerprefs", response2.toString());
                editor2.commit();

                Log.d("drawer", "stored in shared prefs successfully");

                // Set last, after the cache is written. This order is what lets onCreate trust the
                // flag and lets startDrawerShit skip the network next time.
                commonDrawerOffline.setDrawerSaved(true);

                // Dismissing the progress dialog
                pDialog.dismiss();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure leaves the drawer with only the Features section, and the
                // saved flag stays false for the next start.
                VolleyLog.d("drawerss", "Error: " + error.getMessage());

                CommonToast.somethingWentWrong(getApplicationContext());
                // Dismissing the progress dialog
                pDialog.dismiss();
            }

        }
        ) {


            // Form fields identify the caller as an Android parent for one branch and academic
            // year, using the fields set in onCreate.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to the server
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.android);
                params.put("usertype", "Parent");
                params.put("academicyear", academicyear);
                params.put("requestos", AppConfig.android);
                params.put("branch", branch);

                return params;
            }

        }

                ;

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(ParentActivityFinal.this).getRequestQueue();
        // Queued on the shared Volley queue. The listeners above run later on the main thread,
        // after onCreate has returned.
        requestQueue.add(strReq);

    }


    /**
     * Rebuilds the drawer from the sidebar JSON cached by storeDrawerOffline2, with the same
     * naming and identifier rules. It also adds a Fees item with a New badge under an Extra
     * section, then installs a click listener. An empty cache only shows a toast before the
     * listener is set.
     */
    private void getDrawerOffline() {

        JSONArray array = null;
        final String[] links = new String[250];
        final String[] names = new String[250];

        SharedPreferences sharedPreferences = getSharedPreferences("drawerprefs", MODE_PRIVATE);

        String drawer = sharedPreferences.getString("drawerprefs", "");

        // An absent key returns the empty default, so this branch covers both a cleared cache and
        // one never written.
        if (drawer == null || drawer.isEmpty() || drawer.equals("")) {
            Toast.makeText(getApplicationContext(), "There is no Drawer Items !", Toast.LENGTH_SHORT).show();
        } else {

            try {
                array = new JSONArray(drawer);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            Log.d("drawer", "parsing offline");
            try {
                for (int k = 0; k < array.length(); k++) {

                    JSONObject json = null;
                    json = (JSONObject) array.get(k);

                    String androidviewname = json.getString("ViewName");
                    String mobilecategory = json.getString("MobileCategory");
                    String androidicon = json.getString("AndroidIcon");
                    String androidlink = json.getString("androidlink");
                    String androidordder = json.getString("AndroidOrder");
                    String androidexpandability = json.getString("AndroidExpandable");
                    String androidexpandabledata = json.getString("AndroidExpandabledata");

                    // Android Icons
                    Pixeden7Stroke pLibrary1 = new Pixeden7Stroke();

                    if (androidexpandability.equals("1")) {

                        // Same naming rule as the online path: AndroidExpandable "1" selects
                        // AndroidExpandabledata, and the identifier k indexes links and names.
                        result.addItem(new PrimaryDrawerItem().withName(androidexpandabledata).withTextColor(RandomColors.getTextColor(this)).withIcon(pLibrary1.getIcon(androidicon))

                                .withIconColor(RandomColors.getRandomFlatColorDark())

                                .withIdentifier(k)
                        );

                        links[k] = androidlink;
                        names[k] = androidexpandabledata;


                    } else {
                        result.addItem(new PrimaryDrawerItem().withName(androidviewname).withTextColor(RandomColors.getTextColor(this)).withIcon(pLibrary1.getIcon(androidicon)).withIconColor(RandomColors.getRandomFlatColorDark())

                                .withIdentifier(k)
                        );


                        links[k] = androidlink;
                        names[k] = androidviewname;

                    }

                }


                // Restores the highlight saved by the last click, which may be a fixed identifier
                // such as 504 or 550.
                result.setSelection(commonDrawerOffline.getDrawerSelectionIdentifier());

                result.addItem(
                        new SectionDrawerItem().withName("Share")
                );
                result.addItem(
                        new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(401)
                );
                result.addItem(
                        new SectionDrawerItem().withName("Account")
                );
                result.addItem(
                        new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_android).withIdentifier(502)
                );
                result.addItem(
                        new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_android).withIdentifier(503)
                );
                result.addItem(
                        new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(504)
                );

                result.addItem(
                        new SectionDrawerItem().withName("Extra")
                );


                // The click listener below handles identifier 550 by opening the fees dashboard.
                // Only this cached path adds the item.
                PrimaryDrawerItem item = new PrimaryDrawerItem().withName("Fees")
                        .withIcon(FontAwesome.Icon.faw_calendar_check_o)
                        .withIdentifier(550)
                        .withBadge("New");

                item.withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700));

                result.addItem(item);


            } catch (JSONException e) {
                e.printStackTrace();
                CommonToast.somethingWentWrong(getApplicationContext());
            }

            Log.d("drawer", "parsing offline done");

        }


        // Effectively final copy, so the anonymous listener can capture the parsed array.
        JSONArray finalResponse = array;

        result.setOnDrawerItemClickListener(
                new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        Intent intent = null;
                        Class aClass = null;


                        for (int i = 0; i < finalResponse.length(); i++) {


                            // For default data at last

                            if (links[i] == null || links[i] == "" || links[i].isEmpty() || links[i].equals("") || TextUtils.isEmpty(links[i])) {

                                // In this path a feature with no link resolves to this activity's
                                // own class, so clicking it reopens the parent home screen.
                                try {
                                    aClass = Class.forName(getPackageName() + ".Parent.ParentActivityFinal");

                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();

                                }



                            } else {


                                try {
                                    // Link resolution matches the online listener: full class
                                    // names are used as they are, and relative ones get the
                                    // package name prefix.
                                    if (links[i].contains(CommonString.package_name)) {
                                        aClass = Class.forName(links[i]);
                                    } else {

                                        aClass = Class.forName(CommonString.package_name + "." + links[i]);

                                    }
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                    aClass = null;
                                }
                            }
                            if (drawerItem != null) {
                                Intent featureIntent = null;
                                // Only the feature whose index equals the clicked identifier is
                                // started, with its display name as feature_name.
                                if (drawerItem.getIdentifier() == i && aClass != null) {


                                    featureIntent = new Intent(ParentActivityFinal.this, aClass);
                                    featureIntent.putExtra("feature_name", names[i]);
                                }
                                if (featureIntent != null) {

                                    startActivity(featureIntent);
                                }

                            }
                        }
                        // Saved so that setSelection reselects it on the next rebuild.
                        commonDrawerOffline.setDrawerSelectionSaved(drawerItem.getIdentifier());

                        if (drawerItem != null) {
                            // Fixed identifiers: 504 shows the logout dialog, and 550 builds a
                            // separate intent to the fees dashboard that is started just below.
                            if (drawerItem.getIdentifier() == 504) {
                                logoutDialog();
                            } else if (drawerItem.getIdentifier() == 550) {

                                intent = new Intent(context, StudentFeesManagementDash.class);
                            }

                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        return false;
                    }
                }
        );


    }

    /**
     * Set in onCreate before the drawer builder reads it through withToolbar.
     */
    Toolbar toolbar = null;


    /**
     * Shown when there is neither a cached sidebar nor a connection.
     */
    private void showDrawerErrorPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("No offline drawer items found !")
                .setMessage("You do not have previously stored data from server \n Please connect to Internet or try again !!");


        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Retry runs the source selection again only when online. Offline, the button just
                // closes the dialog.
                if (CommonInternetChecker.isOnline(ParentActivityFinal.this)){
                    startDrawerShit();
                }
            }
        });
        builder.setNegativeButton("Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Returning from the settings screen triggers onRestart, which relaunches this
                // activity and so runs the source selection again.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));


            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Prompt that cannot be cancelled. Its only button fetches and stores the child list again
     * through saveChild.
     */
    public void showNoChildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setCancelable(false);
        builder.setMessage("Child data is not saved yet, Please press save button to save the child data !")
                .setTitle("No Data Found !");

        builder.setPositiveButton(
                "Save",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        saveChild();
                        dialog.dismiss();

                    }
                }
        );


        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Wipes the cached sidebar JSON and clears the saved flag, so the next drawer build goes to
     * the network.
     */
    private void clearDrawerPrefs() {
        SharedPreferences sharedPreferences = getSharedPreferences("drawerprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences.edit();

        Log.d("drawer", "clearing shared prefs");
        editor2.clear();
        editor2.commit();
        commonDrawerOffline.setDrawerSaved(false);
    }


    /**
     * Child list from the last fetch response, replaced on each one.
     */
    List<ParentChildData> data;
    private ParentChildPrefs parentChildPrefs;
    /**
     * Filled in onCreate from UserDataSQLite; academicyear and branch are posted with the sidebar
     * request.
     */
    String academicyear, branch, classname, burl, username, name, email;
    /**
     * Feature list from the latest online fetch, read by that path's click listener.
     */
    JSONArray response2;

    UserDataSQLite userDataSQLite;

    /**
     * Fetches the parent's children and stores each one in its own preferences file childdata0,
     * childdata1 and so on, then records the count in childdataselection. The onCreate header
     * reads these files, so changes show once the activity is rebuilt.
     */
    public void saveChild() {
        data = new ArrayList<>();
        // Uses fresh local copies of the user fields, plus the barcode, rather than the activity
        // fields.
        UserDataSQLite userDataSQLite = new UserDataSQLite(ParentActivityFinal.this);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String username = userDataSQLite.getUsername();
        String barcode = userDataSQLite.getBarcode();

        String burl = new SubdomainURL(this).getSubdomainURL();


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("SAving child's Information.. Wait for a while...");
        progressDialog.show();


        // Retrofit client for the getchildfordrawer path. The call is sent asynchronously, and
        // both callbacks dismiss the progress dialog.
        ParentChildApiInterface parentChildApiInterface = CommonNetworking.getRetroClient(ParentActivityFinal.this, (AppConfig.rest_api_common + "getchildfordrawer/"), false).create(ParentChildApiInterface.class);
        Call<ParentChildJSONResponse> call = parentChildApiInterface.getJSON(AppConfig.requestfrom, branch, academicyear, username, barcode);

        call.enqueue(new Callback<ParentChildJSONResponse>() {
            @Override
            public void onResponse(Call<ParentChildJSONResponse> call, retrofit2.Response<ParentChildJSONResponse> response) {

                // A missing body or a true error flag stores nothing, leaving the earlier child
                // files and the child-saved flag as they were.
                if (response.body() == null || response.body().getError()) {

                    progressDialog.dismiss();

                    Toast.makeText(ParentActivityFinal.this.getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                } else {
                    data = response.body().getChildList();
                    // A null child list also stores nothing and only closes the dialog.
                    if (data == null) {
                        progressDialog.dismiss();

                    } else {
                        data = response.body().getChildList();
                        Log.d("data", "Number of data received: " + data.size());

                        // For two children this writes childdata0 and childdata1. Files for higher
                        // indexes from an earlier, longer list stay, but the totalchild value
                        // written below limits what the header reads.
                        for (int i = 0; i < data.size(); i++) {

                            SharedPreferences shrdpref = getApplicationContext().getSharedPreferences("childdata" + i, MODE_PRIVATE);
                            SharedPreferences.Editor editor = shrdpref.edit();
                            editor.putString("parentusername", data.get(i).getParentusername());
                            editor.putString("childbarcode", data.get(i).getChildbarcode());
                            editor.putString("childname", data.get(i).getChildname());
                            editor.putString("childboard", data.get(i).getChildboard());
                            editor.putString("childclass", data.get(i).getClass_());
                            editor.putString("verified", data.get(i).getVerified());
                            editor.putString("selected", data.get(i).getSelected());
                            editor.putString("childpic", data.get(i).getSPic());
                            editor.putString("childid", data.get(i).getChildid());
                            editor.putString("studentid", data.get(i).getStudentid());
                            editor.putString("childbranch", data.get(i).getBranch());
                            // Storing the Data into Sharedpreferences
                            editor.commit();
                            // Marked saved once at least one child is written. An empty list
                            // leaves the flag unset, so the next start fetches again.
                            new ParentChildPrefs(ParentActivityFinal.this).setChildSaved(true);
                        }


                        // totalchild is the loop bound the header uses; selectedchild is reset to
                        // the first child.
                        SharedPreferences shrdpref = getApplicationContext().getSharedPreferences("childdataselection", MODE_PRIVATE);
                        SharedPreferences.Editor editor = shrdpref.edit();
                        editor.putInt("selectedchild", 0);
                        editor.putInt("totalchild", data.size());
                        editor.commit();


                        progressDialog.dismiss();

                    }

                }
            }

            @Override
            public void onFailure(Call<ParentChildJSONResponse> call, Throwable t) {

                // A failure shows a toast, plus a slow-connection flash for timeouts; nothing is
                // stored.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

                if (t instanceof SocketTimeoutException) {

                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }

            }
        });
    }

    /**
     * Every return to this activity starts a fresh instance and finishes this one. The header and
     * drawer are then rebuilt from the current preferences, including children saved after the
     * first launch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        startActivity(new Intent(ParentActivityFinal.this, ParentActivityFinal.class));
        finish();
    }



    /**
     * Drawer state goes into the bundle first, then the header's. onCreate passes
     * savedInstanceState to the drawer builder to restore it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        super.onSaveInstanceState(headerResult.saveInstanceState(outState));
    }

    public void onBackPressed() {
        //handle the back press :D close the drawer first and if the drawer is closed close the activity
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }



    /**
     * Delegates to LogoutFinal. onCreate calls it when the session is not logged in.
     */
    private void logoutUser() {
        new LogoutFinal(this).logout();

    }


    /**
     * Confirmation path used by the drawer's logout identifiers.
     */
    public
    void logoutDialog() {
        new LogoutFinal(this).showLogoutDialog();
    }


    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Icons for tabs 0 to 3 in page order. setupTabIcons indexes both this array and the tabs
     * directly, so it relies on the four pages that setupViewPager adds.
     */
    private int[] tabIcons = {
            R.drawable.ic_clock_white,
            R.drawable.ic_flash_white,
            R.drawable.ic_volume_white,
            R.drawable.ic_cake_white
    };

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    /**
     * Four instances of the same fragment class. Their titles are stored, but getPageTitle returns
     * null, so the tabs get no title text and show only their icons.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ParentDashboardFragment1(), "ONE");
        adapter.addFragment(new ParentDashboardFragment1(), "TWO");
        adapter.addFragment(new ParentDashboardFragment1(), "THREE");
        adapter.addFragment(new ParentDashboardFragment1(), "Four");
        viewPager.setAdapter(adapter);
    }

    /**
     * Pager adapter backed by two parallel lists filled through addFragment. Position p returns
     * the p-th fragment added, and the count is the number of fragments added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Logs a drawer item's toggle state, with the item's name when it is Nameable.
     */
    private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(IDrawerItem iDrawerItem, CompoundButton compoundButton, boolean isChecked) {
            if (iDrawerItem instanceof Nameable) {
                Log.i("material-drawer", "DrawerItem: " + ((Nameable) iDrawerItem).getName() + " - toggleChecked: " + isChecked);
            } else {
                Log.i("material-drawer", "toggleChecked: " + isChecked);
            }
        }
    };

}
