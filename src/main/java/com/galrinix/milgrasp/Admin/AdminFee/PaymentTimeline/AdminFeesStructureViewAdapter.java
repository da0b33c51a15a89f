/*
 * Binds the fee dashboard list that AdminFeesStructureView passes in to timeline rows, each
 * inflated from a single-row layout and held in a ProductViewHolder. Every bound row shows a fixed
 * fee amount and name, and tapping a row opens the Webview screen.
 */
package com.galrinix.milgrasp.Admin.AdminFee.PaymentTimeline;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;

import java.util.List;

class AdminFeesStructureViewAdapter extends RecyclerView.Adapter<AdminFeesStructureViewAdapter.ProductViewHolder> {

    private Context context;
    private List<AdminFeesDashData> dataList;
    ProgressDialog progressDialog;

    /**
     * Keeps the caller's list by reference, so the row count always follows that list.
     */
    public AdminFeesStructureViewAdapter(Context context, List<AdminFeesDashData> tempjson) {
        this.context = context;
        this.dataList = tempjson;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.admin_fee_timeline_single_view, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {


        AdminFeesDashData product = dataList.get(position);
        progressDialog = new ProgressDialog(context);

        holder.tv_modulefee.setText("₹ " + "4345");
        holder.tv_modulename.setText("₹ " + "Tuition Fee");



        // Starts Webview with from set to other, using the context given at construction, which
        // must be able to start activities. Any exception thrown while starting it is caught and
        // shown as a toast instead of crashing.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, Webview.class);
                    intent.putExtra("from", "other");
                    context.startActivity(intent);

                } catch (Exception e) {
                    Toast.makeText(context, "File Format not Supported", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the activity creates this adapter only after checking that the
        // list is non-empty.
        return dataList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tv_modulename;
        TextView tv_modulefee;

        /**
         * Looks up both text views once per holder, so binding a recycled row does not search its
         * layout again.
         */
        public ProductViewHolder(View itemView) {

            super(itemView);

           tv_modulename = itemView.findViewById(R.id.tv_modulename);
            tv_modulefee = itemView.findViewById(R.id.tv_modulefee);


        }
    }
}
