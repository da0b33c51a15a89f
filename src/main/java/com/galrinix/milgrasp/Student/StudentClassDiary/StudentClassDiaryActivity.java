/*
 * Screen that loads the class diary of one student into a swipe-to-refresh list. onCreate sets the
 * identity values from one of three sources (student-search extras, the parent's selected child,
 * or the session) and then calls onRefresh. onRefresh posts those values to the class diary
 * controller and shows the StudentClassDiaryModel rows or the no-data view. A tapped row opens the
 * detail view, and onActivityResult reloads the list when that view reports a download.
 */
package com.galrinix.milgrasp.Student.StudentClassDiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryApiInterface;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryCommon;
import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryJSONRes;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashClassDiaryAdapter;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class diary of the student's class (or of a parent's selected child): what was taught,
 * classwork, homework and attachments (class_diary_controller getallclassdiaryparent/). Staff open
 * it from student search (extras isFromStudentSearch=yes, barcode, username, classdiv,
 * academicyear).
 */
public class StudentClassDiaryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View nodatafoundview;
    /**
     * Identity sent with the request; classdiv is also kept because the diary is fetched per class
     * and division.
     */
    String burl, branch, academicyear, username, usertype, barcode, classdiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the calendar's layout, which provides the same toolbar, list, refresh
        // and no-data view IDs.
        setContentView(R.layout.student_calendar);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        barcode = userDataSQLite.getBarcode();
        classdiv = userDataSQLite.getClassdiv();
        Intent intent = getIntent();
        // The student-search case is checked first, so staff who open this screen from search use
        // the extras even if their usertype is "Parent". The null-safe read treats a missing extra
        // as "not from search".
        if (CommonValidation.getNonNullStringEmpty(intent.getStringExtra("isFromStudentSearch")).equalsIgnoreCase("yes")) {
            // Here branch stays the staff member's own session branch; only barcode, username,
            // classdiv and possibly academicyear come from the extras.
            barcode = intent.getStringExtra("barcode");
            username = intent.getStringExtra("username");
            classdiv = intent.getStringExtra("classdiv");
            // academicyear falls back to the session value when the extra is absent, while
            // barcode, username and classdiv are taken as they are, even when null.
            academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"), academicyear);
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        } else if (usertype.equals("Parent")) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);
            branch = selectedChild.getSelectedChildBranch();
            barcode = selectedChild.getSelectedChildBarcode();
            // A parent also takes the selected child's class, because the diary is per class.
            classdiv = selectedChild.getSelectedChildClass();
        } else {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        nodatafoundview = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (!CommonInternetChecker.isOnline(context)) {
            CommonToast.noNetworkFound(context);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // The identity goes into a map of parameters, and barcode (twice), classdiv and an empty
        // string go in as separate arguments of getStudentClassDiary.
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        ClassDiaryApiInterface api = CommonNetworking.getRetroClient(context, AppConfig.class_diary_controller + "getallclassdiaryparent/", false)
                .create(ClassDiaryApiInterface.class);
        api.getStudentClassDiary(params, "", barcode, barcode, classdiv)
                .enqueue(new Callback<ClassDiaryJSONRes.Student>() {
                    @Override
                    public void onResponse(Call<ClassDiaryJSONRes.Student> call, Response<ClassDiaryJSONRes.Student> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // As in the calendar, an HTTP error or an empty body keeps the current
                        // visibility and only shows a toast.
                        if (!response.isSuccessful() || response.body() == null) {
                            CommonToast.somethingWentWrong(context);
                            return;
                        }
                        List<StudentClassDiaryModel> data = response.body().getStudentClassDiary();
                        // Empty when the error flag is true or the list is null or empty. For
                        // example, error=false with 3 entries shows 3 rows.
                        boolean empty = Boolean.TRUE.equals(response.body().getError()) || data == null || data.isEmpty();
                        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (!empty) {
                            // A new StudentDashClassDiaryAdapter replaces the old one on each
                            // load.
                            recyclerView.setAdapter(new StudentDashClassDiaryAdapter(context, data, burl, "0", "0"));
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassDiaryJSONRes.Student> call, Throwable t) {
                        // A call failure shows the no-data view instead of any rows from an
                        // earlier load.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail view answers this when an attachment was downloaded there.
        if (requestCode == ClassDiaryCommon.DETAIL_VIEW_REQUEST_CODE_P && resultCode == ClassDiaryCommon.DETAIL_VIEW_RESULT_CODE_P) {
            onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
