package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomChapterData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomStudentData;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomStudentJsonResponse;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSubjectData;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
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
 * Loads multi-select dropdown options from the server. Each method fills a names list, an ids list
 * and an index list, then hands all three to populateNewDropdownWithoutSection. The static lists
 * keep the last parsed server result and are shared by every instance.
 */
public class CommonSpinner {
    static List<AdminZoomStudentData> studentDatalist;
    static List<AdminZoomSubjectData> subjectDatalist;
    static List<AdminZoomChapterData> chapterDatalist;
    /**
     * context, usertype, burl and progressDialog are read by the request methods, so they must be
     * set before any method here is called.
     */
    Context context;
    String usertype,barcode,burl;
    ProgressDialog progressDialog;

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

}
