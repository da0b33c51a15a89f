/*
 * Shows one exam's details, taken from the launching intent's extras, above a pager of four tabbed
 * fragments. onCreate reads the session values from UserDataSQLite, fills the header views from
 * the extras, and then builds the pager. setupViewPager creates the four fragments with one shared
 * argument bundle holding exam_id, subject_id and class, and setupTabIcons labels the tabs once
 * they exist. A missing connection only raises a dialog; the screen is built anyway.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.CheckFragments.OnlineExamCheckAllStudentFragment;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.CheckFragments.OnlineExamCheckNotSubmittedFragment;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.CheckFragments.OnlineExamCheckReviewFragment;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.CheckFragments.OnlineExamCheckSubmittedFragment;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class OnlineExamCheckActivity extends AppCompatActivity {

    TextView tv_classname,tv_examname,tv_subjectname,tv_startdate,tv_enddate,tv_start_time,tv_end_time;
    String exam_name,start_date,end_date,start_time,end_time,class_,total_marks,no_of_question,subject_name;
    /**
     * subject_id starts as an empty string, but a launch bundle without that key overwrites it
     * with null, because Bundle.getString returns null for a missing key. The empty default
     * survives only when there are no extras at all.
     */
    String exam_id,subject_id="";
    TextView tv_no_of_questions,tv_totakmarks;
    Toolbar toolbar;
    Context context;
    Bundle bundle;
    UserDataSQLite userDataSQLite;
    String usertype,name,username,branch,barcode,academicyear;
    List<OnlineExamQuestionData> data=new ArrayList<>();
    RecyclerView recyclerView;
    private static List<OnlineExamQuestionData> moreData;
    OnlineExamQuestionAdapter adapter;
    boolean loading;
    ProgressBar loadMoreProgressbar;
    int count;
    int curSize;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_check);
        context=OnlineExamCheckActivity.this;

        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This relies on setSupportActionBar having run just above. Without it the activity may
        // have no action bar, and this call would throw a NullPointerException.
        getSupportActionBar().setTitle("Online Exam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the stored session into fields once per creation; the fields are not refreshed if
        // the session changes while the screen is open.
        userDataSQLite =new UserDataSQLite(context);
        academicyear= userDataSQLite.getAcademicyear();
        usertype= userDataSQLite.getUsertype();
        branch= userDataSQLite.getBranch();
        username= userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();
        barcode= userDataSQLite.getBarcode();

        tv_examname=(TextView)findViewById(R.id.tv_examname);
        tv_subjectname=(TextView)findViewById(R.id.tv_subjectname);
        tv_startdate=(TextView)findViewById(R.id.tv_startdate);
        tv_enddate=(TextView)findViewById(R.id.tv_enddate);
        tv_start_time=(TextView)findViewById(R.id.tv_start_time);
        tv_end_time=(TextView)findViewById(R.id.tv_end_time);
        tv_classname=(TextView)findViewById(R.id.tv_classname);
        tv_no_of_questions=(TextView)findViewById(R.id.tv_no_of_questions);
        tv_totakmarks=(TextView)findViewById(R.id.tv_totakmarks);

        bundle=getIntent().getExtras();
        // With no extras, the header keeps its layout text, and exam_id and class_ stay null.
        // Those nulls still go into the fragments' shared bundle.
        if (bundle!=null){
            exam_id = bundle.getString("exam_id");
            subject_name = bundle.getString("subject_name");
            subject_id = bundle.getString("subject_id");
            exam_name = bundle.getString("exam_name");
            start_date = bundle.getString("start_date");
            end_date = bundle.getString("end_date");
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            class_ = bundle.getString("class");
            total_marks = bundle.getString("total_marks");
            no_of_question = bundle.getString("no_of_question");

            // Values are shown exactly as passed. A missing extra gives null, which a TextView
            // shows as empty text.
            tv_examname.setText(exam_name);
            tv_subjectname.setText(subject_name);
            tv_startdate.setText(start_date);
            tv_enddate.setText(end_date);
            tv_start_time.setText(start_time);
            tv_end_time.setText(end_time);
            tv_classname.setText(class_);
            tv_no_of_questions.setText(no_of_question);
            tv_totakmarks.setText(total_marks);

        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Keeps two pages on each side of the current one alive. From tab 0 that covers tabs 1 and
        // 2, so only the fourth tab's view is created when it is reached.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, which creates one tab per adapter page; before that,
        // getTabAt would return null.
        setupTabIcons();


        if (!CommonInternetChecker.isOnline(context)){
            CommonInternetChecker.showConnectionErrorDialog(context);
        }


    }
    private void setupTabIcons() {
        // The tab text comes only from these calls, because getPageTitle returns null. The order
        // must match the addFragment order in setupViewPager, and getTabAt(3) is dereferenced, so
        // exactly four pages are assumed.
        tabLayout.getTabAt(0).setText("Submitted");
        tabLayout.getTabAt(1).setText("Not Submitted");
        tabLayout.getTabAt(2).setText("Reviewed");
        tabLayout.getTabAt(3).setText("All Students");
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // One Bundle object is given to all four fragments, so they all see the same exam_id,
        // subject_id and class. A change made through one fragment's getArguments is visible to
        // the others.
        Bundle bundle=new Bundle();
        bundle.putString("exam_id",exam_id);
        bundle.putString("subject_id",subject_id);
        bundle.putString("class",class_);

        OnlineExamCheckSubmittedFragment fragment1=new OnlineExamCheckSubmittedFragment();
        fragment1.setArguments(bundle);
        OnlineExamCheckNotSubmittedFragment fragment2=new OnlineExamCheckNotSubmittedFragment();
        fragment2.setArguments(bundle);
        OnlineExamCheckReviewFragment fragment3=new OnlineExamCheckReviewFragment();
        fragment3.setArguments(bundle);
        OnlineExamCheckAllStudentFragment fragment4=new OnlineExamCheckAllStudentFragment();
        fragment4.setArguments(bundle);

        // The order of these calls sets each fragment's page index, which setupTabIcons relies on
        // for the labels.
        adapter.addFragment(fragment1, "Submitted");
        adapter.addFragment(fragment2, "Not Submitted");
        adapter.addFragment(fragment3, "Reviewed");
        adapter.addFragment(fragment4, "All Students");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments in insertion order, and getCount grows with each addFragment, so every page
     * must be added before setAdapter. FragmentPagerAdapter calls getItem only when the fragment
     * manager does not yet hold a fragment for that position.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen. super still runs afterwards, so the returned
        // value comes from the base class even when home was handled.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
