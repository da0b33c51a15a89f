/*
 * Lists security staff entries on the admin dashboard, one inflated row per
 * AdminDashboardSecurityData item. Each bind runs name, designation, concern and picture through
 * CommonValidation.getNonNullStringNA, loads the picture with CommonPicasso and sets the three
 * texts. The rows have no click handling.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminDashboardSecurityAdapter extends RecyclerView.Adapter<AdminDashboardSecurityAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, and its size is the row count, so changes to it show only after an
     * adapter notify call.
     */
    private List<AdminDashboardSecurityData> data;

    public AdminDashboardSecurityAdapter(Context context,List<AdminDashboardSecurityData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public AdminDashboardSecurityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_dashboard_security_single_row, parent, false);
        return new AdminDashboardSecurityAdapter.ViewHolder(view);
    }

    /**
     * Reads the item at position once per field through data.get, then loads the picture into
     * ic_image at 100 by 100 with the bigimage setting.
     */
    @Override
    public void onBindViewHolder(AdminDashboardSecurityAdapter.ViewHolder vh, int position) {
        String name = CommonValidation.getNonNullStringNA(data.get(position).getName());
        String designation = CommonValidation.getNonNullStringNA(data.get(position).getDesignation());
        String concern = CommonValidation.getNonNullStringNA(data.get(position).getConcern());
        String pic = CommonValidation.getNonNullStringNA(data.get(position).getPic());

        CommonPicasso.showImageWithPicasso(context,vh.ic_image,pic,100,100,CommonPicasso.bigimage);

        vh.tv_name.setText(name);
        vh.tv_designation.setText(designation);
        vh.tv_concern.setText(concern);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its views are looked up once per inflated
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_designation, tv_concern;
        ImageView ic_image;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_designation = (TextView) itemView.findViewById(R.id.tv_designation);
            tv_concern = (TextView) itemView.findViewById(R.id.tv_concern);
            ic_image = (ImageView) itemView.findViewById(R.id.ic_image);
        }
    }
}
