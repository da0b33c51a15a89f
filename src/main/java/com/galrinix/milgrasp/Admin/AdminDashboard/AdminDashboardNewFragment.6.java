package com.galrinix.milgrasp.Admin.AdminDashboard;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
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
 * Admin dashboard screen. Fills staff attendance, student count and homework count widgets from
 * dashboard endpoints, using Volley for the attendance and homework calls and Retrofit for the
 * student counts. The context, branch, academic year, username and user type fields must be set
 * before any loader runs, because every request sends them.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,TextToSpeech.OnInitListener {

    Context context;

    String username,usertype,branch,academicyear;

    TextView tv_todays_my_homework,tv_weeks_my_homework,tv_months_my_homework,tv_years_my_homework;

    TextView tv_todays_other_homework,tv_weeks_other_homework,tv_months_other_homework,tv_years_other_homework;

    TextView tv_monthly_staff_attendance_present, tv_monthly_staff_attendance_absent;

    TextView tv_todays_staff_attendance_present, tv_todays_staff_attendance_absent;

    RecyclerView recycler_view_existing_student_counts;
    RecyclerView recycler_view_new_student_counts;

    RelativeLayout rl_existing_students_v;
    RelativeLayout rl_new_students_v;

    CardView card_existing_student_Single, card_new_student_Single;

    TextView tv_existing_student_academic_year;
    TextView tv_existing_student_boys_count;
    TextView tv_existing_student_girls_count;
    TextView tv_existing_student_total;

    TextView tv_new_student_academic_year;
    TextView tv_new_student_boys_count;
    TextView tv_new_student_girls_count;
    TextView tv_new_student_total;

    /**
     * Loads today's and this month's staff attendance for the given shift. Today's figures are
     * shown as raw counts, and the month's figures are shown as percentages of the month's total.
     */
    public void getStaffAttendanceCount(final String shift) {
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "stafftotalpresent";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String error = jsonObj.getString("error");
                    if (error.equalsIgnoreCase("false")) {

                        JSONArray result = jsonObj.getJSONArray("result");

                            for (int i = 0; i < result.length(); i++) {


                                // The result is an array of arrays. Inner array 0 holds today's
                                // figures and inner array 1 holds the month's figures, and element
                                // i is read from each. The loop runs once per outer entry, so each
                                // inner array needs at least as many objects as the outer array
                                // has entries.
                                JSONObject jsonObject1 = result.getJSONArray(
                                        0).getJSONObject(i);

                                String presentstaff_today = jsonObject1.getString("presentstaff_today");

                                // A null value becomes an empty string here, so the check below
                                // can treat missing and empty alike.
                                presentstaff_today = CommonValidation.getNonNullStringCustom(presentstaff_today, "");

                                String absentstaff_today = jsonObject1.getString("absentstaff_today");

                                absentstaff_today = CommonValidation.getNonNullStringCustom(absentstaff_today, "");

                                // Only the present count decides the fallback. When it is empty,
                                // both the present and absent views show N/A, even if an absent
                                // value arrived.
                                if (presentstaff_today.equalsIgnoreCase("")) {
                                    tv_todays_staff_attendance_present
                                            .setText("N/A");
                                    tv_todays_staff_attendance_absent
                                            .setText("N/A");
                                } else {
                                    tv_todays_staff_attendance_present.setText(presentstaff_today);
                                    tv_todays_staff_attendance_absent.setText(String.valueOf(absentstaff_today));
                                }

                                // The month's object comes from inner array 1 at the same index i
                                // as today's object.
                                JSONObject jsonObject2 = result.getJSONArray(
                                        1).getJSONObject(i);

                                String presentstaff_month = jsonObject2.getString("presentstaff_month");

                                presentstaff_month = CommonValidation.getNonNullStringCustom(presentstaff_month, "");

                                String absentstaff_month = jsonObject2.getString("absentstaff_month");

                                absentstaff_month = CommonValidation.getNonNullStringCustom(absentstaff_month, "");

                                int total=Integer.parseInt(presentstaff_month)+Integer.parseInt(absentstaff_month);
                                if (String.valueOf(total).equalsIgnoreCase("")) {
                                    tv_monthly_staff_attendance_present
                                            .setText("N/A");
                                    tv_monthly_staff_attendance_absent
                                            .setText("N/A");
                                } else {


                                    float pstaff=0f;
                                    float astaff=0f;


                                    float pstaff_cal =Float.parseFloat(presentstaff_month);
                                    float astaff_cal =Float.parseFloat(absentstaff_month);
                                    // Percentages of the month's total; left at 0 when there is no total
                                    if (total != 0) {
                                        // Worked example: 18 present and 2 absent give a total of
                                        // 20, which shows as 90 % present and 10 % absent. Float
                                        // division keeps fractions, so 1 present and 2 absent give
                                        // 33.33 % and 66.67 %.
                                        astaff =(astaff_cal * 100 / total);
                                        pstaff =(pstaff_cal * 100 / total);
                                    }

                                    // The pattern "#.##" keeps at most two decimals and drops
                                    // trailing zeros, so 90.0 shows as "90" and 66.666 shows as
                                    // "66.67".
                                    DecimalFormat df = new DecimalFormat("#.##");
                                    String pstaffs = df.format(pstaff);
                                    String astaffs = df.format(astaff);
                                    tv_monthly_staff_attendance_present.setText(String.valueOf(pstaffs +" %"));
                                    tv_monthly_staff_attendance_absent.setText(String.valueOf(astaffs +" %"));



                                }

                            }

                    }
                    else {
                        // The server signals "no data" with error set to anything other than
                        // "false". Comparison is case-insensitive, so "FALSE" also counts as
                        // success.
                        Toast.makeText(context,
                                "No data found",
                                Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    // A malformed or missing key is only logged. Views already filled earlier in
                    // the same response keep their new text, and the rest keep their previous
                    // text.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are shown raw to the user through the error's toString.
                Toast.makeText(context, error.toString(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {

            // Posting parameters
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // These are sent as form fields of the POST. The shift value comes from the method
                // argument, and the others come from the fragment's fields at the moment the
                // request is sent.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("shift", shift);

                return params;
            }

        };


        // The initial timeout is 300000 ms, and up to 5 retries follow. Each retry multiplies the
        // timeout by the default backoff factor, so a stalled server can keep one call alive for a
        // long time.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);

    }



    /**
     * Replaced by the list from each successful existing-student response, and may become null if
     * the body carries no result.
     */
    List<AdminStudentCountData> existingStudentCountDataList = new ArrayList<>();

    AdminStudentCountAdapter adminStudentCountAdapter;

    /**
     * Loads boys, girls and total counts of existing students. A single row is shown in a fixed
     * card, and several rows are shown in the recycler view. The whole section is hidden on a
     * server error or an empty result.
     */
    public void getExistingStudents() {
        String URL = AppConfig.dashboard_adv+"countboysgirls/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        AdminDashboardApiInterface apiInterface = retrofit.create(AdminDashboardApiInterface.class);
        Call<AdminDashboardExistingstudentJsonResponse> call = apiInterface.getExistingStudentCount(AppConfig.requestfrom, branch, academicyear, username, usertype);

        call.enqueue(new Callback<AdminDashboardExistingstudentJsonResponse>() {
            @Override
            public void onResponse(Call<AdminDashboardExistingstudentJsonResponse> call, retrofit2.Response<AdminDashboardExistingstudentJsonResponse> response) {
                // A non-2xx response changes no view, so the section keeps whatever it showed
                // before.
                if (response.isSuccessful()) { //since status code: 200
                    if (response.body().getError()) {
                        rl_existing_students_v.setVisibility(View.GONE);
                    } else { //error==false
                        existingStudentCountDataList = response.body().getResult();
                        if (existingStudentCountDataList != null && existingStudentCountDataList.size() != 0) {
                            // With exactly one row, the card is shown in place of the list. The
                            // loop body runs once and always reads element 0.
                            if (existingStudentCountDataList.size() == 1) {
                                card_existing_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_existing_student_counts.setVisibility(View.GONE);

                                for(int i = 0; i<existingStudentCountDataList.size(); i++) {
                                    // This local variable shadows the academicyear field only
                                    // inside the loop. The request parameters still use the field.
                                    String academicyear = existingStudentCountDataList.get(00).getAcademicyear();
                                    String total_boys = existingStudentCountDataList.get(00).getTotalBoys();
                                    String total_girls = existingStudentCountDataList.get(00).getTotalGirls();
                                    String total_students = existingStudentCountDataList.get(00).getTotalStudent();
                                    tv_existing_student_academic_year.setText(academicyear);
                                    tv_existing_student_boys_count.setText(total_boys);
                                    tv_existing_student_girls_count.setText(total_girls);
                                    tv_existing_student_total.setText(total_students);
                                }
                            } else {
                                card_existing_student_Single.setVisibility(View.GONE);
                                recycler_view_existing_student_counts.setVisibility(View.VISIBLE);

                                // A new adapter is built for each response rather than updating
                                // the existing one.
                                adminStudentCountAdapter = new AdminStudentCountAdapter(context, existingStudentCountDataList);
                                recycler_view_existing_student_counts.setAdapter(adminStudentCountAdapter);
                            }
                        } else {
                            rl_existing_students_v.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminDashboardExistingstudentJsonResponse> call, Throwable t) {
                // Only timeouts are reported to the user, and other failures leave the section
                // unchanged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }



    List<AdminStudentCountData> newStudentCountDataList = new ArrayList<>();

    AdminNewStudentCountAdapter adminNewStudentCountAdapter;

    /**
     * Loads the counts of newly registered students with the same show and hide rules as
     * getExistingStudents. The endpoint is chosen by the base URL, and the rows are read through
     * the new-student getters.
     */
    public void getNewStudents() {
        String URL = AppConfig.dashboard_adv+"onlineregcount/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        AdminDashboardApiInterface apiInterface = retrofit.create(AdminDashboardApiInterface.class);
        // The call, parameters and response type match getExistingStudents, so only the base URL
        // sets which data comes back.
        Call<AdminDashboardExistingstudentJsonResponse> call = apiInterface.getExistingStudentCount(AppConfig.requestfrom, branch, academicyear, username, usertype);

        call.enqueue(new Callback<AdminDashboardExistingstudentJsonResponse>() {
            @Override
            public void onResponse(Call<AdminDashboardExistingstudentJsonResponse> call, retrofit2.Response<AdminDashboardExistingstudentJsonResponse> response) {
                if (response.isSuccessful()) { //since status code: 200
                    if (response.body().getError()) {
                        rl_new_students_v.setVisibility(View.GONE);
                    } else { //error==false
                        newStudentCountDataList = response.body().getResult();
                        if (newStudentCountDataList != null && newStudentCountDataList.size() != 0) {
                            // With exactly one row, the fixed card is used and filled from element
                            // 0.
                            if (newStudentCountDataList.size() == 1) {
                                card_new_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_new_student_counts.setVisibility(View.GONE);

                                for(int i = 0; i < newStudentCountDataList.size(); i++) {

                                    String academicyear = newStudentCountDataList.get(00).getAcademicyear();
                                    // These getters read the new-registration fields of the shared
                                    // data class, not the existing-student totals.
                                    String total_boys = newStudentCountDataList.get(00).getTotal_new_boys();
                                    String total_girls = newStudentCountDataList.get(00).getTotal_new_girls();
                                    String total_students = newStudentCountDataList.get(00).getTotal_new_student();
                                    tv_new_student_academic_year.setText(academicyear);
                                    tv_new_student_boys_count.setText(total_boys);
                                    tv_new_student_girls_count.setText(total_girls);
                                    tv_new_student_total.setText(total_students);
                                }

                            }else{
                                card_new_student_Single.setVisibility(View.GONE);
                                recycler_view_new_student_counts.setVisibility(View.VISIBLE);

                                adminNewStudentCountAdapter = new AdminNewStudentCountAdapter(context, newStudentCountDataList);
                                recycler_view_new_student_counts.setAdapter(adminNewStudentCountAdapter);

                            }
                        } else {
                            rl_new_students_v.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminDashboardExistingstudentJsonResponse> call, Throwable t) {
                // As with existing students, only a timeout produces a message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }





    /**
     * Loads the logged-in user's homework counts for today, this week, this month and this
     * academic year into four text views.
     */
    public void getMyHomeworkCount(){

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "homeworkcount_user";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String error = jsonObj.getString("error");
                    if(error.equalsIgnoreCase("false")){

                        // The result is an object whose arrays result1 to result4 map to today,
                        // week, month and academic year in that order. Only each array's first
                        // object is read, and an empty array leaves its view unchanged.
                        JSONObject result = jsonObj.getJSONObject("result");

                        JSONArray result1 = result.getJSONArray("result1");
                        for (int i=0;i<result1.length();i++){
                            JSONObject jsonObject1 = result1.getJSONObject(0);
                            String today_homework = jsonObject1.getString("today_homework");
                            tv_todays_my_homework.setText(today_homework);

                        }

                        JSONArray result2 = result.getJSONArray("result2");
                        for (int i=0;i<result2.length();i++){
                            JSONObject jsonObject1 = result2.getJSONObject(0);
                            // The key is spelled "this_weak" and must match the server's key
                            // exactly.
                            String this_weak = jsonObject1.getString("this_weak");
                            tv_weeks_my_homework.setText(this_weak);

                        }

                        JSONArray result3 = result.getJSONArray("result3");
                        for (int i=0;i<result3.length();i++){
                            JSONObject jsonObject1 = result3.getJSONObject(0);
                            String this_month = jsonObject1.getString("this_month");
                            tv_months_my_homework.setText(this_month);

                        }

                        JSONArray result4 = result.getJSONArray("result4");
                        for (int i=0;i<result4.length();i++){
                            JSONObject jsonObject1 = result4.getJSONObject(0);
                            // The key is spelled "this_acdemic" and must match the server's key
                            // exactly.
                            String this_acdemic = jsonObject1.getString("this_acdemic");
                            tv_years_my_homework.setText(this_acdemic);

                        }


                    }
                    else  {
                        Toast.makeText(context,
                                "No data found",
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {

            // Posting parameters
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);

                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);

    }

    /**
     * Loads homework counts across users, filtered by the given class name and teacher, into the
     * "other" text views. Both arguments are posted as form fields.
     */
    public void getOtherHomeworkCount(final String class_name, final String teacher){

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "homeworkcount_all";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(response);
                    String error = jsonObj.getString("error");
                    if(error.equalsIgnoreCase("false")){

                        JSONObject result = jsonObj.getJSONObject("result");

                        // Here the four arrays are keyed "1" to "4", unlike the "result1" to
                        // "result4" keys of getMyHomeworkCount. Their order is today, week, month
                        // and academic year.
                        JSONArray result1 = result.getJSONArray("1");
                        for (int i=0;i<result1.length();i++){
                            JSONObject jsonObject1 = result1.getJSONObject(0);
                            String all_today = jsonObject1.getString("all_today");
                            tv_todays_other_homework.setText(all_today);

                        }

                        JSONArray result2 = result.getJSONArray("2");
                        for (int i=0;i<result2.length();i++){
                            JSONObject jsonObject1 = result2.getJSONObject(0);
                            // The keys "all_weak" and "all_acdemic" are matched literally against
                            // the response.
                            String all_weak = jsonObject1.getString("all_weak");
                            tv_weeks_other_homework.setText(all_weak);

                        }

                        JSONArray result3 = result.getJSONArray("3");
                        for (int i=0;i<result3.length();i++){
                            JSONObject jsonObject1 = result3.getJSONObject(0);
                            String all_month = jsonObject1.getString("all_month");
                            tv_months_other_homework.setText(all_month);

                        }

                        JSONArray result4 = result.getJSONArray("4");
                        for (int i=0;i<result4.length();i++){
                            JSONObject jsonObject1 = result4.getJSONObject(0);
                            String all_acdemic = jsonObject1.getString("all_acdemic");
                            tv_years_other_homework.setText(all_acdemic);

                        }

                    }
                    else  {
                        Toast.makeText(context,
                                "No data found",
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {

            // Posting parameters
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("class_name", class_name);
                params.put("teacher", teacher);

                return params;
            }

        };


        // The retry policy is the same as for the other Volley calls: a 300000 ms start and up to
        // 5 retries.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);

    }


}
