/*
 * Renders SecurityToMeetData entries in a RecyclerView with the same row layout and field bindings
 * as AdminSecurityToMeetAdapter. ViewHolder looks up the row's text views and circular image once,
 * when the row is created. onBindViewHolder writes the entry's name, username, designation, mobile
 * and email into them and requests the entry's picture at 70 by 70 through CommonPicasso.
 * getItemCount reports the list size.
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

public class AdminSecurityToMeetListAdapter extends RecyclerView.Adapter<AdminSecurityToMeetListAdapter.ViewHolder> {

    Context context;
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


    public AdminSecurityToMeetListAdapter(Context context,List<SecurityToMeetData> foodDishList) {
        // Only the reference is stored, so later changes to the caller's list appear once the
        // adapter is notified.
        this.toMeetDataList = foodDishList;
        this.context = context;
    }

    @Override
    public AdminSecurityToMeetListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replacing context here means the image loader receives the hosting RecyclerView's
        // context.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View contactView = inflater.inflate(R.layout.security_visitor_single_row, parent, false);

        AdminSecurityToMeetListAdapter.ViewHolder viewHolder = new AdminSecurityToMeetListAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdminSecurityToMeetListAdapter.ViewHolder holder, int position) {
        // position comes from RecyclerView and indexes straight into the list. It stays valid only
        // while the list size matches what getItemCount last reported.
        SecurityToMeetData foodDishData = toMeetDataList.get(position);
        holder.tvFoodDisheName.setText(foodDishData.getName());
         holder.tvCalories.setText("Username : "+foodDishData.getUsername());
        holder.tvCategory.setText("Designation : "+foodDishData.getDesignation());
       holder.tvFoodType.setText("Mobile : "+foodDishData.getMobile());
       holder.tvTaste.setText("Email : "+foodDishData.getEmail());
        CommonPicasso.showImageWithPicasso(context, holder.food_img, foodDishData.getPic(), 70, 70, CommonPicasso.user);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException on the first
        // layout.
        return toMeetDataList.size();
    }

}
