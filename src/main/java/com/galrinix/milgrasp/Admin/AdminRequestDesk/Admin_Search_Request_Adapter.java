/*
 * Binds each RequestData entry to a search-result card showing ticket number, status, user,
 * department, type, date, location and subject. An empty value shows as "N/A". Each time a row is
 * inflated, the session values are read into adapter fields that all rows share. Every bound row
 * hides its two expandable sections, so recycled cards look the same whatever state they held
 * before.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Admin_Search_Request_Adapter extends RecyclerView.Adapter<Admin_Search_Request_Adapter.ProductViewHolder>{

    private Context context;
    private List<RequestData> dataList;
    ProgressDialog progressDialog;
    String branch, usertype, desgination, status, statusnew, barcodefromnew, comp_id, username, barcode, academicyear,burl;
    CommonSpinner commonSpinner;
    static List<String> barcodeList;
    static List<String> desginationList;

    /**
     * The burl given here is replaced by the CommonSubdomain value the first time a row is
     * inflated.
     */
    public Admin_Search_Request_Adapter(Context context, List<RequestData> dataList, String burl) {
        this.context = context;
        this.dataList = dataList;
        this.burl =burl;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The session is read again for every new row; the values go into adapter fields, so the
        // latest read wins.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode=userDataSQLite.getBarcode();
        academicyear=userDataSQLite.getAcademicyear();

        burl = CommonSubdomain.getSubdomain(context);

        View v = LayoutInflater.from(context).inflate(R.layout.admin_request_single_view, null);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        RequestData c_id = dataList.get(position);
        String assignedto = c_id.getAssignedusername();

        // A new spinner helper and progress dialog are made on every bind and replace the fields,
        // so these fields hold the last bound row's objects.
        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);

        String tick_no = c_id.getTicketno();
        // status is an adapter field, not a local, so after binding it holds the status of the
        // last row bound.
        status = c_id.getStatus();
        // The from-user name read here is what the tv_assignedto view shows.
        String assignedusername = c_id.getFromusername();
        String department = c_id.getDepartment();
        String type = c_id.getComplainType();
        String date = c_id.getDatetime();
        String location = c_id.getLocation();
        String subject = c_id.getSubject();

        holder.tv_tick_no.setText(TextUtils.isEmpty(tick_no) ? "N/A" : tick_no);
        holder.tv_request_status.setText(TextUtils.isEmpty(status) ? "N/A" : status);
        holder.tv_assignedto.setText(TextUtils.isEmpty(assignedusername) ? "N/A" : assignedusername);
        holder.tv_department.setText(TextUtils.isEmpty(department) ? "N/A" : department);
        holder.tv_request_type.setText(TextUtils.isEmpty(type) ? "N/A" : type);
        holder.tv_date.setText(TextUtils.isEmpty(date) ? "N/A" : date);
        holder.tv_location.setText(TextUtils.isEmpty(location) ? "N/A" : location);
        holder.tv_subject.setText(TextUtils.isEmpty(subject) ? "N/A" : subject);

        // Both sections are hidden on every bind, so no recycled card keeps a section that was
        // visible before.
        holder.linearLayout.setVisibility(View.GONE);
        holder.lin_status.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the card's views, looked up once per inflated row.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tv_tick_no, tv_request_status, tv_assignedto, tv_department, tv_request_type, tv_date, tv_location, tv_subject;
        LinearLayout linearLayout, lin_status;
        CardView cardview;


        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_tick_no = itemView.findViewById(R.id.tv_tick_no);
            tv_department = itemView.findViewById(R.id.tv_department);
            tv_request_status = itemView.findViewById(R.id.tv_request_status);
            tv_assignedto = itemView.findViewById(R.id.tv_assignedto);
            tv_request_type = itemView.findViewById(R.id.tv_request_type);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_location = itemView.findViewById(R.id.tv_location);

            cardview = itemView.findViewById(R.id.cardview1);
            lin_status = itemView.findViewById(R.id.lin_status);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }



}
