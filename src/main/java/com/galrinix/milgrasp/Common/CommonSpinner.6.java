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
     * Loads class names for a multi-select spinner from the "getClassFinal/" endpoint when online,
     * or from the cached response when offline, and returns the list object it fills. When online,
     * the list is still empty at return time. It is filled later by the Volley callback on the
     * same reference, so callers that read it right away see no entries.
     */
    public List<String> getClassCheckboxSpinnerWithDivForUsertypeWithAdd(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        // The dialog is shown before the online check, so every branch below has to dismiss it,
        // including the offline branches that never send a request.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)){
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getClassFinal/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    // The dialog is dismissed before parsing, so a JSONException below still
                    // leaves it closed.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        // The response must be a JSON object with a boolean "error". If "error" is
                        // true, "error_msg" is only logged, no toast is shown, and the dropdown is
                        // not populated.
                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        // Holds the previous row's shift, so a change in shift between
                        // neighbouring rows can be detected. It starts empty, so any non-empty
                        // shift on a row counts as a change.
                        String labcode = "";
                        if (!dataval) {
                            final JSONArray json1 = jadd.getJSONArray("tabledata");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                String class1 = cont1.getString("Classname");
                                String code = cont1.getString("shift");
                                // The server may send the HTML entity for a non-breaking space in
                                // names; it is shown as a plain space.
                                if (class1.contains("&nbsp;")) {
                                    class1 = class1.replace("&nbsp;", " ");
                                }

                                // spinner_data and spinner_data1 are appended in step, but only
                                // spinner_data is deduplicated below.
                                spinner_data.add(class1);
                                spinner_data1.add(code);
                                // After each add, later copies of a name are removed, so
                                // spinner_data keeps distinct names in first-seen order.
                                // spinner_data1 keeps one entry per row, so the two lists differ
                                // in length when names repeat. For example, rows "A","B","A" give
                                // spinner_data ["A","B"] and three shift entries.
                                Object[] listed = spinner_data.toArray();
                                for (Object s : listed) {
                                    if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                        spinner_data.remove(spinner_data.lastIndexOf(s));
                                    }
                                }
                                // Records the raw row index at which each run of equal shifts
                                // begins. For example, shifts M,M,E,E,M give [0,2,4]. These are
                                // row positions in "tabledata", not positions in the deduplicated
                                // spinner_data.
                                if (i == 0) {
                                    //mark 1st section
                                    sending_number_of_2s.add(i);
                                } else if (!code.equals(labcode)) {
                                    if (code.equals(labcode)) {
                                        // nothing
                                    } else {
                                        sending_number_of_2s.add(i);
                                    }
                                }
                                // Updated on every row, so only changes between adjacent rows are
                                // marked; a shift that comes back later starts a new run.
                                labcode = code;
                            }
                            // The raw response is cached only after a successful parse, so the
                            // offline branch can replay the same JSON later. The saved flag is set
                            // after the JSON, so a flag without data is not left behind.
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                            populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    param.put("usertype", usertype);
                    return param;
                }
            };
            // A new request queue is created for every call.
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else {
            // Offline, the cached response is parsed with the same rules as the live one. If
            // nothing was ever cached, only a toast is shown and the list is returned empty.
            if(sessionClassDesignationSpinner.isClassSpinnerSaved()){
                try {
                    JSONObject jsonObject = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                    boolean dataval = jsonObject.getBoolean("error");
                    // The dialog is dismissed here rather than at the top of the try, so a parse
                    // failure before this line relies on the catch block to close it.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String labcode = "";
                    if (!dataval) {
                        final JSONArray json1 = jsonObject.getJSONArray("tabledata");
                        for (int i = 0; i < json1.length(); i++) {
                            final JSONObject cont1 = json1.getJSONObject(i);
                            String class1 = cont1.getString("Classname");
                            String code = cont1.getString("shift");
                            if (class1.contains("&nbsp;")) {
                                class1 = class1.replace("&nbsp;", " ");
                            }

                            spinner_data.add(class1);
                            spinner_data1.add(code);
                            Object[] listed = spinner_data.toArray();
                            for (Object s : listed) {
                                if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                    spinner_data.remove(spinner_data.lastIndexOf(s));
                                }
                            }
                            if (i == 0) {
                                //mark 1st section
                                sending_number_of_2s.add(i);
                            } else if (!code.equals(labcode)) {
                                if (code.equals(labcode)) {
                                    // nothing
                                } else {
                                    sending_number_of_2s.add(i);
                                }
                            }
                            labcode = code;
                        }
                        populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                    } else {
                        String errormsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "No Data Saved Yet", Toast.LENGTH_LONG).show();
            }
        }
        // Offline, the list is already filled when returned; online, it is still empty, as noted
        // above.
        return spinner_data;
    }


    /**
     * Loads designations grouped by department from "getDesignations/". It shares its cache slot
     * with getDesignationWiseDeptMulti and getSeveritySingleSelection, so the offline branch
     * replays whichever of their responses was saved last. The feature argument is not read.
     */
    public List<String> getDesignationCheckboxSpinner(final String feature, final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getDesignations/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        String labcode = "";
                        if (!dataval) {
                            final JSONArray json1 = jadd.getJSONArray("tabledata");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                // Each row needs both "designation" and "department"; a missing
                                // key throws and ends the whole parse with the generic toast.
                                String desg = cont1.getString("designation");
                                String dept = cont1.getString("department");
                                if (desg.contains("&nbsp;")) {
                                    desg = desg.replace("&nbsp;", " ");
                                }

                                // Online, rows whose department is "End users" (in any letter
                                // case) are dropped from both lists. The offline branch below has
                                // no such filter, so cached replays include them.
                                if (!dept.equalsIgnoreCase("End users")) {
                                    spinner_data.add(desg);
                                    spinner_data1.add(dept);
                                    Object[] listed = spinner_data.toArray();
                                    for (Object s : listed) {
                                        if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                            spinner_data.remove(spinner_data.lastIndexOf(s));
                                        }
                                    }
                                    // Indexes still come from the raw row counter, so skipped "End
                                    // users" rows leave gaps. If row 0 is skipped, index 0 is
                                    // never added. The first kept row is still marked, because
                                    // labcode is empty at that point, unless its department is
                                    // empty too.
                                    if (i == 0) {
                                        //mark 1st section
                                        sending_number_of_2s.add(i);
                                    } else if (!dept.equals(labcode)) {
                                        if (dept.equals(labcode)) {
                                            // nothing
                                        } else {
                                            sending_number_of_2s.add(i);
                                        }
                                    }
                                    // labcode is only updated for kept rows, so a department
                                    // change is measured against the last kept row.
                                    labcode = dept;
                                }
                            }
                            // Only the unfiltered raw response is cached; the "End users" filter
                            // is not part of what is stored.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    param.put("usertype", usertype);
                    return param;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);

        }
        else {
            if (sessionClassDesignationSpinner.isDesignationddSpinnerSaved()) {
                try {
                    // Reads the designation cache, which expects a "tabledata" array.
                    final JSONObject jadd = new JSONObject(sessionClassDesignationSpinner.getDesignationddSpinnerJSON());
                    boolean dataval = jadd.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String labcode = "";
                    if (!dataval) {
                        final JSONArray json1 = jadd.getJSONArray("tabledata");
                        for (int i = 0; i < json1.length(); i++) {
                            final JSONObject cont1 = json1.getJSONObject(i);
                            String desg = cont1.getString("designation");
                            String dept = cont1.getString("department");
                            if (desg.contains("&nbsp;")) {
                                desg = desg.replace("&nbsp;", " ");
                            }

                            spinner_data.add(desg);
                            spinner_data1.add(dept);
                            Object[] listed = spinner_data.toArray();
                            for (Object s : listed) {
                                if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                    spinner_data.remove(spinner_data.lastIndexOf(s));
                                }
                            }
                            if (i == 0) {
                                //mark 1st section
                                sending_number_of_2s.add(i);
                            } else if (!dept.equals(labcode)) {
                                if (dept.equals(labcode)) {
                                    // nothing
                                } else {
                                    sending_number_of_2s.add(i);
                                }
                            }
                            labcode = dept;
                        }
                        populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                    } else {
                        String errormsg = jadd.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            }
        }
        return spinner_data;
    }

    /**
     * Loads designations with their departments from "getdesg_wise_dept/", reading the "result"
     * array. It writes to the same designation cache as getDesignationCheckboxSpinner.
     */
    public List<String> getDesignationWiseDeptMulti(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getdesg_wise_dept/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        String labcode = "";
                        if (!dataval) {
                            // The rows here come under "result", while the offline branch of this
                            // method reads "tabledata" from the cache.
                            final JSONArray json1 = jadd.getJSONArray("result");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                String desg = cont1.getString("designation");
                                String dept = cont1.getString("department");
                                if (desg.contains("&nbsp;")) {
                                    desg = desg.replace("&nbsp;", " ");
                                }

                                spinner_data.add(desg);
                                spinner_data1.add(dept);
                                Object[] listed = spinner_data.toArray();
                                for (Object s : listed) {
                                    if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                        spinner_data.remove(spinner_data.lastIndexOf(s));
                                    }
                                }
                                if (i == 0) {
                                    //mark 1st section
                                    sending_number_of_2s.add(i);
                                } else if (!dept.equals(labcode)) {
                                    if (dept.equals(labcode)) {
                                        // nothing
                                    } else {
                                        sending_number_of_2s.add(i);
                                    }
                                }
                                labcode = dept;
                            }
                            // This overwrites any cached getDesignations response. Offline,
                            // getDesignationCheckboxSpinner then replays this JSON.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    param.put("usertype", usertype);
                    return param;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else {
            if (sessionClassDesignationSpinner.isDesignationddSpinnerSaved()) {
                try {
                    final JSONObject jadd = new JSONObject(sessionClassDesignationSpinner.getDesignationddSpinnerJSON());
                    boolean dataval = jadd.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String labcode = "";
                    if (!dataval) {
                        // This expects "tabledata" in the cached JSON; if the cached JSON lacks
                        // that key, the parse throws and only the generic toast is shown.
                        final JSONArray json1 = jadd.getJSONArray("tabledata");
                        for (int i = 0; i < json1.length(); i++) {
                            final JSONObject cont1 = json1.getJSONObject(i);
                            String desg = cont1.getString("designation");
                            String dept = cont1.getString("department");
                            if (desg.contains("&nbsp;")) {
                                desg = desg.replace("&nbsp;", " ");
                            }

                            spinner_data.add(desg);
                            spinner_data1.add(dept);
                            Object[] listed = spinner_data.toArray();
                            for (Object s : listed) {
                                if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                    spinner_data.remove(spinner_data.lastIndexOf(s));
                                }
                            }
                            if (i == 0) {
                                //mark 1st section
                                sending_number_of_2s.add(i);
                            } else if (!dept.equals(labcode)) {
                                if (dept.equals(labcode)) {
                                    // nothing
                                } else {
                                    sending_number_of_2s.add(i);
                                }
                            }
                            labcode = dept;
                        }
                        populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                    } else {
                        String errormsg = jadd.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            }
        }
        return spinner_data;
    }

    /**
     * Loads severity values for a single-select spinner from "MobileCommon/getseverity/". Unlike
     * the other methods, the path is not built from AppConfig.mobile_common_api, no usertype is
     * sent, and nothing is returned.
     */
    public void getSeveritySingleSelection(final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + "MobileCommon/getseverity/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        if (!dataval) {
                            final JSONArray json1 = jadd.getJSONArray("result");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                // Each row needs a "severity" key; the value is shown with
                                // non-breaking-space entities turned into spaces.
                                String desg = cont1.getString("severity");
                                if (desg.contains("&nbsp;")) {
                                    desg = desg.replace("&nbsp;", " ");
                                }

                                // Severity values are not deduplicated, so repeats from the server
                                // appear more than once.
                                spinner_data.add(desg);
                                // Every row gets the same group label, so the whole list forms one
                                // section.
                                spinner_data1.add("severity");
                                // Only row 0 is marked, giving a single section start at index 0;
                                // for an empty result, the list stays empty.
                                if (i == 0) {
                                    //mark 1st section
                                    sending_number_of_2s.add(i);
                                }
                            }
                            // This stores the severity response in the designation cache slot,
                            // replacing any cached designations. The offline designation paths
                            // would then look for "tabledata" in it.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(spinner_data, singleSpinnerSearchFinal, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    return param;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else {
            // There is no offline fallback for severities: the dialog is closed and the generic
            // toast is shown even though a cached response may exist.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }
    }


}
