/*
 * Displays one card per entry in `mData` using `activity_inventory_item`. Each card has its
 * more-info area hidden and its raise-enquiry area shown. Tapping the raise-enquiry area starts
 * the `Raise_enquiry` activity from the stored context. The row count always equals
 * `mData.size()`. No `Mommodel` field is bound to the views.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Purchase_enquiry_Adapter extends RecyclerView.Adapter<Purchase_enquiry_Adapter.MyViewHolder> {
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
     * Keeps the caller's list reference, so later changes to that list are seen on the next count
     * or bind.
     */
    public Purchase_enquiry_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete,boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // `root` is overwritten on every holder creation, so it only ever holds the most recently
        // inflated row.
        root= LayoutInflater.from(context).inflate(R.layout.activity_inventory_item,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
       // The listener is set on every bind, so a recycled holder replaces its previous listener.
       myViewHolder.raise_enq_ly.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Starting an activity from a non-activity context without `FLAG_ACTIVITY_NEW_TASK`
               // throws on Android. `Pending_purchase_enquiry` passes its activity here.
               context.startActivity(new Intent(context, Raise_enquiry.class));

           }
       });
    }






    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout raise_enq_ly ,more_info_ly;



     public MyViewHolder(final View itemView) {
            super(itemView);
            more_info_ly=  itemView.findViewById(R.id.more_info_ly);
            raise_enq_ly=  itemView.findViewById(R.id.raise_enq_ly);

            // Visibility is fixed once per holder in the constructor rather than per bind, so
            // recycled rows keep the same state.
            more_info_ly.setVisibility(View.GONE);
            raise_enq_ly.setVisibility(View.VISIBLE);




        }

    }



}
