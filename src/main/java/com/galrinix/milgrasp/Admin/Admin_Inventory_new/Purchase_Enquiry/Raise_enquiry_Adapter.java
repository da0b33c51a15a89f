/*
 * Adapter that inflates `activity_inventory_raise_inq_item` once per entry in `mData`. Its bind
 * step leaves the row exactly as inflated, and the count comes from the list size. The holder
 * declares text, image, layout and card fields, but its constructor does not look any of them up
 * in the item view. The constructor only stores the context, the list, the URL, the permission
 * strings and the operation flag.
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

public class Raise_enquiry_Adapter extends RecyclerView.Adapter<Raise_enquiry_Adapter.MyViewHolder> {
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
     * Stores references only. `mData` is the caller's list, so it must be non-null before
     * `getItemCount` runs.
     */
    public Raise_enquiry_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete, boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent gives the row the correct layout params, and attachToRoot false is
        // required because `RecyclerView` attaches rows itself.
        root= LayoutInflater.from(context).inflate(R.layout.activity_inventory_raise_inq_item,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }




    /**
     * Leaves each row with the content from its layout XML, whatever the position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {


    }






    @Override
    public int getItemCount() {
        // One row per list entry. An empty list shows nothing.
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView datetime, Atteneded_By, Purpose, tv_time_from, tv_time_to, added_by, date, tvDownloadStatus, loc;
        ImageView fabdownload, editicon, fab_view, faboffline, fab_nofile;
        LinearLayout more_info_ly, raise_enq_ly;
        CardView Cardview;


     /**
      * Only forwards the view to `RecyclerView.ViewHolder`, so the declared view fields remain
      * unassigned.
      */
     public MyViewHolder(final View itemView) {
            super(itemView);


        }





    }



}
