/*
 * Fetches and shows the students who have not yet submitted a given exam. onViewCreated reads
 * session values from UserDataSQLite and the exam, subject and class from the fragment arguments.
 * loadJSON then sends them to the getStudentListForNotSubmited endpoint. The list field is shared
 * with the adapter built on each success, so loadJSON empties it before every request. Each
 * outcome switches between the recycler and the no-data view, and every callback path stops the
 * progress dialog and the swipe spinner.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam.CheckFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamCheckAdapter;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamCheckData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Parent.ParentSupportTicket.SupportTicket;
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
 * Lists students who have not submitted the exam. It matches the all-students screen except for
 * the endpoint and the adapter mode.
 */
public class OnlineExamCheckNotSubmittedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    String academicyear;

    Button reloadbtn;
    String name, usertype, username, branch, exam_id;
    RecyclerView recyclerView;
    Context context;
    EditText et_search;

    LinearLayout nodatafoundview;
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManager;
    OnlineExamCheckAdapter adapter;
    ImageView ic_cross;

    int count, curSize;
    String subject_id;

    ProgressBar loadMoreProgressbar;


    ProgressBar loadMoreProgress;
    private SwipeRefreshLayout swipeRefreshLayout;

    boolean loading;
    private static List<SupportTicket> moreData;
    /**
     * Starts as an empty list so the first clear has something to work on. After a non-empty
     * response it is the list the adapter displays. A response without a student list sets it to
     * null.
     */
    private List<OnlineExamCheckData> data = new ArrayList<>();

    String searchkey = "", barcode, class_;
    UserDataSQLite userDataSQLite;
    String burl;

    Button btnGoBack;


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity captured here serves as the context for the session store, dialogs,
        // Retrofit client and adapter, so later steps depend on onCreate having run.
        context = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated layout holds the recycler, search field, clear icon, swipe layout and
        // no-data view found in onViewCreated.
        final View view = inflater.inflate(R.layout.fragment_admin_support_ticket_parent, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These session fields supply the branch, year, user name and user type for every request.
        userDataSQLite = new UserDataSQLite(context);

        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        // Both progress bar fields are bound to the same more_progress view.
        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.more_progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadMoreProgress = (ProgressBar) view.findViewById(R.id.more_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        et_search = (EditText) view.findViewById(R.id.et_search);
        ic_cross = (ImageView) view.findViewById(R.id.ic_cross);

        // getArguments is used without a null check, so the fragment must be created with a Bundle
        // carrying exam_id, subject_id and class. An absent key leaves that field null.
        Bundle bundle = getArguments();
        exam_id = bundle.getString("exam_id");
        subject_id = bundle.getString("subject_id");
        class_ = bundle.getString("class");


        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The key is stored in lowercase, but the request below does not send it, so a
                    // search only reloads the list.
                    searchkey = et_search.getText().toString().toLowerCase();
                    // Focus is cleared and the keyboard hidden before the connectivity check, so
                    // the keyboard closes whether or not the device is online.
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    // A search reloads only when online. Offline, it shows the error dialog.
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    // Consuming the search action stops further handling. Any other action returns
                    // false.
                    return true;
                }
                return false;
            }
        });

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear icon only empties the field and the key, and it triggers no reload.
                et_search.setText("");
                searchkey = "";
            }
        });


        // The initial load is made without checking connectivity, so an offline start reaches
        // onFailure and shows the no-data view.
        loadJSON();

    }

    /**
     * Fetches students who have not submitted and replaces the adapter on success. It runs on
     * first display, on search and on swipe refresh.
     */
    public void loadJSON() {
        // the list may have been replaced by a null server list
        if (data != null) {
            // The adapter holds this same list, so clearing it and notifying removes the stale
            // rows straight away while the new request is pending.
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // This local dialog hides the field of the same name. Each request dismisses the dialog it
        // showed, so overlapping refreshes do not close each other's dialog.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        String url = AppConfig.online_exam + "getStudentListForNotSubmited/";

        // The Retrofit client is rebuilt on every call, with this endpoint appended to
        // AppConfig.online_exam.
        OnlineExamApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(OnlineExamApiInterface.class);
        // The arguments follow getCheckData's order: branch, year, request source, user name and
        // user type, then class, subject and exam ids.
        Call<OnlineExamJsonResponse> call = apiService.getCheckData(branch, academicyear, AppConfig.requestfrom, username, usertype, class_, subject_id, exam_id);
        // The request runs in the background, and Retrofit on Android delivers both callbacks on
        // the main thread where views may be updated.
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                // The dialog and spinner stop first on every response. When isSuccessful is false,
                // nothing else changes, and the list stays cleared.
                progressDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A true error flag from the server is shown as an empty result.
                    if (response.body().getError()) {

                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                    } else {
                        // After this assignment, the field and the new adapter share the server's
                        // list, which the next loadJSON will clear.
                        data = response.body().getStudent_list();
                        // For example, a list of three students shows the recycler, while an empty
                        // list or null falls to the no-data branch.
                        if (data != null && data.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            // A new adapter is built from this list with the "not submitted"
                            // string and replaces any earlier adapter.
                            adapter = new OnlineExamCheckAdapter(context, data, "not submitted");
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
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // Any failure shows the no-data view after stopping the dialog and the spinner.
                progressDialog.dismiss();
                loading = false;
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                swipeRefreshLayout.setRefreshing(false);
                // A socket timeout additionally flashes a slow-connection message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh calls loadJSON directly, without the online check the search action
        // makes.
        loadJSON();
    }
}
