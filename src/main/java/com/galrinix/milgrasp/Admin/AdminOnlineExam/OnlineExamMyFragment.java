/*
 * Shows the signed-in user's online exams in a paged, searchable list with status tabs, a counter
 * card and a filter dialog. Session values read from UserDataSQLite in onViewCreated are sent with
 * every request. loadJSON restarts at offset 0 and builds a new adapter. When the list is scrolled
 * to its bottom, loadMoreJSON asks for the next 10 rows from the running count and appends them,
 * and the loading flag keeps scroll-triggered pages from starting while a request is pending. The
 * search box, radio tabs, swipe refresh and filter dialog all update shared criteria fields and
 * then call loadJSON, while getCounts fetches per-status totals separately through Volley.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OnlineExamMyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    ProgressDialog progressDialog;
    FloatingActionButton fab_add;
    OnlineExamMyAdapter adapter;
    /**
     * Offset of the next page, equal to the number of rows received since the last loadJSON; it is
     * reset to 0 there and grown by each page's size in both load methods.
     */
    int count;
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    EditText et_search;
    ImageView ic_cross;
    LinearLayout nodatafoundview;
    Button btnGoBack, btnreload;
    LinearLayout layout_counts;
    CardView card_count;
    TextView tv_active_count,tv_upcoming_count,tv_past_count,tv_all_count;
    ImageView img_more, img_less;
    RadioGroup radioGroup;
    String selectedRadioButton;
    ProgressBar loadMoreProgress;
    FragmentActivity context;
    List<OnlineExamData> data = new ArrayList<>();
    ProgressBar loadMoreProgressbar;
    /**
     * Adapter item count taken just before a page is appended, so the inserted range starts at the
     * right position.
     */
    int curSize;
    String searchkey = "";
    /**
     * True while a list request is pending; set before each request and cleared in both success
     * and failure callbacks, and checked by the scroll listener so a bottom-of-list scroll does
     * not start a second page request.
     */
    boolean loading;
    /**
     * Last page returned by loadMoreJSON; being static, it is one field shared by every instance
     * of this fragment.
     */
    private static List<OnlineExamData> moreData;
    UserDataSQLite userDataSQLite;
    String branch;
    String usertype;
    String username;
    String academicyear;
    String barcode;
    String burl;
    String name;

    //filter criteria
    String classname = "";
    /**
     * Criteria sent as-is to getMyOnlineExam; they stay empty until the filter dialog or its
     * spinners set them, and Reset empties them again.
     */
    String teacheruser = "";
    String subjectid = "";
    String from_date = "";
    String to_date = "";
    /**
     * Status tab sent to the server and to the adapter; starts as Active, matching the tab the
     * radio listener falls back to.
     */
    String actionfilter = "Active";

    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_class, sp_subject;

    /**
     * Subject ids and names filled together by the subject spinner callback; the selected spinner
     * position indexes listSubjectId to get subjectid, so both lists must keep the same order.
     */
    private List<String> listSubjectId = new ArrayList<>();
    private List<String> listSubjectName = new ArrayList<>();

    /**
     * Drives whether the dialog restores saved criteria and whether the menu filter icon is
     * animated.
     */
    boolean isFilterOn=false;
    /**
     * Last totals received by getCounts, kept as the server's strings.
     */
    String activeCount = "",upcomingCount = "",pastCount = "",allCount = "";

    public OnlineExamMyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used as the Context for dialogs, requests and view lookups for the
        // rest of the fragment's life.
        context = getActivity();
        // Needed so onCreateOptionsMenu is called and the filter menu item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_online_exam_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //initialize UserDatabaseSQLite session class
        userDataSQLite  =   new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype =   userDataSQLite.getUsertype();
        branch   =   userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar     = (ProgressBar)view.findViewById(R.id.more_progress);
        recyclerView            = (RecyclerView)view.findViewById(R.id.recycler_view);
        loadMoreProgress         = (ProgressBar)view.findViewById(R.id.more_progress);
        swipeRefreshLayout      = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview  = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        radioGroup    =  view.findViewById(R.id.radiogroup);
        // Rows stack vertically, so canScrollVertically(1) in the scroll listener means "more
        // content below".
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        et_search               = view.findViewById(R.id.et_search);
        ic_cross       = view.findViewById(R.id.ic_cross);
        fab_add = view.findViewById(R.id.fab_add);
        btnGoBack            =   view.findViewById(R.id.btnGoBack);
        btnreload            =  view.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);
        tv_active_count = view.findViewById(R.id.tv_active_count);
        tv_upcoming_count = view.findViewById(R.id.tv_upcoming_count);
        tv_past_count = view.findViewById(R.id.tv_past_count);
        tv_all_count = view.findViewById(R.id.tv_all_count);

        layout_counts = view.findViewById(R.id.layout_counts);
        card_count = view.findViewById(R.id.card_count);
        img_more = view.findViewById(R.id.img_more);
        img_less = view.findViewById(R.id.img_less);
//Count View
        card_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card toggles the counter row, and the more/less arrows swap so only
                // one of them is shown at a time.
                if(layout_counts.isShown()) {
                    img_less.setVisibility(View.GONE);
                    img_more.setVisibility(View.VISIBLE);
                    layout_counts.setVisibility(View.GONE);
                }
                else
                {
                    img_less.setVisibility(View.VISIBLE);
                    img_more.setVisibility(View.GONE);
                    layout_counts.setVisibility(View.VISIBLE);

                }
            }
        });
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload runs without an online check; a failed call lands in onFailure and the
                // empty view stays shown.
                loadJSON();
            }
        });
        //swipeRefreshLayout set Color
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // implement setOnRefreshListener event on SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this);

        // Opens the add screen, passing "My" under the "Tab" key.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent i = new Intent(getActivity(), OnlineExamAdd.class);
            i.putExtra("Tab","My");
            startActivity(i);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; the key is lowercased, and
                // returning true consumes the action, while any other action returns false and
                // passes through.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(),et_search);
                    if (CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    } else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }
                    return true;
                }
                return false;
            }
        });
        // Clearing the search empties both the field and searchkey, then reloads from the first
        // page.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                searchkey = "";
                loadJSON();
            }
        });



        // The first page and the counters load only when online; offline, the screen starts empty
        // with no dialog.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
            getCounts();
        }


        // Added once here; the listener lives as long as this RecyclerView.
        implementScrollListener();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id can have no matching button in the group (for example -1 after a
                // clear), so a null result falls back to the Active filter.
                RadioButton radioButton = (RadioButton)radioGroup.findViewById(i);
                if(radioButton != null)
                {
                    // The tab is chosen by comparing the button label case-insensitively, so a
                    // label outside the four known ones changes nothing and does not reload.
                    selectedRadioButton=String.valueOf(radioButton.getText());
                    if(selectedRadioButton.equalsIgnoreCase("Active")){
                        actionfilter = "Active";
                        loadJSON();
                    }else if(selectedRadioButton.equalsIgnoreCase("Upcoming")){
                        actionfilter = "Upcoming";
                        loadJSON();
                    }else if(selectedRadioButton.equalsIgnoreCase("Past")){
                        actionfilter = "Past";
                        loadJSON();
                    }else if(selectedRadioButton.equalsIgnoreCase("All")){
                        actionfilter ="All";
                        loadJSON();
                    }
                }else{
                    selectedRadioButton="";
                    actionfilter = "Active";
                    loadJSON();
                }
            }
        });

        // Makes the add button draggable within the fragment view.
        new CommonAnimation().setFabDraggable(context,fab_add,view);

    }


    /**
     * Starts a fresh list from offset 0 with all current criteria and replaces the adapter with
     * the first page. On a server error flag, an HTTP failure, an empty or null result, or a
     * network failure, the list is hidden and the no-data view is shown. Only a
     * SocketTimeoutException adds the slow-connection message.
     */
    public void loadJSON() {
        // The list is emptied and the adapter notified before the request, so stale rows vanish
        // while the dialog is up.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Resetting count makes the URL below ask for the first page, e.g.
        // ".../getMyOnlineExam/10/0/".
        count =0;
        loading=true;
        // This local dialog is the one dismissed in the callbacks below; the field of the same
        // name is not used here.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        // Path carries page size 10 and the offset; the criteria travel as separate call
        // arguments.
        String url=AppConfig.online_exam +"getMyOnlineExam"+"/10/"+count+"/";

        Retrofit t = CommonNetworking.getRetroClient(context, url, false);

        OnlineExamApiInterface apiInterface = t.create(OnlineExamApiInterface.class);
        Call<OnlineExamJsonResponse> listCall  = apiInterface.getMyOnlineExam(branch,academicyear,AppConfig.requestfrom,username,usertype,barcode,searchkey,classname,teacheruser,subjectid,from_date,to_date,actionfilter);
        listCall.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                progressDialog.dismiss();
                loading=false;
                // Stops the swipe spinner whether the load came from a pull or from another
                // trigger.
                swipeRefreshLayout.setRefreshing(false);
                if(response.isSuccessful()){
                    if(response.body().getError()){
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else{
                        // data now refers to the server's list, which loadMoreJSON later appends
                        // to with addAll.
                        data = response.body().getResult();
                        if (data == null) data = new ArrayList<>();
                        if(data != null && data.size() != 0 ){
                        // Sets the offset for loadMoreJSON, e.g. a 10-row first page makes the
                        // next request ".../10/10/".
                        count = count + data.size();
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter = new OnlineExamMyAdapter(context, data, actionfilter, "mytab");
                        recyclerView.setAdapter(adapter);
                        nodatafoundview.setVisibility(View.GONE);
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                loading=false;
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Pages more rows only when the list cannot scroll further down and scrolling has stopped, so
     * one fling to the bottom triggers at most one request.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE){
                    // The nested online check repeats the outer one; both must pass along with
                    // !loading before loadMoreJSON runs.
                    if (CommonInternetChecker.isOnline(context) && !loading) {
                        Log.d("TAG", "   bottom");
                        //Call to load More Content
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }
                }
            }

        });
    }

    /**
     * Fetches the next page of 10 from the current offset with the same criteria as loadJSON and
     * appends it. It reads adapter.getItemCount(), so it relies on loadJSON having already built
     * an adapter. Failures and server error flags leave the list as it is and show at most a toast
     * or slow-connection flash.
     */
    public void loadMoreJSON() {
        loading=true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        String url=AppConfig.online_exam +"getMyOnlineExam"+"/10/"+count+"/";

        Retrofit t = CommonNetworking.getRetroClient(context, url, false);

        OnlineExamApiInterface apiInterface = t.create(OnlineExamApiInterface.class);
        Call<OnlineExamJsonResponse> listCall  = apiInterface.getMyOnlineExam(branch,academicyear,AppConfig.requestfrom,username,usertype,barcode,searchkey,classname,teacheruser,subjectid,from_date,to_date,actionfilter);
        listCall.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                loading=false;
                // The bottom progress bar is hidden in both callbacks, so it never stays up after
                // a response.
                loadMoreProgressbar.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    if(response.body().getError()){
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();
                    }else{
                        moreData = response.body().getResult();
                        if(moreData != null && moreData.size() != 0) {
                            // Example: with 10 rows shown and 10 more received, rows are reported
                            // inserted from position 10 and count becomes 20.
                            curSize =   adapter.getItemCount();
                            data.addAll(moreData);
                            count = count + moreData.size();
                            adapter.notifyItemRangeInserted(curSize,moreData.size());
                        }else{
                            // An empty page leaves count unchanged, so scrolling to the bottom
                            // again requests the same offset.
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                loading=false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }






    /**
     * Posts the session values to the myCardCounter endpoint and fills the four counter views. The
     * response must have "error" equal to "false" as a string and a "result" object holding arrays
     * active, upcoming, past and allcount; from each array the first object's same-named field is
     * shown. Bad JSON is only logged, and a Volley error shows its text in a toast.
     */
    public void getCounts() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        // Unlike the Retrofit calls, this URL is the subdomain from CommonSubdomain plus the
        // online exam path.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.online_exam+"myCardCounter";
        //creating a string request to send request to the url
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();
                        Log.d("Response", response);
                        try {
                            //converting the response to json object
                            JSONObject obj = new JSONObject(response);
                            //if no error in response
                            if (obj.getString("error").equalsIgnoreCase("false")) {
                                JSONObject result = obj.getJSONObject("result");
                                JSONArray activearray = result.getJSONArray("active");
                                for (int i =0 ;i<activearray.length();i++){
                                    JSONObject jsonobject = activearray.getJSONObject(0);
                                    activeCount = jsonobject.getString("active");
                                    tv_active_count.setText(activeCount);
                                }
                                JSONArray upcomingarray = result.getJSONArray("upcoming");
                                for (int i =0 ;i<upcomingarray.length();i++){
                                    JSONObject jsonobject = upcomingarray.getJSONObject(0);
                                    upcomingCount = jsonobject.getString("upcoming");
                                    tv_upcoming_count.setText(upcomingCount);
                                }
                                JSONArray pastarray = result.getJSONArray("past");
                                for (int i =0 ;i<pastarray.length();i++){
                                    JSONObject jsonobject = pastarray.getJSONObject(0);
                                    pastCount = jsonobject.getString("past");
                                    tv_past_count.setText(pastCount);
                                }
                                JSONArray allarray = result.getJSONArray("allcount");
                                for (int i =0 ;i<allarray.length();i++){
                                    JSONObject jsonobject = allarray.getJSONObject(0);
                                    allCount = jsonobject.getString("allcount");
                                    tv_all_count.setText(allCount);
                                }
                            } else {
                                // Any value of "error" other than "false" only shows this toast;
                                // the counter views keep their previous text.
                                Toast.makeText(context, "No State found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressDialog.dismiss();
                        Toast.makeText(context, volleyError.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                // Sent as form parameters of the POST; search and filter criteria are not
                // included, so the totals do not follow the list filters.
                Map<String, String> parameters = new HashMap<>();
                parameters.put("requestfrom", AppConfig.requestfrom);
                parameters.put("username", username);
                parameters.put("branch", branch);
                parameters.put("academicyear", academicyear);
                parameters.put("usertype", usertype);
                return parameters;
            }
        };
        // 300 * 1000 gives a 300000 ms timeout, and the policy allows 5 retries with Volley's
        // default backoff multiplier.
        int socketTimeout = 300 * 1000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }



    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the list, not the counters.
        loadJSON();
    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu supplies the item with id filter that onOptionsItemSelected and
        // animateFilterIcon look up.
        inflater.inflate(R.menu.menu_new_student, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int menuItemItId = item.getItemId();
        if (menuItemItId == R.id.filter) {
            // The filter item opens the dialog; every item still goes on to the default handling.
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The filter icon is looked up 1000 ms after the menu is prepared; if no view with that id
        // exists by then, animateFilterIcon does nothing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        }, 1000);
    }

    /**
     * Looks up the menu item's view in the activity. When isFilterOn is true the view ends up
     * running filter_active_animation; otherwise any animation on it is cleared.
     */
    public void animateFilterIcon(boolean isFilterOn){
        View v = context.findViewById(R.id.filter);
        if(v!=null){
            Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation);
            v.startAnimation(a);
            Animation animFadein = AnimationUtils.loadAnimation(context,  R.anim.filter_active_animation);
            if(isFilterOn) {
                v.startAnimation(animFadein);
            }
            else
            {
                v.clearAnimation();
            }
        }

    }


    /**
     * Pads to two digits for dates, e.g. 5 gives "05" and 12 gives "12".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    @SuppressLint("InflateParams")
    public void openFilterPopup(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") final View dialogLayout = inflater.inflate(R.layout.dialog_online_exam_filter, null);
        final EditText edit_start_date = dialogLayout.findViewById(R.id.edit_start_date);
        final EditText edit_end_date = dialogLayout.findViewById(R.id.edit_end_date);
        sp_class = dialogLayout.findViewById(R.id.sp_class);
        sp_subject = dialogLayout.findViewById(R.id.sp_subject);

        LinearLayout layout_subject = dialogLayout.findViewById(R.id.layout_subject);
        commonSpinner = new CommonSpinner(context);


        //setValues
        if(isFilterOn) {
            edit_start_date.setText(from_date);
            edit_end_date.setText(to_date);
            commonSpinner.getClassByClassTableSingleSelect("My", branch, academicyear, barcode,usertype,sp_class,"edit",classname,false);
        }
        commonSpinner.getClassByClassTableSingleSelect("My",branch,academicyear,barcode,usertype,sp_class,"","",false);

        //set values
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder "Select Class" maps to an empty classname and hides the subject
                // row; any real class shows it and loads that class's subjects.
                classname = sp_class.getSelectedItem().toString();
                if(classname.equalsIgnoreCase("Select Class")){
                    classname = "";
                    layout_subject.setVisibility(View.GONE);
                }else{
                    layout_subject.setVisibility(View.VISIBLE);

                    commonSpinner.getSubjectByClassTableSingleSelect("My", branch, academicyear, barcode,usertype, classname,sp_subject,"","",false,new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> response,List<String> busno) {
                            if (isReceived) {

                                // The callback's third list holds ids and the second holds names;
                                // they replace the previous class's lists.
                                listSubjectId = busno;
                                listSubjectName = response;

                            }
                        }
                    });
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // Choosing the placeholder leaves subjectid at its earlier value.
               if(!sp_subject.getSelectedItem().toString().equalsIgnoreCase("Select Subject")){
                   subjectid  =listSubjectId.get(sp_subject.getSelectedPos());
               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        edit_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day_of_month = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                Date date = new Date(year, monthOfYear, dayOfMonth - 1);
                                SimpleDateFormat format_day = new SimpleDateFormat("EEEE");
                                String day = format_day.format(date);

                                //dd/MM/yyyy
                                String assumedStarDate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit(monthOfYear + 1) + "/" + year;

                                //yyyy-MM-dd
                                String assumedStarDate_kbs_api = year + "-" + checkDigit(monthOfYear + 1)
                                        + "-" + checkDigit(dayOfMonth );
                                edit_start_date.setText(assumedStarDate);
                            }
                        }, year, month, day_of_month);
                datePickerDialog.show();
            }
        });

        edit_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same picker as the start date, writing into the end date field, which Filter
                // reads into to_date.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day_of_month = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                Date date = new Date(year, monthOfYear, dayOfMonth - 1);
                                SimpleDateFormat format_day = new SimpleDateFormat("EEEE");
                                String day = format_day.format(date);

                                //dd/MM/yyyy
                                String assumedStarDate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit(monthOfYear + 1) + "/" + year;
                                //yyyy-MM-dd
                                String assumedStarDate_kbs_api = year + "-" + checkDigit(monthOfYear + 1)
                                        + "-" + checkDigit(dayOfMonth );

                                edit_end_date.setText(assumedStarDate);
                            }
                        }, year, month, day_of_month);
                datePickerDialog.show();

            }
        });


        // Add action buttons
        builder.setTitle("Filter")
                .setView(dialogLayout)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // Dates are taken from the text fields only here; class and subject were
                        // already set by the spinner listeners.
                        isFilterOn = true;
                        animateFilterIcon(true);
                        from_date = edit_start_date.getText().toString();
                        to_date = edit_end_date.getText().toString();
                        // Offline, the filter stays marked on and its criteria are kept, but the
                        // list is not reloaded.
                        if (CommonInternetChecker.isOnline(context)) {
                            loadJSON();
                        } else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reset clears all four dialog criteria and the flag, and stops the icon
                // animation, before reloading from the first page.
                classname = "";
                subjectid="";
                from_date="";
                to_date="";
                isFilterOn = false;
                animateFilterIcon(false);
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }


}
