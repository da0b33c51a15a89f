/*
 * Binds a list of support tickets to RecyclerView rows that show each ticket's title, description,
 * remark, status, date and the sender's name, designation and picture. Each row has call,
 * WhatsApp, comment and log icons, each of which opens an AlertDialog. The call, WhatsApp and
 * comment actions post an activity entry through insertLogs, keyed by the ticket's featureid. The
 * log icon goes through showLogs, which calls getStatusLogs to fill a list shared with a
 * SupportTicketLogAdapter. Session values read from UserDataSQLite are kept in fields and sent as
 * POST parameters on the queue from VolleySingleton.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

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

import androidx.annotation.NonNull;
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

/**
 * Adapter over a caller-supplied ticket list; the list is held by reference, so any change to it
 * must be followed by a notify call on this adapter before the RecyclerView will show it.
 */
public class DashboardSearchSupportTicketAdapter extends RecyclerView.Adapter<DashboardSearchSupportTicketAdapter.ViewHolder> {

    Context context;
    private List<SupportTicket> supportTicketList;

    /**
     * Session fields are refreshed from UserDataSQLite on every bind and again in getStatusLogs,
     * and insertLogs reads them when Volley asks for its parameters, so a request uses whatever
     * values were loaded last.
     */
    UserDataSQLite userDataSQLite;
    String branch, usertype, username, loginUserName, academicyear;
    String mode,name;

    LinearLayoutManager layoutManager;
    /**
     * One log list reused by every showLogs dialog: getStatusLogs clears and refills it, and each
     * dialog gets a new SupportTicketLogAdapter over this same list.
     */
    List<SupportTicketLogData> supportTicketLogDataList = new ArrayList<>();
    SupportTicketLogAdapter logAdapter;

    /**
     * Phone number the WhatsApp dialog sends to; it is reset to the ticket's support contact each
     * time that dialog opens.
     */
    String selectedRadiobtn="";
    /**
     * Text of the last radio button picked in any WhatsApp dialog; it stays empty until a radio
     * change happens and is not reset when a new dialog opens.
     */
    String selectedRadioSupportBtn="";

    public DashboardSearchSupportTicketAdapter(Context context, List<SupportTicket> supportTicketList) {
        this.context = context;
        this.supportTicketList = supportTicketList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.support_ticket_single_row,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Session data is reloaded on each bind, so rows drawn after a session change pick up the
        // new user, branch and year.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        name = userDataSQLite.getName();

        // Every ticket field goes through getNonNullStringCustom with an empty-string fallback
        // before it reaches setText or the click handlers below.
        final String featureid = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFeatureid(),"");
        final String title = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getTitle(),"");
        final String description = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getDescription(),"");
        final String remark = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getRemark(),"");
        final String status = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getStatus(),"");
        final String datetime = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getDatetime(),"");
        final String milgrasp_support_contact = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getSupportcontact(),"");
        final String school_support_contact = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getSchoolsupportcontact(),"");
        final String fromuser = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFromuser(),"");
        final String fromuserpic = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFromuserpic(),"");
        String designation = CommonValidation.getNonNullStringCustom(supportTicketList.get(position).getFromuserdesignation(),"");

        holder.tv_title.setText(title);
        holder.tv_description.setText(description);
        holder.tv_remark.setText(remark);
        holder.tv_status.setText(status);
        holder.tv_date.setText(datetime);
        holder.tv_username.setText(fromuser);
        holder.tv_user_designation.setText(designation);
        // The row container is forced visible on every bind so that a recycled holder never stays
        // hidden.
        holder.ll.setVisibility(View.VISIBLE);

        // Loads the sender's picture at 80 by 80 through the app's Picasso helper, passing
        // CommonPicasso.user as the last argument.
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,fromuserpic,80,80, CommonPicasso.user);

        // This handler is set on each bind, but the ViewHolder hides img_call and nothing here
        // shows it again.
        holder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The contact dialog is inflated without a parent because
                // AlertDialog.Builder.setView attaches it.
                final View view = LayoutInflater.from(context).inflate(R.layout.dialog_support_contact, null);
                final ImageView milGraspCallIcon = (ImageView) view.findViewById(R.id.img_call_milgrasp);
                final ImageView milGraspWhatsAppIcon = (ImageView) view.findViewById(R.id.img_whatsapp_milgrasp);
                final ImageView sschoolCallIcon = (ImageView) view.findViewById(R.id.img_call_school);
                final ImageView schoolWhatsAppIcon = (ImageView) view.findViewById(R.id.img_whatsapp_school);
                // Both WhatsApp icons in the call dialog are hidden, so only the two call icons
                // remain usable.
                milGraspWhatsAppIcon.setVisibility(View.GONE);
                schoolWhatsAppIcon.setVisibility(View.GONE);

                milGraspCallIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each call is logged against the ticket's featureid before dialling;
                        // insertLogs is asynchronous, so the dialler opens without waiting for the
                        // server.
                        String burl = CommonSubdomain.getSubdomain(context);
                        insertLogs(burl,name+" has called to milgrsp support team",featureid);
                        CommonDialogs.callUser(context,milgrasp_support_contact);
                    }
                });

                sschoolCallIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String burl = CommonSubdomain.getSubdomain(context);
                        insertLogs(burl,name+" has called to School support team",featureid);
                        CommonDialogs.callUser(context,school_support_contact);
                    }
                });

                // The dialog only offers Dismiss; a call icon tap starts the call but leaves the
                // dialog open.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);
                builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setTitle("Call");
                alertDialog.show();
            }
        });

        holder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the call dialog, this one is only reachable if img_whatsapp, hidden in the
                // ViewHolder, is made visible.
                final View view = LayoutInflater.from(context).inflate(R.layout.dialog_support_ticket_send_whatsaspp, null);
                final EditText edit_messgae = (EditText) view.findViewById(R.id.edit_messgae);

                final RadioGroup radioGroup = view.findViewById(R.id.radio_group);
                // The default target is the ticket's support contact, used if Send is pressed
                // before any radio change.
                selectedRadiobtn = milgrasp_support_contact;

                // Maps the checked button's text to a number: one label picks the support contact,
                // another picks the school contact, and any other text or a null button falls back
                // to the support contact.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        RadioButton radio = radioGroup.findViewById(i);

                        if (radio != null)
                        {
                            // Stored so the log text in the Send handler can name the team the
                            // user picked.
                            selectedRadioSupportBtn = String.valueOf(radio.getText());

                            if (selectedRadioSupportBtn.equalsIgnoreCase("Milgrasp Support")){
                                selectedRadiobtn = milgrasp_support_contact;
                            }
                            else if (selectedRadioSupportBtn.equalsIgnoreCase("School Suppport")){
                                selectedRadiobtn = school_support_contact;
                            }
                            else
                            {
                                selectedRadiobtn = milgrasp_support_contact;
                            }
                        }else
                            {
                            selectedRadiobtn = milgrasp_support_contact;
                        }
                    }
                });


                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);

                // On Send, the chosen number and trimmed message are read, a log entry is posted,
                // and a WhatsApp send link is opened with ACTION_VIEW.
                builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Captured at Send time, so it reflects the last radio change or the
                        // default set when the dialog opened.
                        final String number = selectedRadiobtn;
                        String message = edit_messgae.getText().toString().trim();

                        String burl = CommonSubdomain.getSubdomain(context);
                        // The team name here comes from selectedRadioSupportBtn, which can be
                        // empty or from an earlier dialog if no radio change happened in this one.
                        insertLogs(burl,name+" has WhatsApp to "+selectedRadioSupportBtn+ " team",featureid);

                        // The link is built as the fixed prefix 91 followed by the number, plus
                        // the message encoded with Uri.encode; for number 9876543210 and message
                        // "hi there" the phone part is 919876543210 and the text part is
                        // hi%20there.
                        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+ "91" +number +"&text=" + Uri.encode(message) + "&source=&data=");

                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                        // If the context is not an Activity, startActivity on it may need
                        // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
                        context.startActivity(sendIntent);

                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setTitle("WhatsApp");
                alertDialog.show();
            }
        });
        // The comment icon is hidden in the ViewHolder as well; the comment is only stored as a
        // log entry through insertLogs.
        holder.img_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_support_comment, null);
                final EditText edit_comment = (EditText) view.findViewById(R.id.edit_comment);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setView(view);

                builder.setPositiveButton("Comment", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The comment is taken untrimmed, and an empty comment is still logged.
                        String comment = edit_comment.getText().toString();

                        String burl = CommonSubdomain.getSubdomain(context);
                        // The activity text embeds the comment after two line breaks, so the log
                        // viewer shows it below the user's name.
                        insertLogs(burl,name+" has added a comment \n\n"+comment,featureid);

                    }
                });

                builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();

                alertDialog.setTitle("Add Comment");
                alertDialog.show();

            }
        });
        // The log icon is the one action icon the ViewHolder leaves visible.
        holder.img_logs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogs(fromuser,title,fromuserpic,featureid);
            }
        });
    }


    /**
     * Posts one activity entry for a ticket to the server's insertSupportLogs endpoint; ref_id is
     * the ticket's featureid and activity is the free text built by the caller.
     */
    public void insertLogs(final String burl, final String activity,final String ref_id) {

        // The endpoint is the subdomain base URL plus AppConfig.rest_api_support plus the method
        // name, so the base is expected to end where the support path begins.
        String rest_insert_logs_URL = burl + AppConfig.rest_api_support +"insertSupportLogs";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, rest_insert_logs_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws if "error" is missing, which falls into the catch
                            // below and shows nothing to the user.
                            String error = jsonObject.getString("error");
                            // Any value other than "false", in any letter case, is reported with a
                            // short toast.
                            if (!error.equalsIgnoreCase("false")) {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failures show the Volley error text as a toast.
                        Toast.makeText(context ,error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // Sends the session fields as they stand when Volley builds the body, plus the
                // activity text, ticket id and the Android platform marker from AppConfig.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                params.put("activity",activity);
                params.put("ref_id",ref_id);
                params.put("platform",AppConfig.Android);

                return params;
            }
        };
        // Allows 5 * 60 * 1000 = 300000 ms per attempt with up to 5 retries and Volley's default
        // backoff multiplier, so an unreachable server can keep this request pending for many
        // minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Builds and shows the log dialog for one ticket: header from the ticket's sender, title and
     * picture, and a list that getStatusLogs fills once the reply arrives.
     */
    public void showLogs(final String fromuser, String title, String fromuserpic, String ref_id)
    {
        // The dialog reuses a layout with class and academic-year rows, which are set to empty
        // text further down.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_student_status_logs, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        builder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_source = (TextView) view.findViewById(R.id.tv_source);
        TextView tv_class = (TextView) view.findViewById(R.id.tv_class);
        TextView tv_academic_year = (TextView) view.findViewById(R.id.tv_academic_year);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_status_log);
        CircleImageView profilPic = (CircleImageView) view.findViewById(R.id.ic_profilepic);

        // The sender's picture is drawn at 60 by 60 in the dialog header.
        CommonPicasso.showImageWithPicasso(context,profilPic,fromuserpic,60,60, CommonPicasso.user);

        // Logs are fetched only when online, and no message is shown when offline. In that case
        // the shared list is cleared, so the dialog opens empty.
        if (CommonInternetChecker.isOnline(context)) {
            getStatusLogs(ref_id);
        } else {
            supportTicketLogDataList.clear();
        }

        // The adapter is created after getStatusLogs has started; the response handler uses
        // logAdapter, which is set here before the network reply can come back.
        recyclerView.setHasFixedSize(true);
        logAdapter = new SupportTicketLogAdapter(context, supportTicketLogDataList);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(logAdapter);


        tv_name.setText(fromuser);
        tv_source.setText("Title : "+title);
        // Blank the rows of the shared layout that have no ticket counterpart.
        tv_class.setText("");
        tv_academic_year.setText("");

        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Logs");
        alertDialog.show();
    }

    /**
     * Fetches the log entries for one ticket id from getSupportLogsById into
     * supportTicketLogDataList, refreshing logAdapter as entries arrive.
     */
    public void getStatusLogs(final String ref_id) {

        // Cleared at once so the dialog does not show the previous ticket's entries while this
        // request is pending.
        supportTicketLogDataList.clear();
        String burl = CommonSubdomain.getSubdomain(context);
        String rest_get_logs_URL = burl + AppConfig.rest_api_support  + "getSupportLogsById";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, rest_get_logs_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");
                            // Only "false" in the error field leads to parsing; any other value
                            // gives a "No data found" toast and leaves the list empty.
                            if (error.equalsIgnoreCase("false")) {

                                JSONArray fineDingsJSONArray = jsonObject.getJSONArray("support_tickets");
                                // Each entry must carry activity, user, datetime, platform and
                                // message; a missing key throws, ends the loop, and keeps the
                                // entries already added.
                                for (int i = 0; i < fineDingsJSONArray.length(); i++) {

                                    JSONObject fineDingsJSONObject = fineDingsJSONArray.getJSONObject(i);

                                    String activity = fineDingsJSONObject.getString("activity");
                                    String  user = fineDingsJSONObject.getString("user");
                                    String  datetime = fineDingsJSONObject.getString("datetime");
                                    String  platform = fineDingsJSONObject.getString("platform");
                                    String  message = fineDingsJSONObject.getString("message");

                                    SupportTicketLogData ld = new SupportTicketLogData(activity,user,datetime,platform,message);
                                    supportTicketLogDataList.add(ld);

                                    // logAdapter is notified after every added entry, so the list
                                    // shows the entries added up to any point where parsing stops.
                                    logAdapter.notifyDataSetChanged();
                                }
                            }
                            else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context,error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // Session values are reloaded from UserDataSQLite at body-building time, which
                // also updates the shared fields insertLogs uses.
                userDataSQLite = new UserDataSQLite(context);
                name =userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                params.put("ref_id",ref_id);
                return params;
            }
        };
        // Same policy as insertLogs: 300000 ms per attempt, up to 5 retries, default backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }

    @Override
    public int getItemCount() {
        // Row count is read from the caller's list at each call, so it follows changes made to
        // that list.
        return supportTicketList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_title,tv_description,tv_remark,tv_status,tv_date;
        ImageView img_call,img_whatsapp,img_comments,img_logs;
        TextView tv_username,tv_user_designation;
        ImageView profilePic;
        RelativeLayout ll;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_date = itemView.findViewById(R.id.tv_date);

            // The call, WhatsApp and comment icons are hidden once when the holder is created, and
            // onBindViewHolder never shows them, so only the log icon is tappable in these rows.
            img_call = itemView.findViewById(R.id.img_call);
            img_call.setVisibility(View.GONE);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
            img_whatsapp.setVisibility(View.GONE);
            img_comments = itemView.findViewById(R.id.img_comments);
            img_comments.setVisibility(View.GONE);
            img_logs = itemView.findViewById(R.id.img_logs);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_user_designation = itemView.findViewById(R.id.tv_user_designation);
            profilePic = itemView.findViewById(R.id.profilePic);

            ll = itemView.findViewById(R.id.ll);

        }
    }

}
