/*
 * Binds a list of name and count pairs into tinted rows, choosing colours by the mode string given
 * to the constructor. In "status" mode each row takes its background and text colours from hex
 * codes carried by its own model. In any other mode the background cycles through seven resource
 * colours by position.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class ExpandableTabAdapter extends RecyclerView.Adapter<ExpandableTabAdapter.ViewHolder> {

    private List<ExpandableTabModel> tabModelList;

    Context context;
    String mode;

    /**
     * onBindViewHolder compares mode case-insensitively by calling a method on it, so mode must
     * not be null.
     */
    public ExpandableTabAdapter(Context context, List<ExpandableTabModel> tabModelList, String mode) {
        this.context = context;
        this.tabModelList = tabModelList;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_tab_single_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = CommonValidation.setString(tabModelList.get(position).getStatus());
        String count = CommonValidation.setString(tabModelList.get(position).getStaus_count());

        holder.tv_name.setText(name);
        holder.tv_count.setText(count);

        if (mode.equalsIgnoreCase("status")) {
            // #e6005c and #ffffff are passed to getNonNullStringCustom as the defaults for missing
            // colours. Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on any other text.
            String bg_color_hex = CommonValidation.getNonNullStringCustom(tabModelList.get(position).getBg_color_hex_code(), "#e6005c");
            String font_color_hex = CommonValidation.getNonNullStringCustom(tabModelList.get(position).getFont_color_hex_code(), "#ffffff");

            holder.layout.setBackgroundColor(Color.parseColor(bg_color_hex));
            holder.tv_name.setTextColor(Color.parseColor(font_color_hex));
            holder.tv_count.setTextColor(Color.parseColor(font_color_hex));
        }else {
            // Position modulo 7 picks the colour, so rows 0 and 7 are green, and row 9 gives 2,
            // which is yellow. Text colour is not set in this branch.
            int pos = position % 7;
            if (pos == 0) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            } else if (pos == 1) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            } else if (pos == 2) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
            } else if (pos == 3) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.darkgrey));
            } else if (pos == 4) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.flatPink));
            } else if (pos == 5) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.purple));
            } else if (pos == 6) {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.greyDark));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it show only after the owner notifies the
        // adapter or sets a new one.
        return tabModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_count;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);

        }
    }
}
