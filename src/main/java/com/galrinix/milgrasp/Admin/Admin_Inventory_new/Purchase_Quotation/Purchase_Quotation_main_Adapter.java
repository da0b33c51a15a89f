/*
 * Lists one row per Mommodel entry using the inquiry-submitted layout, but rows show no data from
 * the entries, and binding only wires each row's more_info_ly to a popup menu. In that popup, the
 * edit item opens Purchase_quotation_edit. Tapping the row itself opens Purchase_quotation_add,
 * and the holder relabels the row's button "ADD". The row count follows the size of mData.
 * Constructor arguments are kept in fields for the adapter's lifetime.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Purchase_Quotation_main_Adapter extends RecyclerView.Adapter<Purchase_Quotation_main_Adapter.MyViewHolder>{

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
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list appear only after the adapter is notified of them.
     */
    public Purchase_Quotation_main_Adapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete,boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // root is overwritten on every inflation, so it holds only the most recently created row
        // view, not necessarily the one being bound.
        root = LayoutInflater.from(context).inflate(R.layout.activity_inventory_enquiry_submitted, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // A new listener replaces the one left from the holder's previous position on every bind,
        // so the position passed to showPopup is always the one from the latest bind.
        holder.more_info_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position);

            }
        });
    }


    /**
     * Builds a fresh PopupMenu anchored to the tapped view on each call and inflates
     * admin_inventory_option into it, so no menu state carries over between taps.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_inventory_option, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the edit item has an action here; choosing any other item in the menu just
                // closes the popup.
                switch (menuItem.getItemId()) {

                    case R.id.edit:

                        context.startActivity(new Intent(context,Purchase_quotation_edit.class));

                        break;

                }

                // Returning false tells PopupMenu the click was not consumed; by then the edit
                // screen has already been started.
                return false;
            }
        });

        popup.show();
    }
    @Override
    public int getItemCount() {
        // mData must be non-null, otherwise the first layout pass throws here.
        return mData.size();


    }

    /**
     * Declared as an inner class so its click listener can reach the adapter's context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView loc, Purpose, date, Atteneded_By, datetime, tv_time_from, tv_time_to, added_by;

        private TextView tvDownloadStatus;

        ImageView fab_view,fabdownload,faboffline,fab_nofile,editicon;

        Button contact_btn;

        LinearLayout more_info_ly;
        LinearLayout raise_enq_ly;


        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            more_info_ly = (LinearLayout) itemView.findViewById(R.id.more_info_ly);

            contact_btn = (Button) itemView.findViewById(R.id.contact_btn);


            // Replaces whatever text the layout gives contact_btn, so every row's button reads
            // "ADD".
            contact_btn.setText("ADD");

            // A tap on the row body opens the add screen. more_info_ly has its own listener, so
            // taps on it go to the popup instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Purchase_quotation_add.class));

                }
            });

        }
    }
}
