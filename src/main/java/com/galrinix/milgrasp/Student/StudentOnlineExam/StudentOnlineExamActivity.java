/*
 * Shows a student's or a parent's selected child's online exams in a paged RecyclerView, fetched
 * by Retrofit from the online exam service. onCreate reads the session, picks the class and
 * barcode to query, wires search, the status radio group, swipe-to-refresh and the bottom-of-list
 * listener, then calls loadJSON for the first page. Every query value lives in shared fields
 * (searchkey, actionfilter, subjectid, exam_id, from_date, to_date), so any trigger only edits
 * fields and calls loadJSON again. loadJSON rebuilds the list from offset zero, and loadMoreJSON
 * appends the next page at offset count. The busy flag loading stops a second page request while
 * one is still pending.
 */
package com.galrinix.milgrasp.Student.StudentOnlineExam;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamApiInterface;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.OnlineExamData;
import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseListenerThreeId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Student/parent online exam list
@SuppressWarnings("ALL")
public class StudentOnlineExamActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rows backing the adapter; loadJSON replaces this reference with the server's list, and
     * loadMoreJSON appends to that same list.
     */
    List<OnlineExamData> data = new ArrayList<>();
    /**
     * Session values read once in onCreate and sent with every exam request.
     */
    String academicyear;
    String usertype;
    String branch;
    String username;
    /**
     * For a Parent this is replaced in onCreate by the selected child's barcode, so requests are
     * made for the child rather than the logged-in user.
     */
    String barcode;
    String burl;
    /**
     * Lower-cased search text; "" means no text filter and is restored by the clear icon.
     */
    String searchkey = "";
    /**
     * Class used for both the exam request and the subject spinner; stays "" for a user type other
     * than Parent or Student.
     */
    String classname = "";
    Context context;
    String teacheruser = "";
    /**
     * Number of rows loaded so far, used as the offset segment of the request URL; loadJSON resets
     * it to 0 and each successful page adds its row count.
     */
    int count;
    /**
     * True while a request is pending; the scroll listener checks it so that reaching the bottom
     * during a load does not fire a second page request.
     */
    boolean loading;
    /**
     * Subject id chosen in the filter dialog; "" sends no subject filter.
     */
    String subjectid = "";

    StudentOnlineExamAdapter adapter;
    ProgressBar loadMoreProgressbar, loadMoreProgress;
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filter dates as shown in the dialog text fields (dd/MM/yyyy) and sent to the server
     * unchanged; "" means no date limit.
     */
    String from_date = "", to_date = "";
    /**
     * Adapter item count just before a page is appended, used as the start position for
     * notifyItemRangeInserted.
     */
    int curSize;
    EditText et_search;
    ProgressDialog progressDialog;

    View nodatafoundview;

    Button btnGoBack, btnreload;

    ImageView ic_cross;
    FloatingActionButton fab_add;
    /**
     * Label of the checked status radio button; the matching filter word is copied into
     * actionfilter.
     */
    String selectedRadioButton;
    /**
     * Status filter sent with each request, one of the radio labels; starts as "Today", so the
     * first load returns today's exams.
     */
    String actionfilter = "Today";

    /**
     * Last page returned by loadMoreJSON; it is static, so all instances of this activity share it
     * and each load-more response overwrites it.
     */
    private static List<OnlineExamData> moreData;
    RadioGroup radioGroup;
    SingleSpinnerSearchFinal sp_class, sp_subject, sp_exam;
    /**
     * exam_name is the spinner text, and exam_id is the id found for it in exam_id_list; "" sends
     * no exam filter.
     */
    String exam_id = "", exam_name = "";
    String name;
    /**
     * Subject ids and names from the subject spinner loader; listSubjectId is indexed by the
     * subject spinner's selected position.
     */
    private List<String> listSubjectId = new ArrayList<>();
    private List<String> listSubjectName = new ArrayList<>();
    /**
     * True after the dialog's Filter button and false after Reset; decides whether the dialog
     * reopens with the previous choices preselected.
     */
    boolean isFilterOn = false;
    CommonSpinner commonSpinner;
    /**
     * Exam lists filled by getbindgradeExam; exam_name_list and exam_id_list are matched by index
     * to turn a chosen name into an id.
     */
    List<String> exam_name_list = new ArrayList<>(), semester_name = new ArrayList<>(), exam_id_list = new ArrayList<>();

    UserDataSQLite userDataSQLite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the session, finds the views and starts the first load. The listeners must be set
        // up after setContentView because they look up views in its layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_online_exam);
        context = this;
        getSupportActionBar().setTitle("Online Exam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userDataSQLite = new UserDataSQLite(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        loadMoreProgressbar = findViewById(R.id.more_progress);
        recyclerView = findViewById(R.id.recycler_view);
        loadMoreProgress = findViewById(R.id.more_progress);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        // Replaces the layout lookup above with the shared NoDataFound view built into
        // rvLinearLayout. This is the view loadJSON shows when no rows come back.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.rvLinearLayout));
        radioGroup = findViewById(R.id.radiogroup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        et_search = findViewById(R.id.et_search);

        ic_cross = findViewById(R.id.ic_cross);
        fab_add = findViewById(R.id.fab_add);
        btnGoBack = findViewById(R.id.btnGoBack);
        btnreload = findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);

        // A Parent queries for the child chosen in SessionSelectedChild, and a Student uses their
        // own class and barcode. Any other user type keeps classname "" and the session barcode.
        if (usertype.equals("Parent")) {
            SessionSelectedChild selectedChild = new SessionSelectedChild(StudentOnlineExamActivity.this);
            classname = selectedChild.getSelectedChildClass();
            barcode = selectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            classname = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
        }

        // The reload button calls loadJSON without checking the connection first; a failed call is
        // then handled in onFailure.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadJSON();
            }
        });

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Runs the search only on the keyboard's search action. Any other action returns false, so
        // the IME handles it normally.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    // The text is lower-cased before it is stored, so "Maths" and "MATHS" send the
                    // same key.
                    searchkey = et_search.getText().toString().toLowerCase();

                    et_search.clearFocus();

                    CommonValidation.hideSoftKeyboard(StudentOnlineExamActivity.this,et_search);

                    if( CommonInternetChecker.isOnline(context)) {
                        loadJSON();
                    }else {
                        CommonInternetChecker.showConnectionErrorDialog(context);
                    }

                    return true;
                }
                return false;
            }
        });

        // The cross clears the search box and the stored key together, then reloads the list
        // without a text filter.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                searchkey="";
                loadJSON();

            }
        });

        // The first page loads only if the device is online. Unlike search, no connection dialog
        // is shown here; the user can refresh or use reload later.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();

        }
        implementScrollListener();

        // The listener is registered after the first loadJSON, so the radio state set by the
        // layout does not cause a second load. Only a later user change reloads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group passes the checked id; looking it up in the group gives the button
                // whose label picks the filter.
                RadioButton radioButton = radioGroup.findViewById(i);
                if (radioButton != null) {
                    selectedRadioButton = String.valueOf(radioButton.getText());

                    // Each known label is copied into actionfilter and the list reloads. A label
                    // that matches none of these leaves the filter and the list unchanged.
                    if (selectedRadioButton.equalsIgnoreCase("Today")) {
                        actionfilter = "Today";
                        loadJSON();

                    } else if (selectedRadioButton.equalsIgnoreCase("Upcoming")) {
                        actionfilter = "Upcoming";
                        loadJSON();

                    } else if (selectedRadioButton.equalsIgnoreCase("Completed")) {
                        actionfilter = "Completed";
                        loadJSON();

                    } else if (selectedRadioButton.equalsIgnoreCase("Expired")) {
                        actionfilter = "Expired";
                        loadJSON();

                    } else if (selectedRadioButton.equalsIgnoreCase("All")) {
                        actionfilter = "All";
                        loadJSON();
                    }
                } else {
                    // A cleared group passes id -1, so findViewById returns null; this branch
                    // clears the label, sets actionfilter and reloads.
                    selectedRadioButton = "";
                    actionfilter = "Tpday";
                    loadJSON();
                }
            }
        });

    }


    /*
     *  Functionality: Load
     *  */

    public void loadJSON() {
        // Clears the old rows and tells the adapter before the request, so stale results disappear
        // at once. count goes back to 0, so the URL below asks for the first page.
        data.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        count = 0;
        loading = true;

        // A new blocking progress dialog is made for each call and dismissed in both callbacks, so
        // it never outlives its request.
        final ProgressDialog progress = new ProgressDialog(context);

        progress.setMessage("Loading , Please wait...");
        progress.show();

        //Creating an object of our api interface

        String baseurl  = AppConfig.online_exam ;
        // The page size (10) and the offset are path segments of the base URL handed to
        // getRetroClient. With count 0 the path ends in "getStudentOnlineExamMobile/10/0/".
        String dynamicURL =  baseurl +"getStudentOnlineExamMobile/10/"+String.valueOf(count)+ "/";

        OnlineExamApiInterface api;
        api = CommonNetworking.getRetroClient(context,dynamicURL,false).create(OnlineExamApiInterface.class);

        Call<OnlineExamJsonResponse> call;

        // Parents go to the parent endpoint, and every other user type goes to the student
        // endpoint. Both take the same filter fields in the same order.
        if (usertype.equalsIgnoreCase("Parent")) {
            call = api.getParentOnlineExam(branch, academicyear, AppConfig.requestfrom, username, usertype, barcode, searchkey, classname, subjectid, exam_id, name,  actionfilter, from_date, to_date);
        } else {
            call = api.getStudentOnlineExam(branch, academicyear, AppConfig.requestfrom, username, usertype, barcode, searchkey, classname, subjectid, exam_id, name, actionfilter, from_date, to_date);

        }

        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                // The spinner, the loading flag and the swipe indicator are reset first, so they
                // clear for every HTTP outcome, including unsuccessful ones, which otherwise
                // change nothing.
                progress.dismiss();
                loading = false;
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {

                    // With error set, the server is saying there are no exams for these filters,
                    // and the no-data view takes the list's place.
                    if (response.body().getError()) {
                        /*No data!*/
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {

                        /*If we are getting success from server*/
                        data = response.body().getStudent_exam_list();

                        if (data != null && data.size() != 0) {

                            // A new adapter is built on the received list itself, which lets
                            // loadMoreJSON append to data in place. count becomes the row total,
                            // for example 10 after a full first page.
                            count += data.size();
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter = new StudentOnlineExamAdapter(context, data,actionfilter);
                            recyclerView.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);

                        }else {

                            // A null or empty list is handled the same way as the server's error
                            // flag.
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }


            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable socketTimeoutException) {

                // A network failure hides the list and shows the no-data view. Only a timeout also
                // flashes a slow connection message; other errors show nothing more.
                progress.dismiss();
                loading = false;
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                if (socketTimeoutException instanceof SocketTimeoutException) {

                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }


    /*
     *  Functionality: Scroll
     *  */

    private void implementScrollListener() {
        /* Add scroll listener on recyclerview to load more once end is reached */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(1) && newState == 0) {
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }


    /*
     *  Functionality: Load More
     *  */


    public void loadMoreJSON() {
        // loading is set before the request so that further scroll events are ignored until one of
        // the callbacks clears it.
        loading = true;

        loadMoreProgressbar.setVisibility(View.VISIBLE);

        //Creating an object of our api interface
        String baseurl  = AppConfig.online_exam ;
        // The offset is the running count. After one full first page the path ends in "/10/10/",
        // asking for rows from position 10.
        String dynamicURL =  baseurl +"getStudentOnlineExamMobile/10/"+String.valueOf(count)+ "/";

        OnlineExamApiInterface api;
        api = CommonNetworking.getRetroClient(context,dynamicURL,false).create(OnlineExamApiInterface.class);

        Call<OnlineExamJsonResponse> call;

        if (usertype.equalsIgnoreCase("Parent")) {
            call = api.getParentOnlineExam(branch, academicyear, AppConfig.requestfrom, username, usertype, barcode, searchkey, classname, subjectid, exam_id, name,  actionfilter, from_date, to_date);
        } else {
            call = api.getStudentOnlineExam(branch, academicyear, AppConfig.requestfrom, username, usertype, barcode, searchkey, classname, subjectid, exam_id, name, actionfilter, from_date, to_date);
        }
        // Same endpoints and filters as loadJSON, so the appended page follows the query that
        // built the list.
        call.enqueue(new Callback<OnlineExamJsonResponse>() {
            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {

                // The loading flag and the footer progress bar are reset for every response, so
                // scrolling can ask again after an error.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    // The error flag at this point means the list is complete; a toast says so and
                    // the rows already shown are kept.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();

                    } else {

                        /*If we are getting success from server*/

                        moreData = response.body().getStudent_exam_list();

                        if (moreData != null && moreData.size() != 0) {

                            // Rows go into data, the list the adapter was built on, so the adapter
                            // sees them without being rebuilt.
                            // The insert position must be taken before addAll; adapter was
                            // built on the same data list in loadJSON, so the rows appended
                            // start at the old item count.
                            curSize = adapter.getItemCount();
                            // Example: with 10 rows shown, curSize is 10. Appending 10 more makes
                            // count 20 and notifies positions 10 to 19.
                            data.addAll(moreData);
                            count += moreData.size();
                            adapter.notifyItemRangeInserted(curSize, moreData.size());


                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {

                // A failed page leaves the existing rows and the count unchanged, so the next
                // bottom scroll asks for the same offset again.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {

                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }




    /*
     *  Functionality: onRefresh
     *  */


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page with the current filters; loadJSON stops the
        // refresh indicator when it finishes.
        loadJSON();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the filter item, whose id animateFilterIcon and
        // onOptionsItemSelected both use.
        getMenuInflater().inflate(R.menu.menu_new_student, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity, and the filter item opens the dialog. Both then fall through
        // to the superclass handler.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }


    /*
     *  Functionality: Animate Filter button For Icon filter color
     *  */

    public void animateFilterIcon(boolean selected) {

        // The filter icon's view is found by its menu item id; it can be null if the menu is not
        // inflated yet, and then nothing is animated.
        View view = findViewById(R.id.filter);

        if (view != null) {

            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.filter_active_animation));

            // When selected is true the animation is started on the icon to show that a filter is
            // on; when false, any animation on the icon is cleared.
            Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);

            if (selected) {
                view.startAnimation(rotateAnimation);
            } else {
                view.clearAnimation();
            }

        }
    }

    /*
     *  Functionality: Filter
     *  */

    public void openFilterPopup() {

        // Initialize dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Inflating alert dialog view
        LayoutInflater inflater = LayoutInflater.from(context);
        // The filter dialog lays out its own views; only the date, subject and exam sections are
        // shown, because the class is fixed from the session.
        View subView = inflater.inflate(R.layout.dialog_online_exam_filter, null);

        final EditText edit_start_date = subView.findViewById(R.id.edit_start_date);
        final EditText edit_end_date = subView.findViewById(R.id.edit_end_date);
        sp_class = subView.findViewById(R.id.sp_class);
        sp_subject = subView.findViewById(R.id.sp_subject);
        sp_exam = subView.findViewById(R.id.sp_exam);



        LinearLayout layout_subject = subView.findViewById(R.id.layout_subject);
        LinearLayout layout_exam = subView.findViewById(R.id.layout_exam);
        LinearLayout layout_class = subView.findViewById(R.id.layout_class);
        LinearLayout layout_date = subView.findViewById(R.id.layout_date);
        layout_class.setVisibility(View.GONE);
        layout_date.setVisibility(View.VISIBLE);
        layout_exam.setVisibility(View.VISIBLE);
        layout_subject.setVisibility(View.VISIBLE);

        commonSpinner = new CommonSpinner(context);




        // Both date fields open a picker that starts at the current date and writes the choice as
        // dd/MM/yyyy. For example, day 7 of month index 2 gives "07/03/" followed by the year.
        edit_start_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Date date = new Date(year, monthOfYear, dayOfMonth - 1);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                        "EEEE");
                                simpleDateFormat.format(date);
                                // The picker's month is zero-based, hence the +1 before
                                // formatting; checkDigit pads day and month to two digits.
                                String setdate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit((monthOfYear + 1)) + "/"
                                        + year ;
                                String sendspecialdate = checkDigit((monthOfYear + 1)) + "/"
                                        + checkDigit(dayOfMonth) + "/"
                                        + year ;
                                edit_start_date.setText(setdate);


                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        
        // The end date field uses the same picker and format, and fills edit_end_date.
        edit_end_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Date date = new Date(year, monthOfYear, dayOfMonth - 1);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                        "EEEE");
                                simpleDateFormat.format(date);
                                String setdate = checkDigit(dayOfMonth) + "/"
                                        + checkDigit((monthOfYear + 1)) + "/"
                                        + year ;
                                String sendspecialdate = checkDigit((monthOfYear + 1)) + "/"
                                        + checkDigit(dayOfMonth) + "/"
                                        + year ;
                                edit_end_date.setText(setdate);

                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });



        // With a filter active, the dialog reopens with the stored dates and preselects the stored
        // subject id and exam name in the spinners. Otherwise both spinners load with nothing
        // selected.
        if (isFilterOn) {
            edit_start_date.setText(from_date);
            edit_end_date.setText(to_date);

            // Fills sp_subject with the subjects of classname and hands back matching name and id
            // lists. These are kept so the selection listener can turn a position into a subject
            // id.
            commonSpinner.getSubjectByClassTableSingleSelect("My", branch, academicyear, barcode, usertype, classname, sp_subject, "edit", subjectid, false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isRecieved, List<String> subjects, List<String> subjectid) {
                    if (isRecieved) {

                        listSubjectId = subjectid;
                        listSubjectName = subjects;
                    }
                }
            });

            // Fills sp_exam and returns three lists. The third (sectionname) is kept as exam ids,
            // and the second (gradeid) as exam names, which are the names looked up when an exam
            // is chosen.
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, sp_exam, "edit", exam_name, false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String busnames, String busid, String routecode) {
                    if (!isRecieved) {
                        Toast.makeText(context, "No Exam found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> gradename, List<String> gradeid, List<String> sectionname) {
                    if (isRecieved) {

                        exam_id_list = sectionname;
                        exam_name_list = gradeid;
                        semester_name = gradename;
                    } else {
                        Toast.makeText(context, "No Exam found", Toast.LENGTH_SHORT).show();
                    }
                }
            });


        } else {
            // The same two loaders run without a preselection when no filter is active; here exams
            // are loaded before subjects.
            commonSpinner.getbindgradeExam(branch, academicyear, usertype, sp_exam, "", "", false, new CommonResponseListenerThreeId() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String busnames, String busid, String routecode) {
                    if (!isRecieved) {
                        Toast.makeText(context, "No Exam found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> gradename, List<String> gradeid, List<String> sectionname) {
                    if (isRecieved) {

                        exam_id_list = sectionname;
                        exam_name_list = gradeid;
                        semester_name = gradename;
                    } else {
                        Toast.makeText(context, "No Exam found", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            commonSpinner.getSubjectByClassTableSingleSelect("My", branch, academicyear, barcode, usertype, classname, sp_subject, "", "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isRecieved, List<String> subjects, List<String> subjectid) {
                    if (isRecieved) {

                        listSubjectId = subjectid;
                        listSubjectName = subjects;
                    }
                }
            });
        }


        // Turns the chosen exam name into an id by scanning exam_name_list and taking the id at
        // the same index. If the name appears twice, the last match wins. "Select Exam", or a name
        // not found, leaves exam_id as "".
        sp_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // exam_id is cleared first so that an id from an earlier choice never stays with a
                // new name.
                exam_id = "";
                exam_name = sp_exam.getSelectedItem().toString();

                if (!exam_name.equalsIgnoreCase("Select Exam")) {
                    for (int j = 0; j < exam_name_list.size(); j++) {
                        if (exam_name_list.get(j).equals(sp_exam.getSelectedItem().toString())) {
                            exam_id = exam_id_list.get(j);
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // The selected position is used directly as an index into listSubjectId, so it relies on
        // the spinner items and the id list being in the same order. Choosing "Select Subject"
        // keeps the previous subjectid.
        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (!sp_subject.getSelectedItem().toString().equalsIgnoreCase("Select Subject")) {
                    subjectid = listSubjectId.get(sp_subject.getSelectedPos());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Filter saves the dates, marks the filter as on and reloads. The subject and exam ids are
        // already stored by the spinner listeners as soon as they change.
        alertDialog
                .setTitle("Filter")
                .setView(subView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        animateFilterIcon(true);
                        // The dates are read from the text fields only when Filter is pressed, so
                        // a date picked and then cancelled is not applied.
                        from_date = edit_start_date.getText().toString();
                        to_date = edit_end_date.getText().toString();

                        // Offline, the new values stay stored and only a toast is shown; the next
                        // successful load uses them.
                        if( CommonInternetChecker.isOnline(context)) {
                            loadJSON();
                        }else {
                            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                subjectid = "";
                from_date = "";
                to_date = "";
                exam_id = "";
                subjectid = "";
                isFilterOn = false;
                // Clears the icon animation to match the filter being off.
                animateFilterIcon(false);

                if( CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                }else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }

                dialogInterface.dismiss();

            }
        });

        // create and show the alert dialog
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Pads a day or month to two digits for the date text: 5 becomes "05", and 12 stays "12".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

}
