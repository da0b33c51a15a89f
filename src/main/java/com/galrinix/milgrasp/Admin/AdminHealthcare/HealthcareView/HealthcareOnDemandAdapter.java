/*
 * RecyclerView adapter that shows on-demand healthcare entries, one row per list element, each row
 * giving the entry's title, date and note. The constructor stores the caller's list itself, so
 * edits the caller makes to that list become visible once the adapter is told to refresh. Each row
 * is inflated once into a ViewHolder that keeps its three text views. onBindViewHolder reuses
 * those views and passes every field through CommonValidation.getNonNullStringCustom with "" as
 * the fallback.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class HealthcareOnDemandAdapter extends RecyclerView.Adapter<HealthcareOnDemandAdapter.ViewHolder> {

    Context context;
    private List<HealthcareOnDemandData> onDemandDataList;

    public HealthcareOnDemandAdapter(Context context, List<HealthcareOnDemandData> onDemandDataList) {
        this.context = context;
        this.onDemandDataList = onDemandDataList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.healthcare_on_demand_single_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reads the element at this position three times and writes its note, date and title into the
     * row held by the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String note = CommonValidation.getNonNullStringCustom(onDemandDataList.get(position).getNote(), "");
        String date = CommonValidation.getNonNullStringCustom(onDemandDataList.get(position).getDate(), "");
        String title = CommonValidation.getNonNullStringCustom(onDemandDataList.get(position).getTitle(), "");

        holder.tv_note.setText(note);
        holder.tv_added_date.setText(date);
        holder.tv_title.setText(title);

    }

    /**
     * The row count follows the stored list's current size.
     */
    @Override
    public int getItemCount() {
        return onDemandDataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_class, tv_mobile, tv_blood_grp, tv_status, test, tv_std, tv_year;
        TextView tv_note,tv_added_date,tv_title;

        /**
         * Looks up the three text views once per inflated row so that binding does not repeat
         * findViewById.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_note = itemView.findViewById(R.id.tv_note);
            tv_added_date = itemView.findViewById(R.id.tv_added_date);
            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }

}
