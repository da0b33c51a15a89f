/*
 * Binds Wallet_Model transactions into daily or weekly rows showing a date, a description and the
 * amount under a credit or debit column. The row's request code picks the column: "CR" fills
 * credit, "DR" fills debit, and the other column shows "-". The operation flag, fixed at
 * construction, decides whether the description line is visible at all.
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

import com.galrinix.milgrasp.Admin.AdminWallet.Model.Wallet_Model;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class DailyAdapter  extends RecyclerView.Adapter<DailyAdapter.MyViewHolder> {

    Context context;
    View root;
    UserDataSQLite userDataSQLite;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String username ,usertype , branch , department, academicyear,name;
    List<Wallet_Model> mData;
    String permissionedit,permissiondelete;
    String burl;
    /**
     * When false, every row hides its description. When true, nothing in onBindViewHolder hides
     * it.
     */
    boolean operation=false;

    public DailyAdapter(Context context, List<Wallet_Model> mData, String burl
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
    public DailyAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // This layout is shared with MonthlyAdapter, which reuses the same date, description,
        // credit and debit view ids.
        root= LayoutInflater.from(context).inflate(R.layout.wallet_transactions_daily_weekly_item,viewGroup,false);

        return new DailyAdapter.MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final DailyAdapter.MyViewHolder myViewHolder, final int i) {
        myViewHolder.wallet_date.setText(mData.get(i).getDate());
        // The description text is set in both branches, and the false branch then hides the view.
        if (operation)
        {
            myViewHolder.wallet_des.setText(mData.get(i).getItemName());
        }
        else
        {
            myViewHolder.wallet_des.setText(mData.get(i).getItemName());
            myViewHolder.wallet_des.setVisibility(View.GONE);
        }
        // The comparison is exact and case-sensitive, and a null request code throws here. For
        // example, request "CR" with amount "500" shows "500" under credit and "-" under debit.
        if(mData.get(i).getRequest().equals("CR"))
        {
            myViewHolder.wallet_credit.setText(mData.get(i).getItemAmount());
        }
        else
        {
            myViewHolder.wallet_credit.setText("-");
        }
        // This is a separate check rather than an else, so a code that is neither "CR" nor "DR"
        // puts "-" in both columns.
        if(mData.get(i).getRequest().equals("DR"))
        {
            myViewHolder.wallet_debit.setText(mData.get(i).getItemAmount());
        }
        else
        {
            myViewHolder.wallet_debit.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the four text views the binder writes to, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView wallet_date;
        private  TextView wallet_des;
        private  TextView wallet_credit;
        private  TextView wallet_debit;
        LinearLayout Add_lay;
        CardView Cardview;
        ImageView editicon,fabdownload,faboffline,fab_nofile,fab_view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            wallet_date = itemView.findViewById(R.id.wallet_date);
            wallet_des = itemView.findViewById(R.id.wallet_des);
            wallet_credit = itemView.findViewById(R.id.wallet_credit);
            wallet_debit = itemView.findViewById(R.id.wallet_debit);


        }
    }
}
