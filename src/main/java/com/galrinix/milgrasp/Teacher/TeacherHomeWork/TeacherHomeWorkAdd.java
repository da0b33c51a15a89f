/*
 * Lets a teacher create or edit a homework entry and post it to the school server. onCreate reads
 * the signed-in user from the local SQLite store and reads the mode, class, subject, record id and
 * description from the launching intent. It then asks CommonSpinner to fill the class spinner, and
 * each class selection asks it again for that class's subjects. The populate methods preselect the
 * intent's class and subject in edit mode. On submit, addHomework posts the form to an add or
 * update endpoint chosen by the mode, and a static progress dialog is shown around each request.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherHomeWorkAdd extends AppCompatActivity {
    private ImageView dueDate;
    private Button sendHomework;
    private Spinner sp_class,sp_subject;
    private EditText et_DueDate;

    /**
     * Today's date, captured again on each tap of the due-date icon and used only as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;
    String burl;
    /**
     * Values from the launching intent: mod selects add or edit, cla and stu are the class and
     * subject to preselect in edit mode, idd is posted as id, and s prefills the description.
     */
    String mod = "", s = "", boa= "", stu= "", med= "", cla= "", idd = "";
    /**
     * Signed-in user's details loaded in onCreate: branch goes with each request here,
     * academicyear with the subject and submit requests, and name and usertype only with the
     * submission.
     */
    String name,branch,usertype,academicyear;



    /**
     * Static, so each onCreate replaces it and the static show and hide helpers act on the most
     * recently created screen's dialog; the user cannot cancel it, so the request callbacks hide
     * it.
     */
    private static ProgressDialog pDialog;

    EditText title, des;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_home_work_add);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Add HomeWork");
        // Keeps the keyboard closed when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // Base server URL for this installation; addHomework fetches it again instead of reading
        // this field.
        burl = CommonSubdomain.getSubdomain(this);

        sendHomework = (Button) findViewById(R.id.homework_btn_submit);
        dueDate = (ImageView) findViewById(R.id.homework_icon_due_date);
        et_DueDate = (EditText) findViewById(R.id.homework_due_date);

        title = (EditText) findViewById(R.id.homework_title);
        des = (EditText) findViewById(R.id.homework_description);

        dueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date every time, not on a due date chosen earlier.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(TeacherHomeWorkAdd.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so 1 is added: day 5 of the
                                // third month arrives as monthOfYear 2 and is written as 5/3/
                                // followed by the year, with no zero padding; this text is what
                                // gets posted as sub_date.
                                et_DueDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // SqLite database handler
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // Fetching user details from sqlite
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");


        Intent ff = getIntent();
        if (ff != null)
        {

            // getStringExtra returns null for any extra the intent lacks, replacing the
            // empty-string defaults.
            boa = ff.getStringExtra("boa");
            med = ff.getStringExtra("med");
            cla = ff.getStringExtra("cla");
            stu = ff.getStringExtra("stu");
            mod = ff.getStringExtra("mod");
            idd = ff.getStringExtra("idd");
            s = ff.getStringExtra("calender_description");
        }

        if (!mod.isEmpty()){
            if (mod.equals("edit")){
                // Only the description is restored; the title and due date start empty even in
                // edit mode.
                des.setText(s);
            }else if (mod.equals("add")){
                // In add mode the class extra is cleared, so an empty class is handed to the class
                // spinner loader.
                cla = "";
            }
        }

        sp_class =  findViewById(R.id.sp_class);
        sp_subject =  findViewById(R.id.sp_subject);

        final CommonSpinner classSpinner = new CommonSpinner(this);
        // Registered before the class list is loaded, so the selection the spinner makes when its
        // items arrive also triggers a subject load; each later change of class reloads subjects
        // for the new class.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The displayed label itself is the class value sent on, not an id.
                String cl = sp_class.getSelectedItem().toString();
                classSpinner.getSubjectSpinner(branch,academicyear, cl, sp_subject,mod,stu);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        classSpinner.getAdminClassSpinnerWithDiv(branch,academicyear, sp_class,mod,cla);


        sendHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request reads the spinners and fields inside getParams, when Volley sends it.
                addHomework(name, usertype, idd);
            }
        });

    }

    /**
     * Public entry that hands a class list to populateClassSpinner, so edit-mode preselection
     * still applies.
     */
    public void getclasss(List<String> allcourse) {
        populateClassSpinner(allcourse);
    }


    /**
     * Replaces the class spinner's items; in edit mode it selects the first label equal to cla,
     * and if none matches, the first item stays selected.
     */
    private void populateClassSpinner(List<String> lables) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lables);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.notifyDataSetChanged();
        sp_class.setAdapter(spinnerAdapter);
        if (!mod.isEmpty()){
            if (mod.equals("edit")){
                for (int i = 0; i < sp_class.getCount(); i++) {
                    if(sp_class.getItemAtPosition(i).toString().equals(cla)){
                        sp_class.setSelection(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Fills sp_subject; in edit mode it selects the first label equal to stu, otherwise the first
     * item, which from getSubject is "Select All", stays selected.
     */
    private void populateStudentSpinner(List<String> lables) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter( TeacherHomeWorkAdd.this, android.R.layout.simple_spinner_item, lables);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.notifyDataSetChanged();
        sp_subject.setAdapter(spinnerAdapter);
        if (!mod.isEmpty()){
            if (mod.equals("edit")){
                for (int i = 0; i < sp_subject.getCount(); i++) {
                    if(sp_subject.getItemAtPosition(i).toString().equals(stu)){
                        sp_subject.setSelection(i);
                        break;
                    }
                }
            }
        }
    }



    /**
     * Posts the branch to the class endpoint and fills the class spinner from the tabledata
     * array's Classname values.
     */
    private void getClasssFinal(final String branch)
    {
        List<String> class_list = new ArrayList<String>();

        pDialog.setMessage("Fetching class list ...");
        showDialog();
        StringRequest strReq = new StringRequest(Request.Method.POST,  burl + AppConfig.spinner_API_CLASS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                // The dialog is hidden before parsing, so a malformed reply still clears it before
                // the error toast.
                hideDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when the error key is missing, and the catch
                    // below reports that the same way as a server error.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {


                        JSONArray mediums = jObj.getJSONArray("tabledata");
                        // Parsing json

                        for (int i = 0; i < mediums.length(); i++) {
                            JSONObject obj = mediums.getJSONObject(i);
                            String classes = obj.getString("Classname");
                            // HTML non-breaking-space entities become plain spaces, so a name sent
                            // as 7&nbsp;B is listed as 7 B.
                            if (classes.contains("&nbsp;")){
                                classes = classes.replace("&nbsp;", " ");
                            }
                            class_list.add(classes);
                            // Drop duplicate class names
                            for (Object dd : class_list.toArray()) {
                                // Runs after every add over a snapshot array, removing the last
                                // copy of any name seen twice: with [6 A, 7 B] plus another 6 A,
                                // indexOf is 0 and lastIndexOf is 2, so index 2 goes and
                                // first-appearance order is kept.
                                if (class_list.indexOf(dd) != class_list.lastIndexOf(dd)) {
                                    class_list.remove(class_list.lastIndexOf(dd));
                                }
                            }
                        }

                        populateClassSpinner(class_list);
                    } else {
                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        // error_msg is read but the user only sees a generic message; if the key
                        // is missing, the catch shows the same message.
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getApplicationContext());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                hideDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Posting params
                params.put("branch", branch);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }

    /**
     * Posts branch, class name and academic year to the subject endpoint and fills sp_subject with
     * "Select All" followed by subject names in server order.
     */
    private void getSubject(final String branch, final String className) {
        List<String> student_list = new ArrayList<String>();

        pDialog.setMessage("Fetching subjects list ...");
        showDialog();
        StringRequest strReq = new StringRequest(Request.Method.POST,  burl + AppConfig.spinner_API_subject, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                hideDialog();


                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {


                        JSONArray mediums = jObj.getJSONArray("tabledata");
                        // Parsing json

                        student_list.add("Select All");
                        for (int i = 0; i < mediums.length(); i++) {
                            JSONObject obj = mediums.getJSONObject(i);
                            // Only the name is listed, but getString throws if id or subcode is
                            // missing, so every row must carry both.
                            String subject_id = obj.getString("id");
                            String subject_code = obj.getString("subcode");
                            String subject_name = obj.getString("subject");
                            student_list.add(subject_name);
                        }

                        populateStudentSpinner(student_list);
                    } else {
                        // Get the error message

                            sp_subject.setAdapter(null);

                        String errorMsg = jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getApplicationContext());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                hideDialog();
            }


        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Posting params
                params.put("branch", branch);
                params.put("classname", className);
                params.put("academicyear", academicyear);
                return params;
            }
        };



        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }


    /**
     * Picks the endpoint from the mode: add appends add_homework and edit appends update_homework
     * to the teacher API path; the name, user type and id arguments are fixed when the button is
     * tapped.
     */
    public void addHomework(final String names, final String usertyp, final String id) {

        String burl_val = null;

        if (!mod.isEmpty()){
            if (mod.equals("add")){
                burl_val = "add_homework";

            }else if (mod.equals("edit")){
                burl_val = "update_homework";
            }
        }




        // Shadows the burl field with a freshly fetched copy.
        final String burl = CommonSubdomain.getSubdomain(this);

        pDialog.setMessage("Assigning Available Teachers ...");
        showDialog();
        final String finalBurl_val = burl_val;
        StringRequest strReq = new StringRequest(Request.Method.POST,  burl + AppConfig.teacher_API_URL_DEMO+ finalBurl_val, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                hideDialog();


                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {

                        Log.d("Spinnner","");
                        // Only a server reply without an error is announced; the screen then moves
                        // to the homework list.
                        Toast.makeText(getApplicationContext(), "Homework sent successfully!", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(TeacherHomeWorkAdd.this, com.galrinix.milgrasp.Teacher.TeacherHomeWork.TeacherHomework.class);
                        startActivity(intent);
                        // Finishing removes the submitted form from the back stack, so Back from
                        // the list does not return to it.
                        finish();

                    } else {
                        // Get the error message
                        String errorMsg = jObj.getString("error_msg");
                        CommonToast.somethingWentWrong(getApplicationContext());
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getApplicationContext());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
            }


        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Posting params
                params.put("academicyear", academicyear);
                params.put("branch", branch);
                // medium is always posted empty; the med extra plays no part in it.
                params.put("medium", "");
                // Class and subject go as their displayed labels, so "Select All" is posted
                // literally when it is the chosen subject.
                params.put("class", sp_class.getSelectedItem().toString());
                params.put("subject", sp_subject.getSelectedItem().toString());
                params.put("title", title.getText().toString());
                params.put("description", des.getText().toString());
                // Whatever the field holds, normally the unpadded day/month/year text written by
                // the picker.
                params.put("sub_date", et_DueDate.getText().toString());


                params.put("name", names);
                params.put("usertype", usertyp);
                params.put("id", id);

                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }



    /**
     * Guarded so overlapping requests do not show the dialog twice.
     */
    private static void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded so a callback arriving after the dialog is gone does not dismiss it again.
     */
    private static void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
