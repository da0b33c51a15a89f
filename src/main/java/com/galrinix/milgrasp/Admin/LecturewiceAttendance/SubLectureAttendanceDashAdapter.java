/*
 * Builds a RecyclerView list of up to four lecture-attendance cards for one date on the admin
 * dashboard. The constructor filters the four Subject1 slots into resultDataList, dropping any
 * whose subject id reads "0", and getItemCount reports that list's size. onBindViewHolder fills
 * each card with the taker's name and pictures, the student counts, the ratio and the times. It
 * also wires two clicks: the add area opens AdminStudentLectureAttendanceAdd in edit mode, and the
 * whole card opens AdminStudentLectureAttendanceDetailed. Both launches use request code 8 and
 * depend on the adapter's Context being the hosting activity.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The four list_subject fields keep the raw slots, including those filtered out, while
 * resultDataList holds only the ones shown.
 */
public class SubLectureAttendanceDashAdapter extends RecyclerView.Adapter<SubLectureAttendanceDashAdapter.ViewHolder> {
    Context context;
    private List<Subject1> resultDataList;
    Subject1 list_subject1, list_subject2, list_subject3, list_subject4;
    String str_pic = "";
    /**
     * The dashboard date as passed in; the add click derives the next day from it and also
     * forwards it unchanged as the "date" extra.
     */
    String date;

    /**
     * Of these parameters only context, date, pic and the four subject models are stored. Every
     * Subject1 must be non-null, since getSubjectId is called on each one.
     */
    public SubLectureAttendanceDashAdapter(Context context, String date, Subject1 subjectModel1, Subject1 subjectModel2, Subject1 subjectModel3, Subject1 subjectModel4, String pic, String permissionEdit, String permissionDelete, String permissionView, String mod, String startTime, String endTime) {
        this.context = context;
        str_pic = pic;
        this.date = date;

        list_subject1 = subjectModel1;
        list_subject2 = subjectModel2;
        list_subject3 = subjectModel3;
        list_subject4 = subjectModel4;

        // Slots keep their 1–4 order, so position 0 is the first slot not dropped. Example: ids
        // "12", "0", "7", "0" give the two-item list [slot1, slot3].
        resultDataList = new ArrayList<>();

        if (!CommonValidation.getNonNullStringCustom(list_subject1.getSubjectId(), "").equalsIgnoreCase("0")) {
            resultDataList.add(list_subject1);
        }
        if (!CommonValidation.getNonNullStringCustom(list_subject2.getSubjectId(), "").equalsIgnoreCase("0")) {
            resultDataList.add(list_subject2);
        }
        if (!CommonValidation.getNonNullStringCustom(list_subject3.getSubjectId(), "").equalsIgnoreCase("0")) {
            resultDataList.add(list_subject3);
        }
        if (!CommonValidation.getNonNullStringCustom(list_subject4.getSubjectId(), "").equalsIgnoreCase("0")) {
            resultDataList.add(list_subject4);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates without attaching, so the RecyclerView itself places each card.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_sub_lecture_attendance_dashboard_single_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (resultDataList.size() > 0) {
            final Subject1 item = resultDataList.get(position);

            String pic = item.getPic();

            // A null pic leaves the avatars and tv_user as this recycled holder last set them.
            if (pic != null) {
                // A comma means more than one taker. takenby and pic are split on commas with the
                // surrounding spaces trimmed, and index 0 of each belongs to the first taker.
                if (pic.contains(",")) {
                    List<String> takenByValues = Arrays.asList(item.getTakenby().split("\\s*,\\s*"));
                    List<String> picValues = Arrays.asList(item.getPic().split("\\s*,\\s*"));
                    Arrays.asList(item.getUsertype().split("\\s*,\\s*"));

                    String pic1 = picValues.get(0);
                    // Java's split drops trailing empty strings, so "a.jpg," yields one element
                    // and pic2 falls back to the default path. "a.jpg, b.jpg" gives a.jpg and
                    // b.jpg.
                    String pic2 = picValues.size() > 1 ? picValues.get(1) : "./Upload/profilepics/default.jpg";

                    String takenBy1 = takenByValues.get(0);

                    // Only the first taker's name goes here; the full takenby string goes to the
                    // "By:" label below.
                    holder.tv_user.setText(takenBy1);

                    // Two 80px avatars are drawn side by side, while the single-picture branch
                    // draws one 100px image.
                    holder.ic_profile2.setVisibility(View.VISIBLE);

                    CommonPicasso.showImageWithPicasso(context, holder.ic_profile, pic1, 80, 80, CommonPicasso.user);
                    CommonPicasso.showImageWithPicasso(context, holder.ic_profile2, pic2, 80, 80, CommonPicasso.user);
                } else {
                    CommonPicasso.showImageWithPicasso(context, holder.ic_profile, pic, 100, 100, CommonPicasso.user);
                    holder.tv_user.setText(item.getTakenby());
                }
            }

                // Missing counts default to "0". totalClass is later parsed with Integer.parseInt,
                // so it has to be a whole-number string.
                String totalClass = CommonValidation.getNonNullStringCustom(item.getTotalstudent(), "0");
                String present = CommonValidation.getNonNullStringCustom(item.getPresentstudent(), "0");
                String absent = CommonValidation.getNonNullStringCustom(item.getAbsentstudent(), "0");

                holder.totalc.setText(totalClass);
                // A zero or negative total shows the linearLayout_not panel and hides the counts.
                // For example, "0" shows the panel and "30" shows the counts.
                if (Integer.parseInt(totalClass) <= 0) {
                    holder.linearLayout_not.setVisibility(View.VISIBLE);
                    holder.linearLayout2.setVisibility(View.GONE);
                } else {
                    holder.linearLayout_not.setVisibility(View.GONE);
                    holder.linearLayout2.setVisibility(View.VISIBLE);
                }
                holder.tv_present_count.setText(CommonValidation.getNonNullStringCustom(present, "0"));
                holder.tv_absent_count.setText(CommonValidation.getNonNullStringCustom(absent, "0"));
                holder.percent.setText(CommonValidation.getNonNullStringCustom(item.getAttendanceratio(), "0"));

                holder.lin_subject.setVisibility(View.VISIBLE);
                holder.date.setText(item.getTime());
                holder.by.setText("By: " + item.getTakenby());

                // These are captured as finals so the add listener uses the values bound now, not
                // those of a later item that reuses this holder.
                final String finalStartTime = CommonValidation.getNonNullStringCustom(item.getTime(), "");
                final String finalClass = CommonValidation.getNonNullStringCustom(item.get_class(), "");
                final String finalSubject = CommonValidation.getNonNullStringCustom(item.getSubject(), "");
                final String finalSubjectId = CommonValidation.getNonNullStringCustom(item.getSubjectId(), "");

                holder.subject.setText(finalSubject);
                holder.tv_time.setText(finalStartTime);
                holder.time.setText(item.getDatetime());

                holder.rel_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The next day is built by CommonApis.getNextDate and must split into
                        // three "/"-separated numeric parts.
                        String nextDate = CommonApis.getNextDate(date);
                        String[] parts = nextDate.split("/");

                        // Fails on a malformed date before anything else happens
                        Integer.parseInt(parts[0]);
                        Integer.parseInt(parts[1]);
                        Integer.parseInt(parts[2]);

                        // When CommonApis.CheckCurrentisAfter returns true for that next date, a
                        // toast is shown and no screen opens.
                        boolean valid = CommonApis.CheckCurrentisAfter(nextDate);

                        if (valid) {
                            Toast.makeText(context, "Date is Not Valid", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, AdminStudentLectureAttendanceAdd.class);
                            // The mode is fixed to "edit" with isFromClassTimetable "yes", and the
                            // dashboard date is sent rather than item.getDate().
                            intent.putExtra("mod", "edit");
                            intent.putExtra("classdiv", finalClass);
                            intent.putExtra("subject", finalSubject);
                            intent.putExtra("subject_id", finalSubjectId);
                            intent.putExtra("time", finalStartTime);
                            intent.putExtra("date", date);
                            intent.putExtra("isFromClassTimetable", "yes");
                            // The context must be an AdminStudentLectureAttendanceDash, or this
                            // cast throws ClassCastException.
                            AdminStudentLectureAttendanceDash adminStudentLectureAttendanceDash = (AdminStudentLectureAttendanceDash) context;
                            adminStudentLectureAttendanceDash.startActivityForResult(intent, 8);
                        }

                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps made while offline do nothing and show no message.
                        if (CommonInternetChecker.isOnline(context)) {
                            // The clicked view's context shadows the adapter's context and is cast
                            // to Activity below.
                            Context context = v.getContext();
                            Intent intent = new Intent(context, AdminStudentLectureAttendanceDetailed.class);
                            intent.putExtra("classdiv", item.get_class());
                            intent.putExtra("date", item.getDate());
                            intent.putExtra("id", item.getSubjectId());
                            // The raw takenby string, possibly comma-separated, is sent as
                            // typetosend, and permissionedit is fixed at "0".
                            intent.putExtra("typetosend", item.getTakenby());
                            intent.putExtra("permissionedit", "0");
                            intent.putExtra("subject", item.getSubject());
                            intent.putExtra("time", item.getTime());
                            // This is the position captured when the holder was bound.
                            intent.putExtra("position", position);
                            ((Activity) context).startActivityForResult(intent, 8);
                        }
                    }
                });
                holder.cardview_main.setVisibility(View.VISIBLE);

        } else {
            holder.cardview_main.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // This is the number of slots whose subject id is not "0", from 0 to 4.
        return resultDataList.size();
    }

    /**
     * Looks up the card's child views once per inflated layout, so rebinding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView section, firstletter, totalc, date, tv_present_count, tv_absent_count, time, subject, by, tv_day, tv_user, percent, tv_time;
        ImageView ic_profile, ic_profile2, threedot;
        LinearLayout lin_subject, linearLayout_not, linearLayout2;
        RelativeLayout rel_add;
        CardView cardview_main;

        public ViewHolder(View view) {
            super(view);
            section = view.findViewById(R.id.tv_section);
            firstletter = view.findViewById(R.id.tv_first_letter);
            totalc = view.findViewById(R.id.tv_total_count);
            tv_present_count = view.findViewById(R.id.tv_present_count);
            tv_absent_count = view.findViewById(R.id.tv_absent_count);
            percent = view.findViewById(R.id.tv_percent);
            date = view.findViewById(R.id.tv_date);
            ic_profile = view.findViewById(R.id.ic_profile);
            ic_profile2 = view.findViewById(R.id.ic_profile2);
            tv_user = view.findViewById(R.id.tv_user);
            tv_day = view.findViewById(R.id.tv_day);

            by = view.findViewById(R.id.by);
            subject = view.findViewById(R.id.tv_subject);
            tv_time = view.findViewById(R.id.tv_time);
            lin_subject = view.findViewById(R.id.lin_subject);
            time = view.findViewById(R.id.time);
            linearLayout_not = view.findViewById(R.id.linearLayout_not);
            linearLayout2 = view.findViewById(R.id.linearLayout2);
            rel_add = view.findViewById(R.id.rel_add);
            cardview_main = view.findViewById(R.id.cardview_main);
        }
    }
}
