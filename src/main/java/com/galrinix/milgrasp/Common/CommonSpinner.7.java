package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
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

public class CommonSpinner {

    Context context;
    String burl;
    ProgressDialog progressDialog;

    /**
     * Loads caste names from the bindstudcaste endpoint into the given searchable single-select
     * dropdown. The response must be an object with a boolean "error" field and a "caste" array
     * whose items each have a "caste" string. mod, selectedClasses and isPerformClick are passed
     * through to populateNewSingleDropdown unchanged.
     */
    public void getCastSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                               selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        // The dialog is shown before the online check. The offline branch below shows only a
        // toast.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        // The request is sent only when a connection is reported. Otherwise nothing is queued and
        // the callbacks never run.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudcaste", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    // The dialog is dismissed before parsing, so it closes whether parsing
                    // succeeds or throws.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        // getBoolean throws if "error" is missing or is not a boolean. That lands
                        // in the catch block and shows a toast rather than reaching the error_msg
                        // branch.
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("caste");
                            // An empty array still reaches populateNewSingleDropdown, with three
                            // empty lists.
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("caste");
                                // The server text may carry the HTML entity for a non-breaking
                                // space. Replacing it with a plain space keeps the raw entity out
                                // of the dropdown text.
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                // department_list runs parallel to designation_list, with one
                                // label per item, so the two lists always have the same length
                                // when passed on.
                                department_list.add("caste");
                                // Only index 0 is recorded, so department_position_list holds one
                                // entry when the array has items and none when it is empty. Every
                                // row shares the same department label, which makes the whole list
                                // one group starting at position 0.
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            // The whole raw response is stored, not just the parsed names, and the
                            // saved flag is set afterwards. All the loaders in this class write to
                            // this same store, so whichever one finishes last overwrites the
                            // others.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            // populateNewSingleDropdown is only reached when "error" is false and
                            // every item parsed. A JSONException on any row drops all rows, and
                            // the user sees a toast instead.
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures end here. error.getMessage() can be null, which
                    // only shows up as "null" in the log text.
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Every loader in this class sends the same three form fields: requestfrom,
                    // branch and academicyear. Only the endpoint path and the response keys differ
                    // between them.
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Same flow as getCastSingleSelection, but it reads the "sub_caste_list" array and each item's
     * "subcaste" field, and labels every row "Sub Caste".
     */
    public void getSubCastSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                  selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudsubcaste", new Response
                    .Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            // The array key and the item key differ here ("sub_caste_list" versus
                            // "subcaste"). Both must match the server response exactly, or
                            // getJSONArray/getString throws.
                            JSONArray designations = jObj.getJSONArray("sub_caste_list");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("subcaste");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("Sub Caste");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Same flow as getCastSingleSelection, against bindstudreligion, reading "religion" from both
     * the array and each item, with the label "Religion".
     */
    public void getReligionSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                   selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudreligion", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("religion");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("religion");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("Religion");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads tag values from bindstudenttagvalue. Unlike the other loaders, the response is a bare
     * JSON array with no "error" wrapper, so any reply that is not an array fails in the JSONArray
     * constructor and shows a toast.
     */
    public void getTagSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                              selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudenttagvalue", new Response
                    .Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        // There is no server error flag to check here. Parsing the text as an
                        // array is the only validation.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            String designation_name = jsonobject.getString("tagvalue");
                            if (designation_name.contains("&nbsp;")) {
                                designation_name = designation_name.replace("&nbsp;", " ");
                            }
                            designation_list.add(designation_name);
                            department_list.add("Tag");
                            if (i == 0) {
                                department_position_list.add(i);
                            }
                        }
                        // The raw array text is what gets stored here, while the other loaders
                        // store an object. Anything reading the saved response has to handle both
                        // shapes.
                        sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                        sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                        populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                selectedClasses
                                , department_list, department_position_list, isPerformClick);
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads entries from allhostename under rest_api_search rather than rest_api_common. The
     * response object has no "error" flag, so only the presence of "result" is checked.
     */
    public void getHostelSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                 selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_search + "allhostename", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONArray designations = jObj.getJSONArray("result");
                        for (int i = 0; i < designations.length(); i++) {
                            JSONObject jsonobject = designations.getJSONObject(i);
                            // Each dropdown entry is the item's "room_no" value, labelled
                            // "Hostel".
                            String designation_name = jsonobject.getString("room_no");
                            if (designation_name.contains("&nbsp;")) {
                                designation_name = designation_name.replace("&nbsp;", " ");
                            }
                            designation_list.add(designation_name);
                            department_list.add("Hostel");
                            if (i == 0) {
                                department_position_list.add(i);
                            }
                        }
                        sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                        sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                        populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                selectedClasses
                                , department_list, department_position_list, isPerformClick);
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads house names from getStudentHouse/ under send_sms. The error text is read from
     * "message" rather than "error_msg", and the array is "counts" with "groupname" per item.
     */
    public void getHouseSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.send_sms + "getStudentHouse/", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getHouse Data", "getHouse Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("counts");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("groupname");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("House");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            // In this response the error text is under "message". Reading
                            // "error_msg" here would throw and fall into the catch block.
                            String errorMsg = jObj.getString("message");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
                        CommonToast.somethingWentWrong(context);
                        e.printStackTrace();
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }

    }

    /**
     * Loads complaint sources from getcompsources/ under mobile_common_api. It needs "error" to be
     * false, a "result" array, and a "source" string on each item, with every row labelled
     * "Source".
     */
    public void getComplaintSourceSingleSpinner(final String branch, final String academicyear,
                                                final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                        selectedClasses, final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getcompsources/", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("result");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("source");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("Source");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }

    }

    /**
     * Builds the payment-mode dropdown from a fixed list with no network request. It is only built
     * when CommonInternetChecker reports the device online, and it always passes false for
     * isPerformClick.
     */
    public void getfeesinstallmentmodeofpayment(final SingleSpinnerSearchFinal
                                                        singleSpinnerSearchFinal, final String mod, final String selectedClasses) {
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        // shift_position_list stays empty here, unlike the network-backed loaders, where it holds
        // the single index 0.
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            // The six empty strings give class_list one parallel entry each, so both lists passed
            // to populateNewSingleDropdown stay the same length; adding a payment mode here needs
            // another empty entry as well.
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");

            // The order here is the order shown in the dropdown, from index 0 (Cash) to index 5
            // (Other).
            class_list.add("Cash");
            class_list.add("DD");
            class_list.add("Cheque");
            class_list.add("RTGS");
            class_list.add("NEFT");
            class_list.add("Other");

            // The dialog is dismissed before the dropdown is filled, since nothing asynchronous
            // happens in this method.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            populateNewSingleDropdown(class_list, singleSpinnerSearchFinal, mod, selectedClasses,
                    shift_list, shift_position_list, false);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

}
