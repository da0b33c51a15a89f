package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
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

    /**
     * Fills a plain Spinner with the given items. Only when mod is "edit" is an item preselected:
     * the first entry whose text equals selectedStudent. Any other non-empty mod, or no match,
     * leaves the adapter's default position. mod must not be null, because isEmpty() is called on
     * it.
     */
    private void populateBusSpinner(List<String> busno_list, Spinner sp_schoolbus, String mod, String selectedStudent) {
        Log.d("bus", String.valueOf(busno_list));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(CommonSpinner.this.context, android.R.layout.simple_spinner_item, busno_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        sp_schoolbus.setAdapter(adapter);
        if (!mod.isEmpty()) {
            if (mod.equals("edit")) {
                // Walks the adapter through the Spinner itself, so the match is made against each
                // item's toString(), not against busno_list directly.
                for (int i = 0; i < sp_schoolbus.getCount(); i++) {
                    if (sp_schoolbus.getItemAtPosition(i).toString().equals(selectedStudent)) {
                        sp_schoolbus.setSelection(i);
                        return;
                    }
                }
            }
            return;
        }
    }

    /**
     * Fetches students grouped by section for a multi-select dropdown. The list returned at once
     * is always empty. It is filled later, when Volley delivers the response on the main thread.
     * Callers that need the data must use the listener or the populated spinner, not this return
     * value.
     */
    public List<String> getStudentCheckboxSpinnerWithSection(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selecteddata, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        Toast.makeText(this.context, "Loading data in dropdown, Please wait !", Toast.LENGTH_SHORT).show();
        final List<String> userlist = new ArrayList();
        final List<String> sectionlist = new ArrayList();
        final List<String> mobilelist = new ArrayList();
        final List<String> barcodelist = new ArrayList();
        final List<Integer> section_position_list = new ArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(this.context);
        if (CommonInternetChecker.isOnline(this.context)) {
            // Method 1 is Volley's POST, so the values from getParams() are sent as a form-encoded
            // body. They are not added to the URL.
            StringRequest strReq1 = new StringRequest(1, this.burl + AppConfig.mobile_common_api + "getsecstduserdd/", new Response.Listener<String>() {
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonobj1 = new JSONObject(response);
                        if (jsonobj1.getBoolean("error")) {
                            Log.d("Spinnner", "" + jsonobj1.getString("error_msg"));
                            // On a server-reported error the listener gets false with empty lists
                            // and the dropdown is left untouched.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
                            return;
                        }
                        JSONArray jsonarray = jsonobj1.getJSONArray("result");
                        ProgressDialog progressDialog1 = new ProgressDialog(CommonSpinner.this.context);
                        progressDialog1.setMessage("Setting Dropdown !");
                        progressDialog1.show();
                        String nose = "";
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonleave = jsonarray.getJSONObject(i);
                            String clas = jsonleave.getString("class");
                            String parentsmobno = jsonleave.getString("mobile1");
                            String barcode = jsonleave.getString("barcode");
                            String studentname = jsonleave.getString("firstname") + " " + jsonleave.getString("lastname");
                            userlist.add(studentname);
                            sectionlist.add(clas);
                            mobilelist.add(parentsmobno);
                            barcodelist.add(barcode);
                            // drop repeated names from the user list
                            for (Object elem : userlist.toArray()) {
                                if (userlist.indexOf(elem) != userlist.lastIndexOf(elem)) {
                                    userlist.remove(userlist.lastIndexOf(elem));
                                }
                            }
                            // remember the index where each new section starts
                            if (i == 0) {
                                // Index i is the position in the JSON array. It is not the
                                // position in userlist, which may be shorter once repeats are
                                // dropped.
                                section_position_list.add(Integer.valueOf(i));
                            } else if (!clas.equals(nose)) {
                                if (!clas.equals(nose)) {
                                    section_position_list.add(Integer.valueOf(i));
                                }
                            }
                            // nose holds the previous row's class. It starts as "", so row 0 is
                            // handled by the i == 0 branch instead.
                            nose = clas;
                        }
                        progressDialog1.dismiss();
                        // The raw response is cached in the session only after the whole array
                        // parsed without a JSONException. A partial or malformed reply is never
                        // saved.
                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                        // The listener is notified before the dropdown is built. Anything it reads
                        // from the spinner at this point is still the old state.
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(true), userlist, barcodelist, sectionlist, mobilelist);
                        CommonSpinner.this.populateNewDropdown(userlist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Json error: ", e.getMessage());
                        CommonToast.somethingWentWrong(CommonSpinner.this.context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(CommonSpinner.this.context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
                }
            }) {
                protected Map<String, String> getParams() {
                    Map<String, String> params1 = new HashMap();
                    params1.put("requestfrom", AppConfig.requestfrom);
                    params1.put("branch", branch);
                    params1.put("academicyear", academicyear);
                    params1.put("usertype", usertype);
                    return params1;
                }
            };
            // Sets a 300000 ms (five minute) timeout with 5 retries. A backoff multiplier of 1.0
            // keeps every attempt at the same timeout, so a dead server can hold the request for
            // up to 6 × 300000 ms = 30 minutes before onErrorResponse runs.
            strReq1.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
            // A new request queue is created on every call instead of sharing one.
            Volley.newRequestQueue(this.context).add(strReq1);
            return userlist;
        }
        // Offline path. The listener is called synchronously, before this method returns, with
        // false and empty lists.
        CommonProgressDialog.dismissProgressDialog(progressDialog);
        Toast.makeText(this.context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
        return userlist;
    }

    /**
     * Same request and parsing as getStudentCheckboxSpinnerWithSection, but it feeds a
     * single-select search spinner. Unlike the multi-select version, it rebuilds the dropdown on
     * every outcome.
     */
    public List<String> getStudentAllSingleSelectWithSection(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String selecteddata, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        Toast.makeText(this.context, "Loading data in dropdown, Please wait !", Toast.LENGTH_SHORT).show();
        final List<String> userlist = new ArrayList();
        final List<String> sectionlist = new ArrayList();
        final List<String> mobilelist = new ArrayList();
        final List<String> barcodelist = new ArrayList();
        final List<Integer> section_position_list = new ArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(this.context);
        if (CommonInternetChecker.isOnline(this.context)) {
            StringRequest strReq1 = new StringRequest(1, this.burl + AppConfig.mobile_common_api + "getsecstduserdd/", new Response.Listener<String>() {
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonobj1 = new JSONObject(response);
                        if (jsonobj1.getBoolean("error")) {
                            Log.d("Spinnner", "" + jsonobj1.getString("error_msg"));
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
                            // Even on a server error the dropdown is rebuilt, here from the
                            // still-empty lists, so any previous items are replaced.
                            CommonSpinner.this.populateNewSingleDropdown(userlist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                            return;
                        }
                        JSONArray jsonarray = jsonobj1.getJSONArray("result");
                        ProgressDialog progressDialog1 = new ProgressDialog(CommonSpinner.this.context);
                        progressDialog1.setMessage("Setting Dropdown !");
                        progressDialog1.show();
                        String nose = "";
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonleave = jsonarray.getJSONObject(i);
                            String clas = jsonleave.getString("class");
                            String parentsmobno = jsonleave.getString("mobile1");
                            String barcode = jsonleave.getString("barcode");
                            String studentname = jsonleave.getString("firstname") + " " + jsonleave.getString("lastname");
                            userlist.add(studentname);
                            sectionlist.add(clas);
                            mobilelist.add(parentsmobno);
                            barcodelist.add(barcode);
                            // drop repeated names from the user list
                            for (Object elem : userlist.toArray()) {
                                if (userlist.indexOf(elem) != userlist.lastIndexOf(elem)) {
                                    userlist.remove(userlist.lastIndexOf(elem));
                                }
                            }
                            // remember the index where each new section starts
                            if (i == 0) {
                                section_position_list.add(Integer.valueOf(i));
                            } else if (!clas.equals(nose)) {
                                if (!clas.equals(nose)) {
                                    section_position_list.add(Integer.valueOf(i));
                                }
                            }
                            nose = clas;
                        }
                        progressDialog1.dismiss();
                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(true), userlist, barcodelist, sectionlist, mobilelist);
                        CommonSpinner.this.populateNewSingleDropdown(userlist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Json error: ", e.getMessage());
                        CommonToast.somethingWentWrong(CommonSpinner.this.context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
                        // On a parse failure the dropdown receives whatever rows were parsed
                        // before the bad one.
                        CommonSpinner.this.populateNewSingleDropdown(userlist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(CommonSpinner.this.context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
                    // On a network failure the dropdown is rebuilt from empty lists.
                    CommonSpinner.this.populateNewSingleDropdown(userlist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                }
            }) {
                protected Map<String, String> getParams() {
                    Map<String, String> params1 = new HashMap();
                    params1.put("requestfrom", AppConfig.requestfrom);
                    params1.put("branch", branch);
                    params1.put("academicyear", academicyear);
                    params1.put("usertype", usertype);
                    return params1;
                }
            };
            strReq1.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
            Volley.newRequestQueue(this.context).add(strReq1);
            return userlist;
        }
        // Offline, the dropdown is not rebuilt, unlike the online failure paths above.
        CommonProgressDialog.dismissProgressDialog(progressDialog);
        Toast.makeText(this.context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, mobilelist);
        return userlist;
    }

    /**
     * Loads all users grouped by designation for a multi-select dropdown with separators. Names
     * are kept even when repeated, because there is no removal pass here. Each name is paired
     * index-for-index with barcodelist. The barcode list is also passed in the listener's mobile
     * position.
     */
    public List<String> getAllUsersCheckboxSpinnerWithSection(final String with, final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selecteddata, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        final List<String> userlist = new ArrayList();
        final List<String> sectionlist = new ArrayList();
        final List<String> barcodelist = new ArrayList();
        final List<Integer> section_position_list = new ArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(this.context)) {
            // Same "bindalluser/" endpoint as getUserCheckboxSpinnerWithSection. This variant does
            // not cache the response and shows no loading toast.
            StringRequest strReq1 = new StringRequest(1, this.burl + AppConfig.mobile_common_api + "bindalluser/", new Response.Listener<String>() {
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonobj1 = new JSONObject(response);
                        if (jsonobj1.getBoolean("error")) {
                            Log.d("Spinnner", "" + jsonobj1.getString("error_msg"));
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
                            return;
                        }
                        JSONArray jsonarray = jsonobj1.getJSONArray("result");
                        String nose = "";
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonleave = jsonarray.getJSONObject(i);
                            String designation = jsonleave.getString("designation");
                            String firstname = jsonleave.getString("firstname");
                            String lastname = jsonleave.getString("lastname");
                            String username = jsonleave.getString("username");
                            String barcode = jsonleave.getString("barcode");
                            String checkval = "";
                            // Any value of with other than "username" falls back to the barcode.
                            if (with.equals("username")) {
                                checkval = username;
                            } else {
                                checkval = barcode;
                            }
                            String fullname = firstname + " " + lastname;
                            userlist.add(fullname);
                            sectionlist.add(designation);
                            barcodelist.add(barcode);
                            // remember the index where each new designation starts
                            if (i == 0) {
                                section_position_list.add(Integer.valueOf(i));
                            } else if (!designation.equalsIgnoreCase(nose)) {
                                if (!designation.equalsIgnoreCase(nose)) {
                                    section_position_list.add(Integer.valueOf(i));
                                }
                            }
                            nose = designation;
                        }
                        // Passing barcodelist together with userlist lets the separator dropdown
                        // keep a barcode beside each displayed name. The two lists stay aligned
                        // because nothing is removed from either.
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(true), userlist, barcodelist, sectionlist, barcodelist);
                        CommonSpinner.this.populateNewDropdownWithSeparator(userlist, barcodelist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(CommonSpinner.this.context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(CommonSpinner.this.context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
                }
            }) {
                protected Map<String, String> getParams() {
                    Map<String, String> params1 = new HashMap();
                    params1.put("requestfrom", AppConfig.requestfrom);
                    params1.put("branch", branch);
                    params1.put("academicyear", academicyear);
                    params1.put("usertype", usertype);
                    return params1;
                }
            };
            // No retry policy is set, so Volley's default timeout and retry count apply. That
            // default is much shorter than the five-minute policy used by the student requests.
            Volley.newRequestQueue(this.context).add(strReq1);
            return userlist;
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);
        Toast.makeText(this.context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
        return userlist;
    }

    /**
     * Loads users grouped by designation. Each entry is shown as "First Last -- key", where key is
     * the username when with is "username" and the barcode otherwise. For example, "Ann Lee --
     * alee".
     */
    public List<String> getUserCheckboxSpinnerWithSection(final String with, final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selecteddata, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        Toast.makeText(this.context, "Loading user data in dropdown, Please wait !", Toast.LENGTH_SHORT).show();
        final List<String> userlist = new ArrayList();
        final List<String> sectionlist = new ArrayList();
        final List<String> barcodelist = new ArrayList();
        final List<Integer> section_position_list = new ArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(this.context);
        if (CommonInternetChecker.isOnline(this.context)) {
            StringRequest strReq1 = new StringRequest(1, this.burl + AppConfig.mobile_common_api + "bindalluser/", new Response.Listener<String>() {
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonobj1 = new JSONObject(response);
                        if (jsonobj1.getBoolean("error")) {
                            Log.d("Spinnner", "" + jsonobj1.getString("error_msg"));
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
                            return;
                        }
                        JSONArray jsonarray = jsonobj1.getJSONArray("result");
                        String nose = "";
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonleave = jsonarray.getJSONObject(i);
                            String designation = jsonleave.getString("designation");
                            String username1 = jsonleave.getString("firstname") + " " + jsonleave.getString("lastname");
                            String username = jsonleave.getString("username");
                            String barcode = jsonleave.getString("barcode");
                            String checkval = "";
                            if (with.equals("username")) {
                                checkval = username;
                            } else {
                                checkval = barcode;
                            }
                            // Adding the key to the label keeps two people with the same name as
                            // separate entries. Only rows that match in both name and key are
                            // treated as repeats below.
                            String usernameNbarcode = username1 + " -- " + checkval;
                            userlist.add(usernameNbarcode);
                            sectionlist.add(designation);
                            // Despite its name, this list collects usernames, not barcodes.
                            barcodelist.add(username);
                            // drop repeated entries from the user list
                            for (Object elem : userlist.toArray()) {
                                if (userlist.indexOf(elem) != userlist.lastIndexOf(elem)) {
                                    userlist.remove(userlist.lastIndexOf(elem));
                                }
                            }
                            // remember the index where each new designation starts
                            if (i == 0) {
                                section_position_list.add(Integer.valueOf(i));
                            } else if (!designation.equals(nose)) {
                                if (!designation.equals(nose)) {
                                    section_position_list.add(Integer.valueOf(i));
                                }
                            }
                            nose = designation;
                        }
                        // This caches the user response through the same class-spinner session
                        // slot used by the student methods. Whichever request finished last wins.
                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(true), userlist, barcodelist, sectionlist, barcodelist);
                        CommonSpinner.this.populateNewDropdown(userlist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, isPerformClick);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(CommonSpinner.this.context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(CommonSpinner.this.context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
                }
            }) {
                protected Map<String, String> getParams() {
                    Map<String, String> params1 = new HashMap();
                    params1.put("requestfrom", AppConfig.requestfrom);
                    params1.put("branch", branch);
                    params1.put("academicyear", academicyear);
                    params1.put("usertype", usertype);
                    return params1;
                }
            };
            Volley.newRequestQueue(this.context).add(strReq1);
            return userlist;
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);
        Toast.makeText(this.context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(Boolean.valueOf(false), userlist, barcodelist, sectionlist, barcodelist);
        return userlist;
    }
}
