/*
 * Lists employees in a RecyclerView and opens a detail screen for the one tapped. Each row shows
 * the photo, name, department, designation, app-user flag and barcode of a QuickEmployeeData.
 * Tapping the photo opens an enlarged image dialog. Tapping the row calls moreInfo, which posts
 * the barcode with the session branch, academic year and username to the user-details endpoint. On
 * a non-empty result it hands the first record to openDetail, which starts
 * AdminEmployeeDetailedViewPager.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminHrmsApiResponse;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminHrmsJSONResopnse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuickEmployeeAdapter extends RecyclerView.Adapter<QuickEmployeeAdapter.ViewHolder> {
    Context context;
    List<QuickEmployeeData> empDataList;
    /**
     * Session values are read once in the constructor. A change to the stored session later is not
     * seen until a new adapter is built.
     */
    String branch, academicyear, usertype, username;

    /**
     * The list is kept by reference. Changes made to it elsewhere show up only after the owner
     * calls one of the notify methods.
     */
    public QuickEmployeeAdapter(Context context, List<QuickEmployeeData> empDataList) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        this.context = context;
        this.empDataList = empDataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_quick_employee_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is final so both click listeners capture this row's item. Because holders are
        // reused, each bind replaces the listeners left by the previous row.
        final QuickEmployeeData data = empDataList.get(position);
        // The photo is loaded at 120 by 120.
        CommonPicasso.showImageWithPicasso(context, holder.thumbnail, data.getPic(), 120, 120, CommonPicasso.bigimage);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, data.getPic());
            }
        });
        holder.tv_name.setText(data.getName());
        holder.tv_department.setText("Department : " + data.getDepartment());
        holder.tv_designation.setText("Designation : " + data.getDesignation());
        // The flag shows "Yes" only for "1", compared case-insensitively, and "No" for any other
        // text. A null appuser throws NullPointerException here, during binding.
        holder.tv_app_user.setText("App user : " + ((data.getAppuser().equalsIgnoreCase("1")) ? "Yes" : "No"));
        holder.tv_barcode.setText("Barcode " + data.getBarcode());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreInfo(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return empDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_department, tv_designation, tv_barcode, tv_app_user;
        CircleImageView thumbnail;

        public ViewHolder(View v) {
            super(v);
            thumbnail = (CircleImageView) v.findViewById(R.id.thumbnail);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_department = (TextView) v.findViewById(R.id.tv_department);
            tv_designation = (TextView) v.findViewById(R.id.tv_designation);
            tv_barcode = (TextView) v.findViewById(R.id.tv_barcode);
            tv_app_user = (TextView) v.findViewById(R.id.tv_app_user);
        }

    }

    /**
     * Shows a progress dialog, then sends an asynchronous request keyed on the employee's barcode.
     * The callback runs on the main thread, dismisses the dialog, and either shows a toast or
     * opens the detail screen.
     */
    private void moreInfo(QuickEmployeeData data) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading.. Please Wait");
        progressDialog.show();

        // The fixed path segments are appended to the common REST base. The Retrofit client is
        // built with this URL as its base for a single request.
        final String rest_api = AppConfig.rest_api_common + "bindallusersDetails/10/0/";
        Retrofit retro = CommonNetworking.getRetroClient(context, rest_api, false);
        AdminHrmsApiResponse service = retro.create(AdminHrmsApiResponse.class);
        // The barcode from the tapped row is the only per-employee value sent. Branch, academic
        // year and username come from the session values captured in the constructor.
        Call<AdminHrmsJSONResopnse> call = service.getbinalluserindetails(AppConfig.requestfrom, branch, academicyear, username, data.getBarcode());
        call.enqueue(new Callback<AdminHrmsJSONResopnse>() {
            @Override
            public void onResponse(Call<AdminHrmsJSONResopnse> call, Response<AdminHrmsJSONResopnse> response) {
                // The dialog is dismissed before any branching, and again in onFailure, so it
                // closes on every outcome.
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // A successful HTTP status with error set to true means the server found
                        // nothing. A null body throws here and is caught below, where it becomes
                        // the server-error toast.
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "No Data Found from server");
                        } else {
                            List<AdminEmployeeDetailsData> resultList = response.body().getResult();
                            // A null list and an empty list are treated alike and get the same
                            // message.
                            if (resultList == null) {
                                CommonToast.showToast(context, "No Data Found");
                            } else if (resultList.isEmpty()) {
                                CommonToast.showToast(context, "No Data Found");
                            } else {
                                // Only the first record is shown, even if the server returns
                                // several for the barcode.
                                AdminEmployeeDetailsData detailsData = resultList.get(0);
                                openDetail(detailsData);
                            }
                        }
                    } else {
                        // A non-2xx status, for example 500, gets the generic message with no
                        // detail.
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    // Catches anything thrown while reading the body or starting the detail
                    // activity, and reports it as a server error.
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AdminHrmsJSONResopnse> call, Throwable t) {
                // Transport failures always show the retry toast. A timeout additionally shows the
                // slow-connection flash.
                progressDialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrongTryRefreshing(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Passes the record as a Serializable extra named "listdata", along with "name" and the
     * session "usertype". The receiving screen reads these keys.
     */
    private void openDetail(AdminEmployeeDetailsData listdata) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AdminEmployeeDetailedViewPager.class);
        // The display name is first and last name joined by one space. A null part is printed as
        // "null", so first name "Ravi" with a null last name gives "Ravi null".
        intent.putExtra("name", listdata.getFirstname() + " " + listdata.getLastname());
        bundle.putSerializable("listdata", listdata);
        intent.putExtras(bundle);
        intent.putExtra("usertype", usertype);
        context.startActivity(intent);

    }

}
