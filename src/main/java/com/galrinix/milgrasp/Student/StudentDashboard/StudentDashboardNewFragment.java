/*
 * Builds the home screen that a student sees, or that a parent sees for the currently selected
 * child. It has a thought-of-the-day card, a row of feature shortcuts, a notice slider, and cards
 * for events, featured stories, today's class timetable, remark counts, pantry items and a fee
 * summary. onCreateView first resolves class, barcode and branch from local session storage, then
 * initVariables binds views and wires clicks, and setVariables attaches list layouts. A posted
 * initData call then loads each section, which is shown only when its feature check passes and is
 * hidden again when its callback reports failure or an empty list. A local "refreshDashboard"
 * broadcast reloads one named section, and swipe-to-refresh reloads all of them.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.mikepenz.materialdrawer.Drawer;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryJsonResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonParentDashboardResponseListener;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Features.CommonFeatureResponseListener;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentCalendar.StudentCalendar;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTWeekly;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentClassTTDashAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashEventAdpater;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentDashFStoryAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentFeatureDashAdapter;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentPantryDashAdapter;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEvents;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStory;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNotice;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentPantry.StudentPantryDash;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The fragment is its own swipe-refresh listener (onRefresh) and its own TextToSpeech init
 * listener (onInit), so the engine created in initVariables reports back here once it is ready.
 */
public class StudentDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {
    private final int delay = 2000;
    /**
     * Static, so it keeps the hosting activity assigned in onCreateView and can be reached without
     * a reference to this fragment.
     */
    public static Activity adminNotice;
    /**
     * usertype decides where classValue, barcode, branch and classname come from; those four are
     * then sent as request parameters by every section loader and by getFeesData.
     */
    String usertype,username,classValue,barcode,academicyear, branch,classname,name,desgValue,burl;
    SchoolSQLiteHandler school_db;
    LinearLayoutManager layoutManagerPantry;
    RecyclerView recycler_view_pantry;
    Context context;
    /**
     * commonapis, created in onCreateView, is the instance every section loader calls; commonApis
     * is created separately in initVariables.
     */
    CommonApis commonapis,commonApis;
    private StudentPantryDashAdapter adapterPantry;
    List<AdminPantryData> dataPantry;
    RelativeLayout rl_pantry_v,layoutFeature;
    CardView cv_remark,cardview_year,cardview_branch;
    private StudentFeatureDashAdapter featureAdapter;
    private StudentDashEventAdpater adapterEvent;
    private StudentDashFStoryAdapter adapterFS;
    private StudentClassTTDashAdapter classttAdapter;
    /**
     * Static fee lists shared by all instances of this fragment: data_payment holds
     * paid-installment rows and data holds assigned-fee rows, both replaced by each fee response.
     */
    private static List<MyPaymentHistoryData> data_payment=new ArrayList<>();
    private static List<MyPaymentHistoryData> data=new ArrayList<>();
    RecyclerView recyclerView_feature,recyclerView_event,recyclerView_classtt,recyclerView_fstory;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Handler handler;
    RelativeLayout rl_notice,rl_remark_calendar,rl_thought,rl_fee;
    private CustomViewPagerAdapter mAdapter;
    private ViewPagerIndicator mViewPagerIndicator;
    ViewPager hot_deal_view_pager;
    LinearLayout lin_main,lin_classtt,lin_fs,lin_event;
    List<StudentEventsData> eventdata =new ArrayList<>();
    List<StudentNoticeData> noticedata =new ArrayList<>();
    List<StudentClassTTData> classttdata =new ArrayList<>();
    List<StudentFeaturedStoryData> fsdata =new ArrayList<>();
    private static List<FeeDataAssignData> data_assigned;
    TextView tv_author,tv_date,tv_day,tv_branch,tv_year,tv_count_positive,tv_count_negative,tv_fee_amt,tv_lebal_expire,lebal_fee,tv_collected;
    String todaysDate,date,quote,author;
    ImageView progressBar,img_speaker_on,img_speaker_off,img_copy,img_share,imgLogo,refresh_fees;
    private int page = 0;
    private TextToSpeech tts;
    /**
     * Running fee totals in rupees: getFeesData resets totalcollected, sums payments into it and
     * derives totalremaining as totalassigned minus totalcollected.
     */
    float totalassigned=0,totalcollected=0,totalremaining=0;
    TextView tv_thought,tv_more_events,tv_more_tt,tv_more_fs,tv_more_Notice,tv_more_pantry;
    /**
     * Request code passed with the storage-permission request from the share icon and matched
     * again in onRequestPermissionsResult.
     */
    public int  REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 50;
    BroadcastReceiver broadcastReceiver;
    /**
     * Filled from the school details table in initVariables; the logo is drawn only when
     * school_white_labeling is "1".
     */
    String school_logo,school_white_labeling;
    /**
     * Static layout managers; setVariables creates one per list, and linearLayoutManagerEvent ends
     * up holding the pantry list's manager because it is assigned a second time.
     */
    private static LinearLayoutManager linearLayoutManagerFeature,linearLayoutManagerEvent,linearLayoutManagerFstory,linearLayoutManagerClassTT;

    UserDataSQLite userDataSQLite;
    SessionSelectedChild sessionSelectedChild;
    Boolean isfirest_time=true;
    ParentActivity parentActivity;
    CommonPermission commonPermission;
    public StudentDashboardNewFragment() {

    }

    /**
     * The identity fields must be set before initVariables runs, because initVariables writes
     * academicyear and branch into the header cards and may start getFeesData, which sends them to
     * the server.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_student_dash, container,
                false);
        context=getActivity();
        // The debug label in the layout is always hidden on this screen.
        TextView debug_text = (TextView)view.findViewById(R.id.debug_text);
        debug_text.setVisibility(View.GONE);
        adminNotice=getActivity();
        desgValue="";
        // Created before any loader runs, since the broadcast receiver and initData both call
        // methods on commonapis.
        commonapis=new CommonApis(context);
        burl=CommonSubdomain.getSubdomain(context);
        userDataSQLite=new UserDataSQLite(context);
        sessionSelectedChild=new SessionSelectedChild(context);

        name=userDataSQLite.getName();
        usertype=userDataSQLite.getUsertype();
        academicyear=userDataSQLite.getAcademicyear();
        username=userDataSQLite.getUsername();

        // A parent's dashboard shows the child chosen in SessionSelectedChild, while a student's
        // shows their own record; any other user type leaves classValue, barcode, branch and
        // classname null. usertype must be non-null here, because equals is called on it.
        if(usertype.equals("Parent")){
            classValue=sessionSelectedChild.getSelectedChildClass();
            barcode= sessionSelectedChild.getSelectedChildBarcode();
            classname=sessionSelectedChild.getSelectedChildClass();
            branch= sessionSelectedChild.getSelectedChildBranch();
        }else if(usertype.equals("Student")){
            classValue= userDataSQLite.getClassdiv();
            barcode= userDataSQLite.getBarcode();
            branch=userDataSQLite.getBranch();
            classname= userDataSQLite.getClassdiv();
        }


        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        initVariables(view);
        setVariables();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers initData to the main thread's queue, so it runs after onCreateView has
        // returned and the inflated views are attached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

        // Maps the "dash_refresh" extra to the loader for that one section, so a section can be
        // refreshed without reloading the whole screen. A value that matches no feature constant
        // does nothing, and the extra must be present because equals is called on it.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String dash_refresh = intent.getStringExtra("dash_refresh");
                if (dash_refresh.equals(CommonFeature.event)) {
                    loadEventJSON(classValue);
                } else if (dash_refresh.equals(CommonFeature.feature_story)) {
                    getFStoryData();
                } else if (dash_refresh.equals(CommonFeature.classtt)) {
                    getCurrentDatewithClassTT();
                } else if (dash_refresh.equals(CommonFeature.remark_calendar)) {
                    getRemarkCalendar();
                } else if (dash_refresh.equals(CommonFeature.fee)) {
                    getFeesData();
                } else if (dash_refresh.equals(CommonFeature.pantry)) {
                    loadPantryJSON(classValue);
                } else if (dash_refresh.equals(CommonFeature.feature)) {
                    getFeature();
                }
            }
        };

        // Registering BroadcastReceiver
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("refreshDashboard"));

        // The thought card needs the network; offline it is removed from the layout instead of
        // showing stale text.
        if(CommonInternetChecker.isOnline(context)){
            getTodaysThought();
        }else {
            rl_thought.setVisibility(View.GONE);
        }
        // On large or extra-large screens the thought card is made taller, and its icons and texts
        // are moved with fixed pixel margins.
        if(isTablet(context)){

            int padding_in_dp = 300;
            final float scale =  getContext().getResources().getDisplayMetrics().density;
            // Converts dp to pixels, rounding to the nearest pixel: at density 2.0 this is 300 ×
            // 2.0 + 0.5 = 600.5, which truncates to 600 px.
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
            rl_thought.getLayoutParams().height=padding_in_px;


            // Each view gets new RelativeLayout params copied from its current size and margins,
            // so any rules set in the XML layout are dropped and only the rules added here apply.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(img_speaker_on.getLayoutParams());
            marginLayoutParams.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(marginLayoutParams);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_on.setLayoutParams(params1);

            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(img_speaker_off.getLayoutParams());
            marginLayoutParams2.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(marginLayoutParams2);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_off.setLayoutParams(params2);

            ViewGroup.MarginLayoutParams marginLayoutParams3 = new ViewGroup.MarginLayoutParams(img_copy.getLayoutParams());
            marginLayoutParams3.setMargins(170, 0, 0, 40);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(marginLayoutParams3);
            params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_copy.setLayoutParams(params3);


            // Date and day are both aligned right with top margins of 60 and 90 px, so the day
            // line sits 30 px below the date.
            ViewGroup.MarginLayoutParams marginLayoutParams4 = new ViewGroup.MarginLayoutParams(tv_date.getLayoutParams());
            marginLayoutParams4.setMargins(30, 60, 100, 0);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(marginLayoutParams4);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_date.setLayoutParams(params4);

            ViewGroup.MarginLayoutParams marginLayoutParams5= new ViewGroup.MarginLayoutParams(tv_day.getLayoutParams());
            marginLayoutParams5.setMargins(30, 90, 100, 0);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(marginLayoutParams5);
            params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_day.setLayoutParams(params5);

            ViewGroup.MarginLayoutParams marginLayoutParams6= new ViewGroup.MarginLayoutParams(tv_author.getLayoutParams());
            // The author line is pinned to the bottom-right corner, 100 px in from the right and
            // 40 px above the bottom.
            marginLayoutParams6.setMargins(0, 0, 100, 40);
            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(marginLayoutParams6);
            params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv_author.setLayoutParams(params6);


        }


        return  view;
    }

    /**
     * Binds every view the loaders write to, wires the click handlers, reads school branding and
     * today's date, and starts the fee fetch when online. It relies on academicyear and branch
     * having been assigned in onCreateView.
     */
    private void initVariables(View v) {

        burl=CommonSubdomain.getSubdomain(context);
        commonApis =new CommonApis(context);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        lin_main= (LinearLayout) v.findViewById(R.id.lin_main);

        recyclerView_feature = (RecyclerView)v.findViewById(R.id.recyclerView_feature);
        mViewPagerIndicator = (ViewPagerIndicator) v.findViewById(R.id.view_pager_indicator);
        hot_deal_view_pager = (ViewPager)v.findViewById(R.id.hot_deal_view_pager);
        recyclerView_event = (RecyclerView)v.findViewById(R.id.recyclerView_event);
        tv_more_events=(TextView) v.findViewById(R.id.tv_more_events);
        recyclerView_classtt = (RecyclerView)v.findViewById(R.id.recyclerView_classtt);
        tv_more_tt=(TextView) v.findViewById(R.id.tv_more_tt);
        recyclerView_fstory = (RecyclerView)v.findViewById(R.id.recyclerView_fstory);
        tv_more_fs=(TextView) v.findViewById(R.id.tv_more_fs);
        tv_more_pantry=(TextView) v.findViewById(R.id.tv_more_pantry);
        recycler_view_pantry=(RecyclerView) v.findViewById(R.id.recycler_view_pantry);

        cv_remark=(CardView) v.findViewById(R.id.cv_remark);
        layoutFeature=(RelativeLayout) v.findViewById(R.id.layout_feature);
        tv_count_positive=(TextView) v.findViewById(R.id.tv_count_positive);
        tv_count_negative=(TextView) v.findViewById(R.id.tv_count_negative);
        tv_year=(TextView) v.findViewById(R.id.year);
        tv_branch=(TextView) v.findViewById(R.id.branch);
        cardview_year=(CardView) v.findViewById(R.id.cardview_year);
        cardview_branch=(CardView) v.findViewById(R.id.cardview_branch);
        tv_lebal_expire=(TextView) v.findViewById(R.id.tv_lebal_expire);
        lebal_fee=(TextView) v.findViewById(R.id.lebal_fee);

        // Header cards show the academic year and branch, with "" as the fallback for a missing
        // value.
        tv_year.setText(CommonValidation.getNonNullStringCustom(academicyear,""));
        tv_branch.setText(CommonValidation.getNonNullStringCustom(branch,""));

        // Tapping the year card opens the branch-setting dialog only when online; offline it shows
        // a toast.
        cardview_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)){
                    CommonDialogs.dialogChangeBranchSetting(context);
                }else {
                    Toast.makeText(context,"No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rl_notice=(RelativeLayout) v.findViewById(R.id.rel_notice_main);

        lin_classtt=(LinearLayout) v.findViewById(R.id.lin_classtt);
        lin_fs=(LinearLayout) v.findViewById(R.id.lin_fs);
        lin_event=(LinearLayout) v.findViewById(R.id.lin_event);
        rl_remark_calendar=(RelativeLayout) v.findViewById(R.id.rl_remark_calendar);
        rl_pantry_v=(RelativeLayout) v.findViewById(R.id.rl_pantry_v);


        lin_fs=(LinearLayout) v.findViewById(R.id.lin_fs);
        lin_event=(LinearLayout) v.findViewById(R.id.lin_event);

        rl_fee=(RelativeLayout) v.findViewById(R.id.rl_fee);
        tv_fee_amt=(TextView) v.findViewById(R.id.tv_fee_amt);
        tv_collected=(TextView) v.findViewById(R.id.tv_collected);
        refresh_fees=(ImageView) v.findViewById(R.id.refresh_fees);

        tv_thought=(TextView) v.findViewById(R.id.tv_thought);
        tv_author=(TextView) v.findViewById(R.id.tv_author);
        tv_date=(TextView) v.findViewById(R.id.tv_date);
        tv_day=(TextView) v.findViewById(R.id.tv_day);
        // The engine initialises asynchronously and reports through onInit; the speaker icons only
        // check that tts is non-null, not that initialisation succeeded.
        tts = new TextToSpeech(context, this);

        // todaysDate is in dd/MM/yyyy using the default locale and is later sent as the "date"
        // parameter of getTodaysThought.
        todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());


        // The date string is parsed back so the weekday name can be formatted. No locale is given,
        // so the name is in the device language, unlike getCurrentDatewithClassTT, which forces
        // English.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date std = null;
        try {
            std = formatter.parse(todaysDate);
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
            String day = dayFormat.format(std);
            tv_day.setText(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        img_copy=(ImageView) v.findViewById(R.id.img_copy);
        img_speaker_on=(ImageView) v.findViewById(R.id.img_speaker_on);
        img_speaker_off=(ImageView) v.findViewById(R.id.img_speaker_off);
        rl_thought=(RelativeLayout) v.findViewById(R.id.rl_thought);
        imgLogo=(ImageView) v.findViewById(R.id.imgLogo);
        img_share=(ImageView) v.findViewById(R.id.img_share);

        // Sharing needs WRITE_EXTERNAL_STORAGE. Without it the permission is requested and the
        // screenshot of the thought card is taken in onRequestPermissionsResult after a grant;
        // with it the screenshot is taken at once.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_CODE_WRITE_STORAGE);
                } else {
                    CommonDialogs.takeSS(context,rl_thought,"");
                }
            }
        });

        // Scans the stored school details for the "logo" and "school_white_labeling" keys,
        // matching them case-insensitively.
        school_db = new SchoolSQLiteHandler(context);
        Map<String, String> map = school_db.getSchoolDetails();
        Set<String> set = map.keySet();
        for (String key : set) {
            String value = map.get(key);
            if (key.equalsIgnoreCase("logo"))
                school_logo = value;
            else if (key.equalsIgnoreCase("school_white_labeling"))
                school_white_labeling = value;
        }

        // A missing flag counts as "0", which leaves the logo view empty.
        school_white_labeling= CommonValidation.getNonNullStringCustom(school_white_labeling,"0");
        if(school_white_labeling.equalsIgnoreCase("1")) {
            CommonPicasso.showImageWithPicasso(context,imgLogo,school_logo,60,100,CommonPicasso.logo);
        }

        // The icons swap before speaking so the user sees a stop button while the thought is read;
        // speakOut strips markup from the text first.
        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tts != null ) {
                    String text = tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.GONE);
                    img_speaker_off.setVisibility(View.VISIBLE);
                    speakOut(text);
                }
            }
        });

        // Stops speech and swaps the icons back.
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tts != null ) {
                    String text = tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.VISIBLE);
                    img_speaker_off.setVisibility(View.GONE);
                    tts.stop();
                }
            }
        });


        // Copies the thought text as shown, without the author, to the clipboard under the label
        // "Thought".
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text=tv_thought.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Thought",text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context,"Copy to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // Lets the user fetch the fee summary again; getFeesData hides this icon while the amounts
        // are visible.
        refresh_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFeesData();
            }
        });

        // Typeface.createFromAsset throws if the asset is missing; the .ttf face (handy) is the
        // one applied to the four thought-card texts.
        Typeface handy = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.ttf");
        Typeface handy1 = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.otf");

        tv_thought.setTypeface(handy);
        tv_author.setTypeface(handy);
        tv_date.setTypeface(handy);
        tv_day.setTypeface(handy);

        // The fee amounts are fetched here, by the refresh icon or by a "fee" broadcast;
        // initDataOther only toggles the fee card's visibility.
        if(CommonInternetChecker.isOnline(context)){
            getFeesData();

        }

    }
    /**
     * Each horizontal list is given reverseLayout true and then false, so the net layout runs left
     * to right; the class timetable list is vertical.
     */
    public void setVariables() {


        recyclerView_feature.setHasFixedSize(true);
        linearLayoutManagerFeature = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManagerFeature.setReverseLayout(false);
        recyclerView_feature.setLayoutManager(linearLayoutManagerFeature);


        // Tapping the notice slider opens the full notice list.
        hot_deal_view_pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, StudentNotice.class));
            }
        });

        recyclerView_event.setHasFixedSize(true);
        linearLayoutManagerEvent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManagerEvent.setReverseLayout(false);
        recyclerView_event.setLayoutManager(linearLayoutManagerEvent);

        recyclerView_classtt.setHasFixedSize(true);
        linearLayoutManagerClassTT = new LinearLayoutManager(context);
        linearLayoutManagerClassTT.setReverseLayout(false);
        recyclerView_classtt.setLayoutManager(linearLayoutManagerClassTT);

        recyclerView_fstory.setHasFixedSize(true);
        linearLayoutManagerFstory = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManagerFstory.setReverseLayout(false);
        recyclerView_fstory.setLayoutManager(linearLayoutManagerFstory);

        recycler_view_pantry.setHasFixedSize(true);
        // The pantry list gets its own horizontal manager, stored in the event field; the event
        // list keeps the manager it was given above.
        linearLayoutManagerEvent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManagerEvent.setReverseLayout(false);
        recycler_view_pantry.setLayoutManager(linearLayoutManagerEvent);


        // Each card or "more" link opens the full screen for that section.
        cv_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,StudentCalendar.class));
            }
        });


        tv_more_events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,StudentEvents.class));
            }
        });

        tv_more_tt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,StudentClassTTWeekly.class));
            }
        });

        tv_more_fs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,StudentFeaturedStory.class));
            }
        });


        tv_more_pantry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, StudentPantryDash.class));
            }
        });
    }

    /**
     * Reads the size bits of screenLayout; the literal 4 equals
     * Configuration.SCREENLAYOUT_SIZE_XLARGE, so large and extra-large screens count as tablets
     * and small or normal ones do not.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
    private void speakOut(String disc) {
        // Each run of tags, including whitespace between them, becomes a single space. For example
        // "<p>Hi</p> <br>there" becomes " Hi there". QUEUE_FLUSH drops any speech still playing or
        // queued.
        disc=disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");//Remove HTML Tags
        tts.speak(disc, TextToSpeech.QUEUE_FLUSH, null);
    }
    /**
     * The spinner is stopped straight away and does not wait for the requests that initData and
     * getTodaysThought start.
     */
    @Override
    public void onRefresh() {
        initData();
        if(CommonInternetChecker.isOnline(context)){
            getTodaysThought();
        }else {
            rl_thought.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Offline, every section except pantry is hidden and a toast is shown. initDataOther then runs
     * in both cases, so offline it shows again the sections that can be read from local storage.
     */
    public void initData() {
        if (CommonInternetChecker.isOnline(context)) {
            getFeature();
        } else {
            rl_notice.setVisibility(View.GONE);
            lin_classtt.setVisibility(View.GONE);
            lin_fs.setVisibility(View.GONE);
            lin_event.setVisibility(View.GONE);
            rl_remark_calendar.setVisibility(View.GONE);
            lin_fs.setVisibility(View.GONE);
            rl_fee.setVisibility(View.GONE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        initDataOther();
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Posts requestfrom, branch and today's date as form fields. When the JSON "error" field is
     * "false", the rows in "result" are written to the card one after another, so the last row's
     * date, quote and author remain on screen.
     */
    public void getTodaysThought() {
        String burl = CommonSubdomain.getSubdomain(context);
        final String api = burl + AppConfig.rest_api_common + "getTodaysThought";

        StringRequest request = new StringRequest(Request.Method.POST, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String error=obj.getString("error");
                    // "error" is compared as a string, so a response must carry it as text or as a
                    // value whose string form is "false".
                    if(error.equalsIgnoreCase("false")){
                        rl_thought.setVisibility(View.VISIBLE);
                        JSONArray jsonArray = obj.getJSONArray("result");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject o2 = jsonArray.getJSONObject(i);
                                    date = (o2.getString("Date"));
                                    quote = (o2.getString("Quote"));
                                    author = (o2.getString("Author"));
                                    tv_date.setText(date);
                                    tv_author.setText("- "+author);
                                    tv_thought.setText(quote);

                                }
                     } else {
                        rl_thought.setVisibility(View.GONE);
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response hides the card; a network error only shows a toast and
                    // leaves the card as it was.
                    rl_thought.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("date", todaysDate);
                return params;
            }
        };
        // Volley retry policy: each attempt may wait 5 × 60000 = 300000 ms, up to 5 retries are
        // made, and the multiplier 1 keeps the timeout the same on every retry.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 5, 1));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);

    }

    /**
     * Loads the user's feature list through CommonFeature and builds the shortcut row from the
     * name, activity and icon arrays it returns. The row is filled only when the callback's first
     * argument is true.
     */
    public void getFeature(){
        CommonFeature.getFeature(context, new CommonFeatureResponseListener() {
            @Override
            public void onFeturesLoaded(Boolean error, String[] feature, String[] f_activity, String[] f_icons) {
                if(error){

                        if(feature.length<0){
                            SharedPreferences sharedPrefe = context.getSharedPreferences("childdataselection", Context.MODE_PRIVATE);
                            int totalchild = sharedPrefe.getInt("totalchild", 0);
                            for (int i = 0; i < totalchild; i++) {
                                SessionParentChild sessionParentChild =new SessionParentChild(context,i);
                                sessionParentChild.deleteSessionParentChildPrefNumber();
                                sessionParentChild.deleteSessionParentChildPref();
                            }
                            initData();
                        }

                        // A non-empty array builds the shortcut adapter; an empty one removes the
                        // feature row from the layout.
                        if(feature.length!=0) {
                            featureAdapter = new StudentFeatureDashAdapter(context, f_icons, f_activity, feature);
                            recyclerView_feature.setAdapter(featureAdapter);
                        }else {
                            layoutFeature.setVisibility(View.GONE);
                        }

                }
            }

            // Availability notifications from CommonFeature are ignored here; initDataOther checks
            // availability with isFeatureAvailable instead.
            @Override
            public void isfeatureAvailable(Boolean isAvailable) {

            }
        });


    }


    /**
     * For each section, a positive feature check makes it visible and starts its loader, and a
     * negative one hides it. Online, the loaders call the server; offline, notices, stories and
     * events are read through CommonRealmAdmin. The pantry section calls loadPantryJSON in both
     * branches. The class timetable has no offline branch, so offline it stays hidden from
     * initData.
     */
    public void initDataOther() {

        if (CommonInternetChecker.isOnline(context)){
            if(CommonFeature.isFeatureAvailable(context,CommonFeature.notice)){
                rl_notice.setVisibility(View.VISIBLE);
                loadNoticeJSON();
            }else {
                rl_notice.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.feature_story)){
                lin_fs.setVisibility(View.VISIBLE);
                getFStoryData();
            }else {
                lin_fs.setVisibility(View.GONE);
            }

            // Online, this only controls visibility; the amounts come from getFeesData.
            if(CommonFeature.isFeatureAvailable(context,CommonFeature.fee)){
                rl_fee.setVisibility(View.VISIBLE);
            }else {
                rl_fee.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.event)){
                lin_event.setVisibility(View.VISIBLE);
                loadEventJSON(classValue);
            }else {
                lin_event.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.remark_calendar)){
                rl_remark_calendar.setVisibility(View.VISIBLE);
                getRemarkCalendar();
            }else {
                rl_remark_calendar.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.classtt)){
                lin_classtt.setVisibility(View.VISIBLE);
                getCurrentDatewithClassTT();
            }else {
                lin_classtt.setVisibility(View.GONE);
            }



            if(CommonFeature.isFeatureAvailable(context,CommonFeature.pantry)){
                rl_pantry_v.setVisibility(View.VISIBLE);
                loadPantryJSON(classValue);
            }else {
                rl_pantry_v.setVisibility(View.GONE);
            }



        }else {

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.notice)){
                rl_notice.setVisibility(View.VISIBLE);
                getOfflineNotice();
            }else {
                rl_notice.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.feature_story)){
                lin_fs.setVisibility(View.VISIBLE);
                getOfflineFS();
            }else {
                lin_fs.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.fee)){
                rl_fee.setVisibility(View.VISIBLE);
                getofflineFees();

            }else {
                rl_fee.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.event)){
                lin_event.setVisibility(View.VISIBLE);
                getOfflineEvent();

            }else {
                lin_event.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.remark_calendar)){
                rl_remark_calendar.setVisibility(View.VISIBLE);
                getofflineCalendar();

            }else {
                rl_remark_calendar.setVisibility(View.GONE);
            }

            if(CommonFeature.isFeatureAvailable(context,CommonFeature.pantry)){
                rl_pantry_v.setVisibility(View.VISIBLE);
                loadPantryJSON(classValue);
            }else {
                rl_pantry_v.setVisibility(View.GONE);
            }

        }
    }

    private void getofflineCalendar() {

    }

    private void getofflineFees() {

    }

    /**
     * The cached value is cast to the featured-story list without a check, so the stored type must
     * match; populateFS then rebuilds the adapter from it.
     */
    private void getOfflineFS() {
        fsdata = (List<StudentFeaturedStoryData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.featured_story_student,"","");
        populateFS();
    }

    /**
     * Reads cached student events and rebuilds the event list from them.
     */
    private void getOfflineEvent() {
        eventdata = (List<StudentEventsData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.event_student,"","");
        populateEvent();
    }

    /**
     * Reads cached notices and rebuilds the slider from them.
     */
    private void getOfflineNotice() {
        noticedata = (List<StudentNoticeData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.notice_student,"","");
        showNoticeSlider();
    }

    /**
     * The listener interface declares one callback per dashboard section, and only the
     * featured-story callback does work here. An empty list or a failure hides the stories block,
     * and a non-empty list replaces fsdata and rebuilds the list.
     */
    private void getFStoryData() {
        commonapis.get_Feture_Story_P(new CommonParentDashboardResponseListener() {
            @Override
            public void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> eventsdata) {
               if(isStudentFeaturedstoryRecieved){
                    Log.d("events received", isStudentFeaturedstoryRecieved +"***"+ eventsdata.size());
                    if (eventsdata.size() == 0) {
                        lin_fs.setVisibility(View.GONE);
                    } else {
                        lin_fs.setVisibility(View.VISIBLE);
                        fsdata = eventsdata;
                        populateFS();
                    }
                }else {
                   lin_fs.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> eventsdata) {

            }

            @Override
            public void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> eventsdata) {

            }

            @Override
            public void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> eventsdata) {

            }

            @Override
            public void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> eventsdata) {

            }

            @Override
            public void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> eventsdata) {

            }
        });
        
    }

    /**
     * A new adapter is created on every load instead of updating the existing one, so the list
     * always shows exactly the latest fsdata.
     */
    public void populateFS() {
       adapterFS = new StudentDashFStoryAdapter(context, fsdata);
        recyclerView_fstory.setAdapter(adapterFS);

    }

    /**
     * Fetches notices for classValue; an empty list or a failure hides the notice card, and
     * otherwise noticedata is replaced and the slider rebuilt.
     */
    private void loadNoticeJSON() {
        commonapis.get_Notice_P(classValue, new CommonParentDashboardResponseListener() {
            @Override
            public void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> noticedata1) {
                if(isStudentNoticeRecieved){
                    Log.d("notice received", isStudentNoticeRecieved +"***"+ noticedata1.size());
                    if (noticedata1.size() == 0) {
                        rl_notice.setVisibility(View.GONE);

                    } else {
                        rl_notice.setVisibility(View.VISIBLE);
                        noticedata = noticedata1;
                        showNoticeSlider();
                    }
                }else {
                    rl_notice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> eventsdata) {

            }

            @Override
            public void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> eventsdata) {

            }

            @Override
            public void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> eventsdata) {

            }

            @Override
            public void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> eventsdata) {

            }

            @Override
            public void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> eventsdata) {

            }
        });
       
    }

    /**
     * Rebuilds the pager adapter and binds the indicator to the pager so its dots match the number
     * of notices.
     */
    public void showNoticeSlider() {
        mAdapter = new CustomViewPagerAdapter(context, noticedata);
        hot_deal_view_pager.setAdapter(mAdapter);
        mViewPagerIndicator.setupWithViewPager(hot_deal_view_pager);
        mViewPagerIndicator.addOnPageChangeListener(mOnPageChangeListener);

    }

    /**
     * Fetches events for the given class; an empty list or a failure hides the events block, and
     * otherwise eventdata is replaced and the list rebuilt.
     */
    private void loadEventJSON(String classvalue) {
        commonapis.get_Events_P(classvalue, new CommonParentDashboardResponseListener() {
            @Override
            public void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> eventsdata) {
                if(isStudentEventsRecieved){
                    Log.d("events received", isStudentEventsRecieved +"***"+ eventsdata.size());
                    if (eventsdata.size() == 0) {
                        lin_event.setVisibility(View.GONE);
                    } else {
                        lin_event.setVisibility(View.VISIBLE);
                        eventdata = eventsdata;
                        populateEvent();
                    }
                }else {
                    lin_event.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> eventsdata) {

            }

            @Override
            public void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> eventsdata) {

            }

            @Override
            public void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> eventsdata) {

            }

            @Override
            public void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> eventsdata) {

            }

            @Override
            public void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> eventsdata) {

            }
        });
        
    }

    /**
     * Builds a fresh adapter over eventdata each time.
     */
    public void populateEvent() {
        adapterEvent = new StudentDashEventAdpater(context, eventdata);
        recyclerView_event.setAdapter(adapterEvent);
    }


    /**
     * Fetches pantry items for the given class; an empty list or a failure hides the pantry card,
     * and otherwise dataPantry is replaced and the list rebuilt.
     */
    private void loadPantryJSON(String classvalue) {
        commonapis.get_pantry_p(classvalue, new CommonParentDashboardResponseListener() {
            @Override
            public void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> pantryJsonData) {

                if(isStudentPantryRecieved){

                    Log.d("Pantry received", isStudentPantryRecieved +"***"+ pantryJsonData.size());
                    if (pantryJsonData.size() == 0) {
                        rl_pantry_v.setVisibility(View.GONE);
                    } else {
                        rl_pantry_v.setVisibility(View.VISIBLE);
                        dataPantry = pantryJsonData;
                        populatePantry();
                    }
                }else {
                    rl_pantry_v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> eventsdata) {

            }

            @Override
            public void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> eventsdata) {

            }

            @Override
            public void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> eventsdata) {

            }

            @Override
            public void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> eventsdata) {

            }

            @Override
            public void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> eventsdata) {

            }
        });
    }

    public void populatePantry() {
        adapterPantry = new StudentPantryDashAdapter(context, dataPantry);
        recycler_view_pantry.setAdapter(adapterPantry);
    }

    /**
     * Sends today's date as dd/MM/yyyy and the weekday name, formatted in English whatever the
     * device locale (for example "Monday"), together with classValue. An empty list or a failure
     * hides the timetable block.
     */
    public void getCurrentDatewithClassTT() {
        final Calendar c = Calendar.getInstance();
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate, day;
        date = c.getTime();
        day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
        currentDate = sdf.format(c.getTime());
        commonapis.get_ClassTimeTable_P(classValue, currentDate, day, new CommonParentDashboardResponseListener() {
            @Override
            public void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> ttData) {
                if(isStudentClassTTRecieved){
                    Log.d("classtt received", isStudentClassTTRecieved +"***"+ ttData.size());
                    if (ttData.size() == 0) {
                        lin_classtt.setVisibility(View.GONE);

                    } else {
                        lin_classtt.setVisibility(View.VISIBLE);
                        classttdata = ttData;
                        populateClassTT();
                    }
                }else {
                    lin_classtt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> eventsdata) {

            }

            @Override
            public void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> eventsdata) {

            }

            @Override
            public void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> eventsdata) {

            }

            @Override
            public void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> eventsdata) {

            }

            @Override
            public void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> eventsdata) {

            }
        });
        
    }

    public void populateClassTT() {
         // burl, the school subdomain base, is handed to the adapter together with the rows.
         classttAdapter = new StudentClassTTDashAdapter(context, classttdata,burl);
         recyclerView_classtt.setAdapter(classttAdapter);
    }


    /**
     * Fetches remark counts by barcode and shows the positive and negative totals from the first
     * returned row; a failed fetch hides the card.
     */
    private void getRemarkCalendar() {
        commonapis.get_Remark_P(barcode, new CommonParentDashboardResponseListener() {
            @Override
            public void onStudentCalendarRecieved(Boolean isStudentCalendarRecieved, List<AdminCalenderData> remarkData) {
                if(isStudentCalendarRecieved){
                    Log.d("calendar received", isStudentCalendarRecieved +"***"+ remarkData.size());
                    tv_count_positive.setText(remarkData.get(0).getPositve());
                    tv_count_negative.setText(remarkData.get(0).getNegative());
                }else {
                    rl_remark_calendar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStudentClassTTRecieved(Boolean isStudentClassTTRecieved, List<StudentClassTTData> eventsdata) {

            }

            @Override
            public void onStudentPantryRecieved(Boolean isStudentPantryRecieved, List<AdminPantryData> eventsdata) {

            }

            @Override
            public void onStudentEventsRecieved(Boolean isStudentEventsRecieved, List<StudentEventsData> eventsdata) {

            }

            @Override
            public void onStudentFeaturedstoryRecieved(Boolean isStudentFeaturedstoryRecieved, List<StudentFeaturedStoryData> eventsdata) {

            }

            @Override
            public void onStudentNoticeRecieved(Boolean isStudentNoticeRecieved, List<StudentNoticeData> eventsdata) {

            }
        });
    }

    /**
     * Fetches the fee summary for the current child or student and shows the totals for 7 seconds.
     * It clears both static lists (a reply without installment rows leaves them null) and resets
     * totalcollected first, so a second tap on refresh_fees does not add onto the previous sum.
     * totalassigned is not reset here; it is only overwritten when the server sends an assigned
     * value.
     */
    private void getFeesData() {
        if (data != null) data.clear();
        if (data_payment != null) data_payment.clear();
        totalcollected=0;
        // A local burl shadows the field: the fee endpoint path is appended to the fees API base,
        // not to the school subdomain.
        String burl= AppConfig.fees_rest_api+"getpaymentoffeesbybarcode/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);
        ApiInterfaceStudentFees apiService =retrofit.create(ApiInterfaceStudentFees.class);
        // Arguments are sent in this order: request source, branch, academic year, username, user
        // type, barcode, class name.
        Call<MyPaymentHistoryJsonResponse> call = apiService.getFeeHistoryData(AppConfig.requestfrom,branch,academicyear,username,usertype,barcode,classname);
        call.enqueue(new retrofit2.Callback<MyPaymentHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<MyPaymentHistoryJsonResponse> call, retrofit2.Response<MyPaymentHistoryJsonResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("api","isSuccessful - success");
                    // When the body reports an error, nothing on screen changes and only a log
                    // line is written.
                    if (response.body().getError()){
                        Log.d("api","isError - true");
                    } else {
                        Log.d("api","isError - false");
                        data_payment=response.body().getInstallmentPaid();
                        data=response.body().getInstallmentData();

                        // The assigned total is read from the first installment row only. A null
                        // or empty list, or a null value, gives "N/A", which hides the fee card,
                        // and only initDataOther shows it again.
                        String assigned_data_process=(data==null || data.isEmpty()) ? "N/A" : CommonValidation.getNonNullStringCustom(data.get(0).getAssigned(),"N/A");
                        if(assigned_data_process.equalsIgnoreCase("N/A")){
                            rl_fee.setVisibility(View.GONE);
                        }else {
                            // The assigned value must be a numeric string; for example "12000"
                            // parses to 12000.0.
                            totalassigned= Float.parseFloat(data.get(0).getAssigned());
                        }

                        // Worked example: paid rows "3000", null and "2500" sum to 5500.0. With
                        // 12000.0 assigned, the remaining amount is 6500.0, shown as "₹6500.0"
                        // because float concatenation prints one decimal. Values of ten million or
                        // more print in exponent form, such as "1.2E7".
                        if(data_payment!=null){
                            for (int i=0;i<data_payment.size();i++){
                                MyPaymentHistoryData obj = data_payment.get(i);
                                // A null paid amount counts as "0". A non-null value must be a
                                // numeric string, because Float.parseFloat throws
                                // NumberFormatException on input such as "".
                                String paidFeesString = CommonValidation.isNull(obj.getPaidfees())==true ? "0" :obj.getPaidfees();
                                float paidFees=Float.parseFloat(paidFeesString);
                                totalcollected=totalcollected+paidFees;
                            }
                            tv_collected.setText("₹"+ (totalcollected));
                            totalremaining=totalassigned-totalcollected;
                            tv_fee_amt.setText("₹"+ (totalremaining));
                            // The refresh icon is hidden while the amounts are shown, and the
                            // delayed runnable below restores it.
                            refresh_fees.setVisibility(View.GONE);
                            tv_fee_amt.setVisibility(View.VISIBLE);
                            tv_collected.setVisibility(View.VISIBLE);
                            tv_lebal_expire.setVisibility(View.VISIBLE);
                            tv_collected.setVisibility(View.VISIBLE);
                            // Hide the amounts again after a few seconds
                            refresh_fees.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // The runnable is posted on refresh_fees, so it runs on the
                                    // main thread 7000 ms later and swaps the icon back in place
                                    // of the amounts.
                                    refresh_fees.setVisibility(View.VISIBLE);
                                    tv_fee_amt.setVisibility(View.GONE);
                                    tv_collected.setVisibility(View.GONE);
                                    tv_lebal_expire.setVisibility(View.GONE);
                                    tv_collected.setVisibility(View.GONE);
                                }
                            }, 7000);

                        }


                    }
                } else {
                    // A non-2xx HTTP reply is only logged and leaves the card unchanged.
                    Log.d("api","isSuccessful - failed");
                }
            }

            @Override
            public void onFailure(Call<MyPaymentHistoryJsonResponse> call, Throwable t) {
                Log.d("api","onFailure - failed");
                Log.d("Error",""+t.getMessage());
                // Only a timeout gives the user a message; other failures are only logged.
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }

        });

        }

    /**
     * Item handling is left to the Fragment default.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);

    }

    /**
     * All three callbacks are empty, so attaching this listener in showNoticeSlider does not
     * change how the slider behaves.
     */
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
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Speech is set to US English; missing or unsupported language data is only logged,
            // and the speaker icon still calls speak.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * Drops the cached feature list and rebuilds the activity, whose drawer then fetches it again.
     */
    public void RefreshdrawerWithHelp(Context context, String c_usertype, Drawer result, CommonDrawerOffline commonDrawer, Activity currentActivity) {
        commonDrawer.clearDrawerPrefs();
        // The prefs are cleared before recreate so the rebuilt activity's drawer finds no cached
        // list.
        currentActivity.recreate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The screenshot is taken only for this request code when the first permission is storage
        // write and it was granted; a denial does nothing.
        if (requestCode == REQUEST_PERMISSIONS_CODE_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CommonDialogs.takeSS(context,rl_thought,"");
        }

    }


    /**
     * Stops any speech in progress and unregisters the refresh receiver from onCreateView, so
     * later broadcasts no longer reach this fragment; an IllegalArgumentException from
     * unregistering is caught and logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
        }
        if (broadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


}
