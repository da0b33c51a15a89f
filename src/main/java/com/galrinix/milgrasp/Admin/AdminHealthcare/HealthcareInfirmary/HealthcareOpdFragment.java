/*
 * Shows the OPD list of infirmary records for the logged-in user's branch and academic year,
 * fetched with Retrofit into a RecyclerView. onCreateView reads the session values from
 * UserDataSQLite, wires the views, then starts the first load, and a pull-to-refresh repeats the
 * same request through onRefresh. The Retrofit callback stops the refresh spinner and switches
 * between the list and the no-data view. The floating button opens the add screen in "Opd" mode.
 * The session fields are the request parameters, so they must be read before loadInfirmaryData
 * runs.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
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
import retrofit2.Retrofit;

public class HealthcareOpdFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recycler_view;
    SwipeRefreshLayout swipe_refresh_layout;

    HealthcareInfirmaryAdapter adapter;
    /**
     * Replaced by the response list on each successful load rather than appended to, so the
     * adapter always shows only the latest result.
     */
    private List<HealthcareInfirmaryData> data = new ArrayList<>();
    LinearLayoutManager layoutManager;
    Context context;
    UserDataSQLite userDataSQLite;
    String name, branch, usertype, username, academicyear;
    ProgressDialog progressDialog;
    Button btnreload, btnGoBack;
    LinearLayout nodatafoundview;

    CardView cardView;
    FloatingActionButton fab;
    /**
     * Sent as the search parameter of every request; nothing in this class changes it from the
     * empty string.
     */
    String searchkey = "";

    public HealthcareOpdFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment with an empty argument bundle attached.
     */
    public static HealthcareOpdFragment newInstance(String buss_id) {
        HealthcareOpdFragment fragment = new HealthcareOpdFragment();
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

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_healthcare_opd, container, false);
        // The host activity is used as the context for the dialog, the SQLite helper, the Retrofit
        // client and the adapter.
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        // Session values are read once per view creation and reused by every later refresh.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = (LinearLayout)view.findViewById(R.id.nodatafoundview);
        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnreload = (Button)view.findViewById(R.id.btnreload);
        // Both buttons stay hidden, so the no-data view shows no reload or go-back action.
        btnreload.setVisibility(View.GONE);
        btnGoBack.setVisibility(View.GONE);
        fab = (FloatingActionButton)view.findViewById(R.id.fab);

        // Registering this fragment as the listener routes each swipe gesture to onRefresh.
        swipe_refresh_layout.setOnRefreshListener(this);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);

        // The extra under key "mode" with value "Opd" is the only data handed to the add screen.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context,HealthcareInfirmaryAddActivity.class);
                Bundle b = new Bundle();
                b.putString("mode","Opd");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // Called only after every view is bound, because the callback touches the list, the
        // no-data view and the refresh layout.
        loadInfirmaryData();

        return view;
    }

    /**
     * Builds a Retrofit client for the infirmary endpoint and enqueues the request asynchronously.
     * It sends branch, academic year, request source, user type, username, search key, then the
     * fixed values "Opd" and "no", in that order.
     */
    public void loadInfirmaryData() {

        String url1 = AppConfig.healthcare_api +"getInfirmaryDetails/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url1,false);

        HealthcareApiInterface service = retrofit.create(HealthcareApiInterface.class);

        Call<HealthcareJsonResponse> call = service.getInfirmaryDetails(
                branch,
                academicyear,
                AppConfig.requestfrom,
                usertype,
                username,
                searchkey,
                "Opd",
                "no");

        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                // Stopped first so the spinner ends for every response; when the HTTP status is
                // not successful, the views are otherwise left as they were.
                swipe_refresh_layout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A true error flag shows the no-data view without reading the list.
                    if (response.body().getError() == true) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getInfirmaryData();
                        // A null or empty list also shows the no-data view. For example, three
                        // records make the list visible, hide the no-data view and bind a fresh
                        // adapter over those three items.
                        if (data != null && data.size() != 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // Adding items to RecyclerView.
                            adapter = new HealthcareInfirmaryAdapter(context,data,"In-Patient");
                            recycler_view.setAdapter(adapter);
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadInfirmaryData();
    }
}
