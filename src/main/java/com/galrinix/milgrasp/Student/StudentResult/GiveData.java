/*
 * Fetches a student's exam results and remarks with Volley form POSTs and turns the JSON replies
 * into table models (row headers, column headers, a grid of cells) or remark lists, which are
 * handed to listener callbacks. Each fetch method builds its own local lists, queues one request
 * and returns one of those lists at once. That list is still empty then and is filled only later,
 * in the response callback, so callers must read results from the listener. getData fills its grid
 * through datacheeck, getExamData sizes its grid with call_list, and the passed-in views are
 * switched between content and no-data.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonExamResultResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultRemarkResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.Cell;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.ColumnHeader;
import com.galrinix.milgrasp.Student.StudentResult.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state held is the Context, and every request keeps its parsing lists local, so two
 * calls in flight never share lists.
 */
public class GiveData {

    /**
     * Used to reach the shared request queue and, in getExamData, to show the error toast.
     */
    Context context;


    public GiveData(Context context)
    {this.context=context;}

    /**
     * Builds a subject-by-exam marks table: subjects become row headers, exams become column
     * headers, and datacheeck fills each cell with the obtained marks or "NA". The listener is
     * called only when the reply parses fully and has at least one result row.
     */
    public List<RowHeader> getData(final CommonResultResponseListener commonResponseListener,final String branch, final String username,
                                   final String usertype, final String academicyear, final String barcode, String commonApi,
                                   final NestedScrollView scrollView, final RelativeLayout noData) {

        // Returned to the caller before the reply arrives, then filled with one RowHeader per
        // distinct subject when it is parsed.
        final List<RowHeader> subjectList = new ArrayList<>();
        // Distinct trimmed subject names in first-seen order; they become the row headers and the
        // outer order of the datacheeck grid.
        final List<String> columnHeaderArraylist = new ArrayList<>();
        // Distinct trimmed exam names seen in the result rows. It is used only to filter the
        // server's exam list below.
        final List<String> columnHeaderArraylist2 = new ArrayList<>();
        // Parallel to columnHeaderArraylistIDs: the same index holds one exam's name and id, in
        // the order of the "resultexam" array.
        final List<String> examHeaderArraylist = new ArrayList<>();
        final List<String> columnHeaderArraylistIDs = new ArrayList<>();
        final List<All_data_model> all_data_models = new ArrayList<>();
        // commonApi is joined with no separator, so it has to end with the path separator.
        String BASE_URL_COMMON_URL = commonApi + "ExamResultGeneration/view_exam_result_genration";

        // Distinct class names from the result rows, passed to the listener as they are.
        final List<String> classNameList = new ArrayList<>();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL_COMMON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject jsonObject;
                        try
                        {
                            jsonObject = new JSONObject(response);

                            JSONArray jsonArray = jsonObject.getJSONArray("er_exam_result_genration");
                            // isNull(0) is true for an empty array and also for a first element
                            // that is JSON null, so either case shows the no-data view and skips
                            // the listener.
                            if (jsonArray.isNull(0)) {
                                scrollView.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                scrollView.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // getString throws if any of these keys is missing. That sends
                                    // the whole reply to the catch block, so the listener is never
                                    // called. A JSON null comes back as the text "null", which the
                                    // checks below filter out.
                                    String  semester = jsonObject1.getString("semester");
                                    // read only so that a row without an exam id aborts parsing
                                    jsonObject1.getString("exam_id");
                                    String  examname = jsonObject1.getString("exam_name");
                                    String  classname = jsonObject1.getString("class");
                                    String  rollno = jsonObject1.getString("rollno");
                                    String  name = jsonObject1.getString("name");
                                    String  total_obtained_marks = jsonObject1.getString("total_obtained_marks");
                                    String  total_out_of_marks = jsonObject1.getString("total_out_of_marks");
                                    String  subject_name = jsonObject1.getString("subject_name");


                                    // The "&nbsp;" entities are turned into spaces before
                                    // trimming, so the same name with either spacing counts once.
                                    if(classname.contains("&nbsp;")){
                                        classname = classname.replace("&nbsp;", " ");
                                    }
                                    // Skips names whose trimmed text is "null", so a null class
                                    // never becomes a list entry.
                                    if(classname.trim() != null && !classname.trim().equals("null")){
                                        if(!classNameList.contains(classname.trim())){
                                            classNameList.add(classname.trim());
                                        }
                                    }


                                    if(subject_name.contains("&nbsp;")){
                                        subject_name = subject_name.replace("&nbsp;", " ");
                                    }
                                    if(subject_name.trim() != null && !subject_name.trim().equals("null")){
                                        if(!columnHeaderArraylist.contains(subject_name.trim())){
                                            columnHeaderArraylist.add(subject_name.trim());
                                        }
                                    }


                                    if(examname.contains("&nbsp;")){
                                        examname = examname.replace("&nbsp;", " ");
                                    }
                                    if(examname.trim() != null && !examname.trim().equals("null")){
                                        if(!columnHeaderArraylist2.contains(examname.trim())){
                                            columnHeaderArraylist2.add(examname.trim());
                                        }
                                    }
                                    // The model keeps the exam and subject names after "&nbsp;"
                                    // replacement but before trimming; datacheeck trims when
                                    // comparing.
                                    all_data_models.add(new All_data_model(semester, rollno, name, classname, examname, subject_name, total_obtained_marks, total_out_of_marks));

                                }

                                // A reply without "resultexam" also ends in the catch block, after
                                // the content view has already been made visible.
                                JSONArray jsonArray1 = jsonObject.getJSONArray("resultexam");

                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
                                    String examName = jsonObject2.getString("name");

                                    // Only the server name is trimmed, so a name like " Term 1 "
                                    // matches the row exam "Term 1", while a name still holding
                                    // "&nbsp;" would not match.
                                    if(columnHeaderArraylist2.contains(examName.trim())){
                                        // Keep only exams that occur in the result rows, in the server's exam order.
                                        examHeaderArraylist.add(jsonObject2.getString("name").trim());
                                        columnHeaderArraylistIDs.add(jsonObject2.getString("exam_id").trim());
                                    }
                                }


                                // Row header ids are the index as text ("0", "1", …), matching the
                                // row index used in the cell ids from datacheeck.
                                for(int i = 0; i<columnHeaderArraylist.size(); i++){
                                    subjectList.add(new RowHeader(String.valueOf(i), columnHeaderArraylist.get(i)));
                                }

                                final List<ColumnHeader> columnHeaderList = new ArrayList<>();
                                for(int i = 0; i<examHeaderArraylist.size(); i++){
                                    columnHeaderList.add(new ColumnHeader(String.valueOf(i), examHeaderArraylist.get(i)));
                                }


                                for(int i = 0; i< all_data_models.size(); i++){
                                }

                                // The exam ids list lines up with columnHeaderList by index, so
                                // column n's exam id is columnHeaderArraylistIDs.get(n).
                                commonResponseListener.onResponseReceived(true, subjectList, columnHeaderList, datacheeck(all_data_models, columnHeaderArraylist , examHeaderArraylist), columnHeaderArraylistIDs, classNameList, all_data_models);
                            }
                        }  catch (JSONException e) {
                            // On a parse failure only the stack trace is printed, and the
                            // visibility already set stays as it is.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as form fields in the POST body. The same six fields are sent
                // by all three requests.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear );
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                return params;
            }
        };

        // The timeout is 300000 ms with up to 5 retries. With multiplier 1.0, Volley adds the
        // current timeout to itself on each retry, so the attempts wait 5, 10, 20, 40, 80 and 160
        // minutes before giving up.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

        // This list is still empty here and is filled later by the response callback.
        return subjectList;
    }

    /**
     * Builds a per-section table for one exam and class. Each subject takes two rows, its section
     * names and then its marks, and the number of columns is the largest section count of any
     * subject. Cells past a subject's own sections are blank.
     */
    public List<RowHeader> getExamData(final CommonExamResultResponseListener commonExamResultResponseListener, String classNamePass, String exam_id, final String branch, final String username,
                                       final String usertype, final String academicyear, final String barcode, String commonApi,
                                       RelativeLayout fragmentContainerOf_TabFragment, final RelativeLayout noData) {


        final List<RowHeader> subjectList = new ArrayList<>();
        final List<String> columnHeaderArraylist = new ArrayList<>();
        final List<String> columnHeaderArraylist2 = new ArrayList<>();
        final List<New_Model> all_data_models = new ArrayList<>();
        String BASE_URL_COMMON_URL_New = commonApi + "ExamResultGeneration/view_exam_result_genrationSectionBy";
        // For each row this holds its Section_ID text followed by a "~" marker, so call_list can
        // count the sections between markers.
        final List<String> sectionID__And__separator_ID_Array = new ArrayList<>();
        final List<String> sectionName_And__separator_Name_Array = new ArrayList<>();
        final List<String> om_marks_Array = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL_COMMON_URL_New,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject;
                        try
                        {
                            jsonObject = new JSONObject(response);
                            final JSONArray jsonArray = jsonObject.getJSONArray("er_exam_result_genration");
                            // read only so that a response without section parts aborts parsing
                            jsonObject.getJSONArray("sectionpart");

                            if (jsonArray.isNull(0))
                            {
                                fragmentContainerOf_TabFragment.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                fragmentContainerOf_TabFragment.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String om  = jsonObject1.getString("om");
                                    // The key is the literal column name the server returns for
                                    // the grouped subject list.
                                    String subject  = jsonObject1.getString("group_concat(DISTINCT sub.subject)");
                                    // Section_ID can hold several comma-separated ids, one per
                                    // section of the subject, and call_list counts them.
                                    String sectionid  = jsonObject1.getString("Section_ID");
                                    String sectionname  = jsonObject1.getString("Section_Name");
                                    sectionID__And__separator_ID_Array.add(sectionid);
                                    sectionID__And__separator_ID_Array.add("~");
                                    sectionName_And__separator_Name_Array.add(sectionname+"~");
                                    sectionName_And__separator_Name_Array.add("~");
                                    om_marks_Array.add(om);

                                    if(subject.contains("&nbsp;"))
                                        subject = subject.replace("&nbsp;", " ");

                                    // The duplicate check uses the trimmed name, but the name is
                                    // stored untrimmed.
                                    if(subject.trim() != null && !subject.trim().equals("null"))
                                    {
                                        if(!columnHeaderArraylist.contains(subject.trim()))
                                        {
                                            // Each new subject adds two row headers, the subject
                                            // and then "Marks". columnHeaderArraylist2 keeps the
                                            // subjects alone, one entry per subject.
                                            columnHeaderArraylist.add(subject);
                                            columnHeaderArraylist2.add(subject);
                                            columnHeaderArraylist.add("Marks");
                                        }
                                    }

                                    // The om and Section_Name fields are kept as comma-separated
                                    // text and split per section further down.
                                    all_data_models.add(new New_Model(subject, sectionid, sectionname, om));

                                }


                                // count is the widest subject's section count and becomes the
                                // number of columns. For Section_IDs "1,2" and "3" it is 2.
                                int count = call_list(all_data_models, sectionID__And__separator_ID_Array, sectionName_And__separator_Name_Array, columnHeaderArraylist2);

                                List<String> simpleListTwo = new ArrayList<>();
                                List<String> simpleListThree = new ArrayList<>();

                                // Runs once per distinct subject but reads result row i, so it
                                // expects one result row per subject in the same order as the
                                // subjects.
                                for (int i = 0; i < columnHeaderArraylist2.size(); i++)
                                {
                                    List<String> simpleListTwo_temp = new ArrayList<>();
                                    List<String> simpleListThree_temp = new ArrayList<>();

                                    String sectionName_Inside = all_data_models.get(i).getSectionName();

                                    // Section names and marks are matched by position after
                                    // splitting. For names "Theory, Practical" and om "45, AB",
                                    // Theory pairs with 45 and Practical with AB.
                                    String [] sectionName_In_new = sectionName_Inside.trim().split(",");

                                    for(int i_FirstLoop = 0; i_FirstLoop<sectionName_In_new.length; i_FirstLoop++)
                                    {
                                        simpleListTwo_temp.add(sectionName_In_new[i_FirstLoop].trim());
                                    }
                                    String string_OM_marks = all_data_models.get(i).getOm();

                                    String[] om_marks_diff = string_OM_marks.trim().split(",");

                                    for(int i_SecondLoop = 0; i_SecondLoop<om_marks_diff.length; i_SecondLoop++)
                                    {
                                        simpleListThree_temp.add(om_marks_diff[i_SecondLoop].trim());
                                    }

                                    // Each subject adds exactly count entries to both lists, so
                                    // the two lists stay aligned and each holds count times the
                                    // number of subjects.
                                    for (int j = 0; j < count; j++)
                                    {
                                        // Padding depends on the number of marks. A subject with
                                        // one mark and count 2 gets its name and mark, then "" and
                                        // "".
                                        if (j >= simpleListThree_temp.size()) {
                                            simpleListTwo.add("");
                                            simpleListThree.add("");
                                            continue;
                                        }
                                        simpleListTwo.add(simpleListTwo_temp.get(j));

                                        // A missing mark shows as "NA". Only "null" and "Null" are
                                        // caught here, so other spellings go on to the number
                                        // parse below.
                                        if(simpleListThree_temp.get(j).equals("null") || simpleListThree_temp.get(j).equals("Null")) {
                                            simpleListThree.add("NA");
                                        }else {
                                            // An absence mark is kept with the server's spelling,
                                            // such as "ab" or "AB".
                                            if (simpleListThree_temp.get(j).equalsIgnoreCase("AB")) {
                                                simpleListThree.add(String.valueOf(simpleListThree_temp.get(j)));
                                            } else {
                                                // Any other mark that parses as a number is cut
                                                // to an int, so "87.5" shows as "87". Text that is
                                                // not numeric is shown as it is.
                                                try {
                                                    // The cast cuts toward zero, so "-3.7" would show as
                                                    // "-3".
                                                    simpleListThree.add(String.valueOf((int) (Double.parseDouble(simpleListThree_temp.get(j)))));
                                                } catch (NumberFormatException e) {
                                                    simpleListThree.add(simpleListThree_temp.get(j));
                                                }
                                            }
                                        }
                                    }

                                }

                                List<String> simpleListFour = new ArrayList<>();

                                // Rows alternate: section names for a subject, then its marks.
                                boolean boolean_value = true;
                                // i_1 and i_2 walk the names list and the marks list. With count 2
                                // and subjects Math and English, the rows come out as [Theory,
                                // Practical], [45, AB], [Oral, ""], [NA, ""].
                                int i_1 = 0;
                                int i_2 = 0;
                                for(int i = 0; i<columnHeaderArraylist.size(); i++){
                                    if(boolean_value){
                                        for (int j = 0; j<count; j++) {
                                            simpleListFour.add(simpleListTwo.get(i_1));
                                            i_1++;
                                        }
                                        boolean_value = false;
                                    }
                                    else{
                                        for (int j = 0; j<count; j++) {
                                            simpleListFour.add(simpleListThree.get(i_2));
                                            i_2++;
                                        }
                                        boolean_value = true;
                                    }
                                }

                                // The flat list is cut into rows of count cells, one per row
                                // header, in the same order.
                                List<List<Cell>> cellRows = new ArrayList<>();
                                int i_3 = 0;
                                for (int j = 0; j < columnHeaderArraylist.size(); j++) {
                                    List<Cell> temp = new ArrayList<>();
                                    for (int vlist = 0; vlist < count; vlist++) {
                                        // Cell ids are "column-row". For example, the second cell
                                        // of the third row gets "1-2".
                                        temp.add(new Cell(vlist + "-" + j, simpleListFour.get(i_3)));
                                        i_3++;
                                    }
                                    cellRows.add(temp);
                                }

                                // Passed to the listener empty.
                                final List<String> test = new ArrayList<>();


                                for(int i = 0; i<columnHeaderArraylist.size(); i++)
                                {
                                    subjectList.add(new RowHeader(String.valueOf(i), columnHeaderArraylist.get(i)));
                                }

                                final List<ColumnHeader> columnHeaderList = new ArrayList<>();
                                // Columns carry no titles, because the section names appear in the
                                // row above each marks row.
                                for(int i = 0; i<count; i++){
                                    columnHeaderList.add(new ColumnHeader(String.valueOf(i), ""));
                                }


                                // Called only after every list is built, so subjectList is filled
                                // before the listener runs.
                                commonExamResultResponseListener.onResponseRecieved(true, subjectList, columnHeaderList, cellRows, test);
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures show a toast but do not call the listener.
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear );
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("examid", exam_id);
                params.put("classname", classNamePass);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

        return subjectList;
    }

    // Returns the largest number of sections between "~" separators.
    public int call_list(List<New_Model> call_list, List<String> call_list_second, List<String> call_list_third, List<String> call_list_forth) {
        // One entry per row: the number of section ids that came before that row's "~" marker.
        List<Integer> integerList = new ArrayList<>();

        StringBuilder idString = new StringBuilder();
        for (String id: call_list_second) {
            idString.append(id + ",");
        }
        // Joining with "," and splitting again breaks multi-id Section_IDs apart. For ["3,4", "~",
        // "7", "~"] the string "3,4,~,7,~," splits into 3, 4, ~, 7, ~, because split drops the
        // trailing empty entry.
        String[] splitString = idString.toString().split(",");

        int counter = 0;
        // Counts ids until each marker, then records the count and starts over. The example gives
        // counts 2 and 1.
        for (String status: splitString) {
            if(status.trim().equals("~")){
                integerList.add(counter);
                counter = 0;
            }else {
                counter++;
            }
        }
        // Collections.max throws on an empty list. Here the list is never empty, because it is
        // only called after at least one row was parsed and every row adds a marker. The example
        // returns 2.
        int maxIntValue = Collections.max(integerList);
        return maxIntValue;
    }

    /**
     * Fetches the result remarks. The listener gets true with the filled list, or false with an
     * empty or partial list on a server error flag, an empty array, a parse failure or a network
     * error.
     */
    public List<Remark_Model> getRemark(final CommonResultRemarkResponseListener commonResponseListener,final String branch, final String username,
                                        final String usertype, final String academicyear, final String barcode, String commonApi,
                                        final View noData, final RecyclerView constrainLayout) {

        final List<Remark_Model> remarkModelList = new ArrayList<>();

        String BASE_URL_COMMON_URL = commonApi + "ExamResultGeneration/view_exam_remarkname/";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BASE_URL_COMMON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        JSONObject jsonObject;
                        try
                        {
                            jsonObject = new JSONObject(response);
                            // getBoolean throws when "error" is missing, and the catch block then
                            // reports false.
                            boolean error=jsonObject.getBoolean("error");

                            if (!error)
                            {
                                JSONArray jsonArray=jsonObject.getJSONArray("exam_data");
                                // Only this case changes visibility: the no-data view is shown and
                                // the list is hidden. The other failure cases leave the views as
                                // they are.
                                if (jsonArray.isNull(0)) {
                                    noData.setVisibility(View.VISIBLE);
                                    constrainLayout.setVisibility(View.GONE);
                                    commonResponseListener.onResponseReceived(false,  remarkModelList);
                                }
                                else{
                                    for(int i = 0; i<jsonArray.length(); i++){
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String result_remarks_title = jsonObject1.getString("result_remarks_title");
                                        String result_remark_description = jsonObject1.getString("result_remark_description");
                                        String exam_name = jsonObject1.getString("exam_name");
                                        String attendance = jsonObject1.getString("attendance");

                                        // The constructor takes the exam name first, then the
                                        // title, the description and the attendance.
                                        remarkModelList.add(new Remark_Model(exam_name, result_remarks_title, result_remark_description, attendance));
                                    }

                                    commonResponseListener.onResponseReceived(true, remarkModelList);
                                }
                            }
                            else
                            {
                                commonResponseListener.onResponseReceived(false,  remarkModelList);
                            }
                        }
                        catch (JSONException e)
                        {
                            // Rows parsed before the failing one stay in the list, so it may not
                            // be empty when passed here.
                            commonResponseListener.onResponseReceived(false, remarkModelList);
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures report false with the list still empty.
                commonResponseListener.onResponseReceived(false, remarkModelList);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear );
                params.put("usertype", usertype);
                params.put("barcode", barcode);

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
        // Returned empty and filled later, the same object the listener receives.
        return remarkModelList;
    }


    // Builds the subject x exam mark grid; the rows are expected in subject/exam order, gaps become "NA".
    public List<List<Cell>> datacheeck(List<All_data_model> all_data_model_new, List<String> columnHeaderArraylist_new, List<String> columnHeaderArraylist2_new) {


        List<List<Cell>> listly = new ArrayList<>();
        // A flat list of subjects times exams entries, in row order, later cut into rows.
        List<String> simpleList = new ArrayList<>();

        // k is a cursor over the result rows. It moves only when a row fills the current subject
        // and exam cell, so rows must come grouped by subject in header order and then by exam in
        // column order.
        int k = 0;
        for (int i = 0; i < columnHeaderArraylist_new.size(); i++) {

            for (int j = 0; j < columnHeaderArraylist2_new.size(); j++) {

                // Example: with subjects [Math, Science], exams [Unit1, Final] and rows (Math,
                // Unit1, 40), (Math, Final, 70), (Science, Final, 55), the grid is [[40, 70], [NA,
                // 55]]. At the cell Science×Unit1 the cursor row is for Final, so the cell gets
                // "NA" and k stays put.
                if (k < all_data_model_new.size() && columnHeaderArraylist2_new.get(j).trim().equals(all_data_model_new.get(k).getExamName().trim()))

                {
                    // If the exam matches but the subject does not, the cursor waits. A row that
                    // matches no cell is never passed, so every cell after it becomes "NA".
                    if (columnHeaderArraylist_new.get(i).trim().equals(all_data_model_new.get(k).getSubjectName().trim())) {
                        simpleList.add(all_data_model_new.get(k).getTotalObtainedMarks());
                        k++;
                    }else {
                        simpleList.add("NA");
                    }
                }
                else
                {
                    simpleList.add("NA");
                }
            }
        }
        // simpleList has exactly subjects times exams entries, so this reshape reads each one
        // once.
        int vlist = 0;
        for (int i = 0; i < columnHeaderArraylist_new.size(); i++) {
            List<Cell> temp = new ArrayList<>();
            for (int j = 0; j < columnHeaderArraylist2_new.size(); j++) {
                // Cell ids are "column-row", using the exam index and then the subject index.
                temp.add(new Cell(j + "-" + i, simpleList.get(vlist)));
                vlist++;
            }
            listly.add(temp);
        }
        return listly;
    }






    /**
     * Maps the JSON keys total_obtained_marks and Section_Name for Gson. As a non-static inner
     * class, each instance is tied to an enclosing GiveData.
     */
    class Model{

        @SerializedName("total_obtained_marks")
        @Expose
        private String totalObtainedMarks;

        @SerializedName("Section_Name")
        @Expose
        private String sectionName;

        public Model(String totalObtainedMarks, String sectionName) {
            this.totalObtainedMarks = totalObtainedMarks;
            this.sectionName = sectionName;
        }

        public String getTotalObtainedMarks() {
            return totalObtainedMarks;
        }

        public void setTotalObtainedMarks(String totalObtainedMarks) {
            this.totalObtainedMarks = totalObtainedMarks;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }
    }

}
