package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminMOM.Transcript.TinyDB;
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
 * Builds dropdown contents for user pickers from the common mobile API. The context, burl and
 * progressDialog fields are read but never assigned here, so they must be set before any method is
 * called.
 */
public class CommonSpinner {
    ProgressDialog progressDialog;
    String burl;
    Context context;

    /**
     * Loads every user for the branch, year and user type into a MultiSpinnerSearch, with group
     * boundaries at each change of designation. The returned list is filled later on the response
     * thread, so it is empty when the method returns; use the listener for the result.
     */
    public List<String> getAllUsers(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch classDropdown, final String mod, final String selecteddata, final boolean AddAll, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        // A local dialog hides the progressDialog field, so this method never touches the shared
        // dialog.
        ProgressDialog progressDialog = new ProgressDialog(context);
        List<String> class_list = new ArrayList<>();
        List<String> section_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Offline, no request is made and the listener is told false with empty lists.
        if (CommonInternetChecker.isOnline(context)) {
            // Each call builds a new Volley request queue for this one request.
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, burl + AppConfig.mobile_common_api + "bindalluser/10000/0", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Volley delivers this callback on the main thread, so the dialog and toasts
                    // can be touched here.
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // The server flags failure with a boolean "error" and explains it in
                        // "error_msg".
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            String old_section = "";
                            JSONArray jsonArray = jObj.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String designation = jsonObject.getString("designation");
                                String firstname = jsonObject.getString("firstname").trim();
                                String lastname = jsonObject.getString("lastname").trim();
                                String barcode = jsonObject.getString("barcode");

                                // The server may send the HTML entity &nbsp; inside names and
                                // barcodes, so it is swapped for a plain space before display.
                                if (firstname.contains("&nbsp;")) {
                                    String data = firstname.replace("&nbsp;", " ");
                                    firstname = data;
                                }
                                if (lastname.contains("&nbsp;")) {
                                    String data2 = lastname.replace("&nbsp;", " ");
                                    lastname = data2;
                                }
                                if (barcode.contains("&nbsp;")) {
                                    String data3 = barcode.replace("&nbsp;", " ");
                                    barcode = data3;
                                }

                                // The display label is "firstname lastname", each part trimmed
                                // first.
                                String user = firstname + " " + lastname;

                                class_list.add(user);
                                barcode_list.add(barcode);
                                // Drop repeated names, keeping the first occurrence
                                for (Object name : class_list.toArray()) {
                                    if (class_list.indexOf(name) != class_list.lastIndexOf(name)) {
                                        class_list.remove(class_list.lastIndexOf(name));
                                    }
                                }
                                // Remember the index where each new designation group starts
                                if (i == 0) {
                                    shift_position_list.add(i);
                                    old_section = designation;
                                } else if (!designation.equals(old_section)) {
                                    if (designation.equals(old_section)) {
                                        continue;
                                    } else {
                                        shift_position_list.add(i);
                                        old_section = designation;
                                    }
                                }

                            }
                            // barcode_list is passed in both the second and fourth slots, and
                            // section_list, still empty, in the third.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, class_list, barcode_list, section_list, barcode_list);
                            // The listener is notified before the dropdown is filled.
                            populateNewDropdownWithSeparator(class_list, barcode_list, classDropdown, mod, selecteddata, section_list, shift_position_list, AddAll);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, class_list, barcode_list, section_list, barcode_list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, class_list, barcode_list, section_list, barcode_list);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, class_list, barcode_list, section_list, barcode_list);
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
            Volley.newRequestQueue(context).add(stringRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, class_list, barcode_list, section_list, barcode_list);

        }
        // Always empty at this point, because the request has only been queued.
        return class_list;
    }

    /**
     * Loads quick-add followers into a MultiSpinnerSearch. The last good response is cached, so
     * the dropdown can still be built offline. Unlike getAllUsers, the listener is only called on
     * success.
     */
    public List<String> getMomQuickAddFollowers(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch classDropdown, final String mod, final String selecteddata, final boolean AddAll, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        List<String> class_list = new ArrayList<>();
        List<String> section_list = new ArrayList<>();
        ArrayList<String> userlist_Trans = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        // Uses the shared progressDialog field, which must already exist.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, burl + AppConfig.mobile_common_api + "getQuickAddFollowers", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            String old_section = "";
                            JSONArray jsonArray = jObj.getJSONArray("followers");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String designation = jsonObject.getString("designation");
                                String barcode = jsonObject.getString("barcode");
                                // Here the name is built before the &nbsp; swap, so the swap
                                // covers both parts at once.
                                String name = jsonObject.getString("firstname").trim() + " " + jsonObject.getString("lastname").trim();
                                if (name.contains("&nbsp;")) {
                                    String data = name.replace("&nbsp;", " ");
                                    name = data;
                                }

                                class_list.add(name.trim());
                                section_list.add(designation);
                                // userlist_Trans keeps every name, duplicates included, in server
                                // order; it is stored under "MomTrans".
                                userlist_Trans.add(name.trim());
                                barcode_list.add(barcode.trim());
                                // Names and barcodes are deduplicated separately, so the two lists
                                // can end up different lengths.
                                for (Object name1 : class_list.toArray()) {
                                    if (class_list.indexOf(name1) != class_list.lastIndexOf(name1)) {
                                        class_list.remove(class_list.lastIndexOf(name1));
                                    }
                                }
                                for (Object name1 : barcode_list.toArray()) {
                                    if (barcode_list.indexOf(name1) != barcode_list.lastIndexOf(name1)) {
                                        barcode_list.remove(barcode_list.lastIndexOf(name1));
                                    }
                                }
                                if (i == 0) {
                                    shift_position_list.add(i);
                                    old_section = designation;
                                } else if (!designation.equals(old_section)) {
                                    if (designation.equals(old_section)) {
                                        continue;
                                    } else {
                                        shift_position_list.add(i);
                                        old_section = designation;
                                    }
                                }
                            }
                            // The raw response is cached only after a full, successful parse, so
                            // the offline branch never reads a response that failed to parse here.
                            TinyDB tinyDB = new TinyDB(context);
                            tinyDB.putListString("MomTrans", userlist_Trans);
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                            // The name list goes in both the first and third slots of the
                            // listener.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, class_list, barcode_list, class_list, barcode_list);
                            populateNewDropdown(class_list, classDropdown, mod, selecteddata, section_list, shift_position_list, AddAll);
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
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        } else {
            // Offline: fall back to the last saved response
            if (sessionClassDesignationSpinner.isClassSpinnerSaved()) {
                try {
                    JSONObject jObj = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                    boolean error = jObj.getBoolean("error");
                    // The dialog is dismissed before the data is read, so a parse failure below
                    // still dismisses it again in the catch.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (!error) {
                        String old_section = "";
                        JSONArray jsonArray = jObj.getJSONArray("followers");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String designation = jsonObject.getString("designation");
                            String name = jsonObject.getString("firstname") + " " + jsonObject.getString("lastname");
                            if (name.contains("&nbsp;")) {
                                String data = name.replace("&nbsp;", " ");
                                name = data;
                            }
                            class_list.add(name);
                            section_list.add(designation);
                            for (Object name1 : class_list.toArray()) {
                                if (class_list.indexOf(name1) != class_list.lastIndexOf(name1)) {
                                    class_list.remove(class_list.lastIndexOf(name1));
                                }
                            }
                            if (i == 0) {
                                shift_position_list.add(i);
                                old_section = designation;
                            } else if (!designation.equals(old_section)) {
                                if (designation.equals(old_section)) {
                                    continue;
                                } else {
                                    shift_position_list.add(i);
                                    old_section = designation;
                                }
                            }
                        }
                        populateNewDropdown(class_list, classDropdown, mod, selecteddata, section_list, shift_position_list, AddAll);
                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            } else {
                // Offline with nothing cached, only a generic error toast is shown, and the caller
                // gets no callback.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        // Empty on return when online; filled on return when built from the cache.
        return class_list;
    }

    /**
     * Loads staff for the attended-by picker. Display names go in name_list, designations in
     * class_list (used as the section list), and barcodes in barcode_list, all at matching indexes
     * because nothing is deduplicated. There is no offline branch: offline, the progress dialog is
     * shown and left to the caller.
     */
    public List<String> getMomattened_by(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch classDropdown, final String mod, final String selecteddata, final boolean AddAll, final CommonTPResponseListener onResponseRecieved) {
        List<String> class_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The session object is created but not kept.
        new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, burl + AppConfig.mobile_common_api + "gesecstaffuserddalluser/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            String old_section = "";
                            JSONArray jsonArray = jObj.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String barcode = jsonObject.getString("barcode");
                                String name = jsonObject.getString("firstname").trim() + " " + jsonObject.getString("lastname").trim();
                                // Designation is trimmed here, so group boundaries compare trimmed
                                // values.
                                String designation = jsonObject.getString("designation").trim();
                                if (barcode.contains("&nbsp;")) {
                                    String data = barcode.replace("&nbsp;", " ");
                                    barcode = data;
                                }
                                if (designation.contains("&nbsp;")) {
                                    String data = designation.replace("&nbsp;", " ");
                                    designation = data;
                                }
                                barcode_list.add(barcode);
                                name_list.add(name.trim());
                                class_list.add(designation);
                                if (i == 0) {
                                    shift_position_list.add(i);
                                    old_section = designation;
                                } else if (!designation.equals(old_section)) {
                                    if (designation.equals(old_section)) {
                                        continue;
                                    } else {
                                        shift_position_list.add(i);
                                        old_section = designation;
                                    }
                                }

                            }
                            // The dropdown is filled before the listener hears of success, the
                            // reverse of the other methods.
                            populateNewDropdown(name_list, classDropdown, mod, selecteddata, class_list, shift_position_list, AddAll);
                            onResponseRecieved.onResponseReceived(true, name_list, barcode_list);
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
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        }
        // Returns the barcode list, not the names; it fills only after the response arrives.
        return barcode_list;
    }
    /**
     * Single-select version of getMomQuickAddFollowers. It shares the same "MomTrans" key and the
     * same response cache, so each call overwrites what the other saved.
     */
    public List<String> getMomQuickAddFollowerssingle(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal classDropdown, final String mod, final String selecteddata, final boolean AddAll, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        List<String> class_list = new ArrayList<>();
        List<String> section_list = new ArrayList<>();
        ArrayList<String> userlist_Trans = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, burl + AppConfig.mobile_common_api + "getQuickAddFollowers", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            String old_section = "";
                            JSONArray jsonArray = jObj.getJSONArray("followers");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String designation = jsonObject.getString("designation");
                                String barcode = jsonObject.getString("barcode");
                                String name = jsonObject.getString("firstname").trim() + " " + jsonObject.getString("lastname").trim();
                                if (name.contains("&nbsp;")) {
                                    String data = name.replace("&nbsp;", " ");
                                    name = data;
                                }

                                class_list.add(name.trim());
                                section_list.add(designation);
                                userlist_Trans.add(name.trim());
                                // Online, neither names nor barcodes are deduplicated, so they
                                // stay index-aligned with section_list.
                                barcode_list.add(barcode);
                                if (i == 0) {
                                    shift_position_list.add(i);
                                    old_section = designation;
                                } else if (!designation.equals(old_section)) {
                                    if (designation.equals(old_section)) {
                                        continue;
                                    } else {
                                        shift_position_list.add(i);
                                        old_section = designation;
                                    }
                                }
                            }
                            TinyDB tinyDB = new TinyDB(context);
                            tinyDB.putListString("MomTrans", userlist_Trans);
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, class_list, barcode_list, class_list, barcode_list);
                            populateNewSingleDropdown(class_list, classDropdown, mod, selecteddata, section_list, shift_position_list, AddAll);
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
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        } else {
            // Offline: fall back to the last saved response
            if (sessionClassDesignationSpinner.isClassSpinnerSaved()) {
                try {
                    JSONObject jObj = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                    boolean error = jObj.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (!error) {
                        String old_section = "";
                        JSONArray jsonArray = jObj.getJSONArray("followers");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String designation = jsonObject.getString("designation");
                            String name = jsonObject.getString("firstname") + " " + jsonObject.getString("lastname");
                            if (name.contains("&nbsp;")) {
                                String data = name.replace("&nbsp;", " ");
                                name = data;
                            }
                            class_list.add(name);
                            section_list.add(designation);
                            for (Object name1 : class_list.toArray()) {
                                if (class_list.indexOf(name1) != class_list.lastIndexOf(name1)) {
                                    class_list.remove(class_list.lastIndexOf(name1));
                                }
                            }
                            if (i == 0) {
                                shift_position_list.add(i);
                                old_section = designation;
                            } else if (!designation.equals(old_section)) {
                                if (designation.equals(old_section)) {
                                    continue;
                                } else {
                                    shift_position_list.add(i);
                                    old_section = designation;
                                }
                            }
                        }
                        // The filling routine for the single-select widget, which takes the same
                        // group starts as the multi-select one.
                        populateNewSingleDropdown(class_list, classDropdown, mod, selecteddata, section_list, shift_position_list, AddAll);
                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            } else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        return class_list;
    }
}
