/*
 * Shows the signed-in user's open support tickets in a paged list with search, pull-to-refresh and
 * an add button. onCreateView reads the user's branch, academic year, username, type and barcode
 * from the session store, wires the controls, and starts the first load when online. loadJSON
 * fetches the first page of 10 from offset 0 and builds a fresh adapter. loadMoreJSON runs when
 * the list is scrolled to its end: it fetches the next 10 from offset count and appends them to
 * the same list. The fields data, count, loading and searchkey are shared by both loaders and
 * carry the paging state between them.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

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
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportTicketOpenFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows behind the adapter. loadJSON swaps in the list from the response and builds the adapter
     * on it, and loadMoreJSON appends to that same list so the adapter sees the new rows.
     */
    private List<SupportTicket> data = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    SupportTicketAdapter adapter;
    Button reloadbtn, btnGoBack;
    /**
     * Request parameters filled in onCreateView. barcode and username may come from the host
     * activity instead of the session, and burl holds the subdomain looked up for the context.
     */
    String username, usertype, branch, name, academicyear, barcode, burl;
    UserDataSQLite userDataSQLite;
    Context context;
    ProgressBar loadMoreProgressbar;
    FloatingActionButton fab_add;
    ProgressDialog progressDialog;
    /**
     * Lower-cased search text sent with every page request. Empty means no filter, and it stays
     * set across refreshes until the cross icon clears it.
     */
    String searchkey = "";
    ImageView ic_cross;
    EditText et_search;
    View nodatafoundview;
    /**
     * True while a request is in flight. The scroll listener checks it, so reaching the bottom
     * twice does not send a second page request.
     */
    boolean loading;
    /**
     * count is the number of rows loaded so far and is also the offset in the next page URL.
     * curSize is the adapter size just before an append.
     */
    int count, curSize;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;

    public SupportTicketOpenFragment() {
        // Required empty public constructor
    }

    /**
     * The two parameters are not stored; the fragment gets an empty arguments bundle.
     */
    public static SupportTicketOpenFragment newInstance(String param1, String param2) {
        SupportTicketOpenFragment fragment = new SupportTicketOpenFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support_ticket_open, container, false);
        // context is set here from the host activity and reused by every later call. The casts
        // below require that host to be a ParentTicketRaiseActivity, or they throw
        // ClassCastException.
        burl = CommonSubdomain.getSubdomain(context = getActivity());

        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = view.findViewById(R.id.more_progress);
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        fab_add = view.findViewById(R.id.fab_add);

        // When the host activity's flag equals "yes" in any case, tickets are fetched for the
        // activity's barcode and username rather than the session's, and the add button is hidden.
        if (CommonValidation.getNonNullStringCustom(((ParentTicketRaiseActivity) context).isFromStudentSearch, "").equalsIgnoreCase("yes")) {
            barcode = ((ParentTicketRaiseActivity) context).barcode;
            username = ((ParentTicketRaiseActivity) context).username;
            fab_add.setVisibility(View.GONE);
        }

        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        // The view found by id is replaced by the one NoDataFound builds inside the list's
        // container; this is the view the loaders toggle against the recycler.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, view.findViewById(R.id.rv_linear_layout));

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // The scroll listener needs recyclerView, which was assigned just above.
        implementScrollListener();
        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();

            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddTicketActivity.class);
                startActivity(intent);

            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        et_search = view.findViewById(R.id.et_search);
        ic_cross = view.findViewById(R.id.ic_cross);

        // Clearing the search resets the key before reloading, so the reload sends an empty key
        // and returns the unfiltered list.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Example: typing "Fees" sends "fees".
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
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
        ((ParentTicketRaiseActivity) getActivity()).setFragmentOpenRefreshListener(new ParentTicketRaiseActivity.FragmentOpenRefreshListener() {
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

        // First load. When offline, the user gets the connection dialog and the list stays empty.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
            swipeRefreshLayout.setRefreshing(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so fab_add is already set when it is made draggable.
        new CommonAnimation().setFabDraggable(context, fab_add, view);

    }

    /**
     * Reloads from the start: it empties the shown list, resets the offset to 0 and requests the
     * first 10 rows with the current search key. Each call shows its own dialog, and only that
     * request's callbacks dismiss it.
     */
    public void loadJSON() {
        // the previous response may have left no list behind
        if (data != null) {
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // count must be 0 before the URL is built, so the path ends getMyOpenSupportTickets/10/0/,
        // meaning page size 10 at offset 0.
        count = 0;
        // Set before sending, so a scroll to the bottom cannot start loadMoreJSON while the list
        // is being rebuilt.
        loading = true;
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        String api = AppConfig.rest_api_support + "getMyOpenSupportTickets/" + 10 + "/" + count + "/";
        retrofit2.Retrofit retrofit = CommonNetworking.getRetroClient(context, api, false);

        SupportTickerApiInterface api1 = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = api1.getMyOpenTickets(branch, academicyear, AppConfig.requestfrom, username, usertype, searchkey);
        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                progressDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                // A non-successful HTTP status changes only the dialog, the flag and the spinner;
                // the list and empty view keep their current visibility.
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    // The server's error flag is handled the same as no tickets.
                    if (error) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    } else {
                        data = response.body().getSupportTickets();
                        if (data != null && data.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            // count goes from 0 to the number of rows received, e.g. 10, which
                            // becomes the next offset.
                            count = count + data.size();
                            // A new adapter is bound to the fresh list each time, and later
                            // appends in loadMoreJSON notify this adapter.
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
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts get a message; other failures just show the empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Latest page from loadMoreJSON. Because it is static, one field is shared by every instance
     * of this fragment.
     */
    private static List<SupportTicket> moreData;

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires once the list cannot scroll further down and has come to rest, and only
                // when online. The loading guard then stops duplicate requests.
                if (!recyclerView.canScrollVertically(1) && newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && CommonInternetChecker.isOnline(context)) {
                    if (!loading) {
                        Log.d("TAG", "   bottom");
                        loadMoreJSON();
                    }

                }
            }
        });
    }

    /**
     * Fetches the next page of 10 at offset count and appends it. Example: after a first page of
     * 10, the path ends .../10/10/; if 4 rows come back, count becomes 14 and rows 10 to 13 are
     * inserted. It needs the adapter that loadJSON bound, because the append path reads
     * adapter.getItemCount().
     */
    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        String api = AppConfig.rest_api_support + "getMyOpenSupportTickets/" + 10 + "/" + count + "/";
        retrofit2.Retrofit retrofit = CommonNetworking.getRetroClient(context, api, false);

        SupportTickerApiInterface api1 = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = api1.getMyOpenTickets(branch, academicyear, AppConfig.requestfrom, username, usertype, searchkey);
        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    // An error flag here is taken as the end of the list.
                    if (error) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreData = response.body().getSupportTickets();
                        if (moreData != null && moreData.size() != 0) {
                            // Taken before addAll, so it is the old end of the list and the
                            // inserted range starts at the first new row.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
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
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }

            }
        });
    }

    /**
     * Swipe-to-refresh and the reload button both land here and restart from offset 0.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }
}
