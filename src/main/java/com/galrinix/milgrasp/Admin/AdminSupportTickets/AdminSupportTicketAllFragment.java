/*
 * Lists support tickets from the getOtherStaffSupportTickets endpoint in a pull-to-refresh
 * RecyclerView, with search and block-by-block loading as the user scrolls. loadJSON starts over:
 * it clears the list, resets count to zero, fetches the first block and gives the result to a new
 * adapter. loadMoreJSON puts count in the URL, appends the returned tickets to that same list and
 * reports the inserted range. Both calls set the loading flag and each callback clears it, so the
 * bottom-of-list scroll listener starts no second fetch while one is pending. Every request sends
 * session values read from UserDataSQLite and the lowercased search key.
 */
package com.galrinix.milgrasp.Admin.AdminSupportTickets;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTickerApiInterface;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicket;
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

/**
 * Implements OnRefreshListener so that the swipe gesture calls onRefresh, which runs a full
 * reload.
 */
public class AdminSupportTicketAllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    AdminSupportTicketOtherAdapter adapter;

    Context context;
    EditText et_search;
    ImageView ic_cross;
    /**
     * Sent with every request; it changes only through the search action or the cross icon.
     */
    String searchkey = "";
    ProgressDialog progressDialog;
    ProgressBar loadMoreProgressbar;
    private List<SupportTicket> data = new ArrayList<>();
    /**
     * Holds the block most recently returned by loadMoreJSON; being static, it is one slot shared
     * by every instance of this fragment.
     */
    private static List<SupportTicket> moreData;

    LinearLayoutManager layoutManager;
    /**
     * Adapter item count taken just before an append, passed as the start position to
     * notifyItemRangeInserted.
     */
    int curSize;
    /**
     * Number of tickets loaded since the last full reload, written into the URL after the fixed 10
     * segment; after a first load of 10 the next URL ends in /10/10/, and after 7 more it ends in
     * /10/17/.
     */
    int count;

    /**
     * True while a request from loadJSON or loadMoreJSON is pending; the scroll listener skips
     * loadMoreJSON while it is set.
     */
    boolean loading;
    LinearLayout nodatafoundview;
    Button btnGoBack, reloadbtn;
    String burl, usertype, username, academicyear, name, barcode, branch;

    UserDataSQLite userDataSQLite;

    private SwipeRefreshLayout swipeRefreshLayout;

    public AdminSupportTicketAllFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment with an empty arguments Bundle; neither string parameter is stored.
     */
    public static AdminSupportTicketAllFragment newInstance(String param1, String param2) {
        AdminSupportTicketAllFragment fragment = new AdminSupportTicketAllFragment();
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
                             Bundle savedInstanceState)  {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_admin_support_ticket_all, container, false);
        // The host activity is the context for dialogs, toasts, session storage and the network
        // clients.
        context=getActivity();
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.more_progress);

      userDataSQLite = new UserDataSQLite(context);

        // Read once per view creation, so a later change in session storage is not sent until the
        // view is created again.
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        barcode=userDataSQLite.getBarcode();
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        implementScrollListener();

        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same full reload as a swipe, keeping the current search key.
                onRefresh();
            }
        });


        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        et_search = (EditText) view.findViewById(R.id.et_search);
        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both the field and the key before reloading brings back the unfiltered
                // first block.
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Lowercased before sending, so "Open" and "open" send the same key.
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();

                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    // The new key is stored even when offline, so the next reload sends it.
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
        swipeRefreshLayout.setOnRefreshListener(this);

        ((AdminSupportTicketActivity) getActivity()).setFragmentAllRefreshListener(new AdminSupportTicketActivity.FragmentAllRefreshListener() {
            // Called by the host activity; registering this requires the host to be an
            // AdminSupportTicketActivity, since the cast otherwise throws ClassCastException.
            // Offline, it hides the list and shows the empty view with a toast.
            @Override
            public void onRefresh() {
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


        // First load on view creation; offline, only the spinner is stopped and no request is
        // made.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

        return view;
    }

    public void loadJSON() {
        // After a previous load the adapter holds this same list object, so clearing and notifying
        // empties the screen at once, before the new response arrives.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loading = true;
        // Resetting count makes the URL ask from zero and makes later appends count from the new
        // first block.
        count = 0;
        // A new dialog for each call, dismissed in both callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        final String url2 = AppConfig.rest_api_support + "getOtherStaffSupportTickets/10/" + count + "/";
        SupportTickerApiInterface supportTickerApiInterface = CommonNetworking.getRetroClient(context, url2, false).create(SupportTickerApiInterface.class);

        Call<SupportTicketJsonResponse> call = supportTickerApiInterface.getMyOpenTickets(branch, academicyear, AppConfig.requestfrom, username, usertype, searchkey);

        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                progressDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                // On an HTTP error status only the dialog, flag and spinner are reset; the list
                // stays empty from the clear above and view visibility is not changed.
                if (response.isSuccessful()) {
                    // A body with its error flag set shows the empty view instead of the list.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // The response list becomes both data and the adapter's list; a null list
                        // is turned into an empty one so the size check works.
                        data = response.body().getSupportTickets();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            // count was reset to zero above, so it now equals the size of the
                            // first block.
                            count += data.size();
                            // A new adapter on each full load replaces whatever the view held
                            // before.
                            adapter = new AdminSupportTicketOtherAdapter(context, data);
                            recyclerView.setAdapter(adapter);

                            nodatafoundview.setVisibility(View.GONE);
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<SupportTicketJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                loading = false;
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only a timeout shows a message; any other failure just shows the empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down;
                // requiring the idle state starts at most one load per scroll stop rather than one
                // per scroll frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // Skips the call while a full load or an earlier append is pending.
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            loadMoreJSON();
                        }
                    }
                }

            }
        });
    }

    public void loadMoreJSON() {
        // Set before the request so further idle events at the bottom do not start another append.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        // Same address as the full load, but with the current count, so the server is asked for
        // tickets after those already shown.
        final String url = AppConfig.rest_api_support + "getOtherStaffSupportTickets/10/" + count + "/";
        SupportTickerApiInterface supportTickerApiInterface = CommonNetworking.getRetroClient(context,url,false).create(SupportTickerApiInterface.class);

        Call<SupportTicketJsonResponse> call = supportTickerApiInterface.getMyOpenTickets(branch, academicyear, AppConfig.requestfrom, username, usertype, searchkey);


        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // On an error flag the list and count are unchanged, so the next scroll to the
                    // bottom asks for the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();

                    } else {
                        moreData = response.body().getSupportTickets();
                        // A null or empty block leaves count unchanged; every later scroll to the
                        // bottom repeats the request and the toast.
                        if (moreData == null || moreData.size() == 0) {
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Appending to data only shows on screen if the adapter still holds
                            // this same list object; loadJSON replaces data with the response list
                            // and hands that list to the adapter, so both point at one list until
                            // the next full load.
                            // curSize is read before addAll, so it is the old end of the shared
                            // list; for example, with 10 shown and 10 added the insert is reported
                            // from position 10.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            // Advances the offset by the block size, for example 10 plus 7 gives
                            // 17 for the next URL.
                            count = count + moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SupportTicketJsonResponse> call, Throwable t) {
                // A failed append leaves the list and count as they were, so the next scroll to
                // the bottom retries the same offset.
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
        // Shared by the swipe gesture and the reload button; there is no connectivity check here,
        // so offline it ends in onFailure, which shows the empty view.
        loadJSON();
    }

}
