/*
 * Shows a paged list of exam papers fetched by POST from the exam paper endpoint, with 10 and a
 * running offset in the URL path, plus a search box and a filter dialog that narrow the query by
 * exam, class and subject. onResume, search submit or clear, reload, Filter and Reset all call
 * getmysubject, which restarts at offset 0 and builds a fresh adapter. Scrolling to the last item
 * calls loadMoreJSON, which fetches the page at the current offset and appends it to the same
 * list. Both requests read the shared filter fields in getParams and advance count by 10 on a
 * non-empty reply. A permission check started from onCreateView sets perm_add, which is handed to
 * the adapter when a first page is built. The filter dialog chains three spinners: picking an exam
 * loads its classes, and picking a class loads its subjects.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Exam;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerThreeId;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment lifecycle runs onCreateView before onResume, so the views, url and user fields that
 * onResume's load uses are already set when it runs.
 */
public class My extends Fragment {

    /**
     * Filter state shared by the dialog listeners and both requests' getParams. exam holds the
     * exam spinner's displayed text, not exam_id, and that text is what is sent as the exam
     * parameter; class_c is sent as class, and subjectid, not subject, is sent as subject.
     */
    String exam = "", semister = "", exam_id = "", class_c = "", subject = "", subjectid = "";
    /**
     * c_mod and c_value are passed to the class spinner binding as mode and preselected value;
     * c_mod becomes edit once a class is applied, and c_value follows the class listener. s_mod
     * and s_value play the same role for the subject spinner.
     */
    String c_mod = "", c_value = "";
    String s_mod = "", s_value = "";

    /**
     * Parallel lists filled from the exam spinner callback: index i of exam_name, semester_name
     * and exam_id_list describe the same exam, and the exam listener relies on that alignment to
     * look up semester and id by name. subject_name and subject_id_list are paired the same way.
     */
    List<String> exam_name = new ArrayList<>();
    List<String> semester_name = new ArrayList<>();
    List<String> exam_id_list = new ArrayList<>();
    List<String> subject_name = new ArrayList<>();
    List<String> subject_id_list = new ArrayList<>();
    String search_key_name = "", datefrom = "", dateto = "";
    /**
     * Used both as the menu item id and as the view id searched in animateFilterIcon, so the
     * filter icon's view is found by this value.
     */
    public static final int menuItemFilter = 1;
    boolean isFilterOn = false;

    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Gate for paging: true allows one loadMoreJSON call, which sets it false until the next touch
     * drag sets it true again. It starts true so the first drag can page.
     */
    private boolean userScrolled = true;
    private ProgressBar progressBar;
    LinearLayout no_data;
    /**
     * Add permission passed to MySubjectAdapter when a first page is built. It is read at that
     * moment, so a permission reply arriving after a page was built only takes effect on the next
     * first-page load.
     */
    boolean perm_add = false;
    /**
     * Fragment-owned queue, created lazily by either loader and stopped and cleared in onDestroy.
     */
    private RequestQueue requestQueue;
    String branch, academicyear, barcode, username, usertype;
    UserDataSQLite userDataSQLite;

    /**
     * count is the offset put into the request URL: getmysubject resets it to 0 and each non-empty
     * page adds 10, so pages are requested at 0, 10, 20 and so on.
     */
    int count = 0, presentAssigned, presentUnder_P, presentClose, totalcc;
    int mDay, mMonth, mYear;
    String _search_key_name = "";

    /**
     * Backing list for mySubjectAdapter; loadMoreJSON appends to it in place, while getmysubject
     * assigns a new list.
     */
    List<Exam> My_Subject;
    MySubjectAdapter mySubjectAdapter;

    Context context;
    String url;
    Button btnGoBack, btnReload;
    SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu callbacks, so onCreateOptionsMenu adds the filter item and
        // onOptionsItemSelected receives its clicks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the filter fields on every resume so the list returns unfiltered. search_key_name
        // and isFilterOn are left untouched, so a submitted search still applies after resuming.
        exam = "";
        semister = "";
        class_c = "";
        subject = "";
        subjectid = "";

        c_mod = "";
        c_value = "";

        s_mod = "";
        s_value = "";

        subject = "";
        subjectid = "";
        semister = "";
        _search_key_name = "";

        getmysubject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set the layout
        View view = inflater.inflate(R.layout.my_subject,
                container, false);

        context = getActivity();

        no_data = view.findViewById(R.id.nodatafoundview);
        userDataSQLite = new UserDataSQLite(getActivity());
        progressBar = view.findViewById(R.id.progressbar);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.rvList);
        // Base URL prefix; both loaders append the endpoint path and paging segments to it.
        url = CommonSubdomain.getSubdomain(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // User values read once here and sent with every list and permission request.
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        // The permission lookup runs asynchronously; its reply sets perm_add, which only adapters
        // built afterwards by getmysubject pick up.
        getpermissions(getActivity(), "Exam Result|~|Teacher Subject", branch, academicyear, userDataSQLite.getUsertype());

        searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the search key and restarts the list from offset 0.
                // Returning false leaves SearchView's default submit handling in place.
                search_key_name = query;
                getmysubject();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Typing alone does not reload; only clearing the box drops the search key and
                // reloads, so the unfiltered list returns without a submit.
                if (query.equalsIgnoreCase("")) {
                    search_key_name = "";
                    getmysubject();
                }

                return false;
            }
        });

        implementScrollListener();

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        btnReload = view.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false for submit keeps onQueryTextSubmit from firing while the box is
                // emptied.
                searchView.setQuery("", false);
                searchView.clearFocus();

                // Same reset as onResume plus the search key, so the reload fetches the unfiltered
                // first page. isFilterOn is not changed here.
                exam = "";
                semister = "";
                class_c = "";
                subject = "";
                subjectid = "";

                c_mod = "";
                c_value = "";

                s_mod = "";
                s_value = "";

                subject = "";
                subjectid = "";
                semister = "";
                _search_key_name = "";
                search_key_name = "";
                getmysubject();
            }
        });

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment's queue and drops the reference so a later load would create a new
        // one. The permission request went to the shared VolleySingleton queue and is not
        // affected.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void getmysubject() {
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        // count must be 0 before the URL below is built, since the offset is fixed into the URL
        // string at that point.
        count = 0;

        // A page still loading from loadMoreJSON is cancelled, so it is not appended to this new
        // list.
        requestQueue.cancelAll(this);
        // A fresh list is assigned here; a page reply from loadMoreJSON appends to whatever
        // My_Subject refers to when it arrives.
        My_Subject = new ArrayList<>();
        My_Subject.clear();

        // This first-page request is not tagged, so only loadMoreJSON requests are affected by
        // cancelAll(this).
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "exam/get_exam_paper_with_all_class_teach_admin/" + "10" + "/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("exam_data");

                    // An empty exam_data array shows the no-data view and hides the list; count
                    // stays 0 and no adapter is set, so mySubjectAdapter keeps any earlier
                    // instance.
                    if (jsonArray.length() == 0) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        My_Subject.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // Each Exam takes 23 strings read with getString, so a single missing
                            // key throws JSONException and the catch below runs, leaving the list
                            // in its previous state.
                            Exam my_Subjects = new Exam(jsonObject1.getString("ep_semester_id"), jsonObject1.getString("semester"), jsonObject1.getString("ep_exam_id"), jsonObject1.getString("name"),
                                    jsonObject1.getString("ep_id"), jsonObject1.getString("exam_id"),
                                    jsonObject1.getString("exam_name"), jsonObject1.getString("ep_subject_id"),
                                    jsonObject1.getString("exam_paper_class"), jsonObject1.getString("isInternal"),
                                    jsonObject1.getString("internal_total_marks"), jsonObject1.getString("passing_marks"),
                                    jsonObject1.getString("Conversion_for_Result"), jsonObject1.getString("Conversion_Passing_Marks"), jsonObject1.getString("Number_OF_Section")
                                    , jsonObject1.getString("total_marks"), jsonObject1.getString("add_method"), jsonObject1.getString("average_method"), jsonObject1.getString("best_of"),
                                    jsonObject1.getString("subject_id"), jsonObject1.getString("subject"), jsonObject1.getString("student_count"), jsonObject1.getString("entered_student_count"));

                            My_Subject.add(my_Subjects);

                        }

                        // The adapter is rebuilt rather than notified because My_Subject now
                        // refers to a different list object than the previous adapter was given.
                        mySubjectAdapter = new MySubjectAdapter(getActivity(),
                                My_Subject,perm_add);

                        recyclerView.setAdapter(mySubjectAdapter);
                        progressBar.setVisibility(View.GONE);

                        if (no_data.getVisibility() == View.VISIBLE) {
                            no_data.setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);

                        // The next offset becomes 10, the value loadMoreJSON will put into its
                        // URL.
                        count = count + 10;

                    }

                } catch (Exception e) {
                    // Parse failures only hide the progress bar; the list and no-data view keep
                    // their previous state and no message is shown.
                    progressBar.setVisibility(View.GONE);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", barcode);
                params.put("exam", exam);
                params.put("class", class_c);
                params.put("subject", subjectid);
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // Timeout of 5 * 60000 = 300000 ms, five minutes, with 0 retries, so a slow reply is
        // waited for once rather than the request being re-sent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }


    /**
     * Maps the permission reply onto perm_add. Offline, perm_add is set false at once without a
     * request; online, only a received reply changes it, so a failed lookup leaves it at its
     * current value, false by default.
     */
    public void getpermissions(final Context context, String featuretype, String branch, String academicyear, String usertype) {

        if (CommonInternetChecker.isOnline(context)) {

            getPermissions(context, featuretype, "1,1,1,1,1", branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                    if (isRecieved) {
                        if (add.equals("1")) {
                            perm_add = true;
                        } else {
                            perm_add = false;
                        }
                    }
                }
            });
        } else {
            perm_add = false;
        }
    }

    /**
     * Posts the feature, permission string and user values to the permission endpoint and reports
     * back through onPermissionRecieved: true with the Add, Edit, View, Delete and Approve strings
     * when error is false, or false with five "0" strings on a server error, a JSON parse failure
     * or a network error.
     */
    public void getPermissions(final Context context, final String feature, final String permissions, final String branch, final String academicyear, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved) {


        String subdomain = CommonSubdomain.getSubdomain(context);
        CommonVolleyRequest commonVolleyRequest = new CommonVolleyRequest(context,
                Request.Method.POST, subdomain + "Permission/checkpermissions/", false,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsnRes = new JSONObject(response);

                            // A missing or non-boolean error field throws JSONException and
                            // reaches the catch, which reports false.
                            boolean errormsg = jsnRes.getBoolean("error");
                            // Check for error node in json
                            if (!errormsg) {
                                String Add = jsnRes.getString("Add");
                                String Edit = jsnRes.getString("Edit");
                                String View = jsnRes.getString("View");
                                String Delete = jsnRes.getString("Delete");
                                String Approve = jsnRes.getString("Approve");

                                onPermissionRecieved.onPermissionReceived(true, Add, Edit, View, Delete, Approve);
                            } else {

                                onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                                String error_msg = jsnRes.getString("error_msg");
                                CommonToast.somethingWentWrongTryRefreshing(context);
                            }
                        } catch (JSONException e) {

                            onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                            e.printStackTrace();
                            CommonToast.somethingWentWrongTryRefreshing(context);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature", feature);
                params.put("permissions", permissions);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                return params;
            }

        };

        // Queued on the app-wide VolleySingleton queue, so it does not depend on requestQueue,
        // which does not exist yet when onCreateView calls this.
        VolleySingleton.getInstance(context).getRequestQueue().add(commonVolleyRequest);
    }


    /**
     * Fetches the page at the current count and appends it. It relies on a successful getmysubject
     * having set count, My_Subject and mySubjectAdapter.
     */
    public void loadMoreJSON() {
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        // The offset is read from count now and fixed into the URL, so a page already in flight
        // keeps its offset even if count changes.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "exam/get_exam_paper_with_all_class_teach_admin/" + "10" + "/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("exam_data");

                    // isNull(0) is true for an empty array as well as a null first element, so an
                    // exhausted list just hides the progress bar and count stays put, letting a
                    // later scroll ask for the same offset again.
                    if (!jsonArray.isNull(0)) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            Exam my_Subjects = new Exam(jsonObject1.getString("ep_semester_id"), jsonObject1.getString("semester"), jsonObject1.getString("ep_exam_id"), jsonObject1.getString("name"),
                                    jsonObject1.getString("ep_id"), jsonObject1.getString("exam_id"),
                                    jsonObject1.getString("exam_name"), jsonObject1.getString("ep_subject_id"),
                                    jsonObject1.getString("exam_paper_class"), jsonObject1.getString("isInternal"),
                                    jsonObject1.getString("internal_total_marks"), jsonObject1.getString("passing_marks"),
                                    jsonObject1.getString("Conversion_for_Result"), jsonObject1.getString("Conversion_Passing_Marks"), jsonObject1.getString("Number_OF_Section")
                                    , jsonObject1.getString("total_marks"), jsonObject1.getString("add_method"), jsonObject1.getString("average_method"), jsonObject1.getString("best_of"),
                                    jsonObject1.getString("subject_id"), jsonObject1.getString("subject"), jsonObject1.getString("student_count"), jsonObject1.getString("entered_student_count"));

                            My_Subject.add(my_Subjects);

                        }

                        // The adapter from the first page already holds the accumulated list, so
                        // it is only notified, leaving the scroll position in place.
                        mySubjectAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                        // Only a non-empty page moves the offset, for example from 10 to 20 after
                        // the second page arrives.
                        count = count + 10;

                    } else {
                        progressBar.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", barcode);
                params.put("exam", exam);
                params.put("class", class_c);
                params.put("subject", subjectid);
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // Same five-minute, no-retry policy as getmysubject.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets getmysubject cancel this page with cancelAll(this) when a new query starts.
        stringRequest.setTag(this);

        requestQueue.add(stringRequest);
    }

    /**
     * Triggers loadMoreJSON when a downward scroll reaches the last item and the user has dragged
     * since the previous load.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant is 1, the same value as RecyclerView's
                // dragging state, so this runs when a drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) { // check for scroll down
                    // Last-item test: with 10 items loaded, a first visible position of 4 and 6
                    // attached children, 6 + 4 = 10 equals the item count, so a load starts.
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (userScrolled && (visibleItemCount + pastVisibleItems == totalItemCount)) {
                        // Cleared before the call so further onScrolled events in the same gesture
                        // cannot queue duplicate page requests.
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    //setting the animation on and off according to the condition
    public void animateFilterIcon(boolean status) {
        // requireNonNull throws if the fragment is detached; the delayed call in
        // onPrepareOptionsMenu checks getActivity before calling. When no view with the
        // menuItemFilter id is found, the view is null and nothing is animated.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        View view = activity.findViewById(menuItemFilter);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation);
        if (status && view != null) {
            view.startAnimation(animation);
        } else if (view != null) {
            view.clearAnimation();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Handler() binds to the calling thread's looper, the main thread here. The icon state is
        // applied 1000 ms later and skipped if the fragment has detached by then.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getActivity() != null) {
                    animateFilterIcon(isFilterOn);
                }
            }
        }, 1000);

    }

    //to set the value of the filter options
    public void openFilterPopup() {


        // Each spinner starts disabled and is enabled only from its loading callback, so choices
        // follow the order exam, then class, then subject.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View alertCustomdialog = LayoutInflater.from(getActivity()).inflate(R.layout.admin_exam_result_filter_dialog, null);

        SingleSpinnerSearchFinal get_exam = alertCustomdialog.findViewById(R.id.sp_1);
        get_exam.setEnabled(false);
        SingleSpinnerSearchFinal get_class = alertCustomdialog.findViewById(R.id.sp_2);
        get_class.setEnabled(false);
        SingleSpinnerSearchFinal get_subject = alertCustomdialog.findViewById(R.id.sp_3);
        get_subject.setEnabled(false);

        final CommonSpinner commonSpinner = new CommonSpinner(getActivity());

        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Filter").setView(alertCustomdialog).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // The exam placeholder reopens a fresh dialog and returns without loading. Because
                // exam starts as an empty string, this check only catches the placeholder once the
                // exam spinner has reported it.
                if (exam.equals("Select Exam")) {
                    openFilterPopup();
                    Toast.makeText(getActivity(), "Please select at least one Exam !", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // This branch also reopens the dialog, but it does not return, so the code
                    // below still runs.
                    if (!exam.equals("Select Exam") && class_c.equals("Select Class")) {
                        openFilterPopup();
                        Toast.makeText(getActivity(), "Please select Class !", Toast.LENGTH_SHORT).show();
                    }
                }

                // The mode flags record whether a class and subject were applied, so the next
                // dialog passes edit and the stored values to the spinner bindings.
                if (class_c.equals("Select Class")) {
                    class_c = "";
                    c_value = "";
                    c_mod = "";
                    s_value = "";
                    s_mod = "";
                } else {
                    c_mod = "edit";
                }

                if (subject.equals("Select subject")) {
                    s_value = "";
                    s_mod = "";
                } else {
                    s_mod = "edit";
                }

                // Marks the filter on for the icon animation and for the next dialog's exam
                // binding, then reloads from offset 0 with the new filter fields.
                Toast.makeText(getActivity(), "The filter is on !", Toast.LENGTH_SHORT).show();
                isFilterOn = true;
                animateFilterIcon(true);
                _search_key_name = "";
                getmysubject();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Clears the same fields as onResume and turns the filter flag off, reloads the
                // unfiltered first page and stops the icon animation. search_key_name is kept, so
                // an active search still applies.
                isFilterOn = false;

                exam = "";
                semister = "";
                class_c = "";
                subject = "";
                subjectid = "";

                c_mod = "";
                c_value = "";

                s_mod = "";
                s_value = "";

                subject = "";
                subjectid = "";
                semister = "";
                _search_key_name = "";

                getmysubject();
                animateFilterIcon(false);
                dialog.dismiss();
            }
        });

        // The dialog is shown before the spinners are bound; each binding enables its spinner from
        // its callback.
        builder.show();

        // binding Exam spinner Value
        if (isFilterOn) {
            // With a filter on, the exam spinner is bound in edit mode with the current exam text
            // so it can be preselected; otherwise mode and value are empty.
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "edit", exam, false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1, List<String> response2) {
                    if (isRecieved) {
                        // response, response1 and response2 are stored as semester names, exam
                        // names and exam ids, keeping their shared index order.
                        exam_id_list = response2;
                        exam_name = response1;
                        semester_name = response;
                        get_exam.setEnabled(true);
                    } else {
                        get_exam.setEnabled(false);
                        Toast.makeText(getActivity(), "No Exam Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, String response, String response1, String response2) {

                }
            });
        } else {
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "", "", false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1, List<String> response2) {
                    if (isRecieved) {

                        exam_id_list = response2;
                        exam_name = response1;
                        semester_name = response;
                        get_exam.setEnabled(true);
                    } else {
                        get_exam.setEnabled(false);
                        Toast.makeText(getActivity(), "No Exam Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, String response, String response1, String response2) {

                }
            });
        }


        //get selected exam to filter the list in recycler view
        get_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text goes into exam; for a real exam, the matching index in
                // exam_name gives semister and exam_id, with the last match winning if names
                // repeat.
                exam = get_exam.getSelectedItem().toString();
                if (!exam.equals("Select Exam")) {
                    for (int i = 0; i < exam_name.size(); i++) {
                        if (exam_name.get(i).equals(get_exam.getSelectedItem().toString())) {
                            semister = semester_name.get(i);
                            exam_id = exam_id_list.get(i);
                        }
                    }

                    // The class spinner is rebound for this exam_id with c_mod and c_value, so a
                    // previously applied class can be preselected.
                    commonSpinner.getbindgradeclassfilter(branch, academicyear, usertype, exam_id, get_class, c_mod, c_value, false, new CommonResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> response) {
                            if (isReceived) {
                                get_class.setEnabled(true);
                            } else {
                                get_class.setEnabled(false);
                                get_subject.setEnabled(false);
                                Toast.makeText(getActivity(), "No Class found", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //get selected class to filter the list in recycler view
        get_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The class placeholder maps to an empty class_c, so it is sent as an empty class;
                // c_value follows the selection.
                class_c = get_class.getSelectedItem().toString().trim();
                if (class_c.equals("Select Class")) {
                    class_c = "";
                }
                c_value = class_c;

                // Subjects are loaded for the semester found by the exam listener, the user name
                // and the class, so this relies on an exam having been chosen first.
                commonSpinner.getbindgradesubjectfilter(branch, academicyear, usertype, semister, username, class_c, get_subject, s_mod, s_value, false, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                        if (isRecieved) {
                            get_subject.setEnabled(true);
                            subject_name = response;
                            subject_id_list = response1;
                        } else {
                            get_subject.setEnabled(false);
                            Toast.makeText(getActivity(), "No Subjects found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //get selected Subject to filter the list in recycler view
        get_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // subject and s_value keep the display text; only subjectid, found by index in
                // subject_name, is sent. If the name is not in the list, subjectid keeps its
                // previous value.
                subject = get_subject.getSelectedItem().toString();
                s_value = subject;
                if (!get_subject.getSelectedItem().toString().equals("Select Subject")) {
                    for (int i = 0; i < subject_name.size(); i++) {
                        if (subject_name.get(i).equals(get_subject.getSelectedItem().toString())) {
                            subjectid = subject_id_list.get(i);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    //creating filter access in toolbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Item id menuItemFilter is what animateFilterIcon looks up and onOptionsItemSelected
        // matches.
        menu.add(Menu.NONE, menuItemFilter, Menu.NONE, "Filter");
        menu.findItem(menuItemFilter).setIcon(R.drawable.filter_icon);
        menu.findItem(menuItemFilter).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.findItem(menuItemFilter).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // For any other item, the toolbar home button closes the activity and the rest go to the
        // default handling.
        if (item.getItemId() != menuItemFilter) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    getActivity().finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } else {
            openFilterPopup();
            return true;
        }

    }
}
