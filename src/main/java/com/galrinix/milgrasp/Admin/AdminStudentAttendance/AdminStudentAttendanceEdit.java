/*
 * Lets a user re-edit an attendance already recorded for one class division and date. onCreate
 * reads the class division, date and record id from the intent and the session values from the
 * stored user details. loadJSON then fetches the saved attendance and rebuilds the list adapter,
 * setting each student's selected and late flags from the present and late values. The select-all
 * switch changes the selected flags that the counter shows. The submit button serialises every
 * student's flags and remarks for submitAttendance, which posts them with the present total and
 * closes the screen with a result on success.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditData;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminStudentAttendanceEdit extends AppCompatActivity
{
    CardView cardViewSearchLayout;
    /**
     * Starts empty and is replaced by the list from the server response. When that response
     * arrives, the adapter built over the empty list in onCreate is swapped for a new one.
     */
    private List<TeacherAttendanceEditData> studentDataList;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    private StudentAttendanceEditAdapter mAdapter;
    TextView tvcount,tvdate;
    /**
     * Filled from the intent and from the stored user details in onCreate. loadJSON and
     * submitAttendance send these values, so they must be set before either one runs.
     */
    String classdiv, date,name,branch,usertype,board,medium,academicyear,burl,username,department;
    private Context context;
    ProgressDialog progressDialog;
    public boolean isSelected = true;
    private Button btnsendatt;
    private SwitchCompat checkboxSelectAll;
    String idd;

    /**
     * Remarks sent with a submission, one per student, in the same order as the entries of the
     * attendance string.
     */
    List<String> remark=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_attendance_edit);

        context=this;
        Intent intent=getIntent();
        if (intent!=null)
        {
            classdiv=intent.getStringExtra("classdiv");
            date=intent.getStringExtra("date");
            // Record id from the intent's "id" extra; it is sent both when loading and when
            // submitting the edit.
            idd=intent.getStringExtra("id");

        }
        progressDialog=new ProgressDialog(context);
        getSupportActionBar().setTitle(classdiv);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvdate=(TextView)findViewById(R.id.date);
        tvdate.setText(date);
        tvcount=(TextView)findViewById(R.id.count);

        cardViewSearchLayout=(CardView)findViewById(R.id.cardViewSearchLayout) ;
        cardViewSearchLayout.setVisibility(View.GONE);
        burl = CommonSubdomain.getSubdomain(this);
        // Session values for the requests come from the locally stored user details; a key that is
        // absent from the map gives null.
        HashMap<String, String> user = new SQLiteHandler(getApplicationContext()).getUserDetails();
        name =user.get("name");
        branch =user.get("branch");
        usertype =user.get("usertype");
        board=user.get("board");
        medium=user.get("medium");
        academicyear=user.get("academicyear");
        username=user.get("username");
        department=user.get("department");
        // For a Teacher, the class division stored with the user replaces the one from the intent.
        // That stored value is what loadJSON and submitAttendance send.
        if (usertype.equals("Teacher"))
        {
            classdiv=user.get("classdiv");
        }

        btnsendatt=(Button)findViewById(R.id.submit_attendance);
        checkboxSelectAll=(SwitchCompat)findViewById(R.id.checkbox_select_all);
        // The switch starts off however many students the server marks present.
        checkboxSelectAll.setChecked(false);

        studentDataList = new ArrayList<>();
        // loadJSON only enqueues the request. Its callback runs later, so the recycler view and
        // adapter set up below already exist when the callback replaces them.
        loadJSON();

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new StudentAttendanceEditAdapter(tvcount,studentDataList,this);
        mRecyclerView.setAdapter(mAdapter);

        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                List<TeacherAttendanceEditData> st = mAdapter.getStudentist();
                if (checkboxSelectAll.isChecked())
                {
                    for (int i = 0; i < st.size(); i++) {

                        TeacherAttendanceEditData singleStudent = st.get(i);
                        singleStudent.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }

                    tvcount.setText(st.size()+" / "+st.size());
                    Toast.makeText(AdminStudentAttendanceEdit.this, "All students are marked as present", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    for (int i = 0; i < st.size(); i++) {

                        TeacherAttendanceEditData singleStudent = st.get(i);
                        singleStudent.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText("0 / "+st.size());
                    Toast.makeText(AdminStudentAttendanceEdit.this, "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }

            }
        });



        // Switching on marks every student present and sets the counter to "n / n". Switching off
        // clears every selection and shows "0 / n"; for example, 30 students give "30 / 30" or "0
        // / 30". Late flags are left unchanged either way.
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                List<TeacherAttendanceEditData> st = mAdapter.getStudentist();
                if (checkboxSelectAll.isChecked())
                {
                    for (int i = 0; i < st.size(); i++) {

                        TeacherAttendanceEditData singleStudent = st.get(i);
                        singleStudent.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }

                    tvcount.setText(st.size()+" / "+st.size());
                    Toast.makeText(AdminStudentAttendanceEdit.this, "All students are marked as present", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    for (int i = 0; i < st.size(); i++) {

                        TeacherAttendanceEditData singleStudent = st.get(i);
                        singleStudent.setSelected(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText("0 / "+st.size());
                    Toast.makeText(AdminStudentAttendanceEdit.this, "All students are marked as absent", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnsendatt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                List<TeacherAttendanceEditData> list = mAdapter.getStudentist();
                String finalAttendance = "";
                String finalLateAttendanceData = "";

                // one remark per student for this submission
                remark.clear();

                // Each student adds one id|:|flag|,| entry to both strings and one remark, so all
                // three stay in the same order. For example, ids 11 (selected, on time) and 12
                // (not selected, late) give the attendance "11|:|1|,|12|:|0|,|" and the late data
                // "11|:|0|,|12|:|1|,|", each keeping its trailing separator.
                for (int i = 0; i < list.size(); i++)
                {
                    TeacherAttendanceEditData singleStudent = list.get(i);

                    remark.add(singleStudent.getRemark());

                    if (singleStudent.isSelected()==true)
                    {
                        finalAttendance = finalAttendance + singleStudent.getStudentid() + "|:|" + "1" + "|,|";
                    }
                    else
                    {
                        finalAttendance = finalAttendance + singleStudent.getStudentid() + "|:|" + "0" + "|,|";
                    }

                    // Only an isLate value of exactly 1 counts as late; any other value is sent as
                    // 0.
                    if (singleStudent.getIsLate()==1)
                    {
                        finalLateAttendanceData = finalLateAttendanceData + singleStudent.getStudentid() + "|:|" + "1" + "|,|";
                    }
                    else
                    {
                        finalLateAttendanceData = finalLateAttendanceData + singleStudent.getStudentid() + "|:|" + "0" + "|,|";
                    }


                }
                Log.d("data","attendance data"+finalAttendance);

                submitAttendance(finalAttendance,finalLateAttendanceData,remark,idd);

            }
        });

    }



    /**
     * Counts the selected records in st and shows "count / size" in tv. The total comes from the
     * size argument, not from st; for example, 3 selected with size 5 shows "3 / 5".
     */
    public void changeCount(List<TeacherAttendanceEditData> st,TextView tv,int size)
    {
        int count=0;
        for(int z=0;z<st.size();z++)
        {
            if(st.get(z).isSelected())
            {
                count++;
            }
        }
        tv.setText(count+" / "+size);
    }

    /**
     * Shows the progress dialog and asks the getattendance endpoint for the record identified by
     * idd, with branch, academic year, class division and date. Every outcome of the callback
     * dismisses the dialog first.
     */
    private void loadJSON()
    {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String bUrl = AppConfig.rest_api_common+"getattendance/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,bUrl,false);

        StudentAttendanceApiInterface api = retrofit.create(StudentAttendanceApiInterface.class);

        Call<TeacherAttendanceEditJSONResponse> call = api.getStudentUserForEdit(AppConfig.requestfrom,idd,branch,academicyear,classdiv,date);
        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>()
        {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call, Response<TeacherAttendanceEditJSONResponse> response)
            {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A response with no body is reported the same way as a server error.
                if (response.body() == null || response.body().getError())
                {
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The field now refers to the server's list, which is also the list handed to
                    // the new adapter below.
                    studentDataList = response.body().getStudentListattendance();
                    if (studentDataList == null)
                    {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Log.d("data", "Number of data received: " + studentDataList.size());

                        // Counts records whose present flag is "1" for the counter; for example,
                        // 18 present out of 25 shows "18 / 25".
                        int count=0;

                        for(int k=0;k<studentDataList.size();k++)
                        {
                            // The present flag is compared with a null default, treating null as
                            // absent, like the check below.
                            if ((CommonValidation.getNonNullStringCustom(studentDataList.get(k).getPresent(),"0")).equals("1"))
                            {
                                count++;
                            }

                        }

                        tvcount.setText(count+" / "+studentDataList.size());

                        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(AdminStudentAttendanceEdit.this));

                        // A new adapter replaces the one built in onCreate. The submit and
                        // select-all listeners read mAdapter only when clicked, so they work on
                        // the loaded list.
                        mAdapter = new StudentAttendanceEditAdapter(tvcount,studentDataList,AdminStudentAttendanceEdit.this);
                        mRecyclerView.setAdapter(mAdapter);


                        List<TeacherAttendanceEditData> st = mAdapter.getStudentist();
                        // Copies the server's flags onto the adapter's records by index. A present
                        // flag of "1" selects a student, and a late flag of "1" sets isLate to 1,
                        // the value the submit handler checks. Null flags default to "0", and the
                        // same i indexes both st and studentDataList.
                        for (int i = 0; i < st.size(); i++) {

                            TeacherAttendanceEditData singleStudent = st.get(i);
                            if ((CommonValidation.getNonNullStringCustom(studentDataList.get(i).getPresent(),"0")).equals("1"))
                            {
                                singleStudent.setSelected(true);
                                mAdapter.notifyDataSetChanged();
                            }
                            else
                            {
                                singleStudent.setSelected(false);
                                mAdapter.notifyDataSetChanged();
                            }


                            if ((CommonValidation.getNonNullStringCustom(studentDataList.get(i).getLate(),"0")).equalsIgnoreCase("1"))
                            {
                                singleStudent.setIsLate(1);
                                mAdapter.notifyDataSetChanged();
                            }
                            else
                            {
                                singleStudent.setIsLate(0);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t)
            {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Log.d rejects a null message, so the message is passed through String.valueOf.
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only a timeout gets a visible message; any other failure is only logged and
                // leaves the list as it was.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Sends the edited attendance to the UpdateAttendance endpoint, along with the present total,
     * session values, class division, date, record id and remarks. AppConfig.Android fills two
     * parameter slots.
     */
    public void submitAttendance(String attendance,String attendanceLate,List<String> remark,String id)
    {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The total is counted from the adapter's selected flags at submission time; for example,
        // 18 selected students give "18".
        String tPresent=""+getTotalPresent();
        CommonSubdomain.getSubdomain(this);
        String bUrl=AppConfig.rest_api_common+"UpdateAttendance/";

        Retrofit retrofit =CommonNetworking.getRetroClient(context,bUrl,false);

        StudentAttendanceApiInterface api = retrofit.create(StudentAttendanceApiInterface.class);

        Call<TeacherAttendanceEditJSONResponse> call = api.submitEditedAttendance(AppConfig.requestfrom,tPresent,branch,academicyear,AppConfig.Android,AppConfig.Android,usertype,classdiv,name,date,attendance,attendanceLate,id,username,remark,department);
        call.enqueue(new Callback<TeacherAttendanceEditJSONResponse>()
        {
            @Override
            public void onResponse(Call<TeacherAttendanceEditJSONResponse> call, Response<TeacherAttendanceEditJSONResponse> response)
            {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.body() == null || response.body().getError())
                {
                    Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // On success the screen closes with RESULT_OK and the extra "dataSent" set to
                    // "yes", so the activity that started it can tell that a save happened.
                    Toast.makeText(getApplicationContext(), "Today's attendance submitted successfully !", Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("dataSent","yes");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceEditJSONResponse> call, Throwable t)
            {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // As when loading, only a timeout gets a message, and the screen stays open with
                // the current selections.
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Counts the selected records in the adapter's current list. It reads mAdapter, so once data
     * has arrived it reflects the adapter that loadJSON installed.
     */
    public int getTotalPresent()
    {
        int p = 0;
        List<TeacherAttendanceEditData> stList = mAdapter.getStudentist();
        for(int s=0;s<stList.size();s++)
        {
            if (stList.get(s).isSelected())
            {
                p++;
            }
        }
        return p;
    }


    public void open()
    {
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setMessage("Today's attendance has been already submitted !");
        builder.setPositiveButton("Ok Exit", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                finish();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The action bar's up arrow, enabled in onCreate, closes the screen.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
