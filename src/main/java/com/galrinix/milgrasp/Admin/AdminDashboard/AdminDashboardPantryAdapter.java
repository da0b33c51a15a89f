/*
 * Shows admin pantry dishes in a RecyclerView grouped under meal-type headers. The first dish of
 * each run of equal meal types is drawn with a header layout that also holds that dish's card.
 * getItemViewType picks the row kind by comparing each item with the one before it,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to
 * configureViewHolderFood or configureViewHolderMeal. Both fill the dish fields the same way and,
 * on click, open AdminPantryDetailedView with the dish values as string extras. The list must
 * already be ordered by meal type for each meal to get a single header.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryDetailedView;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Typed on the base RecyclerView.ViewHolder so that one adapter can hand out two different holder
 * classes.
 */
public class AdminDashboardPantryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read directly by getItemCount and every bind, so later changes to it
     * only show after an adapter notify call.
     */
    private List<AdminPantryData> adminPantryDataList;
    Context context;
    RandomColors randomColors;
    String burl;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; TYPE_MEAL_TYPE marks a row that starts a new meal-type group.
     */
    public static final int TYPE_FOOD = 0;
    public static final int TYPE_MEAL_TYPE = 1;

    public AdminDashboardPantryAdapter(Context context, List<AdminPantryData> adminPantryDataList) {
        this.adminPantryDataList = adminPantryDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        randomColors = new RandomColors();
    }

    /**
     * Position 0 always starts a group, and a later position starts one only when its meal type
     * differs from the previous item's under case-sensitive equals. Example: meal types Breakfast,
     * Breakfast, Lunch, Breakfast give 1, 0, 1, 1, so an unsorted list repeats headers. Every item
     * needs a non-null meal type, because equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        String mealtype = adminPantryDataList.get(position).getMealType();
        if (position == 0) {
            return TYPE_MEAL_TYPE;
        } else {
            if (mealtype.equals(adminPantryDataList.get(position - 1).getMealType())) {
                return TYPE_FOOD;
            } else {
                if (!mealtype.equals(adminPantryDataList.get(position - 1).getMealType())) {
                    return TYPE_MEAL_TYPE;
                } else {
                    return TYPE_FOOD;
                }
            }
        }
    }

    /**
     * Inflates the header layout for TYPE_MEAL_TYPE and the plain dish layout otherwise, so an
     * unknown type falls back to a food row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE_FOOD:
                v = layoutInflater.inflate(R.layout.admin_dashboard_pantry_single_view, viewGroup, false);
                viewHolder = new AdminDashboardPantryAdapter.ViewHolderFood(v);
                break;
            case TYPE_MEAL_TYPE:
                v = layoutInflater.inflate(R.layout.admin_dashboard_pantry_meal_type_single_view, viewGroup, false);
                viewHolder = new AdminDashboardPantryAdapter.ViewHolderMealType(v);
                break;
            default:
                v = layoutInflater.inflate(R.layout.admin_dashboard_pantry_single_view, viewGroup, false);
                viewHolder = new AdminDashboardPantryAdapter.ViewHolderFood(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Switches on the holder's own view type rather than recomputing it, so each cast matches the
     * holder class that onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case TYPE_FOOD:
                configureViewHolderFood((AdminDashboardPantryAdapter.ViewHolderFood) viewHolder, position);
                break;
            case TYPE_MEAL_TYPE:
                configureViewHolderMeal((AdminDashboardPantryAdapter.ViewHolderMealType) viewHolder, position);
                break;
            default:
                configureViewHolderFood((AdminDashboardPantryAdapter.ViewHolderFood) viewHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return adminPantryDataList.size();
    }

    /**
     * Holds the views of a plain dish row, looked up once per inflated view and reused as
     * RecyclerView recycles the row.
     */
    public class ViewHolderFood extends RecyclerView.ViewHolder {
        TextView tv_title, tv_food_type, tv_taste, tv_calorie, tv_category;
        ImageView ic_pic, ic_calorie, ic_veg_icon, ic_non_veg_icon;

        public ViewHolderFood(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_food_type = (TextView) itemView.findViewById(R.id.tv_food_type);
            tv_taste = (TextView) itemView.findViewById(R.id.tv_taste);
            tv_calorie = (TextView) itemView.findViewById(R.id.tv_calorie);
            tv_category = (TextView) itemView.findViewById(R.id.tv_category);
            ic_pic = (ImageView) itemView.findViewById(R.id.ic_pic);
            ic_calorie = (ImageView) itemView.findViewById(R.id.ic_calorie);
            ic_veg_icon = (ImageView) itemView.findViewById(R.id.ic_veg_icon);
            ic_non_veg_icon = (ImageView) itemView.findViewById(R.id.ic_non_veg_icon);
        }
    }

    /**
     * Holds the meal header views and a full set of dish views, since a header row also shows the
     * first dish of its group; itemview is the card that takes clicks.
     */
    public class ViewHolderMealType extends RecyclerView.ViewHolder {
        TextView tv_meal_title, tv_meal_calorie, tv_title, tv_food_type, tv_taste, tv_calorie, tv_category;
        CardView itemview;
        ImageView ic_meal_pic, ic_pic, ic_calorie, ic_veg_icon, ic_non_veg_icon;

        public ViewHolderMealType(View itemView) {
            super(itemView);
            ic_meal_pic = (ImageView) itemView.findViewById(R.id.ic_meal_pic);
            tv_meal_title = (TextView) itemView.findViewById(R.id.tv_meal_title);
            tv_meal_calorie = (TextView) itemView.findViewById(R.id.tv_meal_calorie);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_food_type = (TextView) itemView.findViewById(R.id.tv_food_type);
            tv_taste = (TextView) itemView.findViewById(R.id.tv_taste);
            tv_calorie = (TextView) itemView.findViewById(R.id.tv_calorie);
            tv_category = (TextView) itemView.findViewById(R.id.tv_category);
            ic_pic = (ImageView) itemView.findViewById(R.id.ic_pic);
            ic_calorie = (ImageView) itemView.findViewById(R.id.ic_calorie);
            ic_veg_icon = (ImageView) itemView.findViewById(R.id.ic_veg_icon);
            ic_non_veg_icon = (ImageView) itemView.findViewById(R.id.ic_non_veg_icon);
            itemview = (CardView) itemView.findViewById(R.id.itemview);
            // Selecting the title lets a TextView scroll when the layout gives it marquee
            // ellipsizing.
            tv_meal_title.setSelected(true);
        }
    }


    /**
     * Binds one dish row. Every value read from AdminPantryData first goes through
     * CommonValidation.getNonNullStringNA, and the image is loaded into ic_pic at 80 by 80 through
     * CommonPicasso with the pentry setting.
     */
    public void configureViewHolderFood(AdminDashboardPantryAdapter.ViewHolderFood vh1, final int position) {
        final AdminPantryData pantrydata = adminPantryDataList.get(position);
        final String image = CommonValidation.getNonNullStringNA(pantrydata.getImage());
        final String title = CommonValidation.getNonNullStringNA(pantrydata.getDishName());
        final String foodtype = CommonValidation.getNonNullStringNA(pantrydata.getFoodType());
        final String taste = CommonValidation.getNonNullStringNA(pantrydata.getTaste());
        final String calorie = CommonValidation.getNonNullStringNA(pantrydata.getCalories());
        final String category = CommonValidation.getNonNullStringNA(pantrydata.getMealCategory());
        final String dish_id = CommonValidation.getNonNullStringNA(pantrydata.getDishid());
        CommonPicasso.showImageWithPicasso(context,vh1.ic_pic,image,80,80,CommonPicasso.pentry);

        // Both icons are set in every branch because a recycled holder keeps the visibility left
        // by its last item. Any category other than the exact strings Veg. and Non-Veg. shows the
        // veg icon.
        if (category.equals("Veg.")) {
            vh1.ic_veg_icon.setVisibility(View.VISIBLE);
            vh1.ic_non_veg_icon.setVisibility(View.GONE);
        } else if (category.equals("Non-Veg.")) {
            vh1.ic_veg_icon.setVisibility(View.GONE);
            vh1.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            vh1.ic_veg_icon.setVisibility(View.VISIBLE);
            vh1.ic_non_veg_icon.setVisibility(View.GONE);
        }
        vh1.tv_title.setText(title);
        vh1.tv_food_type.setText(foodtype);
        vh1.tv_taste.setText(taste);
        // The raw calorie text gets a suffix with no number parsing, so a value of 250 reads 250
        // Calories.
        vh1.tv_calorie.setText(calorie + " Calories");
        vh1.ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        vh1.tv_category.setText(category);
        // The listener captures this bind's final locals, so each rebind of a recycled holder
        // replaces it with one that carries the new item's values.
        vh1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AdminPantryDetailedView.class);
                // The extra keys dish_id, tit, foo, tas, cal, cat and pic must stay in step with
                // whatever reads them in AdminPantryDetailedView.
                intent.putExtra("dish_id",CommonValidation.getNonNullStringNA(dish_id));
                intent.putExtra("tit",CommonValidation.getNonNullStringNA(title));
                intent.putExtra("foo",CommonValidation.getNonNullStringNA(foodtype));
                intent.putExtra("tas",CommonValidation.getNonNullStringNA(taste));
                intent.putExtra("cal",CommonValidation.getNonNullStringNA(calorie));
                intent.putExtra("cat",CommonValidation.getNonNullStringNA(category));
                intent.putExtra("pic",CommonValidation.getNonNullStringNA(image));
                context.startActivity(intent);
            }
        });
    }


    /**
     * Binds a group-start row. The header takes the item's meal type, and its calories serve as
     * the meal calorie figure. The same item's dish fields are then filled exactly as in
     * configureViewHolderFood.
     */
    public void configureViewHolderMeal(AdminDashboardPantryAdapter.ViewHolderMealType vh2, final int position) {
        final AdminPantryData pantrydata = adminPantryDataList.get(position);
        final String image = CommonValidation.getNonNullStringNA(pantrydata.getImage());
        String meal_title = CommonValidation.getNonNullStringNA(pantrydata.getMealType());
        // The meal calorie line uses this one item's calories, not a sum over the group's dishes.
        String meal_calories = CommonValidation.getNonNullStringNA(pantrydata.getCalories());
        final String dishname = CommonValidation.getNonNullStringNA(pantrydata.getDishName());
        final String foodtype = CommonValidation.getNonNullStringNA(pantrydata.getFoodType());
        final String taste = CommonValidation.getNonNullStringNA(pantrydata.getTaste());
        final String calorie = CommonValidation.getNonNullStringNA(pantrydata.getCalories());
        final String category = CommonValidation.getNonNullStringNA(pantrydata.getMealCategory());
        final String dish_id = CommonValidation.getNonNullStringNA(pantrydata.getDishid());
        vh2.tv_meal_title.setText(meal_title);
        vh2.tv_meal_calorie.setText(meal_calories + " Calories");
        CommonPicasso.showImageWithPicasso(context,vh2.ic_pic,image,80,80,CommonPicasso.pentry);

        if (category.equals("Veg.")) {
            vh2.ic_veg_icon.setVisibility(View.VISIBLE);
            vh2.ic_non_veg_icon.setVisibility(View.GONE);
        } else if (category.equals("Non-Veg.")) {
            vh2.ic_veg_icon.setVisibility(View.GONE);
            vh2.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            vh2.ic_veg_icon.setVisibility(View.VISIBLE);
            vh2.ic_non_veg_icon.setVisibility(View.GONE);
        }
        vh2.tv_title.setText(dishname);
        vh2.tv_food_type.setText(foodtype);
        vh2.tv_taste.setText(taste);
        vh2.tv_calorie.setText(calorie + " Calories");
        vh2.ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        vh2.tv_category.setText(category);
        // Clicks are bound to the itemview card rather than the holder's root view, unlike food
        // rows.
        vh2.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AdminPantryDetailedView.class);
                intent.putExtra("dish_id",CommonValidation.getNonNullStringNA(dish_id));
                intent.putExtra("tit",CommonValidation.getNonNullStringNA(dishname));
                intent.putExtra("foo",CommonValidation.getNonNullStringNA(foodtype));
                intent.putExtra("tas",CommonValidation.getNonNullStringNA(taste));
                intent.putExtra("cal",CommonValidation.getNonNullStringNA(calorie));
                intent.putExtra("cat",CommonValidation.getNonNullStringNA(category));
                intent.putExtra("pic",CommonValidation.getNonNullStringNA(image));
                context.startActivity(intent);
            }
        });
    }

}
