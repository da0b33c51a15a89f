/*
 * Binds food planner entries into list rows and, from each row, opens dialogs and sends Volley
 * POST requests for that row's details. onBindViewHolder fills a row and wires its buttons: view
 * opens a dish dialog fed by getFoodPlannerDishData, the two count areas go through dialogCount to
 * getMenuClassById or getMenuDesgById, and edit goes through getClassById to
 * FoodPlannerAddActivity. The dish and count requests work on list fields that are shared with the
 * dialogs' inner adapters: each request clears its lists when sent and refills them when the
 * response arrives, then refreshes or replaces that inner adapter. All four requests send the same
 * session values read from UserDataSQLite, plus the row id.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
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

/**
 * Adapter for the planner rows that also owns the dialog state and network calls that row clicks
 * trigger, so one instance serves every dialog opened from the list.
 */
public class FoodPlannerAdapter extends RecyclerView.Adapter<FoodPlannerAdapter.ViewHolder> {
    /**
     * Replaced by the parent's context in onCreateViewHolder; dialogs, progress dialogs, toasts,
     * inflation and the edit activity launch all use whichever value is current.
     */
    Context context;
    /**
     * Held by reference, not copied, so rows follow the caller's list; getItemCount and every
     * click handler index into it.
     */
    private List<Foodlist> foodPlannerModelList;
    /**
     * The permission flags are compared against "0" and "1" only; the session fields are
     * overwritten from UserDataSQLite each time a request builds its parameters.
     */
    String branch,academicyear,username,usertype,permissionedit,permissiondelete;
    UserDataSQLite userDataSQLite;
    /**
     * One field shared by every request that shows a progress dialog; each call replaces it with a
     * new dialog, and the response or error handler dismisses whatever the field holds at that
     * moment.
     */
    ProgressDialog progressDialog;
    /**
     * Filled by getFoodPlannerDishData and shown by the dish adapter; both dish dialogs pass this
     * same list, so the nested dialog shows whatever the last fetch left here.
     */
    List<FoodPlannerDishModel> plannerDishModelList = new ArrayList<>();
    FoodPlannerDishAdapter foodPlannerDishAdapter;
    /**
     * Points at the recycler of the most recently inflated dish dialog.
     */
    RecyclerView recycler_view_food_planner_dish;
    /**
     * Passed together to FoodPlannerMenuClassAdapter: the first holds entries from the response's
     * "result" or "Designation" array, the second from its "count" or "users" array.
     * getMenuClassById and getMenuDesgById both clear and refill these, so only the latest count
     * dialog's data is kept.
     */
    List<FoodPlannerMenuClassModel> listResult = new ArrayList<>();
    List<FoodPlannerMenuClassModel> listCount = new ArrayList<>();
    FoodPlannerMenuClassAdapter foodPlannerMenuClassAdapter;
    List<String> listFinal = new ArrayList<>();
    List<String> listDesgFinal = new ArrayList<>();
    /**
     * Written by getClassById from the server's class and designation lists with every "|"
     * removed, then passed to the edit screen.
     */
    public String selectedClass = "";
    public String selectedDesg = "";
    String name;

    /**
     * Only stores the arguments; nothing is fetched until a row is clicked.
     */
    public FoodPlannerAdapter(Context context, List<Foodlist> foodPlannerModelList,String permissionedit,String permissiondelete){
        this.foodPlannerModelList = foodPlannerModelList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete =permissiondelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context belongs to the hosting screen, and the later AlertDialogs and
        // startActivity calls run against it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_planner_single_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each bind sets every text and both icon visibilities, because a recycled row still carries
     * the values of the entry it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
String designation =  CommonValidation.setString(foodPlannerModelList.get(position).getDesignation()).replace("|","");
        // Each text goes through CommonValidation.setString before display; the counts are shown
        // as the strings the model holds.
        holder.tv_meal_type.setText(CommonValidation.setString(foodPlannerModelList.get(position).getMealType()));
        holder.tvFoodDishes.setText(CommonValidation.setString(foodPlannerModelList.get(position).getDishNames()));
        holder.tvPlanDate.setText(CommonValidation.setString(foodPlannerModelList.get(position).getPlanDate()));
        holder.tvTotalClass.setText(CommonValidation.setString(foodPlannerModelList.get(position).getClasscount()));
        holder.tvTotalStudent.setText(CommonValidation.setString(foodPlannerModelList.get(position).getStudentcount()));
        holder.tvTotalDesignation.setText(CommonValidation.setString(foodPlannerModelList.get(position).getDesgcount()));
        holder.tvTotalUse.setText(CommonValidation.setString(foodPlannerModelList.get(position).getStaffcount()));
        // Only "Non-Veg." (in any letter case) shows the non-veg icon; "Veg." and every other
        // value, an empty category included, show the veg icon. Each branch sets both icons, so
        // exactly one of them is visible.
        String meal_category = CommonValidation.setString(foodPlannerModelList.get(position).getMeal_category());

        if (meal_category.equalsIgnoreCase("Non-Veg.")){
            holder.img_veg_icon.setVisibility(View.GONE);
            holder.img_non_veg_icon.setVisibility(View.VISIBLE);
        }else if (meal_category.equalsIgnoreCase("Veg.")){
            holder.img_veg_icon.setVisibility(View.VISIBLE);
            holder.img_non_veg_icon.setVisibility(View.GONE);
        }
        else{
            holder.img_veg_icon.setVisibility(View.VISIBLE);
            holder.img_non_veg_icon.setVisibility(View.GONE);
        }
        // The listeners capture the position from this bind, and a click acts on the entry at that
        // index in the list.
        holder.layout_class_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialogCount(holder,position,"class_student");
            }
        });

        // Opens the same count dialog as the class area, but with the "desg_user" key, so it loads
        // designations and users.
        holder.layout_desg_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCount(holder,position,"desg_user");
            }
        });
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "0" and "1" are acted on; any other flag value makes the click do nothing.
                if(permissionedit.equals("0")){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setCancelable(false);
                    alertDialog.setIcon(R.mipmap.milgrasplogo);
                    alertDialog.setMessage("You don't have permission to edit");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.create().show();
                }else if(permissionedit.equals("1")){
                    // The row's stored values are collected here because getClassById only fetches
                    // the class and designation lists; it forwards these values unchanged to the
                    // edit screen.
                    String id = foodPlannerModelList.get(position).getId();
                    String plan_date = foodPlannerModelList.get(position).getPlanDate();
                    String dishes = foodPlannerModelList.get(position).getDishNames();
                    String meal_type = foodPlannerModelList.get(position).getMealType();
                    String meal_category = foodPlannerModelList.get(position).getMeal_category();
                    String featureid = foodPlannerModelList.get(position).getFeatureid();
                    getClassById(id,plan_date,dishes,meal_type,meal_category,featureid);
                }
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "0" flag shows a non-cancelable notice whose only button closes it.
                if(permissiondelete.equals("0")){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setCancelable(false);
                    alertDialog.setIcon(R.mipmap.milgrasplogo);
                    alertDialog.setMessage("You don't have permission to delete");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.create().show();
                }else if(permissiondelete.equals("1")){
                }
            }
        });
        // Builds a dish dialog for the row and starts fetching its dishes before the dialog is
        // shown.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because AlertDialog.setView attaches the view.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_food_planner_dish,null);
                recycler_view_food_planner_dish = dialogView.findViewById(R.id.recycler_view_food_planner_dish);
                LinearLayout layout = dialogView.findViewById(R.id.lin_class);
                LinearLayout layout_desg = dialogView.findViewById(R.id.lin_desg);



                String id = foodPlannerModelList.get(position).getId();
                // The fetch clears plannerDishModelList now and fills it later. Its response calls
                // notifyDataSetChanged on foodPlannerDishAdapter, which is assigned on the next
                // line. That order holds because Volley delivers responses on the main thread,
                // which cannot run them until this click handler returns.
                getFoodPlannerDishData(id);
                // The adapter wraps the same list that the fetch fills, so the refresh shows the
                // new dishes without rebinding.
                foodPlannerDishAdapter = new FoodPlannerDishAdapter(context,plannerDishModelList);
                recycler_view_food_planner_dish.setHasFixedSize(true);
                recycler_view_food_planner_dish.setItemAnimator(new DefaultItemAnimator());
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                recycler_view_food_planner_dish.setLayoutManager(layoutManager);
                recycler_view_food_planner_dish.setAdapter(foodPlannerDishAdapter);

                // Opens a second dish dialog titled "Menu" over the first one, reusing
                // plannerDishModelList as it stands instead of fetching again.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_food_planner_dish,null);
                        // Reassigns the shared field, so it now refers to the nested dialog's
                        // recycler.
                        recycler_view_food_planner_dish = dialogView.findViewById(R.id.recycler_view_food_planner_dish);
                        LinearLayout layout = dialogView.findViewById(R.id.lin_class);
                        LinearLayout layout_desg = dialogView.findViewById(R.id.lin_desg);

                        String id = foodPlannerModelList.get(position).getId();
                        // A new adapter over the same list; foodPlannerDishAdapter now refers to
                        // this one, so a later dish fetch refreshes this dialog's list.
                        foodPlannerDishAdapter = new FoodPlannerDishAdapter(context,plannerDishModelList);
                        recycler_view_food_planner_dish.setHasFixedSize(true);
                        recycler_view_food_planner_dish.setItemAnimator(new DefaultItemAnimator());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                        recycler_view_food_planner_dish.setLayoutManager(layoutManager);
                        recycler_view_food_planner_dish.setAdapter(foodPlannerDishAdapter);

                        // Inside the nested dialog, the class and designation areas open the count
                        // dialogs for the same row.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogCount(holder,position,"class_student");
                            }
                        });

                        layout_desg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogCount(holder,position,"desg_user");
                            }
                        });

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Menu") ;
                        alertDialog.setView(dialogView).setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();

                    }
                });

                layout_desg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });



                // The title joins the row's meal type and plan date; a meal type of Lunch, for
                // example, gives "Lunch Menu on " followed by the date string.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle(foodPlannerModelList.get(position).getMealType()
                        + " Menu on " + foodPlannerModelList.get(position).getPlanDate()) ;
                alertDialog.setView(dialogView).setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });
    }

    /**
     * Shows a row's class or designation counts in the dish dialog layout, reshaped as a
     * two-column table. The key picks the headings, the request and the dialog title. A key other
     * than "class_student" or "desg_user" sends no request and sets no title.
     */
    public void dialogCount(final @NonNull ViewHolder holder, final int position,String keyValue) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_food_planner_dish,null);
        RecyclerView recycler_view_food_planner_dish = dialogView.findViewById(R.id.recycler_view_food_planner_dish);
        LinearLayout layout = dialogView.findViewById(R.id.layout);
        LinearLayout layout_title = dialogView.findViewById(R.id.layout_title);
        TextView tv_title1 = dialogView.findViewById(R.id.tv_title1);
        TextView tv_title2 = dialogView.findViewById(R.id.tv_title2);
        View itemDivider = dialogView.findViewById(R.id.item_divider);
        // layout holds the dish dialog's own content; hiding it and showing layout_title and the
        // divider turns the shared layout into a headed table.
        layout.setVisibility(View.GONE);
        layout_title.setVisibility(View.VISIBLE);
        itemDivider.setVisibility(View.VISIBLE);


        String id = foodPlannerModelList.get(position).getId();
        if (keyValue.equalsIgnoreCase("class_student")){
            tv_title1.setText("Total Class");
            tv_title2.setText("Total Student");
            // The request clears listResult and listCount before it returns, so the adapter built
            // below starts empty; on response the request builds a fresh adapter on this same
            // recycler.
            getMenuClassById(id,recycler_view_food_planner_dish);
        }else if (keyValue.equalsIgnoreCase("desg_user")){
            tv_title1.setText("Designation");
            tv_title2.setText("Users");
            getMenuDesgById(id,recycler_view_food_planner_dish);
        }
        // Created over the shared lists so the dialog has an adapter right away; the response
        // replaces it rather than reusing it.
        foodPlannerMenuClassAdapter = new FoodPlannerMenuClassAdapter(context,listResult,listCount);
        recycler_view_food_planner_dish.setHasFixedSize(true);
        recycler_view_food_planner_dish.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view_food_planner_dish.setLayoutManager(layoutManager);
        recycler_view_food_planner_dish.setAdapter(foodPlannerMenuClassAdapter);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (keyValue.equalsIgnoreCase("class_student")){
            alertDialog.setTitle("Class List");
        }else if (keyValue.equalsIgnoreCase("desg_user")){
            alertDialog.setTitle("Designation List");
        }

        alertDialog.setView(dialogView).setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Loads one planner entry's dishes into plannerDishModelList and refreshes
     * foodPlannerDishAdapter, which the caller must assign before the response is delivered.
     */
    public void getFoodPlannerDishData(final String food_id) {
        // Cleared when the request is sent, so the previous entry's dishes are dropped before the
        // new ones arrive.
        plannerDishModelList.clear();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        // The endpoint joins CommonSubdomain's value, AppConfig.mobile_common_api and the method
        // name; the class and designation count requests below use a different path layout.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getFoodPlannerMenuById";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    // Success means an "error" field equal to "false" in any letter case; any
                    // other value shows "No data found" and leaves the list empty.
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("dishlist");
                        // Each dish object must carry all fourteen keys. A missing key makes
                        // getString throw, which ends the loop and skips the refresh, keeping only
                        // the dishes parsed before it.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String menuid = jsonObject1.getString("menuid");
                            String dishid = jsonObject1.getString("dishid");
                            String plan_date = jsonObject1.getString("plan_date");
                            String meal_type = jsonObject1.getString("meal_type");
                            String image = jsonObject1.getString("image");
                            String dish_name = jsonObject1.getString("dish_name");
                            String calories = jsonObject1.getString("calories");
                            String meal_category = jsonObject1.getString("meal_category");
                            String food_type = jsonObject1.getString("food_type");
                            String taste = jsonObject1.getString("taste");
                            String classcount = jsonObject1.getString("classcount");
                            String desgcount = jsonObject1.getString("desgcount");
                            String studentcount = jsonObject1.getString("studentcount");
                            String staffcount = jsonObject1.getString("staffcount");

                            FoodPlannerDishModel foodPlannerDishModel = new FoodPlannerDishModel(menuid,dishid,plan_date,meal_type,image,dish_name,calories,meal_category,food_type,taste,classcount,desgcount,studentcount,staffcount);
                            plannerDishModelList.add(foodPlannerDishModel);
                        }
                        // Refreshes once after the whole array is parsed, so the recycler redraws
                        // once per response.
                        foodPlannerDishAdapter.notifyDataSetChanged();
                    }
                    else{
                        Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed; the progress dialog was already dismissed
                    // above, so the screen is not left blocked.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Network failures and timeouts show Volley's error text as a toast.
                Toast.makeText(context,error.toString(),Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the POST body, so the session values are read at
            // send time, not when the request object is created.
            @Override
            protected Map<String, String> getParams() {
                userDataSQLite = new UserDataSQLite(context);
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                // The row id selects the planner entry; the other keys repeat the session values.
                params.put("id", food_id);
                return params;
            }
        };
        // The first attempt waits 300000 ms, five minutes. With five retries and a backoff
        // multiplier of 1, DefaultRetryPolicy doubles the timeout on each retry (5, 10, 20, 40,
        // 80, 160 minutes), so a silent server can keep the progress dialog up for a long time.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1f);
        stringRequest.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads one entry's class list and counts into listResult and listCount, then attaches a fresh
     * FoodPlannerMenuClassAdapter to the given recycler.
     */
    public void getMenuClassById(final String food_id, final RecyclerView recycler_result) {
        progressDialog = new ProgressDialog(context);
        // Both lists are cleared before sending, which is why dialogCount's first adapter shows an
        // empty table.
        progressDialog.setMessage("Please wait .."); listResult.clear();listCount.clear();
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        // Unlike the dish and edit requests, this path is appended to the subdomain directly,
        // without AppConfig.mobile_common_api.
        String url = CommonSubdomain.getSubdomain(context) + "FoodPlanner/bindmenuclassbyid";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        // Elements of "result" and "count" are read with getString, so numbers
                        // arrive as their text. Each element becomes one FoodPlannerMenuClassModel
                        // and is also logged at error level.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String set = jsonArray.getString(i);
                            Log.e("json",i+"="+set);
                            FoodPlannerMenuClassModel model = new FoodPlannerMenuClassModel(set);
                            listResult.add(model);
                        }
                        // Read only after "result" is parsed; if "count" is missing, the
                        // JSONException leaves listResult filled, listCount empty and the earlier
                        // adapter in place.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("count");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            String set = jsonArray1.getString(i);
                            Log.e("json count",i+"="+set);
                            FoodPlannerMenuClassModel model = new FoodPlannerMenuClassModel(set);
                            listCount.add(model);
                        }
                        // Sets a new adapter on the recycler passed in rather than updating the
                        // field's old one, so the table in the dialog that made this request is
                        // the one updated.
                        foodPlannerMenuClassAdapter = new FoodPlannerMenuClassAdapter(context,listResult,listCount);
                        recycler_result.setAdapter(foodPlannerMenuClassAdapter);
                        foodPlannerMenuClassAdapter.notifyDataSetChanged();
                    } else {
                        // Shown when "error" is anything but "false"; both lists stay empty and
                        // the dialog keeps its empty table.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                userDataSQLite = new UserDataSQLite(context);
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", food_id);
                return params;
            }
        };
        // Same five-minute, doubling retry policy as the dish request.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1f);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches a planner entry's class and designation lists, then opens FoodPlannerAddActivity in
     * edit mode with those lists and the row values passed in. No progress dialog is shown, so the
     * list stays usable while the request waits.
     */
    public void getClassById(final String food_id,final String plan_date,final String dishes,final String meal_type,
                             final String meal_category,final String featureid) {
        listFinal.clear();listDesgFinal.clear();
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "bindFoodPlannerMenuclassbyid";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Runs only on a delivered response; on a network error the edit screen is not
                // opened and only a toast appears.
                Intent intent;
                try {
                    // Opening the edit screen depends only on the "error", "classlist" and
                    // "desglist" keys being present; a missing key throws, and the exception is
                    // only printed.
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                        String classList = jsonObject.getString("classlist");
                        // String.replace removes every "|", so a list sent as "|A|B|" becomes
                        // "AB".
                        selectedClass = classList.replace("|", "");

                    String desg_List = jsonObject.getString("desglist");
                    selectedDesg = desg_List.replace("|", "");
                    intent = new Intent(context, FoodPlannerAddActivity.class);
                    Bundle bundle = new Bundle();
                    // Eight string extras: the mode "edit", the two cleaned lists, and the five
                    // row values, which pass through unchanged.
                    bundle.putString("mod", "edit");
                    bundle.putString("selected_class",selectedClass);
                    bundle.putString("selected_desg",selectedDesg);
                    bundle.putString("plan_date",plan_date);
                    bundle.putString("dishes",dishes);
                    bundle.putString("meal_type",meal_type);
                    bundle.putString("meal_category",meal_category);
                    bundle.putString("feature_id",featureid);

                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // There is no progress dialog to dismiss here, since none was shown.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                userDataSQLite = new UserDataSQLite(context);
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                params.put("id", food_id);
                return params;
            }
        };
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1f);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }
    /**
     * Same flow as getMenuClassById, but for designations: the response arrays are "Designation"
     * and "users", and the path is bindmenudesgbyid.
     */
    public void getMenuDesgById(final String food_id,final RecyclerView recycler_result) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");listResult.clear();listCount.clear();
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        // This path is also appended to the subdomain without the mobile API path.
        String url = CommonSubdomain.getSubdomain(context) + "FoodPlanner/bindmenudesgbyid";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        // JSONObject key lookup is case-sensitive, so the capital D must match the
                        // response; a response key of "designation" would throw and leave the
                        // table empty.
                        JSONArray jsonArray = jsonObject.getJSONArray("Designation");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String set = jsonArray.getString(i);
                            Log.e("json",i+"="+set);
                            FoodPlannerMenuClassModel model = new FoodPlannerMenuClassModel(set);
                            listResult.add(model);
                        }
                        // As with the class request, a missing "users" array leaves listResult
                        // filled, listCount empty and the earlier adapter showing.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("users");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            String set = jsonArray1.getString(i);
                            Log.e("json count",i+"="+set);
                            FoodPlannerMenuClassModel model = new FoodPlannerMenuClassModel(set);
                            listCount.add(model);
                        }
                        // Replaces dialogCount's empty adapter on that dialog's recycler.
                        foodPlannerMenuClassAdapter = new FoodPlannerMenuClassAdapter(context,listResult,listCount);
                        recycler_result.setAdapter(foodPlannerMenuClassAdapter);
                        foodPlannerMenuClassAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                userDataSQLite = new UserDataSQLite(context);
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", food_id);
                return params;
            }
        };
        // Five-minute first timeout, doubled on each of up to five retries.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1f);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * The row count follows the list reference passed to the constructor; the caller must notify
     * this adapter after changing that list.
     */
    @Override
    public int getItemCount() {
        return foodPlannerModelList.size();
    }

    /**
     * Caches each row's views once, so binding does not repeat findViewById; the two layouts are
     * the tappable areas that open the count dialogs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFoodDishes,tvPlanDate,tvTotalClass,tvTotalStudent,tvTotalUse,tv_meal_type,tvTotalDesignation;
        ImageView img_view,img_edit,img_delete,img_veg_icon,img_non_veg_icon;
        LinearLayout layout_class_student,layout_desg_user;
        /**
         * Every id must exist in food_planner_single_row; a missing one leaves its field null and
         * fails when onBindViewHolder uses it.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_meal_type = itemView.findViewById(R.id.tv_meal_type);
            tvFoodDishes = itemView.findViewById(R.id.tvFoodDishes);
            tvPlanDate = itemView.findViewById(R.id.tvPlanDate);
            tvTotalClass = itemView.findViewById(R.id.tvTotalClass);
            tvTotalStudent = itemView.findViewById(R.id.tvTotalStudent);
            tvTotalUse = itemView.findViewById(R.id.tvTotalUse);
            tvTotalDesignation = itemView.findViewById(R.id.tvTotalDesignation);
            img_view = itemView.findViewById(R.id.img_view);
            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_veg_icon = itemView.findViewById(R.id.img_veg_icon);
            img_non_veg_icon = itemView.findViewById(R.id.img_non_veg_icon);
            layout_class_student = itemView.findViewById(R.id.layout_class_student);
            layout_desg_user = itemView.findViewById(R.id.layout_desg_user);
        }
    }
}
