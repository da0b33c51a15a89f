/*
 * Reads one timetable slot from the launching intent's extras and splits it into usable parts. The
 * combined time extra is cut into start_time and end_time. When the teacher extra holds several
 * comma-separated names, the teacher, picture, designation and subject extras are split into lists
 * with the same separator rule. The subject ids are then collected into final_subject_list.
 * onCreate also gives the RecyclerView a vertical LinearLayoutManager and stops the swipe-refresh
 * spinner.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdminZoomScheduleMultipleMeetingActivity extends AppCompatActivity

{
    Context context;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout nodatafoundiew;
    /**
     * Every one of these comes straight from an intent extra, except start_time and end_time,
     * which are cut out of time.
     */
    String start_time,end_time,online_host,online_mobile_join_link,time,online_start_time, online_end_time,online_meeting_id, online_meeting_password,online_id,feature,is_teacher,class_,subject,teacher,designation,pic,subject_id;
    /**
     * Starts empty. It is either replaced by the split subject ids or gets the single subject id
     * appended.
     */
    List<String> final_subject_list=new ArrayList<>();
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_zoom_schedule_multiple_meeting);
        context=this;

        recyclerView = (RecyclerView) findViewById(R.id.recycler_viewi);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on item changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setRefreshing(false);

        // getExtras() returns null when the intent carries no extras. In that case every field
        // here stays null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            class_ = bundle.getString("class");
            subject = bundle.getString("subject");
            subject_id = bundle.getString("subject_id");
            teacher=bundle.getString("teacher");
            designation=bundle.getString("designation");
            pic=bundle.getString("pic");
            time=bundle.getString("time");
            online_start_time=bundle.getString("online_start_time");
            online_end_time=bundle.getString("online_end_time");
            online_host=bundle.getString("online_host");
            online_meeting_id=bundle.getString("online_meeting_id");
            online_meeting_password=bundle.getString("online_meeting_password");
            online_mobile_join_link=bundle.getString("online_mobile_join_link");
            online_id=bundle.getString("online_id");
            feature=bundle.getString("feature");
            is_teacher=bundle.getString("is_teacher");

            // time is expected as "<start> To <end>"
            if(!CommonValidation.isNull(time))
            {
                // For "10:00 To 11:00", indexOf("o ") finds the "o " that ends "To", and skipping
                // its two characters gives "11:00".
                end_time=time.substring(time.indexOf("o ")+2);

                // start_time is the text before " To": "10:00 To 11:00" gives "10:00". Without
                // " To", start_time becomes "0".
                if(time.contains(" To")) {
                    start_time = time.substring(0, time.indexOf(" To"));
                }
                else
                {
                    start_time= "0";
                }
            }
            else
            {
                end_time= "";
                end_time= "";
            }

            // Only a comma-separated teacher string reaches the splitting below. With a single
            // teacher, final_subject_list stays empty.
            if(teacher.contains(","))
            {
                List<String> subject_name_list=new ArrayList<>();
                // The pattern \s*,\s* removes spaces on both sides of each comma, so "A , B" gives
                // ["A", "B"]. Arrays.asList wraps the array in a fixed-size list.
                String[] teacher_ = teacher.split("\\s*,\\s*");
                List<String> final_teacher_list = Arrays.asList(teacher_);

                String[] pic_ = pic.split("\\s*,\\s*");
                List<String> final_pic_list = Arrays.asList(pic_);

                String[] designation_ = designation.split("\\s*,\\s*");
                List<String> final_designation_list = Arrays.asList(designation_);

                // A subject with no comma is kept as a one-element list holding the whole string.
                if(subject.contains(","))
                {
                    String[] subject_= subject.split("\\s*,\\s*");
                    subject_name_list = Arrays.asList(subject_);
                }
                else
                {
                    subject_name_list.add(subject);
                }

                if(subject.contains(","))
                {
                    String[] subjectid_= subject.split("\\s*,\\s*");
                    List<String> final_subjectid_list = Arrays.asList(subjectid_);
                }

                if(subject_id.contains(","))
                {
                    // Only whitespace after a comma is removed: "12, 15,18" becomes "12,15,18",
                    // and split(",") then gives [12, 15, 18]. Spaces before a comma are kept.
                    subject_id = subject_id.replaceAll("[,]\\s+", ",");
                    List<String> barcodelist = Arrays.asList(subject_id.split(","));

                    // The ids are copied into an ArrayList because Arrays.asList cannot grow,
                    // while this copy can.
                    final_subject_list = new ArrayList<>(barcodelist);
                }
                else
                {
                    // A single id with no comma is appended to the still-empty list.
                    final_subject_list.add(subject_id);
                }

            }

        }
    }
}
