/*
 * Shows one student's account and the father's and mother's accounts in three swipeable tabs, and
 * lets an admin switch an account's active flag, push a "refresh drawer" notification, or open a
 * custom push screen. onCreate reads session values from UserDataSQLite and the barcode from the
 * intent, then loadJSON fetches the record; only a successful, non-empty reply fills
 * studentDataList and calls setupViewPager, which copies the first record into per-tab argument
 * bundles. changeStatus and refreshDrawerNotification both, on success, wait one second, remember
 * the open tab and call loadJSON again so the tabs are rebuilt from fresh data. Every method that
 * reads studentDataList.get(0) needs a load to have succeeded first, because the list starts
 * empty.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserApiInterface;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent.AppUserStudentData;
import com.galrinix.milgrasp.Admin.AdminAppUsers.ChangeStatusJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.CommonSession;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ParentsInfoActivity extends AppCompatActivity {
    /**
     * Passed to every tab under its "isHiderStatus" key; starts true and is changed only by the
     * intent extra checked in onCreate.
     */
    boolean isHideStatus = true;
    String isFromStudentSearch;
    String barcode;
    private TabLayout tabLayout_app_user_type;
    private ViewPager viewPager_app_user_type;
    ViewPagerAdapter adapter;
    Context mContext;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    /**
     * Session values read once in onCreate and sent with the requests; username here is the
     * logged-in user, which refreshDrawerNotification has to reach as this.username because its
     * own parameter of the same name shadows it.
     */
    String branch, academicyear, username, usertype, name, department;
    Bundle activityBundle;
    CommonSelectImage commonSelectImage;
    /**
     * Starts empty and is replaced wholesale by each successful load; only element 0 is ever read.
     */
    public List<AppUserStudentData> studentDataList;
    /**
     * Index of the tab to reopen after a reload; setupViewPager applies it, and the success
     * handlers refresh it from the pager just before reloading.
     */
    int currentTab = 0;
    /**
     * Usernames picked in the refresh-drawer dialog, rebuilt on every selection change and
     * recreated empty each time the dialog opens.
     */
    ArrayList<String> users;
    CommonSpinner commonSpinner;
    /**
     * Last values picked in the refresh-drawer spinners; rdTitle is not reset when the dialog
     * reopens, so an earlier pick remains until the title spinner reports a new one.
     */
    String rdName = "", rdTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_info);
        mContext = ParentsInfoActivity.this;
        getSupportActionBar().setTitle("App User Info");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One ProgressDialog is shared by all three requests and is retitled before each show.
        progressDialog = new ProgressDialog(mContext);
        userDataSQLite = new UserDataSQLite(mContext);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        commonSpinner = new CommonSpinner(mContext);
        activityBundle = savedInstanceState;
        studentDataList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            barcode = intent.getStringExtra("barcode");
        }
        Log.e("isHideStatus", " " + isHideStatus);
        // "Yes" in any case clears isHideStatus and "No" sets it; any other value leaves the
        // default of true.
        if (isFromStudentSearch.equalsIgnoreCase("Yes")) {
            isHideStatus = false;
        } else if (isFromStudentSearch.equalsIgnoreCase("No")) {
            isHideStatus = true;
        }
        Log.e("isHideStatus", " " + isHideStatus);
        tabLayout_app_user_type = findViewById(R.id.tabLayout_app_user_parent_student);
        viewPager_app_user_type = findViewById(R.id.viewPager_app_user_parent_student);
        // Links the tabs to the pager before any adapter exists; tab labels appear once
        // setupViewPager installs an adapter and its getPageTitle values.
        tabLayout_app_user_type.setupWithViewPager(viewPager_app_user_type);
        // The tabs are created only inside the success path of this request, so the pager stays
        // empty if the load fails.
        loadJSON();
    }

    /**
     * @param viewPager setup view page for slider view.
     */
    private void setupViewPager(ViewPager viewPager) {

        // A new adapter is built on every call, so each reload replaces the pages instead of
        // updating the existing ones.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Each tab gets its own Bundle whose keys carry a per-person prefix ("s_", "f_", "m_");
        // these keys are the only link between the record and the tab, so renaming one here
        // changes what any reader of that key receives.
        StudentInfoFragment studentFragment = new StudentInfoFragment();
        Bundle student_data = new Bundle();
        student_data.putBoolean("s_isHiderStatus", isHideStatus);
        // Every value comes from element 0; get(0) would throw on an empty list, which loadJSON
        // avoids by calling this only after receiving a non-empty one.
        student_data.putString("s_pic", studentDataList.get(0).getsPic());
        student_data.putString("s_name", studentDataList.get(0).getStudentame());
        student_data.putString("s_class", studentDataList.get(0).get_class());
        student_data.putString("s_dob", studentDataList.get(0).getBirthdate());
        student_data.putString("s_roll_no", studentDataList.get(0).getRollno());
        student_data.putString("s_username", studentDataList.get(0).getsUsername());
        student_data.putString("s_password", studentDataList.get(0).getsPassword());
        student_data.putString("s_active", studentDataList.get(0).getsActive());
        student_data.putString("s_fcm_token_android", studentDataList.get(0).getS_fcmtoken());
        student_data.putString("s_fcm_token_ios", studentDataList.get(0).getS_fcmiostoken());
        student_data.putString("s_fcm_token_web", studentDataList.get(0).getS_fcmwebtoken());
        studentFragment.setArguments(student_data);

        FatherInfoFragment fatherFragment = new FatherInfoFragment();
        Bundle father_data = new Bundle();
        father_data.putBoolean("f_isHiderStatus", isHideStatus);
        father_data.putString("f_pic", studentDataList.get(0).getfPic());
        father_data.putString("f_name", studentDataList.get(0).getfName());
        father_data.putString("f_mobile", studentDataList.get(0).getfMobile());
        father_data.putString("f_email", studentDataList.get(0).getfEmail());
        father_data.putString("f_dob", studentDataList.get(0).getfBirthdate());
        father_data.putString("f_designation", studentDataList.get(0).getfDesignation());
        father_data.putString("f_password", studentDataList.get(0).getfPassword());
        father_data.putString("f_active", studentDataList.get(0).getfActive());
        father_data.putString("f_username", studentDataList.get(0).getfUsername());
        father_data.putString("f_fcm_token_android", studentDataList.get(0).getF_fcmtoken());
        father_data.putString("f_fcm_token_ios", studentDataList.get(0).getF_fcmiostoken());
        father_data.putString("f_fcm_token_web", studentDataList.get(0).getF_fcmwebtoken());
        fatherFragment.setArguments(father_data);

        MotherInfoFragment motherFragment = new MotherInfoFragment();
        Bundle mother_data = new Bundle();
        mother_data.putBoolean("m_isHiderStatus", isHideStatus);
        mother_data.putString("m_pic", studentDataList.get(0).getmPic());
        mother_data.putString("m_name", studentDataList.get(0).getmName());
        mother_data.putString("m_mobile", studentDataList.get(0).getmMobile());
        mother_data.putString("m_email", studentDataList.get(0).getmEmail());
        mother_data.putString("m_dob", studentDataList.get(0).getmBirthdate());
        mother_data.putString("m_designation", studentDataList.get(0).getmDesignation());
        mother_data.putString("m_username", studentDataList.get(0).getmUsername());
        mother_data.putString("m_password", studentDataList.get(0).getmPassword());
        mother_data.putString("m_active", studentDataList.get(0).getmActive());
        mother_data.putString("m_fcm_token_android", studentDataList.get(0).getM_fcmtoken());
        mother_data.putString("m_fcm_token_ios", studentDataList.get(0).getM_fcmiostoken());
        mother_data.putString("m_fcm_token_web", studentDataList.get(0).getM_fcmwebtoken());
        motherFragment.setArguments(mother_data);


        // The order of addFragment calls fixes page order and labels: position 0 Student, 1
        // Father, 2 Mother, which is what currentTab indexes.
        adapter.addFragment(studentFragment, "Student");
        adapter.addFragment(fatherFragment, "Father");
        adapter.addFragment(motherFragment, "Mother");
        // With exactly three pages, a limit of 3 keeps every page alive once created, so swiping
        // between tabs does not recreate a fragment.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(adapter);
        // Returns to the tab that was showing before a reload; the first load uses 0, the Student
        // tab.
        viewPager_app_user_type.setCurrentItem(currentTab);
    }

    /**
     * Holds fragments and their titles in two parallel lists filled only by addFragment, so index
     * i in one always matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


        /**
         * Both lists must grow together, because getPageTitle indexes titles by the same position
         * getItem uses for fragments.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return super.instantiateItem(container, position);
        }

        // tab title of each fragment
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * The base FragmentStatePagerAdapter reports POSITION_UNCHANGED, so notifyDataSetChanged
         * on an existing adapter does not recreate its pages; fresh data reaches the tabs through
         * the new adapter setupViewPager installs.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, marking any selection as handled, though only home acts, by
        // closing the screen.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Shows "Active" in dark green only for exactly "1"; a missing or empty value, "0", or any
     * other string gives "Inactive" in red.
     */
    public void status(String activeValue, TextView textView) {
        activeValue = CommonValidation.getNonNullStringCustom(activeValue, "");
        if (activeValue.length() == 0) {
            textView.setText("Inactive");
            textView.setTextColor(Color.RED);
            return;
        }
        if (activeValue.equals("0")) {
            textView.setText("Inactive");
            textView.setTextColor(Color.RED);
        } else if (activeValue.equals("1")) {
            textView.setText("Active");
            textView.setTextColor(getResources().getColor(R.color.greenDark));
        } else {
            textView.setText("Inactive");
            textView.setTextColor(Color.RED);
        }
    }

    /**
     * Builds the dialog from scratch each time; when a check in Send fails, the button click has
     * already closed the dialog, so this method is called again and the new dialog starts with an
     * empty user selection.
     */
    public void refreshDrawerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Refresh Drawer");
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.refresh_drawer_dialog, null);
        MultiSpinnerSearch multiSpinnerSearch = (MultiSpinnerSearch) dialogView.findViewById(R.id.multi_spinner_select_parent_student);

        users = new ArrayList<>();
        final ArrayList<String> usersName = new ArrayList<>();
        // usersName and userData are parallel arrays: index 0 student, 1 father, 2 mother, so a
        // label matched at index i1 maps to the username at userData[i1].
        usersName.add(studentDataList.get(0).getStudentame()+" (Student)");
        usersName.add(studentDataList.get(0).getfName()+" (Father)");
        usersName.add(studentDataList.get(0).getmName()+" (Mother)");
        final String[] userData = new String[]{studentDataList.get(0).getsUsername(),studentDataList.get(0).getfUsername(),studentDataList.get(0).getmUsername()};

        commonSpinner.setUser(usersName, multiSpinnerSearch, "", "", false);
        multiSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The multi-select spinner's selected item is treated as a comma-separated list of
                // labels; each piece, trimmed and compared ignoring case, is matched back to
                // usersName. For example, picking the Father and Mother entries gives two pieces
                // that match indexes 1 and 2, leaving users holding the father's username then the
                // mother's. If two labels were identical, a piece would match both and add both
                // usernames.
                rdName = CommonValidation.getNonNullStringCustom(multiSpinnerSearch.getSelectedItem().toString(), "");

                // Cleared first so users reflects only the current selection, not the ones before
                // it.
                users.clear();
                List<String> rdNameArrayList = CommonString.getListFromCommaString(rdName);
                for (int j = 0; j < rdNameArrayList.size(); j++) {
                    for (int i1 = 0; i1 < usersName.size(); i1++) {
                        String title = usersName.get(i1);
                        if(title.trim().equalsIgnoreCase(rdNameArrayList.get(j).trim())){
                            users.add(userData[i1]);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        SingleSpinnerSearchFinal singleSpinnerSearch_title = (SingleSpinnerSearchFinal) dialogView.findViewById(R.id.single_spinner_select_parent_student);
        ArrayList<String> titleList=new ArrayList<>();
        titleList.add("Sidebar");
        titleList.add("Suspended");
        titleList.add("Force Logout");
        // Title choices; a value of "Select" or an empty value counts as no choice in the Send
        // check.
        commonSpinner.setTitle(titleList, singleSpinnerSearch_title, "", "", false);
        singleSpinnerSearch_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                rdTitle = CommonValidation.getNonNullStringCustom(singleSpinnerSearch_title.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final EditText editText = (EditText) dialogView.findViewById(R.id.et_message);
        // The error mark is set as the dialog is built, before anything has been typed.
        editText.setError("Field is Empty.");
        builder.setView(dialogView);
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Checks run in the order user, title, message; only the first failure is
                // reported, and each failure reopens the dialog.
                if(users.size()==0){
                    CommonToast.showToast(mContext, "Please select User");
                    refreshDrawerDialog();
                }else if(rdTitle.isEmpty()||rdTitle.trim().equalsIgnoreCase("Select")){
                    CommonToast.showToast(mContext, "Please Select Title");
                    refreshDrawerDialog();
                }else if(editText.getText().toString().isEmpty()){
                    CommonToast.showToast(mContext, "Message Field is Empty.");
                    refreshDrawerDialog();
                }else{
                    // Passes the users list itself, so the request carries the chosen usernames in
                    // selection order.
                    refreshDrawerNotification(users, rdTitle, editText.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * username here is the list of chosen account usernames, while this.username, used as the last
     * request argument, is the logged-in sender.
     */
    public void refreshDrawerNotification(ArrayList<String> username, final String title, final String massage) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();
        String array = "";
        for(int i = 0;i<username.size();i++){
            array = array+username.get(i);
        }
        String url = AppConfig.rest_api_search + "allrefreshdrawer_push_notification/";
        Retrofit retrofit = CommonNetworking.getRetroClient(mContext, url, false);
        final AppUserApiInterface appUserapi = retrofit.create(AppUserApiInterface.class);
        // Besides the targets, title and message, the request carries the sender's name,
        // department and user type, the branch and year, and the Android platform marker.
        Call<ResponseBody> call = appUserapi.sendRefreshDrawerNotification(AppConfig.requestfrom, branch, academicyear,username,title,massage,name,AppConfig.Android,department,usertype,this.username);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("onResponse", " " + response);
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    CommonToast.showToast(mContext, "Request Send");
                    // After one second the open tab is stored and the record reloaded; loadJSON
                    // then builds a new adapter, and setupViewPager returns to the stored tab.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentTab = viewPager_app_user_type.getCurrentItem();//store the current tab value.
                            viewPager_app_user_type.invalidate();
                            adapter.notifyDataSetChanged();
                            loadJSON();
                        }
                    }, 1000);

                } else {
                    // A non-success HTTP reply triggers no reload, so the tabs keep the data
                    // already shown.
                    CommonToast.showToast(mContext, "Failure");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);
            }
        });
    }

    /**
     * Requests the single record identified by barcode for the session's branch and academic year;
     * the progress dialog is dismissed before the reply is examined, so every outcome closes it.
     */
    public void loadJSON() {
        progressDialog.setTitle("Loading ");
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        String url = AppConfig.app_user_list_api + "getappuserlistmobileStudent/" + 10 + "/" + 0 + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(mContext, url, false);
        final AppUserApiInterface appUserapi = retrofit.create(AppUserApiInterface.class);
        Call<AppUserJSONResponse> call = appUserapi.getAppUserSelectedUser(AppConfig.requestfrom, branch, academicyear, barcode);
        call.enqueue(new Callback<AppUserJSONResponse>() {
            @Override
            public void onResponse(Call<AppUserJSONResponse> call, Response<AppUserJSONResponse> response) {

                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // When getError is true, or when the list is null or empty, the case is only
                    // logged and any tabs already shown are kept.
                    Boolean hasError = response.body().getError();
                    Log.e("onResponse error ", hasError + " activity");
                    if (hasError) {
                        Log.d(CommonString.tagerror, " error true ");
                    } else {
                        if (response.body().getStudent_Users() == null || response.body().getStudent_Users().isEmpty()) {
                            Log.e("onResponse  ", " list is null ");
                        } else {
                            // Replaces the list with the reply's list, then rebuilds all three
                            // tabs from its element 0.
                            studentDataList = response.body().getStudent_Users();
                            setupViewPager(viewPager_app_user_type);
                        }
                    }

                } else {
                    // A non-success HTTP reply shows a toast asking for a refresh and leaves the
                    // tabs unchanged.
                    CommonToast.somethingWentWrongTryRefreshing(mContext);
                }
            }

            @Override
            public void onFailure(Call<AppUserJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(mContext);


            }
        });
    }

    /**
     * @param status     current status value, "1" meaning active.
     * @param username   the select users username for change status.
     * @param textStatus text view passed on to the status change.
     */
    public void changeStatusDialog(String status, String username, TextView textStatus) {
        // status1Value labels the current state, status2Value labels the state offered, and status
        // is reused to hold the flag that will be sent, always the opposite of the current one.
        String status1Value, status2Value;
        //get the current status.
        status1Value = CommonValidation.getNonNullStringCustom(status, "").equals("1")?"Active":"Inactive";

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setTitle("Confirmation");
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.change_status_dialog, null);
        TextView tv_cur_status = dialogView.findViewById(R.id.tv_current_status);
        tv_cur_status.setText("Current Status : " + status1Value);//set text to dialog tv.
        // Example: status "1" reads as Active, so "0" is sent and the prompt offers Inactive;
        // null, "0" or any other value reads as Inactive, so "1" is sent and the prompt offers
        // Active.
        if (CommonValidation.getNonNullStringCustom(status1Value, " ").equalsIgnoreCase("Active")) { //check the status value.
            status = "0";
            status2Value = "Inactive";
        } else if (CommonValidation.getNonNullStringCustom(status1Value, " ").equalsIgnoreCase("Inactive")) {
            status = "1";
            status2Value = "Active";
        } else {
            status = "";
            status2Value = status1Value;
        }

        TextView tv_dialog_message = dialogView.findViewById(R.id.tv_change_status);
        tv_dialog_message.setText("Are you sure to Change Status ? " + status2Value);//set text value to dialog msg.
        builder.setView(dialogView);
        // The click listener needs an effectively final copy because status was reassigned above.
        final String finalStatus = status;
        builder.setPositiveButton("Change Status", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog only starts the request; the result becomes visible after the reload
                // that changeStatus schedules.
                changeStatus(username, textStatus, finalStatus);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * @param username   change the select user status.
     * @param textStatus text view of the status (not updated here).
     */
    public void changeStatus(final String username, final TextView textStatus, final String status) {
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();
        String url = AppConfig.app_user_list_api + "updateStatusOfUser/";
        Retrofit retrofit = CommonNetworking.getRetroClient(mContext, url, false);
        AppUserApiInterface appUserapi = retrofit.create(AppUserApiInterface.class);
        // Sends the session from CommonSession with the branch, year, the target account's
        // username and the new flag.
        Call<ChangeStatusJSONResponse> call = appUserapi.changeUserStatus(CommonSession.getSessionWithoutBarcode(mContext), AppConfig.requestfrom, branch, academicyear, username, status);
        call.enqueue(new Callback<ChangeStatusJSONResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusJSONResponse> call, Response<ChangeStatusJSONResponse> response) {
                progressDialog.dismiss();
                // A missing body counts as an error as well as getError being true; Retrofit
                // leaves body() null for non-success HTTP replies, so those also land in the error
                // toast.
                Boolean hasError = response.body() == null || response.body().getError();
                if (hasError) {
                    CommonToast.somethingWentWrong(mContext);
                } else {
                    CommonToast.showToast(mContext, "Request Send");
                    // Same delayed reload as after the refresh-drawer request: store the open tab,
                    // then call loadJSON to rebuild the tabs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentTab = viewPager_app_user_type.getCurrentItem();//store the current tab value.
                            viewPager_app_user_type.invalidate();
                            adapter.notifyDataSetChanged();
                            loadJSON();
                        }
                    }, 1000);

                    Log.e(" status value ", status + "");
                }
            }

            @Override
            public void onFailure(Call<ChangeStatusJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);
            }
        });
    }

    // shows the active state on a badge, taking the push tokens into account.
    public void activeStatus(String activeValue, TextView textView, String Android,String web,String ios) {
        // Each token is normalised so a missing one counts as absent; isActive becomes 1 when any
        // of the three tokens is non-empty.
        Android = CommonValidation.getNonNullStringCustom(Android, "");
        web = CommonValidation.getNonNullStringCustom(web, "");
        ios = CommonValidation.getNonNullStringCustom(ios, "");
        int isActive =0;
        if(Android.isEmpty()&&ios.isEmpty()&&web.isEmpty()){
            isActive = 0;
        }else{
            isActive = 1;
        }
        // The badge's background must be a GradientDrawable or this cast throws; the state is
        // shown by its fill colour, not by the text colour.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        activeValue = CommonValidation.getNonNullStringCustom(activeValue, "");
        // An empty or missing activeValue shows red Inactive and returns without reaching the
        // comparisons below.
        if (activeValue.length() == 0) {
            textView.setText("Inactive");
            drawable.setColor(ContextCompat.getColor(mContext, R.color.red));
            drawable.mutate();
            return;
        }
        // Only "1" ends in Active on dark green; every other outcome below is Inactive on red.
        if (activeValue.equals("0")&&isActive==0) {
            textView.setText("Inactive");
            drawable.setColor(ContextCompat.getColor(mContext, R.color.red));
        } else if (activeValue.equals("1")) {
            textView.setText("Active");
            drawable.setColor(ContextCompat.getColor(mContext, R.color.greenDark));
        } else {
            textView.setText("Inactive");
            drawable.setColor(ContextCompat.getColor(mContext, R.color.red));
        }
        drawable.mutate();
    }

    /**
     * Needs a loaded record; copies element 0's fields into the extras for CommonPushActivity,
     * taking the barcode from the record rather than from this screen's intent.
     */
    public void customPushDialog(){
        AppUserStudentData student = studentDataList.get(0);
        startActivity(new Intent(mContext, CommonPushActivity.class)
                .putExtra("s_pic", student.getsPic()).putExtra("s_name", student.getStudentame())
                .putExtra("s_class", student.get_class()).putExtra("s_dob", student.getBirthdate())
                .putExtra("barcode", student.getBarcode()).putExtra("s_username", student.getsUsername())
                .putExtra("f_name", student.getfName()).putExtra("f_username", student.getfUsername())
                .putExtra("f_password", student.getfPassword()).putExtra("m_name", student.getmName())
                .putExtra("m_username", student.getmUsername()).putExtra("m_password", student.getmPassword()));
    }
}
