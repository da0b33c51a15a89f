/*
 * Shows the current user's support tickets, fetched from the support REST API with Retrofit in
 * pages of 10, and lets the user filter by status, search, refresh and open the add-ticket screen.
 * onCreateView reads session values from UserDataSQLite, wires every listener and then calls
 * loadJSON for the first page. loadJSON resets the list and the offset and replaces the adapter,
 * and the scroll listener calls loadMoreJSON at the bottom of the list to append the next page to
 * the same list. All requests share the filter fields searchkey, open and closed, the count offset
 * and the loading flag.
 */
package com.galrinix.milgrasp.Admin.AdminSupportTickets;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.AddTicketActivity;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTickerApiInterface;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicket;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketAdapter;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicketJsonResponse;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *
 * This fragment shows the support tickets raised by the current user, with search, status filter and paging.
 */

public class AdminSupportTicketMyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    EditText et_search;
    UserDataSQLite userDataSQLite;
    private List<SupportTicket> data = new ArrayList<>();
    String branch, username, usertype;
    SupportTicketAdapter adapter;
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManager;
    /**
     * Set for the whole time a request is in flight, from either loadJSON or loadMoreJSON, so the
     * scroll listener cannot start an overlapping page request.
     */
    boolean loading;
    /**
     * Static, so it is shared by all instances of this fragment; it holds only the most recent
     * page returned by loadMoreJSON.
     */
    private static List<SupportTicket> moreData;
    ProgressBar loadMoreProgressbar;
    /**
     * count is the number of tickets already received, used as the offset in the next page URL;
     * curSize is the adapter's item count taken just before an append.
     */
    int count, curSize;
    String barcode, name, academicyear;
    Context context;
    RecyclerView recyclerView;
    Button reloadbtn, btnGoBack;
    ImageView ic_cross;
    LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    RadioGroup radio_group;
    private RadioButton radioButton;
    String selectedRadioButton;
    /**
     * The filter values go to the server unchanged; open and closed are each either "yes" or
     * empty, and both empty means all statuses.
     */
    String searchkey = "", open = "", closed = "",burl;
    FloatingActionButton fab_add;


    public static AdminSupportTicketMyFragment newInstance(String param1, String param2) {
        AdminSupportTicketMyFragment fragment = new AdminSupportTicketMyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_support_ticket_my, container, false);

        context = getActivity();
        // The base URL is read once per view creation from the stored subdomain.
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = (ProgressBar) rootView.findViewById(R.id.more_progress);

        userDataSQLite = new UserDataSQLite(context);
        // All session values are cached in fields here because every request in loadJSON and
        // loadMoreJSON sends them.
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        radio_group = rootView.findViewById(R.id.radio_group);

        fab_add =rootView.findViewById(R.id.fab_add);
        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // The scroll listener only looks at the loading flag and the scroll position, so attaching
        // it before the adapter exists is harmless.
        implementScrollListener();

        reloadbtn = rootView.findViewById(R.id.btnreload);
        // The reload button goes through the same onRefresh as the swipe gesture, which simply
        // reloads the first page.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AddTicketActivity.class);
                startActivity(i);
            }
        });

        // Each status choice rewrites open and closed and reloads from the first page, so the
        // filter and the list stay in step. A label other than Open, Closed or All changes
        // nothing.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // A null button happens when the group has no checked button (checkedId is -1);
                // the list then falls back to the Open filter.
                if (null != radioButton) {
                    selectedRadioButton = String.valueOf(radioButton.getText());
                    if (selectedRadioButton.equalsIgnoreCase("Open")) {
                        open = "yes";
                        closed = "";
                        loadJSON();
                    } else if (selectedRadioButton.equalsIgnoreCase("Closed")) {
                        open = "";
                        closed = "yes";
                        loadJSON();
                    } else if (selectedRadioButton.equalsIgnoreCase("All")) {
                        open = "";
                        closed = "";
                        loadJSON();
                    }
                } else {
                    selectedRadioButton = "";
                    open = "yes";
                    closed = "";
                    loadJSON();
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        ic_cross = (ImageView) rootView.findViewById(R.id.ic_cross);

        ic_cross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });

        // Only the keyboard's search action runs a query. The key is lowercased before it is
        // stored, and returning true marks the action as handled.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    // When offline, searchkey is still updated, so the next successful load uses
                    // it even though no request is sent now.
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);

                    }
                    return true;
                }
                return false;
            }
        });

        // The swipe gesture calls this fragment's onRefresh; the listener registered with the host
        // activity below lets the activity trigger the same reload.
        swipeRefreshLayout.setOnRefreshListener(this);

        ((AdminSupportTicketActivity) getActivity()).setFragmentMyRefreshListener(new AdminSupportTicketActivity.FragmentMyRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the list is hidden and the no-data view is shown instead of leaving
                // stale tickets visible.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Initial load; offline, only the error dialog is shown and the refresh spinner is
        // stopped, and the list stays empty.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
            swipeRefreshLayout.setRefreshing(false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonAnimation commonAnimation = new CommonAnimation();
        // Runs after onCreateView, so fab_add and the root view already exist when the button is
        // made draggable.
        commonAnimation.setFabDraggable(context, fab_add, view);
    }

    public void loadJSON() {
        // The list is emptied and the adapter notified before the request, so old tickets
        // disappear at once instead of staying until the response arrives.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        count = 0;
        // Setting loading here also stops the scroll listener from calling loadMoreJSON while the
        // first page is still loading.
        loading = true;
        // A new dialog is made for each call and captured by the callbacks, so each request
        // dismisses the dialog it showed; the field with the same name is not used here.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        int pgCount = 10;

        // Because count was just reset, this is always the first page, for example
        // ".../getMyAllSupportTickets/10/0/".
        String url = AppConfig.rest_api_support + "getMyAllSupportTickets/" + pgCount
                + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        SupportTickerApiInterface api = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = api.getMyAllTickets(branch,academicyear, AppConfig.requestfrom, username,usertype,searchkey,open,closed);
        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                progressDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                // When the response is not successful, nothing changes apart from hiding the
                // spinners. The list is already cleared, so the shown list stays empty.
                if (response.isSuccessful()) {
                    // A response flagged as an error is treated as an empty result and shows the
                    // no-data view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    } else {
                        // A null ticket list becomes an empty one, so the size check below sends
                        // it to the no-data view.
                        data = response.body().getSupportTickets() != null ? response.body().getSupportTickets() : new ArrayList<SupportTicket>();

                        if (data != null && data.size() != 0) {
                            // After a first page of 10 tickets, count becomes 10, so the next
                            // loadMoreJSON asks for ".../10/10/".
                            count = count + data.size();
                            recyclerView.setVisibility(View.VISIBLE);

                            // A new adapter is built around the list just received; loadMoreJSON
                            // later appends to this list and notifies this adapter.
                            adapter = new SupportTicketAdapter(context, data);
                            recyclerView.setAdapter(adapter);

                            nodatafoundview.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SupportTicketJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                loading = false;
                // Any failure hides the list and shows the no-data view; only a socket timeout
                // also shows the slow-connection message.
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down. The page
                // request runs only when scrolling has stopped there, the device is online and no
                // request is in flight, so a fling that ends at the bottom triggers only one
                // request.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && CommonInternetChecker.isOnline(context) && !loading) {
                    //bottom of recyclerview
                    Log.d("TAG", "   bottom");
                    loadMoreJSON();
                }
            }
        });
    }

    public void loadMoreJSON() {
        // The inline progress bar is used instead of a dialog, so the tickets already shown stay
        // usable while the next page loads.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        int pgCount = 10;
        // The offset is the running count; with 17 tickets received the URL ends in "/10/17/". The
        // filters are the same ones the first page used.
        String url = AppConfig.rest_api_support + "getMyAllSupportTickets/" + pgCount
                + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        SupportTickerApiInterface api = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = api.getMyAllTickets(branch,academicyear, AppConfig.requestfrom, username,usertype,searchkey,open,closed);
        call.enqueue(new Callback<SupportTicketJsonResponse>() {

            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        // The server's error flag is read here as the end of the data, and only a
                        // toast is shown.
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreData = response.body().getSupportTickets();
                        if (moreData != null && moreData.size() != 0) {

                            // The item count is taken before the append, so the inserted range
                            // starts at the old end. With 10 shown and 7 received, items 10 to 16
                            // are reported as new.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            // count grows only by the tickets actually received, so a short page
                            // still leaves the offset correct for the next request.
                            count = count + moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());


                        } else {
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SupportTicketJsonResponse> call, Throwable t) {
                // On failure the list and the offset stay unchanged, so scrolling to the bottom
                // again retries the same page.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe gesture and the reload button both end here; the callbacks in loadJSON stop
        // the refresh spinner.
        loadJSON();
    }

}
