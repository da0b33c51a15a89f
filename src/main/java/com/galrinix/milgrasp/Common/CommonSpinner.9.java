package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminSubRouteAdd;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.SessionClassDesignationSpinner;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches dropdown data from the server and fills spinner dropdowns with it.
 */
public class CommonSpinner {

    /**
     * The context, base URL and dialog are never assigned in this class, so a caller must set them
     * before calling any method; every request, toast and dialog call uses them.
     */
    Context context;
    String burl;
    ProgressDialog progressDialog;

    /**
     * Loads meal categories for a branch and academic year into a multi-select spinner. The
     * request runs asynchronously, so the returned list is still empty when this method returns
     * and is filled only later, inside onResponse. The usertype argument is not sent to the
     * server.
     */
    public List<String> getMealCategoryMultiSelection(final String branch, final String academicyear, final String usertype, final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod, final String selectedClasses
            , final boolean isPerformClick) {
        final List<String> student_list = new ArrayList<String>();
        final List<String> class_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        // The dialog is shown before the request is queued and is dismissed in both the success
        // and error listeners, so each path that ends the request must also close it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api + "meal_category_by_brach/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The raw response is logged in full before it is parsed.
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // Only when "error" is false are "tabledata" and the spinner used; a missing
                    // "error" key throws JSONException and goes to the catch below.
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        JSONArray userObj = jObj.getJSONArray("tabledata");

                        String last_section = "";

                        for (int i = 0; i < userObj.length(); i++) {

                            JSONObject cls_obj = userObj.getJSONObject(i);

                            // The visible value list holds the row index as a string ("0", "1",
                            // ...), and the category names go into class_list. Both lists grow
                            // together, so index i in one matches index i in the other.
                            String e_date = String.valueOf(i);
                            String e_log = cls_obj.getString("meal_category");
                            if (e_date.contains("&nbsp;")) {
                                e_date = e_date.replace("&nbsp;", " ");
                            }

                            student_list.add(e_date);
                            class_list.add(e_log);

                            //     check for shift list

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else if (e_log.equals(last_section)) {

                            } else if (e_log.equals(last_section)) {

                            } else {
                                shift_position_list.add(i);
                            }
                            last_section = e_date;
                        }

                        // class_list (category names) is passed in the first position and the
                        // index strings as the value list.
                        populateNewDropdownWithoutSection(class_list, multiSpinnerSearch, mod, selectedClasses, student_list, shift_position_list, isPerformClick);

                    } else {
                        // A server-side error is only logged; the user sees no toast on this path.
                        String error_txt = jObj.getString("error_msg");
                        Log.d("Spinnner", error_txt);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response shows the generic error toast. The dialog has already
                    // been dismissed above.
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

            /**
             * Passing the request params
             * */
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body; the keys must match the names
                // the server reads.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };

        // Adding request to request queue
        Volley.newRequestQueue(context)
                .add(strReq);

        return student_list;
    }


    /**
     * Loads nationality names into a single-select spinner. When the device is offline, no request
     * is made, the dialog is closed and a toast is shown. The returned list is filled
     * asynchronously.
     */
    public List<String> getNationalitySingleSelection(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod,
                                                      final String selectedClasses, final boolean isPerformClick) {
        final List<String> student_list = new ArrayList<String>();
        final List<String> class_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "nationality/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");

                        // Check for error node in json
                        if (!error) {

                            JSONArray userObj = jObj.getJSONArray("nationality_list");

                            String last_section = "";

                            for (int i = 0; i < userObj.length(); i++) {

                                // Each array entry is a plain string, not an object. An "&nbsp;"
                                // entity in it is turned into a normal space, so
                                // "Indian&nbsp;Ocean" becomes "Indian Ocean".
                                String e_date = userObj.getString(i);
                                // Every entry gets the same section label, so shift_position_list
                                // ends up holding only index 0.
                                String e_log = "Nationality";
                                if (e_date.contains("&nbsp;")) {
                                    e_date = e_date.replace("&nbsp;", " ");
                                }
                                student_list.add(e_date);
                                Object obj[] = student_list.toArray();
                                class_list.add(e_log);
                                // remove duplicated records

                                for (Object o : obj) {
                                    if (student_list.indexOf(o) != student_list.lastIndexOf(o))
                                        student_list.remove(student_list.lastIndexOf(o));
                                }

                                //     check for shift list

                                if (i == 0) {
                                    shift_position_list.add(i);
                                } else if (e_log.equals(last_section)) {

                                } else if (e_log.equals(last_section)) {

                                } else {
                                    shift_position_list.add(i);
                                }
                                last_section = e_log;
                            }
                            // The raw response is cached in the session store, and the saved flag
                            // is set only after the whole array has been parsed without exception.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(student_list, singleSpinnerSearchFinal, mod, selectedClasses, class_list, shift_position_list, isPerformClick);

                        } else {
                            Log.d("Spinnner", "error");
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

                /**
                 * Passing the request params
                 * */
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    // Unlike the meal category request, this one also sends usertype.
                    params.put("usertype", usertype);
                    return params;
                }
            };

            // Adding request to request queue
            Volley.newRequestQueue(context)
                    .add(strReq);

        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }

        return student_list;
    }

    //get schoolsubjects
    public List<String> getSubjectSingleSelection(final String branch, final String academicyear, final String usertype, final String classname, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses
            , final boolean isPerformClick, final CommonTPResponseListener onResponseRecieved) {
        final List<String> student_list = new ArrayList<String>();
        final List<String> class_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        final List<String> subject_id_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindsubjectAdvc/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");

                        // Check for error node in json
                        if (!error) {

                            JSONArray userObj = jObj.getJSONArray("tabledata");

                            String last_section = "";

                            for (int i = 0; i < userObj.length(); i++) {

                                JSONObject cls_obj = userObj.getJSONObject(i);

                                // A subject with a group other than "NA" is shown with the group
                                // in brackets, so "Maths" with group "A" becomes "Maths (A)". The
                                // "NA" check ignores case.
                                String e_date = cls_obj.getString("subject");
                                String e_grp = cls_obj.getString("group_name");
                                if (e_grp != null && !e_grp.equalsIgnoreCase("NA")) {
                                    e_date = e_date + " (" + e_grp + ")";
                                }
                                // The id is read as a string from the "id" key and stays aligned
                                // by index with the display name.
                                String subject_id = cls_obj.getString("id");

                                String e_log = "subject";
                                if (e_date.contains("&nbsp;")) {
                                    e_date = e_date.replace("&nbsp;", " ");
                                }
                                try {
                                    // The name is trimmed after the group is added and "&nbsp;" is
                                    // replaced, so the spaces left by that replacement are removed
                                    // from both ends.
                                    e_date = e_date.trim();

                                } catch (
                                        Exception e) {
                                    e.printStackTrace();
                                }
                                student_list.add(e_date);
                                class_list.add(e_log);
                                subject_id_list.add(subject_id);
                                //     check for shift list

                                if (i == 0) {
                                    shift_position_list.add(i);
                                } else if (e_log.equals(last_section)) {

                                } else if (e_log.equals(last_section)) {

                                } else {
                                    shift_position_list.add(i);
                                }
                                last_section = e_log;
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            // The listener must not be null; it is called before the spinner is
                            // populated, with success set to true, the names first and the ids
                            // second.
                            onResponseRecieved.onResponseReceived(true, student_list, subject_id_list);
                            populateNewSingleDropdown(student_list, singleSpinnerSearchFinal, mod, selectedClasses, class_list, shift_position_list, isPerformClick);

                        } else {
                            // A missing "error_msg" key on this path throws JSONException and
                            // shows the generic toast.
                            String error_txt = jObj.getString("error_msg");
                            Log.d("Spinnner", error_txt);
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

                /**
                 * Passing the request params
                 * */
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("classname", classname);
                    return params;
                }
            };

            // Adding request to request queue
            Volley.newRequestQueue(context)
                    .add(strReq);

        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }

        return student_list;
    }

    /**
     * Loads subjects from one of three endpoints chosen by tab. "My" and any unrecognised tab use
     * getsubjectclasstable, "other" uses getclass_allsubject, and "All" uses the common
     * bindsubjectAdvc path without the class diary prefix. tab must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public List<String> getSubjectByClassTableSingleSelect(final String tab, final String branch, final String academicyear
            , final String barcode, final String usertype, final String classname, final SingleSpinnerSearchFinal singleSpinnerSearchFinal
            , final String mod, final String selectedClasses, final boolean isPerformClick, final CommonTPResponseListener onResponseRecieved) {
        final List<String> student_list = new ArrayList<String>();
        final List<String> class_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        final List<String> subject_id_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String s = AppConfig.class_diary_controller + "getsubjectclasstable/";
        if (tab.equalsIgnoreCase("My")) {
            s = AppConfig.class_diary_controller + "getsubjectclasstable/";
        } else if (tab.equalsIgnoreCase("other")) {
            s = AppConfig.class_diary_controller + "getclass_allsubject/";
        } else if (tab.equalsIgnoreCase("All")) {
            s = "Common/bindsubjectAdvc/";
        }
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + s, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");

                        // Check for error node in json
                        if (!error) {

                            // The subject array is not read by a fixed key. It is picked by its
                            // position among the response's key names: position 2 for "All" and
                            // position 1 otherwise. Adding or reordering keys in the response
                            // moves this lookup.
                            JSONArray jsonArray = jObj.names();

                            // the subject array is picked by its key position in the response
                            JSONArray userObj;
                            if (tab.equalsIgnoreCase("All")) {
                                userObj = jObj.getJSONArray(jsonArray.getString(2));
                            } else {
                                userObj = jObj.getJSONArray(jsonArray.getString(1));
                            }


                            String last_section = "";
                            String selectedstaffname = "";
                            // Here selectedClasses holds a subject id, not a display name. It is
                            // compared case-insensitively with each id, and the matching display
                            // name becomes the preselection. If nothing matches, an empty string
                            // is passed on. It must not be null.
                            String currentStaffName = selectedClasses;
                            for (int i = 0; i < userObj.length(); i++) {

                                JSONObject cls_obj = userObj.getJSONObject(i);

                                String e_date = cls_obj.getString("subject");
                                String e_grp = cls_obj.getString("group_name");
                                if (e_grp != null && !e_grp.equalsIgnoreCase("NA")) {
                                    e_date = e_date + " (" + e_grp + ")";
                                }
                                String subject_id;
                                // The "All" endpoint names the id field "id"; the other two
                                // endpoints name it "subject_id".
                                if (tab.equalsIgnoreCase("All")) {
                                    subject_id = cls_obj.getString("id");
                                } else {
                                    subject_id = cls_obj.getString("subject_id");
                                }
                                String e_log = "subject";
                                if (e_date.contains("&nbsp;")) {
                                    e_date = e_date.replace("&nbsp;", " ");
                                }
                                try {
                                    e_date = e_date.trim();

                                } catch (
                                        Exception e) {
                                    e.printStackTrace();
                                }
                                student_list.add(e_date);
                                class_list.add(e_log);
                                subject_id_list.add(subject_id);

                                //     check for shift list

                                if (i == 0) {
                                    shift_position_list.add(i);
                                    last_section = e_log;
                                } else if (e_log.equals(last_section)) {

                                } else if (e_log.equals(last_section)) {

                                } else {
                                    shift_position_list.add(i);
                                    last_section = e_log;
                                }
                                if (currentStaffName.equalsIgnoreCase(subject_id)) {
                                    selectedstaffname = e_date;
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            onResponseRecieved.onResponseReceived(true, student_list, subject_id_list);
                            // The preselection passed on is the display name resolved above, not
                            // the id the caller supplied.
                            populateNewSingleDropdown(student_list, singleSpinnerSearchFinal, mod, selectedstaffname, class_list, shift_position_list, isPerformClick);

                        } else {
                            String error_txt = jObj.getString("error_msg");
                            Log.d("Spinnner", error_txt);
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

                /**
                 * Passing the request params
                 * */
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    // barcode is sent only by this request.
                    params.put("barcode", barcode);
                    params.put("usertype", usertype);
                    params.put("classname", classname);
                    return params;
                }
            };

            // Adding request to request queue
            Volley.newRequestQueue(context)
                    .add(strReq);

        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }

        return student_list;
    }

    /**
     * Loads buses into a multi-select spinner. Bus names are the labels, with "&nbsp;" replaced by
     * a space, and bus numbers are the values, kept in the same order. The returned name list is
     * filled asynchronously.
     */
    public List<String> getBusesCheckboxSpinnerWithoutSection(final String branch, final String academicyear,
                                                              final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {
        final List<String> busname_list = new ArrayList<String>();
        final List<String> busno_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_transport + "getbuses/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        // Buses are read from the "response" array, not from "tabledata".
                        JSONArray userObj = jObj.getJSONArray("response");

                        String last_section = "";

                        for (int i = 0; i < userObj.length(); i++) {

                            JSONObject cls_obj = userObj.getJSONObject(i);

                            String busname = cls_obj.getString("busname");
                            String busno = cls_obj.getString("busno");
                            String e_log = busname;
                            if (e_log.contains("&nbsp;")) {
                                e_log = e_log.replace("&nbsp;", " ");
                            }

                            busname_list.add(e_log);
                            busno_list.add(busno);

                            //     check for shift list

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else if (busno.equals(last_section)) {

                            } else if (busno.equals(last_section)) {

                            } else {
                                shift_position_list.add(i);
                            }
                            last_section = e_log;
                        }

                        // The bus numbers are passed in the first position and the bus names in
                        // the fifth.
                        populateNewDropdownWithoutSection(busno_list, multiSpinnerSearch, mod, selectedClasses, busname_list, shift_position_list, isPerformClick);

                    } else {
                        String error_txt = jObj.getString("error_msg");
                        Log.d("Spinnner", error_txt);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // The request parameters and the URL are logged at error level.
                Log.e("busapiparam", params.toString());
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
        Log.e("busapi", "" + request.getUrl());
        return busname_list;
    }

    /**
     * Builds a multi-select spinner from a comma-separated string with no network call. The split
     * also drops whitespace around each comma, so "A , B,C" gives "A", "B" and "C"; a string with
     * no comma gives one item. selectedClasses must not be null.
     */
    public List<String> getFeesInstallmentSpinnerWithoutSection(final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {
        final List<Integer> shift_position_list = new ArrayList<>();
        String[] items = selectedClasses.split("\\s*,\\s*");
        // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from the
        // returned list.
        List<String> containerList = Arrays.asList(items);
        // The same list serves as both the labels and the values, the whole input string is the
        // selection, and the section position list stays empty.
        populateNewDropdownWithoutSection(containerList, multiSpinnerSearch, mod, selectedClasses, containerList, shift_position_list, isPerformClick);
        return containerList;
    }

    /**
     * Loads the vehicle master list into a plain spinner and calls the listener with the ids first
     * and the RTO numbers second, which is the opposite order from the subject methods. Any
     * failure opens the sub-route error popup for the given route.
     */
    public void getBusListForArea(final String route_id, final String route_name, final String branch, final String academicyear,
                                  final Spinner sp_buslist, final String mod, final String selectedbus,
                                  final CommonTPResponseListener onResponseRecieved) {
        AdminSubRouteAdd subroute = new AdminSubRouteAdd();
        final List<String> bus_list = new ArrayList<String>();
        final List<String> bus_id = new ArrayList<String>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // This request sends only branch and academic year, with no "requestfrom" parameter.
        String prod_url = burl + AppConfig.rest_api_transport + "getVehiclemaster/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                prod_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("Spinner Data", "Spinner Response: " + response);

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (error) {
                        subroute.ShowPopError(context, route_id, route_name);
                    }

                    if (!error) {

                        // Vehicles are read from the "result" array. Each row's "rto_no" and "id"
                        // are added at the same index, so the two lists stay aligned.
                        JSONArray userObj = jObj.getJSONArray("result");

                        for (int i = 0; i < userObj.length(); i++) {

                            JSONObject cls_obj = userObj.getJSONObject(i);

                            String rto_no = cls_obj.getString("rto_no");
                            String id_ = cls_obj.getString("id");
                            bus_list.add(rto_no);
                            bus_id.add(id_);
                        }
                        onResponseRecieved.onResponseReceived(true, bus_id, bus_list);
                        // The listener is called before the spinner is filled; selectedbus is
                        // passed through as the preselection.
                        populateBusSpinner(bus_list, sp_buslist, mod, selectedbus);
                    } else {
                        subroute.ShowPopError(context, route_id, route_name);
                        String error_txt = jObj.getString("error_msg");
                        Log.d("Spinnner", error_txt);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    subroute.ShowPopError(context, route_id, route_name);
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error opens the sub-route error popup and also shows the generic
                // toast.
                subroute.ShowPopError(context, route_id, route_name);
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            /**
             * Passing the request params
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };

        // Adding request to request queue
        Volley.newRequestQueue(context)
                .add(strReq);
    }

}
