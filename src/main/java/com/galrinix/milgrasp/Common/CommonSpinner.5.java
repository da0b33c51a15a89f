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
import com.androidbuts.multispinnerfilter.ClassSectionData;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.androidbuts.multispinnerfilter.SpinnerListener;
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
 * Fills class and user dropdowns from server responses. Online calls POST to burl plus a
 * controller path and fill the spinner asynchronously, so a returned list is still empty when the
 * method returns. Offline calls parse a stored response and fill the list before returning. The
 * fields context, burl and progressDialog are not assigned here and must be set before any method
 * runs.
 */
public class CommonSpinner {
    Context context;
    String burl;
    ProgressDialog progressDialog;


    /**
     * Loads classes for one tab into a single-select spinner. The tab picks the endpoint: "My",
     * "Other" or "All", compared without case. Any other value keeps the "My" endpoint. Nothing
     * happens when offline, and no cached copy is read here.
     */
    public void getClassByClassTableSingleSelect(String tab, String branch, String academicyear, String barcode,
                                                 String designation, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                 String mod, String selectedClasses, boolean isPerformClick) {

        String method = "getclass_classtable/";
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        List<String> class_list = new ArrayList<>();
        List<String> shift_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();

        if (tab.equalsIgnoreCase("My")) {
            method = "getclass_classtable/";
        } else if (tab.equalsIgnoreCase("Other")) {
            method = "getotherclassoption/";
        } else if (tab.equalsIgnoreCase("All")) {
            method = "getallclass_classfilter/";
        }
        // Offline callers get no callback, no toast and no dismissal of the dialog.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new
                    StringRequest(Request.Method.POST, burl + AppConfig.class_diary_controller + method,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            // The dialog is dismissed before parsing, so a parse failure still
                            // clears it.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");

                                String shift = "";
                                if (!error) {
                                    // The array is read by key position, not by name. Index 1 is
                                    // the second key that names() returns, and org.json does not
                                    // promise key order. A response whose keys come back in
                                    // another order makes this pick the wrong key or throw, which
                                    // lands in the catch below.
                                    String name = jsonObject.names().getString(1);
                                    JSONArray jsonArray = jsonObject.getJSONArray(name);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            // Every row gets the same group label, so the whole
                                            // list forms one group that starts at row 0.
                                            shift = "Class";
                                            String classname = jsonObject1.getString("class");
                                            if (classname.contains("&nbsp;")) {
                                                classname = classname.replace("&nbsp;", " ");
                                            }
                                            class_list.add(classname);
                                            shift_list.add(shift);
                                            // Removes later copies of a class already in the list,
                                            // keeping the first. shift_list still gets one entry
                                            // per row, so after a removal the two lists differ in
                                            // length and their indexes stop matching. For example,
                                            // rows "5A", "5A", "6B" give class_list [5A, 6B] and
                                            // shift_list [Class, Class, Class].
                                            for (Object each : class_list.toArray()) {
                                                if (class_list.indexOf(each) != class_list.lastIndexOf(each)) {
                                                    class_list.remove(class_list.lastIndexOf(each));
                                                }
                                            }
                                            // Records the row indexes where a new group starts.
                                            // Since shift is always "Class" here, only index 0 is
                                            // ever added. The indexes are raw row numbers, taken
                                            // before duplicates are removed.
                                            if (i != 0) {
                                                if (!"Class".equals(shift)) {
                                                    if ("Class".equals(shift)) {
                                                        continue;
                                                    }
                                                    shift_position_list.add(i);
                                                }
                                            } else {
                                                shift_position_list.add(i);
                                            }

                                        }
                                        // The raw response is cached here, but the offline branch
                                        // of the next method reads the same store expecting
                                        // "tabledata" rows with "Classname" and "shift". That
                                        // shape may not match this response.
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);

                                        String class_doubleCheck = selectedClasses;
                                        // size() is never below zero, so this never runs and
                                        // class_doubleCheck always equals selectedClasses.
                                        if (class_list.size() < 0) {
                                            class_doubleCheck = class_list.get(0);
                                        }

                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                                    class_doubleCheck, shift_list, shift_position_list, isPerformClick);
                                        } else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                                    selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        }

                                    } else {
                                        // An empty array shows one placeholder row and an empty
                                        // group list.
                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                                selectedClasses, shift_list, shift_position_list, isPerformClick);
                                    }
                                } else {
                                    // When the server flags an error, one "No Class " row is
                                    // shown, with a trailing space. The matching shift entry is
                                    // empty.
                                    class_list.add("No Class ");
                                    shift_list.add("");
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                            selectedClasses, shift_list, shift_position_list, isPerformClick);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                        selectedClasses, shift_list, shift_position_list, isPerformClick);
                                CommonToast.somethingWentWrong(context);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only this path adds a group position, 0, for the placeholder row.
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    shift_position_list.add(0);
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                            selectedClasses, shift_list, shift_position_list, isPerformClick);
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Volley sends these as form fields in the POST body.
                    Map<String, String> params = new HashMap<>();
                    //Adding parameters to request
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("barcode", barcode);
                    params.put("designation", designation);
                    return params;
                }
            };
            // A new queue is created on every call rather than sharing one.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Loads classes, without division, for a user type. Rows are grouped by their "shift" field.
     * When offline, the last cached response is parsed instead, if one is present.
     */
    public List<String> getSingleClassSpinnerWithoutDivForUsertype(String branch, String academicyear, String usertype,
                                                                   final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                                   String mod, String selectedClasses, boolean isPerformClick) {

        String method = "classwithoutdiv/";
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        List<String> class_list = new ArrayList<>();
        List<String> shift_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();

        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new
                    StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + method,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                String mShiftTitle = "";
                                if (!error) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("tabledata");
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            String classname = jsonObject1.getString("Classname");
                                            String shift = jsonObject1.getString("shift");
                                            if (classname.contains("&nbsp;")) {
                                                classname = classname.replace("&nbsp;", " ");
                                            }
                                            class_list.add(classname);
                                            shift_list.add(shift);
                                            for (Object each : class_list.toArray()) {
                                                if (class_list.indexOf(each) != class_list.lastIndexOf(each)) {
                                                    class_list.remove(class_list.lastIndexOf(each));
                                                }
                                            }
                                            // Adds index i when this row's shift differs from the
                                            // previous row's. The inner check can never be true
                                            // inside the outer one, so the continue never runs.
                                            // Rows should come sorted by shift, or a shift shows
                                            // up as several groups. For example, shifts M, M, E, E
                                            // give positions [0, 2].
                                            if (i != 0) {
                                                if (!shift.equals(mShiftTitle)) {
                                                    if (shift.equals(mShiftTitle)) {
                                                        continue;
                                                    }
                                                    shift_position_list.add(i);
                                                }
                                            } else {
                                                shift_position_list.add(i);
                                            }
                                            // Kept after the check so that the next row compares
                                            // against this row's shift.
                                            mShiftTitle = shift;
                                        }
                                        // This cache is the source for the offline branch below.
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);

                                        String class_doubleCheck = selectedClasses;
                                        // size() is never below zero, so class_doubleCheck always
                                        // equals selectedClasses.
                                        if (class_list.size() < 0) {
                                            class_doubleCheck = class_list.get(0);
                                        }

                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                                    class_doubleCheck, shift_list, shift_position_list, isPerformClick);
                                        } else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                                    selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        }

                                    } else {
                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                                selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        // Reads error_msg even when error is false. If the key is
                                        // missing, this throws into the catch below, which adds a
                                        // second placeholder row.
                                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                    }
                                } else {
                                    class_list.add("No Class ");
                                    shift_list.add("");
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                            selectedClasses, shift_list, shift_position_list, isPerformClick);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                                        selectedClasses, shift_list, shift_position_list, isPerformClick);
                                CommonToast.somethingWentWrong(context);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    shift_position_list.add(0);
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                            selectedClasses, shift_list, shift_position_list, isPerformClick);
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    //Adding parameters to request
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            // Replays the cached response with the same parsing as the online path, but it skips
            // the promote handling and the empty-array placeholder.
            if (sessionClassDesignationSpinner.isClassSpinnerSaved()) {
                try {

                    JSONObject jsonObject = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                    boolean error = jsonObject.getBoolean("error");
                    // The dialog is dismissed before the error check, so both outcomes clear it.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String mShiftTitle = "";
                    if (!error) {
                        JSONArray jsonArray = jsonObject.getJSONArray("tabledata");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String classname = jsonObject1.getString("Classname");
                            String shift = jsonObject1.getString("shift");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }

                            class_list.add(classname);
                            shift_list.add(shift);
                            for (Object each : class_list.toArray()) {
                                if (class_list.indexOf(each) != class_list.lastIndexOf(each)) {
                                    class_list.remove(class_list.lastIndexOf(each));
                                }
                            }
                            if (i != 0) {
                                if (!shift.equals(mShiftTitle)) {
                                    if (shift.equals(mShiftTitle)) {
                                        continue;
                                    }
                                    shift_position_list.add(i);
                                }
                            } else {
                                shift_position_list.add(i);
                            }
                            mShiftTitle = shift;

                        }
                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                    } else {
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                    }
                } catch (JSONException e) {
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,
                            selectedClasses, shift_list, shift_position_list,isPerformClick);
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            } else {
                // No cache and no network: only a toast is shown, and the spinner is not filled.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        // Filled only on the offline path. Online callers get an empty list.
        return class_list;
    }

    /**
     * Loads approving users into a multi-select spinner. Designations are the row labels and
     * usernames are the grouping key. Only here is the progress dialog shown at the start; every
     * branch that ends the call dismisses it.
     */
    public List<String> getapprovingusers(String branch, String academicyear, String usertype,
                                          final MultiSpinnerSearch multiSpinnerSearch,
                                          String mod, String selectedClasses, boolean isPerformClick) {
        String method = "getapprovingusers/";
        List<String> designation_list = new ArrayList<>();
        List<String> username_list = new ArrayList<>();
        List<Integer> username_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new
                    StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + method,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getDesignations Data", "getDesignations Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                String designationTitle = "";
                                if (!error) {
                                    // Online rows are read from "user", but the cached copy of
                                    // this same response is read from "tabledata" below. Unless a
                                    // response holds both keys, the offline replay throws and
                                    // shows the toast.
                                    JSONArray tabledata = jsonObject.getJSONArray("user");

                                    for (int i = 0; i < tabledata.length(); i++) {
                                        JSONObject jsonObject1 = tabledata.getJSONObject(i);
                                        String designation = jsonObject1.getString("designation");
                                        String username = jsonObject1.getString("username");
                                        if (designation.contains("&nbsp;")) {
                                            designation = designation.replace("&nbsp;", " ");
                                        }

                                        designation_list.add(designation);
                                        username_list.add(username);
                                        // The same first-copy dedup as for classes. It can leave
                                        // designation_list shorter than username_list.
                                        for (Object each : designation_list.toArray()) {
                                            if (designation_list.indexOf(each) != designation_list.lastIndexOf(each)) {
                                                designation_list.remove(designation_list.lastIndexOf(each));
                                            }
                                        }
                                        if (i != 0) {
                                            // A new group starts wherever the username differs
                                            // from the previous row's username.
                                            if (!username.equals(designationTitle)) {
                                                if (username.equals(designationTitle)) {
                                                    continue;
                                                }
                                                username_position_list.add(i);
                                            }
                                        } else {
                                            username_position_list.add(i);
                                        }
                                        designationTitle = username;

                                    }
                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    populateNewDropdown(designation_list, multiSpinnerSearch, mod,
                                            selectedClasses, username_list, username_position_list, isPerformClick);

                                } else {
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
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
                    //Adding parameters to request
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            if (sessionClassDesignationSpinner.isDesignationddSpinnerSaved()) {
                try {

                    JSONObject jsonObject = new JSONObject(sessionClassDesignationSpinner.getDesignationddSpinnerJSON());
                    boolean error = jsonObject.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String designationTitle = "";
                    if (!error) {
                        JSONArray tabledata = jsonObject.getJSONArray("tabledata");

                        for (int i = 0; i < tabledata.length(); i++) {
                            JSONObject jsonObject1 = tabledata.getJSONObject(i);
                            String designation = jsonObject1.getString("designation");
                            String username = jsonObject1.getString("username");
                            if (designation.contains("&nbsp;")) {
                                designation = designation.replace("&nbsp;", " ");
                            }

                            designation_list.add(designation);
                            username_list.add(username);
                            for (Object each : designation_list.toArray()) {
                                if (designation_list.indexOf(each) != designation_list.lastIndexOf(each)) {
                                    designation_list.remove(designation_list.lastIndexOf(each));
                                }
                            }
                            if (i != 0) {
                                if (!username.equals(designationTitle)) {
                                    if (username.equals(designationTitle)) {
                                        continue;
                                    }
                                    username_position_list.add(i);
                                }
                            } else {
                                username_position_list.add(i);
                            }
                            designationTitle = username;

                        }
                        populateNewDropdown(designation_list, multiSpinnerSearch, mod, selectedClasses, username_list, username_position_list, isPerformClick);
                    } else {
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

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
        // Filled only offline. Online callers receive it empty.
        return designation_list;
    }


    /**
     * Builds the items for a single-select spinner. Each class gets id i + 1, so ids start at 1,
     * and the shift at the same index. shift_list must have at least as many entries as
     * class_list, or get(i) throws. The two lists also have to line up by index.
     */
    public void populateNewSingleDropdown(List<String> class_list, SingleSpinnerSearchFinal singleSpinnerSearch,
                                          String mod, String selectedClasses, List<String> shift_list,
                                          List<Integer> shift_group_position_list, boolean isPerformClick) {

        // Splits on commas, trimming the spaces around each one. For example, "5A , 6B" gives [5A,
        // 6B]. An empty string gives one empty entry, which matches no class.
        String[] class_arry = selectedClasses.split("\\s*,\\s*");
        List<KeyPairBoolData> spinnerItemsList = new ArrayList<>();
        List<ClassSectionData> spinnerMultiColumnItemList = new ArrayList<>();
        for (int i = 0; i < class_list.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData classSectionData = new ClassSectionData();
            classSectionData.setShift(shift_list.get(i));
            h.setId(i + 1);
            h.setName(class_list.get(i));
            spinnerItemsList.add(h);
            spinnerMultiColumnItemList.add(classSectionData);
            // Items are preselected only in "edit" and "promote" modes, and both use the same
            // exact, case-sensitive match. In any other mode nothing is preselected.
            if (mod.equals("edit")) {
                for (int k = 0; k < class_arry.length; k++) {
                    if (class_list.get(i).equals(class_arry[k])) {
                        h.setSelected(true);
                        break;
                    }
                }
            } else if (mod.equals("promote")) {
                for (int k = 0; k < class_arry.length; k++) {
                    if (class_list.get(i).equals(class_arry[k])) {
                        h.setSelected(true);
                        break;
                    }
                }
            }
        }
        // The -1 passed as the second argument is given to the spinner library unchanged.
        singleSpinnerSearch.setItems(spinnerItemsList, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("singleselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }

        }, spinnerMultiColumnItemList, shift_group_position_list);
        // Opens the dropdown right away when asked, after the items are set.
        if (isPerformClick) {
            singleSpinnerSearch.performClick();
        }
    }


}
