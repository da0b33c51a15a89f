/*
 * Adapter for viewing a raised enquiry. It inflates `activity_inventory_purchase_view_enq` once
 * per entry in `mData` and leaves each row as inflated, because the bind step sets nothing. The
 * holder constructor only passes the view to the superclass, so its declared views are never
 * assigned. The row count follows the size of the supplied list.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class View_Raise_enquiry_Adapter extends RecyclerView.Adapter<View_Raise_enquiry_Adapter.MyViewHolder> {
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
     * Keeps the caller's list and strings by reference. A null `mData` would fail in
     * `getItemCount`.
     */
    public View_Raise_enquiry_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete, boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Parent is used for layout params only. `RecyclerView` performs the attachment itself,
        // hence attachToRoot false.
        root= LayoutInflater.from(context).inflate(R.layout.activity_inventory_purchase_view_enq,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }




    /**
     * Every position shows identical content taken from the layout XML.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

    }






    @Override
    public int getItemCount() {
        // The count tracks the list size, so showing changes to the list requires a notify call on
        // this adapter.
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView datetime, Atteneded_By, Purpose, tv_time_from, tv_time_to, added_by, date, tvDownloadStatus, loc;
        ImageView fabdownload, editicon, fab_view, faboffline, fab_nofile;
        LinearLayout more_info_ly, raise_enq_ly;
        CardView Cardview;


     public MyViewHolder(final View itemView) {
            super(itemView);


        }





    }



}
