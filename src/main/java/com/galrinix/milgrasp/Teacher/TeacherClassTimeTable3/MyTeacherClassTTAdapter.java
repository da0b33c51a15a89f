/*
 * Binds a teacher's class timetable entries into RecyclerView rows, one row per
 * TeacherClassTimeTableData item, showing the subject, the class and the lecture's start and end
 * times. Each row has five optional feature sections: lecture attendance, homework, assignment,
 * notes and worksheet. A section is set up only when the matching flag passed to the constructor
 * equals its CommonFeature constant. Each enabled section first hands its row view to
 * TeacherClassTimeTable.checkpermission, then gets a click listener that starts another screen
 * with the row's date, time, class and subject as Intent extras. timefrom and timeto are adapter
 * fields rewritten on every bind, so they are shared by all rows.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentAdd;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdd;
import com.galrinix.milgrasp.Admin.AdminNotes.AdminAddNotesActivity;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminWorksheet.AdminWorksheetAdd;
import com.galrinix.milgrasp.Admin.LecturewiceAttendance.AdminStudentLectureAttendanceAdd;
import com.galrinix.milgrasp.Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDash;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;

import java.util.List;

public class MyTeacherClassTTAdapter extends RecyclerView.Adapter<MyTeacherClassTTAdapter.ViewHolder> {

    /**
     * Each flag_* field gates one feature section in onBindViewHolder. A section is built only
     * when its flag equals the matching CommonFeature value, so any other string leaves that
     * section unconfigured.
     */
    String burl,permissionedit,flag_lecture_attendance="",flag_homework="",flag_assignment="",flag_worksheet="";

    private Context context;
    private List<TeacherClassTimeTableData> data;
    LinearLayoutManager layoutManager;
    /**
     * date and name come from the constructor and stay fixed. timefrom and timeto are overwritten
     * while binding, so they hold the most recently bound row's times.
     */
    String  date,name,timefrom,timeto;
    List<String> titlelist;
    String flag_notes;

    /**
     * Index of the row to highlight, compared against each bound position.
     */
    int current;
    /**
     * The owning screen, whose checkpermission is called with the feature name and row view of
     * each enabled section.
     */
    TeacherClassTimeTable teacherClassTimeTable;

    /**
     * Stores the list by reference and the flags as given. Every flag argument must be non-null,
     * because onBindViewHolder calls equals on each one.
     */
    public MyTeacherClassTTAdapter(TeacherClassTimeTable teacherClassTimeTable, Context context, List<TeacherClassTimeTableData> data,
                                   String date,String name,  int currentpos,     String lecture_attend,String flag_homework,String flag_assignment,String flag_notes,String flag_worksheet ) {

        this.context = context;
        this.data = data;
        this.date = date;
        this.name = name;
        this.flag_lecture_attendance = lecture_attend;
        this.flag_homework = flag_homework;
        this.flag_assignment = flag_assignment;
        this.flag_notes = flag_notes;
        this.flag_worksheet = flag_worksheet;
        this.current = currentpos;
        this.teacherClassTimeTable = teacherClassTimeTable;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView itself adds the row to the parent.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.admin_myclasstt_single_view, parent, false);


        AdminStudentsData d = new AdminStudentsData();
        d.setRollno("1");
        d.setRollno("2");
        d.setRollno("3");
        d.setRollno("4");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vholder, final int position) {

        // Every field of the row's item is read through CommonValidation.getNonNullStringNA, and
        // the later checks compare these results against "0", "yes" and "N/A".
        String homework_id= CommonValidation.getNonNullStringNA(data.get(position).getHomework_id());
        String subject= CommonValidation.getNonNullStringNA(data.get(position).getSubject());
        String subject_id= CommonValidation.getNonNullStringNA(data.get(position).getSubjectid());
        String subject_id_id= CommonValidation.getNonNullStringNA(data.get(position).getSubject_idid());
        String class_= CommonValidation.getNonNullStringNA(data.get(position).getClass_());
        String description= CommonValidation.getNonNullStringNA(data.get(position).getDescription());
        String time= CommonValidation.getNonNullStringNA(data.get(position).getTime());

        String count_attendance= CommonValidation.getNonNullStringNA(data.get(position).getTotalstudent());
        String present_count= CommonValidation.getNonNullStringNA(data.get(position).getPresentstudent());
        String percentage= CommonValidation.getNonNullStringNA(data.get(position).getAttendanceratio());

        String homework_total= CommonValidation.getNonNullStringNA(data.get(position).getHomework_total_count());
        String is_add_homework= CommonValidation.getNonNullStringNA(data.get(position).getIsAddHomework());

        String homework_completed= CommonValidation.getNonNullStringNA(data.get(position).getHomeworkCompletedCount());

        String assignment_total= CommonValidation.getNonNullStringNA(data.get(position).getAssignment_total_count());
        String is_add_assignment= CommonValidation.getNonNullStringNA(data.get(position).getIsAddassignment());

        String assignment_completed= CommonValidation.getNonNullStringNA(data.get(position).getAssignmentCompletedCount());

        // time_to_from keeps the whole range string, unsplit, for the Intent extras, while time is
        // split into timefrom and timeto below.
        String time_to_from=CommonValidation.getNonNullStringNA(data.get(position).getTime());


        // Only the row whose position equals current gets the light_blue background, and no other
        // branch here sets a background.
        if (current == position) {

            //highlight the current item
           vholder.lin_main.setBackgroundResource(R.color.light_blue);

        }

        // Splits a range such as "09:00 To 09:45". The text after the first "o " gives timeto
        // "09:45", and the text before " To" gives timefrom "09:00". The string must contain "
        // To": otherwise indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        if(!CommonValidation.isNull(time)){

                timeto = time.substring(time.indexOf("o ")+2);
            timefrom = time.substring(0,time.indexOf(" To"));
            }


        if (flag_lecture_attendance.equals(CommonFeature.lecture_attendance)) {

            teacherClassTimeTable.checkpermission(CommonFeature.lecture_attendance,vholder.rel_attendance);

            // A total of "0" hides the counter. Otherwise it shows present over total, so 25
            // present of 30 gives "25 / 30".
            if(count_attendance.equals("0")){

                vholder.tv_attendance_count.setVisibility(View.GONE);
            }
            else {
                vholder.tv_attendance_count.setText(present_count + " / " + count_attendance);

            }

            // The listener uses the counts captured at bind time. With a total of "0" it opens the
            // attendance add screen, carrying class, subject, subject_id_id as subject_id, the
            // full time range and the date. Otherwise it opens the attendance dashboard with no
            // extras.
            vholder.rel_attendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(count_attendance.equals("0")){
                        Intent intent = new Intent(context, AdminStudentLectureAttendanceAdd.class);
                        intent.putExtra("mod","edit");
                        intent.putExtra("classdiv",class_);
                        intent.putExtra("subject",subject);
                        intent.putExtra("subject_id",subject_id_id);
                        intent.putExtra("time",time_to_from);
                        intent.putExtra("date",date);
                        intent.putExtra("isFromClassTimetable","yes");

                        context.startActivity(intent);

                    }

                    else{
                        Intent intent = new Intent(context, AdminStudentLectureAttendanceDash.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
        if (flag_homework.equals(CommonFeature.homework)) {

            teacherClassTimeTable.checkpermission(CommonFeature.homework,vholder.rel_homework);
            vholder.rel_homework.setVisibility(View.GONE);

            // When is_add_homework is "yes", the counter shows completed over total and a click
            // opens AdminHomework with this row's homework id. Any other value opens
            // AdminHomeworkAdd with an empty id, plus the date, lecture time, class and subject.
            if(is_add_homework.equals("yes")){


                vholder.tv_homework_count.setText("" + homework_completed + " / " + homework_total + "");

                vholder.rel_homework.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AdminHomework.class);
                        intent.putExtra("isFromClassTimetable","yes");
                        intent.putExtra("mod","add");
                        intent.putExtra("idd",homework_id);
                        context.startActivity(intent);
                    }
                });
            }

         else{

                // Hides the counter only when the completed count reads "N/A". Otherwise the text
                // view keeps whatever text it already has.
                if(homework_completed.equals("N/A")){
                    vholder.tv_homework_count.setVisibility(View.GONE);

                }

                vholder.rel_homework.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AdminHomeworkAdd.class);
                        intent.putExtra("isFromClassTimetable","yes");
                        intent.putExtra("mod","add");
                        intent.putExtra("idd","");
                        intent.putExtra("date",date);
                        intent.putExtra("lecturetime",time_to_from);
                        intent.putExtra("class",class_);
                        intent.putExtra("subject",subject);
                        context.startActivity(intent);
                    }
                });

            }

        }

        if(flag_assignment.equals(CommonFeature.assignment)) {

            teacherClassTimeTable.checkpermission(CommonFeature.assignment, vholder.rel_assignment);

            is_add_assignment.equals("yes");

            // Both branches start AdminAssignmentAdd with the same extras. The completed count
            // only decides whether the counter is hidden (for "N/A") or shows completed over
            // total, for example "3 / 10".
            if (assignment_completed.equals("N/A")) {
                vholder.tv_assignment_count.setVisibility(View.GONE);

                vholder.rel_assignment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AdminAssignmentAdd.class);
                        intent.putExtra("isFromClassTimetable","yes");
                        intent.putExtra("mod","add");
                        intent.putExtra("idd","");
                        intent.putExtra("date",date);
                        intent.putExtra("lecturetime",time_to_from);
                        intent.putExtra("class",class_);
                        intent.putExtra("subject",subject);
                        context.startActivity(intent);
                    }
                });
            }

            else{

                vholder.tv_assignment_count.setText("" + assignment_completed + " / " + assignment_total + "");

               vholder.rel_assignment.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       Intent intent = new Intent(context, AdminAssignmentAdd.class);
                       intent.putExtra("isFromClassTimetable","yes");

                       intent.putExtra("mod","add");
                       intent.putExtra("idd","");
                       intent.putExtra("date",date);
                       intent.putExtra("lecturetime",time_to_from);
                       intent.putExtra("class",class_);
                       intent.putExtra("subject",subject);
                       context.startActivity(intent);

                   }
               });
            }
        }


        // The notes and worksheet sections have no counters. Their clicks open the add screens
        // with mod "edit", an empty idd, and the row's date, time range, class and subject.
        if(flag_notes.equals(CommonFeature.notes)) {

            teacherClassTimeTable.checkpermission(CommonFeature.notes,vholder.rel_notes);

            vholder.rel_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AdminAddNotesActivity.class);
                    intent.putExtra("isFromClassTimetable","yes");
                    intent.putExtra("mod","edit");
                    intent.putExtra("idd","");
                    intent.putExtra("date",date);
                    intent.putExtra("lecturetime",time_to_from);
                    intent.putExtra("class",class_);
                    intent.putExtra("subject",subject);
                    context.startActivity(intent);

                }
            });
        }

        if(flag_worksheet.equals(CommonFeature.worksheet)){

            teacherClassTimeTable.checkpermission(CommonFeature.worksheet,vholder.rel_worksheet);


            vholder.rel_worksheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, AdminWorksheetAdd.class);
                    intent.putExtra("isFromClassTimetable","yes");
                    intent.putExtra("mod","edit");
                    intent.putExtra("idd","");
                    intent.putExtra("date",date);
                    intent.putExtra("lecturetime",time_to_from);
                    intent.putExtra("class",class_);
                    intent.putExtra("subject",subject);
                    context.startActivity(intent);

                }
            });
        }
        // Writes the times held in timefrom and timeto. The class is shown in parentheses, so
        // class X appears as "(X)".
        vholder.tv_timefrom.setText(timefrom);
        vholder.tv_timeto.setText(timeto);
        vholder.tv_subject.setText(subject);
        vholder.classdiv.setText("("+class_+")");
    }

    @Override
    public int getItemCount() {
        // data must be non-null, and its size is the row count.
        return data.size();
    }

    /**
     * Caches one row's view lookups, done once per inflated view, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject,classdiv,tv_timefrom,tv_timeto,tv_homework,tv_homework_count,tv_assignment_count,tv_attendance_count;
        RelativeLayout rel_homework,rel_assignment,rel_attendance,rel_notes,rel_worksheet;
        LinearLayout lin_main;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            classdiv = (TextView) itemView.findViewById(R.id.tv_class);
            tv_timefrom = (TextView) itemView.findViewById(R.id.tv_timefrom);
            tv_timeto = (TextView) itemView.findViewById(R.id.tv_timeto);


            rel_homework = (RelativeLayout) itemView.findViewById(R.id.rel_homework);
            tv_homework_count = (TextView) itemView.findViewById(R.id.tv_homework_count);

            rel_assignment = (RelativeLayout) itemView.findViewById(R.id.rel_assignment);
            tv_assignment_count = (TextView) itemView.findViewById(R.id.tv_assignment_count);


            rel_attendance = (RelativeLayout) itemView.findViewById(R.id.rel_attendance);
            tv_attendance_count = (TextView) itemView.findViewById(R.id.tv_attendance_count);


            lin_main = (LinearLayout) itemView.findViewById(R.id.lin_main);
            rel_worksheet = (RelativeLayout) itemView.findViewById(R.id.rel_worksheet);
            rel_notes = (RelativeLayout) itemView.findViewById(R.id.rel_notes);

        }
    }
}
