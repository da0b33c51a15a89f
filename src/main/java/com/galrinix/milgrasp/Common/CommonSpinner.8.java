package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.android.volley.Request;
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

/**
 * Fetches dropdown entries from the server with Volley and fills a SingleSpinnerSearchFinal
 * through populateNewSingleDropdown. The fields context, burl and progressDialog are read directly
 * by every method, so they must be assigned before any method is called. Every request runs
 * asynchronously; the lists built here are filled only inside the response callback.
 */
public class CommonSpinner {

    /**
     * Used for the session store, the online check, toasts and a new RequestQueue on each call, so
     * it must not be null when a method runs.
     */
    Context context;
    /**
     * Base URL that every endpoint path is appended to. Plain concatenation, so it must already
     * end the way AppConfig's path segments expect.
     */
    String burl;
    ProgressDialog progressDialog;


    /**
     * Loads request types for the given branch, academic year and department into the spinner.
     * When the server returns an empty result, lintype is hidden. When there are rows, its
     * visibility is left as it is, so a layout hidden by an earlier empty result stays hidden.
     */
    public void getReuestTypeSingleSpinner(final LinearLayout lintype,final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final String department, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        // The dialog is shown before the online check. Every exit path (success, server error,
        // JSON error, network error, offline) dismisses it again.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindrequesttype/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    // Dismissed before parsing, so a malformed body that throws JSONException
                    // still closes the dialog.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {
                            JSONArray designations_list = jObj.getJSONArray("result");
                            // Only an empty array hides the layout. A missing "result" key throws
                            // instead and ends in the generic toast.
                            if(designations_list.length()==0){
                                lintype.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("request_type");
                                // The server sends HTML non-breaking space entities inside names.
                                // They become plain spaces so the spinner shows readable text.
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }
                                //for multiple spinner group
                                department_list.add("Type");
                                //for move to particular position in a spinner
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            // Stores the raw response under the same session key that all methods
                            // in this class use, so a later call of any kind overwrites it.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();
                        // Also reached when "error" or the expected array key is missing, not only
                        // on unparsable text.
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("dept", department);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }


    /**
     * Same flow as getReuestTypeSingleSpinner, but it reads "usertype" from "tabledata" of
     * binddesignation/, groups entries under "Designation", and never hides any layout.
     */
    public void getDesignationFormDepartmentSingleSelect(final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final String department, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "binddesignation/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {

                            JSONArray designations_list = jObj.getJSONArray("tabledata");
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("usertype");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }
                                //for multiple spinner group
                                department_list.add("Designation");
                                //for move to particular position in a spinner
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            // An empty "tabledata" array still reaches here and passes empty
                            // lists.
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("dept", department);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }


    /**
     * Loads all branches except those named in remove_branch. A name is compared after "&nbsp;"
     * has become a space, with exact, case-sensitive String equality. The listener is called only
     * when the server answers with error false or true. It is not called on JSONException, a
     * network error or when offline, so callers waiting on it get no signal in those cases.
     */
    public void getBranch(final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final List<String> remove_branch, final String mod, final String selectedClasses, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "branchdd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {
                            JSONArray designations_list = jObj.getJSONArray("schooldetails");
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("branch");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    // Excluded names add nothing to either list, so
                                    // designation_list and department_list stay the same length.
                                    if(!remove_branch.contains(designation_without_space)) {
                                        designation_list.add(designation_without_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        //for move to particular position in a spinner
                                        if(i==0){
                                            department_position_list.add(i);
                                        }

                                    }

                                } else {
                                    if(!remove_branch.contains(designation_with_space)) {
                                        designation_list.add(designation_with_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        if(i==0){
                                            department_position_list.add(i);
                                        }
                                    }
                                }

                            }
                            // The same list instance is passed for all four arguments, so a
                            // listener that changes one of them changes all four. The call happens
                            // before the session save and populate, so the listener sees the
                            // filtered names first.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, designation_list, designation_list, designation_list, designation_list);
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error in getBranches. Get the error message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                            // On a server error the listener receives false with the still-empty
                            // list, and the spinner is not populated.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, designation_list, designation_list, designation_list, designation_list);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    // Only requestfrom is sent. The branch list does not depend on any argument of
                    // this method.
                    params.put("requestfrom", AppConfig.requestfrom);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }


    /**
     * Mirror of getBranch that keeps only branches named in add_branch. Names in add_branch that
     * the server does not return are silently absent. An empty add_branch yields empty lists, but
     * the listener still receives true.
     */
    public void getRemainBranches(final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final List<String> add_branch, final String mod, final String selectedClasses, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "branchdd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {
                            JSONArray designations_list = jObj.getJSONArray("schooldetails");
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("branch");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    // Exact match against the name after "&nbsp;" has been
                                    // replaced, so add_branch must hold names with plain spaces.
                                    if(add_branch.contains(designation_without_space)) {
                                        designation_list.add(designation_without_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        //for move to particular position in a spinner
                                        if(i==0){
                                            department_position_list.add(i);
                                        }
                                    }

                                } else {
                                    if(add_branch.contains(designation_with_space)) {
                                        designation_list.add(designation_with_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        if(i==0){
                                            department_position_list.add(i);
                                        }
                                    }
                                }

                            }
                            // Same list passed four times and called before the spinner is
                            // populated, as in getBranch.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, designation_list, designation_list, designation_list, designation_list);
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error in getBranches. Get the error message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, designation_list, designation_list, designation_list, designation_list);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }



    /**
     * Returns designation_list at once, before the request completes. The caller gets an empty
     * list that this method fills later on the response callback. When offline it stays empty for
     * good. The usertype argument is sent as a POST parameter.
     */
    public List<String> getDepartmentSingleSpinner(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getdepartments/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {

                            JSONArray designations_list = jObj.getJSONArray("result");
                            // Holds the group label of the previous row. It is "" only before the
                            // first row.
                            String previous="";
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("department");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }

                                // Every entry is trimmed again on each row. Names that differ only
                                // in surrounding spaces therefore become equal, so the duplicate
                                // pass below can merge them.
                                if (designation_list != null) {
                                    for (int j = 0; j < designation_list.size(); j++) {
                                        designation_list.set(j, designation_list.get(j).trim());
                                    }
                                }

                                //for multiple spinner group
                                department_list.add("Department");
                                // drop duplicate entries
                                for (Object s : designation_list.toArray()) {
                                    if (designation_list.indexOf(s) != designation_list.lastIndexOf(s)) {
                                        designation_list.remove(designation_list.lastIndexOf(s));
                                    }
                                }
                                // previous becomes "Department" after the first row, so the later
                                // branches never add anything. The position list holds only 0, or
                                // stays empty when there are no rows.
                                if (i == 0) {
                                    department_position_list.add(i);
                                } else if(!"Department".equals(previous) ) {
                                    department_position_list.add(i);
                                }else if(!"Department".equals(previous) ){
                                    continue;
                                }
                                previous="Department";


                            }
                            // Overwrites the same session key used by every other method in this
                            // class.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            // to stop circluar progress bar
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();

        }
        return designation_list;

    }


    /**
     * Same shape as getDepartmentSingleSpinner for "meal_category" rows from
     * meal_category_by_brach/, grouped under "Food Habits". Entries are not trimmed here, so names
     * that differ only in spaces stay separate. The returned list is empty at return time and is
     * filled only when the response arrives.
     */
    public List<String> getMealCategorySingleSelection(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "meal_category_by_brach/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {

                            JSONArray designations_list = jObj.getJSONArray("tabledata");
                            String previous="";
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("meal_category");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }
                                //for multiple spinner group
                                department_list.add("Food Habits");
                                // drop duplicate entries
                                for (Object s : designation_list.toArray()) {
                                    if (designation_list.indexOf(s) != designation_list.lastIndexOf(s)) {
                                        designation_list.remove(designation_list.lastIndexOf(s));
                                    }
                                }
                                // previous is "Food Habits" from the second row on, so only index
                                // 0 is ever recorded.
                                if (i == 0) {
                                    department_position_list.add(i);
                                } else if(!"Food Habits".equals(previous) ) {
                                    if ("Food Habits".equals(previous)) {
                                        continue;
                                    }
                                    department_position_list.add(i);

                                }
                                previous="Food Habits";
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    // Only requestfrom, branch and academicyear are sent.
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            // to stop circluar progress bar
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            // Offline: the spinner is untouched and the caller's list stays empty.
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();

        }
        return designation_list;

    }


}
