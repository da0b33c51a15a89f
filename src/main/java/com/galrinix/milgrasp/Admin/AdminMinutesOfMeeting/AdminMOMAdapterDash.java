/*
 * Shows minutes-of-meeting entries in a RecyclerView, and tapping a row opens the timeline screen
 * for that entry's relation value. Each time a holder is created, the adapter reads the logged-in
 * user's branch, academic year and username from the local SQLite session and stores them in
 * fields. The delete, status-change and assign requests all send those stored values. Deletion
 * asks for confirmation, posts through Volley and removes the row locally on success. Status
 * change and assignment are built from dialogs that call Retrofit endpoints, and on success they
 * finish the hosting activity and start the desk screen again. The Retrofit calls reuse the
 * progress dialog created during the most recent bind, so a row must have been bound before either
 * call is made.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class AdminMOMAdapterDash extends RecyclerView.Adapter<AdminMOMAdapterDash.ProductViewHolder> {
    /**
     * Must be an Activity, because the success paths cast it to Activity to call finish().
     */
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so deleteNotice's removals change the caller's
     * list too.
     */
    private List<ExactModel> dataList;
    /**
     * Session fields are null until the first holder is inflated; status is reset to an empty
     * string on every bind, and statusnew keeps the value last picked in the status dialog.
     */
    String branch, usertype, username, barcode, status, academicyear, statusnew;
    /**
     * Holds the barcode picked in the assign dialog's spinner and keeps it across dialogs; it
     * stays null if no selection callback has run yet.
     */
    String barcodefromnew;
    CommonSpinner commonSpinner;
    /**
     * Replaced on every bind, so ChangeStatus and AssigneUserFromBarcode show and dismiss
     * whichever instance the latest bind created.
     */
    ProgressDialog progessdialog;
    /**
     * Static, so every adapter instance and every holder shares this one list.
     */
    static List<String> taglist = new ArrayList<>();
    /**
     * The constructor sets burl, but onCreateViewHolder overwrites it, and deleteNotice builds its
     * URL from the overwritten value.
     */
    String burl, comp_id;
    /**
     * Filled by the user-list callback in OpenPopupAssignedtoNewUser; index i matches the spinner
     * item at position i.
     */
    static List<String> barcodeList;
    static List<String> desginationList;
    String desgination;

    /**
     * Only stores references; no session data is read until a holder is inflated.
     */
    public AdminMOMAdapterDash(Context context, List<ExactModel> dataList, String burl) {
        this.context = context;
        this.dataList = dataList;
        this.burl = burl;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Session values are reloaded on every inflation, so later requests carry the values from
        // the most recent one.
        UserDataSQLite sqLite = new UserDataSQLite(context);
        branch = sqLite.getBranch();
        usertype = sqLite.getUsertype();
        username = sqLite.getUsername();
        barcode = sqLite.getBarcode();
        academicyear = sqLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        // Inflating without a parent means the root layout params from the item layout are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_mom_single_view, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        final ExactModel data = dataList.get(position);
        // Both helpers are recreated on each bind with the adapter's context.
        commonSpinner = new CommonSpinner(context);
        progessdialog = new ProgressDialog(context);

        // Resetting status gives the colour chain below a known value instead of one left over
        // from an earlier row.
        status = "";


        // TextUtils.isEmpty treats null and "" alike, so a missing name shows "N/A"; the same name
        // fills the purpose, location and username views.
        holder.tv_purpose.setText(TextUtils.isEmpty(data.getName()) ? "N/A" : data.getName());
        holder.tv_date.setText(TextUtils.isEmpty("") ? "N/A" : "");
        holder.tv_location.setText(TextUtils.isEmpty(data.getName()) ? "N/A" : data.getName());
        holder.tv_username.setText(TextUtils.isEmpty(data.getName()) ? "N/A" : data.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The relation value goes under both the "tick_no" and "id" extras, and "status"
                // is sent as an empty string.
                Intent intent = new Intent(context, adminMOMTimelineView.class);
                intent.putExtra("tick_no", data.getRelation());
                intent.putExtra("id", data.getRelation());
                intent.putExtra("status", "");
                context.startActivity(intent);
            }
        });

        // The cast needs tv_purpose's background to be a GradientDrawable, otherwise it throws
        // ClassCastException. Because the drawable belongs to the recycled view, a row that
        // matches no branch keeps whatever colour it last received.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.tv_purpose.getBackground();
        if (status.equals("Assigned")) {
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.red));
        } else if (status.equals("Close")) {
            // closed items keep the default background
        } else if (status.equals("Under Process")) {
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.yellow));
        } else if (status.equals("Cancel")) {
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.green));
        }
    }


    /**
     * Shows a confirmation dialog; the row's relation value is read only when "Yes" is pressed,
     * using the position captured here.
     */
    public void sureToDelete(final int position) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog can only be closed with its two buttons.
        builder1.setCancelable(false);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage("Are you sure you want to delete this mom").setTitle("Confirmation");
        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String mom_item_id = AdminMOMAdapterDash.this.dataList.get(position).getRelation();
                        // delete from server
                        deleteNotice(mom_item_id, position);
                    }
                });
        builder1.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }


    public void deleteNotice(final String id, final int position) {
        // Plain string concatenation, so burl must end with "/" for the path to join correctly.
        String url = burl + "Common/deletemom";
        final ProgressDialog pDialog = new ProgressDialog(context);
        // The dialog cannot be dismissed by the user; both the response listener and the error
        // listener dismiss it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting MOM ...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // If the "error" key is missing, getBoolean throws JSONException, which the
                    // catch turns into the generic error toast.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Removes the index captured at confirmation, which assumes the list has
                        // not changed while the request was in flight.
                        dataList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds the rows from the removed index onward so they pick up their
                        // shifted positions; for example, removing index 2 of 5 shifts the old
                        // rows 3 and 4 to indices 2 and 3.
                        notifyItemRangeChanged(position, dataList.size());
                        Toast.makeText(context, "deleted successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        // A server-reported failure is only logged; the user gets no toast in this
                        // branch.
                        Log.d("Spinnner", "" + jObj.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            // Volley calls this when it builds the form-encoded POST body, so the session fields
            // are read at send time, not at request creation.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to delete url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("id", id);

                return params;
            }
        };
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }


    /**
     * Reuses the complaint dialog layout; the spinner offers a fixed set of three statuses, and
     * "Assigned" is not one of them.
     */
    private void OpenPopupChangeStatus(final String id, final int pos) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_complaint_assigned, null);

        final EditText ed_mom_remark = (EditText) view.findViewById(R.id.ed_complaint_remark);

        final Spinner sp_mom_status = (Spinner) view.findViewById(R.id.sp_compliant_status);


        List<String> strings = new ArrayList<>();

        strings.add("Under Process");
        strings.add("Close");
        strings.add("Cancel");


        ArrayAdapter<String> companyadapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, strings);
        companyadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_mom_status.setAdapter(companyadapter);


        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Change Status")
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                final String remark = ed_mom_remark.getText().toString();
                                // The adapter always holds three items, so a selection exists and
                                // getSelectedItem is non-null.
                                statusnew = sp_mom_status.getSelectedItem().toString();

                                Toast.makeText(context, "" + status, Toast.LENGTH_SHORT).show();

                                // The AlertDialog closes itself after the positive click, and the
                                // request then runs in the background.
                                ChangeStatus(statusnew, remark, id);


                            }
                        }
                )
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        builder.show();

    }


    private void ChangeStatus(String statuse, String remark, String iid) {


        // Uses the dialog created by the latest onBindViewHolder, which is null if no row has been
        // bound yet.
        progessdialog.setMessage("Loading ...");
        progessdialog.show();


        // Retrofit requires its base URL to end with "/", which the trailing slash here provides.
        String url = AppConfig.rest_api_common + "mom_changestatus/";

        AdminMomApiInterface momApiInterface = CommonNetworking.getRetroClient(
                context, url, false).create(AdminMomApiInterface.class);

        momApiInterface.change_mom_status(AppConfig.requestfrom, branch, academicyear,
                iid, statuse, remark, username).enqueue(new Callback<AddMomData>() {
            @Override
            public void onResponse(Call<AddMomData> call, retrofit2.Response<AddMomData> response) {

                // A reply that has no parsable body is handled the same way as an error reply.
                AddMomData jObj = response.body();
                // Retrofit leaves body() null for non-2xx HTTP codes, so server HTTP errors also
                // land in this branch.
                if (jObj == null || jObj.getError()) {
                    progessdialog.dismiss();
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    progessdialog.dismiss();
                    Toast.makeText(context, "submitted successfully !", Toast.LENGTH_SHORT).show();
                    // Finishing and then starting the desk activity reloads the list from scratch
                    // instead of updating this adapter in place.
                    Intent intent = new Intent(context, MomDeskActivityDash.class);
                    ((Activity) context).finish();
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<AddMomData> call, Throwable t) {
                progessdialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                // Only timeouts get the extra "Slow Internet Connection" flash; every other
                // failure shows just the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Follows the same flow as ChangeStatus, but calls the assign endpoint and sends the chosen
     * barcode in place of a status and remark.
     */
    private void AssigneUserFromBarcode(String id, String baroode) {


        progessdialog.setMessage("Loading ...");
        progessdialog.show();


        String url = AppConfig.rest_api_common + "mom_assigneduser/";

        AdminMomApiInterface momApiInterface = CommonNetworking.getRetroClient(
                context, url, false).create(AdminMomApiInterface.class);

        momApiInterface.assigne_mom(AppConfig.requestfrom, branch, academicyear,
                id, baroode, username).enqueue(new Callback<AddMomData>() {
            @Override
            public void onResponse(Call<AddMomData> call, retrofit2.Response<AddMomData> response) {

                // Handles a null body the same way as an error flag, matching ChangeStatus.
                AddMomData jObj = response.body();
                if (jObj == null || jObj.getError()) {
                    progessdialog.dismiss();
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    progessdialog.dismiss();
                    Toast.makeText(context, "submitted successfully !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, MomDeskActivityDash.class);
                    ((Activity) context).finish();
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<AddMomData> call, Throwable t) {
                progessdialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Opens an assign dialog whose user spinner is filled asynchronously, with a separate loading
     * alert shown over it while the list loads.
     */
    private void OpenPopupAssignedtoNewUser(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_complaint_assigne_firsr_time, null);


        // The load callback dismisses this alert only on success; on failure it stays open next to
        // the "Wrong" toast.
        AlertDialog loadingAlert = new AlertDialog.Builder(context).create();
        final Spinner sp_compliant_user = (Spinner) view.findViewById(R.id.sp_complaint_user);


        // CommonSpinner fills the spinner with users and passes their ids to the listener; those
        // ids become barcodeList so that spinner positions line up with barcodes.
        commonSpinner.getUserWithDesignation(branch, academicyear, sp_compliant_user, "add",
                "", false, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> ids) {
                        if (isReceived) {
                            barcodeList = ids;
                            loadingAlert.dismiss();
                        } else {
                            Toast.makeText(context, "Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


        sp_compliant_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Maps the spinner position to a barcode; for example, picking the third name
                // gives position 2, which sends barcodeList.get(2).
                int selectedPosition = parent.getSelectedItemPosition();
                barcodefromnew = barcodeList.get(selectedPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Assigned User").setView(view)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends whatever barcode the selection listener stored last, so it matches
                        // the spinner only if a selection callback ran after the list loaded.
                        AssigneUserFromBarcode(id, barcodefromnew);


                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        // The assign dialog is shown first and the loading alert after it, so the alert appears on
        // top.
        builder.show();

        loadingAlert.setMessage("Loading....");
        loadingAlert.show();
    }


    @Override
    public int getItemCount() {
        // The count follows dataList, which deleteNotice shrinks by one on each successful delete.
        return dataList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        MomTagAdapter tagAdapter;
        TextView tv_purpose, tv_username, tv_location, tv_date;
        RecyclerView recycler_view;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tv_purpose = (TextView) itemView.findViewById(R.id.tv_purpose);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            recycler_view = (RecyclerView) itemView.findViewById(R.id.recycler_view);


            // Each new holder appends one "test" entry to the shared static list, so the list
            // handed to MomTagAdapter grows with every inflation; after five holders it holds five
            // entries.
            taglist.add("test");
            tagAdapter = new MomTagAdapter(taglist);
        }
    }
}
