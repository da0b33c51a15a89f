/*
 * Shows a paged, searchable and filterable list of exam-paper grade rows fetched from the server
 * by POST. Each row carries the exam, semester, class, subject, marks-entered count and
 * total-student count. getgrade clears the shared list Grade_Subject and loads the first page of
 * 10 into a new GradeSubjectAdapter, and the scroll listener calls loadMoreJSON to append later
 * pages using the shared offset count. The search box, the filter dialog, the reload button and
 * onResume each write the shared filter fields and then call getgrade, because getParams reads
 * those fields only when a request is sent. The filter dialog chains three spinners: choosing an
 * exam loads its classes, and choosing a class loads its subjects.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade.Add;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Grade_model;
import com.galrinix.milgrasp.Common.CommonAnimation;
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

/**
 * Fragment that owns the list, its paging offset, the filter state and the add button, whose
 * visibility follows the server's add permission.
 */
public class Grade extends Fragment {
    /**
     * Id of the Filter menu item. It must be a compile-time constant to serve as a switch case,
     * and animateFilterIcon uses it to find the item's view in the activity.
     */
    public static final int menuItemFilter = 1;
    LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Shared row list. getgrade clears it and loadMoreJSON appends to it. The adapter is built on
     * this same list, so notifyDataSetChanged after an append shows the new rows.
     */
    List<Grade_model> Grade_Subject = new ArrayList<>();
    /**
     * Offset of the next page, placed in the request URL. getgrade resets it to 0, and each
     * successfully parsed, non-empty page advances it by 10.
     */
    int count = 0;
    String url;
    String branch, academicyear, barcode, usertype, username;
    /**
     * Gate so one drag triggers at most one loadMoreJSON. It is cleared when a load starts and set
     * again on the next drag.
     */
    private boolean userScrolled = true;
    SearchView searchView;
    LinearLayout no_data;
    /**
     * Filter state, with an empty string meaning unset; the requests send these values as they
     * stand at send time. c_mod and s_mod become "edit" once a class or subject is picked, and
     * they are passed with c_value and s_value to the spinner binders.
     */
    String search_key_name = "", exam="", semister="",exam_id="", class_c="", subject="", subjectid="", c_mod="", c_value="", s_mod="", s_value="";
    /**
     * exam_name, semester_name and exam_id_list are index-aligned lists filled by the exam spinner
     * callback, so index j gives one exam's name, semester and id.
     */
    List<String> exam_name = new ArrayList<>();
    List<String> semester_name = new ArrayList<>();
    List<String> exam_id_list = new ArrayList<>();
    /**
     * Index-aligned subject names and ids from the subject spinner callback, used to map a chosen
     * name to the id sent as "subject".
     */
    List<String> subject_name = new ArrayList<>();
    List<String> subject_id_list = new ArrayList<>();
    String _search_key_name = "";
    boolean pause = false;
    Button btnGoBack, btnReload;
    /**
     * Add permission from the server. It is handed to the adapter whenever getgrade builds a new
     * one.
     */
    boolean perm_add = false;
    FloatingActionButton fab;
    Context context;
    /**
     * Fragment-owned Volley queue, created lazily by the list loaders and stopped in onDestroy.
     * The permission check uses the app-wide VolleySingleton queue instead.
     */
    private RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.grade_marks, container, false);
        context = getActivity();
        // Session values read from the local database. branch, academicyear and usertype go into
        // every request's parameters.
        UserDataSQLite db = new UserDataSQLite(getActivity());
        branch = db.getBranch();// getting branch
        academicyear = db.getAcademicyear();// getting academicyear
        barcode = db.getBarcode();// getting Barcode
        usertype = db.getUsertype();// getting usertype
        username = db.getUsername();
        // Base server URL; the endpoint paths below are appended to it.
        url = CommonSubdomain.getSubdomain(getActivity());
        fab = (FloatingActionButton) v.findViewById(R.id.floatingActionButton);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Add.class);
                // The Add screen is started through the host activity with request code 100, so
                // its result goes to the activity. When the user returns, this fragment's onResume
                // reloads the list.
                getActivity().startActivityForResult(intent,100);
            }
        });

        // Asynchronous: the answer later sets fab visibility and perm_add. A page loaded before
        // the answer arrives builds its adapter with perm_add still false.
        getpermissions(getActivity(), "Exam Result|~|Grade Subject", branch, academicyear, db.getUsertype());

        no_data = (LinearLayout) v.findViewById(R.id.nodatafoundview);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        recyclerView = (RecyclerView) v.findViewById(R.id.rvList);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(200);
        searchView = (SearchView) v.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // On submit, the key is stored and getgrade reloads from offset 0 with it as
                // "searchkey".
                search_key_name = s;
                getgrade(); //search by the entered key
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not search. Only clearing the box drops the key and reloads
                // the unfiltered first page.
                if (s.equalsIgnoreCase("")) {
                    search_key_name = "";
                    getgrade(); //reload without search key
                }
                // Returning false leaves the SearchView to its default handling.
                return false;
            }
        });
        // The listener is attached once here, and it keeps working across reloads because getgrade
        // replaces only the adapter.
        implementScrollListener();
        btnGoBack = (Button)v.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        btnReload = (Button)v.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload goes through onRefresh, which also clears the search key.
                onRefresh();
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the add button draggable within the created view, so it runs after onCreateView
        // has returned that view.
        new CommonAnimation().setFabDraggable(getActivity(),fab,view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers so queued list requests are not processed after
        // the fragment is destroyed. It is set to null so a later getgrade would create a new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Clears every filter field and the search key, then reloads the first page. Unlike onResume,
     * it also drops search_key_name.
     */
    public void onRefresh() {
        exam = "";
        class_c = "";
        c_mod = "";
        c_value = "";
        subject = "";
        s_value = "";
        s_mod = "";
        subjectid = "";
        semister = "";
        _search_key_name = "";
        search_key_name = "";
        getgrade();
    }

    /**
     * When offline, add is hidden and denied without asking the server. When online, the callback
     * applies the server's answer.
     */
    public void getpermissions(Context context, String featuretype, String branch, String academicyear, String usertype) {
        if (CommonInternetChecker.isOnline(context)) {
            getPermissions(context, featuretype, "1,1,1,1,1", branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                    // On a failed check, fab and perm_add are left as they were.
                    if (isRecieved) {
                        // Only the string "1" grants add. Any other value hides the button.
                        if (add.equals("1")) {
                            fab.setVisibility(View.VISIBLE);
                            perm_add = true;
                        } else {
                            fab.setVisibility(View.GONE);
                            perm_add = false;
                        }
                    }
                }
            });
        } else {
            fab.setVisibility(View.GONE);
            perm_add = false;
        }
    }

    /**
     * Posts the feature and the fixed permissions string to Permission/checkpermissions/ and
     * reports five permission strings to the callback. On an error flag, unparsable JSON or a
     * network error, the callback instead gets false with every value "0", and a refresh toast is
     * shown.
     */
    public void getPermissions(Context context, String feature, String permissions, String branch, String academicyear, String usertype, CommonPermissionOnPermissionRecieved commonPermissionOnPermissionRecieved){
        String url = CommonSubdomain.getSubdomain(context);
        CommonVolleyRequest stringRequest = new CommonVolleyRequest(context, Request.Method.POST, url + "Permission/checkpermissions/", false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An "error" value of false means the five permission keys are present. A
                    // missing key throws and takes the catch path.
                    if(!jsonObject.getBoolean("error")){
                        commonPermissionOnPermissionRecieved.onPermissionReceived(true,jsonObject.getString("Add"), jsonObject.getString("Edit"), jsonObject.getString("View"), jsonObject.getString("Delete"), jsonObject.getString("Approve"));
                    } else {
                        commonPermissionOnPermissionRecieved.onPermissionReceived(false,"0","0","0","0","0");
                        jsonObject.getString("error_msg");
                        CommonToast.somethingWentWrongTryRefreshing(context);
                    }
                } catch (JSONException e) {
                    commonPermissionOnPermissionRecieved.onPermissionReceived(false,"0","0","0","0","0");
                    e.printStackTrace();
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                commonPermissionOnPermissionRecieved.onPermissionReceived(false,"0","0","0","0","0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these values as the POST body.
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
        // Uses the app-wide queue, so this request is not affected by this fragment's queue being
        // stopped in onDestroy.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        exam = "";
        class_c = "";
        c_mod = "";
        c_value = "";
        subject = "";
        s_value = "";
        s_mod = "";
        subjectid = "";
        semister = "";
        _search_key_name = "";
        getgrade();
    }

    /**
     * Loads page one for the current filter into a fresh adapter. It cancels tagged page loads,
     * empties the list, resets count to 0 and posts the request.
     */
    private void getgrade() {
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // Cancels requests tagged with this fragment, which are the in-flight loadMoreJSON pages,
        // so an older page cannot be appended to the new list.
        requestQueue.cancelAll(this);
        Grade_Subject.clear();
        // Notifying the current adapter right after clearing removes the old rows from the screen
        // while the new page loads.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        count = 0;
        // Page size and offset are path segments. With count just reset, the URL ends in
        // ".../10/0/".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "exam/get_grade_exam_paper_with_all_class_mobile/" + 10 + "/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    //getting the whole json object from the response
                    JSONObject obj = new JSONObject(response);
                    //getting the "userlist" array from the object
                    JSONArray userArray = obj.getJSONArray("userlist");
                    // An empty first page hides the list and shows the no-data view.
                    if (userArray.length() == 0) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);

                    } else {
                        for (int i = 0; i < userArray.length(); i++) {
                            //getting the json object of the particular index inside the array
                            JSONObject exam_result = userArray.getJSONObject(i);

                            // Each row must have all ten keys, because getString throws
                            // JSONException on a missing key. That ends parsing at the catch below
                            // before the adapter is set.
                            String semester = exam_result.getString("semester");
                            String class_id = exam_result.getString("class");
                            String class_name = exam_result.getString("class_name");
                            String exam_name = exam_result.getString("exam_name");
                            String count_subject_id = exam_result.getString("count_subject_id");
                            String subject_id = exam_result.getString("subject_id");
                            String exam_id = exam_result.getString("exam_id");
                            String subject_name = exam_result.getString("subject_name");
                            String marks_enterd_student = exam_result.getString("marks_enterd_student");
                            String total_student = exam_result.getString("total_student");

                            // Grade_model takes count_subject_id first, which is a different order
                            // from the reads above.
                            Grade_Subject.add(new Grade_model(count_subject_id, exam_id, exam_name, semester, class_id, class_name, subject_id, subject_name, marks_enterd_student, total_student));
                        }
                        // A new adapter is built on every first page, using perm_add as it stands
                        // at this moment.
                        GradeSubjectAdapter adapter = new GradeSubjectAdapter(getActivity(), Grade_Subject, perm_add);
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                        if (no_data.getVisibility() == View.VISIBLE) {
                            no_data.setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // After page one, count is 10, so the first loadMoreJSON requests offset
                        // 10.
                        count += 10;
                    }
                } catch (Exception e1) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, the spinner is hidden and a toast is shown. The list stays
                // cleared from the start of this call.
                progressBar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override

            protected Map<String, String> getParams() {
                // Filter values are read here at send time, so later changes to the fields do not
                // alter a request that was already sent.
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype",usertype);
                params.put("semester", semister);
                params.put("exam",exam);
                params.put("class",class_c);
                params.put("subject",subjectid);
                params.put("searchkey", search_key_name);


                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Appends the page at offset count to the shared list and notifies the existing adapter. For
     * example, after page one it requests ".../10/10/", and on success count becomes 20.
     */
    public void loadMoreJSON() {
        progressBar.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "exam/get_grade_exam_paper_with_all_class_mobile/" + 10 + "/" + count + "/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    //getting the whole json object from the response
                    JSONObject obj = new JSONObject(response);
                    //getting the "userlist" array from the object
                    JSONArray userArray = obj.getJSONArray("userlist");
                    // JSONArray.isNull is true for an out-of-range index, so an empty page lands
                    // here. count is then not advanced and only the spinner is hidden.
                    if (userArray.isNull(0)) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < userArray.length(); i++) {
                            //getting the json object of the particular index inside the array
                            JSONObject exam_result = userArray.getJSONObject(i);

                            String semester = exam_result.getString("semester");
                            String class_id = exam_result.getString("class");
                            String class_name = exam_result.getString("class_name");
                            String exam_name = exam_result.getString("exam_name");
                            String count_subject_id = exam_result.getString("count_subject_id");
                            String subject_id = exam_result.getString("subject_id");
                            String exam_id = exam_result.getString("exam_id");
                            String subject_name = exam_result.getString("subject_name");
                            String marks_enterd_student = exam_result.getString("marks_enterd_student");
                            String total_student = exam_result.getString("total_student");

                            Grade_Subject.add(new Grade_model(count_subject_id, exam_id, exam_name, semester, class_id, class_name, subject_id, subject_name, marks_enterd_student, total_student));
                        }
                        // The existing adapter is notified of the whole accumulated list, so the
                        // scroll position stays. count then moves ahead by one page of 10.
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter(); // set by the first page
                        progressBar.setVisibility(View.GONE);
                        count += 10;
                        adapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // count only advances on success, so after an error the next triggered load asks
                // for the same offset again.
                progressBar.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The parameters match getgrade's, so every appended page follows the same filter
                // and search key.
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("semester", semister);
                params.put("exam",exam);
                params.put("class",class_c);
                params.put("subject",subjectid);
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // This tag is what getgrade's cancelAll(this) matches.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Implements endless scrolling: when a user-driven downward scroll reaches the last loaded
     * row, it calls loadMoreJSON once.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger drag re-arms loading, so flings and programmatic scrolls after a
                // load do not start another one.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // The end is reached when the first visible index plus the visible row count
                    // equals the total. For example, with 10 rows, first visible index 6 and 4
                    // rows visible, 6 + 4 == 10, which triggers a load.
                    if (userScrolled && (visibleItemCount + pastVisibleItems == totalItemCount)) {
                        // Disarming before the call keeps further scroll events in the same
                        // gesture from requesting the page again.
                        userScrolled = false;
                        loadMoreJSON(); // code to fetch more data for endless scrolling
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enables the options menu for this fragment
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // This local holds the same value, 1, as the class constant, so onOptionsItemSelected
        // matches it.
        int menuItemFilter = 1;
        menu.add(0, menuItemFilter, 0, "Filter");
        menu.findItem(menuItemFilter).setIcon(R.drawable.filter_icon);
        menu.findItem(menuItemFilter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(menuItemFilter).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case menuItemFilter:
                // filter button item's id
                openFilterPopup();
                return true;
            case android.R.id.home:
                // back arrow icon closes the activity
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Set by the dialog's Filter button and cleared by its Reset button. It selects the exam
     * spinner's binding mode and whether the icon animates.
     */
    boolean isFilterOn = false;

    /**
     * Finds the Filter item's view in the activity by id 1, then starts the rotation animation
     * when on or clears it when off. Any exception is swallowed, including the one raised when the
     * view is not found while turning on.
     */
    public void animateFilterIcon(boolean isFilterOn) {
        try {
            View menuItem = getActivity().findViewById(menuItemFilter);
            Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation);
            if (isFilterOn) {
                menuItem.startAnimation(rotation);
            } else {
                if (menuItem != null) {
                    menuItem.clearAnimation();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds and shows the filter dialog. The spinners write the shared filter fields as
     * selections change, and the Filter button reloads the list with them.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.admin_exam_result_filter_dialog, null);
        SingleSpinnerSearchFinal get_exam = (SingleSpinnerSearchFinal) v.findViewById(R.id.sp_1);
        // Each spinner stays disabled until its data callback reports success.
        get_exam.setEnabled(false);
        SingleSpinnerSearchFinal get_class = (SingleSpinnerSearchFinal) v.findViewById(R.id.sp_2);
        get_class.setEnabled(false);
        SingleSpinnerSearchFinal get_subject = (SingleSpinnerSearchFinal) v.findViewById(R.id.sp_3);
        get_subject.setEnabled(false);
        CommonSpinner commonSpinner = new CommonSpinner(getActivity());
        alert.setIcon(R.mipmap.milgrasplogo);
        alert.setTitle("Filter");
        alert.setView(v);

        alert.setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // "Select Exam" means the placeholder is still selected. A new dialog is opened
                // and the handler returns without reloading.
                if (exam.equals("Select Exam")) {
                    openFilterPopup();
                    Toast.makeText(getActivity(), "Please select at least one Exam !", Toast.LENGTH_SHORT).show();
                    return;
                } else if (exam.equals("Select Exam") && class_c.equals("Select Class")) {
                    openFilterPopup();
                    Toast.makeText(getActivity(), "Please select Class !", Toast.LENGTH_SHORT).show();
                }
                // With no class chosen, class and subject state are cleared. Otherwise c_mod
                // becomes "edit" and is passed with c_value the next time classes are bound.
                if (class_c.equals("Select Class")) {
                    class_c = "";
                    c_value = "";
                    c_mod = "";
                    s_value = "";
                    s_mod = "";
                } else {
                    c_mod = "edit";
                }
                // s_mod becomes "edit" once a subject other than "Select subject" is chosen. It is
                // passed with s_value the next time subjects are bound.
                if (subject.equals("Select subject")) {
                    s_value = "";
                    s_mod = "";
                } else {
                    s_mod = "edit";
                }
                Toast.makeText(getActivity(), "The filter is on !", Toast.LENGTH_SHORT).show();
                // Marks the filter as on, so the next dialog binds the exam spinner in "edit" mode
                // with the current exam, and the icon starts animating.
                isFilterOn = true;
                animateFilterIcon(true);
                _search_key_name = "";
                // Reloads from offset 0 with the fields the spinners just set.
                getgrade();
            }

        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        // Reset clears the filter fields (but not search_key_name), reloads the first page and
        // stops the icon animation.
        alert.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                isFilterOn = false;
                exam = "";
                class_c = "";
                c_mod = "";
                c_value = "";
                subject = "";
                s_value = "";
                s_mod = "";
                subjectid = "";
                semister = "";
                _search_key_name = "";
                getgrade();
                animateFilterIcon(false);
                dialog.dismiss();
            }
        });
        // The dialog is shown before any spinner data arrives. The binders below fill the spinners
        // asynchronously.
        alert.show();

        // When a filter is active, the exam spinner is bound with "edit" and the current exam
        // value. Otherwise it is bound with empty mode and value.
        if (isFilterOn) {
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "edit", exam, false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1, List<String> response2) {
                    if (isRecieved) {
                        // In the callback, response holds semesters, response1 holds names and
                        // response2 holds ids. They are kept as three index-aligned lists.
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

        // An exam selection records its semester and id, then loads that exam's classes.
        get_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                exam = get_exam.getSelectedItem().toString();
                if (!exam.equals("Select Exam")){
                    // A linear search maps the chosen name to its index. If names repeat, the last
                    // match wins.
                    for (int j = 0; j < exam_name.size(); j++) {
                        if (exam_name.get(j).equals(get_exam.getSelectedItem().toString())) {
                            semister = semester_name.get(j);
                            exam_id = exam_id_list.get(j);
                        }
                    }
                    // Binds classes for the chosen exam id. If none are found, both the class and
                    // subject spinners are disabled.
                    commonSpinner.getbindgradeclassfilter(branch, academicyear, usertype, exam_id, get_class, c_mod, c_value, false, new CommonResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isRecieved, List<String> response) {
                            if (isRecieved) {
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

        // A class selection stores the class, mapping the placeholder to "", then loads subjects
        // for it.
        get_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                class_c = get_class.getSelectedItem().toString().trim();
                if (class_c.equals("Select Class")) {
                    class_c = "";
                }
                c_value = class_c;
                // Subjects are requested with the semester from the exam selection, so the exam
                // must be chosen first for this filter to match it.
                commonSpinner.getbindgradesubjectfilter(branch, academicyear, usertype,semister,username,class_c,get_subject,s_mod,s_value,false,new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                        if (isRecieved) {
                            get_subject.setEnabled(true);
                            // Index-aligned subject names and ids, used by the subject listener to
                            // look up subjectid.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        get_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // subject and s_value keep the display name, while subjectid gets the id that the
                // requests send as "subject".
                subject = get_subject.getSelectedItem().toString();
                s_value = subject;
                if (!get_subject.getSelectedItem().toString().equals("Select Subject")) {
                    // A linear search maps the chosen name to its id. If names repeat, the last
                    // match wins.
                    for (int x = 0; x < subject_name.size(); x++) {
                        if (subject_name.get(x).equals(get_subject.getSelectedItem().toString())) {
                            subjectid = subject_id_list.get(x);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // re-applies the filter icon animation after the menu is prepared
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // A Handler created here posts to this thread's looper. The animation call runs one second
        // later rather than during menu preparation.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        }, 1000);
    }
}
