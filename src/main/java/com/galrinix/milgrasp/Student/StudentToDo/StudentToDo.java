/*
 * Activity that shows to-do tasks in a pending tab and a completed tab, with counts and a
 * pending/completed pie chart. The tasks belong to the stored user, or to another user when the
 * screen is opened from a student search. initViews fetches both lists in one Retrofit call when
 * online: it refills two shared lists in place, caches the pending rows with the totals, and
 * redraws the chart. When offline, it falls back to that cache. Swiping a row opens adapter
 * dialogs, and static methods such as pendingRemoved, completedRemoved and the reload methods can
 * shift counts or replace list contents without an activity instance. Counts, percentages, lists,
 * adapters, count views, chart and context are static, so they belong to the most recently created
 * instance. setPieChartData zeroes totalcount and the percentages after every draw, so each caller
 * recomputes them first.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentToDo extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    /**
     * Key under which startTutorialScreen records whether the first-launch tutorial has already
     * been shown.
     */
    public static String TAG = "StudentToDo";
    /**
     * Task counts and whole-number percentages shared by the static methods. totalcount holds
     * pending plus completed only between being recomputed and the next setPieChartData call,
     * which sets it back to 0.
     */
    static int totalpending;
    static int totalcompleted;
    static int percentpending;
    static int percentcompleted;
    static int totalcount;
    /**
     * Static so that pendingRemoved and completedRemoved can update the displayed counts without
     * an activity instance.
     */
    static TextView tv_pending_task;
    static TextView tv_completed_task;
    /**
     * Public and static pending adapter. When offline, initViews may replace it with one built
     * over the cached rows.
     */
    public static StudentToDoAdapter adapterPending;
    private static StudentToDoCompletedAdapter adapterCompleted;
    /**
     * Created once in onCreate and then cleared and refilled by loadJSON and the reload methods,
     * so adapters built over these same list objects see each new result after a notify call.
     */
    private static List<AdminToDoDataStudent> dataPending;
    private static List<AdminToDoDataStudent> dataCompleted;
    /**
     * Becomes "yes" when the intent says the screen was opened for another user; onCreate then
     * also hides the add button.
     */
    public String isFromStudentSearch = "";
    String branch;
    String academicyear;
    String username;
    String usertype;
    String barcode;
    ProgressDialog progressDialog;
    TextView tv_total_tasks;
    Toolbar toolbar;
    ItemTouchHelper itemTouchHelper;
    ItemTouchHelper itemTouchHelperc;
    String from;
    /**
     * Per-section error flags from the server response; true means that section is treated as
     * having no rows.
     */
    boolean pendingerror, completeerror;
    LinearLayoutManager layoutManager;
    LinearLayoutManager layoutManager2;
    private RecyclerView recyclerViewPending;
    private RecyclerView recyclerViewCompleted;
    private static PieChart mChart;
    private SwipeRefreshLayout swipeRefreshLayout;
    Button reloadbtn;
    /**
     * Which tab is active, so that loadJSON can restore the matching list after each refresh.
     */
    boolean isCompletedSelected;
    FirstTimeSession firstTimeSession;
    RelativeLayout rl_pending;
    RelativeLayout rl_completed;
    LinearLayout ll_pending_line, ll_completed_line;
    TextView tv_pending_tab, tv_completed_tab;
    private CoordinatorLayout coordinatorLayout;
    /**
     * One Paint shared by both swipe drawers; its color is set again before every background is
     * drawn.
     */
    private Paint paint = new Paint();
    LinearLayout nodatafoundview;
    Button btnGoBack;
    FloatingActionButton fab;
    View mfilterView;
    TextView tv_no_data;
    String burl;
    /**
     * Static so the static chart and count methods can resolve colors and show toasts; it always
     * refers to the latest created activity.
     */
    static Context context;
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_to_do);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("To Do");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Assigned before anything below that needs it, such as the session store, the progress
        // dialog and the chart selection listener.
        context = StudentToDo.this;
        firstTimeSession = new FirstTimeSession(context);

        from = "activity";
        burl = CommonSubdomain.getSubdomain(StudentToDo.this);
        progressDialog = new ProgressDialog(context);
        tv_total_tasks = (TextView) findViewById(R.id.tv_total_tasks);
        tv_completed_task = (TextView) findViewById(R.id.tv_completed_task);
        tv_pending_task = (TextView) findViewById(R.id.tv_pending_task);

        rl_pending = (RelativeLayout) findViewById(R.id.rl_pending);
        rl_completed = (RelativeLayout) findViewById(R.id.rl_completed);

        ll_pending_line = (LinearLayout) findViewById(R.id.ll_pending_line);
        ll_completed_line = (LinearLayout) findViewById(R.id.ll_completed_line);

        tv_pending_tab = (TextView) findViewById(R.id.tv_pending_tab);
        tv_completed_tab = (TextView) findViewById(R.id.tv_completed_tab);

        mChart = findViewById(R.id.pie_chart);
        // Counts start at zero for each new activity, because the static values would otherwise
        // carry over from an earlier instance.
        totalpending = 0;
        totalcompleted = 0;
        totalcount = 0;
        percentpending = 0;
        percentcompleted = 0;
        initPieChart();

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs a connection. Request code 50 is matched in onActivityResult, which
                // reloads the lists when the add screen returns RESULT_OK with a dataSent extra.
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(context, StudentToDoAdd.class);
                    intent.putExtra("mod", "add");
                    intent.putExtra("mow", "no");
                    startActivityForResult(intent, 50);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);
        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload button takes the same path as pull-to-refresh.
                onRefresh();
            }
        });
        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        CommonApis feeDetailsApi = new CommonApis(context);
        feeDetailsApi.getStatus(context, CommonString.To_do);

        // Branch, academic year and username from local storage form the to-do request in
        // loadJSON; usertype picks the drawer below.
        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();


        Intent it = getIntent();
        if (it != null) {
            // A missing extra gives the default instead of null, so the comparison below cannot
            // fail on a null string.
            isFromStudentSearch = CommonValidation.getNonNullStringCustom(it.getStringExtra("isFromStudentSearch"), "");
            // For a search result, the intent's username and usertype replace the stored ones, so
            // loadJSON fetches that user's tasks and the drawer follows their type; the add button
            // is hidden.
            if (isFromStudentSearch.equalsIgnoreCase("yes")) {
                barcode = it.getStringExtra("barcode");
                username = it.getStringExtra("username");
                usertype = it.getStringExtra("usertype");
                fab.setVisibility(View.GONE);
            }
        }

        // Parent users get CommonDrawerParent; Student and every other type use CommonDrawerOther.
        if (usertype.equals("Parent")) {
            // Call Drawer Class
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
        } else if (usertype.equals("Student")) {
            // Call Drawer Class
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        } else { // Admin Drawer
            // Call Drawer Class
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        recyclerViewPending = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerViewCompleted = (RecyclerView) findViewById(R.id.recyclerView_completed);

        //To increase RecyclerView Performance
        recyclerViewPending.setHasFixedSize(true);
        recyclerViewCompleted.setHasFixedSize(true);
        recyclerViewPending.setNestedScrollingEnabled(false);
        recyclerViewCompleted.setNestedScrollingEnabled(false);

        // for Vertical List
        layoutManager = new LinearLayoutManager(this);
        layoutManager2 = new LinearLayoutManager(this);

        recyclerViewPending.setLayoutManager(layoutManager);
        recyclerViewCompleted.setLayoutManager(layoutManager2);

        recyclerViewPending.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCompleted.setItemAnimator(new DefaultItemAnimator());

        // These list objects must stay the same instances, because both adapters receive both
        // lists and loadJSON and the reload methods refill them rather than assigning new lists.
        dataPending = new ArrayList<>();
        dataCompleted = new ArrayList<>();

        adapterPending = new StudentToDoAdapter(context, dataPending, dataCompleted, from);

        // This helper, built on EditItemTouchHelperCallback, is the one onStartDrag uses. The
        // swipe helper from initSwipe is attached to the same pending list as a second helper.
        ItemTouchHelper.Callback callback = new EditItemTouchHelperCallback(adapterPending);
        itemTouchHelper = new ItemTouchHelper(callback);


        recyclerViewPending.setAdapter(adapterPending);
        itemTouchHelper.attachToRecyclerView(recyclerViewPending);
        adapterCompleted = new StudentToDoCompletedAdapter(context, dataCompleted, dataPending);

        ItemTouchHelper.Callback callbackch = new EditItemTouchHelperCallbackCompleted(adapterCompleted);
        itemTouchHelperc = new ItemTouchHelper(callbackch);
        itemTouchHelperc.attachToRecyclerView(recyclerViewCompleted);
        recyclerViewCompleted.setAdapter(adapterCompleted);

        // Posting runs the first load on the UI thread after onCreate returns, once the refresh
        // layout, lists and adapters above are in place.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });

        // Swipe actions are attached only if a connection exists at creation time. Coming online
        // later does not add them until the activity is created again.
        if (CommonInternetChecker.isOnline(context)) {
            initSwipe();
            initSwipeCompleted();
        }

        isCompletedSelected = false;
        // Selecting a tab shows its underline, brightens its label and makes it unclickable so a
        // second tap does nothing. The other tab is dimmed and made clickable again.
        rl_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_completed_line.setVisibility(View.INVISIBLE);
                ll_pending_line.setVisibility(View.VISIBLE);
                tv_pending_tab.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_completed_tab.setTextColor(ContextCompat.getColor(context, R.color.defaultTextWhite));
                rl_pending.setClickable(false);
                rl_completed.setClickable(true);
                isCompletedSelected = false;
                showPending();
            }
        });

        rl_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the pending tab handler. isCompletedSelected is set before
                // showCompleted so later refreshes keep this tab.
                ll_completed_line.setVisibility(View.VISIBLE);
                ll_pending_line.setVisibility(View.INVISIBLE);
                tv_completed_tab.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_pending_tab.setTextColor(ContextCompat.getColor(context, R.color.defaultTextWhite));
                rl_completed.setClickable(false);
                rl_pending.setClickable(true);
                isCompletedSelected = true;

                showCompleted();

            }
        });

    }

    // This method sets the Style of PieChart
    public void initPieChart() {
        // The description text and slice labels are turned off, so only the legend names the
        // slices; the extra top offset of 1 adds a small gap above the chart.
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        // radius of the center hole in percent of maximum radius
        mChart.setHoleRadius(59f);
        // The transparent ring extends 3% of the radius past the 59% hole and is drawn green with
        // alpha 90 out of 255.
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        // Tapping a slice highlights it and fires the listener below.
        mChart.setHighlightPerTapEnabled(true);
        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // 1400 ms vertical ease-in-out animation on first display; setPieChartData and
        // loadJSONDayWiseOffline replay it after new data.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        // Legend above the chart at the right, in one horizontal row outside the drawing area,
        // with 5 units between entries.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only with RESULT_OK. For either request code, the lists are reloaded
        // through initViews when the expected extra is present; the extra's value itself is read
        // but does not affect the reload.
        if (resultCode == RESULT_OK && requestCode == 50) {
            // Make sure the request was successful
            if (data.hasExtra("dataSent")) {
                String name = data.getExtras().getString("dataSent");
                initViews();
            }
        } else if (resultCode == RESULT_OK && requestCode == 51) {
            if (data.hasExtra("id")) {
                String id = data.getExtras().getString("id");
                initViews();
            }
        }
    }


    /**
     * Enables swiping in both directions and no dragging on the pending list. A left swipe opens
     * the adapter's left-swipe dialog, a right swipe opens a confirm dialog, and onChildDraw
     * paints the strip revealed under the row.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    // The icon is a square one third of the row height, inset one third of the
                    // height from the edge and centred vertically. For a 150 px row, width is 50,
                    // so the icon fills left+50 to left+100 and top+50 to bottom-50.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    if (dX > 0) {

                        // A right swipe shows a green strip reaching to dX with a tick icon; the
                        // bitmap is decoded again on each drawn frame.
                        paint.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap bm = BitmapFactory.decodeResource(StudentToDo.this.getResources(), R.drawable.ic_tick_mark);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bm, null, icon_dest, paint);

                    } else if (dX < 0) {
                        // A left swipe shows a red strip from the right edge back by the swipe
                        // distance, with an edit icon placed mirror-image to the right-swipe one.
                        paint.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap bm = BitmapFactory.decodeResource(StudentToDo.this.getResources(), R.drawable.ic_edit_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bm, null, icon_dest, paint);

                    }
                }

                // super then shifts the row itself by dX, so the row covers everything except the
                // strip just painted.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false reports that no move took place, so drag-to-reorder never
                // changes the list here.
                return false;
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                if (i == ItemTouchHelper.LEFT) {
                    // Absolute position of the swiped row in the adapter, used to pick the task
                    // for the dialog.
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    adapterPending.leftSwipeDialog(pos);


                    // ItemTouchHelper leaves a swiped row off-screen. Notifying the change rebinds
                    // it so the row returns to view while the dialog is open.
                    adapterPending.notifyItemChanged(pos);

                } else {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    boolean forSubtask = false;
                    // A row counts as a subtask when CommonValidation.isNull reports its subtask
                    // id as present. Subtasks with substatus "1" get confirmDialogCompleted; other
                    // subtasks and plain tasks get confirmDialog.
                    forSubtask = !CommonValidation.isNull(dataPending.get(pos).getSubtaskid());
                    if (forSubtask) {
                        if (dataPending.get(pos).getSubstatus().equals("1")) {
                            adapterPending.confirmDialogCompleted(pos, forSubtask);

                        } else {
                            adapterPending.confirmDialog(pos, forSubtask);

                        }
                    } else {
                        adapterPending.confirmDialog(pos, forSubtask);
                    }
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewPending);

    }

    /**
     * Same strip and icon geometry for the completed list, but both directions draw green with a
     * clock icon and both call the same confirmDialog, so the swipe direction does not change the
     * action.
     */
    private void initSwipeCompleted() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    if (dX > 0) {

                        paint.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_clock_pending_white);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bm, null, icon_dest, paint);

                    } else if (dX < 0) {
                        paint.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_clock_pending_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(bm, null, icon_dest, paint);

                    }
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                if (i == ItemTouchHelper.LEFT) {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    boolean forSubtask = false;
                    // Same subtask test as the pending list, applied to the completed rows.
                    forSubtask = !CommonValidation.isNull(dataCompleted.get(pos).getSubtaskid());
                    adapterCompleted.confirmDialog(pos, forSubtask);


                } else {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    boolean forSubtask = false;
                    forSubtask = !CommonValidation.isNull(dataCompleted.get(pos).getSubtaskid());
                    adapterCompleted.confirmDialog(pos, forSubtask);

                }
            }
        };

        ItemTouchHelper itemTouchHelperc = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelperc.attachToRecyclerView(recyclerViewCompleted);

    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        // Online: fetch from the server. Offline: show the cached pending rows if there are any,
        // otherwise a retry dialog and the empty view.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(swipeRefreshLayout);
        } else {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
            // Pending rows cached earlier by loadJSON through storeOfflineToDoPendingStudent.
            List<AdminToDoDataStudent> data = (List<AdminToDoDataStudent>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.todo_pending_admin, "", "");
            if (data.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                // Counts and chart are restored from the cache before the pending adapter is
                // swapped.
                loadJSONDayWiseOffline();
                // From here on, adapterPending and the pending list show the cached rows rather
                // than dataPending.
                adapterPending = new StudentToDoAdapter(context, data, dataCompleted, from);
                recyclerViewPending.setAdapter(adapterPending);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // No cache: offers a retry, stops the spinner and shows the empty view in place of
                // the pending list.
                CommonInternetChecker.showConnectionErrorRetryDialog(StudentToDo.this);
                swipeRefreshLayout.setRefreshing(false);
                recyclerViewPending.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Fetches pending and completed tasks in a single request to the bindtodolist/ endpoint.
     * Retrofit's enqueue runs it off the main thread and delivers the callbacks on the UI thread,
     * where the lists, counts, cache and chart are updated.
     */
    public void loadJSON(final SwipeRefreshLayout swipeRefreshLayout) {

        String nURL = "";
        String BaseUrl = AppConfig.rest_api_common;
        nURL = BaseUrl + "bindtodolist/";


        Retrofit retrofit = CommonNetworking.getRetroClient(context, nURL, false);

        StudentToDoApiInterface apiInterface = retrofit.create(StudentToDoApiInterface.class);
        String requestfrom = AppConfig.requestfrom;
        // Request fields: the app's request source, the user's branch and academic year, and the
        // username, which may come from the intent.
        Call<StudentToDoJSONResponse> call = apiInterface.getToDo(requestfrom, branch, academicyear, username);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {

            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                // Runs on every response, successful or not: the spinner stops, the completed list
                // is hidden until the tab is restored below, and the first-launch tutorial may
                // appear.
                swipeRefreshLayout.setRefreshing(false);
                recyclerViewCompleted.setVisibility(View.GONE);
                startTutorialScreen();
                if (response.isSuccessful()) {
                    pendingerror = response.body().getPendingerror();
                    completeerror = response.body().getCompleteerror();

                    // The completed section is handled first so that totalcompleted is already
                    // current when the pending branch caches both totals.
                    if (completeerror == true) {
                        totalcompleted = 0;
                        CommonValidation.hideRecyclerView(recyclerViewCompleted, nodatafoundview);
                    } else {
                        List<AdminToDoDataStudent> completedtodo = response.body().getCompletedtodo();
                        totalcompleted = completedtodo.size();
                        Log.d("response", "Number of data completed: " + completedtodo.size());

                        // Cleared and refilled rather than replaced, so adapterCompleted, built
                        // over this same list object, shows the new rows.
                        dataCompleted.clear();
                        dataCompleted.addAll(completedtodo);
                        adapterCompleted.notifyDataSetChanged();
                        CommonValidation.showRecyclerView(recyclerViewCompleted, nodatafoundview);
                    }
                    if (pendingerror == true) {
                        // A pending error sets the count to 0, which showPending below turns into
                        // the empty view on the pending tab.
                        totalpending = 0;
                        CommonValidation.hideRecyclerView(recyclerViewPending, nodatafoundview);
                    } else {
                        List<AdminToDoDataStudent> ongoingtodo = response.body().getOngoingtodo();
                        totalpending = ongoingtodo.size();
                        // The total is computed here from both counts, because totalcount is
                        // recomputed only after both sections and setPieChartData may have reset
                        // it to 0.
                        CommonRealmAdmin.storeOfflineToDoPendingStudent(ongoingtodo, totalpending, totalcompleted, totalpending + totalcompleted);
                        // Refilled in place for the same reason as the completed list, so
                        // adapterPending picks up the rows after notifyDataSetChanged.
                        dataPending.clear();
                        dataPending.addAll(ongoingtodo);
                        adapterPending.notifyDataSetChanged();
                        CommonValidation.showRecyclerView(recyclerViewPending, nodatafoundview);
                    }

                    // Visibility is settled last from the active tab and the fresh counts,
                    // whatever the section calls above left shown.
                    if (isCompletedSelected) {
                        showCompleted();
                    } else {
                        showPending();
                    }
                    totalcount = totalpending + totalcompleted;
                    tv_pending_task.setText("" + totalpending);
                    tv_completed_task.setText("" + totalcompleted);
                    tv_total_tasks.setText("" + totalcount);

                    // For example, 3 pending and 1 completed give totalcount 4 and 75 and 25
                    // percent. With 1 and 2, integer division gives 33 and 66, so the slices can
                    // sum to less than 100. When totalcount is 0, no percentages are computed and
                    // setPieChartData draws nothing, leaving the old chart.
                    if (totalcount != 0) {
                        percentpending = totalpending * 100 / totalcount;
                        percentcompleted = totalcompleted * 100 / totalcount;
                    }
                    setPieChartData();

                }

            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // On a network or conversion failure the spinner stops, the pending list is hidden
                // behind the empty view and any progress dialog is dismissed. Timeouts also show a
                // slow-connection message.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerViewPending.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    /**
     * Shows the pending list, or the empty view when totalpending is 0; the completed list is
     * hidden either way. totalpending must be set before this is called.
     */
    public void showPending() {
        if (totalpending == 0) {
            nodatafoundview.setVisibility(View.VISIBLE);
            recyclerViewCompleted.setVisibility(View.GONE);
            recyclerViewPending.setVisibility(View.GONE);
        } else {
            nodatafoundview.setVisibility(View.GONE);
            recyclerViewCompleted.setVisibility(View.GONE);
            recyclerViewPending.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the completed list, or the empty view when totalcompleted is 0, and always hides the
     * pending list.
     */
    public void showCompleted() {
        if (totalcompleted == 0) {
            nodatafoundview.setVisibility(View.VISIBLE);
            recyclerViewPending.setVisibility(View.GONE);

            recyclerViewCompleted.setVisibility(View.GONE);
        } else {
            nodatafoundview.setVisibility(View.GONE);
            recyclerViewPending.setVisibility(View.GONE);
            recyclerViewCompleted.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Moves one task from the pending count to the completed count and redraws the chart. A
     * pending count of 0 makes it do nothing, so counts never go negative. The total is unchanged,
     * so tv_total_tasks needs no update.
     */
    public static void pendingRemoved() {
        if (totalpending != 0) {
            totalpending = totalpending - 1;
            totalcompleted = totalcompleted + 1;
            tv_pending_task.setText("" + totalpending);
            tv_completed_task.setText("" + totalcompleted);


            // setPieChartData resets totalcount to 0 after each draw, so it is recomputed here
            // before the percentages.
            totalcount = totalpending + totalcompleted;
            // Example: 3 pending and 1 completed become 2 and 2, totalcount 4, so both slices get
            // 50 percent.
            if (totalcount != 0) {
                percentcompleted = totalcompleted * 100 / totalcount;
                percentpending = totalpending * 100 / totalcount;
                setPieChartData();
            }
        }

    }

    /**
     * Reverse of pendingRemoved, guarded by a non-zero completed count. Example: 2 pending and 2
     * completed become 3 and 1, giving 75 and 25 percent.
     */
    public static void completedRemoved() {
        if (totalcompleted != 0) {
            totalpending = totalpending + 1;
            totalcompleted = totalcompleted - 1;
            tv_pending_task.setText("" + totalpending);
            tv_completed_task.setText("" + totalcompleted);

            totalcount = totalpending + totalcompleted;
            if (totalcount != 0) {
                percentcompleted = totalcompleted * 100 / totalcount;
                percentpending = totalpending * 100 / totalcount;
                setPieChartData();
            }


        }
    }

    /**
     * Replaces the completed rows in place so adapters sharing the list see them. Counts and chart
     * are left unchanged. onCreate must have created the list and adapter first.
     */
    public static void reloadCompletedList(List<AdminToDoDataStudent> todocompletedlist) {
        dataCompleted.clear();
        dataCompleted.addAll(todocompletedlist);
        adapterCompleted.notifyDataSetChanged();
    }

    /**
     * Same in-place replacement for the pending rows, notifying whichever adapter adapterPending
     * currently holds.
     */
    public static void reloadPendingList(List<AdminToDoDataStudent> todopendinglist) {
        dataPending.clear();
        dataPending.addAll(todopendinglist);
        adapterPending.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        // Runs each time the screen returns to the foreground, before the superclass resume.
        CommonDialogs.updateDashbboard(context, CommonFeature.todo);
        super.onResume();
    }


    private void loadJSONCompleted() {


        String nURL = "";
        String BaseUrl = AppConfig.rest_api_common;
        nURL = BaseUrl + "bindtodolist/";


        Retrofit retrofit = CommonNetworking.getRetroClient(context, nURL, false);

        StudentToDoApiInterface apiInterface = retrofit.create(StudentToDoApiInterface.class);
        String requestfrom = AppConfig.requestfrom;
        Call<StudentToDoJSONResponse> call = apiInterface.getToDo(requestfrom, branch, academicyear, username);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                recyclerViewPending.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    completeerror = response.body().getCompleteerror();
                    pendingerror = response.body().getPendingerror();

                    if (completeerror) {
                        recyclerViewCompleted.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");
                    } else {
                        dataCompleted = response.body().getCompletedtodo();
                        if (dataCompleted.isEmpty()) {
                            recyclerViewCompleted.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);

                        } else {


                            recyclerViewCompleted.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            Log.d("dataPending", "Number of dataPending received: " + dataCompleted.size());
                            int total_completed = 0;
                            if (!completeerror) {
                                total_completed = dataCompleted.size();
                            }
                            tv_pending_task.setText("" + dataPending.size());
                            tv_completed_task.setText("" + total_completed);
                            tv_total_tasks.setText("" + (dataPending.size() + total_completed));

                            adapterCompleted = new StudentToDoCompletedAdapter(context, dataCompleted, dataPending);
                            recyclerViewCompleted.setAdapter(adapterCompleted);
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerViewCompleted.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    /**
     * Restores counts and chart from the cached pending rows. All three totals are read from the
     * first cached row's fields rather than counted from the list.
     */
    private void loadJSONDayWiseOffline() {
        List<AdminToDoDataStudent> data = (List<AdminToDoDataStudent>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.todo_pending_admin, "", "");
        if (data == null) {
            Toast.makeText(context, "No Offline Data Found", Toast.LENGTH_SHORT).show();
        } else {
            // A null cache and an empty cache both show the same toast and leave counts and chart
            // as they were.
            if (data.size() == 0) {
                if (data.size() == 0) {
                    Toast.makeText(context, "No Offline Data Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                totalpending = data.get(0).getTotalpending();
                totalcompleted = data.get(0).getTotalcomplete();
                totalcount = data.get(0).getTotalcount();
                // setPieChartData zeroes totalcount and the percentages again after drawing.
                if (totalcount != 0) {
                    percentpending = totalpending * 100 / totalcount;
                    percentcompleted = totalcompleted * 100 / totalcount;
                    setPieChartData();
                }
                // The animation replays even when no new data was drawn.
                mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            }
        }
        // Any progress dialog is dismissed on every path.
        CommonProgressDialog.dismissProgressDialog(progressDialog);
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Draws two slices, Pending and Completed, from the static percentages, and does nothing when
     * totalcount is 0. After drawing it zeroes totalcount and both percentages, so each caller
     * must set them again before the next call. mChart and context must already be set by
     * onCreate.
     */
    public static void setPieChartData() {
        if (totalcount != 0) {
            String[] tabStatusPieData = {"Pending", "Completed"};
            List<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(percentpending, tabStatusPieData[0]));
            entries.add(new PieEntry(percentcompleted, tabStatusPieData[1]));


            PieDataSet dataSet = new PieDataSet(entries, "");

            // Color resource ids are resolved through context, in entry order: red for pending,
            // green for completed.
            dataSet.setColors(new int[]{R.color.red, R.color.green}, context);
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextColor(Color.WHITE);
            PieData data = new PieData(dataSet);
            // The values are already percentages, so PercentFormatter only adds the percent sign
            // to each label.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);


            data.setValueTextColor(Color.WHITE);

            data.removeDataSet(1);

            mChart.setData(data);
            // Clears any slice highlighted on the previous data.
            mChart.highlightValues(null);
            mChart.invalidate();
            totalcount = 0;
            percentcompleted = 0;
            percentpending = 0;
            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        }

    }

    /**
     * Shows the spotlight tutorial for the add button and the chart only on the first launch
     * recorded under TAG, then marks it shown. Later calls from each loadJSON response return at
     * once.
     */
    protected void startTutorialScreen() {

        if (!firstTimeSession.isFirstTimeActivityLaunch(TAG))
            return;

        AdminCommonTutorial.showSportLight3ParameterChart(firstTimeSession, StudentToDo.this, fab, getString(R.string.add_title), getString(R.string.add_des_todo), "To do", getString(R.string.chart_desc_todo), 80, FirstTimeSession.add, FirstTimeSession.chart);
        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The action bar's up arrow closes this activity, returning to whatever opened it.
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                this.finish();
                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
