package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.android.volley.Request;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueBookSpinnerData;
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
import android.widget.Toast;
import com.androidbuts.multispinnerfilter.DepartmentSelectionData;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchDepartment;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.androidbuts.multispinnerfilter.ClassSectionData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import android.view.View;
import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminSubRouteAdd;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import java.util.Arrays;
import com.android.volley.DefaultRetryPolicy;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkApiInterface;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import java.net.SocketTimeoutException;
import retrofit2.Call;
import retrofit2.Callback;
import android.widget.ProgressBar;
import com.androidbuts.multispinnerfilter.MultiSelectSearch1;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSJSONResponse;
import com.galrinix.milgrasp.Admin.AdminMyLeave.LeaveTypeLimitResponseListener;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Admin.AdminToDo.OnToDoResponseListener;
import com.galrinix.milgrasp.CommonResponseListener.AcademicyearResponseListener;
import com.galrinix.milgrasp.Student.StudentToDo.AdminToDoDataStudent;
import com.galrinix.milgrasp.Student.StudentToDo.OnStudentToDoResponseListener;
import java.text.DecimalFormat;
import retrofit2.Retrofit;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryStatusJsonResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.Admin_library_status_data;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryIssuertypeData;
import com.android.volley.AuthFailureError;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomStudentJsonResponse;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminAeSendSmsJsonResponse;
import com.galrinix.milgrasp.Admin.AdminSendSMS.Result;
import com.galrinix.milgrasp.Admin.AdminMOM.Transcript.TinyDB;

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


    /**
     * Requests the class list for one branch and academic year, then fills sp_class. In "edit"
     * mode it preselects sclass. The call returns at once; the spinner fills later in the Volley
     * callback.
     */
    public void getAdminClassSpinnerWithDivFinal(final String usertype, final String branch, final String academicyear, final Spinner sp_class, final String mod, final String sclass) {
        final List<String> class_list = new ArrayList<String>();

        // The dialog is dismissed in both the success and error callbacks, so every path out of
        // the request closes it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl+AppConfig.mobile_common_api+"getClassFinal/", new Response.Listener<String>() {

            @Override
            public void onResponse(String Response) {
                Log.d("Spinner Data", "Spinner Response: " + Response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jobj = new JSONObject(Response);
                    boolean error = jobj.getBoolean("error");
                    if (!error) {
                        JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                        for (int i = 0; i < spinner_data_arr.length(); i++) {
                            JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                            String classname = spinner_data_obj.getString("Classname");
                            // Server names may contain "&nbsp;", which the spinner would show as
                            // literal text; it is turned into a plain space.
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            class_list.add(classname);

                            // drop duplicate class names
                            for (Object object : class_list.toArray()) {
                                // A fresh class name is compared against the whole list after each
                                // add. Only the first occurrence is kept. For example,
                                // ["A","B","A"] loses index 2 and becomes ["A","B"].
                                if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                    class_list.remove(class_list.lastIndexOf(object));
                                }
                            }
                        }
                        // Runs only when "error" is false. A non-empty error keeps the spinner
                        // unchanged and shows error_msg instead.
                        populateAdminClassSpinnerFinal(class_list,sp_class, mod, sclass);
                    } else {
                        String errorMsg = jobj.getString("error_msg");
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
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
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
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
        Volley.newRequestQueue(context).add(strReq);
    }

    /**
     * Binds the names to sp_class with the platform's simple spinner layouts. In "edit" mode it
     * selects the first item equal to sclass. If no item matches, the selection stays at the
     * adapter's default.
     */
    private void populateAdminClassSpinnerFinal(List<String> lables, Spinner sp_class, String mod, String sclass) {
        ArrayAdapter spinnerAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, lables);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.notifyDataSetChanged();
        sp_class.setAdapter(spinnerAdapter);

        // mod must not be null; an empty string or any value other than "edit" skips preselection.
        if (!mod.isEmpty() && mod.equals("edit")) {
            for (int i = 0; i < sp_class.getCount(); i++) {
                if (sp_class.getItemAtPosition(i).toString().equals(sclass)) {
                    sp_class.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Loads designations and their departments. Online it uses "getDeptHead/"; offline it uses the
     * last cached reply. When online, the returned list is still empty at return time and is
     * filled later by the callback. When offline with a cache, it is already filled on return.
     */
    public List<String> getSingleDepartmentSpinnerForUsertype(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchDepartment, final String mod, final String sClass, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog , CommonFeature.loading);
        // The offline branch replays the JSON stored by saveDesignationSpinnerJSON below. Nothing
        // is fetched, and the same parsing rules apply.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getDeptHead/", new Response.Listener<String>() {

                @Override
                public void onResponse(String Response) {
                    Log.d("Spinner Data", "Spinner Response: " + Response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jobj = new JSONObject(Response);
                        boolean error = jobj.getBoolean("error");
                        String lastShift = "";
                        if (!error) {
                            JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                            for (int i = 0; i < spinner_data_arr.length(); i++) {
                                JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                                String classname = spinner_data_obj.getString("designation");
                                String departname = spinner_data_obj.getString("department");
                                if (classname.contains("&nbsp;")) {
                                    classname = classname.replace("&nbsp;", " ");
                                }
                                class_list.add(classname);
                                shift_list.add(departname);
                                // Only class_list is reduced to first occurrences here; shift_list
                                // keeps one entry per server row.
                                for (Object object : class_list.toArray()) {
                                    if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                        class_list.remove(class_list.lastIndexOf(object));
                                    }
                                }
                                // remember where each new department starts
                                if (i == 0) {
                                    shift_position_list.add(i);
                                } else if (departname.equals(lastShift) == false) {
                                    shift_position_list.add(i);
                                }
                                // lastShift starts as "" for each parse, so the i == 0 branch
                                // alone decides the first group.
                                lastShift = departname;
                            }
                            // The raw reply is cached only after parsing succeeds, so a later
                            // offline call can rebuild the same list.
                            sessionClassDesignationSpinner.saveDesignationSpinnerJSON(Response);
                            sessionClassDesignationSpinner.setDesignationSpinnerSaved(true);
                            populateTeacherClassTTSingleDropdown(class_list, singleSpinnerSearchDepartment, mod, sClass, shift_list, shift_position_list,isPerformClick);
                        } else {
                            String errorMsg = jobj.getString("error_msg");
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
            Volley.newRequestQueue(context).add(strReq);
        }else{
            // With no cached reply, the dialog is closed and the user is told nothing has been
            // saved yet.
            if (sessionClassDesignationSpinner.isDesignationSpinnerSaved()){
                try {

                    JSONObject jobj = new JSONObject(sessionClassDesignationSpinner.getDesignationSpinnerJSON());
                    boolean error = jobj.getBoolean("error");
                    // The dialog is dismissed only after "error" has been read. A cache missing
                    // that key jumps to the catch, which shows a toast but leaves the dialog open.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String lastShift = "";
                    if (!error){
                        JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                        for (int i = 0; i < spinner_data_arr.length(); i++) {
                            JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                            String classname = spinner_data_obj.getString("designation");
                            String departname = spinner_data_obj.getString("department");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            class_list.add(classname);
                            shift_list.add(departname);
                            for (Object object : class_list.toArray()) {
                                if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                    class_list.remove(class_list.lastIndexOf(object));
                                }
                            }
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else if (departname.equals(lastShift) == false) {
                                shift_position_list.add(i);
                            }
                            lastShift = departname;
                        }
                        populateTeacherClassTTSingleDropdown(class_list, singleSpinnerSearchDepartment, mod, sClass, shift_list, shift_position_list,isPerformClick);
                    } else
                    {
                        String errorMsg = jobj.getString("error_msg");
                        Log.d("Spinnner",""+errorMsg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
            else
            {
                Toast.makeText(context,"No Data Saved Yet",Toast.LENGTH_LONG).show();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }
        // Online, this is the same list object the callback fills later, so callers that keep the
        // reference see it grow.
        return class_list;
    }

    /**
     * Loads designations from "getattendancedd/" into the department dropdown. When online, the
     * returned isLoaded comes from an earlier completed call, not from this request, because the
     * request finishes later. Offline it is never changed here.
     */
    public boolean getSingleDepartmentSpinnerForUsertypePrefrence(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchDepartment singleSpinnerSearchDepartment, final String mod, final String sDepartment, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog , CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getattendancedd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String Response) {
                    Log.d("Spinner Data", "Spinner Response: " + Response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jobj = new JSONObject(Response);
                        boolean error = jobj.getBoolean("error");
                        String lastShift = "";
                        if (!error) {
                            JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                            // An empty "tabledata" marks the load as failed and leaves the
                            // dropdown untouched. The reply is then not cached, so an earlier
                            // cached reply stays in use.
                            if (spinner_data_arr.length() > 0){
                                for (int i = 0; i < spinner_data_arr.length(); i++) {
                                    JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                                    String classname = spinner_data_obj.getString("designation");
                                    String departname = spinner_data_obj.getString("department");
                                    if (classname.contains("&nbsp;")) {
                                        classname = classname.replace("&nbsp;", " ");
                                    }
                                    class_list.add(classname);
                                    shift_list.add(departname);
                                    // The online path does not remove duplicate names, so
                                    // class_list, shift_list and the group start indexes all index
                                    // the same rows.
                                    if (i == 0) {
                                        shift_position_list.add(i);
                                    } else if (departname.equals(lastShift) == false) {
                                        shift_position_list.add(i);
                                    }
                                    lastShift = departname;
                                }
                                // This writes to the same cache key as
                                // getSingleDepartmentSpinnerForUsertype. Whichever call succeeded
                                // last decides what the offline path of either method replays.
                                sessionClassDesignationSpinner.saveDesignationSpinnerJSON(Response);
                                sessionClassDesignationSpinner.setDesignationSpinnerSaved(true);
                                isLoaded = true;
                                populateNewSingleDropdownDepartment(class_list, singleSpinnerSearchDepartment, mod, sDepartment, shift_list, shift_position_list,isPerformClick);
                            } else {
                                isLoaded = false;
                                String errorMsg = jobj.getString("error_msg");
                                Log.d("Spinnner", "" + errorMsg);
                            }
                        } else {
                            // When the server reports an error, a single "No Designation" entry
                            // with an empty department is shown. shift_position_list stays empty,
                            // and isLoaded keeps its previous value.
                            class_list.add("No Designation");
                            shift_list.add("");
                            populateNewSingleDropdownDepartment(class_list, singleSpinnerSearchDepartment, mod, sDepartment, shift_list, shift_position_list,isPerformClick);
                        }
                    } catch (JSONException e) {
                        isLoaded = false;
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isLoaded = false;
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
            Volley.newRequestQueue(context).add(strReq);
        }else{
            if (sessionClassDesignationSpinner.isDesignationSpinnerSaved()){
                try {

                    JSONObject jobj = new JSONObject(sessionClassDesignationSpinner.getDesignationSpinnerJSON());
                    boolean error = jobj.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String lastShift = "";
                    if (!error){
                        JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                        for (int i = 0; i < spinner_data_arr.length(); i++) {
                            JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                            String classname = spinner_data_obj.getString("designation");
                            String departname = spinner_data_obj.getString("department");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            class_list.add(classname);
                            shift_list.add(departname);
                            // Unlike the online path, the offline path removes duplicates from
                            // class_list only, while shift_list keeps every row.
                            for (Object object : class_list.toArray()) {
                                if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                    class_list.remove(class_list.lastIndexOf(object));
                                }
                            }
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else if (departname.equals(lastShift) == false) {
                                shift_position_list.add(i);
                            }
                            lastShift = departname;
                        }
                        // An empty cached array leaves the dropdown untouched instead of building
                        // it with no items.
                        if (spinner_data_arr.length() > 0) {
                            populateNewSingleDropdownDepartment(class_list, singleSpinnerSearchDepartment, mod, sDepartment, shift_list, shift_position_list,isPerformClick);
                        }
                    } else
                    {
                        String errorMsg = jobj.getString("error_msg");
                        Log.d("Spinnner",""+errorMsg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
            else
            {
                // Offline with nothing cached, only a generic error is shown.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        return isLoaded;
    }

    /**
     * Builds one KeyPairBoolData per name with ids starting at 1. Each is paired, by index, with a
     * DepartmentSelectionData holding its department. department_list must be at least as long as
     * class_list, or get(i) throws.
     */
    public void populateNewSingleDropdownDepartment(List<String> class_list,SingleSpinnerSearchDepartment department_dropdown,String mod,String value,List<String> department_list,List<Integer> shift_position_list,boolean isPerformClick){
        List<KeyPairBoolData> department_dds = new ArrayList<KeyPairBoolData>();
        List<DepartmentSelectionData> department_list_dds = new ArrayList<DepartmentSelectionData>();

        for (int i = 0;i<class_list.size();i++) {
            KeyPairBoolData department_dd = new KeyPairBoolData();
            DepartmentSelectionData department_dd_list = new DepartmentSelectionData();
            department_dd_list.setDepartment(department_list.get(i));
            // Ids follow list order: the first name gets id 1 and the third gets id 3.
            department_dd.setId(i + 1);
            department_dd.setName(class_list.get(i));
            department_dds.add(department_dd);
            department_list_dds.add(department_dd_list);

            // In "edit" mode every entry whose name equals value is marked selected, so duplicate
            // names would all be marked.
            if (mod.equals("edit")) {
                if (class_list.get(i).equals(value)) {
                    department_dd.setSelected(true);
                }
            }
        }

        // The -1 argument and the group start indexes are passed through to
        // SingleSpinnerSearchDepartment unchanged. The listener only logs the selected entries.
        department_dropdown.setItems(department_dds, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("singleselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }
        },department_list_dds,shift_position_list);

        // Opens the dropdown right after it is filled, so the user sees the choices as soon as the
        // data arrives.
        if (isPerformClick){
            department_dropdown.performClick();
        }

    }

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

    /**
     * Loads class names for a multi-select spinner from the "getClassFinal/" endpoint when online,
     * or from the cached response when offline, and returns the list object it fills. When online,
     * the list is still empty at return time. It is filled later by the Volley callback on the
     * same reference, so callers that read it right away see no entries.
     */
    public List<String> getClassCheckboxSpinnerWithDivForUsertypeWithAdd(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        // The dialog is shown before the online check, so every branch below has to dismiss it,
        // including the offline branches that never send a request.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)){
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getClassFinal/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    // The dialog is dismissed before parsing, so a JSONException below still
                    // leaves it closed.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        // The response must be a JSON object with a boolean "error". If "error" is
                        // true, "error_msg" is only logged, no toast is shown, and the dropdown is
                        // not populated.
                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        // Holds the previous row's shift, so a change in shift between
                        // neighbouring rows can be detected. It starts empty, so any non-empty
                        // shift on a row counts as a change.
                        String labcode = "";
                        if (!dataval) {
                            final JSONArray json1 = jadd.getJSONArray("tabledata");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                String class1 = cont1.getString("Classname");
                                String code = cont1.getString("shift");
                                // The server may send the HTML entity for a non-breaking space in
                                // names; it is shown as a plain space.
                                if (class1.contains("&nbsp;")) {
                                    class1 = class1.replace("&nbsp;", " ");
                                }

                                // spinner_data and spinner_data1 are appended in step, but only
                                // spinner_data is deduplicated below.
                                spinner_data.add(class1);
                                spinner_data1.add(code);
                                // After each add, later copies of a name are removed, so
                                // spinner_data keeps distinct names in first-seen order.
                                // spinner_data1 keeps one entry per row, so the two lists differ
                                // in length when names repeat. For example, rows "A","B","A" give
                                // spinner_data ["A","B"] and three shift entries.
                                Object[] listed = spinner_data.toArray();
                                for (Object s : listed) {
                                    if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                        spinner_data.remove(spinner_data.lastIndexOf(s));
                                    }
                                }
                                // Records the raw row index at which each run of equal shifts
                                // begins. For example, shifts M,M,E,E,M give [0,2,4]. These are
                                // row positions in "tabledata", not positions in the deduplicated
                                // spinner_data.
                                if (i == 0) {
                                    //mark 1st section
                                    sending_number_of_2s.add(i);
                                } else if (!code.equals(labcode)) {
                                    if (code.equals(labcode)) {
                                        // nothing
                                    } else {
                                        sending_number_of_2s.add(i);
                                    }
                                }
                                // Updated on every row, so only changes between adjacent rows are
                                // marked; a shift that comes back later starts a new run.
                                labcode = code;
                            }
                            // The raw response is cached only after a successful parse, so the
                            // offline branch can replay the same JSON later. The saved flag is set
                            // after the JSON, so a flag without data is not left behind.
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                            populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    param.put("usertype", usertype);
                    return param;
                }
            };
            // A new request queue is created for every call.
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else {
            // Offline, the cached response is parsed with the same rules as the live one. If
            // nothing was ever cached, only a toast is shown and the list is returned empty.
            if(sessionClassDesignationSpinner.isClassSpinnerSaved()){
                try {
                    JSONObject jsonObject = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                    boolean dataval = jsonObject.getBoolean("error");
                    // The dialog is dismissed here rather than at the top of the try, so a parse
                    // failure before this line relies on the catch block to close it.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String labcode = "";
                    if (!dataval) {
                        final JSONArray json1 = jsonObject.getJSONArray("tabledata");
                        for (int i = 0; i < json1.length(); i++) {
                            final JSONObject cont1 = json1.getJSONObject(i);
                            String class1 = cont1.getString("Classname");
                            String code = cont1.getString("shift");
                            if (class1.contains("&nbsp;")) {
                                class1 = class1.replace("&nbsp;", " ");
                            }

                            spinner_data.add(class1);
                            spinner_data1.add(code);
                            Object[] listed = spinner_data.toArray();
                            for (Object s : listed) {
                                if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                    spinner_data.remove(spinner_data.lastIndexOf(s));
                                }
                            }
                            if (i == 0) {
                                //mark 1st section
                                sending_number_of_2s.add(i);
                            } else if (!code.equals(labcode)) {
                                if (code.equals(labcode)) {
                                    // nothing
                                } else {
                                    sending_number_of_2s.add(i);
                                }
                            }
                            labcode = code;
                        }
                        populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                    } else {
                        String errormsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "No Data Saved Yet", Toast.LENGTH_LONG).show();
            }
        }
        // Offline, the list is already filled when returned; online, it is still empty, as noted
        // above.
        return spinner_data;
    }


    /**
     * Loads designations grouped by department from "getDesignations/". It shares its cache slot
     * with getDesignationWiseDeptMulti and getSeveritySingleSelection, so the offline branch
     * replays whichever of their responses was saved last. The feature argument is not read.
     */
    public List<String> getDesignationCheckboxSpinner(final String feature, final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getDesignations/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        String labcode = "";
                        if (!dataval) {
                            final JSONArray json1 = jadd.getJSONArray("tabledata");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                // Each row needs both "designation" and "department"; a missing
                                // key throws and ends the whole parse with the generic toast.
                                String desg = cont1.getString("designation");
                                String dept = cont1.getString("department");
                                if (desg.contains("&nbsp;")) {
                                    desg = desg.replace("&nbsp;", " ");
                                }

                                // Online, rows whose department is "End users" (in any letter
                                // case) are dropped from both lists. The offline branch below has
                                // no such filter, so cached replays include them.
                                if (!dept.equalsIgnoreCase("End users")) {
                                    spinner_data.add(desg);
                                    spinner_data1.add(dept);
                                    Object[] listed = spinner_data.toArray();
                                    for (Object s : listed) {
                                        if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                            spinner_data.remove(spinner_data.lastIndexOf(s));
                                        }
                                    }
                                    // Indexes still come from the raw row counter, so skipped "End
                                    // users" rows leave gaps. If row 0 is skipped, index 0 is
                                    // never added. The first kept row is still marked, because
                                    // labcode is empty at that point, unless its department is
                                    // empty too.
                                    if (i == 0) {
                                        //mark 1st section
                                        sending_number_of_2s.add(i);
                                    } else if (!dept.equals(labcode)) {
                                        if (dept.equals(labcode)) {
                                            // nothing
                                        } else {
                                            sending_number_of_2s.add(i);
                                        }
                                    }
                                    // labcode is only updated for kept rows, so a department
                                    // change is measured against the last kept row.
                                    labcode = dept;
                                }
                            }
                            // Only the unfiltered raw response is cached; the "End users" filter
                            // is not part of what is stored.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    param.put("usertype", usertype);
                    return param;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);

        }
        else {
            if (sessionClassDesignationSpinner.isDesignationddSpinnerSaved()) {
                try {
                    // Reads the designation cache, which expects a "tabledata" array.
                    final JSONObject jadd = new JSONObject(sessionClassDesignationSpinner.getDesignationddSpinnerJSON());
                    boolean dataval = jadd.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String labcode = "";
                    if (!dataval) {
                        final JSONArray json1 = jadd.getJSONArray("tabledata");
                        for (int i = 0; i < json1.length(); i++) {
                            final JSONObject cont1 = json1.getJSONObject(i);
                            String desg = cont1.getString("designation");
                            String dept = cont1.getString("department");
                            if (desg.contains("&nbsp;")) {
                                desg = desg.replace("&nbsp;", " ");
                            }

                            spinner_data.add(desg);
                            spinner_data1.add(dept);
                            Object[] listed = spinner_data.toArray();
                            for (Object s : listed) {
                                if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                    spinner_data.remove(spinner_data.lastIndexOf(s));
                                }
                            }
                            if (i == 0) {
                                //mark 1st section
                                sending_number_of_2s.add(i);
                            } else if (!dept.equals(labcode)) {
                                if (dept.equals(labcode)) {
                                    // nothing
                                } else {
                                    sending_number_of_2s.add(i);
                                }
                            }
                            labcode = dept;
                        }
                        populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                    } else {
                        String errormsg = jadd.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            }
        }
        return spinner_data;
    }

    /**
     * Loads designations with their departments from "getdesg_wise_dept/", reading the "result"
     * array. It writes to the same designation cache as getDesignationCheckboxSpinner.
     */
    public List<String> getDesignationWiseDeptMulti(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getdesg_wise_dept/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        String labcode = "";
                        if (!dataval) {
                            // The rows here come under "result", while the offline branch of this
                            // method reads "tabledata" from the cache.
                            final JSONArray json1 = jadd.getJSONArray("result");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                String desg = cont1.getString("designation");
                                String dept = cont1.getString("department");
                                if (desg.contains("&nbsp;")) {
                                    desg = desg.replace("&nbsp;", " ");
                                }

                                spinner_data.add(desg);
                                spinner_data1.add(dept);
                                Object[] listed = spinner_data.toArray();
                                for (Object s : listed) {
                                    if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                        spinner_data.remove(spinner_data.lastIndexOf(s));
                                    }
                                }
                                if (i == 0) {
                                    //mark 1st section
                                    sending_number_of_2s.add(i);
                                } else if (!dept.equals(labcode)) {
                                    if (dept.equals(labcode)) {
                                        // nothing
                                    } else {
                                        sending_number_of_2s.add(i);
                                    }
                                }
                                labcode = dept;
                            }
                            // This overwrites any cached getDesignations response. Offline,
                            // getDesignationCheckboxSpinner then replays this JSON.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    param.put("usertype", usertype);
                    return param;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else {
            if (sessionClassDesignationSpinner.isDesignationddSpinnerSaved()) {
                try {
                    final JSONObject jadd = new JSONObject(sessionClassDesignationSpinner.getDesignationddSpinnerJSON());
                    boolean dataval = jadd.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String labcode = "";
                    if (!dataval) {
                        // This expects "tabledata" in the cached JSON; if the cached JSON lacks
                        // that key, the parse throws and only the generic toast is shown.
                        final JSONArray json1 = jadd.getJSONArray("tabledata");
                        for (int i = 0; i < json1.length(); i++) {
                            final JSONObject cont1 = json1.getJSONObject(i);
                            String desg = cont1.getString("designation");
                            String dept = cont1.getString("department");
                            if (desg.contains("&nbsp;")) {
                                desg = desg.replace("&nbsp;", " ");
                            }

                            spinner_data.add(desg);
                            spinner_data1.add(dept);
                            Object[] listed = spinner_data.toArray();
                            for (Object s : listed) {
                                if (spinner_data.indexOf(s) != spinner_data.lastIndexOf(s)) {
                                    spinner_data.remove(spinner_data.lastIndexOf(s));
                                }
                            }
                            if (i == 0) {
                                //mark 1st section
                                sending_number_of_2s.add(i);
                            } else if (!dept.equals(labcode)) {
                                if (dept.equals(labcode)) {
                                    // nothing
                                } else {
                                    sending_number_of_2s.add(i);
                                }
                            }
                            labcode = dept;
                        }
                        populateNewDropdown(spinner_data, multiSpinnerSearch, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                    } else {
                        String errormsg = jadd.getString("error_msg");
                        Log.d("Spinnner", "" + errormsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            else {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            }
        }
        return spinner_data;
    }

    /**
     * Loads severity values for a single-select spinner from "MobileCommon/getseverity/". Unlike
     * the other methods, the path is not built from AppConfig.mobile_common_api, no usertype is
     * sent, and nothing is returned.
     */
    public void getSeveritySingleSelection(final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {

        List<String> spinner_data = new ArrayList<>();
        List<String> spinner_data1 = new ArrayList<>();
        List<Integer> sending_number_of_2s = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if(CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + "MobileCommon/getseverity/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {

                        final JSONObject jadd = new JSONObject(response);
                        boolean dataval = jadd.getBoolean("error");
                        if (!dataval) {
                            final JSONArray json1 = jadd.getJSONArray("result");
                            for (int i = 0; i < json1.length(); i++) {
                                final JSONObject cont1 = json1.getJSONObject(i);
                                // Each row needs a "severity" key; the value is shown with
                                // non-breaking-space entities turned into spaces.
                                String desg = cont1.getString("severity");
                                if (desg.contains("&nbsp;")) {
                                    desg = desg.replace("&nbsp;", " ");
                                }

                                // Severity values are not deduplicated, so repeats from the server
                                // appear more than once.
                                spinner_data.add(desg);
                                // Every row gets the same group label, so the whole list forms one
                                // section.
                                spinner_data1.add("severity");
                                // Only row 0 is marked, giving a single section start at index 0;
                                // for an empty result, the list stays empty.
                                if (i == 0) {
                                    //mark 1st section
                                    sending_number_of_2s.add(i);
                                }
                            }
                            // This stores the severity response in the designation cache slot,
                            // replacing any cached designations. The offline designation paths
                            // would then look for "tabledata" in it.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(spinner_data, singleSpinnerSearchFinal, mod, selectedClasses, spinner_data1, sending_number_of_2s, isPerformClick);
                        } else {
                            String errormsg = jadd.getString("error_msg");
                            Log.d("Spinnner", "" + errormsg);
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
                    Map<String, String> param = new HashMap<>();
                    param.put("requestfrom", AppConfig.requestfrom);
                    param.put("branch", branch);
                    param.put("academicyear", academicyear);
                    return param;
                }
            };
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else {
            // There is no offline fallback for severities: the dialog is closed and the generic
            // toast is shown even though a cached response may exist.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads caste names from the bindstudcaste endpoint into the given searchable single-select
     * dropdown. The response must be an object with a boolean "error" field and a "caste" array
     * whose items each have a "caste" string. mod, selectedClasses and isPerformClick are passed
     * through to populateNewSingleDropdown unchanged.
     */
    public void getCastSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                               selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        // The dialog is shown before the online check. The offline branch below shows only a
        // toast.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        // The request is sent only when a connection is reported. Otherwise nothing is queued and
        // the callbacks never run.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudcaste", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    // The dialog is dismissed before parsing, so it closes whether parsing
                    // succeeds or throws.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        // getBoolean throws if "error" is missing or is not a boolean. That lands
                        // in the catch block and shows a toast rather than reaching the error_msg
                        // branch.
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("caste");
                            // An empty array still reaches populateNewSingleDropdown, with three
                            // empty lists.
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("caste");
                                // The server text may carry the HTML entity for a non-breaking
                                // space. Replacing it with a plain space keeps the raw entity out
                                // of the dropdown text.
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                // department_list runs parallel to designation_list, with one
                                // label per item, so the two lists always have the same length
                                // when passed on.
                                department_list.add("caste");
                                // Only index 0 is recorded, so department_position_list holds one
                                // entry when the array has items and none when it is empty. Every
                                // row shares the same department label, which makes the whole list
                                // one group starting at position 0.
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            // The whole raw response is stored, not just the parsed names, and the
                            // saved flag is set afterwards. All the loaders in this class write to
                            // this same store, so whichever one finishes last overwrites the
                            // others.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            // populateNewSingleDropdown is only reached when "error" is false and
                            // every item parsed. A JSONException on any row drops all rows, and
                            // the user sees a toast instead.
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures end here. error.getMessage() can be null, which
                    // only shows up as "null" in the log text.
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Every loader in this class sends the same three form fields: requestfrom,
                    // branch and academicyear. Only the endpoint path and the response keys differ
                    // between them.
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Same flow as getCastSingleSelection, but it reads the "sub_caste_list" array and each item's
     * "subcaste" field, and labels every row "Sub Caste".
     */
    public void getSubCastSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                  selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudsubcaste", new Response
                    .Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            // The array key and the item key differ here ("sub_caste_list" versus
                            // "subcaste"). Both must match the server response exactly, or
                            // getJSONArray/getString throws.
                            JSONArray designations = jObj.getJSONArray("sub_caste_list");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("subcaste");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("Sub Caste");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Same flow as getCastSingleSelection, against bindstudreligion, reading "religion" from both
     * the array and each item, with the label "Religion".
     */
    public void getReligionSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                   selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudreligion", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("religion");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("religion");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("Religion");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads tag values from bindstudenttagvalue. Unlike the other loaders, the response is a bare
     * JSON array with no "error" wrapper, so any reply that is not an array fails in the JSONArray
     * constructor and shows a toast.
     */
    public void getTagSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                              selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindstudenttagvalue", new Response
                    .Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        // There is no server error flag to check here. Parsing the text as an
                        // array is the only validation.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            String designation_name = jsonobject.getString("tagvalue");
                            if (designation_name.contains("&nbsp;")) {
                                designation_name = designation_name.replace("&nbsp;", " ");
                            }
                            designation_list.add(designation_name);
                            department_list.add("Tag");
                            if (i == 0) {
                                department_position_list.add(i);
                            }
                        }
                        // The raw array text is what gets stored here, while the other loaders
                        // store an object. Anything reading the saved response has to handle both
                        // shapes.
                        sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                        sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                        populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                selectedClasses
                                , department_list, department_position_list, isPerformClick);
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads entries from allhostename under rest_api_search rather than rest_api_common. The
     * response object has no "error" flag, so only the presence of "result" is checked.
     */
    public void getHostelSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                 selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.rest_api_search + "allhostename", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONArray designations = jObj.getJSONArray("result");
                        for (int i = 0; i < designations.length(); i++) {
                            JSONObject jsonobject = designations.getJSONObject(i);
                            // Each dropdown entry is the item's "room_no" value, labelled
                            // "Hostel".
                            String designation_name = jsonobject.getString("room_no");
                            if (designation_name.contains("&nbsp;")) {
                                designation_name = designation_name.replace("&nbsp;", " ");
                            }
                            designation_list.add(designation_name);
                            department_list.add("Hostel");
                            if (i == 0) {
                                department_position_list.add(i);
                            }
                        }
                        sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                        sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                        populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                selectedClasses
                                , department_list, department_position_list, isPerformClick);
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }

    /**
     * Loads house names from getStudentHouse/ under send_sms. The error text is read from
     * "message" rather than "error_msg", and the array is "counts" with "groupname" per item.
     */
    public void getHouseSingleSelection(final String branch, final String academicyear, final
    SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                selectedClasses
            , final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.send_sms + "getStudentHouse/", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getHouse Data", "getHouse Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("counts");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("groupname");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("House");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            // In this response the error text is under "message". Reading
                            // "error_msg" here would throw and fall into the catch block.
                            String errorMsg = jObj.getString("message");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
                        CommonToast.somethingWentWrong(context);
                        e.printStackTrace();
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }

    }

    /**
     * Loads complaint sources from getcompsources/ under mobile_common_api. It needs "error" to be
     * false, a "result" array, and a "source" string on each item, with every row labelled
     * "Source".
     */
    public void getComplaintSourceSingleSpinner(final String branch, final String academicyear,
                                                final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String
                                                        selectedClasses, final boolean isPerformClick) {
        final List<String> designation_list = new ArrayList<>();
        final List<String> department_list = new ArrayList<>();
        final List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new
                SessionClassDesignationSpinner
                (context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getcompsources/", new Response.Listener<String>
                    () {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            JSONArray designations = jObj.getJSONArray("result");
                            for (int i = 0; i < designations.length(); i++) {
                                JSONObject jsonobject = designations.getJSONObject(i);
                                String designation_name = jsonobject.getString("source");
                                if (designation_name.contains("&nbsp;")) {
                                    designation_name = designation_name.replace("&nbsp;", " ");
                                }
                                designation_list.add(designation_name);
                                department_list.add("Source");
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod,
                                    selectedClasses
                                    , department_list, department_position_list, isPerformClick);
                        } else {
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (
                            JSONException e) {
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
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue rq = Volley.newRequestQueue(context);
            rq.add(strReq);
        } else {
            CommonToast.somethingWentWrong(context);
        }

    }

    /**
     * Builds the payment-mode dropdown from a fixed list with no network request. It is only built
     * when CommonInternetChecker reports the device online, and it always passes false for
     * isPerformClick.
     */
    public void getfeesinstallmentmodeofpayment(final SingleSpinnerSearchFinal
                                                        singleSpinnerSearchFinal, final String mod, final String selectedClasses) {
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        // shift_position_list stays empty here, unlike the network-backed loaders, where it holds
        // the single index 0.
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            // The six empty strings give class_list one parallel entry each, so both lists passed
            // to populateNewSingleDropdown stay the same length; adding a payment mode here needs
            // another empty entry as well.
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");
            shift_list.add("");

            // The order here is the order shown in the dropdown, from index 0 (Cash) to index 5
            // (Other).
            class_list.add("Cash");
            class_list.add("DD");
            class_list.add("Cheque");
            class_list.add("RTGS");
            class_list.add("NEFT");
            class_list.add("Other");

            // The dialog is dismissed before the dropdown is filled, since nothing asynchronous
            // happens in this method.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            populateNewSingleDropdown(class_list, singleSpinnerSearchFinal, mod, selectedClasses,
                    shift_list, shift_position_list, false);
        } else {
            CommonToast.somethingWentWrong(context);
        }
    }


    /**
     * Loads request types for the given branch, academic year and department into the spinner.
     * When the server returns an empty result, lintype is hidden. When there are rows, its
     * visibility is left as it is, so a layout hidden by an earlier empty result stays hidden.
     */
    public void getReuestTypeSingleSpinner(final LinearLayout lintype,final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final String department, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        // The dialog is shown before the online check. Every exit path (success, server error,
        // JSON error, network error, offline) dismisses it again.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "bindrequesttype/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    // Dismissed before parsing, so a malformed body that throws JSONException
                    // still closes the dialog.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {
                            JSONArray designations_list = jObj.getJSONArray("result");
                            // Only an empty array hides the layout. A missing "result" key throws
                            // instead and ends in the generic toast.
                            if(designations_list.length()==0){
                                lintype.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("request_type");
                                // The server sends HTML non-breaking space entities inside names.
                                // They become plain spaces so the spinner shows readable text.
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }
                                //for multiple spinner group
                                department_list.add("Type");
                                //for move to particular position in a spinner
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            // Stores the raw response under the same session key that all methods
                            // in this class use, so a later call of any kind overwrites it.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();
                        // Also reached when "error" or the expected array key is missing, not only
                        // on unparsable text.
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("dept", department);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }


    /**
     * Same flow as getReuestTypeSingleSpinner, but it reads "usertype" from "tabledata" of
     * binddesignation/, groups entries under "Designation", and never hides any layout.
     */
    public void getDesignationFormDepartmentSingleSelect(final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final String department, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "binddesignation/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {

                            JSONArray designations_list = jObj.getJSONArray("tabledata");
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("usertype");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }
                                //for multiple spinner group
                                department_list.add("Designation");
                                //for move to particular position in a spinner
                                if (i == 0) {
                                    department_position_list.add(i);
                                }
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            // An empty "tabledata" array still reaches here and passes empty
                            // lists.
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("dept", department);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }


    /**
     * Loads all branches except those named in remove_branch. A name is compared after "&nbsp;"
     * has become a space, with exact, case-sensitive String equality. The listener is called only
     * when the server answers with error false or true. It is not called on JSONException, a
     * network error or when offline, so callers waiting on it get no signal in those cases.
     */
    public void getBranch(final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final List<String> remove_branch, final String mod, final String selectedClasses, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "branchdd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {
                            JSONArray designations_list = jObj.getJSONArray("schooldetails");
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("branch");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    // Excluded names add nothing to either list, so
                                    // designation_list and department_list stay the same length.
                                    if(!remove_branch.contains(designation_without_space)) {
                                        designation_list.add(designation_without_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        //for move to particular position in a spinner
                                        if(i==0){
                                            department_position_list.add(i);
                                        }

                                    }

                                } else {
                                    if(!remove_branch.contains(designation_with_space)) {
                                        designation_list.add(designation_with_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        if(i==0){
                                            department_position_list.add(i);
                                        }
                                    }
                                }

                            }
                            // The same list instance is passed for all four arguments, so a
                            // listener that changes one of them changes all four. The call happens
                            // before the session save and populate, so the listener sees the
                            // filtered names first.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, designation_list, designation_list, designation_list, designation_list);
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error in getBranches. Get the error message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                            // On a server error the listener receives false with the still-empty
                            // list, and the spinner is not populated.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, designation_list, designation_list, designation_list, designation_list);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    // Only requestfrom is sent. The branch list does not depend on any argument of
                    // this method.
                    params.put("requestfrom", AppConfig.requestfrom);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }


    /**
     * Mirror of getBranch that keeps only branches named in add_branch. Names in add_branch that
     * the server does not return are silently absent. An empty add_branch yields empty lists, but
     * the listener still receives true.
     */
    public void getRemainBranches(final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final List<String> add_branch, final String mod, final String selectedClasses, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_common + "branchdd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {
                            JSONArray designations_list = jObj.getJSONArray("schooldetails");
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("branch");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    // Exact match against the name after "&nbsp;" has been
                                    // replaced, so add_branch must hold names with plain spaces.
                                    if(add_branch.contains(designation_without_space)) {
                                        designation_list.add(designation_without_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        //for move to particular position in a spinner
                                        if(i==0){
                                            department_position_list.add(i);
                                        }
                                    }

                                } else {
                                    if(add_branch.contains(designation_with_space)) {
                                        designation_list.add(designation_with_space);
                                        //for multiple spinner group
                                        department_list.add("branch");
                                        if(i==0){
                                            department_position_list.add(i);
                                        }
                                    }
                                }

                            }
                            // Same list passed four times and called before the spinner is
                            // populated, as in getBranch.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, designation_list, designation_list, designation_list, designation_list);
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error in getBranches. Get the error message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, designation_list, designation_list, designation_list, designation_list);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

    }



    /**
     * Returns designation_list at once, before the request completes. The caller gets an empty
     * list that this method fills later on the response callback. When offline it stays empty for
     * good. The usertype argument is sent as a POST parameter.
     */
    public List<String> getDepartmentSingleSpinner(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getdepartments/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {

                            JSONArray designations_list = jObj.getJSONArray("result");
                            // Holds the group label of the previous row. It is "" only before the
                            // first row.
                            String previous="";
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("department");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }

                                // Every entry is trimmed again on each row. Names that differ only
                                // in surrounding spaces therefore become equal, so the duplicate
                                // pass below can merge them.
                                if (designation_list != null) {
                                    for (int j = 0; j < designation_list.size(); j++) {
                                        designation_list.set(j, designation_list.get(j).trim());
                                    }
                                }

                                //for multiple spinner group
                                department_list.add("Department");
                                // drop duplicate entries
                                for (Object s : designation_list.toArray()) {
                                    if (designation_list.indexOf(s) != designation_list.lastIndexOf(s)) {
                                        designation_list.remove(designation_list.lastIndexOf(s));
                                    }
                                }
                                // previous becomes "Department" after the first row, so the later
                                // branches never add anything. The position list holds only 0, or
                                // stays empty when there are no rows.
                                if (i == 0) {
                                    department_position_list.add(i);
                                } else if(!"Department".equals(previous) ) {
                                    department_position_list.add(i);
                                }else if(!"Department".equals(previous) ){
                                    continue;
                                }
                                previous="Department";


                            }
                            // Overwrites the same session key used by every other method in this
                            // class.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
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
            requestQueue.add(strReq);
        } else {
            // to stop circluar progress bar
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();

        }
        return designation_list;

    }


    /**
     * Same shape as getDepartmentSingleSpinner for "meal_category" rows from
     * meal_category_by_brach/, grouped under "Food Habits". Entries are not trimmed here, so names
     * that differ only in spaces stay separate. The returned list is empty at return time and is
     * filled only when the response arrives.
     */
    public List<String> getMealCategorySingleSelection(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick) {
        List<String> designation_list = new ArrayList<String>();
        List<String> department_list = new ArrayList<String>();
        List<Integer> department_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "meal_category_by_brach/", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        boolean error = jObj.getBoolean("error");
                        if (error == false) {

                            JSONArray designations_list = jObj.getJSONArray("tabledata");
                            String previous="";
                            for (int i = 0; i < designations_list.length(); i++) {
                                JSONObject designations = (JSONObject) designations_list.getJSONObject(i);
                                String designation_with_space = designations.getString("meal_category");
                                if (designation_with_space.contains("&nbsp;")) {
                                    String designation_without_space = designation_with_space.replace("&nbsp;", " ");
                                    designation_list.add(designation_without_space);
                                } else {
                                    designation_list.add(designation_with_space);
                                }
                                //for multiple spinner group
                                department_list.add("Food Habits");
                                // drop duplicate entries
                                for (Object s : designation_list.toArray()) {
                                    if (designation_list.indexOf(s) != designation_list.lastIndexOf(s)) {
                                        designation_list.remove(designation_list.lastIndexOf(s));
                                    }
                                }
                                // previous is "Food Habits" from the second row on, so only index
                                // 0 is ever recorded.
                                if (i == 0) {
                                    department_position_list.add(i);
                                } else if(!"Food Habits".equals(previous) ) {
                                    if ("Food Habits".equals(previous)) {
                                        continue;
                                    }
                                    department_position_list.add(i);

                                }
                                previous="Food Habits";
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            populateNewSingleDropdown(designation_list, singleSpinnerSearchFinal, mod, selectedClasses, department_list, department_position_list, isPerformClick);
                        } else {
                            // error from the server; log its message
                            String errorMsg = jObj.getString("error_msg");
                            Log.d("Spinnner", "" + errorMsg);
                        }
                    } catch (JSONException e) {
                        // JSON error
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
                    // POST parameters
                    Map<String, String> params = new HashMap<String, String>();

                    // Only requestfrom, branch and academicyear are sent.
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);

                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(strReq);
        } else {
            // to stop circluar progress bar
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            // Offline: the spinner is untouched and the caller's list stays empty.
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();

        }
        return designation_list;

    }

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

    /**
     * Returns class_list at once. When online, the list is still empty on return and is filled
     * later on the Volley callback. When offline, it is filled from the cached response before
     * returning. Callers that read the list straight away only see data in the offline case.
     */
    public List<String> getClassCheckboxSpinnerWithDivForUsertype(final String branch, final String academicyear, final String usertype,
                                                          final MultiSpinnerSearch multiSpinnerSearch , final String mod, final String selectedClasses, final boolean isPerformClick){
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        // The dialog is shown before the online, cached and no-data branches split. Each branch,
        // and each callback, dismisses it again.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        StringRequest stringRequest;
        // When online, the server is always asked and the cache is refreshed. The saved copy is
        // used only when there is no connection.
        if (CommonInternetChecker.isOnline(context)) {
            stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getClassFinal/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean error = jsonObject.getBoolean("error");
                        // Holds the shift of the previous row, so a change of shift can be found
                        // by comparing each row with the one before it.
                        String shift_hold = "";
                        if (!error) {
                            JSONArray jsonArray = jsonObject.getJSONArray("tabledata");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String classname = object.getString("Classname");
                                String shift = object.getString("shift");

                                // The server can send class names with HTML non-breaking spaces.
                                // They become plain spaces, so the names match the comma-separated
                                // selectedClasses in populateNewDropdown.
                                if (classname.contains("&nbsp;")) {
                                    classname = classname.replace("&nbsp;", " ");
                                }

                                class_list.add(classname);
                                shift_list.add(shift);
                                // The loop checks the whole list after every row. A name seen
                                // twice is kept only at its first index. shift_list still gets one
                                // entry per row, so the two lists have the same length only when
                                // no class name repeats.
                                Object[] test_array = class_list.toArray();
                                // drop repeated class names, keeping the first one
                                for (Object s : test_array) {
                                    if (class_list.indexOf(s) != class_list.lastIndexOf(s))
                                        class_list.remove(class_list.lastIndexOf(s));
                                }
                                // Records the row index where each run of equal shifts starts.
                                // This assumes rows arrive grouped by shift. Example: shifts M, M,
                                // E, E, M give positions 0, 2, 4. These are row indices in
                                // tabledata, not indices into class_list after repeats are
                                // dropped.
                                if (i == 0) {
                                    shift_position_list.add(i);
                                } else if (shift.equals(shift_hold)) {
                                } else if (!shift.equals(shift_hold)) {
                                    shift_position_list.add(i);
                                }
                                shift_hold = shift;

                            }

                            // Saves the raw response only when error is false. This cached copy is
                            // what the offline branch below parses.
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);

                            // Runs on the Volley callback, after the lists above are complete.
                            populateNewDropdown(class_list, multiSpinnerSearch,mod,selectedClasses,shift_list,shift_position_list,isPerformClick); //populate list

                        } else {
                            // A server-side error is only logged. The spinner is left unfilled and
                            // the user sees no message.
                            String errorMsg = jsonObject.getString("error_msg");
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
                    return params;
                }
            };
            // Builds a new request queue for every call instead of sharing one.
            Volley.newRequestQueue(context).add(stringRequest);
        }
        else if(sessionClassDesignationSpinner.isClassSpinnerSaved()){

            try {
                // Parses the last response saved above with the same rules as the online path, so
                // offline users see the same grouping.
                JSONObject jsonObject = new JSONObject(sessionClassDesignationSpinner.getClassSpinnerJSON());
                boolean error = jsonObject.getBoolean("error");
                // The dialog is dismissed before parsing. The catch block dismisses it again in
                // case parsing fails.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                String shift_hold = "";
                if (!error) {
                    JSONArray jsonArray = jsonObject.getJSONArray("tabledata");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String classname = object.getString("Classname");
                        String shift = object.getString("shift");

                        if (classname.contains("&nbsp;")) {
                            classname = classname.replace("&nbsp;", " ");
                        }
                        class_list.add(classname);
                        shift_list.add(shift);
                        Object[] test_array = class_list.toArray();
                        // drop repeated class names, keeping the first one
                        for (Object s : test_array) {
                            if (class_list.indexOf(s) != class_list.lastIndexOf(s))
                                class_list.remove(class_list.lastIndexOf(s));
                        }
                        if (i == 0) {
                            shift_position_list.add(i);
                        } else if (shift.equals(shift_hold)) {
                        } else if (!shift.equals(shift_hold)) {
                            shift_position_list.add(i);
                        }
                        shift_hold = shift;

                    }
                    populateNewDropdown(class_list, multiSpinnerSearch,mod,selectedClasses,shift_list,shift_position_list,isPerformClick); //populate list

                } else {
                    String errorMsg = jsonObject.getString("error_msg");
                    Log.d("Spinnner", "" + errorMsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }

        }
        else{
            // There is no connection and no saved copy. The returned list stays empty.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

        return class_list;
    }

    /**
     * The result is delivered only through onResponseRecieved and the spinner. name_list and
     * barcode_list share indices, one entry per student row.
     */
    public void getStudentforMultipleSelect(final String branch, final String academicyear,final MultiSpinnerSearch multiSpinnerSearch,final String mod, final String selectedClasses, final boolean isPerformClick,final CommonTPResponseListener onResponseRecieved) {
        final List<String> name_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> class_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getalldetails_student/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    String premclasshold = "";
                    if(!error){
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            // Display name is the first name, a space, then the last name. A
                            // missing key throws JSONException and ends the loop.
                            String name = object.getString("firstname") + " " + object.getString("lastname");
                            String barcode = object.getString("barcode");
                            String classname = object.getString("class");

                            if(classname.contains("&nbsp;")){
                                classname = classname.replace("&nbsp;"," ");
                            }

                            name_list.add(name);
                            barcode_list.add(barcode);
                            class_list.add(classname);

                            // Marks the row where each new class starts, for section headers. This
                            // assumes students arrive sorted by class. Example: classes A, A, B
                            // give positions 0 and 2.
                            if(i==0){
                                shift_position_list.add(i);
                            }
                            else if(classname.equals(premclasshold)){
                            }
                            else if(!classname.equals(premclasshold)){

                                shift_position_list.add(i);
                            }
                            premclasshold = classname;
                        }

                        // The listener is called before the spinner is filled, so it sees the
                        // complete lists.
                        onResponseRecieved.onResponseReceived(true,name_list,barcode_list);

                        populateNewDropdown(name_list, multiSpinnerSearch,mod,selectedClasses,class_list,shift_position_list,isPerformClick); //populate list

                    }
                    else{
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    CommonToast.somethingWentWrong(context);
                    // The listener is still called on a parse failure, with whatever rows were
                    // read before the exception.
                    onResponseRecieved.onResponseReceived(true,name_list,barcode_list);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a network failure the listener gets empty lists.
                onResponseRecieved.onResponseReceived(true,name_list,barcode_list);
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

        Volley.newRequestQueue(context).add(stringRequest);

    }

    /**
     * Returns chaptername_list before the request finishes, so it is empty on return and filled
     * later by the callback.
     */
    public List<String> getChaptersCheckboxSpinnerWithoutSection(final String branch, final String academicyear, final String classname, final String subject_id,
                                                         final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick,final CommonResponseListener onResponseRecieved){
        final List<String> chaptername_list = new ArrayList<>();
        final List<String> chapterid_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.syllabusreport + "getSubjectWiseChapterName/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    String shift_hold = "";
                    if(!error){
                        JSONArray jsonArray = jsonObject.getJSONArray("chapter_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            // The display name ends in " -- " plus the id. For example,
                            // chapter_name "Motion" with id "12" becomes "Motion -- 12", which
                            // keeps chapters with the same name distinct in the list.
                            String chaptername = object.getString("chapter_name") + " -- " + object.getString("id");
                            String chapterid = object.getString("id");

                            if(chaptername.contains("&nbsp;")){
                                chaptername = chaptername.replace("&nbsp;"," ");
                            }

                            chaptername_list.add(chaptername);
                            chapterid_list.add(chapterid);
                            // Index 0 is always recorded as the start of a group.
                            if(i==0){
                                shift_position_list.add(i);
                            }else if(chapterid.equals(shift_hold)) {

                            } else if (!chapterid.equals(shift_hold)) {

                                shift_position_list.add(i);
                            }
                            shift_hold = chaptername;

                        }

                        // Sends only the ids. Their order matches chaptername_list.
                        onResponseRecieved.onResponseReceived(true,chapterid_list);

                        populateNewDropdownWithoutSection(chaptername_list, multiSpinnerSearch,mod,selectedClasses,chapterid_list,shift_position_list,isPerformClick); //populate list



                    }

                    else{
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    // On failure the listener gets false and whatever ids were read so far.
                    onResponseRecieved.onResponseReceived(false,chapterid_list);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                onResponseRecieved.onResponseReceived(false,chapterid_list);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", classname);
                params.put("subject_id", subject_id);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);

        return chaptername_list;
    }

    /**
     * The subject ids are sent as a list in one Retrofit call. The result arrives only through
     * onResponseRecieved and the spinner.
     */
    public void getChaptersCheckboxSpinnerWithoutSesctionAdv(final String branch, final String academicyear, final String classname, final List<String> subject_id,
                                                             final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod, final String selectedClasses, final boolean isPerformClick,final CommonResponseListenerTwoId onResponseRecieved){
        final List<String> chaptername_list = new ArrayList<>();
        final List<String> chapterid_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        try {
            // With no subjects selected, nothing is requested. The listener gets false and the
            // spinner is filled with an empty list, which clears any earlier chapters.
            if(subject_id.size() > 0) {

                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


                String API_URL = AppConfig.syllabusreport + "getSubjectWiseChapterNameAdvc/";
                // This uses Retrofit through CommonNetworking, not Volley. The endpoint is
                // relative to the base that getRetroClient uses, not burl.
                AdminHomeworkApiInterface api = CommonNetworking.getRetroClient(context, API_URL,false).create(AdminHomeworkApiInterface.class);
                Call<AdminHomeworkJSONResponse> call = api.getSubjectWiseChapter(AppConfig.requestfrom, branch, academicyear, classname, subject_id);

                call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminHomeworkJSONResponse> call, retrofit2.Response<AdminHomeworkJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        // A non-2xx response dismisses the dialog but never calls the listener.
                        if (response.isSuccessful()) {
                            boolean error = response.body().getError();
                            if (!error) {

                                // datalist is static, so every instance and every call shares it.
                                // The last response received overwrites it.
                                datalist = response.body().getChapter_list();

                                String shift_hold = "";

                                for (int i = 0; i < datalist.size(); i++) {

                                    String chaptername = datalist.get(i).getChapter_name();
                                    String chapterid = datalist.get(i).getId();

                                    // Unlike the Volley variant, the id is not appended to the
                                    // display name here.
                                    if (chaptername.contains("&nbsp;")) {
                                        chaptername = chaptername.replace("&nbsp;", " ");
                                    }

                                    chaptername_list.add(chaptername);
                                    chapterid_list.add(chapterid);
                                    if (i == 0) {
                                        shift_position_list.add(i);
                                    } else if (chapterid.equals(shift_hold)) {

                                    } else if (!chapterid.equals(shift_hold)) {

                                        shift_position_list.add(i);
                                    }
                                    shift_hold = chaptername;

                                }

                                onResponseRecieved.onResponseRecieved(true,chaptername_list,chapterid_list);

                                populateNewDropdownWithoutSection(chaptername_list, multiSpinnerSearch, mod, selectedClasses, chapterid_list, shift_position_list, isPerformClick); //populate list

                            } else {
                                onResponseRecieved.onResponseRecieved(false,chaptername_list,chapterid_list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        onResponseRecieved.onResponseRecieved(false,chaptername_list,chapterid_list);
                        CommonToast.somethingWentWrong(context);

                        // Timeouts get an extra notice on top of the generic error toast.
                        if (t instanceof SocketTimeoutException) {
                            //slow internet connection
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
            }
            else{
                onResponseRecieved.onResponseRecieved(false,chaptername_list,chapterid_list);
                populateNewDropdownWithoutSection(chaptername_list, multiSpinnerSearch,mod,selectedClasses,chapterid_list,shift_position_list,isPerformClick);
            }
        }
        catch(Exception e){

        }
    }

    /**
     * Same request and parsing as the multi-select variant, but fills a single-choice spinner.
     */
    public void getChapterSingleSelection(final String branch, final String academicyear, final String classname, final List<String> subject_id,
                                                             final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses, final boolean isPerformClick,final CommonResponseListenerTwoId onResponseRecieved){
        final List<String> chaptername_list = new ArrayList<>();
        final List<String> chapterid_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();

        try {
            if(subject_id.size() > 0) {

                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


                String API_URL = AppConfig.syllabusreport + "getSubjectWiseChapterNameAdvc/";
                AdminHomeworkApiInterface api = CommonNetworking.getRetroClient(context, API_URL,false).create(AdminHomeworkApiInterface.class);
                Call<AdminHomeworkJSONResponse> call = api.getSubjectWiseChapter(AppConfig.requestfrom, branch, academicyear, classname, subject_id);

                call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminHomeworkJSONResponse> call, retrofit2.Response<AdminHomeworkJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        if (response.isSuccessful()) {
                            boolean error = response.body().getError();
                            if (!error) {

                                // Overwrites the same static datalist used by the multi-select
                                // variant.
                                datalist = response.body().getChapter_list();

                                String shift_hold = "";

                                for (int i = 0; i < datalist.size(); i++) {

                                    String chaptername = datalist.get(i).getChapter_name();
                                    String chapterid = datalist.get(i).getId();

                                    if (chaptername.contains("&nbsp;")) {
                                        chaptername = chaptername.replace("&nbsp;", " ");
                                    }

                                    chaptername_list.add(chaptername);
                                    chapterid_list.add(chapterid);
                                    if (i == 0) {
                                        shift_position_list.add(i);
                                    } else if (chapterid.equals(shift_hold)) {

                                    } else if (!chapterid.equals(shift_hold)) {

                                        shift_position_list.add(i);
                                    }
                                    shift_hold = chaptername;

                                }

                                onResponseRecieved.onResponseRecieved(true,chaptername_list,chapterid_list);

                                populateNewSingleDropdown(chaptername_list, singleSpinnerSearchFinal, mod, selectedClasses, chapterid_list, shift_position_list, isPerformClick); //populate list

                            } else {
                                onResponseRecieved.onResponseRecieved(false,chaptername_list,chapterid_list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        onResponseRecieved.onResponseRecieved(false,chaptername_list,chapterid_list);
                        CommonToast.somethingWentWrong(context);

                        if (t instanceof SocketTimeoutException) {
                            //slow internet connection
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
            }
            else{
                // With an empty subject list, the single spinner is reset to no items.
                onResponseRecieved.onResponseRecieved(false,chaptername_list,chapterid_list);
                populateNewSingleDropdown(chaptername_list, singleSpinnerSearchFinal,mod,selectedClasses,chapterid_list,shift_position_list,isPerformClick);
            }
        }
        catch(Exception e){

        }
    }

    /**
     * Builds the spinner items. In "edit" mode it pre-selects every item whose name matches one of
     * the comma-separated selectedClasses.
     */
    public void populateNewDropdown(List<String> class_list, MultiSpinnerSearch multiSpinnerSearch,String mod, String selectedClasses, List<String> shift_list, List<Integer> shift_position_list, boolean isPerformClick){
        // Splits on commas and trims the spaces around them. Example: "VI A , VII B" gives "VI A"
        // and "VII B". Matching below ignores case. selectedClasses must not be null, even when
        // mod is not "edit".
        String[] strArray = selectedClasses.split("\\s*,\\s*");

        int count = 0;
        List<KeyPairBoolData> listArray0  = new ArrayList<>();
        List<ClassSectionData> classSectionData = new ArrayList<>();
        for(int i = 0; i < class_list.size(); i++){
            final KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData classSectionData1 = new ClassSectionData();
            // Reads shift_list by the same index as class_list, so shift_list needs at least as
            // many entries as class_list.
            classSectionData1.setShift(shift_list.get(i));
            // Item ids are 1-based positions in class_list.
            h.setId(i + 1);
            h.setName(class_list.get(i));
            h.setSelected(false);
            listArray0.add(h);
            classSectionData.add(classSectionData1);

            if (mod.equals("edit")) {
                if(class_list.size() == 0) {
                    h.setSelected(false);
                }
                else{
                    // count goes up once for every matching token. A name listed twice in
                    // selectedClasses is counted twice.
                    for (int initial_selection = 0; initial_selection < strArray.length; initial_selection++) {
                        if (class_list.get(i).equalsIgnoreCase(strArray[initial_selection])) {
                            h.setSelected(true);
                            count++;
                        }
                    }
                }
            }
        }
        // -1 is passed when nothing is pre-selected, and otherwise the number of matches.
        multiSpinnerSearch.setItems(listArray0, count == 0 ? -1 : count, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // The selection callback only logs the chosen items. Callers read the selection
                // from the spinner itself.
                for(int i=0; i<items.size(); i++){
                    if(items.get(i).isSelected()){

                        Log.i("multiselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());

                    }
                }
            }
        }, classSectionData,shift_position_list);


        // Opens the dropdown right after filling it when the caller asks for it.
        if(isPerformClick) {
            multiSpinnerSearch.performClick();
        }
    }

    // Fills a multi-select class spinner with shift separators. In edit mode, items whose
    // separator value is among the comma-separated selectedClasses are preselected.
    public void populateNewDropdownWithSeparator(List<String> class_list, List<String> separatorList, MultiSpinnerSearch multiSpinnerSearch, String mod,
                                                 String selectedClasses, List<String> shift_list, List<Integer> shift_position_list, boolean isPerformClick) {
        // Splits on commas with any surrounding whitespace, so "5 A , 6 B" gives ["5 A", "6 B"].
        // An empty selectedClasses gives one empty entry, which only matches an empty separator
        // value.
        final String[] s1 = selectedClasses.split("\\s*,\\s*");

        List<KeyPairBoolData> listArray = new ArrayList<>();
        List<ClassSectionData> seperatorListArray = new ArrayList<>();
        // class_list, separatorList and shift_list are read by the same index, so both other lists
        // must be at least as long as class_list or get(i) throws.
        for (int i = 0; i < class_list.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData separatorData = new ClassSectionData();

            separatorData.setShift(shift_list.get(i));

            // Ids start at 1 and follow list order, so an item's id is its position plus one.
            h.setId(i + 1);
            h.setName(class_list.get(i));

            listArray.add(h);
            seperatorListArray.add(separatorData);

            // Preselection happens only in "edit" mode. Any other mode, including an empty one,
            // leaves every item unselected.
            if (mod.equals("edit")) {
                for (int j = 0; j < s1.length; j++) {
                    // The match is made against separatorList, not against the displayed class
                    // name. Two items sharing a separator value are therefore both preselected.
                    if (separatorList.get(i).equals(s1[j])) {
                        h.setSelected(true);
                    }
                }
            }

        }
        // -1 is passed whatever is preselected here. The shift positions tell the spinner where
        // each separator begins.
        multiSpinnerSearch.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("multiselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }
        }, seperatorListArray, shift_position_list);

        // Opening the dropdown is done only after setItems, so the user sees the list already
        // filled.
        if (isPerformClick) {
            multiSpinnerSearch.performClick();
        }
    }

    // Fills a multi-select spinner without sections. In edit mode, items named in selectedClasses
    // are preselected and their count is passed to the spinner (-1 when none).
    public void populateNewDropdownWithoutSection(List<String> busnolist, MultiSpinnerSerachWithoutSection multiSpinnerSearch, String mod, String
            selectedClasses, List<String> shift_list, List<Integer> shift_position_list, boolean isPerformClick) {
        // Same splitting rule as above: whitespace around commas is dropped.
        final String[] s1 = selectedClasses.split("\\s*,\\s*");

        List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();
        List<ClassSectionData> seperatorListArray = new ArrayList<>();
        int size = 0;
        // busnolist and shift_list are read by the same index, so shift_list must be at least as
        // long as busnolist.
        for (int i = 0; i < busnolist.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData separatorData = new ClassSectionData();

            separatorData.setShift(shift_list.get(i));

            h.setId(i + 1);
            h.setName(busnolist.get(i));

            listArray.add(h);
            seperatorListArray.add(separatorData);

            // Unlike the separator variant, this matches the displayed name itself.
            if (mod.equals("edit")) {
                for (int j = 0; j < s1.length; j++) {
                    if (busnolist.get(i).equals(s1[j])) {
                        h.setSelected(true);
                        // Counts one per matching entry in s1. A name listed twice in
                        // selectedClasses is counted twice, so size can exceed the number of
                        // selected items.
                        size++;
                    }
                }
            }

        }
        // A count of 0 is passed on as -1, the same value the other fill methods always pass. For
        // example, two preselected names pass 2.
        multiSpinnerSearch.setItems(listArray, size == 0 ? -1 : size, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("multiselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }
        }, seperatorListArray, shift_position_list);

        if (isPerformClick) {
            multiSpinnerSearch.performClick();
        }

    }


    // Fetches classes with their shifts for the given user type and fills the select-all class spinner.
    // The returned list is filled only once the request has completed.
    public List<String> getClassCheckboxSpinnerWithDivForUsertypeSelectAll(final String branch, final String academicyear,
                                                                           final String usertype, final MultiSelectSearch1 multiSpinnerSearch,
                                                                           final String mod, final String selectedClasses) {

        // The request is asynchronous, so this list is still empty when the method returns. It is
        // filled later on the response callback.
        List<String> classlist = new ArrayList<>();

        List<String> shift_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        // Every path through the response and error listeners dismisses this dialog, so the dialog
        // never outlives the request.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api + "getClassFinal/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);


                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // Starts empty, so the first shift is recorded through the i == 0 branch
                    // rather than by comparison.
                    String prevShift = "";
                    if (!error) {
                        JSONArray jsonArray = jObj.getJSONArray("tabledata");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject user = jsonArray.getJSONObject(i);
                            String classname = user.getString("Classname");
                            String shift = user.getString("shift");
                            // The server may send the HTML non-breaking space entity. It is turned
                            // into a plain space so names match the comma-separated selections.
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            classlist.add(classname);
                            // shift_list gets one entry per response row even when the class name
                            // is a duplicate and removed below. Its indexes follow the response
                            // rows, not classlist.
                            shift_list.add(shift);
                            // Keeps only the first occurrence of each class name. Iterating over a
                            // copy (toArray) lets entries be removed from classlist during the
                            // loop. For example, [A, B, A] becomes [A, B].
                            for (Object obj : classlist.toArray()) {
                                if (classlist.indexOf(obj) != classlist.lastIndexOf(obj)) {
                                    classlist.remove(classlist.lastIndexOf(obj));
                                }
                            }

                            // Record the position where each shift group starts: the first item,
                            // and every item whose shift differs from the previous one
                            if (i == 0) {
                                // Worked example: shifts [M, M, E, E, M] record positions [0, 2,
                                // 4], so a shift that comes back later starts a new group.
                                shift_position_list.add(i);
                            } else if (!shift.equals(prevShift)) {
                                shift_position_list.add(i);
                            }
                            // Compared only with the previous row, so groups depend on the
                            // server's row order.
                            prevShift = shift;

                        }

                        // The spinner is filled only after every row is read, so the shift
                        // positions are complete when passed on.
                        populateNewDropdownSelectAll(classlist, multiSpinnerSearch, mod,
                                selectedClasses, shift_list, shift_position_list);
                    } else {
                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");

                        // An error flag from the server is only logged here. The spinner is left
                        // as it was and no toast is shown.
                        Log.d("Spinnner", "" + errorMsg);

                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();

                    // A response that is not the expected JSON, or lacks a key, ends here. The
                    // dialog was already dismissed before parsing.
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures land here instead of in onResponse.
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());

                CommonToast.somethingWentWrong(context);

                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form fields of the POST body, once per request.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);


                return params;
            }

        };

// Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);

        return classlist;
    }


    // Fills the select-all multi-select class spinner; in edit mode, classes named in selectedClasses are preselected
    public void populateNewDropdownSelectAll(List<String> class_list, MultiSelectSearch1 multiSpinnerSearch, String mod,
                                             String selectedClasses, List<String> shift_list, List<Integer> shift_position_list) {
        // Same splitting rule: commas with surrounding whitespace separate names.
        final String[] s1 = selectedClasses.split("\\s*,\\s*");

        List<KeyPairBoolData> listArray = new ArrayList<>();
        List<ClassSectionData> seperatorListArray = new ArrayList<>();
        // class_list and shift_list are read by the same index, so shift_list must be at least as
        // long as class_list.
        for (int i = 0; i < class_list.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData separatorData = new ClassSectionData();

            separatorData.setShift(shift_list.get(i));

            h.setId(i + 1);
            h.setName(class_list.get(i));

            listArray.add(h);
            seperatorListArray.add(separatorData);

            // In "edit" mode, items are matched by their displayed class name.
            if (mod.equals("edit")) {
                for (int j = 0; j < s1.length; j++) {
                    if (class_list.get(i).equals(s1[j])) {
                        h.setSelected(true);
                    }
                }
            }

        }
        // -1 is always passed here, whatever is preselected.
        multiSpinnerSearch.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("multiselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }
        }, seperatorListArray, shift_position_list);
    }


    // Fetches the class list without divisions and fills the admin class spinner
    public void getAdminClassSpinnerWithoutDiv(final String branch, final String academicyear, final Spinner sp_class, final String mod, final String selectedClass) {
        // Filled asynchronously in the response listener, then handed to the adapter there.
        List<String> classlist = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api + "getClassWithoutDiv/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);


                // Dismissed before parsing, so a parse failure still closes the dialog.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = jObj.getJSONArray("tabledata");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject user = jsonArray.getJSONObject(i);
                            String classname = user.getString("Classname");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            classlist.add(classname);
                            // Drops later duplicates of the same class name, keeping the first
                            // seen.
                            for (Object obj : classlist.toArray()) {
                                if (classlist.indexOf(obj) != classlist.lastIndexOf(obj)) {
                                    classlist.remove(classlist.lastIndexOf(obj));
                                }
                            }
                        }
                        populateAdminClassSpinnerWithoutDiv(classlist, sp_class, mod, selectedClass);
                    } else {
                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // The server's error message is shown to the user here, while the
                        // user-type fetch only logs it.
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();

                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());

                // Shows Volley's message as is; it may be null for some failures.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                return params;
            }

        };

// Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);
    }


    // Fills the spinner with the classes found by getAdminClassSpinnerWithoutDiv;
    // in edit mode the selected class is selected
    private void populateAdminClassSpinnerWithoutDiv(List<String> class_list, Spinner sp_class, String mod, String selectedClass) {

        // The adapter wraps class_list directly, so later changes to that list show up after the
        // next notify.
        ArrayAdapter<String> classListAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, class_list);
        classListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classListAdapter.notifyDataSetChanged();
        sp_class.setAdapter(classListAdapter);

        // With an empty mode the spinner keeps its default first item.
        if (!mod.isEmpty()) {
            if (mod.equals("edit")) {
                for (int i = 0; i < sp_class.getCount(); i++) {
                    // Only the first exact match is selected. With no match the default first item
                    // stays.
                    if (sp_class.getItemAtPosition(i).toString().equals(selectedClass)) {
                        sp_class.setSelection(i);
                        break;
                    }
                }
            }
        }
    }


    // Fetches the classes of the given teacher and fills the class spinner
    public void getTeacherClassSpinnerWithDiv(final String branch, final String academicyear, final String username, final Spinner sp_class, final String mod,
                                              final String selectedClass) {

        // Filled only after the response arrives. The spinner is set from the callback, not from
        // this method.
        List<String> classlist = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api + "getClassForTeacher/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);


                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = jObj.getJSONArray("tabledata");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject user = jsonArray.getJSONObject(i);
                            String classname = user.getString("Classname");
                            // The entity is replaced so names compare equal to selectedClass.
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            classlist.add(classname);
                            // Removes later copies so each class appears once in the spinner.
                            for (Object obj : classlist.toArray()) {
                                if (classlist.indexOf(obj) != classlist.lastIndexOf(obj)) {
                                    classlist.remove(classlist.lastIndexOf(obj));
                                }
                            }
                        }
                        populateTeacherClassSpinner(classlist, sp_class, mod, selectedClass);
                    } else {
                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");

                        // Logged only. The spinner keeps its previous adapter.
                        Log.d("Spinnner", "" + errorMsg);

                    }
                } catch (JSONException e) {
                    // JSON error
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
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);

                return params;
            }

        };

// Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);


    }


    // Fetches the classes of the given teacher for a filter, showing the given progress bar instead of the progress dialog
    public void getTeacherClassSpinnerWithDivForFilter(final String branch, final String academicyear, final String username, final Spinner sp_class,
                                                       final String mod, final String selectedClass, final ProgressBar progressBar) {

        List<String> classlist = new ArrayList<>();
        // The caller's progress bar replaces the dialog. Every outcome below sets it back to GONE.
        progressBar.setVisibility(View.VISIBLE);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.mobile_common_api + "getClassForTeacher/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = jObj.getJSONArray("tabledata");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject user = jsonArray.getJSONObject(i);
                            String classname = user.getString("Classname");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            classlist.add(classname);
                            // Same rule as in the non-filter fetch: first occurrence kept.
                            for (Object obj : classlist.toArray()) {
                                if (classlist.indexOf(obj) != classlist.lastIndexOf(obj)) {
                                    classlist.remove(classlist.lastIndexOf(obj));
                                }
                            }
                        }
                        // Hidden before filling, so the bar is gone even if setting the adapter is
                        // slow.
                        progressBar.setVisibility(View.GONE);
                        populateTeacherClassSpinner(classlist, sp_class, mod, selectedClass);
                    } else {
                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();

                    CommonToast.somethingWentWrong(context);
                    progressBar.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());

                // Error paths here show a toast as well as hiding the bar.
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                progressBar.setVisibility(View.GONE);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);

                return params;
            }

        };

// Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);


    }


    // Fills the spinner with the classes found by getTeacherClassSpinnerWithDiv;
    // in edit mode the selected class is selected
    private void populateTeacherClassSpinner(List<String> class_list, Spinner sp_class, String mod, String selectedClass) {

        // Used by both teacher fetches. Matching in edit mode is by exact displayed text.
        ArrayAdapter<String> classListAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, class_list);
        classListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classListAdapter.notifyDataSetChanged();
        sp_class.setAdapter(classListAdapter);

        if (!mod.isEmpty()) {
            if (mod.equals("edit")) {
                for (int i = 0; i < sp_class.getCount(); i++) {
                    // Only the first exact match is selected. With no match the first class stays
                    // selected.
                    if (sp_class.getItemAtPosition(i).toString().equals(selectedClass)) {
                        sp_class.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    // Fetches the subjects of a class and fills the subject spinner. The listener receives both
    // the subject names and their ids, since the spinner itself holds only the names.
    public void getSubjectSpinnerNew(final String branch, final String academicyear, final String classdiv,
                                     final Spinner sp_subject, final String mod, final String selectedSubject, final CommonTPResponseListener onResponseRecieved) {

        // Both lists grow in step, so subject_list.get(k) and subject_id.get(k) refer to the same
        // subject.
        final List<String> subject_list = new ArrayList<>();
        final List<String> subject_id = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "bindSubject/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);


                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = jObj.getJSONArray("tabledata");

                        // Adding first dummy subject in spinner as 'Select Subject'
                        subject_list.add("Select Subject");
                        // A one-space id pairs with the placeholder, keeping index 0 aligned in
                        // both lists. Callers can tell the placeholder from a real subject by that
                        // id.
                        subject_id.add(" ");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject user = jsonArray.getJSONObject(i);
                            String subjectid = user.getString("id");
                            String subject = user.getString("subject");
                            String group_name = user.getString("group_name");
                            // Read only for its side effect: a missing "isgroup" key throws and
                            // sends the whole response to the error toast.
                            user.getString("isgroup");
                            // "NA" means no group, so the name is shown bare. Otherwise it reads
                            // like "Maths (Group A)".
                            if (!group_name.equals("NA")) {
                                subname = subject + " (" + group_name + ")";
                            } else {
                                subname = subject;
                            }
                            subject_list.add(subname);
                            subject_id.add(subjectid);
                        }
                         // The listener runs before the spinner is filled, and only on success.
                         // With an error flag it is never called.
                         onResponseRecieved.onResponseReceived(true, subject_list, subject_id);
                        populateSubjectSpinner(subject_list, sp_subject, mod, selectedSubject);
                    } else {
                        // On a server error the old subjects are cleared, so a stale list from
                        // another class cannot stay selectable.
                        sp_subject.setAdapter(null);

                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");

                        Log.d("Spinnner", "" + errorMsg);

                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    // A parse failure leaves the listener uncalled and the spinner unchanged.
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting params
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", classdiv);
                // usertype and barcode are fields, not parameters, so they must be set on this
                // object before calling. Otherwise the values sent are whatever they held last.
                params.put("usertype", usertype);
                params.put("barcode", barcode);


                return params;
            }

        };

// Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(strReq);
    }

    public void getSubjectOnlyClassoutSpinner(final String branch,
                                              final String academicyear,
                                              final String classdiv,
                                              final Spinner sp_subject,
                                              final String mod, final String selectedSubject,
                                              final CommonTPResponseListener onResponseRecieved) {
        // Both lists start with a placeholder pair ("Select Subject", " ") so that index i of
        // subjectList always lines up with index i of subjectid. With three rows from the server,
        // each list holds four entries and spinner position 2 maps to the second row's id.
        final List subjectList = new ArrayList<>();
        final List subjectid = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // This POST goes to "bindsubjectonlyclass/" and sends the class as "classname".
        // getLectureTimeWise and the student requests send it as "classdiv" instead.
        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "bindsubjectonlyclass/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        JSONArray jsonarray = jsonResponse.getJSONArray("tabledata");
                        subjectList.add("Select Subject");
                        subjectid.add(" ");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String subid = jsonobject.getString("id");

                            jsonobject.getString("subcode");
                            String group_name = jsonobject.getString("group_name");
                            // A grouped subject shows as "group( subject)", with a space after the
                            // opening bracket. getSubjectSpinner builds "group (subject)" instead.
                            // Edit-mode selection compares text exactly, so selectedSubject has to
                            // use the format of the method that built the list.
                            if (jsonobject.getString("isgroup").equals("1")) {
                                subname = group_name + "( " + jsonobject.getString("subject") + ")";
                                subjectList.add(subname);
                            } else {
                                subname = jsonobject.getString("subject");
                                subjectList.add(subname);
                            }


                            subjectid.add(subid);
                        }

                        // The listener gets the lists before the spinner is filled. In this method
                        // the listener is called only on success. On an error flag, a JSON failure
                        // or a network error it is never called, so callers waiting on it get no
                        // signal.
                        onResponseRecieved.onResponseReceived(true, subjectList, subjectid);
                        populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject);
                    } else {
                        // On an error flag the adapter is cleared outright instead of showing just
                        // the placeholder, which leaves the spinner with no items at all.
                        sp_subject.setAdapter(null);
                        Log.d("Spinnner", "" + jsonResponse.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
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
                params.put("classname", classdiv);
                return params;
            }
        };

        // Every call creates a new RequestQueue from context instead of sharing one, so each
        // request gets its own queue.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(spinnerRequest);
    }


    // Lecture Subject  Subject According To TimeTable



    public void getLectureTimeWise(final String current,
                                   final String strdate1,
                                   final  String branch
            , final String academicyear
            , final String classdiv
            , final Spinner sp_subject
            , final String mod, final String selectedSubject
            , final CommonTPResponseListener onResponseRecieved) {


        // strDate and strday are set only when current is "1". For any other value the request
        // sends whatever the previous call left in these fields, or "" on the first call. If
        // strdate1 does not parse, strDate is still updated but strday keeps its old value.
        if (current.equals("1")){
            strDate = strdate1;
            Date date1 = null;
            try {
                date1 = new SimpleDateFormat("dd/MM/yyyy").parse(strdate1);

                // strday is the English weekday name of the parsed date, for example "05/03/2024"
                // gives "Tuesday". The date pattern has no Locale, but the day name always uses
                // Locale.ENGLISH, so the "day" parameter is the same whatever the device language.
                strday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        final List subjectList = new ArrayList<>();
        final List subjectid = new ArrayList<>();


        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getclasstablesubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        JSONArray jsonarray = jsonResponse.getJSONArray("result");
                        subjectList.add("Select Subject");
                        subjectid.add(" ");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            // Each entry is the subject name, three spaces, then the time, for
                            // example "Maths   10:00". A selectedSubject used in edit mode has to
                            // include the time in the same format to match.
                            String subname = jsonobject.getString("subjectname")+"   "+jsonobject.getString("time");
                            String subid = jsonobject.getString("subjectid");
                            CommonValidation.getNonNullStringCustom(jsonobject.getString("class"),"");

                                subjectList.add(subname);
                                subjectid.add(subid);


                        }
                        onResponseRecieved.onResponseReceived(true, subjectList, subjectid);
                        populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject);
                    } else {
                        sp_subject.setAdapter(null);
                        Log.d("Spinnner", "" + jsonResponse.getString("message"));
                        // Unlike getSubjectOnlyClassoutSpinner, this method reports failure to the
                        // listener on every path. On an error flag or a JSON failure the lists may
                        // still hold the placeholder pair; on a network error they are empty.
                        onResponseRecieved.onResponseReceived(false, subjectList, subjectid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    onResponseRecieved.onResponseReceived(false, subjectList, subjectid);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                onResponseRecieved.onResponseReceived(false, subjectList, subjectid);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classdiv", classdiv);
                params.put("date", strDate);
                params.put("day", strday);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(spinnerRequest);
    }







    public void getSubjectSpinner(final String branch,
                                  final String academicyear,
                                  final String classdiv,
                                  final Spinner sp_subject,
                                  final String mod, final String selectedSubject) {

        // SubjectDDSP keeps a name-to-id mapping, since only names go into the spinner here. Two
        // subjects that produce the same display name map to whichever id was stored last.
        SubjectDDSP subjectDDSP = new SubjectDDSP(context);

        final List subjectList = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, burl+AppConfig.rest_api_common+"bindSubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        JSONArray jsonarray = jsonResponse.getJSONArray("tabledata");
                        subjectList.add("Select Subject");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String subid = jsonobject.getString("id");
                            jsonobject.getString("subcode");
                            String group = jsonobject.getString("isgroup");
                            // getNonNullStringNA is applied to the group name, so a grouped row
                            // whose name is null shows under the text that call returns.
                            String groupname = CommonValidation.getNonNullStringNA(jsonobject.getString("group_name"));
                            // contains("1") also matches values like "10" or "21".
                            // getSubjectOnlyClassoutSpinner uses equals("1"), so the two methods
                            // can treat the same row differently.
                            if(group.contains("1")){
                                 subname=groupname+" (" +jsonobject.getString("subject")+")";
                            }else{
                                subname=jsonobject.getString("subject");
                            }
                            subjectList.add(subname);
                            subjectDDSP.setSubjectId(subname, subid);
                        }
                        // The saved flag is set only after every row has been stored. A JSON
                        // failure partway through the loop leaves some ids stored but the flag
                        // unset.
                        subjectDDSP.setSubjectSpinnerSaved(true);
                        populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject);
                    } else {
                        // On an error flag, a JSON failure or a network error the spinner still
                        // gets an adapter holding only "Select Subject", so the view never stays
                        // empty.
                        subjectList.add("Select Subject");
                        populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    // If the failure happened partway through the loop, the subjects already added
                    // stay in the list, and this line adds a second "Select Subject" after them.
                    subjectList.add("Select Subject");
                    populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                subjectList.add("Select Subject");
                populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject);

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", classdiv);
                params.put("usertype", usertype);
                params.put("barcode",barcode);
                // This logs every request parameter, including barcode and usertype.
                Log.e("jskdjalsdlk",params.toString()+"");

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(spinnerRequest);
    }



    /**
     * In "edit" mode this selects the first item whose text exactly equals selectedSubject. If
     * nothing matches, the spinner keeps its default position 0, the placeholder. Any other mod
     * value leaves the selection alone. mod must not be null, because isEmpty() is called on it.
     */
    /**
     * The leave-type, shift and other plain spinners fill the same way as the subject spinner.
     */
    private void populateSpinner(List<String> list, Spinner spinner, String mod, String selectedItem) {
        populateSubjectSpinner(list, spinner, mod, selectedItem);
    }

    private void populateShiftSpinner(List<String> list, Spinner spinner, String mod, String selectedItem, boolean isPerformClick) {
        populateSubjectSpinner(list, spinner, mod, selectedItem, isPerformClick);
    }

    private void populateSubjectSpinner(List<String> student_list, Spinner sp_subject, String mod, String selectedSubject) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, student_list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter is new and not attached yet, so this notify has no observers; setAdapter on
        // the next line is what makes the spinner show the list.
        spinnerArrayAdapter.notifyDataSetChanged();
        sp_subject.setAdapter(spinnerArrayAdapter);
        if (!mod.isEmpty()){
            if(mod.equals("edit")){
                for(int i = 0; i < sp_subject.getCount(); i++){
                    String itemAtPosition=sp_subject.getItemAtPosition(i).toString();
                    if(itemAtPosition.equals(selectedSubject)){
                        sp_subject.setSelection(i);
                        break;
                    }
                }
            }
        }

    }

    /**
     * This overload is the same request as the six-argument getSubjectSpinner, with two
     * differences. An error flag clears the adapter, and failures leave the spinner untouched.
     * When perclick is true, the dropdown opens once it is filled.
     */
    public void getSubjectSpinner(final String branch, final String academicyear, final String classdiv, final Spinner sp_subject, final String mod, final String selectedSubject, final Boolean perclick) {

        SubjectDDSP subjectDDSP = new SubjectDDSP(context);

        final List subjectList = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, burl+AppConfig.rest_api_common+"bindSubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        JSONArray jsonarray = jsonResponse.getJSONArray("tabledata");
                        subjectList.add("Select Subject");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String subid = jsonobject.getString("id");
                            jsonobject.getString("subcode");
                            String group = jsonobject.getString("isgroup");
                            String groupname = CommonValidation.getNonNullStringNA(jsonobject.getString("group_name"));
                            if(group.contains("1")){
                                subname=groupname+" (" +jsonobject.getString("subject")+")";
                            }else{
                                subname=jsonobject.getString("subject");
                            }
                            subjectList.add(subname);
                            subjectDDSP.setSubjectId(subname, subid);
                        }
                        subjectDDSP.setSubjectSpinnerSaved(true);
                        populateSubjectSpinner(subjectList, sp_subject, mod, selectedSubject,perclick);
                    } else {
                        sp_subject.setAdapter(null);
                        Log.d("Spinnner",""+jsonResponse.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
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
                params.put("classname", classdiv);
                params.put("usertype", usertype);
                params.put("barcode",barcode);

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(spinnerRequest);
    }

    /**
     * perclick is unboxed, so a null Boolean throws here. performClick runs after the selection is
     * set, so the dropdown opens already showing the edit-mode choice.
     */
    private void populateSubjectSpinner(List<String> student_list, Spinner sp_subject, String mod, String selectedSubject , Boolean perclick) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, student_list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.notifyDataSetChanged();
        sp_subject.setAdapter(spinnerArrayAdapter);
        if (!mod.isEmpty()){
            if(mod.equals("edit")){
                for(int i = 0; i < sp_subject.getCount(); i++){
                    String itemAtPosition=sp_subject.getItemAtPosition(i).toString();
                    if(itemAtPosition.equals(selectedSubject)){
                        sp_subject.setSelection(i);
                        break;
                    }
                }
            }
        }
        if (perclick){
            sp_subject.performClick();
        }
    }



    /**
     * The tuck shop's warehouses (TuckShop/getwarehouse/) into the spinner; the listener gets the
     * names and ids in spinner order.
     */
    public void getTuckshopWarehouse(final String branch, final String academicyear, final Spinner sp_warehouse, final String mod,
                                     final String selected, final CommonTPResponseListener onResponseRecieved) {
        Map<String, String> params = new HashMap<>();
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        getTuckshopList("getwarehouse/", params, "warehouse", sp_warehouse, mod, selected, onResponseRecieved);
    }

    /**
     * The categories of a tuck shop warehouse (TuckShop/getcategory/) after a "Select Category"
     * entry; the listener gets the names and ids in spinner order.
     */
    public void getTuckshopCategory(final String branch, final String academicyear, final Spinner sp_category, final String mod,
                                    final String selected, final String warehouse_id, final CommonTPResponseListener onResponseRecieved) {
        Map<String, String> params = new HashMap<>();
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("warehouse_id", warehouse_id);
        getTuckshopList("getcategory/", params, "category", sp_category, mod, selected, onResponseRecieved);
    }

    private void getTuckshopList(String endpoint, final Map<String, String> params, final String field, final Spinner spinner,
                                 final String mod, final String selected, final CommonTPResponseListener onResponseRecieved) {
        final List<String> names = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        if (field.equals("category")) {
            names.add("Select Category");
            ids.add("0");
        }
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.resr_api_tuckshop + endpoint, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean("error")) {
                    JSONArray rows = jsonObject.getJSONArray("result");
                    for (int i = 0; i < rows.length(); i++) {
                        names.add(rows.getJSONObject(i).getString(field));
                        ids.add(rows.getJSONObject(i).getString("id"));
                    }
                    onResponseRecieved.onResponseReceived(true, names, ids);
                    populateSpinner(names, spinner, mod, selected);
                } else {
                    onResponseRecieved.onResponseReceived(false, names, ids);
                    Log.d("Spinnner", jsonObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
        }, error -> CommonToast.somethingWentWrong(context)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> all = new HashMap<>(params);
                all.put("requestfrom", AppConfig.requestfrom);
                return all;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * The students of a class (MobileCommon/getStudentFromClass/) into a single-select spinner, as
     * "first last"; in "edit" mode the given one is selected.
     */
    public void getSingleStudentfromclass(final String branch, final String academicyear, final String usertype, final String classdiv,
                                          final SingleSpinnerSearchFinal spinner, final String mod, final String selected, final boolean isPerformClick) {
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getStudentFromClass/", response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean("error")) {
                    JSONArray rows = jsonObject.getJSONArray("tabledata");
                    List<String> names = new ArrayList<>();
                    List<String> group = new ArrayList<>();
                    List<Integer> group_position = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        names.add(row.getString("firstname") + " " + row.getString("lastname"));
                        group.add(classdiv);
                        if (i == 0) {
                            group_position.add(i);
                        }
                    }
                    populateNewSingleDropdown(names, spinner, mod, selected, group, group_position, isPerformClick);
                } else {
                    Log.d("Spinnner", jsonObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
        }, error -> CommonToast.somethingWentWrong(context)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("classdiv", classdiv);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    public void getStudentSpinner(final String branch, final String academicyear, final String classdiv, final Spinner sp_student, final String mod, final String selectedstudent) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List studentList = new ArrayList<>();

        // The placeholder is added before the request is sent, so every path, including a network
        // error, fills the spinner with at least "Select Student".
        studentList.add("Select Student");

        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, burl+AppConfig.mobile_common_api+"getStudentFromClass/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        JSONArray jsonarray = jsonResponse.getJSONArray("tabledata");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String barcode = jsonobject.getString("barcode");
                             String f_name = jsonobject.getString("firstname");
                             String l_name = jsonobject.getString("lastname");
                             String fullname="";
                                // All spaces inside each name part are removed, so "Mary Ann"
                                // becomes "MaryAnn". This keeps the single space in "first last -
                                // barcode" as the only separator between first and last name.
                                if (f_name.contains(" ")){
                                    f_name = f_name.replace(" ","");
                                }
                                if (l_name.contains(" ")){
                                    l_name = l_name.replace(" ","");
                                }
                            // For example, first "Ravi", last "Kumar", barcode "1234" gives "Ravi
                            // Kumar - 1234". Edit-mode selection needs selectedstudent in exactly
                            // this form.
                            fullname=f_name+" "+l_name+" - "+barcode;

                            studentList.add(fullname);
                        }

                        populateStudentSpinner(studentList, sp_student, mod, selectedstudent);
                    } else {
                        populateStudentSpinner(studentList, sp_student, mod, selectedstudent);

                        jsonResponse.getString("error_msg");
                    }
                } catch (JSONException e) {
                    // A failure partway through the loop still shows the students parsed before
                    // the bad row.
                    populateStudentSpinner(studentList, sp_student, mod, selectedstudent);
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Here the spinner is filled before the progress dialog is dismissed, the opposite
                // order from the success path.
                populateStudentSpinner(studentList, sp_student, mod, selectedstudent);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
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
                params.put("classdiv", classdiv);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(spinnerRequest);
    }



    /**
     * This fills a recipient spinner whose position 0 is "Select All". BarcodeList has no
     * placeholder, so spinner position i+1 corresponds to BarcodeList index i. For example, the
     * second student is at position 2 and barcode index 1.
     */
    public void getStudentSpinnerReciever(final String branch,
                                          final String academicyear,
                                          final String classdiv,
                                          final Spinner sp_student,
                                          final String mod,
                                          final String selectedstudent, final CommonResponseListener onResponseRecieved) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List studentList = new ArrayList<>();
        final List<String> BarcodeList = new ArrayList<>();

        studentList.add("Select All");

        StringRequest spinnerRequest = new StringRequest(Request.Method.POST, burl+AppConfig.mobile_common_api+"getStudentFromClass/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");

                    if (!error) {
                        JSONArray jsonarray = jsonResponse.getJSONArray("tabledata");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String stud_barcode = jsonobject.getString("barcode");
                            String f_name = jsonobject.getString("firstname");
                            String l_name = jsonobject.getString("lastname");
                            String s_pic = jsonobject.getString("s_pic");

                            // The barcode is added before the name fields are cleaned, but both
                            // lists grow once per row, so the offset of one stays fixed. An
                            // exception later in the same row leaves one more barcode than names.
                            BarcodeList.add(stud_barcode);
                            if (f_name.contains(" ")){
                                f_name = f_name.replace(" ","");
                            }
                            if (l_name.contains(" ")){
                                l_name = l_name.replace(" ","");
                            }
                            if (s_pic.contains(" ")){
                                s_pic = s_pic.replace(" ","");
                            }
                            studentList.add(f_name+" "+l_name);
                            // The result of this call is discarded, and cloudfront_base_url and
                            // the replace below are never used. The row's output is only the name
                            // and the barcode.
                            CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
                            String cloudfront_base_url = AppConfig.cloudfront_base_url;
                            if (CommonValidation.isNotNull(s_pic)){
                                s_pic.replace(" ","%20");
                            }
                        }

                        // The listener always gets true, including after an error flag, a JSON
                        // failure or a network error. Callers can only detect failure from an
                        // empty or shorter BarcodeList.
                        onResponseRecieved.onResponseReceived(true, BarcodeList);
                        populateStudentSpinner(studentList, sp_student, mod, selectedstudent);

                    } else {
                        onResponseRecieved.onResponseReceived(true, BarcodeList);
                        populateStudentSpinner(studentList, sp_student, mod, selectedstudent);

                        jsonResponse.getString("error_msg");
                    }
                } catch (JSONException e) {
                    onResponseRecieved.onResponseReceived(true, BarcodeList);
                    populateStudentSpinner(studentList, sp_student, mod, selectedstudent);
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the listener and the spinner are updated before the progress
                // dialog is dismissed. The listener sees an empty barcode list while the spinner
                // shows only "Select All".
                onResponseRecieved.onResponseReceived(true, BarcodeList);
                populateStudentSpinner(studentList, sp_student, mod, selectedstudent);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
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
                params.put("classdiv", classdiv);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(spinnerRequest);
    }

    /**
     * Starts a POST for the students of one class and fills sp_student when the answer arrives.
     * The method returns before that, so the spinner is only set from the callback.
     */
    public void getStudentSpinnerFromClass(String branch, String academicyear, String classdiv, Spinner sp_student, String mod, String selectedstudent) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        List<String> student_list;
        // "Select All" always stays at position 0. Every path (success, server error, bad JSON,
        // network failure) still binds this list, so the spinner never ends up without an adapter.
        student_list = new ArrayList<>();
        student_list.add("Select All");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getStudentFromClass/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            boolean error = jsonObj.getBoolean("error");
                            // Check for error node in json
                            if (!error) {
                                JSONArray tabledata = jsonObj.getJSONArray("tabledata");
                                for (int i = 0; i < tabledata.length(); i++) {
                                    JSONObject tabledata1 = tabledata.getJSONObject(i);
                                    String barcode = tabledata1.getString("barcode");
                                    String firstname = tabledata1.getString("firstname");
                                    String lastname = tabledata1.getString("lastname");
                                    // Spaces inside each part are removed before joining, so the
                                    // only space in a name is the separator. For example "Mary
                                    // Ann" and "De Souza" become "MaryAnn DeSouza". In edit mode,
                                    // selectedstudent must be in this same form to be matched.
                                    if (firstname.contains(" ")) {
                                        firstname = firstname.replace(" ", "");
                                    }
                                    if (lastname.contains(" ")) {
                                        lastname = lastname.replace(" ", "");
                                    }
                                    String name = firstname + " " + lastname;
                                    student_list.add(name);
                                }
                                populateStudentSpinner(student_list, sp_student, mod, selectedstudent);
                            } else {
                                // A server-side error still binds the list, with only "Select All"
                                // in it, so the screen stays usable.
                                populateStudentSpinner(student_list, sp_student, mod, selectedstudent);
                                String errorMsg = jsonObj.getString("error_msg");
                            }
                        } catch (JSONException e) {
                            populateStudentSpinner(student_list, sp_student, mod, selectedstudent);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        populateStudentSpinner(student_list, sp_student, mod, selectedstudent);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classdiv", classdiv);

                return params;
            }
        };
        // A new request queue is built from context on every call, so context must be set before
        // this method runs.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Shared by every spinner in this class. It binds the list as is, and in "edit" mode it
     * selects the first entry whose text equals the given value exactly. If nothing matches, the
     * spinner keeps its default position 0. mod must not be null, because isEmpty is called on it.
     */
    private void populateStudentSpinner(List<String> student_list, Spinner sp_student, String mod, String selectedstudent) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, student_list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.notifyDataSetChanged();
        sp_student.setAdapter(arrayAdapter);
        // Selection is by display text, not by id. Two entries with the same text resolve to the
        // first one.
        if (!mod.isEmpty() && mod.equals("edit")) {
            for (int i = 0; i < sp_student.getCount(); i++) {
                String username = sp_student.getItemAtPosition(i).toString();
                if (username.equals(selectedstudent)) {
                    sp_student.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * The returned list is empty when the method returns. It is filled later on the response
     * thread, so a caller that reads it right away sees no items. Nothing is bound to a spinner
     * here.
     */
    public List<String> getClassWithoutDiv(String branch, String academicyear) {
        List<String> class_list = new ArrayList<>();
        List<String> classlistwithoutdiv = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.spinner_API_CLASS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            boolean error = jsonObj.getBoolean("error");
                            if (!error) {
                                JSONArray tabledata = jsonObj.getJSONArray("tabledata");
                                String classdetail = jsonObj.getString("title");
                                // looping through All tabledata
                                for (int i = 0; i < tabledata.length(); i++) {
                                    JSONObject tabledata0 = tabledata.getJSONObject(i);
                                    String classname = tabledata0.getString("Classname");
                                    String cn, cn01;
                                    // A space cuts the name at its first space, so "10 A" becomes
                                    // "10". With no space, each "&nbsp;" becomes a space, so
                                    // "10&nbsp;A" becomes "10 A".
                                    if (classname.contains(" ")) {
                                        cn = classname.substring(0, classname.indexOf(" "));
                                        classname = cn;
                                    } else if (classname.contains("&nbsp;")) {
                                        cn = classname.replace("&nbsp;", " ");
                                        classname = cn;
                                    } else if (classname.contains(" ") || classname.contains("&nbsp;")) {
                                        cn = classname.substring(0, classname.indexOf(" "));
                                        classname = cn.replace("&nbsp;", " ");
                                    }
                                    // Replaces any "&nbsp;" still left after the branch above. A
                                    // name must never reach the list with the HTML entity in it.
                                    if (classname.contains("&nbsp;")) {
                                        cn01 = classname.replace("&nbsp;", " ");
                                        classname = cn01;
                                    }
                                    // Each name is added first, and then any later copy is
                                    // removed. This keeps only the first occurrence in its
                                    // original order. For example, "10 A" and "10 B" both shorten
                                    // to "10", so only one "10" remains.
                                    class_list.add(classname);
                                    // drop duplicate class names
                                    for (Object u : class_list.toArray()) {
                                        // indexOf differing from lastIndexOf means the value
                                        // appears more than once. Removing at lastIndexOf drops
                                        // the copy that was just added.
                                        if (class_list.indexOf(u) != class_list.lastIndexOf(u)) {
                                            class_list.remove(class_list.lastIndexOf(u));
                                        }
                                    }
                                }
                            } else {
                                String errorMsg = jsonObj.getString("error_msg");
                                Log.d("Spinnner", errorMsg + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        return class_list;
    }

    /**
     * Returns the list at once and fills it when the response arrives. The caller has to wait for
     * the callback before reading it. academicyear comes from the field, not from a parameter.
     */
    public List<String> getStudentSpinner2(String branch, String classdiv) {
        // This uses its own non-cancelable dialog instead of the shared progressDialog, and each
        // response path dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        List<String> student_list;
        student_list = new ArrayList<>();
        pDialog.setMessage("Fetching students list ...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.spinner_API_student,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            boolean error = jsonObj.getBoolean("error");
                            // Check for error node in json
                            if (!error) {
                                JSONArray tabledata = jsonObj.getJSONArray("tabledata");
                                // Unlike getStudentSpinnerFromClass, "Select All" is added only on
                                // success. After a failure the returned list stays empty.
                                student_list.add("Select All");
                                for (int i = 0; i < tabledata.length(); i++) {
                                    JSONObject tabledata1 = tabledata.getJSONObject(i);
                                    String firstname = tabledata1.getString("firstname");
                                    String lastname = tabledata1.getString("lastname");
                                    if (firstname.contains(" ")) {
                                        firstname = firstname.replace(" ", "");
                                    }
                                    if (lastname.contains(" ")) {
                                        lastname = lastname.replace(" ", "");
                                    }
                                    String name = firstname + " " + lastname;
                                    student_list.add(name);

                                }
                            } else {
                                String errorMsg = jsonObj.getString("error_msg");
                                Log.d("Spinnner", errorMsg + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        pDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classdiv", classdiv);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        return student_list;
    }

    /**
     * One request fills three spinners. Each list begins with "Select All" and is bound on every
     * outcome.
     */
    public void getBooksSpinner(String library, Spinner sp_category, Spinner sp_author, Spinner sp_publisher, String mod, String selectedcat, String selectedAuth, String selectedPub) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        List<String> catList;
        List<String> authList;
        List<String> pubList;

        catList = new ArrayList<>();
        authList = new ArrayList<>();
        pubList = new ArrayList<>();

        catList.add("Select All");
        authList.add("Select All");
        pubList.add("Select All");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Library + "getcatauthorspublisher/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            boolean error = jsonObj.getBoolean("error");
                            // Check for error node in json
                            if (!error) {
                                JSONArray jsonArray0 = jsonObj.getJSONArray("result");
                                // The response must hold "result" as an array of exactly three
                                // arrays, in this order: categories, authors, publishers. If any
                                // is missing, the JSONException path binds only the placeholders.
                                JSONArray cat = jsonArray0.getJSONArray(0);
                                JSONArray auth = jsonArray0.getJSONArray(1);
                                JSONArray pub = jsonArray0.getJSONArray(2);
                                for (int i = 0; i < cat.length(); i++) {
                                    JSONObject tabledata1 = cat.getJSONObject(i);
                                    // The id is read but not kept, so the spinners carry names
                                    // only. An item lacking "id" still fails the whole parse.
                                    String id = tabledata1.getString("id");
                                    String category = tabledata1.getString("category");
                                    catList.add(category);
                                }
                                for (int i = 0; i < auth.length(); i++) {
                                    JSONObject tabledata1 = auth.getJSONObject(i);
                                    String id = tabledata1.getString("id");
                                    String author = tabledata1.getString("author");
                                    authList.add(author);
                                }
                                for (int i = 0; i < pub.length(); i++) {
                                    JSONObject tabledata1 = pub.getJSONObject(i);
                                    String id = tabledata1.getString("id");
                                    String name = tabledata1.getString("name");
                                    pubList.add(name);
                                }
                                populateStudentSpinner(catList, sp_category, mod, selectedcat);
                                populateStudentSpinner(authList, sp_author, mod, selectedAuth);
                                populateStudentSpinner(pubList, sp_publisher, mod, selectedPub);
                            } else {
                                populateStudentSpinner(catList, sp_category, mod, selectedcat);
                                populateStudentSpinner(authList, sp_author, mod, selectedAuth);
                                populateStudentSpinner(pubList, sp_publisher, mod, selectedPub);
                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                String errorMsg = jsonObj.getString("error_msg");
                                Log.d("spinner", errorMsg);
                            }
                        } catch (JSONException e) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            populateStudentSpinner(catList, sp_category, mod, selectedcat);
                            populateStudentSpinner(authList, sp_author, mod, selectedAuth);
                            populateStudentSpinner(pubList, sp_publisher, mod, selectedPub);
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        populateStudentSpinner(catList, sp_category, mod, selectedcat);
                        populateStudentSpinner(authList, sp_author, mod, selectedAuth);
                        populateStudentSpinner(pubList, sp_publisher, mod, selectedPub);
                        CommonToast.somethingWentWrong(context);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // The single library value is sent under the array-style key "library[]".
                params.put("library[]", library);

                return params;
            }
        };
        // This one goes through the shared singleton queue with the tag "booksfilter", so it can
        // be looked up in that queue by the tag.
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest, "booksfilter");
    }

    /**
     * Fetches the users for one issuer type. The response is a bare JSON array, not the usual
     * {error, tabledata} wrapper. Branch and academic year are read from local SQLite storage
     * rather than passed in.
     */
    public void getUserFromIssuerType(String issuertypeid, Spinner sp_student, String mod, String selecteduser, CommonResponseListener onResponseRecieved) {
        final UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        List<String> userList;
        List<String> barcodelist;
        // There is no "Select All" entry. barcodelist stays parallel to userList, so spinner
        // position i matches barcodelist[i].
        userList = new ArrayList<>();
        barcodelist = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Library + "getrecipient/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String barcode = jsonObject.getString("username");
                                String name = jsonObject.getString("name");
                                userList.add(name);
                                barcodelist.add(barcode);
                            }
                            // The listener gets the barcodes before the spinner is bound. On
                            // failure it gets false and whatever was parsed before the error.
                            onResponseRecieved.onResponseReceived(true, barcodelist);
                            populateStudentSpinner(userList, sp_student, mod, selecteduser);
                        } catch (JSONException e) {
                            onResponseRecieved.onResponseReceived(false, barcodelist);
                            populateStudentSpinner(userList, sp_student, mod, selecteduser);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onResponseRecieved.onResponseReceived(false, barcodelist);
                        populateStudentSpinner(userList, sp_student, mod, selecteduser);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", userDataSQLite.getBranch());
                params.put("academicyear", userDataSQLite.getAcademicyear());
                params.put("issuertypeid", issuertypeid);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * idlist and namelist are kept parallel. "-1" pairs with "Select All" at position 0, so the
     * spinner position indexes idlist directly.
     */
    public void getLibraries(Spinner sp_spinner, String mod, String selectedItem, CommonResponseListener onResponseRecieved) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        List<String> idlist;
        idlist = new ArrayList<>();
        idlist.add("-1");
        List<String> namelist;
        namelist = new ArrayList<>();
        namelist.add("Select All");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Library + "getlibraries/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String name = jsonObject.getString("name");
                                idlist.add(id);
                                namelist.add(name);
                            }
                            // The callback receives the ids, not the names. A caller maps the
                            // selected spinner position through this list.
                            onResponseRecieved.onResponseReceived(true, idlist);
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                        } catch (JSONException e) {
                            onResponseRecieved.onResponseReceived(false, idlist);
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onResponseRecieved.onResponseReceived(false, idlist);
                        populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * On failure this shows no toast, only a log entry. The spinner is still bound, with "Select
     * All" alone.
     */
    public void getLanguage(Spinner sp_spinner, String mod, String selectedItem) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        List<String> namelist;
        namelist = new ArrayList<>();
        namelist.add("Select All");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Library + "getlanguage/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String name = jsonObject.getString("language");
                                namelist.add(name);
                            }
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                        } catch (JSONException e) {
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Issuer types come without a placeholder, so spinner position i matches issueridlist[i]. The
     * returned list is filled asynchronously, like the one passed to the listener.
     */
    public List<String> getIssuerType(Spinner sp_student, String mod, String selecteduser, CommonResponseListener onResponseRecieved) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        List<String> issueridlist;
        issueridlist = new ArrayList<>();
        List<String> issuertypelist;
        issuertypelist = new ArrayList<>();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Library + "getissuertypes/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String type = jsonObject.getString("type");
                                String name = jsonObject.getString("name");
                                issueridlist.add(id);
                                // Displayed as "name (type)". In edit mode, selecteduser has to
                                // use this exact form to be selected.
                                issuertypelist.add(name + " (" + type + ")");
                            }
                            onResponseRecieved.onResponseReceived(true, issueridlist);
                            populateStudentSpinner(issuertypelist, sp_student, mod, selecteduser);
                        } catch (JSONException e) {
                            onResponseRecieved.onResponseReceived(false, issueridlist);
                            populateStudentSpinner(issuertypelist, sp_student, mod, selecteduser);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onResponseRecieved.onResponseReceived(false, issueridlist);
                        populateStudentSpinner(issuertypelist, sp_student, mod, selecteduser);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        return issueridlist;
    }

    public void getIssueDetailsFromBook(String bookid, Spinner sp_student, String mod, String selecteduser) {

        // The dialog is dismissed in both the success and error callbacks, and both run on the
        // main thread.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest getrequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_Library + "getissueddetail/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        String returndate, extradays, fineamount, id, name, usertype, user, addedon;
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // The first array element holds the issue details. An empty array or a
                            // missing key throws JSONException, which is handled by the toast
                            // below.
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            id = jobj.getString("id");
                            name = jobj.getString("name");
                            addedon = jobj.getString("addedon");
                            returndate = jobj.getString("returndate");
                            user = jobj.getString("user");
                            extradays = jobj.getString("extradays");
                            usertype = jobj.getString("usertype");

                            // the second element has to be present, the fine is read from the first one
                            jsonArray.getJSONObject(1);
                            fineamount = jobj.getString("fineamountperday");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so bookid is the value
                // captured when this method was called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("bookid", bookid);
                return params;
            }
        };

        // A new RequestQueue is created on every call, and the request is queued there with the
        // params from getParams.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(getrequest);
    }

    public void getToDoTasks(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                             final String username, final String id, final OnToDoResponseListener onResponseRecieved) {
        // Both paths through the callbacks dismiss this dialog and refill the spinner, so the
        // spinner always reflects this response.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> namelist = new ArrayList<>();
        final List<String> idlist = new ArrayList<>();

        StringRequest getrequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "bindtodotask/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        String id, name;
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                name = jobj.getString("task");
                                id = jobj.getString("id");
                                // namelist and idlist are filled in step, so position i in the
                                // spinner matches idlist.get(i). There is no leading prompt entry,
                                // unlike the leave spinners.
                                namelist.add(name);
                                idlist.add(id);
                            }
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            // The spinner is filled before the listener runs, so the listener can
                            // rely on the spinner already showing these tasks.
                            onResponseRecieved.onToDoResponseListener(true, idlist);
                        } catch (JSONException e) {
                            // On a parse error, rows read before the bad element stay in both
                            // lists. The listener then gets false along with those partial ids,
                            // and the spinner shows the partial names.
                            onResponseRecieved.onToDoResponseListener(false, idlist);
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error both lists are empty, so the spinner is cleared and the
                // listener gets false with no ids.
                onResponseRecieved.onToDoResponseListener(false, idlist);
                populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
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
                params.put("username", username);
                params.put("id", id);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(getrequest);
    }

    public void getToDoTasksForMove(List<AdminToDoData> rv, final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                                    final String username, final String id, final OnToDoResponseListener onResponseRecieved) {

        List<String> taskList = new ArrayList<>();

        // The spinner is built from the tasks already held in rv without a request. Order follows
        // rv, and an empty rv gives an empty spinner with a success callback.
        for(int i= 0;i<rv.size();i++){
            String task = rv.get(i).getTask();
            taskList.add(task);
        }

        populateStudentSpinner(taskList, sp_spinner, mod, selectedItem);
        // This listener is passed task names in the slot where the network variant passes task
        // ids, so a receiver cannot map positions back to ids here.
        onResponseRecieved.onToDoResponseListener(true, taskList);
    }

    public void getToDoTasksStudent(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                                    final String username, final String id, final OnStudentToDoResponseListener onResponseRecieved) {
        // This matches getToDoTasks but reports to the student listener type.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final List<String> namelist = new ArrayList<>();
        final List<String> idlist = new ArrayList<>();

        StringRequest getrequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "bindtodotask/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        String id, name;
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                name = jobj.getString("task");
                                id = jobj.getString("id");
                                // As in getToDoTasks, the two lists grow together so spinner
                                // positions index idlist directly.
                                namelist.add(name);
                                idlist.add(id);
                            }
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            onResponseRecieved.onToDoResponseListener(true, idlist);
                        } catch (JSONException e) {
                            // A partial parse leaves the rows read so far in both the spinner and
                            // the id list.
                            onResponseRecieved.onToDoResponseListener(false, idlist);
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            CommonToast.somethingWentWrong(context);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure gives an empty spinner and an empty id list with false.
                onResponseRecieved.onToDoResponseListener(false, idlist);
                populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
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
                params.put("username", username);
                params.put("id", id);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(getrequest);
    }

    public void getToDoTasksForMoveStudent(List<AdminToDoDataStudent> rv, final Spinner sp_spinner, final String mod, final String selectedItem, final String branch, final String academicyear,
                                           final String username, final String id, final OnStudentToDoResponseListener onResponseRecieved) {

        List<String> taskList = new ArrayList<>();

        // This builds the list from the student task rows already loaded, with no network call.
        // Order follows rv.
        for(int i= 0;i<rv.size();i++){
            String task = rv.get(i).getTask();
            taskList.add(task);
        }

        populateStudentSpinner(taskList, sp_spinner, mod, selectedItem);
        // As in the admin variant, the listener receives task names rather than ids.
        onResponseRecieved.onToDoResponseListener(true, taskList);
    }

    public void getLeaveTypedd(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                                 final String academicyear,final String usertype) {

        // Each call builds its own Retrofit client and interface, with the endpoint path carried
        // in the base URL.
        String baseurl = AppConfig.rest_api_leave + "bindleavetype/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminLMSApiInterface apiInterface = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = apiInterface.getLeaveType(AppConfig.requestfrom,branch,academicyear,usertype);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, retrofit2.Response<AdminLMSJSONResponse> response) {
                // The dialog is dismissed on every response, before the status is checked, so no
                // path leaves it showing.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.showToast(context, "Cant Find Leave Type !");

                    } else {
                        List<String> datalist = new ArrayList<>();
                        List<AdminLMSData> data = response.body().getResult();
                        // "Select" occupies position 0, so leave type i is at spinner position i +
                        // 1.
                        datalist.add("Select");
                        if (data.size()>0) {
                            for (int i = 0; i < data.size(); i++) {
                                String temp = data.get(i).getLeave_type();
                                datalist.add(temp);

                            }
                        }
                        // An error body only shows a toast and leaves the spinner as it was. A
                        // non-success status or a transport failure without a timeout gives no
                        // user feedback.
                        populateSpinner(datalist, sp_spinner, mod, selectedItem);

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only a timeout gets a message. Other failures are logged and the dialog is
                // dismissed silently.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getLeaveFordd(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                               final String academicyear,final String usertype) {

        String baseurl = AppConfig.rest_api_leave + "bindleavefor/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminLMSApiInterface apiInterface = retrofit.create(AdminLMSApiInterface.class);
        // This reads leave_for from each row while using the same service method as the leave type
        // loader. Any change to getLeaveType affects both spinners.
        Call<AdminLMSJSONResponse> call = apiInterface.getLeaveType(AppConfig.requestfrom,branch,academicyear,usertype);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, retrofit2.Response<AdminLMSJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.showToast(context, "Cant Find Leave for !");

                    } else {
                        List<String> datalist = new ArrayList<>();
                        List<AdminLMSData> data = response.body().getResult();
                        // As with leave types, "Select" is at position 0 and row i is at position
                        // i + 1.
                        datalist.add("Select");
                        for (int i = 0; i < data.size(); i++) {
                            String temp = data.get(i).getLeave_for();
                            datalist.add(temp);

                        }
                        populateSpinner(datalist, sp_spinner, mod, selectedItem);

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Unlike getLeaveTypedd, every failure here shows a generic toast, and a timeout
                // also shows the slow connection flash.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getMyLeaveTypedd(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                                 final String academicyear,final String barcode, final LeaveTypeLimitResponseListener leaveTypeLimitResponseListener) {

        // These lists are created once per call and filled from the callback, so each call to this
        // method must build its own set.
        List<String> newLeaveTypeList = new ArrayList<>();
        List<String> leaveTypeList = new ArrayList<>();
        List<String> totalLeavesList = new ArrayList<>();
        List<String> takenLeavesList = new ArrayList<>();
        List<String> remainingleavesList = new ArrayList<>();

        String baseurl = AppConfig.rest_api_leave + "bindleavetypedd/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminLMSApiInterface apiInterface = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = apiInterface.getMyLeaveType(AppConfig.requestfrom,branch,academicyear,barcode);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, retrofit2.Response<AdminLMSJSONResponse> response) {
                // The dialog is dismissed first. A non-success status still reports false to the
                // listener, but shows no toast.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    // The three lists that carry "Select" are seeded with it, so index 0 is the
                    // prompt in each. Indexes 1..n line up with the server rows. totalLeavesList
                    // and takenLeavesList get no prompt, so for them row i sits at index i-1.
                    newLeaveTypeList.add("Select");
                    leaveTypeList.add("Select");
                    remainingleavesList.add("Select");
                    // The spinner is filled with just "Select" before the result is checked, so a
                    // stale list from an earlier load is replaced even when the server reports an
                    // error. On success it is filled a second time with the full labels.
                    populateSpinner(newLeaveTypeList, sp_spinner, mod,"");
                    if (error) {

                        // The "NA" barcode gets no toast, but the listener is still told the call
                        // failed.
                        if (!barcode.equalsIgnoreCase("NA")) {
                            CommonToast.showToast(context, "Cant Find Leave Type !");
                        }
                        leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(false, leaveTypeList, totalLeavesList, remainingleavesList);

                    } else {

                        List<AdminLMSData> data = response.body().getResult();

                        // With zero rows neither the listener nor the second populateSpinner call
                        // runs, so the spinner keeps only "Select" and the caller gets no
                        // callback.
                        if (data.size() > 0) {
                            String str_selectedItem = "";
                            for (int i = 0; i < data.size(); i++) {
                                String leave_type = data.get(i).getLeave_type();
                                leaveTypeList.add(leave_type);
                                String no_of_leaves = data.get(i).getNo_of_leaves();
                                // totalLeavesList stores the raw server value before the "0"
                                // default is applied, so it can hold nulls. The label and the
                                // remaining count use the defaulted value.
                                totalLeavesList.add(no_of_leaves);



                                String leaves_taken = data.get(i).getLeave_taken();
                                takenLeavesList.add(leaves_taken);

                                // A missing total or taken count is treated as "0" so the float
                                // parsing below has a number to work on. A value that is present
                                // but not numeric still makes Float.parseFloat throw.
                                if (CommonValidation.isNull(no_of_leaves)) {
                                    no_of_leaves = "0";
                                }

                                if (CommonValidation.isNull(leaves_taken)) {
                                    leaves_taken = "0";
                                }

                                float fno_of_leaves = Float.parseFloat(no_of_leaves);
                                float fleaves_taken = Float.parseFloat(leaves_taken);
                                float tleaves_taken = fno_of_leaves - fleaves_taken;
                                // Remaining leaves are total minus taken, formatted with at most
                                // one decimal place and no trailing zero: 10 total and 2.5 taken
                                // gives "7.5", 12 total and 4 taken gives "8", and 3 total with 5
                                // taken gives "-2".
                                String remainingleaves = new DecimalFormat("#.#").format(tleaves_taken);
                                remainingleavesList.add("" + remainingleaves);
                                // The spinner label joins the type with remaining over total, so
                                // "Casual" with 7.5 of 10 left reads "Casual (7.5/10) ". The total
                                // shown is the string after the "0" default, and the trailing
                                // space is part of the label.
                                String finaldata = leave_type + " ("+remainingleaves+"/"+no_of_leaves +") ";

                                // This is a substring match, so an empty selectedItem matches
                                // every row and the last row wins. When several types contain the
                                // text, the last matching row is the one preselected.
                                if (leave_type.contains(selectedItem)) {
                                    str_selectedItem = finaldata;
                                }


                                newLeaveTypeList.add(finaldata);

                            }

                            // The listener is called before the spinner is refilled. It receives
                            // the lists with the "Select" offsets described above.
                            leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(true, leaveTypeList, totalLeavesList, remainingleavesList);
                            populateSpinner(newLeaveTypeList, sp_spinner, mod, str_selectedItem);
                        }
                    }
                }else {
                    leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(false, leaveTypeList, totalLeavesList, remainingleavesList);
                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                // Failure reports false with lists that hold only what was added earlier, which is
                // nothing, since they are filled only in onResponse.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                leaveTypeLimitResponseListener.onLeaveTypeLimitReceived(false, leaveTypeList, totalLeavesList, remainingleavesList);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void getSMSProfile(final Spinner sp_spinner, final String mod, final String selectedItem, final String branch,
                              final String academicyear,final String usertype, final CommonResponseListener onResponseRecieved) {

        // The SMS profiles come from the mobile common API base rather than the leave API.
        String baseurl = AppConfig.mobile_common_api + "getsmsprofiledd/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiInterface.getSMSProfile(AppConfig.requestfrom,branch,academicyear,usertype);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, retrofit2.Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.showToast(context, "Cant Find Profiles !");

                    } else {
                        List<String> datalist = new ArrayList<>();
                        List<String> idlist = new ArrayList<>();
                        List<AdminSendSMSData> data = response.body().getResult();
                        datalist.add("Select Sms Profile");
                        // Profile names and ids are added together after the prompt entry. Spinner
                        // position p therefore maps to idlist.get(p - 1), and position 0 is
                        // "Select Sms Profile".
                        if (data.size()>0) {
                            for (int i = 0; i < data.size(); i++) {
                                String temp = data.get(i).getSmsprofilename();
                                datalist.add(temp);
                                String id = data.get(i).getId();
                                idlist.add(id);
                            }
                            // With zero profiles the spinner is left untouched and the listener is
                            // not called. The listener is also not called on an error body, a
                            // non-success status or a failure.
                            populateSpinner(datalist, sp_spinner, mod, selectedItem);
                            onResponseRecieved.onResponseReceived(true, idlist);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //Load Academic Year
    public void loadAcademicyearInSpinner(final Spinner sp_spinner, final String mod, final String selectedItem, final AcademicyearResponseListener academicyearResponseListener) {
        // The list has no prompt entry, so spinner position p maps to datalist.get(p) directly.
        final List<String> datalist = new ArrayList<>();

        // The request takes no branch or year, only requestfrom.
        String baseurl = AppConfig.rest_api_common + "bindacademicyear/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        CommonApiInterface apiInterface = retrofit.create(CommonApiInterface.class);
        Call<AdminStudentsJSONResponse> call = apiInterface.getAcademicYear(AppConfig.requestfrom);
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, retrofit2.Response<AdminStudentsJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    if (response.body().getError()) {
                        Log.d("api", "isError - true");
                        CommonToast.somethingWentWrong(context);
                        // Every outcome here reports to the listener, unlike the SMS profile
                        // loader. Failed paths pass the empty datalist.
                        academicyearResponseListener.onResponseAcademicYearReceived(false, datalist);
                    } else {
                        List<AdminStudentsData> data = response.body().getResult();
                        // An empty result leaves the spinner untouched, but the listener is still
                        // told the call succeeded, with an empty list.
                        if (data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                String temp = data.get(i).getAcademicyear();
                                datalist.add(temp);
                            }
                            populateSpinner(datalist, sp_spinner, mod, selectedItem);
                        }
                        academicyearResponseListener.onResponseAcademicYearReceived(true, datalist);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                    academicyearResponseListener.onResponseAcademicYearReceived(false, datalist);
                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                academicyearResponseListener.onResponseAcademicYearReceived(false, datalist);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }




    /**
     * Fetches the book statuses and fills sp_student with "Regular" followed by one entry per
     * server status. Three lists are built in step, so position n in the spinner matches position
     * n in both charge lists. The listener only fires when the server returns at least one status.
     */
    public void getLibraryBookStatus(final Spinner sp_student, final String mod, final String selecteduser, final CommonResponseListenerTwoId onResponseRecieved) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String currentUrl = AppConfig.mobile_common_api + "GetTotalBookStatus/";
        Retrofit retrofit_user = CommonNetworking.getRetroClient(context, currentUrl , false);
       // Raw lists are kept in step by index. Adding to one without the other two would break the
       // mapping between a spinner position and its charges.
       List statuslist= new ArrayList<>();
       List charge_amt_list = new ArrayList<>();
       List charge_amt_percent_list = new ArrayList<>();

        retrofit_user.create(AdminLibraryApiInterface.class)
                .getLibraryBookStatus(AppConfig.requestfrom,academicyear,branch)
                .enqueue(new Callback<AdminLibraryStatusJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminLibraryStatusJsonResponse> call, retrofit2.Response<AdminLibraryStatusJsonResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // With an HTTP error, the dialog has already been dismissed above and the
                        // spinner is left as it was.
                        if (response.isSuccessful()) {
                            // When getError() is true nothing is shown. The spinner keeps its
                            // previous items and the listener is not called.
                            if (!response.body().getError()) {
                                List<Admin_library_status_data> resultDataList = response.body().getResult();

                                // An empty result fills nothing, so neither the spinner nor the
                                // listener hears about it.
                                if (!resultDataList.isEmpty()) {
                                    String status ="";
                                    String chargeinamt = "";
                                    String chargeinpercent ="";
                                    // "Regular" is always index 0 and carries a charge of "0" and
                                    // "0". Server statuses start at index 1. For example, two
                                    // server rows give spinner entries of Regular, A and B, and a
                                    // charge list of "0", a1 and b1.
                                    statuslist.add("Regular");
                                    charge_amt_list.add("0");
                                    charge_amt_percent_list.add("0");
                                    for (int i = 0; i < resultDataList.size(); i++) {
                                        status = resultDataList.get(i).getStatus();
                                         chargeinamt = resultDataList.get(i).getChargeinamt();
                                         chargeinpercent = resultDataList.get(i).getChargeinpercent();
                                        statuslist.add(status);
                                        charge_amt_list.add(chargeinamt);
                                        charge_amt_percent_list.add(chargeinpercent);
                                    }
                                    // The spinner must be filled before the listener runs, so the
                                    // listener can read the spinner positions that match the
                                    // charge lists.
                                    populateStudentSpinner(statuslist, sp_student, mod, selecteduser);
                                    onResponseRecieved.onResponseRecieved(true,charge_amt_list,charge_amt_percent_list);
                                    Log.d("data", "Number of data received: " + resultDataList.size());

                                }

                            }
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminLibraryStatusJsonResponse> call, Throwable t) {
                        // The dialog is not dismissed on this path. A failed call leaves the
                        // loading dialog up.
                        Log.d("111111111111Error", String.valueOf(t.getMessage()));
                        CommonToast.somethingWentWrong(context);
                        // A timeout shows both the generic toast and the slow-connection message.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });


    }

    /**
     * Fills sp_type with issuer names and passes the matching ids to the listener, index for
     * index. The returned list is empty when the method returns. It fills in later, when the async
     * callback runs, so callers must not read it right away.
     */
    public List<String> getLibraryIssuertype(final Spinner sp_type, final String mod, final String selecteduser, final CommonResponseListener onResponseRecieved) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String currentUrl = AppConfig.mobile_common_api + "GetLibraryIssuerType/";
        Retrofit retrofit_user = CommonNetworking.getRetroClient(context, currentUrl , false);
        // Only the issuer names go into the spinner, and charge_amt_list actually holds issuer
        // ids. There is no leading placeholder, so spinner position n matches id n.
        List issuerlist= new ArrayList<>();
        List charge_amt_list = new ArrayList<>();

        // This calls the same endpoint method as the book status load, and reads getIssuertype()
        // from the same response type.
        retrofit_user.create(AdminLibraryApiInterface.class)
                .getLibraryBookStatus(AppConfig.requestfrom,academicyear,branch)
                .enqueue(new Callback<AdminLibraryStatusJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminLibraryStatusJsonResponse> call, retrofit2.Response<AdminLibraryStatusJsonResponse> response) {
                       CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful()) {
                            // A server-side error only writes a log entry. No toast is shown and
                            // the spinner is left untouched.
                            if (response.body().getError()) {
                                Log.d("error", "reees");
                            } else {
                                List<AdminLibraryIssuertypeData> issuertypeDataList = response.body().getIssuertype();

                                // No issuer types means no spinner update and no listener call.
                                if (!issuertypeDataList.isEmpty()) {
                                    String name ;
                                    String id ;

                                    for (int i = 0; i < issuertypeDataList.size(); i++) {
                                        name = issuertypeDataList.get(i).getName();
                                        id = issuertypeDataList.get(i).getId();
                                        issuerlist.add(name);
                                        charge_amt_list.add(id);
                                    }
                                    populateStudentSpinner(issuerlist, sp_type, mod, selecteduser);
                                    onResponseRecieved.onResponseReceived(true,charge_amt_list);

                                    Log.d("data", "Number of data received: " + issuertypeDataList.size());

                                }

                            }

                            }
                         else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminLibraryStatusJsonResponse> call, Throwable t) {
                        // Unlike the status load, this path shows no generic toast on failure, and
                        // the progress dialog stays up.
                        Log.d("Error", String.valueOf(t.getMessage()));
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
        // The list is returned before it is filled, because enqueue does not block.
        return issuerlist;

    }

    /**
     * Fills sp_spinner with "Select All" followed by each "language" value from the JSON array the
     * server returns. The spinner is filled on success, on bad JSON and on network error alike. In
     * the last two cases it holds only "Select All", plus any rows parsed before the failure.
     */
    public void getPenalty(final Spinner sp_spinner, final String mod, final String selectedItem) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = burl + AppConfig.rest_api_Library + "getlanguage/";

        List namelist = new ArrayList<>();
        // The placeholder is added before the request, so it stays at index 0 on every path.
        namelist.add("Select All");
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String classsec = jsonObject.getString("language");
                                namelist.add(classsec);
                            }
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                        } catch (JSONException e) {
                            // Rows parsed before the bad element stay in the list, so the spinner
                            // can show a partial result.
                            populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                populateStudentSpinner(namelist, sp_spinner, mod, selectedItem);
                CommonToast.somethingWentWrong(context);
                // The dialog is dismissed after the spinner is filled, on the error path as well.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // A new RequestQueue is made for each call rather than shared.
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * Fills sp_source with "Select Feature" followed by distinct, non-empty feature types.
     * "&nbsp;" is replaced by a space first, so two values that differ only in that markup
     * collapse into one. No progress dialog is used here.
     */
    public void loadSpinnerNotificationFeatureType(final Spinner sp_source, final String mod, final String selected) {
        String url;
        List source_list = new ArrayList<>();
        Log.d("Spinner Data", "Spinner Response: sdfs");
        url = burl + AppConfig.mobile_common_api + "getNotifcationfeaturetypeFilter/";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        // The spinner is made clickable as soon as any response arrives, whether
                        // or not parsing later succeeds.
                        sp_source.setClickable(true);


                        try {
                            sp_source.setClickable(true);
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                source_list.add("Select Feature");
                                JSONArray sources = jObj.getJSONArray("result");

                                for (int i = 0; i < sources.length(); i++) {
                                    JSONObject sourceList = sources.getJSONObject(i);
                                    String sourceA = sourceList.getString("featuretype");
                                    // The replacement runs before the duplicate check, so a value
                                    // like "A&nbsp;B" matches an existing "A B" and is dropped.
                                    if (sourceA.contains("&nbsp;")) {
                                        sourceA = sourceA.replace("&nbsp;", " ");
                                    }
                                    // Empty names are skipped here only. The other notification
                                    // loaders add them.
                                    if (!sourceA.isEmpty())
                                        source_list.add(sourceA);

                                    // drop repeated entries, keeping the first one
                                    for (Object obj : source_list.toArray()) {
                                        if (source_list.indexOf(obj) != source_list.lastIndexOf(obj)) {
                                            source_list.remove(source_list.lastIndexOf(obj));
                                        }
                                    }
                                }

                                populateSpinner(source_list, sp_source, mod, selected);
                            } else {
                                source_list.add("Select Feature");
                                populateSpinner(source_list, sp_source, mod, selected);
                                // The error message is read and then thrown away. If the key is
                                // missing, the JSONException path runs instead, and the list gets
                                // a second entry.
                                jObj.getString("error_msg");
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            // On a parse failure the spinner gets a single space, plus any entries
                            // added before the failure, not a placeholder.
                            source_list.add(" ");
                            populateSpinner(source_list, sp_source, mod, selected);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The network error path uses the label "Select Source", not "Select
                        // Feature".
                        source_list.add("Select Source");
                        populateSpinner(source_list, sp_source, mod, selected);
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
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

        Volley.newRequestQueue(context).add(request);

    }

    /**
     * Same flow as the feature type loader, with "Select User" and the "user" field. Empty names
     * are kept here.
     */
    public void loadSpinnerNotificationUser(final Spinner sp_source, final String mod, final String selected) {
        String url;
        List source_list = new ArrayList<>();
        Log.d("Spinner Data", "Spinner Response: sdfs");
        url = burl + AppConfig.mobile_common_api + "getNotifcationUserFilter/";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        sp_source.setClickable(true);


                        try {
                            sp_source.setClickable(true);
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                source_list.add("Select User");
                                JSONArray sources = jObj.getJSONArray("result");

                                for (int i = 0; i < sources.length(); i++) {
                                    JSONObject sourceList = sources.getJSONObject(i);
                                    String sourceA = sourceList.getString("user");
                                    if (sourceA.contains("&nbsp;")) {
                                        sourceA = sourceA.replace("&nbsp;", " ");
                                    }
                                    source_list.add(sourceA);

                                    // drop repeated entries, keeping the first one
                                    for (Object obj : source_list.toArray()) {
                                        // The later copy is removed, so the first time a user
                                        // appears fixes its position.
                                        if (source_list.indexOf(obj) != source_list.lastIndexOf(obj)) {
                                            source_list.remove(source_list.lastIndexOf(obj));
                                        }
                                    }
                                }

                                populateSpinner(source_list, sp_source, mod, selected);
                            } else {
                                source_list.add("Select User");
                                populateSpinner(source_list, sp_source, mod, selected);
                                jObj.getString("error_msg");
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            source_list.add(" ");
                            populateSpinner(source_list, sp_source, mod, selected);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error puts "Select Source" here, not "Select User".
                        source_list.add("Select Source");
                        populateSpinner(source_list, sp_source, mod, selected);
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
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

        Volley.newRequestQueue(context).add(request);

    }

    /**
     * Same flow as the feature type loader, with "Select Platform" and the "from" field. Empty
     * values are kept.
     */
    public void loadSpinnerNotificationPlafrom(final Spinner sp_source, final String mod, final String selected) {
        String url;
        List source_list = new ArrayList<>();
        Log.d("Spinner Data", "Spinner Response: sdfs");
        url = burl + AppConfig.mobile_common_api + "getNotifcationPlatfromFilter/";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        sp_source.setClickable(true);


                        try {
                            sp_source.setClickable(true);
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                source_list.add("Select Platform");
                                JSONArray sources = jObj.getJSONArray("result");

                                for (int i = 0; i < sources.length(); i++) {
                                    JSONObject sourceList = sources.getJSONObject(i);
                                    String sourceA = sourceList.getString("from");
                                    if (sourceA.contains("&nbsp;")) {
                                        sourceA = sourceA.replace("&nbsp;", " ");
                                    }
                                    source_list.add(sourceA);

                                    // drop repeated entries, keeping the first one
                                    for (Object obj : source_list.toArray()) {
                                        if (source_list.indexOf(obj) != source_list.lastIndexOf(obj)) {
                                            source_list.remove(source_list.lastIndexOf(obj));
                                        }
                                    }
                                }

                                populateSpinner(source_list, sp_source, mod, selected);
                            } else {
                                source_list.add("Select Platform");
                                populateSpinner(source_list, sp_source, mod, selected);
                                jObj.getString("error_msg");
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            source_list.add(" ");
                            populateSpinner(source_list, sp_source, mod, selected);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error puts "Select Source" here, not "Select Platform".
                        source_list.add("Select Source");
                        populateSpinner(source_list, sp_source, mod, selected);
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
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

        Volley.newRequestQueue(context).add(request);

    }

    /**
     * Fills sp_source with "Select Source" followed by distinct complaint sources from the
     * "source" field. "&nbsp;" is turned into a space before duplicates are checked.
     */
    public void getComplaintSource(final Spinner sp_source, final String mod, final String selected) {
        String url;
        List source_list = new ArrayList<>();
        Log.d("Spinner Data", "Spinner Response: sdfs");
        url = burl + AppConfig.mobile_common_api + "getcompsources/";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);
                        sp_source.setClickable(true);


                        try {
                            sp_source.setClickable(true);
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                source_list.add("Select Source");
                                JSONArray sources = jObj.getJSONArray("result");

                                for (int i = 0; i < sources.length(); i++) {
                                    JSONObject sourceList = sources.getJSONObject(i);
                                    String sourceA = sourceList.getString("source");
                                    if (sourceA.contains("&nbsp;")) {
                                        sourceA = sourceA.replace("&nbsp;", " ");
                                    }
                                    source_list.add(sourceA);

                                    // drop repeated entries, keeping the first one
                                    for (Object obj : source_list.toArray()) {
                                        if (source_list.indexOf(obj) != source_list.lastIndexOf(obj)) {
                                            source_list.remove(source_list.lastIndexOf(obj));
                                        }
                                    }
                                }

                                populateSpinner(source_list, sp_source, mod, selected);
                            } else {
                                source_list.add("Select Source");
                                populateSpinner(source_list, sp_source, mod, selected);
                                jObj.getString("error_msg");
                                CommonToast.somethingWentWrong(context);
                            }
                        } catch (JSONException e) {
                            source_list.add(" ");
                            populateSpinner(source_list, sp_source, mod, selected);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the placeholder is added but populateSpinner is not
                        // called, so the spinner keeps whatever it showed before.
                        source_list.add("Select Source");
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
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

        Volley.newRequestQueue(context).add(request);

    }

    /**
     * Fills sp_type with "Select Type" followed by distinct complaint types for the given
     * department. When the server returns no types, both lintype and sp_type are hidden. Nothing
     * on this path makes them visible again.
     */
    public void getComplaintType(final LinearLayout lintype,final Spinner sp_type , final String mod, final String selected,final String department) {
        String url;
        List complain_type_list = new ArrayList<>();
        Log.d("Spinner Data", "Spinner Response: sdfs");
        url = burl + AppConfig.rest_api_common +"bindcomplaintype/";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);

                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                complain_type_list.add("Select Type");
                                JSONArray sources = jObj.getJSONArray("result");
                                // An empty result hides the views, but the spinner is still filled
                                // below with just the placeholder.
                                if(sources.length()==0){
                                    lintype.setVisibility(View.GONE);
                                    sp_type.setVisibility(View.GONE);
                                }
                                for (int i = 0; i < sources.length(); i++) {
                                    JSONObject compType = sources.getJSONObject(i);
                                    String source = compType.getString("complain_type");
                                    if (source.contains("&nbsp;")) {
                                        source = source.replace("&nbsp;", " ");
                                    }
                                    complain_type_list.add(source);

                                    // drop repeated entries, keeping the first one
                                    for (Object obj : complain_type_list.toArray()) {
                                        if (complain_type_list.indexOf(obj) != complain_type_list.lastIndexOf(obj)) {
                                            complain_type_list.remove(complain_type_list.lastIndexOf(obj));
                                        }
                                    }
                                }

                                populateSpinner(complain_type_list, sp_type, mod, selected);
                            } else {
                                complain_type_list.add("Select Type");
                                populateSpinner(complain_type_list, sp_type, mod, selected);
                                String errorMsg = jObj.getString("error_msg");
                                Log.d("Spinnner",""+errorMsg);

                            }
                        } catch (JSONException e) {
                            complain_type_list.add("Select Type");
                            populateSpinner(complain_type_list, sp_type, mod, selected);
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the spinner is not refilled, so it keeps its previous
                        // items.
                        complain_type_list.add("Select Type");
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // department goes straight into the form parameters. Volley's default getBody
                // encodes each value, which fails on a null value, so it must not be null.
                params.put("dept", department);
                return params;
            }
        };

        Volley.newRequestQueue(context).add(request);

    }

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

    /**
     * The staff shifts (staff_attendance bindshift/, "shift" rows) for one choice in a searchable
     * spinner; the listener gets the shown texts, the shift names, the shift ids and the
     * designations, index-aligned.
     */
    public void getShiftTimingSingleSpinner(final String branch, final String academicyear, final String username,
                                            final SingleSpinnerSearchFinal spinner, final String mod, final String selected,
                                            final String id, final boolean isPerformClick,
                                            final CommonResponseListenerAllUserWithSection listener) {
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.staff_attendance + "bindshift/", response -> {
            List<String> shown = new ArrayList<>(), ids = new ArrayList<>(), designations = new ArrayList<>();
            try {
                JSONObject reply = new JSONObject(response);
                JSONArray shifts = reply.optBoolean("error", true) ? new JSONArray() : reply.getJSONArray("shift");
                for (int i = 0; i < shifts.length(); i++) {
                    JSONObject shift = shifts.getJSONObject(i);
                    ids.add(shift.getString("id"));
                    designations.add(shift.optString("designation", ""));
                    shown.add(shift.getString("shift_name") + "(" + shift.optString("shift_intime") + " To " + shift.optString("shift_outtime") + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            List<String> groups = new ArrayList<>();
            for (int i = 0; i < shown.size(); i++) {
                groups.add("Shift");
            }
            List<Integer> starts = new ArrayList<>();
            if (!shown.isEmpty()) {
                starts.add(0);
            }
            populateNewSingleDropdown(shown, spinner, mod, selected, groups, starts, isPerformClick);
            // the shifts as the spinner shows them, matched by the callers against its choice
            listener.onResponseAllUserWithSectionReceived(!shown.isEmpty(), shown, shown, ids, designations);
        }, error -> listener.onResponseAllUserWithSectionReceived(false, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>())) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /*Method Name  : getShiftTiming
                              :Purpose      : To get shift timings
        */


    public void getShiftTiming(final Spinner sp_spinner, final String mod, final String selectedstaff,
                               final String branch, final String academicyear,
                               final String username, final String id, final boolean isPerformClick
    ,final CommonTPResponseListener onResponseRecieved) {


        // The loading indicator is shown before the request is queued and dismissed in the
        // response callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final List<String> namelist = new ArrayList<>();
        final List<String> idlist = new ArrayList<>();


        // The request runs asynchronously. Both lists are filled only inside the callbacks, after
        // this method has already returned.
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + AppConfig.staff_attendance + "bindshift/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);
                    JSONArray jsonArray = spinnerObject.getJSONArray("shift");

                    {

                        // Index 0 is a placeholder whose id is "0". Every later name is added
                        // together with its id, so the two lists stay aligned by index.
                        namelist.add("Select Shift");
                        idlist.add("0");
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            // Builds the label from the name and the in/out times. For example,
                            // shift_name "Morning", shift_intime "09:00" and shift_outtime "17:00"
                            // give "Morning(09:00 To 17:00)".
                            String studentname = resultObject.getString("shift_name") + "(" + resultObject.getString("shift_intime") + " To " + resultObject.getString("shift_outtime") + ")";
                            String studentid = resultObject.getString("id");

                            // Only rows without a designation are listed. Both an empty value and
                            // the literal text "null" count as having none.
                            String designation = CommonValidation.getNonNullStringCustom(resultObject.getString("designation"), "");

                            // Rows that carry a designation are skipped, so idlist can hold fewer
                            // entries than the JSON array.
                            if (designation.equals("null") || designation.equals("")) {

                                namelist.add(studentname);
                                idlist.add(studentid);

                            }

                        }
                        // On success the spinner is filled first and the listener is then called
                        // with true. The listener receives the same lists shown in the spinner,
                        // placeholder included.
                        populateShiftSpinner(namelist, sp_spinner, mod, selectedstaff, isPerformClick);
                        onResponseRecieved.onResponseReceived(true,idlist,namelist);
                    }
                } catch (JSONException e) {
                    // When the response cannot be parsed, the placeholder is still added so the
                    // spinner offers its default choice. The listener is then called with false.
                    namelist.add("Select Shift");
                    idlist.add("0");
                    onResponseRecieved.onResponseReceived(false,idlist,namelist);
                    populateShiftSpinner(namelist, sp_spinner, mod, selectedstaff, isPerformClick);

                    CommonToast.somethingWentWrong(context);
                    e.printStackTrace();
                    Log.d("Json error: ", e.getMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The listener is told the call failed. No response was parsed here, so the lists
                // it receives hold nothing added by this request.
                onResponseRecieved.onResponseReceived(false,idlist,namelist);
                populateStudentSpinner(namelist, sp_spinner, mod, selectedstaff);
                Log.e("Spinner Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // These form fields are sent in the POST body and identify the branch, academic
                // year, user and record for the shift lookup.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("id", id);
                return params;
            }
        };


        // A new request queue is created from the stored context on every call, so context must be
        // set before this method runs.
        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
    }

    /**
     * Returns namelist right away, while it is still empty. The same list object is filled later
     * when the response arrives, so callers reading it straight after the call see no entries.
     */
    public List<String> getNewStudentUserClass(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSearch spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Class names come from "Classname" and their grouping from "shift".
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_class", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    // Only an "error" value of false leads to reading "result". Otherwise the
                    // server's error_msg is logged and the spinner is left unpopulated.
                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = resultObject.getString("Classname");

                            String shift = resultObject.getString("shift");

                            // Class names can contain the HTML entity &nbsp;, which is turned into
                            // a plain space before display.
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            // shift_position_list holds the indexes where the shift value differs
                            // from the row before it, with index 0 always included. For shifts [A,
                            // A, B, B, A] it becomes [0, 2, 4]. The server rows are expected to
                            // arrive grouped by shift, so each index starts a section.
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            // Remembers this row's shift so the next row can be compared with it.
                            old_value = shift;

                        }
                        // The names, their shifts and the section start indexes go to the dropdown
                        // together. The three lists share the same row order.
                        populateNewDropdown(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);

                    } else {
                        // A server-reported error leaves namelist empty. The empty string is
                        // prefixed so a missing message still logs as text.
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    // Parse failures show a generic toast. Entries added before the failing row
                    // stay in namelist, but the dropdown is not populated.
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }

    /**
     * Returns namelist right away. It is filled asynchronously and holds only row indexes as text
     * ("0", "1", ...), not the source names.
     */
    public List<String> getNewStudentUserSource(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_source", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            // Each row is keyed by its position as text. For three rows the keys
                            // are "0", "1" and "2".
                            String classname = String.valueOf(i);

                            // The visible source name is stored in shiftlist. That list is passed
                            // first to the dropdown below, so it supplies the labels.
                            String shift = resultObject.getString("name");

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        // shiftlist (the names) and namelist (the index keys) are passed in the
                        // reverse order from the class variant, matching that method's parameters.
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }

    /**
     * Same flow as the source lookup, but against the channel endpoint. It returns the index-key
     * list while it is still empty.
     */
    public List<String> getNewStudentUserChannel(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Posts with username included, unlike the class lookup, which sends only branch, year and
        // user type.
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_ai_channel", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = String.valueOf(i);

                            // The channel name becomes the label and the row index becomes its
                            // key.
                            String shift = resultObject.getString("name");

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }

    /**
     * Same flow for academic years. The "academicyear" argument is sent to the server as a filter
     * as well.
     */
    public List<String> getNewStudentUserAcademicYear(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_academicyear", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = String.valueOf(i);

                            // Academic year values are trimmed so stray spaces around them do not
                            // appear in the labels.
                            String shift = resultObject.getString("academicyear").trim();

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }


    /**
     * Same flow against the inquiry status endpoint. Only the "name" field of each row is used.
     */
    public List<String> getNewStudentUserStatus(final String branch, final String academicyear, final String username, final String usertype, final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest postrequest = new StringRequest(Request.Method.POST, burl + "NewStudent/get_inquiry_status", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String ResponseString) {
                Log.d("Spinner Data", "Spinner Response: " + ResponseString);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject spinnerObject = new JSONObject(ResponseString);

                    if (!spinnerObject.getBoolean("error")) {
                        JSONArray jsonArray = spinnerObject.getJSONArray("result");
                        String old_value = "";
                        for (int i = 0; i < jsonArray.length(); i++) {


                            JSONObject resultObject = jsonArray.getJSONObject(i);
                            String classname = String.valueOf(i);

                            // The status name is the label, and its key is the row index as text.
                            String shift = resultObject.getString("name");

                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            namelist.add(classname);
                            shiftlist.add(shift);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!shift.equals(old_value)) {
                                    if (!shift.equals(old_value)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }


                            old_value = classname;

                        }
                        populateNewDropdownWithoutSection(shiftlist, spinner, mod, selectstudentNo, namelist, shift_position_list, isPerformClick);

                    } else {
                        Log.d("Spinnner", "" + spinnerObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Volley Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };


        RequestQueue rQueue = Volley.newRequestQueue(context);
        rQueue.add(postrequest);
        return namelist;
    }

    /**
     * Builds the gender dropdown locally, without a network call. Labels map by position to codes:
     * Male to "0", Female to "1", Transgender to "2".
     */
    public List<String> getNewStudentgender(final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        // Label order must match the code order in shiftlist, because entries are paired by index.
        namelist.add("Male");
        namelist.add("Female");
        namelist.add("Transgender");
        shiftlist.add("0");
        shiftlist.add("1");
        shiftlist.add("2");
        // Each entry is its own section start, so every item stands alone.
        shift_position_list.add(0);
        shift_position_list.add(1);
        shift_position_list.add(2);


        populateNewDropdownWithoutSection(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);
        // Returns the code list, not the labels, unlike getNewStudentBoarder.
        return shiftlist;
    }

    /**
     * Builds the boarder choice locally. Boarder maps to "Yes" and Day Scholar maps to "No",
     * paired by position.
     */
    public List<String> getNewStudentBoarder(final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        namelist.add("Boarder");
        namelist.add("Day Scholar");
        shiftlist.add("Yes");
        shiftlist.add("No");
        shift_position_list.add(0);
        shift_position_list.add(1);


        populateNewDropdownWithoutSection(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);
        // Returns the label list ("Boarder", "Day Scholar") rather than the Yes/No values.
        return namelist;
    }

    /**
     * Builds the meal type choice locally. Vegetarian maps to "0" and Non Vegetarian maps to "1",
     * paired by position.
     */
    public List<String> getNewStudentMealType(final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selectstudentNo, final boolean isPerformClick) {


        final List<String> namelist = new ArrayList<>();
        final List<String> shiftlist = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        namelist.add("Vegetarian");
        namelist.add("Non Vegetarian");
        shiftlist.add("0");
        shiftlist.add("1");
        shift_position_list.add(0);
        shift_position_list.add(1);


        populateNewDropdownWithoutSection(namelist, spinner, mod, selectstudentNo, shiftlist, shift_position_list, isPerformClick);
        // Returns the code list ("0", "1"), the same as getNewStudentgender.
        return shiftlist;
    }




    /**
     * Starts a POST for the followers of a branch and academic year and returns the user list at
     * once. The list is still empty when returned and is filled later on the main thread when the
     * response arrives, so callers should read it from the listener. The listener gets exactly one
     * call on every path: success, server error, bad JSON, network error or offline.
     */
    public List<String> getNewStudentUserCounsellorCheckboxSpinnerWithSection(String with,String branch, String academicyear, String usertype, MultiSpinnerSearch multiSpinnerSearch, String mod, String selecteddata,boolean isPerformClick,CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {

        // A dialog local to this call, separate from the progressDialog field, so every path below
        // dismisses this one.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        final List<String> userlist = new ArrayList<>();
        final List<String> sectionlist = new ArrayList<>();
        final List<String> barcodelist = new ArrayList<>();
        final List<Integer> section_position_list = new ArrayList<>();

        //show loading dialog
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        //check internet connection
        if (CommonInternetChecker.isOnline(context)) {

            //web api request
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getQuickAddFollowers",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Class Spinner Data", "Spinner Response: " + response);

                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {

                                //json
                                JSONObject jsonObject = new JSONObject(response);

                                //error param
                                boolean error = jsonObject.getBoolean("error");

                                if (!error) {

                                    //result param
                                    String sd = "";
                                    JSONArray jsonArray = jsonObject.getJSONArray("followers");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String designation = jsonObject1.getString("designation");
                                        String firstname = jsonObject1.getString("firstname");
                                        String lastname = jsonObject1.getString("lastname");
                                        String username = jsonObject1.getString("username");
                                        String barcode_for_fetching = jsonObject1.getString("barcode");


                                        //show the username instead of the barcode when requested

                                        if( with.equals("username")){
                                            barcode_for_fetching = username;

                                        }



                                        // First and last names are joined with no space between
                                        // them, e.g. "Ann" + "Lee" with barcode "B12" gives
                                        // "AnnLee -- B12".
                                        String name = firstname + lastname + " -- "  + barcode_for_fetching;
                                        userlist.add(name);
                                        sectionlist.add(designation);
                                        // barcodelist gets the username, not the barcode, so the
                                        // identifiers handed on are always usernames whatever
                                        // "with" is.
                                        barcodelist.add(username);
                                        // Removes later copies of any display name already in
                                        // userlist. Only userlist is thinned this way; sectionlist
                                        // and barcodelist keep one entry per JSON row.
                                        for (Object unique_dept : userlist.toArray()) {

                                            if (userlist.indexOf(unique_dept) != userlist.lastIndexOf(unique_dept)) {
                                               userlist.remove(userlist.lastIndexOf(unique_dept));
                                            }
                                        }




                                        //to place separators in custom places
                                        if (i == 0) {
                                            section_position_list.add(i);
                                        } else {
                                            if (designation.equals(sd)) {
                                            } else {
                                                section_position_list.add(i);
                                            }
                                        }

                                        // Remembers this row's designation so the next row can be
                                        // compared against it.
                                        sd = designation;

                                    }


                                    // barcodelist is passed in both the third and the fifth
                                    // argument positions. The listener is called before the
                                    // spinner is filled.
                                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true,userlist,barcodelist,sectionlist,barcodelist);

                                    //populate the users in the spinner with section separators
                                    populateNewDropdownWithSeparator(userlist,barcodelist, multiSpinnerSearch, mod, selecteddata,sectionlist,section_position_list,isPerformClick);

                                } else {

                                    //error message
                                    String error_msg = jsonObject.getString("error_msg");
                                    Log.d("Spinnner", "" + error_msg);

                                    // On a server-side error the lists passed to the listener may
                                    // already hold rows added before the failure, or be empty.
                                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false,userlist,barcodelist,sectionlist,barcodelist);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Also reached when "error", "followers" or any row field is
                                // missing, because getBoolean, getJSONArray and getString throw
                                // JSONException.
                                CommonToast.somethingWentWrong(context);

                                commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false,userlist,barcodelist,sectionlist,barcodelist);

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // Volley delivers this on the main thread, so touching the dialog and the
                    // toast here is allowed.
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false,userlist,barcodelist,sectionlist,barcodelist);
                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    //post params
                    Map<String, String> params = new HashMap<String, String>();


                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);


                    return params;
                }

            };

            //adding our stringrequest to queue
            Volley.newRequestQueue(context).add(stringRequest);

        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            //no internet found to fetch for spinner data
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false,userlist,barcodelist,sectionlist,barcodelist);


        }

        return userlist;


    }


    /**
     * Fetches the division list for the single-select spinner. The returned list is filled
     * asynchronously. When offline nothing is requested and the empty list is returned unchanged.
     */
    public List<String> getDivision(String branch, String academicyear, String usertype, SingleSpinnerSearchFinal singleSpinnerSearch, String mod, String selectedclasses,boolean isPerformClick) {

        //sqlite connection instantiation
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        //fill the class
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();


        //check internet connection
        if (CommonInternetChecker.isOnline(context)) {

            //web api request
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getdivisions",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);

                            // This dismisses the progressDialog field, which this method never
                            // shows itself.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {

                                //json
                                JSONObject jsonObject = new JSONObject(response);

                                //error param
                                boolean error = jsonObject.getBoolean("error");

                                if (!error) {

                                    //result param
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    //json result array length
                                    int jsonArrayLength = jsonArray.length();


                                    if (jsonArrayLength > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject jsonResult = jsonArray.getJSONObject(i);

                                            String cls = jsonResult.getString("class");

                                            //replace &nbsp; with a space
                                            if (cls.contains("&nbsp;")) {
                                                cls = cls.replace("&nbsp;", " ");
                                            }

                                            //add response to spinner dynamically
                                            class_list.add(cls);
                                            // Adds one empty shift entry per row, so shift_list
                                            // keeps the row count even after class_list drops
                                            // duplicates.
                                            shift_list.add("");

                                            // Drops later duplicate class names and keeps the
                                            // first occurrence.
                                            for (Object unique_dept : class_list.toArray()) {

                                                if (class_list.indexOf(unique_dept) != class_list.lastIndexOf(unique_dept)) {
                                                    class_list.remove(class_list.lastIndexOf(unique_dept));
                                                }
                                            }

                                        }

                                        //store the response in the session

                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);


                                        //populate class spinner
                                        String mselectedclasses;



                                        if (class_list.size() < 0) {
                                            mselectedclasses = class_list.get(0);
                                        } else {
                                            mselectedclasses = selectedclasses;
                                        }


                                        // mod must be non-null. Only "promote" uses
                                        // mselectedclasses; other modes pass selectedclasses
                                        // straight through.
                                        if (mod.equals("promote")) {

                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, mselectedclasses, shift_list,shift_position_list,isPerformClick);

                                        } else {

                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                        }


                                    } else {

                                        //if no classes retrieved from server
                                        //lets add select class field to spinner


                                        class_list.add("Select Class");
                                        // The placeholder pairs "Select Class" with "Select" in
                                        // shift_list, keeping both lists the same length.
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                        //error message
                                        String error_msg = jsonObject.getString("error_msg");
                                        Log.d("Spinnner", "" + error_msg);
                                    }


                                } else {

                                    // Server-reported errors show "No Class " with a trailing
                                    // space, not the "Select Class" placeholder.
                                    class_list.add("No Class ");
                                    shift_list.add("");
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                // Malformed JSON falls back to the same placeholder as an empty
                                // result.
                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                //error toast
                                CommonToast.somethingWentWrong(context);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    //display select class in class spinner
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    // Only the network-error path marks position 0 in shift_position_list; the
                    // other fallbacks leave it empty.
                    shift_position_list.add(0);
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);



                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);


                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    //post params
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);


                    return params;
                }

            };

            //adding our stringrequest to queue
            Volley.newRequestQueue(context).add(stringRequest);

        }

        return class_list;

    }


    //get country


    public List<String> getCountry(String branch, String academicyear, String usertype, SingleSpinnerSearchFinal singleSpinnerSearch, String mod, String selectedclasses, boolean isPerformClick, CommonResponseListener onResponseRecieved) {

        //sqlite connection instantiation
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        //fill the class
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();


        //check internet connection
        if (CommonInternetChecker.isOnline(context)) {

            //web api request
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_country_by_rest_api",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);

                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {

                                //json
                                JSONObject jsonObject = new JSONObject(response);

                                //error param
                                boolean error = jsonObject.getBoolean("error");

                                if (!error) {

                                    //result param
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    //json result array length
                                    int jsonArrayLength = jsonArray.length();


                                    if (jsonArrayLength > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            // getJSONArray(i) throws if a row is an object rather
                                            // than an array, which sends control to the catch.
                                            JSONArray jsonResult = jsonArray.getJSONArray(i);

                                            String cls = jsonResult.getString(1);
                                            String countryID = jsonResult.getString(0);

                                            //replace &nbsp; with a space
                                            if (cls.contains("&nbsp;")) {
                                                cls = cls.replace("&nbsp;", " ");
                                            }

                                            //add response to spinner dynamically
                                            class_list.add(cls);
                                            // shift_list keeps one id per row, including rows
                                            // whose name is dropped as a duplicate from
                                            // class_list.
                                            shift_list.add(countryID);

                                            for (Object unique_dept : class_list.toArray()) {

                                                if (class_list.indexOf(unique_dept) != class_list.lastIndexOf(unique_dept)) {
                                                    class_list.remove(class_list.lastIndexOf(unique_dept));
                                                }
                                            }

                                        }

                                        //store the response in the session

                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);


                                        // Called before the spinner is populated, with the full id
                                        // list.
                                        onResponseRecieved.onResponseReceived(true,shift_list);
                                        //populate class spinner
                                        String mselectedclasses;



                                        if (class_list.size() < 0) {
                                            mselectedclasses = class_list.get(0);
                                        } else {
                                            mselectedclasses = selectedclasses;
                                        }


                                        if (mod.equals("promote")) {

                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, mselectedclasses, shift_list,shift_position_list,isPerformClick);

                                        } else {

                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                        }


                                    } else {

                                        //if no classes retrieved from server
                                        //lets add select class field to spinner


                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                        //error message
                                        String error_msg = jsonObject.getString("error_msg");
                                        Log.d("Spinnner", "" + error_msg);
                                    }


                                } else {

                                    class_list.add("No Class ");
                                    shift_list.add("");
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                //error toast
                                CommonToast.somethingWentWrong(context);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    //display select class in class spinner
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    shift_position_list.add(0);
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);



                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);


                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    //post params
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }

            };

            //adding our stringrequest to queue
            Volley.newRequestQueue(context).add(stringRequest);

        }

        return class_list;

    }


    //get State


    public List<String> getState(String branch, String academicyear, String usertype,String country_id, SingleSpinnerSearchFinal singleSpinnerSearch, String mod, String selectedclasses, boolean isPerformClick) {

        //sqlite connection instantiation
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        //fill the class
        final List<String> class_list = new ArrayList<>();
        final List<String> shift_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();


        //check internet connection
        if (CommonInternetChecker.isOnline(context)) {

            //web api request
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + "NewStudentUsers/get_state_by_rest_api",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);

                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {

                                //json
                                JSONObject jsonObject = new JSONObject(response);

                                //error param
                                boolean error = jsonObject.getBoolean("error");

                                if (!error) {

                                    //result param
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    //json result array length
                                    int jsonArrayLength = jsonArray.length();


                                    if (jsonArrayLength > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONArray jsonResult = jsonArray.getJSONArray(i);

                                            String cls = jsonResult.getString(1);
                                            // Reading index 0 still throws JSONException if the
                                            // row has no element there, so short rows fail the
                                            // whole parse.
                                            jsonResult.getString(0);

                                            //replace &nbsp; with a space
                                            if (cls.contains("&nbsp;")) {
                                                cls = cls.replace("&nbsp;", " ");
                                            }

                                            //add response to spinner dynamically
                                            class_list.add(cls);
                                            shift_list.add("");

                                            for (Object unique_dept : class_list.toArray()) {

                                                if (class_list.indexOf(unique_dept) != class_list.lastIndexOf(unique_dept)) {
                                                    class_list.remove(class_list.lastIndexOf(unique_dept));
                                                }
                                            }

                                        }

                                        //store the response in the session

                                        sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                                        sessionClassDesignationSpinner.setClassSpinnerSaved(true);


                                        //populate class spinner
                                        String mselectedclasses;



                                        if (class_list.size() < 0) {
                                            mselectedclasses = class_list.get(0);
                                        } else {
                                            mselectedclasses = selectedclasses;
                                        }


                                        if (mod.equals("promote")) {

                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, mselectedclasses, shift_list,shift_position_list,isPerformClick);

                                        } else {

                                            populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                        }


                                    } else {

                                        //if no classes retrieved from server
                                        //lets add select class field to spinner


                                        class_list.add("Select Class");
                                        shift_list.add("Select");
                                        populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                        //error message
                                        String error_msg = jsonObject.getString("error_msg");
                                        Log.d("Spinnner", "" + error_msg);
                                    }


                                } else {

                                    class_list.add("No Class ");
                                    shift_list.add("");
                                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                class_list.add("Select Class");
                                shift_list.add("Select");
                                populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);

                                //error toast
                                CommonToast.somethingWentWrong(context);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    //display select class in class spinner
                    class_list.add("Select Class");
                    shift_list.add("Select");
                    shift_position_list.add(0);
                    populateNewSingleDropdown(class_list, singleSpinnerSearch, mod, selectedclasses, shift_list,shift_position_list,isPerformClick);



                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);


                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    //post params
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    // country_id is sent as given; Volley's default body encoding rejects null
                    // values in the params map.
                    params.put("country_id", country_id);


                    return params;
                }

            };

            //adding our stringrequest to queue
            Volley.newRequestQueue(context).add(stringRequest);

        }

        return class_list;

    }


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

    public List<String> getAdmissionEnquiryChangeStatusEmailDraft(
            final String branch,
            final String academicyear,
            final String uname,
            final String usert8ype,
            final String dep,
            MultiSpinnerSerachWithoutSection multispinnersearch, String mod,
            String selecteddata, final boolean status,
            final CommonTPResponseListener onResponseRecieved) {
        // List of draft ids
        List<String> busname_list = new ArrayList<>();
        // List of draft names
        List<String> busno_list = new ArrayList<>();
        // List of section start positions
        List<Integer> shift_position_list = new ArrayList<>();
        //Consume web service using volley web service
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The returned busname_list is empty when this method returns; it is filled only later,
        // inside onResponse, after Volley delivers the reply. Callers that need the data should
        // use onResponseRecieved instead of the return value.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getAdmissionEnqChangeStatusDrafts", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    // The reply must be a JSON object with a boolean "error" field; a missing
                    // field or a body that is not JSON throws JSONException and lands in the catch
                    // below, which shows the generic toast.
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // Drafts are read from the "email_drafts" object, then from its
                        // "email_draft" array. The two interview methods below read from "result"
                        // instead, so each endpoint has its own reply shape.
                        JSONObject result_object = jsonObject.getJSONObject("email_drafts");
                        JSONArray jarray = result_object.getJSONArray("email_draft");

                        String previousValue = "";
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp_jsonObject = jarray.getJSONObject(i);

                            String actual_branch_name = temp_jsonObject.getString("id");
                            String bus_no = temp_jsonObject.getString("draft_name");
                            // Ids may carry the HTML entity "&nbsp;", which is shown as a plain
                            // space. For example, "12&nbsp;A" becomes "12 A".
                            if (actual_branch_name.contains("&nbsp;")) {
                                actual_branch_name = actual_branch_name.replace("&nbsp;", " ");
                            }

                            // busname_list (ids) and busno_list (draft names) grow in step, so
                            // index i in one list matches index i in the other.
                            busname_list.add(actual_branch_name);

                            busno_list.add(bus_no);

                            // The first row always opens a section, so shift_position_list is
                            // never empty when the array has at least one row.
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!bus_no.equals(previousValue)) {
                                    if (!bus_no.equals(previousValue)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }

                            previousValue = actual_branch_name;

                        }

                        // The listener gets draft names first and ids second. It runs before the
                        // dropdown is filled, and only when the request succeeds; on an error
                        // flag, a parse failure or a network error, it is never called.
                        onResponseRecieved.onResponseReceived(true, busno_list, busname_list);
                        // The draft names go in as display values and the ids as keys. This is the
                        // reverse of the argument order used by the fixed lists further down.
                        populateNewDropdownWithoutSection(busno_list, multispinnersearch, mod, selecteddata, busname_list, shift_position_list, status);


                    } else {
                        // On an error flag, only a log line is written. The dropdown keeps
                        // whatever it showed before.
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
                // The progress dialog is closed on a network error as well, so it never stays open
                // after a failed request.
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The "designation" field is filled from the usertype field, not from the
                // usert8ype parameter passed to this method.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("designation", usertype);
                params.put("username", uname);
                params.put("department", dep);

                return params;
            }
        };
        // A new request queue is built on every call, and the request runs on the queue's own
        // threads. The response callbacks come back on the main thread.
        Volley.newRequestQueue(context).add(stringRequest);
        return busname_list;
    }

    /**
     * This list is fixed and needs no request. The five labels map to the keys "0" to "4", and
     * every item is its own section.
     */
    public List<String> getAdmissionEnquiryParent(MultiSpinnerSerachWithoutSection multispinnersearch, String mod, String selecteddata, boolean status) {
        List<String> busname_list = new ArrayList<>();
        List<String> busno_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        busname_list.add("Student");
        busname_list.add("Father");
        busname_list.add("Mother");
        busname_list.add("Guardian One");
        busname_list.add("Guardian Two");
        busno_list.add("0");
        busno_list.add("1");
        busno_list.add("2");
        busno_list.add("3");
        busno_list.add("4");
        shift_position_list.add(0);
        shift_position_list.add(1);
        shift_position_list.add(2);
        shift_position_list.add(3);
        shift_position_list.add(4);

        // Here the labels go first, so the dropdown shows labels, and busno_list holds the
        // matching keys. The method returns the keys, already filled.
        populateNewDropdownWithoutSection(busname_list, multispinnersearch, mod, selecteddata, busno_list, shift_position_list, status);

        return busno_list;
    }

    public List<String> getAllUsersDeptCheckboxSpinnerWithSection(
            final String checkFilter,
            final String branch,
            final String academicyear,
            final String usertype,
            final MultiSpinnerSearch multiSpinnerSearch,
            String mod, String selecteddata, final boolean status, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        // This method builds its own dialog instead of using the shared field, so it shows and
        // dismisses its own dialog.
        ProgressDialog progressDialog = new ProgressDialog(context);
        List<String> userlist = new ArrayList<>();
        List<String> sectionlist = new ArrayList<>();
        List<String> barcodelist = new ArrayList<>();
        List<Integer> section_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // When the device is offline, no request is sent. The dialog is closed and the listener is
        // told false, with empty lists.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "bindalluser/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean error = jsonObject.getBoolean("error");
                        if (!error) {


                            JSONArray jarray = jsonObject.getJSONArray("result");
                            String previousValue = "";
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject temp_jsonObject = jarray.getJSONObject(i);
                                String section_name = temp_jsonObject.getString("designation");
                                String firstname_name = temp_jsonObject.getString("firstname");
                                // These reads return values that are not used. They still throw
                                // JSONException when "lastname" or "barcode" is missing from a
                                // row, which fails the whole reply.
                                temp_jsonObject.getString("lastname");
                                // The value kept as a barcode is the "username" field.
                                String barcode_number = temp_jsonObject.getString("username");
                                temp_jsonObject.getString("barcode");
                                checkFilter.equals("username");

                                if (firstname_name.contains("&nbsp;")) {
                                    firstname_name = firstname_name.replace("&nbsp;", " ");
                                }
                                userlist.add(firstname_name);
                                sectionlist.add(section_name);
                                barcodelist.add(barcode_number);
                                // Drop repeated names from the user list
                                Object[] st = userlist.toArray();
                                for (Object s : st) {
                                    if (userlist.indexOf(s) != userlist.lastIndexOf(s)) {
                                        userlist.remove(userlist.lastIndexOf(s));
                                    }
                                }
                                // A new section starts at index i whenever the designation differs
                                // from the row before it. The server is expected to group rows by
                                // designation; for example, designations T, T, A, T give section
                                // starts 0, 2 and 3.
                                if (i == 0) {
                                    section_position_list.add(i);
                                } else {
                                    if (!section_name.equals(previousValue)) {
                                        if (!section_name.equals(previousValue)) {
                                            section_position_list.add(i);
                                        }
                                    }
                                }
                                previousValue = section_name;
                            }

                            // barcodelist is passed in two argument positions, so both of those
                            // positions receive the same list.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, userlist, barcodelist, sectionlist, barcodelist);
                            populateNewDropdownWithSeparator(userlist, barcodelist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, status);

                        } else {
                            Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            // On an error flag, the listener is told false, so callers always get
                            // exactly one callback per request.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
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
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
        }


        return userlist;
    }

    public List<String> getAllUsersWorkCalender(
            final String branch,
            final String academicyear,
            final String usertype,
            final MultiSpinnerSearch multiSpinnerSearch,
            String mod, String selecteddata, final boolean status, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        // This method also uses its own dialog rather than the shared field.
        ProgressDialog progressDialog = new ProgressDialog(context);
        List<String> userlist = new ArrayList<>();
        List<String> sectionlist = new ArrayList<>();
        List<String> barcodelist = new ArrayList<>();
        List<Integer> section_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getUsersByReportingHead/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean error = jsonObject.getBoolean("error");
                        if (!error) {
                            // Users are read from the "checkHead" array.
                            JSONArray jarray = jsonObject.getJSONArray("checkHead");
                            String previousValue = "";
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject temp_jsonObject = jarray.getJSONObject(i);
                                String section_name = temp_jsonObject.getString("designation");
                                String firstname_name = temp_jsonObject.getString("firstname");
                                String lastname_name = temp_jsonObject.getString("lastname");
                                String barcode_number = temp_jsonObject.getString("barcode");


                                // The first and last names are joined with one space. For example,
                                // "Ann" and "Lee" become "Ann Lee". An empty last name leaves a
                                // trailing space.
                                String merge_Name = firstname_name + " " + lastname_name;
                                userlist.add(merge_Name);
                                sectionlist.add(section_name);
                                barcodelist.add(barcode_number);

                                if (i == 0) {
                                    section_position_list.add(i);
                                } else {
                                    // Designations are compared ignoring case here, so "Teacher"
                                    // and "teacher" fall into one section. The method above
                                    // compares them exactly.
                                    if (!section_name.equalsIgnoreCase(previousValue)) {
                                        if (!section_name.equalsIgnoreCase(previousValue)) {
                                            section_position_list.add(i);
                                        }
                                    }
                                }
                                previousValue = section_name;
                            }

                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, userlist, barcodelist, sectionlist, barcodelist);
                            populateNewDropdownWithSeparator(userlist, barcodelist, multiSpinnerSearch, mod, selecteddata, sectionlist, section_position_list, status);

                        } else {
                            // This log line prints the literal text "error_msg", not the server's
                            // message.
                            Log.d("Spinnner", "getAllUsersWorkCalender()" + "error_msg");
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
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
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, userlist, barcodelist, sectionlist, barcodelist);
        }


        return userlist;
    }

    /**
     * This is a fixed two-item list: "Follower" maps to "0" and "Users" maps to "1". Each item is
     * its own section.
     */
    public List<String> getNewStudentChangeStatusPush(MultiSpinnerSerachWithoutSection multispinnersearch, String mod, String selecteddata, boolean status) {
        List<String> busname_list = new ArrayList<>();
        List<String> busno_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        busname_list.add("Follower");
        busname_list.add("Users");

        busno_list.add("0");
        busno_list.add("1");


        shift_position_list.add(0);
        shift_position_list.add(1);

        populateNewDropdownWithoutSection(busname_list, multispinnersearch, mod, selecteddata, busno_list, shift_position_list, status);

        return busno_list;
    }

    public List<String> getInterviewMgmtChangeStatusSmsDraft(
            final String branch,
            final String academicyear,
            final String uname,
            final String usertype,
            final String dep,
            MultiSpinnerSerachWithoutSection multispinnersearch, String mod,
            String selecteddata, final boolean status,
            final CommonTPResponseListener onResponseRecieved) {
        // List of draft ids
        List<String> busname_list = new ArrayList<>();
        // List of draft names
        List<String> busno_list = new ArrayList<>();
        // List of section start positions
        List<Integer> shift_position_list = new ArrayList<>();
        //Consume web service using volley web service
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getdraftsms_admission_inquiry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // This endpoint nests drafts under "result" and then "sms_draft".
                        JSONObject result_object = jsonObject.getJSONObject("result");
                        JSONArray jarray = result_object.getJSONArray("sms_draft");

                        String previousValue = "";
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp_jsonObject = jarray.getJSONObject(i);

                            String actual_branch_name = temp_jsonObject.getString("id");
                            String bus_no = temp_jsonObject.getString("draft_name");
                            if (actual_branch_name.contains("&nbsp;")) {
                                actual_branch_name = actual_branch_name.replace("&nbsp;", " ");
                            }

                            busname_list.add(actual_branch_name);

                            busno_list.add(bus_no);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!bus_no.equals(previousValue)) {
                                    if (!bus_no.equals(previousValue)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }

                            previousValue = actual_branch_name;

                        }

                        onResponseRecieved.onResponseReceived(true, busno_list, busname_list);
                        populateNewDropdownWithoutSection(busno_list, multispinnersearch, mod, selecteddata, busname_list, shift_position_list, status);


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
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("designation", usertype);
                params.put("username", uname);
                params.put("department", dep);
                // draft_type "interview" is sent so the reply is limited to interview drafts, even
                // though the endpoint name refers to admission inquiries.
                params.put("draft_type", "interview");
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
        return busname_list;
    }

    public List<String> getInterviewMgmtChangeStatusEmailDraft(
            final String branch,
            final String academicyear,
            final String uname,
            final String usertype,
            final String dep,
            MultiSpinnerSerachWithoutSection multispinnersearch, String mod,
            String selecteddata, final boolean status,
            final CommonTPResponseListener onResponseRecieved) {
        // List of draft ids
        List<String> busname_list = new ArrayList<>();
        // List of draft names
        List<String> busno_list = new ArrayList<>();
        // List of section start positions
        List<Integer> shift_position_list = new ArrayList<>();
        //Consume web service using volley web service
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getdraftemail_admission_inquiry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean error = jsonObject.getBoolean("error");
                    if (!error) {


                        // Email drafts for interviews are nested under "result" and then
                        // "email_draft", unlike the admission email method, which reads
                        // "email_drafts".
                        JSONObject result_object = jsonObject.getJSONObject("result");
                        JSONArray jarray = result_object.getJSONArray("email_draft");

                        String previousValue = "";
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject temp_jsonObject = jarray.getJSONObject(i);

                            String actual_branch_name = temp_jsonObject.getString("id");
                            String bus_no = temp_jsonObject.getString("draft_name");
                            if (actual_branch_name.contains("&nbsp;")) {
                                actual_branch_name = actual_branch_name.replace("&nbsp;", " ");
                            }

                            busname_list.add(actual_branch_name);

                            busno_list.add(bus_no);

                            if (i == 0) {
                                shift_position_list.add(i);
                            } else {
                                if (!bus_no.equals(previousValue)) {
                                    if (!bus_no.equals(previousValue)) {
                                        shift_position_list.add(i);
                                    }
                                }
                            }

                            previousValue = actual_branch_name;

                        }

                        onResponseRecieved.onResponseReceived(true, busno_list, busname_list);
                        populateNewDropdownWithoutSection(busno_list, multispinnersearch, mod, selecteddata, busname_list, shift_position_list, status);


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
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("designation", usertype);
                params.put("username", uname);
                params.put("department", dep);
                // This request uses the same draft_type filter as the SMS draft request above.
                params.put("draft_type", "interview");
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
        return busname_list;
    }

    /**
     * This is a fixed two-item list: "Higher Autority" maps to "0" and "Users" maps to "1". The
     * label spelling is shown to users exactly as written.
     */
    public List<String> getInterviewChangeStatusPush(MultiSpinnerSerachWithoutSection multispinnersearch, String mod, String selecteddata, boolean status) {
        List<String> busname_list = new ArrayList<>();
        List<String> busno_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        busname_list.add("Higher Autority");
        busname_list.add("Users");

        busno_list.add("0");
        busno_list.add("1");


        shift_position_list.add(0);
        shift_position_list.add(1);

        populateNewDropdownWithoutSection(busname_list, multispinnersearch, mod, selecteddata, busno_list, shift_position_list, status);

        return busno_list;
    }

    //AdminZoom Multi Class Student Name
    public void getMultiplaStudentByMultipleClasses(final String branch, final String academic_year, final List<String> selectedClasses,
                                                    final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String SpnHeading,
                                                    final String selectedClassIds, final boolean isItChange, CommonResponseListenerTwoId onResponseRecieved) {
        // These lists are created fresh for each call. The callback fills them and then passes
        // them on, so each request gets its own set.
        final List<String> studentSectionNamelist = new ArrayList<>();
        final List<String> studentSectionIdlist = new ArrayList<>();
        final List<Integer> studentShiftlist = new ArrayList<>();
        try {
            // With no class selected, no request is sent. The listener gets false, and the
            // dropdown is refilled from the still-empty lists, which clears it.
            if (selectedClasses.size() > 0) {
                // The dialog shown here is dismissed in both onResponse and onFailure, so every
                // path that sends the request also closes it.
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

                String BASE_URL = AppConfig.zoom_api + "MulticlassStudentName/";

                // The base URL ends in a slash, which Retrofit needs before it can resolve the
                // endpoint's relative path.
                Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);

                Map<String, String> hashmap = new HashMap<String, String>();
                hashmap.put("requestfrom", AppConfig.requestfrom);
                hashmap.put("mobileos", AppConfig.Android);
                hashmap.put("requestos", AppConfig.Android);
                hashmap.put("branch", branch);
                hashmap.put("academicyear", academic_year);
                hashmap.put("usertype", usertype);

                // Branch, year and usertype travel in the map. The selected class ids are sent as
                // a separate list.
                retrofit.create(AdminZoomApiInterface.class).getStudentByClass(hashmap, selectedClasses).enqueue(new Callback<AdminZoomStudentJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminZoomStudentJsonResponse> call, retrofit2.Response<AdminZoomStudentJsonResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // A response that is not a success code reaches neither the listener nor
                        // the dropdown. Only the dialog is dismissed.
                        if (response.isSuccessful()) {
                            // The body carries its own error flag. With the flag set, the listener
                            // gets false and the empty lists, and the dropdown is left untouched.
                            boolean erroe = response.body().getError();
                            if (erroe) {
                                onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                            } else {
                                studentDatalist = response.body().getResult();
                                String oldValue = "";
                                for (int i = 0; i < studentDatalist.size(); i++) {
                                    String firstname = studentDatalist.get(i).getFirstname();
                                    String lastname = studentDatalist.get(i).getLastname();
                                    String fullname = firstname + " " + lastname;
                                    String barcode = studentDatalist.get(i).getBarcode();
                                    // Server names can contain the HTML entity "&nbsp;". It is
                                    // turned into a plain space so the dropdown does not show the
                                    // raw entity. For example, "Ravi&nbsp;" with lastname "K"
                                    // becomes "Ravi  K".
                                    if (fullname.contains("&nbsp;")) {
                                        fullname = fullname.replace("&nbsp;", " ");
                                    }
                                    // The names list and the ids list are filled in step, so
                                    // position i in one matches position i in the other.
                                    studentSectionNamelist.add(fullname);
                                    studentSectionIdlist.add(barcode);

                                    // When the result is not empty, index 0 is always the first
                                    // entry in the shift list.
                                    if (i == 0) {
                                        studentShiftlist.add(i);
                                    } else {
                                        if (!barcode.equals(oldValue)) {
                                            if (!barcode.equals(oldValue)) {
                                                studentShiftlist.add(i);
                                            }
                                        }
                                    }
                                    oldValue = fullname;
                                }
                                // The listener is told first, and only then is the dropdown
                                // filled. Callers that react to the listener see the lists before
                                // the spinner updates.
                                onResponseRecieved.onResponseRecieved(true, studentSectionNamelist, studentSectionIdlist);
                                populateNewDropdownWithoutSection(studentSectionNamelist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionIdlist, studentShiftlist, isItChange);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminZoomStudentJsonResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // On a network failure the listener still gets false, so callers never
                        // wait for a reply that will not come.
                        onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                        CommonToast.somethingWentWrong(context);
                        // A timeout also shows a slow-connection flash on top of the general error
                        // toast.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
            } else {
                // The listener runs synchronously here, before this method returns. On the request
                // path it runs later, inside the callback.
                onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                populateNewDropdownWithoutSection(studentSectionNamelist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionIdlist, studentShiftlist, isItChange);
            }
        } catch (Exception e) {

        }
    }

    //AdminZoom Multi Class Student Subject
    public void getMultiplaSubjectByMultipleClasses(final String branch, final String academic_year, final List<String> selectedClasses,
                                                    final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String SpnHeading,
                                                    final String selectedClassIds, final boolean isItChange, CommonResponseListenerTwoId onResponseRecieved) {
        // Same flow as the student loader, but the entries come from getTableData() and hold a
        // subject name and id.
        final List<String> studentSectionNamelist = new ArrayList<>();
        final List<String> studentSectionIdlist = new ArrayList<>();
        final List<Integer> studentShiftlist = new ArrayList<>();
        try {
            if (selectedClasses.size() > 0) {
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

                String BASE_URL = AppConfig.zoom_api + "Multiclasssubject/";

                Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);

                Map<String, String> hashmap = new HashMap<String, String>();
                hashmap.put("requestfrom", AppConfig.requestfrom);
                hashmap.put("mobileos", AppConfig.Android);
                hashmap.put("requestos", AppConfig.Android);
                hashmap.put("branch", branch);
                hashmap.put("academicyear", academic_year);
                hashmap.put("usertype", usertype);

                // The endpoint interface method is getStudentByClass. Only the base URL differs,
                // and it selects the subject endpoint.
                retrofit.create(AdminZoomApiInterface.class).getStudentByClass(hashmap, selectedClasses).enqueue(new Callback<AdminZoomStudentJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminZoomStudentJsonResponse> call, retrofit2.Response<AdminZoomStudentJsonResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful()) {
                            boolean erroe = response.body().getError();
                            if (erroe) {
                                onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                            } else {
                                // Subjects are read from the table data field of the shared
                                // response type, not from the result field.
                                subjectDatalist = response.body().getTableData();
                                String oldValue = "";
                                for (int i = 0; i < subjectDatalist.size(); i++) {
                                    String subject = subjectDatalist.get(i).getSubject();
                                    String id = subjectDatalist.get(i).getId();
                                    // "&nbsp;" in a subject name becomes a space, so
                                    // "Maths&nbsp;II" shows as "Maths II".
                                    if (subject.contains("&nbsp;")) {
                                        subject = subject.replace("&nbsp;", " ");
                                    }
                                    studentSectionNamelist.add(subject);
                                    studentSectionIdlist.add(id);

                                    if (i == 0) {
                                        studentShiftlist.add(i);
                                    } else {
                                        if (!id.equals(oldValue)) {
                                            if (!id.equals(oldValue)) {
                                                studentShiftlist.add(i);
                                            }
                                        }
                                    }
                                    oldValue = subject;
                                }
                                onResponseRecieved.onResponseRecieved(true, studentSectionNamelist, studentSectionIdlist);
                                populateNewDropdownWithoutSection(studentSectionNamelist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionIdlist, studentShiftlist, isItChange);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminZoomStudentJsonResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                        CommonToast.somethingWentWrong(context);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
            } else {
                onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                populateNewDropdownWithoutSection(studentSectionNamelist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionIdlist, studentShiftlist, isItChange);
            }
        } catch (Exception e) {

        }
    }

    //AdminZoom Multi Class Student Chapter
    public void getMultiplaChapterByMultipleClasses(final String branch, final String academic_year, final List<String> classId,
                                                    final List<String> subjectId,
                                                    final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String SpnHeading,
                                                    final String selectedClassIds, final boolean isItChange, CommonResponseListenerTwoId onResponseRecieved) {
        // Chapters need both class ids and subject ids. Only the subject list is checked for
        // emptiness, so an empty class list is still sent.
        final List<String> studentSectionNamelist = new ArrayList<>();
        final List<String> studentSectionIdlist = new ArrayList<>();
        final List<Integer> studentShiftlist = new ArrayList<>();
        try {
            // With no subject selected, the dropdown is cleared and the listener gets false
            // without any network call.
            if (subjectId.size() > 0) {
                CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

                String BASE_URL = AppConfig.zoom_api + "MultiSubjectWiseChapterName/";

                Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);

                Map<String, String> hashmap = new HashMap<String, String>();
                hashmap.put("requestfrom", AppConfig.requestfrom);
                hashmap.put("mobileos", AppConfig.Android);
                hashmap.put("requestos", AppConfig.Android);
                hashmap.put("branch", branch);
                hashmap.put("academicyear", academic_year);
                hashmap.put("usertype", usertype);

                // Class ids and subject ids are passed as two separate lists alongside the common
                // map.
                retrofit.create(AdminZoomApiInterface.class).getChapterByClass(hashmap, classId, subjectId).enqueue(new Callback<AdminZoomStudentJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminZoomStudentJsonResponse> call, retrofit2.Response<AdminZoomStudentJsonResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful()) {
                            boolean erroe = response.body().getError();
                            if (erroe) {
                                onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                            } else {
                                // Chapters are read from the chapter data field of the shared
                                // response type.
                                chapterDatalist = response.body().getChapter_data();
                                String oldValue = "";
                                for (int i = 0; i < chapterDatalist.size(); i++) {
                                    String chapterName = chapterDatalist.get(i).getChapterName();
                                    String id = chapterDatalist.get(i).getId();
                                    // "&nbsp;" in a chapter name is replaced with a space before
                                    // display.
                                    if (chapterName.contains("&nbsp;")) {
                                        chapterName = chapterName.replace("&nbsp;", " ");
                                    }
                                    studentSectionNamelist.add(chapterName);
                                    studentSectionIdlist.add(id);

                                    if (i == 0) {
                                        studentShiftlist.add(i);
                                    } else {
                                        if (!id.equals(oldValue)) {
                                            if (!id.equals(oldValue)) {
                                                studentShiftlist.add(i);
                                            }
                                        }
                                    }
                                    oldValue = chapterName;
                                }
                                onResponseRecieved.onResponseRecieved(true, studentSectionNamelist, studentSectionIdlist);
                                populateNewDropdownWithoutSection(studentSectionNamelist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionIdlist, studentShiftlist, isItChange);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminZoomStudentJsonResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                        CommonToast.somethingWentWrong(context);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
            } else {
                onResponseRecieved.onResponseRecieved(false, studentSectionNamelist, studentSectionIdlist);
                populateNewDropdownWithoutSection(studentSectionNamelist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionIdlist, studentShiftlist, isItChange);
            }
        } catch (Exception e) {

        }
    }

    //Class Name
    public List<String> getMultipleClasses(final String branch, final String academic_year, final String barcode, final String usertype,
                                           final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String SpnHeading,
                                           final String selectedClassIds, final boolean isItChange) {
        // The returned list is empty when this method returns. It is filled later on the Volley
        // callback thread, so callers must not rely on its contents right after the call.
        final List<String> studentSectionNamelist = new ArrayList<>();
        final List<String> studentSectionIdlist = new ArrayList<>();
        final List<Integer> studentShiftlist = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The URL is built from burl, so burl must be set to the server root. Otherwise the
        // request goes to an incomplete address.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getClassFinal/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getBoolean throws JSONException when the "error" key is missing. The
                            // catch below turns that into a toast.
                            boolean error = jsonObj.getBoolean("error");
                            // Check for error node in json
                            if (error == false) {
                                JSONArray Student = jsonObj.getJSONArray("tabledata");
                                String oldValue = "";
                                for (int i = 0; i < Student.length(); i++) {
                                    JSONObject c = Student.getJSONObject(i);
                                    // Each entry's label is its position as text ("0", "1", ...).
                                    // Those labels never contain "&nbsp;", so the replace below
                                    // never changes them.
                                    String sectionidnontransport = String.valueOf(i);
                                    // Class names go into the ids list, while the names list holds
                                    // the position strings.
                                    String buspath = c.getString("Classname");
                                    if (sectionidnontransport.contains("&nbsp;")) {
                                        sectionidnontransport = sectionidnontransport.replace("&nbsp;", " ");
                                    }
                                    studentSectionNamelist.add(sectionidnontransport);
                                    studentSectionIdlist.add(buspath);

                                    if (i == 0) {
                                        studentShiftlist.add(i);
                                    } else {
                                        if (!buspath.equals(oldValue)) {
                                            if (!buspath.equals(oldValue)) {
                                                studentShiftlist.add(i);
                                            }
                                        }
                                    }
                                    oldValue = sectionidnontransport;
                                }
                                // The two lists are passed in swapped positions, so the class
                                // names fill the parameter used for display names.
                                populateNewDropdownWithoutSection(studentSectionIdlist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionNamelist, studentShiftlist, isItChange);
                            } else {
                                // A server-side error is only logged. No toast is shown and the
                                // dropdown keeps its earlier contents.
                                String error_msg = jsonObj.getString("error_msg");
                                Log.d("Spinnner", "" + error_msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error.getMessage() can be null for some Volley errors, in which case the log
                // shows "null".
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            // Volley sends these fields as a form-encoded POST body. The barcode argument goes out
            // under the key "username".
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academic_year);
                params.put("usertype", usertype);
                params.put("username", barcode);
                return params;
            }
        };

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // The returned list is the position list, not the class names.
        return studentSectionNamelist;
    }

    //Hostel Name
    public List<String> getHostelMultiSelect(final String branch, final String academic_year, final MultiSpinnerSerachWithoutSection multiSpinnerSearch,
                                             final String SpnHeading,
                                             final String selectedClassIds, final boolean isItChange) {
        // Hostel loader. The response has no error flag, so only "result" is read, and a missing
        // key ends in the JSONException toast.
        final List<String> studentSectionNamelist = new ArrayList<>();
        final List<String> studentSectionIdlist = new ArrayList<>();
        final List<Integer> studentShiftlist = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_search + "allhostename",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray Student = jsonObj.getJSONArray("result");
                            String oldValue = "";
                            for (int i = 0; i < Student.length(); i++) {
                                JSONObject c = Student.getJSONObject(i);
                                String sectionidnontransport = String.valueOf(i);
                                // Each hostel entry is shown by its "room_no" value, while the
                                // names list holds the position strings.
                                String buspath = c.getString("room_no");
                                if (sectionidnontransport.contains("&nbsp;")) {
                                    sectionidnontransport = sectionidnontransport.replace("&nbsp;", " ");
                                }
                                studentSectionNamelist.add(sectionidnontransport);
                                studentSectionIdlist.add(buspath);

                                if (i == 0) {
                                    studentShiftlist.add(i);
                                } else {
                                    if (!buspath.equals(oldValue)) {
                                        if (!buspath.equals(oldValue)) {
                                            studentShiftlist.add(i);
                                        }
                                    }
                                }
                                oldValue = sectionidnontransport;
                            }
                            // The lists are swapped here too, so the room numbers are what the
                            // dropdown displays.
                            populateNewDropdownWithoutSection(studentSectionIdlist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionNamelist, studentShiftlist, isItChange);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academic_year);
                // Unlike the class loader, this request sends no usertype or username.
                return params;
            }
        };

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        return studentSectionNamelist;
    }

    //House Name
    public List<String> getHouseMultiSelect(final String branch, final String academic_year, final MultiSpinnerSerachWithoutSection multiSpinnerSearch,
                                             final String SpnHeading,
                                             final String selectedClassIds, final boolean isItChange) {
        // House loader. It reads the "counts" array only when the error flag is false.
        final List<String> studentSectionNamelist = new ArrayList<>();
        final List<String> studentSectionIdlist = new ArrayList<>();
        final List<Integer> studentShiftlist = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.send_sms + "getStudentHouse/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            boolean error = jsonObj.getBoolean("error");
                            // Check for error node in json
                            if (error == false) {
                                JSONArray Student = jsonObj.getJSONArray("counts");
                                String oldValue = "";
                                for (int i = 0; i < Student.length(); i++) {
                                    JSONObject c = Student.getJSONObject(i);
                                    String sectionidnontransport = String.valueOf(i);
                                    // Each house entry is shown by its "groupname" value.
                                    String buspath = c.getString("groupname");
                                    if (sectionidnontransport.contains("&nbsp;")) {
                                        sectionidnontransport = sectionidnontransport.replace("&nbsp;", " ");
                                    }
                                    studentSectionNamelist.add(sectionidnontransport);
                                    studentSectionIdlist.add(buspath);

                                    if (i == 0) {
                                        studentShiftlist.add(i);
                                    } else {
                                        if (!buspath.equals(oldValue)) {
                                            if (!buspath.equals(oldValue)) {
                                                studentShiftlist.add(i);
                                            }
                                        }
                                    }
                                    oldValue = sectionidnontransport;
                                }
                                // The lists are swapped here too, so the group names are what the
                                // dropdown displays.
                                populateNewDropdownWithoutSection(studentSectionIdlist, multiSpinnerSearch, SpnHeading, selectedClassIds, studentSectionNamelist, studentShiftlist, isItChange);
                            } else {
                                // On a server error only error_msg is logged. getString throws if
                                // the key is missing, and that ends in the toast.
                                String error_msg = jsonObj.getString("error_msg");
                                Log.d("Spinnner", "" + error_msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academic_year);
                return params;
            }
        };

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // Empty when returned. The callback fills it later with position strings.
        return studentSectionNamelist;
    }


    /**
     * Fetches students for a barcode and fills a multi-select spinner grouped by class. The
     * returned list is the same object the callback later fills, so it is empty when this method
     * returns and gains its entries only after the response arrives. Read results in the listener,
     * not from the return value. Offline, the listener gets false with empty lists before the
     * method returns.
     */
    public List<String> getOnlineClassesStudent(String branch, String academicyear, String usertype, String barcode, final MultiSpinnerSearch multiSpinnerSearch, String mod, String selecteddata, boolean isPerformClick, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        // This local dialog hides the progressDialog field, so the callbacks below show and
        // dismiss this instance rather than the shared one.
        ProgressDialog progressDialog = new ProgressDialog(context);
        int duration = Toast.LENGTH_SHORT;
        StringRequest studentSpinnerRequest;
        Toast.makeText(context, "Loading data in dropdown, Please wait !", duration).show();
        List<String> student_name_barcode_list = new ArrayList<>();
        final List<String> class_list = new ArrayList<>();
        final List<String> mobile_list = new ArrayList<>();

        final List<String> multi_student_barcode_list = new ArrayList<>();


        final List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            // The endpoint is burl plus AppConfig.mobile_common_api plus a fixed path. The
            // trailing slash is part of the path sent to the server.
            studentSpinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    // The loading dialog is dismissed before parsing, so it closes even when the
                    // body is not valid JSON.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean throws JSONException if "error" is absent, so a reply without
                        // it takes the catch path and the listener gets false.
                        boolean error = jsonObject.getBoolean("error");
                        if (!error) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // This second dialog only covers the list-building loop. It is
                            // dismissed after the loop on the success path, but a JSONException
                            // thrown inside the loop skips that dismiss.
                            ProgressDialog progressDialog1 = new ProgressDialog(context);
                            progressDialog1.setMessage("Setting Dropdown !");
                            progressDialog1.show();
                            String shift = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject section = jsonArray.getJSONObject(i);
                                String shift_Name = section.getString("class");
                                String momMobile = section.getString("mobile1");
                                String barcode = section.getString("barcode");
                                // The display entry is "first last -- barcode". Two students share
                                // an entry only if name and barcode both match.
                                String studentBarcode = section.getString("firstname") + " " + section.getString("lastname") + " -- " + barcode;


                                // The four lists gain one entry per row in the same order, so
                                // index i refers to the same row in each until the duplicate pass
                                // below runs.
                                student_name_barcode_list.add(studentBarcode);//name
                                class_list.add(shift_Name);//class
                                mobile_list.add(momMobile);//mobile
                                multi_student_barcode_list.add(barcode);//barcode
                                 /*
                                 This is used to remove duplicate names from the name list
                                 */
                                for (Object obj : student_name_barcode_list.toArray()) {
                                    if (student_name_barcode_list.indexOf(obj) != student_name_barcode_list.lastIndexOf(obj)) {
                                        student_name_barcode_list.remove(student_name_barcode_list.lastIndexOf(obj));
                                    }
                                }

                                // This records the first index of each run of equal class names.
                                // For rows with classes A, A, B, A the positions are 0, 2 and 3.
                                // Rows are only grouped when the server returns them
                                // consecutively, so an unsorted reply gives one group per run
                                // rather than one per class.
                                if (i == 0) {
                                    shift_position_list.add(i);
                                } else if (shift_Name.equals(shift)) {
                                    // A repeated class skips the assignment below, which is
                                    // harmless because shift already holds that name.
                                    continue;
                                } else if (!shift_Name.equals(shift)) {
                                    shift_position_list.add(i);
                                }
                                shift = shift_Name;
                            }
                            progressDialog1.dismiss();
                            // The raw response is cached and the saved flag set only on a
                            // successful parse, so a failed request leaves any earlier cached data
                            // in place.
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                            // The listener is notified before the spinner is populated, so it sees
                            // the lists while the dropdown is still unfilled.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, student_name_barcode_list, multi_student_barcode_list, class_list, mobile_list);
                            populateNewDropdown(student_name_barcode_list, multiSpinnerSearch, mod, selecteddata, class_list, shift_position_list, isPerformClick);
                        } else {
                            // An error reply reaches the listener with whatever the lists hold,
                            // which is empty because the loop never ran.
                            Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, class_list, mobile_list);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Json error: ", e.getMessage());
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, class_list, mobile_list);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, class_list, mobile_list);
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
            // A new RequestQueue is created on every call, so requests from separate calls do not
            // share a queue.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(studentSpinnerRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, class_list, mobile_list);
        }
        return student_name_barcode_list;
    }

    /**
     * Same flow as getOnlineClassesStudent, but it fetches users by designation from the
     * AppConfig.zoom_api endpoint and groups them by designation. The mobile number comes from
     * "personalmobileno" instead of "mobile1". The return value is likewise empty until the
     * callback runs.
     */
    public List<String> getOnlineClassesDesignation(String branch, String academicyear, String usertype, String designation, final MultiSpinnerSearch multiSpinnerSearch, String mod, String selecteddata, boolean isPerformClick, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        int duration = Toast.LENGTH_SHORT;
        StringRequest studentSpinnerRequest;
        Toast.makeText(context, "Loading data in dropdown, Please wait !", duration).show();
        List<String> student_name_barcode_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();
        final List<String> mobile_list = new ArrayList<>();

        final List<String> multi_student_barcode_list = new ArrayList<>();


        final List<Integer> designation_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            studentSpinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.zoom_api + "getUsersByDesignation/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Class Spinner Data", "Spinner Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean error = jsonObject.getBoolean("error");
                        if (!error) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            ProgressDialog progressDialog1 = new ProgressDialog(context);
                            progressDialog1.setMessage("Setting Dropdown !");
                            progressDialog1.show();
                            String designation_ = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject section = jsonArray.getJSONObject(i);
                                String designation = section.getString("designation");
                                String mobile = section.getString("personalmobileno");
                                String barcode = section.getString("barcode");
                                String studentBarcode = section.getString("firstname") + " " + section.getString("lastname") + " -- " + barcode;


                                student_name_barcode_list.add(studentBarcode);//name
                                designation_list.add(designation);//designation
                                mobile_list.add(mobile);//mobile
                                multi_student_barcode_list.add(barcode);//barcode
                                 /*
                                 This is used to remove duplicate names from the name list
                                 */
                                for (Object obj : student_name_barcode_list.toArray()) {
                                    if (student_name_barcode_list.indexOf(obj) != student_name_barcode_list.lastIndexOf(obj)) {
                                        student_name_barcode_list.remove(student_name_barcode_list.lastIndexOf(obj));
                                    }
                                }

                                // This records the first index of each run of equal designations.
                                // For Teacher, Teacher, Admin the positions are 0 and 2.
                                if (i == 0) {
                                    designation_position_list.add(i);
                                } else if (designation.equals(designation_)) {
                                    continue;
                                } else if (!designation.equals(designation_)) {
                                    designation_position_list.add(i);
                                }
                                designation_ = designation;
                            }
                            progressDialog1.dismiss();
                            sessionClassDesignationSpinner.saveClassSpinnerJSON(response);
                            sessionClassDesignationSpinner.setClassSpinnerSaved(true);
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true, student_name_barcode_list, multi_student_barcode_list, designation_list, mobile_list);
                            populateNewDropdown(student_name_barcode_list, multiSpinnerSearch, mod, selecteddata, designation_list, designation_position_list, isPerformClick);
                        } else {
                            Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, designation_list, mobile_list);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Json error: ", e.getMessage());
                        CommonToast.somethingWentWrong(context);
                        commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, designation_list, mobile_list);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, designation_list, mobile_list);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("designation", designation);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(studentSpinnerRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(false, student_name_barcode_list, multi_student_barcode_list, designation_list, mobile_list);
        }
        return student_name_barcode_list;
    }

    /**
     * Fetches exams for a single-select spinner. It uses the progressDialog field rather than a
     * local dialog, so that field must already hold a dialog. Failures are silent: a network error
     * and a JSON error both leave the listener uncalled and the loading dialog open. The returned
     * list is empty until the response arrives.
     */
    public List<String> getbindgradeExam(String branch, String academicyear, String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, String mod, String selectedClasses, boolean isPerformClick, CommonResponseListenerThreeId commonResponseListenerThreeId) {
        StringRequest studentSpinnerRequest;
        final List<String> module_list = new ArrayList<>();
        final List<String> semester_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();
        final List<String> subjectid_list = new ArrayList<>();


        final List<Integer> designation_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            studentSpinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Exam + "bind_grade_subject_exam/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // isNull is true for an empty array because index 0 has no value, so an
                        // empty reply reports false. A JSON null as the first element is treated
                        // the same way.
                        if (jsonArray.isNull(0)) {
                            commonResponseListenerThreeId.onResponseRecieved(false, semester_list, module_list, subjectid_list);
                        } else {


                            // The group label starts as "Exam" and never changes, so the branches
                            // below always give the single position list [0].
                            String designation_ = "Exam";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject section = jsonArray.getJSONObject(i);
                                String designation = section.getString("name");
                                String mobile = section.getString("term_name");
                                String subjectid = section.getString("id");

                                // The literal "&nbsp;" in names is turned into a space so the
                                // dropdown does not show the entity text.
                                if (designation.contains("&nbsp;")) {
                                    designation = designation.replace("&nbsp;", " ");
                                }


                                // The listener gets term names, exam names and ids in this order,
                                // so index i lines up across all three for the same exam.
                                module_list.add(designation);//exam name
                                designation_list.add("Exam");//group label
                                semester_list.add(mobile);//term name
                                subjectid_list.add(subjectid);//exam id
                                 /*
                                 Duplicate check only; nothing is removed from the exam list
                                 */
                                for (Object obj : module_list.toArray()) {
                                    module_list.indexOf(obj);
                                    module_list.lastIndexOf(obj);
                                }

                                if (i == 0) {
                                    designation_position_list.add(i);
                                } else if (designation_.equals("Exam")) {
                                    continue;
                                } else if (!designation_.equals("Exam")) {
                                    designation_position_list.add(i);
                                }
                                designation_ = "Exam";
                            }
                            // The shared dialog is dismissed a second time here, after the loop.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            // Exam data is saved under the designation cache key, which the class
                            // methods below also write. Whichever response arrives last stays
                            // cached.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            commonResponseListenerThreeId.onResponseRecieved(true, semester_list, module_list, subjectid_list);
                            populateNewSingleDropdown(module_list, singleSpinnerSearchFinal, mod, selectedClasses, designation_list, designation_position_list, isPerformClick);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(studentSpinnerRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }
        return module_list;
    }

    /**
     * Fetches class names for the given exam name, which is sent as grade_subject_exam_name. On
     * success the listener receives the group-label list, where every entry is "Class". On failure
     * it receives the class-name list instead. The returned list is empty until the response
     * arrives.
     */
    public List<String> getbindgradeclass(String branch, String academicyear, String usertype,String exam, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, String mod, String selectedClasses, boolean isPerformClick, CommonResponseListener commonResponseListener) {
        StringRequest studentSpinnerRequest;
        final List<String> module_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();


        final List<Integer> designation_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            studentSpinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Exam + "bind_grade_subject_class/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // An empty array reports false with an empty list.
                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseReceived(false,module_list);
                        } else {


                            // designation_ starts empty and is set to "Class" after the first row,
                            // so every later row takes the continue branch and the position list
                            // is always [0]. All classes then form one group.
                            String designation_ = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject section = jsonArray.getJSONObject(i);
                                String classname = section.getString("Classname");

                                if (classname.contains("&nbsp;")) {
                                    classname = classname.replace("&nbsp;", " ");
                                }


                                // The label list gains one entry per row, but duplicate class
                                // names are removed from module_list below. With duplicates the
                                // two lists differ in length. For example, classes 1A, 1A, 2B give
                                // two names and three labels.
                                module_list.add(classname);//name
                                designation_list.add("Class");//group label
                                 /*
                                 This is used to remove duplicate class names
                                 */
                                for (Object obj : module_list.toArray()) {
                                    if (module_list.indexOf(obj) != module_list.lastIndexOf(obj)) {
                                        module_list.remove(module_list.lastIndexOf(obj));
                                    }
                                }

                                if (i == 0) {
                                    designation_position_list.add(i);
                                } else if (designation_.equals("Class")) {
                                    continue;
                                } else if (!designation_.equals("Class")) {
                                    designation_position_list.add(i);
                                }
                                designation_ = "Class";
                            }
                            // Unlike the exam method, the loading dialog is not dismissed again
                            // here. It was already dismissed before parsing.
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            commonResponseListener.onResponseReceived(true, designation_list);
                            populateNewSingleDropdown(module_list, singleSpinnerSearchFinal, mod, selectedClasses, designation_list, designation_position_list, isPerformClick);

                        }
                    } catch (JSONException e) {
                        // A parse error still reaches the listener as false, unlike in
                        // getbindgradeExam.
                        commonResponseListener.onResponseReceived(false,module_list);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    commonResponseListener.onResponseReceived(false, module_list);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("grade_subject_exam_name", exam);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(studentSpinnerRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }
        return module_list;
    }

    /**
     * Same as getbindgradeclass, but it posts to the bind_OnlyclassName endpoint. It uses the same
     * request fields and writes the same designation cache key, so a later call of either method
     * replaces the other's cached response.
     */
    public List<String> getbindgradeclassfilter(String branch, String academicyear, String usertype,String exam, final SingleSpinnerSearchFinal singleSpinnerSearchFinal, String mod, String selectedClasses, boolean isPerformClick, CommonResponseListener commonResponseListener) {
        StringRequest studentSpinnerRequest;
        final List<String> module_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();


        final List<Integer> designation_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        if (CommonInternetChecker.isOnline(context)) {
            studentSpinnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_Exam + "bind_OnlyclassName/", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("getDesignations Data", "getDesignations Response: " + response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.isNull(0)) {
                            commonResponseListener.onResponseReceived(false,module_list);
                        } else {


                            String designation_ = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject section = jsonArray.getJSONObject(i);
                                String classname = section.getString("Classname");

                                if (classname.contains("&nbsp;")) {
                                    classname = classname.replace("&nbsp;", " ");
                                }


                                module_list.add(classname);//name
                                designation_list.add("Class");//group label
                                 /*
                                 This is used to remove duplicate class names
                                 */
                                for (Object obj : module_list.toArray()) {
                                    if (module_list.indexOf(obj) != module_list.lastIndexOf(obj)) {
                                        module_list.remove(module_list.lastIndexOf(obj));
                                    }
                                }

                                if (i == 0) {
                                    designation_position_list.add(i);
                                } else if (designation_.equals("Class")) {
                                    continue;
                                } else if (!designation_.equals("Class")) {
                                    designation_position_list.add(i);
                                }
                                designation_ = "Class";
                            }
                            sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                            sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);
                            commonResponseListener.onResponseReceived(true, designation_list);
                            populateNewSingleDropdown(module_list, singleSpinnerSearchFinal, mod, selectedClasses, designation_list, designation_position_list, isPerformClick);

                        }
                    } catch (JSONException e) {
                        commonResponseListener.onResponseReceived(false,module_list);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    commonResponseListener.onResponseReceived(false, module_list);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("grade_subject_exam_name", exam);
                    return params;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(studentSpinnerRequest);
        } else {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }
        return module_list;
    }


    /**
     * Starts a POST for the subjects of a class and exam and returns the subject list at once. The
     * list is still empty on return and is filled later in the response callback. Callers that
     * need the data should use commonResponseListenerTwoId rather than the returned reference.
     */
    public List<String> getbindgradesubject(final String branch, final String academicyear, final String usertype,
                                            final String semester, final String exam, final String sclass,
                                            final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selectedClasses,
                                            final boolean isPerformClick, final CommonResponseListenerTwoId commonResponseListenerTwoId) {
        List subject_subject_list = new ArrayList();
        List subject_id_list = new ArrayList();
        List category_list = new ArrayList();
        List cat_list_position = new ArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        boolean isNetworkAvailable = CommonInternetChecker.isOnline(context);
        if (isNetworkAvailable) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_Exam+"bind_grade_subject_subject/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getDesignations Data", "getDesignations Response: " + response);
                            // The dialog is dismissed before parsing, so it closes even when the
                            // JSON is malformed.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                // Initializing variable value
                                JSONArray jsonarray_designation = new JSONArray(response);
                                // isNull(0) is also true for an empty array, so "[]" and "[null,
                                // ...]" both report failure with empty lists and leave the spinner
                                // untouched.
                                if (jsonarray_designation.isNull(0)) {
                                    commonResponseListenerTwoId.onResponseRecieved(false, subject_subject_list, subject_id_list);
                                } else {
                                    String prev = "";
                                    //iterating values from JSONObject of jsonarray_resp
                                    for (int i = 0; i < jsonarray_designation.length(); i++) {

                                        // Initializing jsonObject
                                        JSONObject jsondata = jsonarray_designation.getJSONObject(i);

                                        // Getting data form jsonobject
                                        String Designation_desg_name = jsondata.getString("subject_subject");
                                        String Designation_id = jsondata.getString("subject_id");
                                        //replacing data
                                        if (Designation_desg_name.contains("&nbsp;")) {
                                            Designation_desg_name = Designation_desg_name.replace("&nbsp;", " ");
                                        }

                                        // Setting data to list
                                        Log.d("hgchgcgfcgfc",Designation_desg_name);
                                        subject_subject_list.add(Designation_desg_name);
                                        subject_id_list.add(Designation_id);

                                        //subsection header
                                        category_list.add("Subject");

                                        // Removing duplicate subjects from the subject list
                                        for (Object object : subject_subject_list.toArray()) {
                                            if (subject_subject_list.indexOf(object) != subject_subject_list.lastIndexOf(object)) {
                                                subject_subject_list.remove(subject_subject_list.lastIndexOf(object));
                                            }
                                        }

                                        // subsection header list position
                                        if (i == 0) {
                                            cat_list_position.add(i);
                                            prev = "Subject";

                                        } else if (!("Subject".equals(prev))) {
                                            cat_list_position.add(i);
                                            prev = "Subject";
                                        } else if ("Subject".equals(prev)) {
                                            prev = "Subject";
                                            continue;
                                        }
                                    }

                                    // Saving the response for the dropdown
                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    // To know when the response was saved.
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    // The listener runs before the spinner is filled, so it sees
                                    // the lists in their final state but before the dropdown shows
                                    // them.
                                    commonResponseListenerTwoId.onResponseRecieved(true, subject_subject_list, subject_id_list);
                                    // For populating list data into the spinner
                                    populateNewSingleDropdown(subject_subject_list, singleSpinnerSearchFinal, mod, selectedClasses, category_list,
                                            cat_list_position, isPerformClick);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed JSON is reported the same way as an empty result:
                                // false with whatever was gathered before the exception.
                                commonResponseListenerTwoId.onResponseRecieved(false, subject_subject_list, subject_id_list);
                            }
                        }

                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            commonResponseListenerTwoId.onResponseRecieved(false, subject_subject_list, subject_id_list);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", "mobile");
                    //Adding the parameters in the post request
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype",usertype);
                    params.put("grade_subject_semester",semester);
                    params.put("grade_subject_exam_name",exam);
                    params.put("grade_subject_class",sclass);

                    return params;
                }
            };

            // Adding request to the queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            // When offline, no request is made and the listener is never called. The caller gets
            // only the empty returned list and a toast.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }
        return subject_subject_list;
    }

    /**
     * Loads house groups for announcements into a section-less multi spinner. The returned
     * busname_list is empty on return and is filled asynchronously.
     */
    public List<String> getStudentHouseAnnounce(final String branch, final String academicyear,
                                                final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod,
                                                final String selectedClasses, final boolean isPerformClick, final CommonResponseListener commonResponseListener) {
        List busname_list = new ArrayList();
        List busno_list = new ArrayList();
        List shift_position_list = new ArrayList();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.send_sms+"getStudentHouse/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws when "error" is missing, and that lands in the
                            // JSONException toast path.
                            boolean error = jsonObject.getBoolean("error");
                            String prev = "";
                            if (!error) {
                                //fetching the data from the response object
                                JSONArray bus_array = jsonObject.getJSONArray("counts");
                                for (int i = 0; i < bus_array.length(); i++) {
                                    JSONObject Object = bus_array.getJSONObject(i);

                                    //Getting each data from the response object
                                    String busname = String.valueOf(i);
                                    String busno = Object.getString("groupname");

                                    if (busname.contains("&nbsp;")) {
                                        busname = busname.replace("&nbsp;", " ");
                                    }
                                    busname_list.add(busname);    //Inserting the data in the list
                                    busno_list.add(busno);

                                    // The previous index text is compared against the current
                                    // group name. A position is therefore recorded whenever the
                                    // name differs from the prior index. For rows "Red" and "Blue"
                                    // the positions are [0, 1].
                                    if (i == 0) {
                                        shift_position_list.add(i);
                                        prev = busname;

                                    } else if (!(busno.equals(prev))) {
                                        shift_position_list.add(i);
                                        prev = busname;
                                    } else if (busno.equals(prev)) {
                                        prev = busname;
                                        continue;
                                    }
                                }

                                // The listener receives the group names, not the index list.
                                commonResponseListener.onResponseReceived(true, busno_list);

                                //Calling populateNewDropdownWithoutSection function to populate  spinner
                                populateNewDropdownWithoutSection(busno_list, multiSpinnerSearch, mod, selectedClasses, busname_list, shift_position_list, isPerformClick);
                            } else {
                                // When the server sets error, the listener is not called and no
                                // toast is shown; the message is only logged.
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        // Network failure shows a toast but never calls the listener.
                        CommonToast.somethingWentWrong(context);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //Adding the parameters in the post request
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                return params;
            }
        };

        // Adding request to the queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);

        return busname_list;
    }


    /**
     * Same flow as getStudentHouseAnnounce, but it reads "hostel_name" from the getStudentHostel
     * endpoint.
     */
    public List<String> getStudentHostelAnnounce(final String branch, final String academicyear,
                                                 final MultiSpinnerSerachWithoutSection multiSpinnerSearch, final String mod,
                                                 final String selectedClasses, final boolean isPerformClick,final CommonResponseListener commonResponseListeners) {
        List busname_list = new ArrayList();
        List busno_list = new ArrayList();
        List shift_position_list = new ArrayList();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                burl + AppConfig.send_sms+"getStudentHostel/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            String prev = "";
                            if (!error) {
                                //fetching the data from the response object
                                JSONArray bus_array = jsonObject.getJSONArray("counts");
                                for (int i = 0; i < bus_array.length(); i++) {
                                    JSONObject Object = bus_array.getJSONObject(i);

                                    //Getting each data from the response object
                                    String busname = String.valueOf(i);
                                    String busno = Object.getString("hostel_name");

                                    if (busname.contains("&nbsp;")) {
                                        busname = busname.replace("&nbsp;", " ");
                                    }
                                    busname_list.add(busname);    //Inserting the data in the list
                                    busno_list.add(busno);

                                    // As with houses, the prior index text is compared against the
                                    // hostel name, so nearly every row starts a new position.
                                    if (i == 0) {
                                        shift_position_list.add(i);
                                        prev = busname;

                                    } else if (!(busno.equals(prev))) {
                                        shift_position_list.add(i);
                                        prev = busname;
                                    } else if (busno.equals(prev)) {
                                        prev = busname;
                                        continue;
                                    }
                                }
                                // Only the success path calls the listener. Server errors, bad
                                // JSON and network failures reach the caller only through logs or
                                // a toast.
                                commonResponseListeners.onResponseReceived(true, busno_list);
                                //Calling populateNewDropdownWithoutSection function to populate  spinner
                                populateNewDropdownWithoutSection(busno_list, multiSpinnerSearch, mod, selectedClasses, busname_list, shift_position_list, isPerformClick);
                            } else {
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },

                new Response.ErrorListener() {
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
                //Adding the parameters in the post request
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                return params;
            }
        };

        // Adding request to the queue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);

        return busname_list;
    }


    /**
     * Fetches the students matching the chosen hostels, houses, classes and boarder types through
     * Retrofit, then fills a sectioned multi spinner. The context parameter shadows the field, so
     * toasts here use the caller's context.
     */
    public void getStudentForAnnounce(final Context context, List<String> selectedHostel, List<String> selectedHouse,
                                      List<String> selectedClass, final String selectedBoarder,final String selectedDayBoarder,
                                      String branch, String academicyear,
                                      String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod,
                                      final String selecteddata, boolean isPerformClick, CommonResponseListenerAllUserWithSection commonResponseListenerAllUserWithSection) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final List<String> datalist = new ArrayList<>();
        final List<String> section_list = new ArrayList<>();
        final List<String> parentsmoblist = new ArrayList<>();
        final List<String> barcodelist = new ArrayList<>();
        final List<String> selectedBoarderList = new ArrayList<>();
        // The order is fixed: boarder first, then day boarder. Both are added even when null or
        // empty.
        selectedBoarderList.add(selectedBoarder);
        selectedBoarderList.add(selectedDayBoarder);
        List section_position_list = new ArrayList();
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api+"AnnStudentNamebarcode/",false);
        AdminSendApiInterface service = retrofit.create(AdminSendApiInterface.class);
        Call<AdminAeSendSmsJsonResponse> call = service.getStudentForAnn(AppConfig.requestfrom, branch, academicyear,
                usertype, selectedHostel, selectedBoarderList, selectedHouse, selectedClass);
        call.enqueue(new Callback<AdminAeSendSmsJsonResponse>() {
            @Override
            public void onResponse(Call<AdminAeSendSmsJsonResponse> call, retrofit2.Response<AdminAeSendSmsJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // body() is read only after isSuccessful(), and the handler expects a non-null
                    // body at this point.
                    boolean error = response.body().getError();
                    // When the server reports an error, the spinner is made unclickable and the
                    // listener is not called.
                    if (error) {
                        multiSpinnerSearch.setClickable(false);
                    } else {
                        List<Result> resultList = response.body().getResult();
                        // An empty result is handled like an error: the spinner is disabled and
                        // the listener is not notified.
                        if (resultList.isEmpty()) {
                            multiSpinnerSearch.setClickable(false);

                        } else {
                            String prev = "";
                            for (int i = 0; i < resultList.size(); i++) {
                                String class_section = resultList.get(i).getClass_();
                                String barcode = resultList.get(i).getBarcode();
                                String firstname = resultList.get(i).getFirstname();
                                // The variable named middlename holds the last name. Each entry
                                // reads as "First Last -- BARCODE".
                                String middlename = resultList.get(i).getLastname();
                                // Parts are trimmed before "&nbsp;" is replaced, so the spaces
                                // produced by the replacement stay inside the text. Only the outer
                                // ends are trimmed again when the entry is added.
                                String studentnamebar = firstname.trim() + " " + middlename.trim() + " -- " + barcode;
                                if (barcode.contains("&nbsp;")) {
                                    barcode = barcode.replace("&nbsp;", " ");

                                }
                                if (studentnamebar.contains("&nbsp;")) {
                                    studentnamebar = studentnamebar.replace("&nbsp;", " ");

                                }
                                datalist.add(studentnamebar.trim());
                                section_list.add(class_section);
                                barcodelist.add(barcode.trim());

                                // A position is recorded at the start of each run of equal
                                // class_section values, so the server must return rows grouped by
                                // class. For 5A, 5A, 5B, 5A the positions are [0, 2, 3], and 5A
                                // appears as two sections.
                                if (i == 0) {
                                    section_position_list.add(i);
                                    prev = class_section;

                                } else if (!(class_section.equals(prev))) {
                                    section_position_list.add(i);
                                    prev = class_section;
                                } else if (class_section.equals(prev)) {
                                    prev = class_section;
                                    continue;
                                }
                            }
                            // parentsmoblist is passed through but nothing ever adds to it, so it
                            // is always empty here.
                            commonResponseListenerAllUserWithSection.onResponseAllUserWithSectionReceived(true,
                                    datalist, barcodelist, section_list, parentsmoblist);
                            populateNewDropdown(datalist, multiSpinnerSearch, mod, selecteddata, section_list,
                                    section_position_list, isPerformClick);

                            Log.d("data", "Number of data received: " + resultList.size());

                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<AdminAeSendSmsJsonResponse> call, Throwable t) {
                Log.d("111111111111Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Timeouts get an extra flash message in addition to the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }


            }
        });
    }

    /**
     * Variant of getbindgradesubject for the subject filter. It sends username and the field
     * barcode, and has the same async return and deduplication behaviour.
     */
    public List<String> getbindgradesubjectfilter(final String branch, final String academicyear, final String usertype,
                                                  final String semester, final String username, final String sclass,
                                                  final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod,
                                                  final String selectedClasses, final boolean isPerformClick, final CommonResponseListenerTwoId commonResponseListenerTwoId) {

        List subject_subject_list = new ArrayList();
        List subject_id_list = new ArrayList();
        List category_list = new ArrayList();
        List cat_list_position = new ArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        boolean isNetworkAvailable = CommonInternetChecker.isOnline(context);
        if (isNetworkAvailable) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_Exam+"bind_subjectfilter/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getDesignations Data", "getDesignations Response Subject: " + response+ " "+response.length());
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            try {
                                // Initializing variable value
                                JSONArray jsonarray_designation = new JSONArray(response);

                                String prev = "";
                                // An empty array counts as no data here too, since isNull(0) is
                                // true past the end.
                                if (jsonarray_designation.isNull(0)) {
                                    commonResponseListenerTwoId.onResponseRecieved(false, subject_subject_list, subject_id_list);
                                } else {
                                    //iterating values from JSONObject of jsonarray_resp
                                    for (int i = 0; i < jsonarray_designation.length(); i++) {

                                        // Initializing jsonObject
                                        JSONObject jsondata = jsonarray_designation.getJSONObject(i);

                                        // Getting data form jsonobject
                                        String Designation_desg_name = jsondata.getString("subject_subject");
                                        String Designation_id = jsondata.getString("subject_id");
                                        //replacing data
                                        if (Designation_desg_name.contains("&nbsp;")) {
                                            Designation_desg_name = Designation_desg_name.replace("&nbsp;", " ");
                                        }

                                        // Setting data to list
                                        Log.d("hgchgcgfcgfc",Designation_desg_name);
                                        subject_subject_list.add(Designation_desg_name);
                                        subject_id_list.add(Designation_id);

                                        //subsection header
                                        category_list.add("Subject");

                                        // Removing duplicate subjects from the subject list
                                        for (Object object : subject_subject_list.toArray()) {
                                            // Duplicate names are dropped from the name list only,
                                            // so name and id positions no longer line up once a
                                            // repeat appears.
                                            if (subject_subject_list.indexOf(object) != subject_subject_list.lastIndexOf(object)) {
                                                subject_subject_list.remove(subject_subject_list.lastIndexOf(object));
                                            }
                                        }

                                        // subsection header list position
                                        if (i == 0) {
                                            cat_list_position.add(i);
                                            prev = "Subject";

                                        } else if (!("Subject".equals(prev))) {
                                            cat_list_position.add(i);
                                            prev = "Subject";
                                        } else if ("Subject".equals(prev)) {
                                            prev = "Subject";
                                            continue;
                                        }
                                    }

                                    // Saving the response for the dropdown
                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    // To know when the response was saved.
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    commonResponseListenerTwoId.onResponseRecieved(true, subject_subject_list, subject_id_list);
                                    // For populating list data into the spinner
                                    populateNewSingleDropdown(subject_subject_list, singleSpinnerSearchFinal, mod, selectedClasses, category_list,
                                            cat_list_position, isPerformClick);

                                }

                            } catch (JSONException e) {
                                // Unlike getbindgradesubject, a parse failure here does not call
                                // the listener, so the caller receives no outcome.
                                e.printStackTrace();
                            }
                        }

                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error only closes the dialog and logs; the listener is not
                            // called.
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", "mobile");
                    //Adding the parameters in the post request
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype",usertype);
                    params.put("subject_semester",semester);
                    // The value sent is the field barcode, which is not set anywhere in this class
                    // and is not a method parameter.
                    params.put("barcode",barcode);
                    params.put("username",username);
                    // The key is spelled "subjec_tclass". This method sends it as written, and the
                    // server reads the class under that name.
                    params.put("subjec_tclass",sclass);
                    return params;
                }
            };

            // Adding request to the queue
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            // When offline, only a toast is shown and the listener is not called.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }
        return subject_subject_list;
    }

    /**
     * Loads users from get_ticketraised/ into a single-select dropdown under one "ATTENDED BY"
     * heading. The returned list is empty when the method returns; results go to
     * commonResponseListener and the spinner once the response arrives.
     */
    public List<String> getTicketraisedSingle(final String branch, final String academicyear, final String username, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String name, final String id, final boolean isPerformClick, final CommonResponseListenerAllUserWithSection commonResponseListener) {

        List<String> name_list = new ArrayList<>();
        List<String> department_list = new ArrayList<>();
        List<Integer> department_position_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_support + "get_ticketraised/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getTicketraisedSingle()", "Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    String barcode;
                                    String firstname;
                                    String stff_name = "";
                                    String department_name_temp = "";

                                    /*looping array for getting data separate*/
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        barcode = price.getString("Emp_ID");
                                        firstname = price.getString("Emp_Name");
                                        if (firstname.contains("&nbsp;")) {
                                            firstname = firstname.replace("&nbsp;", " ");
                                        }
                                        name_list.add(firstname);

                                        department_list.add("ATTENDED BY");
                                        barcode_list.add(barcode);

                                        /*Removing duplication*/
                                        for (Object std_name : name_list.toArray()) {
                                            // Runs after each add, so at most one copy of a
                                            // repeated name is left. This drops a name from
                                            // name_list but not from barcode_list or
                                            // department_list, so after a duplicate those lists
                                            // are longer than name_list and no longer line up by
                                            // index. For example, rows A, B, A give names [A, B]
                                            // but barcodes of length 3.
                                            if (name_list.indexOf(std_name) != name_list.lastIndexOf(std_name)) {
                                                name_list.remove(name_list.lastIndexOf(std_name));
                                            }
                                        }

                                        // Every row carries the same heading, so only index 0 is
                                        // ever added to department_position_list and the whole
                                        // list forms one section.
                                        if (i == 0) {
                                            department_position_list.add(i);
                                            department_name_temp = "ATTENDED BY";
                                        } else {
                                            if (!"ATTENDED BY".equals(department_name_temp)) {
                                                if (!"ATTENDED BY".equals(department_name_temp)) {
                                                    department_position_list.add(i);
                                                    department_name_temp = "ATTENDED BY";
                                                }
                                            } else {
                                                department_name_temp = "ATTENDED BY";
                                            }
                                        }
                                        // In edit mode, the entry whose Emp_ID matches id,
                                        // ignoring case, becomes the preselected name. If none
                                        // matches, stff_name stays "" and the name parameter is
                                        // not used here.
                                        if (mod.equalsIgnoreCase("edit") && barcode.equalsIgnoreCase(id)) {
                                            stff_name = firstname;
                                        }
                                    }

                                    // name_list is passed in both name slots. The barcode and
                                    // department lists may be longer than name_list when
                                    // duplicates were removed.
                                    commonResponseListener.onResponseAllUserWithSectionReceived(true, name_list, name_list, barcode_list, department_list);

                                    // The raw response is cached in the designation spinner
                                    // session store and marked saved. Another spinner's cached
                                    // JSON in the same store gets overwritten.
                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, stff_name, department_list, department_position_list, isPerformClick);

                                } else {
                                    // getString throws if "error_msg" is missing. The catch below
                                    // then shows the generic toast and the listener is never
                                    // called.
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                    commonResponseListener.onResponseAllUserWithSectionReceived(false, name_list, name_list, barcode_list, department_list);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    // The form parameters are posted as a Volley POST body.
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    return params;
                }

            };

            // A new RequestQueue is created on every call instead of sharing one queue.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        } else {
            // Offline: the dialog is closed and a generic toast is shown. The listener is not
            // called and the list stays empty.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }

        return name_list;
    }

    /**
     * Loads names from get_ticketattended/ under one "TICKET RAISED BY" heading. There is no
     * listener here, so callers only get the list returned at once, which is still empty and fills
     * in later.
     */
    public List<String> getTicketattendedSingle(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String name, final boolean isPerformClick) {

        List<String> name_list = new ArrayList<>();
        List<String> department_list = new ArrayList<>();
        List<Integer> department_position_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.rest_api_support + "get_ticketattended/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getTicketattended()", " Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    String user_name;
                                    String department_name_temp = "";

                                    /*looping array for getting data separate*/
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        // getString never returns null, so the null check below is
                                        // always true. Trimming runs after the &nbsp; replacement,
                                        // so a name made only of &nbsp; becomes "".
                                        user_name = price.getString("name");
                                        if (user_name.contains("&nbsp;")) {
                                            user_name = user_name.replace("&nbsp;", " ");
                                        }
                                        if (user_name != null) {
                                            user_name = user_name.trim();
                                        }
                                        name_list.add(user_name);

                                        department_list.add("TICKET RAISED BY");

                                        /*Removing duplication*/
                                        for (Object std_name : name_list.toArray()) {
                                            // Same running removal as in the ticket-raised method:
                                            // one copy of each name is kept, and department_list
                                            // keeps one entry per raw row.
                                            if (name_list.indexOf(std_name) != name_list.lastIndexOf(std_name)) {
                                                name_list.remove(name_list.lastIndexOf(std_name));
                                            }
                                        }

                                        if (i == 0) {
                                            department_position_list.add(i);
                                            department_name_temp = "TICKET RAISED BY";
                                        } else {
                                            if (!"TICKET RAISED BY".equals(department_name_temp)) {
                                                if (!"TICKET RAISED BY".equals(department_name_temp)) {
                                                    department_position_list.add(i);
                                                    department_name_temp = "TICKET RAISED BY";
                                                }
                                            } else {
                                                department_name_temp = "TICKET RAISED BY";
                                            }
                                        }
                                    }

                                    sessionClassDesignationSpinner.saveDesignationddSpinnerJSON(response);
                                    sessionClassDesignationSpinner.setDesignationddSpinnerSaved(true);

                                    // Here the caller's name is used as the preselection, not
                                    // matched by id.
                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, department_list, department_position_list, isPerformClick);

                                } else {
                                    // A server-side error only logs. The spinner is left
                                    // unpopulated and no toast is shown.
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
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
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            // Offline shows "No data found for Dropdown", which differs from the generic toast
            // used by the ticket-raised method.
            Toast.makeText(context, "No data found for Dropdown", Toast.LENGTH_SHORT).show();
        }

        return name_list;

    }

    /**
     * Builds the dashboard widget picker from feature flags, with no network call. Each enabled
     * feature is added in a fixed order, and "Thought for the day" is always added last.
     */
    public List<String> getDashboardWidgetList(final MultiSpinnerSerachWithoutSection multiSpinnerSerach, final String mod, final String name, final boolean isPerformClick) {

        List<String> class_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<Integer> section_position_list = new ArrayList<>();
        int count = 0;

        // The first two widgets use fixed positions; later ones count on from there
        if (CommonFeature.isFeatureAvailable(context, "Existing Student")) {
            name_list.add("Existing Student");
            section_position_list.add(0);
        }
        // "Admission Enquiry" sets count to 1, so the next feature gets 2. If it is disabled, the
        // next feature gets 1. With only "Student Attendance" enabled, the positions are [1, 2],
        // one above its list index.
        if (CommonFeature.isFeatureAvailable(context, "Admission Enquiry")) {
            name_list.add("Admission Enquiry");
            section_position_list.add(1);
            count = 1;
        }
        if (CommonFeature.isFeatureAvailable(context, "Student Attendance")) {
            name_list.add("Student Attendance");
            // The pre-increment gives each later enabled feature the next number.
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Staff Attendance")) {
            name_list.add("Staff Attendance");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Fees Collection")) {
            name_list.add("Fees Collection");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Homework")) {
            name_list.add("Homework");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Remark Calendar")) {
            name_list.add("Remark Calendar");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Notice")) {
            name_list.add("Notice");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Events")) {
            name_list.add("Events");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Featured Story")) {
            name_list.add("Featured Story");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Discussion Forum")) {
            name_list.add("Discussion Forum");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Staff Birthday")) {
            name_list.add("Staff Birthday");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Student Birthday")) {
            name_list.add("Student Birthday");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "ReportingExeat")) {
            name_list.add("ReportingExeat");
            section_position_list.add(++count);
        }
        if (CommonFeature.isFeatureAvailable(context, "Security")) {
            name_list.add("Security");
            section_position_list.add(++count);
        }

        // Always present, at count + 1. With no features enabled it is the only entry, at position
        // 1.
        name_list.add("Thought for the day");
        section_position_list.add(count + 1);


        // name_list is passed as both the names and the section labels, so each entry is its own
        // section.
        populateNewDropdownWithoutSection(name_list, multiSpinnerSerach, mod, name, name_list, section_position_list, isPerformClick);
        return name_list;
    }


    /**
     * Loads all security staff for multi-select, grouped by designation. The returned barcode_list
     * is empty when returned and fills once the response arrives. commonTPResponseListener gets
     * the names and barcodes after the spinner is populated.
     */
    public List<String> getSecStaffAllWithSelection(final String branch, final String academicyear, final String usertype, final MultiSpinnerSearch multiSpinnerSearch, final String mod, final boolean isPerformClick, final CommonTPResponseListener commonTPResponseListener) {
        List<String> class_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "gesecstaffuserddalluser/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    /*Local variable*/
                                    String name;
                                    String barcode;
                                    String designation;
                                    String designation_temp = "";

                                    /*First name and last name bind to name*/
                                    String firstname;
                                    String lastname;

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        barcode = price.getString("barcode");
                                        firstname = price.getString("firstname");
                                        lastname = price.getString("lastname");
                                        // The full name is the trimmed first and last names joined
                                        // by a space. An empty last name leaves a trailing space.
                                        name = firstname.trim() + " " + lastname.trim();
                                        designation = price.getString("designation").trim();

                                        // &nbsp; is replaced after the trim, so the resulting
                                        // spaces are not trimmed.
                                        if (barcode.contains("&nbsp;")) {
                                            barcode = barcode.replace("&nbsp;", " ");
                                        }

                                        if (designation.contains("&nbsp;")) {
                                            designation = designation.replace("&nbsp;", " ");
                                        }

                                        // The three lists are appended together with no
                                        // de-duplication, so index i refers to the same staff
                                        // member in each.
                                        barcode_list.add(barcode);
                                        name_list.add(name);
                                        class_list.add(designation);

                                        // A new section starts at each row whose designation
                                        // differs from the previous row's. The server order
                                        // therefore decides the grouping. For example,
                                        // designations Guard, Guard, Clerk, Guard give positions
                                        // [0, 2, 3], so Guard appears as two sections.
                                        if (i == 0) {
                                            shift_position_list.add(i);
                                            designation_temp = designation;
                                        } else {

                                            if (!designation.equals(designation_temp)) {
                                                if (!designation.equals(designation_temp)) {
                                                    shift_position_list.add(i);
                                                    designation_temp = designation;
                                                }
                                            } else {
                                                designation_temp = designation;
                                            }
                                        }
                                    }

                                    // The preselected name is always "", so nothing is preselected
                                    // even in edit mode.
                                    populateNewDropdown(name_list, multiSpinnerSearch, mod, "", class_list, shift_position_list, isPerformClick);

                                    commonTPResponseListener.onResponseReceived(true, name_list, barcode_list);

                                } else {
                                    // A server error only logs. The listener is not called and the
                                    // spinner is not populated.
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                // On a parse failure the listener is not called.
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }

            };

            // There is no else branch: offline, the progress dialog stays shown and no message
            // appears.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        }
        return barcode_list;
    }


    /**
     * Same request and grouping as the multi-select version, but into a single-select dropdown
     * with name preselected.
     */
    public List<String> getSecStaffAllSingleSelect(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal multiSpinnerSearch, final String mod, final String name, final boolean isPerformClick, final CommonTPResponseListener commonTPResponseListener) {
        List<String> class_list = new ArrayList<>();
        List<String> name_list = new ArrayList<>();
        List<String> barcode_list = new ArrayList<>();
        List<Integer> shift_position_list = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);

        if (CommonInternetChecker.isOnline(context)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "gesecstaffuserddalluser/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean result = jsonObject.getBoolean("error");
                                if (!result) {

                                    /*Getting array format in result*/
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    /*Local variable*/
                                    String staff_name;
                                    String barcode;
                                    String designation;
                                    String designation_temp = "";

                                    /*First name and last name bind to name*/
                                    String firstname;
                                    String lastname;

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject price = jsonArray.getJSONObject(i);

                                        barcode = price.getString("barcode");
                                        firstname = price.getString("firstname");
                                        lastname = price.getString("lastname");
                                        staff_name = firstname.trim() + " " + lastname.trim();
                                        designation = price.getString("designation").trim();

                                        if (barcode.contains("&nbsp;")) {
                                            barcode = barcode.replace("&nbsp;", " ");
                                        }

                                        if (designation.contains("&nbsp;")) {
                                            designation = designation.replace("&nbsp;", " ");
                                        }

                                        barcode_list.add(barcode);
                                        name_list.add(staff_name);
                                        class_list.add(designation);

                                        if (i == 0) {
                                            shift_position_list.add(i);
                                            designation_temp = designation;
                                        } else {

                                            if (!designation.equals(designation_temp)) {
                                                if (!designation.equals(designation_temp)) {
                                                    shift_position_list.add(i);
                                                    designation_temp = designation;
                                                }
                                            } else {
                                                designation_temp = designation;
                                            }
                                        }
                                    }

                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, class_list, shift_position_list, isPerformClick);

                                    commonTPResponseListener.onResponseReceived(true, name_list, barcode_list);

                                } else {
                                    // The dropdown is still populated on a server error or parse
                                    // failure, with whatever rows were read so far, possibly none.
                                    // This stops the spinner from keeping stale data, but the
                                    // listener is only called on success.
                                    populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, class_list, shift_position_list, isPerformClick);
                                    Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                                }
                            } catch (JSONException e) {
                                // Rows parsed before the failing entry are kept, because the lists
                                // are filled row by row.
                                populateNewSingleDropdown(name_list, multiSpinnerSearch, mod, name, class_list, shift_position_list, isPerformClick);
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    // Posting request parameters
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    return params;
                }

            };

            // Offline there is no else branch, so the progress dialog shown above is never
            // dismissed.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);
        }
        return barcode_list;
    }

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

    /**
     * Staff of all designations, one section per designation, for a single choice. The leading
     * argument is the caller's designation filter; every user is listed.
     */
    public List<String> getAllUsersSingleSelectWithSection(final String designation, final String branch, final String academicyear, final String usertype,
                                                           final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selected,
                                                           final boolean isPerformClick, final CommonResponseListenerAllUserWithSection listener) {
        return getAllUsersWithSectionDD(branch, academicyear, usertype, singleSpinnerSearchFinal, mod, selected, isPerformClick, listener);
    }

    /**
     * The subjects of one class (Common/bindSubject/) for a multiple choice; the names and ids go
     * to the listener. In "edit" mode the given comma-separated subjects are ticked.
     */
    public void getMultiSubject(final String branch, final String academicyear, final String usertype, final String classname,
                                final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selectedSubjects,
                                final boolean isPerformClick, final CommonResponseListenerTwoId onResponseRecieved) {
        final List<String> subjectList = new ArrayList<>();
        final List<String> subjectIdList = new ArrayList<>();
        final List<String> sectionList = new ArrayList<>();
        final List<Integer> sectionPositions = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "bindSubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (!jsonResponse.getBoolean("error")) {
                        JSONArray rows = jsonResponse.getJSONArray("tabledata");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            String subject = row.getString("subject");
                            if (row.optString("isgroup").equals("1")) {
                                subject = CommonValidation.getNonNullStringNA(row.optString("group_name")) + " (" + subject + ")";
                            }
                            subjectList.add(subject);
                            subjectIdList.add(row.getString("id"));
                            sectionList.add(classname);
                        }
                        if (!subjectList.isEmpty()) sectionPositions.add(0);
                        onResponseRecieved.onResponseRecieved(true, subjectList, subjectIdList);
                    } else {
                        onResponseRecieved.onResponseRecieved(false, subjectList, subjectIdList);
                    }
                } catch (JSONException e) {
                    CommonToast.somethingWentWrong(context);
                    onResponseRecieved.onResponseRecieved(false, subjectList, subjectIdList);
                }
                populateNewDropdown(subjectList, multiSpinnerSearch, mod, CommonValidation.getNonNullStringCustom(selectedSubjects, ""), sectionList, sectionPositions, isPerformClick);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                onResponseRecieved.onResponseRecieved(false, subjectList, subjectIdList);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", classname);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * The students of a class who take the given subjects (Homework/StudentNamePassSubject/) for a
     * multiple choice, one section per class; names and barcodes go to the listener.
     */
    public void getStudentByClassAndSubject(final String branch, final String academicyear, final MultiSpinnerSearch multiSpinnerSearch,
                                            final String mod, final String selectedStudents, final boolean isPerformClick,
                                            final CommonTPResponseListener onResponseRecieved, final String classname, final List<String> subjectIds) {
        final List<String> nameList = new ArrayList<>();
        final List<String> barcodeList = new ArrayList<>();
        final List<String> classList = new ArrayList<>();
        final List<Integer> sectionPositions = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.homeworkcontroller + "StudentNamePassSubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (!jsonResponse.getBoolean("error")) {
                        JSONArray rows = jsonResponse.getJSONArray("result");
                        String previousClass = null;
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            String studentClass = row.optString("class").replace("&nbsp;", " ");
                            nameList.add(row.getString("firstname") + " " + row.getString("lastname"));
                            barcodeList.add(row.getString("barcode"));
                            classList.add(studentClass);
                            if (!studentClass.equals(previousClass)) sectionPositions.add(i);
                            previousClass = studentClass;
                        }
                        onResponseRecieved.onResponseReceived(true, nameList, barcodeList);
                    } else {
                        onResponseRecieved.onResponseReceived(false, nameList, barcodeList);
                    }
                } catch (JSONException e) {
                    CommonToast.somethingWentWrong(context);
                    onResponseRecieved.onResponseReceived(false, nameList, barcodeList);
                }
                populateNewDropdown(nameList, multiSpinnerSearch, mod, CommonValidation.getNonNullStringCustom(selectedStudents, ""), classList, sectionPositions, isPerformClick);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                onResponseRecieved.onResponseReceived(false, nameList, barcodeList);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classname", classname);
                if (subjectIds != null) {
                    for (int i = 0; i < subjectIds.size(); i++) {
                        params.put("subject_id[" + i + "]", subjectIds.get(i));
                    }
                }
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * The lectures of a class's subject on a date (Common/getclasstablesubject/), by their times.
     * The lecture-time row is shown only when there is one; in "edit" mode the given time is chosen.
     */
    public void getLectureTimeSpinner(final String branch, final String academicyear, final String classdiv, final String subjectId,
                                      final Spinner spLectureTime, final String mod, final String date, final String selectedTime,
                                      final LinearLayout lectureTimeLayout) {
        final List<String> timeList = new ArrayList<>();
        String day = "";
        try {
            day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        } catch (ParseException | NullPointerException e) {
            day = "";
        }
        final String lectureDay = day;
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getclasstablesubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (!jsonResponse.getBoolean("error")) {
                        JSONArray rows = jsonResponse.getJSONArray("result");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            if (subjectId == null || subjectId.trim().isEmpty() || subjectId.equals(row.optString("subjectid"))) {
                                timeList.add(row.getString("time"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    timeList.clear();
                }
                lectureTimeLayout.setVisibility(timeList.isEmpty() ? View.GONE : View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spLectureTime.setAdapter(adapter);
                if ("edit".equals(mod) && timeList.contains(selectedTime)) {
                    spLectureTime.setSelection(timeList.indexOf(selectedTime));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                lectureTimeLayout.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("classdiv", classdiv);
                params.put("date", date);
                params.put("day", lectureDay);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * The teachers of the class timetables (getTeachersForClassTT/), one section per designation,
     * for a single choice; the names, teacher codes and designations go to the listener.
     */
    public void getTeacherForClassTimeTable(final String branch, final String academicyear, final String usertype,
                                            final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selected,
                                            final boolean isPerformClick, final CommonResponseListenerAllUserWithSection listener) {
        final List<String> teacherList = new ArrayList<>();
        final List<String> teacherCodeList = new ArrayList<>();
        final List<String> designationList = new ArrayList<>();
        final List<Integer> sectionPositions = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getTeachersForClassTT/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                boolean ok = false;
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (!jsonResponse.getBoolean("error")) {
                        JSONArray rows = jsonResponse.getJSONArray("tabledata");
                        String previousDesignation = null;
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            String teacher = row.getString("teacher").replace("&nbsp;", " ");
                            String designation = row.getString("designation");
                            teacherList.add(row.getString("name") + " (" + teacher + ")");
                            teacherCodeList.add(teacher);
                            designationList.add(designation);
                            if (!designation.equals(previousDesignation)) sectionPositions.add(i);
                            previousDesignation = designation;
                        }
                        ok = true;
                    }
                } catch (JSONException e) {
                    CommonToast.somethingWentWrong(context);
                }
                listener.onResponseAllUserWithSectionReceived(ok, teacherList, teacherCodeList, teacherCodeList, designationList);
                populateTeacherClassTTSingleDropdown(teacherList, singleSpinnerSearchFinal, mod, selected, designationList, sectionPositions, isPerformClick);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonToast.somethingWentWrong(context);
                listener.onResponseAllUserWithSectionReceived(false, teacherList, teacherCodeList, teacherCodeList, designationList);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    // ---- fixed lists: the app-user refresh dialog, the quick-student forms

    /** Fills a multi-select spinner with the given names (e.g. a family's student, father and mother). */
    public void setUser(ArrayList<String> users, MultiSpinnerSearch spinner, String mod, String selected, boolean isPerformClick) {
        populateNewDropdown(users, spinner, mod, selected, blanks(users.size()), new ArrayList<Integer>(), isPerformClick);
    }

    /** Fills a single-select spinner with the given titles. */
    public void setTitle(ArrayList<String> titles, SingleSpinnerSearchFinal spinner, String mod, String selected, boolean isPerformClick) {
        populateNewSingleDropdown(titles, spinner, mod, selected, blanks(titles.size()), new ArrayList<Integer>(), isPerformClick);
    }

    /** A plain spinner over list; in "edit" mode the item equal to selectedItem is chosen. */
    public static void populateSpinner(Context context, List<String> list, Spinner spinner, String mod, String selectedItem) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if ("edit".equalsIgnoreCase(mod)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(selectedItem)) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }

    private static List<String> blanks(int n) {
        List<String> blanks = new ArrayList<>();
        for (int i = 0; i < n; i++) blanks.add("");
        return blanks;
    }

    // ---- biometric attendance filters: BiomaxC/getFilterData lists the users, designations,
    // departments and shifts of the punch records

    /** The staff to filter by; the listener gets their names and barcodes. */
    public void getBiomaxFilterUser(String branch, String academicyear, String username, String usertype, String department,
                                    final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selected,
                                    final boolean isPerformClick, final CommonTPResponseListener listener) {
        getBiomaxFilterList(branch, academicyear, username, usertype, department, "users", "name", "barcode",
                spinner, mod, selected, isPerformClick, listener);
    }

    public void geBiomaxFilterdesignation(String branch, String academicyear, String username, String usertype, String department,
                                          MultiSpinnerSerachWithoutSection spinner, String mod, String selected, boolean isPerformClick) {
        getBiomaxFilterList(branch, academicyear, username, usertype, department, "designations", "designation", "designation",
                spinner, mod, selected, isPerformClick, null);
    }

    public void geBiomaxFilterdepartment(String branch, String academicyear, String username, String usertype, String department,
                                         MultiSpinnerSerachWithoutSection spinner, String mod, String selected, boolean isPerformClick) {
        getBiomaxFilterList(branch, academicyear, username, usertype, department, "departments", "department", "department",
                spinner, mod, selected, isPerformClick, null);
    }

    public void geBiomaxFilterShift(String branch, String academicyear, String username, String usertype, String department,
                                    MultiSpinnerSerachWithoutSection spinner, String mod, String selected, boolean isPerformClick) {
        getBiomaxFilterList(branch, academicyear, username, usertype, department, "shifts", "shiftname", "shiftname",
                spinner, mod, selected, isPerformClick, null);
    }

    private void getBiomaxFilterList(final String branch, final String academicyear, final String username, final String usertype,
                                     final String department, final String array, final String nameKey, final String idKey,
                                     final MultiSpinnerSerachWithoutSection spinner, final String mod, final String selected,
                                     final boolean isPerformClick, final CommonTPResponseListener listener) {
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.biomax_api + "getFilterData";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            try {
                JSONObject json = new JSONObject(response);
                if (json.optString("error").equalsIgnoreCase("false") && json.has(array)) {
                    JSONArray rows = json.getJSONArray(array);
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        names.add(row.optString(nameKey));
                        ids.add(row.optString(idKey));
                    }
                }
            } catch (JSONException e) {
                names.clear();
                ids.clear();
            }
            populateNewDropdownWithoutSection(names, spinner, mod, selected, blanks(names.size()), new ArrayList<Integer>(), isPerformClick);
            if (listener != null) listener.onResponseReceived(!names.isEmpty(), names, ids);
        }, error -> {
            if (listener != null) listener.onResponseReceived(false, new ArrayList<String>(), new ArrayList<String>());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("department", department);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * Staff of a department (optionally of one designation) in a searchable single spinner,
     * sectioned by designation, for assigning a complaint or request; the listener gets the names,
     * usernames, barcodes and designations in spinner order. In "edit" mode the entry whose barcode
     * is selected is preselected.
     */
    public void getStaffByDesignationSingleSpinner(final String branch, final String academicyear, final String usertype,
                                                   final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod,
                                                   final String selected, final boolean isPerformClick, final String designation,
                                                   final String department, final CommonResponseListenerAllUserWithSection listener) {
        final List<String> name_list = new ArrayList<>();
        final List<String> username_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        final List<String> designation_list = new ArrayList<>();
        final List<Integer> shift_position_list = new ArrayList<>();
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
            return;
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getStaffByDesignation/",
                response -> {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String selectedName = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean("error")) {
                            JSONArray result = jsonObject.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject user = result.getJSONObject(i);
                                String name = user.getString("firstname") + " " + user.getString("lastname");
                                String barcode = user.getString("barcode");
                                String userDesignation = user.getString("designation");
                                if (i == 0 || !userDesignation.equals(designation_list.get(i - 1))) {
                                    shift_position_list.add(i);
                                }
                                name_list.add(name);
                                username_list.add(user.getString("username"));
                                barcode_list.add(barcode);
                                designation_list.add(userDesignation);
                                if (mod.equals("edit") && barcode.equals(selected)) {
                                    selectedName = name;
                                }
                            }
                            listener.onResponseAllUserWithSectionReceived(true, name_list, username_list, barcode_list, designation_list);
                        } else {
                            listener.onResponseAllUserWithSectionReceived(false, name_list, username_list, barcode_list, designation_list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }
                    if (name_list.isEmpty()) {
                        name_list.add("Select User");
                        designation_list.add("Select");
                    }
                    populateTeacherClassTTSingleDropdown(name_list, singleSpinnerSearchFinal, mod, selectedName, designation_list, shift_position_list, isPerformClick);
                },
                error -> {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("designation", designation);
                params.put("department", department);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(stringRequest, REQUEST_TAG);
    }

    /**
     * Every staff member as "name (designation)" in a plain spinner, for handing a complaint or
     * request on; the listener gets the barcodes in spinner order. In "edit" mode the entry whose
     * barcode is selected is preselected.
     */
    public void getUserWithDesignation(final String branch, final String academicyear, final Spinner spinner, final String mod,
                                       final String selected, final boolean isPerformClick, final CommonResponseListener listener) {
        final List<String> name_list = new ArrayList<>();
        final List<String> barcode_list = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getUserWithDesignation/",
                response -> {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    int selection = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean("error")) {
                            JSONArray result = jsonObject.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject user = result.getJSONObject(i);
                                String barcode = user.getString("barcode");
                                if (mod.equals("edit") && barcode.equals(selected)) {
                                    selection = i;
                                }
                                name_list.add(user.getString("firstname") + " " + user.getString("lastname")
                                        + " (" + user.getString("designation") + ")");
                                barcode_list.add(barcode);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, name_list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(dataAdapter);
                    if (!name_list.isEmpty()) {
                        spinner.setSelection(selection, false);
                        if (isPerformClick) {
                            spinner.performClick();
                        }
                    }
                    listener.onResponseReceived(!barcode_list.isEmpty(), barcode_list);
                },
                error -> {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    listener.onResponseReceived(false, barcode_list);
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
        AppController.getInstance(context).addToRequestQueue(stringRequest, REQUEST_TAG);
    }

    /** The department spinner of the filter dialogs (Common/binddepartment/, "Select All" first). */
    public void getDepartment(final Spinner sp_department, final String mod, final String selectedDepartment) {
        getDepartmentWithoutSection(sp_department, mod, selectedDepartment);
    }

    /**
     * The visitor designations the school keeps (mobile_common_api getSecurityDesignation/) for the
     * visitor form; in "edit" mode the given one is chosen.
     */
    public void getSecurityDesignationSingleSelect(String branch, String academicyear, String username,
                                                   SingleSpinnerSearchFinal spinner, String mod, String selected, boolean isPerformClick) {
        getSecurityNames("getSecurityDesignation/", "Select Designation", branch, academicyear, username, spinner, mod, selected, isPerformClick);
    }

    /** The visit concerns the school keeps (mobile_common_api getSecurityConcern/) for the visitor form. */
    public void getSecurityConsernSingleSelect(String branch, String academicyear, String username,
                                               SingleSpinnerSearchFinal spinner, String mod, String selected, boolean isPerformClick) {
        getSecurityNames("getSecurityConcern/", "Select Concern", branch, academicyear, username, spinner, mod, selected, isPerformClick);
    }

    private void getSecurityNames(String endpoint, final String prompt, final String branch, final String academicyear, final String username,
                                  final SingleSpinnerSearchFinal spinner, final String mod, final String selected, final boolean isPerformClick) {
        final List<String> names = new ArrayList<>();
        final List<String> sections = new ArrayList<>();
        final List<Integer> sectionStarts = new ArrayList<>();
        names.add(prompt);
        sections.add(prompt);
        sectionStarts.add(0);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + endpoint,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean("error")) {
                            JSONArray result = jsonObject.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                names.add(result.getJSONObject(i).getString("name"));
                                sections.add(prompt);
                            }
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(context);
                    }
                    populateNewSingleDropdown(names, spinner, mod, CommonValidation.getNonNullStringCustom(selected, ""), sections, sectionStarts, isPerformClick);
                },
                error -> {
                    CommonToast.somethingWentWrong(context);
                    populateNewSingleDropdown(names, spinner, mod, "", sections, sectionStarts, isPerformClick);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, REQUEST_TAG);
    }

    /**
     * Whom the check-out SMS goes to (the visitor; the staff member met, personal or official
     * number; the student met or their parents), ticked as the school's check-out setting says
     * (mobile_common_api get_sec_setting/).
     */
    public void getSecuritySMSCheckOutMultiSelect(MultiSpinnerSearch spinner) {
        getSecurityCheckOutPeople(spinner, new String[]{"usersms", "staffpersonphoneno", "staffofficialphoneno", "student_studentphoneno",
                "student_f_phoneno", "student_m_phoneno", "student_g_phoneno", "student_sec_g_phoneno"});
    }

    /** Whom the check-out e-mail goes to, ticked as the school's check-out setting says. */
    public void getSecurityEmailCheckOutMultiSelect(MultiSpinnerSearch spinner) {
        getSecurityCheckOutPeople(spinner, new String[]{"useremail", "staffpersonemail", "staffofficialemail", "student_studentemail",
                "student_f_email", "student_m_email", "student_g_email", "student_sec_g_email"});
    }

    private void getSecurityCheckOutPeople(final MultiSpinnerSearch spinner, final String[] settingKeys) {
        final List<String> people = Arrays.asList("Visitor", "Personal", "Official", "Student", "Father", "Mother", "Guardian 1", "Guardian 2");
        final List<String> sections = Arrays.asList("User", "Staff", "Staff", "Student", "Student", "Student", "Student", "Student");
        final List<Integer> sectionStarts = Arrays.asList(0, 1, 3);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "get_sec_setting/",
                response -> {
                    StringBuilder ticked = new StringBuilder();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean("error")) {
                            JSONArray checkout = jsonObject.getJSONArray("checkout");
                            for (int i = 0; i < settingKeys.length; i++) {
                                for (int j = 0; j < checkout.length(); j++) {
                                    if (checkout.getJSONObject(j).optString(settingKeys[i]).equals("1")) {
                                        ticked.append(people.get(i)).append(",");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(context);
                    }
                    populateNewDropdown(people, spinner, "edit", ticked.toString(), sections, sectionStarts, false);
                },
                error -> populateNewDropdown(people, spinner, "edit", "", sections, sectionStarts, false)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, REQUEST_TAG);
    }

    /** The staff shifts of the staff attendance card (staff_attendance bindshift/, "Select Shift" first). */
    public void getStaffAttendanceShift(final Spinner sp_spinner, final String mod, final String selectedstaff, final String branch,
                                        final String academicyear, final String username, final String id,
                                        final boolean isPerformClick, final CommonTPResponseListener onResponseRecieved) {
        getShiftTiming(sp_spinner, mod, selectedstaff, branch, academicyear, username, id, isPerformClick, onResponseRecieved);
    }

    /**
     * The dishes of the school's food plans (mobile_common_api getFoodPlannerDish, "dish_list" with
     * "dish_name"), to choose several for a plan; in "edit" mode the comma-separated given ones are
     * ticked.
     */
    /**
     * The infirmary's entries of one kind (mode: symptoms, investigations, treatments, diagnosis,
     * dietary; HealthCare/getOnDemandDd, result[].title and .description) in the spinner; the
     * listener gets the titles and their descriptions.
     */
    public void getHealthcareOnDemandDd(final String branch, final String academicyear, final MultiSpinnerSerachWithoutSection spinner,
                                        final String mod, final String selected, final boolean isPerformClick,
                                        final CommonTPResponseListener onResponseRecieved, final String mode) {
        final List<String> titles = new ArrayList<>(), descriptions = new ArrayList<>(), sections = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.healthcare_api + "getOnDemandDd",
                response -> {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        if (!jObj.getBoolean("error")) {
                            JSONArray list = jObj.getJSONArray("result");
                            for (int i = 0; i < list.length(); i++) {
                                titles.add(list.getJSONObject(i).getString("title"));
                                descriptions.add(list.getJSONObject(i).optString("description"));
                                sections.add("");
                            }
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(context);
                    }
                    onResponseRecieved.onResponseReceived(!titles.isEmpty(), titles, descriptions);
                    populateNewDropdownWithoutSection(titles, spinner, mod, CommonValidation.getNonNullStringCustom(selected, ""),
                            sections, new ArrayList<Integer>(), isPerformClick);
                },
                error -> CommonToast.somethingWentWrong(context)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mode", mode);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, REQUEST_TAG);
    }

    public void getFoodPlannerDishList(final String branch, final String academicyear, final MultiSpinnerSerachWithoutSection spinner,
                                       final String mod, final String selectedDishes, final boolean isPerformClick) {
        final List<String> dishes = new ArrayList<>();
        final List<String> sections = new ArrayList<>();
        final List<Integer> sectionStarts = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getFoodPlannerDish",
                response -> {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        if (!jObj.getBoolean("error")) {
                            JSONArray list = jObj.getJSONArray("dish_list");
                            for (int i = 0; i < list.length(); i++) {
                                dishes.add(list.getJSONObject(i).getString("dish_name").replace("&nbsp;", " "));
                                sections.add("");
                            }
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(context);
                    }
                    populateNewDropdownWithoutSection(dishes, spinner, mod, CommonValidation.getNonNullStringCustom(selectedDishes, ""), sections, sectionStarts, isPerformClick);
                },
                error -> CommonToast.somethingWentWrong(context)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, REQUEST_TAG);
    }

    /**
     * The students of the chosen hostels, houses, boarder types and genders (SMS and e-mail
     * recipients, mobile_common_api SmsStudentNamebarcode/), grouped by class in the multi spinner;
     * the listener gets their names, barcodes, classes and mobiles. The card is hidden when none match.
     */
    public void getStudentForSms(final Context context, final CardView card, List<String> hostel, List<String> house,
                                 String boarder, String dayBoarder, String male, String female, String branch,
                                 String academicyear, String usertype, final MultiSpinnerSearch multiSpinnerSearch,
                                 final String mod, final String selecteddata, final boolean isPerformClick,
                                 final CommonResponseListenerAllUserWithSection listener) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "SmsStudentNamebarcode/", false)
                .create(AdminSendApiInterface.class)
                .getStudentForSendEmailSms(AppConfig.requestfrom, branch, academicyear, usertype, hostel,
                        Arrays.asList(boarder, dayBoarder), house, Arrays.asList(male, female))
                .enqueue(new Callback<AdminAeSendSmsJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminAeSendSmsJsonResponse> call, retrofit2.Response<AdminAeSendSmsJsonResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        AdminAeSendSmsJsonResponse body = response.body();
                        List<Result> students = body == null || Boolean.TRUE.equals(body.getError()) || body.getResult() == null
                                ? new ArrayList<Result>() : body.getResult();
                        List<String> names = new ArrayList<>(), barcodes = new ArrayList<>(), sections = new ArrayList<>(), mobiles = new ArrayList<>();
                        List<Integer> positions = new ArrayList<>();
                        for (int i = 0; i < students.size(); i++) {
                            Result student = students.get(i);
                            if (i == 0 || !student.getClass_().equals(sections.get(i - 1))) {
                                positions.add(i);
                            }
                            names.add((student.getFirstname().trim() + " " + student.getLastname().trim() + " -- " + student.getBarcode()).replace("&nbsp;", " "));
                            barcodes.add(student.getBarcode().trim());
                            sections.add(student.getClass_());
                            mobiles.add(CommonValidation.getNonNullStringEmpty(student.getMobile1()));
                        }
                        card.setVisibility(students.isEmpty() ? View.GONE : View.VISIBLE);
                        listener.onResponseAllUserWithSectionReceived(!students.isEmpty(), names, barcodes, sections, mobiles);
                        populateNewDropdown(names, multiSpinnerSearch, mod, selecteddata, sections, positions, isPerformClick);
                    }

                    @Override
                    public void onFailure(Call<AdminAeSendSmsJsonResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /** The academic years of the admission enquiries (mobile_common_api getNewStudentEnquiryAcademicYear/, result[].academicyear). */
    public void getAdminssionEnquiryAcademicYear(final Context context, final MultiSpinnerSerachWithoutSection spinner,
                                                 final String mod, final String selected, final CommonResponseListener listener) {
        namesFrom(context, AppConfig.mobile_common_api + "getNewStudentEnquiryAcademicYear/", "academicyear", "academicyear", spinner, mod, selected, listener);
    }

    /**
     * The admission-enquiry students of the chosen statuses (mobile_common_api getNewStudentEnquiryByStatus/);
     * the spinner shows their names, the listener gets their barcodes.
     */
    public void getAdmissionEnquiryStudentSendSms(final Context context, List<String> status, final MultiSpinnerSerachWithoutSection spinner,
                                                  final String mod, final String selected, final CommonResponseListener listener) {
        enquiryStudents(context, CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getNewStudentEnquiryByStatus/", false)
                .create(AdminSendApiInterface.class).getAeStudentName(AppConfig.requestfrom, branch, academicyear, usertype, status),
                spinner, mod, selected, listener);
    }

    /** As getAdmissionEnquiryStudentSendSms, of the chosen enquiry years and statuses (getNewStudentEnquiryByAcademicYearStatus/). */
    public void getAdmissionEnquiryStudentByAcademicYearStatus(final Context context, List<String> years, List<String> status,
                                                               final MultiSpinnerSerachWithoutSection spinner, final String mod,
                                                               final String selected, final CommonResponseListener listener) {
        enquiryStudents(context, CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getNewStudentEnquiryByAcademicYearStatus/", false)
                .create(AdminSendApiInterface.class).getAeStudentByAcademicYearStatus(AppConfig.requestfrom, branch, academicyear, usertype, years, status),
                spinner, mod, selected, listener);
    }

    private void enquiryStudents(final Context context, Call<AdminAeSendSmsJsonResponse> call, final MultiSpinnerSerachWithoutSection spinner,
                                 final String mod, final String selected, final CommonResponseListener listener) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        call.enqueue(new Callback<AdminAeSendSmsJsonResponse>() {
            @Override
            public void onResponse(Call<AdminAeSendSmsJsonResponse> call, retrofit2.Response<AdminAeSendSmsJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                AdminAeSendSmsJsonResponse body = response.body();
                List<String> names = new ArrayList<>(), barcodes = new ArrayList<>();
                if (body != null && !Boolean.TRUE.equals(body.getError()) && body.getResult() != null) {
                    for (Result student : body.getResult()) {
                        names.add(student.getFirstname().trim() + " " + student.getLastname().trim());
                        barcodes.add(student.getBarcode());
                    }
                }
                listener.onResponseReceived(!names.isEmpty(), barcodes);
                populateNewDropdownWithoutSection(names, spinner, mod, selected, names, new ArrayList<Integer>(), false);
            }

            @Override
            public void onFailure(Call<AdminAeSendSmsJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /** Fills a section-less spinner with the key values of a reply's result rows; the listener gets the id key's values. */
    private void namesFrom(final Context context, String path, final String key, final String idKey, final MultiSpinnerSerachWithoutSection spinner,
                           final String mod, final String selected, final CommonResponseListener listener) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest request = new StringRequest(Request.Method.POST, burl + path, response -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            try {
                JSONObject reply = new JSONObject(response);
                JSONArray rows = reply.getBoolean("error") ? new JSONArray() : reply.getJSONArray("result");
                for (int i = 0; i < rows.length(); i++) {
                    names.add(rows.getJSONObject(i).getString(key).replace("&nbsp;", " "));
                    ids.add(rows.getJSONObject(i).getString(idKey));
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
            listener.onResponseReceived(!names.isEmpty(), ids);
            populateNewDropdownWithoutSection(names, spinner, mod, selected, names, new ArrayList<Integer>(), false);
        }, error -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, CommonSpinner.class.getName());
    }

    /**
     * The school's alumni (mobile_common_api getAlumniStudents/), grouped by class; the listener gets
     * their names, barcodes, e-mails and mobiles.
     */
    public void getAlumniStudents(final String branch, final String academicyear, final String usertype,
                                  final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selected,
                                  final boolean isPerformClick, final CommonResponseListenerAllUserWithSection listener) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getAlumniStudents/", response -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            List<String> names = new ArrayList<>(), barcodes = new ArrayList<>(), emails = new ArrayList<>(), mobiles = new ArrayList<>(), sections = new ArrayList<>();
            List<Integer> positions = new ArrayList<>();
            try {
                JSONObject reply = new JSONObject(response);
                JSONArray rows = reply.getBoolean("error") ? new JSONArray() : reply.getJSONArray("result");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject alumnus = rows.getJSONObject(i);
                    String section = alumnus.optString("class");
                    if (i == 0 || !section.equals(sections.get(i - 1))) {
                        positions.add(i);
                    }
                    sections.add(section);
                    names.add(alumnus.getString("firstname").trim() + " " + alumnus.optString("lastname").trim() + " -- " + alumnus.getString("barcode"));
                    barcodes.add(alumnus.getString("barcode"));
                    emails.add(alumnus.optString("email"));
                    mobiles.add(alumnus.optString("mobile1"));
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
            listener.onResponseAllUserWithSectionReceived(!names.isEmpty(), names, barcodes, emails, mobiles);
            populateNewDropdown(names, multiSpinnerSearch, mod, selected, sections, positions, isPerformClick);
        }, error -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, CommonSpinner.class.getName());
    }

    /** The visitors' concerns (rest_api_common bindconcern, result[].concern) in a multi spinner. */
    public void getClassCheckboxVisitorConcern(final String branch, final String academicyear, final String usertype, final String username,
                                               final MultiSpinnerSearch multiSpinnerSearch, final String mod, final String selected,
                                               final boolean isPerformClick) {
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "bindconcern", response -> {
            List<String> concerns = new ArrayList<>();
            try {
                JSONObject reply = new JSONObject(response);
                JSONArray rows = reply.getBoolean("error") ? new JSONArray() : reply.getJSONArray("result");
                for (int i = 0; i < rows.length(); i++) {
                    concerns.add(rows.getJSONObject(i).getString("concern"));
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
            populateNewDropdown(concerns, multiSpinnerSearch, mod, selected, concerns, new ArrayList<Integer>(), isPerformClick);
        }, error -> CommonToast.somethingWentWrong(context)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                return params;
            }
        };
        AppController.getInstance(context).addToRequestQueue(request, CommonSpinner.class.getName());
    }

    /** The libraries (Library/getlibraries/) in a single-select search spinner; the listener gets the names and their ids. */
    public void getLibrarySingleSelect(final String branch, final String academicyear, final SingleSpinnerSearchFinal singleSpinnerSearchFinal,
                                       final String mod, final String selected, final boolean isPerformClick,
                                       final CommonTPResponseListener onResponseRecieved) {
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        getLibraryIdNameSingleSelect(AppConfig.rest_api_Library + "getlibraries/", params, "library", singleSpinnerSearchFinal, mod,
                selected, isPerformClick, onResponseRecieved);
    }

    /** The book categories of one library (Library/getcategories/) in a single-select search spinner. */
    public void getCategorySingleSelect(final String branch, final String academicyear, final String libraryId,
                                        final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod, final String selected,
                                        final boolean isPerformClick, final CommonTPResponseListener onResponseRecieved) {
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("library", libraryId);
        getLibraryIdNameSingleSelect(AppConfig.rest_api_Library + "getcategories/", params, "category", singleSpinnerSearchFinal, mod,
                selected, isPerformClick, onResponseRecieved);
    }

    /** Posts params to the endpoint, whose reply is an array of {id, name}, and fills the spinner with the names. */
    private void getLibraryIdNameSingleSelect(String endpoint, final Map<String, String> params, String section,
                                              final SingleSpinnerSearchFinal singleSpinnerSearchFinal, final String mod,
                                              final String selected, final boolean isPerformClick,
                                              final CommonTPResponseListener onResponseRecieved) {
        final List<String> names = new ArrayList<>(), ids = new ArrayList<>(), sections = new ArrayList<>();
        final List<Integer> sectionStarts = new ArrayList<>();
        sectionStarts.add(0);
        StringRequest request = new StringRequest(Request.Method.POST, burl + endpoint, response -> {
            try {
                JSONArray rows = new JSONArray(response);
                for (int i = 0; i < rows.length(); i++) {
                    ids.add(rows.getJSONObject(i).getString("id"));
                    names.add(rows.getJSONObject(i).getString("name"));
                    sections.add(section);
                }
                onResponseRecieved.onResponseReceived(true, names, ids);
            } catch (JSONException e) {
                onResponseRecieved.onResponseReceived(false, names, ids);
            }
            populateNewSingleDropdown(names, singleSpinnerSearchFinal, mod, selected, sections, sectionStarts, isPerformClick);
        }, error -> {
            onResponseRecieved.onResponseReceived(false, names, ids);
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /** A returned book's statuses (lost, damaged, ...) in a single-select search spinner, the selected one chosen. */
    public void getLibraryFineStatus(List<IssueBookSpinnerData> statusList, SingleSpinnerSearchFinal singleSpinnerSearchFinal,
                                     String mod, String selected, boolean isPerformClick) {
        List<String> names = new ArrayList<>(), sections = new ArrayList<>();
        List<Integer> sectionStarts = new ArrayList<>();
        sectionStarts.add(0);
        if (statusList != null) {
            for (IssueBookSpinnerData status : statusList) {
                names.add(CommonValidation.getNonNullStringCustom(status.getStatus(), ""));
                sections.add("status");
            }
        }
        populateNewSingleDropdown(names, singleSpinnerSearchFinal, mod, selected, sections, sectionStarts, isPerformClick);
    }
}
