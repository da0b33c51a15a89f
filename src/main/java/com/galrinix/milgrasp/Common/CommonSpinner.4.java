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
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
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

public class CommonSpinner {
    Context context;
    ProgressDialog progressDialog;
    String  designation, burl,barcode;
    String selectedUser="";

    /**
     * Fetches the employee list and fills the given spinner, and reports the raw lists through the
     * listener. When online, the request runs asynchronously, so the returned list is still empty
     * when this method returns. Callers must read results from the listener, not from the return
     * value.
     */
    public List<String> getLowerDesgination(final String is_teacher, final String branch, final String academicyear, final String username,
                                            final String usertype, final MultiSpinnerSerachWithoutSection singleSpinnerSearch,
                                            final String mod, final String selected, final boolean isPerformClick,
                                            final CommonResponseListenerAllUserWithSection commonResponseListenerUserWithSection) {

        final List<String> name_list = new ArrayList<>();
        final List<String> userid_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> desination_list=new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        // The dialog is shown before the connectivity check, so every branch below (success,
        // error, JSON failure, offline) has to dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {

            String store_url = burl + AppConfig.rest_api_common + "bindEmployeemobile/";

            StringRequest spinner_req = new StringRequest(Request.Method.POST, store_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.d("Spinner Data", "Spinner Response: " + response);

                            try {
                                JSONObject jsonObj_Spinner = new JSONObject(response);

                                boolean error = jsonObj_Spinner.getBoolean("error");

                                // The dialog is dismissed only after "error" parses. If the
                                // response is not JSON, the catch block below leaves the dialog
                                // open.
                                CommonProgressDialog.dismissProgressDialog(progressDialog);

                                if (!error) {
                                    JSONArray jsonarray = jsonObj_Spinner.getJSONArray("search");

                                    /* Just for shift */
                                    String old_shift_status = "";

                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonObjectresponse = jsonarray.getJSONObject(i);

                                        String drop_down_barcode = jsonObjectresponse.getString("barcode");
                                        String drop_down_firstname = jsonObjectresponse.getString("firstname");
                                        String drop_down_lastname = jsonObjectresponse.getString("lastname");
                                        String drop_down_teaching = jsonObjectresponse.getString("department");
                                        String sroll = jsonObjectresponse.getString("teachingstaff");

                                        // The full name is stored in the field "designation", and
                                        // the spinner labels come from it. The department goes
                                        // into name_list instead.
                                        designation=drop_down_firstname+" "+drop_down_lastname;
                                        name_list.add(drop_down_teaching);
                                        // The user id is always "0" for this endpoint. Callers
                                        // that need to tell users apart must use barcode_list,
                                        // which stays index-aligned with the other three lists.
                                        userid_list.add("0");
                                        barcode_list.add(drop_down_barcode);
                                        desination_list.add(designation);

                                        // A new group starts wherever the value differs from the
                                        // previous row. Equal values that are not adjacent start
                                        // separate groups. Example: names [A, A, B, A] give start
                                        // positions [0, 2, 3].
                                        if (i == 0) {
                                            shift_position_list.add(i);
                                            old_shift_status = designation;
                                        } else if (designation.equals(old_shift_status)) {
                                            old_shift_status = designation;
                                        } else if (!designation.equals(old_shift_status)) {
                                            shift_position_list.add(i);
                                            old_shift_status = designation;
                                        }

                                        // selectedUser is reassigned on every row, so after the
                                        // loop it reflects only the last row's barcode compared
                                        // against "selected".
                                        if(mod.equals("edit")){
                                            if(drop_down_barcode.equals(selected)){
                                                selectedUser="0";
                                            }
                                            else{
                                                selectedUser="";
                                            }
                                        }
                                    }

                                    // The listener is called before the spinner is populated, and
                                    // only on success. On error or JSON failure the listener is
                                    // never called.
                                    commonResponseListenerUserWithSection.onResponseAllUserWithSectionReceived(true,name_list,userid_list,barcode_list,desination_list);

                                    populateNewDropdownWithoutSection(desination_list, singleSpinnerSearch, mod,selectedUser,desination_list,shift_position_list, isPerformClick);

                                } else {
                                    // Fallback placeholder rows. shift_position_list stays empty
                                    // here.
                                    name_list.add("Select Teacher");
                                    desination_list.add("Select");

                                    populateNewDropdownWithoutSection(desination_list, singleSpinnerSearch, mod,selectedUser,desination_list,shift_position_list, isPerformClick);

                                    Log.d("Spinnner", "" + jsonObj_Spinner.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                name_list.add("Select Teacher");
                                desination_list.add("Select");

                                populateNewDropdownWithoutSection(desination_list, singleSpinnerSearch, mod,selectedUser,desination_list,shift_position_list, isPerformClick);

                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    name_list.add("Select Teacher");
                    desination_list.add("Select");

                    populateNewDropdownWithoutSection(desination_list, singleSpinnerSearch,mod,selectedUser,desination_list,shift_position_list,isPerformClick);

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
                    params.put("username", username);
                    params.put("usertype", usertype);
                    // The search is fixed to teaching staff with an empty search key, whatever
                    // is_teacher says.
                    params.put("teachingstaff","1");
                    params.put("searchkey","");
                    return params;
                }
            };

            // A new request queue is created on every call.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(spinner_req);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
        return  name_list;
    }

    /**
     * Builds single-select spinner items from class_list. shift_list must be at least as long as
     * class_list, or get(i) throws IndexOutOfBoundsException.
     */
    public void populateTeacherClassTTSingleDropdown(final List<String> class_list, final SingleSpinnerSearchFinal singleSpinnerSearch, final String mod,
                                               String selectedClasses,final List<String> shift_list, final List<Integer> shift_position_list, final boolean isPerformClick) {

        final String[] selectedItem;
        // Splits on commas and trims the whitespace around them. Example: "6 A , 7 B" becomes ["6
        // A", "7 B"]. An empty string gives [""], which matches only an empty class name.
        selectedItem= selectedClasses.split("\\s*,\\s*");

        final List<KeyPairBoolData> array_list = new ArrayList<>();
        List<ClassSectionData> classListDataSections= new ArrayList<>();

        for (int i = 0; i < class_list.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData classSectionData= new ClassSectionData();

            classSectionData.setShift(shift_list.get(i));
            // Item ids are 1-based, so position i maps to id i + 1.
            h.setId(i + 1);
            h.setName(class_list.get(i));
            array_list.add(h);
            classListDataSections.add(classSectionData);

            // Pre-selection happens only in "edit" mode. Names must match exactly, including case.
            if(mod.equals("edit")){
                for(int j=0; j<selectedItem.length; j++){
                    if(class_list.get(i).equals(selectedItem[j])){
                        h.setSelected(true);
                    }
                }
            }

        }

        singleSpinnerSearch.setItems(array_list, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // The listener only logs selected items. Selection is read elsewhere from the
                // spinner.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("singleselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }
        },classListDataSections, shift_position_list);

        // Opens the dropdown immediately after the items are set.
        if(isPerformClick) {
            singleSpinnerSearch.performClick();
        }

    }

    /**
     * Fetches free teachers for the given time. Online results arrive asynchronously, so the
     * returned list is empty at return time and results come through onResponseRecieved. Offline,
     * the cached JSON is parsed synchronously.
     */
    public List<String> getSingleFreeTeachersSpinnerWithDivForProxy(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                               final String mod, final String selectedClasses, final boolean isPerformClick, final String time, final CommonResponseListenerTwoId onResponseRecieved) {

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<>();
        final List<String> teacher_barcode_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        if (CommonInternetChecker.isOnline(context)) {

            String store_url = burl + AppConfig.rest_api_common + "getfreeteachers/";

            StringRequest spinner_req = new StringRequest(Request.Method.POST, store_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.d("Spinner Data", "Spinner Response: " + response);

                            // Dismissed before parsing, so a JSON failure still closes the dialog.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObj_Spinner = new JSONObject(response);
                                boolean error = jsonObj_Spinner.getBoolean("error");

                                if (!error) {
                                    JSONArray jsonarray = jsonObj_Spinner.getJSONArray("free_teachers");

                                    // An empty "free_teachers" array is handled like a failure: a
                                    // placeholder row is shown and the listener receives false.
                                    if(jsonarray.length()>0) {

                                        /* Just for shift */
                                        String old_shift_status = "";

                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonObjectresponse = jsonarray.getJSONObject(i);

                                            String cls = jsonObjectresponse.getString("name");
                                            String dept = jsonObjectresponse.getString("teacher");
                                            // An empty or null status is grouped under "Occupied
                                            // Teachers".
                                            String shift  =CommonValidation.getNonNullStringCustom(jsonObjectresponse.getString("status"),"Occupied Teachers");

                                            // Server names may contain HTML non-breaking-space
                                            // entities, which would otherwise show literally in
                                            // the spinner.
                                            if (cls.contains("&nbsp;")) {
                                                cls = cls.replace("&nbsp;", " ");
                                            }
                                            class_list.add(cls);
                                            teacher_barcode_list.add(dept);
                                            shift_list.add(shift);

                                            // Also remove all duplicate entries (for all shift)
                                            Object[] st = class_list.toArray();
                                            for (Object s : st) {
                                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                                    class_list.remove(class_list.lastIndexOf(s));
                                                }
                                            }

                                            // Group start indices count response rows, not entries
                                            // left in class_list after duplicates are removed.
                                            // Example: shifts [M, M, E] give [0, 2].
                                            if (i == 0) {
                                                shift_position_list.add(i);
                                                old_shift_status = shift;
                                            } else if (shift.equals(old_shift_status)) {
                                                old_shift_status = shift;
                                            } else if (!shift.equals(old_shift_status)) {
                                                shift_position_list.add(i);
                                                old_shift_status = shift;
                                            }
                                        }

                                        // Save the Class Spinner data to SQLite
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);

                                        String selected_class_set = "";

                                        // size() is never negative, so selected_class_set stays
                                        // "".
                                        if (class_list.size() < 0) {
                                            selected_class_set = class_list.get(0);
                                        }

                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                        onResponseRecieved.onResponseRecieved(true,class_list,teacher_barcode_list);
                                    }else{
                                        class_list.add("Select Teacher");
                                        shift_list.add("Select");

                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                        onResponseRecieved.onResponseRecieved(false,class_list,teacher_barcode_list);

                                        Log.d("Spinnner", "" + jsonObj_Spinner.getString("error_msg"));
                                    }

                                } else {
                                    // The server reported an error. shift_list gets an empty shift
                                    // for the single placeholder row.
                                    class_list.add("No Class ");
                                    shift_list.add("");

                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                    onResponseRecieved.onResponseRecieved(false,class_list,teacher_barcode_list);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                class_list.add("Select Class");
                                shift_list.add("Select");

                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                                onResponseRecieved.onResponseRecieved(false,class_list,teacher_barcode_list);

                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    // The network-error path seeds one group start at 0. The JSON-failure path
                    // does not.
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
                    params.put("time", time);
                    // The username sent is the "barcode" field, not a parameter of this method.
                    params.put("username", barcode);

                    return params;
                }
            };

            RequestQueue spinnerRequest= Volley.newRequestQueue(context);
            spinnerRequest.add(spinner_req);
        } else {
            // Offline mode uses the last cached response only if one was saved earlier. Otherwise
            // the user just sees a failure toast.
            if(sessionClassDesignationSpinner.isClassSpinnerSaved()) {
                try {
                    JSONObject jsonObj_Spinner = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());

                    boolean error = jsonObj_Spinner.getBoolean("error");

                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    if (!error) {
                        // The cached JSON is read under "tabledata", with "Classname" and "shift"
                        // per row.
                        JSONArray jsonarray = jsonObj_Spinner.getJSONArray("tabledata");

                        /* Just for shift */
                        String old_shift_status = "";

                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonObjectresponse = jsonarray.getJSONObject(i);

                            String cls = jsonObjectresponse.getString("Classname");
                            String shift = jsonObjectresponse.getString("shift");

                            if (cls.contains("&nbsp;")) {
                                cls = cls.replace("&nbsp;", " ");
                            }
                            class_list.add(cls);
                            shift_list.add(shift);

                            // Also remove all duplicate entries (for all shift)
                            Object[] st = class_list.toArray();
                            for (Object s : st) {
                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                    class_list.remove(class_list.lastIndexOf(s));
                                }
                            }

                            if (i == 0) {
                                shift_position_list.add(i);
                                old_shift_status = shift;
                            } else if (shift.equals(old_shift_status)) {
                                old_shift_status = shift;
                            } else if (!shift.equals(old_shift_status)) {
                                shift_position_list.add(i);
                                old_shift_status = shift;
                            }
                        }
                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,selectedClasses,shift_list, shift_position_list, isPerformClick);
                    } else {
                        // An error in the cache leaves the spinner unpopulated and the listener
                        // uncalled.
                        Log.d("Spinnner", "" + jsonObj_Spinner.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    class_list.add("Select Class");
                    shift_list.add("Select");

                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }else{
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        return class_list;
    }


    /**
     * Loads classes for the user type and fills the spinner. Online results arrive asynchronously,
     * so the returned list is empty at return time. Offline, the list is filled from the cache
     * before returning.
     */
    public List<String> getSingleClassSpinnerWithDivForUsertype(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearch,
                                                               final String mod, final String selectedClasses, final boolean isPerformClick) {

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        if (CommonInternetChecker.isOnline(context)) {

            String store_url = burl + AppConfig.mobile_common_api + "getClassFinal/";

            StringRequest spinner_req = new StringRequest(Request.Method.POST, store_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.d("Spinner Data", "Spinner Response: " + response);

                            // Dismissed before parsing, so every online outcome closes the dialog.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObj_Spinner = new JSONObject(response);
                                boolean error = jsonObj_Spinner.getBoolean("error");

                                if (!error) {
                                    JSONArray jsonarray = jsonObj_Spinner.getJSONArray("tabledata");

                                    // An empty "tabledata" array shows a "Select Class"
                                    // placeholder instead of an empty spinner.
                                    if(jsonarray.length()>0) {

                                    /* Just for shift */
                                        String old_shift_status = "";

                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonObjectresponse = jsonarray.getJSONObject(i);

                                            String cls = jsonObjectresponse.getString("Classname");
                                            String shift = jsonObjectresponse.getString("shift");

                                            if (cls.contains("&nbsp;")) {
                                                cls = cls.replace("&nbsp;", " ");
                                            }
                                            class_list.add(cls);
                                            shift_list.add(shift);

                                            // Also remove all duplicate entries (for all shift)
                                            Object[] st = class_list.toArray();
                                            for (Object s : st) {
                                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                                    class_list.remove(class_list.lastIndexOf(s));
                                                }
                                            }

                                            // Group start indices count response rows. Example:
                                            // shifts [M, M, E, E] give [0, 2].
                                            if (i == 0) {
                                                shift_position_list.add(i);
                                                old_shift_status = shift;
                                            } else if (shift.equals(old_shift_status)) {
                                                old_shift_status = shift;
                                            } else if (!shift.equals(old_shift_status)) {
                                                shift_position_list.add(i);
                                                old_shift_status = shift;
                                            }
                                        }

                                        // Save the Class Spinner data to SQLite
                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);

                                        String selected_class_set = "";

                                        // size() is never negative, so this always takes the else
                                        // branch and selected_class_set equals selectedClasses.
                                        if (class_list.size() < 0) {
                                            selected_class_set = class_list.get(0);
                                        } else {
                                            selected_class_set = selectedClasses;
                                        }

                                        // Both branches pass the same selection, because
                                        // selected_class_set always equals selectedClasses.
                                        if (mod.equals("promote")) {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selected_class_set, shift_list, shift_position_list, isPerformClick);
                                        }else {
                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,selectedClasses,shift_list, shift_position_list, isPerformClick);
                                        }
                                    }else{
                                        class_list.add("Select Class");
                                        shift_list.add("Select");

                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);
                                        // error_msg is read even though "error" was false. If the
                                        // key is absent, getString throws and the catch block
                                        // repopulates with the placeholder.
                                        Log.d("Spinnner", "" + jsonObj_Spinner.getString("error_msg"));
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
                    // Gives the single placeholder row a group start, so the spinner has one
                    // section.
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
                    // Unlike the free-teacher request, no username or time is sent, only branch,
                    // academic year and user type.
                    params.put("usertype", usertype);

                    return params;
                }
            };

            RequestQueue spinnerRequest= Volley.newRequestQueue(context);
            spinnerRequest.add(spinner_req);
        } else {
            // Offline, the spinner is rebuilt from the last successful response, or a failure
            // toast is shown if none was saved.
            if(sessionClassDesignationSpinner.isClassSpinnerSaved()) {
                try {
                    JSONObject jsonObj_Spinner = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());

                    boolean error = jsonObj_Spinner.getBoolean("error");

                    // Dismissed only after "error" parses. The catch block dismisses it otherwise.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    if (!error) {
                        JSONArray jsonarray = jsonObj_Spinner.getJSONArray("tabledata");

                        /* Just for shift */
                        String old_shift_status = "";

                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonObjectresponse = jsonarray.getJSONObject(i);

                            String cls = jsonObjectresponse.getString("Classname");
                            String shift = jsonObjectresponse.getString("shift");

                            if (cls.contains("&nbsp;")) {
                                cls = cls.replace("&nbsp;", " ");
                            }
                            class_list.add(cls);
                            shift_list.add(shift);

                            // Also remove all duplicate entries (for all shift)
                            Object[] st = class_list.toArray();
                            // Same duplicate removal as the online path, so offline and online
                            // lists match for the same response.
                            for (Object s : st) {
                                if (class_list.indexOf(s) != class_list.lastIndexOf(s)) {
                                    class_list.remove(class_list.lastIndexOf(s));
                                }
                            }

                            if (i == 0) {
                                shift_position_list.add(i);
                                old_shift_status = shift;
                            } else if (shift.equals(old_shift_status)) {
                                old_shift_status = shift;
                            } else if (!shift.equals(old_shift_status)) {
                                shift_position_list.add(i);
                                old_shift_status = shift;
                            }
                        }
                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod,selectedClasses,shift_list, shift_position_list, isPerformClick);
                    } else {
                        // A cached error response leaves the spinner unpopulated.
                        Log.d("Spinnner", "" + jsonObj_Spinner.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    class_list.add("Select Class");
                    shift_list.add("Select");

                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedClasses, shift_list, shift_position_list, isPerformClick);

                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }else{
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        return class_list;
    }



}
