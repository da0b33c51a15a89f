/*
 * Shows student fee rows with names and class from the first list and amounts from the second list
 * at the same index, so both lists must align by position. The assigned column carries the total
 * payable amount, there is no separate payable field, and the add button is never hidden. The add
 * button opens FeeInstallmentView for the student's barcode, while tapping the row only shows a
 * toast.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity.FeeInstallmentView;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminFeesCollectionViewDetailsDashAdapter extends RecyclerView.Adapter<AdminFeesCollectionViewDetailsDashAdapter.ProductViewHolder> {

    private Context context;
    private List<StudentFeesCollectionDataModel> dataList;
    private List<StudentFeesCollectionDataModel> dataList2;
    String usertype, branch, username, name, barcode, academicyear, department, status, statusnew;

    private static final int PERMISSION_REQUEST_CODE = 1;

    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;
    String barcodesearch;

    public AdminFeesCollectionViewDetailsDashAdapter(Context context, List<StudentFeesCollectionDataModel> dataList, List<StudentFeesCollectionDataModel> dataList2, String barcodesearch) {
        this.context = context;
        this.dataList = dataList;
        this.dataList2 = dataList2;
        this.barcodesearch = barcodesearch;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Session details are reloaded from UserDataSQLite for every new row view and stored in
        // the adapter's fields.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        View view = LayoutInflater.from(context).inflate(R.layout.admin_fees_student_search_dash, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        // Both lists are indexed by the same position, so dataList2 must hold at least
        // getItemCount() entries. Otherwise get(position) throws IndexOutOfBoundsException.
        final StudentFeesCollectionDataModel data = dataList.get(position);
        // the amounts are read from the second list at the same position
        final StudentFeesCollectionDataModel data2 = dataList2.get(position);

        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);


        String _class = data.get_class();
        String name = data.getFirstname();
        String discount = "0";

        // Null and zero discounts both display as "0"; any other value is shown as String.valueOf
        // renders it.
        if (data2.getDiscount() != null && data2.getDiscount() != 0) {
            discount = String.valueOf(data2.getDiscount());
        }

        String totalremainig = String.valueOf(0);

        // intValue() truncates, so a remaining amount of 1200.75 shows as 1200. No button
        // visibility depends on this value in this adapter.
        if (!CommonValidation.isNull(String.valueOf(data2.getTotalremainig()))) {
            totalremainig = String.valueOf(data2.getTotalremainig().intValue());
        }


        String totalactualfees = String.valueOf(0);

        // The assigned text view gets the total payable amount, so a payable of 4500 reads "₹
        // 4500" in that slot.
        if (!CommonValidation.isNull((data2.getTotalpayble()))) {
            totalactualfees = String.valueOf(data2.getTotalpayble());
        }

        String totalcollect = String.valueOf(0);

        // The presence check and the value shown both read the second list.
        if (!CommonValidation.isNull(String.valueOf(data2.getTotalfeespaid()))) {
            totalcollect = String.valueOf(data2.getTotalfeespaid());
        }


        String genfullname = data.getFirstname() + " " + data.getLastname();
        String studentbarcode = data.getStudentbarcode();

        if (TextUtils.isEmpty(name)) {
            holder.tv_name.setText("N/A");
        } else {
            holder.tv_name.setText(name);
        }


        // The displayed name is the first and last name with a space between them.
        holder.tv_name.setText(genfullname);
        holder.tv_class.setText(_class);
        holder.tv_dis.setText("₹ " + discount);
        holder.tv_remain.setText("₹ " + totalremainig);
        holder.tv_assign.setText("₹ " + totalactualfees);
        holder.tv_collect.setText("₹ " + totalcollect);


        // The listener is reattached on each bind and captures this row's data, so a recycled view
        // launches for the student it currently shows.
        holder.fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, FeeInstallmentView.class);
                intent.putExtra("barcode", data.getStudentbarcode());
                // The "student" extra here joins first and last name with no separator, so "first"
                // and "last" give "firstlast".
                intent.putExtra("student", data.getFirstname() + data.getLastname());
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps only show a short toast and open no screen.
                Toast.makeText(context, "Under development Section", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_class, tv_dis, tv_assign, tv_remain, tv_collect;
        /**
         * The add button is typed as a FloatingActionButton, so fab_add in the inflated layout
         * must be one, or the cast below throws ClassCastException.
         */
        FloatingActionButton fab_add;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_dis = (TextView) itemView.findViewById(R.id.tv_dis);
            tv_assign = (TextView) itemView.findViewById(R.id.tv_assign);
            tv_remain = (TextView) itemView.findViewById(R.id.tv_remaining);
            tv_collect = (TextView) itemView.findViewById(R.id.tv_collect);

            fab_add = (FloatingActionButton) itemView.findViewById(R.id.fab_add);
        }
    }


}
