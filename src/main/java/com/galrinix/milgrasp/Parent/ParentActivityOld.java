/*
 * Parent home screen: it checks login, reads the stored user's name, email and picture, and builds
 * a navigation drawer with a profile header above a four-tab pager of dashboard fragments. Drawer
 * clicks map each item's identifier to an activity to start, or to logout. Drawer and header state
 * go into the bundle in onSaveInstanceState and come back through withSavedInstance when the
 * activity is recreated. Returning from the stopped state through onRestart replaces this screen
 * with ParentActivity.
 */
package com.galrinix.milgrasp.Parent;

import android.content.Context;
import android.content.Intent;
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
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussion;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.Parent.ParentChild.ParentChild;
import com.galrinix.milgrasp.Parent.ParentSyllabus.ParentSyllabus;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAttendance.StudentAttendance;
import com.galrinix.milgrasp.Student.StudentBirthday.StudentBirthday;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendar;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTT;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEvents;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStory;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNotice;
import com.galrinix.milgrasp.Student.StudentResult.StudentResultList;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFront;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminProfile.SuperAdminProfile;
import com.galrinix.milgrasp.Teacher.TeacherCommunication.TeacherCommunicationGroup;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotes;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParentActivityOld extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the image loader callback uses it to load profile
     * pictures.
     */
    Context context;
    /**
     * Local user store: it supplies name, email and pic, and is cleared in logoutUser.
     */
    private SQLiteHandler db;
    /**
     * Holds the logged-in flag that is checked in onCreate and reset in logoutUser.
     */
    private SessionManager session;
    String name;
    String email;
    private boolean init = false;

    // Initialize variables
    private AccountHeader headerResult = null;
    /**
     * The navigation drawer; onBackPressed and onSaveInstanceState both read it, so they rely on
     * onCreate having built it.
     */
    private Drawer result = null;

    /**View pager and Tablayout*/
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Tab icons by position: entry i goes on tab i in setupTabIcons, so the array needs an entry
     * for each of the four pager pages.
     */
    private int[] tabIcons = {
            R.drawable.ic_clock_white,
            R.drawable.ic_flash_white,
            R.drawable.ic_volume_white,
            R.drawable.ic_cake_white
    };

    Toolbar toolbar = null;

    /**
     * Logs the checked state of drawer toggle items, adding the item's name when the item
     * implements Nameable.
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
        setContentView(R.layout.activity_parent_activity_old);
        context = ParentActivityOld.this;
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer is built, because withToolbar below
        // attaches the drawer toggle to it.
        setSupportActionBar(toolbar);
        db = new SQLiteHandler(getApplicationContext());
        session = new SessionManager(getApplicationContext());

        // Login is checked before any user details are read; logoutUser clears the stored user,
        // opens the login screen and finishes this activity.
        if (!session.isLoggedIn()) {
            logoutUser();
        }
        // name, email and pic are read by key from this map; a key that is absent gives null,
        // which is passed on as is to the profile item.
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        email = user.get("email");
        // pic is appended to the subdomain below to form the header icon URL.
        String pic = user.get("pic");

        // Registers the loader the drawer library calls for URL images, such as the profile icon
        // below. It is set up before the header is built, so that icon is loaded through it.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                // Delegates to CommonPicasso at 40 by 40, passing the URI as a string.
                CommonPicasso.showImageWithPicasso(context,imageView, String.valueOf(uri),40, 40, CommonPicasso.user);
            }

            @Override
            public void cancel(ImageView imageView) {
                // Cancels any pending Picasso load for the view, so a late result does not land in
                // a recycled image.
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }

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

                //we use the default one for all other tags

                return super.placeholder(ctx, tag);
            }
        });

        String Subdomain = CommonSubdomain.getSubdomain(ParentActivityOld.this);
        // The icon URL is the subdomain followed directly by the stored pic value with no
        // separator added, so any needed slash must already be in one of them.
        headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withTextColor(Color.BLACK)
                .withHeaderBackground(R.drawable.sidebarheader)
                .addProfiles(
                        new ProfileDrawerItem().withName(name).withEmail(email).withIcon(Subdomain + pic)

                )
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {
                        // Returning false leaves the profile switch to the header's default
                        // handling.
                        return false;
                    }
                })
                .build();


        //Create the drawer
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withAccountHeader(headerResult) //set the AccountHeader we created earlier for the header
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("Home").withIcon(FontAwesome.Icon.faw_home).withIdentifier(0),
                        new PrimaryDrawerItem().withName("Children list").withIcon(FontAwesome.Icon.faw_home).withIdentifier(1),
                        new PrimaryDrawerItem().withName("Class Timetable").withIcon(FontAwesome.Icon.faw_calendar).withIdentifier(2),

                        new SectionDrawerItem().withName("Features"),
                        new PrimaryDrawerItem().withName("Attendance").withIcon(FontAwesome.Icon.faw_android).withIdentifier(100),
                        new PrimaryDrawerItem().withName("Notice").withIcon(FontAwesome.Icon.faw_android).withIdentifier(101),
                        new PrimaryDrawerItem().withName("ExamTimeTable").withIcon(FontAwesome.Icon.faw_android).withIdentifier(12),
                        new PrimaryDrawerItem().withName("Syllabus").withIcon(FontAwesome.Icon.faw_android).withIdentifier(1022),
                        new PrimaryDrawerItem().withName("Result").withIcon(FontAwesome.Icon.faw_android).withIdentifier(103),
                        new PrimaryDrawerItem().withName("Events").withIcon(FontAwesome.Icon.faw_android).withIdentifier(104),
                        new PrimaryDrawerItem().withName("Payment").withIcon(FontAwesome.Icon.faw_android).withIdentifier(105),
                        new PrimaryDrawerItem().withName("Communication").withIcon(FontAwesome.Icon.faw_android).withIdentifier(106),
                        new PrimaryDrawerItem().withName("Discussion").withIcon(FontAwesome.Icon.faw_android).withIdentifier(107),
                        new PrimaryDrawerItem().withName("Calender").withIcon(FontAwesome.Icon.faw_android).withIdentifier(108),
                        new PrimaryDrawerItem().withName("Notes").withIcon(FontAwesome.Icon.faw_android).withIdentifier(1080),
                        new PrimaryDrawerItem().withName("Birthday").withIcon(FontAwesome.Icon.faw_android).withIdentifier(10000),

                        new PrimaryDrawerItem().withName("FeatureStory").withIcon(FontAwesome.Icon.faw_gift).withIdentifier(109),
                        new PrimaryDrawerItem().withName("Logs").withIcon(FontAwesome.Icon.faw_android).withIdentifier(111),

                        new SectionDrawerItem().withName("Share"),
                        new PrimaryDrawerItem().withName("Share").withIcon(FontAwesome.Icon.faw_share).withIdentifier(401),
                        new PrimaryDrawerItem().withName("Send").withIcon(FontAwesome.Icon.faw_android).withIdentifier(402),

                        new SectionDrawerItem().withName("Account"),
                        new PrimaryDrawerItem().withName("Help").withIcon(FontAwesome.Icon.faw_android).withIdentifier(501),
                        new PrimaryDrawerItem().withName("Setting").withIcon(FontAwesome.Icon.faw_android).withIdentifier(502),
                        new PrimaryDrawerItem().withName("Logout").withIcon(FontAwesome.Icon.faw_sign_out).withIdentifier(503),
                        new DividerDrawerItem()
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            Intent intent = null;
                            // The chain compares the clicked item's identifier with the values
                            // given by withIdentifier above. Items whose identifier has no branch
                            // here leave intent null and start nothing: Home (0), Payment (105),
                            // Share (401), Send (402), Help (501) and Setting (502).
                            if (drawerItem.getIdentifier() == 102) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }else if (drawerItem.getIdentifier() == 1) {
                                intent = new Intent(ParentActivityOld.this, ParentChild.class);
                            }else if (drawerItem.getIdentifier() == 2) {
                                intent = new Intent(ParentActivityOld.this, StudentClassTT.class);
                            }else if (drawerItem.getIdentifier() == 100) {
                                intent = new Intent(ParentActivityOld.this, StudentAttendance.class);
                            }else if (drawerItem.getIdentifier() == 101) {
                                intent = new Intent(ParentActivityOld.this, StudentNotice.class);
                            }
                            else if (drawerItem.getIdentifier() == 12) {
                                intent = new Intent(ParentActivityOld.this, SuperAdminExamTTFront.class);
                            }
                            else if (drawerItem.getIdentifier() == 1022) {
                                intent = new Intent(ParentActivityOld.this, ParentSyllabus.class);
                            }
                            else if (drawerItem.getIdentifier() == 103) {
                                intent = new Intent(ParentActivityOld.this, StudentResultList.class);
                            }

                            else if (drawerItem.getIdentifier() == 104) {
                                intent = new Intent(ParentActivityOld.this, StudentEvents.class);
                            }

                            else if (drawerItem.getIdentifier() == 106) {
                                intent = new Intent(ParentActivityOld.this, TeacherCommunicationGroup.class);
                            }

                            else if (drawerItem.getIdentifier() == 107) {
                                intent = new Intent(ParentActivityOld.this, AdminDiscussion.class);
                            }
                            else if (drawerItem.getIdentifier() == 108) {
                                intent = new Intent(ParentActivityOld.this, StudentCalendar.class);
                            }
                            else if (drawerItem.getIdentifier() == 109) {
                                intent = new Intent(ParentActivityOld.this, StudentFeaturedStory.class);
                            }
                            else if (drawerItem.getIdentifier() == 111) {
                                intent = new Intent(ParentActivityOld.this, AdminLogs.class);
                            }
                            else if (drawerItem.getIdentifier()== 1080){
                                intent = new Intent(ParentActivityOld.this, TeacherNotes.class);
                            }
                            else if (drawerItem.getIdentifier() == 10999) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 109999) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 1099999) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }

                            else if (drawerItem.getIdentifier() == 201) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier()==10000){
                                intent = new Intent (ParentActivityOld.this, StudentBirthday.class);
                            }



                            else if (drawerItem.getIdentifier() == 203) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 204) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 205) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 206) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 207) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 208) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 209) {
                                intent = new Intent(ParentActivityOld.this, ParentActivity.class);
                            }
                            else if (drawerItem.getIdentifier() == 503) {
                                // Logout (503) sets no intent; logoutUser clears the session and
                                // user rows, opens login and finishes this activity.
                                logoutUser();
                            }

                            // At most one activity starts per click; a null intent means the item
                            // maps to no screen.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                        // Returning false marks the click as not consumed, so the drawer goes on
                        // with its default handling, such as closing itself.
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState)
                .withShowDrawerOnFirstLaunch(true)
                .build();


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter and its four pages must be in place before setupWithViewPager, which creates
        // one tab per adapter page.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Runs last because getTabAt only returns the tabs that setupWithViewPager has just
        // created.
        setupTabIcons();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On coming back from the stopped state, ParentActivity is started and finish removes this
        // screen from the back stack.
        Intent intent = new Intent(ParentActivityOld.this, ParentActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Drawer state is saved first, then header state is added to the bundle the drawer returned,
     * and that bundle goes to super; withSavedInstance in onCreate reads it back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        Bundle Result = result.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        super.onSaveInstanceState(Result = headerResult.saveInstanceState(Result));

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only back with the drawer closed leaves the
        // activity; the null check covers a drawer that was never built.
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    private void logoutUser() {
        // The login flag is cleared and the user rows are deleted before the login screen starts,
        // so the stored user is already gone when login opens.
        session.setLogin(false);

        db.deleteUsers();

        // Launching the login activity
        Intent intent = new Intent(ParentActivityOld.this, LoginActivity.class); // where to go after logging out
        startActivity(intent);
        // finish keeps the back button from returning to this screen after logout.
        finish();
    }


    private void setupTabIcons() {
        // Tabs 0 to 3 get icons 0 to 3. Each getTabAt call needs a matching page, and
        // setupViewPager adds exactly four.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The activity's support fragment manager hosts the pager's fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Four instances of the same dashboard fragment. The titles ONE to Four are stored, but
        // tabs show no text because getPageTitle returns null.
        adapter.addFragment(new ParentDashboardFragment1(), "ONE");
        adapter.addFragment(new ParentDashboardFragment1(), "TWO");
        adapter.addFragment(new ParentDashboardFragment1(), "THREE");
        adapter.addFragment(new ParentDashboardFragment1(), "Four");
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds the pages in two lists filled together by addFragment, so index i in one matches index
     * i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for the position;
            // position is always below getCount.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count equals the number of fragments added, which is also the number of
            // tabs that setupWithViewPager creates.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title leaves the tab text empty, so the tabs show only the icons set in
            // setupTabIcons.
            return null;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.super_admin_activity_toolbar, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here with no further action.
            return true;
        }
        else if (id == R.id.userprofile) {
            // The profile screen opens, then control falls through to the superclass call like the
            // other branches.
            Intent intent = new Intent (ParentActivityOld.this, SuperAdminProfile.class);
            startActivity(intent);
        }
        else if (id==R.id.notification){

        }
        else if (id==R.id.logout){
            // The menu logout uses the same logoutUser path as drawer item 503.
            logoutUser();
        }

        return super.onOptionsItemSelected(item);
    }
}
