/*
 * Shows a list of SecurityToMeetData people in a RecyclerView, one security_visitor_single_row
 * card per entry. The constructor keeps the list by reference, and onCreateViewHolder inflates a
 * row and caches its views in ViewHolder. onBindViewHolder then fills those views from the entry
 * at the given position and loads its picture through CommonPicasso.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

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

public class AdminSecurityToMeetAdapter extends RecyclerView.Adapter<AdminSecurityToMeetAdapter.ViewHolder> {

    Context context;
    /**
     * The list is not copied. Callers that add or remove entries must notify the adapter, or a
     * lookup can index past the end of a shrunken list.
     */
    private List<SecurityToMeetData> toMeetDataList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoodDisheName, tvCalories,tvUsertype, tvFoodType, tvCategory, tvTaste;
        CircleImageView food_img;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvFoodDisheName = (TextView) itemView.findViewById(R.id.tvFoodDisheName);
            this.tvCalories = (TextView) itemView.findViewById(R.id.tvCalories);
            this.tvFoodType = (TextView) itemView.findViewById(R.id.tvFoodType);
            this.tvCategory = (TextView) itemView.findViewById(R.id.tvCategory);
            this.tvTaste = (TextView) itemView.findViewById(R.id.tvTaste);
            this.food_img = (CircleImageView) itemView.findViewById(R.id.food_img);
        }
    }


    public AdminSecurityToMeetAdapter(Context context,List<SecurityToMeetData> foodDishList) {
        this.toMeetDataList = foodDishList;
        this.context = context;
    }

    @Override
    public AdminSecurityToMeetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is overwritten with the parent's context, so image loading in onBindViewHolder
        // uses the RecyclerView's context instead of the constructor argument.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are applied.
        View contactView = inflater.inflate(R.layout.security_visitor_single_row, parent, false);

        AdminSecurityToMeetAdapter.ViewHolder viewHolder = new AdminSecurityToMeetAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdminSecurityToMeetAdapter.ViewHolder holder, int position) {
        SecurityToMeetData foodDishData = toMeetDataList.get(position);
        holder.tvFoodDisheName.setText(foodDishData.getName());
         // Each label joins fixed prefix text with a value, so a null username shows as "Username
         // : null".
         holder.tvCalories.setText("Username : "+foodDishData.getUsername());
        holder.tvCategory.setText("Designation : "+foodDishData.getDesignation());
       holder.tvFoodType.setText("Mobile : "+foodDishData.getMobile());
       holder.tvTaste.setText("Email : "+foodDishData.getEmail());
        CommonPicasso.showImageWithPicasso(context, holder.food_img, foodDishData.getPic(), 70, 70, CommonPicasso.user);
    }

    @Override
    public int getItemCount() {
        return toMeetDataList.size();
    }

}
