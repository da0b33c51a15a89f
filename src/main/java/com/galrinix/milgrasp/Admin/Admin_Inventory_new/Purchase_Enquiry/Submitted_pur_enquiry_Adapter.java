/*
 * Lists submitted purchase enquiries, one row per entry in `mData`. Each row has a more-info area
 * and a contact button, and each one opens its own popup menu anchored to the tapped view. The
 * more-info popup, built from `admin_inventory_option`, hides the add and `Approve_Requisition`
 * items, shows logs, and opens `View_Raise_enquiry` when "view" is chosen. The contact popup,
 * built from `admin_inventory_menu`, reads the clicked item's id and returns without any further
 * action.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Submitted_pur_enquiry_Adapter extends RecyclerView.Adapter<Submitted_pur_enquiry_Adapter.MyViewHolder> {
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
     * Stores the caller's list and strings by reference. The permission strings are not consulted
     * by this adapter's menus.
     */
    public Submitted_pur_enquiry_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete, boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // `root` holds only the row inflated most recently.
        root= LayoutInflater.from(context).inflate(R.layout.activity_inventory_enquiry_submitted,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // Both click listeners are reattached on every bind, so a recycled holder passes the
        // position it was most recently bound to.
        myViewHolder.more_info_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v,position);
            }
        });


       myViewHolder.contact_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showPopup_contact(v,position);
           }
       });


    }

    /**
     * A new `PopupMenu` is built on every tap, so no menu state carries over between taps or rows.
     */
    public void showPopup_contact(View v, int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admin_inventory_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                item.getItemId();

                // Returning false marks the click as not consumed, which lets `PopupMenu` fall
                // back to the item's default handling.
                return false;
            }
        });




        popup.show();
    }


    /**
     * Builds the more-info menu. The three `findItem` calls require the add, `Approve_Requisition`
     * and logs ids to exist in `admin_inventory_option`. Otherwise `findItem` returns null and the
     * `setVisible` call throws `NullPointerException`.
     */
    public void showPopup(View v, int position) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admin_inventory_option, popup.getMenu());
        popup.getMenu().findItem(R.id.add).setVisible(false);
        popup.getMenu().findItem(R.id.Approve_Requisition).setVisible(false);
        popup.getMenu().findItem(R.id.logs).setVisible(true);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Only the view item starts an activity. Every other item, including logs, reaches
                // the false return without any action.
                switch (item.getItemId()) {
                    case R.id.view:
                        context.startActivity(new Intent(context, View_Raise_enquiry.class));

                        break;

                }

                return false;
            }
        });


        // Visibility changes are made before `show`, so the menu appears already filtered.
        popup.show();
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView datetime, Atteneded_By, Purpose, tv_time_from, tv_time_to, added_by, date, tvDownloadStatus, loc;
        ImageView fabdownload, editicon, fab_view, faboffline, fab_nofile;
        LinearLayout more_info_ly, raise_enq_ly;
        Button contact_btn;


     /**
      * Both views are looked up once here, and `onBindViewHolder` dereferences both. The row
      * layout must therefore contain `contact_btn` and `more_info_ly`.
      */
     public MyViewHolder(final View itemView) {
            super(itemView);
            contact_btn=  itemView.findViewById(R.id.contact_btn);
            more_info_ly=  itemView.findViewById(R.id.more_info_ly);


        }





    }



}
