/*
 * Binds support tickets into a RecyclerView list and gives each row four actions: call a support
 * contact, open WhatsApp with a typed message, add a comment, and view the ticket's log. The user,
 * branch, academic year and user type are read from UserDataSQLite into fields when the adapter is
 * built, and these fields are sent with the requests. The call, WhatsApp and comment actions each
 * go through insertLogs. It POSTs an activity line tagged with the ticket's featureid to the
 * branch subdomain and, once that succeeds, repeats it on the central support server. The logs
 * action opens a dialog over the shared supportTicketLogDataList, which getStatusLogs fills
 * asynchronously and reports through logAdapter.
 */
package com.galrinix.milgrasp.Admin.AdminSupportTickets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicket;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketLogAdapter;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketLogData;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdminSupportTicketOtherAdapter extends RecyclerView.Adapter<AdminSupportTicketOtherAdapter.ViewHolder> {
    Context context;
    String usertype, username, academicyear, branch, name;
    LinearLayoutManager layoutManager;
    /**
     * Backing list of the logs dialog. This one instance is reused by every showLogs call, so each
     * opening clears it and refills it.
     */
    List<SupportTicketLogData> supportTicketLogDataList = new ArrayList<>();
    /**
     * Holds the caller's list by reference, so the row count and the bound data follow whatever
     * that list holds.
     */
    private List<SupportTicket> supportTicketList;
    UserDataSQLite userDataSQLite;
    SupportTicketLogAdapter logAdapter;
    String department;
    String mode;
    String loginUserName;
    /**
     * Shared by all rows and dialogs. selectedRadiobtn holds the phone number WhatsApp will
     * target, and selectedRadioSupportBtn holds the label of the last checked radio button, which
     * is used in the log text. Only selectedRadiobtn is set again when a new WhatsApp dialog
     * opens.
     */
    String selectedRadiobtn = "", selectedRadioSupportBtn = "";

    /**
     * Session values are read once here and insertLogs sends them as they are. getStatusLogs
     * reloads them from UserDataSQLite each time it builds its params.
     */
    public AdminSupportTicketOtherAdapter(Context context, List<SupportTicket> supportTicketList) {
        this.context = context;
        this.supportTicketList = supportTicketList;

        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        name = userDataSQLite.getName();
    }

    @Override
    public AdminSupportTicketOtherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_ticket_single_row, parent, false);
        return new AdminSupportTicketOtherAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminSupportTicketOtherAdapter.ViewHolder holder, final int position) {

        // Every ticket field is turned into a non-null string, empty by default, so setText, the
        // URL and the log strings never receive null. The click listeners below capture these
        // finals, so each listener acts on the ticket bound at this position.
        final String featureid = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFeatureid(), "");
        final String title = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getTitle(), "");
        final String description = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getDescription(), "");
        final String remark = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getRemark(), "");
        final String status = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getStatus(), "");
        final String datetime = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getDatetime(), "");
        final String milgrasp_support_contact = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getSupportcontact(), "");
        final String school_support_contact = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getSchoolsupportcontact(), "");
        final String fromuser = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFromuser(), "");
        final String fromuserpic = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFromuserpic(), "");
        final String designation = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFromuserdesignation(), "");

        holder.tv_title.setText(title);
        holder.tv_description.setText(description);
        holder.tv_remark.setText(remark);
        holder.tv_status.setText(status);
        holder.tv_date.setText(datetime);
        holder.tv_username.setText(fromuser);
        holder.tv_user_designation.setText(designation);
        holder.ll.setVisibility(View.VISIBLE);
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, fromuserpic, 80, 80, CommonPicasso.user);

        holder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact dialog is inflated fresh on each tap. Its WhatsApp icons are hidden
                // just below, so only the two call icons act.
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_support_contact, null);
                ImageView img_call_milgrasp = dialogView.findViewById(R.id.img_call_milgrasp);
                ImageView img_whatsapp_milgrasp = dialogView.findViewById(R.id.img_whatsapp_milgrasp);
                ImageView img_call_school = dialogView.findViewById(R.id.img_call_school);
                ImageView img_whatsapp_school = dialogView.findViewById(R.id.img_whatsapp_school);

                img_whatsapp_milgrasp.setVisibility(View.GONE);
                img_whatsapp_school.setVisibility(View.GONE);

                img_call_milgrasp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // open the subdomain of branch which is saved in device by current session
                        String burl = CommonSubdomain.getSubdomain(context);

                        // The log request is only queued here, and insertLogs runs asynchronously.
                        // The call step that follows does not wait for the log to succeed or fail.
                        insertLogs(burl, name + " has called to milgrsp support team", featureid);

                        //call function
                        CommonDialogs.callUser(context, milgrasp_support_contact);
                    }
                });

                img_call_school.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // open the subdomain of branch which is saved in device by current session
                        String burl = CommonSubdomain.getSubdomain(context);

                        // Same order as the milgrasp call: the log is queued, then the school
                        // support contact is dialled.
                        insertLogs(burl, name + " has called to School support team", featureid);

                        //call function
                        CommonDialogs.callUser(context, school_support_contact);
                    }
                });

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(dialogView);

                alertDialogBuilder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }

                });

                final AlertDialog ad = alertDialogBuilder.create();
                ad.setTitle("Call");

                ad.show();
            }
        });

        holder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_support_ticket_send_whatsaspp, null);
                final EditText edit_messgae = dialogView.findViewById(R.id.edit_messgae);
                RadioGroup group = (RadioGroup) dialogView.findViewById(R.id.radio_group);
                // Defaults the target to the milgrasp contact, so pressing Send without touching
                // the radio group sends there.
                selectedRadiobtn = milgrasp_support_contact;
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // This will get the radiobutton that has changed in its check state
                        RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(i);
                        // The number is chosen by the checked button's visible label. A label that
                        // matches neither compared string, or a null button, falls back to the
                        // milgrasp contact.
                        if(checkedRadioButton != null){
                            selectedRadioSupportBtn = String.valueOf(checkedRadioButton.getText());
                            if(selectedRadioSupportBtn.equalsIgnoreCase("Milgrasp Support")){
                                selectedRadiobtn = milgrasp_support_contact;
                            }else if(selectedRadioSupportBtn.equalsIgnoreCase("School Suppport")){
                                selectedRadiobtn = school_support_contact;
                            }else{
                                selectedRadiobtn = milgrasp_support_contact;
                            }
                        }else{
                            selectedRadiobtn = milgrasp_support_contact;
                        }

                    }
                });

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(dialogView);

                alertDialogBuilder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String manage_msg = edit_messgae.getText().toString().trim();

                        // open the subdomain of branch which is saved in device by current session
                        String burl = CommonSubdomain.getSubdomain(context);

                        // selectedRadioSupportBtn changes only when a radio button changes. If
                        // none was checked in this dialog, the log text uses the label left by an
                        // earlier dialog, or an empty string the first time.
                        insertLogs(burl, name + " has WhatsApp to " + selectedRadioSupportBtn + " team", featureid);

                        // The number gets the 91 prefix and the message is percent-encoded. For
                        // example, contact 12345 and message "hi there" give
                        // phone=9112345&text=hi%20there.
                        String url = "https://api.whatsapp.com/send?phone=" + "91" + selectedRadiobtn + "&text=" + Uri.encode(manage_msg) + "&source=&data=";
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // ACTION_VIEW hands the link to whichever installed app handles the URL.
                        context.startActivity(intent);

                        dialog.dismiss();
                    }

                });

                alertDialogBuilder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }

                });

                final AlertDialog ad = alertDialogBuilder.create();
                ad.setTitle("WhatsApp");

                ad.show();

            }
        });

        holder.img_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_support_comment, null);
                final EditText edit_comment = dialogView.findViewById(R.id.edit_comment);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(dialogView);

                alertDialogBuilder.setPositiveButton("Comment", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The text is sent untrimmed and unchecked, so an empty comment still
                        // produces a log entry whose activity ends in two line breaks.
                        String Comment = edit_comment.getText().toString();

                        // open the subdomain of branch which is saved in device by current session
                        String burl = CommonSubdomain.getSubdomain(context);

                        // AlertDialog buttons dismiss the dialog on their own, so no explicit
                        // dismiss is needed after logging.
                        insertLogs(burl, name + " has added a comment \n\n" + Comment, featureid);

                    }
                });

                alertDialogBuilder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }

                });

                final AlertDialog ad = alertDialogBuilder.create();
                ad.setTitle("Add Comment");

                ad.show();

            }
        });

        holder.img_logs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sender's name, title and picture head the log dialog, and featureid selects
                // which ticket's logs are fetched.
                showLogs(fromuser, title, fromuserpic, featureid);
            }
        });

    }

    /**
     * Posts one activity line for the ticket to the support API at burl. When the response's error
     * value is "false", it repeats the same post against AppConfig.central_support_url. Any other
     * error value shows "No data found", a transport failure shows the Volley error text, and a
     * body that is not valid JSON is only printed, with nothing shown to the user.
     */
    public void insertLogs(final String burl, final String activity, final String ref_id) {
        String net_url = burl + AppConfig.rest_api_support + "insertSupportLogs";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, net_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");

                            if (error.equalsIgnoreCase("false")) {

                                // also record the log on the central support server
                                String centralSupportUrl = AppConfig.central_support_url;
                                // The case-insensitive compare ends the recursion, because the
                                // nested call's burl is the central URL itself. That makes at most
                                // two requests, and only one when the branch subdomain already
                                // equals the central URL.
                                if (!burl.equalsIgnoreCase(centralSupportUrl)) {
                                    insertLogs(centralSupportUrl, activity, ref_id);
                                }

                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sends the constructor's session fields, or the values getStatusLogs last
                // reloaded, plus the activity text and ticket id. The platform value comes from
                // AppConfig.Android.
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                params.put("activity", activity);
                params.put("ref_id", ref_id);
                params.put("platform", AppConfig.Android);

                return params;
            }
        };

        //Adding the StringRequest object into requestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // The retry policy above gives a 300000 ms first timeout, up to five retries and a backoff
        // multiplier of 1.0, so one log can take up to six attempts before the error listener
        // runs.
        requestQueue.add(stringRequest);


    }

    /**
     * Opens the log dialog for one ticket. A new SupportTicketLogAdapter is bound to the shared
     * list and stored in logAdapter, which the fetch callback notifies. Volley delivers that
     * callback on the main thread after this click handler returns, so the callback reaches the
     * adapter created here.
     */
    public void showLogs(String name, String title, String image, String ref_id) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_new_student_status_logs, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);


        alertDialogBuilder.setView(dialogView);

        alertDialogBuilder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //init
        TextView tvName = dialogView.findViewById(R.id.tv_name);
        TextView tvSource = dialogView.findViewById(R.id.tv_source);
        TextView tvClass = dialogView.findViewById(R.id.tv_class);
        TextView tvAcademicYear = dialogView.findViewById(R.id.tv_academic_year);

        RecyclerView recyclerview = dialogView.findViewById(R.id.recycler_view_status_log);

        CircleImageView profilePic = dialogView.findViewById(R.id.ic_profilepic);

        //show image
        CommonPicasso.showImageWithPicasso(context, profilePic, image,
                60, 60, CommonPicasso.user);


        // The fetch is skipped when offline, and the list is then cleared.
        if (CommonInternetChecker.isOnline(context) == true) {
            // Online, getStatusLogs clears the list at once and fills it when the response
            // arrives. Offline, the list is only cleared, so the dialog opens with no entries and
            // no message.
            getStatusLogs(ref_id);
        } else {
            supportTicketLogDataList.clear();
        }

        // The RecyclerView is set up after the fetch is queued; this order is harmless because the
        // response cannot arrive before this method finishes.
        recyclerview.setHasFixedSize(true);
        logAdapter = new SupportTicketLogAdapter(context, supportTicketLogDataList);
        layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(logAdapter);


        tvName.setText(name);
        tvSource.setText("Title : " + title);
        // The layout's class and academic year fields are left blank here.
        tvClass.setText("");
        tvAcademicYear.setText("");
        AlertDialog ad = alertDialogBuilder.create();
        ad.setTitle("Logs");

        ad.show();

    }

    /**
     * Clears the shared log list, then POSTs ref_id to the branch's getSupportLogsById endpoint.
     * Each element of the response's support_tickets array becomes a SupportTicketLogData built
     * from activity, user, datetime, platform and message. A missing key throws JSONException,
     * which ends the loop but keeps the entries already added.
     */
    public void getStatusLogs(final String ref_id) {
        supportTicketLogDataList.clear();

        // open the subdomain of branch which is saved in device by current session
        String burl = CommonSubdomain.getSubdomain(context);

        // build the request url
        String net_url = burl + AppConfig.rest_api_support + "getSupportLogsById";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, net_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");

                            if (error.equalsIgnoreCase("false")) {

                                JSONArray array = jsonObject.getJSONArray("support_tickets");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);

                                    String activity = object.getString("activity");
                                    String user = object.getString("user");
                                    String datetime = object.getString("datetime");
                                    String platform = object.getString("platform");
                                    String message = object.getString("message");

                                    SupportTicketLogData ticket = new SupportTicketLogData(activity, user, datetime, platform, message);
                                    supportTicketLogDataList.add(ticket);
                                    // Notifies after every add, not once after the loop.
                                    // logAdapter must already be set before any response arrives,
                                    // which showLogs arranges.
                                    logAdapter.notifyDataSetChanged();
                                }

                            } else {

                                // Any error value other than "false" leaves the list empty, as it
                                // was cleared when the request was built.
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Rereads the session from SQLite and overwrites the adapter's fields, name
                // included, so later insertLogs params and log texts use these fresh values.
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("ref_id", ref_id);

                return params;
            }
        };

        //Adding the StringRequest object into requestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes made to it show only after the caller
        // notifies the adapter.
        return supportTicketList.size();
    }

    /**
     * Looks up each row view once per inflated row, so onBindViewHolder can rebind recycled rows
     * without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_description, tv_remark, tv_status, tv_date, tv_username, tv_user_designation;
        ImageView img_call, img_whatsapp, img_comments, img_logs;
        CircleImageView profilePic;
        /**
         * onBindViewHolder sets this container visible on every bind, so a recycled row shows it
         * however it was left.
         */
        RelativeLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_date = itemView.findViewById(R.id.tv_date);
            img_call = itemView.findViewById(R.id.img_call);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
            img_comments = itemView.findViewById(R.id.img_comments);
            img_logs = itemView.findViewById(R.id.img_logs);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_user_designation = itemView.findViewById(R.id.tv_user_designation);
            profilePic = itemView.findViewById(R.id.profilePic);
            ll = itemView.findViewById(R.id.ll);

        }
    }
}
