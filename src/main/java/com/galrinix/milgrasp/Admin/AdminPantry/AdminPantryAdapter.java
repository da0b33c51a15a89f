/*
 * Shows a list of planned pantry dishes in a RecyclerView and puts a meal-type header card
 * wherever the meal type changes. getItemViewType compares each row with the row before it to
 * choose a header or a plain dish layout. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder passes the holder to the configure method for its type. Both
 * configure methods fill in the image, name, food type, taste, calories and a veg or non-veg
 * marker from the same AdminPantryData row. A tap opens AdminPantryDetailedView with that row's
 * values as Intent extras.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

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

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminPantryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, and every method indexes straight into it. Rows that share a
     * meal type must sit next to each other, or a group gets more than one header.
     */
    private List<AdminPantryData> adminPantryDataList;
    Context context;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. A group's first row is TYPE_MEAL_TYPE and every other row is TYPE_FOOD.
     */
    public static final int TYPE_FOOD = 0;
    public static final int TYPE_MEAL_TYPE = 1;
    RandomColors randomColors;
    String burl;

    public AdminPantryAdapter(Context context, List<AdminPantryData> adminPantryDataList) {
        this.adminPantryDataList = adminPantryDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        randomColors = new RandomColors();
    }

    @Override
    public int getItemViewType(int position) {
        // A null meal type throws a NullPointerException here, because equals is called on it.
        // Example: meal types Breakfast, Breakfast, Lunch give TYPE_MEAL_TYPE, TYPE_FOOD,
        // TYPE_MEAL_TYPE.
        String mealType = adminPantryDataList.get(position).getMealType();
        // The first row has no row before it, so it always starts a group.
        if (position == 0) {
            return TYPE_MEAL_TYPE;
        } else if (mealType.equals(adminPantryDataList.get(position - 1).getMealType())) {
            return TYPE_FOOD;
        } else if (!mealType.equals(adminPantryDataList.get(position - 1).getMealType())) {
            return TYPE_MEAL_TYPE;
        }
        return TYPE_FOOD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Inflates without attaching to the parent, since RecyclerView attaches the view itself. A
        // header holder gets the meal-type layout and a dish holder gets the plain one.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE_MEAL_TYPE:
                View viewMealType = layoutInflater.inflate(R.layout.admin_pantry_meal_type_single_view, viewGroup, false);
                viewHolder = new ViewHolderMealType(viewMealType);
                break;
            case TYPE_FOOD:
                View viewFood = layoutInflater.inflate(R.layout.admin_pantry_single_view, viewGroup, false);
                viewHolder = new ViewHolderFood(viewFood);
                break;
            // Any other view type falls back to the plain dish layout and holder.
            default:
                View viewDefault = layoutInflater.inflate(R.layout.admin_pantry_single_view, viewGroup, false);
                viewHolder = new ViewHolderFood(viewDefault);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder's view type is the one onCreateViewHolder received, so each cast below
        // matches the holder class created there.
        int typeviewcard = viewHolder.getItemViewType();
        switch (typeviewcard) {
            case TYPE_FOOD:
                configureViewHolderFood((ViewHolderFood) viewHolder, position);
                break;
            case TYPE_MEAL_TYPE:
                configureViewHolderMeal((ViewHolderMealType) viewHolder, position);
                break;
            default:
                configureViewHolderFood((ViewHolderFood) viewHolder, position);
        }
    }


    @Override
    public int getItemCount() {
        return adminPantryDataList.size();
    }

    public void configureViewHolderFood(final ViewHolderFood viewHolderFood, final int position) {
        // Reads every display field from the row once and captures the values as finals, so the
        // click listener sends exactly the values bound here.
        final AdminPantryData possition = adminPantryDataList.get(position);
        final String finalUrl = possition.getImage();
        final String title = possition.getDishName();
        final String foodtype = possition.getFoodType();
        final String taste = possition.getTaste();
        final String calorie = possition.getCalories();
        final String category = possition.getMealCategory();
        final String dish_id = possition.getDishid();

        // Loads the dish image at 80 by 80 through the shared Picasso helper.
        CommonPicasso.showImageWithPicasso(context, viewHolderFood.ic_pic, finalUrl, 80, 80, CommonPicasso.pentry);

        // Matching ignores case and accepts Veg or Veg. and Non-Veg. or Non Veg. Any other value,
        // such as Nonveg, falls to the veg icon. A null category throws here.
        if (category.equalsIgnoreCase("Veg.") || category.equalsIgnoreCase("Veg")) {
            // for vegetarian
            viewHolderFood.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolderFood.ic_non_veg_icon.setVisibility(View.GONE);
        } else if (category.equalsIgnoreCase("Non-Veg.") || category.equalsIgnoreCase("Non Veg")) {
            // for non-vegetarian
            viewHolderFood.ic_veg_icon.setVisibility(View.GONE);
            viewHolderFood.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            // for other..
            viewHolderFood.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolderFood.ic_non_veg_icon.setVisibility(View.GONE);
        }

        viewHolderFood.tv_title.setText(title);
        viewHolderFood.tv_food_type.setText(foodtype);
        viewHolderFood.tv_taste.setText(taste);
        // The displayed calorie text first passes through the null-handling helper, while the
        // click below sends the raw calorie value.
        String modifiedCalorie = CommonValidation.getNonNullStringNA(calorie);
        viewHolderFood.tv_calorie.setText("Calories : " + modifiedCalorie);
        int colorcalorie = ContextCompat.getColor(context, R.color.green);
        viewHolderFood.ic_calorie.setColorFilter(colorcalorie);
        viewHolderFood.tv_category.setText(category);

        // The listener is replaced on each bind, so a recycled holder opens the dish it currently
        // shows.
        viewHolderFood.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminPantryDetailedView.class);
                intent.putExtra("dish_id", dish_id);
                intent.putExtra("tit", title);
                intent.putExtra("foo", foodtype);
                intent.putExtra("tas", taste);
                // The extra keys are short names, and whatever reads this Intent has to use the
                // same keys.
                intent.putExtra("cal", calorie);
                intent.putExtra("cat", category);
                intent.putExtra("pic", finalUrl);
                context.startActivity(intent);

            }
        });

    }

    /**
     * Binds a group's first row: the meal title and calorie line on top, then the same dish fields
     * as a plain row, all from that first dish. The header calorie is that one dish's value, not a
     * total for the meal.
     */
    public void configureViewHolderMeal(final ViewHolderMealType viewHolderMealType, int position) {
        final AdminPantryData possition = adminPantryDataList.get(position);
        final String finalUrl = possition.getImage();
        final String mealtype = possition.getMealType();
        final String calorie = possition.getCalories();
        final String foodtype = possition.getFoodType();
        final String taste = possition.getTaste();
        final String category = possition.getMealCategory();
        final String dish_id = possition.getDishid();

        viewHolderMealType.tv_meal_title.setText(mealtype);
        String modifiedCalorie = CommonValidation.getNonNullStringNA(calorie);
        viewHolderMealType.tv_meal_calorie.setText("Calories : " + modifiedCalorie);

        CommonPicasso.showImageWithPicasso(context, viewHolderMealType.ic_pic, finalUrl, 80, 80, CommonPicasso.pentry);

        if (category.equalsIgnoreCase("Veg.") || category.equalsIgnoreCase("Veg")) {
            // veg dishes
            viewHolderMealType.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolderMealType.ic_non_veg_icon.setVisibility(View.GONE);
        } else if (category.equalsIgnoreCase("Non-Veg.") || category.equalsIgnoreCase("Non Veg")) {
            // non veg dishes
            viewHolderMealType.ic_veg_icon.setVisibility(View.GONE);
            viewHolderMealType.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolderMealType.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolderMealType.ic_non_veg_icon.setVisibility(View.GONE);
        }

        // The dish name is read from the row here and again inside the listener, rather than
        // captured once like the other fields.
        viewHolderMealType.tv_title.setText(possition.getDishName());
        viewHolderMealType.tv_food_type.setText(foodtype);
        viewHolderMealType.tv_taste.setText(taste);
        String modifiedCalorie1 = CommonValidation.getNonNullStringNA(calorie);
        viewHolderMealType.tv_calorie.setText("Calories : " + modifiedCalorie1);
        int colorcalorie = ContextCompat.getColor(context, R.color.green);
        viewHolderMealType.ic_calorie.setColorFilter(colorcalorie);
        viewHolderMealType.tv_category.setText(category);

        // The listener goes on the CardView found by R.id.itemview, not on itemView as in dish
        // rows. If the layout lacks that id, itemview is null and this call throws.
        viewHolderMealType.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminPantryDetailedView.class);
                intent.putExtra("dish_id", dish_id);
                intent.putExtra("tit", possition.getDishName());
                intent.putExtra("foo", foodtype);
                intent.putExtra("tas", taste);
                intent.putExtra("cal", calorie);
                intent.putExtra("cat", category);
                intent.putExtra("pic", finalUrl);
                context.startActivity(intent);

            }
        });


    }

    /**
     * Caches the views of a plain dish row, looked up once for each inflated layout.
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
     * Caches the views of a header row, which holds the meal title and calorie fields plus the
     * full set of dish fields.
     */
    public class ViewHolderMealType extends RecyclerView.ViewHolder {
        TextView tv_title, tv_food_type, tv_taste, tv_calorie, tv_category, tv_meal_title, tv_meal_calorie;
        ImageView ic_pic, ic_calorie, ic_veg_icon, ic_non_veg_icon, ic_meal_pic;
        CardView itemview;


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
            ic_non_veg_icon = (ImageView) itemView.findViewById(R.id.ic_non_veg_icon);
            ic_veg_icon = (ImageView) itemView.findViewById(R.id.ic_veg_icon);
            itemview = (CardView) itemView.findViewById(R.id.itemview);
        }
    }
}
