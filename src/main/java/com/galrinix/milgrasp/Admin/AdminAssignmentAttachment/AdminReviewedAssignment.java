/*
 * Shows an admin one homework's details above four tabbed student lists. onCreate reads the
 * AdminHomeworkData passed in the launching intent under "data" and sets up the toolbar.
 * setViewPagerAdapter then hands that record to four fragments (Submitted, Not Submitted,
 * Reviewed, All) through one Bundle, and setHomeworkInfo fills the header text views from it.
 * viewAttachmentCount decides for each submission type whether its line is shown. The record field
 * is the only state these steps share, so it must be set before either method is called.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AdminReviewedAssignment extends AppCompatActivity {

    /**
     * Record received from the launching intent. Both setViewPagerAdapter and setHomeworkInfo read
     * it without a null check, so the intent must carry a "data" extra.
     */
    private AdminHomeworkData adminHomeworkData;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_reviewed_assignment);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title becomes "Review " followed by AssignmentCommon.feature_name. The up arrow
        // enabled here is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Review " + AssignmentCommon.feature_name);
        }
        Intent intent = getIntent();
        if (intent != null) {
            adminHomeworkData = (AdminHomeworkData) intent.getSerializableExtra("data");
        }
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Linking the tabs before the adapter exists works because TabLayout listens for the
        // pager's adapter being set. It then builds one tab per page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        setViewPagerAdapter();
        setHomeworkInfo();
    }

    public void setViewPagerAdapter() {
        // One Bundle holds the record under "data" and is given to all four fragments, so each one
        // receives the same homework.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", adminHomeworkData);

        ReviewedSubmittedFragment submittedFragment = new ReviewedSubmittedFragment();
        submittedFragment.setArguments(bundle);
        ReviewedNotSubmittedFragment notSubmittedFragment = new ReviewedNotSubmittedFragment();
        notSubmittedFragment.setArguments(bundle);
        ReviewedFragment reviewedFragment = new ReviewedFragment();
        reviewedFragment.setArguments(bundle);
        ReviewedAllFragment allFragment = new ReviewedAllFragment();
        allFragment.setArguments(bundle);

        // Tab order follows the addFragment calls: position 0 is Submitted, 1 is Not Submitted, 2
        // is Reviewed and 3 is All. Every page is added before setAdapter because addFragment does
        // not notify the pager.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(submittedFragment, "Submitted");
        adapter.addFragment(notSubmittedFragment, "Not Submitted");
        adapter.addFragment(reviewedFragment, "Reviewed");
        adapter.addFragment(allFragment, "All");
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
    }

    public void setHomeworkInfo() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_class = (TextView) findViewById(R.id.tv_class);
        TextView tv_subject = (TextView) findViewById(R.id.tv_subject);
        TextView tv_border = (TextView) findViewById(R.id.tv_border);
        TextView tv_day_border = (TextView) findViewById(R.id.tv_day_border);
        TextView tv_submission = (TextView) findViewById(R.id.tv_submission);
        TextView tv_submission_date = (TextView) findViewById(R.id.tv_submission_date);
        TextView tv_due_date_sub = (TextView) findViewById(R.id.tv_due_date_sub);
        TextView tv_rating_On_point = (TextView) findViewById(R.id.tv_rating_On_point);
        TextView tv_rating_on_stars = (TextView) findViewById(R.id.tv_rating_on_start);
        TextView tv_attachment = (TextView) findViewById(R.id.tv_attachment);
        TextView tv_writing = (TextView) findViewById(R.id.tv_writing);
        TextView tv_image = (TextView) findViewById(R.id.tv_image);
        TextView tv_link = (TextView) findViewById(R.id.tv_link);
        TextView tv_audio = (TextView) findViewById(R.id.tv_audio);
        TextView tv_video = (TextView) findViewById(R.id.tv_video);
        TextView tv_drawing = (TextView) findViewById(R.id.tv_drawing);

        // Each value goes through getNonNullStringCustom with "" as the fallback before it is
        // joined into a label.
        String title = CommonValidation.getNonNullStringCustom(adminHomeworkData.getTitle(), "");
        tv_title.setText("Title : " + title);
        String _class = CommonValidation.getNonNullStringCustom(adminHomeworkData.getClass_(), "");
        tv_class.setText("Class : " + _class);
        String groupName = CommonValidation.getNonNullStringCustom(adminHomeworkData.getGroupName(), "");
        // The group name is appended in brackets only when present. Subject "Maths" with group "A"
        // shows "Subject : Maths(A)"; with no group it shows just "Subject : Maths".
        if (groupName.isEmpty()) {
            groupName = "";
        } else {
            groupName = "(" + groupName + ")";
        }
        String subject = CommonValidation.getNonNullStringCustom(adminHomeworkData.getSubjectname(), "");
        tv_subject.setText("Subject : " + subject + groupName);
        String isBorder = CommonValidation.getNonNullStringCustom(adminHomeworkData.getIshostel(), "");
        // Only the string "1" counts as yes; "0", an empty value or anything else shows No. The
        // day-boarder flag below follows the same rule.
        if (isBorder.equalsIgnoreCase("1")) {
            tv_border.setText("Border : Yes");
        } else {
            tv_border.setText("Border : No");
        }
        String isDayBorder = CommonValidation.getNonNullStringCustom(adminHomeworkData.getIsdayboarder(), "");
        if (isDayBorder.equalsIgnoreCase("1")) {
            tv_day_border.setText("Day Border : Yes");
        } else {
            tv_day_border.setText("Day Border : No");
        }
        String assignmentTaskSubmission = CommonValidation.getNonNullStringCustom(adminHomeworkData.getHomeworkSubmission(), "");
        tv_submission.setText("Assignment Submission : " + assignmentTaskSubmission);
        String date = CommonValidation.getNonNullStringCustom(adminHomeworkData.getSubDate(), "");
        String time = CommonValidation.getNonNullStringCustom(adminHomeworkData.getSub_time(), "");
        tv_submission_date.setText("Date : " + date + " " + time);
        String dueDate = CommonValidation.getNonNullStringCustom(adminHomeworkData.getAllowAfterDueDateSubmission(), "");
        tv_due_date_sub.setText("Allow After due date Submission : " + dueDate);
        String ratingOnPoint = CommonValidation.getNonNullStringCustom(adminHomeworkData.getRatingOnPoint(), "");
        // An empty rating hides its line instead of showing a blank value. The variable is reused
        // for the star rating next.
        if (ratingOnPoint.equalsIgnoreCase("")) {
            tv_rating_On_point.setVisibility(View.GONE);
        } else {
            tv_rating_On_point.setVisibility(View.VISIBLE);
            tv_rating_On_point.setText("Rating on Point : " + ratingOnPoint);
        }
        ratingOnPoint = CommonValidation.getNonNullStringCustom(adminHomeworkData.getRatingOnStars(), "");
        if (ratingOnPoint.equalsIgnoreCase("")) {
            tv_rating_on_stars.setVisibility(View.GONE);
        } else {
            tv_rating_on_stars.setVisibility(View.VISIBLE);
            tv_rating_on_stars.setText("Rating On Stars : " + CommonValidation.getNonNullStringCustom(adminHomeworkData.getRatingOnStars(), ""));
        }

        // Each call pairs a submission-type flag with its total, and a line appears only when its
        // flag is "yes".
        viewAttachmentCount(tv_attachment, adminHomeworkData.getStudentUploadAttachment(), "Attachment", adminHomeworkData.getTotalAttStudent());
        viewAttachmentCount(tv_writing, adminHomeworkData.getStudentWriting(), "Typing", adminHomeworkData.getTotalWritingStudent());
        viewAttachmentCount(tv_drawing, adminHomeworkData.getDrawingBoard(), "Drawing", adminHomeworkData.getDrawingBoard());
        viewAttachmentCount(tv_link, adminHomeworkData.getLink(), "Link", adminHomeworkData.getTotalLink());
        viewAttachmentCount(tv_image, adminHomeworkData.getImage(), "Image", adminHomeworkData.getTotalImage());
        viewAttachmentCount(tv_audio, adminHomeworkData.getAudio(), "Audio", adminHomeworkData.getTotalAudio());
        viewAttachmentCount(tv_video, adminHomeworkData.getVideo(), "Video", adminHomeworkData.getTotalVideo());

    }

    /**
     * Shows view as "label : count" when attachment equals "yes" in any letter case, and hides it
     * otherwise. With attachment "Yes", count "5" and label "Image" it shows "Image : 5". A
     * missing count uses "0" as the fallback. An attachment that is null, empty or "no" sets
     * View.GONE.
     */
    public void viewAttachmentCount(TextView view, String attachment, String label, String count) {
        attachment = CommonValidation.getNonNullStringCustom(attachment, "");
        count = CommonValidation.getNonNullStringCustom(count, "0");
        if (attachment.equalsIgnoreCase("yes")) {
            view.setVisibility(View.VISIBLE);
            view.setText(label + " : " + count);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the toolbar up arrow. The activity finishes, and the event still passes
        // to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pager adapter backed by two parallel lists: a page's fragment and its tab title share the
     * same index.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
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

        /**
         * Adds to both lists together so their indices stay aligned, which getItem and
         * getPageTitle rely on.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
