/*
 * Shows one student's attendance rows in a RecyclerView, either for a month picked with two
 * spinners or for a single day picked with a date dialog. onCreateView reads the session to find
 * the class, the barcode and, for a "Parent" user, the selected child, then opens a Realm file
 * named after that barcode and posts an initial load of the current month. Online, initViews goes
 * to loadJSONThisMonth, which shows the server rows and replaces the Realm contents with them;
 * offline it shows whatever Realm holds. initViewsDate, the spinner handlers and swipe refresh
 * call loadJSON, which hits the same endpoint but only displays the result. The fields branch,
 * academicyear, classdiv and id are set in onCreateView and sent with every request, so loads must
 * not run before it.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentAttendanceFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private ParentAttendanceAdapter adapter;
    private RecyclerView recyclerView;
    private ArrayList<ParentAttendanceData> data;
    ImageView searchbtn, cross1, cross2, datepicker;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    Context context;
    /**
     * Request parameters shared by both loaders. They are filled from the session in onCreateView,
     * and id also names the Realm file.
     */
    String branch, academicyear, id, classdiv, usertype;
    LinearLayout spinnerview, nodatafoundiew, ll;
    RelativeLayout dateview;
    TextView tvdate, tvday;
    private Spinner sp_month, sp_year;
    /**
     * Spinner positions 0 to 11 stand for months 1 to 12, so the current month is selected by
     * index month minus one.
     */
    ArrayList<String> mothlist = new ArrayList<String>();
    /**
     * Holds every year from 2016 up to the device's current year, inclusive, so the current year
     * is always the last entry.
     */
    ArrayList<String> yearlist = new ArrayList<String>();
    /**
     * Two-digit month built from the month spinner by the cross2 and search handlers, for example
     * "03" for March.
     */
    String finalmonthname;
    /**
     * Today's date, used only as the initial selection of the date picker dialog.
     */
    private int mYear, mMonth, mDay;
    // Offline attendance cache, one realm file per student
    RealmConfiguration realmConfiguration;
    /**
     * Opened in onCreateView. It is read by initViews and initViewsDate when offline and emptied
     * and refilled by loadJSONThisMonth.
     */
    Realm studentMyAttendanceRealm;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.parent_attendance_fragment_one, container, false);

        // Kept so the network callbacks can raise toasts and flashes.
        context = getActivity();

        sp_month = view.findViewById(R.id.sp_month);
        sp_year = view.findViewById(R.id.sp_year);
        searchbtn = view.findViewById(R.id.search);
        datepicker = view.findViewById(R.id.calendar);
        cross1 = view.findViewById(R.id.cross1);
        cross2 = view.findViewById(R.id.cross2);
        spinnerview = view.findViewById(R.id.spinnerview);
        dateview = view.findViewById(R.id.dateview);
        tvdate = view.findViewById(R.id.date);
        tvday = view.findViewById(R.id.day);
        nodatafoundiew = view.findViewById(R.id.nodatafoundview);
        ll = view.findViewById(R.id.ll);

        progressDialog = new ProgressDialog(context);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundiew = view.findViewById(R.id.nodatafoundview);

        mothlist.add("January");
        mothlist.add("February");
        mothlist.add("March");
        mothlist.add("April");
        mothlist.add("May");
        mothlist.add("June");
        mothlist.add("July");
        mothlist.add("August");
        mothlist.add("September");
        mothlist.add("October");
        mothlist.add("November");
        mothlist.add("December");
        // Builds the year choices, one string per year.
        for (int y = 2016; y <= Calendar.getInstance().get(Calendar.YEAR); y++) {
            yearlist.add(String.valueOf(y));
        }

        // df gives a zero-padded month such as "03", the shape sent as the month parameter and
        // compared against finalmonthname. df2 gives it unpadded, as in "3", for spinner
        // arithmetic. df3 gives the four-digit year.
        DateFormat df = new SimpleDateFormat("MM");
        DateFormat df2 = new SimpleDateFormat("M");
        DateFormat df3 = new SimpleDateFormat("yyyy");
        Date currentDate = new Date();

        // Session Manager
        UserDataSQLite session = new UserDataSQLite(getActivity());
        // Branch, academic year and user type come from the logged-in session; usertype decides
        // below whose class and barcode are used.
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        usertype = session.getUsertype();

        ArrayAdapter<String> dataAdapters = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mothlist);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_month.setAdapter(dataAdapters);

        ArrayAdapter<String> dataAdapters2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, yearlist);
        dataAdapters2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year.setAdapter(dataAdapters2);

        // df2 turns a current month of March into "3", so index 2 ("March") is selected.
        if (sp_month.getCount() > 0) {
            sp_month.setSelection(Integer.parseInt(df2.format(currentDate)) - 1);
        }

        // Selects the current year by matching strings; the year list always ends at the current
        // year, so a match exists.
        for (int i = 0; i < sp_year.getCount(); i++) {
            String itemAtPosition = sp_year.getItemAtPosition(i).toString();
            if (itemAtPosition.equals(df3.format(currentDate))) {
                sp_year.setSelection(i);
                break;
            }
        }

        // Leaves month mode for day mode: the spinners are hidden, the date row is shown with
        // today's date and weekday, and that day is loaded.
        cross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerview.setVisibility(View.INVISIBLE);
                dateview.setVisibility(View.VISIBLE);

                Calendar calendar = Calendar.getInstance();
                // The dd/MM/yyyy shape is the same one the date picker handler builds, so both
                // paths send and filter a day in one format.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date date = calendar.getTime();
                String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                String formattedDate = sdf.format(calendar.getTime());
                tvdate.setText(formattedDate);
                tvday.setText(dayOfTheWeek);

                // Month and year are passed empty, so the request and the offline Realm filter
                // select by the day alone.
                initViewsDate(tvdate.getText().toString(), "", "");
            }
        });

        // Returns from day mode to month mode and loads whatever month and year the spinners show.
        cross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateview.setVisibility(View.INVISIBLE);
                spinnerview.setVisibility(View.VISIBLE);
                try {
                    // With Locale.ENGLISH, the "MMM" pattern also accepts full month names when
                    // parsing, so "January" becomes month index 0, monthNumber 1 and
                    // finalmonthname "01".
                    SimpleDateFormat month_date = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    Date month = month_date.parse(sp_month.getSelectedItem().toString());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(month);
                    int monthNumber = calendar.get(Calendar.MONTH) + 1;
                    if (monthNumber < 10) {
                        finalmonthname = "0" + monthNumber;
                    } else {
                        finalmonthname = "" + monthNumber;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the current month of the current year can fall back to the cache, because
                // initViews calls loadJSONThisMonth with the current month and that is what fills
                // Realm. Online, this path uses loadJSON, which leaves the cache untouched.
                if (finalmonthname.equals(df.format(currentDate))) {
                    if (sp_year.getSelectedItem().toString().equals(df3.format(currentDate))) {
                        if (CommonInternetChecker.isOnline(getActivity())) {
                            // fetch the selected month online and show it
                            loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                        } else {
                            // show cached data from realm
                            initViews("", df.format(currentDate), df3.format(currentDate));
                        }
                    } else {
                        // A month whose number matches the current month but lies in another year
                        // always goes to the server.
                        loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                    }

                } else {
                    // Any other month always goes to the server; offline, the request fails and
                    // onFailure shows the no-data view.
                    loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                }
            }
        });

        // Runs the same month resolution and online or offline choice as cross2, but does not
        // switch views.
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat month_date = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    Date month = month_date.parse(sp_month.getSelectedItem().toString());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(month);
                    int monthNumber = calendar.get(Calendar.MONTH) + 1;
                    if (monthNumber < 10) {
                        finalmonthname = "0" + monthNumber;
                    } else {
                        finalmonthname = "" + monthNumber;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (finalmonthname.equals(df.format(currentDate))) {
                    if (sp_year.getSelectedItem().toString().equals(df3.format(currentDate))) {
                        if (CommonInternetChecker.isOnline(getActivity())) {
                            // fetch the selected month online and show it
                            loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                        } else {
                            // show cached data from realm
                            initViews("", df.format(currentDate), df3.format(currentDate));
                        }
                    } else {
                        loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                    }

                } else {
                    loadJSON("", finalmonthname, sp_year.getSelectedItem().toString());
                }
            }
        });

        // Opens a date picker preset to today. The chosen day is formatted like the cross1
        // handler's date and then loaded.
        datepicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Display Selected date in textbox
                                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
                                // Date(int, int, int) counts years from 1900
                                String d = simpleDateformat.format(new Date(year - 1900, (monthOfYear), dayOfMonth));

                                // monthOfYear counts from 0, hence the +1; for day 5 and
                                // monthOfYear 2 this gives "05/03/" followed by the year.
                                String setDate = checkDigit(dayOfMonth) + "/" + checkDigit((monthOfYear + 1)) + "/" + year;
                                tvdate.setText(setDate);
                                tvday.setText(d);
                                initViewsDate(tvdate.getText().toString(), "", "");
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // Fixed size is set because adapters are swapped wholesale, never resized in place.
        recyclerView = view.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(gridLayoutManager);

        // Realm must be initialised before Realm.getInstance is called below.
        Realm.init(getActivity());

        // Setup RealmDB ---------
        if (usertype.equals("Parent")) { // use the selected child's class and barcode
            // For a parent, the selected child's class and barcode are used, so the Realm file and
            // requests follow that child.
            SessionSelectedChild session2 = new SessionSelectedChild(getActivity());
            classdiv = session2.getSelectedChildClass();
            id = session2.getSelectedChildBarcode();

            // With deleteRealmIfMigrationNeeded, a schema change wipes this cache file instead of
            // requiring a migration.
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(id + ".realm").build();
            studentMyAttendanceRealm = Realm.getInstance(realmConfiguration);
        } else {
            // Any other user type reads its own class and barcode from the session.
            classdiv = session.getClassdiv();
            id = session.getBarcode();

            // Setup RealmDB ---------
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(id + ".realm").build();
            studentMyAttendanceRealm = Realm.getInstance(realmConfiguration);
        }

        // The first load is posted so it runs after the view is attached. It always covers the
        // current month through initViews, and so refreshes or reads the cache.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        initViews("", df.format(currentDate), df3.format(currentDate));
                    }


                }
        );

        final boolean[] scroll_down = new boolean[1];
        // Any scroll state change brings the action bar back; the cast needs the host activity to
        // be an AppCompatActivity.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Marks a downward scroll only for a step of more than 70 pixels and clears it on
                // an upward step of more than 5.
                if (dy > 70) {
                    scroll_down[0] = true;
                } else if (dy < -5) {
                    scroll_down[0] = false;
                }
            }
        });
        return view;

    }

    /**
     * Pull-to-refresh always reloads the current month through loadJSON, whatever month or day is
     * on screen, and does not rewrite the cache.
     */
    @Override
    public void onRefresh() {
        DateFormat df = new SimpleDateFormat("MM");
        DateFormat df2 = new SimpleDateFormat("M");
        DateFormat df3 = new SimpleDateFormat("yyyy");
        Date currentDate = new Date();

        loadJSON("", df.format(currentDate), df3.format(currentDate));
    }

    /**
     * Pads single-digit values with a leading zero: 7 gives "07", 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Online, the date argument is not forwarded; loadJSONThisMonth gets an empty date and the
     * month and year. Offline, month and year are ignored and every cached row is shown.
     */
    private void initViews(String date, String month, String year) {
        if (CommonInternetChecker.isOnline(getActivity())) {
            // get data from online to realm and show
            loadJSONThisMonth("", month, year);
        } else {
            // get data in realm and show
            RealmResults<ParentAttendanceData> outboxResults = studentMyAttendanceRealm.where(ParentAttendanceData.class).findAll();
            // An empty cache shows the no-data view together with a toast.
            if (outboxResults.size() <= 0) {
                Toast.makeText(getActivity(), "No offline data available !", Toast.LENGTH_SHORT).show();
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                nodatafoundiew.setVisibility(View.GONE);
                adapter = new ParentAttendanceAdapter(getActivity(), outboxResults);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Online, the arguments go to loadJSON unchanged. Offline, Realm is filtered by the exact date
     * string, so it only matches rows stored with that same date text.
     */
    private void initViewsDate(String date, String month, String year) {
        if (CommonInternetChecker.isOnline(getActivity())) {
            // get data from online and show
            loadJSON(date, month, year);
        } else {
            // get data in realm and show
            RealmResults<ParentAttendanceData> outboxResults = studentMyAttendanceRealm.where(ParentAttendanceData.class).equalTo("date", date).findAll();
            // No stored row for that date string leads to the toast and the no-data view.
            if (outboxResults.size() <= 0) {
                Toast.makeText(getActivity(), "No offline data available !", Toast.LENGTH_SHORT).show();
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                nodatafoundiew.setVisibility(View.GONE);
                adapter = new ParentAttendanceAdapter(getActivity(), outboxResults);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Fetches a month and makes Realm mirror it. The three strings are the day, the month and the
     * year, passed in that order to getJSON.
     */
    private void loadJSONThisMonth(String date, String date2, String date3) {

        CommonSubdomain.getSubdomain(getActivity());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Both loaders call this one endpoint; whether a month or a single day comes back depends
        // only on the date arguments.
        String baseurl = AppConfig.rest_api_common + "getstudentattendancemonthly/";
        RequestInterface request = CommonNetworking.getRetroClient(getActivity(), baseurl, false).create(RequestInterface.class);
        Call<ParentAttendanceJSONResponse> call = request.getJSON(AppConfig.requestfrom, branch, academicyear, classdiv, id, date, date2, date3);
        call.enqueue(new Callback<ParentAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<ParentAttendanceJSONResponse> call, Response<ParentAttendanceJSONResponse> response) {
                // The spinner and the dialog are cleared before branching, so every response
                // outcome hides them.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-success HTTP status is shown as no data.
                if (!response.isSuccessful() || response.body().getError()) {
                    recyclerView.setVisibility(View.GONE);
                    ll.setBackgroundColor(getResources().getColor(R.color.white));
                    nodatafoundiew.setVisibility(View.VISIBLE);
                } else {
                    // A successful reply with an empty list is shown as no data, and the cache is
                    // left as it was.
                    if (response.body().getAttendance().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        ll.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);

                        ParentAttendanceJSONResponse newsfeedJSONRow = response.body();
                        List<ParentAttendanceData> feedList = response.body().getAttendance();


                        // Saving this data in realm
                        Log.d("data", "Number of data received: " + feedList.size());


                        // The fresh list is displayed before it is written to Realm, so the screen
                        // does not wait on the cache write.
                        adapter = new ParentAttendanceAdapter(getActivity(), feedList);
                        recyclerView.setAdapter(adapter);

                        // deleteAll removes every object in this realm, so after the loop the
                        // cache holds just the rows of this response.
                        studentMyAttendanceRealm.beginTransaction();
                        studentMyAttendanceRealm.deleteAll();
                        studentMyAttendanceRealm.commitTransaction();

                        // One unmanaged object is reused for all rows. This works because
                        // executeTransaction runs synchronously and copyToRealmOrUpdate copies the
                        // field values as they stand at each step.
                        final ParentAttendanceData studentMyAttendanceData = new ParentAttendanceData();
                        for (int i = 0; i < feedList.size(); i++) {
                            // Both rid and id take the server row's id.
                            studentMyAttendanceData.setRid(feedList.get(i).getId());
                            studentMyAttendanceData.setId(feedList.get(i).getId());
                            studentMyAttendanceData.setDate(feedList.get(i).getDate());
                            studentMyAttendanceData.setPresent(feedList.get(i).getPresent());
                            studentMyAttendanceData.setTakenby(feedList.get(i).getTakenby());

                            studentMyAttendanceRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(studentMyAttendanceData);
                                }
                            });
                        }
                    }
                }
            }

            // On a transport or parsing failure the list is hidden. A timeout also raises a
            // slow-connection flash; other errors only show the no-data view.
            @Override
            public void onFailure(Call<ParentAttendanceJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                ll.setBackgroundColor(getResources().getColor(R.color.white));

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Same request as loadJSONThisMonth, but the result is only displayed; Realm is never written
     * here.
     */
    private void loadJSON(String date, String date2, String date3) {

        CommonSubdomain.getSubdomain(getActivity());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String baseurl = AppConfig.rest_api_common + "getstudentattendancemonthly/";
        RequestInterface request = CommonNetworking.getRetroClient(getActivity(), baseurl, false).create(RequestInterface.class);
        Call<ParentAttendanceJSONResponse> call = request.getJSON(AppConfig.requestfrom, branch, academicyear, classdiv, id, date, date2, date3);
        call.enqueue(new Callback<ParentAttendanceJSONResponse>() {
            @Override
            public void onResponse(Call<ParentAttendanceJSONResponse> call, Response<ParentAttendanceJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a non-success status the progress dialog is dismissed and only a toast is
                // raised.
                if (response.isSuccessful()) {
                    // A reply flagged as an error is treated like an empty one.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        ll.setBackgroundColor(getResources().getColor(R.color.white));
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        if (response.body().getAttendance().isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            ll.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);

                            ParentAttendanceJSONResponse newsfeedJSONRow = response.body();
                            List<ParentAttendanceData> feedList = response.body().getAttendance();

                            Log.d("data", "Number of data received: " + feedList.size());
                            // A row whose present value is "0" counts as absent, and every other
                            // value counts as present. With 20 rows and 3 zeros, absent is 3 and
                            // present is 17, so a = 1700/20 = 85 and b = 300/20 = 15.
                            int num = feedList.size(), present = 0, absent = 0;

                            for (int i = 0; i < feedList.size(); i++) {
                                if (feedList.get(i).getPresent().equals("0")) {
                                    absent++;
                                }
                            }
                            present = num - absent;
                            // num is at least 1 here because the empty case was handled above.
                            // Integer division truncates, so with 3 rows and 1 absent, a = 66 and
                            // b = 33.
                            int a = present * 100 / num;
                            int b = absent * 100 / num;
                            Log.d("ratio", num + "*****" + present + "****" + absent + "****" + a + "***" + b);

                            adapter = new ParentAttendanceAdapter(getActivity(), feedList);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                } else {
                    // A non-success status leaves the current list and views as they are and only
                    // shows a generic toast.
                    CommonToast.somethingWentWrong(context);
                }

            }

            // Hides the list and shows the no-data view; a timeout also raises the slow-connection
            // flash.
            @Override
            public void onFailure(Call<ParentAttendanceJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
