/*
 * Binds AdminHolidayData items to admin_holiday_row. On a tap it packs the holiday's fields, the
 * list size and the row position into short extra keys for the pager screen. holidayfor comes from
 * the constructor, not from each item, so every row of one adapter sends the same value as hol.
 * filtered only hides the tv_for line; its text is still set.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Rows of the staff and student holiday lists: title, dates and whom the holiday is for. A tap
 * opens the cached holidays as cards at this one (AdminHolidayDetailedViewFinal; a card opens
 * AdminHolidayDetailedView). In a filtered list every row is for the
 * chosen class or designation, so that line is left out.
 */
public class AdminHolidayAdapterNew extends RecyclerView.Adapter<AdminHolidayAdapterNew.ViewHolder> {

    private final List<AdminHolidayData> data;
    private final Context context;
    /**
     * Sent as the hol extra for every row, whatever the item's own holidayfor field says.
     */
    private final String holidayfor;
    private final boolean filtered;

    public AdminHolidayAdapterNew(List<AdminHolidayData> data, Context context, String holidayfor, boolean filtered) {
        this.data = data;
        this.context = context;
        this.holidayfor = holidayfor;
        this.filtered = filtered;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_holiday_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdminHolidayData holiday = data.get(position);
        holder.tv_title.setText(holiday.getTitle());
        holder.tv_date.setText(holiday.getTrimmeddate());
        holder.tv_for.setText(holiday.getClassordesignation());
        // Visibility is set on every bind because a recycled row keeps whatever state it had last.
        holder.tv_for.setVisibility(filtered ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AdminHolidayDetailedViewFinal.class);
            // lpo and pos become the pager's page count and its first page. pos is read at click
            // time through getAdapterPosition, so it reflects rows moved since the bind.
            intent.putExtra("lpo", data.size());
            intent.putExtra("pos", holder.getAdapterPosition());
            // The extra named rid carries the item's id field, not its rid field.
            intent.putExtra("rid", holiday.getId());
            intent.putExtra("tit", holiday.getTitle());
            intent.putExtra("des", holiday.getDescription());
            intent.putExtra("tri", holiday.getTrimmeddate());
            intent.putExtra("fro", holiday.getFromdate());
            intent.putExtra("tod", holiday.getTodate());
            intent.putExtra("hol", holidayfor);
            // for carries the item's own class or designation, while hol carries the adapter-wide
            // value.
            intent.putExtra("for", holiday.getClassordesignation());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a row.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_title, tv_date, tv_for;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_for = itemView.findViewById(R.id.tv_for);
        }
    }
}
