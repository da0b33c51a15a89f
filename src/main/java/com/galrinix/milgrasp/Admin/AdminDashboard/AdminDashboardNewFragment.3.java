package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Features.CommonFeatureResponseListener;
import com.galrinix.milgrasp.Student.StudentDashboard.adapters.StudentFeatureDashAdapter;
import com.galrinix.milgrasp.sessionsqlite.StoreFeatureCount;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManagerFeature;
    private SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout layoutFeature;
    LinearLayoutManager layoutManagerNotice;
    LinearLayoutManager layoutManagerTodo;
    LinearLayoutManager layoutManagerDiscusion;
    LinearLayoutManager layoutManagerEvent;
    LinearLayoutManager layoutManagerFeaturedStory;
    LinearLayoutManager layoutManagerPantry;
    TextView tv_more_feature, tv_more_Notice, tv_more_discussion, tv_more_event, tv_more_featured_story, tv_more_pantry;
    RecyclerView recycler_view_features, recycler_view_notice, recycler_view_todo, recycler_view_discussion, recycler_view_event, recycler_view_pantry, recycler_view_featured_tory;
    RelativeLayout rl_notice_v, rl_todo_v, rl_discussion_v, rl_events_v, rl_pantry_v, rl_existing_students_v, rl_new_students_v, rl_student_attendance_v, rl_staff_attendance_v, rl_fees_revenue_v, rl_homework_v, rl_remark_calendar_v, rl_security_v, rl_featured_story_v,rl_more_todo;
    RelativeLayout rl_thought;
    LinearLayout rl_birthday;
    LinearLayout layout_reporting_exeat, lin_main;
    String date, quote, author;
    TextView tv_date, tv_author, tv_thought;
    HashMap<Integer, String> myMap = new HashMap<Integer, String>();
    int count = 0;
    String todaysDate;
    private TextToSpeech tts;
    String branch;
    Context context;
    StoreFeatureCount storeFeatureCount;
    String mostusefeature;
    private StudentFeatureDashAdapter adapterFeature;



    /**
     * Fetches the thought of the day for branch and todaysDate and shows it in the thought card.
     * Both fields and context must be set before calling, and the callbacks touch views, so the
     * fragment's views must still exist when the response arrives.
     */
    public void getTodaysThought() {
        String weburl = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "getTodaysThought";
        StringRequest getTodayThoughtsRequest = new StringRequest(Request.Method.POST, weburl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The server sends the flag as the string "false"; any other value, including
                    // a missing result, takes the else branch and hides the card.
                    if (jObj.getString("error").equalsIgnoreCase("false")) {
                        rl_thought.setVisibility(View.VISIBLE);
                        JSONArray tyt = jObj.getJSONArray("result");
                        // Every entry overwrites the same three fields and views, so only the last
                        // entry in the array stays on screen.
                        for (int i = 0; i < tyt.length(); i++) {
                            JSONObject todays_thought = tyt.getJSONObject(i);

                            date = todays_thought.getString("Date");
                            quote = todays_thought.getString("Quote");
                            author = todays_thought.getString("Author");
                            tv_date.setText(date);
                            tv_author.setText("- " + author);
                            tv_thought.setText("''" + quote + " ''");
                        }

                    } else {
                        rl_thought.setVisibility(View.GONE);
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    rl_thought.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only network errors are reported; timeouts, server and parse errors fail
                        // silently and leave the card as it was.
                        if (error instanceof NetworkError) {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("date", todaysDate);
                return params;
            }
        };

        // The timeout is 300000 ms (five minutes) with up to 5 retries, so one failed request can
        // take a very long time to report an error.
        getTodayThoughtsRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A new request queue is created for each call rather than reusing a shared one.
        Volley.newRequestQueue(context).add(getTodayThoughtsRequest);
    }

    private void share(String ss) {
        Log.d("ffff", ss);
        Uri uri = Uri.fromFile(new File(ss));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(shareIntent);
    }

    private void speakOut(String disc) {
        // replace HTML tags with spaces before speaking
        String refinedDisc = disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");
        // QUEUE_FLUSH drops anything still being spoken. tts must be set up before this is called.
        tts.speak(refinedDisc, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * The views and context must be bound before this runs, or the first call on a view throws a
     * NullPointerException.
     */
    public void setVariables()
    {
        // The layout is created reversed and then set back to normal on the next line, so it
        // scrolls left to right.
        layoutManagerFeature = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerFeature.setReverseLayout(false);
        recycler_view_features.setHasFixedSize(true);
        recycler_view_features.setLayoutManager(layoutManagerFeature);
        recycler_view_features.setNestedScrollingEnabled(false);
        tv_more_feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Please open left Sidebar !", Toast.LENGTH_SHORT).show();
            }
        });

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

        // To-do is the only vertical list; the others scroll sideways.
        layoutManagerTodo = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        layoutManagerTodo.setReverseLayout(false);
        recycler_view_todo.setHasFixedSize(true);
        recycler_view_todo.setLayoutManager(layoutManagerTodo);
        recycler_view_todo.setNestedScrollingEnabled(false);

        rl_more_todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminToDo.class));

            }
        });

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

        layoutManagerPantry = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerPantry.setReverseLayout(false);
        // This sets fixed size on the event list again; the pantry list keeps its default.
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

    @Override
    public void onResume() {
        // The context is taken in onResume, so methods that use context give it null if they run
        // before the first resume.
        context = getActivity();
        super.onResume();
    }

    /**
     * Shows a loader that closes after a fixed 3000 ms whatever the load state, then loads widgets
     * when online and hides every widget section when offline.
     */
    public void initData()
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The Handler is created without a looper and so uses the current thread's looper; the
        // dismiss runs even if the fragment has gone by then.
        new Handler().postDelayed(() -> {
            progressDialog.dismiss();
        }, 3000);
        if (CommonInternetChecker.isOnline(context)) {
            getWidget();
        } else
        {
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
            // The discussion section is hidden twice here; rl_birthday and rl_thought are not
            // hidden offline.
            rl_discussion_v.setVisibility(View.GONE);
            rl_featured_story_v.setVisibility(View.GONE);
            layout_reporting_exeat.setVisibility(View.GONE);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The refresh spinner stops at once, before any request has finished.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each widget is shown and loaded only when its feature is available. Online, every section
     * can load from the network; offline, only notice, to-do, discussion, event and pantry fall
     * back to stored data, and the other sections keep whatever visibility they had.
     */
    public void initDataOther() {

        if (CommonInternetChecker.isOnline(context)) {
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.existing_student))
            {
                rl_existing_students_v.setVisibility(View.VISIBLE);
                getExistingStudents();
            } else
            {
                rl_existing_students_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.admission_enquiry))
            {
                rl_new_students_v.setVisibility(View.VISIBLE);
                getNewStudents();
            } else
            {
                rl_new_students_v.setVisibility(View.GONE);
            }
            if (CommonFeature.isFeatureAvailable(context, CommonFeature.student_attendance)) {
                rl_student_attendance_v.setVisibility(View.VISIBLE);
                // An empty string is passed as the filter argument here and in the homework and
                // remark calls below.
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
        // Fees show if either the fee feature or the literal "Fees Collection" feature is present.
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
            // Some features are checked by literal names such as "To do" and "ReportingExeat",
            // which must match the stored feature names exactly.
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
     * Loads the feature list asynchronously, rebuilds the usage counts from the stored string,
     * fills the feature strip and then loads the widgets.
     */
    public void getFeature()
    {
        CommonFeature.getFeature(context, new CommonFeatureResponseListener() {
            @Override
            public void onFeturesLoaded(Boolean success, String[] vFeatures, String[] vActivity, String[] vIcons) {

                if (success)
                {
                    lin_main.setVisibility(View.VISIBLE);
                    mostusefeature = storeFeatureCount.isMostuseFeature();
                    List<String> myList = CommonString.getListFromCommaString(mostusefeature);
                    for (int i = 0; i < myList.size(); i++) {
                        // Each entry is read as "name-count"; the dash becomes a comma before
                        // splitting, so "Notice-7" gives name "Notice" and count 7. An entry with
                        // no dash has no ss[1], which throws an ArrayIndexOutOfBoundsException
                        // that the catch below swallows, leaving count unchanged.
                        String[] ss = myList.get(i).replace("-", ",").split(",");
                        try {
                            // A missing or non-numeric count is ignored, so count keeps the value
                            // from the previous entry (or from an earlier call, since it is a
                            // field) and that stale number is stored for this feature.
                            count = Integer.parseInt(ss[1]);
                        } catch (Exception e) {

                        }
                        storeFeatureCount.setFeatureCount(ss[0], count);
                        // The map is keyed by count, so two features with the same count collide
                        // and only the later name survives; for "A-3,B-3" only B stays in myMap.
                        // The map is a field and is never cleared, so entries from earlier loads
                        // remain.
                        myMap.put(count, ss[0]);
                    }

                    // The result is ordered by feature name, not by count, because the comparator
                    // compares the map values.
                    Map<Integer, String> mapll = sortByValues(myMap);


                    for (Map.Entry<Integer, String> entry : mapll.entrySet()) {
                        System.out.print(entry.getKey() + ": ");
                        System.out.println(entry.getValue());
                    }


                    Log.d("Tag", "Feature size " + vFeatures.length);

                    // With an empty feature list no adapter is set and the whole feature block is
                    // hidden, but getWidget still runs below.
                    if (vFeatures.length != 0) {
                        adapterFeature = new StudentFeatureDashAdapter(context, vIcons, vActivity, vFeatures);
                        recycler_view_features.setAdapter(adapterFeature);
                    } else {
                        layoutFeature.setVisibility(View.GONE);
                    }
                    // The dashboard widgets load only after the feature list arrives, so feature
                    // checks in them see the loaded list.
                    getWidget();
                } else {
                    // On failure the main layout is hidden only when no features came back;
                    // otherwise it keeps its current visibility.
                    if (vFeatures.length == 0) {
                        lin_main.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void isfeatureAvailable(Boolean is_available) {

            }

            // Returns a LinkedHashMap whose iteration order follows the entries sorted by their
            // values in ascending natural order. The values must be mutually Comparable, or
            // compare throws a ClassCastException.
            private HashMap sortByValues(HashMap map) {
                List list = new LinkedList(map.entrySet());
                // Defined Custom Comparator here
                Collections.sort(list, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        return ((Comparable) ((Map.Entry) (o1)).getValue())
                                .compareTo(((Map.Entry) (o2)).getValue());
                    }
                });

                // Here I am copying the sorted list in HashMap
                // using LinkedHashMap to preserve the insertion order
                HashMap sortedHashMap = new LinkedHashMap();
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    sortedHashMap.put(entry.getKey(), entry.getValue());
                }
                return sortedHashMap;
            }

        });


    }
}
