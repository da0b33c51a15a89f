package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonSpinner {
    Context context;
    ProgressDialog progressDialog;
    String burl, usertype;

    public List<String> getAdmissionEnquiryChangeStatusEmailDraft(
            final String branch,
            final String academicyear,
            final String uname,
            final String usert8ype,
            final String dep,
            MultiSpinnerSerachWithoutSection multispinnersearch, String mod,
            String selecteddata, final boolean status,
            final CommonTPResponseListener onResponseRecieved) {
        // List of draft ids
        List<String> busname_list = new ArrayList<>();
        // List of draft names
        List<String> busno_list = new ArrayList<>();
        // List of section start positions
        List<Integer> shift_position_list = new ArrayList<>();
        //Consume web service using volley web service
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The returned busname_list is empty when this method returns; it is filled only later,
        // inside onResponse, after Volley delivers the reply. Callers that need the data should
        // use onResponseRecieved instead of the return value.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getAdmissionEnqChangeStatusDrafts", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    // The reply must be a JSON object with a boolean "error" field; a missing
                    // field or a body that is not JSON throws JSONException and lands in the catch
                    // below, which shows the generic toast.
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // Drafts are read from the "email_drafts" object, then from its
                        // "email_draft" array. The two interview methods below read from "result"
                        // instead, so each endpoint has its own reply shape.
                        JSONObject result_object = jsonObject.getJSONObject("email_drafts");
                        JSONArray jarray = result_object.getJSONArray("email_draft");

                        String previousValue = "";
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp_jsonObject = jarray.getJSONObject(i);

                            String actual_branch_name = temp_jsonObject.getString("id");
                            String bus_no = temp_jsonObject.getString("draft_name");
                            // Ids may carry the HTML entity "&nbsp;", which is shown as a plain
                            // space. For example, "12&nbsp;A" becomes "12 A".
                            if (actual_branch_name.contains("&nbsp;")) {
                                actual_branch_name = actual_branch_name.replace("&nbsp;", " ");
                            }

                            // busname_list (ids) and busno_list (draft names) grow in step, so
                            // index i in one list matches index i in the other.
                            busname_list.add(actual_branch_name);

                            busno_list.add(bus_no);

                            // The first row always opens a section, so shift_position_list is
                            // never empty when the array has at least one row.
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!bus_no.equals(previousValue)) {
                                    if (!bus_no.equals(previousValue)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }

                            previousValue = actual_branch_name;

                        }

                        // The listener gets draft names first and ids second. It runs before the
                        // dropdown is filled, and only when the request succeeds; on an error
                        // flag, a parse failure or a network error, it is never called.
                        onResponseRecieved.onResponseReceived(true, busno_list, busname_list);
                        // The draft names go in as display values and the ids as keys. This is the
                        // reverse of the argument order used by the fixed lists further down.
                        populateNewDropdownWithoutSection(busno_list, multispinnersearch, mod, selecteddata, busname_list, shift_position_list, status);


                    } else {
                        // On an error flag, only a log line is written. The dropdown keeps
                        // whatever it showed before.
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                // The progress dialog is closed on a network error as well, so it never stays open
                // after a failed request.
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The "designation" field is filled from the usertype field, not from the
                // usert8ype parameter passed to this method.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("designation", usertype);
                params.put("username", uname);
                params.put("department", dep);

                return params;
            }
        };
        // A new request queue is built on every call, and the request runs on the queue's own
        // threads. The response callbacks come back on the main thread.
        Volley.newRequestQueue(context).add(stringRequest);
        return busname_list;
    }

    /**
     * This list is fixed and needs no request. The five labels map to the keys "0" to "4", and
     * every item is its own section.
     */
    public List<String> getAdmissionEnquiryParent(MultiSpinnerSerachWithoutSection multispinnersearch, String mod, String selecteddata, boolean status) {
        List<String> busname_list = new ArrayList<>();
        List<String> busno_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        busname_list.add("Student");
        busname_list.add("Father");
        busname_list.add("Mother");
        busname_list.add("Guardian One");
        busname_list.add("Guardian Two");
        busno_list.add("0");
        busno_list.add("1");
        busno_list.add("2");
        busno_list.add("3");
        busno_list.add("4");
        shift_position_list.add(0);
        shift_position_list.add(1);
        shift_position_list.add(2);
        shift_position_list.add(3);
        shift_position_list.add(4);

        // Here the labels go first, so the dropdown shows labels, and busno_list holds the
        // matching keys. The method returns the keys, already filled.
        populateNewDropdownWithoutSection(busname_list, multispinnersearch, mod, selecteddata, busno_list, shift_position_list, status);

        return busno_list;
    }

    public List<String> getAllUsersDeptCheckboxSpinnerWithSection(
            final String checkFilter,
            final String branch,
            final String academicyear,
            final String usertype,
            final MultiSpinnerSearch multiSpinnerSearch,
            String mod, String selecteddata, final boolean status, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        // This method builds its own dialog instead of using the shared field, so it shows and
        // dismisses its own dialog.
        ProgressDialog progressDialog = new ProgressDialog(context);
        List<String> userlist = new ArrayList<>();
        List<String> sectionlist = new ArrayList<>();
        List<String> barcodelist = new ArrayList<>();
        List<Integer> section_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // When the device is offline, no request is sent. The dialog is closed and the listener is
        // told false, with empty lists.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "bindalluser/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean error = jsonObject.getBoolean("error");
                        if (!error) {


                            JSONArray jarray = jsonObject.getJSONArray("result");
                            String previousValue = "";
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject temp_jsonObject = jarray.getJSONObject(i);
                                String section_name = temp_jsonObject.getString("designation");
                                String firstname_name = temp_jsonObject.getString("firstname");
                                // These reads return values that are not used. They still throw
                                // JSONException when "lastname" or "barcode" is missing from a
                                // row, which fails the whole reply.
                                temp_jsonObject.getString("lastname");
                                // The value kept as a barcode is the "username" field.
                                String barcode_number = temp_jsonObject.getString("username");
                                temp_jsonObject.getString("barcode");
                                checkFilter.equals("username");

                                if (firstname_name.contains("&nbsp;")) {
                                    firstname_name = firstname_name.replace("&nbsp;", " ");
                                }
                                userlist.add(firstname_name);
                                sectionlist.add(section_name);
                                barcodelist.add(barcode_number);
                                // Drop repeated names from the user list
                                Object[] st = userlist.toArray();
                                for (Object s : st) {
                                    if (userlist.indexOf(s) != userlist.lastIndexOf(s)) {
                                        userlist.remove(userlist.lastIndexOf(s));
                                    }
                                }
                                // A new section starts at index i whenever the designation differs
                                // from the row before it. The server is expected to group rows by
                                // designation; for example, designations T, T, A, T give section
                                // starts 0, 2 and 3.
                                if (i == 0) {
                                    section_position_list.add(i);
                                } else {
                                    if (!section_name.equals(previousValue)) {
                                        if (!section_name.equals(previousValue)) {
                                            section_position_list.add(i);
                                        }
                                    }
                                }
                                previousValue = section_name;
                            }

                            // barcodelist is passed in two argument positions, so both of those
                            // positions receive the same list.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, userlist, barcodelist, sectionlist, barcodelist);
                            populateNewDropdownWithSeparator(userlist, barcodelist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, status);

                        } else {
                            Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            // On an error flag, the listener is told false, so callers always get
                            // exactly one callback per request.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
        }


        return userlist;
    }

    public List<String> getAllUsersWorkCalender(
            final String branch,
            final String academicyear,
            final String usertype,
            final MultiSpinnerSearch multiSpinnerSearch,
            String mod, String selecteddata, final boolean status, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        // This method also uses its own dialog rather than the shared field.
        ProgressDialog progressDialog = new ProgressDialog(context);
        List<String> userlist = new ArrayList<>();
        List<String> sectionlist = new ArrayList<>();
        List<String> barcodelist = new ArrayList<>();
        List<Integer> section_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getUsersByReportingHead/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean error = jsonObject.getBoolean("error");
                        if (!error) {
                            // Users are read from the "checkHead" array.
                            JSONArray jarray = jsonObject.getJSONArray("checkHead");
                            String previousValue = "";
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject temp_jsonObject = jarray.getJSONObject(i);
                                String section_name = temp_jsonObject.getString("designation");
                                String firstname_name = temp_jsonObject.getString("firstname");
                                String lastname_name = temp_jsonObject.getString("lastname");
                                String barcode_number = temp_jsonObject.getString("barcode");


                                // The first and last names are joined with one space. For example,
                                // "Ann" and "Lee" become "Ann Lee". An empty last name leaves a
                                // trailing space.
                                String merge_Name = firstname_name + " " + lastname_name;
                                userlist.add(merge_Name);
                                sectionlist.add(section_name);
                                barcodelist.add(barcode_number);

                                if (i == 0) {
                                    section_position_list.add(i);
                                } else {
                                    // Designations are compared ignoring case here, so "Teacher"
                                    // and "teacher" fall into one section. The method above
                                    // compares them exactly.
                                    if (!section_name.equalsIgnoreCase(previousValue)) {
                                        if (!section_name.equalsIgnoreCase(previousValue)) {
                                            section_position_list.add(i);
                                        }
                                    }
                                }
                                previousValue = section_name;
                            }

                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, userlist, barcodelist, sectionlist, barcodelist);
                            populateNewDropdownWithSeparator(userlist, barcodelist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, status);

                        } else {
                            // This log line prints the literal text "error_msg", not the server's
                            // message.
                            Log.d("Spinnner", "getAllUsersWorkCalender()" + "error_msg");
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
        }


        return userlist;
    }

    /**
     * This is a fixed two-item list: "Follower" maps to "0" and "Users" maps to "1". Each item is
     * its own section.
     */
    public List<String> getNewStudentChangeStatusPush(MultiSpinnerSerachWithoutSection multispinnersearch, String mod, String selecteddata, boolean status) {
        List<String> busname_list = new ArrayList<>();
        List<String> busno_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        busname_list.add("Follower");
        busname_list.add("Users");

        busno_list.add("0");
        busno_list.add("1");


        shift_position_list.add(0);
        shift_position_list.add(1);

        populateNewDropdownWithoutSection(busname_list, multispinnersearch, mod, selecteddata, busno_list, shift_position_list, status);

        return busno_list;
    }

    public List<String> getInterviewMgmtChangeStatusSmsDraft(
            final String branch,
            final String academicyear,
            final String uname,
            final String usertype,
            final String dep,
            MultiSpinnerSerachWithoutSection multispinnersearch, String mod,
            String selecteddata, final boolean status,
            final CommonTPResponseListener onResponseRecieved) {
        // List of draft ids
        List<String> busname_list = new ArrayList<>();
        // List of draft names
        List<String> busno_list = new ArrayList<>();
        // List of section start positions
        List<Integer> shift_position_list = new ArrayList<>();
        //Consume web service using volley web service
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getdraftsms_admission_inquiry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // This endpoint nests drafts under "result" and then "sms_draft".
                        JSONObject result_object = jsonObject.getJSONObject("result");
                        JSONArray jarray = result_object.getJSONArray("sms_draft");

                        String previousValue = "";
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp_jsonObject = jarray.getJSONObject(i);

                            String actual_branch_name = temp_jsonObject.getString("id");
                            String bus_no = temp_jsonObject.getString("draft_name");
                            if (actual_branch_name.contains("&nbsp;")) {
                                actual_branch_name = actual_branch_name.replace("&nbsp;", " ");
                            }

                            busname_list.add(actual_branch_name);

                            busno_list.add(bus_no);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!bus_no.equals(previousValue)) {
                                    if (!bus_no.equals(previousValue)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }

                            previousValue = actual_branch_name;

                        }

                        onResponseRecieved.onResponseReceived(true, busno_list, busname_list);
                        populateNewDropdownWithoutSection(busno_list, multispinnersearch, mod, selecteddata, busname_list, shift_position_list, status);


                    } else {
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("designation", usertype);
                params.put("username", uname);
                params.put("department", dep);
                // draft_type "interview" is sent so the reply is limited to interview drafts, even
                // though the endpoint name refers to admission inquiries.
                params.put("draft_type", "interview");
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
        return busname_list;
    }

    public List<String> getInterviewMgmtChangeStatusEmailDraft(
            final String branch,
            final String academicyear,
            final String uname,
            final String usertype,
            final String dep,
            MultiSpinnerSerachWithoutSection multispinnersearch, String mod,
            String selecteddata, final boolean status,
            final CommonTPResponseListener onResponseRecieved) {
        // List of draft ids
        List<String> busname_list = new ArrayList<>();
        // List of draft names
        List<String> busno_list = new ArrayList<>();
        // List of section start positions
        List<Integer> shift_position_list = new ArrayList<>();
        //Consume web service using volley web service
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getdraftemail_admission_inquiry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // Email drafts for interviews are nested under "result" and then
                        // "email_draft", unlike the admission email method, which reads
                        // "email_drafts".
                        JSONObject result_object = jsonObject.getJSONObject("result");
                        JSONArray jarray = result_object.getJSONArray("email_draft");

                        String previousValue = "";
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp_jsonObject = jarray.getJSONObject(i);

                            String actual_branch_name = temp_jsonObject.getString("id");
                            String bus_no = temp_jsonObject.getString("draft_name");
                            if (actual_branch_name.contains("&nbsp;")) {
                                actual_branch_name = actual_branch_name.replace("&nbsp;", " ");
                            }

                            busname_list.add(actual_branch_name);

                            busno_list.add(bus_no);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!bus_no.equals(previousValue)) {
                                    if (!bus_no.equals(previousValue)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }

                            previousValue = actual_branch_name;

                        }

                        onResponseRecieved.onResponseReceived(true, busno_list, busname_list);
                        populateNewDropdownWithoutSection(busno_list, multispinnersearch, mod, selecteddata, busname_list, shift_position_list, status);


                    } else {
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("designation", usertype);
                params.put("username", uname);
                params.put("department", dep);
                // This request uses the same draft_type filter as the SMS draft request above.
                params.put("draft_type", "interview");
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
        return busname_list;
    }

    /**
     * This is a fixed two-item list: "Higher Autority" maps to "0" and "Users" maps to "1". The
     * label spelling is shown to users exactly as written.
     */
    public List<String> getInterviewChangeStatusPush(MultiSpinnerSerachWithoutSection multispinnersearch, String mod, String selecteddata, boolean status) {
        List<String> busname_list = new ArrayList<>();
        List<String> busno_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        busname_list.add("Higher Autority");
        busname_list.add("Users");

        busno_list.add("0");
        busno_list.add("1");


        shift_position_list.add(0);
        shift_position_list.add(1);

        populateNewDropdownWithoutSection(busname_list, multispinnersearch, mod, selecteddata, busno_list, shift_position_list, status);

        return busno_list;
    }

}
