/*
 * Binds one row per lecture attendance record into a RecyclerView list. Each row shows teacher,
 * subject, time slot, remark and a coloured status badge, and tapping it opens the student
 * attendance screen for that row's subject. onBindViewHolder first sets the badge from the
 * attendance id, present and late flags. Then, only for rows whose date equals today's date, it
 * re-evaluates the badge against the current clock time, using the start and stop times parsed
 * from the time string. The list is kept by reference and read by position, so getItemCount and
 * onBindViewHolder both see whatever the caller's list holds.
 */
package com.galrinix.milgrasp.Student.StudentAttendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LectureStudentAttendanceDashAdapter extends RecyclerView.Adapter<LectureStudentAttendanceDashAdapter.ViewHolder> {

    /**
     * Backing list, the same reference passed to the constructor; the caller must notify the
     * adapter after changing it so the rows stay in step.
     */
    private List<StudentAttendanceDashboardData> adminAttendanceDashboardDataList;

    Context context;
    String burl, date;

    public LectureStudentAttendanceDashAdapter(Context context, List<StudentAttendanceDashboardData> adminAttendanceDashboardDataList, String burl, String date) {
        this.adminAttendanceDashboardDataList = adminAttendanceDashboardDataList;
        this.context = context;
        this.burl = burl;
        this.date = date;
    }

    @Override
    public LectureStudentAttendanceDashAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's. The badge drawables and the click
        // Intent below both use this context.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parent_lecture_attendance_dashboard_single_view, parent, false);
        LectureStudentAttendanceDashAdapter.ViewHolder viewHolder = new LectureStudentAttendanceDashAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LectureStudentAttendanceDashAdapter.ViewHolder holder, final int position) {
        // Each field is normalised through getNonNullStringCustom with a default. Ids, flags and
        // even the teacher name default to "0", so a missing teacher shows as 0, while subject,
        // remark and the date fields default to empty.
        StudentAttendanceDashboardData data = adminAttendanceDashboardDataList.get(position);

        String subject = data.getSubjectname();
        String formattedStart = "";
        String subjectName = CommonValidation.getNonNullStringCustom(subject, "");

        // Expected as a slot such as "10:00 To 11:00"; it is shown as-is and later split into
        // start and stop times.
        String time = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getTime(), "0");
        String subject_id = CommonValidation.getNonNullStringCustom(data.getSubject_id(), "");

        final String present = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getPresent(), "0");
        String attid = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getAtt_id(), "0");
        String teacher = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getTeachername(), "0");
        String late = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getLate(), "0");
        String remark = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getRemark(), "");
        String datetime = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getDatetime(), "");
        String addedDate = CommonValidation.getNonNullStringCustom(adminAttendanceDashboardDataList.get(position).getDate(), "");

        holder.tv_teacher.setText(teacher);


        holder.tv_remark.setVisibility(View.VISIBLE);

        holder.tv_remark.setText("Remark : " + remark);

        holder.tv_remark.setText("Remark : " + remark);
        holder.tv_subject.setText("Subject : " + subjectName);
        holder.tv_total_time.setText(time);

        // First-pass badge, checked in this order. An attendance id of "0" gives grey Not Taken.
        // Otherwise present "0" gives red Absent. Anything else gives green Present, labelled Late
        // only when late is exactly "1". Because the id is checked first, a row with id "0" shows
        // Not Taken even if present is "1".
        if (attid.equalsIgnoreCase("0")){
            holder.tv_present.setText("  Not Taken  ");
            holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_grey));
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#4d4d4d"));
        } else if(present.equalsIgnoreCase("0")){
            holder.tv_present.setText("  Absent  ");
            holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#C44536"));
        } else{
            if(late.equalsIgnoreCase("1")){
                holder.tv_present.setText("  Present (Late)  ");
            } else{
                holder.tv_present.setText("  Present  ");
            }
            holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_success));
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#0F9D58"));
        }


        // The added-date line is written only when datetime is non-empty, and it joins the row's
        // date and that datetime.
        if(!datetime.equalsIgnoreCase("")){
            holder.tv_added_date.setText("Added datetime : " + addedDate + " " + datetime);
        }

        // Tapping a row opens the attendance screen with this row's subject id under the
        // subject_id key, which that screen reads from its Intent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StudentAttendance.class);
                intent.putExtra("subject_id", subject_id);
                context.startActivity(intent);
            }
        });

        // Current date
        String currentTime = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String startTime = "";
        String stopTime = "";

        // Splits the slot. For "10:00 To 11:00", stopTime is the text after the first "o " (11:00)
        // and startTime is the text before " To" (10:00). A time without "To" gives startTime "0".
        if (!CommonValidation.isNull(time)) {
            stopTime = time.substring(time.indexOf("o ") + 2);
            startTime = time.contains("To") ? time.substring(0, time.indexOf(" To")) : "0";
        }

        // Rows dated on any day but today keep the first-pass badge; only rows without an
        // attendance id show "Not Taken". The date must be "dd/MM/yyyy" to match.
        if (currentTime.equalsIgnoreCase(addedDate)) {

            // Round-trips startTime through HH:mm to get formattedStart. If the parse fails, for
            // example with startTime "0", formattedStart stays empty.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date fromTime = null;
            try {
                fromTime = sdf.parse(startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromTime);
                calendar.add(Calendar.MINUTE, 0);
                formattedStart = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Both bounds gain seconds so they parse with the same HH:mm:ss pattern as the clock.
            // Parsing all three without a date puts them on the same day, so only time of day is
            // compared. An empty formattedStart turns startTime into ":00", the parse below
            // throws, and the first-pass badge is kept.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");


            startTime = formattedStart + ":00";
            stopTime = stopTime + ":00";
            String currentTime2 = dateFormat.format(new Date());

            SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");

            try {
                Date startDate = dateFormat2.parse(startTime);
                Date endTime = dateFormat2.parse(stopTime);
                Date currentDateTime = dateFormat2.parse(currentTime2);

                // Example with slot 10:00 To 11:00. At 10:30 the slot is in progress, at 11:30 it
                // has ended (next branch), and at 09:00 it has not started (last branch), which
                // shows grey Not Taken whatever the id and flags say. Both comparisons are strict,
                // so exactly 10:00:00 counts as not started and exactly 11:00:00 counts as ended.
                if (startDate.before(currentDateTime) && endTime.after(currentDateTime)) {
                    // Start time is less than current time and stop time is after current time

                    if (attid.equalsIgnoreCase("0")) {
                        holder.tv_present.setText("  Not Taken  ");
                        holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_grey));
                        holder.view_vertical_line.setBackgroundColor(Color.parseColor("#4d4d4d"));
                    } else if (present.equalsIgnoreCase("0")) {
                        holder.tv_present.setText("  Absent  ");
                        holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
                        holder.view_vertical_line.setBackgroundColor(Color.parseColor("#C44536"));
                    } else {
                        if (late.equalsIgnoreCase("1")) {
                            holder.tv_present.setText("  Present (Late)  ");
                        } else {
                            holder.tv_present.setText("  Present  ");
                        }
                        holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_success));
                        holder.view_vertical_line.setBackgroundColor(Color.parseColor("#0F9D58"));
                    }

                } else if (startDate.before(currentDateTime)) {
                    // Start time is less than current time but stop time is not after current time

                    if (attid.equalsIgnoreCase("0")) {
                        // Ended slots use the same mapping as the first pass, so the badge matches
                        // what rows on other days show.
                        holder.tv_present.setText("  Not Taken  ");
                        holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_grey));
                        holder.view_vertical_line.setBackgroundColor(Color.parseColor("#4d4d4d"));
                    } else if (present.equalsIgnoreCase("0")) {
                        holder.tv_present.setText("  Absent  ");
                        holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
                        holder.view_vertical_line.setBackgroundColor(Color.parseColor("#C44536"));
                    } else {
                        if (late.equalsIgnoreCase("1")) {
                            holder.tv_present.setText("  Present (Late)  ");
                        } else {
                            holder.tv_present.setText("  Present  ");
                        }
                        holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_success));
                        holder.view_vertical_line.setBackgroundColor(Color.parseColor("#0F9D58"));
                    }
                } else {
                    // Start time is not before current time
                    holder.tv_present.setText("  Not Taken  ");
                    holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_grey));
                    holder.view_vertical_line.setBackgroundColor(Color.parseColor("#4d4d4d"));

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else if (attid.equalsIgnoreCase("0")){
            // Rows for other days with no attendance id get Not Taken again, the same badge the
            // first pass already set.
            holder.tv_present.setText("  Not Taken  ");
            holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_grey));
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#4d4d4d"));
        }
    }

    @Override
    public int getItemCount() {
        return adminAttendanceDashboardDataList.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated so that binding does not
     * repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_total_count, tv_present_count, tv_absent_count, tv_added_date, tv_datetime, tv_taken_by
                , tv_total_time, tv_subject, tv_teacher, tv_remark,  tv_present;
        LinearLayout linearLayout2, lin_in;
        View view_vertical_line;

        public ViewHolder(View itemView) {

            super(itemView);

            tv_teacher = (TextView) itemView.findViewById(R.id.tv_teacher);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_total_time = (TextView) itemView.findViewById(R.id.tv_total_time);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            linearLayout2 = (LinearLayout) itemView.findViewById(R.id.linearLayout2);
            tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);
            tv_taken_by = (TextView) itemView.findViewById(R.id.tv_taken_by);
            lin_in = (LinearLayout) itemView.findViewById(R.id.lin_in);
            view_vertical_line = itemView.findViewById(R.id.view_vertical_line);
            tv_present = (TextView) itemView.findViewById(R.id.tv_present);
            tv_total_count = (TextView) itemView.findViewById(R.id.tv_total_count);
            tv_present_count = (TextView) itemView.findViewById(R.id.tv_present_count);
            tv_absent_count = (TextView) itemView.findViewById(R.id.tv_absent_count);
            tv_added_date = (TextView) itemView.findViewById(R.id.tv_added_date);
            view_vertical_line = itemView.findViewById(R.id.view_vertical_line);

        }
    }
}
