/*
 * Builds the administrator dashboard screen. It reads the signed-in user's name, branch, academic
 * year and type from local SQLite and binds many cards. It then asks the server which dashboard
 * widgets are switched on; for each one it shows the card and sends a request whose callback
 * writes results straight into that card's views. When the widget request answers with an error
 * flag, initDataOther picks cards by feature availability instead, and with no connection it fills
 * five cards from offline lists. onCreateView must run initVariables before initPieChart,
 * setVariables and initData, because those three use the views it binds. Swipe-to-refresh repeats
 * initData, a local "refreshDashboard" broadcast reloads one card, and static to-do counters let
 * the static changeCountPending update the pending and completed labels.
 */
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
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentsActivity;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminBirthday;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminStaffBirthday;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurity;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudents;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussion;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEvent;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryFinal;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNotice;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantry;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDo;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Features.CommonFeatureResponseListener;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.galrinix.milgrasp.Common.CommonDashboardResponseListener;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import android.Manifest;
import android.widget.ArrayAdapter;
import androidx.annotation.NonNull;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthJSONResponse;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminDashBirthdayApiInterface;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import java.text.NumberFormat;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh. It implements
 * OnInitListener because the TextToSpeech engine is created with this fragment as its start-up
 * callback, which lands in onInit.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {
    /**
     * Replaced by a brand-new adapter each time populateNotice runs, whether the notices came from
     * the network or from the offline store, so no adapter state carries over between loads.
     */
    private AdminDashboardNoticeAdapter adapterNotice;
    /**
     * Besides showing notices, this view is handed to commonApis as the view argument of the
     * to-do, discussion, event and pantry requests. Only the featured-story request passes its own
     * list instead.
     */
    RecyclerView recycler_view_notice;
    RecyclerView recycler_view_staff_birthday;
    RecyclerView recycler_view_student_birthday;
    RecyclerView recycler_view_todo;
    RecyclerView recycler_view_discussion;
    RecyclerView recycler_view_event;
    RecyclerView recycler_view_pantry;
    RecyclerView recycler_view_security;
    RecyclerView recycler_view_featured_tory;
    /**
     * Holds the feature shortcuts. getFeature attaches a StudentFeatureDashAdapter once the
     * feature arrays arrive, and hides the whole feature section instead when the list of names is
     * empty.
     */
    RecyclerView recycler_view_features;

    /**
     * Expand and collapse icons for the homework filter panel. Each tap on the panel's label sets
     * one of the pair visible and the other gone, so they mirror whether the panel is open.
     */
    ImageView img_homework_more;
    ImageView img_homework_less;
    LinearLayout layout_homework_dd;
    RelativeLayout layout_other_homework_label;
    /**
     * Tapping this row opens the full to-do screen; the dashboard itself only shows a preview list
     * and the pie chart.
     */
    RelativeLayout rl_more_todo;
    ImageView img_remark_calendar_less;
    ImageView img_remark_calendar_more;
    LinearLayout layout_remark_calendar_dd;
    RelativeLayout layout_other_remark_calendar_label;

    /**
     * Section data lists. Each is replaced wholesale by a network callback or an offline read,
     * never edited in place, and then handed to a freshly built adapter by the matching populate
     * method.
     */
    List<AdminToDoData> dataTodo;
    List<AdminEventData> dataEvents;
    List<AdminPantryData> dataPantry;
    List<SuperAdminNoticeData> dataNotice;
    List<AdminDashboardSecurityData> dataSecurity;
    List<AdminFeatureStoryData> dataFeaturedStory;
    /**
     * Adapters are rebuilt rather than updated whenever new data for their section arrives, so a
     * refresh always re-attaches a new adapter to the list.
     */
    private AdminDashboardSecurityAdapter adapterSecurity;
    private AdminToDoAdapter adapterTodo;
    private AdminDashboardDiscussionAdapter adapterDiscussion;
    private AdminDashboardFeaturedStoryAdapter adapterFeaturedStory;
    private AdminDashboardEventsAdapter adapterEvents;
    private StudentFeatureDashAdapter adapterFeature;
    private AdminDashboardPantryAdapter adapterPantry;
    /**
     * lin_main wraps the dashboard body and becomes visible once the feature list loads.
     * lin_change is the tappable branch and year area that opens the branch-setting dialog.
     */
    LinearLayout lin_main, lin_change;
    /**
     * Usage count parsed for the current entry in getFeature. When an entry's count does not
     * parse, the exception is swallowed and the value left by the previous entry is used for this
     * one too.
     */
    int count = 0;
    /**
     * Reused by the to-do swipe drawing for both the background fill and the icon. Its colour is
     * set right before every fill, so the green and red swipes do not bleed into each other.
     */
    private Paint p = new Paint();
    /**
     * Maps a usage count to a feature name. Two features with the same count share one key, so the
     * feature read later replaces the earlier one in this map.
     */
    HashMap<Integer, String> myMap = new HashMap<>();
    /**
     * Starts as an empty list rather than null, so its size can be read before any discussion data
     * has arrived from the server or the offline store.
     */
    List<AdminDiscussionData> dataDiscussion = new ArrayList<>();
    /**
     * Read once in onCreateView and again at the start of loadJSON. These user strings are the
     * form fields or query values of the dashboard requests, so they must be set before any
     * request runs.
     */
    UserDataSQLite userDataSQLite;
    String name, usertype, branch, academicyear, username, barcode;
    SchoolSQLiteHandler school_db;
    /**
     * Shown by initData and dismissed by a timer three seconds later, independent of whether any
     * of the requests it stands for has finished.
     */
    ProgressDialog progressDialog;
    CommonApis commonApis;
    /**
     * Reassigned from getActivity in onRefresh and onResume. Callbacks that arrive later read this
     * field when they run, so they use whichever activity reference is current at that moment.
     */
    Context context;
    /**
     * One layout manager per list. A RecyclerView needs a manager of its own, so the same instance
     * is never attached to two lists at once.
     */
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
    /**
     * Stays null when the constructor throws, since the exception is swallowed. The speaker
     * buttons check for null before speaking or stopping.
     */
    private TextToSpeech tts;
    /**
     * Its refresh indicator is cleared at the end of initData, right after the requests have been
     * queued and without waiting for them.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    ImageView img_speaker_on;
    ImageView img_speaker_off;
    ImageView img_copy;
    ImageView img_share;
    /**
     * Adapters for the staff and student birthday tabs, created together in loadJSON each time the
     * birthday response succeeds.
     */
    AdminDashBirthdayAdapter adapter;
    AdminDashStudentBirthAdapter adapterStudentBirth;

    /**
     * Static so the static changeCountPending can reach them; they are shared by every instance of
     * this fragment. getTodo fills them, and setPieChartData resets the two percentages and
     * totalcount to 0 after drawing, while the pending and completed totals are kept.
     */
    static int percentcompleted;
    static int percentpending;
    static int totalcompleted;
    static int totalcount;
    static int totalpending;
    /**
     * Static for the same reason as the counters: changeCountPending writes to them without an
     * instance. They point at the views of whichever instance ran initVariables last.
     */
    public static TextView tv_total_completed;
    public static TextView tv_total_pending;
    AdminDashboardFeesInstallmentAdapter adminDashboardFeesInstallmentAdapter;
    AdminNewStudentCountAdapter adminNewStudentCountAdapter;
    AdminStudentCountAdapter adminStudentCountAdapter;
    /**
     * Author of the thought of the day, kept from the last entry of the server's result along with
     * date and quote.
     */
    String author;
    /**
     * Which birthday tab is active. Both start false, so the birthday "more" link does nothing
     * until one of the tab labels has been tapped at least once.
     */
    boolean birthdayStaffTabSelected;
    boolean birthdayStudentTabSelected;
    /**
     * Registered in onCreateView for the "refreshDashboard" action and unregistered in onDestroy,
     * so refresh broadcasts reach this fragment only while it exists.
     */
    BroadcastReceiver broadcastReceiver;
    /**
     * Base address from CommonSubdomain, passed to the discussion adapter. Several request methods
     * below declare a local burl that hides this field for their own URL.
     */
    String burl;
    CardView card_existing_student_Single;
    CardView card_new_student_Single;
    CardView card_widget;
    CardView cardview_branch;
    CardView cardview_year;
    CommonDialogs commonDialogs;
    CommonSpinner commonSpinner;
    /**
     * Date text of the thought of the day as sent by the server, shown unchanged in tv_date.
     */
    String date;
    String from;
    ImageView imgLogo;
    ImageView img_widget;
    RelativeLayout layout_fees_installment_recycler;
    LinearLayout layout_reporting_exeat;
    /**
     * Pie chart of pending versus completed to-dos. It is configured once in initPieChart and gets
     * its data in setPieChartData after each to-do load.
     */
    private PieChart mChart;
    /**
     * Comma-separated "name-count" usage string read from StoreFeatureCount in getFeature.
     */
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
    /**
     * Bound only when dialogAddWidget runs. addWidget reads its selection while its request builds
     * the form body, so the dialog must have been opened before addWidget is called.
     */
    MultiSpinnerSerachWithoutSection spinner_widget;
    /**
     * Lists behind the two birthday tabs. They stay null until loadJSON succeeds, and the tab
     * handlers treat null the same as an empty list.
     */
    List<StaffBirthdayList> staffBirthdayList;
    StoreFeatureCount storeFeatureCount;
    List<StudentBirthdayList> studentBirthdayList;
    /**
     * Today's date as dd/MM/yyyy. It is used to derive the weekday label and is sent as the "date"
     * parameter of getTodaysThought.
     */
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
    /**
     * Read by getWidget before the count requests return, to pick between the single card and the
     * horizontal list. On the first load both lists are empty, so the list view is chosen until
     * the response replaces them.
     */
    List<AdminStudentCountData> existingStudentCountDataList = new ArrayList<>();
    List<AdminStudentCountData> newStudentCountDataList = new ArrayList<>();
    /**
     * Class names with the placeholder "Select Class" at position 0. classData rebuilds it, and
     * three class spinners read from this one list through separate adapters.
     */
    List<String> classList = new ArrayList<>();
    /**
     * Shift ids from CommonSpinner, looked up by the shift spinner's position, so both must keep
     * the same order and length.
     */
    List<String> shiftIdList = new ArrayList<>();
    /**
     * Teacher names with "Select Teacher" at position 0, shared by the homework and
     * remark-calendar teacher spinners through separate adapters.
     */
    List<String> teacherList = new ArrayList<>();
    /**
     * Current filters for the "other" homework and remark-calendar counts. An empty string means
     * the filter is not set. Each spinner keeps its own value and sends the partner spinner's
     * stored value along with it.
     */
    String selectedHomeworkClass = "";
    String selectedHomeworkTeacher = "";
    String selectedRemarkCalendarClass = "";
    String selectedRemarkCalendarTeacher = "";
    /**
     * Replaced by getFeesInstallment when rows arrive; it stays empty until then.
     */
    List<AdminDashboardFeesInstallmentData> feesInstallmentDataList = new ArrayList<>();
    /**
     * Raw widget keys such as "notice_dashboard" from the last getWidget response. The card
     * toggles in getWidget test membership in this list by exact key.
     */
    List<String> widgetList = new ArrayList<>();
    /**
     * Readable, comma-joined labels of the active widgets, built in getWidget. dialogAddWidget
     * uses it to preselect items, and the dialog's spinner overwrites it when the selection
     * changes.
     */
    String selectedWidget = "";
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult,
     * to tell the storage-permission answer apart from any other.
     */
    public int REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 50;
    /**
     * Created lazily by getDashboardQueue, used by getTodaysThought, and stopped and set back to
     * null in onDestroy.
     */
    private RequestQueue dashboardQueue;

    /**
     * Factory that ignores both parameters. The bundle it attaches carries no arguments, so the
     * fragment reads everything from SQLite instead.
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

    /**
     * Inflates the layout, loads the user details, binds and wires every card, and starts the
     * first data requests. On tablets it also enlarges the thought card and moves its buttons and
     * labels.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated first because initVariables and the later lookups search this
        // view tree.
        View view = inflater.inflate(R.layout.fragment_admin_dashboard_new, container, false);
        // context is the hosting activity. Every request, adapter and dialog below uses it, so it
        // must be set before initVariables runs.
        context = getActivity();
        // User details come from local SQLite and are copied into fields that the request
        // parameter maps read later.
        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        // Built before initVariables because the staff-shift spinner set up there is filled
        // through this helper.
        commonSpinner = new CommonSpinner(context);
        // A debug text view in the layout is hidden on every creation of the view.
        TextView tv = view.findViewById(R.id.debug_text);
        tv.setVisibility(View.GONE);
        // Binds views and wires listeners. initPieChart needs mChart and setVariables needs the
        // recyclers and "more" links bound here, so this call must come first.
        initVariables(view);
        initPieChart();
        setVariables();
        // Shows the loading dialog and asks the server which widgets to show. getFeature below
        // also calls getWidget after features load, so when both succeed the widget request is
        // sent twice.
        initData();

        img_widget = view.findViewById(R.id.img_widget);
        card_widget = view.findViewById(R.id.card_widget);
        // Tapping the widget image opens the dialog that chooses which cards the dashboard shows.
        img_widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddWidget();
            }
        });
        // Reloads the dashboard section named by the "dash_refresh" extra
        broadcastReceiver=new BroadcastReceiver() {
            // Matches the extra against CommonFeature names and reloads just that one section. A
            // value matching none of the seven names is ignored.
            @Override
            public void onReceive(Context context, Intent intent) {
                // Senders must set "dash_refresh": a missing extra gives null here, and the equals
                // calls below dereference it without a check.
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
        // The receiver is matched on the action string "refreshDashboard" and, being local, only
        // hears broadcasts sent inside this app.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver,new IntentFilter("refreshDashboard"));
        // Loads the feature list. On success this also rebuilds the feature shortcuts and calls
        // getWidget.
        getFeature();

        // Tablets get a taller thought card and repositioned buttons and labels; on phones the
        // values from the layout file stay in place.
        if (CommonDialogs.isTablet(context)){
            // Converts 300 dp to pixels, adding 0.5 before the int cast so the value rounds. At
            // density 2.0 this is 600.5, giving 600 px.
            int pixels = (int) (getContext().getResources().getDisplayMetrics().density * 300.0f + 0.5f);
            rl_thought.getLayoutParams().height = pixels;

            // Each block copies the view's size and margins into new RelativeLayout parameters,
            // sets pixel margins and adds one alignment rule. Rules from the layout file are not
            // carried into the new parameters, so only the rule added here applies afterwards.
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(img_speaker_on.getLayoutParams());
            mlp.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mlp);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_on.setLayoutParams(lp);

            // The stop icon gets the same margins and bottom alignment as the speak icon, so the
            // two occupy the same spot and only their visibility differs.
            ViewGroup.MarginLayoutParams mlp1 = new ViewGroup.MarginLayoutParams(img_speaker_off.getLayoutParams());
            mlp1.setMargins(100, 0, 0, 40);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(mlp1);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_speaker_off.setLayoutParams(lp1);

            ViewGroup.MarginLayoutParams mlp2 = new ViewGroup.MarginLayoutParams(img_copy.getLayoutParams());
            mlp2.setMargins(150, 0, 0, 40);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(mlp2);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_copy.setLayoutParams(lp2);

            ViewGroup.MarginLayoutParams mlp3 = new ViewGroup.MarginLayoutParams(img_share.getLayoutParams());
            mlp3.setMargins(200, 0, 0, 40);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(mlp3);
            lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            img_share.setLayoutParams(lp3);

            // The date and weekday labels are pinned to the right edge, with the weekday's top
            // margin 30 px larger than the date's so it sits below it.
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

            // The author line is pinned to the bottom-right corner of the thought card.
            ViewGroup.MarginLayoutParams mlp6 = new ViewGroup.MarginLayoutParams(tv_author.getLayoutParams());
            mlp6.setMargins(0, 0, 100, 40);
            RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(mlp6);
            lp6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv_author.setLayoutParams(lp6);

        }
        // The returned view is the tree initVariables searched, so every bound field refers into
        // it.
        return view;
    }

    /**
     * Swipe-to-refresh entry point. context is refreshed from getActivity before initData uses it
     * for the dialog and the requests.
     */
    @Override
    public void onRefresh() {
        // The attached activity can differ from the one stored at creation, so it is read again
        // before reloading.
        context = getActivity();
        initData();
    }


    /**
     * Binds views and sets listeners for every card, fills the static parts of the thought card,
     * reads school branding and starts the first spinner lookups when online. It runs before any
     * data request, and many fields it sets are later dereferenced without null checks.
     */
    private void initVariables(View rootView) {
        // Base address passed to the discussion adapter.
        burl= CommonSubdomain.getSubdomain(context);
        from = CommonFeature.dashboard;
        commonApis = new CommonApis(context);
        // setOnRefreshListener(this) routes every pull-to-refresh gesture to onRefresh.
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Gives getFeature access to the stored per-feature usage counts.
        storeFeatureCount = new StoreFeatureCount(context);
        lin_main = rootView.findViewById(R.id.lin_main);
        layoutFeature = rootView.findViewById(R.id.layout_feature);
        recycler_view_features = rootView.findViewById(R.id.recycler_view_features);
        tv_more_feature = rootView.findViewById(R.id.tv_more_feature);
        recycler_view_notice = rootView.findViewById(R.id.recycler_view_notice);
        tv_more_Notice = rootView.findViewById(R.id.tv_more_Notice);
        recycler_view_todo = rootView.findViewById(R.id.recycler_view_todo);
        recycler_view_discussion = rootView.findViewById(R.id.recycler_view_discussion);
        tv_more_discussion = rootView.findViewById(R.id.tv_more_discussion);
        recycler_view_staff_birthday = rootView.findViewById(R.id.recycler_view_staff_birthday);
        recycler_view_student_birthday = rootView.findViewById(R.id.recycler_view_student_birthday);
        rl_birthday = rootView.findViewById(R.id.rl_birthday);
        tv_more_birthday = rootView.findViewById(R.id.tv_more_birthday);
        tv_year = rootView.findViewById(R.id.year);
        tv_branch = rootView.findViewById(R.id.branch);
        lin_change = rootView.findViewById(R.id.lin_change);

        // Null values from SQLite show as empty text instead of the word "null".
        tv_year.setText(CommonValidation.getNonNullStringCustom(academicyear, ""));
        tv_branch.setText(CommonValidation.getNonNullStringCustom(branch, ""));

        // Opens the branch-setting dialog from CommonDialogs.
        lin_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogChangeBranchSetting(context);
            }
        });
        // The birthday card stays hidden until loadJSON or a widget check shows it. The student
        // list starts hidden, leaving the staff list as the visible one.
        rl_birthday.setVisibility(View.GONE);
        recycler_view_student_birthday.setVisibility(View.GONE);
        // Built with reverseLayout true and then set to false, so items run left to right from the
        // start; the other horizontal lists repeat this pattern. setVariables later points this
        // field at a new manager for the pantry list, while this instance stays with the staff
        // birthday list.
        layoutManagerPantry = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerPantry.setReverseLayout(false);
        recycler_view_staff_birthday.setHasFixedSize(true);
        recycler_view_staff_birthday.setLayoutManager(layoutManagerPantry);

        // The student birthday list gets its own horizontal manager, since a manager cannot serve
        // two lists.
        layoutManagerBirthday = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerBirthday.setReverseLayout(false);
        recycler_view_student_birthday.setHasFixedSize(true);
        recycler_view_student_birthday.setLayoutManager(layoutManagerBirthday);

        // The two tab labels switch between the staff and student lists; both share the single
        // no-data text below.
        tvStaffBirthdayLabel=rootView.findViewById(R.id.tvStaffLabel);
        tvStudentBirthdayLabel=rootView.findViewById(R.id.tvStudentLabel);
        tvNoDataFound = rootView.findViewById(R.id.tvNoDataFound);
        tvNoStudentBirthdayDataFound = rootView.findViewById(R.id.tvNoStudentBirthdayDataFound);

        tv_thought = rootView.findViewById(R.id.tv_thought);
        tv_author = rootView.findViewById(R.id.tv_author);
        tv_date = rootView.findViewById(R.id.tv_date);
        tv_day = rootView.findViewById(R.id.tv_day);
        // Passing this makes onInit receive the engine's start-up status; any exception leaves tts
        // null.
        try {
            tts = new TextToSpeech(context, this);
        } catch (Exception e) {
        }
        // Formats today's date and parses it back only to derive the weekday name; "EEEE" gives
        // the full weekday name in the device's default locale.
        todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date myDate = null;
        try {
            myDate = simpleDateFormat.parse(todaysDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
            String day = dateFormat.format(myDate);
            tv_day.setText(day);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        img_copy = rootView.findViewById(R.id.img_copy);
        img_speaker_on = rootView.findViewById(R.id.img_speaker_on);
        img_speaker_off = rootView.findViewById(R.id.img_speaker_off);

        rl_thought = rootView.findViewById(R.id.rl_thought);

        imgLogo = rootView.findViewById(R.id.imgLogo);
        img_share = rootView.findViewById(R.id.img_share);
        school_db = new SchoolSQLiteHandler(context);

        // School details come back as key/value pairs. Keys are compared ignoring case, and any
        // key other than the two below is ignored.
        Map<String, String> map = school_db.getSchoolDetails();
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;

            }else  if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }

        // A missing white-labeling flag counts as "0", so the school logo is loaded only when the
        // flag is exactly "1".
        school_white_labeling= CommonValidation.getNonNullStringCustom(school_white_labeling,"0");
        if(school_white_labeling.equalsIgnoreCase("1")){
            CommonPicasso.showImageWithPicasso(context,imgLogo,school_logo,60,100,CommonPicasso.logo);

        }

        // Reads the thought aloud and swaps to the stop icon. Nothing here swaps the icons back
        // when speech ends; only a tap on the stop icon does that.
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
        // Stops speech and restores the speak icon; it does nothing when the engine failed to
        // start.
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tts != null) {
                    tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.VISIBLE);
                    img_speaker_off.setVisibility(View.GONE);
                    tts.stop();
                }
            }
        });
        // Copies the displayed thought, including its surrounding quote marks, to the clipboard
        // under the label "Thought".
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
        // Taking a screenshot of the thought card needs write-storage permission. Without it the
        // permission is requested, and onRequestPermissionsResult takes the screenshot once it is
        // granted.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_CODE_WRITE_STORAGE);

                } else {
                    // With permission already held, the screenshot of the thought card is taken at
                    // once.
                    CommonDialogs.takeSS(context, rl_thought, "");
                }

            }
        });
        // Font loaded from the app's assets and applied to the four thought-card labels below.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.ttf");
        Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.otf");

        tv_thought.setTypeface(face);
        tv_author.setTypeface(face);
        tv_date.setTypeface(face);
        tv_day.setTypeface(face);
        // Opens the full birthday list for whichever tab is active; with neither tab chosen yet it
        // does nothing.
        tv_more_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The staff tab wins only when its flag is set; the label handlers keep the two
                // flags opposite once either has been tapped.
                if (birthdayStaffTabSelected) {
                    Intent intent = new Intent(context, AdminStaffBirthday.class);
                    startActivity(intent);
                } else if (birthdayStudentTabSelected) {
                    Intent intent = new Intent(context, AdminBirthday.class);
                    startActivity(intent);
                }
            }
        });
        tvStaffBirthdayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the staff tab active, swaps the highlight colours and hides the student
                // list before deciding what the staff side shows.
                birthdayStaffTabSelected = true;
                birthdayStudentTabSelected = false;
                tvStaffBirthdayLabel.setTextColor(getResources().getColor(R.color.white));
                tvStudentBirthdayLabel.setTextColor(getResources().getColor(R.color.black));
                tvStaffBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvStudentBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                recycler_view_student_birthday.setVisibility(View.GONE);
                // staffBirthdayList is not assigned here. A list that is not loaded yet, or is
                // empty, shows the "no data" text instead of the recycler.
                if (staffBirthdayList == null || staffBirthdayList.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    recycler_view_staff_birthday.setVisibility(View.GONE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                    recycler_view_staff_birthday.setVisibility(View.VISIBLE);
                }
            }
        });
        tvStudentBirthdayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the staff handler. It also hides the shared no-data text before the
                // check below sets it again.
                birthdayStudentTabSelected = true;
                birthdayStaffTabSelected=false;
                tvStaffBirthdayLabel.setTextColor(getResources().getColor(R.color.black));
                tvStudentBirthdayLabel.setTextColor(getResources().getColor(R.color.white));
                tvStaffBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                tvStudentBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                recycler_view_staff_birthday.setVisibility(View.GONE);
                tvNoDataFound.setVisibility(View.GONE);
                // studentBirthdayList is handled the same way: a list not loaded yet counts as
                // empty. The shared tvNoDataFound view serves both tabs, so each handler sets its
                // visibility explicitly.
                if (studentBirthdayList == null || studentBirthdayList.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    recycler_view_student_birthday.setVisibility(View.GONE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                    recycler_view_student_birthday.setVisibility(View.VISIBLE);
                }
            }
        });
        // Event and featured-story views; their layout managers are set in setVariables.
        recycler_view_event = rootView.findViewById(R.id.recycler_view_event);
        tv_more_event = rootView.findViewById(R.id.tv_more_event);
        recycler_view_featured_tory = rootView.findViewById(R.id.recycler_view_featured_story);
        tv_more_featured_story = rootView.findViewById(R.id.tv_more_featured_story);

        recycler_view_security = rootView.findViewById(R.id.recycler_view_security);
        tv_more_security = rootView.findViewById(R.id.tv_more_security);
        tv_more_existing_students_count = rootView.findViewById(R.id.tv_more_existing_students_count);
        tv_more_new_students_count = rootView.findViewById(R.id.tv_more_new_students_count);
        tv_student_attendance_more = rootView.findViewById(R.id.tv_student_attendance_more);
        tv_staff_attendance_more = rootView.findViewById(R.id.tv_staff_attendance_more);
        tv_more_homework = rootView.findViewById(R.id.tv_more_homework);
        tv_more_remark_calendar = rootView.findViewById(R.id.tv_more_remark_calendar);

        // Each "more" link below opens the full screen for its card with a plain intent and no
        // extras.
        tv_more_existing_students_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminStudents.class);
                startActivity(intent);
            }
        });
        tv_more_new_students_count.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, NewStudentsActivity.class);
                startActivity(intent);
            }
        });

        tv_student_attendance_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminStudentAttendanceDash.class);
                startActivity(intent);
            }
        });
        tv_staff_attendance_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminStaffAttendanceDash.class);
                startActivity(intent);
            }
        });
        tv_more_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHomework.class);
                startActivity(intent);
            }
        });
        tv_more_remark_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminCalender.class);
                startActivity(intent);
            }
        });
        tv_more_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminSecurity.class);
                startActivity(intent);
            }
        });
        recycler_view_pantry = rootView.findViewById(R.id.recycler_view_pantry);
        tv_more_pantry = rootView.findViewById(R.id.tv_more_pantry);

        // The to-do labels and counters are static, so they are rebound and zeroed here, clearing
        // values left by an earlier instance before getTodo fills them.
        tv_total_pending = rootView.findViewById(R.id.tv_total_pending);
        tv_total_completed = rootView.findViewById(R.id.tv_total_completed);
        rl_more_todo = rootView.findViewById(R.id.rl_more_todo);
        mChart = rootView.findViewById(R.id.pie_chart);
        totalpending = 0;
        totalcompleted = 0;
        totalcount = 0;
        percentpending = 0;
        percentcompleted = 0;
        rl_notice_v = rootView.findViewById(R.id.rl_notice_v);
        rl_todo_v = rootView.findViewById(R.id.rl_todo_v);
        rl_events_v = rootView.findViewById(R.id.rl_events_v);
        rl_discussion_v = rootView.findViewById(R.id.rl_discussion_v);
        rl_pantry_v = rootView.findViewById(R.id.rl_pantry_v);
        rl_existing_students_v = rootView.findViewById(R.id.rl_existing_students_v);
        rl_new_students_v = rootView.findViewById(R.id.rl_new_students_v);
        rl_featured_story_v = rootView.findViewById(R.id.rl_featured_story_v);
        // The count lists get their layout managers here, but adapters are attached only when the
        // count requests return more than one row.
        recycler_view_existing_student_counts = rootView.findViewById(R.id.recycler_view_existing_student_counts);
        recycler_view_new_student_counts = rootView.findViewById(R.id.recycler_view_new_student_counts);
        recycler_view_existing_student_counts.setHasFixedSize(true);
        // The adapter created here over the still-empty list is not attached; the response
        // handlers build and attach new ones.
        adminStudentCountAdapter = new AdminStudentCountAdapter(context, existingStudentCountDataList);
        layoutManagerExistingStudent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_existing_student_counts.setLayoutManager(layoutManagerExistingStudent);

        recycler_view_new_student_counts.setHasFixedSize(true);
        adminStudentCountAdapter = new AdminStudentCountAdapter(context, newStudentCountDataList);
        layoutManagerNewStudent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_new_student_counts.setLayoutManager(layoutManagerNewStudent);

        // Student attendance views; the class spinner is filled by classData.
        rl_student_attendance_v = rootView.findViewById(R.id.rl_student_attendance_v);
        tv_todays_student_attendance_present = rootView.findViewById(R.id.tv_todays_student_attendance_present);
        tv_todays_student_attendance_absent = rootView.findViewById(R.id.tv_todays_student_attendance_absent);
        tv_monthly_student_attendance_present = rootView.findViewById(R.id.tv_monthly_student_attendance_present);
        tv_monthly_student_attendance_absent = rootView.findViewById(R.id.tv_monthly_student_attendance_absent);
        spinner_student_attendance_class = rootView.findViewById(R.id.spinner_student_attendance_class);
        rl_staff_attendance_v = rootView.findViewById(R.id.rl_staff_attendance_v);
        /*-----------Homework --------*/
        rl_homework_v = rootView.findViewById(R.id.rl_homework_v);
        tv_todays_my_homework = rootView.findViewById(R.id.tv_todays_my_homework);
        tv_weeks_my_homework = rootView.findViewById(R.id.tv_weeks_my_homework);
        tv_months_my_homework = rootView.findViewById(R.id.tv_months_my_homework);
        tv_years_my_homework = rootView.findViewById(R.id.tv_years_my_homework);
        tv_todays_other_homework = rootView.findViewById(R.id.tv_todays_other_homework);
        tv_weeks_other_homework = rootView.findViewById(R.id.tv_weeks_other_homework);
        tv_months_other_homework = rootView.findViewById(R.id.tv_months_other_homework);
        tv_years_other_homework = rootView.findViewById(R.id.tv_years_other_homework);
        layout_other_homework_label = rootView.findViewById(R.id.layout_other_homework_label);
        layout_homework_dd = rootView.findViewById(R.id.layout_homework_dd);
        img_homework_more = rootView.findViewById(R.id.img_homework_more);
        img_homework_less = rootView.findViewById(R.id.img_homework_less);
        spinner_homework_teacher = rootView.findViewById(R.id.spinner_homework_teacher);
        spinner_homework_class = rootView.findViewById(R.id.spinner_homework_class);

        /*---------Remark Calendar------*/
        rl_remark_calendar_v = rootView.findViewById(R.id.rl_remark_calendar_v);
        tv_todays_my_remark_calendar = rootView.findViewById(R.id.tv_todays_my_remark_calendar);
        tv_weeks_my_remark_calendar = rootView.findViewById(R.id.tv_weeks_my_remark_calendar);
        tv_months_my_remark_calendar = rootView.findViewById(R.id.tv_months_my_remark_calendar);
        tv_years_my_remark_calendar = rootView.findViewById(R.id.tv_years_my_remark_calendar);
        tv_todays_other_remark_calendar = rootView.findViewById(R.id.tv_todays_other_remark_calendar);
        tv_weeks_other_remark_calendar = rootView.findViewById(R.id.tv_weeks_other_remark_calendar);
        tv_months_other_remark_calendar = rootView.findViewById(R.id.tv_months_other_remark_calendar);
        tv_years_other_remark_calendar = rootView.findViewById(R.id.tv_years_other_remark_calendar);
        layout_other_remark_calendar_label = rootView.findViewById(R.id.layout_other_remark_calendar_label);
        layout_remark_calendar_dd = rootView.findViewById(R.id.layout_remark_calendar_dd);
        img_remark_calendar_more = rootView.findViewById(R.id.img_remark_calendar_more);
        img_remark_calendar_less = rootView.findViewById(R.id.img_remark_calendar_less);
        spinner_remark_calendar_teacher = rootView.findViewById(R.id.spinner_remark_calendar_teacher);
        spinner_remark_calendar_class = rootView.findViewById(R.id.spinner_remark_calendar_class);

        // The class spinners need a connection. Offline they stay without items, and the class
        // filters cannot be used.
        if (CommonInternetChecker.isOnline(context)) {
            classData();
        }

        // setAdapter leads to position 0, the placeholder, being selected, and that is skipped.
        // Choosing a real class reloads the counts for that class only.
        spinner_student_attendance_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item text itself is sent as the class name, so the spinner shows exactly
                // what the server receives.
                String classSection = spinner_student_attendance_class.getSelectedItem().toString();
                if (!classSection.equalsIgnoreCase("Select Class")) {
                    if (CommonInternetChecker.isOnline(context)) {
                        getStudentAttendanceCount(classSection);
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_staff_attendance_shift = rootView.findViewById(R.id.spinner_staff_attendance_shift);
        tv_todays_staff_attendance_present = rootView.findViewById(R.id.tv_todays_staff_attendance_present);
        tv_todays_staff_attendance_absent = rootView.findViewById(R.id.tv_todays_staff_attendance_absent);
        tv_monthly_staff_attendance_present = rootView.findViewById(R.id.tv_monthly_staff_attendance_present);
        tv_monthly_staff_attendance_absent = rootView.findViewById(R.id.tv_monthly_staff_attendance_absent);

        // CommonSpinner fills the shift spinner and hands back the matching shift ids, which
        // replace shiftIdList.
        if (CommonInternetChecker.isOnline(context)) {
            commonSpinner.getStaffAttendanceShift(spinner_staff_attendance_shift, "", "", branch, academicyear, username, "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    shiftIdList = response;
                }
            });
        }
        spinner_staff_attendance_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The shift id is taken at the spinner's position, so shiftIdList must line up
                // with the spinner items, placeholder included. Choosing the item at position 2
                // sends shiftIdList.get(2).
                String shiftName = spinner_staff_attendance_shift.getSelectedItem().toString();
                if (!shiftName.equalsIgnoreCase("Select Shift")) {
                    String shiftId = shiftIdList.get(adapterView.getSelectedItemPosition());
                    if (CommonInternetChecker.isOnline(context)) {
                        getStaffAttendanceCount(shiftId);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Teacher names feed both teacher spinners; like the class list, they load only when
        // online.
        if (CommonInternetChecker.isOnline(context)) {
            teacherData();
        }

        // Toggles the "other homework" filter panel. isShown serves as the current state, and the
        // two icons follow it.
        layout_other_homework_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_homework_dd.isShown()) {
                    layout_homework_dd.setVisibility(View.GONE);
                    img_homework_more.setVisibility(View.VISIBLE);
                    img_homework_less.setVisibility(View.GONE);

                } else {
                    layout_homework_dd.setVisibility(View.VISIBLE);
                    img_homework_more.setVisibility(View.GONE);
                    img_homework_less.setVisibility(View.VISIBLE);
                }

            }
        });
        // "Select Class" is stored as an empty filter and fetches nothing. A real class refetches
        // with the teacher filter currently held; class "5A" with no teacher chosen sends
        // class_name "5A" and teacher "".
        spinner_homework_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedHomeworkClass = spinner_homework_class.getSelectedItem().toString();

                // Resetting to "" here matters because the teacher spinner sends this value along
                // with its own.
                if (selectedHomeworkClass.equalsIgnoreCase("Select Class")) {
                    selectedHomeworkClass = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherHomeworkCount(selectedHomeworkClass, selectedHomeworkTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same rule for the teacher: the placeholder clears the filter, and a real name refetches
        // together with the stored class filter.
        spinner_homework_teacher.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedHomeworkTeacher = spinner_homework_teacher.getSelectedItem().toString();
                if (selectedHomeworkTeacher.equalsIgnoreCase("Select Teacher")) {
                    selectedHomeworkTeacher = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherHomeworkCount(selectedHomeworkClass, selectedHomeworkTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same toggle as the homework panel, applied to the remark-calendar filter panel.
        layout_other_remark_calendar_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_remark_calendar_dd.isShown()) {
                    layout_remark_calendar_dd.setVisibility(View.GONE);
                    img_remark_calendar_more.setVisibility(View.VISIBLE);
                    img_remark_calendar_less.setVisibility(View.GONE);

                } else {
                    layout_remark_calendar_dd.setVisibility(View.VISIBLE);
                    img_remark_calendar_more.setVisibility(View.GONE);
                    img_remark_calendar_less.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same filter rule as the homework class spinner, but the results feed the remark-calendar
        // counts.
        spinner_remark_calendar_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                selectedRemarkCalendarClass = spinner_remark_calendar_class.getSelectedItem().toString();

                if (selectedRemarkCalendarClass.equalsIgnoreCase("Select Class")) {
                    selectedRemarkCalendarClass = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherRemarkCalendarCount(selectedRemarkCalendarClass, selectedRemarkCalendarTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Teacher filter for the remark-calendar counts, sent together with the stored class
        // filter.
        spinner_remark_calendar_teacher.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedRemarkCalendarTeacher = spinner_remark_calendar_teacher.getSelectedItem().toString();
                if (selectedRemarkCalendarTeacher.equalsIgnoreCase("Select Teacher")) {
                    selectedRemarkCalendarTeacher = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherRemarkCalendarCount(selectedRemarkCalendarClass, selectedRemarkCalendarTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Single-card views used when the existing or new student count has exactly one row.
        tv_existing_student_girls_count = rootView.findViewById(R.id.tv_existing_student_girls_count);
        tv_existing_student_boys_count = rootView.findViewById(R.id.tv_existing_student_boys_count);
        tv_existing_student_total = rootView.findViewById(R.id.tv_existing_student_total);
        tv_existing_student_academic_year = rootView.findViewById(R.id.tv_existing_student_academic_year);
        card_existing_student_Single = rootView.findViewById(R.id.card_existing_student_Single);

        tv_new_student_girls_count = rootView.findViewById(R.id.tv_new_student_girls_count);
        tv_new_student_boys_count = rootView.findViewById(R.id.tv_new_student_boys_count);
        tv_new_student_total = rootView.findViewById(R.id.tv_new_student_total);
        tv_new_student_academic_year = rootView.findViewById(R.id.tv_new_student_academic_year);
        card_new_student_Single = rootView.findViewById(R.id.card_new_student_Single);


        // Fee revenue labels, written by getFeesRevenue as en-IN currency text.
        rl_fees_revenue_v = rootView.findViewById(R.id.rl_fees_revenue_v);
        tv_actual_fees = rootView.findViewById(R.id.tv_actual_fees);
        tv_discount = rootView.findViewById(R.id.tv_discount);
        tv_fees_payable = rootView.findViewById(R.id.tv_fees_payable);
        tv_collected = rootView.findViewById(R.id.tv_collected);
        tv_remaining = rootView.findViewById(R.id.tv_remaining);
        /*------------Installment data------------*/
        layout_fees_installment_recycler = rootView.findViewById(R.id.layout_fees_installment_recycler);
        // Horizontal installment list. An adapter over the empty list is created below but not
        // attached; getFeesInstallment attaches a new one when rows arrive.
        recycler_view_fees_installment = rootView.findViewById(R.id.recycler_view_fees_installment);
        recycler_view_fees_installment.setHasFixedSize(true);
        adminDashboardFeesInstallmentAdapter = new AdminDashboardFeesInstallmentAdapter(context, feesInstallmentDataList);
        layoutManagerFeesInstallment = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_fees_installment.setLayoutManager(layoutManagerFeesInstallment);

        /*----------FeesCollection ---------*/
        tv_total = rootView.findViewById(R.id.tv_total);
        // Payment-mode totals written by getFeesCollection.
        tv_neft = rootView.findViewById(R.id.tv_neft);
        tv_rtgs = rootView.findViewById(R.id.tv_rtgs);
        tv_check = rootView.findViewById(R.id.tv_cheque);
        tv_dd = rootView.findViewById(R.id.tv_dd);
        tv_cash = rootView.findViewById(R.id.tv_cash);
        tv_cheque = rootView.findViewById(R.id.tv_cheque);
        tv_other = rootView.findViewById(R.id.tv_other);

        /*--------Reporting Exeat----------*/
        tv_exeat_off_campus = rootView.findViewById(R.id.tv_exeat_off_campus);
        // Exeat and reporting labels, each filled as "count/total" by getReportingExeat.
        tv_exeat_on_campus = rootView.findViewById(R.id.tv_exeat_on_campus);
        tv_exeat_day_boarder = rootView.findViewById(R.id.tv_exeat_day_boarder);
        tv_exeat_boarder = rootView.findViewById(R.id.tv_exeat_boarder);
        tv_reporting_off_campus = rootView.findViewById(R.id.tv_reporting_off_campus);
        tv_reporting_on_campus = rootView.findViewById(R.id.tv_reporting_on_campus);
        tv_reporting_boarder = rootView.findViewById(R.id.tv_reporting_boarder);
        tv_reporting_day_boarder = rootView.findViewById(R.id.tv_reporting_day_boarder);
        // Container for the reporting and exeat counts, shown or hidden as one block.
        layout_reporting_exeat = rootView.findViewById(R.id.layout_reporting_exeat);
        /*----------_ Security ---------*/
        rl_security_v = rootView.findViewById(R.id.rl_security_v);
        recycler_view_security = rootView.findViewById(R.id.recycler_view_security);
        // The security list gets its adapter in getSecurityData.
        recycler_view_security.setHasFixedSize(true);
        layoutManagerSecurity = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_security.setLayoutManager(layoutManagerSecurity);

    }



    /**
     * Fetches the thought of the day for the branch and date. It shows the card on success and
     * hides it on an error flag or unreadable JSON. It is the one request here sent through the
     * fragment's own queue.
     */
    public void getTodaysThought() {
        // The address is the school subdomain plus the common REST path, with the method name
        // appended.
        String weburl = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "getTodaysThought";
        StringRequest getTodayThoughtsRequest = new StringRequest(Request.Method.POST, weburl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The error flag arrives as a string; any value other than "false", ignoring
                    // case, counts as failure.
                    if (jObj.getString("error").equalsIgnoreCase("false")) {
                        rl_thought.setVisibility(View.VISIBLE);
                        JSONArray thoughts = jObj.getJSONArray("result");
                        // Each entry overwrites the three labels, so with several entries the last
                        // one stays on screen. An empty result leaves the previous text but still
                        // shows the card.
                        for (int i = 0; i < thoughts.length(); i++) {
                            JSONObject todays_thought = thoughts.getJSONObject(i);

                            date = todays_thought.getString("Date");
                            quote = todays_thought.getString("Quote");
                            author = todays_thought.getString("Author");
                            tv_date.setText(date);
                            tv_author.setText("- " + author);
                            // The quote is wrapped in two-apostrophe marks, with a space before
                            // the closing pair.
                            tv_thought.setText("''" + quote + " ''");
                        }

                    } else {
                        // A server error hides the card and tells the user nothing was found.
                        rl_thought.setVisibility(View.GONE);
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Unparseable JSON also hides the card, but without a toast.
                    rl_thought.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only network errors are reported; timeouts and server errors leave the
                        // card as it was.
                        if (error instanceof NetworkError) {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form fields, since this is a POST StringRequest with getParams
                // overridden.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("date", todaysDate);
                return params;
            }
        };

        // A timeout of 300000 ms per attempt with up to five retries and the default backoff
        // multiplier. Every Volley request in this class uses this timeout and retry count.
        getTodayThoughtsRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request goes to the fragment's shared request queue.
        getDashboardQueue().add(getTodayThoughtsRequest);
    }

    /**
     * Created on first use from the current context and reused until onDestroy stops it.
     */
    private RequestQueue getDashboardQueue() {
        // A null field means no queue yet or one already stopped in onDestroy; either way a new
        // queue is built.
        if (dashboardQueue == null) {
            dashboardQueue = Volley.newRequestQueue(context);
        }
        return dashboardQueue;
    }

    /**
     * Shares a file as an image through an ACTION_SEND intent, with a file Uri built from the
     * given path.
     */
    private void share(String ss) {
        Log.d("ffff", ss);
        Uri uri = Uri.fromFile(new File(ss));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(shareIntent);
    }

    /**
     * Strips markup so tags are not spoken: each run of tags, with any whitespace between them,
     * becomes one space. "<b>Hi</b> <i>all</i>" becomes " Hi all ".
     */
    private void speakOut(String disc) {
        // replace HTML tags with spaces before speaking
        String refinedDisc = disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");
        // QUEUE_FLUSH drops anything still being spoken, so a new tap starts from the beginning;
        // no utterance id is passed.
        tts.speak(refinedDisc, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Attaches layout managers to the section lists and wires their "more" links. It relies on
     * initVariables having bound the recyclers and links, and must run before any populate method
     * attaches adapters.
     */
    public void setVariables()
    {
        // Reverse layout is switched off right after construction, so the list starts at the left.
        layoutManagerFeature = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerFeature.setReverseLayout(false);
        recycler_view_features.setHasFixedSize(true);
        recycler_view_features.setLayoutManager(layoutManagerFeature);
        recycler_view_features.setNestedScrollingEnabled(false);
        // The feature "more" link opens nothing; it only tells the user to use the side menu.
        tv_more_feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Please open left Sidebar !", Toast.LENGTH_SHORT).show();
            }
        });

        // Nested scrolling is off for these lists so the outer scroll container handles vertical
        // scrolling.
        layoutManagerNotice = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerNotice.setReverseLayout(false);
        recycler_view_notice.setHasFixedSize(true);
        recycler_view_notice.setLayoutManager(layoutManagerNotice);
        recycler_view_notice.setNestedScrollingEnabled(false);
        tv_more_Notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AdminNotice.class));
            }
        });

        // The to-do list is the one vertical list here; swipes on its rows are handled by
        // initSwipe.
        layoutManagerTodo = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        layoutManagerTodo.setReverseLayout(false);
        recycler_view_todo.setHasFixedSize(true);
        recycler_view_todo.setLayoutManager(layoutManagerTodo);
        recycler_view_todo.setNestedScrollingEnabled(false);

        // Opens the full to-do screen.
        rl_more_todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminToDo.class));

            }
        });

        // Discussion list manager; the adapter comes from populateDiscussion.
        layoutManagerDiscusion = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerDiscusion.setReverseLayout(false);
        recycler_view_discussion.setHasFixedSize(true);
        recycler_view_discussion.setLayoutManager(layoutManagerDiscusion);
        recycler_view_discussion.setNestedScrollingEnabled(false);

        tv_more_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AdminDiscussion.class));
            }
        });

        layoutManagerEvent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerEvent.setReverseLayout(false);
        recycler_view_event.setHasFixedSize(true);
        recycler_view_event.setLayoutManager(layoutManagerEvent);
        recycler_view_event.setNestedScrollingEnabled(false);

        tv_more_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AdminEvent.class));
            }
        });

        layoutManagerFeaturedStory = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerFeaturedStory.setReverseLayout(false);
        recycler_view_featured_tory.setHasFixedSize(true);
        recycler_view_featured_tory.setLayoutManager(layoutManagerFeaturedStory);
        recycler_view_featured_tory.setNestedScrollingEnabled(false);

        tv_more_featured_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AdminFeatureStoryFinal.class));
            }
        });

        // A fresh manager for the pantry list; the earlier instance held in this field stays
        // attached to the staff birthday list.
        layoutManagerPantry = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerPantry.setReverseLayout(false);
        recycler_view_event.setHasFixedSize(true);
        recycler_view_pantry.setLayoutManager(layoutManagerPantry);
        recycler_view_pantry.setNestedScrollingEnabled(false);
        tv_more_pantry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AdminPantry.class));
            }
        });
    }

    /**
     * Refreshes context before super so later callbacks use the activity the fragment is attached
     * to now.
     */
    @Override
    public void onResume() {
        context = getActivity();
        super.onResume();
    }

    /**
     * Shows a loading dialog and either asks the server for the widget list or, offline, hides
     * every data card and shows a toast.
     */
    public void initData()
    {
        // A new dialog is created on each call, and each one is dismissed by its own timer.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The dialog closes after 3000 ms whatever the requests are doing. Handler() binds to the
        // calling thread's looper, which is the main thread here.
        new Handler().postDelayed(() -> {
            progressDialog.dismiss();
        }, 3000);
        // getWidget decides which cards to show, falling back to initDataOther when the server
        // answers with an error flag.
        if (CommonInternetChecker.isOnline(context)) {
            getWidget();
        } else
        {
            // Offline, every data card is hidden here; the thought card and the birthday card keep
            // their visibility.
            rl_notice_v.setVisibility(View.GONE);
            rl_todo_v.setVisibility(View.GONE);
            rl_discussion_v.setVisibility(View.GONE);
            rl_events_v.setVisibility(View.GONE);
            rl_pantry_v.setVisibility(View.GONE);
            rl_existing_students_v.setVisibility(View.GONE);
            rl_new_students_v.setVisibility(View.GONE);
            rl_student_attendance_v.setVisibility(View.GONE);
            rl_staff_attendance_v.setVisibility(View.GONE);
            rl_fees_revenue_v.setVisibility(View.GONE);
            rl_homework_v.setVisibility(View.GONE);
            rl_remark_calendar_v.setVisibility(View.GONE);
            rl_security_v.setVisibility(View.GONE);
            rl_discussion_v.setVisibility(View.GONE);
            rl_featured_story_v.setVisibility(View.GONE);
            layout_reporting_exeat.setVisibility(View.GONE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // Cleared right away: the requests above run in the background, and the indicator does not
        // wait for them.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fallback used when the widget list is unavailable: each card is shown and loaded when its
     * feature is available, and hidden otherwise. Online, every card is checked; offline, only
     * notice, to-do, discussion, event and pantry are checked, and they are filled from
     * CommonRealmAdmin's offline lists.
     */
    public void initDataOther() {

        // The connection is checked again here, so the fallback picks between network and offline
        // data on its own.
        if (CommonInternetChecker.isOnline(context)) {
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.existing_student))
            {
                rl_existing_students_v.setVisibility(View.VISIBLE);
                getExistingStudents();
            } else
            {
                rl_existing_students_v.setVisibility(View.GONE);
            }
            // The new-students card follows the admission-enquiry feature.
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.admission_enquiry))
            {
                rl_new_students_v.setVisibility(View.VISIBLE);
                getNewStudents();
            } else
            {
                rl_new_students_v.setVisibility(View.GONE);
            }
            // Starts with an empty class name; the class spinner sends a name once a real class is
            // chosen.
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.student_attendance)) {
                rl_student_attendance_v.setVisibility(View.VISIBLE);
                getStudentAttendanceCount("");
            } else
            {
                rl_student_attendance_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.staff_attendance))
            {
                rl_staff_attendance_v.setVisibility(View.VISIBLE);
                getStaffAttendanceCount("");
            } else {
                rl_staff_attendance_v.setVisibility(View.GONE);
            }
            // Loads the user's own counts and the unfiltered "other" counts together.
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.homework)) {
                rl_homework_v.setVisibility(View.VISIBLE);
                getMyHomeworkCount();
                getOtherHomeworkCount("", "");
            } else
            {
                rl_homework_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.remark_calendar)) {
                rl_remark_calendar_v.setVisibility(View.VISIBLE);
                getMyRemarkCalendarCount();
                getOtherRemarkCalendarCount("", "");

            } else
            {
                rl_remark_calendar_v.setVisibility(View.GONE);
            }
        // The fees card appears when either the fee feature or "Fees Collection" is available, and
        // loads revenue, collection modes and installments.
        if (CommonFeature.isFeatureAvailable(context, CommonFeature.fee) || CommonFeature.isFeatureAvailable(context, "Fees Collection"))
       {
            rl_fees_revenue_v.setVisibility(View.VISIBLE);
            getFeesRevenue();
            getFeesCollection();
            getFeesInstallment();
        } else
       {
            rl_fees_revenue_v.setVisibility(View.GONE);
        }

        // "ReportingExeat" is matched as a literal feature name.
        if (CommonFeature.isFeatureAvailable(context, "ReportingExeat"))
        {
            layout_reporting_exeat.setVisibility(View.VISIBLE);
            getReportingExeat();
        } else
            layout_reporting_exeat.setVisibility(View.GONE);

        if (CommonFeature.isFeatureAvailable(context, CommonFeature.security))
        {
            rl_security_v.setVisibility(View.VISIBLE);
            getSecurityData();
        }else
            rl_security_v.setVisibility(View.GONE);


        if (CommonFeature.isFeatureAvailable(context, CommonFeature.notice)) {
            rl_notice_v.setVisibility(View.VISIBLE);
            getNotice();
        } else
        {
            rl_notice_v.setVisibility(View.GONE);
        }
            // The to-do card is keyed on the literal name "To do", both online and offline.
            if (CommonFeature.isFeatureAvailable(context, "To do")) {
                rl_todo_v.setVisibility(View.VISIBLE);
                getTodo();
            } else {
                rl_todo_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.discussion)) {
                rl_discussion_v.setVisibility(View.VISIBLE);
                getDiscussion();
            } else
            {
                rl_discussion_v.setVisibility(View.GONE);
            }
            // The birthday card follows the staff birthday feature; student birthdays come back in
            // the same response.
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.staff_birthday)) {
                rl_birthday.setVisibility(View.VISIBLE);
                loadJSON();

            } else {
                rl_birthday.setVisibility(View.GONE);
            }


            if (CommonFeature.isFeatureAvailable(context, CommonFeature.event)) {
                rl_events_v.setVisibility(View.VISIBLE);
                getEvent();
            } else
            {
                rl_events_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.feature_story)) {
                rl_featured_story_v.setVisibility(View.VISIBLE);
                getFeaturedStory();
            } else
            {
                rl_featured_story_v.setVisibility(View.GONE);
            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.pantry)) {
                rl_pantry_v.setVisibility(View.VISIBLE);
                getPantry();
            } else
            {
                rl_pantry_v.setVisibility(View.GONE);
            }
        } else {


            // Offline, each of these five cards reads its list from local storage instead of the
            // network.
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.notice))
            {
                rl_notice_v.setVisibility(View.VISIBLE);
                getOfflineNotice();
            }
            else
            {
                rl_notice_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, "To do")) {
                rl_todo_v.setVisibility(View.VISIBLE);
                getOfflineTodo();

            } else
            {
                rl_todo_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.discussion)) {
                rl_discussion_v.setVisibility(View.VISIBLE);
                getOfflineDiscussion();
            } else
            {
                rl_discussion_v.setVisibility(View.GONE);

            }

            if (CommonFeature.isFeatureAvailable(context, CommonFeature.event))
            {
                rl_events_v.setVisibility(View.VISIBLE);
                getOfflineEvent();
            } else
            {
                rl_events_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.pantry)) {
                rl_pantry_v.setVisibility(View.VISIBLE);
                getOfflinePantry();
            } else
            {
                rl_pantry_v.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Loads the feature list through CommonFeature. On success it shows the dashboard, records the
     * stored usage counts, builds the feature shortcuts and requests the widget list. On failure
     * the dashboard is hidden only when no features were returned.
     */
    public void getFeature()
    {
        // The listener receives parallel arrays of feature names, target activities and icons,
        // which go to the shortcut adapter together.
        CommonFeature.getFeature(context, new CommonFeatureResponseListener() {
            @Override
            public void onFeturesLoaded(Boolean success, String[] vFeatures, String[] vActivity, String[] vIcons) {

                // success decides whether the dashboard body is shown at all.
                if (success)
                {
                    lin_main.setVisibility(View.VISIBLE);
                    // Usage string in the form "name-count,name-count".
                    mostusefeature = storeFeatureCount.isMostuseFeature();
                    // Splits the stored string at commas into one "name-count" entry per feature.
                    List<String> myList = CommonString.getListFromCommaString(mostusefeature);
                    for (int i = 0; i < myList.size(); i++) {
                        // Turns "Notice-5" into "Notice,5" and splits it, so ss[0] is the name and
                        // ss[1] the count. "Notice-5,Event-3" gives Notice with 5 and Event with
                        // 3.
                        String[] ss = myList.get(i).replace("-", ",").split(",");
                        try {
                            // A count that does not parse leaves count as it was, and the feature
                            // is stored with that value.
                            count = Integer.parseInt(ss[1]);
                        } catch (Exception e) {

                        }
                        // Writes each parsed count back to StoreFeatureCount before indexing it by
                        // count.
                        storeFeatureCount.setFeatureCount(ss[0], count);
                        // Keyed by count, so a later feature with the same count replaces the
                        // earlier name.
                        myMap.put(count, ss[0]);
                    }

                    // Sorted view of myMap, ordered by feature name.
                    Map<Integer, String> mapll = sortByValues(myMap);


                    // The sorted entries are only printed to standard output.
                    for (Map.Entry<Integer, String> entry : mapll.entrySet()) {
                        System.out.print(entry.getKey() + ": ");
                        System.out.println(entry.getValue());
                    }


                    Log.d("Tag", "Feature size " + vFeatures.length);

                    // An empty feature array hides the whole feature section instead of attaching
                    // an empty adapter.
                    if (vFeatures.length != 0) {
                        adapterFeature = new StudentFeatureDashAdapter(context, vIcons, vActivity, vFeatures);
                        recycler_view_features.setAdapter(adapterFeature);
                    } else {
                        layoutFeature.setVisibility(View.GONE);
                    }
                    // Requests the widget list once features are in, in addition to the call made
                    // from initData.
                    getWidget();
                } else {
                    // A failed load with no feature names hides the dashboard body; a failure that
                    // still returns names leaves it as it was.
                    if (vFeatures == null || vFeatures.length == 0) {
                        lin_main.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void isfeatureAvailable(Boolean is_available) {

            }

            // Orders map entries by value in the values' natural order, then copies them into a
            // LinkedHashMap so iteration follows that order. For {5="Notice", 3="Event"} the
            // result iterates Event before Notice, because "Event" sorts first.
            private HashMap sortByValues(HashMap map) {
                // A LinkedList copy of the entries is sorted, leaving the source map as it was.
                List list = new LinkedList(map.entrySet());
                // Defined Custom Comparator here
                Collections.sort(list, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        // Raw casts: the values must be mutually Comparable, which holds here
                        // because they are all Strings; otherwise the sort throws
                        // ClassCastException.
                        return ((Comparable) ((Map.Entry) (o1)).getValue())
                                .compareTo(((Map.Entry) (o2)).getValue());
                    }
                });

                // Here I am copying the sorted list in HashMap
                // using LinkedHashMap to preserve the insertion order
                HashMap sortedHashMap = new LinkedHashMap();
                // Insertion into the LinkedHashMap in sorted order is what keeps the order.
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    sortedHashMap.put(entry.getKey(), entry.getValue());
                }
                return sortedHashMap;
            }

        });


    }

    /**
     * Requests the notice list. commonApis answers through the shared listener interface, and only
     * onNoticeRecieved does work here; the other callbacks are empty.
     */
    public void getNotice(){
        commonApis.getNotice(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {
                // A failed request or an empty list hides the notice card; otherwise the list is
                // stored and a new adapter is attached.
                if(isRecieved){
                    Log.d("notice received",isRecieved+"***"+datal.size());

                    if(datal.size()==0){
                        rl_notice_v.setVisibility(View.GONE);
                    }else {
                        rl_notice_v.setVisibility(View.VISIBLE);

                        dataNotice=datal;
                        populateNotice();
                    }
                }else {
                    rl_notice_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });
    }

    /**
     * Builds a fresh adapter over dataNotice, so callers must set dataNotice first.
     */
    public void populateNotice(){
        adapterNotice = new AdminDashboardNoticeAdapter(context, dataNotice);
        recycler_view_notice.setAdapter(adapterNotice);
    }

    /**
     * Requests the to-do list with its pending and completed totals and percentages. On data it
     * stores the totals in the static fields, writes the two labels, shows the list and redraws
     * the pie chart.
     */
    public void getTodo(){
        commonApis.getTodo(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,
                                       int completed,int todocount,int per_pending,int per_completed) {

                // A failed request or an empty list hides the to-do card and leaves the counters
                // and chart as they were.
                if(isRecieved){
                    Log.d("todo received",isRecieved+"***"+datal.size());
                    if(datal.size()==0){
                        rl_todo_v.setVisibility(View.GONE);

                    }else {
                        rl_todo_v.setVisibility(View.VISIBLE);
                        // The totals go into static fields so changeCountPending can adjust them
                        // later without an instance.
                        totalpending=pending;
                        totalcompleted=completed;
                        totalcount=todocount;
                        percentpending=per_pending;
                        percentcompleted=per_completed;

                        // Counts are shown as plain numbers, made into strings by concatenating
                        // with "".
                        tv_total_pending.setText(""+totalpending);
                        tv_total_completed.setText(""+totalcompleted);
                        dataTodo=datal;
                        // populateTodo builds the list and enables swipe actions; setPieChartData
                        // then reads the percentages just stored.
                        populateTodo();
                        setPieChartData();
                    }
                }else {
                    rl_todo_v.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });


    }

    /**
     * The adapter receives dataTodo in two parameters plus from, which holds
     * CommonFeature.dashboard; swipe handling is then attached to the list.
     */
    public void populateTodo(){
       adapterTodo = new AdminToDoAdapter(context, dataTodo,dataTodo, from);
        recycler_view_todo.setAdapter(adapterTodo);
         // The swipe handler reads adapterTodo and dataTodo, so it is set up after both are
         // assigned.
         initSwipe();

    }

    /**
     * Moves one item from pending to completed and updates both labels: 4 pending and 6 completed
     * become 3 and 7. With nothing pending it changes nothing, and the pie chart is not redrawn
     * here.
     */
    public static void changeCountPending() {
        // The zero guard keeps the pending count from going negative.
        if (totalpending != 0) {
            totalpending = totalpending - 1;
            totalcompleted = totalcompleted + 1 ;
            tv_total_pending.setText("" + totalpending);
            tv_total_completed.setText("" + totalcompleted);
        }
    }

    /**
     * Sets up swipe gestures on the to-do list. Dragging is disabled, a right swipe draws a green
     * background with a tick, a left swipe a red background with an edit icon, and releasing
     * either swipe opens the matching adapter dialog.
     */
    private void initSwipe(){
        // No drag directions and both horizontal swipe directions.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Reordering by drag is not supported, so moves are refused.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {


                // Custom painting only while swiping; every state ends in the default drawing at
                // the end.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    // Row height in pixels, taken from the row's bounds inside the list.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon is a square one third of the row height, inset by that same amount
                    // from the top, the bottom and the swiped edge. For a 90 px row it is 30 px,
                    // drawn from 30 to 60 px in from the edge.
                    float width = height / 3;

                    // dX above 0 is a right swipe.
                    if (dX > 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        // The fill's right edge is dX itself, so it widens as the finger moves
                        // right.
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap bitmap = getBitmap(context, R.drawable.ic_tick_mark);


                        // Tick icon placed one third of the height in from the left edge.
                        RectF icon_dest = new RectF( (float) itemView.getLeft() + width ,(float) itemView.getTop() + width,(float) itemView.getLeft()+ 2*width,(float)itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, p);
                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap bitmap = getBitmap(context, R.drawable.ic_edit_white);

                        // Mirrored placement: the edit icon sits one third of the height in from
                        // the right edge.
                        RectF icon_dest = new RectF((float) itemView.getRight() -2*width,(float) itemView.getTop() + width,(float) itemView.getRight()  - width,(float)itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, p);
                    }
                }
                // super draws the row itself, shifted by dX, over the background painted above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A left swipe opens the adapter's left-swipe dialog and then rebinds the row so
                // it slides back into place instead of staying swiped out.
                if(direction== ItemTouchHelper.LEFT)
                {
                    int position=viewHolder.getAbsoluteAdapterPosition();
                    adapterTodo.leftSwipeDialog(position);
                    adapterTodo.notifyItemChanged(position);
                }else
                {
                    // Any other direction, which here is a right swipe, asks the adapter to
                    // confirm. The row counts as a subtask when its subtask id is not null.
                    int position=viewHolder.getAbsoluteAdapterPosition();

                    // Indexes dataTodo by adapter position, so the adapter must show dataTodo in
                    // the same order.
                    boolean ischild=!CommonValidation.isNull(dataTodo.get(position).getSubtaskid());

                    adapterTodo.confirmDialog(position,ischild);

                }

            }
        };
        // Attaching the callback to recycler_view_todo is what enables the swipes.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recycler_view_todo);
    }

    /**
     * Turns a drawable resource into a Bitmap: bitmap drawables are used directly, vector
     * drawables are rasterized, and any other type throws IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /**
     * Renders the vector at its intrinsic size into a new ARGB_8888 bitmap. The size comes from
     * the drawable, not from the target rectangle, which drawBitmap scales the result into.
     */
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap;

        // createBitmap needs a positive width and height, so the vector must declare an intrinsic
        // size.
        bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the canvas make the vector fill the whole bitmap.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Same pattern as getNotice for the discussion list; an empty or failed result hides the card.
     */
    public void getDiscussion(){
        commonApis.getDiscussion(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {
                if(isRecieved){
                    Log.d("discussion received",isRecieved+"***"+datal.size());
                    if(datal.size()==0){
                        rl_discussion_v.setVisibility(View.GONE);
                    }else {
                        rl_discussion_v.setVisibility(View.VISIBLE);

                        dataDiscussion=datal;
                        populateDiscussion();
                    }
                }else {
                    rl_discussion_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });

    }

    /**
     * The adapter receives the base address and two empty strings besides the list and from.
     */
    public void populateDiscussion(){
        adapterDiscussion = new AdminDashboardDiscussionAdapter(context, dataDiscussion,burl,"","",from);
        recycler_view_discussion.setAdapter(adapterDiscussion);
    }

    /**
     * Event counterpart of getNotice: the list goes into dataEvents and a new adapter.
     */
    public void getEvent(){
        commonApis.getEvents(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {
                if(isRecieved){
                    Log.d("events received",isRecieved+"***"+datal.size());
                    if(datal.size()==0){
                        rl_events_v.setVisibility(View.GONE);
                    }else {
                        rl_events_v.setVisibility(View.VISIBLE);

                        dataEvents=datal;
                        populateEvents();
                    }
                }else {
                    rl_events_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });
    }

    /**
     * New adapter over dataEvents, which callers set first.
     */
    public void populateEvents(){
        adapterEvents = new AdminDashboardEventsAdapter(context, dataEvents);
        recycler_view_event.setAdapter(adapterEvents);
    }

    /**
     * Featured-story counterpart. It passes the featured-story list view to commonApis, unlike the
     * other calls, which pass the notice list.
     */
    public void getFeaturedStory(){
        commonApis.getFeaturedStory(recycler_view_featured_tory, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {
                if(isRecieved){
                    Log.d("events received",isRecieved+"***"+datal.size());
                    if(datal.size()==0 || datal==null){
                        rl_featured_story_v.setVisibility(View.GONE);
                    }else {
                        rl_featured_story_v.setVisibility(View.VISIBLE);

                        dataFeaturedStory=datal;
                        populateFeaturedStory();
                    }
                }else {
                    rl_featured_story_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });

    }

    /**
     * New adapter over dataFeaturedStory, which callers set first.
     */
    public void populateFeaturedStory(){
        adapterFeaturedStory = new AdminDashboardFeaturedStoryAdapter(context, dataFeaturedStory);
        recycler_view_featured_tory.setAdapter(adapterFeaturedStory);
    }

    /**
     * Pantry counterpart; an empty list hides the card.
     */
    public void getPantry(){
        commonApis.getPantry(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {
                if(isRecieved){
                    Log.d("pantry received",isRecieved+"***"+datal.size());

                    if(datal.size()==0){
                        rl_pantry_v.setVisibility(View.GONE);
                        CheckDataofflineEmpty();

                    }else {
                        rl_pantry_v.setVisibility(View.VISIBLE);
                        dataPantry=datal;
                        populatePantry();
                    }
                }else {
                    rl_pantry_v.setVisibility(View.GONE);
                }
            }
        });
    }

    private void CheckDataofflineEmpty() {
        dataDiscussion.size();
    }

    /**
     * New adapter over dataPantry, which callers set first.
     */
    public void populatePantry(){
        adapterPantry = new AdminDashboardPantryAdapter(context, dataPantry);
        recycler_view_pantry.setAdapter(adapterPantry);
    }

    /**
     * Reads notices cached by CommonRealmAdmin. The result is cast without a check and
     * dereferenced, so getOffline must return a list, empty when nothing is cached.
     */
    public void getOfflineNotice(){

        dataNotice = (List<SuperAdminNoticeData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.notice_admin,"","");

        Log.d("notice received offline",""+dataNotice.size());

        // An empty cache hides the card, as an empty server answer does.
        if(dataNotice.size()==0){
            rl_notice_v.setVisibility(View.GONE);
        }else {
            rl_notice_v.setVisibility(View.VISIBLE);
            populateNotice();
        }
    }

    /**
     * Offline to-do list. Unlike getTodo, it leaves the totals, labels and pie chart untouched.
     */
    public void getOfflineTodo(){

        dataTodo = (List<AdminToDoData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.todo_pending_admin,"","");

        Log.d("todo received offline",""+dataTodo.size());

        if(dataTodo.size()==0){
            rl_todo_v.setVisibility(View.GONE);
        }else {
            rl_todo_v.setVisibility(View.VISIBLE);
            populateTodo();
        }
    }

    /**
     * Offline discussions; this replaces the list that starts out empty.
     */
    public void getOfflineDiscussion(){

        dataDiscussion = (List<AdminDiscussionData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.discussion_admin,"","");

        Log.d("Discussion offline",""+dataDiscussion.size());

        if(dataDiscussion.size()==0){
            rl_discussion_v.setVisibility(View.GONE);
        }else {
            rl_discussion_v.setVisibility(View.VISIBLE);
            populateDiscussion();
        }
    }

    /**
     * Offline events with the same empty-hides rule.
     */
    public void getOfflineEvent(){

        dataEvents = (List<AdminEventData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.event_admin,"","");

        Log.d("Event received offline",""+dataEvents.size());

        if(dataEvents.size()==0){
            rl_events_v.setVisibility(View.GONE);
        }else {
            rl_events_v.setVisibility(View.VISIBLE);
            populateEvents();
        }
    }

    /**
     * Offline pantry items with the same empty-hides rule.
     */
    public void getOfflinePantry(){

        dataPantry = (List<AdminPantryData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.pantry_admin,"","");

        Log.d("Pantry received offline",""+dataPantry.size());

        if(dataPantry.size()==0){
            rl_pantry_v.setVisibility(View.GONE);
        }else {
            rl_pantry_v.setVisibility(View.VISIBLE);
            populatePantry();
        }
    }

    /**
     * One-time chart setup: a donut with no labels, description or legend, an animated reveal and
     * an empty selection listener. The data comes later from setPieChartData.
     */
    public void initPieChart() {
        mChart.setDrawEntryLabels(false); //If false the entry labels on the slices will not show
        mChart.setDrawCenterText(false); // If true the text in the center will appear
        mChart.setDrawSliceText(false); // If true text on the top of the pie element will appear
        Description description = mChart.getDescription();
        description.setEnabled(false); // If true means description in bottom
        // of the pie chart will be appear
        // If false then it will not appear
        mChart.setDescription(null);
        // On below line we are setting offset for our chart.
        mChart.setExtraOffsets(0, 1, 0, 0);

        //On below line we are setting drag friction coefficient
        //as 0.95 value it indicates that drag will be smooth
        mChart.setDragDecelerationFrictionCoef(0.95f);

        //If true means that chart hole is drawn
        mChart.setDrawHoleEnabled(true);

        //Chart hole will be white
        mChart.setHoleColor(Color.WHITE);

        // On below line we are setting color for our transparent circle to green.
        mChart.setTransparentCircleColor(Color.GREEN);

        // On below line we are setting the alpha for our transparent
        // circle to 90 out of 0-255
        mChart.setTransparentCircleAlpha(90);

        // On below line we are setting hole radius for our chart
        mChart.setHoleRadius(59f);

        // On below line we are setting transparent
        // circle radius for our chart
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);

        // On below line we are setting the rotation
        // angle of our pie chart.
        mChart.setRotationAngle(0);


        // Lets the user spin the chart by touch.
        mChart.setRotationEnabled(true);


        // A tap highlights the touched slice; the listener below ignores the selection.
        mChart.setHighlightPerTapEnabled(true);

        //On below line we are setting a selection listener on the chart,
        //which currently does nothing
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {


            @Override
            public void onValueSelected(Entry e, Highlight h) {


            }

            @Override
            public void onNothingSelected() {

            }
        });


        // Vertical reveal over 1400 ms; setPieChartData runs the same animation after new data.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        Legend l = mChart.getLegend();
        // The legend is hidden; the counts are shown in tv_total_pending and tv_total_completed
        // instead.
        l.setEnabled(false);

        //Set color and text size for the entry labels
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Draws two slices, pending first and completed second, from the static percentages; 40 and 60
     * give a 40/60 split in red and green. Afterwards it zeroes the percentages and totalcount, so
     * those static fields do not keep their values after drawing.
     */
    private void setPieChartData() {
        // creating a new array list.
        // this array list is use to add the values to each pie element.
        ArrayList<PieEntry> pieEntries = new ArrayList<>();


        // Order matters: the colour array below gives red to the first entry and green to the
        // second.
        pieEntries.add(new PieEntry(percentpending));
        pieEntries.add(new PieEntry(percentcompleted));


        //Initialize a data set and pass the array list.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        //on below line we have set colors on pie item
        dataSet.setColors(new int[]{R.color.red, R.color.green}, context);


        dataSet.setDrawValues(false);

        //pass the data set to the pie data.
        PieData pieData = new PieData(dataSet);

        //on below line we are setting formatter for pie data.
        pieData.setValueFormatter(new PercentFormatter());

        // in below line we are setting
        // text size for pie data.
        pieData.setValueTextSize(11f);

        //on below line we are setting color for the text.
        pieData.setValueTextColor(Color.WHITE);

        //removing the data set at index 1
        pieData.removeDataSet(1);
        //set data to the pie.
        mChart.setData(pieData);

        // on below line we are removing highlight
        // values from our pie chart.
        mChart.highlightValues(null);

        // on below line we are notifying that
        // our data is changed.
        mChart.invalidate();

        // totalpending and totalcompleted are not reset, since changeCountPending still works on
        // them.
        totalcount = 0;
        percentcompleted = 0;
        percentpending = 0;
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Fetches today's staff and student birthdays through Retrofit. It replaces null lists with
     * empty ones, shows the card when either list has rows, and attaches adapters to both tab
     * lists.
     */
    private void loadJSON() {

        // User details are read again from SQLite here rather than reused from onCreateView.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // The common mobile API path plus the method name forms the Retrofit base address.
        String url = AppConfig.mobile_common_api + "getTodaysBirthday/";

        final Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminDashBirthdayApiInterface api = retrofit.create(AdminDashBirthdayApiInterface.class);

        // Passes request source, branch, academic year, user type and user name, in that order.
        Call<AdminDashBirthJSONResponse> call = api.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, username);

        call.enqueue(new Callback<AdminDashBirthJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDashBirthJSONResponse> call, retrofit2.Response<AdminDashBirthJSONResponse> response) {

                // Only successful HTTP responses are examined; an unsuccessful one shows a generic
                // retry toast.
                if (response.isSuccessful()) {
                    // An error flag hides the card and both lists and reports that no birthday was
                    // found.
                    if (response.body().getError()) {
                        rl_birthday.setVisibility(View.GONE);
                        recycler_view_staff_birthday.setVisibility(View.GONE);
                        recycler_view_student_birthday.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "No Birthday found for today !", Toast.LENGTH_LONG).show();

                    } else {
                        // Both lists come from one response body.
                        staffBirthdayList = response.body().getStaffBirthdayList();
                        studentBirthdayList = response.body().getStudentBirthdayList();
                        // Missing lists become empty, so the size checks below never see null.
                        if (staffBirthdayList == null) {
                            staffBirthdayList = new ArrayList<>();
                        }
                        if (studentBirthdayList == null) {
                            studentBirthdayList = new ArrayList<>();
                        }

                        if (staffBirthdayList == null && studentBirthdayList == null) {
                            rl_birthday.setVisibility(View.GONE);
                        } else if (staffBirthdayList.size() == 0 && studentBirthdayList.size() == 0) {
                            rl_birthday.setVisibility(View.GONE);
                        } else if (staffBirthdayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            recycler_view_staff_birthday.setVisibility(View.GONE);
                        }

                        // The card is visible when either list has rows. With 0 staff and 3
                        // students the card shows, the staff side shows the no-data text, and the
                        // 3 students appear after the student tab is tapped.
                        if (staffBirthdayList.size() > 0 || studentBirthdayList.size() > 0) {
                            rl_birthday.setVisibility(View.VISIBLE);
                        }

                        // Setting the data to recyclerview
                        adapter = new AdminDashBirthdayAdapter(context, staffBirthdayList);
                        // Both adapters are attached even when their lists are empty, so switching
                        // tabs later needs no new request.
                        recycler_view_staff_birthday.setAdapter(adapter);

                        adapterStudentBirth = new AdminDashStudentBirthAdapter(context, studentBirthdayList);
                        recycler_view_student_birthday.setAdapter(adapterStudentBirth);
                    }

                } else {
                    // Shown for HTTP error statuses.
                    CommonToast.somethingWentWrongTryRefreshing(getActivity());
                }

            }

            @Override
            public void onFailure(Call<AdminDashBirthJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());
                // A failure hides the staff list; only a timeout gets a visible message.
                recycler_view_staff_birthday.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Called once the TextToSpeech engine has started. US English is set; an unsupported language
     * or a failed start is only logged, and tts stays non-null.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage returns a status; the two checked values mean the language cannot be
            // used.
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
     * Takes the thought-card screenshot when the first permission in the answer is write storage
     * and it was granted; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // All three conditions must hold: this request code, write storage as the first
        // permission, and a granted first result.
        if (requestCode == REQUEST_PERMISSIONS_CODE_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CommonDialogs.takeSS(context, rl_thought, "");
        }
    }

    /**
     * Loads class names into the student-attendance, homework and remark-calendar class spinners.
     * The list is reset to the placeholder before the request, so a failed request leaves only
     * "Select Class" in the list and the spinners unchanged.
     */
    public void classData() {
        // Clearing first keeps repeated calls from appending duplicate names.
        classList.clear();
        classList.add("Select Class");

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getClassFinal";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject j = new JSONObject(response);


                            if (j.getString("error").equalsIgnoreCase("false")) {
                                JSONArray array = j.getJSONArray("tabledata");
                                // Appends each "Classname" after the placeholder, keeping the
                                // server's order.
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject object = array.getJSONObject(i);
                                    String classname = object.getString("Classname");
                                    classList.add(classname);
                                }

                                // Three ArrayAdapters wrap the same classList, so each spinner
                                // gets its own adapter over shared data.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                        context, android.R.layout.simple_spinner_item, classList);

                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                                // Setting the adapter selects the placeholder, which the listener
                                // skips, so no count request follows.
                                spinner_student_attendance_class.setAdapter(adapter);
                                ArrayAdapter<String> adapterHW = new ArrayAdapter<String>(
                                        context, android.R.layout.simple_spinner_item, classList);
                                adapterHW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                // The homework class spinner maps the placeholder to an empty
                                // filter.
                                spinner_homework_class.setAdapter(adapterHW);

                                ArrayAdapter<String> adapterRC = new ArrayAdapter<String>(
                                        context, android.R.layout.simple_spinner_item, classList);
                                adapterRC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_remark_calendar_class.setAdapter(adapterRC);


                            } else {
                                // An error flag adds nothing and leaves the spinners unchanged.
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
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
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };

        int socketTimeout = 300000; //5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads student attendance for one class, or with an empty name, and fills today's present and
     * absent counts and the month's present and absent percentages.
     */
    public void getStudentAttendanceCount(String className) {

        // Address built from the subdomain and the advanced dashboard path.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "studenttotalpresent";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject j = new JSONObject(response);
                            // result holds two arrays: index 0 with today's totals and index 1
                            // with the month's.
                            if (j.getString("error").equalsIgnoreCase("false")) {
                                JSONArray array = j.getJSONArray("result");


                                for (int i = 0; i < array.length(); i++) {

                                    // Today's figures come from the first inner array.
                                    JSONObject object = array.getJSONArray(0).getJSONObject(i);

                                    // Null values from the server become "", which is shown as
                                    // N/A.
                                    String totalPresentToday = CommonValidation.getNonNullStringCustom(object.getString("totalpresent_today"), "");
                                    String totalStudentToday = CommonValidation.getNonNullStringCustom(object.getString("totalstudent_today"), "");

                                    if (totalPresentToday.equalsIgnoreCase("")) {
                                        tv_todays_student_attendance_present.setText("N/A");
                                        tv_todays_student_attendance_absent.setText("N/A");
                                    } else {
                                        // Absent today is total minus present: 120 students with
                                        // 110 present shows 10 absent.
                                        int todays_student_attendance_absent = Integer.parseInt(totalStudentToday) - Integer.parseInt(totalPresentToday);
                                        tv_todays_student_attendance_present.setText(totalPresentToday);
                                        tv_todays_student_attendance_absent.setText(String.valueOf(todays_student_attendance_absent));

                                    }

                                    // The month's figures come from the second inner array.
                                    JSONObject object2 = array.getJSONArray(1).getJSONObject(i);
                                    String totalPresentMonth = CommonValidation.getNonNullStringCustom(object2.getString("totalpresent_month"), "");
                                    String totalStudentMonth = CommonValidation.getNonNullStringCustom(object2.getString("totalstudent_month"), "");


                                    if (totalPresentMonth.equalsIgnoreCase("")) {
                                        tv_monthly_student_attendance_present.setText("N/A");
                                        tv_monthly_student_attendance_absent.setText("N/A");
                                    } else {


                                        // Monthly values become percentages of the month's total:
                                        // 2000 present of 2500 gives 80 % present and 20 % absent.
                                        float studentPresent = Float.parseFloat(totalPresentMonth);
                                        float studentTotal = Float.parseFloat(totalStudentMonth);
                                        float monthly_student_attendance_absent = studentTotal - studentPresent;

                                        float monthly_student_attendance_absent_percent = 0, monthly_student_attendance_present_percent = 0;
                                        // A total of 0 leaves both percentages at 0 instead of
                                        // dividing by zero.
                                        if (studentTotal != 0) {
                                            monthly_student_attendance_absent_percent = Float.valueOf((monthly_student_attendance_absent * 100) / studentTotal);

                                            monthly_student_attendance_present_percent = Float.valueOf((studentPresent * 100) / studentTotal);

                                        }

                                        // "#.##" keeps at most two decimals and drops trailing
                                        // zeros: 83.3333 shows as "83.33" and 80.0 as "80".
                                        DecimalFormat df = new DecimalFormat("#.##");
                                        String tv_monthly_student_attendance_present_percent = df.format(monthly_student_attendance_present_percent);
                                        String tv_monthly_student_attendance_absent_percent = df.format(monthly_student_attendance_absent_percent);


                                        tv_monthly_student_attendance_present.setText(tv_monthly_student_attendance_present_percent + " %");
                                        tv_monthly_student_attendance_absent.setText(tv_monthly_student_attendance_absent_percent + " %");
                                    }
                                }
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
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("class1", className);
                return params;
            }
        };

        int socketTimeout = 300000; //5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads staff attendance for a shift id, or with an empty id, and fills today's present and
     * absent counts and the month's percentages.
     */
    public void getStaffAttendanceCount(final String shift) {
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "stafftotalpresent";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String error = jsonObj.getString("error");
                    // A string comparison with "false", like the other Volley handlers here.
                    if (error.equalsIgnoreCase("false")) {

                        JSONArray result = jsonObj.getJSONArray("result");

                            for (int i = 0; i < result.length(); i++) {


                                // Same layout as the student response: index 0 holds today's
                                // counts and index 1 the month's.
                                JSONObject jsonObject1 = result.getJSONArray(
                                        0).getJSONObject(i);

                                String presentstaff_today = jsonObject1.getString("presentstaff_today");

                                presentstaff_today = CommonValidation.getNonNullStringCustom(presentstaff_today, "");

                                String absentstaff_today = jsonObject1.getString("absentstaff_today");

                                absentstaff_today = CommonValidation.getNonNullStringCustom(absentstaff_today, "");

                                // Today's counts are shown as sent; an empty present count shows
                                // N/A for both labels.
                                if (presentstaff_today.equalsIgnoreCase("")) {
                                    tv_todays_staff_attendance_present
                                            .setText("N/A");
                                    tv_todays_staff_attendance_absent
                                            .setText("N/A");
                                } else {
                                    tv_todays_staff_attendance_present.setText(presentstaff_today);
                                    tv_todays_staff_attendance_absent.setText(String.valueOf(absentstaff_today));
                                }

                                JSONObject jsonObject2 = result.getJSONArray(
                                        1).getJSONObject(i);

                                String presentstaff_month = jsonObject2.getString("presentstaff_month");

                                presentstaff_month = CommonValidation.getNonNullStringCustom(presentstaff_month, "");

                                String absentstaff_month = jsonObject2.getString("absentstaff_month");

                                absentstaff_month = CommonValidation.getNonNullStringCustom(absentstaff_month, "");

                                // The month needs both counts; either one missing shows N/A.
                                if (presentstaff_month.equalsIgnoreCase("") || absentstaff_month.equalsIgnoreCase("")) {
                                    tv_monthly_staff_attendance_present
                                            .setText("N/A");
                                    tv_monthly_staff_attendance_absent
                                            .setText("N/A");
                                } else {


                                    // The month total is present plus absent: 45 present and 5
                                    // absent give 50, so 90 % present and 10 % absent.
                                    int total=Integer.parseInt(presentstaff_month)+Integer.parseInt(absentstaff_month);
                                    float pstaff=0f;
                                    float astaff=0f;


                                    float pstaff_cal =Float.parseFloat(presentstaff_month);
                                    float astaff_cal =Float.parseFloat(absentstaff_month);
                                    // Percentages of the month's total; left at 0 when there is no total
                                    if (total != 0) {
                                        astaff =(astaff_cal * 100 / total);
                                        pstaff =(pstaff_cal * 100 / total);
                                    }

                                    // Same two-decimal formatting as the student percentages.
                                    DecimalFormat df = new DecimalFormat("#.##");
                                    String pstaffs = df.format(pstaff);
                                    String astaffs = df.format(astaff);
                                    tv_monthly_staff_attendance_present.setText(String.valueOf(pstaffs +" %"));
                                    tv_monthly_staff_attendance_absent.setText(String.valueOf(astaffs +" %"));



                                }

                            }

                    }
                    else {
                        Toast.makeText(context,
                                "No data found",
                                Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {

            // Posting parameters
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("shift", shift);

                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }

    /**
     * Loads boys, girls and total counts for existing students through Retrofit. One row fills the
     * single card, several rows go into the horizontal list with a new adapter, and an error flag
     * or a null or empty result hides the card.
     */
    public void getExistingStudents() {
        // Relative address handed to CommonNetworking to build the Retrofit client.
        String URL = AppConfig.dashboard_adv+"countboysgirls/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        AdminDashboardApiInterface apiInterface = retrofit.create(AdminDashboardApiInterface.class);
        // Parameters go in the order request source, branch, academic year, user name, user type.
        Call<AdminDashboardExistingstudentJsonResponse> call = apiInterface.getExistingStudentCount(AppConfig.requestfrom, branch, academicyear, username, usertype);

        call.enqueue(new Callback<AdminDashboardExistingstudentJsonResponse>() {
            @Override
            public void onResponse(Call<AdminDashboardExistingstudentJsonResponse> call, retrofit2.Response<AdminDashboardExistingstudentJsonResponse> response) {
                // Responses without a success status change nothing on screen.
                if (response.isSuccessful()) { //since status code: 200
                    if (response.body().getError()) {
                        rl_existing_students_v.setVisibility(View.GONE);
                    } else { //error==false
                        existingStudentCountDataList = response.body().getResult();
                        if (existingStudentCountDataList != null && existingStudentCountDataList.size() != 0) {
                            // Exactly one row uses the single card, so the list is hidden for that
                            // case.
                            if (existingStudentCountDataList.size() == 1) {
                                card_existing_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_existing_student_counts.setVisibility(View.GONE);

                                // The loop runs once for the one-row list and reads row 0.
                                for(int i = 0; i<existingStudentCountDataList.size(); i++) {
                                    String academicyear = existingStudentCountDataList.get(00).getAcademicyear();
                                    String total_boys = existingStudentCountDataList.get(00).getTotalBoys();
                                    String total_girls = existingStudentCountDataList.get(00).getTotalGirls();
                                    String total_students = existingStudentCountDataList.get(00).getTotalStudent();
                                    tv_existing_student_academic_year.setText(academicyear);
                                    tv_existing_student_boys_count.setText(total_boys);
                                    tv_existing_student_girls_count.setText(total_girls);
                                    tv_existing_student_total.setText(total_students);
                                }
                            } else {
                                // Several rows switch to the scrolling list with a freshly built
                                // adapter.
                                card_existing_student_Single.setVisibility(View.GONE);
                                recycler_view_existing_student_counts.setVisibility(View.VISIBLE);

                                adminStudentCountAdapter = new AdminStudentCountAdapter(context, existingStudentCountDataList);
                                recycler_view_existing_student_counts.setAdapter(adminStudentCountAdapter);
                            }
                        } else {
                            rl_existing_students_v.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminDashboardExistingstudentJsonResponse> call, Throwable t) {
                // Only a timeout is reported; other failures leave the card as it was.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Same flow as getExistingStudents against the online-registration count address. It reuses
     * the same interface method, and the rows carry new-student totals instead.
     */
    public void getNewStudents() {
        String URL = AppConfig.dashboard_adv+"onlineregcount/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        AdminDashboardApiInterface apiInterface = retrofit.create(AdminDashboardApiInterface.class);
        // The same parameters as the existing-student call.
        Call<AdminDashboardExistingstudentJsonResponse> call = apiInterface.getExistingStudentCount(AppConfig.requestfrom, branch, academicyear, username, usertype);

        call.enqueue(new Callback<AdminDashboardExistingstudentJsonResponse>() {
            @Override
            public void onResponse(Call<AdminDashboardExistingstudentJsonResponse> call, retrofit2.Response<AdminDashboardExistingstudentJsonResponse> response) {
                if (response.isSuccessful()) { //since status code: 200
                    if (response.body().getError()) {
                        rl_new_students_v.setVisibility(View.GONE);
                    } else { //error==false
                        newStudentCountDataList = response.body().getResult();
                        if (newStudentCountDataList != null && newStudentCountDataList.size() != 0) {
                            if (newStudentCountDataList.size() == 1) {
                                card_new_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_new_student_counts.setVisibility(View.GONE);

                                for(int i = 0; i < newStudentCountDataList.size(); i++) {

                                    String academicyear = newStudentCountDataList.get(00).getAcademicyear();
                                    // New-student rows use their own getters for boys, girls and
                                    // total.
                                    String total_boys = newStudentCountDataList.get(00).getTotal_new_boys();
                                    String total_girls = newStudentCountDataList.get(00).getTotal_new_girls();
                                    String total_students = newStudentCountDataList.get(00).getTotal_new_student();
                                    tv_new_student_academic_year.setText(academicyear);
                                    tv_new_student_boys_count.setText(total_boys);
                                    tv_new_student_girls_count.setText(total_girls);
                                    tv_new_student_total.setText(total_students);
                                }

                            }else{
                                card_new_student_Single.setVisibility(View.GONE);
                                recycler_view_new_student_counts.setVisibility(View.VISIBLE);

                                adminNewStudentCountAdapter = new AdminNewStudentCountAdapter(context, newStudentCountDataList);
                                recycler_view_new_student_counts.setAdapter(adminNewStudentCountAdapter);

                            }
                        } else {
                            rl_new_students_v.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminDashboardExistingstudentJsonResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }





    /**
     * Loads the signed-in user's homework counts for today, this week, this month and this
     * academic year from arrays result1 to result4 inside "result".
     */
    public void getMyHomeworkCount(){

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "homeworkcount_user";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String error = jsonObj.getString("error");
                    if(error.equalsIgnoreCase("false")){

                        // Four arrays inside "result", one per period.
                        JSONObject result = jsonObj.getJSONObject("result");

                        JSONArray result1 = result.getJSONArray("result1");
                        // Each pass reads element 0, so the label ends up with the first element's
                        // value; an empty array leaves the label unchanged.
                        for (int i=0;i<result1.length();i++){
                            JSONObject jsonObject1 = result1.getJSONObject(0);
                            String today_homework = jsonObject1.getString("today_homework");
                            tv_todays_my_homework.setText(today_homework);

                        }

                        JSONArray result2 = result.getJSONArray("result2");
                        for (int i=0;i<result2.length();i++){
                            JSONObject jsonObject1 = result2.getJSONObject(0);
                            String this_weak = jsonObject1.getString("this_weak");
                            tv_weeks_my_homework.setText(this_weak);

                        }

                        JSONArray result3 = result.getJSONArray("result3");
                        for (int i=0;i<result3.length();i++){
                            JSONObject jsonObject1 = result3.getJSONObject(0);
                            String this_month = jsonObject1.getString("this_month");
                            tv_months_my_homework.setText(this_month);

                        }

                        JSONArray result4 = result.getJSONArray("result4");
                        for (int i=0;i<result4.length();i++){
                            JSONObject jsonObject1 = result4.getJSONObject(0);
                            String this_acdemic = jsonObject1.getString("this_acdemic");
                            tv_years_my_homework.setText(this_acdemic);

                        }


                    }
                    else  {
                        Toast.makeText(context,
                                "No data found",
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {

            // Posting parameters
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);

                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }

    /**
     * Loads homework counts across users, filtered by class and teacher when given, from arrays
     * keyed "1" to "4" inside "result".
     */
    public void getOtherHomeworkCount(final String class_name, final String teacher){

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.dashboard_adv + "homeworkcount_all";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(response);
                    String error = jsonObj.getString("error");
                    if(error.equalsIgnoreCase("false")){

                        JSONObject result = jsonObj.getJSONObject("result");

                        // Same per-period arrays as the user counts, keyed by number instead of
                        // name.
                        JSONArray result1 = result.getJSONArray("1");
                        for (int i=0;i<result1.length();i++){
                            JSONObject jsonObject1 = result1.getJSONObject(0);
                            String all_today = jsonObject1.getString("all_today");
                            tv_todays_other_homework.setText(all_today);

                        }

                        JSONArray result2 = result.getJSONArray("2");
                        for (int i=0;i<result2.length();i++){
                            JSONObject jsonObject1 = result2.getJSONObject(0);
                            String all_weak = jsonObject1.getString("all_weak");
                            tv_weeks_other_homework.setText(all_weak);

                        }

                        JSONArray result3 = result.getJSONArray("3");
                        for (int i=0;i<result3.length();i++){
                            JSONObject jsonObject1 = result3.getJSONObject(0);
                            String all_month = jsonObject1.getString("all_month");
                            tv_months_other_homework.setText(all_month);

                        }

                        JSONArray result4 = result.getJSONArray("4");
                        for (int i=0;i<result4.length();i++){
                            JSONObject jsonObject1 = result4.getJSONObject(0);
                            String all_acdemic = jsonObject1.getString("all_acdemic");
                            tv_years_other_homework.setText(all_acdemic);

                        }

                    }
                    else  {
                        Toast.makeText(context,
                                "No data found",
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(),
                        Toast.LENGTH_SHORT).show();

            }
        }) {

            // Posting parameters
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                // An empty string here means that filter is not set.
                params.put("class_name", class_name);
                params.put("teacher", teacher);

                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }



    /**
     * Loads teacher names into both teacher spinners; the list is reset to the placeholder first.
     */
    public void teacherData(){
        // Clearing first keeps repeated calls from appending duplicate names.
        teacherList.clear();
        teacherList.add("Select Teacher");

        // A local burl hides the field of the same name for this request.
        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"getallteacher";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);

                            String tname = object.getString("name");
                            teacherList.add(tname);

                        }

                        // Set Adapter
                        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, teacherList);
                        // Each teacher spinner gets its own adapter over the shared teacherList.
                        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_homework_teacher.setAdapter(adapter1);

                        // The second adapter feeds the remark-calendar teacher filter.
                        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, teacherList);
                        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_remark_calendar_teacher.setAdapter(adapter2);

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch",branch);
                params.put("usertype",usertype);
                params.put("academicyear",academicyear);

                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * The user's remark-calendar counts for today, week, month and academic year, read from
     * result1 to result4 like the homework counts.
     */
    public void getMyRemarkCalendarCount(){
        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"getforcountuser";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        // The four arrays sit inside the "result" object.
                        JSONObject object = jsonObject.getJSONObject("result");

                        // Today count
                        JSONArray todayCountArray = object.getJSONArray("result1");

                        for (int i = 0; i < todayCountArray.length(); i++) {

                            JSONObject todayObj = todayCountArray.getJSONObject(0);
                            String today_remark = todayObj.getString("today_remark");

                            tv_todays_my_remark_calendar.setText(today_remark);
                        }

                        // Week count
                        JSONArray weekCountArray = object.getJSONArray("result2");

                        for (int i = 0; i < weekCountArray.length(); i++) {

                            JSONObject weekObj = weekCountArray.getJSONObject(0);
                            String weak_remark = weekObj.getString("weak_remark");

                            tv_weeks_my_remark_calendar.setText(weak_remark);
                        }

                        // Month count
                        JSONArray monthCountArray = object.getJSONArray("result3");

                        for (int i = 0; i < monthCountArray.length(); i++) {

                            JSONObject monthObj = monthCountArray.getJSONObject(0);
                            String month_remark = monthObj.getString("month_remark");

                            tv_months_my_remark_calendar.setText(month_remark);
                        }

                        // Year count
                        JSONArray yearCountArray = object.getJSONArray("result4");

                        for (int i = 0; i < yearCountArray.length(); i++) {

                            JSONObject yearObj = yearCountArray.getJSONObject(0);
                            String acdemic_remark = yearObj.getString("acdemic_remark");

                            tv_years_my_remark_calendar.setText(acdemic_remark);
                        }

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);

                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);


                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Remark-calendar counts across users with optional class and teacher filters, read from
     * arrays "1" to "4".
     */
    public void getOtherRemarkCalendarCount(final String class_name, final String teacher){

        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"getallcountuser";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        JSONObject object = jsonObject.getJSONObject("result");

                        // Today count
                        JSONArray todayCountArray = object.getJSONArray("1");

                        for (int i = 0; i < todayCountArray.length(); i++) {

                            JSONObject todayObj = todayCountArray.getJSONObject(0);
                            String all_today_remark = todayObj.getString("all_today_remark");

                            tv_todays_other_remark_calendar.setText(all_today_remark);
                        }

                        // Week count
                        JSONArray weekCountArray = object.getJSONArray("2");

                        for (int i = 0; i < weekCountArray.length(); i++) {

                            JSONObject weekObj = weekCountArray.getJSONObject(0);
                            String all_weak_remark = weekObj.getString("all_weak_remark");

                            tv_weeks_other_remark_calendar.setText(all_weak_remark);
                        }

                        // Month count
                        JSONArray monthCountArray = object.getJSONArray("3");

                        for (int i = 0; i < monthCountArray.length(); i++) {

                            JSONObject monthObj = monthCountArray.getJSONObject(0);
                            String all_month_remark = monthObj.getString("all_month_remark");

                            tv_months_other_remark_calendar.setText(all_month_remark);
                        }

                        // Year count
                        JSONArray yearCountArray = object.getJSONArray("4");

                        for (int i = 0; i < yearCountArray.length(); i++) {

                            JSONObject yearObj = yearCountArray.getJSONObject(0);
                            String all_acdemic_remark = yearObj.getString("all_acdemic_remark");

                            tv_years_other_remark_calendar.setText(all_acdemic_remark);
                        }

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);
                // This endpoint takes the class as "class", while the homework one uses
                // "class_name".
                params.put("class",class_name);
                params.put("teacher",teacher);


                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        //adding the string request to request queue
        requestQueue.add(stringRequest);

    }

    /**
     * Loads five fee totals by position and shows them as currency.
     */
    public void getFeesRevenue(){
        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"fees_revenue";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        // result is a flat array of five amounts rather than an object.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        // Positions: 0 actual fees, 1 discount, 2 fees payable, 3 collected, 4
                        // remaining. A shorter array throws JSONException, caught below, before
                        // any label changes.
                        String actual_fees = jsonArray.getString(0);
                        String discount = jsonArray.getString(1);
                        String fees_payable = jsonArray.getString(2);
                        String collected = jsonArray.getString(3);
                        String remaining = jsonArray.getString(4);

                        // Validation
                        actual_fees = CommonValidation.getNonNullStringCustom(actual_fees,"0");
                        discount = CommonValidation.getNonNullStringCustom(discount,"0");
                        fees_payable = CommonValidation.getNonNullStringCustom(fees_payable,"0");
                        collected = CommonValidation.getNonNullStringCustom(collected,"0");
                        remaining = CommonValidation.getNonNullStringCustom(remaining,"0");

                        // Parse Strings to double
                        double actual_fees_float = Double.parseDouble(actual_fees);
                        // Null values were replaced by "0" just above, so a missing amount shows
                        // as zero currency.
                        double discount_float = Double.parseDouble(discount);
                        double fees_payable_float = Double.parseDouble(fees_payable);
                        double collected_float = Double.parseDouble(collected);
                        double remaining_float = Double.parseDouble(remaining);

                        // Format India Rupee
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        // The en-IN currency format supplies the symbol and digit grouping for
                        // every amount.
                        String actual_fees_format = formatter.format(actual_fees_float);
                        String discount_format = formatter.format(discount_float);
                        String fees_payable_format = formatter.format(fees_payable_float);
                        String collected_format = formatter.format(collected_float);
                        String remaining_format = formatter.format(remaining_float);

                        // Amount Set to TextView
                        tv_actual_fees.setText(actual_fees_format);
                        tv_discount.setText(discount_format);
                        tv_fees_payable.setText(fees_payable_format);
                        tv_collected.setText(collected_format);
                        tv_remaining.setText(remaining_format);


                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);


                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Loads per-installment paid amounts through Retrofit and shows the horizontal installment
     * list only when rows come back.
     */
    public void getFeesInstallment(){

        String url = AppConfig.dashboard_adv+"installment_fee_paid/";

        // Builds the client, creates the interface and queues the call in one chain.
        CommonNetworking.getRetroClient(context,url,false)
                .create(AdminDashboardApiInterface.class)
                .getFeesInstallment(AppConfig.requestfrom,branch,academicyear,username,usertype)
                .enqueue(new Callback<AdminDashboardFeesInstallmentJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminDashboardFeesInstallmentJsonResponse> call, retrofit2.Response<AdminDashboardFeesInstallmentJsonResponse> response) {
                        if (response.isSuccessful()){
                            // An error flag hides only the installment area.
                            if (response.body().getError()){
                                layout_fees_installment_recycler.setVisibility(View.GONE);
                            } else {
                                feesInstallmentDataList = response.body().getResult();

                                // A null or empty result hides the installment area but leaves the
                                // rest of the fees card visible.
                                if (feesInstallmentDataList == null || feesInstallmentDataList.size() == 0){
                                    layout_fees_installment_recycler.setVisibility(View.GONE);
                                } else {
                                    layout_fees_installment_recycler.setVisibility(View.VISIBLE);
                                    recycler_view_fees_installment.setVisibility(View.VISIBLE);
                                    adminDashboardFeesInstallmentAdapter = new AdminDashboardFeesInstallmentAdapter(context,feesInstallmentDataList);
                                    recycler_view_fees_installment.setAdapter(adminDashboardFeesInstallmentAdapter);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminDashboardFeesInstallmentJsonResponse> call, Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");

                        }
                    }
                });
    }

    /**
     * Loads collection totals per payment mode plus the overall total, formatted as en-IN
     * currency.
     */
    public void getFeesCollection(){

        String burl = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+"count_transaction_mode";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")){
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        // Each pass reads element 0, so the first object supplies every label.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(0);

                            String neft = object.getString("neft");
                            String rtgs = object.getString("rtgs");
                            String dd = object.getString("dd");
                            String other = object.getString("other");
                            String cheque = object.getString("cheque");
                            String cash = object.getString("cash");
                            String total = object.getString("total");

                            // Validation
                            neft = CommonValidation.getNonNullStringCustom(neft,"0");
                            // Each null amount becomes "0" before parsing.
                            rtgs = CommonValidation.getNonNullStringCustom(rtgs,"0");
                            dd = CommonValidation.getNonNullStringCustom(dd,"0");
                            other = CommonValidation.getNonNullStringCustom(other,"0");
                            cheque = CommonValidation.getNonNullStringCustom(cheque,"0");
                            cash = CommonValidation.getNonNullStringCustom(cash,"0");
                            total = CommonValidation.getNonNullStringCustom(total,"0");


                            // Parse Strings to double
                            double neft_float = Double.parseDouble(neft);
                            double rtgs_float = Double.parseDouble(rtgs);
                            double dd_float = Double.parseDouble(dd);
                            double other_float = Double.parseDouble(other);
                            double cheque_float = Double.parseDouble(cheque);
                            double cash_float = Double.parseDouble(cash);
                            double total_float = Double.parseDouble(total);

                            // Format India Rupee
                            NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                            String neft_format = formatter.format(neft_float);
                            String rtgs_format = formatter.format(rtgs_float);
                            String dd_format = formatter.format(dd_float);
                            String other_format = formatter.format(other_float);
                            String cheque_format = formatter.format(cheque_float);
                            String cash_format = formatter.format(cash_float);
                            String total_format = formatter.format(total_float);

                            // Amount Set to TextView
                            tv_cash.setText(cash_format);
                            tv_neft.setText(neft_format);
                            tv_rtgs.setText(rtgs_format);
                            tv_dd.setText(dd_format);
                            tv_other.setText(other_format);
                            tv_cheque.setText(cheque_format);
                            tv_total.setText(total_format);

                        }

                    } else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("username", username);
                params.put("usertype",usertype);

                return params;
            }
        };

        int socketTimeout = 300000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    /**
     * Loads reporting and exeat counts as a flat array of twelve values and shows each as
     * "count/total".
     */
    public void getReportingExeat(){
        String url1 = CommonSubdomain.getSubdomain(context)+ AppConfig.dashboard_adv+ "reporting_getcounts";

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jo =new JSONObject(response);

                            // A string comparison with "false", like the other Volley handlers.
                            if (jo.getString("error").equalsIgnoreCase("false")){
                                //Now we need to get JSONArray from recieved JSONObject jo
                                JSONArray ja1= jo.getJSONArray("result");


                                // Indices 0 to 3 are the totals used as denominators, 4 to 7 the
                                // reporting counts and 8 to 11 the exeat counts, each in the order
                                // boarder, day, on campus, off campus.
                                String boardercount_0 = ja1.getString(0);
                                String daycount_0 = ja1.getString(1);
                                String oncampuscount_0 = ja1.getString(2);
                                String offcampuscount_0 = ja1.getString(3);
                                // Reporting counts, shown over the totals from indices 0 to 3.
                                String boardercount_2 = ja1.getString(4);
                                String daycount_2 = ja1.getString(5);
                                String oncampuscount_2 = ja1.getString(6);
                                String offcampuscount_2 = ja1.getString(7);
                                // Exeat counts, shown over the same totals.
                                String boardercount_1 = ja1.getString(8);
                                String daycount_1 = ja1.getString(9);
                                String oncampuscount_1 = ja1.getString(10);
                                String offcampuscount_1 = ja1.getString(11);

                                // Each label pairs a count with its category total: boardercount_2
                                // of 30 with boardercount_0 of 50 shows "30/50".
                                tv_reporting_boarder.setText(boardercount_2+"/"+boardercount_0);
                                tv_reporting_day_boarder.setText(daycount_2+"/"+daycount_0);
                                tv_reporting_on_campus.setText(oncampuscount_2+"/"+oncampuscount_0);
                                tv_reporting_off_campus.setText(offcampuscount_2+"/"+offcampuscount_0);
                                // The exeat labels reuse the same denominators as the reporting
                                // labels.
                                tv_exeat_boarder.setText(boardercount_1+"/"+boardercount_0);
                                tv_exeat_day_boarder.setText(daycount_1+"/"+daycount_0);
                                tv_exeat_on_campus.setText(oncampuscount_1+"/"+oncampuscount_0);
                                tv_exeat_off_campus.setText(offcampuscount_1+"/"+offcampuscount_0);

                            }
                            else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("requestfrom", AppConfig.requestfrom);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("username", username);
                map.put("usertype", usertype);

                return map;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(jsonArrayRequest);
    }


    /**
     * Loads the visitor list through Retrofit; the card is shown only when the result has rows.
     */
    public void getSecurityData(){


        // The common REST path plus the method name forms the base address.
        String baseurl=AppConfig.rest_api_common+"bindvisitfromdate/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);

        final AdminDashboardApiInterface apiService = retrofit.create(AdminDashboardApiInterface.class);

        Call<AdminDashboardSecurityJsonResponse> call = apiService.getSecurityData(AppConfig.requestfrom, branch, academicyear, username, usertype);
        call.enqueue(new Callback<AdminDashboardSecurityJsonResponse>() {
            @Override
            public void onResponse(Call<AdminDashboardSecurityJsonResponse> call, retrofit2.Response<AdminDashboardSecurityJsonResponse> response) {

                if (response.isSuccessful()) {

                    // An error flag hides the security card.
                    if (response.body().getError()) {

                        rl_security_v.setVisibility(View.GONE);
                    }
                    else {

                        dataSecurity = response.body().getResult();



                        // A null or empty list also hides the card.
                        if (dataSecurity==null ||dataSecurity.size() == 0) {
                            rl_security_v.setVisibility(View.GONE);
                        }
                        else {

                            rl_security_v.setVisibility(View.VISIBLE);
                            recycler_view_security.setVisibility(View.VISIBLE);
                            adapterSecurity = new AdminDashboardSecurityAdapter(context, dataSecurity);

                            recycler_view_security.setAdapter(adapterSecurity);

                        }

                    }


                }

            }






            @Override
            public void onFailure(Call<AdminDashboardSecurityJsonResponse> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });
    }



    /**
     * Saves the chosen widgets to the server as one on/off field per widget, then reloads the
     * widget list on success.
     */
    public void addWidget(){
        // Subdomain plus the dashboard save path.
        String url1 = CommonSubdomain.getSubdomain(context)+ "Dashboard/insert_view_on_dashboard_mobile";

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jo =new JSONObject(response);

                            // Success reloads the widget list so the cards follow the new choice.
                            if (jo.getString("error").equalsIgnoreCase("false")){
                                getWidget();
                            }
                            else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Reads the dialog spinner's selection text, a comma-joined list of labels, when
                // Volley asks for the form body.
                String itemstr = spinner_widget.getSelectedItem().toString();

                Map<String, String> map = new HashMap<>();


                // Matching is by substring, so each flag is "on" when its label appears anywhere
                // in the selection text.
                if (itemstr.contains("Existing Student")){
                    map.put("existing_student_dashboard", "on");
                }
                else{
                    map.put("existing_student_dashboard", "off");
                }

                if (itemstr.contains("Admission Enquiry")){
                    map.put("admissions_dashboard", "on");
                }
                else{
                    map.put("admissions_dashboard", "off");
                }
                if (itemstr.contains("Student Attendance")){
                    map.put("student_att_dashboard", "on");
                }
                else{
                    map.put("student_att_dashboard", "off");
                }
                if (itemstr.contains("Staff Attendance")){
                    map.put("staff_att_dashboard", "on");
                }
                else{
                    map.put("staff_att_dashboard", "off");
                }
                if (itemstr.contains("Homework")){
                    map.put("homework_dashboard", "on");
                }
                else{
                    map.put("homework_dashboard", "off");
                }
                if (itemstr.contains("Fees Collection")){
                    map.put("fees_collection_dashboard", "on");
                }
                else{
                    map.put("fees_collection_dashboard", "off");
                }
                // "Fees" also matches inside "Fees Collection", so selecting only "Fees
                // Collection" turns this flag on as well.
                if (itemstr.contains("Fees")){
                    map.put("fees_dashboard", "on");
                }
                else{
                    map.put("fees_dashboard", "off");
                }
                if (itemstr.contains("Remark Calendar")){
                    map.put("calender_dashboard", "on");
                }
                else{
                    map.put("calender_dashboard", "off");
                }
                if (itemstr.contains("Notice")){
                    map.put("notice_dashboard", "on");
                }
                else{
                    map.put("notice_dashboard", "off");
                }
                if (itemstr.contains("Events")){
                    map.put("events_dashboard", "on");
                }
                else{
                    map.put("events_dashboard", "off");
                }
                if (itemstr.contains("Featured Story")){
                    map.put("featured_dashboard", "on");
                }
                else{
                    map.put("featured_dashboard", "off");
                }
                if (itemstr.contains("Security")){
                    map.put("visitor_dashboard", "on");
                }
                else{
                    map.put("visitor_dashboard", "off");
                }
                if (itemstr.contains("To Do")){
                    map.put("todo_dashboard", "on");
                }
                else{
                    map.put("todo_dashboard", "off");
                }
                if (itemstr.contains("Discussion Forum")){
                    map.put("discussion_dashboard", "on");
                }
                else{
                    map.put("discussion_dashboard", "off");
                }
                if (itemstr.contains("Thought for the day")){
                    map.put("thought_dashboard", "on");
                }
                else{
                    map.put("thought_dashboard", "off");
                }
                if (itemstr.contains("ReportingExeat")){
                    map.put("reporting_dashboard", "on");
                }
                else{
                    map.put("reporting_dashboard", "off");
                }
                if (itemstr.contains("Pantry")){
                    map.put("menu_dashboard", "on");
                }
                else{
                    map.put("menu_dashboard", "off");
                }
                if (itemstr.contains("Staff Birthday")){
                    map.put("staff_birthday_dashboard", "on");
                }
                else{
                    map.put("staff_birthday_dashboard", "off");
                }
                // These two flags are sent as "off" whatever was chosen.
                map.put("fees_report_dashboard", "off");
                map.put("student_birthday_dashboard", "off");
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("username", username);
                map.put("usertype", usertype);
                // barcode goes with the user fields, as in getWidget.
                map.put("barcode", barcode);


                return map;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).getRequestQueue().add(jsonArrayRequest);
    }



    /**
     * Asks the server which widgets are on and rebuilds selectedWidget as readable labels. It then
     * shows and loads each card whose key is in the list and hides the rest. An error flag hands
     * over to initDataOther.
     */
    public void getWidget() {

        // Cleared when the request is made, not when the answer arrives.
        widgetList.clear();

        String url = CommonSubdomain.getSubdomain(context) + "Dashboard/get_view_on_dashboard";

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);

                    // Only the string "false", ignoring case, counts as success.
                    if (obj.getString("error").equalsIgnoreCase("false")) {

                        JSONArray array = obj.getJSONArray("result");

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject jsonObject = array.getJSONObject(i);

                            // dashboard_name holds the raw widget key.
                            String dashboard_name = jsonObject.getString("dashboard_name");
                            jsonObject.getString("selected_dashboard");

                            widgetList.add(dashboard_name);

                        }

                        selectedWidget = widgetList.toString();

                        // The brackets come from List.toString.
                        if (selectedWidget.contains("[")) {
                            selectedWidget = selectedWidget.replace("[", "");
                        }
                        if (selectedWidget.contains("]")) {
                            selectedWidget = selectedWidget.replace("]", "");
                        }

                        // Each key is swapped for the label that the dialog spinner and addWidget
                        // use, so both sides match on the same text.
                        if (selectedWidget.contains("existing_student_dashboard")) {
                            selectedWidget = selectedWidget.replace("existing_student_dashboard", "Existing Student");
                        }
                        if (selectedWidget.contains("admissions_dashboard")) {
                            selectedWidget = selectedWidget.replace("admissions_dashboard", "Admission Enquiry");
                        }
                        if (selectedWidget.contains("thought_dashboard")) {
                            selectedWidget = selectedWidget.replace("thought_dashboard", "Thought for the day");
                        }
                        if (selectedWidget.contains("todo_dashboard")) {
                            selectedWidget = selectedWidget.replace("todo_dashboard", "To Do");
                        }
                        if (selectedWidget.contains("discussion_dashboard")) {
                            selectedWidget = selectedWidget.replace("discussion_dashboard", "Discussion Forum");
                        }
                        if (selectedWidget.contains("student_att_dashboard")) {
                            selectedWidget = selectedWidget.replace("student_att_dashboard", "Student Attendance");
                        }
                        if (selectedWidget.contains("staff_att_dashboard")) {
                            selectedWidget = selectedWidget.replace("staff_att_dashboard", "Staff Attendance");
                        }
                        // Replacing fees_dashboard first leaves fees_report_dashboard and
                        // fees_collection_dashboard intact, since neither contains it as a
                        // substring.
                        if (selectedWidget.contains("fees_dashboard")) {
                            selectedWidget = selectedWidget.replace("fees_dashboard", "Fees");
                        }
                        if (selectedWidget.contains("fees_report_dashboard")) {
                            selectedWidget = selectedWidget.replace("fees_report_dashboard", "Fees Report");
                        }
                        if (selectedWidget.contains("fees_collection_dashboard")) {
                            selectedWidget = selectedWidget.replace("fees_collection_dashboard", "Fees Collection");
                        }
                        if (selectedWidget.contains("reporting_dashboard")) {
                            selectedWidget = selectedWidget.replace("reporting_dashboard", "ReportingExeat");
                        }
                        if (selectedWidget.contains("events_dashboard")) {
                            selectedWidget = selectedWidget.replace("events_dashboard", "Events");
                        }
                        if (selectedWidget.contains("featured_dashboard")) {
                            selectedWidget = selectedWidget.replace("featured_dashboard", "Featured Story");
                        }
                        if (selectedWidget.contains("notice_dashboard")) {
                            selectedWidget = selectedWidget.replace("notice_dashboard", "Notice");
                        }
                        if (selectedWidget.contains("menu_dashboard")) {
                            selectedWidget = selectedWidget.replace("menu_dashboard", "Pantry");
                        }
                        if (selectedWidget.contains("homework_dashboard")) {
                            selectedWidget = selectedWidget.replace("homework_dashboard", "Homework");
                        }
                        if (selectedWidget.contains("calender_dashboard")) {
                            selectedWidget = selectedWidget.replace("calender_dashboard", "Remark Calendar");
                        }
                        if (selectedWidget.contains("visitor_dashboard")) {
                            selectedWidget = selectedWidget.replace("visitor_dashboard", "Security");
                        }
                        if (selectedWidget.contains("student_birthday_dashboard")) {
                            selectedWidget = selectedWidget.replace("student_birthday_dashboard", "Student Birthday");
                        }
                        if (selectedWidget.contains("staff_birthday_dashboard")) {
                            selectedWidget = selectedWidget.replace("staff_birthday_dashboard", "Staff Birthday");
                        }

                        // Removes whitespace after commas: "Notice, To Do" becomes "Notice,To Do".
                        selectedWidget = selectedWidget.replaceAll("[,]\\s+", ",");


                        // Exact key match against the raw list, not the label string.
                        if (widgetList.contains("existing_student_dashboard")) {
                            // The single card or the list is chosen from the previous result's
                            // size before getExistingStudents replaces it; the response then makes
                            // the final choice.
                            if (existingStudentCountDataList.size() == 1) {
                                card_existing_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_existing_student_counts.setVisibility(View.GONE);
                            } else {
                                card_existing_student_Single.setVisibility(View.GONE);
                                recycler_view_existing_student_counts.setVisibility(View.VISIBLE);
                            }

                            getExistingStudents();

                        } else {
                            rl_existing_students_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("admissions_dashboard")) {

                            if (newStudentCountDataList.size() == 1) {
                                card_new_student_Single.setVisibility(View.VISIBLE);
                                recycler_view_new_student_counts.setVisibility(View.GONE);
                            } else {
                                card_new_student_Single.setVisibility(View.GONE);
                                recycler_view_new_student_counts.setVisibility(View.VISIBLE);
                            }

                            getNewStudents();
                        } else {
                            rl_new_students_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("student_att_dashboard")) {
                            rl_student_attendance_v.setVisibility(View.VISIBLE);
                            getStudentAttendanceCount("");
                        } else {
                            rl_student_attendance_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("staff_att_dashboard")) {
                            rl_staff_attendance_v.setVisibility(View.VISIBLE);
                            getStaffAttendanceCount("");
                        } else {
                            rl_staff_attendance_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("homework_dashboard")) {
                            rl_homework_v.setVisibility(View.VISIBLE);
                            getMyHomeworkCount();
                            getOtherHomeworkCount("", "");
                        } else {
                            rl_homework_v.setVisibility(View.GONE);
                        }


                        // Either fee key shows the fees card and loads revenue, collection and
                        // installments.
                        if (widgetList.contains("fees_collection_dashboard") || widgetList.contains("fees_dashboard")) {
                            rl_fees_revenue_v.setVisibility(View.VISIBLE);
                            getFeesRevenue();
                            getFeesCollection();
                            getFeesInstallment();
                        } else {
                            rl_fees_revenue_v.setVisibility(View.GONE);
                        }

                        // Among the card-choosing paths, only this one shows or hides the thought
                        // card; initDataOther leaves it alone.
                        if (widgetList.contains("thought_dashboard")) {
                            rl_thought.setVisibility(View.VISIBLE);
                            getTodaysThought();
                        } else {
                            rl_thought.setVisibility(View.GONE);
                        }


                        if (widgetList.contains("calender_dashboard")) {
                            rl_remark_calendar_v.setVisibility(View.VISIBLE);

                            getMyRemarkCalendarCount();
                            getOtherRemarkCalendarCount("", "");
                        } else {
                            rl_remark_calendar_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("notice_dashboard")) {
                            rl_notice_v.setVisibility(View.VISIBLE);
                            getNotice();
                        } else {
                            rl_notice_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("events_dashboard")) {
                            rl_events_v.setVisibility(View.VISIBLE);
                            getEvent();
                        } else {
                            rl_events_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("featured_dashboard")) {
                            rl_featured_story_v.setVisibility(View.VISIBLE);
                            getFeaturedStory();
                        } else {
                            rl_featured_story_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("discussion_dashboard")) {
                            rl_discussion_v.setVisibility(View.VISIBLE);
                            getDiscussion();
                        } else {
                            rl_discussion_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("visitor_dashboard")) {
                            rl_security_v.setVisibility(View.VISIBLE);
                            getSecurityData();
                        } else {
                            rl_security_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("staff_birthday_dashboard")) {
                            rl_birthday.setVisibility(View.VISIBLE);
                            loadJSON();
                        } else {
                            rl_birthday.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("menu_dashboard")) {
                            rl_pantry_v.setVisibility(View.VISIBLE);
                            getPantry();
                        } else {
                            rl_pantry_v.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("reporting_dashboard")) {
                            layout_reporting_exeat.setVisibility(View.VISIBLE);
                            getReportingExeat();
                        } else {
                            layout_reporting_exeat.setVisibility(View.GONE);
                        }

                        if (widgetList.contains("todo_dashboard")) {
                            rl_todo_v.setVisibility(View.VISIBLE);
                            getTodo();
                        } else {
                            rl_todo_v.setVisibility(View.GONE);
                        }


                    } else {
                        // With an error flag, cards are chosen by feature availability instead.
                        initDataOther();
                    }
                } catch (JSONException e) {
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
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                return params;
            }
        };
        // Same five-minute timeout and five retries as the other requests, with a backoff
        // multiplier of 1.0.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Opens a dialog with a multi-select widget spinner, preselected from selectedWidget when it
     * holds labels, and saves through addWidget when Ok is pressed.
     */
    public void dialogAddWidget() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_dashboard_add_widget, null);

        // Stored in the field because addWidget reads this spinner later.
        spinner_widget = (MultiSpinnerSerachWithoutSection) v.findViewById(R.id.spinner_widget);

        // An empty selection loads the plain widget list; otherwise "edit" mode passes the current
        // labels so they appear chosen.
        if (selectedWidget.isEmpty()) {
            commonSpinner.getDashboardWidgetList(spinner_widget, "", "",false);
        } else {
            commonSpinner.getDashboardWidgetList(spinner_widget, "edit", selectedWidget,false);
        }

        // Keeps selectedWidget in step with what the spinner shows.
        spinner_widget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each selection change copies the spinner's text back into selectedWidget.
                selectedWidget = spinner_widget.getSelectedItem().toString();

                if (selectedWidget.equalsIgnoreCase("Select Widget")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The dialog has only an Ok button; closing it any other way saves nothing, though
        // selectedWidget may already hold the new text.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("")
                .setView(v)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // addWidget reads spinner_widget while building its body, so the spinner
                        // bound in this dialog supplies the saved selection.
                        addWidget();
                        dialog.dismiss();
                    }
                });

        builder.show();

    }

    /**
     * Releases what onCreateView started: the local receiver, the speech engine and the fragment's
     * own request queue, before handing over to super.
     */
    @Override
    public void onDestroy() {
        //UnRegister Broadcast
        if (broadcastReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is logged here.
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

        // stop then shutdown releases the speech engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            Log.d("tts", "TTS Destroyed");
        }
        // Stops the fragment's queue and clears the field, so a later getDashboardQueue call would
        // build a new queue. Requests sent through VolleySingleton are not affected.
        if (dashboardQueue != null) {
            dashboardQueue.stop();
            dashboardQueue = null;
        }
        // super is called last, after this fragment's own resources are released.
        super.onDestroy();

    }
}
