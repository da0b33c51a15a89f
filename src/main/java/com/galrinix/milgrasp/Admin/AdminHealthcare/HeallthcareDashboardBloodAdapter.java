/*
 * Binds a list of BloodData into rows showing a blood group name and count, and turns a tap on a
 * row into a start of AdminHealthcare with that blood group as filterkey. The list is kept by
 * reference, so getItemCount and each bind read whatever it holds at that moment. The mod string
 * given at construction decides what a tap does, and modeValue is forwarded only in the class
 * case.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class HeallthcareDashboardBloodAdapter extends RecyclerView.Adapter<HeallthcareDashboardBloodAdapter.ViewHolder>  {

        private List<BloodData> bloodDataList;
        Context context;
        /**
         * mod selects the click behaviour and must not be null, because every click calls
         * equalsIgnoreCase on it; modeValue is read only for the class mode.
         */
        String mod, modeValue;

        HeallthcareDashboardBloodAdapter(Context context,
                List<BloodData> bloodDataList,
                String mod, String modeValue) {
            this.context = context;
            this.bloodDataList = bloodDataList;
            this.mod= mod;
            this.modeValue = modeValue;
        }

        @Override
        public HeallthcareDashboardBloodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_blood_single_row, parent, false);
            HeallthcareDashboardBloodAdapter.ViewHolder viewHolder = new HeallthcareDashboardBloodAdapter.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(HeallthcareDashboardBloodAdapter.ViewHolder holder, int i) {

            // Final because the click listener captures it; the filterkey sent on a tap is the
            // same value shown in the row, after CommonValidation.setString.
            final String blood_name = CommonValidation.setString(bloodDataList.get(i).getBloodname());
            String blood_count = CommonValidation.setString(bloodDataList.get(i).getBloodCount());

            holder.tv_blood_name.setText(blood_name);
            holder.tv_blood_count.setText(blood_count);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Matched ignoring case, so "Shift" behaves like "shift"; that mode sends an
                    // empty mode extra, "class" sends modeValue, and any other mod makes the tap
                    // do nothing.
                    if(mod.equalsIgnoreCase("shift")) {
                        Intent intent = new Intent(context, AdminHealthcare.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("filterkey", blood_name);
                        bundle.putString("mode", "");

                        intent.putExtras(bundle);

                        context.startActivity(intent);
                    }
                    else if(mod.equalsIgnoreCase("class")) {
                        Intent intent = new Intent(context, AdminHealthcare.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("filterkey", blood_name);
                        bundle.putString("mode", modeValue);

                        intent.putExtras(bundle);

                        context.startActivity(intent);
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_blood_name, tv_blood_count;

            public ViewHolder(View view) {
                super(view);

                tv_blood_name = view.findViewById(R.id.tv_blood_name);
                tv_blood_count = view.findViewById(R.id.tv_blood_count);
            }
        }


        @Override
        public int getItemCount() {
            // Row count follows the list's current size; the list must not be null.
            return bloodDataList.size();
        }

    }
