/*
 * Lists class diary entries for one selected date from the getotherclassdiary endpoint, or from
 * the local cache when offline, using the same layout and flow as the My tab. tvDate's text is the
 * driver: the arrow buttons, the date picker helper and the initial setText change it, and
 * onTextChanged updates the day label and next-button colour before calling generateUI. generateUI
 * either calls loadJSON, which clears listData and refills it from the server reply, or copies
 * cached entries into listData. The adapter holds listData with the "Other" tag, which is the tag
 * the add screen and adapter get from this tab.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminAppUsers.CommonSession;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself for clicks, swipe refresh and tvDate text changes, so user actions end up in
 * generateUI through onClick, onRefresh or onTextChanged.
 */
public class ClassDiaryTabOther extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    private View fragmentView;
    private ProgressDialog progressDialog;
    private View noDataFound;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private Button btnNextDate;
    private Button btnPreviousDate;
    private LinearLayout btnShowDate;
    private TextView tvDate, tvDay;

    private Context context;

    /**
     * The adapter keeps a reference to this list, so it is always cleared and refilled in place
     * rather than reassigned.
     */
    private List<ClassDiaryModel> listData = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private ClassDiaryAdapter adapter;
    private Button btnreload;

    private String username, usertype, barcode, academicyear, branch;

    private int count = 0;
    private boolean userScrolled = true, loading = false;

    private FloatingActionButton fabAddClassDiary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to be called, which the home button handling relies on.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the class_diary_my layout, so this tab has the same view ids as the My tab.
        return inflater.inflate(R.layout.class_diary_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentView = view;

        // The hosting activity is used as Context for every helper call below, so they need the
        // view to be created first.
        context = getActivity();

        progressDialog = new ProgressDialog(context);

        progressBar = fragmentView.findViewById(R.id.progressbar);
        fabAddClassDiary = (FloatingActionButton) fragmentView.findViewById(R.id.floatingActionButton);
        recyclerView = fragmentView.findViewById(R.id.rvList);
        noDataFound = fragmentView.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        btnNextDate = fragmentView.findViewById(R.id.btnNextDate);
        btnPreviousDate = fragmentView.findViewById(R.id.btnPreviousDate);
        btnShowDate = fragmentView.findViewById(R.id.btnShowDate);
        tvDate = fragmentView.findViewById(R.id.tvDate);
        tvDay = fragmentView.findViewById(R.id.tvDay);
        btnreload = (Button)fragmentView.findViewById(R.id.btnreload);

        fabAddClassDiary.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        btnShowDate.setOnClickListener(this);
        btnPreviousDate.setOnClickListener(this);
        btnNextDate.setOnClickListener(this);
        // Added before setText two lines down, so that initial date triggers onTextChanged and
        // with it the first load.
        tvDate.addTextChangedListener(this);
        btnreload.setOnClickListener(this);
        tvDate.setText(ClassDiaryCommon.getCurrentDate("date"));

        // Gray marks that the shown date is today and cannot move forward.
        btnNextDate.setBackgroundResource(R.color.gray);

        // Visible only when add_permission equals "1" ignoring case; in every other case the
        // layout's visibility stays.
        if(ClassDiaryCommon.add_permission.equalsIgnoreCase("1")){
            fabAddClassDiary.setVisibility(View.VISIBLE);
        }

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Passing "Other" here is what sets this adapter apart from the My tab's; it shares
        // listData with the loading code.
        adapter = new ClassDiaryAdapter(context,listData, ClassDiaryCommon.edit_permission, ClassDiaryCommon.delete_permission, "Other");

        recyclerView.setAdapter(adapter);

        // The layout's back button is hidden in this tab.
        fragmentView.findViewById(R.id.btnGoBack).setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {

        if (view == fabAddClassDiary) {
            // The add screen is opened only when online; otherwise a flash message is shown and
            // nothing else happens.
            if (CommonInternetChecker.isOnline(context)) {
                Intent intent = new Intent(getActivity(), ClassDiaryAdd.class);
                intent.putExtra("Tab", "Other");
                // Launched through the activity, so the activity receives the ADD_REQUEST_CODE
                // result; "Other" in the "Tab" extra marks the origin.
                getActivity().startActivityForResult(intent, ClassDiaryCommon.ADD_REQUEST_CODE);
            } else {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }
        else if (view == btnNextDate) {
            // Already at today's date: the button stays gray and tvDate is not changed, so no
            // reload. Any other date moves forward via getDate with "n_date", and the text change
            // reloads.
            if (tvDate.getText().toString().equalsIgnoreCase(ClassDiaryCommon.getCurrentDate("date"))) {
                btnNextDate.setBackgroundResource(R.color.gray);
            } else {
                btnNextDate.setBackgroundResource(R.color.colorPrimary);
                tvDate.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "n_date"));
            }
        } else if (view == btnPreviousDate) {
            // A step back always makes a later date reachable again, so the next button takes its
            // active colour first.
            btnNextDate.setBackgroundResource(R.color.colorPrimary);
            tvDate.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "p_date"));
        } else if (view == btnShowDate) {
            // The helper is given tvDate itself, the TextView whose text changes trigger loads.
            ClassDiaryCommon.showPastDatePickerDialog(context, tvDate);
        } else if (view == btnreload) {
            generateUI();
        }
    }

    @Override
    public void onRefresh() {
        // Swipe refresh reloads the current date through the same path as the reload button.
        generateUI();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Fired for every text change on tvDate; the day label is derived from the new text with
        // getDate and "day".
        tvDay.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "day"));

        // Repeats the today check so the next-button colour is right however the date was changed.
        if (tvDate.getText().toString().equalsIgnoreCase(ClassDiaryCommon.getCurrentDate("date"))) {
            btnNextDate.setBackgroundResource(R.color.gray);
        } else {
            btnNextDate.setBackgroundResource(R.color.colorPrimary);
        }

        generateUI();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow finishes the hosting activity; super is still called for the
                // return value.
                getActivity().finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void generateUI(){
        // The cache is consulted only when isOnline reports no connection; otherwise the server is
        // always asked.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            // The cached entries are copied into the existing listData, so the adapter keeps
            // sharing the same list that later online loads fill.
            listData.clear();
            // Reads the same admin_class_diary key that the My tab also writes, so the offline
            // rows here come from that shared cache.
            listData.addAll((List<ClassDiaryModel>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_class_diary,"",""));

            // With cached rows a flash notes the data is offline and a new adapter over listData
            // is attached; with none the retry dialog and empty view appear. Either way the
            // spinner is stopped here, since no callback follows.
            if(listData.size() > 0){
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                recyclerView.setVisibility(View.VISIBLE);
                noDataFound.setVisibility(View.GONE);
                adapter = new ClassDiaryAdapter(context,listData, ClassDiaryCommon.edit_permission,
                        ClassDiaryCommon.delete_permission,"Other");
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }else{
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                noDataFound.setVisibility(View.VISIBLE);
            }
        }
    }


    private void loadJSON() {

        // count goes back to 0 and listData is emptied so each date's load starts from nothing.
        count = 0;

        listData.clear();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String rootUrl = AppConfig.class_diary_controller+"getotherclassdiary/";

        ClassDiaryApiInterface managerApi = CommonNetworking.getRetroClientCustomTimeout(context, rootUrl,false)
                .create(ClassDiaryApiInterface.class);
        // Besides the session and the date from getPostDate, this request passes the fixed
        // argument "300".
        Call<ClassDiaryJSONRes.Other> repos = managerApi.getOtherClassDiary(
                CommonSession.getSession(context),
                ClassDiaryCommon.getPostDate(tvDate.getText().toString()),"300");
        repos.enqueue(new Callback<ClassDiaryJSONRes.Other>() {
            @Override
            public void onResponse(Call<ClassDiaryJSONRes.Other> call, Response<ClassDiaryJSONRes.Other> response) {

                // Dismissed outside the try, so the dialog closes even if handling the body fails.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try{

                    swipeRefreshLayout.setRefreshing(false);

                    if (response.isSuccessful()) {

                        ClassDiaryJSONRes.Other jsonres = response.body();

                        // On an error flag only the empty view is shown; listData was cleared at
                        // the start of loadJSON.
                        if (jsonres.getError()){
                            recyclerView.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);
                        }
                        else {

                            // The empty view is the default until rows are counted: an empty array
                            // keeps it, while, for example, five entries make size 5 and show the
                            // list.
                            recyclerView.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);

                            listData.addAll(jsonres.getOtherClassDiary());

                            if (listData != null) {

                                if (listData.size() == 0){
                                    recyclerView.setVisibility(View.GONE);
                                    noDataFound.setVisibility(View.VISIBLE);
                                }
                                else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noDataFound.setVisibility(View.GONE);

                                    // Here the adapter is notified, count is raised to 10 and the
                                    // cache is written only when the reply had rows; an empty
                                    // reply skips all three.
                                    adapter.notifyDataSetChanged();

                                    count = count+10;

                                    // Stored under admin_class_diary, the same key the My tab
                                    // writes to.
                                    CommonRealmAdmin.storeOffline(listData, CommonRealmAdmin.admin_class_diary);
                                }
                            }
                        }
                    }
                    else {
                        // A non-2xx reply shows only a generic toast and leaves the views as they
                        // were.
                        CommonToast.somethingWentWrong(context);
                    }

                }catch (Exception e){
                    // Exceptions during handling, such as getError on a null body, are only
                    // printed, leaving the views in their last set state.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ClassDiaryJSONRes.Other> call, Throwable t) {

                // On failure the dialog and spinner stop and the empty view shows; no cache
                // fallback happens in this path.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                // t.getMessage() can be null, so it is turned into a string before Log.d.
                Log.d("Error",String.valueOf(t.getMessage()));

                recyclerView.setVisibility(View.GONE);
                noDataFound.setVisibility(View.VISIBLE);



                // Only timeouts produce an on-screen message; every other failure is just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
