/*
 * Binds complaint records to cards in a RecyclerView and runs the actions offered from each card's
 * popup menu. Session values are read from UserDataSQLite when holders are created, kept in
 * fields, and sent with every delete, status change and assignment request. Tapping a card opens
 * AdminComplaintTimelineView. The menu leads to an edit screen, a confirm-then-delete Volley POST,
 * a status dialog that posts through Retrofit, or a user picker that posts an assignment and then
 * reopens MyComplaintActivity to refresh. A successful delete or status change edits dataList in
 * place and notifies the adapter so the rows rebind.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintTimelineView;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AssigneComplaintdata;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintDeskActivityDash;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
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
 * The context passed in must be an Activity. The assignment flow casts it to Activity, and the
 * Edit action casts it to ComplaintDeskActivityDash.
 */
public class AdminMyComplaintAdapter extends RecyclerView.Adapter<AdminMyComplaintAdapter.ProductViewHolder> {

    private Context context;
    /**
     * The constructor keeps the passed list reference. Deleting a row or changing its status
     * therefore alters the caller's list as well.
     */
    private List<MyComplaintData> dataList;
    /**
     * Per-status counters written out by updateTextViewCount. They start at zero, and in this
     * class only that method changes them, always by decrementing.
     */
    int totalass= 0,totalunder=0,totalclo = 0;
    /**
     * Count views that updateTextViewCount writes to; they are not assigned in this class and must
     * be set before that method runs.
     */
    TextView tv_assigned, tv_close, tv_under_process, tv_total;
    /**
     * The session values (branch, usertype, username, barcode, academicyear, name, department) are
     * filled in onCreateViewHolder. status holds the status of the row bound most recently.
     * statusnew holds the last choice in the status dialog, and barcodefromnew the last user
     * picked in an assignment dialog.
     */
    String statusnew, name, department, desgination, username, barcode, branch, academicyear, usertype,
    status, barcodefromnew;
    /**
     * This list is static, so the barcode list from the last loaded user picker is shared by every
     * adapter instance. The spinner's selected position is used to index it.
     */
    static List<String> barcodeList;
    static List<String> desginationList;
    /**
     * Recreated on every bind; the instance from the latest bind is the one the assignment dialog
     * uses.
     */
    CommonSpinner commonSpinner;
    /**
     * Base URL prefix; only deleteComplaint uses it.
     */
    String burl;
    /**
     * Screen tag; the value "Search" hides each card's menu button. It must be non-null, because
     * the bind step calls equals on it.
     */
    String from;

    //To hold request message
    ProgressDialog progressDialog;

    //Constructor of this class
    public AdminMyComplaintAdapter(Context context, List<MyComplaintData> dataList, String burl, String from) {
        this.burl = burl;
        this.from = from;
        this.context = context;
        this.dataList = dataList;
        // One dialog per adapter, shared by ChangeStatus and AssigneUserFromBarcode.
        // deleteComplaint creates its own.
        this.progressDialog = new ProgressDialog(context);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //create sqlite object
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        // Session values are read again for each new holder. The request methods depend on these
        // fields, which stay null until the first holder has been created.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();

        //Inflating recycler view item
        View view = LayoutInflater.from(context).inflate(R.layout.admin_my_complaint_single_view, null);

        return new AdminMyComplaintAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {
        MyComplaintData myComplaintData = dataList.get(position);
        String assignedusername = myComplaintData.getAssignedusername();
        // A new CommonSpinner on every bind; OpenPopupAssignedtoNewUser uses whichever one was
        // created last.
        commonSpinner = new CommonSpinner(context);

        // Text values pass through the CommonValidation helpers before display. fromuser and
        // severity are given an explicit "NA" default.
        final String tick_no = CommonValidation.getNonNullStringNA(myComplaintData.getTicketno());
        // status is a field rather than a local, so after this bind it holds this row's status
        // until the next row is bound.
        status = CommonValidation.getNonNullStringNA(myComplaintData.getStatus());
        final String assignedto = CommonValidation.getNonNullStringNA(myComplaintData.getAssigneduser());
        String assignedfrom = CommonValidation.getNonNullStringNA(myComplaintData.getFromusername());
        // This local department is the row's value and shadows the session field. deleteComplaint
        // still sends the session value.
        final String department = CommonValidation.getNonNullStringNA(myComplaintData.getDepartment());
        final String type = CommonValidation.getNonNullStringNA(myComplaintData.getComplainType());
        String _date = CommonValidation.getNonNullStringNA(myComplaintData.getDatetime());
        final String location = CommonValidation.getNonNullStringNA(myComplaintData.getLocation());
        final String subject = CommonValidation.getNonNullStringNA(myComplaintData.getSubject());
        final String fromuser = CommonValidation.getNonNullStringCustom(myComplaintData.getFromuser(), "NA");
        final String severity = CommonValidation.getNonNullStringCustom(myComplaintData.getSeverity(), "NA");

        //Hiding the options menu for search results
        if (from.equals("Search")){
            holder.option.setVisibility(View.GONE);
        }else {
            holder.option.setVisibility(View.VISIBLE);
        }
        holder.tv_tick_no.setText(tick_no);
        holder.tv_complaint_status.setText(status);
        holder.tv_assignedfrom.setText(assignedto);
        holder.tv_department.setText(department);
        holder.tv_complaint_type.setText(type);
        holder.tv_date.setText(_date);
        holder.tv_location.setText(location);
        holder.tv_subject.setText(subject);
        holder.tv_fromuser.setText(fromuser);
        holder.tv_severity.setText(severity);

        //Action on click of cardview
        holder.cardview.setOnClickListener(view -> {
            // The extras mix defaulted and raw values. tick_no, assignedfrom, type, department,
            // subject and location carry the text prepared above. id, status, source, desc,
            // aprox_date, severity and fromuser are passed unmodified from the record.
            Intent intent = new Intent(context, AdminComplaintTimelineView.class);
            intent.putExtra("tick_no", tick_no);
            intent.putExtra("id", myComplaintData.getId());
            intent.putExtra("status", myComplaintData.getStatus());
            intent.putExtra("assignedfrom", assignedto);
            intent.putExtra("type", type);
            intent.putExtra("department", department);
            intent.putExtra("source", myComplaintData.getComplainSource());
            intent.putExtra("subject", subject);
            intent.putExtra("location", location);
            intent.putExtra("desc", myComplaintData.getDescription());
            intent.putExtra("aprox_date", myComplaintData.getApproxdate());
            intent.putExtra("severity", myComplaintData.getSeverity());
            intent.putExtra("fromuser", myComplaintData.getFromuser());
            context.startActivity(intent);
        });

        //updating bg and text colour based on status
        if (holder.popup.getMenu().findItem(1) == null)
            holder.popup.getMenu().add(Menu.NONE, 1, Menu.NONE, "Edit");
        // The status decides which menu items survive. Change Status and Assign To (ids 3 and 4)
        // are never added back anywhere, so once a holder has shown any of the five handled
        // statuses it keeps them removed for every row it later shows. Example: a holder bound
        // first to Close and then reused for Assigned ends up with Edit and Delete only.
        if (status.equals("Assigned")) {

            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.status_layout.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.red));
        }
        else if (status.equals("Close")){

            // Close also removes Edit, leaving Delete as the only action. The re-add of Edit just
            // above the status checks restores it when this holder is reused for another status.
            holder.popup.getMenu().removeItem(1);
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.status_layout.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }
        else if (status.equals("Under Process")) {

            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.status_layout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if (status.equals("Open")) {

            // For Open, Assigned, Under Process and Cancel only Edit and Delete stay in the menu.
            // A status outside these five names leaves the colours and the other menu items as
            // they were, so the row keeps whatever the recycled holder last showed.
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            // Open and Cancel pair a light background with a darker text colour. The other three
            // statuses use one colour for both.
            holder.status_layout.setBackgroundColor(context.getResources().getColor(R.color.blueLight));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.blue));
        }
        else if (status.equals("Cancel")) {

            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.status_layout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }
    }

    //To perform delete action
    public void sureToDelete(int position){
        // The dialog is not cancelable, so it closes only through Yes or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want to delete this Complaint").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Id and feature id are read when Yes is tapped, at the position captured when the
                // menu was used. deleteComplaint removes that same index on success.
                String id1 = dataList.get(position).getId();
                String featureid = dataList.get(position).getFeatureid();
                deleteComplaint(id1, position, featureid);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //To update view
    public void updateTextViewCount(String flag){
        // The checks use contains and run in this order, so a flag holding more than one status
        // name decrements only the first match; a flag matching none still rewrites the views.
        // Example: with 2 assigned, 3 under process and 4 closed, the flag "Close" makes closed 3
        // and the total 2+3+3=8.
        if (flag.contains("Close")){
            totalclo--;
        }
        else if (flag.contains("Under Process")){
            totalunder--;
        }
        else if (flag.contains("Assigned")){
            totalass--;
        }
        tv_assigned.setText(totalass + "");
        tv_close.setText(totalclo +"");
        tv_under_process.setText(totalunder+"");
        // The total is recomputed from the three counters and is not taken from the size of
        // dataList.
        int sum  = totalclo + totalass + totalunder;
        tv_total.setText(sum+"");
    }

    //To perform delete action
    public void deleteComplaint(String id, final int position, String fid) {
        // Unlike the two Retrofit requests, this URL is built on burl.
        String url = burl + AppConfig.rest_api_common + "deletecomplain/";
        // This dialog belongs to this call alone, separate from the shared progressDialog, and is
        // dismissed on every response and error path below.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Delete Complaint ...");
        pDialog.show();

        StringRequest receiver = new StringRequest(Request.Method.POST, url
                , response -> {
            Log.d("Spinner Data","Spinner Response: " + response);
            //Dismissing progress dialog
            pDialog.dismiss();
            try {
                JSONObject object = new JSONObject(response);
                // error=false is the success case. With error=true only error_msg is logged, the
                // row stays and no toast appears. A missing error or error_msg key throws
                // JSONException, which leads to the generic toast.
                if (!object.getBoolean("error")) {
                    // The item is removed first, then notifyItemRemoved animates the removal, then
                    // notifyItemRangeChanged rebinds the rows that moved up, passing the new list
                    // size as the count. Example: deleting index 1 from five items leaves four and
                    // asks for four items starting at index 1.
                    dataList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, dataList.size());
                    Toast.makeText(context, "Deleted Successfully !", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("Spinnner", "" + object.getString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonToast.somethingWentWrong(context);
            }
        }, error -> {
            pDialog.dismiss();
            Log.e("Spinner Error","Spinner Error: " + error.getMessage());
            CommonToast.somethingWentWrong(context);
        }) {

            /**
             * Passing some request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                // department here is the session value read in onCreateViewHolder, not the row's
                // department. id and fid identify the complaint to the server.
                Map<String, String> data = new HashMap<>();
                data.put("requestfrom", AppConfig.requestfrom);
                data.put("branch", branch);
                data.put("academicyear", academicyear);
                data.put("username", username);
                data.put("usertype", usertype);
                data.put("name", name);
                data.put("id", id);
                data.put("featureid", fid);
                data.put("department", department);
                data.put("mobileos", AppConfig.Android);
                Log.d("deleteComplaint()",data.toString());
                return data;
            }

        };

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(receiver);
    }

    //To update status
    private void OpenPopupChangeStatus(final String id, final int pos) {
        // Builds the status dialog. Nothing is sent until Ok, which passes the spinner choice and
        // the remark to ChangeStatus together with the row id and position.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate( R.layout.view_complaint_assigned,null);

        //Views of the dialog layout
        final EditText ed_complaint_remark = view.findViewById(R.id.ed_complaint_remark);
        Spinner sp_compliant_status = view.findViewById(R.id.sp_compliant_status);

        //Getting current status
        String currentStatus = dataList.get(pos).getStatus();

        //Setting data to spinner
        List<String> statusList = new ArrayList<>();
        statusList.add("Under Process");
        statusList.add("Close");
        statusList.add("Cancel");

        // Close and Cancel are always offered. Under Process is dropped only when it is already
        // the current status; Open, Assigned and any other status see all three options.
        if(currentStatus.equals("Under Process"))
            statusList.remove(0);

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, statusList);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(statusAdapter);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status")
                .setView(view)
                .setPositiveButton("Ok",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int whichButton){
                        String remark = ed_complaint_remark.getText().toString();
                        // The choice is stored in the statusnew field and also passed on.
                        // ChangeStatus reads its parameter, not the field.
                        statusnew = sp_compliant_status.getSelectedItem().toString();
                        ChangeStatus(statusnew, remark, id, pos);
                    }
                })
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int whichButton){
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    //To perform status change action
    private void ChangeStatus(final String statusnew, final String remark, final String id, final int pos) {
        // Shows the shared adapter dialog; the response and failure callbacks both dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // The path goes to CommonNetworking.getRetroClient without the burl prefix.
        String url = AppConfig.rest_api_common+"mycompdesk_changestatus/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url, false);
        AdminComplaintApiResponse api = retrofit.create(AdminComplaintApiResponse.class);
        // Sends the row id, the chosen status, the remark, and the session user, branch and year.
        Call<AssigneComplaintdata> call = api.change_comp_status(AppConfig.requestfrom, branch, academicyear, id, statusnew, remark, username);
        call.enqueue(new Callback<AssigneComplaintdata>() {
            @Override
            public void onResponse(Call<AssigneComplaintdata> call, retrofit2.Response<AssigneComplaintdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // error=true shows an empty toast and leaves the row unchanged. A null body, as in
                // an HTTP error, shows a generic error toast.
                if (response.body() == null)
                    CommonToast.somethingWentWrong(context);
                else if (response.body().getError())
                    Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context,"Submitted Successfully !",Toast.LENGTH_SHORT).show();

                    //Setting new status
                    dataList.get(pos).setStatus(statusnew);

                    //Refreshing the list
                    notifyDataSetChanged();
                    notifyItemRangeChanged(pos, dataList.size());
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }

            @Override
            public void onFailure(Call<AssigneComplaintdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                // A timeout also shows a slow-connection flash on top of the generic toast.
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    //To assign complaint from barcode
    private void AssigneUserFromBarcode(String id, final String barcodefromnew, final int position) {

        //method to show progress dialog
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        // Like ChangeStatus, this passes only the path to getRetroClient and uses the shared
        // progressDialog.
        String url = AppConfig.rest_api_common+"compdesk_assigneduser/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url, false);
        AdminMyComplaintApiResponse api = retrofit.create(AdminMyComplaintApiResponse.class);
        // Sends the complaint id and the chosen user's barcode, plus the session branch, year and
        // username.
        Call<AddComplaintdata> call = api.assigne_comp(AppConfig.requestfrom, branch, academicyear, id, barcodefromnew, username);
        call.enqueue(new Callback<AddComplaintdata>() {
            @Override
            public void onResponse(Call<AddComplaintdata> call, retrofit2.Response<AddComplaintdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // As in ChangeStatus, an error flag gives an empty toast and a null body gives a
                // generic error toast.
                if (response.body() == null)
                    CommonToast.somethingWentWrong(context);
                else if (response.body().getError())
                    Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context,"Submitted successfully !",Toast.LENGTH_SHORT).show();
                    // Success leaves dataList untouched. Instead it starts MyComplaintActivity
                    // with isRefresh=true for a result under rc_mycomplaint_desk, which relies on
                    // context being an Activity.
                    Intent intent = new Intent(context, MyComplaintActivity.class);
                    intent.putExtra("isRefresh", true);
                    ((Activity)context).startActivityForResult(intent, CommonFeature.rc_mycomplaint_desk);
                }
            }

            @Override
            public void onFailure(Call<AddComplaintdata> call, Throwable t) {
                // On failure the row is left unchanged. A timeout also triggers the
                // slow-connection flash.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",String.valueOf(t.getMessage()));
                Toast.makeText(context,"Ok !",Toast.LENGTH_SHORT).show();
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    //To assign complaint to new user
    private void OpenPopupAssignedtoNewUser(final String id, final int position) {

        //Dialog objects
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Two dialogs are involved: the picker built here, and a separate "Loading...." dialog
        // shown after it. The user-list callback dismisses the loading dialog once the list
        // arrives.
        View view = LayoutInflater.from(context).inflate( R.layout.view_complaint_assigne_firsr_time,null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();

        Spinner sp_complaint_user = view.findViewById(R.id.sp_complaint_user);
        // getUserWithDesignation receives the spinner and returns, through the callback, a barcode
        // list for its entries. Only a received list replaces the static barcodeList and closes
        // the loading dialog.
        commonSpinner.getUserWithDesignation(branch, academicyear, sp_complaint_user, "add", "", false, (isReceived, barcodelist) -> {
            Log.d("response data : ",isReceived + "***" + barcodelist);
            if (isReceived){
                barcodeList = barcodelist;
                deleteDialog.dismiss();
            }
            else {
                Log.d("My complaint","");
            }
        });

        sp_complaint_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position is used as the index into barcodeList, so the two must
                // share order and length. The result goes into the shared barcodefromnew field.
                barcodefromnew = barcodeList.get(adapterView.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Assigned User")
                .setView(view)
                .setPositiveButton("Submit",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int whichButton){
                        // Sends whatever barcodefromnew holds at this moment. If no user was
                        // selected in this dialog, that is the last selection made in any
                        // assignment dialog of this adapter, or null if there was none.
                        AssigneUserFromBarcode(id, barcodefromnew,position);
                    }
                })
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int whichButton){
                        dialog.dismiss();
                    }
                });
        builder.show();

        // Shown after builder.show(), so it sits on top of the picker while the user list loads.
        deleteDialog.setMessage("Loading....");
        deleteDialog.show();
    }

    @Override
    public int getItemCount() {
        // The row count follows dataList directly, which is why deleteComplaint pairs its removal
        // with the notify calls.
        return dataList.size();
    }

    //View holder for each complaint card
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fromuser, tv_severity, tv_tick_no, tv_department, tv_complaint_status, tv_assignedfrom,
                tv_complaint_type, tv_subject, tv_location, tv_date;
        CardView cardview;
        ImageView option;
        LinearLayout status_layout;
        PopupMenu popup;

        public ProductViewHolder(final View itemView) {

            super(itemView);

            tv_fromuser = itemView.findViewById(R.id.tv_fromuser);
            tv_severity = itemView.findViewById(R.id.tv_severity);
            tv_tick_no = itemView.findViewById(R.id.tv_tick_no);
            option = itemView.findViewById(R.id.option);
            status_layout = itemView.findViewById(R.id.status_layout);
            tv_department = itemView.findViewById(R.id.tv_department);
            tv_complaint_status = itemView.findViewById(R.id.tv_complaint_status);
            tv_assignedfrom = itemView.findViewById(R.id.tv_assignedfrom);
            tv_complaint_type = itemView.findViewById(R.id.tv_complaint_type);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_location = itemView.findViewById(R.id.tv_location);
            cardview = itemView.findViewById(R.id.cardview1);

            // Each holder owns one PopupMenu anchored to its option icon. Its items are keyed by
            // ids 1 to 4; onBindViewHolder removes or re-adds them by status, and the click switch
            // below dispatches on them.
            popup = new PopupMenu(context, option);

            popup.getMenu().add(Menu.NONE, 1, Menu.NONE, "Edit");
            popup.getMenu().add(Menu.NONE, 2, Menu.NONE, "Delete");
            popup.getMenu().add(Menu.NONE, 3, Menu.NONE, "Change Status");
            popup.getMenu().add(Menu.NONE, 4, Menu.NONE, "Assign To");

            // Click listener for each view
            option.setOnClickListener(view -> popup.show());
            // The row is looked up at click time through getAbsoluteAdapterPosition, so the action
            // uses the holder's current position rather than the one it was bound at. Every action
            // checks connectivity first and otherwise shows a connection error naming the feature.
            popup.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) menuItem -> {
                MyComplaintData myComplaintData = dataList.get(getAbsoluteAdapterPosition());
                switch (menuItem.getItemId()){

                    //Edit action
                    case 1:
                        if (CommonInternetChecker.isOnline(context)) {
                            // Both assigned_to and assigned_to_temp carry the assigned user. The
                            // edit screen is started for a result through a cast to
                            // ComplaintDeskActivityDash, so context must be that activity here.
                            Intent intent = new Intent(context, AdminComplaintEditActivity.class);
                            intent.putExtra("tick_no", myComplaintData.getTicketno());
                            intent.putExtra("status", myComplaintData.getStatus());
                            intent.putExtra("assigned_to", myComplaintData.getAssigneduser());
                            intent.putExtra("assigned_to_temp", myComplaintData.getAssigneduser());
                            intent.putExtra("assignedtouser_bardcode", myComplaintData.getAssignedusername());
                            intent.putExtra("type", myComplaintData.getComplainType());
                            intent.putExtra("department", myComplaintData.getDepartment());
                            intent.putExtra("source", myComplaintData.getComplainSource());
                            intent.putExtra("subject", myComplaintData.getSubject());
                            intent.putExtra("location", myComplaintData.getLocation());
                            intent.putExtra("desc", myComplaintData.getDescription());
                            intent.putExtra("aprox_date", myComplaintData.getApproxdate());
                            intent.putExtra("featureid", myComplaintData.getFeatureid());
                            intent.putExtra("id", myComplaintData.getId());
                            intent.putExtra("severity", myComplaintData.getSeverity());
                            ((ComplaintDeskActivityDash) AdminMyComplaintAdapter.this.context).startActivityForResult(intent, CommonFeature.rc_mycomplaint_desk);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(AdminMyComplaintAdapter.this.context, "edit My Complaint");
                        }
                        break;


                    //Delete action
                    case 2:
                        // Delete goes through the confirmation dialog first; nothing is sent until
                        // Yes.
                        if (CommonInternetChecker.isOnline(context))
                            sureToDelete(getAbsoluteAdapterPosition());
                        else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(AdminMyComplaintAdapter.this.context,"Complaint Delete");
                        break;


                    //Change action
                    case 3:
                        // Change Status and Assign To can be reached only while this holder still
                        // has items 3 and 4 (see onBindViewHolder).
                        if (CommonInternetChecker.isOnline(context))
                            OpenPopupChangeStatus(myComplaintData.getId(), getAbsoluteAdapterPosition());
                        else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(AdminMyComplaintAdapter.this.context,"Change Status");
                        break;


                    //Assign action
                    case 4:
                        if (CommonInternetChecker.isOnline(context)) {
                            OpenPopupAssignedtoNewUser(myComplaintData.getId(), getAbsoluteAdapterPosition());
                        }
                        else
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(AdminMyComplaintAdapter.this.context,"Complaint Assign");
                        break;
                }
                // Returning true marks every menu click as handled, including ids outside 1 to 4.
                return true;
            });
        }
    }

}
