/*
 * Binds Wallet_mothly summaries into the shared daily/weekly row layout, one row per month. The
 * month goes in the date column, and the credit and debit totals go in their columns exactly as
 * the model returns them. The description view is always hidden because monthly rows carry no item
 * name. The constructor also takes permission strings, burl and an operation flag, which this
 * binding does not read.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_mothly;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class MonthlyAdapter   extends RecyclerView.Adapter<MonthlyAdapter.MyViewHolder> {

    Context context;
    View root;
    UserDataSQLite userDataSQLite;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String username ,usertype , branch , department, academicyear,name;
    List<Wallet_mothly> mData;
    String permissionedit,permissiondelete;
    String burl;
    boolean operation=false;

    public MonthlyAdapter(Context context, List<Wallet_mothly> mData, String burl
            , String editPermission,
                        String deletePermission, boolean operation){

        this.context = context;
        this.mData = mData;
        this.burl= burl;
        this.permissionedit = editPermission;
        this.permissiondelete = deletePermission;
        this.operation=operation;
    }

    @NonNull
    @Override
    public MonthlyAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // This reuses the daily/weekly layout, so the date column is repurposed to show the month
        // label.
        root= LayoutInflater.from(context).inflate(R.layout.wallet_transactions_daily_weekly_item,viewGroup,false);

        return new MonthlyAdapter.MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final MonthlyAdapter.MyViewHolder myViewHolder, final int i) {
        // Rows have no description, so the view is hidden on every bind.
        myViewHolder. wallet_des.setVisibility(View.GONE);
        myViewHolder.wallet_date.setText(mData.get(i).getMonth());
        // Both amounts are shown as given, with no "-" placeholder, unlike DailyAdapter, which
        // blanks the column a transaction does not belong to.
        myViewHolder.wallet_credit.setText(mData.get(i).getCRAmount());
        myViewHolder.wallet_debit.setText(mData.get(i).getDRAmount());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView wallet_date;
        private  TextView wallet_des;
        private  TextView wallet_credit;
        private  TextView wallet_debit;
        LinearLayout Add_lay;
        CardView Cardview;
        ImageView editicon,fabdownload,faboffline,fab_nofile,fab_view;

        /**
         * Looks up the four text views once per inflated row, and the binder then fills them by
         * position.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            wallet_date = itemView.findViewById(R.id.wallet_date);
            wallet_des = itemView.findViewById(R.id.wallet_des);
            wallet_credit = itemView.findViewById(R.id.wallet_credit);
            wallet_debit = itemView.findViewById(R.id.wallet_debit);
        }
    }
}
