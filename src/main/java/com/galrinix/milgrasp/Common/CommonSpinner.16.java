package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryStatusJsonResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.Admin_library_status_data;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryIssuertypeData;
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
 * Loaders that fill spinners from library, notification and complaint data.
 */
public class CommonSpinner {


    /**
     * Shared by every loader. Each one shows and dismisses this same dialog, so overlapping loads
     * act on a single instance.
     */
    ProgressDialog progressDialog;
    /**
     * These are read when each request is built or sent, so they must be set before a loader is
     * called. burl is put in front of the Volley URLs only. The Retrofit loaders never use burl.
     */
    String academicyear, branch, burl;
Context context;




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
                        Log.d("111111111111Error", t.getMessage());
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
                        Log.d("Error", t.getMessage());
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

}
