/*
 * Binds each SuperAdminExamTTTableData row to a card that shows the exam name and its class.
 * Tapping a card starts SuperAdminExamTTSecond with examname, examid and classname extras, and
 * that screen uses them to request the exam's detailed timetable.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class SuperAdminExamTTFrontAdapter1 extends RecyclerView.Adapter<SuperAdminExamTTFrontAdapter1.ViewHolder> {
    List<SuperAdminExamTTTableData> superAdminExamTTFrontDataList;
   private Context context;
    /**
     * Keeps the caller's list itself, so the list must be non-null for getItemCount.
     */
    public SuperAdminExamTTFrontAdapter1(Context context1, List<SuperAdminExamTTTableData> list) {
        this.superAdminExamTTFrontDataList=list;
        this.context=context1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_exam_time_table_front_single_view, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        superAdminExamTTFrontDataList.get(position).getExamname();

        // The final copies let the click listener keep the values of the row bound here; rebinding
        // a recycled holder installs a new listener with the new row's values.
        final SuperAdminExamTTTableData data=superAdminExamTTFrontDataList.get(position);
        final String examid=data.getExamid();
        final String examname=data.getExamname();
        final String classname=data.get_class();


        holder.tv_exam_title.setText(data.getExamname());

        // For example, a class value of "5" is shown as "Class: 5".
        holder.tv_exam_class.setText("Class: "+data.get_class());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Starts the screen from the context passed in; the front screen passes itself, an
               // activity, so no new-task flag is needed.
               Intent i=new Intent(context,SuperAdminExamTTSecond.class);

                Bundle bundle=new Bundle();
                // These keys must match the getStringExtra keys read in SuperAdminExamTTSecond.
                bundle.putString("examname",examname);
                bundle.putString("examid",examid);
                bundle.putString("classname",classname);

                i.putExtras(bundle);
                context.startActivity(i);
            }
        });



    }
    @Override
    public int getItemCount() {
        return  superAdminExamTTFrontDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_exam_title;
        public TextView tv_exam_class;
        CardView card_view;



        /**
         * Looks up the row's views once per inflated layout, so binding only sets their text.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tv_exam_title = (TextView)itemView.findViewById(R.id.admin_exam_title);
            tv_exam_class  = (TextView) itemView.findViewById(R.id.classname);
            card_view = (CardView)itemView.findViewById(R.id.card_view);


        }
    }

}
