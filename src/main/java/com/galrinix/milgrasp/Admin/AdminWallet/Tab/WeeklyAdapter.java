/*
 * Binds a list of Weekly_model rows to a RecyclerView of wallet transaction cards, one card per
 * list element. onCreateViewHolder inflates the row layout, MyViewHolder caches the four text
 * views, and onBindViewHolder fills date, credit and debit for position i while hiding the
 * description.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.Weekly_model;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class WeeklyAdapter extends RecyclerView.Adapter<WeeklyAdapter.MyViewHolder> {

    private static final int PERMISSION_REQUEST_CODE = 1;
    boolean operation = false;
    String permissionedit, permissiondelete, usertype, name, department, academicyear,username,branch;
    Context context;
    View root;
    UserDataSQLite userDataSQLite;
    /**
     * Held by reference, so getItemCount and onBindViewHolder read the caller's live list; edits
     * to that list show only after the adapter is notified.
     */
    List<Weekly_model> mData;
    String burl;

    public WeeklyAdapter(Context context, List<Weekly_model> mData, String burl, String permissionedit, String permissiondelete, boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // root is overwritten on every inflation, so it ends up pointing at the most recently
        // created row rather than at any particular position.
        root = LayoutInflater.from(context).inflate(R.layout.wallet_transactions_daily_weekly_item, viewGroup, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        myViewHolder.wallet_date.setText(mData.get(i).get0());
        // Set to GONE on every bind and never made visible, so no row shows a description,
        // whichever row the view was recycled from.
        myViewHolder.wallet_des.setVisibility(View.GONE);
        myViewHolder.wallet_credit.setText(mData.get(i).getCRAmount());
        myViewHolder.wallet_debit.setText(mData.get(i).getDRAmount());

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the row's views once at creation, so binding a recycled row needs no findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView wallet_date, wallet_des, wallet_credit, wallet_debit;
        ImageView fab_view, fab_nofile, fabdownload, editicon, faboffline;
        LinearLayout Add_lay;
        CardView Cardview;


        public MyViewHolder(final View itemView) {
            super(itemView);

            wallet_date = (TextView) itemView.findViewById(R.id.wallet_date);
            wallet_des =  itemView.findViewById(R.id.wallet_des);
            wallet_credit = itemView.findViewById(R.id.wallet_credit);
            wallet_debit = itemView.findViewById(R.id.wallet_debit);

        }

    }
}
