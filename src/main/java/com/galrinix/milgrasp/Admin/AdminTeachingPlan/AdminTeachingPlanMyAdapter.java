/*
 * Shows one card per teaching plan model with its syllabus, planned, pending, approved and
 * resubmit counts. Tapping a card opens AdminTeachingPlanSubjectActivity with the class name, the
 * combined subject and group name, the subject id and the from value. A case-insensitive
 * subject-name filter narrows the rows: data stays the unfiltered source, while filterList drives
 * both getItemCount and binding.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AdminTeachingPlanMyAdapter extends RecyclerView.Adapter<AdminTeachingPlanMyAdapter.MyAdapter> implements Filterable {
    Context context;
    List<TeachingPlanModel> data;
    /**
     * The constructor points filterList at the same instance as data, so until a non-empty filter
     * runs, changes to data appear directly; after one, filterList is a separate list.
     */
    List<TeachingPlanModel> filterList = new ArrayList<>();
    /**
     * A forr value of "Subject" hides the class name and sets the subject text to 16; any other
     * value shows the class name.
     */
    String forr;
    String from;

    public AdminTeachingPlanMyAdapter(Context context, List<TeachingPlanModel> data, String forr, String from) {
        this.context = context;
        this.data = data;
        filterList = data;
        this.forr = forr;
        this.from = from;
    }

    @Override
    public MyAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teachingplan_item_my, parent, false);
        return new MyAdapter(mView);
    }

    @Override
    public void onBindViewHolder(MyAdapter holder, int position) {
        // A NullPointerException while binding is caught and printed, so that row can be left
        // partly bound with a recycled holder's old values.
        try {
            final TeachingPlanModel model = filterList.get(position);
            if (forr.equals("Subject")) {
                holder.tvClassName.setVisibility(View.GONE);
                holder.tvSubjectName.setTextSize(16);
            } else {
                holder.tvClassName.setVisibility(View.VISIBLE);
                holder.tvClassName.setText(model.getClassName());
            }
            // Subject and group are joined with no separator, for example "Math" and "A" give
            // "MathA"; the same string is sent as the subjectname extra.
            holder.tvSubjectName.setText(model.getSubjectName() + model.getGroupName());
            holder.tvTotalChapter.setText(model.getSyllabuscount());
            holder.tvPending.setText(model.getPending());
            holder.tvChapterPlanned.setText(model.getChapterplanned());
            holder.tvApprroved.setText(model.getApproved());
            holder.tvReSubmit.setText(model.getResubmit());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AdminTeachingPlanSubjectActivity.class)
                            .putExtra("classname", model.getClassName())
                            .putExtra("subjectname", model.getSubjectName() + model.getGroupName())
                            .putExtra("subjectid", model.getSubjectId())
                            .putExtra("from", from));
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();
                // An empty constraint restores the full data list itself, not a copy.
                if (charString.isEmpty()) {
                    filterResults.values = data;
                } else {
                    List<TeachingPlanModel> tempFilteredList = new ArrayList<>();
                    for (TeachingPlanModel row : data) {
                        // Matching is a case-insensitive substring test on the subject name only,
                        // so "MAT" matches "Mathematics", while group names are not searched.
                        if (row.getSubjectName().toLowerCase().contains(charString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }
                    // filterList is set only in publishResults, on the main thread.
                    filterResults.values = tempFilteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterList = (List<TeachingPlanModel>) results.values;
                // The toast also appears when the constraint is empty and data itself has no rows.
                if (filterList.size() == 0) {
                    CommonToast.showToast(context, "No Match Found.");
                }

                notifyDataSetChanged();
            }
        };
        return filter;
    }

    /**
     * Holds the card and its text views, which are looked up once per inflated row and reused when
     * the row is recycled.
     */
    public class MyAdapter extends RecyclerView.ViewHolder {
        CardView layout;
        TextView tvClassName, tvSubjectName,
                tvTotalChapter, tvChapterPlanned,
                tvPending, tvReSubmit, tvApprroved;

        public MyAdapter(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            tvClassName = itemView.findViewById(R.id.tv_classname);
            tvSubjectName = itemView.findViewById(R.id.tv_subjectname);
            tvTotalChapter = itemView.findViewById(R.id.tv_total_chapters);
            tvChapterPlanned = itemView.findViewById(R.id.tv_chapter_planned);
            tvPending = itemView.findViewById(R.id.tv_pending);
            tvReSubmit = itemView.findViewById(R.id.tv_resubmit);
            tvApprroved = itemView.findViewById(R.id.tv_approved);
        }
    }

}
