/*
 * Shows one row per Mommodel entry with the inventory item layout, and rows carry no entry data.
 * Each row's more_info_ly opens a popup built from the admin_inventory_option menu with its add
 * item hidden, and choosing view opens View_Requisition_cart. Rows themselves get no click
 * listener, so the popup is the only navigation from a row. Constructor arguments are kept in
 * fields.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class My_Requisition_Adapter extends RecyclerView.Adapter<My_Requisition_Adapter.MyViewHolder> {
    String username;

    String academicyear, name, department, branch, usertype;

    private static final int PERMISSION_REQUEST_CODE = 1;

    UserDataSQLite userDataSQLite;

    boolean operation = false;

    Context context;
    List<Mommodel> mData;

    View root;

    String burl, permissionedit, permissiondelete;

    /**
     * Keeps the caller's list reference, so the caller must notify the adapter after changing it.
     */
    public My_Requisition_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete, boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;


    }

    @NonNull
    @Override
    public My_Requisition_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // root keeps only the most recently inflated row, not the one being bound.
        root = LayoutInflater.from(context).inflate(R.layout.activity_inventory_item, parent, false);
        return new My_Requisition_Adapter.MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final My_Requisition_Adapter.MyViewHolder holder, final int position) {


        // Set again on every bind, replacing the listener from the holder's earlier position.
        holder.more_info_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position);

            }
        });
    }


    /**
     * The view choice puts no extra on the Intent, so every row opens the same cart screen
     * whatever position is passed.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_inventory_option, popup.getMenu());

        // The menu resource is also inflated by the quotation adapter. R.id.add must be in it, or
        // findItem returns null and this line throws.
        popup.getMenu().findItem(R.id.add).setVisible(false);


        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only view starts an activity; any other visible item just closes the popup.
                switch (menuItem.getItemId()) {

                    case R.id.view:

                        context.startActivity(new Intent(context,View_Requisition_cart.class));

                        break;

                }

                // false leaves the click unconsumed as far as PopupMenu is concerned; the cart
                // screen has already been started.
                return false;
            }
        });

        popup.show();
    }
    @Override
    public int getItemCount() {
        // The count is mData's size, so mData must be non-null.
        return mData.size();


    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView loc, Purpose, date, Atteneded_By, datetime, tv_time_from, tv_time_to, added_by;

        private TextView tvDownloadStatus;

        CardView Cardview;

        ImageView fab_view,fabdownload,faboffline,fab_nofile,editicon;

        LinearLayout more_info_ly;



        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            // Only more_info_ly is assigned. The other declared view fields remain null, so code
            // that uses them must look them up first.
            more_info_ly = (LinearLayout) itemView.findViewById(R.id.more_info_ly);
        }
    }
}
