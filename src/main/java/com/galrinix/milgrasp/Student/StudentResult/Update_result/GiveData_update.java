/*
 * Fetches one student's exam results and the grade-range table with Volley, then reshapes them
 * into flat cell lists for a result grid. getData posts the student's identifiers and splits the
 * returned rows into marks rows (onlygrade 0) and grade-only rows. It collects distinct class,
 * subject and exam names, and takes the exam order from the server's resultexam list. Only after
 * that response does it call getgrandgrade, whose success callback runs datacheeck and
 * co_cur_datacheeck and passes everything to the caller's listener in one call. Both requests are
 * asynchronous, so results reach callers only through listeners, and a network or JSON error
 * produces no callback.
 */
package com.galrinix.milgrasp.Student.StudentResult.Update_result;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Student.StudentResult.All_data_model;
import com.galrinix.milgrasp.Student.StudentResult.Cols;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultRemarkResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.CommonExamResultResponseListeners.CommonResultResponseListener;
import com.galrinix.milgrasp.Student.StudentResult.Data;
import com.galrinix.milgrasp.Student.StudentResult.Remark_Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the Context, which is used to reach the shared Volley request queue; each call builds
 * its own local lists, so separate calls share no result state.
 */
public class GiveData_update {

    Context context;

    public GiveData_update(Context context) {
        this.context = context;
    }

    /**
     * Posts branch, user, year, barcode and class, and returns subject_list at once; that list is
     * still empty on return and is filled later, when the response handler runs. The three
     * TextViews get the first row's name, roll number and semester, and scroll_view and
     * layoutNoData are swapped when the result array has no first entry.
     */
    public List<String> getData(final CommonResultResponseListener commonResponseListener, final String branch, final String username, final String usertype, final String academicyear, final String student_barcode, final String classname, String url, final NestedScrollView scroll_view, final View layoutNoData, final TextView tv_name, final TextView tv_roll_no, final TextView tv_semester) {
        final List<String> subject_list = new ArrayList<>();
        final List<String> exam_list = new ArrayList<>();
        final List<String> exam_id_list = new ArrayList<>();

        final List<All_data_model> all_data_list = new ArrayList<>();
        final List<All_data_model> con_curri_all_data_list = new ArrayList<>();
        final List<String> con_curr_sub_list = new ArrayList<>();
        final List<String> O_clssnam_list = new ArrayList<>();
        // The path is appended to url without a separator, so url has to end with a slash.
        String new_url = (url + "ExamResultGeneration" + "/" + "view_exam_result_genration");


        // sub_temp_list and firest_exm_temp_list keep distinct trimmed subject and exam names in
        // first-seen order; exm_temp_list later keeps only those exams, in the server's resultexam
        // order.
        final List<String> sub_temp_list = new ArrayList<>();
        final List<String> exm_temp_list = new ArrayList<>();

        final List<String> firest_exm_temp_list = new ArrayList<>();

        final List<Cols> set_cols = new ArrayList<>();


        // This seed entry with value 0 keeps findMax at 0 or more even when no exam is added, in
        // which case no extra column is appended below.
        set_cols.add(new Cols(0, false, false));


        StringRequest stringRequest = new StringRequest(Request.Method.POST, new_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("er_exam_result_genration");
                    // isNull(0) is true both for an empty array and for a null first element, so
                    // either case shows the no-data layout and the listener is never called.
                    if (jsonArray.isNull(0)) {
                        scroll_view.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            String semester = json.getString("semester");
                            String exam_id = json.getString("exam_id");
                            String exam_name = json.getString("exam_name");
                            String class_name = json.getString("class");
                            String rollno = json.getString("rollno");
                            String name = json.getString("name");
                            String total_obtained_marks = json.getString("total_obtained_marks");
                            String total_out_of_marks = json.getString("total_out_of_marks");
                            String subject_name_s = json.getString("subject_name");
                            String obtained_grade = json.getString("obtained_grade");
                            int onlygrade = json.getInt("onlygrade");
                            String grand_total_obtained_marks = json.getString("grand_total_obtained_marks");
                            String grand_total_marks_out_of = json.getString("grand_total_marks_out_of");
                            int show_marks = json.getInt("show_marks");
                            int show_grade = json.getInt("show_grade");

                            // Only the first row sets the header texts, so later rows with another
                            // name or roll number leave them unchanged.
                            if (i == 0) {
                                tv_name.setText(name);
                                tv_roll_no.setText("Roll No : " + rollno);
                                tv_semester.setText("Semester : " + semester);
                            }

                            // Rows with onlygrade 0 carry marks and feed the main grid; any other
                            // value makes a grade-only row that goes to the separate con_curri
                            // lists.
                            if (onlygrade == 0) {

                                // &nbsp; entities become spaces before trimming, so "Class&nbsp;5"
                                // and "Class 5" collapse into one entry.
                                if (class_name.contains("&nbsp;")) {
                                    class_name = class_name.replace("&nbsp;", " ");
                                }

                                // trim() never returns null, so the real filter is the literal
                                // text "null", which getString returns for a JSON null.
                                if (class_name.trim() != null && !class_name.trim().equals("null")) {
                                    if (!O_clssnam_list.contains(class_name.trim())) {
                                        O_clssnam_list.add(class_name.trim());
                                    }
                                }


                                if (subject_name_s.contains("&nbsp;")) {
                                    subject_name_s = subject_name_s.replace("&nbsp;", " ");
                                }


                                if (subject_name_s.trim() != null && !subject_name_s.trim().equals("null")) {
                                    if (sub_temp_list.contains(subject_name_s.trim())) {

                                    } else {
                                        sub_temp_list.add(subject_name_s.trim());
                                    }

                                }


                                if (exam_name.contains("&nbsp;")) {
                                    exam_name = exam_name.replace("&nbsp;", " ");
                                }


                                // Each exam is registered once, and at that moment one Cols entry
                                // is added with value show_grade + show_marks (for example 2 when
                                // both are 1). Its second flag is set when show_grade is 1, and
                                // the flags of later rows of the same exam are ignored.
                                if (exam_name.trim() != null && !exam_name.trim().equals("null")) {
                                    if (firest_exm_temp_list.contains(exam_name.trim())) {

                                    } else {
                                        firest_exm_temp_list.add(exam_name.trim());
                                        if (show_grade == 1) {
                                            set_cols.add(new Cols(show_grade + show_marks, true, false));
                                        } else {
                                            set_cols.add(new Cols(show_grade + show_marks, false, false));
                                        }
                                    }

                                }

                                // The stored row keeps the class and exam names after the &nbsp;
                                // replacement but untrimmed; datacheeck trims when it compares.
                                All_data_model all_data_model = new All_data_model(semester, exam_id, rollno, name, class_name, exam_name, subject_name_s, total_obtained_marks, total_out_of_marks, obtained_grade, String.valueOf(onlygrade), grand_total_obtained_marks, grand_total_marks_out_of);
                                all_data_list.add(all_data_model);

                            } else {
                                // Grade-only rows register only their subject. Their exam names
                                // never reach firest_exm_temp_list, so an exam that appears only
                                // in such rows gets no column.
                                if (subject_name_s.contains("&nbsp;")) {
                                    subject_name_s = subject_name_s.replace("&nbsp;", " ");
                                }


                                if (subject_name_s.trim() != null && !subject_name_s.trim().equals("null")) {
                                    if (con_curr_sub_list.contains(subject_name_s.trim())) {

                                    } else {
                                        con_curr_sub_list.add(subject_name_s.trim());
                                    }

                                }

                                All_data_model all_data_model = new All_data_model(semester, exam_id, rollno, name, class_name, exam_name, subject_name_s, total_obtained_marks, total_out_of_marks, obtained_grade, String.valueOf(onlygrade), grand_total_obtained_marks, grand_total_marks_out_of);
                                con_curri_all_data_list.add(all_data_model);

                            }


                        }

                        // resultexam decides the exam order and ids. An exam is kept only if a
                        // marks row named it, and name and id are added together, so exam_list and
                        // exam_id_list stay index-aligned; a name listed twice here is added
                        // twice.
                        JSONArray jsonArray_exam = jsonObject.getJSONArray("resultexam");
                        for (int i = 0; i < jsonArray_exam.length(); i++) {
                            JSONObject json = jsonArray_exam.getJSONObject(i);
                            if (firest_exm_temp_list.contains(json.getString("name").trim())) {
                                exm_temp_list.add(json.getString("name").trim());
                                exam_id_list.add(json.getString("exam_id").trim());

                            }

                        }
                        for (int i = 0; i < sub_temp_list.size(); i++) {
                            subject_list.add(sub_temp_list.get(i));
                        }
                        // The trailing "Total" entry stands for the block of per-exam grand-total
                        // cells that datacheeck appends after the subject cells.
                        subject_list.add("Total");
                        for (int i = 0; i < exm_temp_list.size(); i++) {
                            exam_list.add(exm_temp_list.get(i));
                        }
                        // findMax sees the seed 0 plus one value per exam. A maximum of 1 or 2
                        // appends one more Cols with the third flag set (second flag true only for
                        // 2), and any other maximum appends nothing. For example, exams valued 1
                        // and 2 give Cols(2, true, true).
                        int data = GiveData_update.findMax(set_cols);
                        if (data == 1) {
                            set_cols.add(new Cols(data, false, true));
                        } else if (data == 2) {
                            set_cols.add(new Cols(data, true, true));
                        }

                        // The grade table is requested only after the result rows are parsed, and
                        // the final callback fires inside its success handler. datacheeck
                        // therefore has the grade ranges when it runs, but an empty or failed
                        // grade response means the caller's listener is not called.
                        getgrandgrade(new CommonResultRemarkResponseListener() {
                            @Override
                            public void onResponseReceivedGrade(Boolean isReceived, List<Data> response) {


                                // Both calls are identical except for the flag saying whether any
                                // grade-only rows exist; the count passed is the number of exams
                                // plus one.
                                if (con_curri_all_data_list.size() == 0) {
                                    commonResponseListener.onResponseReceivedInt(true, exam_list.size() + 1, subject_list, set_cols, datacheeck(all_data_list, sub_temp_list, exm_temp_list, response), exam_id_list, O_clssnam_list, all_data_list, false,con_curri_all_data_list,co_cur_datacheeck(con_curri_all_data_list,con_curr_sub_list,exm_temp_list),con_curr_sub_list);
                                } else {
                                    commonResponseListener.onResponseReceivedInt(true, exam_list.size() + 1, subject_list, set_cols, datacheeck(all_data_list, sub_temp_list, exm_temp_list, response), exam_id_list, O_clssnam_list, all_data_list, true,con_curri_all_data_list,co_cur_datacheeck(con_curri_all_data_list,con_curr_sub_list,exm_temp_list),con_curr_sub_list);
                                }
                            }

                            @Override
                            public void onResponseReceived(Boolean isReceived, List<Remark_Model> response) {

                            }
                        }, branch, username, usertype, academicyear, student_barcode, url, scroll_view, layoutNoData);
                    }

                } catch (JSONException e) {
                    // A JSONException, such as a missing key in any row, abandons the rest of the
                    // parse after earlier rows were already collected, and no listener is called.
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

                // Sent as form fields; the barcode goes under "barcode" here, while getgrandgrade
                // sends it as "stud_barcode".
                Map<String, String> params = new HashMap<>();


                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", student_barcode);
                params.put("classname", classname);


                return params;
            }

        };
        // A timeout of 300000000 ms is about 83 hours, and with zero retries a slow request is
        // never resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000000, 0, 1.0f));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);


        return subject_list;
    }

    /**
     * Posts to url + "MobileCommon/gradetotal/" and reports the grade table through
     * onResponseReceivedGrade, as Data items holding subject, mark range and grade name in that
     * order. The returned list is never filled, and an empty result array, or one with a null
     * first entry, produces no callback.
     */
    public List<String> getgrandgrade(final CommonResultRemarkResponseListener commonResponseListener, final String branch, final String username, final String usertype, final String academicyear, final String student_barcode, String url, final NestedScrollView scroll_view, final View layoutNoData) {
        final List<Data> all_data_list = new ArrayList<>();
        String new_url = (url + "MobileCommon/" + "gradetotal/");


        final List<Cols> set_cols = new ArrayList<>();

        final List<String> List = new ArrayList<>();
        set_cols.add(new Cols(0, false, false));


        StringRequest stringRequest = new StringRequest(Request.Method.POST, new_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    if (jsonArray.isNull(0)) {

                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            String Grade_Name = json.getString("Grade_Name");
                            String subject = json.getString("subject");
                            String Mark_Range = json.getString("Mark_Range");

                            // Mark_Range is kept as text; datacheeck splits it on "-" when
                            // grading.
                            all_data_list.add(new Data(subject.trim(), Mark_Range, Grade_Name, ""));

                        }
                        commonResponseListener.onResponseReceivedGrade(true, all_data_list);
                    }

                } catch (JSONException e) {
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

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("stud_barcode", student_barcode);

                return params;
            }

        };
        // 300000 ms is five minutes, with no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

        return List;
    }


    /**
     * Returns the largest getCol value, or Integer.MIN_VALUE for an empty list; for example,
     * values 0, 1, 2, 1 give 2.
     */
    public static Integer findMax(List<Cols> array) {
        Integer largestNumber = Integer.MIN_VALUE;
        for (int i = 0; i < array.size(); i++) {
            if (largestNumber < array.get(i).getCol()) {
                largestNumber = array.get(i).getCol();
            }
        }
        return largestNumber;
    }

    /**
     * Builds one flat, row-major cell list. It starts with one header cell per exam (the exam name
     * in all three fields), then adds one cell per subject and exam, then one total cell for each
     * exam whose percentage falls in a grade range.
     */
    public List<Data> datacheeck(List<All_data_model> all_data_list, List<String> subject_list, List<String> exam_list, List<Data> grandgrade) {

        List<Data> updatedata = new ArrayList<>();

        for (int j = 0; j < exam_list.size(); j++) {
            updatedata.add(new Data(exam_list.get(j), exam_list.get(j),exam_list.get(j),""));

        }
        // A single cursor walks all_data_list in order, so a cell is filled only when the next
        // unread record matches that subject and exam. Records must therefore arrive subject by
        // subject in exam_list order. For example, subjects [Math, Sci], exams [T1, T2] and
        // records [Math/T1, Math/T2, Sci/T2] give Math: marks, marks and Sci: "-", marks.
        int last_data = 0;
        for (int i = 0; i < subject_list.size(); i++) {

            for (int k = 0; k < exam_list.size(); k++) {

                if(exam_list.get(k).trim().equals(all_data_list.get(last_data).getExamName().trim())){
                    if(subject_list.get(i).trim().equals(all_data_list.get(last_data).getSubjectName().trim())){
                        updatedata.add(new Data(all_data_list.get(last_data).getTotalObtainedMarks(),all_data_list.get(last_data).getTotalOutOfMarks(),all_data_list.get(last_data).getObtained_grade(),""));
                        last_data++;
                        // After the last record the cursor is held on it instead of moving past
                        // the end, so later get calls stay in range.
                        if(last_data == all_data_list.size()){
                            last_data--;
                        }
                    }else {
                        updatedata.add(new Data("-","-","-",""));
                    }
                }else {
                    updatedata.add(new Data("-","-","-",""));
                }
            }


        }

        List<String> adapt = new ArrayList<String>();
        List<Data> updatedata_total = new ArrayList<>();

        int last_data_total_grandtotal = 0;

        // This pass takes one grand total per exam, in exam_list order. The first marks row of the
        // exam currently awaited supplies the totals, and adapt stops a second entry for the same
        // exam.
        for (int j = 0; j < all_data_list.size(); j++) {
            if (all_data_list.get(j).getOnlygrade().equals("0")) {
                if (exam_list.get(last_data_total_grandtotal).trim().equals(all_data_list.get(j).getExamName().trim())) {
                    if (adapt.contains(exam_list.get(last_data_total_grandtotal).trim())) {


                    } else {
                        adapt.add(exam_list.get(last_data_total_grandtotal).trim());

                        // Integer division truncates: 450 of 600 gives 45000 / 600 = 75, and 599
                        // of 600 gives 99. The percentage is stored in the grade slot so that the
                        // next loop can grade it.
                        int per = ((Integer.parseInt(all_data_list.get(j).getGrandTotalObtainedMarks().trim()) * 100) / Integer.parseInt(all_data_list.get(j).getGrandTotalMarksOutOf().trim()));

                        updatedata_total.add(new Data(all_data_list.get(j).getGrandTotalObtainedMarks(), all_data_list.get(j).getGrandTotalMarksOutOf(),String.valueOf(per) ,all_data_list.get(j).getSubjectName().trim()));

                        // Stopping at the last exam keeps the exam cursor from indexing past
                        // exam_list.
                        if (last_data_total_grandtotal == exam_list.size() - 1) {
                            break;
                        } else {
                            last_data_total_grandtotal++;
                        }

                    }

                }
            }

        }

        // Each percentage is checked against the grade ranges in their given order and takes the
        // first range that contains it; a percentage outside every range adds no total cell.
        for (int i = 0; i < updatedata_total.size(); i++) {
            int inputOb = Integer.parseInt(updatedata_total.get(i).getGrade_m());
            for (int k = 0; k < grandgrade.size(); k++) {

                // mark range is given as "upper-lower"
                String check[] = grandgrade.get(k).getOut_m().split("-");
                // Both bounds are inclusive. With ranges "100-90" and "89-75", 90 is graded by the
                // first range and 89 by the second.
                if (inputOb >= Integer.parseInt(check[1]) && inputOb <= Integer.parseInt(check[0])) {
                    // The total cell carries the raw grand totals, with the grade name in place of
                    // the percentage.
                    updatedata.add(new Data(updatedata_total.get(i).getObtain_m(),updatedata_total.get(i).getOut_m(),grandgrade.get(k).getGrade_m(),all_data_list.get(i).getSubjectName().trim()));
                    break;

                }

            }

        }

        return updatedata;
    }

    /**
     * Uses the same layout as datacheeck for grade-only rows: header cells for the marks exams,
     * then one cell per subject and exam holding the obtained grade in all three fields, or "-".
     * No totals block is added.
     */
    public List<Data> co_cur_datacheeck(List<All_data_model> con_curri_all_data_list, List<String> con_curr_sub_list, List<String> exm_temp_list){
        List<Data> updatedata = new ArrayList<>();

        for (int j = 0; j < exm_temp_list.size(); j++) {
            updatedata.add(new Data(exm_temp_list.get(j), exm_temp_list.get(j),exm_temp_list.get(j),""));

        }

        int last_data = 0;
        for (int i = 0; i < con_curr_sub_list.size(); i++) {
            for (int k = 0; k < exm_temp_list.size(); k++) {

                // As in datacheeck, one cursor walks the records across all subjects; once past
                // the last record the remaining cells are "-".
                if(last_data < con_curri_all_data_list.size() && exm_temp_list.get(k).trim().equals(con_curri_all_data_list.get(last_data).getExamName().trim())){
                    if(con_curr_sub_list.get(i).trim().equals(con_curri_all_data_list.get(last_data).getSubjectName().trim())){
                        updatedata.add(new Data(con_curri_all_data_list.get(last_data).getObtained_grade(),con_curri_all_data_list.get(last_data).getObtained_grade(), con_curri_all_data_list.get(last_data).getObtained_grade(),""));
                        last_data++;

                    }else {
                        updatedata.add(new Data("-","-","-",""));
                    }
                }else {
                    updatedata.add(new Data("-","-","-",""));
                }
            }


        }

        return updatedata;

    }

    /**
     * Gson-annotated holder for the JSON keys total_obtained_marks and Section_Name. As a
     * non-static inner class, each instance is tied to a GiveData_update instance.
     */
    class Model {
        @Expose
        @SerializedName("total_obtained_marks")
        private String totalObtainedMarks;
        @Expose
        @SerializedName("Section_Name")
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
