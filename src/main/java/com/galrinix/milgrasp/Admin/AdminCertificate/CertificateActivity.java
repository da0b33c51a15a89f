/*
 * Lets an admin pick a class, tick students from it and a certificate profile, then opens
 * CertificatePrintActivity. Choosing a class calls getStudentSpinnerFromClass, which posts to the
 * getStudentFromClass endpoint, fills studentDataList and builds the multi-select student spinner
 * through populateNewDropdown. Ticking students rebuilds selectedStudentList, the same list
 * instance StudentAdapter shows, so the recycler lists exactly the ticked students. The Generate
 * button runs valid() and, after a confirm dialog, passes one barcode and the chosen profile to
 * the print screen. Branch, academic year and user type are read once from UserDataSQLite in
 * onCreate and reused in every request.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.ClassSectionData;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.CertificatePrintActivity;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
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

public class CertificateActivity extends AppCompatActivity implements View.OnClickListener {


    Context mContext;

    SingleSpinnerSearchFinal spinnerClass,spinnerCertificateProfile;
    /**
     * Both hold the selected spinner text; selectedCertificate stays null until the certificate
     * spinner reports a selection, which valid() checks for.
     */
    String selectedClass,selectedCertificate;
    MultiSpinnerSearch spinnerStudent;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    Button btnGenerate;

    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    String branch,academicyear,usertype;

    /**
     * studentDataList holds every student returned for the current class, while
     * selectedStudentList holds only the ticked ones and is handed to StudentAdapter by reference,
     * so it must be cleared and refilled in place, not reassigned, or the adapter would keep
     * showing the old list.
     */
    List<StudentData> studentDataList,selectedStudentList;
    StudentAdapter studentAdapter;
    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);

        mContext = this;
        getSupportActionBar().setTitle("Certificate");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinnerClass = findViewById(R.id.spinnerClass);
        spinnerStudent = findViewById(R.id.spinnerStudent);
        // Stays disabled until a student list has loaded for a class; getStudentSpinnerFromClass
        // disables it again at the start of each reload.
        spinnerStudent.setEnabled(false);
        recyclerView = findViewById(R.id.rvStudentList);
        btnGenerate = findViewById(R.id.btnGenerate);
        spinnerCertificateProfile = findViewById(R.id.spinnerCertificateProfile);

        progressDialog = new ProgressDialog(mContext);
        commonSpinner = new CommonSpinner(mContext);

        UserDataSQLite userDataSQLite = new UserDataSQLite(mContext);
        branch = userDataSQLite.getBranch(); academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();

        studentDataList = new ArrayList<>();
        selectedStudentList = new ArrayList<>();

        // Hidden at start; afterwards StudentAdapter.getItemCount shows or hides it from the size
        // of the selected list.
        findViewById(R.id.no_data_found).setVisibility(View.GONE);
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,spinnerClass,"","",true);
        // Each class selection reloads the student list and drops any students ticked for the
        // previous class.
        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected ( AdapterView<?> adapterView, View view, int i, long l ) {
                selectedClass = CommonValidation.getNonNullStringCustom(spinnerClass.getSelectedItem().toString(),"");
                getStudentSpinnerFromClass();
            }

            @Override
            public void onNothingSelected ( AdapterView<?> adapterView ) {
                selectedClass = "";
            }
        });
        commonSpinner.getCertificate(branch,academicyear,spinnerCertificateProfile,"","",false);
        spinnerCertificateProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected ( AdapterView<?> adapterView, View view, int i, long l ) {
                selectedCertificate = CommonValidation.getNonNullStringCustom(spinnerCertificateProfile.getSelectedItem().toString(),"");
            }

            @Override
            public void onNothingSelected ( AdapterView<?> adapterView ) {

                selectedCertificate = "";
            }
        });



        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets selectedStudentList, not studentDataList, so rows appear only once
        // students are ticked; passing the activity lets the adapter reach no_data_found.
        studentAdapter = new StudentAdapter(mContext,selectedStudentList,CertificateActivity.this);
        recyclerView.setAdapter(studentAdapter);





        btnGenerate.setOnClickListener(this);
    }

    @Override
    public void onClick ( View view ) {
        if (view.getId() == R.id.btnGenerate){
            conformAlertDialog();
        }
    }



    /**
     * Returns true when a check fails, after a toast for the first failing check, and false only
     * when at least one student is ticked and a certificate profile is chosen; callers stop on
     * true.
     */
    public boolean valid(){

        if (selectedStudentList.size()==0){
            CommonToast.showToast(mContext,"Please Select Student");
            return true;
        }else if (selectedCertificate==null||selectedCertificate.isEmpty()){
            CommonToast.showToast(mContext,"Please Select Certificate");
            return true;
        }else
            return false;

    }

    /**
     * Nothing is shown when valid() fails; otherwise the print screen opens only from the dialog's
     * Generate button.
     */
    private void conformAlertDialog() {
        if (valid()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to Generate Certificate ?");
        builder.setPositiveButton("Generate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Only the barcode of the first entry in selectedStudentList is sent, even when
                // several students are ticked; that entry is whichever ticked student comes first
                // in the spinner's item order, since onItemsSelected walks the items in list
                // order.
                Intent intent = new Intent(getApplicationContext(),CertificatePrintActivity.class);
                intent.putExtra("barcode",selectedStudentList.get(0).getS_barcode());
                intent.putExtra("profile",selectedCertificate);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the event still goes on to the superclass.
        switch (item.getItemId())
        {
            case android.R.id.home:
                this.finish();

        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Clearing both lists and notifying before the request empties the recycler at once, so
     * students of the previous class are not left on screen while the new list loads.
     */
    public void getStudentSpinnerFromClass() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        studentDataList.clear();
        selectedStudentList.clear();
        studentAdapter.notifyDataSetChanged();
        spinnerStudent.setEnabled(false);

        String subdomain = CommonSubdomain.getSubdomain(mContext);

        // The URL is the subdomain from CommonSubdomain joined with AppConfig.mobile_common_api
        // and the endpoint name.
        StringRequest strReq = new StringRequest(Request.Method.POST, subdomain+AppConfig.mobile_common_api+ "getStudentFromClass", response -> {
            Log.d("Spinner Data", "Spinner Response: " + response);

            // The dialog is dismissed before parsing, so it closes on success, on a server error
            // flag and on a JSON failure alike.
            CommonProgressDialog.dismissProgressDialog(progressDialog);

            try {
                JSONObject jObj = new JSONObject(response);
                boolean error = jObj.getBoolean("error");

                ArrayList<String> mainlist = new ArrayList<String>();
                ArrayList<String> shiftarrey = new ArrayList<String>();

                ArrayList<Integer> bold = new ArrayList<Integer>();
                if (!error) {

                    // Each row needs barcode, firstname, lastname and s_pic; a missing key throws
                    // JSONException, which leaves the spinner disabled and shows the generic error
                    // toast, while rows added before the bad one stay in studentDataList.
                    JSONArray jarray = jObj.getJSONArray("tabledata");
                    List<String> list1 = new ArrayList<>();
                    for (int i = 0; i < jarray.length(); i++) {

                        JSONObject obj = jarray.getJSONObject(i);
                        String barcode = obj.getString("barcode");

                        String firstname = obj.getString("firstname");
                        String lastname = obj.getString("lastname");
                        String profile = obj.getString("s_pic");


                        StudentData studentData = new StudentData();
                        studentData.setImg_parth(profile);
                        // The response carries no roll number, so every row gets "-", and the
                        // class is the selected class text rather than a value from the server.
                        studentData.setRoll_no("-");
                        studentData.setS_class(selectedClass);
                        studentData.setS_name(firstname + " " + lastname);
                        studentData.setS_barcode(barcode);
                        studentDataList.add(studentData);
                        // list1 is never deduplicated, so list1.get(i) is always the name of the
                        // row just added.
                        list1.add(studentDataList.get(i).getS_name());

                        mainlist.add(list1.get(i));
                        shiftarrey.add("Select Student");
                        // drop repeated names from the dropdown list
                        for (Object strNo : mainlist.toArray()) {
                            // The pass runs after each add, so a name appears at most twice here
                            // and the later copy is removed; rows A, B, A leave mainlist as [A, B]
                            // while shiftarrey holds three entries, and populateNewDropdown reads
                            // only as many shiftarrey entries as mainlist has.
                            if (mainlist.indexOf(strNo) != mainlist.lastIndexOf(strNo)) {
                                int co = mainlist.lastIndexOf(strNo);
                                mainlist.remove(co);
                            }
                        }

                        // The first row's index is recorded in bold, which is passed to the
                        // spinner along with the items.
                        if (i == 0) {
                            bold.add(i);
                        } else if (!"".equals("") && !"".equals("")) {
                            bold.add(i);
                        }
                    }

                    populateNewDropdown (mainlist,spinnerStudent,"","",shiftarrey,bold,false);
                    // Enabled only after the items are set, so the user cannot open the spinner
                    // while it is empty or still holds the previous class.
                    spinnerStudent.setEnabled(true);


                } else {
                    // On a server error the message is read but not shown, and the student spinner
                    // stays disabled.
                    jObj.getString("error_msg");

                }
            } catch (JSONException e) {
                e.printStackTrace();

                CommonToast.somethingWentWrong(mContext);
            }

        }, error -> {
            // Network or HTTP failures close the dialog and show the generic toast; the spinner
            // stays disabled and the lists stay empty from the reset above.
            Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(mContext);
        }) {

            @Override
            protected Map<String, String> getParams() {
                // classdiv carries the class text exactly as shown in the class spinner.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", CertificateActivity.this.branch);
                params.put("academicyear", CertificateActivity.this.academicyear);
                params.put("classdiv", selectedClass);
                return params;
            }
        };
        // Adding request to request queue

        RequestQueue requestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
        requestQueue.add(strReq);
    }


//===========================================multiselect dropdown========================================//

    public void populateNewDropdown(List<String> list, final MultiSpinnerSearch multiSpinnerSearch,String mode,String classes,List<String> shiftarrey,List<Integer> bold,final boolean isPerformClick)
    {
        // In edit mode classes lists names to preselect, split on commas with any surrounding
        // spaces dropped, so "A , B" gives [A, B].
        final String[] splitClasses =  classes.split("\\s*,\\s*");

        List<KeyPairBoolData> listArray1 = new ArrayList<>();
        List<ClassSectionData> listArray2 = new ArrayList<>();
        // Item i gets id i+1 and the ith shiftarrey entry, so shiftarrey needs at least as many
        // entries as list or get(i) throws.
        for (int i = 0; i<list.size();i++){
            KeyPairBoolData h = new KeyPairBoolData();
            ClassSectionData c = new ClassSectionData();
            c.setShift(shiftarrey.get(i));
            h.setId(i+1);
            h.setName(list.get(i));
            listArray1.add(h);
            listArray2.add(c);

            // In edit mode an item is ticked when its name equals any split entry, ignoring case.
            if (mode.equals("edit")){
                if (list.size() != 0){

                    for (int j = 0; j < splitClasses.length; j++) {

                        if (list.get(i).equalsIgnoreCase(splitClasses[j])) {
                            h.setSelected(true);
                        }
                    }
                }else {
                    h.setSelected(false);
                }

            }
        }
        multiSpinnerSearch.setItems(listArray1, -1, new SpinnerListener() {

            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Rebuilt from scratch on every selection change. Each ticked item is mapped to
                // the first student in studentDataList with the same name.
                selectedStudentList.clear();
                // Names are matched exactly, so a ticked item always finds a student because every
                // spinner name came from studentDataList.
                for (int i=0; i<items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        for (StudentData s : studentDataList) {
                            if (s.getS_name().equals(items.get(i).getName())) {
                                selectedStudentList.add(s);
                                break;
                            }
                        }
                        Log.i("multiselect", i + " : " +items.get(i).getName() + " : " + items.get(i).isSelected());
                    }
                }
                // One notify after the rebuild redraws the recycler and, through getItemCount,
                // updates no_data_found.
                studentAdapter.notifyDataSetChanged();
            }

        }, listArray2,bold);
        // When true, the dropdown opens as soon as its items are set.
        if (isPerformClick){
            multiSpinnerSearch.performClick();
        }

    }







}
