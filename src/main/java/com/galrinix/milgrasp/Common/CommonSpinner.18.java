package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Spinner;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

/**
 * Fills dropdowns for shifts, classes, sources, channels, academic years, inquiry status and a few
 * fixed choices. The network-backed methods post to endpoints built from burl and fill the spinner
 * when the response arrives.
 */
public class CommonSpinner {

    /**
     * Used to create the request queue and to show error toasts, so it must be set before any
     * network method is called.
     */
    Context context;
    /**
     * Shared by every method for showing and dismissing the loading indicator. Overlapping calls
     * act on the same dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Base URL that endpoint paths are appended to, for example burl +
     * "NewStudentUsers/get_class".
     */
    String burl;
    /*Method Name  : getShiftTiming
                              :Purpose      : To get shift timings
        */


    public void getShiftTiming(final Spinner sp_spinner, final String mod, final String selectedstaff,
                               final String branch, final String academicyear,
                               final String username, final String id, final boolean isPerformClick
    ,final CommonTPResponseListener onResponseRecieved) {


        // The loading indicator is shown before the request is queued and dismissed in the
        // response callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final List<String> namelist = new ArrayList<>();
        final List<String> idlist = new ArrayList<>();


        // The request runs asynchronously. Both lists are filled only inside the callbacks, after
        // this method has already returned.
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + AppConfig.staff_attendance + "bindshift/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);
                    JSONArray jsonArray = spinnerObject.getJSONArray("shift");

                    {

                        // Index 0 is a placeholder whose id is "0". Every later name is added
                        // together with its id, so the two lists stay aligned by index.
                        namelist.add("Select Shift");
                        idlist.add("0");
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            // Builds the label from the name and the in/out times. For example,
                            // shift_name "Morning", shift_intime "09:00" and shift_outtime "17:00"
                            // give "Morning(09:00 To 17:00)".
                            String studentname = resultObject.getString("shift_name") + "(" + resultObject.getString("shift_intime") + " To " + resultObject.getString("shift_outtime") + ")";
                            String studentid = resultObject.getString("id");

                            // Only rows without a designation are listed. Both an empty value and
                            // the literal text "null" count as having none.
                            String designation = CommonValidation.getNonNullStringCustom(resultObject.getString("designation"), "");

                            // Rows that carry a designation are skipped, so idlist can hold fewer
                            // entries than the JSON array.
                            if (designation.equals("null") || designation.equals("")) {

                                namelist.add(studentname);
                                idlist.add(studentid);

                            }

                        }
                        // On success the spinner is filled first and the listener is then called
                        // with true. The listener receives the same lists shown in the spinner,
                        // placeholder included.
                        populateShiftSpinner(namelist, sp_spinner, mod, selectedstaff, isPerformClick);
                        onResponseRecieved.onResponseReceived(true,idlist,namelist);
                    }
                } catch (JSONException e) {
                    // When the response cannot be parsed, the placeholder is still added so the
                    // spinner offers its default choice. The listener is then called with false.
                    namelist.add("Select Shift");
                    idlist.add("0");
                    onResponseRecieved.onResponseReceived(false,idlist,namelist);
                    populateShiftSpinner(namelist, sp_spinner, mod, selectedstaff, isPerformClick);

                    CommonToast.somethingWentWrong(context);
                    e.printStackTrace();
                    Log.d("Json error: ", e.getMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The listener is told the call failed. No response was parsed here, so the lists
                // it receives hold nothing added by this request.
                onResponseRecieved.onResponseReceived(false,idlist,namelist);
                populateStudentSpinner(namelist, sp_spinner, mod, selectedstaff);
                Log.e("Spinner Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // These form fields are sent in the POST body and identify the branch, academic
                // year, user and record for the shift lookup.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("id", id);
                return params;
            }
        };


        // A new request queue is created from the stored context on every call, so context must be
        // set before this method runs.
        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
    }
    /**
     * Returns namelist right away, while it is still empty. The same list object is filled later
     * when the response arrives, so callers reading it straight after the call see no entries.
     */
    public List<String> getNewStudentUserClass(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSearch spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Class names come from "Classname" and their grouping from "shift".
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_class", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    // Only an "error" value of false leads to reading "result". Otherwise the
                    // server's error_msg is logged and the spinner is left unpopulated.
                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = resultObject.getString("Classname");

                            String shift = resultObject.getString("shift");

                            // Class names can contain the HTML entity &nbsp;, which is turned into
                            // a plain space before display.
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            // shift_position_list holds the indexes where the shift value differs
                            // from the row before it, with index 0 always included. For shifts [A,
                            // A, B, B, A] it becomes [0, 2, 4]. The server rows are expected to
                            // arrive grouped by shift, so each index starts a section.
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            // Remembers this row's shift so the next row can be compared with it.
                            old_value = shift;

                        }
                        // The names, their shifts and the section start indexes go to the dropdown
                        // together. The three lists share the same row order.
                        populateNewDropdown(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);

                    } else {
                        // A server-reported error leaves namelist empty. The empty string is
                        // prefixed so a missing message still logs as text.
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    // Parse failures show a generic toast. Entries added before the failing row
                    // stay in namelist, but the dropdown is not populated.
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }
    /**
     * Returns namelist right away. It is filled asynchronously and holds only row indexes as text
     * ("0", "1", ...), not the source names.
     */
    public List<String> getNewStudentUserSource(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_source", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            // Each row is keyed by its position as text. For three rows the keys
                            // are "0", "1" and "2".
                            String classname = String.valueOf(i);

                            // The visible source name is stored in shiftlist. That list is passed
                            // first to the dropdown below, so it supplies the labels.
                            String shift = resultObject.getString("name");

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        // shiftlist (the names) and namelist (the index keys) are passed in the
                        // reverse order from the class variant, matching that method's parameters.
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }

    /**
     * Same flow as the source lookup, but against the channel endpoint. It returns the index-key
     * list while it is still empty.
     */
    public List<String> getNewStudentUserChannel(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Posts with username included, unlike the class lookup, which sends only branch, year and
        // user type.
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_ai_channel", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = String.valueOf(i);

                            // The channel name becomes the label and the row index becomes its
                            // key.
                            String shift = resultObject.getString("name");

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }

    /**
     * Same flow for academic years. The "academicyear" argument is sent to the server as a filter
     * as well.
     */
    public List<String> getNewStudentUserAcademicYear(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_academicyear", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = String.valueOf(i);

                            // Academic year values are trimmed so stray spaces around them do not
                            // appear in the labels.
                            String shift = resultObject.getString("academicyear").trim();

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }


    /**
     * Same flow against the inquiry status endpoint. Only the "name" field of each row is used.
     */
    public List<String> getNewStudentUserStatus(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudent/get_inquiry_status", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = String.valueOf(i);

                            // The status name is the label, and its key is the row index as text.
                            String shift = resultObject.getString("name");

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }
    /**
     * Builds the gender dropdown locally, without a network call. Labels map by position to codes:
     * Male to "0", Female to "1", Transgender to "2".
     */
    public List<String> getNewStudentgender(final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        // Label order must match the code order in shiftlist, because entries are paired by index.
        namelist.add("Male");
        namelist.add("Female");
        namelist.add("Transgender");
        shiftlist.add("0");
        shiftlist.add("1");
        shiftlist.add("2");
        // Each entry is its own section start, so every item stands alone.
        shift_position_list.add(0);
        shift_position_list.add(1);
        shift_position_list.add(2);


        populateNewDropdownWithoutSection(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);
        // Returns the code list, not the labels, unlike getNewStudentBoarder.
        return shiftlist;
    }

    /**
     * Builds the boarder choice locally. Boarder maps to "Yes" and Day Scholar maps to "No",
     * paired by position.
     */
    public List<String> getNewStudentBoarder(final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        namelist.add("Boarder");
        namelist.add("Day Scholar");
        shiftlist.add("Yes");
        shiftlist.add("No");
        shift_position_list.add(0);
        shift_position_list.add(1);


        populateNewDropdownWithoutSection(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);
        // Returns the label list ("Boarder", "Day Scholar") rather than the Yes/No values.
        return namelist;
    }

    /**
     * Builds the meal type choice locally. Vegetarian maps to "0" and Non Vegetarian maps to "1",
     * paired by position.
     */
    public List<String> getNewStudentMealType(final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        namelist.add("Vegetarian");
        namelist.add("Non Vegetarian");
        shiftlist.add("0");
        shiftlist.add("1");
        shift_position_list.add(0);
        shift_position_list.add(1);


        populateNewDropdownWithoutSection(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);
        // Returns the code list ("0", "1"), the same as getNewStudentgender.
        return shiftlist;
    }


}
