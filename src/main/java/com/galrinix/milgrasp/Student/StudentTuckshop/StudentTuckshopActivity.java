/*
 * Shows a student's tuckshop screen. onCreate sets up the toolbar, reads the session user from
 * UserDataSQLite and fills a RecyclerView with six fixed purchase rows through
 * StudentTuckshopAdapter. It then builds a three-slice pie chart after initPieChart has styled it.
 * onCreateOptionsMenu stores the add-money icon in newIcon, which onOffsetChanged later recolors,
 * so the menu must exist before that callback runs. The up arrow finishes the activity.
 */
package com.galrinix.milgrasp.Student.StudentTuckshop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.appbar.AppBarLayout;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class StudentTuckshopActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener{

    Context context;
    UserDataSQLite userDataSQLite;
    String name, branch, usertype, username, academicyear,class_;
    LinearLayoutManager layoutManager;
    PieChart mChart;
    String searchkey = "";
    StudentTuckshopAdapter tuckshopAdapter;
    RecyclerView recycler_view;
    TextView tv_limit,tv_balance;
    SwipeRefreshLayout swipe_refresh_layout;
    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#0F9D58"),
            ColorTemplate.rgb("#C44536")
    };
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    Drawable newIcon;
    MenuItem item_add_money;

    List<StudentTuckshopData> tuckshopDataList = new ArrayList<>();
    ArrayList<PieEntry> entries = new ArrayList<>();
    int[] colors = {R.color.green, R.color.red};

    SpannableString centerText;
    ArrayList<String> labels = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_tuckshop);

        // The toolbar has to become the support action bar first, or the getSupportActionBar()
        // calls below would get null.
        toolbar= (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("TuckShop");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context=this;
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        mChart = (PieChart) findViewById(R.id.pie_chart);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        tv_limit=(TextView)findViewById(R.id.tv_limit);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        tv_balance=(TextView)findViewById(R.id.tv_balance);
        tv_limit.setText("₹ 835");
        tv_balance.setText("₹ 1000");

        tuckshopDataList.add(new StudentTuckshopData("Vada Paav","10/09/1992","85","100"));
        tuckshopDataList.add(new StudentTuckshopData("NoteBook","11/09/1992","75","100"));
        tuckshopDataList.add(new StudentTuckshopData("T-Shirt","12/09/1992","70","100"));
        tuckshopDataList.add(new StudentTuckshopData("Shoes","13/09/1992","68","100"));
        tuckshopDataList.add(new StudentTuckshopData("Blazzer","14/09/1992","84","100"));
        tuckshopDataList.add(new StudentTuckshopData("Food","15/09/1992","95","100"));

        // This tells RecyclerView that adapter changes never change its own size, so it can skip a
        // full layout pass.
        recycler_view.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(layoutManager);
        // The adapter keeps this same list, so rows added to tuckshopDataList appear once
        // tuckshopAdapter is notified.
        tuckshopAdapter=new StudentTuckshopAdapter(context,tuckshopDataList);
        recycler_view.setAdapter(tuckshopAdapter);

        initPieChart();

        String[] labelkeys = {"Balance", "Spent", "Total"};

        // With percent values on, each slice shows its share of the sum: 1000 + 640 + 360 = 2000,
        // so Balance shows 50%, Spent 32% and Total 18%.
        entries.add(new PieEntry(1000f, labelkeys[0]));
        entries.add(new PieEntry(640f, labelkeys[1]));
        entries.add(new PieEntry(360f, labelkeys[2]));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // This overload treats the ints as color resource IDs and resolves them through context,
        // one per entry in order.
        dataSet.setColors(new int[]{R.color.green, R.color.red, R.color.blue_400}, context);
        // Slices are split by a 3 dp gap, and a tapped slice moves 5 dp outward.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        mChart.setUsePercentValues(true);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);
        mChart.setData(data);

        mChart.highlightValues(null);

        mChart.invalidate();


    }

    /**
     * Sets only the look, touch and legend options on mChart and installs the center text; it
     * reads no entries, so it can run before setData.
     */
    public void initPieChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0f, 1f, 0f, 0f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // Both radii are percentages of the pie radius: the hole covers 59%, and the band from 59%
        // to 62% is the translucent green ring set above (alpha 90 of 255).
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);

        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);

        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setEntryLabelColor(Color.WHITE);

        // A slice tap shows a short toast with mChart.getX(), the chart view's x position in its
        // parent; deselecting does nothing.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Places the legend below the chart, right-aligned, with its entries in one row spaced 5
        // dp apart.
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(5f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);


        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds the chart's center label and also keeps it in centerText: "Class" when class_ is
     * null, otherwise "Class - " plus class_, with the whole text bold.
     */
    private SpannableString generateCenterSpannableText() {
        if (class_ != null) {
            centerText = new SpannableString("Class - " + class_);
        } else {
            centerText = new SpannableString("Class");
        }
        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, centerText.length(), 0);
        return centerText;
    }

    /**
     * Offset 0 means the app bar is fully expanded, which gives a white icon; any other offset, as
     * the bar collapses, gives black. mutate() gives this drawable its own state, so the tint does
     * not spread to other drawables loaded from the same resource.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            newIcon.mutate().setColorFilter(Color.argb(255, 255, 255, 255),
                    PorterDuff.Mode.SRC_IN);

        } else {
            newIcon.mutate().setColorFilter(Color.argb(255, 0, 0, 0),
                    PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Keeps the add-money icon in newIcon for onOffsetChanged; returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.student_tuckshop_dashboard_menu,menu);
        item_add_money = menu.findItem(R.id.add_money);
        newIcon = item_add_money.getIcon();
        return true;
    }

    /**
     * The toolbar up arrow (android.R.id.home) closes this screen, and every item still goes on to
     * the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
