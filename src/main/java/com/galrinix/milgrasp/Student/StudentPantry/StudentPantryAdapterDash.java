/*
 * Turns a list of pantry dish records into a sectioned RecyclerView. getItemViewType compares each
 * record's meal type with the record before it, so the first record of each run gets the heading
 * layout and the rest get the plain dish layout. onCreateViewHolder and onBindViewHolder switch on
 * that type to inflate and fill the matching holder. Both configure methods load the dish image
 * through CommonPicasso, set the veg or non-veg icon from the meal category, and attach a click
 * that opens AdminPantryDetailedView with the dish fields as extras. Sections only form if the
 * list arrives grouped by meal type, because only neighbouring records are compared.
 */
package com.galrinix.milgrasp.Student.StudentPantry;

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

public class StudentPantryAdapterDash extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two values are what getItemViewType returns and what both switches match on; any other
     * value falls to the food branch.
     */
    public static final int TYPE_MEAL_TYPE = 1;
    public static final int TYPE_FOOD = 0;
    /**
     * The list is kept as passed in, and getItemCount and every bind read straight from it.
     */
    private List<AdminPantryData> adminPantryDataList;
    Context context;
    String burl;

    RandomColors randomColors;

    /**
     * The subdomain is looked up once here, so a later change to it is not seen by this adapter
     * instance.
     */
    public StudentPantryAdapterDash(Context context, List<AdminPantryData> adminPantryDataList) {
        this.adminPantryDataList = adminPantryDataList;
        this.context= context;
        burl= CommonSubdomain.getSubdomain(context);
        randomColors= new RandomColors();
    }

    /**
     * Worked example: for meal types [Breakfast, Breakfast, Lunch], position 0 is always a heading
     * (1), position 1 matches position 0 so it is food (0), and position 2 differs from Breakfast
     * so it starts a new heading (1).
     */
    @Override
    public int getItemViewType(int poss) {
        // return TYPE_MEAL_TYPE : This is the Heading (first item of a meal type)
        // return TYPE_FOOD : This is the Single
        String md=adminPantryDataList.get(poss).getMealType();
        return (poss==0) ? TYPE_MEAL_TYPE : (md.equals(adminPantryDataList.get(poss-1).getMealType())) ? TYPE_FOOD:
                (!md.equals(adminPantryDataList.get(poss-1).getMealType())) ? TYPE_MEAL_TYPE : TYPE_FOOD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch of the switch assigns a holder, because the default case shares the food
        // branch.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_MEAL_TYPE: {
                View viewHead = inflater.inflate(R.layout.admin_pantry_meal_type_single_view, parent, false);
                viewHolder = new ViewHolderMealType(viewHead);
                break;
            }
            case TYPE_FOOD:
            default: {
                View itemFile = inflater.inflate(R.layout.admin_pantry_single_view, parent, false);
                viewHolder = new ViewHolderFood(itemFile);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos1) {

        // RecyclerView stores the type that getItemViewType gave when the holder was created, so
        // this cast always matches the layout that was inflated.
        switch (viewHolder.getItemViewType()) {
            case TYPE_MEAL_TYPE:
                configureViewHolderMeal((ViewHolderMealType) viewHolder, pos1);
                break;
            case TYPE_FOOD:
            default:
                configureViewHolderFood((ViewHolderFood) viewHolder, pos1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return adminPantryDataList.size();
    }

    /**
     * The heading layout holds both the meal-section header views and a full dish row, so the
     * first dish of each section is shown inside the heading and not as its own row.
     */
    public class ViewHolderMealType extends RecyclerView.ViewHolder {

        ImageView ic_meal_pic; TextView tv_meal_title, tv_meal_calorie;
        TextView tv_title, tv_food_type, tv_taste, tv_calorie, tv_category;
        ImageView ic_pic, ic_calorie, ic_veg_icon, ic_non_veg_icon;
        CardView itemview;
        public ViewHolderMealType(View v) {
            super(v);
            ic_meal_pic= v.findViewById(R.id.ic_meal_pic);
            tv_meal_title= v.findViewById(R.id.tv_meal_title);
            tv_meal_calorie= v.findViewById(R.id.tv_meal_calorie);
            tv_title= v.findViewById(R.id.tv_title);
            tv_food_type= v.findViewById(R.id.tv_food_type);
            tv_taste= v.findViewById(R.id.tv_taste);
            tv_calorie= v.findViewById(R.id.tv_calorie);
            tv_category= v.findViewById(R.id.tv_category);

            ic_pic= v.findViewById(R.id.ic_pic);
            ic_calorie= v.findViewById(R.id.ic_calorie);
            ic_veg_icon= v.findViewById(R.id.ic_veg_icon);
            ic_non_veg_icon= v.findViewById(R.id.ic_non_veg_icon);
            itemview= v.findViewById(R.id.itemview);
        }
    }


    /**
     * This holder keeps no CardView reference, so its click is attached to the root itemView.
     */
    public class ViewHolderFood extends RecyclerView.ViewHolder {
        TextView tv_title, tv_food_type, tv_taste, tv_calorie, tv_category;
        ImageView ic_pic, ic_calorie, ic_veg_icon, ic_non_veg_icon;

        public ViewHolderFood(View v) {
            super(v);
            tv_title= v.findViewById(R.id.tv_title);
            tv_food_type= v.findViewById(R.id.tv_food_type);
            tv_taste= v.findViewById(R.id.tv_taste);
            tv_calorie= v.findViewById(R.id.tv_calorie);
            tv_category= v.findViewById(R.id.tv_category);

            ic_pic= v.findViewById(R.id.ic_pic);
            ic_calorie= v.findViewById(R.id.ic_calorie);
            ic_veg_icon= v.findViewById(R.id.ic_veg_icon);
            ic_non_veg_icon= v.findViewById(R.id.ic_non_veg_icon);
        }
    }



    /**
     * Only the dish name is passed through getNonNullStringNA; the other fields are used as the
     * record returns them.
     */
    public void configureViewHolderFood(final ViewHolderFood holder, final int pos) {
        final AdminPantryData currentItem = adminPantryDataList.get(pos);
        final String dish_id = currentItem.getDishid();
        final String url_e = currentItem.getImage();
        final String title = currentItem.getMealType();
        final String tit = CommonValidation.getNonNullStringNA(currentItem.getDishName());
        final String foo = currentItem.getFoodType();
        final String tas = currentItem.getTaste();
        final String cal = currentItem.getCalories();
        final String cat = currentItem.getMealCategory();

        CommonPicasso.showImageWithPicasso(context, holder.ic_pic, url_e, 80, 80, CommonPicasso.pentry);
        // "Veg." shows the veg icon, "Non-Veg." shows the non-veg icon, and any other category
        // also shows the veg icon. Both icons are set on every path because a recycled holder
        // would otherwise keep the visibility from its last bind.
        if(cat.equals("Veg.")) {
            holder.ic_veg_icon.setVisibility(View.VISIBLE);
            holder.ic_non_veg_icon.setVisibility(View.GONE);
        } else if(cat.equals("Non-Veg.")) {
            holder.ic_veg_icon.setVisibility(View.GONE);
            holder.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            holder.ic_veg_icon.setVisibility(View.VISIBLE);
            holder.ic_non_veg_icon.setVisibility(View.GONE);
        }


        holder.tv_title.setText(tit);
        holder.tv_food_type.setText(foo);
        holder.tv_taste.setText(tas);
        // A raw value such as "250" is shown as "250 Calories".
        holder.tv_calorie.setText(cal + " Calories");

        holder.ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        holder.tv_category.setText(cat);

        // A fresh listener is set on every bind, which replaces the one from the holder's previous
        // position, so each click sends the values captured from this record.
        holder.itemView.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(context, AdminPantryDetailedView.class);
                i.putExtra("dish_id", dish_id);
                i.putExtra("tit", title);
                i.putExtra("foo", foo);
                i.putExtra("tas", tas);
                i.putExtra("cal", cal);
                i.putExtra("cat", cat);
                i.putExtra("pic", url_e);
                context.startActivity(i);
            }
        });
    }


    /**
     * Fills the section header from this record (meal type and this record's calories), then fills
     * the embedded dish row the same way configureViewHolderFood does.
     */
    public void configureViewHolderMeal(final ViewHolderMealType holder, final int pos) {
        final AdminPantryData currentItem = adminPantryDataList.get(pos);
        final String dish_id = currentItem.getDishid();
        final String url_e = currentItem.getImage();
        final String title = currentItem.getMealType();
        final String cal = currentItem.getCalories();

        final String tit = CommonValidation.getNonNullStringNA(currentItem.getDishName());
        final String foo = currentItem.getFoodType();
        final String tas = currentItem.getTaste();
        final String cat = currentItem.getMealCategory();

        CommonPicasso.showImageWithPicasso(context, holder.ic_meal_pic, url_e, 80, 80, CommonPicasso.pentry);


        holder.tv_meal_title.setText(title);
        // The header shows the calories of this first record only, not a total for the section.
        holder.tv_meal_calorie.setText(cal +" Calories");



        // The same image URL is loaded a second time, at the same 80×80 size, into the dish
        // thumbnail below the header.
        CommonPicasso.showImageWithPicasso(context, holder.ic_pic, url_e, 80, 80, CommonPicasso.pentry);
        // The same category rule applies as in the food row: any category other than "Non-Veg."
        // shows the veg icon.
        if(cat.equals("Veg.")) {
            holder.ic_veg_icon.setVisibility(View.VISIBLE);
            holder.ic_non_veg_icon.setVisibility(View.GONE);
        } else if(cat.equals("Non-Veg.")) {
            holder.ic_veg_icon.setVisibility(View.GONE);
            holder.ic_non_veg_icon.setVisibility(View.VISIBLE);
        } else {
            holder.ic_veg_icon.setVisibility(View.VISIBLE);
            holder.ic_non_veg_icon.setVisibility(View.GONE);
        }


        holder.tv_title.setText(tit);
        holder.tv_food_type.setText(foo);
        holder.tv_taste.setText(tas);
        holder.tv_calorie.setText(cal + " Calories");

        holder.ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        holder.tv_category.setText(cat);

        // The click is attached to the CardView found by id, not to the holder's root itemView as
        // in the food row.
        holder.itemview.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(context, AdminPantryDetailedView.class);
                i.putExtra("tit", title);
                i.putExtra("foo", foo);
                i.putExtra("tas", tas);
                i.putExtra("cal", cal);
                i.putExtra("cat", cat);
                i.putExtra("pic", url_e);
                i.putExtra("dish_id", dish_id);
                context.startActivity(i);

            }
        });
    }
    
}
