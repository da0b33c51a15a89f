/*
 * Loads assignments once the permission lookup answers. onCreateView hides the add button, asks
 * CommonPermission for the assignment rights, applies the add, edit and delete flags, then calls
 * loadJSON(). loadJSON() fetches the list with the subclass's teacherUser() filter, refills the
 * shared data list, stores it offline and rebuilds the adapter with the current edit and delete
 * flags. Pull-to-refresh and returning from the add screen under request 17 both reload.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the assignment screen: the first page of assignments
 * (homework_att_api + getHomework/10/0/) of the tab's teacher filter, with the add button when the
 * user may add. Rows are AdminAssignmentAdapter's (view, edit, delete, review).
 */
abstract class AdminAssignmentListFragment extends Fragment {

    private Context context;
    private String branch, academicyear, usertype, username, barcode, burl;
    /**
     * The default "0" keeps edit and delete off in the adapter until a permission reply sets them.
     * They stay "0" if no permission comes back.
     */
    private String permissionedit = "0", permissiondelete = "0";
    private RecyclerView recyclerView;
    private LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressDialog progressDialog;
    /**
     * This one list is reused across loads: it is cleared and refilled on each reply and handed to
     * every new adapter.
     */
    private final List<AdminHomeworkData> data = new ArrayList<>();

    /** teacheruser for the user's own assignments, "" otherwise. */
    abstract String teacherUser(String username);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_assignment, container, false);
        context = getActivity();
        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        barcode = user.getBarcode();
        // Subdomain from CommonSubdomain, passed on to the adapter with each rebuild.
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        recyclerView = view.findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // A swipe reloads the same first page.
        swipeRefreshLayout.setOnRefreshListener(this::loadJSON);
        final FloatingActionButton fabAdd = view.findViewById(R.id.fab_add);
        // The button stays hidden until a permission reply grants add.
        fabAdd.setVisibility(View.GONE);
        fabAdd.setOnClickListener(v -> {
            // Connectivity is checked before the add screen opens. Request 17 makes
            // onActivityResult reload the list on return.
            if (CommonInternetChecker.isOnline(context)) {
                startActivityForResult(new Intent(context, AdminAssignmentAdd.class), 17);
            } else {
                CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "add " + AssignmentCommon.feature_name);
            }
        });
        CommonPermission.getPermission(context, AssignmentCommon.permission_name, CommonFeature.permission, branch, academicyear, usertype,
                new CommonPermissionOnPermissionRecieved() {
                    @Override
                    public void onPermissionReceived(Boolean isPermissionreturned, String add, String edit, String view, String delete, String approve) {
                        // Only a returned permission changes the flags. The list loads either way,
                        // so a failed lookup still shows rows, with edit and delete off.
                        if (isPermissionreturned) {
                            // Exactly "1" shows the add button; any other value, including null,
                            // hides it.
                            fabAdd.setVisibility("1".equals(add) ? View.VISIBLE : View.GONE);
                            permissionedit = edit;
                            permissiondelete = delete;
                        }
                        loadJSON();
                    }
                });
        return view;
    }

    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The path is fixed, so each load fetches the same first page. teacherUser() is the only
        // argument that differs between tabs; the rest are session values and empty filters.
        CommonNetworking.getRetroClient(context, AppConfig.homework_att_api + "getHomework/10/0/", false)
                .create(AdminAssignmentApiInterface.class)
                .getHomeworkAttachment(branch, academicyear, AppConfig.requestfrom, usertype, username, "", teacherUser(username), "",
                        "", "", "", "", barcode, "0")
                .enqueue(new Callback<AdminAssignmentJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        // Cleared on every reply, so a failed or empty reply shows the no-data
                        // view rather than old rows.
                        data.clear();
                        AdminAssignmentJSONResponse body = response.body();
                        // Rows are taken only from a 2xx reply with a body whose error is not TRUE
                        // and whose list is present. The offline copy is written only in that
                        // case.
                        if (response.isSuccessful() && body != null && !Boolean.TRUE.equals(body.getError()) && body.getHomeworkList() != null) {
                            data.addAll(body.getHomeworkList());
                            CommonRealmAdmin.storeOffline(body.getHomeworkList(), CommonRealmAdmin.assignment_admin);
                        } else if (!response.isSuccessful()) {
                            CommonToast.somethingWentWrong(context);
                        }
                        // A new adapter is built each time, so the latest edit and delete flags
                        // reach it.
                        recyclerView.setAdapter(new AdminAssignmentAdapter(context, data, burl, permissionedit, permissiondelete));
                        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                        // On failure the list is hidden, but data keeps its old rows until the
                        // next reply clears it.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads whatever the result code, so a cancelled add also refreshes the list.
        if (requestCode == 17) {
            loadJSON();
        }
    }
}
