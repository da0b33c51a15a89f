/*
 * Shows two support contacts fetched from the server, one for the school and one for the milgrasp
 * side, and lets the user call, email or WhatsApp either of them. onCreate reads session values
 * from UserDataSQLite, binds the views, wires the six contact icons and, when online, calls
 * supportTickets. supportTickets posts to the SupportTickets endpoint through the shared Volley
 * queue. Its response handler copies each returned entry into the activity's string fields and
 * fills the text and image views. The icon listeners read those same fields only when tapped, so
 * they act on whatever the last parsed entry set.
 */
package com.galrinix.milgrasp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns all state itself: the views bound in onCreate, the contact strings written by
 * the response handler, and the progress dialog shared by supportTickets and its two Volley
 * callbacks.
 */
public class SupportTicketActivity extends AppCompatActivity {


    Button btnGotIt;
    CircleImageView ic_user, img_milgrasp_user;
    ImageView lin_ic_user, img_qrt_logo;
    ImageView img_school_call, img_school_email, img_school_whatsapp,
    img_milgrasp_call, img_milgrasp_email, img_milgrasp_whatsapp;
    TextView tv_milgrasp_user_name, tv_milgrasp_designation, tv_milgrasp_email,
    tv_milgrasp_mobile, tv_milgrasp_time, tv_milgrasp_days, tv_msg;
    TextView tv_school_user_name, tv_school_designation, tv_school_email,
    tv_school_moobile, tv_school_time, tv_school_days;
    SessionManager session;
    Context context;
    ProgressDialog progressDialog;
    /**
     * The contact strings start empty and are replaced by each parsed support entry. Listeners
     * read them at tap time, not when they are set up, so they see the values from the latest
     * response.
     */
    String school_logo = "", school_emp_photo = "", school_user_name = "", milgrasp_user_name = "", school_designation = "", school_email = "",
            school_mobile = "", school_time = "", school_days = "", milgrasp_emp_photo = "", milgrasp_designation = "", milgrasp_email = "",
            milgrasp_mobile = "", milgrasp_time = "", milgrasp_days = "";
    /**
     * The first four and usertype are read from the SQLite store in onCreate. base_url is
     * reassigned in supportTickets before each request.
     */
    String branch, username, academicyear, base_url,usertype;
    UserDataSQLite userDataSQLite;
    LinearLayout layout_error,layout_ticket;


    /********* start lifecycle method ********/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_ticket);

        // set up context

        context = SupportTicketActivity.this;

        // set up progressDialog

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");

        getSupportActionBar().setTitle("Support Ticket");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // set up database
        userDataSQLite = new UserDataSQLite(context);


        // None of these session values is sent in the support request, whose form body is built in
        // getParams below.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // set up views

        ic_user = (CircleImageView) findViewById(R.id.ic_user);
        img_milgrasp_user = (CircleImageView) findViewById(R.id.img_milgrasp_user);
        tv_school_user_name = (TextView) findViewById(R.id.tv_name);
        tv_milgrasp_user_name = (TextView) findViewById(R.id.tv_milgrasp_user_name);
        tv_school_designation = (TextView) findViewById(R.id.tv_school_designation);
        tv_school_email = (TextView) findViewById(R.id.tv_school_email);
        tv_school_moobile = (TextView) findViewById(R.id.tv_school_moobile);
        tv_school_time = (TextView) findViewById(R.id.tv_school_time);
        tv_school_days = (TextView) findViewById(R.id.tv_school_days);
        tv_milgrasp_designation = (TextView) findViewById(R.id.tv_milgrasp_designation);
        tv_milgrasp_email = (TextView) findViewById(R.id.tv_milgrasp_email);
        tv_milgrasp_mobile = (TextView) findViewById(R.id.tv_milgrasp_mobile);
        tv_milgrasp_time = (TextView) findViewById(R.id.tv_milgrasp_time);
        tv_milgrasp_days = (TextView) findViewById(R.id.tv_milgrasp_days);

        lin_ic_user = (ImageView) findViewById(R.id.lin_ic_logo);
        img_qrt_logo = (ImageView) findViewById(R.id.img_qrt_logo);
        img_school_call = (ImageView) findViewById(R.id.img_school_call);
        img_school_email = (ImageView) findViewById(R.id.img_school_email);
        img_school_whatsapp = (ImageView) findViewById(R.id.img_school_whatsapp);
        img_milgrasp_call = (ImageView) findViewById(R.id.img_milgrasp_call);
        img_milgrasp_email = (ImageView) findViewById(R.id.img_milgrasp_email);
        img_milgrasp_whatsapp = (ImageView) findViewById(R.id.img_milgrasp_whatsapp);
        layout_error=(LinearLayout)findViewById(R.id.layout_error);
        layout_ticket=(LinearLayout)findViewById(R.id.layout_ticket);
        btnGotIt = (Button) findViewById(R.id.btnGotIt);
        tv_msg = (TextView) findViewById(R.id.tv_msg);

        // The session object is created but not otherwise used in this activity.
        session = new SessionManager(context); // session

        // load support contacts when online

        if (CommonInternetChecker.isOnline(SupportTicketActivity.this)) {
            supportTickets();
            layout_error.setVisibility(View.GONE);
            layout_ticket.setVisibility(View.VISIBLE);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(SupportTicketActivity.this);
        }

        // Tapping this button finishes the activity.
        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The support team logo is requested even when offline. The placeholder drawable shows
        // while it loads, and the error drawable replaces it if the load fails.
        Picasso.with(context).load(AppConfig.support_logo_url).fit().centerInside()
                .placeholder(R.drawable.qrt_team_logo).error(R.drawable.userdefault).into(img_qrt_logo);


        // Each contact listener compares its field with "N/A", ignoring case. On a match it shows
        // a toast instead of starting the call, email or WhatsApp action.
        img_milgrasp_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (milgrasp_mobile.equalsIgnoreCase("N/A")) {
                    CommonToast.showFlash(context, "No Phone number found to call !");
                } else {
                    CommonDialogs.callFather(SupportTicketActivity.this, milgrasp_mobile);
                }
            }
        });

        img_milgrasp_email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (milgrasp_email.equalsIgnoreCase("N/A")) {
                    CommonToast.showFlash(context, "No Email ID found to send an Email !");
                } else {
                    CommonDialogs.sendEmail(context, milgrasp_email);
                }
            }
        });

        // WhatsApp is keyed on the mobile number, so it uses the same "N/A" check as the call
        // icon, and it also passes the contact's name.
        img_milgrasp_whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (milgrasp_mobile.equalsIgnoreCase("N/A")) {
                    CommonToast.showFlash(context, "No Phone number found");
                } else {
                    CommonDialogs.sendToWhatsappStaff(context, milgrasp_user_name, milgrasp_mobile);
                }
            }
        });


        // The three school listeners mirror the milgrasp ones above but read the school_ fields.
        img_school_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (school_mobile.equalsIgnoreCase("N/A")) {
                    CommonToast.showFlash(context, "No Phone number found to call !");
                } else {
                    CommonDialogs.callFather(SupportTicketActivity.this, school_mobile);
                }
            }
        });

        img_school_email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (school_email.equalsIgnoreCase("N/A")) {
                    CommonToast.showFlash(context, "No Email ID found to send an Email !");
                } else {
                    CommonDialogs.sendEmail(context, school_email);
                }
            }
        });

        img_school_whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (school_mobile.equalsIgnoreCase("N/A")) {
                    CommonToast.showFlash(context, "No Phone number found");
                } else {
                    CommonDialogs.sendToWhatsappStaff(context, school_user_name, school_mobile);
                }
            }
        });
    }

    /********* end lifecycle method ********/

    /******** start user define method ********/

    public void supportTickets() {
        // progressbar start
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");

        // load url

        base_url = CommonSubdomain.getSubdomain(context);
        // The URL joins the CommonSubdomain value, AppConfig.rest_api_web and the literal
        // SupportTickets with nothing added between them, so any slashes must already be in the
        // first two parts.
        String url = base_url + AppConfig.rest_api_web + "SupportTickets";

        // volley
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            // Volley delivers this callback on the main thread, which is why it can touch views
            // directly.
            @Override
            public void onResponse(String response) {

                //progressbar dismiss

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // The dialog is dismissed before parsing so that it closes even when parsing
                // throws. A JSONException, such as a missing key in any entry, is only printed,
                // and the views keep whatever earlier entries already set.
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success is signalled by an "error" field whose string value is "false" in
                    // any letter case. Any other value, for example "true", gives a toast and
                    // leaves the views unchanged.
                    if (obj.getString("error").equalsIgnoreCase("false")) {
                        JSONArray jsonArray = obj.getJSONArray("support_tickets");
                        // isNull(0) is true both for an empty array, where index 0 does not exist,
                        // and for an array whose first element is JSON null. Either case switches
                        // to the error layout with "No Data found".
                        if (jsonArray.isNull(0)) {
                            layout_error.setVisibility(View.VISIBLE);
                            layout_ticket.setVisibility(View.GONE);
                            tv_msg.setText("No Data found");
                        } else {
                            // Every entry writes into the same fields and views. With two entries,
                            // the second entry's contacts stay on screen and are what the icons
                            // act on.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonArray.length();
                                JSONObject supportData = jsonArray.getJSONObject(i);


                                // getString throws when a key is absent, which stops the loop at
                                // that entry. Keys must match the server exactly, including the
                                // capital M in the two Milgrasp_ keys below.
                                school_logo = supportData.getString("logo");
                                school_emp_photo = supportData.getString("profile_photo");
                                school_user_name = supportData.getString("school_emp_name");
                                school_designation = supportData.getString("school_emp_designation");
                                school_mobile = supportData.getString("school_emp_mobile_no");
                                school_time = supportData.getString("school_support_available_time");
                                school_email = supportData.getString("user_email");
                                school_days = supportData.getString("school_support_available_days");

                                milgrasp_user_name = supportData.getString("milgrasp_emp_name");
                                milgrasp_emp_photo = supportData.getString("milgrasp_emp_photo");
                                milgrasp_designation = supportData.getString("milgrasp_emp_designation");
                                milgrasp_mobile = supportData.getString("Milgrasp_emp_mobile_no");
                                milgrasp_email = supportData.getString("Milgrasp_emp_email");
                                milgrasp_days = supportData.getString("milgrasp_support_available_days");
                                milgrasp_time = supportData.getString("milgrasp_support_available_time");


                                // Each image loads from the URL just read, at the sizes passed
                                // here. CommonPicasso.logo is passed for the school logo view and
                                // CommonPicasso.user for the two photo views.
                                CommonPicasso.showImageWithPicasso(context, lin_ic_user, school_logo, 60, 100, CommonPicasso.logo);
                                CommonPicasso.showImageWithPicasso(context, ic_user, school_emp_photo, 100, 100, CommonPicasso.user);
                                CommonPicasso.showImageWithPicasso(context, img_milgrasp_user, milgrasp_emp_photo, 100, 100, CommonPicasso.user);

                                // The days text is split on comma plus space, so "Mon, Tue" gives
                                // two parts. Each loop pass sets the days view to one part, and
                                // the days check further down then replaces that with the whole
                                // string or "N/A".
                                String[] separated = school_days.split(", ");

                                for (int j = 0; j < separated.length; j++) {


                                    tv_school_days.setText(separated[j]);
                                    System.out.println(separated[j]);
                                }


                                tv_school_user_name.setText(school_user_name);
                                tv_school_designation.setText(school_designation);
                                tv_school_moobile.setText(school_mobile);
                                tv_school_email.setText(school_email);
                                // getString returns a JSON null as the text "null", so a null days
                                // or time value is shown as "N/A". Name, designation, mobile and
                                // email are shown exactly as received.
                                if (school_days.equalsIgnoreCase("null")) {
                                    tv_school_days.setText("N/A");
                                } else {
                                    tv_school_days.setText(school_days);
                                }
                                if (school_time.equalsIgnoreCase("null")) {
                                    tv_school_time.setText("N/A");

                                } else {
                                    tv_school_time.setText(school_time);
                                }
                                // The milgrasp days and time get the same null-to-"N/A" handling
                                // as the school ones.
                                tv_milgrasp_user_name.setText(milgrasp_user_name);
                                tv_milgrasp_designation.setText(milgrasp_designation);
                                tv_milgrasp_mobile.setText(milgrasp_mobile);
                                tv_milgrasp_email.setText(milgrasp_email);
                                if (milgrasp_days.equalsIgnoreCase("null")) {
                                    tv_milgrasp_days.setText("N/A");

                                } else {
                                    tv_milgrasp_days.setText(milgrasp_days);
                                }
                                if (milgrasp_time.equalsIgnoreCase("null")) {
                                    tv_milgrasp_time.setText("N/A");

                                } else {
                                    tv_milgrasp_time.setText(milgrasp_time);
                                }


                            }
                        }
                    } else {

                        // Reached when the server reports an error. The current views and contact
                        // fields are left as they were.
                        Toast.makeText(SupportTicketActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            // Volley calls this after its retries for a timeout, a connection failure or an HTTP
            // error status. The toast shows the error's toString text.
            @Override
            public void onErrorResponse(VolleyError error) {
                // progressbar dismiss
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Toast.makeText(SupportTicketActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The POST form body carries a single pair, requestfrom, taken from AppConfig.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // Volley's default timeout, retry count and backoff are used, so a dead server ends in
        // the error listener quickly.
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Sent through the app's one request queue.
        VolleySingleton.getInstance(SupportTicketActivity.this).getRequestQueue().add(request);
    }
    /******** end user define method********/


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, finishes the activity. super is still
        // called for every item, including that one.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
