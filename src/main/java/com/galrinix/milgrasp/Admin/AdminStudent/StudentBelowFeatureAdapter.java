/*
 * Shows a row of feature tiles for one student, one tile per entry in the title list, and opens
 * the matching admin screen on tap. The student is chosen by the position field, an index into
 * adminStudentsDataList. The first constructor also stores timetable rows and a date, while the
 * second stores StudentFeature items and leaves classdata null. onBindViewHolder compares each
 * tile's title with CommonFeature constants. Calendar and lecture attendance open plain screens,
 * homework and notes also pass a class, and notes also passes a subject, each taken from classdata
 * when it is present.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminNotes.AdminNotes;
import com.galrinix.milgrasp.Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDash;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData;

import java.util.List;

public class StudentBelowFeatureAdapter extends RecyclerView.Adapter<StudentBelowFeatureAdapter.MyViewHolder> {
    String date="";
    private List<StudentFeature> moviesList;
    List<TeacherClassTimeTableData> classdata;
    List<AdminStudentsData> adminStudentsDataList;
    /**
     * Index of the selected student in adminStudentsDataList. onBindViewHolder's own position
     * parameter hides this field, which is why StudentBelowFeatureAdapter.this.position is used
     * there.
     */
    int position;
    Context context;
    List<String> title;
    public StudentBelowFeatureAdapter(Context context, List<TeacherClassTimeTableData> data, int pos,
                                      String date, List<AdminStudentsData> featurelist, List<String> titlelist) {
        this.classdata = data;
        this.date = date;
        this.adminStudentsDataList = featurelist;
        this.position = pos;
        this.context = context;
        this.title = titlelist;
    }
    public StudentBelowFeatureAdapter(Context context, List<StudentFeature> movieList, int pos,
                                      List<AdminStudentsData> featurelist, List<String> titlelist) {
        this.moviesList = movieList;
        this.adminStudentsDataList = featurelist;
        this.position = pos;
        this.context = context;
        this.title = titlelist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            icon = (ImageView) view.findViewById(R.id.icon);
        }
    }

    @Override
    public StudentBelowFeatureAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.below_feature_list_row, parent, false);
        // get throws IndexOutOfBoundsException when position is outside adminStudentsDataList, so
        // it must be valid before any row is created.
        AdminStudentsData data = adminStudentsDataList.get(position);

        // onBindViewHolder sets its own listener on the same itemView, which replaces this one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return new StudentBelowFeatureAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StudentBelowFeatureAdapter.MyViewHolder holder, final int position) {

        // The item count is title.size(), so the title list alone fixes how many tiles exist. When
        // timetable rows are present, classdata needs at least as many entries for homework and
        // notes taps.
        holder.title.setText(title.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A title matching none of the four constants leaves the tap without effect; a
                // tile titled with any other feature opens nothing.
                if(title.get(position).equals(CommonFeature.remark_calendar)){
                    Intent intent = new Intent(context, AdminCalender.class);
                    context.startActivity(intent);
                }else if(title.get(position).equals(CommonFeature.lecture_attendance)){
                    Intent intent = new Intent(context, AdminStudentLectureAttendanceDash.class);
                    context.startActivity(intent);
                }else if(title.get(position).equals(CommonFeature.homework)){
                    Intent intent = new Intent(context, AdminHomework.class);
                    intent.putExtra("isFromStudentSearch","yes");
                    // The homework screen gets the class of the timetable row at the same index as
                    // this tile; without timetable rows it gets the student's own class.
                    intent.putExtra("class", classdata != null ? classdata.get(position).getClass_() : adminStudentsDataList.get(StudentBelowFeatureAdapter.this.position).getClass_());
                    context.startActivity(intent);
                }else if(title.get(position).equals(CommonFeature.notes)){
                    Intent intent = new Intent(context, AdminNotes.class);
                    // The notes screen receives both class and subject from the timetable row at
                    // this tile's index; without timetable rows only the student's own class.
                    intent.putExtra("classvalue", classdata != null ? classdata.get(position).getClass_() : adminStudentsDataList.get(StudentBelowFeatureAdapter.this.position).getClass_());
                    // The subject is sent only with timetable rows, so AdminNotes gets no
                    // subjectvalue extra after the second constructor.
                    if (classdata != null) intent.putExtra("subjectvalue", classdata.get(position).getSubject());
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return title.size();
    }
}
