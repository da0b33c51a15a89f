/*
 * Lets a user create a food plan entry, or edit one, by choosing classes, designations, dishes, a
 * meal type, a meal category and a date, and then sends the entry to the server. onCreate reads
 * the user's branch, name, department, user type, username and academic year from the local SQLite
 * session. It takes the mode and any earlier values from the intent extras, then asks
 * CommonSpinner to fill the five pickers. On submit, add mode checks each picker for its
 * placeholder before calling addFood, and edit mode calls updateFood with the feature id. Both
 * methods split comma-joined selections into lists, post them through Retrofit, and on success
 * open FoodPlannerActivity and close this screen. Two Volley methods also load the meal type and
 * category lists into the single pickers and post an insert form.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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

import retrofit2.Callback;

public class FoodPlannerAddActivity extends AppCompatActivity {
    /**
     * The multi-select pickers return all checked entries as one comma-joined string from
     * getSelectedItem, and addFood and updateFood split that string back into lists.
     */
    MultiSpinnerSearch sp_classnew,spinner_designation;
    Button btnSubmit;
    MultiSpinnerSerachWithoutSection spinner_dish;

    /**
     * Filled only by getFoodPlannerMeal; index 0 always holds the placeholder text that the submit
     * check compares against.
     */
    List<String> mealList = new ArrayList<>();
    List<String> mealCategoryList = new ArrayList<>();

    SingleSpinnerSearchFinal spinner_meal,spinner_meal_category;
    EditText edit_plan_date;
    String branch,name,department,usertype,username,academicyear;
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;
    Context context;
    UserDataSQLite userDataSQLite;
    Bundle bundle;
    List<String> list;
    List<String> listU;
    List<String> classArrayList;
    List<String> classArrayListU;
    /**
     * Accumulates the second comma piece of each dish entry in getUserArrayList, and is not
     * cleared between calls.
     */
    List<String> finallist=new ArrayList<>();
    List<String> designationArrayList;
    List<String> designationArrayListU;

    /**
     * Defaults to "add" so the screen works as a create form when no extras arrive; the submit
     * handler branches on this value.
     */
    String mod ="add";
    /**
     * Like the fields below, this starts empty and is overwritten from the extras, so on an edit
     * launch it holds the values of the entry being edited.
     */
    String selected_class="";
    String selected_desg="";
    String plan_date="";
    String dishes="";
    String meal_type="";
    String meal_category="";
    String featureid="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_planner_add);

        getSupportActionBar().setTitle("Food Planner");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        progressDialog= new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");

        commonSpinner=new CommonSpinner(this);
        userDataSQLite = new UserDataSQLite(context);
        branch= userDataSQLite.getBranch();
        name=userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();

        sp_classnew=findViewById(R.id.sp_classnew);
        spinner_designation=findViewById(R.id.spinner_designation);
        spinner_dish=findViewById(R.id.spinner_dish);
        spinner_meal=findViewById(R.id.spinner_meal);
        spinner_meal_category=findViewById(R.id.spinner_meal_category);
        edit_plan_date=findViewById(R.id.edit_plan_date);

        btnSubmit=findViewById(R.id.btnSubmit);

        // When extras exist, every key is read even if it was not supplied, and a missing key
        // leaves that field null instead of its empty default.
        if (getIntent().getExtras()!=null){
            bundle=getIntent().getExtras();
            mod=bundle.getString("mod");
            selected_class=bundle.getString("selected_class");
            selected_desg=bundle.getString("selected_desg");
            plan_date=bundle.getString("plan_date");
            dishes=bundle.getString("dishes");
            meal_type=bundle.getString("meal_type");
            meal_category=bundle.getString("meal_category");
            featureid=bundle.getString("feature_id");

        }

        // Edit mode shows the stored date, relabels the button, and passes each loader the flag
        // "edit" with the value carried in the extras; add mode passes empty strings for both.
        if (mod.equalsIgnoreCase("edit")){

            edit_plan_date.setText(plan_date);
            btnSubmit.setText("Update");

            commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_classnew,"edit",selected_class,false);
            commonSpinner.getDesignationWiseDeptMulti(branch,academicyear,usertype,spinner_designation,"edit",selected_desg,false);
            commonSpinner.getFoodPlannerDishList(branch,academicyear,spinner_dish,"edit",dishes,false);
            commonSpinner.getSingleMealTypeSpinnerForUsertype(branch,academicyear,usertype,spinner_meal,"edit",meal_type,false);
            commonSpinner.getSingleMealCategorySpinnerForUsertype(branch,academicyear,usertype,spinner_meal_category,"edit",meal_category,false);
        }
        else {

            commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_classnew,"","",false);
            commonSpinner.getDesignationWiseDeptMulti(branch,academicyear,usertype,spinner_designation,"","",false);
            commonSpinner.getFoodPlannerDishList(branch,academicyear,spinner_dish,"","",false);
            commonSpinner.getSingleMealTypeSpinnerForUsertype(branch,academicyear,usertype,spinner_meal,"","",false);
            commonSpinner.getSingleMealCategorySpinnerForUsertype(branch,academicyear,usertype,spinner_meal_category,"","",false);

        }

        edit_plan_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker always opens on today's date, taken from the default Calendar, not on
                // the date already in the field.
                Calendar cldr = Calendar.getInstance();
                int year = cldr.get(Calendar.YEAR);
                int month = cldr.get(Calendar.MONTH);
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(FoodPlannerAddActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based as in Calendar, so March arrives as 2,
                                // and it is passed to CommonDate.formatDate unchanged.
                                String doJ = CommonDate.formatDate(dayOfMonth,monthOfYear,year);
                                edit_plan_date.setText(doJ);

                            }
                        }, year, month, day);
                picker.show();

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (class, designation, meal type, meal category,
                // dish); the first picker whose text still equals its placeholder shows a toast
                // and stops the submit.
                if(mod.equalsIgnoreCase("add")){
                    if(sp_classnew.getSelectedItem().toString().equalsIgnoreCase("Select Class")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Please select class", Toast.LENGTH_SHORT).show();
                    }else if(spinner_designation.getSelectedItem().toString().equalsIgnoreCase("Select Designation")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Please Select designation", Toast.LENGTH_SHORT).show();
                    }else if(spinner_meal.getSelectedItem().toString().equalsIgnoreCase("Select Meal Type")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Please select meal type", Toast.LENGTH_SHORT).show();
                    }else if(spinner_meal_category.getSelectedItem().toString().equalsIgnoreCase("Select Meal Category")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Please select meal Category", Toast.LENGTH_SHORT).show();
                    }else if(spinner_dish.getSelectedItem().toString().equalsIgnoreCase("Select Dish")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Please select dish", Toast.LENGTH_SHORT).show();
                    }else {
                        addFood();
                    }
                }else if (mod.equalsIgnoreCase("edit")){
                    // Edit mode goes straight to the update call with the id from the extras; it
                    // runs none of the placeholder checks.
                    updateFood(featureid);
                }

            }
        });

    }

    /**
     * Rebuilds both single pickers from one server call that returns meal types and meal
     * categories together.
     */
    public void getFoodPlannerMeal(final String mod){

        // Clearing and re-adding the placeholder keeps repeated calls from stacking duplicate
        // entries and keeps the prompt text at position 0.
        mealList.clear();
        mealCategoryList.clear();
        mealList.add("Select Meal Type");
        mealCategoryList.add("Select Meal Category");

        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");

        // The URL joins the per-installation subdomain, the shared mobile API path and the
        // endpoint name.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getFoodPlannerMeal";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jobj = new JSONObject(response);
                    // The server sends "error" as a value read here as a string, so only the text
                    // "false" (any case) counts as success.
                    if (jobj.getString("error").equalsIgnoreCase("false")){

                        JSONArray jsonArray=jobj.getJSONArray("meal_type_list");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            String meal_type=jsonObject.getString("meal_type");
                            mealList.add(meal_type);
                        }
                        // Adapters are attached only after their whole array has been read, so a
                        // parse failure partway leaves the picker with its previous adapter.
                        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                                mealList);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_meal.setAdapter(spinnerArrayAdapter);


                        JSONArray jsonArray1=jobj.getJSONArray("meal_category_list");
                        for (int i=0;i<jsonArray1.length();i++){
                            JSONObject jsonObject=jsonArray1.getJSONObject(i);
                            String meal_type=jsonObject.getString("meal_category");
                            mealCategoryList.add(meal_type);
                        }
                        final ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                                mealCategoryList);
                        spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_meal_category.setAdapter(spinnerArrayAdapter1);

                    }
                    else {
                        Toast.makeText(FoodPlannerAddActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(FoodPlannerAddActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {




            // Volley calls this when it builds the body and form-encodes the returned map as the
            // POST parameters.
            @Override
            protected Map<String, String> getParams()
            {

                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);

                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertyper", usertype);

                return params;
            }

        };

        // The first attempt waits 300000 ms, five minutes, with up to 5 retries; with multiplier 1
        // Volley adds the current timeout to itself on each retry, so it becomes 600000 ms and
        // then 1200000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,5,1));

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Posts the current selections as a form through Volley, with the dishes split out of the
     * picker's comma-joined text.
     */
    public void insertFood(){


        String spDish = spinner_dish.getSelectedItem().toString();
        // The regex swallows spaces around each comma, so "Rice , Dal,Soup" becomes ["Rice",
        // "Dal", "Soup"].
        String[] elements = spDish.split("\\s*,\\s*");

        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");

        String url = CommonSubdomain.getSubdomain(context) + "FoodPlanner/insert";

        for (String i:elements
        ) {
            Toast.makeText(this, i, Toast.LENGTH_SHORT).show();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jobj = new JSONObject(response);
                    if (jobj.getString("error").equalsIgnoreCase("false")){

                        // With no error flag, only a message of "success" counts as an insert; any
                        // other message is shown as a duplicate entry.
                        if (jobj.getString("message").equalsIgnoreCase("success")){
                            Toast.makeText(FoodPlannerAddActivity.this, "Added Successfully", Toast.LENGTH_SHORT).show();

                        }
                        else {
                            Toast.makeText(FoodPlannerAddActivity.this, "Already exist", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else {
                        Toast.makeText(FoodPlannerAddActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(FoodPlannerAddActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {




            @Override
            protected Map<String, String> getParams()
            {

                Map<String, String> params = new HashMap<String, String>();


                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);

                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("class", sp_classnew.getSelectedItem().toString());
                params.put("designation", spinner_designation.getSelectedItem().toString());
                // The date goes to the server as the text in the field, in whatever format
                // CommonDate.formatDate produced.
                params.put("plan_date", edit_plan_date.getText().toString());

                params.put("meal_type", spinner_meal.getSelectedItem().toString());
                params.put("meal_category", spinner_meal_category.getSelectedItem().toString());
                params.put("food_type", "");

                for (String i : elements
                ) {
                    params.put("my_multi_select1[]", i);
                }




                return params;
            }

        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,5,1));

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Splits the dish selection into entries, then splits each entry again on commas and keeps the
     * second piece, for example "x, Idli" gives "Idli".
     */
    public List<String> getUserArrayList(){


        list = CommonString.getListFromCommaString(spinner_dish.getSelectedItem().toString());

        Log.d("list",list.toString());

        for (int i=0;i<list.size();i++){
            String[] results = list.get(i).split("\\s*,\\s*");

            // add(i, …) inserts at position i, so on a later call the new pieces go in front of
            // any left from earlier calls.
            finallist.add(i,results[1]);
        }

        Log.d("list",finallist.toString());
        String[] stringArray = finallist.toArray(new String[finallist.size()]);
        Log.d("string array",stringArray[0]);

        return finallist;

    }


    /**
     * Builds lists from the three multi-select pickers and posts a new plan entry through
     * Retrofit.
     */
    public void addFood(){

        list = CommonString.getListFromCommaString(spinner_dish.getSelectedItem().toString());
        classArrayList = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());
        designationArrayList = CommonString.getListFromCommaString(spinner_designation.getSelectedItem().toString());

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The client is built with the insert path as its base, and the interface method supplies
        // the rest of the request.
        AdminPantryApiInterface api = CommonNetworking.getRetroClient(context,"FoodPlanner/insert/",false).create(AdminPantryApiInterface.class);

        // Arguments are positional and must match AdminPantryApiInterface.addFoodPlanner: request
        // source, branch, year, platform, username, classes, designations, date, meal type, meal
        // category, an empty food type, dishes, name, user type and department.
        retrofit2.Call<AdminFoodPlannerJSONResponse> responseCall = api.addFoodPlanner(AppConfig.requestfrom,branch,academicyear, AppConfig.Android,username,classArrayList,designationArrayList,edit_plan_date.getText().toString(),spinner_meal.getSelectedItem().toString(),spinner_meal_category.getSelectedItem().toString(),"",list,name,usertype,department);

        responseCall.enqueue(new Callback<AdminFoodPlannerJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminFoodPlannerJSONResponse> call, retrofit2.Response<AdminFoodPlannerJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // isSuccessful is true only for an HTTP 2xx status; the body is then checked for
                // the error flag first and the message second.
                if (response.isSuccessful()){

                    Log.d("api","success");
                    if (response.body().getError()){

                        Log.d("api","error");
                        CommonIntents.sendReturnIntent(context);

                    }else if (response.body().getMessage().equalsIgnoreCase("success")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Added Successfully", Toast.LENGTH_SHORT).show();

                        // Opens the planner list and finishes this form, so pressing back does not
                        // return to the submitted form.
                        Intent intent = new Intent(FoodPlannerAddActivity.this, FoodPlannerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        Toast.makeText(FoodPlannerAddActivity.this, "Already exist", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // A non-2xx status is handled in the same way as an error flag in the body.
                    CommonIntents.sendReturnIntent(context);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AdminFoodPlannerJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                // The message goes through String.valueOf because Log.d throws when given null,
                // which would stop the dismiss and return steps below from running.
                Log.d("Error",String.valueOf(t.getMessage()));
                // The dialog is dismissed before the return intent is sent, and a timeout also
                // adds a slow-connection notice.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });
    }

    /**
     * Mirrors addFood but posts to the update path and passes featureid right after the username,
     * so the server knows which entry to replace.
     */
    public void updateFood(String featureid){

        // These lists go into their own U fields, separate from the ones addFood fills.
        listU = CommonString.getListFromCommaString(spinner_dish.getSelectedItem().toString());
        classArrayListU = CommonString.getListFromCommaString(sp_classnew.getSelectedItem().toString());
        designationArrayListU = CommonString.getListFromCommaString(spinner_designation.getSelectedItem().toString());

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        AdminPantryApiInterface api = CommonNetworking.getRetroClient(context,"FoodPlanner/update/",false).create(AdminPantryApiInterface.class);

        retrofit2.Call<AdminFoodPlannerJSONResponse> responseCall = api.updateFoodPlanner(AppConfig.requestfrom,branch,academicyear, AppConfig.Android,username,featureid,classArrayListU,designationArrayListU,edit_plan_date.getText().toString(),spinner_meal.getSelectedItem().toString(),spinner_meal_category.getSelectedItem().toString(),"",listU,name,usertype,department);

        responseCall.enqueue(new Callback<AdminFoodPlannerJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminFoodPlannerJSONResponse> call, retrofit2.Response<AdminFoodPlannerJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()){

                    Log.d("api","success");
                    // The responses are handled exactly as in addFood, including the same success
                    // and duplicate toasts.
                    if (response.body().getError()){

                        Log.d("api","error");
                        CommonIntents.sendReturnIntent(context);

                    }else if (response.body().getMessage().equalsIgnoreCase("success")){
                        Toast.makeText(FoodPlannerAddActivity.this, "Added Successfully", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(FoodPlannerAddActivity.this, FoodPlannerActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        Toast.makeText(FoodPlannerAddActivity.this, "Already exist", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    CommonIntents.sendReturnIntent(context);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AdminFoodPlannerJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });
    }


    /**
     * Closes only this screen, without starting anything or returning a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The action-bar up arrow closes the form like back; the method then still falls
            // through to the superclass.
            case android.R.id.home: {
                finish();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
