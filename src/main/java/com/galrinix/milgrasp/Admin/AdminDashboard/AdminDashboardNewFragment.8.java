package com.galrinix.milgrasp.Admin.AdminDashboard;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Dashboard fragment that loads the reporting/exeat counts and the security list, and saves which
 * widgets the user has chosen to show.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {
    Context context;
    RecyclerView recycler_view_security;
    List<AdminDashboardSecurityData> dataSecurity;
    private AdminDashboardSecurityAdapter adapterSecurity;
    TextView tv_reporting_boarder;
    TextView tv_reporting_day_boarder;
    TextView tv_reporting_on_campus;
    TextView tv_reporting_off_campus;
    TextView tv_exeat_boarder;
    TextView tv_exeat_day_boarder;
    TextView tv_exeat_on_campus;
    TextView tv_exeat_off_campus;
    RelativeLayout rl_security_v;
    MultiSpinnerSerachWithoutSection spinner_widget;
    String branch, academicyear, username, usertype, barcode;

    /**
     * Fills the eight reporting/exeat labels from one POST. Each label reads as "part/total",
     * where the total is shared by the reporting and exeat rows.
     */
    public void getReportingExeat(){
        String url1 = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+ "reporting_getcounts";

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jo =new JSONObject(response);

                            // The server sends "error" as a string, so it is compared as text
                            // rather than read as a boolean.
                            if (jo.getString("error").equalsIgnoreCase("false")){
                                //Now we need to get JSONArray from recieved JSONObject jo
                                JSONArray ja1= jo.getJSONArray("result");


                                // The result array must hold at least 12 entries in this order:
                                // indices 0-3 are totals (boarder, day, on campus, off campus),
                                // 4-7 are reporting counts and 8-11 are exeat counts. A shorter
                                // array throws JSONException, which is caught below, so the labels
                                // keep their previous text.
                                String boardercount_0 = ja1.getString(0);
                                String daycount_0 = ja1.getString(1);
                                String oncampuscount_0 = ja1.getString(2);
                                String offcampuscount_0 = ja1.getString(3);
                                String boardercount_2 = ja1.getString(4);
                                String daycount_2 = ja1.getString(5);
                                String oncampuscount_2 = ja1.getString(6);
                                String offcampuscount_2 = ja1.getString(7);
                                String boardercount_1 = ja1.getString(8);
                                String daycount_1 = ja1.getString(9);
                                String oncampuscount_1 = ja1.getString(10);
                                String offcampuscount_1 = ja1.getString(11);

                                // Reporting uses indices 4-7 over the totals at 0-3. For example,
                                // 12 reporting out of 40 boarders shows "12/40".
                                tv_reporting_boarder.setText(boardercount_2+"/"+boardercount_0);
                                tv_reporting_day_boarder.setText(daycount_2+"/"+daycount_0);
                                tv_reporting_on_campus.setText(oncampuscount_2+"/"+oncampuscount_0);
                                tv_reporting_off_campus.setText(offcampuscount_2+"/"+offcampuscount_0);
                                // Exeat uses indices 8-11 over the same totals at 0-3.
                                tv_exeat_boarder.setText(boardercount_1+"/"+boardercount_0);
                                tv_exeat_day_boarder.setText(daycount_1+"/"+daycount_0);
                                tv_exeat_on_campus.setText(oncampuscount_1+"/"+oncampuscount_0);
                                tv_exeat_off_campus.setText(offcampuscount_1+"/"+offcampuscount_0);

                            }
                            else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }



                        } catch (JSONException e) {
                            // Parse errors are only logged, so the user sees no message and the
                            // labels are left unchanged.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Shows the raw Volley error text to the user.
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("requestfrom", AppConfig.requestfrom);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("username", username);
                map.put("usertype", usertype);

                return map;
            }
        };
        // Each attempt waits up to 300000 ms (five minutes), with up to 5 retries. The timeout
        // grows by the default backoff multiplier on each retry.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created on every call instead of sharing one.
        Volley.newRequestQueue(context).add(jsonArrayRequest);
    }


    /**
     * Loads today's visitor entries into the security section, hiding the section when there is
     * nothing to show.
     */
    public void getSecurityData(){


        String baseurl=AppConfig.rest_api_common+"bindvisitfromdate/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);

        final AdminDashboardApiInterface apiService = retrofit.create(AdminDashboardApiInterface.class);

        Call<AdminDashboardSecurityJsonResponse> call = apiService.getSecurityData(AppConfig.requestfrom, branch, academicyear, username, usertype);
        call.enqueue(new Callback<AdminDashboardSecurityJsonResponse>() {
            @Override
            public void onResponse(Call<AdminDashboardSecurityJsonResponse> call, retrofit2.Response<AdminDashboardSecurityJsonResponse> response) {

                // A non-2xx response leaves the section exactly as it was.
                if (response.isSuccessful()) {

                    // An error flag in the body hides the whole section, not just the list.
                    if (response.body().getError()) {

                        rl_security_v.setVisibility(View.GONE);
                    }
                    else {

                        dataSecurity = response.body().getResult();



                        // A null or empty result also hides the section, so an empty list is never
                        // shown.
                        if (dataSecurity==null ||dataSecurity.size() == 0) {
                            rl_security_v.setVisibility(View.GONE);
                        }
                        else {

                            rl_security_v.setVisibility(View.VISIBLE);
                            recycler_view_security.setVisibility(View.VISIBLE);
                            // A new adapter is built on each load rather than updating the
                            // existing one.
                            adapterSecurity = new AdminDashboardSecurityAdapter(context, dataSecurity);

                            recycler_view_security.setAdapter(adapterSecurity);

                        }

                    }


                }

            }






            @Override
            public void onFailure(Call<AdminDashboardSecurityJsonResponse> call, Throwable t) {

                // Only timeouts are reported to the user; all other failures are silent.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });
    }



    /**
     * Saves the widget choices from the multi-select spinner. On success it reloads the widgets
     * through getWidget().
     */
    public void addWidget(){
        String url1 = CommonSubdomain.getSubdomain(context)+ "Dashboard/insert_view_on_dashboard_mobile";

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jo =new JSONObject(response);

                            if (jo.getString("error").equalsIgnoreCase("false")){
                                // Reloads the widgets only after the server confirms the save, so
                                // the screen matches what was stored.
                                getWidget();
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

                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The selection is read as a single string, and each widget is switched on when
                // its label appears anywhere in that text. Every flag is always sent as either
                // "on" or "off".
                String itemstr = spinner_widget.getSelectedItem().toString();

                Map<String, String> map = new HashMap<>();


                if (itemstr.contains("Existing Student")){
                    map.put("existing_student_dashboard", "on");
                }
                else{
                    map.put("existing_student_dashboard", "off");
                }

                if (itemstr.contains("Admission Enquiry")){
                    map.put("admissions_dashboard", "on");
                }
                else{
                    map.put("admissions_dashboard", "off");
                }
                if (itemstr.contains("Student Attendance")){
                    map.put("student_att_dashboard", "on");
                }
                else{
                    map.put("student_att_dashboard", "off");
                }
                if (itemstr.contains("Staff Attendance")){
                    map.put("staff_att_dashboard", "on");
                }
                else{
                    map.put("staff_att_dashboard", "off");
                }
                if (itemstr.contains("Homework")){
                    map.put("homework_dashboard", "on");
                }
                else{
                    map.put("homework_dashboard", "off");
                }
                if (itemstr.contains("Fees Collection")){
                    map.put("fees_collection_dashboard", "on");
                }
                else{
                    map.put("fees_collection_dashboard", "off");
                }
                // This is a substring check, so selecting "Fees Collection" also turns on
                // fees_dashboard.
                if (itemstr.contains("Fees")){
                    map.put("fees_dashboard", "on");
                }
                else{
                    map.put("fees_dashboard", "off");
                }
                if (itemstr.contains("Remark Calendar")){
                    map.put("calender_dashboard", "on");
                }
                else{
                    map.put("calender_dashboard", "off");
                }
                if (itemstr.contains("Notice")){
                    map.put("notice_dashboard", "on");
                }
                else{
                    map.put("notice_dashboard", "off");
                }
                if (itemstr.contains("Events")){
                    map.put("events_dashboard", "on");
                }
                else{
                    map.put("events_dashboard", "off");
                }
                if (itemstr.contains("Featured Story")){
                    map.put("featured_dashboard", "on");
                }
                else{
                    map.put("featured_dashboard", "off");
                }
                // The "Security" choice controls the visitor_dashboard flag.
                if (itemstr.contains("Security")){
                    map.put("visitor_dashboard", "on");
                }
                else{
                    map.put("visitor_dashboard", "off");
                }
                if (itemstr.contains("To Do")){
                    map.put("todo_dashboard", "on");
                }
                else{
                    map.put("todo_dashboard", "off");
                }
                if (itemstr.contains("Thought for the day")){
                    map.put("thought_dashboard", "on");
                }
                else{
                    map.put("thought_dashboard", "off");
                }
                // This matches the label "ReportingExeat" exactly as written, with no space.
                if (itemstr.contains("ReportingExeat")){
                    map.put("reporting_dashboard", "on");
                }
                else{
                    map.put("reporting_dashboard", "off");
                }
                // The "Pantry" choice controls menu_dashboard.
                if (itemstr.contains("Pantry")){
                    map.put("menu_dashboard", "on");
                }
                else{
                    map.put("menu_dashboard", "off");
                }
                if (itemstr.contains("Staff Birthday")){
                    map.put("staff_birthday_dashboard", "on");
                }
                else{
                    map.put("staff_birthday_dashboard", "off");
                }
                // These two widgets are always sent as off, whatever is selected.
                map.put("fees_report_dashboard", "off");
                map.put("student_birthday_dashboard", "off");
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("username", username);
                map.put("usertype", usertype);
                // Unlike getReportingExeat, this request also sends the barcode.
                map.put("barcode", barcode);


                return map;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(context).add(jsonArrayRequest);
    }



}
