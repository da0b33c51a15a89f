/*
 * Shows the list of discharged infirmary records for the user of the local session. onCreateView
 * reads branch, user type, username and academic year from UserDataSQLite, binds the views and
 * calls loadInfirmaryData. That method sends an asynchronous Retrofit request, and its callback
 * either fills the RecyclerView with a new HealthcareInfirmaryAdapter or shows the no-data view. A
 * pull-down calls onRefresh, which repeats the same request with the same stored values.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import android.app.ProgressDialog;
import android.content.Context;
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

public class HealthcareDischargeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recycler_view;
    FloatingActionButton fab;
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Replaced as a whole by each response that carries data, never appended to.
     */
    private List<HealthcareInfirmaryData> data = new ArrayList<>();
    HealthcareInfirmaryAdapter adapter;

    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    /**
     * Only searchkey is initialised, so it is sent as an empty string. The other values stay null
     * until onCreateView reads them from the session.
     */
    String name, branch, usertype,username, academicyear,searchkey = "";
    LinearLayoutManager layoutManager;
    Button btnreload, btnGoBack;
    LinearLayout nodatafoundview;
    CardView cardView;

    public HealthcareDischargeFragment() {
    }

    public static HealthcareDischargeFragment newInstance(String param1, String param2) {
        HealthcareDischargeFragment fragment = new HealthcareDischargeFragment();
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

        View view = inflater.inflate(R.layout.fragment_healthcare_discharge2, container, false);
        context = getActivity();

        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);
        // Session values are read once per view creation, and a refresh reuses them without
        // rereading the database.
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnreload = (Button) view.findViewById(R.id.btnreload);
        // The reload and back buttons are hidden, so the no-data view offers no action of its own.
        btnreload.setVisibility(View.GONE);
        btnGoBack.setVisibility(View.GONE);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);

        // Registering this fragment makes a pull-down gesture call onRefresh.
        swipe_refresh_layout.setOnRefreshListener(this);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);

        loadInfirmaryData();

        return view;
    }

    public void loadInfirmaryData() {
        // The endpoint path is appended to the configured healthcare base URL, and a new client is
        // built on every call, including each refresh.
        String API_BASE_URL = AppConfig.healthcare_api + "getInfirmaryDetails/";
        final HealthcareApiInterface healthcareApiInterface = CommonNetworking.getRetroClient(context, API_BASE_URL, false).create(HealthcareApiInterface.class);
        Call<HealthcareJsonResponse> call = healthcareApiInterface.getInfirmaryDetails(branch, academicyear, AppConfig.requestfrom,
                usertype, username, searchkey, "", "yes");
        // enqueue runs the request in the background, and Retrofit delivers its callbacks on the
        // Android main thread, so views can be changed directly inside them.
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> callData, Response<HealthcareJsonResponse> response) {
                // The spinner is stopped before any checks so that it ends for every response. An
                // unsuccessful HTTP status changes nothing else on screen.
                swipe_refresh_layout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry an error flag in its body, and
                    // that case is shown the same way as an empty list.
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getInfirmaryData();
                        // A null list and an empty list both show the no-data view.
                        if (data == null || data.size() == 0) {

                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

                            // A new adapter is built on each load instead of updating the existing
                            // one.
                            adapter = new HealthcareInfirmaryAdapter(context, data, "discharged");
                            recycler_view.setAdapter(adapter);
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<HealthcareJsonResponse> callData, Throwable t) {
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.GONE);
                // Only a timeout produces a message. Other failures hide the list without showing
                // the no-data view.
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
