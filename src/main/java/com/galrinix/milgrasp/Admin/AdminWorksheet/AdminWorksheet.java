/*
 * Lists shared worksheets with the user's permissions applied. onCreate first hides the add button
 * and asks for the worksheet permissions. The permission callback sets the button and the edit and
 * delete flags, and then makes the first loadJSON call. Each load (first, pull-to-refresh, or
 * return from the add form) fetches the list filtered by the class and subject extras. It then
 * builds a new adapter that carries the current flags, so the rows always reflect the permissions
 * known at load time.
 */
package com.galrinix.milgrasp.Admin.AdminWorksheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesApiInterface;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The worksheets staff have shared with classes: each row can be viewed, downloaded or shared, and
 * edited or deleted with the user's permissions; the add button (permission "add") opens the worksheet form.
 */
public class AdminWorksheet extends CommonPermission {

    private Context context;
    private String branch, academicyear, usertype, username, classvalue, subjectvalue, burl;
    /**
     * Edit and delete stay "0" unless the permission call returns; they are handed to every new
     * adapter as they stand.
     */
    private String permissionedit = "0", permissiondelete = "0";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout nodatafoundview;
    private FloatingActionButton fab_add;
    private ProgressDialog progressDialog;
    private final List<TeacherNotesData> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_worksheet);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Worksheet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        // Missing class or subject extras become empty strings, which are sent to the server as
        // they are.
        classvalue = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("classvalue"), "");
        subjectvalue = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("subjectvalue"), "");
        // burl is read once here and passed to each adapter built in loadJSON.
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);

        nodatafoundview = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this::loadJSON);
        fab_add = findViewById(R.id.fab_add);
        // Hidden until the permission reply shows "add" as "1", so users without that right never
        // see the button.
        fab_add.setVisibility(View.GONE);
        fab_add.setOnClickListener(v -> {
            Intent intent = new Intent(context, AdminWorksheetAdd.class);
            intent.putExtra("mod", "add");
            intent.putExtra("idd", "");
            // Request code 1008 is matched in onActivityResult to reload the list when the form
            // closes.
            startActivityForResult(intent, 1008);
        });

        // Add shows the button; edit and delete are handed to the rows.
        CommonPermission.getPermission(context, CommonFeature.worksheet, "1,1,1,1,1", branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
            @Override
            public void onPermissionReceived(Boolean isPermissionreturned, String add, String edit, String view, String delete, String approve) {
                // If no permission came back, the button stays hidden and edit/delete keep "0",
                // but the list is still loaded below.
                if (isPermissionreturned) {
                    fab_add.setVisibility("1".equals(add) ? View.VISIBLE : View.GONE);
                    permissionedit = edit;
                    permissiondelete = delete;
                }
                // Loading only from inside this callback ensures that the adapter is built after
                // the permission flags are set.
                loadJSON();
            }
        });
    }

    /** The first page of worksheets (rest_api_get_query_final + Worksheet/10/0/), filtered by class and subject. */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_get_query_final + "Worksheet/10/0/";
        CommonNetworking.getRetroClient(context, url, false).create(TeacherNotesApiInterface.class)
                .getJSON(AppConfig.requestfrom, branch, academicyear, usertype, username, classvalue, subjectvalue)
                .enqueue(new Callback<TeacherNotesJSONResponse>() {
                    @Override
                    public void onResponse(Call<TeacherNotesJSONResponse> call, Response<TeacherNotesJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is cleared before the reply is checked, so an error body or an
                        // error flag empties the screen and shows the no-data view; only a
                        // non-success HTTP status also shows a toast.
                        data.clear();
                        if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())
                                && response.body().getNotes() != null) {
                            data.addAll(response.body().getNotes());
                        } else if (!response.isSuccessful()) {
                            CommonToast.somethingWentWrong(context);
                        }
                        // A new adapter is set on every load so that it picks up the latest
                        // permission flags as well as the new rows.
                        recyclerView.setAdapter(new AdminWorksheetAdapter(context, data, burl, permissionedit, permissiondelete));
                        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<TeacherNotesJSONResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        // On a network failure the previous adapter and rows are left as they
                        // were.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add form reloads the list, whatever resultCode it carries.
        if (requestCode == 1008) {
            loadJSON();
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
