package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Spinner;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSJSONResponse;
import com.galrinix.milgrasp.Admin.AdminMyLeave.LeaveTypeLimitResponseListener;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Admin.AdminToDo.OnToDoResponseListener;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.AcademicyearResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent;
import com.galrinix.milgrasp.Student.StudentToDo.OnStudentToDoResponseListener;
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

public class CommonSpinner {
    String burl;
    ProgressDialog progressDialog;
    Context context;

    public void getIssueDetailsFromBook(String bookid, Spinner sp_student, String mod, String selecteduser) {

        // The dialog is dismissed in both the success and error callbacks, and both run on the
        // main thread.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest getrequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_Library + "getissueddetail/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        String returndate, extradays, fineamount, id, name, usertype, user, addedon;
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // The first array element holds the issue details. An empty array or a
                            // missing key throws JSONException, which is handled by the toast
                            // below.
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            id = jobj.getString("id");
                            name = jobj.getString("name");
                            addedon = jobj.getString("addedon");
                            returndate = jobj.getString("returndate");
                            user = jobj.getString("user");
                            extradays = jobj.getString("extradays");
                            usertype = jobj.getString("usertype");

                            // the second element has to be present, the fine is read from the first one
                            jsonArray.getJSONObject(1);
                            fineamount = jobj.getString("fineamountperday");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so bookid is the value
                // captured when this method was called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("bookid", bookid);
                return params;
            }
        };

        // A new RequestQueue is created on every call, and the request is queued there with the
        // params from getParams.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(getrequest);
    }

    public void getToDoTasks(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                             final String username, final String id, final OnToDoResponseListener onResponseRecieved) {
        // Both paths through the callbacks dismiss this dialog and refill the spinner, so the
        // spinner always reflects this response.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> namelist = new ArrayList<>();
        final List<String> idlist = new ArrayList<>();

        StringRequest getrequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "bindtodotask/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        String id, name;
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                name = jobj.getString("task");
                                id = jobj.getString("id");
                                // namelist and idlist are filled in step, so position i in the
                                // spinner matches idlist.get(i). There is no leading prompt entry,
                                // unlike the leave spinners.
                                namelist.add(name);
                                idlist.add(id);
                            }
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            // The spinner is filled before the listener runs, so the listener can
                            // rely on the spinner already showing these tasks.
                            onResponseRecieved.onToDoResponseListener(true, idlist);
                        } catch (JSONException e) {
                            // On a parse error, rows read before the bad element stay in both
                            // lists. The listener then gets false along with those partial ids,
                            // and the spinner shows the partial names.
                            onResponseRecieved.onToDoResponseListener(false, idlist);
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error both lists are empty, so the spinner is cleared and the
                // listener gets false with no ids.
                onResponseRecieved.onToDoResponseListener(false, idlist);
                populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("id", id);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(getrequest);
    }

    public void getToDoTasksForMove(List<AdminToDoData> rv, final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                                    final String username, final String id, final OnToDoResponseListener onResponseRecieved) {

        List<String> taskList = new ArrayList<>();

        // The spinner is built from the tasks already held in rv without a request. Order follows
        // rv, and an empty rv gives an empty spinner with a success callback.
        for(int i= 0;i<rv.size();i++){
            String task = rv.get(i).getTask();
            taskList.add(task);
        }

        populateStudentSpinner(taskList, sp_spinner, mod, selectedItem);
        // This listener is passed task names in the slot where the network variant passes task
        // ids, so a receiver cannot map positions back to ids here.
        onResponseRecieved.onToDoResponseListener(true, taskList);
    }

    public void getToDoTasksStudent(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                                    final String username, final String id, final OnStudentToDoResponseListener onResponseRecieved) {
        // This matches getToDoTasks but reports to the student listener type.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> namelist = new ArrayList<>();
        final List<String> idlist = new ArrayList<>();

        StringRequest getrequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "bindtodotask/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        String id, name;
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                name = jobj.getString("task");
                                id = jobj.getString("id");
                                // As in getToDoTasks, the two lists grow together so spinner
                                // positions index idlist directly.
                                namelist.add(name);
                                idlist.add(id);
                            }
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            onResponseRecieved.onToDoResponseListener(true, idlist);
                        } catch (JSONException e) {
                            // A partial parse leaves the rows read so far in both the spinner and
                            // the id list.
                            onResponseRecieved.onToDoResponseListener(false, idlist);
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure gives an empty spinner and an empty id list with false.
                onResponseRecieved.onToDoResponseListener(false, idlist);
                populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("id", id);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(getrequest);
    }

    public void getToDoTasksForMoveStudent(List<AdminToDoDataStudent> rv, final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                                           final String username, final String id, final OnStudentToDoResponseListener onResponseRecieved) {

        List<String> taskList = new ArrayList<>();

        // This builds the list from the student task rows already loaded, with no network call.
        // Order follows rv.
        for(int i= 0;i<rv.size();i++){
            String task = rv.get(i).getTask();
            taskList.add(task);
        }

        populateStudentSpinner(taskList, sp_spinner, mod, selectedItem);
        // As in the admin variant, the listener receives task names rather than ids.
        onResponseRecieved.onToDoResponseListener(true, taskList);
    }

    public void getLeaveTypedd(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                                 final String academicyear,final String usertype) {

        // Each call builds its own Retrofit client and interface, with the endpoint path carried
        // in the base URL.
        String baseurl = AppConfig.rest_api_leave + "bindleavetype/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminLMSApiInterface apiInterface = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = apiInterface.getLeaveType(AppConfig.requestfrom,branch,academicyear,usertype);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, retrofit2.Response<AdminLMSJSONResponse> response) {
                // The dialog is dismissed on every response, before the status is checked, so no
                // path leaves it showing.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.showToast(context, "Cant Find Leave Type !");

                    } else {
                        List<String> datalist = new ArrayList<>();
                        List<AdminLMSData> data = response.body().getResult();
                        // "Select" occupies position 0, so leave type i is at spinner position i +
                        // 1.
                        datalist.add("Select");
                        if (data.size()>0) {
                            for (int i = 0; i < data.size(); i++) {
                                String temp = data.get(i).getLeave_type();
                                datalist.add(temp);

                            }
                        }
                        // An error body only shows a toast and leaves the spinner as it was. A
                        // non-success status or a transport failure without a timeout gives no
                        // user feedback.
                        populateSpinner(datalist, sp_spinner, mod, selectedItem);

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("Error", t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only a timeout gets a message. Other failures are logged and the dialog is
                // dismissed silently.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getLeaveFordd(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                               final String academicyear,final String usertype) {

        String baseurl = AppConfig.rest_api_leave + "bindleavefor/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminLMSApiInterface apiInterface = retrofit.create(AdminLMSApiInterface.class);
        // This reads leave_for from each row while using the same service method as the leave type
        // loader. Any change to getLeaveType affects both spinners.
        Call<AdminLMSJSONResponse> call = apiInterface.getLeaveType(AppConfig.requestfrom,branch,academicyear,usertype);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, retrofit2.Response<AdminLMSJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.showToast(context, "Cant Find Leave for !");

                    } else {
                        List<String> datalist = new ArrayList<>();
                        List<AdminLMSData> data = response.body().getResult();
                        // As with leave types, "Select" is at position 0 and row i is at position
                        // i + 1.
                        datalist.add("Select");
                        for (int i = 0; i < data.size(); i++) {
                            String temp = data.get(i).getLeave_for();
                            datalist.add(temp);

                        }
                        populateSpinner(datalist, sp_spinner, mod, selectedItem);

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("Error", t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Unlike getLeaveTypedd, every failure here shows a generic toast, and a timeout
                // also shows the slow connection flash.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getMyLeaveTypedd(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                                 final String academicyear,final String barcode, final LeaveTypeLimitResponseListener leaveTypeLimitResponseListener) {

        // These lists are created once per call and filled from the callback, so each call to this
        // method must build its own set.
        List<String> newLeaveTypeList = new ArrayList<>();
        List<String> leaveTypeList = new ArrayList<>();
        List<String> totalLeavesList = new ArrayList<>();
        List<String> takenLeavesList = new ArrayList<>();
        List<String> remainingleavesList = new ArrayList<>();

        String baseurl = AppConfig.rest_api_leave + "bindleavetypedd/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminLMSApiInterface apiInterface = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = apiInterface.getMyLeaveType(AppConfig.requestfrom,branch,academicyear,barcode);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, retrofit2.Response<AdminLMSJSONResponse> response) {
                // The dialog is dismissed first. A non-success status still reports false to the
                // listener, but shows no toast.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    // The three lists that carry "Select" are seeded with it, so index 0 is the
                    // prompt in each. Indexes 1..n line up with the server rows. totalLeavesList
                    // and takenLeavesList get no prompt, so for them row i sits at index i-1.
                    newLeaveTypeList.add("Select");
                    leaveTypeList.add("Select");
                    remainingleavesList.add("Select");
                    // The spinner is filled with just "Select" before the result is checked, so a
                    // stale list from an earlier load is replaced even when the server reports an
                    // error. On success it is filled a second time with the full labels.
                    populateSpinner(newLeaveTypeList, sp_spinner, mod,"");
                    if (error) {

                        // The "NA" barcode gets no toast, but the listener is still told the call
                        // failed.
                        if (!barcode.equalsIgnoreCase("NA")) {
                            CommonToast.showToast(context, "Cant Find Leave Type !");
                        }
                        leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(false, leaveTypeList, totalLeavesList, remainingleavesList);

                    } else {

                        List<AdminLMSData> data = response.body().getResult();

                        // With zero rows neither the listener nor the second populateSpinner call
                        // runs, so the spinner keeps only "Select" and the caller gets no
                        // callback.
                        if (data.size() > 0) {
                            String str_selectedItem = "";
                            for (int i = 0; i < data.size(); i++) {
                                String leave_type = data.get(i).getLeave_type();
                                leaveTypeList.add(leave_type);
                                String no_of_leaves = data.get(i).getNo_of_leaves();
                                // totalLeavesList stores the raw server value before the "0"
                                // default is applied, so it can hold nulls. The label and the
                                // remaining count use the defaulted value.
                                totalLeavesList.add(no_of_leaves);



                                String leaves_taken = data.get(i).getLeave_taken();
                                takenLeavesList.add(leaves_taken);

                                // A missing total or taken count is treated as "0" so the float
                                // parsing below has a number to work on. A value that is present
                                // but not numeric still makes Float.parseFloat throw.
                                if (CommonValidation.isNull(no_of_leaves)) {
                                    no_of_leaves = "0";
                                }

                                if (CommonValidation.isNull(leaves_taken)) {
                                    leaves_taken = "0";
                                }

                                float fno_of_leaves = Float.parseFloat(no_of_leaves);
                                float fleaves_taken = Float.parseFloat(leaves_taken);
                                float tleaves_taken = fno_of_leaves - fleaves_taken;
                                // Remaining leaves are total minus taken, formatted with at most
                                // one decimal place and no trailing zero: 10 total and 2.5 taken
                                // gives "7.5", 12 total and 4 taken gives "8", and 3 total with 5
                                // taken gives "-2".
                                String remainingleaves = new DecimalFormat("#.#").format(tleaves_taken);
                                remainingleavesList.add("" + remainingleaves);
                                // The spinner label joins the type with remaining over total, so
                                // "Casual" with 7.5 of 10 left reads "Casual (7.5/10) ". The total
                                // shown is the string after the "0" default, and the trailing
                                // space is part of the label.
                                String finaldata = leave_type + " ("+remainingleaves+"/"+no_of_leaves +") ";

                                // This is a substring match, so an empty selectedItem matches
                                // every row and the last row wins. When several types contain the
                                // text, the last matching row is the one preselected.
                                if (leave_type.contains(selectedItem)) {
                                    str_selectedItem = finaldata;
                                }


                                newLeaveTypeList.add(finaldata);

                            }

                            // The listener is called before the spinner is refilled. It receives
                            // the lists with the "Select" offsets described above.
                            leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(true, leaveTypeList, totalLeavesList, remainingleavesList);
                            populateSpinner(newLeaveTypeList, sp_spinner, mod, str_selectedItem);
                        }
                    }
                }else {
                    leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(false, leaveTypeList, totalLeavesList, remainingleavesList);
                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                // Failure reports false with lists that hold only what was added earlier, which is
                // nothing, since they are filled only in onResponse.
                Log.d("Error", t.getMessage());
                CommonToast.somethingWentWrong(context);
                leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(false, leaveTypeList, totalLeavesList, remainingleavesList);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getSMSProfile(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                              final String academicyear,final String usertype, final CommonResponseListener onResponseRecieved) {

        // The SMS profiles come from the mobile common API base rather than the leave API.
        String baseurl = AppConfig.mobile_common_api + "getsmsprofiledd/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiInterface.getSMSProfile(AppConfig.requestfrom,branch,academicyear,usertype);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, retrofit2.Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.showToast(context, "Cant Find Profiles !");

                    } else {
                        List<String> datalist = new ArrayList<>();
                        List<String> idlist = new ArrayList<>();
                        List<AdminSendSMSData> data = response.body().getResult();
                        datalist.add("Select Sms Profile");
                        // Profile names and ids are added together after the prompt entry. Spinner
                        // position p therefore maps to idlist.get(p - 1), and position 0 is
                        // "Select Sms Profile".
                        if (data.size()>0) {
                            for (int i = 0; i < data.size(); i++) {
                                String temp = data.get(i).getSmsprofilename();
                                datalist.add(temp);
                                String id = data.get(i).getId();
                                idlist.add(id);
                            }
                            // With zero profiles the spinner is left untouched and the listener is
                            // not called. The listener is also not called on an error body, a
                            // non-success status or a failure.
                            populateSpinner(datalist, sp_spinner, mod, selectedItem);
                            onResponseRecieved.onResponseReceived(true, idlist);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("Error", t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //Load Academic Year
    public void loadAcademicyearInSpinner(final Spinner sp_spinner, final String mod, final String selectedItem, final AcademicyearResponseListener academicyearResponseListener) {
        // The list has no prompt entry, so spinner position p maps to datalist.get(p) directly.
        final List<String> datalist = new ArrayList<>();

        // The request takes no branch or year, only requestfrom.
        String baseurl = AppConfig.rest_api_common + "bindacademicyear/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        CommonApiInterface apiInterface = retrofit.create(CommonApiInterface.class);
        Call<AdminStudentsJSONResponse> call = apiInterface.getAcademicYear(AppConfig.requestfrom);
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, retrofit2.Response<AdminStudentsJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    if (response.body().getError()) {
                        Log.d("api", "isError - true");
                        CommonToast.somethingWentWrong(context);
                        // Every outcome here reports to the listener, unlike the SMS profile
                        // loader. Failed paths pass the empty datalist.
                        academicyearResponseListener.onResponseAcademicYearReceived(false, datalist);
                    } else {
                        List<AdminStudentsData> data = response.body().getResult();
                        // An empty result leaves the spinner untouched, but the listener is still
                        // told the call succeeded, with an empty list.
                        if (data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                String temp = data.get(i).getAcademicyear();
                                datalist.add(temp);
                            }
                            populateSpinner(datalist, sp_spinner, mod, selectedItem);
                        }
                        academicyearResponseListener.onResponseAcademicYearReceived(true, datalist);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                    academicyearResponseListener.onResponseAcademicYearReceived(false, datalist);
                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                academicyearResponseListener.onResponseAcademicYearReceived(false, datalist);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

}
