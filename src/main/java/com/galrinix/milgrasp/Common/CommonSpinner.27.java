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
 * Shared loaders for the searchable dropdowns. Each public method starts one Volley POST and
 * returns a list right away. That list is filled later on the response thread, so it is still
 * empty when the caller receives it.
 */
public class CommonSpinner {

    Context context;
    String burl;
    ProgressDialog progressDialog;

    /**
     * Loads tag values for a multi-select dropdown. The returned list is empty at return time.
     * Callers should use the listener: it gets true with the filled tag list, or false when
     * offline, on an empty or unparsable response, or on a network error.
     */
    public List<String> getmomtag(final String branch, final String academicyear,final String usertype, final MultiSpinnerSerachWithoutSection multiSpinnerSearch,final String mod,final String selectedClasses,final boolean isPerformClick, final CommonResponseListenerTwoId commonResponseListenerTwoId) {

        final List<String> class_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> name_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        // Nothing is ever added to this list, so the listener always receives it empty.
        final List<String> barcodelist = new ArrayList<>();

        // The dialog is shown before the online check. Each exit path below dismisses it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner classDesignationSpinner = new SessionClassDesignationSpinner(context);

        // When offline, no request is sent and the listener is told false at once.
        if (CommonInternetChecker.isOnline(context)) {        // Checking Internet connection is online or not

            // The endpoint is the base URL, then the common REST prefix, then the action name.
            StringRequest class_data = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "bindmomtagvalue", new Response.Listener<String>() {

                @Override
                public void onResponse(String spinner_data_response)       // Spinner Data response
                {
                    Log.d("Class Spinner Data", "Spinner Response: " + spinner_data_response);

                    // The dialog is dismissed before parsing, so it also closes when parsing
                    // throws.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);      // Progressbar is finish or Dismissing

                    try {
                        // The response must be a bare JSON array. Any other shape throws and goes
                        // to the catch block.
                        JSONArray spinner_data_array = new JSONArray(spinner_data_response);   // Tag data array giving response

                        // isNull(0) is also true for an empty array, so an empty response takes
                        // the false branch.
                        if (!spinner_data_array.isNull(0)) {     // Checking dropdown data array is null or not.
                            String shift_name_check = "";
                            for (int s = 0; s < spinner_data_array.length(); s++) {      // Looping tag array to fetch data.

                                JSONObject spinner_data_object = spinner_data_array.getJSONObject(s);   // Each position tag object fetching.
                                // getString throws if the key is missing, which abandons the whole
                                // response and lands in the catch block.
                                String class_name = spinner_data_object.getString("tagvalue").trim();   // Tag value fetching through JSONObject
                                String shift_name = spinner_data_object.getString("id").trim();           // Tag id fetching through JSONObject
                                // Replacing html symbols to space
                                if (class_name.contains("&nbsp;")) {        // Checking tag value have &nbsp symbol in it, If It have, should be remove
                                    // Turns HTML non-breaking-space entities into plain spaces so
                                    // the labels display cleanly.
                                    class_name = class_name.replace("&nbsp;", " ");
                                }
                                // Replacing html symbols to space

                                class_list.add(class_name.trim());   // Each tag value adding into tag list array
                                // Ids are never de-duplicated. Once a repeated tag is removed, the
                                // tag and id lists can differ in length, and their positions no
                                // longer line up.
                                name_list.add(shift_name);           // Each tag id adding into id list array

                                // Iterates over a copy so the live list can be removed from
                                // safely. The first occurrence is kept. For example, tags [A, B,
                                // A] become [A, B].
                                for (String d : class_list.toArray(new String[0])) {    // Removing duplicate tag from list
                                    if (class_list.indexOf(d) != class_list.lastIndexOf(d)) {
                                        class_list.remove(class_list.lastIndexOf(d));
                                    }
                                }
                                // Records the row index where a new group starts. Row 0 always
                                // starts a group. For example, ids [x, x, y] give positions [0,
                                // 2].
                                if (s == 0) {
                                    shift_position_list.add(s);
                                } else {
                                    // The inner equals check can never be true here, so every
                                    // change of value adds the index.
                                    if (!shift_name.equals(shift_name_check)) {
                                        if (shift_name.equals(shift_name_check)) {
                                            continue;
                                        } else {
                                            shift_position_list.add(s);
                                        }
                                    }
                                }
                                // The next row's id is compared with this row's tag value.
                                shift_name_check = class_name;
                            }
                            // The raw response is cached in the session store and marked as saved.
                            classDesignationSpinner.saveClassSpinnerJSON(spinner_data_response);
                            classDesignationSpinner.setClassSpinnerSaved(true);
                            // The listener is called before the dropdown is populated.
                            commonResponseListenerTwoId.onResponseRecieved(true,class_list,barcodelist);
                            populateNewDropdownWithoutSection(class_list, multiSpinnerSearch,mod, selectedClasses, name_list,
                                    shift_position_list, isPerformClick);

                        } else {
                            commonResponseListenerTwoId.onResponseRecieved(false,class_list,barcodelist);

                        }
                    } catch (JSONException spinner_data_error) {  // Catching Error for spinner data.
                        // A parse failure reports false with whatever was collected before the
                        // exception.
                        commonResponseListenerTwoId.onResponseRecieved(false,class_list,barcodelist);
                        spinner_data_error.printStackTrace();
                        // Showing toast if response catch error
                        CommonToast.somethingWentWrong(context);
                    }
                }
            }, new Response.ErrorListener() {    // Errorlistener for tag spinner data.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Showing toast if response given some error
                    commonResponseListenerTwoId.onResponseRecieved(false,class_list,barcodelist);
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Sent as form fields in the POST body. They are the same for every call in
                    // this class.
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            // Adding the request to the Queue
            Volley.newRequestQueue(context).add(class_data);
        } else {
            commonResponseListenerTwoId.onResponseRecieved(false,class_list,barcodelist);
        }

        // This list is still empty at this point. It fills in only after the response arrives.
        return class_list;
    }



    /**
     * Loads class names grouped by shift for a single-select dropdown. The returned list is never
     * filled.
     */
    public List<String> filter_ann_class(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick, final CommonTPResponseListener commonResponseListener) {

        final List<String> class_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> name_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner classDesignationSpinner = new SessionClassDesignationSpinner(context);

        // When offline, no request is sent and the listener is not called.
        if (CommonInternetChecker.isOnline(context)) {        // Checking Internet connection is online or not

            StringRequest class_data = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "classdd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String spinner_data_response) {       // Spinner Data response
                    Log.d("Spinner Data", "Spinner Response: " + spinner_data_response);


                    CommonProgressDialog.dismissProgressDialog(progressDialog);      // Progressbar is finish or Dismissing

                    try {
                        JSONObject spinner_data_object_main = new JSONObject(spinner_data_response);
                        // getBoolean throws if "error" is missing. A true value only logs
                        // "error_msg", and the listener is not called.
                        boolean error = spinner_data_object_main.getBoolean("error");
                        if(!error) {
                            String shift_name_check = "";
                            // getJSONArray throws if "tabledata" is absent.
                            JSONArray spinner_data_array = spinner_data_object_main.getJSONArray("tabledata");        // Class Spinner data array giving response

                            for (int c = 0; c < spinner_data_array.length(); c++) {      // Looping class dd array to fetch data.

                                JSONObject spinner_data_object = spinner_data_array.getJSONObject(c);   // Each position class object fetching.
                                String class_name = spinner_data_object.getString("Classname").trim();   // Class Name fetching through JSONObject
                                String shift_name = spinner_data_object.getString("shift").trim();           // Shift Name fetching through JSONObject
                                // Replacing html symbols to space
                                if (shift_name.contains("&nbsp;")) {        // Checking shift name have &nbsp symbol in it, If It have, should be remove
                                    // Only the shift name has the entity replaced. The class name
                                    // is used as sent, apart from trimming.
                                    shift_name = shift_name.replace("&nbsp;", " ");
                                }
                                // Replacing html symbols to space

                                name_list.add(class_name.trim());   // Each class name adding into Class list array
                                class_list.add(shift_name);           // Each shift name adding into Shift list array


                                // Group start indices are taken by shift. For example, shifts [M,
                                // M, E] give [0, 2].
                                if (c == 0) {
                                    shift_position_list.add(c);
                                } else {
                                    if (!shift_name.equals(shift_name_check)) {
                                        if (shift_name.equals(shift_name_check)) {
                                            continue;
                                        } else {
                                            shift_position_list.add(c);
                                        }
                                    }
                                }
                                shift_name_check = shift_name;
                            }
                            // Unlike the other loaders, class names are not de-duplicated here, so
                            // each row keeps its position.
                            populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal, mod, selectedClasses, class_list,
                                    shift_position_list, isPerformClick);
                            // Here the dropdown is populated before the listener gets the filled
                            // class-name list.
                            commonResponseListener.onResponseReceived(true, name_list, barcode_list);
                        }else{
                            Log.d("Spinnner",""+spinner_data_object_main.getString("error_msg"));
                        }
                    } catch(JSONException spinner_data_error){  // Catching Error for spinner data.
                        spinner_data_error.printStackTrace();
                        // Showing toast if response catch error
                        CommonToast.somethingWentWrong(context);
                    }
                }
            }, new Response.ErrorListener() {    // Errorlistener for class spinner data.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                    // Showing toast if response given some error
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
                    params.put("usertype", usertype);
                    return params;
                }
            };
            // Adding the request to the Queue
            Volley.newRequestQueue(context).add(class_data);
        }
        // Returns barcode_list, which nothing ever adds to.
        return barcode_list;
    }
    /**
     * Loads designations grouped by department for a single-select dropdown. The returned list is
     * never filled.
     */
    public List<String> filter_ann_desi(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick,final CommonTPResponseListener commonResponseListener) {

        final List<String> class_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> name_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner classDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {        // Checking Internet connection is online or not

            StringRequest class_data = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "desg_dd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String spinner_data_response) {       // Spinner Data response
                    Log.d("Spinner Data", "Spinner Response: " + spinner_data_response);


                    CommonProgressDialog.dismissProgressDialog(progressDialog);      // Progressbar is finish or Dismissing
                    try {
                        JSONObject spinner_data_object_main = new JSONObject(spinner_data_response);
                        boolean error = spinner_data_object_main.getBoolean("error");
                        if(!error) {

                            JSONArray spinner_data_array = spinner_data_object_main.getJSONArray("tabledata");   // Designation data array giving response

                            String shift_name_check = "";

                            for (int c = 0; c < spinner_data_array.length(); c++) {      // Looping designation dd array to fetch data.

                                JSONObject spinner_data_object = spinner_data_array.getJSONObject(c);   // Each position designation object fetching.
                                // The value is discarded. A row without "barcode" still throws and
                                // aborts the whole parse.
                                spinner_data_object.getString("barcode");   // Barcode must be present, its value is not used
                                String class_name = spinner_data_object.getString("designation").trim();   // Designation fetching through JSONObject
                                String shift_name = spinner_data_object.getString("department").trim();           // Department fetching through JSONObject
                                // Replacing html symbols to space
                                if (shift_name.contains("&nbsp;")) {        // Checking department have &nbsp symbol in it, If It have, should be remove
                                    shift_name = shift_name.replace("&nbsp;", " ");
                                }
                                // Replacing html symbols to space

                                name_list.add(class_name.trim());   // Each designation adding into name list array
                                class_list.add(shift_name);           // Each department adding into department list array


                                // Repeated designations are removed, keeping the first occurrence.
                                // Departments are not removed, so the two lists can stop lining
                                // up.
                                for (String d : name_list.toArray(new String[0])) {    // Removing duplicate designation from list
                                    if (name_list.indexOf(d) != name_list.lastIndexOf(d)) {
                                        name_list.remove(name_list.lastIndexOf(d));
                                    }
                                }
                                // Group start indices are taken by department. For example,
                                // departments [HR, HR, IT] give [0, 2].
                                if (c == 0) {
                                    shift_position_list.add(c);
                                } else {
                                    if (!shift_name.equals(shift_name_check)) {
                                        if (shift_name.equals(shift_name_check)) {
                                            continue;
                                        } else {
                                            shift_position_list.add(c);
                                        }
                                    }
                                }
                                shift_name_check = shift_name;
                            }
                            // The dropdown is filled first, then the listener receives the
                            // de-duplicated designation list.
                            populateNewSingleDropdown(name_list, singleSpinnerSearchFinal,mod, selectedClasses, class_list,
                                    shift_position_list, isPerformClick);
                            commonResponseListener.onResponseReceived(true, name_list, barcode_list);
                        }else{
                            Log.d("Spinnner",""+spinner_data_object_main.getString("error_msg"));
                        }
                    } catch(JSONException spinner_data_error){  // Catching Error for spinner data.
                        spinner_data_error.printStackTrace();
                        // Showing toast if response catch error
                        CommonToast.somethingWentWrong(context);
                    }
                }
            }, new Response.ErrorListener() {    // Errorlistener for designation spinner data.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                    // Showing toast if response given some error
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
                    params.put("usertype", usertype);
                    return params;
                }
            };
            // Adding the request to the Queue
            Volley.newRequestQueue(context).add(class_data);
        }
        return barcode_list;
    }

    /**
     * Loads designations grouped by department for a multi-select dropdown. Online, it fetches and
     * caches the response. Offline, it falls back to the last cached response. The returned list
     * is empty at return time on the online path.
     */
    public List<String> getDesignationAnn(String feature, final String branch, final String academicyear,final String usertype, final MultiSpinnerSerachWithoutSection multiSpinnerSearch,final String mod,final String selectedClasses,final boolean isPerformClick) {

        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner designationSpinnerClass = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {        // Checking Internet connection is online or not

            // The feature argument is not used in building the request.
            StringRequest designation_data = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getallstaffalluser/", new Response.Listener<String>() {
                @Override
                public void onResponse(String designation_data_response)       // Designation Data response
                {
                    Log.d("getDesignations Data", "getDesignations Response: " + designation_data_response);

                    CommonProgressDialog.dismissProgressDialog(progressDialog);      // Progressbar is finish or Dismissing

                    try {
                        // This method expects an object with "error" and "tabledata", unlike
                        // getmomtag, which expects a bare array.
                        JSONObject designation_data_object_main = new JSONObject(designation_data_response);
                        boolean error = designation_data_object_main.getBoolean("error");
                        if(!error){
                            JSONArray designation_data_array = designation_data_object_main.getJSONArray("tabledata");   // Designation data array giving response

                            String department_name_check = "";

                            for (int d = 0; d < designation_data_array.length(); d++) {      // Looping designation dd array to fetch data.

                                JSONObject designation_data_object = designation_data_array.getJSONObject(d);   // Each position designation object fetching.
                                String designation_name = designation_data_object.getString("designation");   // Designation Name fetching through JSONObject
                                // Department names are used as sent, with no trimming or entity
                                // replacement.
                                String department_name = designation_data_object.getString("department");           // Department Name fetching through JSONObject

                                // Replacing html symbols to space
                                if (designation_name.contains("&nbsp;")) {        // Checking designation name have &nbsp symbol in it, If It have, should be remove
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                // Replacing html symbols to space

                                designation_list.add(designation_name.trim());   // Each designation name adding into Designation list array
                                department_list.add(department_name);           // Each department name adding into Department list array


                                // The first occurrence of each designation is kept. For example,
                                // [Teacher, Clerk, Teacher] becomes [Teacher, Clerk].
                                for (String d1 : designation_list.toArray(new String[0])) {    // Removing duplicate designation from list
                                    if (designation_list.indexOf(d1) != designation_list.lastIndexOf(d1)) {
                                        designation_list.remove(designation_list.lastIndexOf(d1));
                                    }
                                }
                                // Records the index where the department changes. For example, [A,
                                // A, B, B, A] gives [0, 2, 4], because a repeat of A later starts
                                // a new group.
                                if (d == 0) {
                                    department_position_list.add(d);
                                } else {
                                    if (!department_name.equals(department_name_check)) {
                                        if (department_name.equals(department_name_check)) {
                                            continue;
                                        } else {
                                            department_position_list.add(d);
                                        }
                                    }
                                }
                                department_name_check = department_name;
                            }

                            // The cached response is only written after a full, error-free parse.
                            // This is what the offline branch reads back.
                            designationSpinnerClass.saveDesignationddSpinnerJSON(designation_data_response);
                            designationSpinnerClass.setDesignationddSpinnerSaved(true);

                            populateNewDropdownWithoutSection(designation_list, multiSpinnerSearch,mod, selectedClasses, department_list,
                                    department_position_list, isPerformClick);
                    }else{
                        Log.d("Spinnner",""+designation_data_object_main.getString("error_msg"));
                    }
                } catch(JSONException designation_data_error){  // Catching Error for designation data.

                designation_data_error.printStackTrace();
                // Showing toast if response catch error
                CommonToast.somethingWentWrong(context);
            }
        }
    },

    new Response.ErrorListener() {    // Errorlistener for designation data.
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
            // Showing toast if response given some error
            CommonToast.somethingWentWrong(context);
            CommonProgressDialog.dismissProgressDialog(progressDialog);
        }
    }

    )

    {
        @Override
        protected Map<String, String> getParams () {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("usertype", usertype);
        return params;
    }
    };
    // Adding the request to the Queue
        Volley.

    newRequestQueue(context).

    add(designation_data);
}
         else{

        // The offline path relies on an earlier successful online load. Without one, it shows a
        // toast and leaves the list empty.
        if (designationSpinnerClass.isDesignationddSpinnerSaved()) {
            try {
                // Parses the cached raw string using the same shape as the live response.
                JSONObject designation_data_object_main = new JSONObject(designationSpinnerClass.getDesignationddSpinnerJSON());
                boolean error = designation_data_object_main.getBoolean("error");
                // The dialog is dismissed before the error check, so both outcomes close it.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(!error){
                    JSONArray designation_data_array = designation_data_object_main.getJSONArray("tabledata");   // Designation data array from the saved response

                    String department_name_check = "";

                    for (int d = 0; d < designation_data_array.length(); d++) {      // Looping designation dd array to fetch data.

                        JSONObject designation_data_object = designation_data_array.getJSONObject(d);   // Each position designation object fetching.
                        String designation_name = designation_data_object.getString("designation");   // Designation Name fetching through JSONObject
                        String department_name = designation_data_object.getString("department");           // Department Name fetching through JSONObject

                        // Replacing html symbols to space
                        if (designation_name.contains("&nbsp;")) {        // Checking designation name have &nbsp symbol in it, If It have, should be remove
                            designation_name = designation_name.replace("&nbsp;", " ");
                        }
                        // Replacing html symbols to space

                        designation_list.add(designation_name);   // Each designation name adding into Designation list array
                        department_list.add(department_name);           // Each department name adding into Department list array


                        for (String d1 : designation_list.toArray(new String[0])) {    // Removing duplicate designation from list
                            if (designation_list.indexOf(d1) != designation_list.lastIndexOf(d1)) {
                                designation_list.remove(designation_list.lastIndexOf(d1));
                            }
                        }
                        if (d == 0) {
                            department_position_list.add(d);
                        } else {
                            if (!department_name.equals(department_name_check)) {
                                if (department_name.equals(department_name_check)) {
                                    continue;
                                } else {
                                    department_position_list.add(d);
                                }
                            }
                        }
                        department_name_check = department_name;
                    }
                    // Runs synchronously here, so the returned list is already filled on the
                    // offline path.
                    populateNewDropdownWithoutSection(designation_list, multiSpinnerSearch,mod, selectedClasses, department_list,
                            department_position_list, isPerformClick);
                }else{
                    Log.d("Spinnner",""+designation_data_object_main.getString("error_msg"));
                }
            }
            catch(JSONException designation_data_error){  // Catching Error for designation data.

            designation_data_error.printStackTrace();
            // Showing toast if response catch error
            CommonToast.somethingWentWrong(context);
            // A second dismissal is needed only if the exception came before the first one.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
        }

    }else {
        CommonProgressDialog.dismissProgressDialog(progressDialog);
        Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
    }
    }
        // Online, this is empty at return time. Offline with a cached response, it is already
        // filled.
        return designation_list;
}


}
