/*
 * Home screen for a logged-in super-admin. onCreate checks the session, clears drawer preferences
 * when no drawer is saved, and reads the stored user's name, type and picture from SQLite. It then
 * builds a profile header and a navigation drawer whose item identifiers are mapped to target
 * screens in the click listener, and it shows four icon-only tabs. Logout, from the drawer or the
 * toolbar menu, clears drawer preferences, the login flag and stored users, then opens the login
 * screen. onRestart replaces this instance with a fresh one, so the header and drawer are rebuilt
 * with current data.
 */
package com.galrinix.milgrasp.SuperAdmin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogs;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CropImage.CropImage;
import com.galrinix.milgrasp.CropImage.CropImage4;
import com.galrinix.milgrasp.CropImage.GetCameraImage;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.UploadImage;
import com.galrinix.milgrasp.SuperAdmin.RealmDrawer.ReamDrawerList;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFront;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminInsert;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminList;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNotice;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminProfile.SuperAdminProfile;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuperAdminActivity extends AppCompatActivity {

    private boolean init = false;
    /**
     * The header and drawer are built in onCreate and read later by onSaveInstanceState and
     * onBackPressed, so both depend on onCreate having finished.
     */
    private AccountHeader headerResult = null;
    private Drawer result = null;
    private SQLiteHandler db;
    private SessionManager session;
    private CommonDrawerOffline commonDrawerOffline;
    /**
     * These are filled from the user map in onCreate; a missing key leaves the field null, which
     * then appears as "null" in the header text.
     */
    String name,email,usetype,pic;
    Context context;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order matches tab positions 0 to 3 in setupTabIcons, which reads exactly four entries.
     */
    private int[] tabIcons = {
            R.drawable.ic_clock_white,
            R.drawable.ic_flash_white,
            R.drawable.ic_volume_white,
            R.drawable.ic_cake_white
    };

    Toolbar toolbar=null;

    /**
     * This logs a toggle with the item's name when the item implements Nameable, and with only the
     * new state otherwise.
     */
    private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
            if (drawerItem instanceof Nameable) {
                Log.i("material-drawer", "DrawerItem: " + ((Nameable) drawerItem).getName() + " - toggleChecked: " + isChecked);
            } else {
                Log.i("material-drawer", "toggleChecked: " + isChecked);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_admin);

        // The image loader below needs an Activity context for Picasso, so this reference is kept
        // as a field.
        context = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // SqLite database handler
        db = new SQLiteHandler(getApplicationContext());

        // session manager
        session = new SessionManager(getApplicationContext());

        // Drawer Part object
        commonDrawerOffline = new CommonDrawerOffline(getApplicationContext());

        // logoutUser calls finish(), but that does not return from onCreate; the remaining setup
        // still runs after the user rows have been deleted.
        if (!session.isLoggedIn()) {
            logoutUser();
        }

        // Deleting drawer shared preferences if no drawer in the app sqlite db,
        // means drawer already cleared

        if(!commonDrawerOffline.isDrawerSaved()){
            // Besides emptying the preferences file, this also sets the drawer-saved flag back to
            // false.
            clearDrawerPrefs();
        }

        // Fetching user details from sqlite
        HashMap<String, String> user = db.getUserDetails();

        // The email value is read here, but the header's email line shows the subdomain instead.
        name = user.get("name");
        email = user.get("email");
        usetype = user.get("usetype");
        pic= user.get("pic");



        // Picasso image loader for the drawer images
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {

            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {

                // The drawer hands over a Uri, but CommonPicasso takes a URL string, so it is
                // converted back; images are requested at 40 by 40.
                String imgUrl = String.valueOf(uri);
                CommonPicasso.showImageWithPicasso(context, imageView, imgUrl, 40, 40, CommonPicasso.user);
            }

            @Override
            public void cancel(ImageView imageView) {
                // Cancelling the pending Picasso request keeps a reused image view from later
                // getting an image meant for an earlier row.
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
                    // The account header placeholder is a 56 dp blank glyph on the bg3 colour,
                    // shown until the real header image loads.
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.bg3).sizeDp(56);
                } else if ("customUrlItem".equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.colorIcons).sizeDp(56);
                }

                // Any other tag falls back to the library's default placeholder.
                return super.placeholder(ctx, tag);
            }
        });


        // The subdomain is used twice below: as the profile's email line and as the prefix of the
        // icon URL. For example, with subdomain S and pic P the icon is loaded from "SP", and with
        // name "Head" and type "SuperAdmin" the profile reads "Head(SuperAdmin)".
        String subDomain = CommonSubdomain.getSubdomain(this);
        // Create the AccountHeader
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withTextColor(Color.BLACK)
                .withHeaderBackground(R.drawable.sidebarheader)
                .addProfiles(
                        new ProfileDrawerItem().withName(name+"("+usetype+")").withEmail(subDomain).withIcon(
                                subDomain + pic)
                )
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {

                        // Tapping the profile in the header always opens the profile screen,
                        // whichever profile is involved.
                        Intent intent = new Intent(SuperAdminActivity.this, SuperAdminProfile.class);
                        startActivity(intent);

                        // Returning false marks the event as not consumed, so the header's default
                        // handling still runs after the profile screen is started.
                        return false;

                    }
                })
                .build();

        //Create the drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("Home").withIcon(FontAwesome.Icon.faw_home).withIdentifier(101),
                        new SectionDrawerItem().withName("User Management"),
                        new PrimaryDrawerItem().withName("Admin Management").withIcon(FontAwesome.Icon.faw_user).withIdentifier(5000),
                        new SectionDrawerItem().withName("Communication"),
                        new PrimaryDrawerItem().withName("Exam TimeTable").withIcon(FontAwesome.Icon.faw_calendar_check_o).withIdentifier(201),
                        new PrimaryDrawerItem().withName("Notice").withIcon(FontAwesome.Icon.faw_android).withIdentifier(202),
                        new PrimaryDrawerItem().withName("Logs").withIcon(FontAwesome.Icon.faw_android).withIdentifier(501),
                        new SectionDrawerItem().withName("Share"),
                        new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(401),
                        new SectionDrawerItem().withName("Account"),
                        new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_android).withIdentifier(502),
                        new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_android).withIdentifier(503),
                        new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(504),
                        new DividerDrawerItem()
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                                                   // This dispatches on the numeric identifier of the
                                                   // tapped item. Of the items added above, 401
                                                   // (Share), 502 (Help) and 503 (Setting) match no
                                                   // branch, so intent stays null and nothing is
                                                   // started for them.
                                                   @Override
                                                   public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                                       // The null check guards the lookup of the identifier
                                                       // below.
                                                       if (drawerItem != null) {
                                                           // The intent stays null for items that act in place,
                                                           // such as Home and Logout, and for unmatched
                                                           // identifiers.
                                                           Intent intent = null;
                                                           if (drawerItem.getIdentifier() == 101) {
                                                               // Home: already on this screen
                                                           } else if (drawerItem.getIdentifier() == 909090) {
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminActivity2.class);
                                                           } else if (drawerItem.getIdentifier() == 90909090) {
                                                               intent = new Intent(SuperAdminActivity.this, ReamDrawerList.class);
                                                           } else if (drawerItem.getIdentifier() == 301) {
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminAdminInsert.class);
                                                           } else if (drawerItem.getIdentifier() == 55555) {
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminAdminInsert.class);
                                                           } else if (drawerItem.getIdentifier() == 7) {
                                                               intent = new Intent(SuperAdminActivity.this, CropImage.class);
                                                           } else if (drawerItem.getIdentifier() == 1) {
                                                               intent = new Intent(SuperAdminActivity.this, CropImage.class);
                                                           } else if (drawerItem.getIdentifier() == 4) {
                                                               intent = new Intent(SuperAdminActivity.this, CropImage4.class);
                                                           } else if (drawerItem.getIdentifier() == 200) {
                                                               intent = new Intent(SuperAdminActivity.this, GetCameraImage.class);
                                                           } else if (drawerItem.getIdentifier() == 302) {
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminAdminList.class);
                                                           } else if (drawerItem.getIdentifier() == 201) {
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminExamTTFront.class);
                                                           } else if (drawerItem.getIdentifier() == 202) {
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminNotice.class);
                                                           } else if (drawerItem.getIdentifier() == 501) {
                                                               intent = new Intent(SuperAdminActivity.this, AdminLogs.class);
                                                           } else if (drawerItem.getIdentifier() == 1111) {
                                                               intent = new Intent(SuperAdminActivity.this, UploadImage.class);
                                                           } else if (drawerItem.getIdentifier() == 504) {
                                                               // Logout starts the login screen and finishes this
                                                               // activity itself, so no intent is set here.
                                                               logoutUser();
                                                           } else if (drawerItem.getIdentifier() == 5000) {
                                                               // Before the admin list opens, "Admin" is stored
                                                               // under "usertypetoshare" in the preferences file of
                                                               // the same name. commit() writes synchronously, so
                                                               // the value is saved before startActivity runs
                                                               // below.
                                                               intent = new Intent(SuperAdminActivity.this, SuperAdminAdminList.class);
                                                               SharedPreferences sharedPreferencesh = getSharedPreferences("usertypetoshare", Context.MODE_PRIVATE);
                                                               SharedPreferences.Editor editor = sharedPreferencesh.edit();
                                                               editor.putString("usertypetoshare", "Admin");
                                                               editor.commit();
                                                           }

                                                           // Only branches that built an intent start a new
                                                           // screen.
                                                           if (intent != null) {
                                                               SuperAdminActivity.this.startActivity(intent);
                                                           }
                                                       }

                                                       // Returning false means the click is not consumed,
                                                       // so the drawer's default handling for the click
                                                       // still runs.
                                                       return false;
                                                   }
                                               }
                )
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();




        // Viewpager for Tab Layout
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter has to be set before setupWithViewPager, because that call creates one tab
        // per page.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Icons can only be assigned after the tabs exist, which is why this call comes after
        // setupWithViewPager.
        setupTabIcons();


    }

    /**
     * Each time the activity comes back from the stopped state, a new instance is started and this
     * one is finished, so onCreate reloads the user details and rebuilds the drawer, for example
     * after the profile screen is closed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Intent intent = new Intent(this, SuperAdminActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The drawer and header write their state into the bundle before super saves it;
     * withSavedInstance in onCreate reads that state back after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
//add the values which need to be saved from the drawer to the bundle
        outState = result.saveInstanceState(outState);
//add the values which need to be saved from the accountHeader to the bundle
        outState = headerResult.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        //close the drawer first and if the drawer is closed close the activity
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This empties the "drawerprefs" file synchronously with commit() and marks the drawer as not
     * saved, so both places agree that no cached drawer remains.
     */
    private void clearDrawerPrefs() {
        SharedPreferences drawerPrefs = getSharedPreferences("drawerprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor drawereditor = drawerPrefs.edit();
        Log.d("drawer", "clearing shared prefs");
        drawereditor.clear();
        drawereditor.commit();
        commonDrawerOffline.setDrawerSaved(false);

    }

    /**
     * Drawer preferences are cleared, the login flag is turned off and the stored users are
     * deleted before the login screen starts. finish() then removes this screen from the back
     * stack.
     */
    private void logoutUser() {
        clearDrawerPrefs();
        session.setLogin(false);
        db.deleteUsers();

        // Launching the login activity
        Intent intent = new Intent(SuperAdminActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void setupTabIcons() {
        // getTabAt returns null for a missing position, so these four lines need the four pages
        // added in setupViewPager.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    /**
     * All four pages are separate SuperAdminTwoFragment instances. Their titles are stored, but
     * getPageTitle returns null, so only the icons are shown.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SuperAdminTwoFragment(), "ONE");
        adapter.addFragment(new SuperAdminTwoFragment(), "TWO");
        adapter.addFragment(new SuperAdminTwoFragment(), "THREE");
        adapter.addFragment(new SuperAdminTwoFragment(), "Four");


        viewPager.setAdapter(adapter);
    }

    /**
     * The adapter keeps two parallel lists; addFragment appends to both, so index i in one list
     * always matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The ViewPager asks only for positions from 0 to getCount() - 1, so get() stays in
            // range.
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
            // Tabs show icons only
            return null;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.super_admin_activity_toolbar, menu);
        // Returning true makes the inflated menu appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings returns true here and so is treated as handled with no action. Every other
        // branch falls through to super.onOptionsItemSelected, including the profile and logout
        // branches after they run.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings) {
            return true;
        }else if (id == R.id.userprofile) {
            Intent intent = new Intent(this, SuperAdminProfile.class);
            startActivity(intent);
        }else if (id == R.id.notification) {
            // no action for notifications
        }else if (id == R.id.logout) {
            // This is the same logout path the drawer uses, so both clear the same session data.
            logoutUser();
        }

        return super.onOptionsItemSelected(item);
    }

}
