/*
 * Fills a list of prescription rows, one per HealthcareInfirmaryPrescriptionData item, each
 * showing drug, dose and frequency as text. Rows are inflated once and reused, and
 * onBindViewHolder rewrites all three text views from the item at the given position, so a reused
 * row carries no text over from its last item.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import static com.galrinix.milgrasp.Common.CommonValidation.setString;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class HealthcareInfirmaryPrescriptionAdapter extends RecyclerView.Adapter<HealthcareInfirmaryPrescriptionAdapter.ViewHolder> {
    private List<HealthcareInfirmaryPrescriptionData> dataList;
    Context context;

    public HealthcareInfirmaryPrescriptionAdapter(Context context, List<HealthcareInfirmaryPrescriptionData> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.healthcare_infirmary_prescription_single_row, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Each value goes through setString before display; no units or formatting are added here.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String drug,dose,frequency;
        drug=setString(dataList.get(position).getDrug() );
        dose=setString(dataList.get(position).getDose());
        frequency=setString(dataList.get(position).getFrequency());

        holder.tv_drug.setText(drug);
        holder.tv_dose.setText(dose);
        holder.tv_frequency.setText(frequency);

    }


    @Override
    public int getItemCount() {
        // One row per list item; the constructor keeps the caller's list itself, so the count
        // follows changes the caller makes to it.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_drug,tv_dose,tv_frequency;

        public ViewHolder(View view) {
            super(view);

            tv_drug = view.findViewById(R.id.tv_drug);
            tv_dose = view.findViewById(R.id.tv_dose);
            tv_frequency = view.findViewById(R.id.tv_frequency);

        }
    }
}
