/*
 * Shows tuck shop orders in three tabs, In Progress, Completed and Deleted, for a category and
 * date taken from the launching intent. onCreate reads the extras, turns is_update_current into
 * the date shown in the title, builds a ViewPager whose three fragments receive the filter values
 * as arguments, attaches the TabLayout and labels the tabs. The labels are set once directly and
 * again by the CheckHeadByUsertype callback, which picks one of two label sets; only one of the
 * two also moves to the tab at tabPosToLoad. The toolbar's Up button finishes the activity.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;

import java.util.ArrayList;
import java.util.List;

public class TuckShopShowOrderActivity extends CommonPermission implements TabLayout.OnTabSelectedListener{
    Toolbar toolbar;
    Context context;

    SubjectDDSP subjectDDSP;
    FirstTimeSession firstTimeSession;

    public static String TAG = "TuckShopShowOrderActivity";
    private ViewPager viewPager;

    String today;

    ProgressDialog progressDialog;
    RelativeLayout main_layout;
    LinearLayout loadMoreProgress;
    Button reloadbtn;
    View mfilterView;

    boolean isFilterOn;
    boolean loading;
    private boolean userScrolled = true;

    CommonPermission commonPermission;

    List<AdminHomeworkData> newHomeworkData;

    int curSize;
    int count;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    String classvalue = "", subjectvalue = "";
    String burl;
    String title;

    String is_update_current;

    String warehouse,category="",cat_id="";


    String barcode="";
    String ware="";
    String mode="";
    String name ="";

    /**
     * Stays 0 in the shown code, so setupTabIcons selects the first tab.
     */
    int tabPosToLoad =0;
    String isFromStudentSearch;

    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_tuckshop);

        context = TuckShopShowOrderActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("TuckShop Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = TuckShopShowOrderActivity.this;
        loading = false;
        //Firsttime session
        firstTimeSession = new FirstTimeSession(context);

        isFilterOn = false;
        classvalue = "";
        subjectvalue = "";
        subjectDDSP = new SubjectDDSP(context);
        burl = CommonSubdomain.getSubdomain(this);
        progressDialog = new ProgressDialog(context);

        Intent intent = getIntent();
        // The presence of the "issearch" key, whatever its value, decides whether the search
        // extras are read; without it, ware, barcode, mode and name keep their empty initial
        // values.
        if (intent!= null) {
            if (intent.hasExtra("issearch")) {
                ware = intent.getStringExtra("ware");
                barcode = intent.getStringExtra("barcode");
                mode = intent.getStringExtra("mode");
                name = intent.getStringExtra("name");

            }

            // These are read whether or not issearch is present. getStringExtra returns null for a
            // missing key, which replaces the empty initial values of category and cat_id, and a
            // null category appears as "null" in the title.
            warehouse = intent.getStringExtra("warehouse");
            category = intent.getStringExtra("category");
            cat_id = intent.getStringExtra("cat_id");
            is_update_current = CommonValidation.getNonNullStringCustom(intent.getStringExtra("is_update_current"), "");
        }

        // is_update_current of "1" means today's date; any other value is used as the date itself.
        // A missing extra leaves it empty.
        if(is_update_current.equalsIgnoreCase("1")){
            today = CommonApis.getCurrentDate("yyyy/MM/dd");
        }
        else{
            today = is_update_current;
        }


            // No space comes before the parenthesis: category "Snacks" gives "TuckShop of Snacks("
            // followed by the date and ")". This replaces the title set earlier.
            getSupportActionBar().setTitle("TuckShop of " +category +"(" + today + ")");






        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which creates one tab per page; the
        // getTabAt calls for positions 0 to 2 in the label methods depend on those three tabs
        // existing.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.stopNestedScroll();
        // The callback picks between two label sets; the direct setupTabIcons call below labels
        // the tabs whether or not the callback has fired yet.
        CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, String resp) {
                if (isRecieved) {
                    setupTabIcons();

                } else {
                    // This variant relabels the tabs without changing the current page.
                    setupTabIcons1();

                }
            }
        });

        setupTabIcons();
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("In Progress");
        tabLayout.getTabAt(1).setText("Completed");
        tabLayout.getTabAt(2).setText("Deleted");
        // Passing true makes the pager scroll smoothly to the page.
        setCurrentItem(tabPosToLoad,true);
    }
    public void setCurrentItem(int _position, boolean _jump) {
        viewPager.setCurrentItem(_position, _jump);
    }

    private void setupTabIcons1() {

        tabLayout.getTabAt(0).setText("In process");
        tabLayout.getTabAt(1).setText("Completed");
        tabLayout.getTabAt(2).setText("Deleted");


    }


    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Only the In Progress fragment receives the warehouse value; the bundle built next for
        // the other two tabs has no warehouse key.
        Bundle bundle = new Bundle();
       bundle.putString("ware",ware);
        bundle.putString("cat_id",cat_id);
        bundle.putString("barcode",barcode);
        bundle.putString("mode",mode);
        bundle.putString("warehouse",warehouse);
        bundle.putString("name",name);
        bundle.putString("is_update_current",is_update_current);

        AdminShowTuckshopOrderInProcess fragobj = new AdminShowTuckshopOrderInProcess();
        fragobj.setArguments(bundle);

        // One bundle instance is given to both the Completed and Deleted fragments, so they get
        // the same arguments.
        Bundle bundle1 = new Bundle();
        bundle1.putString("ware",ware);
        bundle1.putString("barcode",barcode);
        bundle1.putString("mode",mode);
        bundle1.putString("name",name);
        bundle1.putString("cat_id",cat_id);
        bundle1.putString("is_update_current",is_update_current);



        AdminShowTuckshopOrderComplete AdminShowTuckshopOrderComplete_obj = new AdminShowTuckshopOrderComplete();
        AdminShowTuckshopOrderComplete_obj.setArguments(bundle1);

        AdminShowTuckshopOrderDelete AdminShowTuckshopOrderDelete_obj = new AdminShowTuckshopOrderDelete();
        AdminShowTuckshopOrderDelete_obj.setArguments(bundle1);




        // The order of these calls fixes the page positions 0, 1 and 2 that the label methods
        // refer to.
        adapter.addFragment(fragobj, "In Progress");
        adapter.addFragment(AdminShowTuckshopOrderComplete_obj, "Completed");
        adapter.addFragment(AdminShowTuckshopOrderDelete_obj, "Deleted");


        viewPager.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabLayout.Tab tab1 = tabLayout.getTabAt(0);
        Toast.makeText(context, "onTabSelected" + tab, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        Toast.makeText(context, "onTabUnselected" + tab, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Toast.makeText(context, "onTabReselected" + tab, Toast.LENGTH_SHORT).show();
    }

    /**
     * Serves the fragments built up front in setupViewPager; getItem returns the stored instance
     * for a position instead of creating a new one.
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



        /**
         * Returning null means setupWithViewPager creates the tabs without text, and the titles
         * passed to addFragment are not used; the visible labels come from setupTabIcons or
         * setupTabIcons1.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Up in the toolbar closes the activity; the item is still passed to the superclass
            // afterwards.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
    // Consumes every key event on the given view
    private void Setkeyboardshortcut(View viewpass)
    {
        viewpass.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true reports every key event as handled, so the view's own key
                // handling does not run.
                return true;
            }
        });
    }

}
