/*
 * RecyclerView adapter that lists one row per class with its exam count; tapping a row opens
 * AdminOnlineExamAllClassActivity with that class name passed in the extras.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

class OnlineExamAllAdapter extends RecyclerView.Adapter<OnlineExamAllAdapter.AllHolder>
{
    Context context;
    List<OnlineExamData>  data;



    /**
     * The list is stored as given, not copied, so getItemCount and binding reflect later changes
     * to it once the adapter is notified.
     */
    public OnlineExamAllAdapter(FragmentActivity ctx, List<OnlineExamData> list)
    {
        this.context=ctx;
        this.data=list;
    }

    @NonNull
    @Override
    public AllHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onlineexam_all_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllHolder holder, int position) {


        // Declared final so the click listener can capture the row's model and send its class
        // name.
        final OnlineExamData model=data.get(position);

        holder.tvClassName.setText(model.getClass_());
        holder.tvTotalExams.setText("Total Exams : "+model.getTotal_exam());



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The class name is passed under the key "class" for the next screen to read.
                Intent i =new Intent(context,AdminOnlineExamAllClassActivity.class);
                Bundle b=new Bundle();
                b.putString("class",model.getClass_());
                i.putExtras(b);
                context.startActivity(i);
            }
        });



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the two text views once per inflated row so binding can reuse them.
     */
    public class AllHolder extends RecyclerView.ViewHolder
    {
        TextView tvClassName, tvTotalExams;

        public AllHolder(View itemView)
        {
            super(itemView);
            tvClassName=itemView.findViewById(R.id.tv_classname);
            tvTotalExams=itemView.findViewById(R.id.tv_totalexams);

        }
    }
}
