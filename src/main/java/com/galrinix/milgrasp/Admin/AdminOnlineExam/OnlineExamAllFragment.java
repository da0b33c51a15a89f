/*
 * Shows a paged, searchable and filterable list of online exams for the signed-in user in a
 * RecyclerView. Session values read from UserDataSQLite, the search key and the class, subject and
 * date filter fields are sent with every Retrofit request. loadJSON resets the offset and replaces
 * the whole list. A scroll listener calls loadMoreJSON at the bottom to append the next batch from
 * the offset held in count, and the loading flag keeps the two from overlapping. The search box,
 * clear icon, swipe-to-refresh, reload button and filter dialog buttons all lead to loadJSON, and
 * the filter state also drives the filter icon animation.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import org.jetbrains.annotations.NotNull;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own swipe-refresh listener, so a pull-down runs onRefresh and reloads from the first
 * batch.
 */
public class OnlineExamAllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    String username,usertype,barcode;
    ProgressBar  loadMoreProgressbar;
    /**
     * Rows shown by the adapter; loadJSON clears it and then points it at the server result, and
     * loadMoreJSON appends to it.
     */
    List<OnlineExamData> data = new ArrayList<>();
    /**
     * Last batch received by loadMoreJSON; it is only read inside that callback.
     */
    private static List<OnlineExamData> moreData;
    RecyclerView recyclerView;
    /**
     * count is the offset sent in the next request URL: loadJSON sets it to 0 and each batch adds
     * its size. curSize is the adapter size before an append and is used as the insert position.
     */
    int count,curSize;
    OnlineExamAllAdapter adapter;
    EditText et_search;
    LinearLayout nodatafoundview;
    ProgressBar loadMoreProgress;
    ImageView ic_cross;
    ProgressDialog progressDialog;
    /**
     * Search and filter values sent with every request; they start empty, and Reset puts
     * classname, subjectid, from_date and to_date back to empty.
     */
    String searchkey="",branch,academicyear,classname="",subjectid="",teacheruser="",from_date="",to_date="";
    SingleSpinnerSearchFinal sp_class;
    CommonSpinner commonSpinner;
    FragmentActivity context;
    UserDataSQLite userDataSQLite;
    FloatingActionButton fab_add;
    String selectedRadioButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True after the dialog's Filter button and false after Reset; it decides whether the filter
     * icon animates and whether the dialog refills the stored values.
     */
    boolean isFilterOn=false;
    SingleSpinnerSearchFinal sp_subject;
    /**
     * Subject ids and names from the last successful subject load; an id is looked up by the
     * subject spinner's selected position.
     */
    private List<String> listSubjectId = new ArrayList<>();
    private List<String> listSubjectName = new ArrayList<>();
    /**
     * True while a list request is in flight; the scroll listener skips loadMoreJSON while it is
     * set, and every response or failure callback clears it.
     */
    boolean loading;
    Button btnGoBack,btnreload;
    String name,burl;
    /**
     * Sent as the last request parameter; nothing in this fragment changes it.
     */
    String actionfilter="Active";


    public OnlineExamAllFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context for dialogs, networking, session lookup and the
        // filter icon lookup.
        context = getActivity();
        // Needed so onCreateOptionsMenu runs and the filter menu item is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_exam_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Session values for the signed-in user; they are sent unchanged with every list request.
        userDataSQLite=new UserDataSQLite(context);
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        branch=userDataSQLite.getBranch();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        barcode=userDataSQLite.getBarcode();
        burl=CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        // loadMoreProgressbar and loadMoreProgress come from the same view id; only
        // loadMoreProgressbar is shown and hidden.
        loadMoreProgressbar = view.findViewById(R.id.more_progress);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadMoreProgress = view.findViewById(R.id.more_progress);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        et_search = view.findViewById(R.id.et_search);
        ic_cross = view.findViewById(R.id.ic_cross);
        fab_add=view.findViewById(R.id.fab_add);
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnreload = view.findViewById(R.id.btnreload);
        
        // Hidden here; only the reload button from the same layout gets a listener.
        btnGoBack.setVisibility(View.GONE);

        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload starts from offset 0 with the current search and filter values.
                loadJSON();
            }
        });




        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);


        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), OnlineExamAdd.class);
                intent.putExtra("Tab","All");
                startActivity(intent);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored lower-cased, so typing Math or math sends the same key.
                    searchkey=et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(getActivity(), et_search);
                    // Offline, the key is still stored, so the next reload of any kind uses it.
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

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text and the key are cleared together so the box matches the next request;
                // this path reloads without the connectivity check the search action uses.
                et_search.setText("");
                searchkey="";
                loadJSON();
            }
        });

        // The first load sets loading before the scroll listener is attached, so load-more cannot
        // start until this response arrives.
        loadJSON();
        implementScrollListener();
        CommonAnimation commonAnimation=new CommonAnimation();
        commonAnimation.setFabDraggable(context,fab_add,view);
    }

    public void loadJSON() {
        // Old rows are removed and the adapter told at once, so the list is empty while the new
        // request runs.
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Offset 0 makes this a full reload rather than a next page.
        count = 0;
        loading=true;
        // A new dialog per call, held by the callbacks below so each dismisses the one it showed.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();


        // The path carries the fixed 10 and the offset; with count just reset it always ends in
        // /10/0/.
        String burl=AppConfig.online_exam+"getAllClassByOnlineExam/"+10+"/" + count + "/";
        Retrofit retrofit1 = CommonNetworking.getRetroClient(context,burl,false);
        OnlineExamApiInterface apiService1 = retrofit1.create(OnlineExamApiInterface.class);
        Call<OnlineExamJsonResponse> call = apiService1.getAllOnlineExam(
                branch, academicyear, AppConfig.requestfrom, username,usertype,barcode,searchkey,classname,teacheruser,subjectid,from_date,to_date,actionfilter);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {


            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {


                // Dismissed first, so the dialog closes on every response, successful or not.
                progressDialog.dismiss();

                loading=false;
                swipeRefreshLayout.setRefreshing(false);
                // A non-successful HTTP response only stops the indicators; the list stays as
                // cleared above.
                if (response.isSuccessful()) {

                    // An error flag in the body is shown the same way as an empty result.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {


                        data = response.body().getResult();
                        // A missing result list is treated as empty rather than left null.
                        if (data == null) data = new ArrayList<>();
                        if (data == null || data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {

                            // If the server returns 10 rows, count becomes 10 and the next
                            // loadMoreJSON URL ends in /10/10/.
                            count = count + data.size();
                            recyclerView.setVisibility(View.VISIBLE);
                            // A new adapter is built over this list, so loadMoreJSON appends to
                            // the same data list and notifies this adapter.
                            adapter = new OnlineExamAllAdapter(context, data);
                            recyclerView.setAdapter(adapter);
                            nodatafoundview.setVisibility(View.GONE);

                        }


                    }


                }

            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                loading=false;
                // On any failure the no-data view replaces the list.
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts get a message; other failures just show the empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }
        });

    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull  RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) being false means the list cannot move further down, and
                // state 0 is SCROLL_STATE_IDLE, so this fires once scrolling stops at the bottom.
                if (!recyclerView.canScrollVertically(1) && newState==0) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // Skips while the first load or an earlier page is still in flight, so the
                        // same offset is not requested twice.
                        if (!loading) {
                            Log.d("TAG", "   bottom");
                            loadMoreJSON();
                        }

                    }
                }
            }
        });

    }

    public void loadMoreJSON() {
        // Set before the request so further bottom scrolls do nothing until a callback clears it.
        loading=true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        // Same endpoint and parameters as loadJSON, but with the running count as the offset.
        String burl=AppConfig.online_exam+"getAllClassByOnlineExam/"+10+"/" + count + "/";
        Retrofit retrofit1 = CommonNetworking.getRetroClient(context,burl,false);
        OnlineExamApiInterface apiService1 = retrofit1.create(OnlineExamApiInterface.class);
        Call<OnlineExamJsonResponse> call = apiService1.getAllOnlineExam(
                branch, academicyear, AppConfig.requestfrom, username,usertype,barcode,searchkey,classname,teacheruser,subjectid,from_date,to_date,actionfilter);
        call.enqueue(new Callback<OnlineExamJsonResponse>() {


            @Override
            public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                loading=false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    // An error flag here is read as the end of the list and only shows a toast.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more data from server !", Toast.LENGTH_SHORT).show();


                    } else {

                        moreData = response.body().getResult();
                        if (moreData == null || moreData.size() == 0) {
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        } else {
                            // The count before the append is the insert position: 10 existing rows
                            // plus 4 new ones give notifyItemRangeInserted(10, 4) and count 14.
                            curSize = adapter.getItemCount();
                            data.addAll(moreData);
                            count = count + moreData.size();
                            // A range insert keeps the existing rows and scroll position instead
                            // of redrawing the whole list.
                            adapter.notifyItemRangeInserted(curSize, moreData.size());
                        }


                    }


                }

            }

            @Override
            public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                // The offset is unchanged on failure, so the next bottom scroll asks for the same
                // batch again.
                loading=false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }



    @Override
    public void onRefresh() {
        // Pull-to-refresh does a full reload; loadJSON's callbacks stop the refresh indicator.
        loadJSON();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_student, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the filter item is handled here; every item is still passed to the superclass.
        if (id == R.id.filter) {
            openFilterPopup();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The icon view is looked up a second later, after the menu has been laid out; if it still
        // cannot be found, animateFilterIcon does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        }, 1000);

    }

    /**
     * Runs filter_active_animation on the filter icon while a filter is on and clears it
     * otherwise; with no icon view there is no change.
     */
    public void animateFilterIcon(boolean isFilterOn){
        View view =  context.findViewById(R.id.filter);
        if ( view != null){
            // An animation starts here in both cases; the branch below either restarts it with a
            // fresh instance or clears it.
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation));
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
            if(isFilterOn) {
                view.startAnimation(animation);
            }

            else {
                view.clearAnimation();
            }
        }
    }



    /**
     * Pads to two digits for the date text: 7 gives 07 and 12 stays 12.
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Builds a new filter dialog each time it opens. The spinner listeners write classname and
     * subjectid as soon as the user picks, and the date pickers fill the text fields. The Filter
     * button then copies the dates, turns the filter on and reloads, while Reset clears all four
     * filter values and reloads.
     */
    public void openFilterPopup()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.dialog_online_exam_filter, null);
        EditText edit_start_date=dialogView.findViewById(R.id.edit_start_date);
        EditText edit_end_date=dialogView.findViewById(R.id.edit_end_date);

        sp_class=dialogView.findViewById(R.id.sp_class);
        sp_subject=dialogView.findViewById(R.id.sp_subject);

        LinearLayout layout_subject=dialogView.findViewById(R.id.layout_subject);
        LinearLayout layout_date=dialogView.findViewById(R.id.layout_date);

        // The date row is hidden, so the date fields keep only the text set below or their layout
        // default.
        layout_date.setVisibility(View.GONE);

        commonSpinner = new CommonSpinner(context);

        // With a filter active, the fields are refilled from the stored values and the class
        // spinner is first loaded in edit mode with the current classname.
        if(isFilterOn)
        {
            edit_start_date.setText(from_date);
            edit_end_date.setText(to_date);

            commonSpinner.getClassByClassTableSingleSelect("My",branch,academicyear,barcode,usertype,sp_class,"edit",classname,false);
        }

        // This plain load runs in every case, after the edit-mode load when a filter is on.
        commonSpinner.getClassByClassTableSingleSelect("My",branch,academicyear,barcode,usertype,sp_class,"","",false);


        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                classname=sp_class.getSelectedItem().toString();
                // The placeholder "Select Class" maps to an empty classname, which is what Reset
                // also sets.
                if(classname.equalsIgnoreCase( "Select Class")) {
                    classname = "";
                    layout_subject.setVisibility(View.GONE);
                }
                else
                {
                    // The subject row is hidden in this branch too, but subjects are still loaded
                    // for the chosen class.
                    layout_subject.setVisibility(View.GONE);

                    commonSpinner.getSubjectByClassTableSingleSelect("My",branch,academicyear,barcode,usertype,classname,sp_subject,"","",false, new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                            // Ids arrive in the parameter named busno and names in response; both
                            // lists are replaced only when the load succeeds.
                            if (isReceived) {
                                listSubjectId = busno;
                                listSubjectName = response;
                            }

                        }
                    });

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Picking the "Select Subject" placeholder leaves subjectid as it was, so only a
                // real subject replaces an earlier choice.
                if(!sp_subject.getSelectedItem().toString().equalsIgnoreCase( "Select Subject"))
                {
                    // The spinner position indexes the id list, which relies on ids and names
                    // being in the same order.
                    subjectid= listSubjectId.get(sp_subject.getSelectedPos());
                }
                
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        edit_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current date.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String outputPattern = "EEEE";
                                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                                Date convertedCurrentDate = new Date(year,monthOfYear,dayOfMonth-1);
                                String formattedDay = outputFormat.format(convertedCurrentDate);
                                // monthOfYear is zero-based, hence the +1: day 5 with monthOfYear
                                // 2 gives 05/03/ followed by the year.
                                String month_date=checkDigit(dayOfMonth)+"/"+checkDigit((monthOfYear+1))+"/"+year;
                                String payslipmnth=checkDigit(monthOfYear+1);
                                String payslipday=checkDigit(dayOfMonth);
                                // Only the dd/MM/yyyy text is kept; it becomes from_date when
                                // Filter is pressed.
                                edit_start_date.setText(month_date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        edit_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String outputPattern = "EEEE";
                                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                                Date convertedCurrentDate = new Date(year,monthOfYear,dayOfMonth-1);
                                String formattedDay = outputFormat.format(convertedCurrentDate);
                                String month_date=checkDigit(dayOfMonth)+"/"+checkDigit((monthOfYear+1))+"/"+year;
                                String payslipmnth=checkDigit(monthOfYear+1);
                                String payslipday=checkDigit(dayOfMonth);
                                // This text becomes to_date when Filter is pressed.
                                edit_end_date.setText(month_date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        builder.setTitle("Filter").setView(dialogView).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                


                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                isFilterOn=true;
                animateFilterIcon(true);

                // classname and subjectid were already set by the spinner listeners, so only the
                // dates are copied here.
                from_date=edit_start_date.getText().toString();
                to_date=edit_end_date.getText().toString();

                // Offline, the filter stays on and the values are stored, but the list is not
                // reloaded until a later reload.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Cancel only closes the dialog; a class or subject already picked stays in the fields and
        // is sent with the next reload.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                
                
                // Clears the four filter values; searchkey and actionfilter are kept.
                classname="";
                subjectid="";
                from_date="";
                to_date="";
                isFilterOn=false;
                // Stops the icon animation at once instead of waiting for the delayed call in
                // onPrepareOptionsMenu.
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
