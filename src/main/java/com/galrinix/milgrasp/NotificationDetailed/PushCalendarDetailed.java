/*
 * Shows one calendar entry opened from a push notification. onCreate reads the launching intent's
 * extras and calls init, which checks connectivity and either posts to the getcalendarbyid
 * endpoint or shows a retry dialog that loops back into init. The response listener copies each
 * returned row into String fields. setDetails then writes those fields to the views, loads the
 * sender photo, picks a random header colour and wires the share button. The String fields are the
 * state shared between the network callback and setDetails, so setDetails is only meaningful after
 * a response has been parsed.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCalendarDetailed extends AppCompatActivity {

    /**
     * Tag passed with the request when it is added to the shared Volley queue.
     */
    private static String REQUEST_TAG = "PushCalendarDetailed";
    private RelativeLayout ll;
    int color;
    String id;
    private TextView tv_user, tv_posted_by, tv_posted_by_usertype,tv_sentby;
    private TextView tv_description;
    ImageView three_dot_calender, share_calender, userpic;
    private TextView tv_date, calender_title;
    private RelativeLayout subject_bg;
    private TextView tv_subject;
    String notificationid,featureid;
    /**
     * Filled by the response loop in getDetails and read by setDetails; they stay null until a
     * successful response has been parsed.
     */
    String tv_posted_bys, tv_posted_by_usertypes, tv_dates, tv_users,tv_student,tv_classs;
    String calender_titles,pic,burl,username,fullname;
    UserDataSQLite userDataSQLite;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_calendar_detailed);
        // Base URL for the request; the endpoint is this value plus AppConfig.rest_api_common plus
        // "getcalendarbyid/".
        burl =  CommonSubdomain.getSubdomain(this);
        context = this;
        userDataSQLite = new UserDataSQLite(this);

        // The up arrow reports android.R.id.home to onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_posted_by = (TextView) findViewById(R.id.tv_posted_by);
        tv_sentby = (TextView) findViewById(R.id.tv_sentby);
        tv_description = (TextView) findViewById(R.id.tv_description);
        three_dot_calender = (ImageView) findViewById(R.id.three_dot_calender);
        share_calender = (ImageView) findViewById(R.id.share_calender);
        userpic = (ImageView) findViewById(R.id.imageView);
        tv_date = (TextView) findViewById(R.id.tv_date);
        calender_title = (TextView) findViewById(R.id.calender_title);
        ll = (RelativeLayout) findViewById(R.id.ll);

        // Any extra missing from the launching intent stays null. The id sent to the server is the
        // featureid extra, else the notificationid extra.
        Intent intent = getIntent();
        if (intent != null)
        {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
            username = intent.getStringExtra("username");
        }

        // Runs after the extras are read, because getParams reads featureid and notificationid
        // when the request body is built.
        init();

    }

    /**
     * With a connection it sends the request; without one it shows the dialog, whose retry button
     * calls back into this method.
     */
    public void init() {
        if(CommonInternetChecker.isOnline(this))
        {
            getDetails();
        }
        else
        {
            showNetworkErrorDialog(this);
        }
    }

    public void showNetworkErrorDialog(final Context context)
    {
        AlertDialog.Builder error_builder = new AlertDialog.Builder(context);
        // Back presses and outside touches do not close the dialog, so the user must choose retry,
        // cancel or settings.
        error_builder.setCancelable(false);
        error_builder.setIcon( R.mipmap.milgrasplogo);
        error_builder.setTitle("NetworkError")
                .setMessage("Could not connect to network");
        error_builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Re-checks connectivity, so each retry either sends the request or shows a fresh
                // dialog.
                init();
            }
        });
        error_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        error_builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system wireless settings without calling init, so no request is sent
                // from this button.
                startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            }
        });

        AlertDialog error_alert = error_builder.create();
        error_alert.show();
    }

    // Loads the calendar entry referenced by the notification
    public void getDetails()
    {
        // Shown before the request is queued; both the success and the error listener dismiss it.
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        StringRequest strreq = new StringRequest(Request.Method.POST,
                burl+ AppConfig.rest_api_common+ "getcalendarbyid/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                // Dismissed before parsing so the dialog closes even when the JSON handling below
                // throws.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean "error" key throws JSONException, which lands in
                    // the catch and shows the generic toast.
                    boolean error = jsonObject.getBoolean("error");

                    if (!error) {
                        JSONArray jsonArray = jsonObject.getJSONArray("response");
                        // Each row overwrites the same fields, so with two rows only the second is
                        // displayed; with an empty array the fields keep their earlier values
                        // (null on first load) and setDetails still runs.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            tv_student = obj.getString("student");
                            tv_classs = obj.getString("class");
                            tv_users = obj.getString("user");
                            // Joins the two name parts with one space, e.g. firstname "A" and
                            // lastname "B" give "A B".
                            fullname = obj.getString("firstname")+" "+obj.getString("lastname");
                            tv_dates = obj.getString("datetime");
                            calender_titles = obj.getString("note");
                            pic = obj.getString("s_pic");


                        }
                        // Called once, after the loop, from the response callback that Volley
                        // delivers on the main thread, so views can be touched here.
                        setDetails();

                    } else {
                        // If "error_msg" is absent, getString throws and the generic toast is
                        // shown instead.
                        String errorMsg = jsonObject.getString("error_msg");
                        Toast.makeText(getApplicationContext(),
                                errorMsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                // Covers network failures and error HTTP statuses; no view is filled and the
                // activity stays open.
                CommonToast.somethingWentWrong(getApplicationContext());
                progressDialog.dismiss();

            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, so the values are read at send
                // time, not when the request object is created.
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                // Branch and academic year come from the locally stored session, not from the
                // notification.
                params.put("branch", userDataSQLite.getBranch());
                params.put("academicyear",userDataSQLite.getAcademicyear() );
                // The featureid extra is sent under the "featureid" key; a row that passes only
                // "notificationid" passes the feature id there.
                params.put("featureid",featureid != null ? featureid : notificationid);

                return params;

            }

        };

        VolleySingleton.getInstance(this).addToRequestQueue(strreq, REQUEST_TAG);
    }

    public void setDetails()
    {
        // The description view shows the row's "class" value, and the sent-by view below shows its
        // "user" value.
        tv_description.setText(tv_classs);
        tv_date.setText(tv_dates);
        calender_title.setText(calender_titles);
        tv_user.setText(fullname);
        tv_sentby.setText(tv_users);
        String photo=pic;
        // Loads the row's "s_pic" value into the avatar at 50 by 50.
        CommonPicasso.showImageWithPicasso(context,userpic,photo, 50, 50, CommonPicasso.user);
        // A new colour is drawn on every call, so a repeated load can change the header colour.
        color = new RandomColors().getRandomColor();
        ll.setBackgroundColor(color);
        // The listener reads calender_titles when it is clicked, so the shared text matches the
        // last parsed row.
        share_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Remark");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Remark"+"\n\n"+ calender_titles+"\n" + "For more click here to visit http://schoolapp.example/ ");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; super is still called and its result returned.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
