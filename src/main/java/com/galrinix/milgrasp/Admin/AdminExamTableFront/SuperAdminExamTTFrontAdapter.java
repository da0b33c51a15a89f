/*
 * Feeds a RecyclerView with one card per exam timetable entry, showing its exam name and class.
 * onCreateViewHolder inflates the card layout, and the ViewHolder caches its title, class and card
 * views. onBindViewHolder fills those views from the item at that position, tints the card from a
 * seven-colour cycle and sets a click listener. Tapping a card starts SuperAdminExamTTSecond with
 * the item's exam name under the extra key "ex" and its class under "cl".
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTTableData;
import com.galrinix.milgrasp.R;

import java.util.List;

public class SuperAdminExamTTFrontAdapter extends RecyclerView.Adapter<SuperAdminExamTTFrontAdapter.ViewHolder> {

    /**
     * Held by reference as passed in. getItemCount and onBindViewHolder both read this list
     * directly, so it must not be null.
     */
    List<SuperAdminExamTTTableData> superAdminExamTTFrontDataList;
    private Context context;

    public SuperAdminExamTTFrontAdapter(List<SuperAdminExamTTTableData> superAdminExamTTFrontDataList, Context context) {
        this.superAdminExamTTFrontDataList = superAdminExamTTFrontDataList;
        this.context = context;




    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to itself; the parent is
        // passed only so the layout's parameters resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_exam_time_table_front_single_view, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override

    public void onBindViewHolder(final ViewHolder Viewholder, final int position) {

        String examname = superAdminExamTTFrontDataList.get(position).getExamname();
        // Declared final so the click listener below can capture the item bound at this position.
        final SuperAdminExamTTTableData adminExamTimeTableFrontData = superAdminExamTTFrontDataList.get(position);
        Viewholder.tv_exam_title.setText(adminExamTimeTableFrontData.getExamname());
        Viewholder.tv_exam_class.setText(adminExamTimeTableFrontData.get_class());

        // cycle through seven card colours by position
        int index =position%7;
        // position is never negative, so index runs from 0 to 6 and every value reaches a branch,
        // which means a recycled card always gets its old colour replaced. For example, position 9
        // gives 9 % 7 = 2, so it is flatBlue, the same as position 2.
        if (index == 0 ) {
            Viewholder. card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.green));
        } else if (index == 1) {
            Viewholder.card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.red));
        } else if (index == 2) {
            Viewholder.card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.flatBlue));
        } else if (index == 3) {
            Viewholder.card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.flatPurple));
        }
        else if (index == 4) {
            Viewholder.card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPinkDark));
        }
        else if (index == 5) {
            Viewholder.card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.orange));
        }

        else if (index == 6) {
            Viewholder.card_view.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_screen1));
        }
        // A fresh listener is set on every bind and replaces the one from the row's previous item,
        // so a click always opens the item now shown.
        Viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(context,SuperAdminExamTTSecond.class);
                    intent.putExtra("ex",adminExamTimeTableFrontData.getExamname());
                    intent.putExtra("cl",adminExamTimeTableFrontData.get_class());
                    context.startActivity(intent);




            }
        });

    }

    @Override

    public int getItemCount() {

        return superAdminExamTTFrontDataList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not repeat
     * findViewById for each row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_exam_title;
        public TextView tv_exam_class;

        CardView card_view;

        public ViewHolder(View itemView) {

            super(itemView);


            tv_exam_title = itemView.findViewById(R.id.admin_exam_title);
            card_view = itemView.findViewById(R.id.card_view);
            tv_exam_class=itemView.findViewById(R.id.classname);



        }

    }
}
