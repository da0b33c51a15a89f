/*
 * Binds calendar event items to rows of the todayheader layout, in one of two modes chosen by the
 * date string given to the constructor. With an empty date every row is shown with its weekday,
 * day of month and summary, and data() compares each row with the previously handled one so that a
 * month heading appears only where the month changes and the context, cast to Year, is told of
 * each year change. With a yyyy-MM-dd date only items starting that day stay visible, and no
 * headings are worked out. Tapping a row's summary, day number or root layout opens View_Event
 * with that item's details.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Event_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Annualcalendar.Model.Items;
import com.galrinix.milgrasp.Admin.Annualcalendar.View_Event;
import com.galrinix.milgrasp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    ArrayList<Items> itemsArrayList;
    /**
     * Filter date in yyyy-MM-dd form; the empty string selects show-all mode with month headings.
     */
    String date;
    Context context;
    /**
     * Month ("MM") and year ("yyyy") of the row last passed to data(); the empty starting values
     * make the first call take the year-change branch.
     */
    String test_month="",test_year="";

    /**
     * Keeps references to the list and context; the context is later used to start View_Event and,
     * in show-all mode, is cast to Year.
     */
    public FileAdapter(String date,ArrayList<Items> itemsArrayList,Context context){
        this.itemsArrayList = itemsArrayList;
        this.date = date;
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the row layout are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.todayheader,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int pos) {

        // Show-all mode: each start holds either a date or a dateTime, and a non-null date is used
        // in preference to the dateTime.
        if (date.equals("")){
            if (itemsArrayList.get(pos).getStart().getDate() != null)
            {
                holder.linearLayout.setVisibility(View.VISIBLE);
                holder.linearLayout.setVisibility(View.VISIBLE);

                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                Date newDate = null;

                try {
                    newDate = spf.parse(itemsArrayList.get(pos).getStart().getDate());
                    // Date.toString() begins with the three-letter weekday name, which
                    // substring(0, 3) keeps; if parsing fails, the weekday view keeps whatever
                    // text it already had.
                    holder.day.setText(newDate.toString().substring(0,3));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // From index 8 onward a yyyy-MM-dd string is just the two-digit dd part.
                holder.date.setText(itemsArrayList.get(pos).getStart().getDate().substring(8));
                holder.event_info.setText(itemsArrayList.get(pos).getSummary());

                // Only show-all mode calls data(), so month headings and year reports come only
                // from these rows.
                data(itemsArrayList.get(pos).getStart().getDate(),holder);
            }
            else
            {
                holder.linearLayout.setVisibility(View.VISIBLE);
                holder.linearLayout.setVisibility(View.VISIBLE);

                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                Date newDate = null;

                try {
                    // SimpleDateFormat.parse reads only the leading yyyy-MM-dd and ignores the
                    // time text after it.
                    newDate = spf.parse(itemsArrayList.get(pos).getStart().getDateTime());
                    holder.day.setText(newDate.toString().substring(0,3));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // substring(8, 10) takes dd and stops before the time part that follows it.
                holder.date.setText(itemsArrayList.get(pos).getStart().getDateTime().substring(8,10));
                holder.event_info.setText(itemsArrayList.get(pos).getSummary());

                // The full dateTime is passed; splitting on "-" still yields the year at index 0
                // and the month at index 1.
                data(itemsArrayList.get(pos).getStart().getDateTime(),holder);

            }
        }else {
            // Items not matching the date are hidden here (the whole row, root_lin holds none of
            // its texts); matching items show it again.
            holder.itemView.setVisibility(View.GONE);
            if (itemsArrayList.get(pos).getStart().getDate() != null)
            {
                // Exact text match, so the filter date must be in the same yyyy-MM-dd form as the
                // item's date.
                if (itemsArrayList.get(pos).getStart().getDate().equals(date)){
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.VISIBLE);

                    SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                    Date newDate = null;

                    try {
                        newDate = spf.parse(itemsArrayList.get(pos).getStart().getDate());
                        holder.day.setText(newDate.toString().substring(0, 3));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.date.setText(itemsArrayList.get(pos).getStart().getDate().substring(8));
                    holder.event_info.setText(itemsArrayList.get(pos).getSummary());

                }
            }
            else
            {
                // Compares the leading "yyyy-MM-dd" of the dateTime with the date as text.
                if (itemsArrayList.get(pos).getStart().getDateTime().substring(0, 10).equals(date)) {
                    // The whole row was hidden above, so it has to be made visible again here, not
                    // only root_lin.
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setVisibility(View.VISIBLE);

                    SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                    Date newDate = null;

                    try {
                        newDate = spf.parse(itemsArrayList.get(pos).getStart().getDateTime());
                        holder.day.setText(newDate.toString().substring(0, 3));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.date.setText(itemsArrayList.get(pos).getStart().getDateTime().substring(8, 10));
                    holder.event_info.setText(itemsArrayList.get(pos).getSummary());
                }
            }
        }

        // Each listener reads the list at pos when tapped; "date" and "end" take date or dateTime
        // by the same null test used for the row, and owner_mail comes from the organizer.
        holder.event_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, View_Event.class);

                if (itemsArrayList.get(pos).getStart().getDate() != null)
                {
                    intent.putExtra("date", itemsArrayList.get(pos).getStart().getDate());
                    intent.putExtra("end", itemsArrayList.get(pos).getEnd().getDate());
                }
                else
                {
                    intent.putExtra("date", itemsArrayList.get(pos).getStart().getDateTime());
                    intent.putExtra("end", itemsArrayList.get(pos).getEnd().getDateTime());
                }

                intent.putExtra("Summary", itemsArrayList.get(pos).getSummary());
                intent.putExtra("owner_mail", itemsArrayList.get(pos).getOrganizer().getEmail());
                context.startActivity(intent);
            }
        });

        holder.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, View_Event.class);

                if (itemsArrayList.get(pos).getStart().getDate() != null)
                {
                    intent.putExtra("date", itemsArrayList.get(pos).getStart().getDate());
                    intent.putExtra("end", itemsArrayList.get(pos).getEnd().getDate());
                }
                else
                {
                    intent.putExtra("date", itemsArrayList.get(pos).getStart().getDateTime());
                    intent.putExtra("end", itemsArrayList.get(pos).getEnd().getDateTime());
                }

                intent.putExtra("Summary", itemsArrayList.get(pos).getSummary());
                intent.putExtra("owner_mail", itemsArrayList.get(pos).getOrganizer().getEmail());
                context.startActivity(intent);

            }
        });

        // A tap on the root layout sends no "end" extra, unlike taps on the summary and day
        // number.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, View_Event.class);

                if (itemsArrayList.get(pos).getStart().getDate() != null)
                {
                    intent.putExtra("date", itemsArrayList.get(pos).getStart().getDate());
                }
                else
                {
                    intent.putExtra("date", itemsArrayList.get(pos).getStart().getDateTime());
                }

                intent.putExtra("Summary", itemsArrayList.get(pos).getSummary());
                intent.putExtra("owner_mail", itemsArrayList.get(pos).getOrganizer().getEmail());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those hidden in filter mode, which still take a position as
        // GONE rows.
        return itemsArrayList.size();
    }

    /**
     * Caches the row's text views and root_lin once so that binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date,day,event_info,year,month;
        LinearLayout linearLayout;
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.textView10);
            day = itemView.findViewById(R.id.textView9);
            linearLayout = itemView.findViewById(R.id.root_lin);
            event_info = itemView.findViewById(R.id.view_item_textview);
            year = itemView.findViewById(R.id.year);
            month = itemView.findViewById(R.id.month);
        }
    }
    /**
     * Compares this row's year and month with those of the row handled by the previous call. Same
     * year and month hides the heading; same year with a new month shows the new month; a
     * different year calls change() on the context and shows the month. The context must implement
     * Year, or the cast throws ClassCastException. Example: consecutive rows in months 01, 01 and
     * 02 of one year show January, no heading, then February.
     */
    void data(String date,ViewHolder holder){
        // The value must have at least two "-" separated parts; index 0 is the year and index 1
        // the month.
        String[] split = date.split("-");
        String run_month = split[1];
        String run_year = split[0];

            if (!test_year.equals("") && test_year.equals(run_year)){
                if (!test_month.equals("")){
                    if (!test_month.equals(run_month)){
                        holder.month.setVisibility(View.VISIBLE);
                        holder.month.setText(run_month != "" ? month(run_month) : "March");
                        test_month =run_month;
                    }else {
                        // test_month is still updated when it is unchanged, so the next row
                        // compares with this one.
                        holder.month.setVisibility(View.GONE);
                        test_month =run_month;
                    }
                }else {
                    holder.month.setVisibility(View.VISIBLE);
                    holder.month.setText(run_month != "" ? month(run_month) : "March");
                    test_month =run_month;
                }
            }else {
                // The first bound item, and any item whose year differs from the last one, reports
                // its year and shows its month.
                test_year =run_year;
                ((Year) context).change(run_year);
                holder.month.setVisibility(View.VISIBLE);
                holder.month.setText(run_month != "" ? month(run_month) : "March");
                test_month =run_month;
            }

    }

    /**
     * Maps a two-digit month "01" to "12" to its English name; any other text, such as "1" without
     * a leading zero, gives an empty string.
     */
    public String month(String month){
        String get_month="";
        switch (month){
            case "01":
                get_month="January";
                break;
            case "02":
                get_month="February";
                break;
            case "03":
                get_month="March";
                break;
            case "04":
                get_month="April";
                break;
            case "05":
                get_month="May";
                break;
            case "06":
                get_month="June";
                break;
            case "07":
                get_month="July";
                break;
            case "08":
                get_month="August";
                break;
            case "09":
                get_month="September";
                break;
            case "10":
                get_month="October";
                break;
            case "11":
                get_month="November";
                break;
            case "12":
                get_month="December";
                break;
        }
        return get_month;
    }
}
