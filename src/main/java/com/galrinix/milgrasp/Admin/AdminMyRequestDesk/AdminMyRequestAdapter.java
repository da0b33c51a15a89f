/*
 * Runs the admin's list of requests in a RecyclerView and carries out the row actions on it: edit,
 * delete, change status and assign. Each row shows its request fields, colours its status area and
 * trims a popup menu by the request's status. Menu choices either open AdminRequestAdd for a
 * result through RequestDeskActivityDash or open a dialog that ends in a server call. The delete
 * call and the status change update the shared list in place. Session values read in
 * onCreateViewHolder, and the spinner and progress dialog made in onBindViewHolder, are instance
 * fields that these later calls use.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestTimelineView;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestDeskActivityDash;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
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
import retrofit2.Retrofit;

/**
 * The adapter and its holders share one list; deletion and status changes edit it directly, and
 * every holder resolves its row from that list at click time.
 */
public class AdminMyRequestAdapter extends RecyclerView.Adapter<AdminMyRequestAdapter.ProductViewHolder> {
    private Context context;
    private List<MyRequestData> dataList;
    /**
     * The session fields are filled from UserDataSQLite each time a holder is created and are then
     * sent with every server call. status is overwritten on each bind, so it holds the last bound
     * row's value. barcodefromnew holds the staff choice of the open assign dialog.
     */
    String branch,academicyear,usertype,department,username,barcode,name,barcodefromnew,desgination,status;
    /**
     * barcode_List is static, so every adapter instance shares it; it holds the barcodes from the
     * latest staff load, in the same order as that spinner's items.
     */
    CommonSpinner commonSpinner; static List<String> barcode_List;
    static List<String>  desginationList;
    /**
     * progressDialog is replaced on every bind, so network calls show whichever dialog was made
     * last. from decides whether rows get an options button, and burl is used only by the Volley
     * delete URL.
     */
    ProgressDialog progressDialog;String burl;String statusnew;String from;

    /**
     * The list is stored by reference, so removals and status edits made here also change the
     * caller's list.
     */
    public AdminMyRequestAdapter(Context context, List<MyRequestData> dataList, String burl,String from) {
        this.burl = burl;
        this.from = from;
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int i) {
        // The session values are read before any row can be clicked, so they are set by the time a
        // menu action sends them.
        UserDataSQLite sqLite = new UserDataSQLite(context);
        branch = sqLite.getBranch();
        usertype = sqLite.getUsertype();
        username = sqLite.getUsername();
        barcode = sqLite.getBarcode();
        academicyear = sqLite.getAcademicyear();
        name = sqLite.getName();
        department = sqLite.getDepartment();
        View view = LayoutInflater.from(context).inflate(R.layout.admin_request_single_view, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {
        // data is captured by the card's click listener below, so the timeline opens for the
        // object bound here, not for a later position.
        final MyRequestData data = dataList.get(position);
        String assigneduser_barcode = data.getAssignedusername();
        // A new CommonSpinner and ProgressDialog are made per bind and stored in shared fields, so
        // the assign and network code use the ones from the most recent bind.
        commonSpinner =new CommonSpinner(context);
        progressDialog= new ProgressDialog(context);
        String tickno = data.getTicketno();
        status = CommonValidation.getNonNullStringEmpty(data.getStatus());
        String assignedto = data.getAssigneduser();
        String dept = data.getDepartment();
        String req_type = data.getComplainType();
        String date = data.getDatetime();
        String loc = data.getLocation();
        String subject = data.getSubject();
        String severity = data.getSeverity();
        String fromuser = data.getFromuser();

        // from must not be null here. Rows opened from "Search" lose the options button, so no
        // edit, delete, status or assign action can start from them.
        if(from.equals("Search")){
            holder.option.setVisibility(View.GONE);
        }else{
            holder.option.setVisibility(View.VISIBLE);

        }

        // TextUtils.isEmpty treats null and "" alike, so either value shows as "N/A".
        holder.tv_tick_no.setText(TextUtils.isEmpty(tickno) ? "N/A" : tickno);
        holder.tv_request_status.setText(TextUtils.isEmpty(status) ? "N/A" : status);
        holder.tv_assignedto.setText(TextUtils.isEmpty(assignedto) ? "N/A" : assignedto);
        holder.tv_department.setText(TextUtils.isEmpty(dept) ? "N/A" : dept);
        holder.tv_request_type.setText(TextUtils.isEmpty(req_type) ? "N/A" : req_type);
        holder.tv_date.setText(TextUtils.isEmpty(date) ? "N/A" : date);
        holder.tv_location.setText(TextUtils.isEmpty(loc) ? "N/A" : loc);
        holder.tv_subject.setText(TextUtils.isEmpty(subject) ? "N/A" : subject);
        holder.tv_formuser.setText(TextUtils.isEmpty(fromuser) ? "N/A" : fromuser);
        holder.tv_severity.setText(TextUtils.isEmpty(severity) ? "N/A" : severity);


        // The timeline screen gets its fields as intent extras, read from the bound row when the
        // card is tapped.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminRequestTimelineView.class);
                intent.putExtra("tick_no", data.getTicketno());
                intent.putExtra("id", data.getId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("assigned_to", data.getAssigneduser());
                intent.putExtra("type", data.getRequest_type());
                intent.putExtra("department", data.getDepartment());
                intent.putExtra("source", data.getRequest_source());
                intent.putExtra("subject", data.getSubject());
                intent.putExtra("location", data.getLocation());
                intent.putExtra("desc", data.getDescription());
                intent.putExtra("aprox_date", data.getFdate());
                context.startActivity(intent);
            }
        });





        // A missing status is empty here, so it matches none of the checks. A status outside
        // the five listed values leaves the colours as the recycled view last had them and the menu full.
        holder.popup.getMenu().clear();
        holder.popup.getMenu().add(0, 1, 0, "Edit");
        holder.popup.getMenu().add(0, 2, 0,"Delete");
        holder.popup.getMenu().add(0, 3, 0,"Change Status");
        holder.popup.getMenu().add(0, 4, 0,"Assign To");
        // Traced menus that result: Assigned keeps Edit and Delete; Close keeps only Delete; Under
        // Process keeps Edit and Delete; Open keeps Edit, Delete and Assign To; Cancel keeps Edit
        // and Delete. Change Status, id 3, is removed for all five, so it stays only for an empty
        // or unlisted status.
        if (status.equals("Assigned")){
            // Menu items are removed by id from the holder's PopupMenu. The full menu is rebuilt
            // on every bind, so a recycled holder starts again from all four items.
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.redLight));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.red));
        }else if(status.equals("Close")){
            // Three removals leave a closed request with Delete alone.
            holder.popup.getMenu().removeItem(1);
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }else if(status.equals("Under Process")){
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.yellowLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if(status.equals("Open")){
            holder.popup.getMenu().removeItem(3);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.blueLight));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.blue));
        }else if(status.equals("Cancel")){
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            // A cancelled request gets the same green colours as a closed one.
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so a removal in deleteNotice shrinks it before the
        // removal is announced.
        return dataList.size();
    }


    /**
     * Views are looked up once per holder, and the popup and its listeners are built once here;
     * the menu items are rebuilt on each bind.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tick_no,tv_assignedto, tv_request_type,tv_severity,tv_formuser,tv_subject,tv_date,tv_location,tv_request_status,tv_department;
        CardView cardview;LinearLayout statusLayout;
        ImageView option;PopupMenu popup;
        public ProductViewHolder(View itemView) {
            super(itemView);
            tv_tick_no = (TextView) itemView.findViewById(R.id.tv_tick_no);
            option = (ImageView) itemView.findViewById(R.id.option);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.status_layout);
            tv_department = (TextView) itemView.findViewById(R.id.tv_department);
            tv_request_status = (TextView) itemView.findViewById(R.id.tv_request_status);
            tv_assignedto = (TextView) itemView.findViewById(R.id.tv_assignedfrom);
            tv_request_type = (TextView) itemView.findViewById(R.id.tv_request_type);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            cardview = (CardView) itemView.findViewById(R.id.cardview1);
            tv_severity = (TextView) itemView.findViewById(R.id.tv_severity);
            tv_formuser = (TextView) itemView.findViewById(R.id.tv_fromuser);

            // The popup is anchored to the options icon. The four items added here are cleared and
            // added again on each bind, so they matter only before the first bind.
            popup = new PopupMenu(context, option);
            popup.getMenu().add(0, 1, 0, "Edit");
            popup.getMenu().add(0, 2, 0,"Delete");
            popup.getMenu().add(0, 3, 0,"Change Status");


            popup.getMenu().add(0, 4, 0,"Assign To");

            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.show();
                }
            });

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // The row is resolved when the menu item is clicked, not when the holder was
                    // bound, so rows that moved after a deletion act on their current data.
                    final MyRequestData data =dataList.get(getAbsoluteAdapterPosition());

                    switch (menuItem.getItemId()) {
                        case 1:
                            if (CommonInternetChecker.isOnline(context)) {

                                // The edit screen gets the row's fields plus mode "edit".
                                // assigned_to and assigned_to_temp get the same value. The result
                                // goes back through RequestDeskActivityDash, so the adapter's
                                // context must be that activity or the cast throws
                                // ClassCastException.
                                Intent intent = new Intent(context, AdminRequestAdd.class);
                                intent.putExtra("tick_no", data.getTicketno());
                                intent.putExtra("status", data.getStatus());
                                intent.putExtra("assigned_to", data.getAssigneduser());
                                intent.putExtra("assigned_to_temp", data.getAssigneduser());
                                intent.putExtra("assignedtouser_bardcode", data.getAssignedusername());
                                intent.putExtra("type", data.getRequest_type());
                                intent.putExtra("department", data.getDepartment());
                                intent.putExtra("source", data.getRequest_source());
                                intent.putExtra("subject", data.getSubject());
                                intent.putExtra("location", data.getLocation());
                                intent.putExtra("desc", data.getDescription());
                                intent.putExtra("aprox_date", data.getFdate());
                                intent.putExtra("id", data.getId());
                                intent.putExtra("mode", "edit");
                                intent.putExtra("severity", data.getSeverity());
                                ((RequestDeskActivityDash) context).startActivityForResult(intent, CommonFeature.rc_request_desk);
                            } else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit My Request");
                            }


                            break;

                        case 2:
                            if (CommonInternetChecker.isOnline(context)) {
                                // The position is taken now; the confirmation dialog reads the id
                                // and feature id at that position only when Yes is pressed.
                                sureToDelete(getAbsoluteAdapterPosition());

                            }else{
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Request Delete");

                            }

                            break;
                        case 3:
                            if (CommonInternetChecker.isOnline(context)) {
                                // The row id and the position go to the dialog, which later uses
                                // the position to update the local status.
                                OpenPopupChangeStatus(data.getId(), getAbsoluteAdapterPosition());

                            }else{
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Change Request Status ");

                            }

                            break;


                        case 4:
                            if (CommonInternetChecker.isOnline(context)) {
                                // The row's department is passed on so the staff list can be
                                // filtered by it.
                                OpenPopupAssignedtoNewUser(data.getId(),data.getDepartment());

                            }else{
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Request Assign");

                            }

                            break;
                    }

                    // Every click is reported as handled, including an id none of the cases match.
                    return true;
                }
            });
        }
    }

    /**
     * Asks before deleting. The dialog cannot be dismissed by tapping outside, so only Yes or No
     * closes it. On Yes the row's id and feature id are read at the given position and handed to
     * deleteNotice.
     */
    public void sureToDelete(final int position){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setCancelable(false);
        dialog.setIcon(R.mipmap.milgrasplogo);
        dialog.setMessage("Are you sure you want to delete this Request").setTitle("Confirmation");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String request_id = dataList.get(position).getId();
                String featureid = dataList.get(position).getFeatureid();
                deleteNotice(request_id, position,featureid);
            }
        });

        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = dialog.create();
        alert.show();
    }



    public void deleteNotice(final String id, final int position,final String featureid)
    {
        // Unlike the Retrofit calls below, this URL starts with burl followed by the common REST
        // path.
        String url = burl + AppConfig.rest_api_common + "deleterequest/";
        // The progress dialog is dismissed in both the success and the error listener, so it
        // closes whether the call succeeds or fails.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonObject1 = new JSONObject(response);

                    // A false "error" means the server deleted the request. The row then leaves
                    // the list, and rows from that position on are rebound.
                    if (!jsonObject1.getBoolean("error")) {
                        dataList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, dataList.size() );
                        Toast.makeText(context, "deleted successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        // The server's error_msg is shown. A reply that is not JSON, or lacks
                        // these keys, throws JSONException and falls to the generic message.
                        String error = jsonObject1.getString("error_msg");
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show Volley's message as it is.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The form body mixes session values with the request id and feature id; Volley
                // sends these as POST parameters.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("featureid",featureid);
                Log.e("deleteRequestDesk", params.toString());

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the status dialog from a fixed list of choices. A request already "Under Process"
     * loses that choice, so an Open row offers Under Process, Close and Cancel while an Under
     * Process row offers Close and Cancel.
     */
    private void OpenPopupChangeStatus(final String id, final int pos) {

        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View popup = inflater.inflate(R.layout.view_complaint_assigned, null);

        final EditText ed_request_remark = (EditText) popup.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = (Spinner) popup.findViewById(R.id.sp_compliant_status);
        String selected_status = dataList.get(pos).getStatus();
        List<String> listStatus = new ArrayList<String>();
        listStatus.add("Under Process");
        listStatus.add("Close");
        listStatus.add("Cancel");

        // "Under Process" is compared first, so a null status is safe here and keeps all three
        // choices.
        if ("Under Process".equals(selected_status)){
            listStatus.remove(0);
        }

        ArrayAdapter<String> spinstatus = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,listStatus);
        spinstatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(spinstatus);

        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status")
                .setView(popup)

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String remark = ed_request_remark.getText().toString();
                        // The spinner always has at least two items, so getSelectedItem is not
                        // null. The choice is also kept in statusnew.
                        statusnew = sp_compliant_status.getSelectedItem().toString();


                        // The remark may be empty. It is sent as typed, along with the position
                        // captured when the dialog opened.
                        ChangeStatus(statusnew, remark,id, pos );

                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Sends the new status through Retrofit. On success it writes the status into the local row
     * and rebinds it, which recolours the row and rebuilds its menu. For example, choosing Close
     * leaves that row with Delete as its only action.
     */
    private void ChangeStatus(final String status, String remark, String requestid, final int position) {
        // Only the common REST path is given here; getRetroClient receives it together with the
        // context.
        String url = AppConfig.rest_api_common + "myreqdesk_changestatus/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);
        AdminMyRequestApiResponse api = retrofit.create(AdminMyRequestApiResponse.class);
        // The call carries session branch and year, the request id, the new status, the remark and
        // the username.
        Call<AddRequestdata> call = api.change_comp_status(AppConfig.requestfrom, branch, academicyear,requestid,status,remark,username);

        call.enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, retrofit2.Response<AddRequestdata> response) {
                // A reply without a body, such as an HTTP error, is treated as an error.
                boolean error = response.body() == null || response.body().getError();

                if (!error) {
                    // position is the one captured when the dialog opened, so it points at the row
                    // that was chosen unless the list changed meanwhile.
                    dataList.get(position).setStatus(status);
                    notifyItemChanged(position);

                } else {
                    //in case of error get response from api
                    CommonToast.somethingWentWrong(context);

                    // On an error reply the list is left unchanged, and false is passed to
                    // CommonFeature.returnIntent.
                    CommonFeature.returnIntent(context, false);

                }
            }



            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                // Only a socket timeout gets the extra slow-connection flash; other failures log
                // the message and show the short toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });

    }

    /**
     * Sends the chosen staff barcode for the request, passing the same barcode in two argument
     * slots. Success shows a toast and passes true to CommonFeature.returnIntent. Unlike
     * ChangeStatus, the local list is not changed.
     */
    private void AssigneUserFromBarcode(String id,String barcode) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.rest_api_common + "reqdesk_assigneduser/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);
        AdminMyRequestApiResponse api = retrofit.create(AdminMyRequestApiResponse.class);
        Call<AddRequestdata> call = api.assigne_comp(AppConfig.requestfrom, branch, academicyear,id,barcode,barcode);

        call.enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, retrofit2.Response<AddRequestdata> response) {
                // The progress dialog is dismissed before the body is checked, so it closes on
                // error replies too.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                boolean error = response.body() == null || response.body().getError();
                if (!error) {
                    Toast.makeText(context, "submitted successfully !", Toast.LENGTH_SHORT).show();

                    CommonFeature.returnIntent(context, true);

                } else {
                    //in case of error get response from api
                    CommonToast.somethingWentWrong(context);
                    CommonFeature.returnIntent(context, false);

                }
            }



            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable t) {
                // Failures dismiss the same progress dialog that was shown before the call.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });

    }

    /**
     * Opens the assign dialog and a separate loading dialog. The staff list for the department is
     * fetched into the search spinner. The loading dialog closes when the list arrives, and Submit
     * sends the selected barcode.
     */
    private void OpenPopupAssignedtoNewUser(final String id,final String dept) {
        // Clearing the previous choice makes Submit refuse until a staff member is picked in this
        // dialog.
        barcodefromnew = null;

        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        final View popup = inflater.inflate(R.layout.view_request_assigne_firsr_time, null);

        final AlertDialog deleteDialog1 = new AlertDialog.Builder(context).create();
        final SingleSpinnerSearchFinal sp_request_user = (SingleSpinnerSearchFinal) popup.findViewById(R.id.sp_request_user);

        // Staff are fetched for the row's department. Only a received list replaces barcode_List
        // and closes the loading dialog; otherwise the loading dialog stays open.
        commonSpinner.getStaffByDesignationSingleSpinner(branch, academicyear,usertype, sp_request_user,"","",false,"",dept, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcode, List<String> designation) {
                if (isRecieved) {
                    barcode_List = barcode;
                    deleteDialog1.dismiss();

                }
            }
        });

        sp_request_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // The barcode of the selected staff member is looked up by spinner position. The
                // selection stays in a field that is cleared whenever this dialog opens.
                barcodefromnew = barcode_List.get(parent.getSelectedItemPosition());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Assigned User")
                .setView(popup)

                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        // If nothing was selected in this dialog, barcodefromnew is null and
                        // nothing is sent.
                        if (barcodefromnew == null) {
                            Toast.makeText(context, "Please select a staff member", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // barcodefromnew is known to be non-null here, so a barcode is always
                        // sent.
                        AssigneUserFromBarcode(id,barcodefromnew);

                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
        // The loading dialog is shown after the assign dialog, so it sits on top until the staff
        // list arrives.
        deleteDialog1.setMessage("Loading....");
        deleteDialog1.show();
    }
}
