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
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonSpinner {
    Context context;
    String burl;
    String academicyear;
    ProgressDialog progressDialog;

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

}
