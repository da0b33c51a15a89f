/*
 * Shows the history of additions for one tuck shop item, fetched by a Volley form POST keyed on
 * the item's short code, which the host activity passes in its intent extras. onCreateView reads
 * the session user from UserDataSQLite, binds the views, starts getData, and then attaches an
 * adapter over resultDataList. The response listener later refills that same list in place and
 * notifies the adapter, so the list object must not be replaced. A swipe-to-refresh gesture runs
 * getData again.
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
import com.android.volley.RequestQueue;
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

public class TuckshopInventoryItemDetailFragmentThree extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recycler_view;
    SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout nodatafoundview;
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManager;
    TuckshopInventoryItemHistoryAdapter adapter;
    Context context;
    Bundle bundle;
    UserDataSQLite userDataSQLite;
    String name,id,pic;
    String username,usertype,branch,academicyear;
    String item_name,item_desc,short_code,warehouse,category,quantity,issize,category_id,warehouse_id,size_id;

    /**
     * Shared with the adapter by reference; getData clears and refills this object on each
     * response, and notifyDataSetChanged makes the adapter redraw from it.
     */
    List<ItemHistoryData> resultDataList = new ArrayList<>();
    public TuckshopInventoryItemDetailFragmentThree() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is left empty; the item's fields come from the activity's intent extras
     * in onCreateView instead.
     */
    public static TuckshopInventoryItemDetailFragmentThree newInstance(String param1, String param2) {
        TuckshopInventoryItemDetailFragmentThree fragment = new TuckshopInventoryItemDetailFragmentThree();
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
        View rootview= inflater.inflate(R.layout.fragment_tuckshop_inventory_item_detail_fragment_three, container, false);
        // The host activity serves as the context for the dialog, the session store, the adapter
        // and the request queue.
        context=getActivity();
        progressDialog=new ProgressDialog(context);

        userDataSQLite=new UserDataSQLite(context);
        name= userDataSQLite.getName();
        branch= userDataSQLite.getBranch();
        usertype= userDataSQLite.getUsertype();
        username= userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();

        recycler_view=(RecyclerView)rootview.findViewById(R.id.recycler_view);
        swipe_refresh_layout=(SwipeRefreshLayout)rootview.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview=(LinearLayout)rootview.findViewById(R.id.nodatafoundview);
        swipe_refresh_layout.setOnRefreshListener(this);

        // Extras come from the activity's intent, not from the fragment arguments, and if there
        // are none every item field stays null. Of these fields, only short_code goes into this
        // fragment's request.
        bundle=getActivity().getIntent().getExtras();
        if (bundle!=null){
            id=   bundle.getString("id");
            pic=   bundle.getString("pic");
            item_name=   bundle.getString("name");
            item_desc=   bundle.getString("desc");
            short_code=   bundle.getString("short_code");
            warehouse=   bundle.getString("warehouse");
            category=   bundle.getString("category");
            quantity=   bundle.getString("quantity");
            issize=   bundle.getString("issize");
            category_id=   bundle.getString("category_id");
            warehouse_id=   bundle.getString("warehouse_id");
            size_id=   bundle.getString("size_id");
        }

        // The request starts before the adapter exists. Volley delivers responses through a
        // message posted to the main thread, so the listener runs only after onCreateView has
        // returned and the adapter is set.
        getData();

        recycler_view.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        adapter=new TuckshopInventoryItemHistoryAdapter(context,resultDataList);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);

        return rootview;
    }


    public  void getData(){

        // The blocking dialog is shown on every call, including swipe refreshes, so both listeners
        // dismiss it along with the refresh spinner.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The list is cleared only when the response arrives, in the same pass that notifies the
        // adapter.
        String urll=CommonSubdomain.getSubdomain(context)+"TuckShop/GetAddItemHistory";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, urll, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success first puts the view into the list state, and the catch block below
                // switches to the no-data view if parsing fails. An empty result array therefore
                // shows an empty list, not the no-data view.
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.VISIBLE);
                nodatafoundview.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                resultDataList.clear();
                try {
                    // Any missing key, such as an absent error field or a result that is not an
                    // array, throws JSONException and jumps to the catch. Rows parsed before a bad
                    // row stay in the list, but the list is hidden.
                    JSONObject jsonObject = new JSONObject(response);
                    String error=jsonObject.getString("error");
                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                    for (int i=0;i<jsonArray.length();i++){

                        JSONObject jsonObjectkey=jsonArray.getJSONObject(i);
                        String item_name=jsonObjectkey.getString("item_name");
                        String item_code=jsonObjectkey.getString("item_code");
                        String assigned_by=jsonObjectkey.getString("assigned_by");
                        String date=jsonObjectkey.getString("date");
                        String item_pic=jsonObjectkey.getString("item_pic");

                        // Each row becomes one history entry; the constructor takes the picture
                        // first, then name, code, assigner and date.
                        ItemHistoryData st=new ItemHistoryData(item_pic,item_name,item_code, assigned_by,date);
                        resultDataList.add(st);
                    }
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    // The adapter is notified here too, because the list was already cleared, and
                    // possibly partly refilled, before parsing failed.
                    adapter.notifyDataSetChanged();
                    swipe_refresh_layout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors leave the list and its visibility as they were, so the previous
                // results stay on screen.
                swipe_refresh_layout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Order matters: in Volley, NoConnectionError is a subclass of NetworkError. It
                // must be tested before the NetworkError branch, or a lost connection would show
                // "Network Error" instead of the slow-connection message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {

                Map<String,String> params=new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);

                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);

                params.put("item_code",short_code);

                return params;
            }
        };
        // The timeout starts at 300000 ms, with up to 5 retries. With a backoff multiplier of 1,
        // Volley adds the current timeout to itself on each retry, so the waits go 300 s, then 600
        // s, then 1200 s, and so on.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,5,1));
        // Sent through the app's one request queue.
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }


    @Override
    public void onRefresh() {
        getData();
    }
}
