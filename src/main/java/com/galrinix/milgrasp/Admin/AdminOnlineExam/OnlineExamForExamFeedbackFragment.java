/*
 * Lists the feedback entries recorded for one online exam, fetched page by page from the server
 * and shown in a RecyclerView. onCreateView reads session values from the local SQLite store and
 * the exam id from the fragment arguments, then wires up the reload button, the search box and
 * swipe-to-refresh before starting the first load. loadJSON resets the shared list and row counter
 * and fetches the first page. When the list stops at its bottom, the scroll listener calls
 * loadMoreJSON, which appends the next page to the same list. The loading flag, count and data are
 * shared by both paths, and loadMoreJSON works on the adapter that a successful loadJSON created.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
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
 * Implements OnRefreshListener so the swipe gesture reaches onRefresh, which restarts from the
 * first page.
 */
public class OnlineExamForExamFeedbackFragment  extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    Button btnGoBack, btnreload;
    /**
     * The session values come from UserDataSQLite and go out with every request; exam_id comes
     * from the arguments bundle; searchkey holds the lower-cased search text.
     */
    String usertype, barcode,name,branch,username,academicyear,burl,searchkey="",exam_id;
    UserDataSQLite userDataSQLite;
    LinearLayout nodatafoundview;

    OnlineExamFeedbackAdapter adapter;
    /**
     * loadJSON replaces this with the server's list and hands that same object to the adapter, and
     * loadMoreJSON appends to it, so the insert notifications refer to the list the adapter was
     * given.
     */
    private List<OnlineExamFeedbackData> data = new ArrayList<>();
    /**
     * Static, so it is shared by all instances of this fragment; it holds only the most recently
     * fetched extra page.
     */
    private static List<OnlineExamFeedbackData> moreData;
    FloatingActionButton fab_add;

    /*******************
     * For Radio Group
     *******************/
    RadioGroup radio_group;
    private RadioButton radioButton;
    String selectedRadioButton,open="",closed="";

    /***********************************************
     * For RecyclerView,SwipeRefreshLayout and other
     ***********************************************/
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    ProgressBar loadMoreProgressbar;
    /**
     * True while a page request is in flight; the scroll listener checks it so repeated bottom
     * hits do not start overlapping requests.
     */
    boolean loading;
    /**
     * count is the number of rows loaded so far and is sent as the offset of the next page;
     * curSize is the adapter size just before an append.
     */
    int count,curSize;

    /***************************
     * Autocomplete search view
     ***************************/
    EditText et_search;
    ImageView ic_cross;
    ProgressDialog progressDialog;

    Bundle bundle;

    public OnlineExamForExamFeedbackFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and the arguments bundle is left empty; onCreateView reads
     * "exam_id" from the arguments, so callers must put it there before the view is created.
     */
    public static OnlineExamForExamFeedbackFragment newInstance(String param1, String param2) {
        OnlineExamForExamFeedbackFragment fragment = new OnlineExamForExamFeedbackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout also holds an add button, a radio group and a go-back button, all
        // hidden below because this screen only lists feedback.
        View view = inflater.inflate(R.layout.fragment_admin_support_ticket_my, container, false);
        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);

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
        fab_add.setVisibility(View.GONE);

        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        /***************************
         * For RadioButton
         ***************************/
        radio_group = view.findViewById(R.id.radio_group);

        /************************************************
         * For RecyclerView , SwipeRefreshLayout and etc.
         ************************************************/
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Runs after recyclerView is looked up, because the listener is attached to it.
        implementScrollListener();

        radio_group.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        /*******************
         * Autocomplete
         *******************/
        et_search = (EditText) view.findViewById(R.id.et_search);
        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);

        // This local bundle shadows the field; getArguments must be non-null and hold "exam_id",
        // otherwise the next line throws a NullPointerException.
        Bundle bundle = getArguments();

        exam_id = bundle.getString("exam_id");

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnreload = (Button) view.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);

        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSON();
            }
        });

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box also resets searchkey and reloads from the first page.
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });

        // Only the keyboard's search action is consumed (returns true); other actions return false
        // so default handling runs. The text is lower-cased, the keyboard hidden and the list
        // reloaded from offset zero when online.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        });

            // The first load runs only when online; offline, the error dialog is shown and any
            // refresh spinner is stopped.
            swipeRefreshLayout.setOnRefreshListener(this);

            if (CommonInternetChecker.isOnline(context)) {
                loadJSON();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
                swipeRefreshLayout.setRefreshing(false);
            }

            return view;
    }

    public void loadJSON() {

        // Clearing and notifying first makes the current adapter show an empty list while the
        // request is pending, and resetting count makes the request start at offset 0.
        data.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        count = 0;
        // Setting loading here stops the scroll listener from calling loadMoreJSON against the old
        // list while this load runs.
        loading = true;

        // A new dialog for each call, captured by the callback, so each response dismisses the
        // dialog it opened rather than the field set in onCreateView.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        // The path ends with 10 and then count; count is 0 here, so the first request is
        // ".../getFeedbackData/10/0/".
        String url = AppConfig.online_exam+"getFeedbackData/10/"+count+"/" ;

        // The arguments are the session values, the exam id, an empty string and the literal
        // "Exam", the same set loadMoreJSON sends, so both calls page through one result.
        CommonNetworking.getRetroClient(context, url, false).create(OnlineExamApiInterface.class).getFeedbackData(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, "", "Exam").enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                // Dismissing, clearing loading and stopping the spinner before any check leaves
                // the screen idle on every outcome, including a non-successful response.
                progressDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A server-side error flag is shown the same way as an empty result.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getFeedback();
                        // A null list becomes empty so the size check is safe; with 7 rows count
                        // becomes 7 and the next page is asked from offset 7.
                        if (data == null) data = new ArrayList<>();
                        if (data == null || data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            count = count + data.size();
                            recyclerView.setVisibility(View.VISIBLE);
                            // Each full load gets a new adapter, bound to the list object that
                            // loadMoreJSON later appends to.
                            adapter = new OnlineExamFeedbackAdapter(context, data,"Exam");
                            recyclerView.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // Any failure shows the no-data view, but only a timeout gets a message.
                progressDialog.dismiss();
                loading = false;
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Implementing scroll listener to detect end of recycler view
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // the list cannot scroll further down once the bottom is reached
                if (!recyclerView.canScrollVertically(1)) {
                    // Fires once scrolling settles at the bottom, and only when online with no
                    // request pending; a list too short to scroll also counts as being at the
                    // bottom.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (!loading) {
                                Log.d("TAG", "   bottom");
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the page after the rows already shown and appends it, using the adapter that
     * loadJSON created.
     */
    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // After a first page of 10 rows count is 10, giving ".../getFeedbackData/10/10/".
        String url = AppConfig.online_exam+"getFeedbackData/10/"+count+"/" ;
        CommonNetworking.getRetroClient(context, url, false).create(OnlineExamApiInterface.class).getFeedbackData(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id, "", "Exam").enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An error flag or an empty page both end with a toast and nothing appended;
                    // count is unchanged, so the next bottom scroll asks for the same offset
                    // again.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreData = response.body().getFeedback();
                        if(moreData==null || moreData.size()==0){
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        }else{
                            // Read before appending, so curSize is the old size. With 10 rows
                            // shown and 10 more fetched, the range should start at 10.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            // count grows by the rows actually received, so a short page of 4
                            // after 10 moves the next offset to 14.
                            count = count + moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // count is left unchanged on failure, so scrolling to the bottom again retries the
                // same page.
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
            // Swipe reload does not check connectivity first; when offline the request's onFailure
            // stops the spinner and shows the no-data view.
            loadJSON();
    }
}
