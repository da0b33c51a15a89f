/*
 * onViewCreated reads branch, academic year, user type and barcode from the local user record
 * once. It then wires the list, the refresh gestures and the left-swipe handler, and calls
 * onRefresh. Each refresh posts one request; a usable reply gets a new AdminMyLeaveAdapter over
 * the returned rows. A failed request, an error flag or an empty result hides the list in favour
 * of the no-data view. The swipe handler works through whichever adapter the last successful
 * refresh installed.
 */
package com.galrinix.milgrasp.Admin.AdminLeave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSJSONResponse;
import com.galrinix.milgrasp.Admin.AdminMyLeave.AdminMyLeaveAdapter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "For Approve" tab: the leave applications that wait on this user's approval. A row swiped
 * left opens the approve/reject dialog of the leave rows; the rows carry no edit/delete menu.
 */
public class AdminForApproveLeaveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    LinearLayout nodatafoundview;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced on every successful refresh, and null until the first one succeeds; the swipe
     * handler calls into it.
     */
    AdminMyLeaveAdapter adapter;
    /**
     * Read once in onViewCreated, so a change to the local user record takes effect only after the
     * view is recreated.
     */
    String branch, academicyear, usertype, barcode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leave_list_body, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity serves as context for the user record, the networking client and the
        // adapter.
        context = getActivity();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        barcode = userDataSQLite.getBarcode();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        view.findViewById(R.id.btnreload).setOnClickListener(v -> onRefresh());
        // The no-data view's go-back button finishes the whole host activity, not just this tab.
        view.findViewById(R.id.btnGoBack).setOnClickListener(v -> getActivity().finish());

        // Drag flags are 0 and the only swipe direction is LEFT, so rows can't be moved and right
        // swipes are ignored.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
                // Returning false refuses every move, on top of drag already being off.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAbsoluteAdapterPosition();
                // ItemTouchHelper leaves a swiped row off-screen. Notifying the change rebinds it
                // so it slides back, since the swipe only opens a dialog and removes nothing.
                adapter.notifyItemChanged(position);
                // The position picks which application in the adapter's rows the status dialog
                // acts on.
                adapter.changeStatusDialog(position);
            }
        }).attachToRecyclerView(recyclerView);

        // The first load runs here, without waiting for a pull-down.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops and a flash message appears; any list already on screen
        // is left as it was.
        if (!CommonInternetChecker.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
            return;
        }
        // The endpoint is chosen by this URL, and with "./" the request posts to exactly this
        // path, its trailing segments included.
        String url = AppConfig.rest_api_leave + "bindforapproveleave/10/0/";
        // The empty strings send the date, type, status and leave-for filters blank, so only
        // branch, year, user type and barcode narrow the list.
        CommonNetworking.getRetroClient(context, url, false).create(AdminLMSApiInterface.class)
                .getMyLeaveApplications(AppConfig.requestfrom, branch, academicyear, usertype, "", "", "", "", "", barcode)
                .enqueue(new Callback<AdminLMSJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminLMSJSONResponse> call, Response<AdminLMSJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Any one of these gives the same no-data view: an HTTP error, an empty
                        // body, error equal to true, a missing result or zero rows. A null error
                        // counts as success, because only Boolean.TRUE matches.
                        if (!response.isSuccessful() || response.body() == null || Boolean.TRUE.equals(response.body().getError())
                                || response.body().getResult() == null || response.body().getResult().isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                            return;
                        }
                        CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                        // A fresh adapter is built per refresh instead of updating the old one, so
                        // the swipe handler sees the latest rows. The subdomain is read again each
                        // time, and "1" is the fixed last argument this tab passes.
                        adapter = new AdminMyLeaveAdapter(context, response.body().getResult(), CommonSubdomain.getSubdomain(context), "1");
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                        // A network or parse failure also stops the spinner and shows the no-data
                        // view, whose reload button runs onRefresh again.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                    }
                });
    }
}
