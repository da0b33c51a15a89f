package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.DepartmentSelectionData;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchDepartment;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.androidbuts.multispinnerfilter.SpinnerListener;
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

public class CommonSpinner{
    Context context;
    ProgressDialog progressDialog;
    String burl;

    /**
     * Requests the class list for one branch and academic year, then fills sp_class. In "edit"
     * mode it preselects sclass. The call returns at once; the spinner fills later in the Volley
     * callback.
     */
    public void getAdminClassSpinnerWithDivFinal(final String usertype, final String branch, final String academicyear, final Spinner sp_class, final String mod, final String sclass) {
        final List<String> class_list = new ArrayList<String>();

        // The dialog is dismissed in both the success and error callbacks, so every path out of
        // the request closes it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl+AppConfig.mobile_common_api+"getClassFinal/", new Response.Listener<String>() {

            @Override
            public void onResponse(String Response) {
                Log.d("Spinner Data", "Spinner Response: " + Response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jobj = new JSONObject(Response);
                    boolean error = jobj.getBoolean("error");
                    if (!error) {
                        JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                        for (int i = 0; i < spinner_data_arr.length(); i++) {
                            JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                            String classname = spinner_data_obj.getString("Classname");
                            // Server names may contain "&nbsp;", which the spinner would show as
                            // literal text; it is turned into a plain space.
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            class_list.add(classname);

                            // drop duplicate class names
                            for (Object object : class_list.toArray()) {
                                // A fresh class name is compared against the whole list after each
                                // add. Only the first occurrence is kept. For example,
                                // ["A","B","A"] loses index 2 and becomes ["A","B"].
                                if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                    class_list.remove(class_list.lastIndexOf(object));
                                }
                            }
                        }
                        // Runs only when "error" is false. A non-empty error keeps the spinner
                        // unchanged and shows error_msg instead.
                        populateAdminClassSpinnerFinal(class_list,sp_class, mod, sclass);
                    } else {
                        String errorMsg = jobj.getString("error_msg");
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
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
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                return params;
            }
        };
        Volley.newRequestQueue(context).add(strReq);
    }

    /**
     * Binds the names to sp_class with the platform's simple spinner layouts. In "edit" mode it
     * selects the first item equal to sclass. If no item matches, the selection stays at the
     * adapter's default.
     */
    private void populateAdminClassSpinnerFinal(List<String> lables, Spinner sp_class, String mod, String sclass) {
        ArrayAdapter spinnerAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, lables);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.notifyDataSetChanged();
        sp_class.setAdapter(spinnerAdapter);

        // mod must not be null; an empty string or any value other than "edit" skips preselection.
        if (!mod.isEmpty() && mod.equals("edit")) {
            for (int i = 0; i < sp_class.getCount(); i++) {
                if (sp_class.getItemAtPosition(i).toString().equals(sclass)) {
                    sp_class.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Loads designations and their departments. Online it uses "getDeptHead/"; offline it uses the
     * last cached reply. When online, the returned list is still empty at return time and is
     * filled later by the callback. When offline with a cache, it is already filled on return.
     */
    public List<String> getSingleDepartmentSpinnerForUsertype(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchFinal singleSpinnerSearchDepartment, final String mod, final String sClass, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog , CommonFeature.loading);
        // The offline branch replays the JSON stored by saveDesignationSpinnerJSON below. Nothing
        // is fetched, and the same parsing rules apply.
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getDeptHead/", new Response.Listener<String>() {

                @Override
                public void onResponse(String Response) {
                    Log.d("Spinner Data", "Spinner Response: " + Response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jobj = new JSONObject(Response);
                        boolean error = jobj.getBoolean("error");
                        String lastShift = "";
                        if (!error) {
                            JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                            for (int i = 0; i < spinner_data_arr.length(); i++) {
                                JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                                String classname = spinner_data_obj.getString("designation");
                                String departname = spinner_data_obj.getString("department");
                                if (classname.contains("&nbsp;")) {
                                    classname = classname.replace("&nbsp;", " ");
                                }
                                class_list.add(classname);
                                shift_list.add(departname);
                                // Only class_list is reduced to first occurrences here; shift_list
                                // keeps one entry per server row.
                                for (Object object : class_list.toArray()) {
                                    if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                        class_list.remove(class_list.lastIndexOf(object));
                                    }
                                }
                                // remember where each new department starts
                                if (i == 0) {
                                    shift_position_list.add(i);
                                } else if (departname.equals(lastShift) == false) {
                                    shift_position_list.add(i);
                                }
                                // lastShift starts as "" for each parse, so the i == 0 branch
                                // alone decides the first group.
                                lastShift = departname;
                            }
                            // The raw reply is cached only after parsing succeeds, so a later
                            // offline call can rebuild the same list.
                            sessionClassDesignationSpinner.saveDesignationSpinnerJSON(Response);
                            sessionClassDesignationSpinner.setDesignationSpinnerSaved(true);
                            populateTeacherClassTTSingleDropdown(class_list, singleSpinnerSearchDepartment, mod, sClass, shift_list, shift_position_list,isPerformClick);
                        } else {
                            String errorMsg = jobj.getString("error_msg");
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
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }
            };
            Volley.newRequestQueue(context).add(strReq);
        }else{
            // With no cached reply, the dialog is closed and the user is told nothing has been
            // saved yet.
            if (sessionClassDesignationSpinner.isDesignationSpinnerSaved()){
                try {

                    JSONObject jobj = new JSONObject(sessionClassDesignationSpinner.getDesignationSpinnerJSON());
                    boolean error = jobj.getBoolean("error");
                    // The dialog is dismissed only after "error" has been read. A cache missing
                    // that key jumps to the catch, which shows a toast but leaves the dialog open.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String lastShift = "";
                    if (!error){
                        JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                        for (int i = 0; i < spinner_data_arr.length(); i++) {
                            JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                            String classname = spinner_data_obj.getString("designation");
                            String departname = spinner_data_obj.getString("department");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            class_list.add(classname);
                            shift_list.add(departname);
                            for (Object object : class_list.toArray()) {
                                if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                    class_list.remove(class_list.lastIndexOf(object));
                                }
                            }
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else if (departname.equals(lastShift) == false) {
                                shift_position_list.add(i);
                            }
                            lastShift = departname;
                        }
                        populateTeacherClassTTSingleDropdown(class_list, singleSpinnerSearchDepartment, mod, sClass, shift_list, shift_position_list,isPerformClick);
                    } else
                    {
                        String errorMsg = jobj.getString("error_msg");
                        Log.d("Spinnner",""+errorMsg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
            else
            {
                Toast.makeText(context,"No Data Saved Yet",Toast.LENGTH_LONG).show();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        }
        // Online, this is the same list object the callback fills later, so callers that keep the
        // reference see it grow.
        return class_list;
    }

    /**
     * This field is shared by every call on this instance and is set only inside callbacks or the
     * cache path.
     */
    boolean isLoaded = false;
    /**
     * Loads designations from "getattendancedd/" into the department dropdown. When online, the
     * returned isLoaded comes from an earlier completed call, not from this request, because the
     * request finishes later. Offline it is never changed here.
     */
    public boolean getSingleDepartmentSpinnerForUsertypePrefrence(final String branch, final String academicyear, final String usertype, final SingleSpinnerSearchDepartment singleSpinnerSearchDepartment, final String mod, final String sDepartment, final boolean isPerformClick) {
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        final List<String> class_list = new ArrayList<String>();
        final List<String> shift_list = new ArrayList<String>();
        final List<Integer> shift_position_list = new ArrayList<Integer>();
        CommonProgressDialog.showProgressDialog(progressDialog , CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    burl + AppConfig.mobile_common_api + "getattendancedd/", new Response.Listener<String>() {

                @Override
                public void onResponse(String Response) {
                    Log.d("Spinner Data", "Spinner Response: " + Response);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    try {
                        JSONObject jobj = new JSONObject(Response);
                        boolean error = jobj.getBoolean("error");
                        String lastShift = "";
                        if (!error) {
                            JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                            // An empty "tabledata" marks the load as failed and leaves the
                            // dropdown untouched. The reply is then not cached, so an earlier
                            // cached reply stays in use.
                            if (spinner_data_arr.length() > 0){
                                for (int i = 0; i < spinner_data_arr.length(); i++) {
                                    JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                                    String classname = spinner_data_obj.getString("designation");
                                    String departname = spinner_data_obj.getString("department");
                                    if (classname.contains("&nbsp;")) {
                                        classname = classname.replace("&nbsp;", " ");
                                    }
                                    class_list.add(classname);
                                    shift_list.add(departname);
                                    // The online path does not remove duplicate names, so
                                    // class_list, shift_list and the group start indexes all index
                                    // the same rows.
                                    if (i == 0) {
                                        shift_position_list.add(i);
                                    } else if (departname.equals(lastShift) == false) {
                                        shift_position_list.add(i);
                                    }
                                    lastShift = departname;
                                }
                                // This writes to the same cache key as
                                // getSingleDepartmentSpinnerForUsertype. Whichever call succeeded
                                // last decides what the offline path of either method replays.
                                sessionClassDesignationSpinner.saveDesignationSpinnerJSON(Response);
                                sessionClassDesignationSpinner.setDesignationSpinnerSaved(true);
                                isLoaded = true;
                                populateNewSingleDropdownDepartment(class_list, singleSpinnerSearchDepartment, mod, sDepartment, shift_list, shift_position_list,isPerformClick);
                            } else {
                                isLoaded = false;
                                String errorMsg = jobj.getString("error_msg");
                                Log.d("Spinnner", "" + errorMsg);
                            }
                        } else {
                            // When the server reports an error, a single "No Designation" entry
                            // with an empty department is shown. shift_position_list stays empty,
                            // and isLoaded keeps its previous value.
                            class_list.add("No Designation");
                            shift_list.add("");
                            populateNewSingleDropdownDepartment(class_list, singleSpinnerSearchDepartment, mod, sDepartment, shift_list, shift_position_list,isPerformClick);
                        }
                    } catch (JSONException e) {
                        isLoaded = false;
                        e.printStackTrace();
                        CommonToast.somethingWentWrong(context);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isLoaded = false;
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);

                    return params;
                }
            };
            Volley.newRequestQueue(context).add(strReq);
        }else{
            if (sessionClassDesignationSpinner.isDesignationSpinnerSaved()){
                try {

                    JSONObject jobj = new JSONObject(sessionClassDesignationSpinner.getDesignationSpinnerJSON());
                    boolean error = jobj.getBoolean("error");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String lastShift = "";
                    if (!error){
                        JSONArray spinner_data_arr = jobj.getJSONArray("tabledata");
                        for (int i = 0; i < spinner_data_arr.length(); i++) {
                            JSONObject spinner_data_obj = spinner_data_arr.getJSONObject(i);
                            String classname = spinner_data_obj.getString("designation");
                            String departname = spinner_data_obj.getString("department");
                            if (classname.contains("&nbsp;")) {
                                classname = classname.replace("&nbsp;", " ");
                            }
                            class_list.add(classname);
                            shift_list.add(departname);
                            // Unlike the online path, the offline path removes duplicates from
                            // class_list only, while shift_list keeps every row.
                            for (Object object : class_list.toArray()) {
                                if (class_list.indexOf(object) != class_list.lastIndexOf(object)) {
                                    class_list.remove(class_list.lastIndexOf(object));
                                }
                            }
                            if (i == 0) {
                                shift_position_list.add(i);
                            } else if (departname.equals(lastShift) == false) {
                                shift_position_list.add(i);
                            }
                            lastShift = departname;
                        }
                        // An empty cached array leaves the dropdown untouched instead of building
                        // it with no items.
                        if (spinner_data_arr.length() > 0) {
                            populateNewSingleDropdownDepartment(class_list, singleSpinnerSearchDepartment, mod, sDepartment, shift_list, shift_position_list,isPerformClick);
                        }
                    } else
                    {
                        String errorMsg = jobj.getString("error_msg");
                        Log.d("Spinnner",""+errorMsg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
            else
            {
                // Offline with nothing cached, only a generic error is shown.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
            }
        }
        return isLoaded;
    }

    /**
     * Builds one KeyPairBoolData per name with ids starting at 1. Each is paired, by index, with a
     * DepartmentSelectionData holding its department. department_list must be at least as long as
     * class_list, or get(i) throws.
     */
    public void populateNewSingleDropdownDepartment(List<String> class_list,SingleSpinnerSearchDepartment department_dropdown,String mod,String value,List<String> department_list,List<Integer> shift_position_list,boolean isPerformClick){
        List<KeyPairBoolData> department_dds = new ArrayList<KeyPairBoolData>();
        List<DepartmentSelectionData> department_list_dds = new ArrayList<DepartmentSelectionData>();

        for (int i = 0;i<class_list.size();i++) {
            KeyPairBoolData department_dd = new KeyPairBoolData();
            DepartmentSelectionData department_dd_list = new DepartmentSelectionData();
            department_dd_list.setDepartment(department_list.get(i));
            // Ids follow list order: the first name gets id 1 and the third gets id 3.
            department_dd.setId(i + 1);
            department_dd.setName(class_list.get(i));
            department_dds.add(department_dd);
            department_list_dds.add(department_dd_list);

            // In "edit" mode every entry whose name equals value is marked selected, so duplicate
            // names would all be marked.
            if (mod.equals("edit")) {
                if (class_list.get(i).equals(value)) {
                    department_dd.setSelected(true);
                }
            }
        }

        // The -1 argument and the group start indexes are passed through to
        // SingleSpinnerSearchDepartment unchanged. The listener only logs the selected entries.
        department_dropdown.setItems(department_dds, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("singleselect", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
            }
        },department_list_dds,shift_position_list);

        // Opens the dropdown right after it is filled, so the user sees the choices as soon as the
        // data arrives.
        if (isPerformClick){
            department_dropdown.performClick();
        }

    }

}
