/*
 * Finds out which online-class screen to open for the instant meeting feature, then closes itself.
 * onCreate reads the user's profile from local storage, uses the selected child's branch for
 * parents, and calls getFeatureDetails when the device is online. getFeatureDetails posts the
 * branch, academic year and the name Instant Meetings, with a long timeout and retries. The
 * response's MobileCategory, together with the user type and teaching-staff flag, picks the
 * activity to start with a mode string in its extras, and this activity then finishes. The routing
 * reads fields set in onCreate, so those must be filled before the request goes out.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.InitAuthZoomStudentClassTtInstantActivity;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.StudentZoomClassTTActivity;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminOnlineClassesInstantMeetingActivity extends AppCompatActivity {


    /**
     * Local profile store, opened once in onCreate and only read from after that.
     */
    UserDataSQLite userDataSQLite;
    /**
     * Profile values copied in onCreate: usertype and teachingStaff pick the target screen, while
     * branch and academicyear are sent as request parameters.
     */
    String username,usertype,branch,academicyear,loginUserName,teachingStaff,department,feature="",is_teacher="";
    /**
     * Server base URL, read again on every getFeatureDetails call.
     */
    String burl;
    /**
     * The activity itself, kept for the anonymous listeners that build intents, toasts and
     * dialogs.
     */
    Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_online_classes_instant_meeting);
        getSupportActionBar().setTitle("Online Classes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = AdminOnlineClassesInstantMeetingActivity.this;

        // Every profile getter reads the same store; usertype must be non-null for the
        // equalsIgnoreCase checks below.
        userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();
        teachingStaff = userDataSQLite.getTeachingstaff();

        // A parent's requests use the selected child's branch; all other user types keep the
        // profile branch.
        if (usertype.equalsIgnoreCase("Parent")) {
        SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
        branch = sessionSelectedChild.getSelectedChildBranch();
        }else if(usertype.equalsIgnoreCase("Student"))
        {
            branch = userDataSQLite.getBranch();
        }

        // When offline no request is queued, so only the flash message appears and no screen is
        // opened.
        if (CommonInternetChecker.isOnline(context)) {
            getFeatureDetails();
        }else{
            CommonInternetChecker.showFlash(context,"No Internet Connection");
        }


    }


    /**
     * Queues a single POST; routing happens later in the main-thread callbacks, which start the
     * next screen and finish this one.
     */
    public void getFeatureDetails()
    {
        // One dialog per call, shared by both listeners, and each listener dismisses it first.
        ProgressDialog progressDialog =new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final List<String> fetured = new ArrayList<String>();
        fetured.clear();

        burl = CommonSubdomain.getSubdomain(context);

        // URL is the base URL plus the mobile API path plus getFeatureDetailsByName/; which
        // feature to look up is sent in the form body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getFeatureDetailsByName/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);

                        try {
                            // Expects a JSON object with a result array whose entries hold
                            // ViewName and MobileCategory; anything else throws into the catch.
                            JSONObject jsonResponse = new JSONObject(response);

                            JSONArray data = jsonResponse.getJSONArray("result");

                            // An empty result array skips the loop entirely, leaving this screen
                            // open with no message.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject testtimetable = data.getJSONObject(0);

                                String view_name = testtimetable.getString("ViewName");
                                String mobile_category = testtimetable.getString("MobileCategory");

                                // Categories other than 0, 1 and 2 fall through every branch and
                                // start nothing.
                                if (mobile_category.equalsIgnoreCase("0")) {

                                    if(usertype.equalsIgnoreCase("Student")
                                            || usertype.equalsIgnoreCase("Parent")) {
                                        // Students and parents in category 0 open
                                        // InitAuthZoomStudentClassTtInstantActivity tagged with
                                        // feature instant.
                                        Intent intent = new Intent(context, InitAuthZoomStudentClassTtInstantActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("feature", "instant");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        // Finishing keeps this launcher off the back stack, so
                                        // back from the target skips it.
                                        finish();
                                    }
                                    else
                                    {
                                        // teachingStaff equal to 0 picks the non-teacher screen;
                                        // any other string, including empty, picks the teacher
                                        // screen.
                                        if(teachingStaff.equalsIgnoreCase("0")) {
                                            // Non-teaching staff in category 0 open
                                            // InitAuthZoomClassTtSDKActivity, whereas the bulk
                                            // launcher opens InitAuthZoomClassTtBulkActivity here.
                                            Intent intent = new Intent(context, InitAuthZoomClassTtSDKActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                        else{ // InitAuthZoomClassTtInstantTeacherActivity
                                            Intent intent = new Intent(context, InitAuthZoomClassTtInstantTeacherActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                                else if(mobile_category.equalsIgnoreCase("1")) // Google Meet
                                {
                                    if(usertype.equalsIgnoreCase("Student")
                                            || usertype.equalsIgnoreCase("Parent"))
                                    { // StudentZoomClassTTActivity
                                        Intent intent = new Intent(context, StudentZoomClassTTActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Students and parents in both category 1 and 2 reach
                                        // StudentZoomClassTTActivity, which gets a different
                                        // feature string per category.
                                        bundle.putString("feature", "google meet instant");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                    else
                                    {
                                        if(teachingStaff.equalsIgnoreCase("0"))
                                        {
                                            // Staff routing pairs AdminZoomAssignMeetingActivity
                                            // with is_teacher 0 and TeacherZoomClassTimeTable with
                                            // is_teacher 1, both carrying google meet instant.
                                            Intent intent = new Intent(context, AdminZoomAssignMeetingActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("feature", "google meet instant");
                                            bundle.putString("is_teacher", "0");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                        else
                                        {
                                            Intent intent = new Intent(context, TeacherZoomClassTimeTable.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("feature", "google meet instant");
                                            bundle.putString("is_teacher", "1");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }

                                }
                                else if(mobile_category.equalsIgnoreCase("2")) // Microsoft Teams
                                {
                                    if(usertype.equalsIgnoreCase("Student")
                                            || usertype.equalsIgnoreCase("Parent"))
                                    { // StudentZoomClassTTActivity
                                        Intent intent = new Intent(context, StudentZoomClassTTActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Same structure as category 1 with the feature string
                                        // microsoft teams instant.
                                        bundle.putString("feature", "microsoft teams instant");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                    else
                                    {
                                        if(teachingStaff.equalsIgnoreCase("0"))
                                        {
                                            Intent intent = new Intent(context, AdminZoomAssignMeetingActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("feature", "microsoft teams instant");
                                            bundle.putString("is_teacher", "0");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                        else
                                        {
                                            Intent intent = new Intent(context, TeacherZoomClassTimeTable.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("feature", "microsoft teams instant");
                                            bundle.putString("is_teacher", "1");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure shows the generic error toast and leaves the user
                            // here.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures, timeouts and non-2xx responses all end here with the same
                // toast.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields for the POST body; the feature value Instant Meetings picks the
                // server record whose MobileCategory steers the routing above.
                Map<String, String> params = new HashMap<String, String>();


                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("feature", "Instant Meetings");

                return params;
            }
        };

        // The first attempt waits up to 300000 ms, five minutes, and Volley may retry up to five
        // more times. With the default backoff multiplier of 1, each retry's timeout grows by its
        // current value (300000, 600000, 1200000 ms and so on), and the progress dialog stays up
        // the whole time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The app's one queue is used.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes the activity
        // before the superclass call supplies the return value.
        if(id== android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
