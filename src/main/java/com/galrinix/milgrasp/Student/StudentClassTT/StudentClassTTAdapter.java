/*
 * RecyclerView adapter for one day's timetable, with two row types chosen per item by
 * getItemViewType: lecture rows (time span, subject, teacher, first teacher picture) and break
 * rows (label, duration, times). Both row types split the same "from To to" time string in
 * onBindViewHolder. The isShowBreak flag is fixed in the constructor, and break holders read it to
 * show or hide their content, so changing the break view means building a new adapter.
 */
package com.galrinix.milgrasp.Student.StudentClassTT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Lectures of one day of the class timetable. A row whose isbreakorroom is "Yes" is a break; break
 * rows are shown only while the break view is selected in the menu (isShowBreak).
 */
public class StudentClassTTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LECTURE = 0;
    private static final int TYPE_BREAK = 1;

    private final Context context;
    private final List<StudentClassTTData> studentClassTTDataList;
    /**
     * When false, break rows are still bound and counted, but their inner breakView is GONE, so
     * they take no visible space.
     */
    private final boolean isShowBreak;

    public StudentClassTTAdapter(Context context, List<StudentClassTTData> studentClassTTDataList, boolean isShowBreak, String feature) {
        this.context = context;
        this.studentClassTTDataList = studentClassTTDataList;
        this.isShowBreak = isShowBreak;
    }

    static class ViewHolderLecture extends RecyclerView.ViewHolder {
        TextView timefrom, timeto, tv_subjectf, tv_teacherf;
        ImageView ic_profile;

        ViewHolderLecture(View itemView) {
            super(itemView);
            timefrom = itemView.findViewById(R.id.tv_time_from);
            timeto = itemView.findViewById(R.id.tv_time_to);
            tv_subjectf = itemView.findViewById(R.id.tv_subjectf);
            tv_teacherf = itemView.findViewById(R.id.tv_teacherf);
            ic_profile = itemView.findViewById(R.id.ic_profile);
        }
    }

    /**
     * Not static, because it reads the adapter's isShowBreak while it is constructed.
     */
    class ViewHolderBreak extends RecyclerView.ViewHolder {
        LinearLayout breakView;
        TextView tvBreak, tvBreakTime, tvbreaktimefrom, tvbreaktimeto;

        ViewHolderBreak(View itemView) {
            super(itemView);
            breakView = itemView.findViewById(R.id.breakView);
            tvBreak = itemView.findViewById(R.id.tvBreak);
            tvBreakTime = itemView.findViewById(R.id.tvBreakTime);
            tvbreaktimefrom = itemView.findViewById(R.id.tvbreaktimefrom);
            tvbreaktimeto = itemView.findViewById(R.id.tvbreaktimeto);
            breakView.setVisibility(isShowBreak ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The flag is made non-null first. Only the exact, case-sensitive value "Yes" makes a
        // break, and anything else, including a missing flag, is a lecture.
        String isBreak = CommonValidation.getNonNullStringNA(studentClassTTDataList.get(position).getIsbreakorroom());
        return isBreak.equals("Yes") ? TYPE_BREAK : TYPE_LECTURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BREAK) {
            return new ViewHolderBreak(inflater.inflate(R.layout.class_tt_break_single_view, parent, false));
        }
        return new ViewHolderLecture(inflater.inflate(R.layout.student_class_tt_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentClassTTData data = studentClassTTDataList.get(position);
        String time = data.getTime();
        String timeFrom = "", timeTo = "";
        // Times come as "10:00 To 10:45".
        if (!CommonValidation.isNull(time) && time.contains(" To")) {
            timeTo = time.substring(time.indexOf("o ") + 2);
            timeFrom = time.substring(0, time.indexOf(" To"));
        }
        if (holder instanceof ViewHolderBreak) {
            ViewHolderBreak breakHolder = (ViewHolderBreak) holder;
            breakHolder.tvBreak.setText(data.getSubject());
            // Without a parsable time the label reads "Break"; otherwise it shows the span that
            // CommonDate.getTimeDifference computes from the two parts.
            breakHolder.tvBreakTime.setText(timeFrom.isEmpty() ? "Break" : CommonDate.getTimeDifference(timeFrom, timeTo));
            breakHolder.tvbreaktimefrom.setText(timeFrom);
            breakHolder.tvbreaktimeto.setText(timeTo);
        } else {
            ViewHolderLecture lecture = (ViewHolderLecture) holder;
            lecture.timefrom.setText(timeFrom);
            lecture.timeto.setText(timeTo);
            lecture.tv_subjectf.setText(CommonValidation.getNonNullStringNA(data.getSubject()));
            lecture.tv_teacherf.setText(CommonValidation.getNonNullStringNA(data.getName()));
            String pic = CommonValidation.getNonNullStringNA(data.getPic());
            // Several teachers send their pictures comma-separated; the first one is shown.
            if (pic.contains(",")) {
                // For "a.jpg, b.jpg" this keeps "a.jpg"; trim drops the space that follows a
                // comma.
                pic = pic.substring(0, pic.indexOf(",")).trim();
            }
            CommonPicasso.showImageWithPicasso(context, lecture.ic_profile, pic, 80, 80, CommonPicasso.user);
        }
    }

    @Override
    public int getItemCount() {
        return studentClassTTDataList.size();
    }
}
