/*
 * Binds one row per class, showing the total lecture count, the count taken and the difference as
 * remaining. Tapping a row opens AdminClassWiseLectureAttendanceActivity with the class and the
 * date given to the constructor.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AllLectureAttendamceAdapter extends RecyclerView.Adapter<AllLectureAttendamceAdapter.ViewHolder> {
    Context context;
    private List<MyOtherLectureAttendanceData> resultDataList;
    String date,mode, modeValue;

    public AllLectureAttendamceAdapter(Context context, List<MyOtherLectureAttendanceData> questionBankCategoriesData, String date) {
        this.context = context;
        this.resultDataList = questionBankCategoriesData;
        this.date = date;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_lecture_attendance_single_row, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_total_count,tv_class, tv_remaining, tv_taken;
        CardView card_attendance;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_taken = itemView.findViewById(R.id.tv_taken);
            tv_remaining = itemView.findViewById(R.id.tv_remaining);
            card_attendance = itemView.findViewById(R.id.card_attendance);
            tv_total_count = itemView.findViewById(R.id.tv_total_count);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each null field is replaced by "0", so the parseInt calls below get a default instead of
        // null.
        final String className = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getClass_(),"0");
        final String totalsubject = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTotalsubject(),"0");
        final String takeCount = CommonValidation.getNonNullStringCustom(resultDataList.get(position).getTakencunt(),"0");
        // A total of "backdate" hides the card, but the row still exists and its click handler is
        // still set.
        if(totalsubject.equalsIgnoreCase("backdate")){
            holder.card_attendance.setVisibility(View.GONE);
        }else {
            holder.card_attendance.setVisibility(View.VISIBLE);
            // Both values must be integer strings, or parseInt throws NumberFormatException. For
            // example, a total of 8 with 5 taken shows 3 remaining.
            int rem = Integer.parseInt(totalsubject)-Integer.parseInt(takeCount);
            holder.tv_class.setText(className);
            holder.tv_total_count.setText(totalsubject);
            holder.tv_taken.setText(takeCount);
            holder.tv_remaining.setText(String.valueOf(rem));
        }
        // The extras use the keys "class" and "date". The date is the same for every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminClassWiseLectureAttendanceActivity.class);
                Bundle data = new Bundle();

                data.putString("class",className);
                data.putString("date",date);

                intent.putExtras(data);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return resultDataList.size();
    }

}
