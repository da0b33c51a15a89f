/*
 * Shows a list of complaint records as cards, each coloured by status and given a popup menu whose
 * items depend on that status and on the signed-in user type. Tapping a card opens the timeline
 * screen. The menu items open the edit screen, ask for confirmation and then post a Volley delete,
 * open a status dialog that calls a Retrofit endpoint, or open an assignee picker that
 * CommonSpinner fills before a Retrofit assign call. Session values are loaded when view holders
 * are created and are then sent with each request. The adapter changes the list it was given in
 * place: a delete removes the entry, and a status change overwrites its status before the rows are
 * rebound.
 */
package com.galrinix.milgrasp.Student.StudentComplaintDesk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintTimelineView;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AssigneComplaintdata;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AddComplaintdata;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintActivity;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData;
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

/**
 * dataList is the caller's own list object, not a copy. Deletes and status changes made here are
 * therefore visible to whoever passed it in, and getItemCount follows those edits at once.
 */
public class StudentMyComplaintAdapter extends RecyclerView.Adapter<StudentMyComplaintAdapter.ProductViewHolder> {

    private Context context;
    /**
     * Session values are copied from UserDataSQLite in onCreateViewHolder and are null before
     * then. The delete, status and assign requests send them as parameters.
     */
    String branch, usertype, username, barcode, name, department, academicyear ;
    TextView tv_total, tv_assigned, tv_under_process, tv_close;
    int totalass = 0, totalunder = 0, totalclo = 0;
    private List<MyComplaintData> dataList;
    /**
     * One dialog is built in the constructor and shared by ChangeStatus and
     * AssigneUserFromBarcode. Each shows it before its request and dismisses it in every callback
     * branch, whether the request succeeds, reports an error or fails.
     */
    ProgressDialog progressDialog;
    /**
     * statusnew gets the status picked in the change-status dialog. barcodefromnew gets the
     * barcode of the user last selected in the assign dialog, and that dialog's Submit button
     * sends it.
     */
    String statusnew, barcodefromnew;
    /**
     * Static, so every instance of this adapter shares one list. OpenPopupAssignedtoNewUser
     * replaces it with the barcodes returned for the assignee spinner, and the spinner's selected
     * index is used to read from it.
     */
    static List<String> barcodeList;
    CommonSpinner commonSpinner;
    static List<String> desginationList;
    /**
     * status is set on each onBindViewHolder call and read within that same call to pick the menu
     * items and colours for that row.
     */
    String status, desgination, comp_id;
    /**
     * burl is the base put in front of the delete endpoint path. When from equals "Search", the
     * row's menu button is hidden.
     */
    String burl, from;

    /**
     * context is cast to Activity when the edit screen or the refresh screen is started for a
     * result, so those paths need an Activity here.
     */
    public StudentMyComplaintAdapter(Context context, List<MyComplaintData> dataList, String burl,  String from) {

        this.burl = burl;
        this.from = from;
        this.context = context;
        this.dataList = dataList;
        progressDialog = new ProgressDialog(context);

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The session is read here rather than in the constructor. onBindViewHolder reads
        // usertype to build the menu, and a holder is always created before it is bound.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        academicyear = userDataSQLite.getAcademicyear();
        // The row is inflated with a null parent, so the layout params of its root element are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_my_complaint_single_view, null);
        return new ProductViewHolder(view);
    }

    /**
     * Finds the row views once and wires the option button to the popup. The popup listener looks
     * up the row when it is clicked, so after earlier deletions have shifted positions it still
     * acts on the item now shown in this slot.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {


        TextView tv_tick_no, tv_department,tv_complaint_status, tv_assignedfrom, tv_complaint_type;
        TextView tv_date,  tv_location, tv_subject, tv_severity, tv_fromuser;

        CardView cardview;

        PopupMenu popup;

        ImageView option;
        LinearLayout statusLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tv_tick_no = itemView.findViewById(R.id.tv_tick_no);
            statusLayout = itemView.findViewById(R.id.status_layout);
            option = itemView.findViewById(R.id.option);
            tv_department = itemView.findViewById(R.id.tv_department);
            tv_complaint_status = itemView.findViewById(R.id.tv_complaint_status);
            tv_assignedfrom = itemView.findViewById(R.id.tv_assignedfrom);
            tv_complaint_type = itemView.findViewById(R.id.tv_complaint_type);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_location = itemView.findViewById(R.id.tv_location);
            cardview = itemView.findViewById(R.id.cardview1);
            tv_severity = itemView.findViewById(R.id.tv_severity);
            tv_fromuser = itemView.findViewById(R.id.tv_fromuser);

            // The sender name is hidden for every row, and onBindViewHolder never shows it again.
            tv_fromuser.setVisibility(View.GONE);

            // The items are added by onBindViewHolder, which fills the menu again on every bind
            // before removing the items that the status of the row does not allow.
            popup = new PopupMenu(context, option);


            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.show();
                }
            });

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // The item is read at click time from the holder's current position, not from
                    // a position captured during binding.
                    MyComplaintData currentproduct = dataList.get(getAbsoluteAdapterPosition());
                    // Ids 1 to 4 are the ones onBindViewHolder adds. Any other id falls through,
                    // and the click is still reported as handled by returning true.
                    switch (menuItem.getItemId()) {
                        case 1:
                            if (CommonInternetChecker.isOnline(context)) {

                                // A null anonymous flag becomes an empty string here. That is not
                                // "0", so it is sent on as "0".
                                String anonymousFromServer = CommonValidation.getNonNullStringCustom(currentproduct.getAnonymous(), "");
                                String anonymousToSend;

                                // The flag is inverted before it is passed on: a server value of
                                // "0" reaches the edit screen as "1", and any other value,
                                // including "1", reaches it as "0".
                                if (anonymousFromServer.equalsIgnoreCase("0")) {
                                    anonymousToSend = "1";
                                } else {
                                    anonymousToSend = "0";
                                }
                                // The edit screen receives the whole complaint. assigned_to and
                                // assigned_to_temp both carry the same assigned user, and
                                // assignedtouser_bardcode carries the assignee's username field.
                                Intent intent = new Intent(context, ComplaintDeskAdd.class);
                                intent.putExtra("tick_no", currentproduct.getTicketno());
                                intent.putExtra("status", currentproduct.getStatus());
                                intent.putExtra("assigned_to", currentproduct.getAssigneduser());
                                intent.putExtra("assigned_to_temp", currentproduct.getAssigneduser());
                                intent.putExtra("assignedtouser_bardcode", currentproduct.getAssignedusername());
                                intent.putExtra("type", currentproduct.getComplainType());
                                intent.putExtra("department", currentproduct.getDepartment());
                                intent.putExtra("source", currentproduct.getComplainSource());
                                intent.putExtra("subject", currentproduct.getSubject());
                                intent.putExtra("location", currentproduct.getLocation());
                                intent.putExtra("desc", currentproduct.getDescription());
                                intent.putExtra("aprox_date", currentproduct.getApproxdate());
                                intent.putExtra("id", currentproduct.getId());
                                intent.putExtra("anonymous", anonymousToSend);

                                intent.putExtra("mod", "edit");

                                // The status extra is put a second time with the same value, and
                                // the second put replaces the first under that key.
                                intent.putExtra("status", currentproduct.getStatus());
                                // After the feature id, the screen is started for a result under
                                // rc_mycomplaint_desk, which needs context to be an Activity.
                                intent.putExtra("fid", currentproduct.getFeatureid());
                                ((Activity) context).startActivityForResult(intent, CommonFeature.rc_mycomplaint_desk);
                            } else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit My Complaint");
                            }
                            break;
                        // Change Status is in the menu only for users who are neither parent nor
                        // student. The position is passed on so the dialog can read the current
                        // status and update this row later.
                        case 3:
                            if (CommonInternetChecker.isOnline(context)) {

                                String id = currentproduct.getId();
                                OpenPopupChangeStatus(id, getAbsoluteAdapterPosition());
                            } else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Change Status");
                            }
                            break;
                        // Delete goes through a confirmation dialog first. The position passed
                        // here is read from the list again only when Yes is tapped.
                        case 2:
                            if (CommonInternetChecker.isOnline(context)) {
                                sureToDelete(getAbsoluteAdapterPosition());
                            } else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Complaint Delete");
                            }
                            break;
                        // Assign To opens the assignee picker for this complaint's id. Its result
                        // does not change the list here.
                        case 4:
                            if (CommonInternetChecker.isOnline(context)) {
                                String id = currentproduct.getId();
                                OpenPopupAssignedtoNewUser(id, getAbsoluteAdapterPosition());
                            } else {
                                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Complaint Assign");
                            }
                            break;
                    }
                    return true;
                }
            });


        }
    }

    /**
     * Fills the row text, makes the card open the timeline view, rebuilds the popup menu and
     * colours the status strip for this position.
     */
    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        final MyComplaintData currentproduct = dataList.get(position);
        currentproduct.getAssignedusername();
        // A new CommonSpinner is made on each bind and kept in the field.
        // OpenPopupAssignedtoNewUser uses the one stored by the latest bind.
        commonSpinner = new CommonSpinner(context);

        // Missing fields are shown through getNonNullStringNA. Severity uses
        // getNonNullStringCustom with "NA" as the default it is given.
        final String tick_no = CommonValidation.getNonNullStringNA(currentproduct.getTicketno());
        status = CommonValidation.getNonNullStringNA(currentproduct.getStatus());
        final String assignedto = CommonValidation.getNonNullStringNA(currentproduct.getAssigneduser());
        CommonValidation.getNonNullStringNA(currentproduct.getFromusername());
        final String department = CommonValidation.getNonNullStringNA(currentproduct.getDepartment());
        final String type = CommonValidation.getNonNullStringNA(currentproduct.getComplainType());
        final String date = CommonValidation.getNonNullStringNA(currentproduct.getDatetime());
        final String location = CommonValidation.getNonNullStringNA(currentproduct.getLocation());
        final String subject = CommonValidation.getNonNullStringNA(currentproduct.getSubject());
        CommonValidation.getNonNullStringNA(currentproduct.getAnonymous());
        final String temp = CommonValidation.getNonNullStringCustom(currentproduct.getSeverity(), "NA");


        holder.tv_tick_no.setText(tick_no);
        holder.tv_complaint_status.setText(status);
        holder.tv_assignedfrom.setText(assignedto);
        holder.tv_department.setText(department);
        holder.tv_complaint_type.setText(type);
        holder.tv_date.setText(date);
        holder.tv_location.setText(location);
        holder.tv_subject.setText(subject);
        holder.tv_severity.setText((temp));

        // from must not be null, since equals is called on it. For "Search" the option button is
        // hidden, so those rows offer no menu actions, but a card tap still opens the timeline.
        if(from.equals("Search"))
        {
            holder.option.setVisibility(View.GONE);
        }
        else
        {holder.option.setVisibility(View.VISIBLE);}


        // The timeline intent uses the display strings captured above for the fields shown on the
        // card, and the raw getters for id, status, source, description, approximate date and
        // sender. The listener keeps a reference to the item bound here.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminComplaintTimelineView.class);
                intent.putExtra("tick_no", tick_no);
                intent.putExtra("id", currentproduct.getId());
                intent.putExtra("status", currentproduct.getStatus());
                intent.putExtra("assignedfrom", assignedto);
                intent.putExtra("type", type);
                intent.putExtra("department", department);
                intent.putExtra("source", currentproduct.getComplainSource());
                intent.putExtra("subject", subject);
                intent.putExtra("location", location);
                intent.putExtra("desc", currentproduct.getDescription());
                intent.putExtra("aprox_date", currentproduct.getApproxdate());
                intent.putExtra("fromuser", currentproduct.getFromuser());
                intent.putExtra("fromusername", currentproduct.getFromusername());

                context.startActivity(intent);
            }
        });

        /**
         * change status color
         */
        holder.popup.getMenu().clear();
        // The menu is cleared just before this because holders are recycled. Without the clear,
        // each bind would add another copy of every item to a menu that already holds them.
        holder.popup.getMenu().add(Menu.NONE, 1, Menu.NONE, "Edit");
        holder.popup.getMenu().add(Menu.NONE, 2, Menu.NONE, "Delete");
        // The user type is compared ignoring case, so "Student" and "STUDENT" also lose the Change
        // Status item.
        if (!usertype.equalsIgnoreCase("parent")
                &&
                !usertype.equalsIgnoreCase("student"))
            holder.popup.getMenu().add(Menu.NONE, 3, Menu.NONE, "Change Status");
        holder.popup.getMenu().add(Menu.NONE, 4, Menu.NONE, "Assign To");
        // Example for a student: the menu starts as Edit, Delete and Assign To. For "Open",
        // removing id 3 does nothing because it was never added, so all three stay. For "Close",
        // only Delete is left. A status outside these five keeps every item added, and the colours
        // stay as they were last set on this holder.
        if (status.equals("Assigned")) {
            // Menu ids match those added above: 1 Edit, 2 Delete, 3 Change Status, 4 Assign To.
            // Delete is never removed.
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.red));
        } else if (status.equals("Close")) {
            holder.popup.getMenu().removeItem(1);
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        } else if (status.equals("Under Process")) {
            // Under Process and Cancel both keep only Edit and Delete.
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status.equals("Open")) {
            holder.popup.getMenu().removeItem(3);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.blueLight));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.blue));
        } else if (status.equals("Cancel")) {
            holder.popup.getMenu().removeItem(3);
            holder.popup.getMenu().removeItem(4);
            holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
            holder.tv_department.setTextColor(context.getResources().getColor(R.color.green));
        }


    }

    @Override
    public int getItemCount() {
        // The count is the live size of dataList, which deleteComplaint shrinks before it notifies
        // the RecyclerView.
        return dataList.size();
    }


    /**
     * Shows a confirmation dialog that cannot be cancelled by tapping outside it. Only Yes
     * continues, and it passes the id and feature id at the given position to deleteComplaint.
     */
    public void sureToDelete(final int position) {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(context);

        alertdialog.setCancelable(false);
        alertdialog.setIcon(R.mipmap.milgrasplogo);
        alertdialog.setMessage("Are you sure you want to delete this Complaint")
                .setTitle("Confirmation");

        alertdialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The list is read when Yes is tapped, not when the dialog is built.
                        String id = dataList.get(position).getId();
                        String featureid = dataList.get(position).getFeatureid();

                        deleteComplaint(id, position, featureid);
                    }
                });


        alertdialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog alert = alertdialog.create();
        alert.show();

    }

    /**
     * Lowers one counter, chosen by checking whether flag contains "Close", then "Under Process",
     * then "Assigned", and then rewrites all four labels. Example: with 2 assigned, 1 under
     * process and 3 closed, the flag "Close" leaves 2, 1 and 2, with a total of 5. A flag matching
     * none of them changes no counter but still rewrites the labels.
     */
    public void updateTextViewCount(String flag) {
        if (flag.contains("Close")) {
            --totalclo;
        } else if (flag.contains("Under Process")) {
            --totalunder;
        } else if (flag.contains("Assigned")) {
            --totalass;
        }
        tv_assigned.setText("" + totalass);
        tv_close.setText("" + totalclo);
        tv_under_process.setText("" + totalunder);
        // + is left-associative, so the three ints are added before the empty string is appended.
        // The label shows their sum rather than the digits side by side.
        tv_total.setText(totalclo + totalass + totalunder + "");
    }

    /**
     * Posts form parameters through Volley to the delete endpoint under burl while its own dialog,
     * which cannot be cancelled, blocks the screen. When the reply has error false, the row at
     * position is removed and the rows after it are rebound.
     */
    public void deleteComplaint(final String id, final int position, final String fid) {

        // Unlike the Retrofit calls below, this URL is built by putting burl in front of the
        // endpoint path.
        String url = burl + AppConfig.rest_api_common + "deletecomplain/";

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Delete Complaint ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing or cannot be read as
                    // a boolean. That exception lands in the catch and shows the generic failure
                    // toast.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // The item is removed from the list before any notify call, so the
                        // adapter's count already matches when the RecyclerView reacts.
                        // notifyItemRangeChanged then rebinds every row from position onward.
                        dataList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, dataList.size());
                        Toast.makeText(context, "Deleted Successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        // On a server error the message is only logged: no toast appears and the
                        // list stays as it was.
                        String error_msg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + error_msg);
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

            // Volley calls this when it builds the request body, so the session fields are read
            // when the request is sent rather than when deleteComplaint is called.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("id", id);
                params.put("featureid", fid);
                params.put("name", name);
                params.put("usertype", usertype);
                // This is the session department field. In onBindViewHolder a local variable with
                // the same name hides it, but that local is not in scope here.
                params.put("department", department);
                params.put("username", username);
                params.put("mobileos", AppConfig.Android);

                Log.d("deleteComplaint()", params.toString());
                return params;
            }

        };
        // The request joins the shared queue from VolleySingleton. Its callbacks run later and
        // then change dataList and notify this adapter.
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);


    }

    /**
     * Builds the status choices from a fixed list and drops "Under Process" when the row already
     * has that status. The Ok button reads the remark and the chosen status and passes them to
     * ChangeStatus with the same position.
     */
    private void OpenPopupChangeStatus(final String id, final int pos) {
        androidx.appcompat.app.AlertDialog.Builder sbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View mview = LayoutInflater.from(context).inflate(R.layout.view_complaint_assigned, null);
        final EditText ed_complaint_remark = (EditText) mview.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = (Spinner) mview.findViewById(R.id.sp_compliant_status);

        String spinner = dataList.get(pos).getStatus();
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Under Process");
        spinnerArray.add("Close");
        spinnerArray.add("Cancel");

        // Example: a row in "Under Process" is offered Close and Cancel. A row in "Assigned" or
        // "Open" gets all three, with Under Process first and therefore selected at the start.
        if (spinner.equals("Under Process"))
        { spinnerArray.remove(0); }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(adapter);

        sbuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Change Status").setView(mview)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String remark = ed_complaint_remark.getText().toString();
                        // The list always holds two or three entries, and a spinner with items
                        // starts with its first one selected, so getSelectedItem has a value here.
                        statusnew = sp_compliant_status.getSelectedItem().toString();
                        ChangeStatus(statusnew, remark, id, pos);

                    }

                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        sbuilder.show();
    }

    /**
     * Sends the id, new status and remark, together with the session branch, academic year and
     * username, through a Retrofit client built for the endpoint path. On success it writes the
     * status into the local item so the row is recoloured and its menu rebuilt without reloading
     * the list.
     */
    private void ChangeStatus(final String status, final String remark, final String id, final int position) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "mycompdesk_changestatus/";

        //Creating communication to Server
        AdminComplaintApiResponse service = CommonNetworking.getRetroClient(context, url, false).create(AdminComplaintApiResponse.class);


        //Defining the call
        Call<AssigneComplaintdata> call = service.change_comp_status(
                AppConfig.requestfrom,
                branch,
                academicyear,
                id, status, remark, username);

        //calling the api
        call.enqueue(new Callback<AssigneComplaintdata>() {
            @Override
            public void onResponse(Call<AssigneComplaintdata> call, retrofit2.Response<AssigneComplaintdata> response) {
                //Dismissing the progress dialog
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A response with no body, such as a non-2xx status, gives null here and is
                // reported as an error.
                AssigneComplaintdata s = response.body();
                if (s == null) {
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                // When the server reports an error, nothing in the list changes.
                if (s.getError()) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Submitted Successfully !", Toast.LENGTH_SHORT).show();

                    // The item is found by the position captured when the menu was clicked.
                    // notifyDataSetChanged rebinds every row, so onBindViewHolder applies the new
                    // status to the colours and menu items.
                    MyComplaintData currentproduct = dataList.get(position);
                    currentproduct.setStatus(status);
                    notifyDataSetChanged();
                    notifyItemRangeChanged(position, dataList.size());
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }

            // Network and conversion failures arrive here. A timeout also shows a slow-connection
            // flash after the generic toast.
            @Override
            public void onFailure(Call<AssigneComplaintdata> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the complaint id, the chosen user's barcode and the session username. On success it
     * leaves dataList as it is and starts MyComplaintActivity with isRefresh set to true, for a
     * result under rc_mycomplaint_desk.
     */
    private void AssigneUserFromBarcode(String id, String barcode, int position) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "compdesk_assigneduser/";

        //Creating communication to Server
        AdminMyComplaintApiResponse service = CommonNetworking.getRetroClient(context, url, false).create(AdminMyComplaintApiResponse.class);

        //Defining the call
        Call<AddComplaintdata> call = service.assigne_comp(
                AppConfig.requestfrom,
                branch,
                academicyear,
                id, barcode, username);

        //calling the api
        call.enqueue(new Callback<AddComplaintdata>() {
            @Override
            public void onResponse(Call<AddComplaintdata> call, retrofit2.Response<AddComplaintdata> response) {
                // The shared dialog is dismissed before the body is checked, so it closes for a
                // null body, an error and a success alike.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                AddComplaintdata s = response.body();
                if (s == null) {
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                if (s.getError()) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Submitted successfully !", Toast.LENGTH_SHORT).show();
                    // context is cast to Activity below, so this path needs an Activity.
                    Intent intent = new Intent(context, MyComplaintActivity.class);
                    intent.putExtra("isRefresh", true);
                    ((Activity) context).startActivityForResult(intent, CommonFeature.rc_mycomplaint_desk);

                }
            }

            @Override
            public void onFailure(Call<AddComplaintdata> call, Throwable t) {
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
     * Shows the picker dialog and, on top of it, a plain Loading dialog. CommonSpinner fills the
     * spinner and reports the matching barcode list, and on success the Loading dialog is closed.
     * Choosing a user copies the barcode at the same index into barcodefromnew, which Submit
     * sends.
     */
    private void OpenPopupAssignedtoNewUser(final String id, final int position) {
        androidx.appcompat.app.AlertDialog.Builder sbuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View mview = LayoutInflater.from(context).inflate(R.layout.view_complaint_assigne_firsr_time, null);
        final AlertDialog deleteDialog1 = new AlertDialog.Builder(context).create();
        final Spinner spBranch = (Spinner) mview.findViewById(R.id.sp_complaint_user);

        // The spinner entries and the reported barcode list must line up by index, since the
        // selected position in one is used to read from the other.
        commonSpinner.getUserWithDesignation(branch, academicyear, spBranch, "add","", false, new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> barcodelist) {
                Log.d("response data : ", "" + isReceived + "***" + barcodelist);
                if (isReceived==true) {

                    // Stored in the static field so that the selection listener set below can read
                    // it when a user is picked.
                    barcodeList = barcodelist;
                    deleteDialog1.dismiss();

                } else {
                    Log.d("My complaint", "");
                }
            }
        });

        spBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: picking the third user in the spinner stores barcodeList.get(2) as the
                // barcode to send.
                barcodefromnew = barcodeList.get(adapterView.getSelectedItemPosition());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sbuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Assigned User").setView(mview)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Sends the value barcodefromnew holds when Submit is tapped, as last set
                        // by the selection listener. The position is passed along as well.
                        AssigneUserFromBarcode(id, barcodefromnew, position);
                    }

                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        sbuilder.show();
        // The Loading dialog is shown after the picker so that it appears above it. The spinner
        // callback dismisses it when the list arrives.
        deleteDialog1.setMessage("Loading....");
        deleteDialog1.show();
    }
}
