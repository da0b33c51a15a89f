/*
 * Shows the details of one pantry dish, fetched from the server by the dish id passed in the
 * launching intent. onCreate reads the session fields from UserDataSQLite and the intent extras,
 * binds the views, and then calls getmenudishdetailsbyid. That method's response listener fills
 * the views and stores dish_name, which the info icon uses to open a search page in CommonWebview.
 * The activity owns one Volley queue, created on first use and stopped in onDestroy. setDetails
 * fills the same views from the intent extras instead of the server data.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminPantryDetailedView extends AppCompatActivity {

    ImageView ic_pic,ic_calorie,ic_category,ic_info;
    TextView tv_food_name, tv_food_type, tv_taste, tv_calorie, tv_category, tv_ing,tv_ing_label,tv_title;
    /**
     * These extras feed setDetails. The "" initial values are replaced by getStringExtra, which
     * returns null for any extra the intent lacks.
     */
    String tit = "", foo = "", tas = "", cal = "", cat = "", pic = "";
    Context context;
    Toolbar toolbar;
    UserDataSQLite userDataSQLite;
    RequestQueue requestQueue;
    /**
     * The five session fields are sent as POST parameters. The dish fields stay null until a
     * response is parsed, and the info click listener reads dish_name at click time.
     */
    String name, branch, usertype, username, academicyear,dish_id,dish_name,calories,meal_category,food_type,taste,ingredient,image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_pantry_detailed_view);
        context = this;
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        Intent intent = getIntent();
        // View binding sits inside this check along with the extras, so the views are looked up
        // only when an intent is present.
        if (intent != null) {
            tit = intent.getStringExtra("tit");
            foo = intent.getStringExtra("foo");
            tas = intent.getStringExtra("tas");
            cal = intent.getStringExtra("cal");
            cat = intent.getStringExtra("cat");
            pic = intent.getStringExtra("pic");
            dish_id = intent.getStringExtra("dish_id");
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Food Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_food_name = (TextView) findViewById(R.id.tv_food_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_food_type = (TextView) findViewById(R.id.tv_food_type);
        tv_taste = (TextView) findViewById(R.id.tv_taste);
        tv_calorie = (TextView) findViewById(R.id.tv_calorie);
        tv_category = (TextView) findViewById(R.id.tv_category);
        tv_ing = (TextView) findViewById(R.id.tv_ing);
        tv_ing_label = (TextView) findViewById(R.id.tv_ing_label);
        ic_pic = (ImageView) findViewById(R.id.ic_pic);
        ic_calorie = (ImageView) findViewById(R.id.ic_calorie);
        ic_category = (ImageView) findViewById(R.id.ic_category);
        ic_info = (ImageView) findViewById(R.id.ic_info);}
        // The request is sent after the views are bound, because the response listener writes
        // straight into them.
        getmenudishdetailsbyid(dish_id);
        ic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dish name is appended to the query as it is, without URL encoding, and it
                // comes from the latest parsed response.
                String url = "https://www.google.com/search?q="+dish_name;
                Intent intent = new Intent(context, CommonWebview.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the session fields and the id, then expects JSON shaped as {"error": ..., "response":
     * [...]}. Each array element overwrites the same views and fields, so with several elements
     * the last one is shown. An empty array leaves the layout defaults in place.
     */
    public void getmenudishdetailsbyid(final String dish_id){
        String subdomain = CommonSubdomain.getSubdomain(context);
        String urL = subdomain+ "FoodPlanner/getmenudishdetailsbyid";
        StringRequest strReq = new StringRequest(Request.Method.POST, urL, new Response.Listener<String>() {

            @Override
            public void onResponse(String strResponse) {
                try {
                    JSONObject jsonrootObject = null;
                    jsonrootObject = new JSONObject(strResponse);
                    // The error flag is compared as text. Only "false", in any letter case, counts
                    // as success; any other value shows the toast.
                    boolean noError = jsonrootObject.getString("error").equalsIgnoreCase("false");
                    if (noError) {
                        JSONArray jsonArray = jsonrootObject.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            dish_name = jsonObject.getString("dish_name");
                            calories = jsonObject.getString("calories");
                            meal_category = jsonObject.getString("meal_category");
                            food_type = jsonObject.getString("food_type");
                            taste = jsonObject.getString("taste");
                            // Decodes HTML twice. The first pass turns escaped entities into
                            // markup, and the second strips that markup. For example,
                            // "&lt;b&gt;Rice&lt;/b&gt;" becomes "<b>Rice</b>" and then "Rice".
                            ingredient = Html.fromHtml((Html.fromHtml(jsonObject.getString("ingredient")))+"").toString();
                            image = jsonObject.getString("image");
                            // Each period becomes a line break, so "Rice. Dal." is shown as
                            // "Rice\n Dal\n".
                            String ingredient1 = ingredient.replace(".","\n");

                            CommonPicasso.showImageWithPicasso(context, ic_pic, image,100, 100,CommonPicasso.pentry);

                            tv_food_name.setText(dish_name);
                            tv_title.setText(dish_name);
                            tv_food_type.setText(food_type);
                            tv_taste.setText(taste);
                            // A calories value of "250" is shown as "250 Calories".
                            tv_calorie.setText(calories + " Calories");
                            tv_category.setText(meal_category);
                            // The check runs after periods are replaced. "N/A" and an empty string
                            // hide both the label and the text, but "N/A." becomes "N/A\n" and is
                            // shown.
                            if (ingredient1.equalsIgnoreCase("N/A") || ingredient1.isEmpty()){
                                tv_ing_label.setVisibility(View.GONE);
                                tv_ing.setVisibility(View.GONE);
                            }else {
                                tv_ing.setText(ingredient1);
                            }
                            // "Veg" and "Veg." get green, and "Non-Veg." and "Non Veg" get red,
                            // all ignoring case. Anything else, such as "Non-Veg" without the
                            // period, falls through to green.
                            if (meal_category.equalsIgnoreCase("Veg.") || meal_category.equalsIgnoreCase("Veg")) {
                                ic_category.setColorFilter(ContextCompat.getColor(context, R.color.green));
                                tv_category.setTextColor(ContextCompat.getColor(context, R.color.green));
                            } else if (meal_category.equalsIgnoreCase("Non-Veg.") || meal_category.equalsIgnoreCase("Non Veg")) {
                                ic_category.setColorFilter(ContextCompat.getColor(context, R.color.red));
                                tv_category.setTextColor(ContextCompat.getColor(context, R.color.red));
                            } else {
                                ic_category.setColorFilter(ContextCompat.getColor(context, R.color.green));
                                tv_category.setTextColor(ContextCompat.getColor(context, R.color.green));
                            }
                        }
                    } else {
                        Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            // Volley calls this when it builds the request body, so the fields are read at send
            // time, after onCreate has loaded them.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to post url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", dish_id);
                return params;
            }

        };
        // Each attempt may wait 300000 ms, and the request is retried up to 5 times. With the
        // default multiplier of 1, Volley adds the current timeout to itself on each retry, so the
        // second attempt waits 600000 ms.
        int socketTimeout = 300000;// 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        // One queue is created for the screen and stopped when the screen is destroyed.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(strReq);
    }

    /**
     * Same rendering as the response listener, but driven by the tit, foo, tas, cal, cat and pic
     * extras. It also tints the calorie icon green and points the info search at tit instead of
     * dish_name.
     */
    private void setDetails() {
        CommonPicasso.showImageWithPicasso(context, ic_pic, pic,100, 100,CommonPicasso.pentry);
        if (cat.equalsIgnoreCase("Veg.") || cat.equalsIgnoreCase("Veg")) {
            ic_category.setColorFilter(ContextCompat.getColor(context, R.color.green));
            tv_category.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (cat.equalsIgnoreCase("Non-Veg.") || cat.equalsIgnoreCase("Non Veg")) {
            ic_category.setColorFilter(ContextCompat.getColor(context, R.color.red));
            tv_category.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            ic_category.setColorFilter(ContextCompat.getColor(context, R.color.green));
            tv_category.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
        tv_food_name.setText(tit);
        tv_title.setText(tit);
        tv_food_type.setText(foo);
        tv_taste.setText(tas);
        tv_calorie.setText(cal + " Calories");
        ic_calorie.setColorFilter(ContextCompat.getColor(context, R.color.green));
        tv_category.setText(cat);



        ic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.google.com/search?q="+tit;
                Intent intent = new Intent(context, CommonWebview.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * Stopping the queue halts its dispatchers, so no further responses are delivered to this
     * destroyed screen. The field is cleared so that a later call would build a new queue.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        int id = menuitem.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }

}
