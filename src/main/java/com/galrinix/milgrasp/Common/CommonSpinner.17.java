package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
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
 * Loads spinner entries from the server or the saved session and passes them
 * to the dropdown builder.
 */
public class CommonSpinner {
    Context context;

    ProgressDialog progressDialog;

    String burl = null;

    /**
     * Fetches staff followers and fills the dropdown with "firstname lastname" names, with
     * designations as the paired secondary list. It returns the same list object the callback
     * fills later. Offline, nothing is requested and the list stays empty.
     */
    public List<String> getAdmissionEnquiryAssignTo(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                    final String mod, final String selectedClasses, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();

        if (CommonInternetChecker.isOnline(context)) {

            // burl is null unless set elsewhere, and Java string concatenation would then produce
            // a URL starting with "null".
            StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getQuickAddFollowers",

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jObj = new JSONObject(response);
                                boolean isError = jObj.getBoolean("error");
                                if (!isError) {
                                    JSONArray classdata = jObj.getJSONArray("followers");
                                    if (classdata.length() > 0) {
                                        for (int i = 0; i < classdata.length(); i++) {
                                            JSONObject c = classdata.getJSONObject(i);
                                            String classname = c.getString("designation");
                                            // Both name parts are joined before the &nbsp;
                                            // replacement, so entities in either part are
                                            // converted.
                                            String designation = c.getString("firstname") + " " + c.getString("lastname");
                                            if (designation.contains("&nbsp;")) {
                                                designation = designation.replace("&nbsp;", " ");
                                            }
                                            class_list.add(designation);
                                            shift_list.add(classname);
                                            // Dedup runs after every add, so class_list keeps only
                                            // the first occurrence of each name. shift_list is not
                                            // deduped, so the two lists drift out of step once a
                                            // name repeats. Example: names A, B, A give class_list
                                            // [A, B] but shift_list with three entries.
                                            Object[] st = class_list.toArray();
                                            for (Object s : st) {
                                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                                    class_list.remove(class_list.lastIndexOf(s));

                                                }

                                            }

                                        }
                                        // Follower responses are saved under the same session slot
                                        // as the class list, overwriting it.
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                                        String previous_class = "";
                                        if (class_list.size() < 0) {
                                            previous_class = class_list.get(0);
                                        } else {
                                            previous_class = selectedClasses;
                                        }

                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, previous_class, shift_list, shift_position_list, isPerformClick);

                                        } else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                        }


                                    } else {


                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        String info = jObj.getString("error_msg");
                                        Log.d("Spinnner", "" + info);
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
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            class_list.add("Select Class");
                            shift_list.add("Select");
                            shift_position_list.add(0);
                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            ) {
                // POST parameters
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

            // request queue
            Volley.newRequestQueue(context).add(postRequest);
        }
        return class_list;
    }


    /**
     * Loads meal types from getFoodPlannerMeal into the dropdown. There is no offline fallback,
     * and the result list arrives asynchronously.
     */
    public List<String> getSingleMealTypeSpinnerForUsertype(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                            final String mod, final String selectedClasses, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        if (CommonInternetChecker.isOnline(context)) {

            StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getFoodPlannerMeal",

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jObj = new JSONObject(response);
                                boolean isError = jObj.getBoolean("error");
                                if (!isError) {
                                    JSONArray classdata = jObj.getJSONArray("meal_type_list");
                                    if (classdata.length() > 0) {
                                        for (int i = 0; i < classdata.length(); i++) {
                                            JSONObject c = classdata.getJSONObject(i);
                                            String classname = c.getString("meal_type");
                                            if (classname.contains("&nbsp;")) {
                                                classname = classname.replace("&nbsp;", " ");
                                            }
                                            class_list.add(classname);
                                            // Meal types carry no shift, so an empty string is
                                            // added to keep one shift entry per row.
                                            shift_list.add("");
                                            Object[] st = class_list.toArray();
                                            for (Object s : st) {
                                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                                    class_list.remove(class_list.lastIndexOf(s));

                                                }

                                            }

                                        }
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                                        String previous_class = "";
                                        if (class_list.size() < 0) {
                                            previous_class = class_list.get(0);
                                        } else {
                                            previous_class = selectedClasses;
                                        }

                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, previous_class, shift_list, shift_position_list, isPerformClick);

                                        } else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                        }


                                    } else {


                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        String info = jObj.getString("error_msg");
                                        Log.d("Spinnner", "" + info);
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
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            class_list.add("Select Class");
                            shift_list.add("Select");
                            shift_position_list.add(0);
                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            ) {
                // POST parameters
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

            // request queue
            Volley.newRequestQueue(context).add(postRequest);
        }
        return class_list;
    }

    /**
     * Same endpoint as the meal type loader, but reads "meal_category_list"/"meal_category".
     */
    public List<String> getSingleMealCategorySpinnerForUsertype(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                                final String mod, final String selectedClasses, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        if (CommonInternetChecker.isOnline(context)) {

            StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getFoodPlannerMeal",

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jObj = new JSONObject(response);
                                boolean isError = jObj.getBoolean("error");
                                if (!isError) {
                                    JSONArray classdata = jObj.getJSONArray("meal_category_list");
                                    if (classdata.length() > 0) {
                                        for (int i = 0; i < classdata.length(); i++) {
                                            JSONObject c = classdata.getJSONObject(i);
                                            String classname = c.getString("meal_category");
                                            if (classname.contains("&nbsp;")) {
                                                classname = classname.replace("&nbsp;", " ");
                                            }
                                            class_list.add(classname);
                                            // Meal categories carry no shift, so an empty string
                                            // is added to keep one shift entry per row.
                                            shift_list.add("");
                                            Object[] st = class_list.toArray();
                                            for (Object s : st) {
                                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                                    class_list.remove(class_list.lastIndexOf(s));

                                                }

                                            }

                                        }
                                        // Saves to the shared class spinner slot, so this
                                        // overwrites whatever the last loader cached.
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                                        String previous_class = "";
                                        if (class_list.size() < 0) {
                                            previous_class = class_list.get(0);
                                        } else {
                                            previous_class = selectedClasses;
                                        }

                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, previous_class, shift_list, shift_position_list, isPerformClick);

                                        } else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                        }


                                    } else {


                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        String info = jObj.getString("error_msg");
                                        Log.d("Spinnner", "" + info);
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
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            class_list.add("Select Class");
                            shift_list.add("Select");
                            shift_position_list.add(0);
                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            ) {
                // POST parameters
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

            // request queue
            Volley.newRequestQueue(context).add(postRequest);
        }
        return class_list;
    }


    /**
     * Loads classes for attendance. Online, the result is cached for reuse, and offline, the
     * cached copy is used. Besides names, it tracks shift labels and the indexes where the shift
     * changes, which the dropdown builder receives.
     */
    public List<String> getClassforstudentattendance(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                     final String mod, final String selectedClasses, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        if (CommonInternetChecker.isOnline(context)) {

            StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "bindclassforstudentattendance/",

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jObj = new JSONObject(response);
                                boolean isError = jObj.getBoolean("error");
                                if (!isError) {
                                    JSONArray classdata = jObj.getJSONArray("classdata");
                                    if (classdata.length() > 0) {
                                        String prevshift = "";
                                        for (int i = 0; i < classdata.length(); i++) {
                                            JSONObject c = classdata.getJSONObject(i);
                                            String classname = c.getString("Classname");
                                            String c_class = CommonValidation.getNonNullStringCustom(c.getString("class"), "");
                                            String shift = c.getString("shift");
                                            if (classname.contains("&nbsp;")) {
                                                classname = classname.replace("&nbsp;", " ");
                                            }
                                            // Only rows whose "class" value is empty or the
                                            // literal text "null" are listed. Other rows are
                                            // skipped for the dropdown but still counted by i
                                            // below.
                                            if (c_class.equals("") || c_class.equals("null")) {

                                                class_list.add(classname);
                                                shift_list.add(shift);

                                            }

                                            // Dedup keeps the first occurrence of a repeated class
                                            // name. It touches class_list only, not shift_list.
                                            Object[] st = class_list.toArray();
                                            for (Object s : st) {
                                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                                    class_list.remove(class_list.lastIndexOf(s));

                                                }

                                            }
                                            // remember the index where a new shift starts
                                            if (i == 0) {
                                                shift_position_list.add(i);
                                            } else {
                                                // Only a change against the previous row's shift
                                                // counts, so a shift that comes back later, as in M,
                                                // E, M, is recorded again at its new index.
                                                if (shift.equals(prevshift)) {

                                                } else {
                                                    shift_position_list.add(i);
                                                }

                                            }
                                            // This is updated for every row, including filtered
                                            // ones, so boundaries follow the raw response order.
                                            prevshift = shift;

                                        }
                                        // The cached JSON is what the offline branch below
                                        // rereads. It is stored only when the array has at least
                                        // one row.
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                                        String previous_class = "";
                                        // size() is never negative, so this test is always false
                                        // and previous_class always equals selectedClasses. Both
                                        // "promote" and other modes therefore pass the same
                                        // selection.
                                        if (class_list.size() < 0) {
                                            previous_class = class_list.get(0);
                                        } else {
                                            previous_class = selectedClasses;
                                        }

                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, previous_class, shift_list, shift_position_list, isPerformClick);

                                        } else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                        }


                                    } else {


                                        // An empty array gives a single placeholder entry so the
                                        // dropdown is never built with no items.
                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        String info = jObj.getString("error_msg");
                                        Log.d("Spinnner", "" + info);
                                    }
                                } else {

                                    // When the server reports error=true, the dropdown gets one
                                    // placeholder entry and its shift is empty.
                                    class_list.add("No Class ");
                                    shift_list.add("");
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                }
                            } catch (JSONException e) {
                                // For malformed JSON, a missing key or a wrong type, the dropdown
                                // falls back to the placeholder entry and the user sees a generic
                                // error.
                                e.printStackTrace();
                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On network or HTTP failure, the progress dialog is closed and a
                            // placeholder entry is shown with one shift boundary at 0.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            CommonToast.somethingWentWrong(context);
                            class_list.add("Select Class");
                            shift_list.add("Select");
                            shift_position_list.add(0);
                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());

                        }
                    }
            ) {
                // POST parameters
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

            // request queue
            Volley.newRequestQueue(context).add(postRequest);
        } else if (sessionClassDesignationSpinner.isClassSpinnerSaved()) {

            // offline: build the list from the saved response
            try {
                // The offline path parses the response saved by the last successful online call.
                JSONObject jObj = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                boolean isError = jObj.getBoolean("error");
                // The dialog is dismissed before parsing the array, so it closes even if a key
                // turns out to be missing.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (!isError) {
                    // This reads "tabledata", while the online path saved a response it read
                    // through "classdata". If the saved JSON lacks this key, the catch below shows
                    // the placeholder.
                    JSONArray students = jObj.getJSONArray("tabledata");
                    String prevshift = "";
                    for (int i = 0; i < students.length(); i++) {
                        JSONObject c = students.getJSONObject(i);
                        String classname = c.getString("Classname");
                        String shift = c.getString("shift");
                        if (classname.contains("&nbsp;")) {
                            classname = classname.replace("&nbsp;", " ");
                        }
                        // Unlike the online path, there is no "class" filter here, so every row is
                        // listed.
                        class_list.add(classname);
                        shift_list.add(shift);
                        Object[] st = class_list.toArray();
                        for (Object s : st) {
                            if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                class_list.remove(class_list.lastIndexOf(s));

                            }

                        }
                        // Shift boundaries are recorded the same way as online: index 0, then each
                        // row whose shift differs from the previous row's.
                        if (i == 0) {
                            shift_position_list.add(i);
                        } else {
                            if (shift.equals(prevshift)) {

                            } else {
                                shift_position_list.add(i);
                            }

                        }
                        prevshift = shift;

                    }
                    // Offline always passes selectedClasses, whatever the mode.
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                } else {
                    // If the saved response reports error=true, nothing is populated and the
                    // dialog is already closed.
                    String info = jObj.getString("error_msg");
                    Log.d("Spinnner", "" + info);
                }
            } catch (JSONException e) {
                class_list.add("Select Class");
                shift_list.add("Select");
                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                e.printStackTrace();

                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        } else {

            // Offline with nothing saved, the call ends with a generic error and returns an empty
            // list.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);

        }
        // The list is returned at once. Online, it is filled later by the Volley callback on the
        // main thread, so callers should rely on the dropdown, not on this return value.
        return class_list;
    }


}
