/*
 * Lists other staff members' minutes of meeting in a RecyclerView, with a search box and the add
 * button hidden. onCreateView reads the branch, academic year, barcode and user type from the
 * local session and builds the views. onResume, a search submit and clearing the search then each
 * call getmom, which posts those values plus the search key to the server. Its response replaces
 * the list's adapter or shows the no-data view. The search key and session values are kept in
 * fields, which getParams reads when Volley builds the request.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminOtherMomView extends Fragment {
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    Context context;
    FloatingActionButton fab;
    private ProgressBar progressBar;
    String branch, academicyear;
    View no_data;
    SearchView searchView;
    String barcode, usertype, username, permissionedit, permissiondelete;
    /**
     * Starts as an empty string so the first load posts an empty "searchkey" rather than null.
     */
    String search_key_name = "", _search_key_name = "";
    List<Mommodel> mom_list;
    String url;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView has set up the views and url, and again each time the fragment
        // returns to the foreground, so the list is fetched again every time.
        getmom(permissionedit, permissiondelete);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_mom, container, false);
        no_data = view.findViewById(R.id.no_data_found);
        context = getActivity();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        // ProgressBar initialization
        progressBar = view.findViewById(R.id.progressbar);
        layoutManager = new LinearLayoutManager(context);
        // Get recyclerview by id from layout
        recyclerView =  view.findViewById(R.id.rvList);
        // The endpoint path is appended directly to this base, so the base must end with a path
        // separator.
        url = CommonSubdomain.getSubdomain(context);
        //LayoutManager for recyclerview
        recyclerView.setLayoutManager(layoutManager);
        //Size of recyclerview contents
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //Add button is hidden in this view
        fab =  view.findViewById(R.id.floatingActionButton);
        // This fragment only views meetings, so adding a new one is not offered here.
        fab.setVisibility(View.GONE);

        searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A submitted query is stored before loading, so the search key is read when the
                // request is built.
                search_key_name = s;

                getmom(permissionedit, permissiondelete);
                // Returning false lets the SearchView carry out its own default submit handling as
                // well.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Only clearing the box triggers a reload, bringing back the full list; typing
                // other text waits for a submit.
                if (s.equalsIgnoreCase("")) {
                    search_key_name = "";
                    getmom(permissionedit, permissiondelete);

                }
                return false;
            }
        });




        return view;
    }




    /**
     * Posts the filter parameters and rebuilds the list from the response.
     */
    private void getmom(final String permissionedit, final String permissiondelete) {
        //Show progress while loading
        progressBar.setVisibility(View.VISIBLE);
        //Http Volley Request Queue for POST Method
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Each call starts a new list, so results from an earlier search never mix with the new
        // ones; the clear() on the fresh list has nothing to remove.
        mom_list = new ArrayList<>();
        mom_list.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/otherbindamomtable/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply must be a JSON object with a boolean "error" and, when that is
                    // false, a "result" array.
                    JSONObject obj = new JSONObject(response);
                    Log.d("hvhvvhhv", response);
                    if (!obj.getBoolean("error")) {
                        JSONArray userArray = obj.getJSONArray("result");

                        //if users array length will be zero means
                        if (userArray.length() == 0) {

                            progressBar.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);

                        } else {
                            for (int i = 0; i < userArray.length(); i++) {
                                JSONObject objects = userArray.getJSONObject(i);
                                // Each of these 18 keys must be present: getString throws on a
                                // missing key, which aborts the loop in the catch below before the
                                // adapter is set, so the progress bar stays visible.
                                mom_list.add(new Mommodel(objects.getString("fullname").trim(), objects.getString("date"), objects.getString("from"),
                                        objects.getString("to"), objects.getString("location"), objects.getString("staff"), objects.getString("meeting_with"),
                                        objects.getString("purpose"), objects.getString("description"), objects.getString("mom"),
                                        objects.getString("conclusion"), objects.getString("mom_doc"),
                                        objects.getString("mom_follower"), objects.getString("id"), objects.getString("mom_tag"),
                                        objects.getString("follower").trim(), objects.getString("user").trim(), objects.getString("datetime").trim()));
                            }

                            // A new adapter is made on every load instead of updating the old one,
                            // so the RecyclerView is given the fresh list as a whole.
                            MOMAdapter mAdapter = new MOMAdapter(context, mom_list, url, permissionedit, permissiondelete,false);
                            recyclerView.setAdapter(mAdapter);
                            progressBar.setVisibility(View.GONE);


                            // Hides the no-data view left over from an earlier empty or failed
                            // load before the list is shown.
                            if (no_data.getVisibility() == View.VISIBLE) {
                                no_data.setVisibility(View.GONE);
                            }
                            recyclerView.setVisibility(View.VISIBLE);


                        }
                    } else {
                        // When the server sets "error" to true, the result is shown as "no data"
                        // rather than as a failure.
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);

                    }


                } catch (Exception e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure hides the spinner and shows a toast, but leaves the
                // list and no-data view as they were.
                progressBar.setVisibility(View.GONE);

                Log.d(CommonString.tagerror, String.valueOf(error.getMessage()));
                CommonToast.somethingWentWrong(context);


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", barcode);
                params.put("usertype", usertype);

                params.put("searchkey", search_key_name);
                Log.d("jhjghvhh", "getParams: " + params);

                return params;
            }
        };
        //Long timeout, no retries
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        //Add Request in the Queue
        requestQueue.add(stringRequest);
    }



}
