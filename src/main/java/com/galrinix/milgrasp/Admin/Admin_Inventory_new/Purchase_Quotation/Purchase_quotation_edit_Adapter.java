/*
 * Lists one row per Mommodel entry with the purchase-quotation edit item layout. Tapping a row's
 * main_ly opens Quotation_app_detail_view_vendor_item. Rows show nothing from the entries, and the
 * Intent carries no extras, so the opened screen cannot tell which row was tapped. Constructor
 * values are kept in fields.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Quotation_Approvel.Quotation_app_detail_view_vendor_item;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Purchase_quotation_edit_Adapter extends  RecyclerView.Adapter<Purchase_quotation_edit_Adapter.MyViewHolder>{

    String username;

    String academicyear, name, department, branch,usertype;

    private static final int PERMISSION_REQUEST_CODE = 1;

    UserDataSQLite userDataSQLite;

    boolean operation = false;

    Context context;
    List<Mommodel> mData;

    View root;

    String burl,permissionedit,permissiondelete;

    /**
     * Holds the caller's list itself, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    public Purchase_quotation_edit_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete,boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;


    }

    @NonNull
    @Override
    public Purchase_quotation_edit_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // root ends up holding only the last inflated row view.
        root = LayoutInflater.from(context).inflate(R.layout.activity_inventory_purchase_quotation_edit_item, parent, false);
        return new Purchase_quotation_edit_Adapter.MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final Purchase_quotation_edit_Adapter.MyViewHolder holder, final int position) {

        // Reassigned on every bind. It ignores position, so every row opens the same screen.
        holder.main_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,Quotation_app_detail_view_vendor_item.class));
            }
        });


    }


    @Override
    public int getItemCount() {
        // The count comes straight from mData, which must be non-null.
        return mData.size();


    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout main_ly;


        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            // main_ly must exist in activity_inventory_purchase_quotation_edit_item, otherwise
            // this returns null and the listener setup in onBindViewHolder throws.
            main_ly = (LinearLayout) itemView.findViewById(R.id.main_ly);

        }
    }
}
