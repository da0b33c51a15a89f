/*
 * Shows one card per class with its student count, shift, and gender and boarder counts, and lets
 * a search query narrow the cards by class name. dataList holds every class and filterDataList
 * holds what is shown. The two start as the same list, and the Filter replaces filterDataList with
 * a new list or points it back to dataList. Binding and the item count both read filterDataList,
 * so positions refer to the filtered rows. Tapping a card opens ClassWiseStudentActivity with the
 * class name as "class_name".
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassWiseStudentList.ClassWiseStudentActivity;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class ClassWiseAdapter extends RecyclerView.Adapter<ClassWiseAdapter.ViewHolder> implements Filterable {
    Context context;
    List<ClassWiseData> dataList, filterDataList;


    public ClassWiseAdapter(List<ClassWiseData> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;

        // Sharing the reference makes no copy, so until a filter runs the shown rows are exactly
        // the caller's list, including changes the caller later makes to it.
        this.filterDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_class_wise_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClassWiseData data = filterDataList.get(position);
        // The title joins class and count: class "VI" with s_count "32" reads "VI (32)", and a
        // null count reads "(0)".
        holder.tv_class.setText(CommonValidation.getNonNullStringCustom(data.get_class(), "NA") + " (" + CommonValidation.getNonNullStringCustom(data.getS_count(), "0") + ")");
        holder.tv_shift.setText(CommonValidation.getNonNullStringCustom(data.getShiftname(), "NA"));
        holder.tv_male_count.setText(CommonValidation.getNonNullStringCustom(data.getMaleCount(), "0"));
        holder.tv_female_count.setText(CommonValidation.getNonNullStringCustom(data.getFemaleCount(), "0"));
        holder.tv_boarder_count.setText(CommonValidation.getNonNullStringCustom(data.getBoarderCount(), "0"));
        holder.tv_day_boarder_count.setText(CommonValidation.getNonNullStringCustom(data.getDayBoarderCount(), "0"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClassWiseStudentActivity.class);
                // A null class name is passed on as the fallback "NA", the same text the card
                // shows.
                intent.putExtra("class_name", CommonValidation.getNonNullStringCustom(data.get_class(), "NA"));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterDataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Both sides are lowercased before the substring test, so "vi" and "VI" both match
                // a class named "VI", and "i" matches any class containing an i of either case.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                List<ClassWiseData> resultList;

                if (charString.isEmpty()) {
                    // The filtering step only builds the result; publishResults assigns
                    // filterDataList on the main thread.
                    resultList = dataList;
                } else {
                    // A fresh list is built for each query, so filtering never alters dataList.
                    List<ClassWiseData> filteredList = new ArrayList<>();
                    for (ClassWiseData classWiseData : dataList) {
                        // A row with a null class name never matches a non-empty query.
                        if (classWiseData.get_class() != null && classWiseData.get_class().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(classWiseData);
                        }
                    }
                    resultList = filteredList;
                }

                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because both branches of performFiltering store a
                // List<ClassWiseData> in values. Every row is redrawn because the row count and
                // order may change.
                filterDataList = (List<ClassWiseData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_class, tv_shift;
        TextView tv_male_count, tv_female_count, tv_boarder_count, tv_day_boarder_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The class and shift texts bind to layout ids tv_title2 and tv_title3, so these
            // lookups must change if those ids are renamed in the layout.
            tv_class = itemView.findViewById(R.id.tv_title2);
            tv_shift = itemView.findViewById(R.id.tv_title3);

            tv_male_count = itemView.findViewById(R.id.tv_male_count);
            tv_female_count = itemView.findViewById(R.id.tv_female_count);
            tv_boarder_count = itemView.findViewById(R.id.tv_boarder_count);
            tv_day_boarder_count = itemView.findViewById(R.id.tv_day_boarder_count);
        }
    }
}
