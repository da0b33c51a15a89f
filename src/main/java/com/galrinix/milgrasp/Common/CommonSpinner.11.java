package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.ClassSectionData;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkApiInterface;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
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

/**
 * Loads class, student and chapter lists from the server and fills the searchable spinners with
 * them. The network callbacks use context, progressDialog and burl, so these must be set before
 * any method here is called.
 */
public class CommonSpinner {
    Context context;
    ProgressDialog progressDialog;
    String burl;
    static List<AdminHomeworkData> datalist;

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

}
