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
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminAeSendSmsJsonResponse;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Admin.AdminSendSMS.Result;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.SessionClassDesignationSpinner;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Fetches data for spinner dropdowns over the network and fills them in.
 */
public class CommonSpinner {
    Context context;
    String burl;
    ProgressDialog progressDialog;
    String barcode;
    final List<String>classList=new ArrayList<>();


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
                Log.d("111111111111Error", t.getMessage());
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
}
