package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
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
 * Builds searchable single-choice dropdowns from user and teacher lists fetched over Volley. The
 * context, burl and progressDialog fields must be set before any method is called, since every
 * request and dialog goes through them.
 */
public class CommonSpinner {
    Context context;
    String burl;
    ProgressDialog progressDialog;
    String selectedUser = "";

    /**
     * Fetches the user list once and fills three dropdowns from the same result, each with its own
     * preselection (selected1, selected2, selected3). The returned list is empty when this method
     * returns. Volley fills it later on the main thread, so callers should rely on the listener or
     * the dropdowns rather than on the return value.
     */
    public List<String> getAllUsersWithSectionDDThrice(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal1, final SingleSpinnerSearchFinal singleSpinnerSearchFinal2, final SingleSpinnerSearchFinal singleSpinnerSearchFinal3, final String mod, final String selected1, final String selected2, final String selected3, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> name_list = new ArrayList<>();
        final List<String> username_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        // The dialog is shown before the online check, so every branch below, including the
        // offline one, has to dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            // POST to the bindalluser endpoint. The request body is the form map from getParams
            // below.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "bindalluser/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            // Dismissed before parsing, so the dialog closes even if the JSON is
                            // malformed and the catch block runs.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                boolean is_error = jsonObject1.getBoolean("error");

                                if (!is_error) {
                                    // Each element must carry username, barcode, firstname,
                                    // lastname and designation. A missing key throws
                                    // JSONException, and then every dropdown falls back to the
                                    // placeholder, even if earlier rows were added.
                                    JSONArray result_list = jsonObject1.getJSONArray("result");
                                    String previous_designation = "";
                                    for (int i = 0; i < result_list.length(); i++) {
                                        final JSONObject object_details = result_list.getJSONObject(i);

                                        String username = object_details.getString("username");
                                        String barcode = object_details.getString("barcode");
                                        String firstname = object_details.getString("firstname");
                                        String lastname = object_details.getString("lastname");
                                        // Display name is first and last name joined by one space,
                                        // for example "A" and "B" give "A B".
                                        String name = firstname + " " + lastname;
                                        String designation = object_details.getString("designation");
                                        // The four lists are appended together, so index i refers
                                        // to the same user in each of them.
                                        name_list.add(name);
                                        username_list.add(username);
                                        barcode_list.add(barcode);
                                        designation_list.add(designation);

                                        // remember where each new designation section starts
                                        if (i == 0) {
                                            // The first row always starts a section.
                                            // shift_position_list holds the index where each run
                                            // of equal designations begins. For designations A, A,
                                            // B, B, C it becomes [0, 2, 4]. Only changes from the
                                            // previous row count, so A, B, A gives [0, 1, 2].
                                            shift_position_list.add(i);
                                        } else {
                                            if (!designation.equals(previous_designation)) {
                                                if (!designation.equals(previous_designation)) {
                                                    shift_position_list.add(i);
                                                }
                                            }
                                        }
                                        // Updated on every row, so each comparison is with the row
                                        // directly above.
                                        previous_designation = designation;
                                    }

                                    // The listener is called only on success. The error,
                                    // parse-failure and network-failure paths never notify it.
                                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, name_list, username_list, barcode_list, designation_list);

                                    // The same name, designation and section lists are shared by
                                    // all three dropdowns. Only the selection differs.
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal1, mod, selected1, designation_list, shift_position_list, isPerformClick);
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal2, mod, selected2, designation_list, shift_position_list, isPerformClick);
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal3, mod, selected3, designation_list, shift_position_list, isPerformClick);

                                } else {
                                    // The placeholder name and designation are added together so
                                    // both lists stay the same length. shift_position_list stays
                                    // empty here.
                                    name_list.add("Select User");
                                    designation_list.add("Select");
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal1, mod, selected1, designation_list, shift_position_list, isPerformClick);
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal2, mod, selected2, designation_list, shift_position_list, isPerformClick);
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal3, mod, selected3, designation_list, shift_position_list, isPerformClick);
                                    Log.d("Spinnner", "" + jsonObject1.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                name_list.add("Select User");
                                designation_list.add("Select");
                                populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal1, mod, selected1, designation_list, shift_position_list, isPerformClick);
                                populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal2, mod, selected2, designation_list, shift_position_list, isPerformClick);
                                populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal3, mod, selected3, designation_list, shift_position_list, isPerformClick);
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failure gets the same placeholder as a server error, so the
                            // dropdowns are never left unpopulated.
                            name_list.add("Select User");
                            designation_list.add("Select");
                            populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal1, mod, selected1, designation_list, shift_position_list, isPerformClick);
                            populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal2, mod, selected2, designation_list, shift_position_list, isPerformClick);
                            populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal3, mod, selected3, designation_list, shift_position_list, isPerformClick);
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            // Dismissed last on this path, after the dropdowns and the toast.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // These four values are the form fields of the POST. branch, academicyear and
                    // usertype come straight from the caller.
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            // Offline, nothing is fetched and the dropdowns are left as they were. Only a
            // connection dialog is shown.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
        // Returned before any response arrives, so this list is empty at that point.
        return name_list;
    }

    /**
     * Single-dropdown version of the user fetch. In edit mode the preselection is matched by
     * barcode, and the matching display name is what gets passed on.
     */
    public List<String> getAllUsersWithSectionDD(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selected, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        final List<String> name_list = new ArrayList<>();
        final List<String> username_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "bindalluser/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                boolean is_error = jsonObject1.getBoolean("error");

                                // Dismissed only after "error" is read, so a body that is not JSON
                                // or has no "error" key reaches the catch block with the dialog
                                // still open.
                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                if (!is_error) {
                                    JSONArray result_list = jsonObject1.getJSONArray("result");
                                    String previous_designation = "";
                                    for (int i = 0; i < result_list.length(); i++) {
                                        final JSONObject object_details = result_list.getJSONObject(i);

                                        String username = object_details.getString("username");
                                        String barcode = object_details.getString("barcode");
                                        String firstname = object_details.getString("firstname");
                                        String lastname = object_details.getString("lastname");
                                        String name = firstname + " " + lastname;
                                        String designation = object_details.getString("designation");
                                        name_list.add(name);
                                        username_list.add(username);
                                        barcode_list.add(barcode);
                                        designation_list.add(designation);

                                        // The section starts are the same as in the three-dropdown
                                        // version. previous_designation is updated in every
                                        // branch, so it always holds the previous row's
                                        // designation.
                                        if (i == 0) {
                                            shift_position_list.add(i);
                                            previous_designation = designation;
                                        } else {
                                            if (!designation.equals(previous_designation)) {
                                                if (!designation.equals(previous_designation)) {
                                                    shift_position_list.add(i);
                                                    previous_designation = designation;
                                                }
                                            } else {
                                                previous_designation = designation;
                                            }
                                        }

                                        // selected is compared with the barcode, not the name. The
                                        // dropdown is then given the matching display name through
                                        // the selectedUser field.
                                        if (mod.equals("edit") && barcode.equals(selected)) {
                                            selectedUser = name;
                                        }

                                    }
                                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, name_list, username_list, barcode_list, designation_list);

                                    // selectedUser is passed here instead of selected, because the
                                    // dropdown matches by display name.
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal, mod, selectedUser, designation_list, shift_position_list, isPerformClick);

                                } else {
                                    name_list.add("Select User");
                                    designation_list.add("Select");
                                    // The error paths also pass selectedUser, which may hold a
                                    // value from an earlier call on this instance.
                                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal, mod, selectedUser, designation_list, shift_position_list, isPerformClick);
                                    Log.d("Spinnner", "" + jsonObject1.getString("error_msg"));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                name_list.add("Select User");
                                designation_list.add("Select");
                                populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal, mod, selectedUser, designation_list, shift_position_list, isPerformClick);
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            name_list.add("Select User");
                            designation_list.add("Select");
                            populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal, mod, selectedUser, designation_list, shift_position_list, isPerformClick);
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            ) {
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
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
        return name_list;
    }

    /**
     * Fetches teachers for the class timetable. On success the raw response is cached in session
     * storage, and that copy is reused when the device is offline.
     */
    public List<String> getTeacherForClassTimeTable(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selected, final boolean isPerformClick) {
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> teacher_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();


        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getTeachersForClassTT/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                boolean is_error = jsonObject1.getBoolean("error");
                                // Declared outside the success branch but only read inside the
                                // loop.
                                String previous_designation = "";
                                if (!is_error) {

                                    // Teacher rows come from "tabledata", not "result". Each row
                                    // needs teacher, name and designation.
                                    JSONArray result_list = jsonObject1.getJSONArray("tabledata");
                                    // An empty tabledata shows the "Select Teacher" placeholder
                                    // and does not overwrite the cached response.
                                    if (result_list.length() > 0) {

                                        for (int i = 0; i < result_list.length(); i++) {
                                            final JSONObject object_details = result_list.getJSONObject(i);

                                            String teacher = object_details.getString("teacher");
                                            String firstname = object_details.getString("name");
                                            String designation = object_details.getString("designation");
                                            // "&nbsp;" entities from the server are turned into
                                            // plain spaces before display.
                                            if (teacher.contains("&nbsp;")) {
                                                teacher = teacher.replace("&nbsp;", " ");
                                            }
                                            // Entry format is name followed by the teacher value
                                            // in parentheses, for example "X (T1)".
                                            teacher_list.add(firstname + " (" + teacher + ")");
                                            designation_list.add(designation);
                                            // drop duplicate teacher entries
                                            for (Object object : teacher_list.toArray())
                                                if (teacher_list.indexOf(object) != teacher_list.lastIndexOf(object))
                                                    teacher_list.remove(teacher_list.lastIndexOf(object));


                                            // Section starts come from the designation sequence,
                                            // with the same rule as the user lists: an index is
                                            // added each time the designation differs from the row
                                            // before it.
                                            if (i == 0) {
                                                shift_position_list.add(i);
                                            } else {
                                                if (!designation.equals(previous_designation)) {
                                                    if (!designation.equals(previous_designation)) {
                                                        shift_position_list.add(i);
                                                    }
                                                }
                                            }
                                            previous_designation = designation;
                                        }

                                        // The cache is written only after the whole loop succeeds
                                        // on a non-empty result. The flag set next is what lets
                                        // the offline branch use it.
                                        sessionClassDesignationSpinner.saveTeacherForCLassTTJSON(response);
                                        sessionClassDesignationSpinner.setTeacherForClassTTSpinnerSaved(true);

                                        populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);

                                    } else {
                                        teacher_list.add("Select Teacher");
                                        designation_list.add("Select");
                                        populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);

                                        Log.d("Spinnner", "" + jsonObject1.getString("error_msg"));
                                    }
                                } else {
                                    // Server-reported error gets a placeholder with an empty
                                    // designation and one section at index 0, unlike the other
                                    // fallbacks, which leave the section list empty.
                                    teacher_list.add("No Teacher data");
                                    designation_list.add("");
                                    shift_position_list.add(0);
                                    populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                teacher_list.add("Select Teacher");
                                designation_list.add("Select");
                                populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);

                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            teacher_list.add("Select Teacher");
                            designation_list.add("Select");
                            populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            ) {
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
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else if (sessionClassDesignationSpinner.isTeacherForClassTTSpinnerSaved()) {
            // offline: build the list from the last saved response
            try {
                // The cached text is the full earlier response, so it is parsed with the same
                // "error" and "tabledata" keys as the online path.
                JSONObject jsonObject1 = new JSONObject(sessionClassDesignationSpinner.getTeacherForCLassTTJSON());
                boolean is_error = jsonObject1.getBoolean("error");
                // Dismissed after reading "error". A cached body without that key goes to the
                // catch block with the dialog still open.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                String previous_designation = "";
                if (!is_error) {
                    JSONArray result_list = jsonObject1.getJSONArray("tabledata");
                    // No empty check here, because the cache is saved only when tabledata had at
                    // least one row.
                    for (int i = 0; i < result_list.length(); i++) {
                        final JSONObject object_details = result_list.getJSONObject(i);

                        String teacher = object_details.getString("teacher");
                        String designation = object_details.getString("designation");
                        String name = object_details.getString("name");
                        // Same "&nbsp;" cleanup and the same "name (teacher)" format as the online
                        // path, so online and offline entries look alike.
                        if (teacher.contains("&nbsp;")) {
                            teacher = teacher.replace("&nbsp;", " ");
                        }
                        teacher_list.add(name + " (" + teacher + ")");
                        designation_list.add(designation);
                        for (Object object : teacher_list.toArray())
                            if (teacher_list.indexOf(object) != teacher_list.lastIndexOf(object))
                                teacher_list.remove(teacher_list.lastIndexOf(object));

                        // Section start detection is the same as on the online path.
                        if (i == 0) {
                            shift_position_list.add(i);
                        } else {
                            if (!designation.equals(previous_designation)) {
                                if (!designation.equals(previous_designation)) {
                                    shift_position_list.add(i);
                                }
                            }
                        }
                        previous_designation = designation;
                    }

                    populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);
                } else {
                    teacher_list.add("Select Teacher");
                    designation_list.add("Select");
                    populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);

                    Log.d("Spinnner", "" + jsonObject1.getString("error_msg"));
                }
            } catch (JSONException e) {
                // A corrupt cache gives the same "Select Teacher" placeholder as a failed request.
                teacher_list.add("Select Teacher");
                designation_list.add("Select");
                populateTeacherClassTTSingleDropdown(teacher_list, singleSpinnerSearchFinal, mod, selected, designation_list, shift_position_list, isPerformClick);

                e.printStackTrace();
                CommonToast.somethingWentWrong(context);
            }
        } else {
            // Offline with no cached data: only a generic error toast is shown, not the connection
            // dialog the user methods show, and the dropdown is left unpopulated.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }
        // On the online path this list is still empty when returned. The offline path fills it
        // synchronously before returning.
        return teacher_list;
    }


}
