package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.SessionClassDesignationSpinner;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds searchable dropdowns from server lists or feature flags. Each network method returns its
 * list at once, before the request completes, so callers see an empty list that fills later on the
 * main thread.
 */
public class CommonSpinner {

    Context context;
    ProgressDialog progressDialog;
    String burl;

    /**
     * Loads users from get_ticketraised/ into a single-select dropdown under one "ATTENDED BY"
     * heading. The returned list is empty when the method returns; results go to
     * commonResponseListener and the spinner once the response arrives.
     */
    public List<String> getTicketraisedSingle(final String branch, final String academicyear, final String username, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String name, final String id, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListener) {

        List<String> name_list = new ArrayList<>();
        List<String> department_list = new ArrayList<>();
        List<Integer> department_position_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_support + "get_ticketraised/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getTicketraisedSingle()", "Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    String barcode;
                                    String firstname;
                                    String stff_name = "";
                                    String department_name_temp = "";

                                    /*looping array for getting data separate*/
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        barcode = price.getString("Emp_ID");
                                        firstname = price.getString("Emp_Name");
                                        if (firstname.contains("&nbsp;")) {
                                            firstname = firstname.replace("&nbsp;", " ");
                                        }
                                        name_list.add(firstname);

                                        department_list.add("ATTENDED BY");
                                        barcode_list.add(barcode);

                                        /*Removing duplication*/
                                        for (Object std_name : name_list.toArray()) {
                                            // Runs after each add, so at most one copy of a
                                            // repeated name is left. This drops a name from
                                            // name_list but not from barcode_list or
                                            // department_list, so after a duplicate those lists
                                            // are longer than name_list and no longer line up by
                                            // index. For example, rows A, B, A give names [A, B]
                                            // but barcodes of length 3.
                                            if (name_list.indexOf(std_name) != name_list.lastIndexOf(std_name)) {
                                                name_list.remove(name_list.lastIndexOf(std_name));
                                            }
                                        }

                                        // Every row carries the same heading, so only index 0 is
                                        // ever added to department_position_list and the whole
                                        // list forms one section.
                                        if (i == 0) {
                                            department_position_list.add(i);
                                            department_name_temp = "ATTENDED BY";
                                        } else {
                                            if (!"ATTENDED BY".equals(department_name_temp)) {
                                                if (!"ATTENDED BY".equals(department_name_temp)) {
                                                    department_position_list.add(i);
                                                    department_name_temp = "ATTENDED BY";
                                                }
                                            } else {
                                                department_name_temp = "ATTENDED BY";
                                            }
                                        }
                                        // In edit mode, the entry whose Emp_ID matches id,
                                        // ignoring case, becomes the preselected name. If none
                                        // matches, stff_name stays "" and the name parameter is
                                        // not used here.
                                        if (mod.equalsIgnoreCase("edit") && barcode.equalsIgnoreCase(id)) {
                                            stff_name = firstname;
                                        }
                                    }

                                    // name_list is passed in both name slots. The barcode and
                                    // department lists may be longer than name_list when
                                    // duplicates were removed.
                                    commonResponseListener.onResponseAllUserWithSectionReceived(true, name_list, name_list, barcode_list, department_list);

                                    // The raw response is cached in the designation spinner
                                    // session store and marked saved. Another spinner's cached
                                    // JSON in the same store gets overwritten.
                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, stff_name, department_list, department_position_list, isPerformClick);

                                } else {
                                    // getString throws if "error_msg" is missing. The catch below
                                    // then shows the generic toast and the listener is never
                                    // called.
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                    commonResponseListener.onResponseAllUserWithSectionReceived(false, name_list, name_list, barcode_list, department_list);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    // The form parameters are posted as a Volley POST body.
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    return params;
                }

            };

            // A new RequestQueue is created on every call instead of sharing one queue.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            // Offline: the dialog is closed and a generic toast is shown. The listener is not
            // called and the list stays empty.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

        return name_list;
    }

    /**
     * Loads names from get_ticketattended/ under one "TICKET RAISED BY" heading. There is no
     * listener here, so callers only get the list returned at once, which is still empty and fills
     * in later.
     */
    public List<String> getTicketattendedSingle(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String name, final boolean isPerformClick) {

        List<String> name_list = new ArrayList<>();
        List<String> department_list = new ArrayList<>();
        List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_support + "get_ticketattended/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getTicketattended()", " Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    String user_name;
                                    String department_name_temp = "";

                                    /*looping array for getting data separate*/
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        // getString never returns null, so the null check below is
                                        // always true. Trimming runs after the &nbsp; replacement,
                                        // so a name made only of &nbsp; becomes "".
                                        user_name = price.getString("name");
                                        if (user_name.contains("&nbsp;")) {
                                            user_name = user_name.replace("&nbsp;", " ");
                                        }
                                        if (user_name != null) {
                                            user_name = user_name.trim();
                                        }
                                        name_list.add(user_name);

                                        department_list.add("TICKET RAISED BY");

                                        /*Removing duplication*/
                                        for (Object std_name : name_list.toArray()) {
                                            // Same running removal as in the ticket-raised method:
                                            // one copy of each name is kept, and department_list
                                            // keeps one entry per raw row.
                                            if (name_list.indexOf(std_name) != name_list.lastIndexOf(std_name)) {
                                                name_list.remove(name_list.lastIndexOf(std_name));
                                            }
                                        }

                                        if (i == 0) {
                                            department_position_list.add(i);
                                            department_name_temp = "TICKET RAISED BY";
                                        } else {
                                            if (!"TICKET RAISED BY".equals(department_name_temp)) {
                                                if (!"TICKET RAISED BY".equals(department_name_temp)) {
                                                    department_position_list.add(i);
                                                    department_name_temp = "TICKET RAISED BY";
                                                }
                                            } else {
                                                department_name_temp = "TICKET RAISED BY";
                                            }
                                        }
                                    }

                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    // Here the caller's name is used as the preselection, not
                                    // matched by id.
                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, department_list, department_position_list, isPerformClick);

                                } else {
                                    // A server-side error only logs. The spinner is left
                                    // unpopulated and no toast is shown.
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }

            };

            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            // Offline shows "No data found for Dropdown", which differs from the generic toast
            // used by the ticket-raised method.
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }

        return name_list;

    }

    /**
     * Builds the dashboard widget picker from feature flags, with no network call. Each enabled
     * feature is added in a fixed order, and "Thought for the day" is always added last.
     */
    public List<String> getDashboardWidgetList(final MultiSpinnerSerachWithoutSection multiSpinnerSerach, final String mod, final String name, final boolean isPerformClick) {

        List<String> class_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<Integer> section_position_list = new ArrayList<>();
        int count = 0;

        // The first two widgets use fixed positions; later ones count on from there
        if (CommonFeature.isFeatureAvailable(context, "Existing Student")) {
            name_list.add("Existing Student");
            section_position_list.add(0);
        }
        // "Admission Enquiry" sets count to 1, so the next feature gets 2. If it is disabled, the
        // next feature gets 1. With only "Student Attendance" enabled, the positions are [1, 2],
        // one above its list index.
        if (CommonFeature.isFeatureAvailable(context, "Admission Enquiry")) {
            name_list.add("Admission Enquiry");
            section_position_list.add(1);
            count = 1;
        }
        if (CommonFeature.isFeatureAvailable(context, "Student Attendance")) {
            name_list.add("Student Attendance");
            // The pre-increment gives each later enabled feature the next number.
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Staff Attendance")) {
            name_list.add("Staff Attendance");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Fees Collection")) {
            name_list.add("Fees Collection");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Homework")) {
            name_list.add("Homework");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Remark Calendar")) {
            name_list.add("Remark Calendar");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Notice")) {
            name_list.add("Notice");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Events")) {
            name_list.add("Events");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Featured Story")) {
            name_list.add("Featured Story");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Discussion Forum")) {
            name_list.add("Discussion Forum");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Staff Birthday")) {
            name_list.add("Staff Birthday");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Student Birthday")) {
            name_list.add("Student Birthday");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "ReportingExeat")) {
            name_list.add("ReportingExeat");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Security")) {
            name_list.add("Security");
            section_position_list.add(++count);
        }

        // Always present, at count + 1. With no features enabled it is the only entry, at position
        // 1.
        name_list.add("Thought for the day");
        section_position_list.add(count + 1);


        // name_list is passed as both the names and the section labels, so each entry is its own
        // section.
        populateNewDropdownWithoutSection(name_list, multiSpinnerSerach, mod, name, name_list, section_position_list, isPerformClick);
        return name_list;
    }


    /**
     * Loads all security staff for multi-select, grouped by designation. The returned barcode_list
     * is empty when returned and fills once the response arrives. commonTPResponseListener gets
     * the names and barcodes after the spinner is populated.
     */
    public List<String> getSecStaffAllWithSelection(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final boolean isPerformClick, final CommonTPResponseListener commonTPResponseListener) {
        List<String> class_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "gesecstaffuserddalluser/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    /*Local variable*/
                                    String name;
                                    String barcode;
                                    String designation;
                                    String designation_temp = "";

                                    /*First name and last name bind to name*/
                                    String firstname;
                                    String lastname;

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        barcode = price.getString("barcode");
                                        firstname = price.getString("firstname");
                                        lastname = price.getString("lastname");
                                        // The full name is the trimmed first and last names joined
                                        // by a space. An empty last name leaves a trailing space.
                                        name = firstname.trim() + " " + lastname.trim();
                                        designation = price.getString("designation").trim();

                                        // &nbsp; is replaced after the trim, so the resulting
                                        // spaces are not trimmed.
                                        if (barcode.contains("&nbsp;")) {
                                            barcode = barcode.replace("&nbsp;", " ");
                                        }

                                        if (designation.contains("&nbsp;")) {
                                            designation = designation.replace("&nbsp;", " ");
                                        }

                                        // The three lists are appended together with no
                                        // de-duplication, so index i refers to the same staff
                                        // member in each.
                                        barcode_list.add(barcode);
                                        name_list.add(name);
                                        class_list.add(designation);

                                        // A new section starts at each row whose designation
                                        // differs from the previous row's. The server order
                                        // therefore decides the grouping. For example,
                                        // designations Guard, Guard, Clerk, Guard give positions
                                        // [0, 2, 3], so Guard appears as two sections.
                                        if (i == 0) {
                                            shift_position_list.add(i);
                                            designation_temp = designation;
                                        } else {

                                            if (!designation.equals(designation_temp)) {
                                                if (!designation.equals(designation_temp)) {
                                                    shift_position_list.add(i);
                                                    designation_temp = designation;
                                                }
                                            } else {
                                                designation_temp = designation;
                                            }
                                        }
                                    }

                                    // The preselected name is always "", so nothing is preselected
                                    // even in edit mode.
                                    populateNewDropdown(name_list, multiSpinnerSearch, mod, "", class_list, shift_position_list, isPerformClick);

                                    commonTPResponseListener.onResponseReceived(true, name_list, barcode_list);

                                } else {
                                    // A server error only logs. The listener is not called and the
                                    // spinner is not populated.
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                // On a parse failure the listener is not called.
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }

            };

            // There is no else branch: offline, the progress dialog stays shown and no message
            // appears.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        }
        return barcode_list;
    }


    /**
     * Same request and grouping as the multi-select version, but into a single-select dropdown
     * with name preselected.
     */
    public List<String> getSecStaffAllSingleSelect(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String name, final boolean isPerformClick, final CommonTPResponseListener commonTPResponseListener) {
        List<String> class_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "gesecstaffuserddalluser/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    /*Local variable*/
                                    String staff_name;
                                    String barcode;
                                    String designation;
                                    String designation_temp = "";

                                    /*First name and last name bind to name*/
                                    String firstname;
                                    String lastname;

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        barcode = price.getString("barcode");
                                        firstname = price.getString("firstname");
                                        lastname = price.getString("lastname");
                                        staff_name = firstname.trim() + " " + lastname.trim();
                                        designation = price.getString("designation").trim();

                                        if (barcode.contains("&nbsp;")) {
                                            barcode = barcode.replace("&nbsp;", " ");
                                        }

                                        if (designation.contains("&nbsp;")) {
                                            designation = designation.replace("&nbsp;", " ");
                                        }

                                        barcode_list.add(barcode);
                                        name_list.add(staff_name);
                                        class_list.add(designation);

                                        if (i == 0) {
                                            shift_position_list.add(i);
                                            designation_temp = designation;
                                        } else {

                                            if (!designation.equals(designation_temp)) {
                                                if (!designation.equals(designation_temp)) {
                                                    shift_position_list.add(i);
                                                    designation_temp = designation;
                                                }
                                            } else {
                                                designation_temp = designation;
                                            }
                                        }
                                    }

                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, class_list, shift_position_list, isPerformClick);

                                    commonTPResponseListener.onResponseReceived(true, name_list, barcode_list);

                                } else {
                                    // The dropdown is still populated on a server error or parse
                                    // failure, with whatever rows were read so far, possibly none.
                                    // This stops the spinner from keeping stale data, but the
                                    // listener is only called on success.
                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, class_list, shift_position_list, isPerformClick);
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                // Rows parsed before the failing entry are kept, because the lists
                                // are filled row by row.
                                populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, class_list, shift_position_list, isPerformClick);
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }

            };

            // Offline there is no else branch, so the progress dialog shown above is never
            // dismissed.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        }
        return barcode_list;
    }


}
