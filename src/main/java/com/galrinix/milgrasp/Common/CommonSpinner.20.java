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
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.SessionClassDesignationSpinner;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and fills searchable spinners from POST requests sent to burl. Each method returns or
 * fills its list in the Volley callbacks, which run later; any list returned by a method is empty
 * when it is returned. The fields burl, branch, academicyear, usertype, context and progressDialog
 * are never set in this class, so the caller has to set them before calling any method.
 */
public class CommonSpinner {
    ProgressDialog progressDialog;
    String burl, branch, academicyear, usertype;
    Context context;


    /**
     * Fetches the cities for a country and state and fills a single-select spinner. On a failed
     * response, a JSON error or a network error, the spinner gets a single placeholder entry. When
     * the device is offline, no request is made and the spinner is left as it is.
     */
    public List<String> getCity(final String branch, final String academicyear, final String usertype, final String country_id, final String state_id, final SingleSpinnerSearchFinal singleSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        SessionClassDesignationSpinner classSpinnerSessionManager = new SessionClassDesignationSpinner(context);

        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        // No progress dialog is shown here, but the callbacks still dismiss progressDialog.
        if (CommonInternetChecker.isOnline(context)) {

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + "NewStudentUsers/get_city_by_rest_api", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");

                        // Check for error node in json
                        if (!error) {
                            JSONArray result_ary = jObj.getJSONArray("result");
                            if (result_ary.length() > 0) {
                                for (int i = 0; i < result_ary.length(); i++) {
                                    // Each row is an array: index 1 holds the display name and
                                    // index 0 is read but its value is not kept. A row with fewer
                                    // than two items throws a JSONException, and the catch below
                                    // then adds a placeholder to the entries gathered so far.
                                    JSONArray result_data = result_ary.getJSONArray(i);
                                    String department_name = result_data.getString(1);
                                    result_data.getString(0);

                                    if (department_name.contains("&nbsp;")) {
                                        department_name = department_name.replace("&nbsp;", " ");
                                    }
                                    class_list.add(department_name);
                                    shift_list.add("");

                                    // Runs after every append, so duplicates are removed as they
                                    // arrive: a repeated name is dropped from the end, keeping its
                                    // first position. shift_list is not trimmed, so after a
                                    // duplicate it can be longer than class_list and the two stop
                                    // lining up by index.
                                    for (Object ss : class_list.toArray()) {
                                        if (class_list.indexOf(ss) != class_list.lastIndexOf(ss)) {
                                            class_list.remove(class_list.lastIndexOf(ss));
                                        }
                                    }

                                }

                                // The raw response is cached only after every row has parsed. This
                                // method and getAdmissionEnquiryEmails use the same cache keys, so
                                // each overwrites what the other stored.
                                classSpinnerSessionManager.saveClassSpinnerJSON(response);
                                classSpinnerSessionManager.setClassSpinnerSaved(true);
                                String classSelectionForPromote = "";
                                // size() is never negative, so this branch never runs and
                                // classSelectionForPromote always equals selectedClasses; both
                                // calls below therefore pass the same selection.
                                if (class_list.size() < 0) {
                                    classSelectionForPromote = class_list.get(0);
                                } else {
                                    classSelectionForPromote = selectedClasses;
                                }
                                if (mod.equals("promote")) {
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, classSelectionForPromote, shift_list, shift_position_list, isPerformClick);
                                } else {
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                }

                            } else {
                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                // Reads error_msg on the success path when the result array is
                                // empty. If that key is missing, the JSON catch runs and adds a
                                // second "Select Class" entry after the first.
                                String errorMsg = jObj.getString("error_msg");
                                Log.d("Spinnner", "" + errorMsg);
                            }
                        } else {
                            class_list.add("No Class ");
                            shift_list.add("");
                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        class_list.add("Select Class");
                        shift_list.add("Select");
                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                        CommonToast.somethingWentWrong(context);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    // This is the only path that adds to shift_position_list; everywhere else it
                    // is passed in empty.
                    shift_position_list.add(0);
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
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
                    params.put("usertype", usertype);
                    params.put("country_id", country_id);
                    params.put("state_id", state_id);
                    return params;
                }
            };

            // Adding request to request queue

            Volley.newRequestQueue(context).add(strReq);
        }
        return class_list;
    }


    /**
     * Fetches the student and parent emails for an enquiry and fills a multi-select spinner with
     * "email-Role" labels. Only the success path fills the spinner; on error the spinner is left
     * unchanged.
     */
    public List<String> getAdmissionEnquiryEmails(final String branch, final String academicyear, final String usertype, final String barcode, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {
        final List<String> desg_list = new ArrayList<>();
        final List<String> user_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        // The dialog is shown before the online check, so when the device is offline it stays
        // open, because no callback will dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner classSpinnerSessionManager = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + "NewStudent/get_all_email_admission_inquiry", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        // Check for error node in json
                        if (!error) {

                            JSONArray result_ary = jObj.getJSONArray("result");
                             for (int i = 0; i < result_ary.length(); i++) {
                                    // Reads all five keys as strings; a row missing any one of
                                    // them fails the whole parse.
                                    JSONObject result_data = result_ary.getJSONObject(i);
                                    String email = result_data.getString("email");
                                    String f_email = result_data.getString("f_email");
                                    String m_email = result_data.getString("m_email");
                                    String g_email = result_data.getString("g_email");
                                    String sec_g_email = result_data.getString("sec_g_email");

                                    if (!email.isEmpty()) {
                                        desg_list.add(email + "-Student");
                                    }
                                    if (!f_email.isEmpty()) {
                                        desg_list.add(f_email + "-Father");
                                    }
                                    if (!m_email.isEmpty()) {
                                        desg_list.add(m_email + "-Mother");
                                    }
                                    if (!g_email.isEmpty()) {
                                        desg_list.add(g_email + "-Guardian");
                                    }
                                    if (!sec_g_email.isEmpty()) {
                                        desg_list.add(sec_g_email + "-Sec Guardian");
                                    }
                                    // All five labels are added for every row, even where the
                                    // matching email was empty and nothing was added to desg_list.
                                    user_list.add("Student");
                                    user_list.add("Father");
                                    user_list.add("Mother");
                                    user_list.add("Guardian");
                                    user_list.add("Sec Guardian");

                                    // Duplicate addresses are removed while user_list keeps all
                                    // five role labels per row, so desg_list and user_list do not
                                    // line up by index. For two rows, user_list has 10 entries
                                    // however many addresses survive.
                                    for (Object ss : desg_list.toArray()) {
                                        if (desg_list.indexOf(ss) != desg_list.lastIndexOf(ss)) {
                                            desg_list.remove(desg_list.lastIndexOf(ss));
                                        }
                                    }
                             }

                            classSpinnerSessionManager.saveClassSpinnerJSON(response);
                            classSpinnerSessionManager.setClassSpinnerSaved(true);

                            populateNewDropdown(desg_list, multiSpinnerSearch, mod, selectedClasses, user_list, shift_position_list, isPerformClick);

                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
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
                    params.put("usertype", usertype);
                    params.put("barcode", barcode);

                    return params;
                }
            };
            // Adding request to request queue
            Volley.newRequestQueue(context).add(strReq);
        }
        return desg_list;
    }
    /**
     * Fetches the visitors in a date range for a concern and fills a spinner whose labels read
     * "name -- id". The listener receives the id list before the spinner is filled. selectedClass
     * is not used.
     */
    public void getVisitor(final String datefrom, final String dateto, final String concern, final MultiSpinnerSerachWithoutSection sp_visitor, final String mod, final String selectedClass, final CommonResponseListener onResponseRecieved) {


        // Empty dates and concern are sent as "na". A null argument throws a NullPointerException
        // here, before any request is built.
        String tempdatefrom = (datefrom.equals("")) ? "na" : datefrom;
        String tempdateto = (dateto.equals("")) ? "na" : dateto;
        // Removes whitespace after each comma, so "a, b" is sent as "a,b".
        String finalconcern = ((concern.equals("")) ? "na" : concern).replaceAll("[,]\\s+", ",");

        final List<String> class_list = new ArrayList<>();
        final List<String> idlist=new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.send_email + "get_sec_visitor/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        JSONArray result_ary = jObj.getJSONArray("result");
                        // Only the first element is checked: an empty array makes isNull(0) true,
                        // so "No visitor available" is shown and neither the listener nor the
                        // dropdown is called.
                        if (result_ary.isNull(0)) {
                            Toast.makeText(context, "No visitor available", Toast.LENGTH_SHORT).show();
                        } else {

                            for (int i = 0; i < result_ary.length(); i++) {

                                JSONObject result_ary_obj = result_ary.getJSONObject(i);

                                String name = result_ary_obj.getString("name");
                                String visitorid = result_ary_obj.getString("visitorid");
                                if (name.contains("&nbsp;")) {
                                    name = name.replace("&nbsp;", " ");
                                }
                                // The id is appended to the label, so two visitors with the same
                                // name still give distinct entries and no duplicate removal is
                                // needed here.
                                name = name + " -- " + visitorid;
                                class_list.add(name);
                                idlist.add(visitorid);
                            }
                            onResponseRecieved.onResponseReceived(true, idlist);
                            populateNewDropdownWithoutSection(class_list, sp_visitor, mod, "", idlist, shift_position_list, false);

                        }


                    } else {
                        // A server-side error still reports true to the listener, with an empty id
                        // list, and fills the spinner with nothing.
                        onResponseRecieved.onResponseReceived(true, idlist);
                        populateNewDropdownWithoutSection(class_list, sp_visitor, mod, "", idlist, shift_position_list, false);
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // This entry is never shown, because the list is not passed on after it is added.
                class_list.add("Select Visitor");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("sendemail_sardaterangefrom", tempdatefrom);
                params.put("sendemail_sardaterangeto", tempdateto);
                params.put("sendemail_concern", finalconcern);

                return params;
            }
        };

        AppController.getInstance(context).addToRequestQueue(strReq, CommonSpinner.class.getName());
    }

    /**
     * Fetches the admission enquiry status names. The same list is passed as both labels and ids
     * to the dropdown and is also sent to the listener.
     */
    public void getAdminssionEnquiryStatus(final Context context, final MultiSpinnerSerachWithoutSection sp_status, final String mod, final String selectedClass, final CommonResponseListener onResponseRecieved) {

        final List<String> class_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api + "getNewStudentEnquirystatus/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {

                        JSONArray result_ary = jObj.getJSONArray("result");

                        for (int i = 0; i < result_ary.length(); i++) {

                            JSONObject result_ary_obj = result_ary.getJSONObject(i);
                            String js = result_ary_obj.getString("name");
                            if (js.contains("&nbsp;")) {
                                js = js.replace("&nbsp;", " ");
                            }
                            class_list.add(js);

                            // The same address-only duplicate removal as in getCity; the list
                            // passed to the listener therefore holds distinct status names in
                            // first-seen order.
                            for (Object ss : class_list.toArray()) {
                                if (class_list.indexOf(ss) != class_list.lastIndexOf(ss)) {
                                    class_list.remove(class_list.lastIndexOf(ss));
                                }
                            }
                        }
                        onResponseRecieved.onResponseReceived(true, class_list);
                        populateNewDropdownWithoutSection(class_list, sp_status, mod, "", class_list, shift_position_list, false);

                    } else {
                        populateDesignationFromDeptSpinner(class_list, sp_status, mod, selectedClass);
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    populateDesignationFromDeptSpinner(class_list, sp_status, mod, selectedClass);
                    e.printStackTrace();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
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

        AppController.getInstance(context).addToRequestQueue(strReq, CommonSpinner.class.getName());
    }

    /**
     * Fetches the enquiry students for a status. The listener receives barcodes, and the spinner
     * shows names headed by "Select All".
     */
    public void getAdminssionEnquiryStudent(final Context context, final MultiSpinnerSearch sp_user, final String status, final String mod, final String selectedClass, final CommonResponseListener commonResponseListener) {

        final List<String> class_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.send_email + "get_admission_enquiry_status_by_name/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    // Check for error node in json
                    if (!error) {
                        // The "Select All" entry at index 0 is paired with an empty barcode, so
                        // the two lists share an offset of one until a duplicate name breaks the
                        // match.
                        class_list.add("Select All");
                        barcode_list.add("");

                        JSONArray result_ary = jObj.getJSONArray("result");
                        for (int i = 0; i < result_ary.length(); i++) {

                            JSONObject result_ary_obj = result_ary.getJSONObject(i);
                            String js = result_ary_obj.getString("firstname") + " " + result_ary_obj.getString("lastname");
                            String barcode = result_ary_obj.getString("barcode");
                            if (js.contains("&nbsp;")) {
                                js = js.replace("&nbsp;", " ");
                            }
                            class_list.add(js);
                            barcode_list.add(barcode);

                            // Duplicate names are dropped from class_list but barcode_list keeps
                            // every barcode. With two students both named "A B", class_list is
                            // ["Select All","A B"] and barcode_list is ["", x, y], so index i in
                            // one list does not match index i in the other.
                            for (Object ss : class_list.toArray()) {
                                if (class_list.indexOf(ss) != class_list.lastIndexOf(ss)) {
                                    class_list.remove(class_list.lastIndexOf(ss));
                                }
                            }
                        }
                        commonResponseListener.onResponseReceived(true, barcode_list);
                        populateDesignationFromDeptSpinner(class_list, sp_user, mod, selectedClass);

                    } else {
                        class_list.add("Select All");
                        populateDesignationFromDeptSpinner(class_list, sp_user, mod, selectedClass);
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    class_list.add("Select All");
                    populateDesignationFromDeptSpinner(class_list, sp_user, mod, selectedClass);
                    commonResponseListener.onResponseReceived(true, barcode_list);
                    e.printStackTrace();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The listener is called before the placeholder is added, so it receives an empty
                // barcode list, and the spinner is never filled on this path.
                commonResponseListener.onResponseReceived(true, barcode_list);
                class_list.add("Select All");
                barcode_list.add("");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The "[]" suffix marks an array field in the form, but only the single status
                // string is sent.
                params.put("status_name[]", status);

                return params;
            }
        };

        AppController.getInstance(context).addToRequestQueue(strReq, CommonSpinner.class.getName());
    }

}
