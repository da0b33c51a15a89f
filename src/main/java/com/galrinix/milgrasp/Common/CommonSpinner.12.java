package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.ClassSectionData;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSelectSearch1;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Builds multi-select and single-select dropdowns from class, section and subject
 * data fetched over Volley, and fills those spinners.
 */
public class CommonSpinner {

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

    Context context;
    String burl;
    ProgressDialog progressDialog;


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


    /**
     * Kept as a field but rewritten for each row, so after a fetch it holds the last subject's
     * name.
     */
    String subname = "";
    String usertype, barcode;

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




}
