/*
 * Lists end users' support tickets for an admin. It reads branch, academic year, username and user
 * type from the local user store, fetches the matching tickets through Retrofit and shows them in
 * a RecyclerView, with a no-data view as a fallback. Every path that loads the list ends in
 * loadJSON, which resets the offset count and builds a new adapter: first view creation,
 * pull-to-refresh, the reload button, the host activity's refresh listener, a search action and
 * clearing the search. loadMoreJSON appends the next page, fetched at offset count, to the same
 * list the adapter holds. The loading flag stays true while either request is pending.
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
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 */
public class AdminSupportTicketParentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    Context context;
    /**
     * searchkey starts empty from the constructor and is sent with both full and paged requests,
     * so a paged load keeps the filter of the last search.
     */
    String burl, academicyear, usertype, name,searchkey, username, branch, barcode;
    UserDataSQLite userDataSQLite;

    RecyclerView recyclerView;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built over this list. loadJSON points it at the list from the response, and
     * loadMoreJSON appends to that same list, so appended rows reach the adapter without copying.
     */
    private List<SupportTicket> data = new ArrayList<>();
    AdminSupportTicketOtherAdapter adapter;
    ProgressBar loadMoreProgressbar;
    LinearLayoutManager layoutManager;
    /**
     * Number of tickets loaded since the last full reload; loadMoreJSON puts it in the page URL as
     * the offset.
     */
    int count;
    ProgressDialog progressDialog;
    /**
     * Holds the last page received; being static, it is shared by every instance of this fragment.
     */
    private static List<SupportTicket> moreData;
    int curSize;
    /**
     * Set when either request starts and cleared in each of its callbacks; the scroll listener
     * checks it before asking for another page.
     */
    boolean loading;
    EditText et_search;
    ImageView ic_cross;


    public AdminSupportTicketParentFragment()
    {
        searchkey="";
    }

    public static AdminSupportTicketParentFragment newInstance(String param1, String param2)
    {
        AdminSupportTicketParentFragment fragment = new AdminSupportTicketParentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_admin_support_ticket_parent, container, false);

        context = getActivity();

        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);

        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.more_progress);

        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);
        btnGoBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        et_search = (EditText) view.findViewById(R.id.et_search);
        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search reloads the unfiltered list; unlike the search action, no
                // connectivity check is made first.
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is lower-cased before it is sent, so typing "Fee" sends "fee".
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    // Returning true consumes the search action; any other editor action is left
                    // to default handling.
                    return true;
                }
                return false;
            }
        });


        // Pull-to-refresh calls onRefresh, which does a full reload. The next statement casts the
        // host to AdminSupportTicketActivity, so this fragment must be hosted by that activity or
        // a ClassCastException follows; it registers a listener the activity can fire to reload
        // this list.
        swipeRefreshLayout.setOnRefreshListener(this);

        ((AdminSupportTicketActivity) getActivity()).setFragmentParentRefreshListener(new AdminSupportTicketActivity.FragmentParentRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context))
                {
                    loadJSON();
                } else {
                    // Offline, the spinner is stopped and the no-data view replaces the list, so
                    // stale rows are not left on screen.
                    swipeRefreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The first load runs only when online; otherwise the spinner is just stopped and the list
        // stays empty.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }


        return view;
    }

    /**
     * Full reload: empties the shown list, resets the offset, shows a blocking dialog and requests
     * the first page with the current filters. On success it swaps in a new adapter over the
     * returned list.
     */
    public void loadJSON()
    {

        // Clearing here empties the list the current adapter holds, before any response has
        // arrived, so the adapter is told at once.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Resetting count makes the next paged request start again from the beginning of the new
        // result set.
        count = 0;
        loading = true;

        // This local dialog shadows the field; each callback dismisses this one, so each call
        // closes its own dialog.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();


        // The full-load URL carries no offset segments, unlike the one built in loadMoreJSON.
        String BaseURL = AppConfig.rest_api_support +"getEndUsersSupportTickets/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, BaseURL, false);
        SupportTickerApiInterface newSerInterface = retrofit.create(SupportTickerApiInterface.class);

        Call<SupportTicketJsonResponse> call = newSerInterface.getMyOpenTickets(
                branch,
                academicyear,
                AppConfig.requestfrom,
                username,
                usertype,
                searchkey

        );

        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {

                progressDialog.dismiss();

                loading = false;

                swipeRefreshLayout.setRefreshing(false);


                // On a non-successful HTTP response, only the spinners stop: the list cleared
                // above stays empty and the no-data view is not shown.
                if (response.isSuccessful()) {

                    // A body with its error flag set is treated as no tickets.
                    if (response.body().getError()) {

                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    } else {

                        // A missing ticket list is replaced by an empty one, so the size check
                        // below decides between list and no-data view.
                        data = response.body().getSupportTickets() != null ? response.body().getSupportTickets() : new ArrayList<SupportTicket>();

                        if (data == null || data.size() == 0) {

                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);

                        } else {

                            // count was reset to 0 before the request, so a response of 12 tickets
                            // leaves count at 12, the offset for the next page.
                            count = count + data.size();
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // A fresh adapter is built over the new list and the earlier one is
                            // dropped. loadMoreJSON relies on adapter being non-null and holding
                            // this same list.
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

                // Only timeouts get a message; other failures just show the no-data view.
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

                if (!recyclerView.canScrollVertically(1) && newState == 0) {

                    if (CommonInternetChecker.isOnline(context) && !loading) {

                        Log.d("TAG", "   bottom");
                        loadMoreJSON();
                    }
                }
            }
        });
    }


    /**
     * Paged load: shows the small bottom progress bar instead of a dialog, and asks for tickets
     * after the count already loaded. The rows it receives are appended in place, so the rows
     * already shown and the scroll position are kept.
     */
    public void loadMoreJSON()
    {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        // With count at 12 the path ends in "getEndUsersSupportTickets/10/12/", so the offset
        // follows the fixed segment; the search key and user fields are sent the same way as in
        // loadJSON.
        String BaseURL = AppConfig.rest_api_support + "getEndUsersSupportTickets/10/" + count + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, BaseURL, false);
        SupportTickerApiInterface newController = retrofit.create(SupportTickerApiInterface.class);

        Call<SupportTicketJsonResponse> call = newController.getMyOpenTickets(
                branch,
                academicyear,
                AppConfig.requestfrom,
                username,
                usertype,
                searchkey
        );

        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {

                loading = false;

                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    // Here the error flag is taken as the end of the data, and the rows already
                    // shown are left untouched.
                    if (response.body().getError()) {

                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();

                    } else {

                        moreData = response.body().getSupportTickets();

                        // An empty or missing page leaves count unchanged, so the next scroll to
                        // the bottom requests the same offset again.
                        if (moreData == null || moreData.size() == 0) {

                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();

                        } else {

                            // The adapter was built over data, so adding here and notifying the
                            // inserted range lets the list grow without rebinding rows already
                            // shown.
                            // Read before addAll, so curSize is the old end of the list; the
                            // inserted range is reported from that position.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            count = count + moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SupportTicketJsonResponse> call, Throwable t) {

                loading = false;

                loadMoreProgressbar.setVisibility(View.GONE);

                // As in loadJSON, only timeouts are reported; the loaded rows stay visible after
                // any failure.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }


    /**
     * Shared by pull-to-refresh and the reload button; always a full reload that discards loaded
     * pages.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }

}
