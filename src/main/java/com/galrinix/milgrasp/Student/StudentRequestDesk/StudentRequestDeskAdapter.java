/*
 * Lists a user's request-desk tickets as cards and runs the row actions on them.
 * onCreateViewHolder copies the signed-in user's branch, academic year, name, department, username
 * and user type from UserDataSQLite into adapter fields, and every later network call sends those
 * fields as parameters. onBindViewHolder fills a card, colours it by status and trims each
 * holder's popup menu to the actions allowed for that status. A menu choice opens the edit screen,
 * a delete confirmation that posts through Volley, a status dialog or an assign dialog that call a
 * Retrofit API. Successful deletes and status changes edit the shared dataList in place and notify
 * the adapter.
 */
package com.galrinix.milgrasp.Student.StudentRequestDesk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AddRequestdata;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestTimelineView;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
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
 * Used for the "My Request" list; with from set to "Search" the same rows are shown read-only,
 * because the option icon is hidden.
 */
public class StudentRequestDeskAdapter extends RecyclerView.Adapter<StudentRequestDeskAdapter.ProductViewHolder> {

    /**
     * Must be the hosting StudentRequestDeskActivity if the Edit action is used, because that
     * action casts it to start the edit screen for a result.
     */
    private Context context;
    /**
     * The caller's list, kept as the same reference: the delete and status callbacks remove or
     * update its entries directly.
     */
    private List<MyRequestData> dataList;
    /**
     * Session values filled by onCreateViewHolder; status is overwritten on every bind, and
     * statusnew and barcodefromnew hold the latest dialog choices.
     */
    String status,usertype,academicyear,barcode,statusnew,barcodefromnew,name,
            comp_id,desgination,branch,username,department,burl,from;
    /**
     * Replaced by every onBindViewHolder call; the delete and assign requests show and dismiss
     * whichever instance the latest bind created.
     */
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    /**
     * Static, so the barcode list loaded by the assign dialog is shared by all instances of this
     * adapter; its indexes match the user spinner's items.
     */
    static List<String> barcodeList,desginationList;

    /**
     * from must not be null, since onBindViewHolder calls equals on it; burl is prefixed only to
     * the delete URL.
     */
    public StudentRequestDeskAdapter(Context context, List<MyRequestData> dataList,String burl,String from) {
        this.burl=burl;
        this.from=from;
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        // The session is read again for every holder created, and these fields must be set before
        // any menu action runs; that order holds, since a menu exists only on a created holder.
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        barcode=userDataSQLite.getBarcode();
        academicyear=userDataSQLite.getAcademicyear();
        department=userDataSQLite.getDepartment();
        name=userDataSQLite.getName();


        View view = LayoutInflater.from(context).inflate(R.layout.admin_request_single_view,null);
        ProductViewHolder productViewHolder = new ProductViewHolder(view);

        return productViewHolder;
    }

    /**
     * Rebuilds the popup menu from its three items and then removes those the status forbids, so a
     * recycled holder starts clean each time.
     */
    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position) {

        // Reads the row once; the click listener below captures this object, so the timeline
        // screen gets the values bound here.
        final MyRequestData data = dataList.get(position);
        data.getAssignedusername();
        commonSpinner=new CommonSpinner(context);
        progressDialog=new ProgressDialog(context);

        String tick_no = data.getTicketno();
        // Stored in the status field but only used within this bind; ChangeStatus later writes the
        // new value into the row itself rather than into this field.
        status = CommonValidation.getNonNullStringEmpty(data.getStatus());
        String assigned_to  = data.getAssigneduser();
        // This local hides the department field, so the delete request still sends the session
        // department, not the row's.
        String department = data.getDepartment();
        String type = data.getComplainType();
        String date = data.getDatetime();
        String location = data.getLocation();
        String subject = data.getSubject();
        data.getRequest_source();

        String anonymous=data.getAnonymous();

        // Search results hide the option icon, so their popup can never be opened.
        if (from.equals("Search")){
            holder.option.setVisibility(View.GONE);
        }
        else {
            holder.option.setVisibility(View.VISIBLE);
        }



        // The menu starts again from Edit, Delete and Assign To, as the status checks below
        // remove some. Change Status (id 3) is never added; PopupMenu.removeItem does nothing for
        // an id that is not there, so the removals of 3 below have no effect.
        holder.popup.getMenu().clear();
        holder.popup.getMenu().add(Menu.NONE,1,Menu.NONE,"Edit");
        holder.popup.getMenu().add(Menu.NONE,2,Menu.NONE,"Delete");
        holder.popup.getMenu().add(Menu.NONE,4,Menu.NONE,"Assign To");

        anonymous.equalsIgnoreCase("1");


        //set text to data
        holder.tv_tick_no.setText(TextUtils.isEmpty(tick_no)? "N/A" :tick_no);
        holder.tv_request_status.setText(TextUtils.isEmpty(status)? "N/A" :status);
        holder.tv_assignedto.setText(TextUtils.isEmpty(assigned_to)? "N/A" :assigned_to);
        holder.tv_department.setText(TextUtils.isEmpty(department)? "N/A" :department);
        holder.tv_request_type.setText(TextUtils.isEmpty(type)? "N/A" :type);
        holder.tv_date.setText(TextUtils.isEmpty(date)? "N/A" :date);
        holder.tv_location.setText(TextUtils.isEmpty(location)? "N/A" :location);
        holder.tv_subject.setText(TextUtils.isEmpty(subject)? "N/A" :subject);




        // Opens the request timeline; the extra keys below are the ones that screen reads for the
        // ticket details.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AdminRequestTimelineView.class);
                intent.putExtra("tick_no", data.getTicketno());
                intent.putExtra("id", data.getId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("assigned_to", data.getAssigneduser());
                // The card shows getComplainType, but the timeline receives getRequest_type under
                // "type".
                intent.putExtra("type", data.getRequest_type());
                intent.putExtra("department", data.getDepartment());
                intent.putExtra("source", data.getRequest_source());
                intent.putExtra("subject", data.getSubject());
                intent.putExtra("location", data.getLocation());
                intent.putExtra("desc", data.getDescription());
                intent.putExtra("aprox_date", data.getApproxdate());

                context.startActivity(intent);
            }
        });

        // Resulting menus: Assigned keeps Edit and Delete; Close keeps only Delete; Under Process
        // keeps Edit and Delete; Open keeps all three; Cancel keeps Edit and Delete.
        if ( status.equals("Assigned")){
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.redLight));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.red));
        }else if (status.equals("Close")){
            holder.popup.getMenu().removeItem(1);
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }else if (status.equals("Under Process")){
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.yellowLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if (status.equals("Open")){
            holder.popup.getMenu().removeItem(3);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.blueLight));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.blue));
        }else if (status.equals("Cancel")){
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }


    }

    /**
     * The Yes handler reads id and feature id from dataList at click time, using the position
     * passed in when the dialog was built.
     */
    public void sureToDelete(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want to delete this Request")
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                String rec_id = dataList.get(position).getId();
                String featureid = dataList.get(position).getFeatureid();
                deleteNotice(rec_id,position,featureid);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Posts the delete and, on success, removes the row at position. That position was taken when
     * the dialog opened, so it assumes the list has not shifted meanwhile.
     */
    public void deleteNotice(final String id, final int position, final String featureid){
        // Unlike the Retrofit calls below, this URL is built on burl, the base passed to the
        // constructor.
        final String url = burl +  AppConfig.rest_api_common +"deleterequest/";

        // The dialog is dismissed first in both the success and the error listener, so no outcome
        // leaves it showing.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data","Spinner Response: " + response);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try{
                    // The reply is expected to be a JSON object with a boolean "error"; a missing
                    // key or text that is not JSON ends in the catch and a generic toast.
                    JSONObject jsonObject=new JSONObject(response);
                    boolean error=jsonObject.getBoolean("error");
                    if (!error){

                        // Removes the entry from the caller's list as well, since dataList is the
                        // same reference.
                        dataList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds the rows after the removed one so their positions update;
                        // deleting row 1 of 5 leaves 4 rows and passes a count of 4.
                        notifyItemRangeChanged(position, dataList.size());
                        Toast.makeText(context, "deleted successfully !", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // On a server-side failure, the server's error_msg text is shown as it is.
                        String errorMsg=jsonObject.getString("error_msg");
                        Toast.makeText(context,errorMsg,Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException j){
                    j.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Volley failures such as no connection, timeouts or HTTP errors end here; the
                // toast shows the VolleyError message.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.e("Spinner Error","Spinner Error: "+error.getMessage());
                Toast.makeText(context,error.getMessage(),Toast.LENGTH_LONG).show();

            }
        }){
            @Override
            protected Map<String, String> getParams() {

                // Volley sends these as form fields. All session values come from fields set in
                // onCreateViewHolder, and only id and featureid come from the row.
                Map<String,String> map = new HashMap<>();
                map.put("requestfrom",AppConfig.requestfrom);
                map.put("branch",branch);
                map.put("academicyear",academicyear);
                map.put("id",id);
                map.put("featureid",featureid);
                map.put("mobileos",AppConfig.Android);
                map.put("name",name);
                map.put("department",department);
                map.put("username",username);
                map.put("usertype",usertype);

                Log.d("deleteRequestDesk",map.toString());

                return map;
            }
        };

        // Sent through the app's one request queue.
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * The row's current status decides which choices the status spinner offers.
     */
    private void OpenPopupChangeStatus(final String id, final int pos)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.view_complaint_assigned, null);

        final EditText ed_request_remark = view.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = view.findViewById(R.id.sp_compliant_status);

        // Read from the list by position, so the row must still be at pos when the dialog opens.
        final String st = dataList.get(pos).getStatus();

        List<String> cmpstatus = new ArrayList<>();

        cmpstatus.add("Under Process");
        cmpstatus.add("Close");
        cmpstatus.add("Cancel");

        // Example: a row already "Under Process" loses index 0, leaving Close and Cancel; any
        // other status gets all three.
        if (st.equals("Under Process")){
            cmpstatus.remove(0);
        }

        ArrayAdapter<String> arrayAdapterstatus =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, cmpstatus);
        arrayAdapterstatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(arrayAdapterstatus);


        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status")
                .setView(view)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        String remark = ed_request_remark.getText().toString();
                        // The spinner always has at least two entries and shows its first by
                        // default, so getSelectedItem has a value here.
                        statusnew = sp_compliant_status.getSelectedItem().toString();
                        ChangeStatus(statusnew,remark,id,pos);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * The parameter status hides the field of the same name; on success this value is written into
     * the row.
     */
    private void ChangeStatus(final String status, String remark, String id, final int position)
    {
        // Passed to CommonNetworking.getRetroClient together with the context; this path, unlike
        // deleteNotice's URL, is not built on burl.
        final String url = AppConfig.rest_api_common +  "myreqdesk_changestatus/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);

        AdminMyRequestApiResponse groupAPIResponse = retrofit.create(AdminMyRequestApiResponse.class);

        // The user's username is sent alongside the new status and the remark.
        Call<AddRequestdata> call=groupAPIResponse.change_comp_status(AppConfig.requestfrom,branch,academicyear,id,status,remark,username);
        call.enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, retrofit2.Response<AddRequestdata> response) {
                // A missing response.body() (an HTTP error) is treated as an error.
                if (response.body() == null || response.body().getError()){
                    CommonToast.somethingWentWrong(context);
                    CommonFeature.returnIntent(context,false);
                }
                else {

                    // Updates the row in place, and notifyItemChanged reruns onBindViewHolder,
                    // which recolours the card and trims its menu for the new status.
                    dataList.get(position).setStatus(status);
                    notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));

                // A timeout also shows a slow-connection flash; other failures only log and toast.
                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * The barcode parameter hides the session barcode field; it is the selected user's barcode
     * from the assign dialog.
     */
    private void AssigneUserFromBarcode(String id, String barcode)
    {
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        final String url = AppConfig.rest_api_common +  "reqdesk_assigneduser/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);

        AdminMyRequestApiResponse groupAPIResponse = retrofit.create(AdminMyRequestApiResponse.class);

        // The same barcode is given for both of the last two arguments of assigne_comp.
        Call<AddRequestdata> call=groupAPIResponse.assigne_comp(AppConfig.requestfrom,branch,academicyear,id,barcode,barcode);
        call.enqueue(new Callback<AddRequestdata>() {
            @Override
            public void onResponse(Call<AddRequestdata> call, retrofit2.Response<AddRequestdata> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On success the list is not edited here; CommonFeature.returnIntent is called
                // with true instead, with false on an error or an empty body.
                if (response.body() == null || response.body().getError()){
                    CommonToast.somethingWentWrong(context);
                    CommonFeature.returnIntent(context,false);
                }
                else {

                    Toast.makeText(context, "submitted successfully !", Toast.LENGTH_SHORT).show();
                    CommonFeature.returnIntent(context,true);
                }
            }

            @Override
            public void onFailure(Call<AddRequestdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",String.valueOf(t.getMessage()));

                Toast.makeText(context, "Ok !", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });



    }

    /**
     * Shows the assign dialog with a separate "Loading...." dialog above it, which stays until the
     * user list arrives.
     */
    private void OpenPopupAssignedtoNewUser(final String id)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.view_request_assigne_firsr_time, null);

        // Named deleteDialog but used only as the loading indicator; the spinner callback
        // dismisses it.
        final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();


        Spinner sp_request_user = view.findViewById(R.id.sp_request_user);

        // Fills the spinner with users and passes back the matching barcodes in the same order.
        commonSpinner.getUserWithDesignation(branch, academicyear, sp_request_user,
                "add","",false,new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> barcodelist) {
                        Log.d("response data : ", isReceived + "***" + barcodelist);
                        if (isReceived)
                        {
                            // Saved in the static list so the selection listener can turn a
                            // spinner position into a barcode.
                            barcodeList = barcodelist;
                            deleteDialog.dismiss();
                        }
                        else
                        {
                            // On failure the loading dialog is not dismissed and stays over the
                            // assign dialog.
                            Toast.makeText(context, "Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        sp_request_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position is used as an index into barcodeList; picking the third
                // user (position 2) gives barcodeList.get(2).
                barcodefromnew = barcodeList.get(adapterView.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Assigned User")
                .setView(view)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Sends whatever barcode the selection listener last stored.
                        AssigneUserFromBarcode(id,barcodefromnew);

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.dismiss();
                    }
                });
        // The assign dialog is shown before the loading dialog, so the loading dialog appears on
        // top of it until the users are loaded.
        dialog.show();
        deleteDialog.setMessage("Loading....");
        deleteDialog.show();
    }



    /**
     * Counts the caller's list directly, so it reflects removals made by deleteNotice.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row views and a popup menu made once per holder. The menu is filled again at the
     * start of each bind, so a recycled holder does not keep removals made by earlier binds.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder{

        /**
         * tv_assignedto is bound to the tv_assignedfrom view of the row layout.
         */
        TextView tv_tick_no,tv_assignedto,tv_department,tv_request_status,tv_request_type,tv_date,tv_location,tv_subject;
        CardView cardview;
        ImageView option;
        LinearLayout statusLayout;
        PopupMenu popup;


        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_tick_no = itemView.findViewById(R.id.tv_tick_no);
            statusLayout = itemView.findViewById(R.id.status_layout);
            option = itemView.findViewById(R.id.option);

            tv_department = itemView.findViewById(R.id.tv_department);
            tv_request_status = itemView.findViewById(R.id.tv_request_status);
            tv_assignedto = itemView.findViewById(R.id.tv_assignedfrom);
            tv_request_type = itemView.findViewById(R.id.tv_request_type);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_location = itemView.findViewById(R.id.tv_location);
            cardview = itemView.findViewById(R.id.cardview1);

            // The menu is anchored to the option icon, so it opens next to it. Its items are
            // added by onBindViewHolder.
            popup = new PopupMenu(context,option);

            // Shows the menu as it was left by the latest bind of this holder.
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.show();
                }
            });

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Uses the holder's position at click time rather than the one it was bound
                    // with, so it stays right after earlier rows are removed.
                    MyRequestData data = dataList.get(getAbsoluteAdapterPosition());
                    switch (item.getItemId()){
                        case 1:
                            // Each action checks the connection first and otherwise shows a
                            // connection error dialog naming the action.
                            if (CommonInternetChecker.isOnline(context)) {
                                // Edit mode: the add screen gets the row's fields plus mod "edit",
                                // and its result returns to StudentRequestDeskActivity with the
                                // request code CommonFeature.rc_request_desk.
                                Intent intent = new Intent(context, StudentRequestDeskAddActivity.class);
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
                                intent.putExtra("aprox_date", data.getApproxdate());
                                intent.putExtra("id", data.getId());
                                intent.putExtra("mod", "edit");
                                intent.putExtra("anonymous", data.getAnonymous());
                                ((StudentRequestDeskActivity) context).startActivityForResult(intent, CommonFeature.rc_request_desk);
                            }
                            else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit My Request");
                            }
                        break;
                        case 2:
                            if (CommonInternetChecker.isOnline(context)) {
                                // Only opens the confirmation; the delete request is sent from its
                                // Yes button.
                                sureToDelete(getAbsoluteAdapterPosition());

                            }
                            else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"Request Delete");
                            }
                            break;
                        case 3:

                            if (CommonInternetChecker.isOnline(context)) {
                                // Runs only if an item with id 3 is in the menu; onBindViewHolder
                                // never adds one.
                                OpenPopupChangeStatus(data.getId(),getAbsoluteAdapterPosition());
                            }
                            else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"Change Request Status ");
                            }

                            break;

                        case 4:
                            if (CommonInternetChecker.isOnline(context)) {
                                // Only the row id is passed; the assign dialog picks the user and
                                // sends the request.
                                OpenPopupAssignedtoNewUser(data.getId());
                            }
                            else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"Request Assign");
                            }
                            break;
                    }
                    return true;
                }
            });
        }

    }
}
