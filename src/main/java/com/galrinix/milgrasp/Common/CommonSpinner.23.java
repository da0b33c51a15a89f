package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

/**
 * Builds dropdown data from several server endpoints. Each method posts a form request with
 * Volley, fills parallel lists in the response callback, stores the raw response through
 * SessionClassDesignationSpinner, then reports to a listener and fills a search spinner. The
 * caller must set context and burl before any call, because every method passes context to
 * dialogs, toasts and Volley, and prefixes every URL with burl.
 */
public class CommonSpinner {

    Context context;
    String burl;
    ProgressDialog progressDialog;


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


}
