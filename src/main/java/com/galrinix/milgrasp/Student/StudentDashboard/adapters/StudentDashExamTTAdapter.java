/*
 * Shows the dashboard's exam timetable: one row per exam with its name and a nested list, built by
 * TableAdapter, of that exam's papers. Each paper card splits its "dd/MM/yyyy" date into a day
 * number and a "MMM yyyy" label and shows the time range and the subject. It also shows how many
 * days remain until the paper, unless that count comes out negative. The date helpers return an
 * empty string for a date they cannot parse, so a bad date blanks its fields instead of stopping
 * the bind.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTdetaildata;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetHelper;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.models.ExamTTDashModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentDashExamTTAdapter extends RecyclerView.Adapter<StudentDashExamTTAdapter.StudentDashExamTTHolder> {

    List<ExamTTDashModel> data;
    Context context;

    public StudentDashExamTTAdapter(Context context, List<ExamTTDashModel> data) {
        this.data = data;
        this.context = context;

    }


    @NonNull
    @Override
    public StudentDashExamTTHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_examname_single_view, parent, false);
        return new StudentDashExamTTHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentDashExamTTHolder holder, int position) {
        ExamTTDashModel model = data.get(position);

        holder.tvExamName.setText(model.getName());

        // A fresh TableAdapter is made on each bind, over the model's own list of papers.
        holder.adapter = new TableAdapter(model.getExamTTData());
        holder.recyclerView.setAdapter(holder.adapter);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class StudentDashExamTTHolder extends RecyclerView.ViewHolder {
        TextView tvExamName;
        RecyclerView recyclerView;
        StudentDashExamTTAdapter.TableAdapter adapter;

        public StudentDashExamTTHolder(@NonNull View itemView) {
            super(itemView);
            // Holders of the outer list are never reused, so each exam row keeps its own nested
            // list and adapter. The cost is inflating a new row whenever one scrolls into view.
            setIsRecyclable(false);
            tvExamName = itemView.findViewById(R.id.tv_exam_name);
            recyclerView=itemView.findViewById(R.id.recyclerview);


        }
    }

    private String getRemainingDays(String ed) {
        SimpleDateFormat formater;
        String dateString = ed;
        // Three y letters still parse a full four-digit year, because SimpleDateFormat reads a
        // year field of any length other than two literally when parsing.
        formater = new SimpleDateFormat("dd/MM/yyy");
        TimeModel model = null;
        Date dt = null;
        try {
            dt = formater.parse(dateString);
            // Measures from the current moment to the paper's date and keeps only the day part of
            // the result.
            model = TimeSheetHelper.getDifferenceBetweenDates(new Date(), dt, "0s");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parse failure leaves model null, so the method returns "".
        if (model != null) {
            return String.valueOf(model.getDay());

        }
        return "";
    }

    /**
     * Inner class, so its bind can call the outer date helpers getRemainingDays, getDate and
     * getMonthAndYear.
     */
    class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableHolder> {
        List<SuperAdminExamTTdetaildata> tableData;

        public TableAdapter(List<SuperAdminExamTTdetaildata> data) {
            tableData = data;
        }


        @NonNull
        @Override
        public TableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_exam_tt_card, parent, false);
            return new TableHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TableHolder holder, int position) {
            SuperAdminExamTTdetaildata model = tableData.get(position);
            // Shows only the two-digit day of the paper's date, leading zero included.
            holder.tvDate.setText(getDate(model.getDate()));
            // The from and to times are shown as stored, joined by " - ".
            holder.tvTime.setText(model.getFromtime() + " - " + model.getTotime());
            holder.tvMonthYear.setText(getMonthAndYear(model.getDate()));
            holder.tvSubject.setText(model.getSubject());
            // A past date gives a negative count with a "-" in it, and the remaining-days block is
            // then hidden. The else branch makes it visible again, since these card holders are
            // recycled. An unparsable date gives "", which leads to the text " Days
            // Remaining".
            if (getRemainingDays(model.getDate()).contains("-")) {
                holder.layoutRemaining.setVisibility(View.GONE);
            } else {
                holder.layoutRemaining.setVisibility(View.VISIBLE);
                holder.tvRemainingDays.setText(getRemainingDays(model.getDate()) + " Days Remaining");
            }
        }

        @Override
        public int getItemCount() {
            return tableData.size();
        }

        public class TableHolder extends RecyclerView.ViewHolder {
            public TextView tvSubject;
            public TextView tvMonthYear;
            public TextView tvDate, tvTime, tvRemainingDays;
            LinearLayout layoutRemaining;

            public TableHolder(@NonNull View itemView) {
                super(itemView);
                tvSubject = itemView.findViewById(R.id.tv_subject);
                tvMonthYear = itemView.findViewById(R.id.tv_month_year);
                tvMonthYear = itemView.findViewById(R.id.tv_month_year);
                layoutRemaining = itemView.findViewById(R.id.lay_remaining);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvDate = itemView.findViewById(R.id.tv_date);
                tvRemainingDays = itemView.findViewById(R.id.tv_remaining_days);
            }
        }
    }

    /**
     * Parses "dd/MM/yyyy" and reformats it as just "dd", so any date in that form keeps its
     * two-digit day. Returns "" when parsing fails.
     */
    String getDate(String inputDate) {
        String newDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date = sdf.parse(inputDate);
            sdf = new SimpleDateFormat("dd");
            newDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Same parse as getDate, but formats the short month name in the device's default locale
     * followed by the four-digit year, such as "Mar" and then the year. Returns "" on failure.
     */
    String getMonthAndYear(String inputDate) {
        String newDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date date = sdf.parse(inputDate);
            sdf = new SimpleDateFormat("MMM yyyy");
            newDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }
}
