/*
 * Lists class diary entries for one selected date, fetched from the getmyclassdiary endpoint with
 * the session and date, or read from a local cache when the device is offline. The text of tvDate
 * drives everything: the arrow buttons, the date picker helper and the first setText in
 * onViewCreated all change it, and onTextChanged then refreshes the day label, recolours the next
 * button and calls generateUI. generateUI picks either the network path (loadJSON) or the cache
 * path, and both write into listData, the list the adapter was built over. A successful network
 * load also rewrites the cache.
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
 * Acts as its own click, swipe-refresh and text-change listener, so every user action funnels into
 * onClick, onRefresh or onTextChanged and from there into generateUI.
 */
public class ClassDiaryTabMy extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    private View fragmentView;
    private ProgressDialog progressDialog;
    private View noDataFound;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private Button btnNextDate;
    private Button btnPreviousDate;
    private Button btnreload;
    private LinearLayout btnShowDate;
    private TextView tvDate, tvDay;

    private Context context;
    private FloatingActionButton fabAddClassDiary;

    /**
     * Shared with the adapter by reference; loads clear and refill this one instance instead of
     * replacing it, so notifyDataSetChanged shows the new rows.
     */
    private List<ClassDiaryModel> listData = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private ClassDiaryAdapter adapter;

    private String username, usertype, barcode, academicyear, branch;

    private int count = 0;
    private boolean userScrolled = true, loading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment is not sent onOptionsItemSelected, and the home button
        // handling below would never run.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.class_diary_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentView = view;

        // The hosting activity is the Context for the dialog, adapter, network client and cache
        // calls, so none of them can run before the view exists.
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
        btnreload.setOnClickListener(this);

        // The listener is attached before the text is set, so the setText on the next line fires
        // onTextChanged and performs the first load; with the two lines swapped the list would
        // stay empty until the date changes or the user refreshes.
        tvDate.addTextChangedListener(this);
        tvDate.setText(ClassDiaryCommon.getCurrentDate("date"));

        // Starts gray because the first date shown is today, matching the colour onTextChanged
        // gives for today.
        btnNextDate.setBackgroundResource(R.color.gray);

        // The add button is made visible only when add_permission is "1" (case ignored); otherwise
        // it keeps the visibility the layout gives it.
        if(ClassDiaryCommon.add_permission.equalsIgnoreCase("1")){
            fabAddClassDiary.setVisibility(View.VISIBLE);
        }

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Built over listData, so later loads only need to refill that list and notify the
        // adapter.
        adapter = new ClassDiaryAdapter(context,listData, ClassDiaryCommon.edit_permission,
                ClassDiaryCommon.delete_permission, "My");
        recyclerView.setAdapter(adapter);

        fragmentView.findViewById(R.id.btnGoBack).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        // Adding needs the network; offline the tap only shows a flash message.
        if (view == fabAddClassDiary) {
            if (CommonInternetChecker.isOnline(context)) {
                Intent intent = new Intent(getActivity(), ClassDiaryAdd.class);
                intent.putExtra("Tab", "My");
                // Started from the activity, not the fragment, so the result for ADD_REQUEST_CODE
                // goes to the activity's onActivityResult; the "Tab" extra tells the add screen
                // this tab launched it.
                getActivity().startActivityForResult(intent, ClassDiaryCommon.ADD_REQUEST_CODE);
            } else {
                CommonInternetChecker.showFlash(context, "No internet Connection");
            }
        }
        else if (view == btnNextDate) {
            // Dates after today are not offered: when tvDate already shows today the button stays
            // gray and the text is left alone, so nothing reloads. Otherwise the date is moved by
            // getDate with "n_date", and that text change triggers the reload.
            if (tvDate.getText().toString().equalsIgnoreCase(ClassDiaryCommon.getCurrentDate("date"))) {
                btnNextDate.setBackgroundResource(R.color.gray);
            } else {
                btnNextDate.setBackgroundResource(R.color.colorPrimary);
                tvDate.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "n_date"));
            }
        } else if (view == btnPreviousDate) {
            // Stepping back always leaves a later date to return to, so the next button gets its
            // active colour before the date changes.
            btnNextDate.setBackgroundResource(R.color.colorPrimary);
            tvDate.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "p_date"));
        } else if (view == btnShowDate) {
            // tvDate is handed to the picker helper, the same TextView whose text changes drive
            // loading.
            ClassDiaryCommon.showPastDatePickerDialog(context, tvDate);
        } else if (view == btnreload) {
            generateUI();
        }
    }

    @Override
    public void onRefresh() {
        generateUI();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on every change to tvDate's text, programmatic ones included; the order is day
        // label, then button colour, then the load.
        tvDay.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "day"));

        // The same today check as the next button uses, so the gray state also follows dates that
        // reach tvDate by other routes.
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
                // The up arrow closes the hosting activity; the call still falls through to super
                // for the return value.
                getActivity().finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void generateUI(){
        // Online always goes to the server; the cache is read only when isOnline reports no
        // connection.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
             // The cached entries are copied into the existing listData, so the adapter keeps
             // sharing the same list that later online loads fill.
             listData.clear();
             listData.addAll((List<ClassDiaryModel>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_class_diary,"",""));

            // With cached entries the list is shown under a flash warning that it is offline data,
            // and a new adapter is attached over the same listData. With nothing cached the retry
            // dialog appears and the empty view is shown. Both branches stop the refresh spinner
            // themselves, since no network callback will.
            if(listData.size() > 0){
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                recyclerView.setVisibility(View.VISIBLE);
                noDataFound.setVisibility(View.GONE);
                adapter = new ClassDiaryAdapter(context,listData, ClassDiaryCommon.edit_permission,
                        ClassDiaryCommon.delete_permission,"My");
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

        // Each load starts from scratch, with count back to 0 and listData emptied, so rows of the
        // previous date do not mix with the new ones.
        count = 0;

        listData.clear();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String rootUrl = AppConfig.class_diary_controller+"getmyclassdiary/";

        ClassDiaryApiInterface managerApi = CommonNetworking.getRetroClientCustomTimeout(context, rootUrl,false)
                .create(ClassDiaryApiInterface.class);
        // The request carries the session from CommonSession and the displayed date converted by
        // getPostDate; the reply arrives asynchronously in the callback below.
        Call<ClassDiaryJSONRes.My> repos = managerApi.getMyClassDiary(
                CommonSession.getSession(context),
                ClassDiaryCommon.getPostDate(tvDate.getText().toString())
        );

        repos.enqueue(new Callback<ClassDiaryJSONRes.My>() {
            @Override
            public void onResponse(Call<ClassDiaryJSONRes.My> call, Response<ClassDiaryJSONRes.My> response) {

                // Dismissed before the try, so the dialog goes away even if handling the body
                // throws.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try{

                    swipeRefreshLayout.setRefreshing(false);

                    if (response.isSuccessful()) {

                        ClassDiaryJSONRes.My jsonres = response.body();

                        // An error-flagged reply only shows the empty view; listData was already
                        // cleared at the start of loadJSON.
                        if (jsonres.getError()){
                            recyclerView.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);
                        }
                        else {
                            // The empty view is set first and swapped for the list only when rows
                            // arrived: an empty array leaves size 0 and keeps the empty view,
                            // while three entries give size 3 and show the list.
                            recyclerView.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);
                            listData.addAll(jsonres.getMyClassDiary());

                            if (listData != null) {

                                if (listData.size() == 0){
                                    recyclerView.setVisibility(View.GONE);
                                    noDataFound.setVisibility(View.VISIBLE);
                                }
                                else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noDataFound.setVisibility(View.GONE);
                                }

                                // Called for both the empty and filled cases, so the adapter drops
                                // the previous date's rows even when the new date has none.
                                adapter.notifyDataSetChanged();

                                // count was reset to 0 at the start of this load, so after a
                                // successful one it is 10.
                                count = count+10;

                                // Written under admin_class_diary, the key generateUI reads back
                                // when offline.
                                CommonRealmAdmin.storeOffline(listData, CommonRealmAdmin.admin_class_diary);
                            }
                        }
                    }
                    else {
                        // A non-2xx reply leaves the views as they were and only shows a generic
                        // toast.
                        CommonToast.somethingWentWrong(context);
                    }

                }catch (Exception e){
                    // Any exception while handling the reply, such as one from calling getError on
                    // a null body, is only printed, and the views keep whatever state was set
                    // before it.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ClassDiaryJSONRes.My> call, Throwable t) {

                // On network failure the dialog and spinner stop and the empty view is shown; the
                // list is not refilled from the cache here.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                // t.getMessage() may be null for some throwables, so it is passed through String.valueOf.
                Log.d("Error",String.valueOf(t.getMessage()));

                recyclerView.setVisibility(View.GONE);
                noDataFound.setVisibility(View.VISIBLE);



                // Only timeouts get a message on screen; other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
