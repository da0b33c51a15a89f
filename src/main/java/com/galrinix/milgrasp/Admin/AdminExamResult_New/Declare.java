/*
 * Lists exam result generation entries for an admin and lets them narrow the list by search text
 * or by an exam and class filter. Every trigger (resume, the reload button, a search, the filter
 * or the reset button) clears or sets the shared filter fields and then calls loadJSON, which
 * empties the list and posts for the first page. Scrolling to the end calls loadMoreJSON, which
 * posts with a limit and offset in the URL and appends to the same list. The filter dialog fills
 * its spinners through CommonSpinner callbacks, and their selections go into the fields that both
 * requests' getParams read. The filter menu item opens the dialog, and its icon animates while a
 * filter is on.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.DeclareViewModel;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerThreeId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Declare extends Fragment {

    SearchView searchView;
    String url;
    String branch, academicyear, barcode, usertype, username;
    FloatingActionButton fab;
    Button btnGoBack, btnReload;
    /**
     * Backing list shared with the adapter. loadJSON clears and refills it, and loadMoreJSON
     * appends to it, so the adapter always shows this one instance.
     */
    List<DeclareViewModel> Grade_Subject = new ArrayList<>();
    /**
     * Offset of the next page in loadMoreJSON's URL. It is reset to 0 by loadJSON and raised by 10
     * after each page that had items, whatever the real item count was.
     */
    int count = 0;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    /**
     * Gate against repeated page loads. It is cleared when a load is triggered at the list end and
     * set again only when the user starts a new touch scroll.
     */
    private boolean userScrolled = true;
    /**
     * The search text sent as searchkey. An empty string means no search.
     */
    String search_key_name = "";
    /**
     * Current filter values. exam holds the selected spinner text, while semister and exam_id are
     * looked up from it in the dialog.
     */
    String exam = "", semister = "", exam_id = "";
    String class_c = "",subject = "", subjectid = "";
    String c_mod = "", c_value = "",s_mod = "", s_value = "";

    List<String> exam_name = new ArrayList<>();
    List<String> semester_name = new ArrayList<>();
    List<String> exam_id_list = new ArrayList<>();
    List<String> subject_name = new ArrayList<>();
    List<String> subject_id_list = new ArrayList<>();

    /**
     * True after the filter button is pressed and false after reset. It drives the icon animation
     * and whether the exam spinner is bound in edit mode.
     */
    boolean isFilterOn = false;
    LinearLayout no_data;

    /**
     * Only ever reset to empty in this class; no request reads it.
     */
    String _search_key_name = "";
    boolean pause = false;
    boolean perm_add = false;
    /**
     * Created lazily by the first load and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Used both as the menu item id and as the view id that animateFilterIcon looks up in the
     * activity.
     */
    public static final int menuItemFilter = 1;



    /**
     * Both parameters are ignored; the fragment gets an empty argument bundle.
     */
    public static Declare newInstance(String param1, String param2) {
        Declare fragment = new Declare();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //Creates menu under toolbar

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the filter item would not
        // appear.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_declare, container, false);

        // Session values read once per view creation. branch, academicyear and usertype are sent
        // with every request.
        UserDataSQLite userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        // Base server URL; the endpoint paths are appended to it.
        url = CommonSubdomain.getSubdomain(getActivity());


        //Finding Ids

        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        no_data = (LinearLayout) v.findViewById(R.id.nodatafoundview);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 200 off-screen item views cached instead of rebinding them while scrolling.
        recyclerView.setItemViewCacheSize(200);
        // Registered before any data loads, so paging works as soon as the first page arrives.
        implementScrollListener();

        searchView = (SearchView)v.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted search drops every filter selection, so the results match the text
                // alone.
                search_key_name = query;
                exam = "";
                class_c = "";
                c_mod = "";
                c_value = "";
                subject = "";
                s_value = "";
                s_mod = "";
                subjectid = "";
                semister = "";
                loadJSON();
                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Only clearing the box reloads. Typing does nothing until submit, and an empty
                // query brings back the unfiltered first page.
                if (query.equalsIgnoreCase("")) {
                    search_key_name = "";
                    exam = "";
                    class_c = "";
                    c_mod = "";
                    c_value = "";
                    subject = "";
                    s_value = "";
                    s_mod = "";
                    subjectid = "";
                    semister = "";
                    loadJSON();
                }
                return false;
            }
        });

        //Setting Go back btn onClickListener

        btnGoBack = (Button) v.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        btnReload = (Button) v.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload behaves like a full refresh: every search and filter value is cleared
                // before loading.
                onRefresh();
            }
        });

        return v;
    }

    /**
     * Clears all search and filter fields, then loads the first page again.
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

        loadJSON();
    }

    @Override
    public void onResume() {
        // Each return to the fragment resets the search and filter fields and reloads page one.
        // isFilterOn is not changed here.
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
        search_key_name = "";
        loadJSON();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue drops pending requests, so their callbacks do not run against a
        // destroyed fragment. Nulling it lets a later load create a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    //Get data from server
    private void loadJSON() {
        // Shown here and hidden by the response or error callbacks. A parse exception in the
        // success path leaves it visible.
        progressBar.setVisibility(View.VISIBLE);
        // One request queue is created on the first call and shared by later ones.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // Clearing the list and resetting count here makes every filter, search or refresh start
        // again from the first page; loadMoreJSON appends to this same list, so a page it still
        // has loading is cancelled.
        requestQueue.cancelAll(this);
        Grade_Subject.clear();
        // Tells the adapter the list is now empty, so it does not keep drawing rows for items that
        // were just removed.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        count = 0;

        // The first page is posted to the endpoint URL with no limit or offset segment. Its
        // request is not tagged, so cancelAll(this) does not cancel it.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url + "exam/getExamResultGeneration",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray loading_report_jsnarr = jsonObject.getJSONArray("result");
                            // An empty result hides the list and shows the no-data view; count
                            // stays 0.
                            if(loading_report_jsnarr.length()== 0){
                                progressBar.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);

                            }else{
                                // Each row becomes a DeclareViewModel. The constructor gets id,
                                // semester, the name field, then the class field, in that order.
                                for (int i = 0; i < loading_report_jsnarr.length(); i++) {
                                    JSONObject loading_report_obj = loading_report_jsnarr.getJSONObject(i);
                                    String id = loading_report_obj.getString("id");
                                    String semester = loading_report_obj.getString("semester");
                                    String Exam = loading_report_obj.getString("class");
                                    String classdata = loading_report_obj.getString("name");
                                    Grade_Subject.add(new DeclareViewModel(id,semester,classdata,Exam));
                                }
                                // A new adapter is set for every first page. loadMoreJSON later
                                // reuses whichever adapter is installed here.
                                DeclareAdapter adapter = new DeclareAdapter(getActivity(), Grade_Subject);
                                recyclerView.setAdapter(adapter);

                                progressBar.setVisibility(View.GONE);
                                if(no_data.isShown()){
                                    no_data.setVisibility(View.GONE);
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                // For example, after the first page count becomes 10, so the next
                                // page is requested at offset 10.
                                count += 10;

                            }

                        } catch (Exception e) {
                            // Malformed JSON or a missing key shows the exception message as a
                            // toast.
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the spinner is hidden and a generic message
                        // is shown; the list stays cleared.
                        progressBar.setVisibility(View.GONE);
                        CommonToast.somethingWentWrong(getActivity());

                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Both requests send the same form fields. Only the semester, exam, class and
                // search key carry the filter; the mode and subject fields are not sent.
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("semester", semister);
                params.put("exam", exam);
                params.put("class", class_c);
                params.put("searchkey", search_key_name);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,0,1));// 300 second timeout, no retries

        requestQueue.add(stringRequest);

    }

    //get More JSON

    public void loadMoreJSON() {
        // Appends the next page at offset count, using the same filter and search fields as the
        // first page.
        progressBar.setVisibility(View.VISIBLE);

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // Limit and offset go in the path. With count 20, the URL ends in
        // getExamResultGeneration/10/20/.
        String url_new = url + "exam/getExamResultGeneration/10/" + count + "/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_new,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Page responses are read from the userlist key, not from the result
                            // key that the first page uses.
                            JSONArray loading_report_jsnarr = jsonObject.getJSONArray("userlist");
                            // isNull(0) is also true for an empty array, so an empty page adds
                            // nothing and leaves count unchanged. The next touch scroll at the end
                            // asks for the same offset again.
                            if(loading_report_jsnarr.isNull(0)){

                            }else{
                                for (int i = 0; i < loading_report_jsnarr.length(); i++) {
                                    JSONObject loading_report_obj = loading_report_jsnarr.getJSONObject(i);
                                    String id = loading_report_obj.getString("id");
                                    String semester = loading_report_obj.getString("semester");
                                    String Exam = loading_report_obj.getString("class");
                                    String classdata = loading_report_obj.getString("name");
                                    Grade_Subject.add(new DeclareViewModel(id,semester,classdata,Exam));
                                }
                                // The existing adapter is notified of the whole accumulated
                                // list, so the scroll position stays.
                                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter(); // set by the first page
                                // Raised only after items were added, so a failed or empty page is
                                // retried at the same offset.
                                count += 10;
                                adapter.notifyDataSetChanged();
                            }
                        }
                        catch (Exception e){
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        CommonToast.somethingWentWrong(getActivity());

                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("semester", semister);
                params.put("exam", exam);
                params.put("class", class_c);
                params.put("searchkey", search_key_name);
                return params;
            }
        };
        // The tag lets loadJSON's cancelAll(this) drop this page, so stale rows are not appended
        // to a freshly cleared list.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);

    }

    //Set RecyclerView on ScrollChangeListener

    private void implementScrollListener() {
        // Calls loadMoreJSON when a downward scroll reaches the last item.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This list constant has the same value as RecyclerView's dragging state, so a
                // finger drag re-arms paging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward and horizontal movement never triggers a load.
                if (dy > 0) {
                    //check for scroll down
                    int currentItems = layoutManager.getChildCount();
                    int totalItems = layoutManager.getItemCount();
                    int scrollOutItems = layoutManager.findFirstVisibleItemPosition();

                    // Visible children plus the first visible position equal the total only when
                    // the last item is on screen. For example, with 6 visible, first at 4 and 10
                    // total, 6 + 4 = 10 triggers a load.
                    if (userScrolled && (currentItems + scrollOutItems == totalItems)) {
                        // Cleared before the request so further scroll events cannot start
                        // duplicate page loads.
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    //Add item inside filter menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The item is added in code with id 1, not inflated from a menu resource.
        menu.add(Menu.NONE, menuItemFilter, Menu.NONE, "Filter");
        MenuItem item =  menu.findItem(menuItemFilter);
        item.setIcon(R.drawable.filter_icon);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setVisible(true);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case menuItemFilter:
                openFilterPopup();
                return true;
            // The toolbar's up arrow closes the host activity.
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void animateFilterIcon(boolean animate) {
        try{
            // The menu item's view is found by its id in the activity. If it is not present yet,
            // the animation call throws and the exception is swallowed below.
            View menuItemView = getActivity().findViewById(menuItemFilter);
            Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation);
            if(animate) {
                menuItemView.startAnimation(rotateAnimation);
            } else if(menuItemView != null) {
                menuItemView.clearAnimation();
            }
        }catch (Exception e){
        }
    }

    public void openFilterPopup() {

        // Builds a filter dialog with exam and class spinners. The subject spinner and its label
        // are hidden.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.admin_exam_result_filter_dialog, null);
        final SingleSpinnerSearchFinal get_exam  = (SingleSpinnerSearchFinal) dialogLayout.findViewById(R.id.sp_1);
        // Each spinner stays disabled until its CommonSpinner callback reports data.
        get_exam.setEnabled(false);
        final SingleSpinnerSearchFinal get_class  = (SingleSpinnerSearchFinal) dialogLayout.findViewById(R.id.sp_2);
        get_class.setEnabled(false);
        final SingleSpinnerSearchFinal get_subject  = (SingleSpinnerSearchFinal) dialogLayout.findViewById(R.id.sp_3);
        get_subject.setEnabled(false);
        CommonSpinner commonSpinner = new CommonSpinner(getActivity());

        TextView txt_Subject = (TextView) dialogLayout.findViewById(R.id.tv_subject_label);
        CardView cardSubjectFilter = (CardView) dialogLayout.findViewById(R.id.card_subject);
        cardSubjectFilter.setVisibility(View.GONE);
        txt_Subject.setVisibility(View.GONE);

        // The positive button applies the selections and reloads, the neutral button clears every
        // filter, and the negative button only closes the dialog.
        alertDialog.setIcon(R.mipmap.milgrasplogo).
                setTitle("Filter").
                setView(dialogLayout).
                setPositiveButton("Filter", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // The spinner's placeholder text is stored as the exam when nothing was
                        // picked, so it is checked for here. The dialog is reopened, a message
                        // is shown and no data is loaded.
                        if (exam.equals("Select Exam")) {
                            openFilterPopup();
                            Toast.makeText(getActivity(), "Please select at least one Exam !", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (exam.equals("Select Exam")) {
                            if (class_c.equals("Select Class")){
                                openFilterPopup();
                                Toast.makeText(getActivity(), "Please select Class !", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The class placeholder clears class and subject state. Any other value,
                        // including the empty string the class listener stores for the
                        // placeholder, sets c_mod to edit.
                        if (class_c.equals("Select Class")) {
                            class_c = "";
                            c_value = "";
                            c_mod = "";
                            s_value = "";
                            s_mod = "";
                        } else {
                            c_mod = "edit";
                        }


                        // An empty subject does not match this placeholder text, so it sets s_mod
                        // to edit.
                        if (subject.equals("Select subject"))
                        {
                            s_value = "";
                            s_mod = "";
                        }
                        else {
                            s_mod = "edit";
                        }

                        // Marks the filter active and starts the icon animation before loadJSON
                        // reloads with the new exam, semester and class.
                        Toast.makeText(getActivity(), "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        animateFilterIcon(true);
                        _search_key_name = "";
                        loadJSON();
                    }
                }).
                setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.dismiss();
                    }
                }).
                setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Reset clears every filter and search field and reloads, then stops the
                        // icon animation.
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
                        loadJSON();
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        // The dialog is shown before the exam data arrives; the spinner is enabled later by the
        // callback.
        alertDialog.show();


        // With a filter already on, the exam spinner is bound with mode edit and the current exam
        // text; otherwise both are passed as empty strings.
        if(isFilterOn) {
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "edit", exam,false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean value, String model, String id, String name) {

                }

                @Override
                public void onResponseRecieved(Boolean isActive, List<String> otherSubject, List<String> otherSubjectId, List<String> subject) {
                    if (isActive.equals(true)) {
                        // The three lists from the callback are kept as parallel lists: position i
                        // in each describes the same exam, and the exam listener below indexes
                        // them together.
                        exam_id_list = subject;
                        exam_name = otherSubjectId;
                        semester_name = otherSubject;

                        // Enabling the exam spinner is the only way into the class lookup, which
                        // runs when an exam is picked.
                        get_exam.setEnabled(true);
                    } else {
                        get_exam.setEnabled(false);
                        Toast.makeText(getActivity(), "No Exam Found", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Unfiltered path: the same callback handling as above, but with no previous exam to
            // bind.
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, get_exam, "", "",false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean value, String model, String id, String name) {

                }

                @Override
                public void onResponseRecieved(Boolean isActive, List<String> otherSubject, List<String> otherSubjectId, List<String> subject) {
                    if (isActive.equals(true)) {
                        exam_id_list = subject;
                        exam_name = otherSubjectId;
                        semester_name = otherSubject;

                        get_exam.setEnabled(true);
                    } else {
                        get_exam.setEnabled(false);
                        Toast.makeText(getActivity(), "No Exam Found", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        get_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                // The placeholder text is stored as the exam too, which is what the Filter button
                // checks for.
                exam = get_exam.getSelectedItem().toString();
                if(!exam.equals("Select Exam")) {
                    // Finds the picked exam by its display name in exam_name and takes the
                    // semester and id at the same index. The last match wins, and with no match
                    // exam_id keeps its earlier value.
                    for (int ii = 0; ii < exam_name.size(); ii++) {
                        if (exam_name.get(ii).equals(get_exam.getSelectedItem().toString())) {
                            semister = semester_name.get(ii);
                            exam_id = exam_id_list.get(ii);
                        }
                    }

                    // The class spinner is loaded for the chosen exam id, passing the current
                    // class mode and value. If no class is found, both the class and subject
                    // spinners are disabled.
                    commonSpinner.getbindgradeclassfilter(branch, academicyear, usertype, exam_id, get_class, c_mod, c_value, false, new CommonResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean response, List<String> uniqueList) {
                            if(response) {
                                get_class.setEnabled(true);
                            } else {
                                get_class.setEnabled(false);
                                get_subject.setEnabled(false);
                                Toast.makeText(getActivity(),"No Class found",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        get_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                // Trimmed text is used so surrounding spaces do not break the placeholder
                // comparison or the class value that is sent.
                class_c = get_class.getSelectedItem().toString().trim();
                if(class_c.equals("Select Class")){
                    class_c = "";
                }
                // c_value mirrors class_c, so the next class lookup gets the last chosen class.
                c_value = class_c;

            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs every time the menu is prepared, so the icon's animation state follows isFilterOn.
        Handler handler = new Handler();
        Runnable test = new Runnable() {
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        };
        // Waits 1000 ms so the toolbar has time to create the item view that animateFilterIcon
        // looks up by id.
        handler.postDelayed(test, 1000);
    }
}
