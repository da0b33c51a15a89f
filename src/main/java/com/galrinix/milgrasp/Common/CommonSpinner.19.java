package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.android.volley.Request;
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

//Common class to fetch and fill the spinners across the application


public class CommonSpinner {
    Context context;
    String burl;
    ProgressDialog progressDialog;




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




}
