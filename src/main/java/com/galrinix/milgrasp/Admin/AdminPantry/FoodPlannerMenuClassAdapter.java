/*
 * Binds two parallel lists of FoodPlannerMenuClassModel into RecyclerView rows. Each row shows the
 * result text from resultList and, at the same index, the result text from countList. The row
 * count comes only from resultList, so countList must hold at least as many entries. Both lists
 * are stored as given rather than copied here.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class FoodPlannerMenuClassAdapter extends RecyclerView.Adapter<FoodPlannerMenuClassAdapter.ViewHolder> {
    Context context;
    private List<FoodPlannerMenuClassModel> resultList;
    /**
     * Paired with resultList by position, so entry i of each list belongs to row i.
     */
    private List<FoodPlannerMenuClassModel> countList;

    public FoodPlannerMenuClassAdapter(Context context,
                                       List<FoodPlannerMenuClassModel> resultList,
                                       List<FoodPlannerMenuClassModel> countList) {

        this.resultList = resultList;
        this.countList = countList;
        this.context = context;

    }

    @Override
    public FoodPlannerMenuClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // Replaces the constructor's context with the parent's context each time a row is created.
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_food_menu_class, parent, false);
        return new FoodPlannerMenuClassAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(FoodPlannerMenuClassAdapter.ViewHolder holder, final int position) {

        holder.tv_result.setText((resultList.get(position).getResult()));
        // The count column also uses getResult(), so it shows the result field of the countList
        // entry.
        holder.tv_count.setText((countList.get(position).getResult()));
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_result;
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_result = (TextView) itemView.findViewById(R.id.tv_result);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }


}
