/*
 * Talks to the server's certificate endpoints over Volley. Each public method builds one
 * form-encoded POST request, queues it on the shared request queue and returns at once. The parsed
 * outcome arrives later through a CommonCertificateResponseListener callback that carries a
 * success flag. The constructor caches the signed-in user's session values from UserDataSQLite and
 * the subdomain-based base URL, and the request parameters reuse those cached values. Load methods
 * turn the JSON "result" array into Certificate_model objects, splitting rows into student and
 * staff shapes, while declare and downloadapi report only the server's "error" flag.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Student.StudentResult.Cols;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state, so one instance can issue many calls, including overlapping ones.
 * Each call keeps its own result list, captured by its anonymous listeners.
 */
public class Certificate_Apis {
    /**
     * Server root taken from CommonSubdomain. Every endpoint path below is appended to it
     * directly, so it must end where "CertificateCAndroid/..." can follow.
     */
    String base_url;
    /**
     * Session barcode sent with every request except parentview, whose barcode parameter hides
     * this field inside that method.
     */
    String barcode="";
    /**
     * Used both to open the session store and to reach the Volley request queue.
     */
    Context context;
    /**
     * Display name of the signed-in user, sent only by declare and downloadapi as the "name"
     * parameter.
     */
    String name = "";
    String branch = "";
    String usertype = "";
    String academicyear = "";
    String username = "";
    UserDataSQLite userDataSQLite;

    /**
     * Reads all session values once, at construction. A later change in the session store is not
     * seen by this instance, so create a new one after the signed-in user or academic year
     * changes.
     */
    public Certificate_Apis(Context context){
        this.context = context;
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        // Computed once here, so every request from this instance goes to the same host even if
        // the subdomain setting changes later.
        base_url = CommonSubdomain.getSubdomain(context);
    }
    /**
     * Loads one block of certificate groups and appends them to the caller's mainviewcertificates
     * list, which is also handed to the listener. The list is never cleared here, so a caller that
     * loads further blocks into the same list accumulates them. The caller must clear the list
     * itself to start over.
     */
    public List<String> getmainviewcertificate(int lastItemNumber, String certificate_for, List<Certificate_model> mainviewcertificates, final CommonCertificateResponseListener responseListener) {

        List<String> firstimage = new ArrayList<>();
        List<String> secondimage = new ArrayList<>();
        List<String> certificateName = new ArrayList<>();
        List<String> position = new ArrayList<>();

        // The page size 10 and the caller's offset are path segments. With lastItemNumber 20 the
        // URL ends in "CertificateCAndroid/mainviewcertificate/10/20/".
        String url = base_url + "CertificateCAndroid/mainviewcertificate/"+ 10 +"/" +lastItemNumber +"/";
        List<String> feeforms = new ArrayList<>();
        List<String> mainList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Cols> col = new ArrayList<>();
        List<String> position1 = new ArrayList<>();
        col.add(new Cols(0, false, false));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not a JSON object, or that lacks a "result" array,
                            // throws JSONException and ends in the failure callback below.
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("result");

                            // JSONArray.isNull(0) is also true for an empty array, so an empty
                            // page is reported as false rather than as success with no new rows.
                            // The caller can use that false as the end of paging.
                            if(jsonArray.isNull(0)){
                                responseListener.onResponseRecieved(false, mainviewcertificates);
                            }
                            else {

                                // Any row missing one of these keys makes getString throw. The
                                // rows already appended stay in the caller's list, and the
                                // listener is then told false.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String group_id = jsonObject.getString("group_id");
                                    // The certificate_for here is read from the row and hides the
                                    // method parameter of the same name. The parameter is used
                                    // only in getParams.
                                    String certificate_name = jsonObject.getString("certificate_name").trim();
                                    String certificate_for = jsonObject.getString("certificate_for").trim();
                                    String Generated = jsonObject.getString("Generated");
                                    String Declared = jsonObject.getString("Declared");
                                    String Issue = jsonObject.getString("Issue");

                                    // Rows are appended in server order, after whatever the
                                    // caller's list already held.
                                    mainviewcertificates.add(new Certificate_model(group_id, certificate_name, certificate_for, Generated, Declared, Issue));


                                }

                                responseListener.onResponseRecieved(true, mainviewcertificates);

                            }

                        } catch (JSONException e) {

                            // The same caller list is passed on failure, so the listener sees any
                            // rows added before the parse error.
                            responseListener.onResponseRecieved(false, mainviewcertificates);

                            e.printStackTrace();

                        }





                    }


                }, new Response.ErrorListener() {




            @Override

            public void onErrorResponse(VolleyError error) {

                // Network errors, timeouts and non-2xx replies end here. The caller's list is left
                // as it was.
                responseListener.onResponseRecieved(false, mainviewcertificates);



            }


        }) {

            @Override

            protected Map<String, String> getParams() {

                // Volley calls getParams when it builds the POST body and sends these pairs
                // form-encoded. The values are read at that moment, not when the request object is
                // created.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The filter parameter passed to the method, which tells the server whether
                // student or staff certificates are wanted.
                params.put("certificate_for", certificate_for);

                return params;

            }


        };



        // Every call goes to the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);


        return firstimage;

    }


    /**
     * Loads the rows of one certificate group for the generation screen, optionally narrowed by
     * search. Results go to onResponseRecievedcertificategenerationformload as a fresh list built
     * for this call. The method's return value does not carry them.
     */
    public List<String> certificategenerationformload(String group_id, String certificate_for,String search,final CommonCertificateResponseListener CommonCertificateResponseListener) {

        List<String> feeforms = new ArrayList<>();
        List<String> mainList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Cols> col = new ArrayList<>();
        List<String> position1 = new ArrayList<>();
        List<Certificate_model.Certificategenerationformload> List = new ArrayList<>();


        // Not paged: the whole matching set comes back in one response.
        String url = base_url + "CertificateCAndroid/certificategenerationformload/";

        col.add(new Cols(0, false, false));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("result");

                            // An empty or missing first entry means failure with an empty list,
                            // the same signal as a parse error.
                            if(jsonArray.isNull(0)){
                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);
                            }
                            else {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String feature_id = jsonObject.getString("featureid");
                                    // Decides which constructor is used below. The comparison
                                    // ignores case, so "Student" and "STUDENT" also match.
                                    String certificate_for = jsonObject.getString("certificate_for").trim();
                                    String desigination = jsonObject.getString("designation").trim();
                                    String certificate_name = jsonObject.getString("certificate_name");
                                    String declare = jsonObject.getString("declare");
                                    // The row's own barcode, which hides the session barcode
                                    // field. getParams still uses the field, because it lives in a
                                    // different anonymous class.
                                    String barcode = jsonObject.getString("barcode");
                                    String certificate_type = jsonObject.getString("certificate_type");
                                    String student_class ="";
                                    String firstname="";
                                    String lastname="";
                                    String s_pic = "";

                                    String name ="";
                                    String pic ="";
                                    // Only student rows carry class, firstname, lastname and
                                    // s_pic, and only staff rows carry name and pic. Reading the
                                    // other set would throw when the key is absent.
                                    if (certificate_for.equalsIgnoreCase("student"))
                                    {
                                        student_class = jsonObject.getString("class");
                                        firstname = jsonObject.getString("firstname").trim();
                                        lastname = jsonObject.getString("lastname").trim();
                                        s_pic = jsonObject.getString("s_pic");
                                    }
                                    else if(certificate_for.equalsIgnoreCase("staff")){
                                        name = jsonObject.getString("name");
                                        pic = jsonObject.getString("pic");

                                    }

                                    // Rows whose certificate_for is neither "student" nor "staff"
                                    // create no model and are skipped without error, so the list
                                    // can be shorter than the JSON array.
                                    Certificate_model.Certificategenerationformload certificategenerationformload;
                                    if (certificate_for.equalsIgnoreCase("student"))
                                    {certificategenerationformload  = new Certificate_model.Certificategenerationformload(id, feature_id, certificate_name, barcode, student_class, declare, firstname,lastname,s_pic,certificate_for,certificate_type,true);
                                        List.add(certificategenerationformload);}
                                    else if (certificate_for.equalsIgnoreCase("staff")){
                                        // Staff rows pass the designation where student rows pass
                                        // the class. The final true marks these models as coming
                                        // from the generation load, whose status column is
                                        // "declare".
                                        certificategenerationformload  = new Certificate_model.Certificategenerationformload(id, feature_id, certificate_name, barcode, desigination, declare, name,pic,certificate_type,certificate_for,true);  List.add(certificategenerationformload);
                                    }

                                }

                                // Reached only when every row parsed. The list then holds one
                                // model for each student or staff row, in server order.
                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(true, List);

                            }

                        } catch (JSONException e) {

                            CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);

                            e.printStackTrace();

                        }





                    }


                }, new Response.ErrorListener() {




            @Override

            public void onErrorResponse(VolleyError error) {

                // Failure is reported with the call's list, which is still empty because no
                // parsing has taken place.
                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);



            }


        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // Together with certificate_for and search, this selects which group and which
                // people the server lists.
                params.put("group_id", group_id);
                params.put("certificate_for", certificate_for);
                params.put("search", search);


                return params;

            }


        };


        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);


        return feeforms;

    }
    /**
     * Sends one batch update for the given certificate rows. action_by decides whether each row's
     * declare value or its issue value is sent. The listener is told only whether the server's
     * "error" flag was false, and the list it receives is always empty.
     */
    public void declare(String action_by, String  certificate_for,List<Certificate_model.Certificategenerationformload> declare, String certificate_type,final CommonCertificateResponseListener CommonCertificateResponseListener) {

        // Kept empty on purpose: the listener's signature needs a list, but this call returns no
        // rows.
        List<Certificate_model.Certificategenerationformload> List = new ArrayList<>();
        String url = base_url + "CertificateCAndroid/declareapi/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject obj = new JSONObject(response);


                            // The status comes from the boolean "error" key. If that key is
                            // missing or not a boolean, getBoolean throws and the failure branch
                            // runs.
                            if (obj.getBoolean("error")) {

                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);

                            } else {

                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(true, List);

                            }
                        } catch (JSONException e) {

                            CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);
                            e.printStackTrace();

                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);

            }


        }) {

            @Override
            protected Map<String, String> getParams() {


                // Built when Volley sends the request, so the models in declare are read at send
                // time. Changing them after this call but before sending changes what is posted.
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("mobileos", "Android");
                params.put("name", name);
                params.put("certificate_type", certificate_type);
                // The certificate name is taken from the first model only, so declare must contain
                // at least one entry. An empty list fails here on get(0).
                params.put("CertificateName", declare.get(0).getCertificateName().trim());
                // Arrays are sent as indexed keys. For two models this produces id[0], id[1], then
                // c_barcode[0], c_barcode[1], each index matching the same model.
                for (int i = 0; i < declare.size(); i++) {

                    params.put("id" + "[" + i + "]", declare.get(i).getId());
                }
                for (int i = 0; i < declare.size(); i++) {

                    params.put("c_barcode" + "[" + i + "]", declare.get(i).getBarcode());
                }
                // action_by is trimmed before the comparison, and the comparison is
                // case-sensitive. A value other than "declare" or "issue" sends ids and barcodes
                // but no status array.
                if (action_by.trim().equals("declare")) {

                    for (int i = 0; i < declare.size(); i++) {

                        params.put("declare" + "[" + i + "]", declare.get(i).getDeclare());
                    }

                }else if (action_by.trim().equals("issue")){

                    // For "issue", each model's getIssue value is sent as issue[i], in the same
                    // index order as id[i].
                    for (int i = 0; i < declare.size(); i++) {

                        params.put("issue" + "[" + i + "]", declare.get(i).getIssue());
                    }
                }
                params.put("certificate_for", certificate_for);
                // The untrimmed action_by is sent, so the server receives any surrounding spaces
                // that the checks above ignored.
                params.put("action_by", action_by);


                return params;

            }


        };


        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // long timeout, no retries
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy must be set before add. 300000 ms is five minutes, and with zero
        // retries a timeout goes to the error listener instead of resending a batch that the
        // server may already have applied.
        requestQueue.add(stringRequest);

    }
    /**
     * Same request and parsing as certificategenerationformload, but against the issue endpoint.
     * Each row's "issue" value fills the status slot, and the models are built with false instead
     * of true.
     */
    public List<String> certificateissueformload(String group_id,String certificate_for,String search,final CommonCertificateResponseListener CommonCertificateResponseListener) {

        List<String> feeforms = new ArrayList<>();
        List<String> mainList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Cols> col = new ArrayList<>();
        List<String> position1 = new ArrayList<>();
        List<Certificate_model.Certificategenerationformload> List = new ArrayList<>();


        String url = base_url + "CertificateCAndroid/issueformload/";

        col.add(new Cols(0, false, false));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("result");

                            // As in the generation load, an empty array is reported as failure
                            // with an empty list.
                            if(jsonArray.isNull(0)){
                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);
                            }
                            else {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String feature_id = jsonObject.getString("featureid");
                                    String certificate_for = jsonObject.getString("certificate_for").trim();
                                    String desigination = jsonObject.getString("designation").trim();
                                    String certificate_name = jsonObject.getString("certificate_name");
                                    // Read in place of "declare". The issue endpoint's rows must
                                    // carry this key, or the whole response is treated as failed.
                                    String issue = jsonObject.getString("issue");
                                    String barcode = jsonObject.getString("barcode");
                                    String certificate_type = jsonObject.getString("certificate_type");
                                    String student_class ="";
                                    String firstname="";
                                    String lastname="";
                                    String s_pic = "";
                                    String name ="";
                                    String pic ="";
                                    if (certificate_for.equalsIgnoreCase("student"))
                                    {
                                        student_class = jsonObject.getString("class");
                                        firstname = jsonObject.getString("firstname").trim();
                                        lastname = jsonObject.getString("lastname").trim();
                                        s_pic = jsonObject.getString("s_pic");
                                    }
                                    else if(certificate_for.equalsIgnoreCase("staff")){
                                        name = jsonObject.getString("name");
                                        pic = jsonObject.getString("pic");

                                    }

                                    Certificate_model.Certificategenerationformload certificategenerationformload;
                                    if (certificate_for.equalsIgnoreCase("student"))
                                    {  certificategenerationformload = new Certificate_model.Certificategenerationformload(id, feature_id, certificate_name, barcode, student_class, issue, firstname,lastname,s_pic,certificate_for,certificate_type,false);
                                        List.add(certificategenerationformload);}
                                   else if (certificate_for.equalsIgnoreCase("staff")){
                                        // The final false marks the model as an issue-screen row,
                                        // which separates it from the generation rows that share
                                        // the same model type.
                                        certificategenerationformload = new Certificate_model.Certificategenerationformload(id, feature_id, certificate_name, barcode,desigination,issue, name,pic,certificate_type,certificate_for,false);
                                        List.add(certificategenerationformload);
                                    }

                                }

                                // Same success rule as the generation load: success is reported
                                // only if every row parsed, and unknown certificate_for values are
                                // left out.
                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(true, List);

                            }

                        } catch (JSONException e) {

                            CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);

                            e.printStackTrace();

                        }





                    }


                }, new Response.ErrorListener() {




            @Override

            public void onErrorResponse(VolleyError error) {

                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);



            }


        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("group_id", group_id);
                params.put("certificate_for", certificate_for);
                params.put("search", search);

                return params;

            }


        };


        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);


        return feeforms;

    }
    /**
     * Lists the people in one certificate group together with their declare and issue history and
     * the certificate URL. Unlike most methods here, it returns the same list that the callback
     * later fills. That list is empty when the method returns and holds the rows only once the
     * response is parsed.
     */
    public List<Certificate_model.View_view> certificategroupbyiduserlist(String group_id, String certificate_for,String certificate_name, String search, final CommonCertificateResponseListener CommonCertificateResponseListener) {

        List<Certificate_model.View_view> certificateviewList = new ArrayList<>();
        String url = base_url + "CertificateCAndroid/certificategroupbyiduserlist/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("result");

                            // An empty result array is reported as false with the still-empty
                            // list.
                            if(jsonArray.isNull(0)){
                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformloadView(false, certificateviewList);
                            }
                            else {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String feature_id = jsonObject.getString("featureid");
                                    String certificate_for = jsonObject.getString("certificate_for").trim();
                                    String designation = jsonObject.getString("designation").trim();

                                    String certificate_name = jsonObject.getString("certificate_name");
                                    // The same key is read twice: user_name keeps the raw value
                                    // and user_name1 the trimmed one, and both go to the view
                                    // model.
                                    String user_name = jsonObject.getString("user_name");
                                    String user_name1 = jsonObject.getString("user_name").trim();
                                    String datetime = jsonObject.getString("datetime").trim();
                                    String cvclass = jsonObject.getString("class");
                                    String declare = jsonObject.getString("declare");
                                    String declare_by = jsonObject.getString("declare_by");
                                    String declare_date_time = jsonObject.getString("declare_date_time");
                                    String declare_dep = jsonObject.getString("declare_dep");
                                    String issue = jsonObject.getString("issue");
                                    String issue_by = jsonObject.getString("issue_by");
                                    String issue_date_time = jsonObject.getString("issue_date_time");
                                    String issue_dep = jsonObject.getString("issue_dep");
                                    String URL = jsonObject.getString("URL");
                                    String certificate_type = jsonObject.getString("certificate_type");
                                    // Student rows add firstname, lastname and s_pic read inline
                                    // from the row. Their designation slot is filled with an empty
                                    // string.
                                    if (certificate_for.equalsIgnoreCase("student")){

                                        Certificate_model.View_view certificate_model= new Certificate_model.View_view(user_name, user_name1, datetime, certificate_name, id, feature_id, cvclass, URL, declare, declare_by, declare_date_time, issue, issue_by, issue_date_time, declare_dep, issue_dep, jsonObject.getString("firstname").trim(), jsonObject.getString("lastname").trim(), jsonObject.getString("s_pic"),certificate_for,"",certificate_type);
                                        certificateviewList.add(certificate_model);}
                                    else if (certificate_for.equalsIgnoreCase("staff")){

                                        // Staff rows use the shorter constructor, which has no
                                        // class. Their name, pic and designation are read inline,
                                        // so a staff row without any of those keys aborts the
                                        // parse.
                                        Certificate_model.View_view certificate_model= new Certificate_model.View_view(user_name, user_name1, datetime, certificate_name, id, feature_id, URL, declare, declare_by, declare_date_time, issue, issue_by, issue_date_time, declare_dep, issue_dep, jsonObject.getString("name"), jsonObject.getString("pic"),certificate_for,jsonObject.getString("designation"),certificate_type);
                                        certificateviewList.add(certificate_model);}

                                }

                                // Passes the same list object this method returned, so a caller
                                // that kept the returned reference sees the same rows.
                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformloadView(true, certificateviewList);

                            }

                        } catch (JSONException e) {

                            CommonCertificateResponseListener.onResponseRecievedcertificategenerationformloadView(false, certificateviewList);

                            e.printStackTrace();

                        }





                    }


                }, new Response.ErrorListener() {



            @Override

            public void onErrorResponse(VolleyError error) {

                // The list is passed unchanged, and on this path it is empty.
                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformloadView(false,certificateviewList);

            }


        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("group_id", group_id);
                // Only this request sends certificate_name in addition to group_id and search.
                params.put("certificate_name", certificate_name);
                params.put("certificate_for", certificate_for);
                params.put("search", search);


                return params;

            }


        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);


        return certificateviewList;

    }
    /**
     * Loads certificates for one barcode and feature, 10 at a time from lastItemNumber, and
     * appends them to the caller's certificatetypeswitchs list, which the listener receives. Its
     * barcode parameter hides the session barcode field, so the request is about the passed
     * barcode, not necessarily the signed-in user's.
     */
    public List<Certificate_model.View_view> parentview(int lastItemNumber, String barcode, String featureid, List<Certificate_model.View_view> certificatetypeswitchs, final CommonCertificateResponseListener responseListener) {

        List<Certificate_model.View_view> certificate_modelList = new ArrayList<>();

        // Same paging shape as mainviewcertificate: for lastItemNumber 0 the URL ends in
        // "parentview/10/0/".
        String url = base_url + "CertificateCAndroid/parentview/"+ 10 +"/" +lastItemNumber +"/";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("result");

                            // An empty page is reported as false with the caller's list unchanged,
                            // which lets the caller stop paging.
                            if(jsonArray.isNull(0)){
                                responseListener.onResponseRecievedcertificategenerationformloadView(false, certificatetypeswitchs);
                            }
                            else {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String feature_id = jsonObject.getString("featureid");
                                    String cvclass = jsonObject.getString("class");
                                    String pic = jsonObject.getString("pic");
                                    String dpic = jsonObject.getString("dpic");
                                    String declareby = jsonObject.getString("declareby");
                                    String issueby = jsonObject.getString("issueby");
                                    // This url hides the request URL of the enclosing method. It
                                    // is only the certificate link read from the row.
                                    String url = jsonObject.getString("URL");
                                    String certificate_type = jsonObject.getString("certificate_type");
                                    String certificate_name = jsonObject.getString("certificate_name");
                                    String declare = jsonObject.getString("declare");
                                    String issue = jsonObject.getString("issue");

                                    // Every row uses one constructor, with no student or staff
                                    // split. Every row must therefore carry all twelve keys read
                                    // above.
                                    certificatetypeswitchs.add( new Certificate_model.View_view(id, feature_id, cvclass, url, declareby, issueby, declare, issue, pic, dpic,certificate_type,certificate_name));


                                }

                                // The caller's list now ends with this page's rows, after the rows
                                // it held before.
                                responseListener.onResponseRecievedcertificategenerationformloadView(true, certificatetypeswitchs);

                            }

                        } catch (JSONException e) {

                            responseListener.onResponseRecievedcertificategenerationformloadView(false, certificatetypeswitchs);

                            e.printStackTrace();

                        }





                    }


                }, new Response.ErrorListener() {




            @Override

            public void onErrorResponse(VolleyError error) {

                responseListener.onResponseRecievedcertificategenerationformloadView(false, certificatetypeswitchs);



            }


        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                // Resolves to the method's barcode parameter, not the session field, because the
                // parameter hides the field.
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The only parameter here that narrows the request beyond the session values and
                // barcode.
                params.put("featureid",featureid);



                return params;

            }


        };



        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);


        return certificate_modelList;

    }
    /**
     * Loads the details of one certificate together with its activity log. The listener receives
     * two things: a flat string list describing the certificate's holder and a list of LogsModel
     * entries. The flat list is also the return value, and it is filled only when the response is
     * parsed.
     */
    public List<String> logs(String id,String certificate_for,final CommonCertificateResponseListener CommonCertificateResponseListener) {

        List<String> feeforms = new ArrayList<>();
        List<String> mainList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Cols> col = new ArrayList<>();
        List<String> position1 = new ArrayList<>();
        List<Certificate_model.LogsModel> List = new ArrayList<>();



        String url = base_url + "CertificateCAndroid/certificatelog/";
        // A flat list with five strings per result row, in this order: name, certificate type,
        // certificate name, class or designation, and picture.
        List<String> userdata = new ArrayList<>();

        col.add(new Cols(0, false, false));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject   obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("result");
                            // Both arrays are read before any check. If either key is missing,
                            // JSONException is thrown and neither list is filled.
                            JSONArray jsonArray1 = obj.getJSONArray("log");

                            if(jsonArray.isNull(0)){
                                CommonCertificateResponseListener.onResponseRecievedlog(false,userdata,List);
                            }

                            else {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String certificate_type = jsonObject.getString("certificate_type").trim();
                                    String name = jsonObject.getString("name").trim();
                                    String certificate_name = jsonObject.getString("certificate_name");
                                    String data = jsonObject.getString("data");
                                    String pic = jsonObject.getString("pic").trim();

                                    // The row's "data" field picks the fourth value. For data "0"
                                    // the class is used, for example "5A", and for any other value
                                    // the designation is used.
                                    String cvclass = data.equals("0") ? jsonObject.getString("class").trim() : jsonObject.getString("designation").trim();

                                          // With one result row, userdata holds exactly five
                                          // entries, with the class or designation at index 3.
                                          userdata.add( name );
                                          userdata.add(certificate_type);
                                          userdata.add( certificate_name );
                                          userdata.add( cvclass );
                                          userdata.add( pic );

                                }

                            }
                            // Log rows are parsed only when the result array has at least one
                            // entry.
                            if(!jsonArray.isNull(0)) {
                                // An empty log array counts as failure even though the holder
                                // details in userdata were filled.
                                if (!jsonArray1.isNull(0)) {

                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                        String activity = jsonObject.getString("activity").trim();
                                        String user = jsonObject.getString("user").trim();
                                        String usertype = jsonObject.getString("usertype").trim();
                                        String datetime = jsonObject.getString("datetime");

                                        // The user value fills both the second and the fourth
                                        // constructor argument.
                                        Certificate_model.LogsModel certificate_log = new Certificate_model.LogsModel(activity, user, datetime, user);
                                        List.add(certificate_log);

                                    }

                                    // Success requires non-empty result and log arrays that parsed
                                    // completely. Both lists then reach the listener in server
                                    // order.
                                    CommonCertificateResponseListener.onResponseRecievedlog(true, userdata, List);

                                } else {
                                    CommonCertificateResponseListener.onResponseRecievedlog(false, userdata, List);
                                }

                            }
                            else {
                                CommonCertificateResponseListener.onResponseRecievedlog(false, userdata, List);
                            }


                        } catch (JSONException e) {

                            // On a parse error the listener still gets both lists, holding
                            // whatever was added before the error.
                            CommonCertificateResponseListener.onResponseRecievedlog(false, userdata, List);

                            e.printStackTrace();

                        }





                    }


                }, new Response.ErrorListener() {




            @Override

            public void onErrorResponse(VolleyError error) {

                // A network failure leaves both lists empty.
                CommonCertificateResponseListener.onResponseRecievedlog(false, userdata, List);



            }


        }) {

            @Override

            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The id passed to the method selects the certificate whose details and log are
                // returned.
                params.put("id", id);
                params.put("certificate_for", certificate_for);

                return params;

            }


        };


        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        requestQueue.add(stringRequest);


        return userdata;

    }
    /**
     * Reports a download of the certificate identified by featureid to the server. The listener
     * learns only whether the server's "error" flag was false, and receives an empty list.
     */
    public List<String> downloadapi(String featureid,final CommonCertificateResponseListener CommonCertificateResponseListener) {



        List<String> feeforms = new ArrayList<>();
        List<String> mainList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<Cols> col = new ArrayList<>();
        List<String> position1 = new ArrayList<>();
        List<Certificate_model.Certificategenerationformload> List = new ArrayList<>();


        // A POST endpoint that records the download. It returns no certificate data, so any file
        // must be fetched elsewhere, for example from the URL in a View_view.
        String url = base_url + "CertificateCAndroid/downloadinsertapi/";

        col.add(new Cols(0, false, false));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {


                            JSONObject obj = new JSONObject(response);


                            // As in declare, a missing or non-boolean "error" key is treated as
                            // failure.
                            if (obj.getBoolean("error")) {

                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);

                            } else {

                                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(true, List);

                            }
                        } catch (JSONException e) {

                            CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);
                            e.printStackTrace();

                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                CommonCertificateResponseListener.onResponseRecievedcertificategenerationformload(false, List);

            }


        }) {

            @Override
            protected Map<String, String> getParams() {


                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", "mobile");
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("featureid", featureid);
                // The downloader is the session username, the same value as the "username"
                // parameter.
                params.put("download_by", username);
                params.put("mobileos", "Android");
                params.put("name", name);

                return params;

            }


        };


        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        // Unlike declare, this request keeps the queue's default retry policy.
        requestQueue.add(stringRequest);

        return feeforms;

    }

}
