/*
 * Builds the admin dashboard. On creation it reads the signed-in user's name, branch, type,
 * username and academic year from local storage and wires up the views. It then loads the feature
 * list, whose callback decides which of the notice, to-do, discussion, event and pantry sections
 * are fetched from the server or read from the offline store. When online it also requests today's
 * thought and today's staff and student birthdays. A local broadcast carrying a "dash_refresh"
 * extra reloads one section, and pull-to-refresh repeats the whole load. To-do totals sit in
 * static fields so the static changeCountPending can update the two count labels, and swipes on
 * to-do rows open the to-do adapter's dialogs.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminBirthday;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthJSONResponse;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayAdapter;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayApiInterface;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashStudentBirthAdapter;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminStaffBirthday;
import com.galrinix.milgrasp.Admin.AdminBirthday.StaffBirthdayList;
import com.galrinix.milgrasp.Admin.AdminBirthday.StudentBirthdayList;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussion;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEvent;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNotice;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantry;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDo;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoAdapter;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDashboardResponseListener;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Features.CommonFeatureResponseListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentFeatureDashAdapter;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.StoreFeatureCount;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh, and OnInitListener so the
 * text-to-speech engine reports readiness through onInit.
 */
public class AdminDashboardFragment1New extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {
    Context context;
    private AdminDashboardEventsAdapter adapterEvents;
    private AdminDashboardNoticeAdapter adapterNotice;
    private AdminDashboardDiscussionAdapter adapterDiscussion;
    private AdminDashboardPantryAdapter adapterPantry;
    private AdminToDoAdapter adapterTodo;
    private StudentFeatureDashAdapter adapterFeature;
    List<SuperAdminNoticeData> dataNotice;
    List<AdminEventData> dataEvents;
    List<AdminPantryData> dataPantry;
    List<AdminToDoData> dataTodo;
    /**
     * Static so the static changeCountPending can reach them. Each onCreateView reassigns them, so
     * they hold the labels of whichever instance last created its view.
     */
    public static TextView tv_total_pending;
    public static TextView tv_total_completed;
    ImageView img_speaker_on, img_share, img_speaker_off, img_copy, imgLogo;
    String date;
    String quote, author;

    /**
     * A single Paint shared by every swipe draw in initSwipe. Its colour is set just before each
     * background rectangle is drawn, so no earlier colour carries over.
     */
    private Paint p = new Paint();

    /**
     * Records which birthday tab label was last tapped. Both start false, so the birthday "more"
     * link does nothing until the user taps one of the two labels.
     */
    boolean birthdayStaffTabSelected, birthdayStudentTabSelected;
    String todaysDate;
    String name, usertype, username, branch, academicyear;
    CardView cardview_branch, cardview_year;
    TextView tvNoDataFound, tvNoStudentBirthdayDataFound, tv_thought, tv_author, tv_date, tvStudentBirthdayLabel, tvStaffBirthdayLabel, tv_day, tv_year, tv_branch;
    LinearLayout lin_change;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout lin_main;
    RelativeLayout rl_notice_v, rl_todo_v, rl_discussion_v, rl_events_v, rl_pantry_v;

    RecyclerView recycler_view_features;
    RecyclerView recycler_view_notice;
    RecyclerView recycler_view_todo;
    RecyclerView recycler_view_discussion;
    RecyclerView recycler_view_event;
    RecyclerView recycler_view_pantry;
    RecyclerView recycler_view_student_birthday, recycler_view_staff_birthday;
    TextView tv_more_feature, tv_more_Notice, tv_more_discussion, tv_more_event, tv_more_pantry, tv_more_birthday;
    RelativeLayout rl_thought, rl_more_todo;
    LinearLayout rl_birthday;
    private PieChart mChart;


    LinearLayoutManager layoutManagerPantry, layoutManagerFeature, layoutManagerNotice,
            layoutManagerDiscusion, layoutManagerEvent, layoutManagerBirthday, layoutManagerTodo;
    List<StaffBirthdayList> staffBirthdayList;
    List<StudentBirthdayList> studentBirthdayList;
    AdminDashBirthdayAdapter adapter;
    AdminDashStudentBirthAdapter adapterStudentBirth;
    ProgressDialog progressDialog;
    SchoolSQLiteHandler school_db;
    /**
     * Filled from the school details table in initVariables. The logo is loaded only when the
     * white-labeling value is exactly "1".
     */
    String school_logo, school_white_labeling;
    CommonApis commonApis;
    UserDataSQLite userDataSQLite;
    StoreFeatureCount storeFeatureCount;
    /**
     * Subdomain base URL read once in initVariables and handed to the discussion adapter.
     * getTodaysThought reads its own local copy instead.
     */
    String burl;
    /**
     * Set to CommonFeature.dashboard and passed to the to-do and discussion adapters, which
     * receive it as an argument.
     */
    String from;
    private TextToSpeech tts;
    BroadcastReceiver broadcastReceiver;
    /**
     * Filled in getFeature from the stored most-used string, keyed by use count with the feature
     * name as value. Two features with the same count share one key, so the later one replaces the
     * earlier.
     */
    HashMap<Integer, String> myMap = new HashMap<Integer, String>();

    List<AdminDiscussionData> dataDiscussion = new ArrayList<>();
    CommonDialogs commonDialogs;
    /**
     * Holds the path of the last screenshot written by takeSS, or "no" if none has been written.
     */
    private String sharePath = "no";
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    public int REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 50;
    String mostusefeature;
    ArrayList<String> countlist = new ArrayList<String>();
    ArrayList<String> featurelist = new ArrayList<String>();
    /**
     * Holds the count parsed from the current most-used entry. When an entry cannot be parsed, the
     * value from the previous entry stays here and is stored for that feature too.
     */
    int count = 0;
    /**
     * Static to-do totals. getTodo fills them from the server, changeCountPending shifts one from
     * pending to completed, and setPieChartData zeroes totalcount and both percentages once the
     * chart holds its entries.
     */
    static int totalcount;
    static int totalpending;
    static int totalcompleted;
    static int percentpending;
    static int percentcompleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_admin_dashboard_fragment1_new, container, false);
        // The hosting activity becomes the context for every later call, so it must be set before
        // initVariables and the database helpers run.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // The order matters. initVariables finds every view that initPieChart, setVariables and
        // initData touch, and initData starts the feature load whose callback fills the sections.
        initVariables(view);
        initPieChart();
        setVariables();
        initData();

        // The thought and birthday cards come only from the network, so offline they are hidden.
        // The feature sections still load from the offline store through initData.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
            getTodaysThought();
        } else {
            rl_thought.setVisibility(View.GONE);
            rl_birthday.setVisibility(View.GONE);
        }

        // Reloads a single section on request. The intent must carry the "dash_refresh" extra,
        // since it is compared with equals against the CommonFeature names. A value matching none
        // of the six branches does nothing.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String dash_refresh = intent.getStringExtra("dash_refresh");
                if (dash_refresh.equals(CommonFeature.event)) {
                    getEvent();
                } else if (dash_refresh.equals(CommonFeature.feature_story)) {
                    getFeature();

                }else if (dash_refresh.equals(CommonFeature.notice)) {
                    getNotice();

                }else if (dash_refresh.equals(CommonFeature.todo)) {
                    getTodo();

                }else if (dash_refresh.equals(CommonFeature.discussion)) {
                    getDiscussion();

                }else if (dash_refresh.equals(CommonFeature.pantry)) {
                    getPantry();

                }
            }
        };

        // On tablets the thought card gets a fixed 300dp height, and its icons and texts are
        // re-laid out with new RelativeLayout params.
        if (CommonDialogs.isTablet(context)) {
            // 300dp in pixels
            int px = (int) (getContext().getResources().getDisplayMetrics().density * 300.0F + 0.5F);
            // The +0.5 rounds to the nearest pixel. At density 2.0, 2.0 × 300 + 0.5 = 600.5, which
            // truncates to 600 px.
            rl_thought.getLayoutParams().height = px;

            // Each icon's new params copy its existing size and margins and are pinned to the
            // parent's bottom. The margins are raw pixels, so unlike the card height they do not
            // scale with density.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(img_speaker_on.getLayoutParams());
            marginParams.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_on.setLayoutParams(layoutParams);

            // The off icon gets the same 100 px left margin as the on icon because only one of the
            // pair is visible at a time.
            ViewGroup.MarginLayoutParams marginParams1 = new ViewGroup.MarginLayoutParams(img_speaker_off.getLayoutParams());
            marginParams1.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginParams1);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_off.setLayoutParams(layoutParams1);


            // Left margins step 150 and 200 px so copy and share sit right of the speaker icon,
            // each 40 px above the bottom edge.
            ViewGroup.MarginLayoutParams marginParams2 = new ViewGroup.MarginLayoutParams(img_copy.getLayoutParams());
            marginParams2.setMargins(150, 0, 0, 40);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginParams2);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_copy.setLayoutParams(layoutParams2);

            ViewGroup.MarginLayoutParams marginParams3 = new ViewGroup.MarginLayoutParams(img_share.getLayoutParams());
            marginParams3.setMargins(200, 0, 0, 40);
            RelativeLayout.LayoutParams layoutParams3= new RelativeLayout.LayoutParams(marginParams3);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_share.setLayoutParams(layoutParams3);

            // Date and weekday are both pinned right with top margins of 60 and 90 px, which
            // places the weekday under the date.
            ViewGroup.MarginLayoutParams marginParams4 = new ViewGroup.MarginLayoutParams(tv_date.getLayoutParams());
            marginParams4.setMargins(30, 60, 100, 0);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(marginParams4);
            layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_date.setLayoutParams(layoutParams4);

            ViewGroup.MarginLayoutParams marginParams5 = new ViewGroup.MarginLayoutParams(tv_day.getLayoutParams());
            marginParams5.setMargins(30, 90, 100, 0);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(marginParams5);
            layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_day.setLayoutParams(layoutParams5);

            // The author line is pinned to the bottom-right corner with 100 px of right and 40 px
            // of bottom margin.
            ViewGroup.MarginLayoutParams marginParams6 = new ViewGroup.MarginLayoutParams(tv_author.getLayoutParams());
            marginParams6.setMargins(0, 0, 100, 40);
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(marginParams6);
            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv_author.setLayoutParams(layoutParams6);

        }

        return view;
    }

    @Override
    public void onRefresh() {
        initData();
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
            getTodaysThought();
        } else {
            rl_thought.setVisibility(View.GONE);
            rl_birthday.setVisibility(View.GONE);
        }
    }

    private void initVariables(View view) {
        // Base URL for the subdomain that the discussion adapter receives later through burl.
        burl = CommonSubdomain.getSubdomain(context);
        from = CommonFeature.dashboard;
        commonApis = new CommonApis(context);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Routes the pull-down gesture to onRefresh. initData stops the spinner right away, so it
        // never waits for the requests.
        swipeRefreshLayout.setOnRefreshListener(this);
        storeFeatureCount = new StoreFeatureCount(context);
        lin_main = view.findViewById(R.id.lin_main);
        //Features
        recycler_view_features = view.findViewById(R.id.recycler_view_features);
        tv_more_feature = view.findViewById(R.id.tv_more_feature);

        //Notice
        recycler_view_notice = view.findViewById(R.id.recycler_view_notice);
        tv_more_Notice = view.findViewById(R.id.tv_more_Notice);

        //Todo
        recycler_view_todo = view.findViewById(R.id.recycler_view_todo);

        //Discussion
        recycler_view_discussion = view.findViewById(R.id.recycler_view_discussion);
        tv_more_discussion = view.findViewById(R.id.tv_more_discussion);

        //Birthday
        recycler_view_staff_birthday = (RecyclerView) view.findViewById(R.id.recycler_view_staff_birthday);
        recycler_view_student_birthday = (RecyclerView) view.findViewById(R.id.recycler_view_student_birthday);
        rl_birthday = view.findViewById(R.id.rl_birthday);
        tv_more_birthday = view.findViewById(R.id.tv_more_birthday);

        tv_year = view.findViewById(R.id.year);
         tv_branch = view.findViewById(R.id.branch);
        lin_change = view.findViewById(R.id.lin_change);
        // A null year or branch is shown as an empty string rather than the text "null".
        tv_year.setText(CommonValidation.getNonNullStringCustom(academicyear, ""));
        tv_branch.setText(CommonValidation.getNonNullStringCustom(branch, ""));
        lin_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogChangeBranchSetting(context);
            }
        });

        // The birthday card stays hidden until loadJSON finds at least one birthday. The student
        // list also starts hidden, so the staff list is the one shown first.
        rl_birthday.setVisibility(View.GONE);
        recycler_view_student_birthday.setVisibility(View.GONE);

        // The staff birthday list takes the instance stored in layoutManagerPantry at this point.
        // setVariables later puts a new instance in that field for the pantry list, which matters
        // because a LayoutManager can be attached to only one RecyclerView.
        layoutManagerPantry = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        // The constructor's last argument asks for reverse layout, and this call turns it off
        // again, so items run left to right from the start.
        layoutManagerPantry.setReverseLayout(false);
        recycler_view_staff_birthday.setHasFixedSize(true);
        recycler_view_staff_birthday.setLayoutManager(layoutManagerPantry);

        layoutManagerBirthday = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerBirthday.setReverseLayout(false);
        recycler_view_student_birthday.setHasFixedSize(true);
        recycler_view_student_birthday.setLayoutManager(layoutManagerBirthday);

        tvStaffBirthdayLabel = view.findViewById(R.id.tvStaffLabel);
        tvStudentBirthdayLabel = view.findViewById(R.id.tvStudentLabel);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        tvNoStudentBirthdayDataFound = view.findViewById(R.id.tvNoStudentBirthdayDataFound);

        tv_thought = view.findViewById(R.id.tv_thought);
        tv_author = view.findViewById(R.id.tv_author);
        tv_date = view.findViewById(R.id.tv_date);
        tv_day = view.findViewById(R.id.tv_day);

        // The engine starts asynchronously. onInit in this fragment sets US English once it
        // reports success.
        tts = new TextToSpeech(context, this);
        // Formatted with the default locale as day/month/year. The same string is sent as the
        // "date" parameter of the thought request.
        todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        // Parses the date string just built back into a Date to get the full weekday name in the
        // default locale, such as "Monday". A parse failure is only logged and leaves the day
        // label empty.
        SimpleDateFormat format = new SimpleDateFormat( "dd/MM/yyyy" );
        try {
            Date date = format.parse( todaysDate );
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
            String dayOfTheWeek = dayFormat.format(date);
            tv_day.setText(dayOfTheWeek);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        img_copy = view.findViewById(R.id.img_copy);
        img_speaker_on = view.findViewById(R.id.img_speaker_on);
        img_speaker_off = view.findViewById(R.id.img_speaker_off);
        rl_thought = view.findViewById(R.id.rl_thought);
        imgLogo = view.findViewById(R.id.imgLogo);
        img_share = view.findViewById(R.id.img_share);

        // Scans every stored school detail and keeps only the "logo" and "school_white_labeling"
        // values, matching keys case-insensitively. Other keys are ignored.
        school_db = new SchoolSQLiteHandler(context);
        HashMap<String, String> schoolDetails = school_db.getSchoolDetails();
        for (String key : schoolDetails.keySet()) {
            String resultData = schoolDetails.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = resultData;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = resultData;
            }
        }

        // A missing flag defaults to "0", so the logo loads only when the stored value is "1".
        school_white_labeling = CommonValidation.getNonNullStringCustom(school_white_labeling, "0");
        if (school_white_labeling.equalsIgnoreCase("1")) {
            // Loads the school logo into the header image at the given size through the shared
            // Picasso helper.
            CommonPicasso.showImageWithPicasso(context, imgLogo, school_logo, 60, 100, CommonPicasso.logo);
        }

        // Swaps to the stop icon and reads the thought aloud. Nothing runs if the engine object is
        // null. The icons switch back only when the stop icon is tapped.
        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tts != null) {
                    String s = tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.GONE);
                    img_speaker_off.setVisibility(View.VISIBLE);
                    speakOut(s);
                }
            }
        });

        // Restores the play icon and stops any speech in progress.
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tts != null) {
                    String s = tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.VISIBLE);
                    img_speaker_off.setVisibility(View.GONE);
                    tts.stop();
                }
            }
        });

        // Copies the thought text exactly as displayed, including the quote marks that
        // getTodaysThought wraps around it.
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = tv_thought.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Thought", s);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copy to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // Without storage permission, taps only start a permission request; the capture then runs
        // from onRequestPermissionsResult. With permission, the thought card is captured at once
        // through CommonDialogs.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int permissionStorage = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_CODE_WRITE_STORAGE);
                } else {
                    CommonDialogs.takeSS(context, rl_thought, "");
                }


            }
        });


        // The four thought-card texts use the .ttf face. createFromAsset throws if the asset is
        // missing, which would stop view creation.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.ttf");
        Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.otf");
        tv_thought.setTypeface(font);
        tv_author.setTypeface(font);
        tv_date.setTypeface(font);
        tv_day.setTypeface(font);
        // Opens the staff or student birthday screen according to the last tapped tab. If neither
        // tab has been tapped, nothing happens.
        tv_more_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (birthdayStaffTabSelected) {
                    Intent intent = new Intent(context, AdminStaffBirthday.class);
                    startActivity(intent);
                } else if (birthdayStudentTabSelected) {
                    Intent intent = new Intent(context, AdminBirthday.class);
                    startActivity(intent);

                }
            }
        });

        // Highlights the staff tab and shows either the staff list or the shared no-data label. It
        // reads staffBirthdayList, which only the successful branch of loadJSON assigns.
        tvStaffBirthdayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayStaffTabSelected = true;
                birthdayStudentTabSelected = false;
                tvStaffBirthdayLabel.setTextColor(getResources().getColor(R.color.white));
                tvStudentBirthdayLabel.setTextColor(getResources().getColor(R.color.black));

                tvStaffBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvStudentBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

                recycler_view_student_birthday.setVisibility(View.GONE);
                if (staffBirthdayList.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    recycler_view_staff_birthday.setVisibility(View.GONE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                    recycler_view_staff_birthday.setVisibility(View.VISIBLE);
                }

            }
        });

        // Mirror of the staff tab for students. It uses the same tvNoDataFound label, hiding it
        // first and then showing it again only when the student list is empty.
        tvStudentBirthdayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayStudentTabSelected = true;
                birthdayStaffTabSelected = false;

                tvStaffBirthdayLabel.setTextColor(getResources().getColor(R.color.black));
                tvStudentBirthdayLabel.setTextColor(getResources().getColor(R.color.white));


                tvStaffBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                tvStudentBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                recycler_view_staff_birthday.setVisibility(View.GONE);
                tvNoDataFound.setVisibility(View.GONE);
                if (studentBirthdayList.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    recycler_view_student_birthday.setVisibility(View.GONE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                    recycler_view_student_birthday.setVisibility(View.VISIBLE);
                }
            }
        });

        //Event

        recycler_view_event = view.findViewById(R.id.recycler_view_event);
        tv_more_event = view.findViewById(R.id.tv_more_event);

        //Pantry
        recycler_view_pantry = view.findViewById(R.id.recycler_view_pantry);
        tv_more_pantry = view.findViewById(R.id.tv_more_pantry);
        // Assigns the static count labels that changeCountPending updates.
        tv_total_pending = view.findViewById(R.id.tv_total_pending);
        tv_total_completed = view.findViewById(R.id.tv_total_completed);
        rl_more_todo = view.findViewById(R.id.rl_more_todo);

        mChart = view.findViewById(R.id.pie_chart);
        // The static totals outlive instances, so they are zeroed each time the view is built.
        // They stay zero until getTodo receives counts.
        totalcount = 0;
        totalpending = 0;
        totalcompleted = 0;
        percentpending = 0;
        percentcompleted = 0;

        rl_notice_v = view.findViewById(R.id.rl_notice_v);
        rl_todo_v = view.findViewById(R.id.rl_todo_v);
        rl_events_v = view.findViewById(R.id.rl_events_v);
        rl_discussion_v = view.findViewById(R.id.rl_discussion_v);
        rl_pantry_v = view.findViewById(R.id.rl_pantry_v);

    }

    /**
     * Posts requestfrom, branch and today's date to the common getTodaysThought endpoint. On
     * success it fills the thought card, on an error flag or malformed JSON it hides the card, and
     * on a network error it shows the error text.
     */
    public void getTodaysThought() {
        final String burl = CommonSubdomain.getSubdomain(context);
        String BaseUrl = burl + AppConfig.rest_api_common + "getTodaysThought";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // "error" is read with getString, so a JSON boolean false also
                            // compares equal to "false".
                            if (obj.getString("error").equalsIgnoreCase("false")) {
                                rl_thought.setVisibility(View.VISIBLE);
                                JSONArray result = obj.getJSONArray("result");
                                // Each row overwrites the date, quote and author fields and
                                // labels, so with several rows the last one is shown.
                                for (int i = 0; i < result.length(); i++) {
                                    JSONObject cata = result.getJSONObject(i);
                                    date = cata.getString("Date");
                                    quote = cata.getString("Quote");
                                    author = cata.getString("Author");

                                    tv_date.setText(date);
                                    tv_author.setText("- " + author);
                                    // Wraps the quote in two single quotes on each side, with a
                                    // space before the closing pair.
                                    tv_thought.setText("''" + quote + " ''");

                                }
                            } else {
                                rl_thought.setVisibility(View.GONE);
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A response that is not the expected JSON hides the card rather than
                            // showing old text.
                            rl_thought.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows the error text but leaves the card as it was, so earlier
                // text can stay visible.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Uses the branch field, which loadJSON re-reads from local storage before this
                // request is sent from onCreateView and onRefresh.
                params.put("branch", branch);
                params.put("date", todaysDate);

                return params;
            }
        };

        // Timeout 300000 ms with up to 5 retries. With the default multiplier of 1, each retry
        // adds the current timeout to itself, giving attempts of 300, 600, 1200, 2400, 4800 and
        // 9600 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }

    /**
     * Captures a view to a JPEG in the external storage root, records its path in sharePath, then
     * opens the share intent for it.
     */
    private void takeSS(View v) {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // image naming and path  to include sd card  appending name you choose for file
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            // The file name comes from Date.toString, so it contains spaces and colons.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpeg";
            // create bitmap screen capture
            v.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;

            // JPEG at quality 100, the highest setting. The stream is flushed and closed before
            // the path is shared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Any failure from here back to the start, such as missing storage permission, is only
            // printed, and no share happens.
            String screenPath = imageFile.getPath();
            Bitmap screenImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            sharePath = screenPath;
            share(screenPath);

        } catch (Throwable e) {
            // if an error occurs
            e.printStackTrace();
        }
    }

    private void share(String screenPath) {
        Log.d("ffff", screenPath);

        Uri uri = Uri.fromFile(new File(screenPath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(shareIntent);
    }

    /**
     * Removes HTML tags before speaking. A run of tags, including tags separated only by
     * whitespace, becomes one space, so "Be<b> kind</b><br> now" is spoken as "Be  kind  now".
     */
    private void speakOut(String tts) {

        tts = tts.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");
        // QUEUE_FLUSH drops anything still queued, so tapping again restarts from the beginning.
        this.tts.speak(tts, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Gives each section list a horizontal manager with reverse layout turned off, except the
     * to-do list, which is vertical. Nested scrolling is off so the lists scroll with the outer
     * page. It also links each "more" control to its full screen.
     */
    public void setVariables() {

        layoutManagerFeature = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerFeature.setReverseLayout(false);
        recycler_view_features.setHasFixedSize(true);
        recycler_view_features.setLayoutManager(layoutManagerFeature);
        recycler_view_features.setNestedScrollingEnabled(false);
        // The feature "more" link opens nothing. It only points the user to the side menu.
        tv_more_feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Please open left Sidebar !", Toast.LENGTH_SHORT).show();
            }
        });

        //Notice
        layoutManagerNotice = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerNotice.setReverseLayout(false);
        recycler_view_notice.setHasFixedSize(true);
        recycler_view_notice.setLayoutManager(layoutManagerNotice);
        recycler_view_notice.setNestedScrollingEnabled(false);
        tv_more_Notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminNotice.class);
                startActivity(intent);
            }
        });


        //Todo
        layoutManagerTodo = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        layoutManagerTodo.setReverseLayout(false);
        recycler_view_todo.setHasFixedSize(true);
        recycler_view_todo.setLayoutManager(layoutManagerTodo);
        recycler_view_todo.setNestedScrollingEnabled(false);
        rl_more_todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminToDo.class);
                startActivity(intent);
            }
        });


        //Discussion
        layoutManagerDiscusion = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerDiscusion.setReverseLayout(false);
        recycler_view_discussion.setHasFixedSize(true);
        recycler_view_discussion.setLayoutManager(layoutManagerDiscusion);
        recycler_view_discussion.setNestedScrollingEnabled(false);
        tv_more_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminDiscussion.class);
                startActivity(intent);
            }
        });

        //Event
        layoutManagerEvent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerEvent.setReverseLayout(false);
        recycler_view_event.setHasFixedSize(true);
        recycler_view_event.setLayoutManager(layoutManagerEvent);
        recycler_view_event.setNestedScrollingEnabled(false);
        tv_more_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminEvent.class);
                startActivity(intent);
            }
        });

        //Pantry
        layoutManagerPantry = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerPantry.setReverseLayout(false);
        recycler_view_event.setHasFixedSize(true);
        recycler_view_pantry.setLayoutManager(layoutManagerPantry);
        recycler_view_pantry.setNestedScrollingEnabled(false);
        tv_more_pantry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminPantry.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // The receiver listens only for the local "refreshDashboard" action and is registered on
        // every resume, after dropping any earlier registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver((broadcastReceiver), new IntentFilter("refreshDashboard"));

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops the local receiver when the fragment is destroyed, matching the registration made
        // on each resume.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    /**
     * Shows a blocking progress dialog, makes every section visible, and starts the feature load
     * that decides the final visibility. The dialog closes after a fixed 3 seconds, whether or not
     * the requests have returned.
     */
    public void initData() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The no-argument Handler uses the current thread's looper, which is the main thread here,
        // so the dismiss runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressDialog.dismiss();
            }
        }, 3000);

        // All five sections are shown before the feature callback. initDataOther or the section
        // callbacks then hide any that are unavailable or empty.
        rl_notice_v.setVisibility(View.VISIBLE);
        rl_todo_v.setVisibility(View.VISIBLE);
        rl_discussion_v.setVisibility(View.VISIBLE);
        rl_events_v.setVisibility(View.VISIBLE);
        rl_pantry_v.setVisibility(View.VISIBLE);
        getFeature();
        // The refresh spinner stops as soon as loading starts, not when data arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * For each of the five sections, feature availability decides visibility. Connectivity decides
     * whether the data comes from commonApis over the network or from CommonRealmAdmin's offline
     * store.
     */
    public void initDataOther() {
        if (CommonInternetChecker.isOnline(context)) {
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.notice)) {
                rl_notice_v.setVisibility(View.VISIBLE);
                getNotice();
            } else {
                rl_notice_v.setVisibility(View.GONE);
            }

            // To-do availability is looked up by the literal "To do", while the other sections use
            // CommonFeature constants.
            if (CommonFeature.isFeatureAvailable(context, "To do")) {
                rl_todo_v.setVisibility(View.VISIBLE);
                getTodo();
            } else {
                rl_todo_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.discussion)) {
                rl_discussion_v.setVisibility(View.VISIBLE);
                getDiscussion();
            } else {
                rl_discussion_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.event)) {
                rl_events_v.setVisibility(View.VISIBLE);
                getEvent();
            } else {
                rl_events_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.pantry)) {
                rl_pantry_v.setVisibility(View.VISIBLE);
                getPantry();
            } else {
                rl_pantry_v.setVisibility(View.GONE);
            }

        } else {
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.notice)) {
                rl_notice_v.setVisibility(View.VISIBLE);
                getOfflineNotice();
            } else {
                rl_notice_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, "To do")) {
                rl_todo_v.setVisibility(View.VISIBLE);
                getOfflineTodo();
            } else {
                rl_todo_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.discussion)) {
                rl_discussion_v.setVisibility(View.VISIBLE);
                getOfflineDiscussion();
            } else {
                rl_discussion_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.event)) {
                rl_events_v.setVisibility(View.VISIBLE);
                getOfflineEvent();
            } else {
                rl_events_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.pantry)) {
                rl_pantry_v.setVisibility(View.VISIBLE);
                getOfflinePantry();
            } else {
                rl_pantry_v.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Loads the features through CommonFeature. On success it re-stores per-feature use counts,
     * fills the feature strip and only then loads the sections through initDataOther.
     */
    public void getFeature() {
        CommonFeature.getFeature(context, new CommonFeatureResponseListener() {
            @Override
            public void onFeturesLoaded(Boolean isLoaded, String[] features, String[] featuresActivity, String[] featuresIcon) {
                if (isLoaded) {
                    lin_main.setVisibility(View.VISIBLE);

                    mostusefeature = storeFeatureCount.isMostuseFeature();

                    // entries look like "feature-count"
                    List<String> countFile = CommonString.getListFromCommaString(mostusefeature);
                    for (int i = 0; i < countFile.size(); i++) {
                        // Every hyphen becomes a comma, so a name containing a hyphen splits into
                        // more pieces. "to-do-4" gives "to", "do", "4", and parsing "do" fails.
                        String s = countFile.get(i).replace("-", ",");
                        String split[] = s.split(",");
                        try {
                            // A parse failure, or an entry with no hyphen where index 1 does not
                            // exist, is swallowed. count then keeps the previous entry's value.
                            count = Integer.parseInt(split[1]);
                        } catch (Exception ex) {

                        }

                        // Writes the count back for the name before the first hyphen.
                        storeFeatureCount.setFeatureCount(split[0], count);
                        myMap.put(count, split[0]);
                    }

                    HashMap<Integer, String> mp1;
                    // Sorts the map's entries by feature name and prints them to standard output.
                    // The sorted map is not used for the feature strip.
                    mp1 = sortByValues(myMap);
                    for (Map.Entry<Integer, String> m : mp1.entrySet()) {
                        System.out.print(m.getKey() + ": ");
                        System.out.println(m.getValue());
                    }

                    // The strip is built from the icon, activity and name arrays the loader
                    // returned, in that argument order.
                    adapterFeature = new StudentFeatureDashAdapter(context, featuresIcon, featuresActivity, features);
                    recycler_view_features.setAdapter(adapterFeature);
                    initDataOther();
                } else {
                    // On failure, the whole dashboard body is hidden only when no features came
                    // back. Otherwise the current layout stays.
                    if (features.length == 0) {
                        lin_main.setVisibility(View.GONE);
                    }
                }
            }

            // Sorts entries by their values, the feature names, in natural string order. A
            // LinkedHashMap keeps that order, since a plain HashMap would lose it.
            private HashMap sortByValues(HashMap myMap) {
                List list = new LinkedList(myMap.entrySet());
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        // Raw types force the cast to Comparable. This works because every value
                        // here is a String.
                        return ((Comparable) ((Map.Entry) (o1)).getValue())
                                .compareTo(((Map.Entry) (o2)).getValue());
                    }
                });

                HashMap sortedHashMap = new LinkedHashMap();
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    sortedHashMap.put(entry.getKey(), entry.getValue());
                }
                return sortedHashMap;
            }

            @Override
            public void isfeatureAvailable(Boolean isAvailable) {

            }
        });


    }

    /**
     * The listener interface has one callback per section, and only the notice callback is used
     * here. An empty list or failed request hides the section; otherwise the list is kept and
     * shown.
     */
    public void getNotice() {
        commonApis.getNotice(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> data) {
                if (isRecieved) {
                    Log.d("notice received", isRecieved + "***" + data.size());
                    if (data.size() == 0) {
                        rl_notice_v.setVisibility(View.GONE);
                    } else {
                        rl_notice_v.setVisibility(View.VISIBLE);
                        dataNotice = data;
                        populateNotice();
                    }

                } else {
                    rl_notice_v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> data, int totalpending, int totalcompleted,
                                       int totalcount, int percentpending, int percentcompleted) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> data) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> data) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> data) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> data) {

            }
        });
    }

    /**
     * Replaces the notice adapter with one built over the current dataNotice list, which must be
     * set before this runs.
     */
    public void populateNotice() {
        adapterNotice = new AdminDashboardNoticeAdapter(context, dataNotice);
        recycler_view_notice.setAdapter(adapterNotice);
    }

    /**
     * On a non-empty result, copies the server's five counts into the static totals, shows pending
     * and completed in the labels, and then builds the list and the pie chart.
     */
    public void getTodo() {
        commonApis.getTodo(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> data, int totalpending1, int totalcompleted1,
                                       int totalcount1, int percentpending1, int percentcompleted1) {

                if (isRecieved) {
                    Log.d("todo received", isRecieved + "***" + data.size());
                    if (data.size() == 0) {
                        rl_todo_v.setVisibility(View.GONE);
                    } else {
                        rl_todo_v.setVisibility(View.VISIBLE);
                        // Copied into statics because changeCountPending and setPieChartData read
                        // them outside this callback.
                        totalpending = totalpending1;
                        totalcompleted = totalcompleted1;
                        totalcount = totalcount1;
                        percentpending = percentpending1;
                        percentcompleted = percentcompleted1;
                        tv_total_pending.setText("" + totalpending);
                        tv_total_completed.setText("" + totalcompleted);
                        dataTodo = data;

                        // The list must be populated before setPieChartData, since that method
                        // zeroes the percentages after use.
                        populateTodo();
                        setPieChartData();
                    }

                } else {
                    rl_todo_v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> data) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> data) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> data) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> data) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> data) {

            }
        });
    }

    /**
     * Passes the same list as both of the adapter's list arguments, then attaches the swipe
     * handling to the to-do list.
     */
    public void populateTodo() {
        adapterTodo = new AdminToDoAdapter(context, dataTodo, dataTodo, from);
        recycler_view_todo.setAdapter(adapterTodo);
        initSwipe();
    }


    /**
     * Moves one task from pending to completed and updates both labels. Nothing happens at zero
     * pending, so the counts never go negative. For example, 3 pending and 2 completed become 2
     * and 3. The pie chart is not redrawn.
     */
    public static void changeCountPending() {
        if (totalpending != 0) {
            --totalpending;
            totalcompleted++;
            tv_total_pending.setText("" + totalpending);
            tv_total_completed.setText("" + totalcompleted);
        }
    }

    private void initSwipe() {
        // No drag directions and swipes both ways, so rows can be swiped left or right but not
        // reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Returning false rejects every move; only swipes are handled.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {


                // A left swipe opens the adapter's left-swipe dialog. notifyItemChanged then
                // redraws the row so it slides back into place instead of staying swiped off.
                if (direction == ItemTouchHelper.LEFT) {
                    int Position = viewHolder.getAbsoluteAdapterPosition();
                    adapterTodo.leftSwipeDialog(Position);
                    adapterTodo.notifyItemChanged(Position);
                } else {
                    // A right swipe asks the adapter to confirm, telling it whether the item has a
                    // subtask id.
                    int Position = viewHolder.getAbsoluteAdapterPosition();
                    boolean isSubtaskAvailable = false;
                    // Indexes dataTodo by the adapter position, which relies on the adapter
                    // showing dataTodo in the same order.
                    if (!CommonValidation.isNull(dataTodo.get(Position).getSubtaskid())) {
                        isSubtaskAvailable = true;
                    }

                    adapterTodo.confirmDialog(Position, isSubtaskAvailable);

                }


            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // Only during a swipe, it paints a coloured strip behind the moving row and an
                // icon in a square a third of the row's height, inset by that third from the top,
                // bottom and edge.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // Example: a 90 px row gives width 30, so the icon fills a 30 × 30 square
                    // starting 30 px in from the edge and from the top.
                    float width = height / 3;

                    // A right swipe shows a green strip from the row's left edge to the swipe
                    // distance, with a tick icon.
                    if (dX > 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap bitmap = getBitmap(context, R.drawable.ic_tick_mark);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, p);
                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap bitmap = getBitmap(context, R.drawable.ic_edit_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, p);
                    }
                }
                // The superclass draws the row itself after the background, so the row stays on
                // top of the strip.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recycler_view_todo);
    }

    /**
     * Turns a drawable resource into a Bitmap for Canvas.drawBitmap. Bitmap drawables are returned
     * as they are, vector drawables are drawn into a new bitmap, and any other type throws
     * IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /**
     * Draws the vector at its intrinsic size into an ARGB_8888 bitmap. drawBitmap in onChildDraw
     * then scales it into the icon square.
     */
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    /**
     * Same pattern as getNotice, using only the discussion callback. A non-empty result replaces
     * dataDiscussion and rebuilds the list.
     */
    public void getDiscussion() {
        commonApis.getDiscussion(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> data) {
                if (isRecieved) {
                    Log.d("discussion received", isRecieved + "***" + data.size());
                    if (data.size() == 0) {
                        rl_discussion_v.setVisibility(View.GONE);
                    } else {
                        rl_discussion_v.setVisibility(View.VISIBLE);
                        dataDiscussion = data;
                        populateDiscussion();
                    }

                } else {
                    rl_discussion_v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> data) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> data) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> data) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> data) {

            }

            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> data, int totalpending, int totalcompleted,
                                       int totalcount, int percentpending, int percentcompleted) {

            }
        });
    }

    /**
     * Passes the base URL, two empty strings and the dashboard tag along with the list.
     */
    public void populateDiscussion() {
        adapterDiscussion = new AdminDashboardDiscussionAdapter(context, dataDiscussion, burl, "", "", from);
        recycler_view_discussion.setAdapter(adapterDiscussion);
    }

    /**
     * Same pattern as getNotice, using only the events callback.
     */
    public void getEvent() {
        commonApis.getEvents(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> data) {
                if (isRecieved) {
                    Log.d("events received", isRecieved + "***" + data.size());
                    if (data.size() == 0) {
                        rl_events_v.setVisibility(View.GONE);
                    } else {
                        rl_events_v.setVisibility(View.VISIBLE);
                        dataEvents = data;
                        populateEvents();
                    }

                } else {
                    rl_events_v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> data) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> data) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> data) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> data) {

            }

            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> data, int totalpending, int totalcompleted,
                                       int totalcount, int percentpending, int percentcompleted) {

            }
        });
    }

    public void populateEvents() {
        adapterEvents = new AdminDashboardEventsAdapter(context, dataEvents);
        recycler_view_event.setAdapter(adapterEvents);
    }

    /**
     * Same pattern as getNotice, using only the pantry callback. An empty result also calls
     * CheckDataofflineEmpty.
     */
    public void getPantry() {
        commonApis.getPantry(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> data) {
                if (isRecieved) {
                    Log.d("pantry received", isRecieved + "***" + data.size());
                    if (data.size() == 0) {
                        rl_pantry_v.setVisibility(View.GONE);
                        CheckDataofflineEmpty();
                    } else {
                        rl_pantry_v.setVisibility(View.VISIBLE);
                        dataPantry = data;
                        populatePantry();
                    }

                } else {
                    rl_pantry_v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> data) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> data) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> data) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> data) {

            }

            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> data, int totalpending, int totalcompleted,
                                       int totalcount, int percentpending, int percentcompleted) {

            }
        });
    }

    /**
     * Only reads the discussion list's size, which changes no state.
     */
    private void CheckDataofflineEmpty() {
        dataDiscussion.size();
    }

    public void populatePantry() {
        adapterPantry = new AdminDashboardPantryAdapter(context, dataPantry);
        recycler_view_pantry.setAdapter(adapterPantry);
    }

    /**
     * Casts the offline store's generic result to the notice type. The list must not be null,
     * since its size is read at once.
     */
    public void getOfflineNotice() {
        dataNotice = (List<SuperAdminNoticeData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.notice_admin, "", "");
        Log.d("notice received offline", "" + dataNotice.size());
        if (dataNotice.size() == 0) {
            rl_notice_v.setVisibility(View.GONE);
        } else {
            rl_notice_v.setVisibility(View.VISIBLE);
            populateNotice();
        }
    }

    /**
     * Reads only the offline pending to-do store. The counts, labels and pie chart are not
     * updated, so they keep whatever values they had.
     */
    public void getOfflineTodo() {
        dataTodo = (List<AdminToDoData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.todo_pending_admin, "", "");
        Log.d("todo received offline", "" + dataTodo.size());
        if (dataTodo.size() == 0) {
            rl_todo_v.setVisibility(View.GONE);
        } else {
            rl_todo_v.setVisibility(View.VISIBLE);
            populateTodo();
        }
    }

    /**
     * Like the other offline loaders, it replaces the in-memory list and hides the section when
     * the cache is empty.
     */
    public void getOfflineDiscussion() {
        dataDiscussion = (List<AdminDiscussionData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.discussion_admin, "", "");
        Log.d("Discussion offline", "" + dataDiscussion.size());
        if (dataDiscussion.size() == 0) {
            rl_discussion_v.setVisibility(View.GONE);
        } else {
            rl_discussion_v.setVisibility(View.VISIBLE);
            populateDiscussion();
        }
    }

    public void getOfflineEvent() {
        dataEvents = (List<AdminEventData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.event_admin, "", "");
        Log.d("Event received offline", "" + dataEvents.size());
        if (dataEvents.size() == 0) {
            rl_events_v.setVisibility(View.GONE);
        } else {
            rl_events_v.setVisibility(View.VISIBLE);
            populateEvents();
        }
    }

    public void getOfflinePantry() {
        dataPantry = (List<AdminPantryData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.pantry_admin, "", "");
        Log.d("Pantry received offline", "" + dataPantry.size());
        if (dataPantry.size() == 0) {
            rl_pantry_v.setVisibility(View.GONE);
        } else {
            rl_pantry_v.setVisibility(View.VISIBLE);
            populatePantry();
        }
    }

    /**
     * Sets up a donut chart with no slice labels, description or legend: a white hole at 59% of
     * the radius inside a green translucent ring at 62%. Touch rotation and tap highlighting are
     * on, but the selection listener does nothing.
     */
    public void initPieChart() {
        mChart.setDrawEntryLabels(false);
        mChart.setDrawCenterText(false);
        mChart.setDrawSliceText(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDescription(null);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Runs the opening Y-axis animation over 1400 ms. setPieChartData repeats it whenever new
        // counts arrive.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds two slices, pending then completed, from the static percentages, coloured red and
     * green through the context. For example, 30 and 70 give a red 30% slice and a green 70%
     * slice. Values are not drawn on the slices.
     */
    private void setPieChartData() {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(percentpending));
        pieEntries.add(new PieEntry(percentcompleted));

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        // These are colour resource ids, so this overload resolves them with the context rather
        // than treating them as colour ints.
        dataSet.setColors(new int[]{R.color.red, R.color.green}, context);
        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieData.removeDataSet(1);
        mChart.setData(pieData);
        mChart.highlightValues(null);
        mChart.invalidate();
        // Zeroing runs after the chart has taken its entries, so the chart keeps the values. The
        // next getTodo refills them.
        totalcount = 0;
        percentcompleted = 0;
        percentpending = 0;
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }


    /**
     * Re-reads the user fields from local storage, so a changed branch or year is used here and by
     * any later thought request. It then requests today's birthdays with Retrofit and fills the
     * staff and student lists.
     */
    private void loadJSON() {
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        CommonSubdomain.getSubdomain(getActivity());
        String baseurl = AppConfig.mobile_common_api + "getTodaysBirthday/";

        boolean isOnline = false;

        // Builds the client for the getTodaysBirthday base path, passing false for the online flag
        // that CommonNetworking accepts.
        Retrofit retrofit = CommonNetworking.getRetroClient(getContext(), baseurl, isOnline);

        AdminDashBirthdayApiInterface apiInterface = retrofit.create(AdminDashBirthdayApiInterface.class);
        // Sends requestfrom, branch, academic year, user type and username, in the order the
        // interface method declares.
        Call<AdminDashBirthJSONResponse> call = apiInterface.getJSON(AppConfig.requestfrom, branch,
                academicyear, usertype, username);

        call.enqueue(new Callback<AdminDashBirthJSONResponse>() {
            @Override
            public void onResponse
                    (Call<AdminDashBirthJSONResponse> call, retrofit2.Response<AdminDashBirthJSONResponse> response) {
                if (response.isSuccessful()) {
                    // An error flag in the body hides the whole card and both lists and shows a
                    // toast.
                    if (response.body().getError()) {
                        rl_birthday.setVisibility(View.GONE);
                        recycler_view_staff_birthday.setVisibility(View.GONE);
                        recycler_view_student_birthday.setVisibility(View.GONE);


                        Toast.makeText(getActivity(), "No Birthday found for today !", Toast.LENGTH_LONG).show();
                    } else {
                        staffBirthdayList = response.body().getStaffBirthdayList();
                        studentBirthdayList = response.body().getStudentBirthdayList();
                        // A missing list is treated as an empty one.
                        if (staffBirthdayList == null) staffBirthdayList = new ArrayList<>();
                        if (studentBirthdayList == null) studentBirthdayList = new ArrayList<>();
                        if (staffBirthdayList == null && studentBirthdayList == null) {
                            rl_birthday.setVisibility(View.GONE);
                        } else if (staffBirthdayList.size() == 0 && studentBirthdayList.size() == 0) {
                            rl_birthday.setVisibility(View.GONE);
                        } else if (staffBirthdayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            recycler_view_staff_birthday.setVisibility(View.GONE);
                        }
                        // The card is shown when either list has entries, so student birthdays
                        // alone are enough to show it.
                        if (staffBirthdayList.size() > 0 || studentBirthdayList.size() > 0) {
                            rl_birthday.setVisibility(View.VISIBLE);
                        }
                        // Adapters are set even for empty lists, so the tab handlers always find
                        // an adapter in place.
                        adapter = new AdminDashBirthdayAdapter(context, staffBirthdayList);
                        recycler_view_staff_birthday.setAdapter(adapter);

                        adapterStudentBirth = new AdminDashStudentBirthAdapter(context, studentBirthdayList);
                        recycler_view_student_birthday.setAdapter(adapterStudentBirth);
                    }
                } else {
                    // A non-2xx response shows a generic retry message and leaves the card as it
                    // was.
                    CommonToast.somethingWentWrongTryRefreshing(getActivity());
                }
            }

            @Override
            public void onFailure(Call<AdminDashBirthJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());
                recycler_view_staff_birthday.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE_WRITE_STORAGE) {
            // the arrays are empty when the request was interrupted
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonDialogs.takeSS(context, rl_thought, "");
            }
        }
    }
}
