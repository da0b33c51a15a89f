/*
 * Loads and lists the history of one tuck-shop inventory item, with pull-to-refresh. onCreateView
 * reads the session values from UserDataSQLite and the item id from the activity intent, then
 * starts getData before it builds the adapter. getData POSTs those values with Volley and fills
 * the list that the adapter also holds, switching between the list and the no-data view. Every
 * swipe gesture calls onRefresh, which runs the whole clear-and-reload cycle again.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuckshopInventoryItemDetailFragmentFour extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {

    Context context;
    String name;
    String branch;
    String usertype;
    String username;
    String academicyear;
    String id;


    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipe_refresh_layout;


    LinearLayout nodatafoundview;

    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;

    /**
     * The adapter is given this same list instance, so getData clears and refills it in place and
     * then notifies. Assigning a new list here would leave the adapter showing the old one.
     */
    List<ItemHistoryData> resultDataList = new ArrayList<>();
    TuckshopInventoryItemHistoryAdapter adapter;

    public TuckshopInventoryItemDetailFragmentFour() {
    }


    /**
     * Neither argument is stored: the fragment gets an empty argument bundle and takes everything
     * it needs from the session store and the activity intent.
     */
    public static TuckshopInventoryItemDetailFragmentFour newInstance(String param1, String param2) {
        TuckshopInventoryItemDetailFragmentFour fragment = new TuckshopInventoryItemDetailFragmentFour();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tuckshop_inventory_item_detail_fragment_four, container, false);
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        // Read from the host activity's intent rather than from the fragment arguments, so every
        // fragment of that activity sees the same item id.
        id = getActivity().getIntent().getStringExtra("id");

        recycler_view = view.findViewById(R.id.recycler_view);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        swipe_refresh_layout.setOnRefreshListener(this);


        // Runs before the adapter exists, which is why getData checks the adapter for null before
        // it notifies it.
        getData();

        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        adapter = new TuckshopInventoryItemHistoryAdapter(context, resultDataList);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);


        return view;
    }


    /**
     * Clears the list before the response arrives and notifies the adapter, so the old rows
     * disappear at once. A failed request leaves the list empty.
     */
    public void getData() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        resultDataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The subdomain and the path are joined with no separator, so any slash between them has
        // to come from the stored subdomain.
        String SUBDOMAIN = CommonSubdomain.getSubdomain(context);
        String URL_SELECT = "TuckShop/GetAddItemHistory";
        String NEWURL = SUBDOMAIN + URL_SELECT;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, NEWURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response that arrives restores the list view and hides the no-data view
                // before parsing starts, so the catch block below is what brings the no-data view
                // back.
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.VISIBLE);
                nodatafoundview.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The value is not used, but a missing "error" key throws here and sends the
                    // response to the catch branch.
                    jsonObject.getString("error");

                    // A missing "result" array also ends in the catch branch. An empty array adds
                    // nothing, so the list stays empty while the recycler stays visible.
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        // JSON keys are mapped to local names that differ from them: item_code
                        // goes into status, assigned_by into created_at and date into task_pic.
                        String taskname = jsonObject1.getString("item_name");
                        String status = jsonObject1.getString("item_code");


                        String created_at = jsonObject1.getString("assigned_by");
                        String task_pic = jsonObject1.getString("date");
                        String item_pic = jsonObject1.getString("item_pic");

                        // Constructor order is picture, item name, item code, assigned by, date.
                        // Rows are appended in the order the server sends them.
                        ItemHistoryData data = new ItemHistoryData(item_pic, taskname, status, created_at, task_pic);
                        resultDataList.add(data);
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    swipe_refresh_layout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The refresh spinner is stopped and the progress dialog shown in getData is
                // dismissed on a network failure.
                swipe_refresh_layout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // NoConnectionError is a subclass of Volley's NetworkError, so testing it first
                // gives it the slow-connection message instead of "Network Error".
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    String message = error.toString();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    String message = error.toString();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                } else {
                    String message = error.toString();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The id of the item that opened this screen, from the activity intent.
                params.put("item_id", id);

                return params;
            }

        };
        // Each attempt waits up to 300000 ms (300 s) and is retried up to 5 times. With the
        // default backoff multiplier of 1 the timeout doubles on each retry: 300 s, then 600 s,
        // then 1200 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }


    /**
     * Triggered by the swipe gesture, and the spinner it starts is stopped in both the response
     * and the error callbacks.
     */
    @Override
    public void onRefresh() {
        getData();
    }


}
