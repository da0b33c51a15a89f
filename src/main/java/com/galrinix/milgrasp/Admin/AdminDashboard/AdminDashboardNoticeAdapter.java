/*
 * Lists notices on the admin dashboard with the poster's name, title and avatar, and styles each
 * row by whether the notice carries a designation, a class, or both. Icon taps open list dialogs
 * of those targets. A row tap starts SuperAdminNoticeDetailedView with the notice's fields as
 * string extras, plus context strings held in this adapter's fields. The constructor stores the
 * caller's list, and getItemCount, each bind and the row click all read it by position.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeDetailedView;

import java.util.List;

public class AdminDashboardNoticeAdapter extends RecyclerView.Adapter<AdminDashboardNoticeAdapter.ViewHolder> {
    Context context;
    private List<SuperAdminNoticeData> data;
    /**
     * These are read when a row is tapped, not at bind time, so whatever values the fields hold at
     * the tap are what the detail screen receives under bra, aca, una and uty.
     */
    String branch, academicyear, name, username, usertype;

    public AdminDashboardNoticeAdapter(Context context, List<SuperAdminNoticeData> data) {
        this.data = data;
        this.context = context;

    }

    /**
     * Static, so holders keep no reference to the adapter; each caches its views once per inflated
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_title;
        ImageView ic_user, ic_showDesignation, ic_viewClass;
        LinearLayout ll_highlight_view;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            ic_user = itemView.findViewById(R.id.ic_user);
            ic_viewClass = itemView.findViewById(R.id.ic_viewClass);
            ic_showDesignation = itemView.findViewById(R.id.ic_showDesignation);
            ll_highlight_view = itemView.findViewById(R.id.ll_highlight_view);
        }
    }

    @Override
    public AdminDashboardNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_dashboard_notice_single_view, viewGroup, false);
        return new AdminDashboardNoticeAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdminDashboardNoticeAdapter.ViewHolder viewHolder, final int i) {
        // The icon listeners use this captured item. The row listener instead re-reads data.get(i)
        // when tapped, with i fixed at bind time, so the list must not shrink or reorder before
        // the row is rebound.
        final SuperAdminNoticeData singleData = data.get(i);
        // Kept raw for the image loader; only the intent extra gets the NA fallback.
        String profilePicFinal = singleData.getPic();
        String name = CommonValidation.getNonNullStringNA(singleData.getName());
        String title = CommonValidation.getNonNullStringNA(singleData.getTitle());
        viewHolder.tv_name.setText(name);
        viewHolder.tv_title.setText(title);
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_user, profilePicFinal, 80, 80, CommonPicasso.user);

        viewHolder.ic_showDesignation.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        viewHolder.ic_viewClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));
        // There are three cases. If both are present, both icons show and colorPrimaryDarky is
        // used. If the designation is missing, its icon is hidden and colorPrimaryg is used.
        // Otherwise only the class is missing and colorPrimary is used. When both are missing, the
        // second branch runs, so the class icon stays visible.
        if (!CommonValidation.isNull(singleData.getDesignation()) && !CommonValidation.isNull(singleData.getClass_())) {
            // Each branch sets both icons, the name colour and the strip background, so a recycled
            // holder keeps nothing from its previous item.
            viewHolder.ic_showDesignation.setVisibility(View.VISIBLE);
            viewHolder.ic_viewClass.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
            viewHolder.ll_highlight_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
        } else if (CommonValidation.isNull(singleData.getDesignation())) {
            viewHolder.ic_showDesignation.setVisibility(View.GONE);
            viewHolder.ic_viewClass.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryg));
            viewHolder.ll_highlight_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryg));
        } else {
            viewHolder.ic_showDesignation.setVisibility(View.VISIBLE);
            viewHolder.ic_viewClass.setVisibility(View.GONE);
            viewHolder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            viewHolder.ll_highlight_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        viewHolder.ic_showDesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the designation as stored, without the NA fallback; this icon is visible
                // only when isNull reported the designation present at bind.
                CommonDialogs.showListDialog(context, "Notice For Designation" + ":", singleData.getDesignation());

            }
        });

        viewHolder.ic_viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class icon is also shown when both values are missing, so this can pass
                // whatever getClass_ returns even then.
                CommonDialogs.showListDialog(context, "Notice For Class" + ":", singleData.getClass_());
            }
        });

        viewHolder.ic_viewClass.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the adapter's context field, so the activity starts from the
                // tapped view's own context.
                Context context = view.getContext();
                Intent intent = new Intent(context, SuperAdminNoticeDetailedView.class);
                // Each notice field passes through getNonNullStringNA before becoming an extra,
                // the same fallback the row's name and title use.
                intent.putExtra("fid", CommonValidation.getNonNullStringNA(data.get(i).getFeatureid()));
                intent.putExtra("id", CommonValidation.getNonNullStringNA(data.get(i).getId()));
                intent.putExtra("fullname", CommonValidation.getNonNullStringNA(data.get(i).getName()));
                intent.putExtra("username", CommonValidation.getNonNullStringNA(data.get(i).getUser()));
                intent.putExtra("type", CommonValidation.getNonNullStringNA(data.get(i).getUsertype()));
                intent.putExtra("datetime", CommonValidation.getNonNullStringNA(data.get(i).getDatetime()));
                intent.putExtra("class", CommonValidation.getNonNullStringNA(data.get(i).getClass_()));
                intent.putExtra("designation", CommonValidation.getNonNullStringNA(data.get(i).getDesignation()));
                intent.putExtra("title", CommonValidation.getNonNullStringNA(data.get(i).getTitle()));
                intent.putExtra("desc", CommonValidation.getNonNullStringNA(data.get(i).getDescription()));
                intent.putExtra("pic", CommonValidation.getNonNullStringNA(profilePicFinal));
                intent.putExtra("att", CommonValidation.getNonNullStringNA(data.get(i).getNoticeatt()));
                intent.putExtra("bra", branch);
                intent.putExtra("aca", academicyear);
                // Here name is the local from onBindViewHolder, set from the notice's getName with
                // the NA fallback, which shadows the field of the same name.
                intent.putExtra("nam", name);
                intent.putExtra("una", username);
                intent.putExtra("uty", usertype);
                // Tells the detail screen it was opened from the dashboard.
                intent.putExtra("from", "dashboard");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, and the list must be non-null.
        return data.size();
    }
}
