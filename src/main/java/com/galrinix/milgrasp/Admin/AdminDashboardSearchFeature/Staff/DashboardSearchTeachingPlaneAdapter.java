/*
 * Binds teaching plan rows into teachingplan_item_my cards for a RecyclerView and filters them by
 * subject name. The adapter reads from filterList, which at first is the very list object passed
 * in as data, so additions and removals made by the caller show up after its notify calls. Running
 * the filter swaps filterList for a new list of matches, or back to data for an empty query. The
 * forr value chosen at construction decides whether the class name is shown on each row.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

 public class DashboardSearchTeachingPlaneAdapter extends RecyclerView.Adapter<DashboardSearchTeachingPlaneAdapter.MyAdapter>  implements Filterable {
     Context context;
     List<TeachingPlanModel> data;
     /**
      * The list the adapter counts and binds from; it starts as the same object as data, not a
      * copy.
      */
     List<TeachingPlanModel> filterList = new ArrayList<>();
     String forr,from;

     public DashboardSearchTeachingPlaneAdapter(Context context, List<TeachingPlanModel> data,String forr,String from) {
         this.context = context;
         this.data = data;
         this.filterList = data;
         this.forr = forr;
         this.from = from;
     }

     @NonNull
     @Override
     public DashboardSearchTeachingPlaneAdapter.MyAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
             return new MyAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.teachingplan_item_my, parent, false));
     }

     @Override
     public void onBindViewHolder(final @NonNull DashboardSearchTeachingPlaneAdapter.MyAdapter holder, final int position) {
         try {

             TeachingPlanModel currentItem = filterList.get(position);

             // For "Subject" the class name is hidden and the subject text enlarged; any other
             // value, including the empty string the activity passes, shows the class name.
             if (forr.equals("Subject")) {
                 holder.tvClassName.setVisibility(View.GONE);
                 holder.tvSubjectName.setTextSize(16);
             } else {
                 holder.tvClassName.setVisibility(View.VISIBLE);
                 holder.tvClassName.setText(currentItem.getClassName());

             }
             // Subject and group names are joined with no separator, e.g. "Maths" and "A" display
             // as "MathsA".
             holder.tvSubjectName.setText(currentItem.getSubjectName() + currentItem.getGroupName());
             holder.tvTotalChapter.setText(currentItem.getSyllabuscount());
             holder.tvPending.setText(currentItem.getPending());
             holder.tvChapterPlanned.setText(currentItem.getChapterplanned());
             holder.tvApprroved.setText(currentItem.getApproved());
             holder.tvReSubmit.setText(currentItem.getResubmit());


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
         return new Filter() {
             @Override
             protected FilterResults performFiltering(CharSequence charSequence) {

                 String search = charSequence.toString();
                 FilterResults filterResults = new FilterResults();

                 // An empty query restores the full data list itself, so the adapter again follows
                 // the caller's list.
                 if (search.isEmpty()) {
                     filterResults.values = data;
                 } else {
                     List<TeachingPlanModel> tempList = new ArrayList<>();
                     for (TeachingPlanModel row : data) {
                         // Case-insensitive substring match on the subject name only; class and
                         // group names are not searched.
                         if (row.getSubjectName().toLowerCase().contains(search.toLowerCase())) {
                             tempList.add(row);
                         }
                     }
                     filterResults.values = tempList;
                 }

                 // filterList is assigned only in publishResults, on the main thread, before
                 // notifying.
                 return filterResults;
             }


             @Override
             protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                 filterList = (List<TeachingPlanModel>) filterResults.values;
                 // A query with no matches shows a toast and an empty list.
                 if (filterList.size() == 0) {
                     CommonToast.showToast(context, "No Match Found.");
                 }
                 notifyDataSetChanged();
             }
         };
     }


     public class MyAdapter extends RecyclerView.ViewHolder {

         CardView layout;
         TextView tvClassName,tvSubjectName,tvApprroved,tvPending,tvTotalChapter,tvChapterPlanned,tvReSubmit;
         public MyAdapter(@NonNull View itemView) {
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



 }// end of class
