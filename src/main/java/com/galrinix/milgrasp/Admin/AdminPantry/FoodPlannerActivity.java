/*
 * Shows a server-side list of food plans in a RecyclerView, with search, pull-to-refresh, a filter
 * dialog and an add button that depends on permissions. onCreate reads branch, user type, username
 * and academic year from the local user store and requests pantry permissions. It then loads the
 * list through loadJSONDetailed, which sends those values plus the current meal type, meal
 * category, plan date and search key through Retrofit. The search box, clear icon, swipe refresh,
 * reload button and filter dialog all change those shared fields before calling loadJSONDetailed
 * again, so each fetch uses whatever filter and search state is current at that moment. Two Volley
 * methods post form fields instead; one of them fills the filter spinners with meal type and
 * category options.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that onRefresh below runs on a pull-down
 * gesture; onCreate registers this activity as the listener.
 */
public class FoodPlannerActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list for the placeholder adapter built in onCreate. It starts empty and only
     * getFoodPlannerData clears it, so the list shows nothing until a response replaces the
     * adapter.
     */
    private List<Foodlist> foodPlannerList=new ArrayList<>();
    RecyclerView recycler_view_food_planner;
    ProgressDialog progressDialog;
    Context context;
    /**
     * Latest list returned by loadJSONDetailed. The permission callback rebuilds the adapter from
     * it, so rows that arrived before the permissions keep showing after edit and delete rights
     * are applied.
     */
    private List<Foodlist> data;
    FoodPlannerAdapter foodPlannerAdapter;
    UserDataSQLite userDataSQLite;
    String branch,usertype,username,academicyear ;
    private SwipeRefreshLayout swipeRefreshLayout;
    EditText et_search;
    ImageView ic_cross;
    String searchkey;
    LinearLayout nodatafoundiew;
    /**
     * count is the page offset placed in the request URL, and loadJSONDetailed resets it to 0
     * before each call. curSize records how many rows the last adapter held.
     */
    int curSize,count;
    Toolbar toolbar;
    FloatingActionButton fab_add;
    /**
     * Permission flags held as strings, where "1" means granted. They default to "0", so the add
     * button and the row edit and delete actions stay off until the permission callback sets them.
     */
    public String permissionview="0",permissionadd="0",permissionedit="0",permissiondelete="0",permissionapproval="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_planner);
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Food Planner");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context=FoodPlannerActivity.this;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");

        // These session values are read once here and reused by every request this activity sends,
        // so a change in the stored session is not seen until the activity is created again.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundiew=findViewById(R.id.nodatafoundview);

        fab_add=findViewById(R.id.fab_add);

        // The filter and search fields must be non-null before any request is built. They are
        // passed straight into the query, and searchkey is compared with equals.
        searchkey = "";
        meal_type = "";
        meal_category = "";
        plan_date = "";
        et_search = (EditText) findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(FoodPlannerActivity.this,et_search);
        // When online, the permission callback calls initViews and applies the flags. When
        // offline, the add button is hidden, and initViews sends nothing because it checks
        // connectivity again.
        if (CommonInternetChecker.isOnline(context)){


            CommonPermission.getPermission(context, CommonFeature.pantry,CommonFeature.permission,branch,academicyear,usertype,new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    // initViews only fetches when a search key is set. While the key is still
                    // empty, this call sends no request, and the list comes from the
                    // loadJSONDetailed call further down in onCreate.
                    initViews(meal_type,meal_category,plan_date);
                    if (isReceived) {
                        permissionadd=add;
                        permissionedit=edit;
                        permissiondelete=delete;
                        // If a response has already arrived, the adapter is rebuilt so the rows
                        // pick up the edit and delete rights. If not, loadJSONDetailed reads the
                        // updated fields when its response comes.
                        if (data != null) {
                            foodPlannerAdapter = new FoodPlannerAdapter(context, data,permissionedit,permissiondelete);
                            recycler_view_food_planner.setAdapter(foodPlannerAdapter);
                        }
                        // Only the exact string "1" shows the add button; any other value hides
                        // it.
                        if (permissionadd.equals("1")) {
                            fab_add.setVisibility(View.VISIBLE);
                        } else {
                            fab_add.setVisibility(View.GONE);
                        }
                    }else{
                        fab_add.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            fab_add.setVisibility(View.GONE);
            initViews(meal_type,meal_category,plan_date);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query, and returning false leaves other
                // actions to default handling. The key is lowercased before it is sent, so "Rice"
                // goes out as "rice".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(FoodPlannerActivity.this,et_search);
                    // This goes through initViews, so submitting an empty search box sends nothing
                    // and the current list stays.
                    initViews(meal_type,meal_category,plan_date);
                    return true;
                }
                return false;
            }
        });
        ic_cross = (ImageView) findViewById(R.id.ic_cross);
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is reset before the reload, so the next request goes out with an empty
                // search but keeps any meal type, category and date filter.
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(FoodPlannerActivity.this,et_search);
                searchkey = "";
                if (CommonInternetChecker.isOnline(FoodPlannerActivity.this)) {
                    loadJSONDetailed(meal_type,meal_category,plan_date);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(FoodPlannerActivity.this);
                }
            }
        });
        if(isFilterOn){
            spinner_meal.performClick();
        }

        // The permission callback and initViews use this field, so neither may run before it is
        // assigned here.
        recycler_view_food_planner=(RecyclerView) findViewById(R.id.recycler_view_food_planner);

        swipeRefreshLayout=findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Initial fetch. Its asynchronous response replaces the empty adapter set a few lines
        // below with one that holds the server rows.
        if (CommonInternetChecker.isOnline(this)) {
            loadJSONDetailed(meal_type,meal_category,plan_date);
        }
        // Placeholder adapter over the empty list, so the RecyclerView has an adapter and layout
        // manager before the first response. It takes the permission values as they are now, which
        // are still the defaults unless the callback has already run.
        foodPlannerAdapter=new FoodPlannerAdapter(getApplicationContext(),foodPlannerList,permissionedit,permissiondelete);

        // Fixed size tells RecyclerView that changes to the adapter's content do not resize the
        // view itself, which avoids a full relayout on each update.
        recycler_view_food_planner.setHasFixedSize(true);
        recycler_view_food_planner.setItemAnimator(new DefaultItemAnimator());
        final LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recycler_view_food_planner.setLayoutManager(llm);
        recycler_view_food_planner.setAdapter(foodPlannerAdapter);

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(FoodPlannerActivity.this)) {
                    Intent intent=new Intent(FoodPlannerActivity.this, FoodPlannerAddActivity.class);
                    startActivity(intent);
                }else{
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }
            }
        });
        // Hidden so that the empty state only offers reload, which sends the current filters and
        // search key again.
        Button btnGoBack=(Button)findViewById(R.id.btnGoBack);
        btnGoBack.setVisibility(View.GONE);

        Button btnreload=(Button)findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadJSONDetailed(meal_type,meal_category,plan_date);
            }
        });


        View main=findViewById(R.id.swipe_refresh_layout);
        CommonAnimation commonAnimation=new CommonAnimation();
        commonAnimation.setFabDraggable(context,fab_add,main);
    }

    /**
     * Fetches only when online and a search key is set; with an empty key the list is left as it
     * is. Callers that need an unconditional load call loadJSONDetailed directly. The three filter
     * arguments are passed through unchanged.
     */
    private void initViews(final String meal_type,final String meal_category,final String plan_date) {
        if (CommonInternetChecker.isOnline(context)&&!searchkey.equals("")) {
            loadJSONDetailed(meal_type,meal_category,plan_date);
        }
    }

    /**
     * Sends one Retrofit request carrying the session values, the three filter values and the
     * search key. On success it swaps in a new adapter built from the returned list. The progress
     * dialog and swipe spinner are closed on both the response path and the failure path.
     */
    private void loadJSONDetailed(final String meal_type,final String meal_category,final String plan_date) {
        // The offset is reset to 0, so the URL always ends in getFoodPlanner/10/0/. The increment
        // after a response only matters to the next read of count, and this method overwrites
        // count first.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog,"Loading , Please wait...");
        String url = AppConfig.mobile_common_api + "getFoodPlanner/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        FoodPlannerMenuClassApiInterface dataService = retrofit.create(FoodPlannerMenuClassApiInterface.class);
        Call<FoodPlannerJSONResponse> call = dataService.getFoodPlannerDetails(
                AppConfig.requestfrom,
                branch,
                academicyear,
                usertype,
                username,
                meal_type,meal_category,plan_date,searchkey
        );

        call.enqueue(new Callback<FoodPlannerJSONResponse>() {
            @Override
            public void onResponse(Call<FoodPlannerJSONResponse> call, Response<FoodPlannerJSONResponse> response) {
                // Loading indicators are cleared before the result is checked, so an error or an
                // empty list does not leave them running.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-2xx response matches no branch, so the previous list and its visibility
                // stay as they were and no message appears.
                if (response.isSuccessful()) {
                    // The body's error flag is treated as "no rows": the list is hidden and the
                    // empty view is shown.
                    if(response.body().getError()){
                        recycler_view_food_planner.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    }else {
                        // Stored in the field as well, so the permission callback can rebuild the
                        // adapter from it later.
                        data = response.body().getFoodlist();
                        // A null list with the error flag false is handled the same way as the
                        // error flag: the empty view and a toast.
                        if(data==null){
                            recycler_view_food_planner.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        }else {

                            recycler_view_food_planner.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);

                            data = response.body().getFoodlist();
                            Log.d("data","Number of data received detailed: " + data.size());
                            // A new adapter is created instead of updating the old one, so the
                            // current edit and delete permissions are applied to the fresh rows.
                            foodPlannerAdapter = new FoodPlannerAdapter(context, data,permissionedit,permissiondelete);
                            recycler_view_food_planner.setAdapter(foodPlannerAdapter);
                            curSize = foodPlannerAdapter.getItemCount();
                            // Moves the offset on by one page of 10, so 0 becomes 10. Only
                            // loadJSONDetailed reads count, and it resets the value first.
                            count += 10;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodPlannerJSONResponse> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" for the log.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Every failure shows the empty view. Only a timeout also shows the
                // slow-connection flash; other failures show no message.
                nodatafoundiew.setVisibility(View.VISIBLE);
                recycler_view_food_planner.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /*Volley*/
    public void getFoodPlannerData(){
        // Clears the backing list before the request, so parsed rows start from an empty list.
        foodPlannerList.clear();
        CommonProgressDialog.showProgressDialog(progressDialog,"Loading , Please wait...");
        // Unlike the Retrofit path, this URL is prefixed with the subdomain from CommonSubdomain
        // and carries no page offset.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getFoodPlanner";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        swipeRefreshLayout.setRefreshing(false);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The error field is compared as text without regard to case, so
                            // "false" and "FALSE" both count as success. A missing key throws and
                            // is caught below.
                            if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("foodlist");

                                for(int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectt = jsonArray.getJSONObject(i);


                                    // getString throws if any key is missing. That ends the loop,
                                    // and the catch below only prints the stack trace.
                                    String id =jsonObjectt.getString("id");
                                    String meal_type=jsonObjectt.getString("meal_type");
                                    String plan_date=jsonObjectt.getString("plan_date");
                                    String stclass=jsonObjectt.getString("class");
                                    String desname=jsonObjectt.getString("designation");
                                    String classcount=jsonObjectt.getString("classcount");
                                    String desgcount=jsonObjectt.getString("desgcount");
                                    String studentcount=jsonObjectt.getString("studentcount");
                                    String staffcount=jsonObjectt.getString("staffcount");
                                    String dish_names=jsonObjectt.getString("dish_names");


                                    FoodPlannerModel student = new FoodPlannerModel(
                                            id,meal_type,plan_date,stclass,desname,classcount,desgcount,studentcount,staffcount,dish_names
                                    );




                                }
                            }else {
                                recycler_view_food_planner.setVisibility(View.GONE);
                                nodatafoundiew.setVisibility(View.VISIBLE);
                                Toast.makeText(FoodPlannerActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(FoodPlannerActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                params.put("searchkey",searchkey);
                return params;
            }
        };
        // Sets a 300000 ms initial timeout, up to 5 retries and a backoff multiplier of 1. Volley
        // adds the timeout times the multiplier on each retry, so the timeout doubles: 300 s, then
        // 600 s, then 1200 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    //Filter
    Spinner spinner_meal;
    EditText edit_plan_date;
    Spinner spinner_meal_category;
    /**
     * Current filter values shared by every loadJSONDetailed call site. An empty string is what
     * Reset and the placeholder spinner choices send.
     */
    String meal_type,meal_category,plan_date;
    /**
     * Spinner item lists. Index 0 always holds a placeholder, and the Filter button maps that
     * placeholder back to an empty value.
     */
    List<String> mealList = new ArrayList<>();
    List<String> mealCategoryList = new ArrayList<>();
    List<String> foodTypeList = new ArrayList<>();
    /**
     * Set by the filter dialog's Filter and Reset buttons, together with the toolbar icon
     * animation.
     */
    boolean isFilterOn ;
    public void getFoodPlannerMeal(){

        // Clearing the lists before adding the placeholders keeps them from growing, because this
        // method runs each time the filter dialog opens.
        mealList.clear();
        mealCategoryList.clear();
        mealList.add("Select Meal Type");
        mealCategoryList.add("Select Meal Category");
        foodTypeList.add("Select Food Type");
        CommonProgressDialog.showProgressDialog(progressDialog,"Loading , Please wait...");

        String url = CommonSubdomain.getSubdomain(context)+AppConfig.mobile_common_api+"getFoodPlannerMeal";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only the progress dialog is dismissed here, because this request never
                        // starts the swipe spinner.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                                JSONArray jsonArraymeal_type = jsonObject.getJSONArray("meal_type_list");

                                for(int i=0;i<jsonArraymeal_type.length();i++){
                                    JSONObject obj=jsonArraymeal_type.getJSONObject(i);
                                    String meal_type=obj.getString("meal_type");
                                    mealList.add(meal_type);
                                }
                                // The spinner adapters are set only when the response arrives.
                                // Until then the dialog's spinners are empty and getSelectedItem
                                // returns null, which the Filter button treats as no selection.
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,mealList );
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_meal.setAdapter(dataAdapter);

                                JSONArray jsonArraymeal_category = jsonObject.getJSONArray("meal_category_list");

                                for(int j=0;j<jsonArraymeal_category.length();j++){
                                    JSONObject obj=jsonArraymeal_category.getJSONObject(j);
                                    String meal_category=obj.getString("meal_category");
                                    mealCategoryList.add(meal_category);
                                }
                                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,mealCategoryList );
                                dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_meal_category.setAdapter(dataAdapter1);



                            }else {
                                Toast.makeText(FoodPlannerActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(FoodPlannerActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertyper",usertype);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }
    public void openFilterPopup(){
        // The options request is queued before the dialog views exist. The spinner fields are
        // assigned below in the same main-thread call, so they are set by the time the Volley
        // response is delivered on the main thread.
        getFoodPlannerMeal();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.food_planner_filter_popup, null);
        spinner_meal = view.findViewById(R.id.spinner_meal_type);
        spinner_meal_category = view.findViewById(R.id.spinner_meal_category);
        edit_plan_date = view.findViewById(R.id.edit_plan_date);
        // A touch handler opens the date picker. Returning true consumes every touch, so the field
        // is set only through the picker and not by typing.
        edit_plan_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The picker opens on today's date each time, not on the previously picked
                    // value.
                    final Calendar calendar = Calendar.getInstance();
                    final int year = calendar.get(Calendar.YEAR);
                    final int month = calendar.get(Calendar.MONTH);
                    final int day = calendar.get(Calendar.DAY_OF_MONTH);

                    //create a DatePickerDialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are 0-based, with January as 0. The value
                                    // is passed to CommonDate.formatDate exactly as received.
                                    String cal = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                    edit_plan_date.setText(cal);
                                }
                            }, year, month, day);
                    //show the dialogue
                    datePickerDialog.show();
                }
                return true;
            }
        });

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // The flag and the icon animation are set even when every field is left at
                        // its placeholder.
                        isFilterOn = true;
                        animateFilterIcon(true);

                        // A null selection (options not loaded yet) and the placeholder both
                        // become an empty meal type. For example, leaving "Select Meal Type"
                        // selected sends "".
                        if(spinner_meal.getSelectedItem()!=null&&!spinner_meal.getSelectedItem().toString().equalsIgnoreCase("Select Meal Type")){
                            meal_type = spinner_meal.getSelectedItem().toString();
                        }else {
                            meal_type ="";
                        }

                        if(spinner_meal_category.getSelectedItem()!=null&&!spinner_meal_category.getSelectedItem().toString().equalsIgnoreCase("Select Meal Category")){
                            meal_category = spinner_meal_category.getSelectedItem().toString();
                        }else {
                            meal_category ="";
                        }


                        // The date text is taken as it is, so an untouched field sends an empty
                        // string.
                        plan_date = edit_plan_date.getText().toString();


                        // The fields are updated before the online check. When offline, the new
                        // filter is still stored and used by the next refresh or reload.
                        if (CommonInternetChecker.isOnline(FoodPlannerActivity.this)) {
                            loadJSONDetailed(meal_type,meal_category, plan_date);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(FoodPlannerActivity.this);
                        }
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reset also clears the search key, so the reload asks for the list with
                        // no filter and no search.
                        isFilterOn = false;
                        searchkey = "";
                        meal_type = "";
                        meal_category = "";
                        plan_date = "";

                        if (CommonInternetChecker.isOnline(FoodPlannerActivity.this)) {
                            loadJSONDetailed(meal_type,meal_category, plan_date);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialog(FoodPlannerActivity.this);
                        }
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
    public void animateFilterIcon(boolean v) {
        // The filter menu item's view is looked up in the toolbar, so the options menu must be
        // inflated before this runs.
        View target = toolbar.findViewById(R.id.filter);
        Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (v) {
            target.startAnimation(animRotate);
        } else {
            target.clearAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_filter, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Filtering needs a connection because opening the dialog immediately requests the spinner
        // options.
        if(id==R.id.filter){
            if (CommonInternetChecker.isOnline(context)) {
                openFilterPopup();
            }else {
                CommonInternetChecker.showFlash(context,"No Internet Connection");
            }
        }

        // The Up arrow closes the activity. Every item, including the ones handled above, still
        // falls through to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search key but keeps the meal type, category and date. When
        // offline, no request is sent.
        searchkey="";
        if (CommonInternetChecker.isOnline(FoodPlannerActivity.this)) {
            loadJSONDetailed(meal_type,meal_category, plan_date);
        }
    }
}
