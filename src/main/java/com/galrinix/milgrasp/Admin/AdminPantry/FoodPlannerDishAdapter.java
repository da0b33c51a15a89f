/*
 * Shows food planner dishes in a RecyclerView, one row for each FoodPlannerDishModel in the
 * supplied list, with name, calories, category, food type, taste and a round image. Each inflated
 * row builds a ViewHolder that looks up its views once, and onBindViewHolder fills them from the
 * model at that position. CommonPicasso loads the image.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FoodPlannerDishAdapter extends RecyclerView.Adapter<FoodPlannerDishAdapter.ViewHolder> {
    /**
     * The caller's list is assigned, not copied, so later edits to it reach the rows only once the
     * adapter is notified.
     */
    private List<FoodPlannerDishModel> plannerDishModelList;
    Context context;

    public FoodPlannerDishAdapter(Context context, List<FoodPlannerDishModel> plannerDishModelList) {
        this.plannerDishModelList = plannerDishModelList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced with the parent's context on every inflate, and that context is then used for
        // the image load.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.food_planner_dish_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodPlannerDishModel model = plannerDishModelList.get(position);
        holder.tvFoodDisheName.setText(model.getDish_name());
        holder.tvCalories.setText("Calories : "+model.getCalories());
        holder.tvCategory.setText("Category : "+model.getMeal_category());
        holder.tvFoodType.setText("Food Type : "+model.getFood_type());
        holder.tvTaste.setText("Taste : "+model.getTaste());

        //Set image using picasso
        CommonPicasso.showImageWithPicasso(context,holder.food_img,model.getImage(),70,70,CommonPicasso.user);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return plannerDishModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoodDisheName,tvCalories,tvCategory,tvFoodType,tvTaste;
        CircleImageView food_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFoodDisheName = (TextView) itemView.findViewById(R.id.tvFoodDisheName);
            tvCalories = (TextView) itemView.findViewById(R.id.tvCalories);
            tvFoodType = (TextView) itemView.findViewById(R.id.tvFoodType);
            tvCategory = (TextView) itemView.findViewById(R.id.tvCategory);
            tvTaste = (TextView) itemView.findViewById(R.id.tvTaste);
            food_img = (CircleImageView) itemView.findViewById(R.id.food_img);

        }
    }
}
