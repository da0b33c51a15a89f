/*
 * Binds a list of HealthcareSectionData to healthcare_section_single_row rows and turns a tap into
 * an Intent whose target depends on the mod string given at construction. Each bind reads the
 * row's name once into a final local, so the click listener later sends the same text the row
 * shows. Name and count both pass through CommonValidation.setString before they reach the
 * TextViews. The adapter keeps no state of its own beyond the three constructor values.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Rows of the healthcare dashboard's list, each a name and its number of students. In mode
 * "shift" a row is a shift and opens that shift's dashboard by class; in mode "class" a row is a
 * class and opens its students' health records.
 */
public class HealthcareDashboardShiftAdapter extends RecyclerView.Adapter<HealthcareDashboardShiftAdapter.ViewHolder> {
    private final Context context;
    private final List<HealthcareSectionData> sectionDataList;
    /**
     * Compared case-insensitively with "shift" on each tap, so "SHIFT" also takes the shift route.
     * Any other value, including "class", takes the class route. A null mod throws on the first
     * tap, not at construction.
     */
    private final String mod;

    public HealthcareDashboardShiftAdapter(Context context, List<HealthcareSectionData> sectionDataList, String mod) {
        this.context = context;
        this.sectionDataList = sectionDataList;
        this.mod = mod;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.healthcare_section_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as a final local so the listener built below carries this row's value rather
        // than looking it up again by position.
        final String name = CommonValidation.setString(sectionDataList.get(position).getName());
        holder.tv_section_name.setText(name);
        holder.tv_section_count.setText(CommonValidation.setString(sectionDataList.get(position).getCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Example: mod "Shift" with a row named "Morning" opens
                // HealthcareDashboardClassActivity with extra shift = "Morning".
                if (mod.equalsIgnoreCase("shift")) {
                    intent = new Intent(context, HealthcareDashboardClassActivity.class);
                    intent.putExtra("shift", name);
                } else {
                    // The class route sends the class name together with filterkey "empty" and an
                    // empty mode string.
                    intent = new Intent(context, AdminHealthcare.class);
                    intent.putExtra("class", name);
                    intent.putExtra("filterkey", "empty");
                    intent.putExtra("mode", "");
                }
                // Started from the adapter's context, so that context must be able to start
                // activities.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so the caller must pass a non-null list.
        return sectionDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_section_name, tv_section_count;

        public ViewHolder(View view) {
            super(view);
            tv_section_name = view.findViewById(R.id.tv_section_name);
            tv_section_count = view.findViewById(R.id.tv_section_count);
        }
    }
}
