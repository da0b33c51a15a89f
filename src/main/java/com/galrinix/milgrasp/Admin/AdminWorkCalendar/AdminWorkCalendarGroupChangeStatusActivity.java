/*
 * Lists the assignees of one work-calendar entry, identified by the wc_id extra, and lets the user
 * search and refresh that list. onCreate reads session values and wires the views. loadJSON then
 * fetches rows from viewgrouplistworkcal/ with the current searchkey and hands them to a fresh
 * AdminWorkCalendarGroupAdapter. The search action, the clear icon and swipe-to-refresh all end in
 * loadJSON, so searchkey is the one piece of state they share.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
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

public class AdminWorkCalendarGroupChangeStatusActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;
    Bundle bundle;
    /**
     * Taken from the intent extras; it stays null when the activity is started without them and is
     * then sent as it is.
     */
    String wc_id;

    ProgressDialog progressDialog;

    SwipeRefreshLayout swipe_refresh_layout;
    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    LinearLayout nodatafoundview;
    EditText et_search;
    ImageView ic_barcode, ic_cross;


    /**
     * searchkey starts empty, so the first load asks for the full list.
     */
    String username, usertype, academicyear, name, branch,searchkey="";

    SpannableString s;
    Context context;
    UserDataSQLite userDataSQLite;

    /**
     * Replaced by the response list on each successful load, and that same list object is handed
     * to the adapter.
     */
    List<AdminWorkCalendarGroupData> dataNew= new ArrayList<AdminWorkCalendarGroupData>();

    AdminWorkCalendarGroupAdapter adapter;

    PieChart mChart;

    ArrayList<PieEntry> entries = new ArrayList<>();
    int[] colors = {R.color.green, R.color.red};
    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#0F9D58"), ColorTemplate.rgb("#C44536")
    };

    ArrayList<String> labels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_work_calendar_group_change_status);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Work Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = AdminWorkCalendarGroupChangeStatusActivity.this;

        progressDialog = new ProgressDialog(context);


        userDataSQLite = new UserDataSQLite(context);
        // Session values are read once here and sent with every load.
        name = userDataSQLite.getName();

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);

        et_search = (EditText) findViewById(R.id.et_search);
        ic_cross = (ImageView) findViewById(R.id.ic_cross);

        swipe_refresh_layout.setOnRefreshListener(this);
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recycler_view.setItemAnimator(itemAnimator);

        bundle = getIntent().getExtras();
        if (bundle != null){
            wc_id = bundle.getString("wc_id");
        }

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing resets the key before reloading, so the full list returns; unlike the
                // search action, it does not check connectivity first.
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The key is lower-cased before sending, so typing Math sends math.
                    searchkey = et_search.getText().toString().toLowerCase();

                    // Focus is cleared and the keyboard hidden before the request, so the list is
                    // visible while results arrive.
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminWorkCalendarGroupChangeStatusActivity.this, et_search);

                    if(CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    }else{
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }

                    // Returning true marks the search action as handled; other actions return
                    // false and keep their default behaviour.
                    return true;
                }

                return false;
            }
        });


        // When offline at launch, the list is hidden and the empty view shown along with the
        // connection dialog; onRefresh does the same.
        if(CommonInternetChecker.isOnline(context)){
            loadJSON();
        }
        else{
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }




    }

    @Override
    public void onRefresh() {
        if(CommonInternetChecker.isOnline(context)){
            loadJSON();
        }
        else{
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * Fetches the group rows for wc_id filtered by searchkey and swaps in a new adapter on
     * success. The call is asynchronous, and its results arrive in the callbacks below, which also
     * stop the swipe spinner.
     */
    public void loadJSON() {

        String url = AppConfig.rest_api_work_calendar+"viewgrouplistworkcal/";

        AdminWorkCalendarApiInterface apiInterface=CommonNetworking.getRetroClient(context, url, false).create(AdminWorkCalendarApiInterface.class);

        Call<AdminWorkCalendarJSONResponse> workCalendarResponseCall=apiInterface.
                getWorkCalendarGroup(AppConfig.requestfrom,branch,academicyear,wc_id,searchkey);

        workCalendarResponseCall.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                // Stopped first, so the spinner ends on every reply whatever its content.
                swipe_refresh_layout.setRefreshing(false);

                if(response.isSuccessful()){

                    // An error flag from the server leaves the current list and adapter untouched
                    // and only shows a toast.
                    if(response.body().getError()){

                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();

                    }else{
                        dataNew = response.body().getGroup_result();

                        // An empty list hides the recycler and shows the no-data view; any rows
                        // create a new adapter, so a previous search result is fully replaced.
                        if (dataNew.size()== 0) {

                            CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);

                        } else {
                            recycler_view.setVisibility(View.VISIBLE);
                            adapter = new AdminWorkCalendarGroupAdapter(context,dataNew);
                            recycler_view.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);
                        }




                    }

                }

            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {

                // As in the adapter, only a timeout gets a visible message; the list already on
                // screen stays.
                Log.d("Error", String.valueOf(t.getMessage()));

                swipe_refresh_layout.setRefreshing(false);


                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
