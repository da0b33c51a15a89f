/*
 * Shows an admin healthcare summary: a three-page pager of fragments, per-shift counts, blood
 * group counts, male and female counts, average height and weight, and BMI category counts, plus a
 * floating menu of four screens. onCreate reads the session from UserDataSQLite, binds views and
 * builds the menu and pager. If the device is online, it then calls loadDashboardData and
 * separately asks CommonPermission whether the user may add, which decides whether the floating
 * button shows. loadDashboardData posts the session fields to the HealthCare/getDashboardCount
 * endpoint and fills the lists and text views from one JSON reply; pull-to-refresh calls it again.
 * Tapping a gender card or BMI row opens AdminHealthcare with a filterkey, and the menu items open
 * the four menu screens.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareHistoryAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareOnDemandAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareRegularAdd;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary.HealthcareInfirmaryActivity;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own swipe refresh listener and as the listener of the floating label menu, so
 * onRefresh and the two onRFACItem callbacks below are wired by passing this in onCreate.
 */
public class AdminHealthcareDashboardActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    /**
     * Text views filled from the dashboard reply; each is set from one JSON key in
     * loadDashboardData, and the eight blood group views are bound at the end of onCreate, just
     * before the first load is started.
     */
    TextView tv_a_pos,tv_a_neg,tv_b_pos,tv_b_neg,tv_o_pos,tv_o_neg,tv_ab_pos,tv_ab_neg,tv_male_count,tv_female_count,tv_avg_height,tv_avg_weight,tv_obese_count,tv_overweight_count,tv_normal_count,tv_underweight_count
            ;
    /**
     * Session values read once in onCreate; username, branch, academicyear and usertype become the
     * POST parameters of the dashboard request, and branch, academicyear and usertype also go to
     * the permission lookup.
     */
    String username, usertype,branch,academicyear,name;
    RecyclerView recyclerview_blood,recycler_view;
    Button btnReload,btnGoBack;
    LinearLayout layoutNormal,layoutUnderweight,layoutObese,layoutOverweight;
    CardView cardMaleCount,cardFemaleCount;
    RapidFloatingActionButton fab_add;
    RelativeLayout layoutNoData;
    UserDataSQLite userDataSQLite;
    TextView tv_add ;
    LinearLayoutManager layoutManager,layoutManagerSection;
    /**
     * Passed unchanged to the blood group adapter; nothing in this class changes it from empty.
     */
    String searchkey = "";
    private ViewPager viewpagerTab;
    Timer timer;
    Toolbar toolbar;
    Context context;
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Both lists are cleared at the start of each loadDashboardData call, so a refresh replaces
     * rather than appends rows; the adapters are rebuilt around these same list objects.
     */
    List<BloodData> bloodDataList = new ArrayList<>();
    List<HealthcareSectionData> sectionDataList = new ArrayList<>();
    HeallthcareDashboardBloodAdapter bloodAdapter;
    HealthcareDashboardShiftAdapter shiftAdapter;
    ViewPagerIndicator view_pager_indicator;
    CollapsingToolbarLayout toolbar_layout;
    /**
     * Floating menu entries in display order; an entry's index here is the position that
     * onRFACItemLabelClick and onRFACItemIconClick receive, so reordering the adds below changes
     * which screen each entry opens.
     */
    List<RFACLabelItem> items = new ArrayList<>();
    RapidFloatingActionLayout rfaLayout;
    private RapidFloatingActionHelper rfabHelper;
    /**
     * Default "0" means no rights until the permission callback answers; only add, edit and delete
     * are ever overwritten, and only add is read, to show or hide the floating button.
     */
    public String permissionview = "0",  permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_healthcare_dashboard);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the action bar created from the toolbar passed to
        // setSupportActionBar on the line above, which is why the title and up arrow are set only
        // after that call.
        getSupportActionBar().setTitle("Healthcare");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        // Session fields are read here because getParams reads them later, when Volley actually
        // sends the request.
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        viewpagerTab = (ViewPager) findViewById(R.id.viewpagerTab);
        view_pager_indicator = (ViewPagerIndicator) findViewById(R.id.view_pager_indicator);
        tv_male_count = (TextView)findViewById(R.id.tv_male_count);
        tv_female_count = (TextView)findViewById(R.id.tv_female_count);
        tv_avg_weight = (TextView)findViewById(R.id.tv_avg_weight);
        tv_avg_height = (TextView)findViewById(R.id.tv_avg_height);
        tv_obese_count = (TextView)findViewById(R.id.tv_obese_count);
        tv_overweight_count = (TextView)findViewById(R.id.tv_overweight_count);
        tv_normal_count = (TextView)findViewById(R.id.tv_normal_count);
        tv_underweight_count = (TextView)findViewById(R.id.tv_underweight_count);
        tv_add =(TextView)findViewById(R.id.tv_add);
        btnReload = (Button)findViewById(R.id.btnReload);
        btnGoBack= (Button)findViewById(R.id.btnGoBack);
        // Go back just closes this screen.
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Restarts the screen with the same intent, so onCreate runs again and redoes the online
        // check, the data load and the permission lookup from scratch.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        recyclerview_blood =(RecyclerView)findViewById(R.id.recyclerview_blood);
        recycler_view =(RecyclerView)findViewById(R.id.recycler_view);
        layoutNoData =(RelativeLayout)findViewById(R.id.layoutNoData);
        toolbar_layout =findViewById(R.id.toolbar_layout);
        swipe_refresh_layout =findViewById(R.id.swipe_refresh_layout);
        fab_add  =(RapidFloatingActionButton)findViewById(R.id.fab_add);

        // The label list is the menu content; the helper built below ties it to the layout and the
        // floating button.
        RapidFloatingActionContentLabelList rfaContentLabel = new RapidFloatingActionContentLabelList(context);
        rfaLayout = (RapidFloatingActionLayout) findViewById(R.id.activity_main_rfal);
        rfaContentLabel.setOnRapidFloatingActionContentLabelListListener(this);
        // Index 0: Infirmary, opening HealthcareInfirmaryActivity. The wrapper value equals the
        // index, but the click handlers branch on position, not on the wrapper.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Infirmary")
                .setResId(R.drawable.hospital)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setWrapper(0)
        );
        // Index 1: History, opening HealthcareHistoryAddActivity.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("History")
                .setResId(R.drawable.healthcare2)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setWrapper(1)
        );
        // Index 2: On Demand, opening HealthcareOnDemandAddActivity with type ondemand; this entry
        // and Regular use the theme's primary colour and a 14 sp label.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("On Demand")
                .setResId(R.drawable.healthcare4)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(2)
        );
        // Index 3: Regular, opening HealthcareRegularAdd.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Regular")
                .setResId(R.drawable.healthcare1)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(3)
        );

        rfaContentLabel
                .setItems(items)
                .setIconShadowColor(0xFF888888);
        // build() connects the button to the label list inside rfaLayout; rfabHelper is kept in a
        // field so the click handlers can close the menu with toggleContent after launching a
        // screen.
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add,
                rfaContentLabel
        ).build();

        // With three pages, a limit of 2 keeps every page alive: from page 0 the others are 1 and
        // 2 steps away, and from page 1 both are 1 step away, so no fragment is torn down while
        // swiping.
        viewpagerTab.setOffscreenPageLimit(2);
        setupViewPager(viewpagerTab);
        view_pager_indicator.setupWithViewPager(viewpagerTab);
        view_pager_indicator.addOnPageChangeListener(mOnPageChangeListener);
        // Constructed with reverseLayout true, then set back to false on the next line, so blood
        // group cards run left to right in list order: A+ first, AB- last.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        // Fixed size tells RecyclerView that changes to the adapter content do not change the size
        // of the RecyclerView itself.
        recyclerview_blood.setHasFixedSize(true);
        recyclerview_blood.setLayoutManager(layoutManager);

        layoutUnderweight =findViewById(R.id.layoutUnderweight);
        layoutNormal =findViewById(R.id.layoutNormal);
        layoutOverweight =findViewById(R.id.layoutOverweight);
        layoutObese =findViewById(R.id.layoutObese);
        cardMaleCount =findViewById(R.id.cardMaleCount);
        cardFemaleCount =findViewById(R.id.cardFemaleCount);

        // Each of the six click handlers below opens AdminHealthcare with a filterkey naming the
        // tapped category and an empty mode; only the filterkey differs between them.
        cardMaleCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, AdminHealthcare.class);
                Bundle args = new Bundle();
                args.putString("filterkey","Male");
                args.putString("mode","");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }
        });
        // Female card: same as the male card, with filterkey Female.
        cardFemaleCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, AdminHealthcare.class);
                Bundle args = new Bundle();
                args.putString("filterkey","Female");
                args.putString("mode","");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }
        });

        // BMI rows: the filterkey is the category name, Underweight here, then Normal, Overweight
        // and Obese in the three handlers that follow.
        layoutUnderweight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, AdminHealthcare.class);
                Bundle args = new Bundle();
                args.putString("filterkey","Underweight");
                args.putString("mode","");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }
        });
        layoutNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, AdminHealthcare.class);
                Bundle args = new Bundle();
                args.putString("filterkey","Normal");
                args.putString("mode","");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }
        });

        layoutOverweight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, AdminHealthcare.class);
                Bundle args = new Bundle();
                args.putString("filterkey","Overweight");
                args.putString("mode","");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }
        });

        layoutObese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, AdminHealthcare.class);
                Bundle args = new Bundle();
                args.putString("filterkey","Obese");
                args.putString("mode","");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }
        });


        // Vertical with reverseLayout true: the first section in the reply is drawn at the bottom
        // and later ones stack above it, so sections [S1, S2] show S2 on top.
        layoutManagerSection = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(layoutManagerSection);

        tv_a_pos =(TextView)findViewById(R.id.tv_a_pos);
        tv_a_neg =(TextView)findViewById(R.id.tv_a_neg);
        tv_b_pos =(TextView)findViewById(R.id.tv_b_pos);
        tv_b_neg =(TextView)findViewById(R.id.tv_b_neg);
        tv_o_pos =(TextView)findViewById(R.id.tv_o_pos);
        tv_o_neg =(TextView)findViewById(R.id.tv_o_neg);
        tv_ab_pos =(TextView)findViewById(R.id.tv_ab_pos);
        tv_ab_neg =(TextView)findViewById(R.id.tv_ab_neg);
        // The first load runs only when online; otherwise the retry dialog is shown, and the views
        // keep their layout defaults until a refresh or reload.
        if (CommonInternetChecker.isOnline(context)) {
            loadDashboardData();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
        // The refresh listener is attached after the first load starts; pulling down goes through
        // onRefresh to loadDashboardData.
        swipe_refresh_layout.setOnRefreshListener(this);

        // The permission lookup runs alongside the dashboard request; the floating button is
        // hidden when offline, when the lookup reports failure, or when add is anything but the
        // exact string "1".
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.healthcare, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    // Example: add "1" shows the button; add "0", null or "true" hides it, since
                    // equals is called on the literal "1" and so also tolerates null.
                    if (isReceived) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;

                        if ("1".equals(permissionadd)) {
                            fab_add.setVisibility(View.VISIBLE);
                        } else {
                            fab_add.setVisibility(View.GONE);

                        }
                    } else {
                        fab_add.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            fab_add.setVisibility(View.GONE);

        }

    }

    /**
     * Clears both lists, posts the session parameters and, on a reply whose error field is false,
     * fills the views; each call builds a new request and new adapters.
     */
    public void loadDashboardData(){
        sectionDataList.clear();
        bloodDataList.clear();
        // The endpoint base comes from CommonSubdomain for this context, with the
        // HealthCare/getDashboardCount path appended.
        String url = CommonSubdomain.getSubdomain(context)+"HealthCare/getDashboardCount";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The spinner is stopped first so it ends whatever the reply contains,
                        // including malformed JSON that lands in the catch below.
                        swipe_refresh_layout.setRefreshing(false);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // equalsIgnoreCase accepts "false" in any letter case; any other
                            // value, such as "true", goes to the No data found toast. A missing
                            // error key throws and is only logged.
                            if (jObj.getString("error").equalsIgnoreCase("false")) {

                                JSONArray jsonArrays = jObj.getJSONArray("section");
                                // org.json's isNull(0) is true both for an empty section array and
                                // for a JSON null first entry, so either case swaps the whole
                                // screen for layoutNoData and skips the blood, gender, average and
                                // BMI figures.
                                if(jsonArrays.isNull(0)){
                                    layoutNoData.setVisibility(View.VISIBLE);
                                    toolbar_layout.setVisibility(View.GONE);
                                    swipe_refresh_layout.setVisibility(View.GONE);

                                }else {
                                    // One HealthcareSectionData per entry, in reply order. The
                                    // adapter is set on each pass, and the one set after the last
                                    // entry holds every section.
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject = jsonArrays.getJSONObject(i);
                                        String shiftname = jsonObject.getString("shiftname");
                                        String count = jsonObject.getString("count");
                                        HealthcareSectionData data = new HealthcareSectionData(shiftname,count);
                                        sectionDataList.add(data);

                                        shiftAdapter = new HealthcareDashboardShiftAdapter(context, sectionDataList,"shift");
                                        recycler_view.setAdapter(shiftAdapter);

                                    }
                                    // The key is read as bloood_group; a missing key throws
                                    // JSONException, so the remaining figures in this pass stay
                                    // unset.
                                    JSONObject blood = jObj.getJSONObject("bloood_group");
                                    String a_pos_count = blood.getString("a_pos_count");
                                    String a_neg_count = blood.getString("a_neg_count");
                                    String b_pos_count = blood.getString("b_pos_count");
                                    String b_neg_count = blood.getString("b_neg_count");
                                    String o_pos_count = blood.getString("o_pos_count");
                                    String o_neg_count = blood.getString("o_neg_count");
                                    String ab_pos_count = blood.getString("ab_pos_count");
                                    String ab_neg_count = blood.getString("ab_neg_count");

                                    // Counts are shown exactly as received, with no number
                                    // parsing, so a value such as "12" appears as is.
                                    tv_a_pos.setText(a_pos_count);
                                    tv_a_neg.setText(a_neg_count);
                                    tv_b_pos.setText(b_pos_count);
                                    tv_b_neg.setText(b_neg_count);
                                    tv_o_pos.setText(o_pos_count);
                                    tv_o_neg.setText(o_neg_count);
                                    tv_ab_pos.setText(ab_pos_count);
                                    tv_ab_neg.setText(ab_neg_count);

                                        // The same eight counts also go into bloodDataList in the
                                        // fixed order A+, A-, B+, B-, O+, O-, AB+, AB- for the
                                        // horizontal list.
                                        BloodData data = new BloodData("A+",a_pos_count);
                                        bloodDataList.add(data);

                                    BloodData data2 = new BloodData("A-",a_neg_count);
                                    bloodDataList.add(data2);

                                    BloodData data3 = new BloodData("B+",b_pos_count);
                                    bloodDataList.add(data3);

                                    BloodData data4 = new BloodData("B-",b_neg_count);
                                    bloodDataList.add(data4);

                                    BloodData data5 = new BloodData("O+",o_pos_count);
                                    bloodDataList.add(data5);

                                    BloodData data6 = new BloodData("O-",o_neg_count);
                                    bloodDataList.add(data6);

                                    BloodData data7 = new BloodData("AB+",ab_pos_count);
                                    bloodDataList.add(data7);

                                    BloodData data8 = new BloodData("AB-",ab_neg_count);
                                    bloodDataList.add(data8);

                                    // The adapter receives the list, the mode string shift and
                                    // searchkey.
                                    bloodAdapter = new HeallthcareDashboardBloodAdapter(context, bloodDataList,"shift",searchkey);
                                    recyclerview_blood.setAdapter(bloodAdapter);

                                    // Each gender and average array is looped and its text view
                                    // set once per element, so the last element wins:
                                    // [{"count":"12"},{"count":"15"}] shows 15, and an empty array
                                    // leaves the previous text.
                                    JSONArray malecount = jObj.getJSONArray("male_count");
                                    for (int i = 0; i < malecount.length(); i++) {
                                        JSONObject jsonObject = malecount.getJSONObject(i);

                                        String ot_male_count = jsonObject.getString("count");
                                        tv_male_count.setText(ot_male_count);
                                    }

                                    JSONArray femalecount = jObj.getJSONArray("female_count");
                                    for (int i = 0; i < femalecount.length(); i++) {
                                        JSONObject jsonObject = femalecount.getJSONObject(i);

                                        String ot_female_count = jsonObject.getString("count");
                                        tv_female_count.setText(ot_female_count);
                                    }
                                    JSONArray avgheight = jObj.getJSONArray("avg_height");
                                    for (int i = 0; i < avgheight.length(); i++) {
                                        JSONObject jsonObject = avgheight.getJSONObject(i);

                                        String ot_avg_height = jsonObject.getString("avg_height");
                                        tv_avg_height.setText(ot_avg_height);
                                    }
                                    JSONArray avgweight = jObj.getJSONArray("avg_weight");
                                    for (int i = 0; i < avgweight.length(); i++) {
                                        JSONObject jsonObject = avgweight.getJSONObject(i);
                                        String ot_avg_weight = jsonObject.getString("avg_weight");
                                        tv_avg_weight.setText(ot_avg_weight);
                                    }
                                    // BMI is a single object, not an array; its four counts map
                                    // one to one onto the four clickable category rows.
                                    JSONObject bmi = jObj.getJSONObject("bmi");

                                    String bmi_underweight_count = bmi.getString("bmi_underweight_count");
                                    String bmi_normal_count = bmi.getString("bmi_normal_count");
                                    String bmi_overweight_count = bmi.getString("bmi_overweight_count");
                                    String bmi_obese_count = bmi.getString("bmi_obese_count");


                                    tv_underweight_count.setText(bmi_underweight_count);
                                    tv_normal_count.setText(bmi_normal_count);
                                    tv_overweight_count.setText(bmi_overweight_count);
                                    tv_obese_count.setText(bmi_obese_count);

                                }
                            } else {
                                // Reached when error is not false: the spinner is stopped and a
                                // toast shown; the text views keep the figures from any earlier
                                // load.
                                swipe_refresh_layout.setRefreshing(false);
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failure: the spinner is stopped and the Volley error text is
                // shown as a short toast.
                swipe_refresh_layout.setRefreshing(false);
                Toast.makeText(context,
                        error.toString(),
                        Toast.LENGTH_SHORT).show();
            }
        })
        {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                Log.e("api", params.toString());
                return params;
            }
        };
        // Volley's DefaultRetryPolicy adds timeout times backoff on each retry, so with 1.0 the
        // timeout doubles: 300 s, then 600, 1200, 2400, 4800 and 9600 s, for up to six attempts in
        // all.
        int socketTimeout = 300000;// 300 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,5,1.0f);
        stringRequest.setRetryPolicy(policy);
        // Sent through the app's one request queue. Nothing here cancels earlier requests, and one
        // still in flight can overwrite the views after a newer one.
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        queue.add(stringRequest);
        Log.e("api", stringRequest.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Pages are added in display order ONE, TWO, THREE, and the adapter is handed to the pager
     * only after all three are added, so its count is 3 from the start.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HealthcareDashboardFragmentOne(), "ONE");
        adapter.addFragment(new HealthcareDashboardFragmentTwo(), "TWO");
        adapter.addFragment(new HealthcareDashboardFragmentThree(), "THREE");
        viewPager.setAdapter(adapter);
    }

    /**
     * getItem and getCount read only the fragment list, so a fragment's place in addFragment order
     * is its page position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {

        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    };

    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(context)) {
            loadDashboardData();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes the screen, the same as Go back.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        if (CommonInternetChecker.isOnline(context)) {
            if (position ==3) {
                Intent mIntent = new Intent(context, HealthcareRegularAdd.class);
                context.startActivity(mIntent);
            }else if (position== 2) {
                Intent mIntent = new Intent(context, HealthcareOnDemandAddActivity.class);
                Bundle args = new Bundle();
                args.putString("type","ondemand");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }else if (position== 1) {
                Intent mIntent = new Intent(context, HealthcareHistoryAddActivity.class);
                context.startActivity(mIntent);
            }else if (position== 0) {
                Intent mIntent = new Intent(context, HealthcareInfirmaryActivity.class);
                context.startActivity(mIntent);
            }
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (CommonInternetChecker.isOnline(context)) {
            if (position ==3) {
                Intent mIntent = new Intent(context, HealthcareRegularAdd.class);
                context.startActivity(mIntent);
            }else if (position== 2) {
                Intent mIntent = new Intent(context, HealthcareOnDemandAddActivity.class);
                Bundle args = new Bundle();
                args.putString("type","ondemand");
                mIntent.putExtras(args);
                context.startActivity(mIntent);
            }else if (position== 1) {
                Intent mIntent = new Intent(context, HealthcareHistoryAddActivity.class);
                context.startActivity(mIntent);
            }else if (position== 0) {
                Intent mIntent = new Intent(context, HealthcareInfirmaryActivity.class);
                context.startActivity(mIntent);
            }
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }
}
