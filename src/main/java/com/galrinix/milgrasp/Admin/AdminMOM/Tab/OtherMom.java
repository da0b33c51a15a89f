/*
 * Shows a paged, searchable list of meeting records fetched by POST from the server address that
 * CommonSubdomain returns. getmom clears the list and loads the first page of 10, building a new
 * adapter over mom_list. The scroll listener calls loadMoreJSON when the last row comes into view
 * after a touch scroll, and it appends the page found at offset count. Both loaders share
 * mom_list, count, search_key_name and one lazily created Volley queue, and their request tags let
 * a reload cancel both. onCreateView must run first because it sets the context, session fields
 * and views that every load uses.
 */
package com.galrinix.milgrasp.Admin.AdminMOM.Tab;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminMOM.MOMAdapter;
import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherMom extends Fragment {

    private RecyclerView recyclerView;
    MOMAdapter momAdapter;
    FloatingActionButton fab;
    /**
     * Single list behind the adapter: getmom clears it and refills it, loadMoreJSON appends to it,
     * and each change is announced through notify calls.
     */
    ArrayList<Mommodel> mom_list = new ArrayList<Mommodel>();
    private ProgressBar progressBar;
    Context context;
    Button btnGoBack,btnReload;
    LinearLayout no_data;
    /**
     * Session values are read once in onCreateView and sent as POST parameters with every request;
     * url is rebuilt from the subdomain before each request.
     */
    String branch, academicyear, barcode, url, usertype, username,permissiondelete,permissionedit;
    /**
     * Sent as searchkey; set on submit and reset when the search box is emptied, and read each
     * time Volley builds a request body.
     */
    String search_key_name="";
    String _search_key_name="";
    LinearLayoutManager layoutManager;
    SearchView searchView;
    /**
     * Offset placed in the request path. getmom resets it to 0 and adds 10 after the first page;
     * loadMoreJSON adds the real row count. For example, a first page of 10 followed by a page of
     * 7 leaves it at 17.
     */
    int count=0;
    /**
     * Page requests get this tag and first-page requests get the fragment as their tag, so a page
     * load can be cancelled on its own.
     */
    private static final String LOAD_MORE_TAG = "loadMore";
    private RequestQueue requestQueue;

    /**
     * Needs context, which onCreateView sets. Once onDestroy nulls the queue, the next call builds
     * a fresh one.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Public entry point that reloads from offset 0 with the current search key.
     */
    public void onRefresh() {
        getmom();
    }
    /**
     * Arms the load-more trigger. It starts true, a touch scroll sets it, and a page load clears
     * it, so one gesture fires at most one page request.
     */
    private boolean userScrolled=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected would never receive the toolbar home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_mom, container, false);

        no_data=view.findViewById(R.id.nodatafoundview);

        // Set before any load, because the request queue and the subdomain lookup both depend on
        // it.
        context=getActivity();
        UserDataSQLite userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        progressBar = view.findViewById(R.id.progressbar);
        layoutManager=new LinearLayoutManager(context);
        recyclerView = view.findViewById(R.id.rvList);
        url = CommonSubdomain.getSubdomain(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());



        fab = view.findViewById(R.id.floatingActionButton);

            // The add button is always hidden in this tab.
            fab.setVisibility(View.GONE);

        // Offline, nothing loads and the list stays empty until a reload, a search or a cleared
        // query.
        if (CommonInternetChecker.isOnline(context)) {
            getmom();
        }
        // Registered after the layout manager is assigned, because the listener reads its counts.
        implementScrollListener();

        searchView=view.findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                search_key_name=s;
                getmom();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {


                // Typing loads nothing until the query is submitted; only clearing the box reloads
                // the unfiltered list.
                if (s.equalsIgnoreCase("")){
                    search_key_name="";
                    getmom();

                }

                return false;
            }
        });

        btnGoBack=view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Going back closes the whole host activity, not just this tab.
                getActivity().finish();
            }
        });

        btnReload=view.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getmom();
            }
        });


        return view;
    }


    private void getmom() {
        progressBar.setVisibility(View.VISIBLE);

        // One request queue is shared by all loads of this fragment.
        RequestQueue mRequestQueue = getRequestQueue();
        // Cancels both the pending first-page request and any page request, so neither can land on
        // the list about to be reset.
        mRequestQueue.cancelAll(this);
        mRequestQueue.cancelAll(LOAD_MORE_TAG);

        // Reset before the URL is built, so the path asks for offset 0.
        count = 0;
        mom_list.clear();
        // Tells an existing adapter that its list is now empty before the new request goes out.
        if (momAdapter != null) {
            momAdapter.notifyDataSetChanged();
        }

        url = CommonSubdomain.getSubdomain(context);
        // The path carries page size then offset, for example
        // MobileCommon/otherbindamomtable/10/0/ on every first load.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/otherbindamomtable/" + "10/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("hvhvvhhv", response);
                    boolean error = jsonObject.getBoolean("error");
                    if (error == false) {

                        JSONArray array = jsonObject.getJSONArray("result");
                        // An empty first page hides the list and shows the no-data view.
                        if (array.length() == 0) {

                            progressBar.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);

                        } else {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // Each field is read with getString, so a missing key throws and
                                // jumps to the catch, which only hides the progress bar.
                                mom_list.add(new Mommodel(object.getString("fullname").trim(), object.getString("date"), object.getString("from"),
                                        object.getString("to"), object.getString("location"), object.getString("staff"), object.getString("meeting_with"),
                                        object.getString("purpose"), object.getString("description"), object.getString("mom"),
                                        object.getString("conclusion"), object.getString("mom_doc"),
                                        object.getString("mom_follower"), object.getString("id"), object.getString("mom_tag"),
                                        object.getString("follower").trim(), object.getString("user").trim(), object.getString("datetime").trim()));
                            }

                            // A new adapter is built on every first load, always over the same
                            // mom_list.
                            momAdapter = new MOMAdapter(context, mom_list, url, "0", "0",false);
                            recyclerView.setAdapter(momAdapter);
                            progressBar.setVisibility(View.GONE);
                            // Advances by the page size whatever the row count, so a first page of
                            // 4 rows still sets count to 10.
                            count = count + 10;
                            if (no_data.getVisibility() == View.VISIBLE){
                                no_data.setVisibility(View.GONE);}
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A server-reported error is shown the same way as an empty result.
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // A parse failure leaves the list and the no-data view as they were; only the
                    // spinner is hidden.
                    progressBar.setVisibility(View.GONE);
                }


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                progressBar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("requestfrom", "mobile");
                param.put("branch", branch);
                param.put("academicyear", academicyear);
                param.put("barcode", barcode);
                param.put("username",username);
                param.put("usertype",usertype);
                param.put("searchkey", search_key_name);

                Log.d("jhjghvhh", "getParams: " +param);
                return param;
            }
        };
        // Timeout is 300000 ms, with 0 retries and backoff multiplier 1, so a failed request is
        // never resent.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1f));
        // Matches cancelAll(this) in getmom.
        mStringRequest.setTag(this);
        mRequestQueue.add(mStringRequest);

    }

    private void loadMoreJSON() {

        progressBar.setVisibility(View.VISIBLE);

        RequestQueue mRequestQueue = getRequestQueue();
        // Drops only an earlier page request; a pending first-page load keeps running.
        mRequestQueue.cancelAll(LOAD_MORE_TAG);


        url = CommonSubdomain.getSubdomain(context);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/otherbindamomtable/" + "10/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (error == false) {

                        JSONArray array = jsonObject.getJSONArray("result");
                        if (array.length() == 0) {
                            progressBar.setVisibility(View.GONE);

                            // userScrolled stays false, so the toast appears again only after a
                            // new touch scroll reaches the end.
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();

                        } else {
                            ArrayList<Mommodel> tmp = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject object = array.getJSONObject(i);
                                tmp.add(new Mommodel(object.getString("fullname").trim(), object.getString("date"), object.getString("from"),
                                        object.getString("to"), object.getString("location"), object.getString("staff"), object.getString("meeting_with"),
                                        object.getString("purpose"), object.getString("description"), object.getString("mom"),
                                        object.getString("conclusion"), object.getString("mom_doc"),
                                        object.getString("mom_follower"), object.getString("id"), object.getString("mom_tag"),
                                        object.getString("follower").trim(), object.getString("user").trim(), object.getString("datetime").trim()));
                            }
                            // The size before the append is where the insertion starts; 10 items
                            // plus 10 new rows means notifying range 10 through 19. It relies on
                            // getmom having created momAdapter.
                            int currentSize = momAdapter.getItemCount();
                            mom_list.addAll(tmp);
                            // Advances by the rows actually received, which keeps the offset exact
                            // when a page is short.
                            count = count + tmp.size();
                            Log.d("OtherMom", "mor date size" + count);

                            momAdapter.notifyItemRangeInserted(currentSize, tmp.size());
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // An error on a later page leaves the rows already shown untouched.
                        progressBar.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                progressBar.setVisibility(View.GONE);
                // Converted with String.valueOf because a VolleyError may carry no message.
                Log.d(CommonString.tagerror, String.valueOf(volleyError.getMessage()));
                CommonToast.somethingWentWrong(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("requestfrom", "mobile");
                param.put("branch", branch);
                param.put("academicyear", academicyear);
                param.put("barcode", barcode);
                param.put("username",username);
                param.put("usertype",usertype);
                param.put("searchkey", search_key_name);

                Log.d("jhjghvhh", "getParams: " +param);

                return param;
            }
        };
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1f));
        // Lets a later page request or a reload cancel this one.
        mStringRequest.setTag(LOAD_MORE_TAG);
        mRequestQueue.add(mStringRequest);

    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger-driven scroll arms the trigger; flings and programmatic scrolls do
                // not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls are ignored, so loads happen only while moving toward the end.
                if (dy > 0) {
                    //check for scroll down
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // True when the last row is on screen. For example, 3 visible rows starting at
                    // position 7 with 10 items gives 3 + 7 = 10, which equals the item count.
                    if (userScrolled
                            && (visibleItemCount + pastVisibleItems) == totalItemCount) {
                        // Disarmed before loading, so later onScrolled callbacks in the same
                        // gesture cannot queue duplicate pages.
                        userScrolled = false;


                        // Offline, the trigger is still consumed and another touch scroll is
                        // needed to retry.
                        if (CommonInternetChecker.isOnline(context)) {

                            loadMoreJSON();
                        }

                    }
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers and drops the reference, so a later getRequestQueue call
        // would start a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Toolbar home closes the host activity, the same as the Go back button.
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
