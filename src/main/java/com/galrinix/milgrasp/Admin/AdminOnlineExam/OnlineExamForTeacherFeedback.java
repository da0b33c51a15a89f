/*
 * Shows a paged list of feedback entries for one online exam, requested as the "Teacher" view,
 * inside a swipe-to-refresh list. onCreateView reads the session fields from UserDataSQLite and
 * the exam_id argument, wires the reload button, search box, clear icon and pull gesture, then
 * calls loadJSON when online. loadJSON resets the offset count to 0 and replaces the list and
 * adapter with the first page. The scroll listener calls loadMoreJSON when the list comes to rest
 * at its bottom, and loadMoreJSON appends the next page to that same list starting at offset
 * count. The loading flag is set before each request and cleared in every callback, so a page
 * request cannot start while another is pending.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class OnlineExamForTeacherFeedback extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Number of rows received since the last loadJSON. It is sent as the last path segment of each
     * request and grows by the size of each page received.
     */
    int count;
    Context context;
    private List<OnlineExamFeedbackData> data = new ArrayList<>();
    /**
     * Last page returned by loadMoreJSON. Its rows are copied into data, which is the list the
     * adapter displays.
     */
    private static List<OnlineExamFeedbackData> moreData;
    RecyclerView recyclerView;
    OnlineExamFeedbackAdapter adapter;
    LinearLayoutManager layoutManager;
    int curSize;
    /**
     * True while a feedback request is in flight. The scroll listener skips loadMoreJSON while it
     * is set.
     */
    boolean loading;
    UserDataSQLite userDataSQLite;
    String branch,username,academicyear,barcode,usertype,name;
    EditText et_search;
    ImageView ic_cross;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    FloatingActionButton fab_add;
    RadioGroup radio_group;
    private RadioButton radioButton;
    Button btnGoBack, btnreload;
    String searchkey = "", open = "", closed = "";
    LinearLayout nodatafoundview;
    String burl,exam_id,selectedRadioButton;
    ProgressBar loadMoreProgressbar;

    /**
     * Both parameters are ignored and the arguments bundle starts empty. The caller must put
     * "exam_id" into getArguments() before the view is created, because onCreateView reads it from
     * there.
     */
    public static OnlineExamForTeacherFeedback newInstance(String param1, String param2) {
        OnlineExamForTeacherFeedback fragment = new OnlineExamForTeacherFeedback();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public OnlineExamForTeacherFeedback() {
        // Required empty public constructor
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
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar=rootView.findViewById(R.id.more_progress);
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_add);
        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);
        // The add button, radio group and go-back button of this shared layout are hidden, so only
        // the search box, the list and the reload button stay in use.
        fab_add.setVisibility(View.GONE);
        radio_group = (RadioGroup) rootView.findViewById(R.id.radio_group);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // The listener is attached before any data arrives. It does nothing until the first load
        // clears loading and the list can rest at its bottom.
        implementScrollListener();
        radio_group.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        ic_cross = rootView.findViewById(R.id.ic_cross);
        // Passed unchanged to every feedback request. getArguments() must be non-null here.
        exam_id = getArguments().getString("exam_id");
        btnGoBack = rootView.findViewById(R.id.btnGoBack);
        btnreload = rootView.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);
        // Reload restarts from the first page without the connectivity check used elsewhere. An
        // offline attempt ends in onFailure, which shows the no-data view.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSON();
            }
        });
        // Empties both the box and searchkey, then reloads from the first page.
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
                // Only the keyboard's search action is consumed and returns true. Any other action
                // returns false, so the system handles it as usual.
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
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // Initial load. When offline, the dialog is shown and the refresh spinner is turned off so
        // it does not keep spinning.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
            swipeRefreshLayout.setRefreshing(false);

        }
        return rootView;
    }

    public void loadJSON() {
        // Clears the list the current adapter holds and notifies it, so the screen empties before
        // the request. The adapter itself is replaced only when a non-empty page arrives.
        data.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The count reset makes this request ask for offset 0. Setting loading keeps the scroll
        // listener from firing a page request at the same time.
        count = 0;
        loading = true;
        // A new dialog is created on each call and closed in both callbacks, so every load shows
        // and dismisses its own.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        // Right after the reset the path ends in "getFeedbackData/10/0/".
        String url = AppConfig.online_exam + "getFeedbackData/10/" + count + "/";
        Call<OnlineExamJsonResponse> call = CommonNetworking.getRetroClient(context, url, false)
                .create(OnlineExamApiInterface.class)
                .getFeedbackData(branch, academicyear, AppConfig.requestfrom, username, usertype, exam_id,"","Teacher");
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // If the body's error flag is true, the list is hidden and the no-data view is
                    // shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        //Set Adapter
                        data = response.body().getFeedback();
                        // A null page becomes an empty list, so it falls into the no-data branch
                        // below.
                        if (data == null) data = new ArrayList<>();
                        if (data == null || data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            // For example, a first page of 10 rows makes count 10, so the next
                            // loadMoreJSON path ends in "/10/10/".
                            count = count + data.size();
                            recyclerView.setVisibility(View.VISIBLE);
                            // The new adapter wraps this same data list. loadMoreJSON appends into
                            // that list, which is why appended rows appear without a new adapter.
                            adapter = new OnlineExamFeedbackAdapter(context, data,"Teacher");
                            recyclerView.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-successful HTTP response is treated like an empty result.
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                loading = false;
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only a timeout produces a message. Other failures just leave the no-data view
                // showing.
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
                // canScrollVertically(1) is false once no content lies below. Requiring
                // SCROLL_STATE_IDLE fires this check once each time scrolling stops at the bottom,
                // not on every scroll step.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //bottom of list!
                    if (CommonInternetChecker.isOnline(context)) {
                        // When offline or while a request is pending, the bottom event is dropped
                        // silently.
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
        // Set before the request, so further stops at the bottom are ignored until a callback
        // clears it.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // Uses the current count as the offset, with the same fixed segment and parameters as
        // loadJSON.
        String url = AppConfig.online_exam + "getFeedbackData/10/" + count + "/";
        Call<OnlineExamJsonResponse> call = CommonNetworking.getRetroClient(context, url, false)
                .create(OnlineExamApiInterface.class)
                .getFeedbackData(branch, academicyear, AppConfig.requestfrom, username,usertype,exam_id,"","Teacher");
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                // A non-successful response only hides the progress bar. The list and count stay
                // unchanged and no message is shown.
                if (response.isSuccessful()) {
                    // An error flag here is taken as the end of the data. The list is left as it
                    // is.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreData = response.body().getFeedback();
                        if (moreData == null || moreData.size() == 0) {
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Appends in place to the list the adapter already displays, then
                            // notifies only the new range so existing rows keep their state.
                            // The insert position is read before addAll; getItemCount counts the
                            // list size, so with 10 rows shown it reads 10.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            count = count + moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // On failure the list and count stay unchanged, so scrolling to the bottom again
                // retries the same offset.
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
        loadJSON();
    }
}
