/*
 * Shows a pantry menu as a RecyclerView list in which each meal-type group opens with a header
 * card, followed by plain dish rows. getItemViewType compares each entry's meal type with the
 * entry before it to pick a header or a dish row. onCreateViewHolder then inflates the matching
 * layout, and onBindViewHolder sends the holder to the matching configure method. Both configure
 * methods fill the row from the same AdminPantryData entry and attach a click that opens
 * AdminPantryDetailedView with the dish fields as intent extras.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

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

public class StudentPantryDashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter positions index this list directly, so headers only come out right when entries of
     * one meal type sit next to each other.
     */
    private List<AdminPantryData> adminPantryDataList;
    Context context;
    /**
     * The two values that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on.
     */
    public static final int TYPE_FOOD = 0;
    public static final int TYPE_MEAL_TYPE = 1;
    String burl;
    RandomColors randomColors;


    public StudentPantryDashAdapter(Context context, List<AdminPantryData> adminPantryDataList) {
        this.adminPantryDataList = adminPantryDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        randomColors = new RandomColors();

    }

    /**
     * Position 0 is always a header. Any later position is a header when its meal type differs
     * from the entry just before it. For meal types [Breakfast, Breakfast, Lunch, Breakfast] this
     * gives header, food, header, header, so a meal type that appears again after a gap gets a
     * second header.
     */
    @Override
    public int getItemViewType(int position) {
        AdminPantryData adminPantryData = adminPantryDataList.get(position);
        String klassType = adminPantryData.getMealType();


        if (position == 0) {
            return TYPE_MEAL_TYPE;
        } else {
            // Uses equals on the current entry's meal type, so that value must be non-null for
            // every position past 0.
            if (klassType.equals(adminPantryDataList.get(position - 1).getMealType())) {
                return TYPE_FOOD;
            } else if (!klassType.equals(adminPantryDataList.get(position - 1).getMealType())) {
                return TYPE_MEAL_TYPE;
            }
        }
        return TYPE_FOOD;
    }

    /**
     * Inflates the dish layout for TYPE_FOOD and the header layout for TYPE_MEAL_TYPE. Any other
     * view type falls back to the dish layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_FOOD:
                View v15 = inflater.inflate(R.layout.layout_dash_pantry_item, parent, false);
                viewHolder = new StudentPantryDashAdapter.ViewHolderFood(v15);
                break;
            case TYPE_MEAL_TYPE:
                View v16 = inflater.inflate(R.layout.layout_dash_pantry_mealtype_item, parent, false);
                viewHolder = new StudentPantryDashAdapter.ViewHolderMealType(v16);
                break;
            default:
                View v17 = inflater.inflate(R.layout.layout_dash_pantry_item, parent, false);
                viewHolder = new StudentPantryDashAdapter.ViewHolderFood(v17);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Switches on the type stored in the holder when it was created, not on a fresh
        // getItemViewType call, so each cast matches the layout that was inflated.
        switch (viewHolder.getItemViewType()) {
            case TYPE_FOOD:
                StudentPantryDashAdapter.ViewHolderFood viewHolder1 = (StudentPantryDashAdapter.ViewHolderFood) viewHolder;
                configureViewHolderFood(viewHolder1, position);
                break;


            case TYPE_MEAL_TYPE:
                StudentPantryDashAdapter.ViewHolderMealType viewHolder2 = (StudentPantryDashAdapter.ViewHolderMealType) viewHolder;
                configureViewHolderMeal(viewHolder2, position);
                break;


            default:
                StudentPantryDashAdapter.ViewHolderFood viewHolder3 = (StudentPantryDashAdapter.ViewHolderFood) viewHolder;
                configureViewHolderFood(viewHolder3, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return adminPantryDataList.size();
    }

    /**
     * Fills a dish row from the entry at the given position and binds it to the dish detail
     * screen. A recycled holder is fully overwritten, including the icon visibility and the click
     * listener.
     */
    public void configureViewHolderFood(final StudentPantryDashAdapter.ViewHolderFood viewHolder, final int position) {
        AdminPantryData adminPantryData = adminPantryDataList.get(position);
        final String finalUrl = adminPantryData.getImage();
        final String title = adminPantryData.getDishName();
        final String foodtype = adminPantryData.getFoodType();
        final String taste = adminPantryData.getTaste();
        final String calorie = adminPantryData.getCalories();
        final String category = adminPantryData.getMealCategory();
        final String dish_id = adminPantryData.getDishid();


        // Loads the dish image into an 80 by 80 target using the shared CommonPicasso helper and
        // its pentry argument.
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_pic, finalUrl, 80, 80, CommonPicasso.pentry);

        // "Veg." shows only the veg icon and "Non-Veg." shows only the non-veg icon. Any other
        // text, such as "Vegan", falls into the else branch and also shows the veg icon. Both
        // icons get an explicit visibility on every bind, so a recycled row never keeps the
        // previous dish's state.
        if (category.equals("Veg.")) {
            viewHolder.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolder.ic_non_veg_icon.setVisibility(View.GONE);
        } else if (category.equals("Non-Veg.")) {
            viewHolder.ic_veg_icon.setVisibility(View.GONE);
            viewHolder.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolder.ic_non_veg_icon.setVisibility(View.GONE);
        }


        viewHolder.tv_title.setText(title);
        viewHolder.tv_food_type.setText(foodtype);
        viewHolder.tv_taste.setText(taste);
        // Appends a fixed unit suffix to the raw value, so "250" is shown as "250 Calories".
        viewHolder.tv_calorie.setText(calorie + " Calories");
        viewHolder.ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        viewHolder.tv_category.setText(category);


        // The listener reads the final locals captured during this bind, so a click always opens
        // the dish this row was last bound to. Each extra key must match what
        // AdminPantryDetailedView reads.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AdminPantryDetailedView.class);
                intent.putExtra("dish_id", dish_id);
                intent.putExtra("tit", title);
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
     * Holds the dish row's views, looked up once per inflated layout so binding does not search
     * the view tree again.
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
     * Binds a header card, which shows the meal type, its calories and image, and also the first
     * dish of that group in the same card. The header therefore stands in for that dish, which
     * does not get a separate row.
     */
    public void configureViewHolderMeal(ViewHolderMealType viewHolder, final int position) {
        AdminPantryData adminPantryData = adminPantryDataList.get(position);
        final String finalUrl = adminPantryData.getImage();
        final String title = adminPantryData.getMealType();
        final String calorie = adminPantryData.getCalories();
        // The dish name goes through CommonValidation.getNonNullStringNA here, while the dish row
        // sets getDishName directly.
        final String name=CommonValidation.getNonNullStringNA(adminPantryData.getDishName());
        final String foodtype = adminPantryData.getFoodType();
        final String taste = adminPantryData.getTaste();
        final String category = adminPantryData.getMealCategory();
        final String dish_id = adminPantryData.getDishid();

        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_meal_pic, finalUrl, 80, 80, CommonPicasso.pentry);
        viewHolder.tv_meal_title.setText(title);
        viewHolder.tv_meal_calorie.setText(calorie + " Calories");
        // The same image URL is loaded a second time into the dish slot inside the header card.
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_pic, finalUrl, 80, 80, CommonPicasso.pentry);

        if (category.equals("Veg.")) {
            viewHolder.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolder.ic_non_veg_icon.setVisibility(View.GONE);
        } else if (category.equals("Non-Veg.")) {
            viewHolder.ic_veg_icon.setVisibility(View.GONE);
            viewHolder.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ic_veg_icon.setVisibility(View.VISIBLE);
            viewHolder.ic_non_veg_icon.setVisibility(View.GONE);
        }


        viewHolder.tv_title.setText(name);
        viewHolder.tv_food_type.setText(foodtype);
        viewHolder.tv_taste.setText(taste);
        viewHolder.tv_calorie.setText(calorie + " Calories");
        viewHolder.ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        viewHolder.tv_category.setText(category);


        // The listener is set on the CardView found inside the layout, not on the holder's root
        // itemView. Unlike the dish row, the "tit" extra carries the meal type rather than the
        // dish name.
        viewHolder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AdminPantryDetailedView.class);
                intent.putExtra("dish_id", dish_id);
                intent.putExtra("tit", title);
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
     * Holds both the header views (meal title, calories, image) and a full set of dish views,
     * because the header layout embeds the group's first dish.
     */
    public class ViewHolderMealType extends RecyclerView.ViewHolder {

        TextView tv_meal_title, tv_meal_calorie;
        ImageView ic_meal_pic;
        TextView tv_title, tv_food_type, tv_taste, tv_calorie, tv_category;
        ImageView ic_pic, ic_calorie, ic_veg_icon, ic_non_veg_icon;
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
            ic_veg_icon = (ImageView) itemView.findViewById(R.id.ic_veg_icon);
            ic_non_veg_icon = (ImageView) itemView.findViewById(R.id.ic_non_veg_icon);
            itemview = (CardView) itemView.findViewById(R.id.itemview);
            // Puts the meal title in the selected state, which a TextView needs for marquee
            // scrolling when its layout asks for it.
            tv_meal_title.setSelected(true);

        }

    }


}
