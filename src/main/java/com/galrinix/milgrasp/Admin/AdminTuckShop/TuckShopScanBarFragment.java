/*
 * Lets a user find one student by barcode and open that student's tuck shop dashboard. The barcode
 * comes either from the scanner activity started by the barcode image, whose result lands in
 * onActivityResult, or from text typed into the field and sent with Submit. Both paths set
 * searchkey and call init, which checks connectivity before getDetails sends the search. On the
 * first match, getDetails opens TuckShopDashboardFragment over this one and then reloads the class
 * and student spinners for that student. The spinners can also be used by hand: choosing a class
 * loads its students and their barcodes into barcodeList, and choosing a student stores the
 * matching barcode in selectedBarcode.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TuckShopScanBarFragment extends Fragment{
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    SingleSpinnerSearchFinal spinner_student, spinner_class;
    SchoolSQLiteHandler school_db;
    EditText et_barcode;
    Context context;
    Button btnSubmit;

    List<AdminStudentsData> data;

    UserDataSQLite userDataSQLite ;
    /**
     * barcode is the session's own barcode (the signed-in user's, or the selected child's for a
     * Parent) and is passed on unchanged, while selectedBarcode tracks the student picked in the
     * spinner or found by the search.
     */
    String usertype,academicyear,branch,barcode,classdiv,selectedClass,selectedBarcode,selectedStudent;
    /**
     * searchkey starts empty and is sent only after Submit or a scan has set it from a non-empty
     * field.
     */
    String studentName,searchkey="";

    CommonSpinner commonSpinner;
    ImageView img_barcode,img_logo;
    List<String> barcodeList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is available here because onActivityCreated runs after onCreateView has
        // returned the root view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
// Hide the keyboard as soon as the activity starts.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tuckshop_dashboard, container, false);
        // This sets the soft input mode of the whole host activity window, not just this fragment,
        // so the keyboard stays hidden when the window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        et_barcode = (EditText) rootView.findViewById(R.id.et_barcode);
        img_barcode=(ImageView)rootView.findViewById(R.id.barcode);
        img_logo=(ImageView)rootView.findViewById(R.id.img_logo);

        context = getContext();

        //session
        userDataSQLite = new UserDataSQLite(context);
        usertype=userDataSQLite.getUsertype();
        academicyear=userDataSQLite.getAcademicyear();
        branch=userDataSQLite.getBranch();

        commonSpinner=new CommonSpinner(context);

        // usertype from the session must be non-null here. A Parent takes class, barcode and
        // branch from the selected child; every other user type takes class and barcode from its
        // own session and keeps the session branch.
        if(usertype.equals("Parent")){
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classdiv = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            branch = sessionSelectedChild.getSelectedChildBranch();
        }else{
            if(usertype.equals("Student")){
                classdiv = userDataSQLite.getClassdiv();
                barcode = userDataSQLite.getBarcode();

            }else{
                classdiv = userDataSQLite.getClassdiv();
                barcode = userDataSQLite.getBarcode();
            }
        }

        //spinner
        spinner_student = (SingleSpinnerSearchFinal) rootView.findViewById(R.id.spinner_student);
        spinner_class = (SingleSpinnerSearchFinal) rootView.findViewById(R.id.spinner_class);

        // Empty until a class is chosen; each class selection replaces it with the list that the
        // spinner helper returns.
        barcodeList = new ArrayList<>();


        //adding btn listeners
        school_db = new SchoolSQLiteHandler(getContext());

        img_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getActivity(), LoginSignupBarcode.class);
                // Request code 54 must match the check in onActivityResult, otherwise the scanned
                // result is ignored.
                startActivityForResult(i, 54);


            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit takes the search key from the barcode field, so text typed by hand is
                // sent as well as a scanned value.
                if(!CommonValidation.isEdittextEmpty(et_barcode,getActivity())) {
                    searchkey=et_barcode.getText().toString();

                    // Look up the entered barcode
                    init();
                }
            }
        });

        //Class spinner
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,spinner_class,"add",classdiv,false);
        spinner_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int Position, long id) {
                selectedClass=spinner_class.getSelectedItem().toString();
                // The "Select Class" placeholder hides the student spinner, so no student can be
                // picked without a class.
                if (selectedClass.equalsIgnoreCase("Select Class")){
                    spinner_student.setVisibility(View.GONE);
                }else{
                    spinner_student.setVisibility(View.VISIBLE);
                    // The same call fills the student spinner and returns the barcodes, which
                    // keeps barcodeList in step with the students shown for the current class.
                    barcodeList = commonSpinner.getSingleStudentfromclass(branch,academicyear,usertype,selectedClass,spinner_student,"add",classdiv,false);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int Position, long id) {
                selectedStudent=spinner_student.getSelectedItem().toString();
                if (selectedStudent.equalsIgnoreCase("Select Student")){

                }else{
                    // The selected item id is used as the position, and the first entry is the
                    // "Select Student" placeholder, which is skipped above. For example, id 3
                    // reads barcodeList index 2.
                    int pos=(int)spinner_student.getSelectedItemId();
                    // barcodeList holds the barcodes of the class's students in spinner order.
                    selectedBarcode=barcodeList.get(pos - 1);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        return rootView;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the scanner request is handled; a cancelled scan leaves
        // the field as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 54) {
            if (data.hasExtra("barcoderesult")) {
                Bundle extras = data.getExtras();
                String scannedbarcode = extras.getString("barcoderesult");
                if(scannedbarcode!=null){
                    et_barcode.setText(scannedbarcode);
                    // The field is checked again after setText, so an empty scan result is not
                    // sent as a search.
                    if(!CommonValidation.isEdittextEmpty(et_barcode,getActivity())){
                        searchkey=scannedbarcode;
                        init();
                    }
                }
            }
        }
    }

    public void init() {
        // When offline, no request is sent and only the network error dialog is shown.
        if (CommonInternetChecker.isOnline(getActivity())) {
            getDetails();

        } else {
            CommonDialogs.showNetworkErrorDialog(getActivity());
        }
    }

    public void getDetails() {
        // A new Retrofit client is built on each search, rooted at the bindstudentmobile path of
        // the common REST base.
        final Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common+"bindstudentmobile/10/0/",false);

        AdminStudentsApiInterface retroInterface = retrofit.create(AdminStudentsApiInterface.class);

        Call<AdminStudentsJSONResponse> call = retroInterface
                .filterStudentDetails(AppConfig.requestfrom,branch, usertype, academicyear,"","","","",searchkey,"");
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {

                if (response.isSuccessful()) {

                    // A reply flagged as an error shows the same "Not Found" toast as an empty
                    // result; an unsuccessful HTTP status shows nothing.
                    if (response.body().getError()) {
                        Toast.makeText(context,"Not Found",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        data=response.body().getStudents();
                        if (data==null || data.isEmpty()){
                            Toast.makeText(context,"Not Found",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Only the first returned student is used, even when the search
                            // matches several.
                            String studentFirstName = data.get(0).getFirstname();
                            String studentLastName = data.get(0).getLastname();
                            String studentGR = data.get(0).getClass_();
                            studentName = studentFirstName + " " + studentLastName;
                            selectedBarcode = data.get(0).getBarcode();
                            //moving to fragment
                            TuckShopDashboardFragment surveyListingFragment = new TuckShopDashboardFragment();
                            // Navigation happens before the spinners are reloaded, so the updates
                            // below apply to this now hidden fragment, which shows them again when
                            // Back pops the dashboard.
                            moveToAdminDOBFragment(surveyListingFragment, barcode, selectedBarcode);

                            if (studentGR != null) {
                                // The spinners are reloaded in "edit" mode with the found
                                // student's class and name, so they reflect the search result.
                                commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spinner_class, "edit", studentGR,false);
                            }
                            if (studentName != null) {
                                barcodeList = commonSpinner.getSingleStudentfromclass(branch, academicyear, usertype, studentGR, spinner_student, "edit", studentName,false);
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                // The message goes through String.valueOf, since Log.d does not accept a null
                // message.
                Log.d("Error", String.valueOf(t.getMessage()));

                // Only timeouts get a visible message; other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }




    //Fragments

    private void moveToAdminDOBFragment(Fragment fragment, String barcode,String fromurl) {
        // Add the fragment on top, hiding this one
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Because the transaction is on the back stack, Back removes the dashboard and undoes the
        // hide, which shows this fragment again.
        transaction.addToBackStack("xyz");
        transaction.hide(TuckShopScanBarFragment.this);

        Bundle args = new Bundle();
        args.putString("barcode", barcode);
        // The fromurl parameter, which getDetails fills with the found student's barcode, is
        // stored under the "usertype" key; the "fromurl" and "signupof" keys get fixed values.
        args.putString("usertype", fromurl);
        args.putString("fromurl", "no");
        args.putString("signupof", "admin");

        fragment.setArguments(args);

        // android.R.id.content is the activity's root content view, so the dashboard covers the
        // whole screen rather than sitting inside this fragment's layout.
        transaction.add(android.R.id.content, fragment);
        // Commit the transaction
        transaction.commit();

    }
}
