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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminShowTuckshopOrderDelete extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    AdminShowTuckshopOrderDelete adminShowTuckshopOrderDelete;
    Context context;//context variable
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;//RecyclerView variable
    SearchView student_searchView;
    String usertype;
    String branch,academicyear,ware_id,cat_id="",stu_barcode ="";
    int[] arr;
    UserDataSQLite userDataSQLite;
    TextView tv_count;
    int item_count=0,intadd=0;
    String mode="",searchkey="";
    Boolean textboolean;
    Boolean Check = false,live=false;
    private SearchView.OnQueryTextListener queryTextListener;//SearchView query text listener
    List<TuckShopItem> data;
    //Creating our adapter
    TuckShopShowOrderAdapter adapter;
    LinearLayoutManager layoutManager;
    ImageView ic_search;
    ProgressDialog progressDialog;
    String is_update_current, today;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Add this method to show Menu
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tuck_shop_show_order, container, false);

        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        adminShowTuckshopOrderDelete = this;
        Bundle bundle = getArguments();
        // getArguments() must not be null here: the fragment has to be created with a Bundle.
        // Missing keys default to "" through getNonNullStringCustom.
        ware_id = CommonValidation.getNonNullStringCustom(bundle.getString("ware"), "");
        cat_id = CommonValidation.getNonNullStringCustom(bundle.getString("cat_id"), "");
        stu_barcode =  CommonValidation.getNonNullStringCustom(bundle.getString("barcode"), "");
        mode =  CommonValidation.getNonNullStringCustom(bundle.getString("mode"), "");
        is_update_current = CommonValidation.getNonNullStringCustom(bundle.getString("is_update_current"), "");

        //Initializing student_searchView to TuckShop Item Searchview
        student_searchView = view.findViewById(R.id.student_search);
        //Initializing Recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        //Initializing the search icon type of ImageView (ic_search) to TuckShop Item image view
        ic_search = view.findViewById(R.id.ic_search);

        //Initializing the student Item count text type of text view (tv_count) to TextView
        tv_count = view.findViewById(R.id.tv_count);
        // The count label stays hidden on this screen.
        tv_count.setVisibility(View.GONE);

        //Initializing the SwipeRefreshLayout (swipe_refresh_layout) to TuckShop Item Swipe Refresh Layout
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        //Adding swipe to refresh control to the TuckShop Order Items
        swipeRefreshLayout.setOnRefreshListener(this);

        //Creating our progress dialog box
        progressDialog = new ProgressDialog(context);

        // An is_update_current of "1" means today's date in yyyy/MM/dd. Any other value, including
        // "", is sent unchanged as the date parameter.
        if(is_update_current.equalsIgnoreCase("1")){
            today = CommonApis.getCurrentDate("yyyy/MM/dd");
        } else {
            today = is_update_current;
        }

        //Changing the display to viewing in grid view if increases the count of the Item in the grid view
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int weight = displayMetrics.widthPixels;
        if (CommonDialogs.isTablet(context)) {
            int orientation = getResources().getConfiguration().orientation;
            // On a tablet, 1024 px or narrower gives 3 columns, a wider landscape screen gives 4
            // and any other tablet gives 2. The block below then always assigns item_count again,
            // so the column count that is finally used comes from that block.
            if (weight <= 1024) {
                item_count = 3;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                item_count = 4;
            }
            else {
                item_count = 2;
            }
        }
         // Column rule that decides the grid: a TV gets 3 columns in either orientation and also
         // shows the search icon. Any other device gets 3 columns in landscape and 1 in portrait.
         if (CommonDialogs.isDirectToTV(context)) {
            ic_search.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                item_count = 3;
            }
            else {
                item_count = 3;
            }
        }
         else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                item_count = 3;
            }
            else {
                item_count = 1;
            }
        }

        //If internet is there then display the Item on the UI with JSON parsing,if the internet is not available gives the Dialog box alert as No internet connection Found
        if (CommonInternetChecker.isOnline(context)) {
            searchkey="";
            loadjson("");
            SearchStudent();// Display the student name and barcode as suggestion while searching a student
        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }

        //Handaling onClick events of ic_search ImageView(this shows the corresponding list items of the student while clicking)
        ic_search.setOnClickListener
                (
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null query is turned into "". An empty query then keeps the
                                // current searchkey, as described in loadjson.
                                String search = student_searchView.getQuery().toString();
                                String searc = CommonValidation.getNonNullStringCustom(search, "");

                                loadjson(searc);

                            }
                        }
                );
        return view;
    }

    //This method is used to recall the onStart() Method while calling this fragment from activity
    @Override
    public void onStart() {
        // onStart runs after onCreateView, so the first display triggers two loads, one from each
        // method, and reattaches the query listener. Each load resets searchkey to "" so returning
        // to the screen shows the unfiltered list.
        if (CommonInternetChecker.isOnline(context)) {
            searchkey="";
            loadjson("");
            SearchStudent();// Display the student name and barcode as suggestion while searching a student
        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }
        super.onStart();
    }

    //This Method contains the Logic to load all the TuckShop Menu Items with API Integration
    public void loadjson(String searc) {
        //Showing the progress dialog box while parsing the data in loading state
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        //Initializing the API URL for the flavor
        String url = AppConfig.resr_api_tuckshop + "GetStudentHistory/10/0/";
        //Initializing the Retrofit API Client
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        // Set parameters passed with the API call
        HashMap<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch",branch);
        params.put("academicyear",academicyear);
        params.put("usertype",usertype);
        params.put("warehouse_id",ware_id);
        params.put("barcode",stu_barcode);//String of the Stuednt's Barcode
        // The request always asks for records with delete_status "1". The page part of the URL is
        // fixed at "10/0/".
        params.put("delete_status","1");
        params.put("cat_id",cat_id);//String of the Category ID
        // A non-empty argument becomes the stored search key. An empty argument keeps whatever
        // searchkey already holds rather than clearing it. Callers that want an unfiltered list
        // set searchkey to "" first, as onCreateView and onStart do. onQueryTextChange instead
        // stores the typed text and then passes "", so that text is still sent.
        if(!searc.equalsIgnoreCase("")) {
            searchkey=searc;
            live=false;
        } else {
            live=true;
        }
        params.put("searchkey", searchkey);
        params.put("date", today);

        //Passing the parameter to API using Retrofit
        retrofit.create(AdminTuckShopApiResponse.class).getdata(params).enqueue(new Callback<TuckShopJSONResponse>()
        {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                //Dissmissing the Progress Dialog box after receiving response from the server
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    //Getting error from response
                    boolean error = response.body().getError();
                    // The server's error flag and a null result both end in the same "Not Found"
                    // message. The existing adapter is then left unchanged.
                    if (!error) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setHasFixedSize(true);
                        // A new grid manager is built on every successful load, using the
                        // item_count chosen in onCreateView. It replaces the linear manager set
                        // just above.
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(item_count, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        // The item animator is removed so that replacing the whole list does not
                        // animate each row.
                        recyclerView.setItemAnimator(null);
                        // Handle Result //
                        data = response.body().getResult();
                        if (data == null) {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            // An empty barcode selects the adapter's "warehouse" mode and any
                            // barcode selects "complete". The adapter also receives this fragment
                            // and the search view.
                            if(stu_barcode.isEmpty()){
                                //if the barcode value is empty means it is warehouse
                                adapter = new TuckShopShowOrderAdapter(adminShowTuckshopOrderDelete,getContext(),"warehouse", data,is_update_current, student_searchView);
                            } else {
                                //otherwise the orders of the student are shown as complete
                                adapter = new TuckShopShowOrderAdapter(adminShowTuckshopOrderDelete,getContext(),"complete", data, is_update_current,student_searchView);
                            }
                            recyclerView.setAdapter(adapter);
                            // The refresh spinner is also stopped after a non-null list has
                            // been bound.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                // A failure stops the spinner and dismisses the progress dialog. Only a socket
                // timeout is reported to the user; other failures are only logged.
                swipeRefreshLayout.setRefreshing(false);
                //Dissmissing the Progress Dialog box after receiving response from the server
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error",String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException)
                    Toast.makeText(context, "Slow Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //This Method contains the Logic to Search a TuckShop Menu to Display
    public void SearchStudent() {

        // The search configuration comes from the hosting activity's component. This method must
        // run while the fragment is attached, because getActivity() is used directly.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // If the layout has no search view, no query listener is attached and searching does
        // nothing.
        if (null != student_searchView) {
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(final String newText) {
                    // The text is stored before any reload so that loadjson("") sends it as the
                    // search key. Empty text therefore fetches the unfiltered list again.
                    searchkey=newText;
                    Log.i("onQueryTextChange", newText);
                    if(newText.equalsIgnoreCase("")) {
                        if (context != null) {
                            loadjson("");
                            Log.d("onQueryTextChange", newText);
                        }
                        textboolean = true;
                    }
                    else if (adapter == null) {
                        if (context != null) {
                            loadjson("");
                            Log.d("onQueryTextChange", newText);
                        }
                    } else {
                        adapter.filter(newText);
                    }
                    textboolean = true;
                    return textboolean;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if (context != null) {
                        // A submitted query becomes the new searchkey and marks the load as not
                        // live.
                        loadjson(query);
                    }
                    return true;
                }
            };
            student_searchView.setOnQueryTextListener(queryTextListener);
        }
    }

    ///This Method contains the Logic for Filterdata
    public void openFilterPopup(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        //---- View of R.layout.dialog_filter_tuckshop_history ----
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter_tuckshop_history, null);
        final EditText edit_barcode = (EditText) view.findViewById(R.id.edit_barcode);//Barcode edittext
        final EditText edit_name = (EditText) view.findViewById(R.id.edit_name);// name edittext
        final EditText edit_date = (EditText) view.findViewById(R.id.edit_date);// For date edittext
        //Design Part
        final TextInputLayout input_layout_barcode = (TextInputLayout) view.findViewById(R.id.input_layout_barcode);
        final TextInputLayout input_layout_name = (TextInputLayout) view.findViewById(R.id.input_layout_name);
        final TextInputLayout input_layout_date = (TextInputLayout) view.findViewById(R.id.input_layout_date);

        // Hiding the name and barcode text field when it is for order and showing it for student
        if(mode.equalsIgnoreCase("order")){
            input_layout_barcode.setVisibility(View.GONE);
            input_layout_name.setVisibility(View.GONE);
            input_layout_date.setVisibility(View.VISIBLE);
        }else{
            input_layout_barcode.setVisibility(View.VISIBLE);
            input_layout_name.setVisibility(View.VISIBLE);
            input_layout_date.setVisibility(View.VISIBLE);
        }

        alertDialog.setIcon(R.mipmap.milgrasplogo);
        alertDialog.setTitle("Filter");

        // this is set the view from XML inside AlertDialog
        alertDialog.setView(view);

        alertDialog.setPositiveButton("Filter",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int whichButton) {
                        String name = edit_name.getText().toString();
                        String barcode = edit_barcode.getText().toString();
                        String Date = edit_date.getText().toString();
                        // The positive button reloads with an empty argument, so the current
                        // searchkey is reused.
                        loadjson("");
                    }
                });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int whichButton) {
                        dialog.dismiss();
                    }
                });
        alertDialog.setNeutralButton("Reset",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int whichButton) {
                        // Reset reloads only in warehouse mode. In every mode the dialog is then
                        // closed.
                        if(mode.equalsIgnoreCase("warehouse")) {
                            loadjson("");
                        }
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    //Creating our TuckShop Menu and adding search option inside it
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tuck_warehouse_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //When any option from the thelist menu is clicked
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Refresh reloads without checking connectivity, unlike onRefresh. The item is still
        // passed to super afterwards.
        if(id==R.id.refresh){
            loadjson("");
        }
        // The Up arrow is treated the same as the back button of the hosting activity.
        if(id == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //Method responsible for calling onRefresh method
    @Override
    public void onRefresh() {
        // A swipe while offline only clears the refresh indicator.
        if (CommonInternetChecker.isOnline(context)) {
            loadjson("");
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
