/*
 * Binds recipient rows of a sent email (name, class or designation, and email address) from a list
 * it shares with the calling activity. Tapping a row fetches that email's subject and body by the
 * row's id and shows them in a dialog. The branch, academic year and username read from SQLite at
 * construction are sent with that detail request.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminSendEmailDetailAdapter extends RecyclerView.Adapter<AdminSendEmailDetailAdapter.ViewHolder> {
    private Context context;
    private List<AdminSendEmailData> dataList;
    String burl;

    //progressdialog
    ProgressDialog progressDialog;

    //user details
    String name, branch, usertype, username, barcode, academicyear;
    String fromtype = "";

    public AdminSendEmailDetailAdapter(Context context, List<AdminSendEmailData> dataList, String burl) {
        this.context = context;
        // Only the reference is kept, so rows the activity appends to this list show up once it
        // notifies the adapter.
        this.dataList = dataList;
        this.burl = burl;
        progressDialog = new ProgressDialog(context);
        // fromtype is fixed to "Student" for every instance of this adapter.
        fromtype = "Student";

        //getting user details
        UserDataSQLite db = new UserDataSQLite(context);

        name = db.getName();
        branch = db.getBranch();
        usertype = db.getUsertype();
        username = db.getUsername();
        barcode = db.getBarcode();
        academicyear = db.getAcademicyear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout params are set by hand: full width
        // and wrap-content height.
        View v = LayoutInflater.from(context).inflate(R.layout.admin_send_email_details_single_view, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        AdminSendEmailData student = dataList.get(position);
        // Null fields become "". Values that CommonValidation.isNull flags are shown as "N/A" in
        // the three text views.
        String idd = CommonValidation.getNonNullStringCustom(student.getId(), "");
        String name = CommonValidation.getNonNullStringCustom(student.getName(), "");
        String classordesg = CommonValidation.getNonNullStringCustom(student.getClassordesg(), "");
        String email = CommonValidation.getNonNullStringCustom(student.getEmail(), "");

        holder.tv_name.setText(CommonValidation.isNull(name) ? "N/A" : name);
        holder.tv_class.setText(CommonValidation.isNull(classordesg) ? "N/A" : classordesg);
        holder.tv_email.setText(CommonValidation.isNull(email) ? "N/A" : email);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row id captured at bind time picks which email's content to fetch.
                getMailDetail(idd);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_class, tv_email;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
        }
    }

    /**
     * Reuses getSentEmailDetails with the base URL "getviewemailfromid/" and the row id in place
     * of the activity's email id.
     */
    public void getMailDetail(String idd) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String mailUrl = AppConfig.rest_api_email + "getviewemailfromid/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, mailUrl, false).create(AdminSendApiInterface.class);

        Call<AdminSendEmailJSONResponse> call = api.getSentEmailDetails(AppConfig.requestfrom, branch, academicyear, username, idd);

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {

            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                // The dialog is dismissed before the checks, so an error or empty result just
                // closes it with no message.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // Only the first result is used; an empty result list shows no dialog.
                    if (!response.body().getError() && !response.body().getResult().isEmpty()) {

                        List<AdminSendEmailData> list = response.body().getResult();

                        // A null subject or body is replaced with "" before being passed to the
                        // content dialog.
                        String subject = CommonValidation.getNonNullStringCustom(list.get(0).getSubject(), "");
                        String message = CommonValidation.getNonNullStringCustom(list.get(0).getMailbody(), "");

                        CommonDialogs.showEmailContentDialog(context, subject, message);

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                // On failure, no content dialog opens. A socket timeout also shows the
                // slow-connection message.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


}
