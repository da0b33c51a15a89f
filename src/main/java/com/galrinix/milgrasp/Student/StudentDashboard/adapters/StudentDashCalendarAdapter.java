/*
 * Shows one dashboard row per GCalendarModel. Each row's yyyy-MM-dd date is turned into a
 * two-digit day of month and an abbreviated weekday name. The event summary appears beside them,
 * or "No Event" when the model has no items.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.models.GCalendarModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentDashCalendarAdapter extends RecyclerView.Adapter<StudentDashCalendarAdapter.CalendarHolder> {

    List<GCalendarModel> data;
    Context context;

    public StudentDashCalendarAdapter(Context context, List<GCalendarModel> calendarModelList) {
        this.data = calendarModelList;
        this.context = context;
    }

    @Override
    public CalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_calendar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CalendarHolder holder, int position) {
        GCalendarModel calendarModel = data.get(position);
        // New formatters are created on every bind, and the weekday name follows the device's
        // default locale. If the date cannot be parsed, the stack trace is printed and both date
        // views keep their old text, which on a recycled holder belongs to an earlier row.
        try {
            String inputDateStr = calendarModel.getDate();
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("dd");
            DateFormat outputDayFormat = new SimpleDateFormat("EEE");
            Date date = inputFormat.parse(inputDateStr);
            String outputDateStr = outputFormat.format(date);
            String outputDayStr = outputDayFormat.format(date);
            holder.tvDate.setText(outputDateStr);
            holder.tvWeekDay.setText(outputDayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A null items value is what marks a day as having no event.
        if (calendarModel.getItems() != null) {
            holder.tvSummary.setText(calendarModel.items.getSummary());
        } else {
            holder.tvSummary.setText("No Event");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CalendarHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvWeekDay, tvSummary;

        public CalendarHolder(View itemView) {
            super(itemView);
            tvSummary = itemView.findViewById(R.id.tv_summary);
            tvWeekDay = itemView.findViewById(R.id.tv_week_day);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
