package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomChapterData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomStudentData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSubjectData;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.SessionClassDesignationSpinner;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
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
 * Common spinners which fetch lists from the server and fill them into
 * spinner widgets.
 */
public class CommonSpinner {
    Context context;
    ProgressDialog progressDialog;
    String burl;
    String branch;
    String academicyear;
    String usertype;
    String barcode;
    String selectedUser = "";
    String subname = "";
    String strDate = "";
    String strday = "";
    /**
     * This array holds one slot and starts as null.
     */
    String[] barcodelist = new String[1];
    String u_name, designation;
    String classdiv;
    private static final String REQUEST_TAG = "com.galrinix.milgrasp.Common.CommonSpinner";

    /**
     * The session values are read once here, so a later change of branch, year or selected child
     * is not seen by an existing instance. The barcode is the selected child's for a "Parent" and
     * the user's own otherwise, and it stays null when usertype is null.
     */
    public CommonSpinner(Context context) {
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        if (usertype != null) {
            if (usertype.equals("Parent")) {
                SessionSelectedChild child = new SessionSelectedChild(context);
                barcode = child.getSelectedChildBarcode();
            } else {
                barcode = userDataSQLite.getBarcode();
            }
        }
    }


    /**
     * Selects the first item whose toString equals givenspinnerdata exactly. If nothing matches,
     * the current selection is left as it is. This requires non-null items, and the spinner must
     * already have an adapter for getCount to be non-zero.
     */
    public void setDefaultSelectedSpinner(Spinner spinner, String givenspinnerdata) {
        for (int i = 0; i < spinner.getCount(); i++) {
            String spinnerData = spinner.getItemAtPosition(i).toString();
            if (spinnerData.equals(givenspinnerdata)) {
                spinner.setSelection(i);
                break;
            }
        }

    }

    /**
     * These static lists are shared by every instance of this class.
     */
    static List<AdminHomeworkData> datalist;

    static List<AdminZoomSubjectData> subjectDatalist;

    static List<AdminZoomChapterData> chapterDatalist;

    static List<AdminZoomStudentData> studentDatalist;

    final List<String> classList = new ArrayList<>();
    boolean isLoaded;

    /**
     * Counts spaces as the length lost when they are stripped, and only when there are two or more
     * does it join the first word to the rest with "&nbsp;". For example, "Class 10 A" has 2
     * spaces and becomes "Class&nbsp;10 A", while "Class 10" has 1 space and is returned
     * unchanged. rawClass must not be null, and context is not read.
     */
    public static String getNbspClass2(Context context, String rawClass) {
        if ((rawClass.length() - rawClass.replaceAll(" ", "").length()) > 1) {
            int firstOccurance = rawClass.indexOf(" ");
            String first = rawClass.substring(0, firstOccurance);
            String second = rawClass.substring(firstOccurance + 1);
            rawClass = first + "&nbsp;" + second;
        }
        return rawClass;
    }

    public static String getNbspClass(Context context, String rawClass) {
        if ((rawClass.length() - rawClass.replaceAll(" ", "").length()) > 1) {
            int firstOccurance = rawClass.indexOf(" ");
            String first = rawClass.substring(0, firstOccurance);
            String second = rawClass.substring(firstOccurance + 1);
            rawClass = first + " " + second;
        }
        return rawClass;
    }

    public void getDepartmentWithoutSection(final Spinner sp_class, final String mod, final String selectedClass) {
        final List<String> class_list = new ArrayList<>();
        class_list.add("Select All");
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "binddepartment/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                class_list.add("Select All");
                                JSONArray tableArray = jsonObject.getJSONArray("tabledata");
                                for (int temp = 0; temp < tableArray.length(); temp++) {
                                    JSONObject tableObject = tableArray.getJSONObject(temp);
                                    String department = tableObject.getString("department");
                                    if (department.contains("&nbsp;")) {
                                        department = department.replace("&nbsp;", " ");
                                    }
                                    class_list.add(department);
                                    // Keeps each entry only at its first position. After every add
                                    // it walks a snapshot of the list and drops the last copy of
                                    // any value seen twice, so ["A","B","A"] becomes ["A","B"] and
                                    // the server's order is otherwise kept.
                                    for (Object cl : class_list.toArray()) {
                                        if (class_list.indexOf(cl) != class_list.lastIndexOf(cl)) {
                                            class_list.remove(class_list.lastIndexOf(cl));
                                        }
                                    }
                                }
                                Log.d("Common Spinnner", "before populate for");
                                // The spinner is filled on every path, whether success, server
                                // error, bad JSON or network error, so the widget always gets an
                                // adapter with at least "Select All".
                                populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                            } else {
                                class_list.add("Select All");
                                populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                                String message = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + message);
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            class_list.add("Select All");
                            populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                        // The dialog is closed once after either branch or a parse failure,
                        // because every path above falls through to here.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                class_list.add("Select All");
                populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                VolleyLog.d("volley error", "Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // The request is tagged with REQUEST_TAG on the shared queue, so it can be cancelled
        // together with the other tagged spinner loads.
        AppController.getInstance(context).addToRequestQueue(postRequest, REQUEST_TAG);
    }


    /**
     * Loads the designations for one department. On success the list starts with "Select All". On
     * a server error flag or bad JSON it holds only "Select All".
     */
    public void getDesignationFromDepartment(final String department, final Spinner sp_class, final String mod, final String selectedClass) {
        final List<String> class_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "binddesignation/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        // The dialog is closed before parsing so it does not stay open if an
                        // unchecked exception escapes the try block.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                class_list.add("Select All");
                                JSONArray tableArray = jsonObject.getJSONArray("tabledata");
                                for (int temp = 0; temp < tableArray.length(); temp++) {
                                    JSONObject tableObject = tableArray.getJSONObject(temp);
                                    String cls = tableObject.getString("usertype");
                                    if (cls.contains("&nbsp;")) {
                                        cls = cls.replace("&nbsp;", " ");
                                    }
                                    class_list.add(cls);
                                    // Same first-occurrence de-duplication as the department list,
                                    // so a designation the server returns twice shows once, after
                                    // "Select All".
                                    for (Object cl : class_list.toArray()) {
                                        if (class_list.indexOf(cl) != class_list.lastIndexOf(cl)) {
                                            class_list.remove(class_list.lastIndexOf(cl));
                                        }
                                    }
                                }
                                populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                            } else {
                                class_list.add("Select All");
                                populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                                String message = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + message);
                            }
                        } catch (JSONException e) {
                            class_list.add("Select All");
                            populateDesignationFromDeptSpinner(class_list, sp_class, mod, selectedClass);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                class_list.add("Select All");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("dept", department);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(postRequest,REQUEST_TAG);
    }

    /**
     * Replaces the spinner's adapter with a new one wrapping class_list directly. Later changes to
     * that list show only after the adapter is notified.
     */
    private void populateDesignationFromDeptSpinner(List<String> class_list, Spinner sp_class, String mod, String selectedClass) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, class_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        sp_class.setAdapter(dataAdapter);
        // mod must not be null, since isEmpty is called before equals. The selection is only
        // restored in "edit" mode, and setSelection(i, false) moves to the item without animating.
        if (!mod.isEmpty() && mod.equals("edit")) {
            for (int i = 0; i < sp_class.getCount(); i++) {
                if (sp_class.getItemAtPosition(i).toString().equals(selectedClass)) {
                    sp_class.setSelection(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Loads the users for a department and designation pair. Each entry is labelled "name
     * (username)" and preceded by "Select All".
     */
    public void getUsersFromDesignation(final String department, final String designation, final Spinner sp_class, final String mod, final String selectedClass) {
        final List<String> class_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "binduserfromdd/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            // The dialog is closed as soon as the "error" flag is read. A response
                            // without that flag skips this line and is closed in the catch block
                            // instead.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            if (!error) {
                                class_list.add("Select All");
                                JSONArray tableArray = jsonObject.getJSONArray("tabledata");
                                for (int temp = 0; temp < tableArray.length(); temp++) {
                                    JSONObject tableObject = tableArray.getJSONObject(temp);
                                    String username = tableObject.getString("username");
                                    String name = tableObject.getString("name");
                                    // Only the username has "&nbsp;" turned back into spaces; the
                                    // display name is used as sent.
                                    if (username.contains("&nbsp;")) {
                                        username = username.replace("&nbsp;", " ");
                                    }
                                    // This label format is what populateUsersFromDesignation
                                    // matches against with contains.
                                    class_list.add(name + " " + "(" + username + ")");
                                    // De-duplication here compares the combined "name (username)"
                                    // label. Two users with the same name but different usernames
                                    // both stay, while an identical pair is reduced to one.
                                    for (Object cl : class_list.toArray()) {
                                        if (class_list.indexOf(cl) != class_list.lastIndexOf(cl)) {
                                            class_list.remove(class_list.lastIndexOf(cl));
                                        }
                                    }
                                }
                                populateUsersFromDesignation(class_list, sp_class, mod, selectedClass);
                            } else {
                                class_list.add("Select All");
                                populateUsersFromDesignation(class_list, sp_class, mod, selectedClass);
                                String message = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + message);
                            }
                        } catch (JSONException e) {
                            class_list.add("Select All");
                            populateUsersFromDesignation(class_list, sp_class, mod, selectedClass);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                class_list.add("Select All");
                populateUsersFromDesignation(class_list, sp_class, mod, selectedClass);
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("dept", department);
                params.put("desg", designation);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(postRequest, REQUEST_TAG);
    }

    /**
     * Works like populateDesignationFromDeptSpinner, but the edit-mode lookup is by substring so
     * it can find "name (username)" labels.
     */
    private void populateUsersFromDesignation(List<String> class_list, Spinner sp_class, String mod, String selectedClass) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, class_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        sp_class.setAdapter(dataAdapter);
        // mod must not be null. Only "edit" mode restores a previous choice; in any other mode the
        // spinner stays on position 0.
        if (!mod.isEmpty() && mod.equals("edit")) {
            for (int i = 0; i < sp_class.getCount(); i++) {
                // Matches with contains rather than equals, so selectedClass may be just the
                // username or the name, and the first label holding it wins. An empty
                // selectedClass matches position 0, which is "Select All" when the list was built
                // with it.
                if (sp_class.getItemAtPosition(i).toString().contains(selectedClass)) {
                    sp_class.setSelection(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Fills a searchable single-choice dropdown with certificate names, all grouped under one
     * "Certificate" heading. It does nothing but close the dialog and show a toast when the device
     * is offline.
     */
    public void getCertificate(final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner classDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getcertificate_name/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getDesignations Data", "getDesignations Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    JSONArray tableArray = jsonObject.getJSONArray("result");
                                    for (int temp = 0; temp < tableArray.length(); temp++) {
                                        JSONObject tableObject = tableArray.getJSONObject(temp);
                                        String cls = tableObject.getString("certificate_name");
                                        if (cls.contains("&nbsp;")) {
                                            cls = cls.replace("&nbsp;", " ");
                                        }
                                        designation_list.add(cls);
                                        department_list.add("Certificate");
                                        // Only the index 0 is recorded, marking where the single
                                        // "Certificate" group starts. An empty result leaves this
                                        // list empty.
                                        if (temp == 0) {
                                            department_position_list.add(temp);
                                        }
                                    }

                                    // The raw response is cached in the session and flagged as
                                    // saved only after a successful parse. Error replies and
                                    // malformed JSON leave the previous cache untouched.
                                    classDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    classDesignationSpinner.setDesignationddSpinnerSaved(true);
                                    populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                                } else {
                                    String message = jsonObject.getString("error_msg");
                                    Log.d("Spinnner", "" + message);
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
                    return params;
                }
            };
            // A new queue is made per call instead of the shared AppController queue, so this
            // request carries no REQUEST_TAG and is not reached by cancelling that tag.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(postRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Fills a plain spinner with certificate names from the same endpoint getCertificate uses. On
     * a server error flag or bad JSON the spinner is left untouched.
     */
    public void getCertificateListSpinner(final String branch, final String academicyear, final Spinner sp_certificate, final String mod, final String selectedClass) {
        final List<String> certificate_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getcertificate_name/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                JSONArray tableArray = jsonObject.getJSONArray("result");
                                for (int temp = 0; temp < tableArray.length(); temp++) {
                                    JSONObject tableObject = tableArray.getJSONObject(temp);
                                    String cls = tableObject.getString("certificate_name");
                                    if (cls.contains("&nbsp;")) {
                                        cls = cls.replace("&nbsp;", " ");
                                    }
                                    certificate_list.add(cls);
                                    // Certificate names are de-duplicated on their first
                                    // occurrence. Unlike the class-style lists, no "Select All"
                                    // entry is added, so position 0 is the first certificate.
                                    for (Object cl : certificate_list.toArray()) {
                                        if (certificate_list.indexOf(cl) != certificate_list.lastIndexOf(cl)) {
                                            certificate_list.remove(certificate_list.lastIndexOf(cl));
                                        }
                                    }
                                }
                                populateAdminClassSpinner(certificate_list, sp_certificate, mod, selectedClass);
                            } else {
                                String message = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + message);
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
                return params;
            }
        };
        // This uses its own queue instead of the shared tagged one, so cancelling REQUEST_TAG does
        // not stop this request.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(postRequest);
    }


    /**
     * Fills the class spinner with all classes for the branch and year, with no "Select All"
     * entry. An error reply or bad JSON leaves the spinner as it was.
     */
    public void getAdminClassSpinnerWithDiv(final String branch, final String academicyear, final Spinner sp_class, final String mod, final String selectedClass) {
        final List<String> class_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getClassForAdmin/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                JSONArray tableArray = jsonObject.getJSONArray("tabledata");
                                for (int temp = 0; temp < tableArray.length(); temp++) {
                                    JSONObject tableObject = tableArray.getJSONObject(temp);
                                    String cls = tableObject.getString("Classname");
                                    if (cls.contains("&nbsp;")) {
                                        cls = cls.replace("&nbsp;", " ");
                                    }
                                    class_list.add(cls);
                                    // Class names are de-duplicated on their first occurrence
                                    // after "&nbsp;" is turned back into a space, so "X&nbsp;Y"
                                    // and "X Y" from the server count as the same class.
                                    for (Object cl : class_list.toArray()) {
                                        if (class_list.indexOf(cl) != class_list.lastIndexOf(cl)) {
                                            class_list.remove(class_list.lastIndexOf(cl));
                                        }
                                    }
                                }
                                populateAdminClassSpinner(class_list, sp_class, mod, selectedClass);
                            } else {
                                String message = jsonObject.getString("error_msg");
                                Log.d("Spinnner", "" + message);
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
                return params;
            }
        };
        // This uses its own queue instead of the shared tagged one, so cancelling REQUEST_TAG does
        // not stop this request.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(postRequest);
    }

    private void populateAdminClassSpinner(List<String> class_list, Spinner sp_class, String mod, String selectedClass) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, class_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        sp_class.setAdapter(dataAdapter);
        // mod must not be null. This uses plain setSelection(i), so the choice is restored by
        // exact string match only in "edit" mode.
        if (!mod.isEmpty() && mod.equals("edit")) {
            for (int i = 0; i < sp_class.getCount(); i++) {
                if (sp_class.getItemAtPosition(i).toString().equals(selectedClass)) {
                    sp_class.setSelection(i);
                    break;
                }
            }
        }
    }

}
