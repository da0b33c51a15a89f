package com.galrinix.milgrasp.Admin.AdminDashboard;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayAdapter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Dashboard screen for an admin user: it fetches teacher names, remark-calendar counts and fee
 * figures, and writes the results into its own spinners, text views and recycler view.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,TextToSpeech.OnInitListener {

    // Teacher List
    List<String> teacherList = new ArrayList<>();



    // Adapter
    AdminDashBirthdayAdapter adapter;
    AdminDashboardFeesInstallmentAdapter adminDashboardFeesInstallmentAdapter;

    // Spinners
    Spinner spinner_remark_calendar_teacher,spinner_homework_teacher;

    // Context
    Context context;

    // TextView Today,Week,Month,Year
    TextView tv_todays_my_remark_calendar,tv_months_my_remark_calendar,tv_years_my_remark_calendar,
            tv_weeks_my_remark_calendar,tv_todays_other_remark_calendar,tv_months_other_remark_calendar,tv_years_other_remark_calendar,tv_weeks_other_remark_calendar;
    TextView tv_actual_fees,tv_discount,tv_fees_payable,tv_collected,tv_remaining;
    TextView tv_neft,tv_rtgs,tv_dd,tv_other,tv_cheque,tv_cash;
    TextView tv_total;

    // RelativeLayout
    RelativeLayout layout_fees_installment_recycler;

    // RecyclerView
    RecyclerView recycler_view_fees_installment;

    // ArrayList
    List<AdminDashboardFeesInstallmentData> feesInstallmentDataList = new ArrayList<>();

    // Session variable
    String username,usertype,branch,academicyear;



    /**
     * Refills the teacher list used by both teacher spinners. The list is cleared first, so
     * repeated calls do not pile up duplicate names.
     */
    public void teacherData(){
        teacherList.clear();
        // The placeholder is added before any server names, so it always sits at index 0 and any
        // real teacher starts at index 1.
        teacherList.add("Select Teacher");

        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"getallteacher";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    // Only the exact text "false" (in any letter case) counts as success. Any
                    // other value takes the "No data found" branch, and a missing "error" key
                    // throws JSONException.
                    if (error.equalsIgnoreCase("false")){
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);

                            String tname = object.getString("name");
                            // Names are appended in the server's order, with no de-duplication.
                            teacherList.add(tname);

                        }

                        // Set Adapter
                        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, teacherList);
                        // Both spinners take the same teacherList instance through two separate
                        // adapters. Changing the list later changes what both spinners show.
                        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_homework_teacher.setAdapter(adapter1);

                        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, teacherList);
                        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_remark_calendar_teacher.setAdapter(adapter2);

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    // A malformed or unexpected body is only logged. The spinners keep whatever
                    // adapter they already had.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are shown to the user as the raw VolleyError text.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                // These five session fields come from the fragment's state when Volley builds the
                // request body, not when this method was called.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch",branch);
                params.put("usertype",usertype);
                params.put("academicyear",academicyear);

                return params;
            }
        };

        // 300000 ms is the first socket timeout. With the default backoff multiplier of 1, each
        // retry doubles it: 300000, 600000, 1200000 and so on, over 1 try plus 5 retries.
        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the current user's remark counts for today, week, month and academic year into the
     * "my" text views.
     */
    public void getMyRemarkCalendarCount(){
        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"getforcountuser";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        // "result" must be an object holding four arrays, "result1" to "result4",
                        // one per period. A missing key throws and skips every later period.
                        JSONObject object = jsonObject.getJSONObject("result");

                        // Today count
                        JSONArray todayCountArray = object.getJSONArray("result1");

                        for (int i = 0; i < todayCountArray.length(); i++) {

                            // Each period's count is taken from the first element. An empty array
                            // leaves that text view unchanged.
                            JSONObject todayObj = todayCountArray.getJSONObject(0);
                            String today_remark = todayObj.getString("today_remark");

                            tv_todays_my_remark_calendar.setText(today_remark);
                        }

                        // Week count
                        JSONArray weekCountArray = object.getJSONArray("result2");

                        for (int i = 0; i < weekCountArray.length(); i++) {

                            JSONObject weekObj = weekCountArray.getJSONObject(0);
                            // The key is spelled "weak_remark" and must match the server's field
                            // exactly.
                            String weak_remark = weekObj.getString("weak_remark");

                            tv_weeks_my_remark_calendar.setText(weak_remark);
                        }

                        // Month count
                        JSONArray monthCountArray = object.getJSONArray("result3");

                        for (int i = 0; i < monthCountArray.length(); i++) {

                            JSONObject monthObj = monthCountArray.getJSONObject(0);
                            String month_remark = monthObj.getString("month_remark");

                            tv_months_my_remark_calendar.setText(month_remark);
                        }

                        // Year count
                        JSONArray yearCountArray = object.getJSONArray("result4");

                        for (int i = 0; i < yearCountArray.length(); i++) {

                            JSONObject yearObj = yearCountArray.getJSONObject(0);
                            // The key is spelled "acdemic_remark" and must match the server's
                            // field exactly.
                            String acdemic_remark = yearObj.getString("acdemic_remark");

                            tv_years_my_remark_calendar.setText(acdemic_remark);
                        }

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);

                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);


                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Loads remark counts filtered by class and teacher into the "other" text views. Both
     * arguments go to the server as given, including a placeholder value such as "Select Teacher".
     */
    public void getOtherRemarkCalendarCount(final String class_name, final String teacher){

        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"getallcountuser";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        JSONObject object = jsonObject.getJSONObject("result");

                        // Today count
                        JSONArray todayCountArray = object.getJSONArray("1");

                        for (int i = 0; i < todayCountArray.length(); i++) {

                            JSONObject todayObj = todayCountArray.getJSONObject(0);
                            // Every field name here carries the "all_" prefix, unlike the per-user
                            // response.
                            String all_today_remark = todayObj.getString("all_today_remark");

                            tv_todays_other_remark_calendar.setText(all_today_remark);
                        }

                        // Week count
                        JSONArray weekCountArray = object.getJSONArray("2");

                        for (int i = 0; i < weekCountArray.length(); i++) {

                            JSONObject weekObj = weekCountArray.getJSONObject(0);
                            String all_weak_remark = weekObj.getString("all_weak_remark");

                            tv_weeks_other_remark_calendar.setText(all_weak_remark);
                        }

                        // Month count
                        JSONArray monthCountArray = object.getJSONArray("3");

                        for (int i = 0; i < monthCountArray.length(); i++) {

                            JSONObject monthObj = monthCountArray.getJSONObject(0);
                            String all_month_remark = monthObj.getString("all_month_remark");

                            tv_months_other_remark_calendar.setText(all_month_remark);
                        }

                        // Year count
                        JSONArray yearCountArray = object.getJSONArray("4");

                        for (int i = 0; i < yearCountArray.length(); i++) {

                            JSONObject yearObj = yearCountArray.getJSONObject(0);
                            String all_acdemic_remark = yearObj.getString("all_acdemic_remark");

                            tv_years_other_remark_calendar.setText(all_acdemic_remark);
                        }

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);
                // The server expects the parameter names "class" and "teacher", not the Java
                // argument names.
                params.put("class",class_name);
                params.put("teacher",teacher);


                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        //adding the string request to request queue
        requestQueue.add(stringRequest);

    }

    /**
     * Shows five fee totals, each formatted as Indian rupees.
     */
    public void getFeesRevenue(){
        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"fees_revenue";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        // The position of each value in "result" decides its meaning: 0 actual
                        // fees, 1 discount, 2 payable, 3 collected, 4 remaining. A shorter array
                        // throws JSONException, and no field is set.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        String actual_fees = jsonArray.getString(0);
                        String discount = jsonArray.getString(1);
                        String fees_payable = jsonArray.getString(2);
                        String collected = jsonArray.getString(3);
                        String remaining = jsonArray.getString(4);

                        // Validation
                        actual_fees = CommonValidation.getNonNullStringCustom(actual_fees,"0");
                        discount = CommonValidation.getNonNullStringCustom(discount,"0");
                        fees_payable = CommonValidation.getNonNullStringCustom(fees_payable,"0");
                        collected = CommonValidation.getNonNullStringCustom(collected,"0");
                        remaining = CommonValidation.getNonNullStringCustom(remaining,"0");

                        // Parse Strings to float
                        float actual_fees_float = Float.parseFloat(actual_fees);
                        float discount_float = Float.parseFloat(discount);
                        float fees_payable_float = Float.parseFloat(fees_payable);
                        float collected_float = Float.parseFloat(collected);
                        float remaining_float = Float.parseFloat(remaining);

                        // Format India Rupee
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        String actual_fees_format = formatter.format(actual_fees_float);
                        String discount_format = formatter.format(discount_float);
                        String fees_payable_format = formatter.format(fees_payable_float);
                        String collected_format = formatter.format(collected_float);
                        String remaining_format = formatter.format(remaining_float);

                        // Amount Set to TextView
                        tv_actual_fees.setText(actual_fees_format);
                        tv_discount.setText(discount_format);
                        tv_fees_payable.setText(fees_payable_format);
                        tv_collected.setText(collected_format);
                        tv_remaining.setText(remaining_format);


                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);


                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the list of paid fee instalments through Retrofit instead of Volley. The relative URL
     * is passed to CommonNetworking, which builds the client.
     */
    public void getFeesInstallment(){

        String url = AppConfig.dashboard_adv+"installment_fee_paid/";

        CommonNetworking.getRetroClient(context,url,false)
                .create(AdminDashboardApiInterface.class)
                .getFeesInstallment(AppConfig.requestfrom,branch,academicyear,username,usertype)
                .enqueue(new Callback<AdminDashboardFeesInstallmentJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminDashboardFeesInstallmentJsonResponse> call, retrofit2.Response<AdminDashboardFeesInstallmentJsonResponse> response) {
                        if (response.isSuccessful()){
                            // If the server reports an error, the whole instalment section is
                            // hidden.
                            if (response.body().getError()){
                                layout_fees_installment_recycler.setVisibility(View.GONE);
                            } else {
                                // This replaces the field with the list from the response body, so
                                // earlier items are not kept.
                                feesInstallmentDataList = response.body().getResult();

                                // A null or empty result hides the section, so the header never
                                // shows without rows under it.
                                if (feesInstallmentDataList == null || feesInstallmentDataList.size() == 0){
                                    layout_fees_installment_recycler.setVisibility(View.GONE);
                                } else {
                                    layout_fees_installment_recycler.setVisibility(View.VISIBLE);
                                    // The layout and the recycler view are both made visible,
                                    // because either one may have been hidden on an earlier call.
                                    recycler_view_fees_installment.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each successful response.
                                    adminDashboardFeesInstallmentAdapter = new AdminDashboardFeesInstallmentAdapter(context,feesInstallmentDataList);
                                    recycler_view_fees_installment.setAdapter(adminDashboardFeesInstallmentAdapter);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminDashboardFeesInstallmentJsonResponse> call, Throwable t) {
                        // Only timeouts produce a message. Any other failure, and any non-2xx
                        // response, leaves the view as it was.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");

                        }
                    }
                });
    }

    /**
     * Shows the collected amounts per payment mode (NEFT, RTGS, DD, other, cheque, cash) and their
     * total, each as Indian rupees.
     */
    public void getFeesCollection(){

        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"count_transaction_mode";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Every field is read from the first element of "result". An empty
                            // array leaves all seven text views unchanged.
                            JSONObject object = jsonArray.getJSONObject(0);

                            String neft = object.getString("neft");
                            String rtgs = object.getString("rtgs");
                            String dd = object.getString("dd");
                            String other = object.getString("other");
                            String cheque = object.getString("cheque");
                            String cash = object.getString("cash");
                            // "total" is read from the server as its own value. It is not computed
                            // from the six mode amounts.
                            String total = object.getString("total");

                            // Validation
                            neft = CommonValidation.getNonNullStringCustom(neft,"0");
                            rtgs = CommonValidation.getNonNullStringCustom(rtgs,"0");
                            dd = CommonValidation.getNonNullStringCustom(dd,"0");
                            other = CommonValidation.getNonNullStringCustom(other,"0");
                            cheque = CommonValidation.getNonNullStringCustom(cheque,"0");
                            cash = CommonValidation.getNonNullStringCustom(cash,"0");
                            total = CommonValidation.getNonNullStringCustom(total,"0");


                            // Parse Strings to float
                            float neft_float = Float.parseFloat(neft);
                            float rtgs_float = Float.parseFloat(rtgs);
                            float dd_float = Float.parseFloat(dd);
                            float other_float = Float.parseFloat(other);
                            float cheque_float = Float.parseFloat(cheque);
                            float cash_float = Float.parseFloat(cash);
                            float total_float = Float.parseFloat(total);

                            // Format India Rupee
                            NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                            String neft_format = formatter.format(neft_float);
                            String rtgs_format = formatter.format(rtgs_float);
                            String dd_format = formatter.format(dd_float);
                            String other_format = formatter.format(other_float);
                            String cheque_format = formatter.format(cheque_float);
                            String cash_format = formatter.format(cash_float);
                            String total_format = formatter.format(total_float);

                            // Amount Set to TextView
                            tv_cash.setText(cash_format);
                            tv_neft.setText(neft_format);
                            tv_rtgs.setText(rtgs_format);
                            tv_dd.setText(dd_format);
                            tv_other.setText(other_format);
                            tv_cheque.setText(cheque_format);
                            tv_total.setText(total_format);

                        }

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);

                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
}
