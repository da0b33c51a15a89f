/*
 * Lists requisitions awaiting approval, one row per entry in `mData`. Each row's more-info area
 * opens a popup from `admin_inventory_option`. Choosing `Approve_Requisition` there starts the
 * `Inventory_approve_requisition` activity. Before the menu is shown, the stored permission
 * strings control it: edit is enabled only when `permissionedit` is "1", and delete is visible
 * only when `permissiondelete` is "1".
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Requisition_Approval.Inventory_approve_requisition;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Requisition_approve_main_Adapter extends RecyclerView.Adapter<Requisition_approve_main_Adapter.MyViewHolder> {
    boolean operation = false;
    Context context;
    List<Mommodel> mData;
    String burl, permissionedit, permissiondelete;
    String username, usertype;
    UserDataSQLite userDataSQLite;
    String branch, academicyear, department, name;
    private static final int PERMISSION_REQUEST_CODE = 1;
    View root;


    /**
     * The permission strings passed here are read on every popup, so they must be non-null.
     * Calling `equals` on null throws.
     */
    public Requisition_approve_main_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete,boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // `root` is reassigned for each new holder and only references the last row created.
        root= LayoutInflater.from(context).inflate(R.layout.activity_inventory_requisition_appr_item,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        // The listener is rebound each time, so the popup always receives this bind's position.
        myViewHolder.more_info_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v,position);
            }
        });

    }



    /**
     * A new popup is built per tap, so permission changes to the fields take effect on the next
     * tap.
     */
    public void showPopup(View v, int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admin_inventory_option, popup.getMenu());
        // Every item other than `Approve_Requisition`, including edit and delete, returns false
        // without starting anything.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.Approve_Requisition:
                        context.startActivity(new Intent(context, Inventory_approve_requisition.class));


                        break;

                }

                return false;
            }
        });

        // Disabling keeps edit visible but greyed out. For example, with `permissionedit` "0" the
        // item shows and cannot be tapped. Values such as "true" or " 1" also count as not
        // granted.
        if (permissionedit.equals("1")) {
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);
        }

        // Unlike edit, delete is hidden entirely. For example, with `permissionedit` "1" and
        // `permissiondelete` "0", edit is enabled and delete is not shown.
        if (permissiondelete.equals("1")) {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }


        // Shown after all enable and visibility changes, so the user never sees the unfiltered
        // menu.
        popup.show();
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView datetime, Atteneded_By, Purpose, tv_time_from, tv_time_to, added_by, date, tvDownloadStatus, loc;
        ImageView fab_nofile, editicon, fab_view, faboffline, share;
        LinearLayout more_info_ly;
        CardView Cardview;


     /**
      * Only `more_info_ly` is looked up, and the bind step requires it to be present in
      * `activity_inventory_requisition_appr_item`.
      */
     public MyViewHolder(final View itemView) {
            super(itemView);
            more_info_ly=  itemView.findViewById(R.id.more_info_ly);


        }
    }



}
