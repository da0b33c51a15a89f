/*
 * Shows a paged, searchable list of the user's completed support tickets inside
 * ParentTicketRaiseActivity, which it casts its host to. onCreateView reads the session values and
 * wires search, reload, swipe and the activity's refresh hook. It then calls loadJSON for the
 * first page of ten, and reaching the bottom of the list calls loadMoreJSON for the page at offset
 * count. Both requests share the data list, the count offset, the loading flag and the adapter:
 * loadJSON resets them and builds a new adapter, while loadMoreJSON appends to the same list.
 * While a request is in flight, loading keeps the scroll listener from starting another page.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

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
import retrofit2.Retrofit;


/**
 * Registers itself as the SwipeRefreshLayout listener, so a pull gesture arrives in onRefresh and
 * reloads from the first page.
 */
public class SupportTicketClosedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Replaced by the server's list on each full load and grown in place by each extra page; the
     * adapter is built on this same list object.
     */
    private List<SupportTicket> data = new ArrayList<>();

    EditText et_search;
    ImageView ic_cross;
    /**
     * Lowercased text of the last submitted search, sent as the last request argument; an empty
     * string after the cross is tapped.
     */
    String searchkey = "";

    String username,academicyear,barcode,branch,usertype;
    String burl,name;

    UserDataSQLite userDataSQLite;
    private SwipeRefreshLayout swipeRefreshLayout;

    LinearLayoutManager layoutManager;

    /**
     * Paging offset put in the request URL, equal to the rows received since the last full load:
     * after a page of 10 it is 10, so the next URL ends in /10/10/.
     */
    int count;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    View nodatafoundview;
    /**
     * Holds only the most recent extra page, and is static, so it is shared by every instance of
     * this fragment.
     */
    private static List<SupportTicket> moreData;

    Context context;

    Button btnGoBack;
    Button reloadbtn;
    ProgressBar loadMoreProgressbar;

    int curSize;
    /**
     * True from the start of either request until its callback runs; the scroll listener will not
     * page while it is set.
     */
    boolean loading;
    SupportTicketAdapter adapter;

    public SupportTicketClosedFragment() {
        // Required empty public constructor
    }


    /**
     * Neither parameter is stored, so the arguments bundle stays empty.
     */
    public static SupportTicketClosedFragment newInstance(String param1, String param2) {
        SupportTicketClosedFragment fragment = new SupportTicketClosedFragment();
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
        View view =  inflater.inflate(R.layout.fragment_support_ticket_closed, container, false);

        // The host activity is the context for the dialogs, the session database and the network
        // client.
        context = getActivity();
        burl= CommonSubdomain.getSubdomain(getActivity());
        progressDialog = new ProgressDialog(context);

        loadMoreProgressbar = view.findViewById(R.id.more_progress);
        userDataSQLite = new UserDataSQLite(context);
        academicyear=userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();

        // The host must be a ParentTicketRaiseActivity or this cast throws; when its
        // isFromStudentSearch flag is "yes" in any case, that activity's barcode and username
        // replace the session values, and a null flag counts as "".
        if (CommonValidation.getNonNullStringCustom(((ParentTicketRaiseActivity)context).isFromStudentSearch,"").equalsIgnoreCase("yes"))
        {
            barcode = ((ParentTicketRaiseActivity)context).barcode;
            username = ((ParentTicketRaiseActivity)context).username;
        }


        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        // Replaces the view found on the line before with the one NoDataFound builds for the
        // rv_linear_layout container.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context,(ViewGroup)view.findViewById(R.id.rv_linear_layout));

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        implementScrollListener();


        reloadbtn =view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onRefresh();
            }
        });

        btnGoBack=view.findViewById(R.id.btnGoBack);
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

        et_search = view.findViewById(R.id.et_search);
        ic_cross =  view.findViewById(R.id.ic_cross);
        // Clearing the search reloads from the first page without an online check.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // When offline, the key is still saved, so the next load of any kind filters
                    // by it.
                    searchkey = et_search.getText().toString().toLowerCase();

                    et_search.clearFocus();

                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);

                    if (CommonInternetChecker.isOnline(context))
                        loadJSON();
                    else
                        CommonInternetChecker.showConnectionErrorDialog(context);

                    return true;
                }
                return false;
            }
        });



        swipeRefreshLayout.setOnRefreshListener(this);
        ((ParentTicketRaiseActivity)getActivity()).setFragmentClosedRefreshListener(new ParentTicketRaiseActivity.FragmentClosedRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline( context )) {
                    loadJSON();
                } else {
                    swipeRefreshLayout.setRefreshing( false );
                    recyclerView.setVisibility( View.GONE );
                    nodatafoundview.setVisibility(View.VISIBLE);
                    Toast.makeText( context,"No Internet Connection",Toast.LENGTH_SHORT ).show();
                }
            }
        });


        // When offline at start, nothing is requested, and the list stays empty until a refresh or
        // search.
        if (CommonInternetChecker.isOnline(context))
            loadJSON();
        else {

            swipeRefreshLayout.setRefreshing(false);
        }

        return  view;
    }

    public void loadJSON() {

        // Empties the rows before the request so stale tickets vanish at once, and sets loading so
        // a scroll cannot page during the reload.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loading = true;
        count = 0;


        // A new dialog is made for each call and dismissed in both callbacks.
        final ProgressDialog progressDialog_swipeRefresh = new ProgressDialog(context);
        progressDialog_swipeRefresh.setMessage("Loading , Please wait...");
        progressDialog_swipeRefresh.show();

        // Page size 10 and offset count go in the URL path, and the rest of the filters go in the
        // call arguments.
        String apiurl = AppConfig.rest_api_support+"getMyCompletedSupportTickets/"+"10"+"/"+count+"/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, apiurl, false);
        SupportTickerApiInterface apiService = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = apiService.getMyOpenTickets(branch, academicyear, AppConfig.requestfrom,username,usertype,searchkey);

        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {
                progressDialog_swipeRefresh.dismiss();

                loading = false;

                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful())
                {

                    // A server error flag is shown as an empty result.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                    else
                        {


                        // A null list becomes an empty one, which then falls through to the
                        // no-data view.
                        data = response.body().getSupportTickets() != null ? response.body().getSupportTickets() : new ArrayList<SupportTicket>();
                        if (data != null && data.size() != 0) {

                            recyclerView.setVisibility(View.VISIBLE);

                            // Count was reset to 0, so it becomes the size of this first page.
                            count = count + data.size();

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
                progressDialog_swipeRefresh.dismiss();

                loading = false;

                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                swipeRefreshLayout.setRefreshing(false);
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });

    }
    // Scroll Listener Reload
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // canScrollVertically(1) is false only when the list cannot move further down, so
                // with the idle state this fires once the user stops at the bottom.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //bottom of list
                    //Note that it will only load more if in last item at the moment and it is not already in loading ("refreshing").
                    if (CommonInternetChecker.isOnline(context) && !loading ) {
                        Log.d("TAG", "   bottom");
                        loadMoreJSON();
                    }

                }

            }
        });
    }
    // End Scroll Listener Reload

    public void loadMoreJSON() {


        // Set before the request so further bottom-of-list scrolls are ignored until a callback
        // clears it.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);


        // Uses the count left by earlier pages, so with 10 rows loaded it asks for offset 10.
        String apiurl = AppConfig.rest_api_support+"getMyCompletedSupportTickets/"+"10"+"/"+count+"/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, apiurl, false);
        SupportTickerApiInterface apiService = retrofit.create(SupportTickerApiInterface.class);
        Call<SupportTicketJsonResponse> call = apiService.getMyOpenTickets(branch, academicyear, AppConfig.requestfrom,username,usertype,searchkey);

        call.enqueue(new Callback<SupportTicketJsonResponse>() {
            @Override
            public void onResponse(Call<SupportTicketJsonResponse> call, Response<SupportTicketJsonResponse> response) {

                loading = false;

                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    // Here the error flag is read as the end of the data, not as an empty list.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreData = response.body().getSupportTickets();
                        if (moreData != null && moreData.size() != 0) {
                            // The adapter holds the same list object as data, so adding here makes
                            // the new rows visible to it. curSize is read before the add, so it is
                            // the old end of the list.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            // After 10 rows and a page of 4, count becomes 14 and the rows are
                            // inserted at positions 10 to 13.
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

                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");

            }
        });

    }

    /**
     * Both the swipe gesture and the reload button come here.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }



}
