/*
 * Lists sent SMS records and, when a row's status icon is tapped, asks the server for that
 * message's delivery status. onBindViewHolder fills each row from SendSMSData and wires the icon
 * to getDeliveryStatus. That method posts a Volley request built from the session values read in
 * the constructor plus the row's job and message ids. The reply is written back into the same list
 * entry and the list is redrawn. deliveryStatusDialog then shows the stored values, so it must run
 * after the entry has been updated.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendsms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendSMSAdapter extends RecyclerView.Adapter<SendSMSAdapter.ViewHolder> {

    Context context;
    List<SendSMSData> dataList;
    /**
     * Session values are read once at construction from UserDataSQLite and sent with every status
     * request; nothing in this class reads them again, so later session changes are not seen here.
     */
    String branch, academicyear, usertype, username;

    public SendSMSAdapter(Context context, List<SendSMSData> dataList) {
        this.context = context;
        this.dataList = dataList;

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
    }


    @NonNull
    @Override
    public SendSMSAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_student_send_sms_list, parent, false);
        return new SendSMSAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SendSMSAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SendSMSData data = dataList.get(position);
        // Each field passes through getNonNullStringCustom with a fallback, so a missing value
        // shows "NA"; the message uses its own "Message : NA" fallback with no prefix.
        holder.tv_name.setText(CommonValidation.getNonNullStringCustom(data.getName(), "NA"));
        holder.tv_class.setText("Class " + CommonValidation.getNonNullStringCustom(data.getClassordesg(), "NA"));
        holder.tv_number.setText("Mobile " + CommonValidation.getNonNullStringCustom(data.getMobile(), "NA"));
        holder.tv_massage.setText(CommonValidation.getNonNullStringCustom(data.getMessage(), "Message : NA"));
        holder.tv_date.setText("Delivery Date : " + CommonValidation.getNonNullStringCustom(data.getDeliveryDate(), "NA"));
        String delivery_Status = CommonValidation.getNonNullStringCustom(data.getDeliveryStatus(), "NA");
        holder.tv_d_status.setText("Delivery Status : " + delivery_Status);

        // Matching ignores case, so "DELIVERED" or "delivered" also gets the green background and
        // white text; any other status, "NA" included, sets no colour here.
        if (delivery_Status.equalsIgnoreCase("Delivered")) {
            holder.tv_d_status.setBackgroundResource(R.color.green);
            holder.tv_d_status.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The listener captures this bind's position, which getDeliveryStatus uses both to build
        // the request and to pick the entry to update when the reply arrives.
        holder.img_viewStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDeliveryStatus(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_class, tv_number, tv_massage, tv_date, tv_d_status;
        ImageView img_viewStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_massage = itemView.findViewById(R.id.tv_message);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_d_status = itemView.findViewById(R.id.tv_d_status);
            img_viewStatus = itemView.findViewById(R.id.img_viewStatus);
        }
    }


    // Get Delivery Status
    public void getDeliveryStatus(final int position) {
        // The progress dialog is shown before the request is queued. Both the success and error
        // listeners dismiss it first, so it closes even when the reply cannot be parsed.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();

        String baseUrl = CommonSubdomain.getSubdomain(context);
        String URL = baseUrl + AppConfig.mobile_common_api + "getSMSDeliveryStatus/";

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws if "error" is missing or not a boolean value; that
                            // JSONException lands in the catch below and shows the generic error
                            // toast.
                            boolean error = jsonObject.getBoolean("error");

                            if (!error)
                            {
                                JSONArray jsonArray = jsonObject.getJSONArray("result");

                                // These defaults stay "NA" when "result" is empty. Otherwise each
                                // pass overwrites them, so only the last element survives: a
                                // two-item array keeps the second item's date, status and
                                // platform.
                                String delivery_date = "NA";
                                String delivery_status = "NA";
                                String platform = "NA";

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    delivery_date = object.getString("delivery_date");
                                    delivery_status = object.getString("delivery_status");
                                    platform = object.getString("platform");

                                }

                                // Writing into the list entry makes the fetched status persist for
                                // later binds, where onBindViewHolder shows it and colours it
                                // green if it reads "Delivered".
                                dataList.get(position).setDeliveryDate(delivery_date);
                                dataList.get(position).setDeliveryStatus(delivery_status);
                                dataList.get(position).setPlatform(platform);

                                // Redraws every row before the dialog reads the same entry.
                                notifyDataSetChanged();
                                deliveryStatusDialog(position);
                            } else {
                                CommonToast.showToast(context, "Failed");
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        } catch (Exception e) {
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("jobid", CommonValidation.getNonNullStringCustom(dataList.get(position).getJobid(), ""));
                params.put("viewsmsid", CommonValidation.getNonNullStringCustom(dataList.get(position).getId(), ""));
                Log.e("getDeliveryStatus()", "" + params);
                return params;
            }
        };

        // One attempt with a 300000 ms (five-minute) timeout and zero retries, so a slow reply is
        // waited for rather than the request being posted again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * Builds a one-button dialog from the entry's stored values. If the server returned an empty
     * result, the title reads "Delivery Date : NA" and the message reads "Delivery Status : NA"
     * and "Platform : NA" on two lines.
     */
    public void deliveryStatusDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delivery Date : " + CommonValidation.getNonNullStringCustom(dataList.get(position).getDeliveryDate(), "NA"));
        builder.setMessage("Delivery Status : " + CommonValidation.getNonNullStringCustom(dataList.get(position).getDeliveryStatus(), "NA")
                + "\nPlatform : " + CommonValidation.getNonNullStringCustom(dataList.get(position).getPlatform(), "NA"));

        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
