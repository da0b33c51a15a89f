/*
 * Shows one subject's syllabus detail in a paged list. onCreate reads the subject and class extras
 * and the user's branch and year, then initViews attaches the list and calls loadJSON for the
 * first page. loadJSON resets the offset count to 0, fetches through Retrofit and gives the
 * returned list to a new adapter. The scroll listener calls loadMoreJSON when the list is at its
 * bottom; that call requests from offset count and appends to the same list. The loading flag is
 * set before each request and cleared in every callback, so a second request cannot start while
 * one is pending.
 */
package com.galrinix.milgrasp.Student.StudentSyllabus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StudentSyllabusSecond extends AppCompatActivity {

    Toolbar toolbar;
    LinearLayout nodatafoundiew;
    private RecyclerView recyclerView;
    private StudentSyllabusSecondAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so it is shared across instances of this activity; it holds only the latest extra
     * page, which is then appended to data.
     */
    private static List<StudentSyllabusSecondData> moreData;
    /**
     * After a successful first load this is the same list object the adapter displays, so rows
     * added here appear once the adapter is notified.
     */
    private List<StudentSyllabusSecondData> data = new ArrayList<>();
    String name,branch,usertype,sub,cla,classdiv,classfinal,subject,academicyear,barcode;
    ProgressDialog progressDialog;
    ProgressBar loadMoreProgressbar;
    /**
     * True while a request is in flight; the scroll listener starts no new request until a
     * callback clears it.
     */
    boolean loading;
    /**
     * count is the number of detail rows received so far and goes into the request path as the
     * offset; curSize is the list length just before an append.
     */
    int count,curSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_syllabus_second);

        Intent intent = getIntent();
        if(intent != null)
        {
            // sub and cla go straight into the request; subject is used only as the toolbar title.
            sub = intent.getStringExtra("sub");
            cla = intent.getStringExtra("cla");
            subject = intent.getStringExtra("subject");
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(subject);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        nodatafoundiew = findViewById(R.id.nodatafoundview);
        loadMoreProgressbar = findViewById(R.id.more_progress_syllabus2);
        progressDialog = new ProgressDialog(this);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        // Only the drawer and the source of the class value depend on user type; any other type
        // gets no drawer and leaves classdiv and classfinal null.
        if (usertype.equals("Parent")) {
            CommonDrawerParent commonDrawerParent = new CommonDrawerParent(this, savedInstanceState);
            commonDrawerParent.setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
            classdiv = sessionSelectedChild.getSelectedChildClass();
            // Keeps the text before the first space, e.g. "8 A" gives "8"; a value with no space
            // makes indexOf return -1 and substring throw StringIndexOutOfBoundsException.
            classfinal = classdiv.substring(0, classdiv.indexOf(' '));

        } else if (usertype.equals("Student")) {
            CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
            commonDrawerOther.setupDrawer();
            classdiv = userDataSQLite.getClassdiv();
            classfinal = classdiv.substring(0, classdiv.indexOf(' '));

        }

        initViews();

    }

    private void initViews() {

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();
        // The listener is attached before the first request, but loadJSON sets loading at once on
        // the main thread, so no second-page request can begin until the first answer arrives.
        loadJSON();
    }

    private void loadJSON() {
        loading = true;
        // Starting at 0 makes the first request fetch from the beginning; a successful reply then
        // sets count to its row count.
        count= 0;
        progressDialog.setMessage("Loading Subjects List.. Wait for a while...");
        progressDialog.show();
        // The offset is part of the base URL, so a new Retrofit instance is built for every
        // request; the path ends with '/', which Retrofit requires of a base URL.
        String subdomain = CommonSubdomain.getSubdomain(this);
        // creating the retrofit object
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(subdomain + AppConfig.rest_api_common+"bindsyllabus12/10/"+count+"/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudentSyllabusApiInterface request = retrofit.create(StudentSyllabusApiInterface.class);


        // Sends "mobile", the branch and academic year from local user data, and the class and
        // subject taken from the intent.
        Call<StudentSyllabusFirstJSONResponse> call = request.getSecondJSONForSyllabus("mobile",branch,academicyear,cla,sub);

        call.enqueue(new Callback<StudentSyllabusFirstJSONResponse>() {
            @Override
            public void onResponse(Call<StudentSyllabusFirstJSONResponse> call, Response<StudentSyllabusFirstJSONResponse> response) {
                // Cleared before any branch, so an error or empty result still lets a later scroll
                // try again.
                loading = false;

                // body() is null on a non-2xx response, which is taken as an error; getError() is
                // null without an "error" key, which is taken as none.
                if (response.body() == null || Boolean.TRUE.equals(response.body().getError())){
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"No Data Found from server", Toast.LENGTH_SHORT).show();
                }else {
                    // Only syllabus_detail is read; a body without that key leaves it null, which
                    // the next check handles.
                    data =  response.body().getSyllabus_detail();

                    if (data == null) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                    } else  {
                        progressDialog.dismiss();
                        // This is the same list object just stored in data, so the adapter and
                        // data share one list, which loadMoreJSON later appends to.
                        List<StudentSyllabusSecondData> items = response.body().getSyllabus_detail();
                        Log.d("data", "Number of data received: " + items.size());
                        // For example, 10 rows received makes count 10, so the next request's path
                        // ends in bindsyllabus12/10/10/.
                        count = count+ items.size();
                        adapter = new StudentSyllabusSecondAdapter(StudentSyllabusSecond.this, items);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentSyllabusFirstJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(getApplicationContext());
                nodatafoundiew.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });

    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when nothing more lies below; together with the
                // idle state, this fires once the user stops scrolling at the end, and only when
                // online and with no request pending.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && CommonInternetChecker.isOnline(getApplicationContext()) && !loading) {
                    Log.d("TAG", "   bottom");
                    loadMoreJSON();
                }
            }


        });
    }

    private void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        String subdomain = CommonSubdomain.getSubdomain(this);
        // creating the retrofit object
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(subdomain + AppConfig.rest_api_common+"bindsyllabus12/10/"+count+"/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudentSyllabusApiInterface request = retrofit.create(StudentSyllabusApiInterface.class);


        Call<StudentSyllabusFirstJSONResponse> call = request.getSecondJSONForSyllabus("mobile",branch,academicyear,cla,sub);

        call.enqueue(new Callback<StudentSyllabusFirstJSONResponse>() {
            @Override
            public void onResponse(Call<StudentSyllabusFirstJSONResponse> call, Response<StudentSyllabusFirstJSONResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                // Same tests as the first load, but an error here hides the whole list, including
                // rows already shown.
                if (response.body() == null || Boolean.TRUE.equals(response.body().getError())){
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(),"No Data Found from server", Toast.LENGTH_SHORT).show();
                }else {
                    moreData = response.body().getSyllabus_detail();

                    if (moreData == null) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }else if (moreData.size() == 0) {
                        Toast.makeText(StudentSyllabusSecond.this,"No more data", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("data", "Number of data received: " + moreData.size());
                        // Read before addAll, so the inserted range starts at the old end of the
                        // list.
                        curSize = adapter.getItemCount();
                        // Gson fills List fields with an ArrayList, so the shared list accepts
                        // addAll; e.g. 10 shown rows plus a page of 10 gives curSize 10, and
                        // positions 10 to 19 are inserted.
                        data.addAll(moreData);
                        count = count+ moreData.size();
                        // A range insert, rather than a full refresh, keeps the current scroll
                        // position and updates only the new rows.
                        adapter.notifyItemRangeInserted(curSize, moreData.size());

                    }
                }
            }

            @Override
            public void onFailure(Call<StudentSyllabusFirstJSONResponse> call, Throwable t) {
                // A network or parsing failure hides the list and shows the no-data view, as a
                // failed first load does.
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(getApplicationContext());
                nodatafoundiew.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // finish() closes this screen; super is still called and its result returned.
            finish();
        } return super.onOptionsItemSelected(item);
    }

}
