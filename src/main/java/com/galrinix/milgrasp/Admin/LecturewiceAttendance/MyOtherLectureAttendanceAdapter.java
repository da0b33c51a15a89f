/*
 * Binds lecture attendance records for one date into RecyclerView rows. Each row shows either a
 * "not yet taken" state or a "taken" state with counts. The constructor stores the context, list,
 * date and mode. onCreateViewHolder inflates the row layout, and the ViewHolder caches its views
 * once. onBindViewHolder reads one record, fills the views and attaches click listeners. Depending
 * on the row's state, a tap opens the attendance-add screen, opens the detailed screen, or expands
 * and collapses the bottom panel.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MyOtherLectureAttendanceAdapter extends RecyclerView.Adapter<MyOtherLectureAttendanceAdapter.ViewHolder> {


    /**
     * Used to start the add and detailed screens and to show the toast from row clicks.
     */
    Context context;

    private List<MyOtherLectureAttendanceData> resultDataList;
    /**
     * mode is compared case-insensitively with "all". date is compared as text with today's date
     * formatted as dd/MM/yyyy, so it must use that exact pattern with two-digit day and month.
     */
    String mode, date, modeValue;


    /**
     * The list is stored by reference, not copied, so getItemCount and onBindViewHolder read
     * whatever the caller's list holds.
     */
    public MyOtherLectureAttendanceAdapter(Context context, List<MyOtherLectureAttendanceData> resultDataList, String date, String mode) {
        this.context = context;
        this.resultDataList = resultDataList;
        this.mode = mode;

        this.date = date;


    }

    @Override
    public MyOtherLectureAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_my_other_lecture_attendance_single_row, parent, false);
        MyOtherLectureAttendanceAdapter.ViewHolder viewHolder = new MyOtherLectureAttendanceAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyOtherLectureAttendanceAdapter.ViewHolder holder, final int position) {
        // Every record field is read through getNonNullStringCustom with "0" as the fallback
        // argument. That is the same text later tested for attId.
        String finalClassName = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getClass_(), "0");
        final String subject = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getSubjectname(), "0");
        String subjectId = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getSubjectId(), "0");
        String fromTime = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getFromtime(), "0");
        String toTime = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTotime(), "0");
        final String time = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTime(), "0");
        String totalStudents = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTotalstudent(), "0");
        String present = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getPresent(), "0");
        String attId = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getAttId(), "0");
        String absent = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getAbsent(), "0");
        String platform = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getPlatform(), "0");

        String datetime = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getDatetime(), "0");
        String dateValue = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getDate(), "0");
        String takenBy = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTakenby(), "0");
        // In "all" mode the class slot shows the teacher name instead of the class.
        if (mode.equalsIgnoreCase("all")) {

            String teacherName = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTeachername(), "0");
            holder.tv_class.setText(teacherName);
        } else {
            holder.tv_class.setText(finalClassName);
        }

        holder.tv_subject.setText(subject);


        holder.tv_total_time.setText(fromTime + " - " + toTime);
        // An attId of "0" is treated as attendance not yet recorded. Every view belonging to the
        // taken state is reset here because a recycled holder may still show a previous taken row.
        if (attId.equalsIgnoreCase("0")) {

            // SimpleDateFormat uses the device's default time zone, so "today" is the device's
            // local day.
            SimpleDateFormat sdff = new SimpleDateFormat("dd/MM/yyyy");
            String currentdate = sdff.format(new Date());
            if (currentdate.equalsIgnoreCase(date)) {
                holder.img_add.setVisibility(View.VISIBLE);
            } else {
                holder.img_add.setVisibility(View.GONE);

            }
            holder.linearLayout2.setVisibility(View.GONE);
            holder.tv_taken_by.setText("");
            holder.tv_datetime.setText("");
            holder.layout_bottom.setVisibility(View.GONE);
            holder.img_view.setVisibility(View.GONE);
            holder.img_view_cross.setVisibility(View.GONE);

            // This colour marks a not-yet-taken row; the other colour in the else branch marks a
            // taken row.
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#C44536"));
        } else {
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#0F9D58"));
            // present and absent must be integer strings here. Any other text, including an empty
            // string, makes Integer.parseInt throw NumberFormatException.
            int presentCount = Integer.parseInt(present);
            int absentCount = Integer.parseInt(absent);
            // The total comes from present plus absent, not from totalstudent. If both are 0 the
            // percentage is shown as 0.
            int totalCount = presentCount + absentCount;
            // For example, present 18 and absent 6 give 1800 / 24 = 75. Integer division
            // truncates, so 2 present of 3 shows 66.
            int presentPercent = totalCount == 0 ? 0 : (presentCount * 100) / totalCount;

            holder.tv_percent.setText(String.valueOf(presentPercent));
            holder.tv_present_count.setText(present);
            holder.tv_absent_count.setText(absent);
            holder.tv_total_count.setText(String.valueOf(totalCount));
            holder.img_add.setVisibility(View.GONE);
            holder.img_view.setVisibility(View.VISIBLE);
            holder.img_view_cross.setVisibility(View.GONE);
            holder.linearLayout2.setVisibility(View.VISIBLE);
            // Produces text such as "Taken by X via Y" from the takenby and platform fields.
            holder.tv_taken_by.setText("Taken by " + takenBy + " via " + platform);
            holder.tv_datetime.setText(datetime);


        }
        // Listeners are set again on every bind so that a recycled holder acts on the current
        // row's views and values.
        holder.img_view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Expanding swaps the view icon for the cross icon and reveals the bottom panel;
                // the cross listener below reverses all three.
                holder.img_view.setVisibility(View.GONE);
                holder.img_view_cross.setVisibility(View.VISIBLE);
                holder.layout_bottom.setVisibility(View.VISIBLE);

            }
        });
        holder.img_view_cross.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                holder.img_view.setVisibility(View.VISIBLE);
                holder.img_view_cross.setVisibility(View.GONE);
                holder.layout_bottom.setVisibility(View.GONE);
            }
        });

        // For example, "12, 15" becomes "12,15", which is then split into ["12", "15"]. The regex
        // only collapses whitespace that follows a comma.
        List<String> subjectIdList = new ArrayList<String>();
        if (subjectId.contains(",")) {
            subjectId = subjectId.replaceAll("[,]\\s+", ",");
            List<String> items = Arrays.asList(subjectId.split(","));
            subjectIdList = new ArrayList<>(items);
        } else {
            subjectIdList.add(subjectId);
        }
        // subjectId is reassigned above, so this effectively final copy is what the anonymous
        // listeners capture.
        String finalSubjectId = subjectId;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows whichever icon is currently visible. isShown is also false
                // when an ancestor view is hidden.
                if (holder.img_add.isShown()) {
                    SimpleDateFormat sdff = new SimpleDateFormat("dd/MM/yyyy");
                    String currentdate = sdff.format(new Date());
                    // The date is checked again at click time, so a row bound before the day
                    // changed shows the toast instead of opening the add screen.
                    if (currentdate.equalsIgnoreCase(date)) {
                        Intent intentDetails = new Intent(context, AdminStudentLectureAttendanceAdd.class);
                        intentDetails.putExtra("mod", "edit");
                        intentDetails.putExtra("classdiv", finalClassName);
                        intentDetails.putExtra("subject", subject);
                        intentDetails.putExtra("subject_id", finalSubjectId);
                        intentDetails.putExtra("time", time);
                        intentDetails.putExtra("date", date);
                        intentDetails.putExtra("isFromClassTimetable", "yes");
                        context.startActivity(intentDetails);
                    } else {

                        Toast.makeText(context, "Cannot take attendance for the date " + date, Toast.LENGTH_SHORT).show();
                    }
                } else if (holder.img_view.isShown()) {
                    holder.img_view.setVisibility(View.GONE);
                    holder.img_view_cross.setVisibility(View.VISIBLE);
                    holder.layout_bottom.setVisibility(View.VISIBLE);
                } else if (holder.img_view_cross.isShown()) {
                    holder.img_view.setVisibility(View.VISIBLE);
                    holder.img_view_cross.setVisibility(View.GONE);
                    holder.layout_bottom.setVisibility(View.GONE);
                }


            }
        });
        // linearLayout2 is visible only for taken rows, so the detailed screen opens only when
        // attendance exists. The position passed is the value captured when this row was bound.
        holder.linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentDetails = new Intent(context, AdminStudentLectureAttendanceDetailed.class);
                intentDetails.putExtra("classdiv", finalClassName);
                intentDetails.putExtra("date", date);
                intentDetails.putExtra("id", finalSubjectId);
                intentDetails.putExtra("typetosend", "");
                intentDetails.putExtra("permissionedit", "0");
                intentDetails.putExtra("subject", subject);
                intentDetails.putExtra("time", time);
                intentDetails.putExtra("position", position);
                context.startActivity(intentDetails);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count always equals the list size; a null list would throw here.
        return resultDataList.size();
    }

    /**
     * Looks up each row view once at creation so that onBindViewHolder can reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_class, tv_subject, tv_total_time, tv_taken_by, tv_datetime, tv_percent, tv_total_count, tv_present_count,
                tv_absent_count;
        RelativeLayout rel_add;
        ImageView img_add, img_view, img_view_cross;
        View view_vertical_line;
        LinearLayout linearLayout2, layout_bottom;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_total_time = (TextView) itemView.findViewById(R.id.tv_total_time);
            linearLayout2 = (LinearLayout) itemView.findViewById(R.id.linearLayout2);
            tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);
            tv_taken_by = (TextView) itemView.findViewById(R.id.tv_taken_by);
            view_vertical_line = itemView.findViewById(R.id.view_vertical_line);
            tv_percent = (TextView) itemView.findViewById(R.id.tv_percent);
            tv_total_count = (TextView) itemView.findViewById(R.id.tv_total_count);
            tv_present_count = (TextView) itemView.findViewById(R.id.tv_present_count);
            tv_absent_count = (TextView) itemView.findViewById(R.id.tv_absent_count);
            rel_add = (RelativeLayout) itemView.findViewById(R.id.rel_add);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);
            img_add = (ImageView) itemView.findViewById(R.id.img_add);
            img_view = (ImageView) itemView.findViewById(R.id.img_view);
            img_view_cross = (ImageView) itemView.findViewById(R.id.img_view_cross);
            view_vertical_line = itemView.findViewById(R.id.view_vertical_line);


        }
    }
}
