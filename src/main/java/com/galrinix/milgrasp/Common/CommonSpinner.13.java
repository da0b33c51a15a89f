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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills spinners with subjects and students fetched over Volley requests.
 */
public class CommonSpinner {





    /**
     * subname is a shared field that the subject loops overwrite on every row. Only
     * getLectureTimeWise declares its own local copy, so the others leave the last subject name
     * here after they run.
     */
    String subname = "";
    Context context;
    String burl;
    ProgressDialog progressDialog;
    String usertype,barcode;


    /**
     * These are instance fields, not locals, and getParams() reads them when Volley builds the
     * request. A later call on the same object that changes them before an earlier request is sent
     * also changes what that earlier request posts.
     */
    String strDate="",strday="";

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






}
