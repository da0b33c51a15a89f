package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.github.mikephil.charting.charts.PieChart;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayAdapter;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashStudentBirthAdapter;
import com.galrinix.milgrasp.Admin.AdminBirthday.StaffBirthdayList;
import com.galrinix.milgrasp.Admin.AdminBirthday.StudentBirthdayList;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoAdapter;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentFeatureDashAdapter;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.StoreFeatureCount;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Admin dashboard screen. It builds its sections from locally stored user data, reloads single
 * sections when a "refreshDashboard" local broadcast arrives, and reruns initData on
 * swipe-to-refresh.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {
    private AdminDashboardNoticeAdapter adapterNotice;
    RecyclerView recycler_view_notice;
    RecyclerView recycler_view_staff_birthday;
    RecyclerView recycler_view_student_birthday;
    RecyclerView recycler_view_todo;
    RecyclerView recycler_view_discussion;
    RecyclerView recycler_view_event;
    RecyclerView recycler_view_pantry;
    RecyclerView recycler_view_security;
    RecyclerView recycler_view_featured_tory;
    RecyclerView recycler_view_features;

    ImageView img_homework_more;
    ImageView img_homework_less;
    LinearLayout layout_homework_dd;
    RelativeLayout layout_other_homework_label;
    RelativeLayout rl_more_todo;
    ImageView img_remark_calendar_less;
    ImageView img_remark_calendar_more;
    LinearLayout layout_remark_calendar_dd;
    RelativeLayout layout_other_remark_calendar_label;

    List<AdminToDoData> dataTodo;
    List<AdminEventData> dataEvents;
    List<AdminPantryData> dataPantry;
    List<SuperAdminNoticeData> dataNotice;
    List<AdminDashboardSecurityData> dataSecurity;
    List<AdminFeatureStoryData> dataFeaturedStory;
    private AdminDashboardSecurityAdapter adapterSecurity;
    private AdminToDoAdapter adapterTodo;
    private AdminDashboardDiscussionAdapter adapterDiscussion;
    private AdminDashboardFeaturedStoryAdapter adapterFeaturedStory;
    private AdminDashboardEventsAdapter adapterEvents;
    private StudentFeatureDashAdapter adapterFeature;
    private AdminDashboardPantryAdapter adapterPantry;
    LinearLayout lin_main, lin_change;
    int count = 0;
    private Paint p = new Paint();
    HashMap<Integer, String> myMap = new HashMap<>();
    List<AdminDiscussionData> dataDiscussion = new ArrayList<>();
    UserDataSQLite userDataSQLite;
    String name, usertype, branch, academicyear, username, barcode;
    SchoolSQLiteHandler school_db;
    ProgressDialog progressDialog;
    CommonApis commonApis;
    Context context;
    LinearLayoutManager layoutManagerDiscusion;
    LinearLayoutManager layoutManagerTodo;
    LinearLayoutManager layoutManagerEvent;
    LinearLayoutManager layoutManagerFeaturedStory;
    LinearLayoutManager layoutManagerNotice;
    LinearLayoutManager layoutManagerFeature;
    LinearLayoutManager layoutManagerPantry;
    LinearLayoutManager layoutManagerBirthday;
    LinearLayoutManager layoutManagerSecurity;
    LinearLayoutManager layoutManagerFeesInstallment;
    LinearLayoutManager layoutManagerNewStudent;
    LinearLayoutManager layoutManagerExistingStudent;
    RelativeLayout layoutFeature;
    private TextToSpeech tts;
    private SwipeRefreshLayout swipeRefreshLayout;
    ImageView img_speaker_on;
    ImageView img_speaker_off;
    ImageView img_copy;
    ImageView img_share;
    AdminDashBirthdayAdapter adapter;
    AdminDashStudentBirthAdapter adapterStudentBirth;

    /**
     * These counters and the two TextViews below are static, so every instance of this fragment
     * shares them and they stay set after a view is destroyed.
     */
    static int percentcompleted;
    static int percentpending;
    static int totalcompleted;
    static int totalcount;
    static int totalpending;
    public static TextView tv_total_completed;
    public static TextView tv_total_pending;
    AdminDashboardFeesInstallmentAdapter adminDashboardFeesInstallmentAdapter;
    AdminNewStudentCountAdapter adminNewStudentCountAdapter;
    AdminStudentCountAdapter adminStudentCountAdapter;
    String author;
    boolean birthdayStaffTabSelected;
    boolean birthdayStudentTabSelected;
    BroadcastReceiver broadcastReceiver;
    String burl;
    CardView card_existing_student_Single;
    CardView card_new_student_Single;
    CardView card_widget;
    CardView cardview_branch;
    CardView cardview_year;
    CommonDialogs commonDialogs;
    CommonSpinner commonSpinner;
    String date;
    String from;
    ImageView imgLogo;
    ImageView img_widget;
    RelativeLayout layout_fees_installment_recycler;
    LinearLayout layout_reporting_exeat;
    private PieChart mChart;
    String mostusefeature;
    String quote;
    RecyclerView recycler_view_existing_student_counts;
    RecyclerView recycler_view_fees_installment;
    RecyclerView recycler_view_new_student_counts;
    LinearLayout rl_birthday;
    RelativeLayout rl_discussion_v;
    RelativeLayout rl_events_v;
    RelativeLayout rl_existing_students_v;
    RelativeLayout rl_featured_story_v;
    RelativeLayout rl_fees_revenue_v;
    RelativeLayout rl_homework_v;
    RelativeLayout rl_new_students_v;
    RelativeLayout rl_notice_v;
    RelativeLayout rl_pantry_v;
    RelativeLayout rl_remark_calendar_v;
    RelativeLayout rl_security_v;
    RelativeLayout rl_staff_attendance_v;
    RelativeLayout rl_student_attendance_v;
    RelativeLayout rl_thought;
    RelativeLayout rl_todo_v;
    String school_logo;
    String school_white_labeling;
    Spinner spinner_homework_class;
    Spinner spinner_homework_teacher;
    Spinner spinner_remark_calendar_class;
    Spinner spinner_remark_calendar_teacher;
    Spinner spinner_staff_attendance_shift;
    Spinner spinner_student_attendance_class;
    MultiSpinnerSerachWithoutSection spinner_widget;
    List<StaffBirthdayList> staffBirthdayList;
    StoreFeatureCount storeFeatureCount;
    List<StudentBirthdayList> studentBirthdayList;
    String todaysDate;
    TextView tvNoDataFound;
    TextView tvNoStudentBirthdayDataFound;
    TextView tvStaffBirthdayLabel;
    TextView tvStudentBirthdayLabel;
    TextView tv_actual_fees;
    TextView tv_author;
    TextView tv_branch;
    TextView tv_cash;
    TextView tv_check;
    TextView tv_cheque;
    TextView tv_collected;
    TextView tv_date;
    TextView tv_day;
    TextView tv_dd;
    TextView tv_discount;
    TextView tv_exeat_boarder;
    TextView tv_exeat_day_boarder;
    TextView tv_exeat_off_campus;
    TextView tv_exeat_on_campus;
    TextView tv_existing_student_academic_year;
    TextView tv_existing_student_boys_count;
    TextView tv_existing_student_girls_count;
    TextView tv_existing_student_total;
    TextView tv_fees_payable;
    TextView tv_monthly_staff_attendance_absent;
    TextView tv_monthly_staff_attendance_present;
    TextView tv_monthly_student_attendance_absent;
    TextView tv_monthly_student_attendance_present;
    TextView tv_months_my_homework;
    TextView tv_months_my_remark_calendar;
    TextView tv_months_other_homework;
    TextView tv_months_other_remark_calendar;
    TextView tv_more_Notice;
    TextView tv_more_birthday;
    TextView tv_more_discussion;
    TextView tv_more_event;
    TextView tv_more_existing_students_count;
    TextView tv_more_feature;
    TextView tv_more_featured_story;
    TextView tv_more_homework;
    TextView tv_more_new_students_count;
    TextView tv_more_pantry;
    TextView tv_more_remark_calendar;
    TextView tv_more_security;
    TextView tv_neft;
    TextView tv_new_student_academic_year;
    TextView tv_new_student_boys_count;
    TextView tv_new_student_girls_count;
    TextView tv_new_student_total;
    TextView tv_other;
    TextView tv_remaining;
    TextView tv_reporting_boarder;
    TextView tv_reporting_day_boarder;
    TextView tv_reporting_off_campus;
    TextView tv_reporting_on_campus;
    TextView tv_rtgs;
    TextView tv_staff_attendance_more;
    TextView tv_student_attendance_more;
    TextView tv_thought;
    TextView tv_todays_my_homework;
    TextView tv_todays_my_remark_calendar;
    TextView tv_todays_other_homework;
    TextView tv_todays_other_remark_calendar;
    TextView tv_todays_staff_attendance_absent;
    TextView tv_todays_staff_attendance_present;
    TextView tv_todays_student_attendance_absent;
    TextView tv_todays_student_attendance_present;
    TextView tv_total;
    TextView tv_weeks_my_homework;
    TextView tv_weeks_my_remark_calendar;
    TextView tv_weeks_other_homework;
    TextView tv_weeks_other_remark_calendar;
    TextView tv_year;
    TextView tv_years_my_homework;
    TextView tv_years_my_remark_calendar;
    TextView tv_years_other_homework;
    TextView tv_years_other_remark_calendar;
    private String sharePath = "no";
    List<AdminStudentCountData> existingStudentCountDataList = new ArrayList<>();
    List<AdminStudentCountData> newStudentCountDataList = new ArrayList<>();
    List<String> classList = new ArrayList<>();
    List<String> shiftIdList = new ArrayList<>();
    List<String> teacherList = new ArrayList<>();
    String selectedHomeworkClass = "";
    String selectedHomeworkTeacher = "";
    String selectedRemarkCalendarClass = "";
    String selectedRemarkCalendarTeacher = "";
    List<AdminDashboardFeesInstallmentData> feesInstallmentDataList = new ArrayList<>();
    List<String> widgetList = new ArrayList<>();
    String selectedWidget = "";
    public int REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 50;

    /**
     * Neither param1 nor param2 is put into the bundle. The fragment gets an empty argument set
     * whatever is passed.
     */
    public static AdminDashboardNewFragment newInstance(String param1, String param2) {
        AdminDashboardNewFragment fragment = new AdminDashboardNewFragment();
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
        View view = inflater.inflate(R.layout.fragment_admin_dashboard_new, container, false);
        // Later setup calls build CommonSpinner and other helpers from this field, so it must be
        // assigned before them.
        context = getActivity();
        // The session values are copied into fields once here. They are not reread on refresh, so
        // a change to the stored user shows only when the view is created again.
        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        commonSpinner = new CommonSpinner(context);
        // The debug label exists in the layout but is always hidden on this screen.
        TextView tv = view.findViewById(R.id.debug_text);
        tv.setVisibility(View.GONE);
        // Views are bound and the chart is set up before the first data load in initData.
        initVariables(view);
        initPieChart();
        setVariables();
        initData();

        img_widget = view.findViewById(R.id.img_widget);
        card_widget = view.findViewById(R.id.card_widget);
        // The widget picker opens from the image only. The card is looked up here but gets no
        // listener.
        img_widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddWidget();
            }
        });
        // Reloads the dashboard section named by the "dash_refresh" extra
        broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra is compared with the CommonFeature section keys. A value that matches
                // none of them reloads nothing.
                String refresh=intent.getStringExtra("dash_refresh");
                if (refresh.equals(CommonFeature.event)){
                    getEvent();
                    
                } else if (refresh.equals(CommonFeature.feature_story)){
                    getFeaturedStory();
                    
                } else if (refresh.equals(CommonFeature.notice)){
                    getNotice();
                    
                } else if (refresh.equals(CommonFeature.todo)){
                    getTodo();
                    
                }
                else if (refresh.equals(CommonFeature.discussion)){
                    getDiscussion();
                }
                else if (refresh.equals(CommonFeature.pantry)){
                    getPantry();
                }
                else if (refresh.equals(CommonFeature.feature)){
                    getFeature();
                }
                
            }
        };
        // This is registered through LocalBroadcastManager, so only intents sent inside this app's
        // process with the action "refreshDashboard" reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver,new IntentFilter("refreshDashboard"));
        // The features section loads here directly, in addition to the "feature" refresh branch
        // above.
        getFeature();

        // Tablet-only layout adjustments. On phones the layout keeps the positions set in the XML.
        if (CommonDialogs.isTablet(context)){
            // Converts 300 dp to pixels and rounds to the nearest pixel. For example, at density
            // 2.0 this gives 300 × 2.0 + 0.5 = 600.5, which truncates to 600 px.
            int pixels = (int) (getContext().getResources().getDisplayMetrics().density * 300.0f + 0.5f);
            rl_thought.getLayoutParams().height = pixels;

            // Only the margins of the old params are copied into new RelativeLayout params. Any
            // rules set in the XML are dropped, and ALIGN_PARENT_BOTTOM is the only rule left.
            // Margins passed to setMargins are raw pixels, not dp, so their visual size depends on
            // the screen density.
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(img_speaker_on.getLayoutParams());
            mlp.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mlp);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_on.setLayoutParams(lp);

            ViewGroup.MarginLayoutParams mlp1 = new ViewGroup.MarginLayoutParams(img_speaker_off.getLayoutParams());
            mlp1.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(mlp1);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_off.setLayoutParams(lp1);

            ViewGroup.MarginLayoutParams mlp2 = new ViewGroup.MarginLayoutParams(img_copy.getLayoutParams());
            // Each icon along the bottom gets a larger left margin (100, 100, 150, 200 px),
            // measured from its own left edge position, with the same 40 px bottom margin.
            mlp2.setMargins(150, 0, 0, 40);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(mlp2);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_copy.setLayoutParams(lp2);

            ViewGroup.MarginLayoutParams mlp3 = new ViewGroup.MarginLayoutParams(img_share.getLayoutParams());
            mlp3.setMargins(200, 0, 0, 40);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(mlp3);
            lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_share.setLayoutParams(lp3);

            // The date and day both align to the parent's right edge and are separated only by
            // their top margins, 60 px and 90 px.
            ViewGroup.MarginLayoutParams mlp4 = new ViewGroup.MarginLayoutParams(tv_date.getLayoutParams());
            mlp4.setMargins(30, 60, 100, 0);
            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(mlp4);
            lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_date.setLayoutParams(lp4);

            ViewGroup.MarginLayoutParams mlp5 = new ViewGroup.MarginLayoutParams(tv_day.getLayoutParams());
            mlp5.setMargins(30, 90, 100, 0);
            RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(mlp5);
            lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_day.setLayoutParams(lp5);

            // The author text gets both right and bottom alignment, which puts it in the lower
            // right corner with 100 px and 40 px margins.
            ViewGroup.MarginLayoutParams mlp6 = new ViewGroup.MarginLayoutParams(tv_author.getLayoutParams());
            mlp6.setMargins(0, 0, 100, 40);
            RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(mlp6);
            lp6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv_author.setLayoutParams(lp6);

        }
        return view;
    }

    @Override
    public void onRefresh() {
        // The context is taken again because refresh can fire long after the view was created.
        // Only initData reruns here, so the features list and the tablet layout are left as they
        // are.
        context = getActivity();
        initData();
    }
}
