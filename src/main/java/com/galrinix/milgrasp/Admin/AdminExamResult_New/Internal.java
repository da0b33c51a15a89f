/*
 * Lists internal exam papers for the signed-in user in a RecyclerView, ten rows at a time, fetched
 * by POST with the session's branch, academic year, user type and barcode. getinternal always
 * restarts from offset zero and, when rows arrive, installs a fresh adapter. loadMoreJSON appends
 * the next page to the same list once the user drags to the bottom. Both share the count offset,
 * the Internal_Marks list and the filter and search fields sent as POST parameters, and the search
 * box, reload button, onResume and the filter dialog's buttons all lead into getinternal. A
 * separate permission request sets perm_add, and the filter dialog chains three spinners so that
 * choosing an exam loads its classes and choosing a class loads its subjects.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.annotation.SuppressLint;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Internal extends Fragment {

    /**
     * Rebuilt on every non-empty first page; loadMoreJSON reuses it to notify appended rows, so it
     * must exist before any further page is shown.
     */
    Internal_Marks_Adapter gradeSubjectAdapter;
    LinearLayoutManager layoutManager;
    LinearLayout no_data;
    private RecyclerView recyclerView;
    Context context;
    boolean perm_add = false;
    private RequestQueue requestQueue;
    Button btnGoBack, btnReload;
    /**
     * Filter state kept between dialog openings: exam and class_c hold the visible spinner text,
     * subjectid the id matched to the chosen subject, semister and exam_id come from the exam
     * lists, and the _mod/_value pairs record whether class and subject were set so the next
     * dialog can pass them back to the spinner binders.
     */
    String exam = "", semister = "", exam_id = "", class_c = "", subject = "", subjectid = "" ,c_mod = "",c_value = "",s_mod = "" ,s_value = "";
    /**
     * Shared row list: getinternal replaces it with a new list, and loadMoreJSON appends to
     * whichever list is current, which is also the one the latest adapter was built with.
     */
    List<Exam> Internal_Marks;
    SearchView searchView;
    private ProgressBar progressBar;
    String search_key_name = "";
    String barcode,url;
    /**
     * Serves both as the menu item id and as the view id that animateFilterIcon looks up in the
     * activity.
     */
    public static final int menuItemFilter = 1;
    /**
     * exam_name, semester_name and exam_id_list are filled together from one exam-spinner callback
     * and matched by index, so position a in each describes the same exam; subject_name and
     * subject_id_list pair up the same way.
     */
    List<String> exam_name = new ArrayList<>();
    List<String> semester_name = new ArrayList<>();
    List<String> exam_id_list = new ArrayList<>();
    List<String> subject_name = new ArrayList<>();
    List<String> subject_id_list = new ArrayList<>();
    /**
     * Set by the Filter button and cleared by Reset; decides whether the exam spinner is bound in
     * edit mode and whether the filter icon pulses.
     */
    boolean isFilterOn = false;
    String username,branch, academicyear, usertype;
    UserDataSQLite userDataSQLite;
    String _search_key_name = "";
    /**
     * Offset of the next page: zero before the first page and raised by 10 after each non-empty
     * page, e.g. 0, 10, 20, matching the page size 10 in the request path.
     */
    int count = 0;
    /**
     * Gate against repeated loads: cleared when a load-more starts and set again only when the
     * user next drags the list, so one swipe to the bottom requests a single page.
     */
    private boolean userScrolled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.internal_marks, container, false);
        context = getActivity();
        // Base address for both the list endpoint and the permission check; the session values
        // below are read once here and reused by every later request and filter call.
        url = CommonSubdomain.getSubdomain(context);
        userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        no_data = view.findViewById(R.id.nodatafoundview);
        progressBar = view.findViewById(R.id.progressbar);
        recyclerView = view.findViewById(R.id.rvList);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        //Permissions
        getpermissions(getActivity(), "Exam Result|~|Internal Marks", branch, academicyear, userDataSQLite.getUsertype());

        searchView = view.findViewById(R.id.searchView);
        // Typing alone does not reload; only a submit, or clearing the text to empty, calls
        // getinternal. Returning false in both leaves SearchView's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                search_key_name = s;
                getinternal();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An emptied box drops the search term and reloads, so clearing the text brings
                // back the list without a search filter.
                if (s.equalsIgnoreCase("")) {

                    search_key_name = "";
                    getinternal();
                }

                return false;
            }
        });

        //Load more on scroll
        implementScrollListener();

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        btnReload = view.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument false sets the text without submitting it; the term is then
                // cleared explicitly before reloading.
                searchView.setQuery("", false);
                searchView.clearFocus();
                search_key_name = "";
                getinternal();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume wipes the exam, class and subject selections before loading the first page,
        // so the list comes back without those filters; search_key_name is not cleared here, so a
        // search term typed earlier still applies.
        exam = "";
        class_c = "";
        c_mod = "";
        c_value = "";
        subject = "";
        s_value = "";
        s_mod = "";
        subject = "";
        subjectid = "";
        semister = "";
        _search_key_name = "";
        getinternal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and dropping the fragment's own queue halts its pending requests; a later
        // getinternal or loadMoreJSON builds a new one because both check for null. The permission
        // request uses the shared VolleySingleton queue and is not touched.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Loads the first page for the current filter and search values and replaces whatever the list
     * showed.
     */
    private void getinternal() {
        progressBar.setVisibility(View.VISIBLE);
        // Created lazily because onDestroy may have set the queue to null.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        // Resetting the offset and starting a fresh list here means any reload (search, reset,
        // filter, resume) discards rows loaded earlier by scrolling, and cancels a page still
        // loading.
        requestQueue.cancelAll(this);
        count = 0;
        Internal_Marks = new ArrayList<>();

        // Page size 10 and the offset are part of the path; since count was just reset, this
        // always asks for offset 0. Filters and search travel as form parameters from getParams.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "exam/get_internal_exam_paper_with_AdminTeach_by_exam_name/10/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Rows come under the key exam_data; a missing key or a body that is not JSON
                    // throws and falls to the catch below.
                    JSONArray grade_data = jsonObject.getJSONArray("exam_data");

                    // An empty page hides the list and shows the no-data view; count stays 0, and
                    // the hidden list gives no scroll events for loading more.
                    if (grade_data.length() == 0) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        // Ensures the list holds only this page's rows before they are added.
                        Internal_Marks.clear();
                        for (int a = 0; a < grade_data.length(); a++) {
                            JSONObject innerobj = grade_data.getJSONObject(a);
                            // Each of the 23 keys is read with getString, which throws when a key
                            // is absent, so one incomplete row sends the whole page into the
                            // catch; the constructor takes the values in this exact order.
                            Exam student_marks = new Exam(
                                    innerobj.getString("ep_semester_id"),
                                    innerobj.getString("semester"),
                                    innerobj.getString("ep_exam_id"),
                                    innerobj.getString("name"),
                                    innerobj.getString("ep_id"),
                                    innerobj.getString("exam_id"),
                                    innerobj.getString("exam_name"),
                                    innerobj.getString("ep_subject_id"),
                                    innerobj.getString("exam_paper_class"),
                                    innerobj.getString("isInternal"),
                                    innerobj.getString("internal_total_marks"),
                                    innerobj.getString("passing_marks"),
                                    innerobj.getString("Conversion_for_Result"),
                                    innerobj.getString("Conversion_Passing_Marks"),
                                    innerobj.getString("Number_OF_Section"),
                                    innerobj.getString("total_marks"),
                                    innerobj.getString("add_method"),
                                    innerobj.getString("average_method"),
                                    innerobj.getString("best_of"),
                                    innerobj.getString("subject_id"),
                                    innerobj.getString("subject"),
                                    innerobj.getString("student_count"),
                                    innerobj.getString("entered_student_count"));

                            Internal_Marks.add(student_marks);

                        }
                        // A new adapter each time puts the list back at the top and receives
                        // perm_add as it is at this moment; a permission answer that arrives later
                        // only reaches adapters built after it.
                        gradeSubjectAdapter = new Internal_Marks_Adapter(getActivity(), Internal_Marks, perm_add);
                        recyclerView.setAdapter(gradeSubjectAdapter);
                        progressBar.setVisibility(View.GONE);
                        if (no_data.getVisibility() == View.VISIBLE) {
                            no_data.setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // Moves the offset past this page, so the next load-more asks for offset
                        // 10.
                        count += 10;
                    }

                } catch (Exception e) {

                    // Parse failures only hide the spinner; the adapter from an earlier load stays
                    // attached and count is not advanced.
                    progressBar.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors end the same way, plus a generic toast.
                progressBar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                // exam and class_c are sent as spinner text and subject as the matched id; all
                // three are empty strings when no filter is set.
                params.put("exam",exam);
                params.put("class",class_c);
                params.put("subject",subjectid);
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // Waits up to 300000 ms, five minutes, for the first page and makes no retry. This request
        // carries no tag, unlike the load-more request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    //permissions
    public void getpermissions(final Context context, String featuretype, final String branch, final String academicyear, final String usertype) {
        // Asks the server only when online; offline, add permission is simply off. The answer
        // arrives asynchronously, so perm_add may change after a first page has already been
        // shown.
        if (CommonInternetChecker.isOnline(context)) {
            // Sent unchanged as the permissions parameter of the check.
            String permissionpositionvalues = "1,1,1,1,1";
            getPermissions(context, featuretype, permissionpositionvalues, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                    // On a failed check perm_add keeps its previous value; only a received answer
                    // sets it, true solely when Add is the string 1.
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
     * Posts the feature name and session scope to the permission endpoint and reports five flags
     * to the callback. Every path reaches the callback: with the server's values, or with false
     * and "0" for all five on a server error flag, bad JSON or a network failure.
     */
    public void getPermissions(final Context context, final String feature, final String permissions, final String branch, final String academicyear, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved) {
        String url = CommonSubdomain.getSubdomain(context) + "Permission/checkpermissions/";
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST, url, false, new Response.Listener<String>() {
            @SuppressLint("ShowToast")
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // error false means the five flags are present; each is passed on as the
                    // server's string.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        String add = jsonObject.getString("Add");
                        String edit = jsonObject.getString("Edit");
                        String view = jsonObject.getString("View");
                        String delete = jsonObject.getString("Delete");
                        String approve = jsonObject.getString("Approve");
                        onPermissionRecieved.onPermissionReceived(true, add, edit, view, delete, approve);
                    } else {
                        onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                        String errormsg = jsonObject.getString("error_msg");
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
        // Goes through the app-wide VolleySingleton queue rather than this fragment's queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    //load more on scroll
    public void loadMoreJSON() {
        // Fetches the page at the current offset and appends it; the scroll listener triggers this
        // once the last row is visible.
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        // Same endpoint and parameters as getinternal, but with count as it stands, e.g. 10 after
        // the first page, then 20.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "exam/get_internal_exam_paper_with_AdminTeach_by_exam_name/10/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray grade_data = jsonObject.getJSONArray("exam_data");
                    // isNull(0) is true for an empty array, so reaching the end of the data only
                    // hides the spinner and leaves count unchanged; the next drag to the bottom
                    // asks for the same offset again.
                    if (grade_data.isNull(0)) {
                        progressBar.setVisibility(View.GONE);

                    } else {

                        // Rows are appended to the shared list that the current adapter was built
                        // with.
                        for (int a = 0; a < grade_data.length(); a++) {
                            JSONObject innerobj = grade_data.getJSONObject(a);
                            Exam student_marks = new Exam(
                                    innerobj.getString("ep_semester_id"),
                                    innerobj.getString("semester"),
                                    innerobj.getString("ep_exam_id"),
                                    innerobj.getString("name"),
                                    innerobj.getString("ep_id"),
                                    innerobj.getString("exam_id"),
                                    innerobj.getString("exam_name"),
                                    innerobj.getString("ep_subject_id"),
                                    innerobj.getString("exam_paper_class"),
                                    innerobj.getString("isInternal"),
                                    innerobj.getString("internal_total_marks"),
                                    innerobj.getString("passing_marks"),
                                    innerobj.getString("Conversion_for_Result"),
                                    innerobj.getString("Conversion_Passing_Marks"),
                                    innerobj.getString("Number_OF_Section"),
                                    innerobj.getString("total_marks"),
                                    innerobj.getString("add_method"),
                                    innerobj.getString("average_method"),
                                    innerobj.getString("best_of"),
                                    innerobj.getString("subject_id"),
                                    innerobj.getString("subject"),
                                    innerobj.getString("student_count"),
                                    innerobj.getString("entered_student_count"));

                            Internal_Marks.add(student_marks);

                        }

                        // The adapter from the first page already holds the accumulated list, so
                        // it is kept and only notified, leaving the scroll position in place.
                        Internal_Marks_Adapter adapter = gradeSubjectAdapter;
                        // Normally already true; setAdapter runs only if the view holds a
                        // different adapter.
                        if (recyclerView.getAdapter() != adapter) {
                            recyclerView.setAdapter(adapter);
                        }
                        progressBar.setVisibility(View.GONE);
                        // The offset advances by the page size only after rows were added.
                        count += 10;
                        adapter.notifyDataSetChanged();

                    }

                } catch (Exception e) {

                    // A missing key or bad body leaves the rows already shown and the offset as
                    // they were.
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
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("exam",exam);
                params.put("class",class_c);
                params.put("subject",subjectid);
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // Tagging with this fragment lets the next getinternal cancel this page through cancelAll,
        // so a late page cannot be appended to a list that was just reset. This request keeps
        // Volley's default retry policy.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    //for load more on scroll
    private void implementScrollListener() {
        // Only downward scrolls are checked for the bottom.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this fires when the user starts dragging
                // and re-arms loading.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // The bottom is reached when the first visible position plus the visible rows
                    // equals the item count, e.g. 4 + 6 == 10 with ten rows loaded.
                    if (userScrolled && (visibleItemCount + pastVisibleItems == totalItemCount)) {
                        // Cleared before the request so further onScrolled calls in the same drag
                        // do not queue duplicate pages.
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }

            }
        });
    }


    //for filter

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Adds the Filter action with id menuItemFilter, always shown in the bar.
        menu.add(Menu.NONE, menuItemFilter, Menu.NONE, "Filter");
        menu.findItem(menuItemFilter).setIcon(R.drawable.filter_icon);
        menu.findItem(menuItemFilter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(menuItemFilter).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case menuItemFilter:
                openFilterPopup();
                return true;

            // The up arrow closes the hosting activity.
            case android.R.id.home:
                getActivity().finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Starts the pulsing animation when true and clears it when false. The view is found by id in
     * the activity; when it does not exist yet, nothing happens. onPrepareOptionsMenu calls this a
     * second after the menu is prepared.
     */
    public void animateFilterIcon(boolean AnimateIcon) {
        View menuView = getActivity().findViewById(menuItemFilter);
        Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation);
        if (AnimateIcon) {
            if (menuView != null) {
                menuView.startAnimation(animationFadeIn);
            }
        } else {
            if (menuView != null) {
                menuView.clearAnimation();
            }
        }
    }

    /**
     * Builds a new dialog on each call, including when a check on the Filter button fails. The
     * spinner listeners write straight into the fragment's filter fields, so selections made
     * before Cancel remain until Reset or onResume clears them.
     */
    public void openFilterPopup() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialoglayout = inflater.inflate(R.layout.admin_exam_result_filter_dialog, null);
        final SingleSpinnerSearchFinal get_exam = dialoglayout.findViewById(R.id.sp_1);
        // All three spinners stay disabled until their data has loaded.
        get_exam.setEnabled(false);

        final SingleSpinnerSearchFinal get_class = dialoglayout.findViewById(R.id.sp_2);
        get_class.setEnabled(false);

        final SingleSpinnerSearchFinal get_subject = dialoglayout.findViewById(R.id.sp_3);
        get_subject.setEnabled(false);

        final CommonSpinner commonSpinner = new CommonSpinner(getActivity());
        alertDialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(dialoglayout)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        // Checks against the placeholder text. After a check fails, a new dialog
                        // is opened and the filter is not applied.
                        if (exam.equals("Select Exam")) {

                            openFilterPopup();
                            Toast.makeText(getActivity(), "Please select at least one Exam !", Toast.LENGTH_SHORT).show();
                            return;

                        }
                        else if ((!exam.equals("Select Exam")) && class_c.equals("Select Class")) {

                            openFilterPopup();
                            Toast.makeText(getActivity(), "Please select Class !", Toast.LENGTH_SHORT).show();
                            return;

                        }

                        // A class left at its placeholder clears class and subject state; a chosen
                        // class sets c_mod to edit so the next dialog passes c_mod and c_value to
                        // the class binder.
                        if (class_c.equals("Select Class")){
                            class_c = "" ;
                            c_value = "";
                            c_mod = "" ;
                            s_value = "" ;
                            s_mod = "" ;

                        } else {
                            c_mod = "edit";
                        }

                         // The subject is handled the same way, through s_mod and s_value.
                         if (subject.equals("Select subject")){
                             s_value = "";s_mod =  "";

                         } else {
                             s_mod = "edit";
                         }

                        // The filter values already sit in the fields, so getinternal only has to
                        // reload from offset 0.
                        Toast.makeText(getActivity(), "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        animateFilterIcon(true);
                        _search_key_name = "";

                        getinternal();


                    }

                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        })

                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Reset clears every filter field and reloads the first page without
                        // filters; the search term in search_key_name is kept.
                        isFilterOn = false;
                        exam = "";
                        class_c = "";
                        c_mod = "";
                        c_value = "";
                        subject = "";
                        s_value = "";
                        s_mod = "";
                        subject = "";
                        subjectid = "";
                        semister = "";
                        _search_key_name = "";
                        getinternal();
                        animateFilterIcon(false);
                        dialogInterface.dismiss();


                    }
                });

        // The dialog is shown before the exam list arrives; the spinners are filled asynchronously
        // afterwards.
        alertDialog.show();

        // With a filter on, the exam spinner is bound in edit mode with the current exam text;
        // otherwise both of those arguments are empty.
        if (isFilterOn) {
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "edit", exam, false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isFetched, List<String> blockname, List<String> subtotal, List<String> marks_out_of) {
                    if (isFetched) {
                        // The three returned lists are stored as index-aligned lookup tables:
                        // marks_out_of holds exam ids, subtotal exam names and blockname
                        // semesters.
                        exam_id_list = marks_out_of;
                        exam_name = subtotal;
                        semester_name = blockname;

                        get_exam.setEnabled(true);

                    } else {
                        get_exam.setEnabled(false);
                        Toast.makeText(getActivity(), "No Exam Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isFetched, String blockname, String subtotal, String marks_out_of) {

                }
            });


        } else {
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "", "", false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isFetched, List<String> blockname, List<String> subtotal, List<String> marks_out_of) {
                    if (isFetched) {
                        exam_id_list = marks_out_of;
                        exam_name = subtotal;
                        semester_name = blockname;
                        get_exam.setEnabled(true);

                    } else {
                        get_exam.setEnabled(false);
                        Toast.makeText(getActivity(), "No Exam Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isFetched, String blockname, String subtotal, String marks_out_of) {

                }
            });


        }
        get_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Keeps the raw spinner text, placeholder included, so the Filter button can tell
                // that no exam was picked.
                exam = get_exam.getSelectedItem().toString();

                if (!exam.equals("Select Exam")) {
                    // Finds the exam by name and takes semester and id from the same index; with
                    // duplicate names the last match wins, and an unmatched name keeps the
                    // previous values.
                    for (int a = 0; a < exam_name.size(); a++) {
                        if (exam_name.get(a).equals(get_exam.getSelectedItem().toString())) {
                            semister = semester_name.get(a);
                            exam_id = exam_id_list.get(a);
                        }
                    }

                    // Loads classes for the resolved exam_id, passing c_mod and c_value from a
                    // previous filter.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        get_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Trimmed text; the placeholder becomes an empty class, which getinternal sends as
                // no class filter.
                class_c = get_class.getSelectedItem().toString().trim();

                if (class_c.equals("Select Class")){
                    class_c = "";
                }

                // c_value follows every class choice so it can be handed back when the class
                // spinner is bound again.
                c_value = class_c;

                // Subjects depend on semister from the exam choice, the user name and this class;
                // s_mod and s_value carry a previous subject choice.
                commonSpinner.getbindgradesubjectfilter(branch, academicyear, usertype, semister, username, class_c, get_subject, s_mod,s_value, false, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isFetched, List<String> subtotal, List<String> marks_out_of) {
                        if (isFetched) {
                            get_subject.setEnabled(true);
                            // Names and ids are kept index-aligned for the subject lookup below.
                            subject_name = subtotal;
                            subject_id_list = marks_out_of;
                        }else {
                            get_subject.setEnabled(false);
                            Toast.makeText(getActivity(), "No Subjects found", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onResponseRecieved(Boolean isFetched, String subtotal, String marks_out_of) {

                    }

                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        get_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // s_value follows every subject choice, placeholder included.
                subject = get_subject.getSelectedItem().toString();
                s_value = subject;

                // Only a real subject selection resolves subjectid. The placeholder clears it, so
                // no subject filter is sent.
                if (!get_subject.getSelectedItem().toString().equals("Select Subject")) {
                    // Same lookup as for exams: the last matching name wins, and no match keeps
                    // the previous subjectid.
                    for (int a = 0; a < subject_name.size(); a++) {
                        if (subject_name.get(a).equals(get_subject.getSelectedItem().toString())) {
                            subjectid = subject_id_list.get(a);
                        }
                    }
                } else {
                    subjectid = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // Runs one second later on the thread that created the Handler, reapplying the icon
        // animation to match isFilterOn.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                // The fragment may be detached within that second, so the activity is checked
                // first.
                if (getActivity() != null) {
                    animateFilterIcon(isFilterOn);
                }
            }
        }, 1000);


    }


}
