/*
 * Binds AdminBiomaxData records to rows of a detail table showing date, in time, out time, all
 * punches and remark. Rows whose remark is Late!, Short or Absent get white remark text on a red
 * main_layout; other rows get back the colors captured from the freshly inflated row. Rows are
 * also striped by position, gray for odd and white for even.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminBiomaxDetailAdapter extends RecyclerView.Adapter<AdminBiomaxDetailAdapter.ViewHolder> {
    Context context;
    private List<com.galrinix.milgrasp.Admin.AdminBiomax.AdminBiomaxData> detailDataList;

    public AdminBiomaxDetailAdapter(Context context, List<com.galrinix.milgrasp.Admin.AdminBiomax.AdminBiomaxData> detailDataList) {
        this.context = context;
        this.detailDataList = detailDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_biomax_details_single_row, parent, false);
        return new AdminBiomaxDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Values are shown as received, with no N/A substitution or date reformatting, unlike the
        // summary card adapter.
        String dateTime = detailDataList.get(position).getDatetime();
        String inTime = detailDataList.get(position).getIntime();
        String outTime = detailDataList.get(position).getLastpunch();
        String allPunches = detailDataList.get(position).getOuttime();
        // A missing remark is treated as empty before the comparisons below.
        String remark = detailDataList.get(position).getRemark();
        if (remark == null) remark = "";


        holder.tv_date.setText(dateTime);
        holder.tv_in_time.setText(inTime);
        holder.tv_out_time.setText(outTime);
        holder.tv_all_punches.setText(allPunches);
        holder.tv_remark.setText(remark);

        // The else branch restores the saved originals because holders are reused: without it, a
        // row bound into a view that last showed a Late! row would stay red.
        if(remark.equalsIgnoreCase("Late!") || remark.equalsIgnoreCase("Short") || remark.equalsIgnoreCase("Absent")){
            holder.tv_remark.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.main_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.tv_remark.setTextColor(holder.remarkColors);
            holder.main_layout.setBackground(holder.mainBackground);
        }
        if(remark.equalsIgnoreCase("Right time!") || remark.equalsIgnoreCase("OT")){}

        // Both branches set every stripe color on each bind so reused views do not keep the other
        // parity's colors; e.g. position 3 gives 3 % 2 = 1, a gray row with white text, while
        // position 4 gives a white row with black text.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.caldroid_darker_gray));
            holder.tv_date.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_in_time.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_out_time.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_all_punches.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_date.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_in_time.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_out_time.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_all_punches.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return detailDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_in_time, tv_out_time, tv_all_punches, tv_remark;
        LinearLayout main_layout;
        /**
         * remarkColors and mainBackground are captured in the constructor, before any bind changes
         * them, as the defaults that the non-highlighted branch restores.
         */
        ColorStateList remarkColors;
        Drawable mainBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_in_time = itemView.findViewById(R.id.tv_in_time);
            tv_out_time = itemView.findViewById(R.id.tv_out_time);
            tv_all_punches = itemView.findViewById(R.id.tv_all_punches);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            main_layout = itemView.findViewById(R.id.main_layout);
            remarkColors = tv_remark.getTextColors();
            mainBackground = main_layout.getBackground();
        }
    }
}
