/*
 * Shows tuck shop order history with order_status "1" in a staggered grid. The rows are filtered
 * by a warehouse, category, barcode and date taken from the fragment arguments. loadjson posts
 * these filters to GetStudentHistory and binds the rows to a TuckShopShowOrderAdapter. On any
 * non-error reply it also calls getStoreCount, which posts to GetStudentHistoryCount and writes
 * the first row's today total into tv_count. Both requests share progressDialog, recyclerView and
 * the data field. Loads start from onCreateView, setUserVisibleHint, onStart, swipe-to-refresh and
 * the refresh menu item. Typing in the search view filters the bound list locally, while
 * submitting or clearing the text reloads from the server.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminShowTuckshopOrderComplete extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    SearchView student_searchView;
    TuckShopShowOrderAdapter adapter;
    RecyclerView recyclerView;
    List<TuckShopItem> data;
    android.content.Context context;
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManager;
    AdminShowTuckshopOrderComplete adminShowTuckshopOrderComplete;
    /**
     * Argument values and user details sent as request parameters; today holds the date string
     * sent as "date".
     */
    String  ware_id,today, cat_id="",stu_barcode="",mode="",is_update_current,branch,academicyear,usertype;
    private SearchView.OnQueryTextListener queryTextListener;
    ImageView ic_search;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * textboolean is what onQueryTextChange returns, and it is set to true on both of that
     * method's paths.
     */
    Boolean textboolean, Check=false,live=false;
    String searchkey="";
    UserDataSQLite userDataSQLite;
    TextView tv_count;
    /**
     * item_count is the column count of the staggered grid built after each successful load.
     */
    int item_count=0,intadd=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    //fragments create View
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tuck_shop_show_order, container, false);
        context = getActivity();
        userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        adminShowTuckshopOrderComplete = this;
        Bundle bundle = getArguments();
        ware_id = bundle.getString("ware");
        cat_id = bundle.getString("cat_id");
        stu_barcode = bundle.getString("barcode");
        mode = bundle.getString("mode");
        is_update_current=bundle.getString("is_update_current");
        // Each argument goes through getNonNullStringCustom with an empty-string fallback before
        // any equals or equalsIgnoreCase call below uses it.
        ware_id = CommonValidation.getNonNullStringCustom(ware_id,"");
        cat_id = CommonValidation.getNonNullStringCustom(cat_id,"");
        stu_barcode = CommonValidation.getNonNullStringCustom(stu_barcode,"");
        mode = CommonValidation.getNonNullStringCustom(mode,"");
        is_update_current = CommonValidation.getNonNullStringCustom(is_update_current,"");
        student_searchView = view.findViewById(R.id.student_search);
        recyclerView = view.findViewById(R.id.recycler_view);
        ic_search = view.findViewById(R.id.ic_search);
        tv_count=view.findViewById(R.id.tv_count);
        tv_count.setVisibility(View.VISIBLE);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = new ProgressDialog(context);
        // "1" means use the device's current date in yyyy/MM/dd form. Any other value, including
        // "", is sent as the date string unchanged.
        if(is_update_current.equalsIgnoreCase("1")) {
            today = CommonApis.getCurrentDate("yyyy/MM/dd");
        }else{
            today=is_update_current;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        boolean tablet = CommonDialogs.isTablet(context);
        // Tablets pick 3 columns up to 1024 px wide, otherwise 4 in landscape and 2 in portrait.
        // The TV/else block below assigns item_count on every path, so the final count comes from
        // there.
        if(tablet) {
            int orientation = getResources().getConfiguration().orientation;
            if (width <= 1024) {
                item_count = 3;
            } else  if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                item_count = 4;
            } else {

                item_count = 2;
            }
        }

        // TV layouts also show the search icon button; the column count is 3 in either
        // orientation.
        boolean tv = CommonDialogs.isDirectToTV(context);
        if(tv) {
            ic_search.setVisibility(View.VISIBLE);
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                item_count = 3;
            } else {
                item_count = 3;
            }
        } else {

            // Non-TV devices end with 3 columns in landscape and 1 in portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                item_count = 3;

            } else {

                item_count = 1;

            }
        }

        // The first load and the search listener are set up only when online; offline, only the
        // network dialog appears.
        if (CommonInternetChecker.isOnline(context)) {
            searchkey="";
            loadjson(searchkey);
            SearchStudent();
        }
        else
        {
            CommonDialogs.showNetworkErrorDialog(context);
        }
        // The search icon sends the search view's current text as the search key.
        ic_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String search1 = student_searchView.getQuery().toString();
                search1 = CommonValidation.getNonNullStringCustom(search1,"");
                loadjson(search1);
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (CommonInternetChecker.isOnline(context)) {
                searchkey="";
                loadjson(searchkey);
                SearchStudent();
            }
            else
            {
                CommonDialogs.showNetworkErrorDialog(context);
            }
        }
    }

    @Override
    public void onStart() {

        if (CommonInternetChecker.isOnline(context)) {
            searchkey="";
            loadjson(searchkey);
            SearchStudent();
        }
        else
        {
            CommonDialogs.showNetworkErrorDialog(context);
        }
        super.onStart();
    }

    /**
     * Posts the fragment's filters to GetStudentHistory and binds the result on the main thread.
     * The "10" and "0" path segments are fixed in the URL. The searchkey field, not stu_name, is
     * what gets sent.
     */
    public void loadjson(String stu_name)
    {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api = AppConfig.resr_api_tuckshop + "GetStudentHistory/" + 10 + "/" + 0 + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api, false);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("usertype", usertype);
        params.put("warehouse_id", ware_id);
        params.put("barcode", stu_barcode);
        params.put("order_status", "1");
        params.put("cat_id",cat_id);
        // A non-empty stu_name replaces searchkey. An empty one leaves searchkey as it stands. For
        // example, onQueryTextChange sets searchkey to "ab" and then calls loadjson(""), so "ab"
        // is still sent.
        if(!stu_name.equalsIgnoreCase("")) {
            searchkey=stu_name;
            live=false;
        }
        else
            live = true;
        params.put("searchkey",searchkey);
        params.put("date",today);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread.
        Call<TuckShopJSONResponse> call = retrofit.create(AdminTuckShopApiResponse.class).getdata(params);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                // The progress dialog and refresh spinner are cleared before any check, so an
                // unsuccessful HTTP reply ends the load with no message.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                    } else {
                        // The linear manager is replaced at once by a vertical staggered grid with
                        // item_count columns, which is the layout that remains.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setHasFixedSize(true);
                        RecyclerView.LayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(item_count, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        recyclerView.setItemAnimator(null);
                        data = response.body().getResult();
                        // The count request starts before the null check below. It shows the
                        // progress dialog again and writes tv_count when its reply arrives.
                        getStoreCount();
                        if (data == null) {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            // An empty barcode builds the adapter in "warehouse" mode; a barcode
                            // builds it in "complete" mode. The adapter also gets this fragment
                            // and the search view.
                            if(stu_barcode.equals(""))
                                adapter = new TuckShopShowOrderAdapter(adminShowTuckshopOrderComplete,getContext(), "warehouse", data,is_update_current,student_searchView);
                            else
                            adapter = new TuckShopShowOrderAdapter(adminShowTuckshopOrderComplete,getContext(), "complete", data,is_update_current,student_searchView);
                            recyclerView.setAdapter(adapter);
                            // The refresh spinner is also stopped after a non-null list has
                            // been bound.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                // Timeouts show a toast; other failures are only logged.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(context, "Slow Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Posts the warehouse, category and date filters without barcode or searchkey, so the count
     * ignores the current search. It uses the same getdata call against a different base URL.
     */
    private void getStoreCount(){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api = AppConfig.resr_api_tuckshop + "GetStudentHistoryCount/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api, false);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("usertype", usertype);
        params.put("warehouse_id", ware_id);
        params.put("order_status", "1");
        params.put("cat_id",cat_id);
        params.put("date",today);
        Call<TuckShopJSONResponse> call = retrofit.create(AdminTuckShopApiResponse.class).getdata(params);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                // An unsuccessful HTTP reply only dismisses the dialog and leaves tv_count
                // unchanged.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                    } else {
                        // Setting the layout manager again lays out the bound adapter once more
                        // with item_count columns.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setHasFixedSize(true);
                        RecyclerView.LayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(item_count, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        recyclerView.setItemAnimator(null);
                        // This replaces the data field with the count reply. The adapter built in
                        // loadjson keeps the list it was constructed with.
                        data = response.body().getResult();
                        // An empty or null result list is shown as a count of "0".
                        String count = (data == null || data.isEmpty()) ? "0" : CommonValidation.getNonNullStringCustom(data.get(0).getToday_total(), "0");
                        // For example, a first row whose today total is "12" shows "Today
                        // Count:12".
                        tv_count.setText("Today Count:"+count);
                    }
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    // A timeout here shows a flash through CommonInternetChecker rather than a
                    // toast; other failures are only logged.
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    //searching for particular data
    public void SearchStudent() {
        // Attaches a new query listener each time it runs, replacing the previous one.
        // getActivity() must be non-null for the SearchManager lookup.
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (null != student_searchView) {
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryTextListener = new android.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(final String newText) {
                    // searchkey is updated before any reload, so loadjson("") below still sends
                    // the typed text as the search key.
                    searchkey = newText;
                    Log.i("onQueryTextChange", newText);
                    // Clearing the text reloads the full list from the server with an empty key.
                    if (newText.equalsIgnoreCase("")) {
                        if (context != null) {
                            loadjson("");
                            Log.d("onQueryTextChange", newText);
                       }
                        textboolean = true;
                    } else {
                        // Until an adapter exists there is nothing to filter locally, so the typed
                        // text is sent to the server through searchkey.
                        if (adapter == null) {
                            if (context != null) {
                                loadjson("");
                                Log.d("onQueryTextChange", newText);
                            }
                        } else {
                            if (adapter == null) {
                                if (context != null) {
                                    loadjson("");
                                }
                            } else {
                                // Once a list has been bound, typing filters it in the adapter
                                // without a request.
                                adapter.filter(newText);
                            }
                        }
                        textboolean = true;
                    }

                    // Returning true tells the SearchView the change was handled by this listener.
                    return textboolean;
                }


                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if (context != null) {
                        loadjson(query);
                    }
                    return true;
                }
            };
            student_searchView.setOnQueryTextListener(queryTextListener);
        }
    }

    /**
     * Builds a filter dialog. In "order" mode only the date field is shown; any other mode shows
     * barcode, name and date. Filter reloads through loadjson("") with the fragment's existing
     * filters and searchkey. Reset reloads only in "warehouse" mode and dismisses the dialog in
     * every mode.
     */
    public void openFilterPopup() {
        final EditText edit_barcode, edit_name,edit_date;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View mView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_tuckshop_history, null);
        edit_barcode = (EditText) mView.findViewById(R.id.edit_barcode);
        edit_name = (EditText) mView.findViewById(R.id.edit_name);
        edit_date = (EditText) mView.findViewById(R.id.edit_date);
        TextInputLayout input_layout_barcode = (TextInputLayout) mView.findViewById(R.id.input_layout_barcode);
        TextInputLayout input_layout_name = (TextInputLayout) mView.findViewById(R.id.input_layout_name);
        TextInputLayout input_layout_date = (TextInputLayout) mView.findViewById(R.id.input_layout_date);
        if (mode.equalsIgnoreCase("order")) {
            input_layout_barcode.setVisibility(View.GONE);
            input_layout_name.setVisibility(View.GONE);
            input_layout_date.setVisibility(View.VISIBLE);
        }
        else
        {
            input_layout_barcode.setVisibility(View.VISIBLE);
            input_layout_name.setVisibility(View.VISIBLE);
            input_layout_date.setVisibility(View.VISIBLE);
        }
        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = edit_name.getText().toString();
                        String stu_barcode = edit_barcode.getText().toString();
                        String date = edit_date.getText().toString();
                            loadjson("");
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (mode.equalsIgnoreCase("warehouse")) {
                    loadjson("");
                }
                dialog.dismiss();
            }

        });

        builder.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The menu's refresh item reloads the list with an empty argument, keeping the current
        // searchkey.
        inflater.inflate(R.menu.tuck_warehouse_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if(id == R.id.refresh){
            loadjson("");
        }
        // The home button hands back navigation to the activity.
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A swipe while offline only clears the refresh indicator.
        if (CommonInternetChecker.isOnline(context)) {
            // loadjson clears the spinner at the start of onResponse and in onFailure, so every
            // reply or failure stops it.
            loadjson("");
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
