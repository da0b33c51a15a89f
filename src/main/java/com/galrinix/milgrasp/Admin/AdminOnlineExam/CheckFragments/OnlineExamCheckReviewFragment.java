/*
 * Loads one student list from the online exam service for a single exam, subject and class, and
 * shows it in a RecyclerView through OnlineExamCheckAdapter in its "reviewed" mode. The exam,
 * subject and class come from the fragment arguments. Branch, academic year, user name and user
 * type come from the stored session. All seven values go into every request. loadJSON is the only
 * load path: view creation, a swipe refresh and a search action all call it. Each call clears the
 * rows on screen, shows its own progress dialog and then shows either the list or the no-data
 * view.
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

public class OnlineExamCheckReviewFragment extends Fragment  implements SwipeRefreshLayout.OnRefreshListener{

    UserDataSQLite userDataSQLite;
    String usertype,branch,academicyear,barcode,burl,name,username;
    Context context;
    LinearLayout nodatafoundview;
    Button btnGoBack,reloadbtn;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    /**
     * Holds the rows on screen. After a successful load it is the list taken from the response,
     * and the adapter holds that same list, so clearing it at the start of the next load empties
     * the visible list.
     */
    private List<OnlineExamCheckData> data = new ArrayList<>();
    OnlineExamCheckAdapter adapter;
    LinearLayoutManager layoutManager;
    int curSize;
    /**
     * Read from the fragment arguments in onViewCreated and sent unchanged in every request.
     */
    String exam_id,subject_id,class_;
    private static List<SupportTicket> moreData;
    /**
     * Reset to false when a request finishes, whether it succeeded or failed.
     */
    boolean loading;
    ProgressBar loadMoreProgress,loadMoreProgressbar;
    int count;
    String searchkey ="";
    EditText et_search;
    ImageView ic_cross;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The host activity serves as the Context for the session store, the dialogs, the network
        // client and the connectivity checks.
        context = getActivity();
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout supplies the search box, clear icon, swipe refresh layout, recycler
        // and no-data view that onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_admin_support_ticket_parent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Session values are read once each time the view is created, so the requests keep using
        // them until the view is rebuilt.
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.more_progress);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        loadMoreProgress = (ProgressBar) view.findViewById(R.id.more_progress);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = (LinearLayout)view.findViewById(R.id.nodatafoundview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        et_search = (EditText)view.findViewById(R.id.et_search);
        ic_cross = (ImageView)view.findViewById(R.id.ic_cross);

        // The fragment must be opened with an arguments Bundle holding these three keys; a missing
        // key leaves its field null, and that null is what the request sends.
        Bundle bundle = getArguments();
        exam_id = bundle.getString("exam_id");
        subject_id = bundle.getString("subject_id");
        class_ = bundle.getString("class");

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; any other editor action
                // returns false, so the default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    // The key is lowercased and kept, but the request does not send it, so a
                    // search only reloads the list.
                    searchkey =et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(),et_search);
                    // A search loads only when online. Offline, it shows the connection error
                    // dialog and leaves the current list as it is.
                    boolean api = CommonInternetChecker.isOnline(context);
                    if(api)
                    {
                        loadJSON();
                    }
                    else
                    {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    return true;
                }
                return false;
            }
        });

        // Clearing the field resets the key but does not reload, so the list stays as it was last
        // loaded.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                searchkey ="";
            }
        });

        // The first load starts without a connectivity check, unlike the search path.
        loadJSON();
    }
    public void loadJSON()
    {
        // the previous response may have left no list behind
        if (data != null) {
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Each call creates its own dialog rather than using the progressDialog field, and the
        // callback closes over it. Two overlapping loads each show and dismiss their own dialog.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Loading , Please wait...");
        pDialog.show();

        // The endpoint path is appended to the online exam base URL, and that URL is passed to the
        // shared Retrofit client builder.
        String serverURL = AppConfig. online_exam +"getStudentListForCheckedSubmited/";
        OnlineExamApiInterface apiInterface = CommonNetworking.getRetroClient(context,serverURL,false).create(OnlineExamApiInterface.class);

        // The arguments must follow the parameter order that getCheckData declares.
        Call<OnlineExamJsonResponse> call = apiInterface.getCheckData(branch,academicyear, AppConfig.requestfrom,username,usertype,class_,subject_id,exam_id);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                // Retrofit on Android runs this callback on the main thread, so views are touched
                // directly. The dialog, the loading flag and the swipe spinner are reset before
                // any branch.
                pDialog.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx status only stops the spinners; the recycler and the no-data view keep
                // whatever visibility they had before.
                if (response.isSuccessful()) {
                    // When the body's error flag is set, no list is read and the no-data view is
                    // shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // data is replaced by the response list. A null list or an empty array
                        // both hide the recycler and show the no-data view.
                        data = response.body().getStudent_list();
                        if(data!=null) {
                            if(data.size()!=0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // A new adapter is built on every load, passing the "reviewed"
                                // mode string along with the rows.
                                adapter = new OnlineExamCheckAdapter(context, data,"reviewed");
                                recyclerView.setAdapter(adapter);
                                nodatafoundview.setVisibility(View.GONE);
                            }else{
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            }
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                pDialog.dismiss();
                loading = false;
                // Any failure hides the list and shows the no-data view. Only a
                // SocketTimeoutException also flashes a slow-connection message.
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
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
