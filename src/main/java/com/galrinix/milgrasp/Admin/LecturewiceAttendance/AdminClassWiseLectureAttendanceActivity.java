/*
 * Lists lecture attendance for one class on one date, both taken from the launching intent's
 * extras and shown in the toolbar title. loadJSON posts the class, the date and the user details
 * stored in UserDataSQLite to the class-wise lecture endpoint through Retrofit. It then either
 * fills the RecyclerView or shows the no-data view. The fetch is started from onCreate when
 * online, from onResume, from swipe-to-refresh and from the reload button. Because onResume
 * follows onCreate, opening the screen online issues two fetches.
 */
package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminClassWiseLectureAttendanceActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    Context context;
    Bundle bundle;
    Toolbar toolbar;

    private SwipeRefreshLayout swipeRefreshLayout;
    Button reloadbtn,btnGoBack;
    LinearLayout nodatafoundview;
     ProgressDialog progressDialog;
    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    CommonPermission commonPermission;

    UserDataSQLite userDataSQLite;
    String usertype, branch, username, academicyear,barcode;
     MyOtherLectureAttendanceAdapter adapter;

    int mYear, mMonth, mDay;
    String burl;
    String isFromStudentSearch="";

    List<MyOtherLectureAttendanceData> data = new ArrayList<>();

     /**
      * Stay empty when the activity starts without extras, and are then sent as empty request
      * values.
      */
     String date = "";
     String class_ = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_admin_class_wise_lecture_attendance);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Lecture Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);
        userDataSQLite = new UserDataSQLite(context);

        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode=userDataSQLite.getBarcode();

        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack=(Button)findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Both the title and every later request depend on these two extras; they are read only
        // here.
        bundle = getIntent().getExtras();
        if(bundle!=null){
            date = bundle.getString("date");
            class_ = bundle.getString("class");
            getSupportActionBar().setTitle(class_ + " - "+date);


        }
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The connection check guards only this first load. onResume, refresh and reload call
        // loadJSON without checking.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(date);
        }else {
            swipeRefreshLayout.setRefreshing(false);
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        loadJSON(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadJSON(date);
    }

    /**
     * The parameter shadows the date field; every caller passes that field, so the two always
     * match.
     */
    private void loadJSON(final String date) {
        // Each call creates and shows its own dialog, so overlapping loads, such as the onCreate
        // and onResume pair, each show one until their reply arrives.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading , Please wait...");
        pd.show();

        StudentNotesApiInterface studentNotesApiInterface = CommonNetworking.getRetroClient(context,"Common/bindclasswiselecture/",false).create(StudentNotesApiInterface.class);

        // The date is sent under "newdate" and the class under "classname"; academicyear is read
        // from the same stored user record as the other user fields.
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("barcode", barcode);
        map.put("classname", class_);
        map.put("newdate", date);

        Call<MyOtherLectureAttendanceJsonResponse> call = studentNotesApiInterface.getStudentLectureMyClassTT(map);
        call.enqueue(new Callback<MyOtherLectureAttendanceJsonResponse>() {
            @Override
            public void onResponse(Call<MyOtherLectureAttendanceJsonResponse> call, Response<MyOtherLectureAttendanceJsonResponse> response) {

                pd.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // A missing body and a body with its error flag set are both treated as no data,
                // not as failures, so no message is shown.
                if(response.body() == null || response.body().getError()){
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }else{
                    // Replaces the list wholesale, and null and empty results both fall through to
                    // the no-data view.
                    data = response.body().getResult();
                    if(data ==null){
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else if(data.size()==0){
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else{
                        recycler_view.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        Log.d("data", "Number of data received: " + data.size());
                        // Create adapter passing in the received data
                        adapter = new MyOtherLectureAttendanceAdapter(context, data, date,"all");
                        // Attach the adapter to the recyclerview to populate items
                        recycler_view.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOtherLectureAttendanceJsonResponse> call, Throwable t) {
                // Some Throwables return null from getMessage, so the message is passed through
                // String.valueOf before logging.
                Log.d("Error",String.valueOf(t.getMessage()));
                pd.dismiss();
                recycler_view.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen the same way as the Go Back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
