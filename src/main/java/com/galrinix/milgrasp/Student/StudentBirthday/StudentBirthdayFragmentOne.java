/*
 * Shows today's birthdays for the user's class in a swipe-to-refresh list. onCreateView reads
 * branch, academic year and user type from UserDataSQLite. It takes the class, and for parents the
 * branch as well, from the selected child or the student session, wires the views, and posts
 * initViews. initViews is also reached from a swipe or the reload button: it checks connectivity
 * and calls loadJSON. loadJSON posts these values through StudentBirthdayApiInterface and, on
 * success, sets a new StudentBirthdayAdapter with isToday true on the list. One progress dialog is
 * shown for each request and dismissed on every response or failure path.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentBirthdayFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private RecyclerView recyclerView;
    private StudentBirthdayAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView.LayoutManager layoutManager;
    ProgressDialog progressDialog;
    LinearLayout nodatafoundview;
    Button btnreload,btnGoBack;
    ImageView gif;
    String branch,acad,usertype,classdiv;
    private List<StudentBirthdayData> data = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_birthday_fragment_one, container, false);

        progressDialog = new ProgressDialog(getActivity());

        UserDataSQLite session = new UserDataSQLite(getContext());
        branch = session.getBranch();
        acad = session.getAcademicyear();

        usertype=session.getUsertype();

        // A parent's class and branch come from the selected child, overriding the session branch;
        // a student's class comes from the session. Any other user type leaves classdiv null, and
        // the class field is then omitted from the request.
        if(usertype.equals("Parent")){

            SessionSelectedChild selectedChildsession = new SessionSelectedChild(getActivity());
            classdiv = selectedChildsession.getSelectedChildClass();
            branch = selectedChildsession.getSelectedChildBranch();
        }else if(usertype.equals("Student")){
            classdiv = session.getClassdiv();
        }

        gif=(ImageView)view.findViewById(R.id.gif);
        // bringToFront draws the gif above its sibling views.
        gif.bringToFront();

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview=(LinearLayout)view.findViewById(R.id.nodatafoundview);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);

        // Tells RecyclerView that adapter changes do not resize the list view itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        btnreload=(Button)view.findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reload button runs the same path as a swipe.
                onRefresh();
            }
        });

        btnGoBack=(Button)view.findViewById(R.id.btnGoBack);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going back closes the hosting activity.
                getActivity().finish();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until this runnable runs on the UI thread, after
        // onCreateView has returned the view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
        return view;
    }
    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        // When offline, no request is made: the spinner stops and the no-data view replaces the
        // list.
        if(CommonInternetChecker.isOnline(getActivity())) {
            loadJSON();
        }else {
            CommonToast.noNetworkFound(getActivity());
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
    }
    private void loadJSON() {

        progressDialog.setMessage("Loading Birthday ...");
        progressDialog.show();

        // The endpoint path is passed to CommonNetworking.getRetroClient as the base, and the
        // interface's "./" then points at that path.
        StudentBirthdayApiInterface studentBirthdayApiInterface = CommonNetworking.getRetroClient(getActivity(),
                "Get/getTodaysBirthdays/100/",false).create(StudentBirthdayApiInterface.class);

        Call<StudentBirthdayJSONResponse> call = studentBirthdayApiInterface.
                getJSON(AppConfig.requestfrom,classdiv,branch,usertype,acad);

        // The call runs in the background, and Retrofit delivers onResponse or onFailure on the
        // main thread.
        call.enqueue(new Callback<StudentBirthdayJSONResponse>() {
            @Override
            public void onResponse(Call<StudentBirthdayJSONResponse> call, Response<StudentBirthdayJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);

                if(response.isSuccessful()) {
                    // An error flag in the body means no birthdays today: the gif is hidden and
                    // the no-data view is shown.
                    if (response.body().getError()) {
                        gif.setVisibility(View.GONE);

                        Toast.makeText(getActivity(), "No Birthday found today !", Toast.LENGTH_LONG).show();
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                    } else {

                        // Every successful load builds a new adapter and replaces the previous
                        // one, and the true flag hides lin_db in each row.
                        gif.setVisibility(View.VISIBLE);

                        List<StudentBirthdayData> data = response.body().getBirthdayList();
                        Log.d("data", "Number of data received: " + data.size());
                        adapter = new StudentBirthdayAdapter(getActivity(), data,true);
                        recyclerView.setAdapter(adapter);
                        progressDialog.dismiss();
                    }
                }else{
                    // A non-2xx reply only shows a toast and leaves the list as it was.
                    CommonToast.somethingWentWrong(getContext());
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StudentBirthdayJSONResponse> call, Throwable t) {
                // The message is converted first, since Log.d throws on a null one; failure also
                // clears the swipe indicator.
                Log.d("Error",String.valueOf(t.getMessage()));
                System.out.println("Error"+t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }
        });
    }


}
