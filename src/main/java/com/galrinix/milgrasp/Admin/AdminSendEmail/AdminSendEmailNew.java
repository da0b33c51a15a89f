/*
 * Builds the Send Email screen as a tab strip over a ViewPager, with one tab for each audience
 * that the signed-in user type is permitted to use. onCreate sets up the toolbar and drawer and
 * reads the starting tab from the launching intent. It then asks CommonPermission for the user
 * type's feature list, and only when that callback reports success are sourceList, the pager
 * adapter and the tab labels built, in that order. Labels and fragments come from matching the
 * same permission strings in the same loop order, so tab i's label names fragment i. Each audience
 * also has a refresh listener slot that onResume calls whenever one is set.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminClassTT.AdminClassTT;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class AdminSendEmailNew extends AppCompatActivity
{
    public static String TAG = AdminClassTT.class.getSimpleName();
    Context context;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    String name, branch, usertype, username, barcode, academicyear;
    LinearLayout nodatafoundiew;
    List<String> list;
    FirstTimeSession firstTimeSession;
    String burl;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    List<String> academicYearList = new ArrayList<>();
    List<String> sourceList   = new ArrayList<>();
    List<String> statusList   = new ArrayList<>();
    List<String> inquiryChannelList = new ArrayList<>();
    String status = "";
    String channel = "";
    String source = "";
    String year = "";
    String meal_type = "";
    String joining_date = "";
    String from;
    SingleSpinnerSearchFinal spinner_meal_type;
    private RecyclerView recyclerView;

    /**
     * Page to show first. It is an adapter position among granted tabs only, not a fixed audience
     * slot, and it stays 0 unless getIntentData finds one of its extras.
     */
    int tabPosToLoad = 0;
    int presentUnder_P, presentClose, presentAssigned;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_send_email_main_tabview);
        context = AdminSendEmailNew.this;

        burl = CommonSubdomain.getSubdomain(AdminSendEmailNew.this);

        // user session manager
        firstTimeSession = new FirstTimeSession(context);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Send Email");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonFeature.send_sms);
        CommonDrawerOther comdrawer = new CommonDrawerOther(AdminSendEmailNew.this, savedInstanceState);
        comdrawer.setupDrawer();

        userDataSQLite = new UserDataSQLite(context);
        usertype = userDataSQLite.getUsertype();
        getIntentData();

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // Linking before any adapter exists works because the TabLayout rebuilds its tabs when
        // setAdapter runs later, inside the permission callback.
        tabLayout.setupWithViewPager(viewPager);
        // If this callback reports isReceived as false, nothing in it runs: no adapter is set and
        // the tab strip stays empty.
        CommonPermission.getPermissionsFeaturebyUsertype(context, usertype,
                new CommonResponseListener()
        {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> response)
            {
                if (isReceived)
                {
                    list = response;
                    // Order matters here. setupTabIcons reads sourceList and the tabs that
                    // setAdapter creates, so setupList and setupViewPager must both finish first.
                    setupList(list);
                    setupViewPager(viewPager);
                    setupTabIcons();
                }
            }
        });
    }

    /**
     * Called from onCreate, before setupTabIcons runs, to set tabPosToLoad. Only the first
     * matching extra counts, in the order shown, and each default
     * applies only if the extra holds no int.
     */
    public void getIntentData()
    {
        Intent intent = getIntent();
        if (intent!=null)
        {
            // If none of these extras is present, tabPosToLoad keeps 0, the first granted tab. The
            // value is an adapter index: with only Staff and Alumni granted, an alumni extra
            // falling back to 5 asks for page 5 of 2, and ViewPager clamps that to the last page,
            // index 1.
            if (intent.hasExtra("parent"))
            {
                tabPosToLoad = intent.getIntExtra("parent", 0);
            }
            else if (intent.hasExtra("staff"))
            {
                tabPosToLoad = intent.getIntExtra("staff", 1);
            }
            else if (intent.hasExtra("visitor"))
            {
                tabPosToLoad = intent.getIntExtra("visitor", 2);
            }
            else if (intent.hasExtra("admission enquiry"))
            {
                tabPosToLoad = intent.getIntExtra("admission enquiry", 3);
            }
            else if (intent.hasExtra("custom"))
            {
                tabPosToLoad = intent.getIntExtra("custom", 4);
            }
            else if (intent.hasExtra("alumni"))
            {
                tabPosToLoad = intent.getIntExtra("alumni", 5);
            }
        }
    }

    /**
     * Labels each tab from sourceList by index. The loop needs sourceList to have exactly as many
     * entries as the adapter has pages, and setupList and setupViewPager keep that true by testing
     * identical strings in identical order.
     */
    private void setupTabIcons()
    {
        for (int i = 0; i <sourceList.size() ; i++)
        {
            tabLayout.getTabAt(i).setText(sourceList.get(i));
        }

        // Runs only after labels are set, so the scroll lands on a labelled tab.
        setCurrentItem(tabPosToLoad, true);
    }

    public void setCurrentItem (int item, boolean smoothScroll)
    {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Maps each granted permission string to a tab label, comparing case-insensitively.
     * Unrecognised entries add nothing, and a repeated entry adds its label twice, just as
     * setupViewPager adds its fragment twice. For a response of Send Email|~|Staff then Send
     * Email|~|Custom, sourceList becomes [Staff, Custom].
     */
    private void setupList(List<String> list)
    {
        for (int i=0; i<list.size(); i++)
        {
            if (list.get(i).equalsIgnoreCase("Send Email|~|Student"))
            {
                sourceList.add("Student");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Staff"))
            {
                sourceList.add("Staff");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Visitor"))
            {
                sourceList.add("Visitor");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Admission Enquiry"))
            {
                sourceList.add("Admission Enquiry");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Custom"))
            {
                sourceList.add("Custom");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Alumni"))
            {
                sourceList.add("Alumni");
            }
        }
    }

    /**
     * Adds one fragment per matching permission string, so page i lines up with sourceList entry
     * i. With the [Staff, Custom] response above, page 0 is the staff fragment and page 1 the
     * custom fragment. Audiences absent from the response get no page at all.
     */
    private void setupViewPager(final ViewPager viewPager)
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i=0; i<list.size(); i++)
        {
            if (list.get(i).equalsIgnoreCase("Send Email|~|Student"))
            {
                adapter.addFragment(new AdminSendEmailFragmentParent(), "ONE");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Staff"))
            {
                adapter.addFragment(new AdminSendEmailFragmentStaff(), "TWO");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Visitor"))
            {
                adapter.addFragment(new AdminSendEmailFragmentVisitor(), "THREE");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Admission Enquiry"))
            {
                adapter.addFragment(new AdminSendEmailFragmentAdmissionEnquiry(), "Four");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Custom"))
            {
                adapter.addFragment(new AdminSendEmailFragmentCustom(), "Five");
            }
            if (list.get(i).equalsIgnoreCase("Send Email|~|Alumni"))
            {
                adapter.addFragment(new AdminSendEmailFragmentAlumni(), "Six");
            }
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps the fragment instances in the order they were added. getItem hands back those same
     * instances, and getCount is the number added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager)
        {
            super(manager);
        }

        @Override
        public Fragment getItem(int position)
        {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title)
        {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Null here means tab text comes only from setupTabIcons, which fills it from
            // sourceList.
            return null;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow, enabled in onCreate, closes this screen. The item still falls
        // through to the superclass afterwards.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One refresh callback type per audience tab. Each is held in its own field below and stays
     * null until its setter is called.
     */
    public interface FragmentParentRefreshListener
    {
        void onRefresh();
    }
    public interface FragmentAlumniRefreshListener
    {
        void onRefresh();
    }
    public interface FragmentCustomRefreshListener
    {
        void onRefresh();
    }
    public interface FragmentAdmissionEnqRefreshListener
    {
        void onRefresh();
    }
    public interface FragmentVisitorRefreshListener
    {
        void onRefresh();
    }
    public interface FragmentStaffRefreshListener
    {
        void onRefresh();
    }
    private FragmentParentRefreshListener fragmentParentRefreshListener;

    private FragmentAlumniRefreshListener fragmentAlumniRefreshListener;
    private FragmentCustomRefreshListener fragmentCustomRefreshListener;
    private FragmentAdmissionEnqRefreshListener fragmentAdmissionEnqRefreshListener;
    private FragmentVisitorRefreshListener fragmentVisitorRefreshListener;
    private FragmentStaffRefreshListener fragmentStaffRefreshListener;
    /**
     * Also runs on first start right after onCreate, when slots whose setters have not yet run are
     * still null and get skipped. The six slots are called in the fixed order below, whatever
     * order the tabs appear in.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // Let every registered tab fragment reload its data.
        if (getFragmentParentRefreshListener() != null)
        {
            getFragmentParentRefreshListener().onRefresh();
        }
        if (getFragmentStaffRefreshListener() != null)
        {
            getFragmentStaffRefreshListener().onRefresh();
        }
        if (getFragmentVisitorRefreshListener() != null)
        {
            getFragmentVisitorRefreshListener().onRefresh();
        }
        if (getFragmentAdmissionEnqRefreshListener() != null)
        {
            getFragmentAdmissionEnqRefreshListener().onRefresh();
        }
        if (getFragmentCustomRefreshListener() != null)
        {
            getFragmentCustomRefreshListener().onRefresh();
        }
        if (getFragmentAlumniRefreshListener() != null)
        {
            getFragmentAlumniRefreshListener().onRefresh();
        }
    }

    public FragmentParentRefreshListener getFragmentParentRefreshListener()
    {
        return fragmentParentRefreshListener;
    }
    /**
     * Setting a listener replaces any earlier one. Passing null stops onResume from refreshing
     * that tab; the same holds for each setter below.
     */
    public void setFragmentParentRefreshListener(FragmentParentRefreshListener fragmentRefreshListener1)
    {
        this.fragmentParentRefreshListener = fragmentRefreshListener1;
    }

    public FragmentStaffRefreshListener getFragmentStaffRefreshListener()
    {
        return fragmentStaffRefreshListener;
    }
    public void setFragmentStaffRefreshListener(FragmentStaffRefreshListener fragmentStaffRefreshListener)
    {
        this.fragmentStaffRefreshListener = fragmentStaffRefreshListener;
    }
    public FragmentVisitorRefreshListener getFragmentVisitorRefreshListener()
    {
        return fragmentVisitorRefreshListener;
    }
    public void setFragmentVisitorRefreshListener(FragmentVisitorRefreshListener fragmentVisitorRefreshListener)
    {
        this.fragmentVisitorRefreshListener = fragmentVisitorRefreshListener;
    }
    public FragmentAdmissionEnqRefreshListener getFragmentAdmissionEnqRefreshListener()
    {
        return fragmentAdmissionEnqRefreshListener;
    }
    public void setFragmentAdmissionEnqRefreshListener(FragmentAdmissionEnqRefreshListener fragmentAdmissionEnqRefreshListener)
    {
        this.fragmentAdmissionEnqRefreshListener = fragmentAdmissionEnqRefreshListener;
    }
    public FragmentCustomRefreshListener getFragmentCustomRefreshListener()
    {
        return fragmentCustomRefreshListener;
    }
    public void setFragmentCustomRefreshListener(FragmentCustomRefreshListener fragmentCustomRefreshListener)
    {
        this.fragmentCustomRefreshListener = fragmentCustomRefreshListener;
    }
    public FragmentAlumniRefreshListener getFragmentAlumniRefreshListener()
    {
        return fragmentAlumniRefreshListener;
    }
    public void setFragmentAlumniRefreshListener(FragmentAlumniRefreshListener fragmentAlumniRefreshListener)
    {
        this.fragmentAlumniRefreshListener = fragmentAlumniRefreshListener;
    }
}
