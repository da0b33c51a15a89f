/*
 * Binds Wallet_Ann__month_Statistics entries into the same credit/debit statistics row layout used
 * for the annual list. Each row shows the item name, the raw amount and a percentage of one shared
 * total. The operation flag, given at construction, shows either the credit half or the debit half
 * of every row. Percentages come from Wallet_Statistics.calculatepercentage, called with each
 * row's amount and the total.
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

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Credit_Debit_month_Adapter  extends RecyclerView.Adapter<Credit_Debit_month_Adapter.MyViewHolder> {

    Context context;
    View root;
    UserDataSQLite userDataSQLite;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String username ,usertype , branch , department, academicyear,name;
    List<Wallet_Ann__month_Statistics> mData;
    String permissionedit,permissiondelete;
    String burl;
    /**
     * This flag chooses the visible column for all rows, with true for credit and false for debit.
     * The row's own data plays no part in that choice.
     */
    boolean operation=false;
    /**
     * The total is passed in by the caller and never recalculated, so if mData is replaced the
     * caller must supply a matching adapter.
     */
    double total_credit_ = 0.00;

    /**
     * The list is held by reference, and the permission strings and burl are stored without being
     * read in this adapter.
     */
    public Credit_Debit_month_Adapter(Context context, List<Wallet_Ann__month_Statistics> mData,double total_credit, String burl
            , String editPermission,
                          String deletePermission, boolean operation){

        this.context = context;
        this.mData = mData;
        this.burl= burl;
        this.total_credit_=total_credit;
        this.permissionedit = editPermission;
        this.permissiondelete = deletePermission;
        this.operation=operation;
    }

    @NonNull
    @Override
    public  Credit_Debit_month_Adapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // This inflates the same layout as Credit_Debit_Adapter, so both adapters depend on the
        // same view ids existing in it.
        root= LayoutInflater.from(context).inflate(R.layout.wallet_statistics_credit_debit_item,viewGroup,false);

        return new Credit_Debit_month_Adapter.MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final Credit_Debit_month_Adapter.MyViewHolder myViewHolder, final int i) {
        myViewHolder.credit_des.setText(mData.get(i).getItemName());
        // Setting both visibilities in each branch leaves exactly one percentage column shown per
        // row.
        if(operation){
            myViewHolder.debit_l.setVisibility(View.GONE);
            myViewHolder.credit_l.setVisibility(View.VISIBLE);
            // The amount is passed to calculatepercentage as returned by getAmount, a boxed
            // Double, together with the shared total, and "%" is appended to the result.
            myViewHolder.credit_tv.setText(Wallet_Statistics.calculatepercentage(mData.get(i).getAmount(),total_credit_)+"%");
        }else {
            myViewHolder.debit_l.setVisibility(View.VISIBLE);
            myViewHolder.debit_tv.setText(Wallet_Statistics.calculatepercentage(mData.get(i).getAmount(),total_credit_)+"%");
            myViewHolder.credit_l.setVisibility(View.GONE);
        }
        // String.valueOf on a Double prints its default form, so 250 appears as "250.0". A null
        // amount prints as "null".
        myViewHolder.credit_am.setText(String.valueOf(mData.get(i).getAmount()));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Resolves the row's text views and column containers once, so onBindViewHolder only sets text
     * and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView credit_tv,debit_tv;
        private  TextView credit_des;
        private  TextView credit_am;
        LinearLayout credit_l,debit_l;
        CardView Cardview;
        ImageView editicon,fabdownload,faboffline,fab_nofile,fab_view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            credit_tv = itemView.findViewById(R.id.credit_tv);
            debit_tv = itemView.findViewById(R.id.debit_tv);
            credit_des = itemView.findViewById(R.id.credit_des);
            credit_am = itemView.findViewById(R.id.credit_am);
            credit_l = itemView.findViewById(R.id.credit_l);
            debit_l = itemView.findViewById(R.id.debit_l);


        }
    }
}
