package com.galrinix.milgrasp.Admin.AdminDashboard;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentsActivity;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminBirthday;
import com.galrinix.milgrasp.Admin.AdminBirthday.AdminStaffBirthday;
import com.galrinix.milgrasp.Admin.AdminBirthday.StaffBirthdayList;
import com.galrinix.milgrasp.Admin.AdminBirthday.StudentBirthdayList;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurity;
import com.galrinix.milgrasp.Admin.AdminStaffAttendance.AdminStaffAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudents;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentAttendanceDash;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.StoreFeatureCount;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {

    Context context;
    private PieChart mChart;
    static int totalcompleted;
    static int totalpending;
    static int totalcount;
    static int percentpending;
    static int percentcompleted;
    private TextToSpeech tts;
    ImageView img_speaker_on, img_speaker_off;
    ImageView img_copy, img_share;
    ImageView imgLogo;
    SchoolSQLiteHandler school_db;
    String burl, school_logo, school_white_labeling;


    CommonApis commonApis;
    CommonSpinner commonSpinner;
    AdminStudentCountAdapter adminStudentCountAdapter;
    AdminDashboardFeesInstallmentAdapter adminDashboardFeesInstallmentAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManagerFeesInstallment, layoutManagerNewStudent, layoutManagerExistingStudent, layoutManagerSecurity, layoutManagerPantry, layoutManagerBirthday;
    RelativeLayout layoutFeature, rl_more_todo, rl_discussion_v, rl_notice_v, rl_pantry_v, rl_events_v, rl_featured_story_v, rl_existing_students_v, rl_new_students_v,
            rl_student_attendance_v, rl_staff_attendance_v, rl_homework_v, rl_todo_v, rl_remark_calendar_v;
    LinearLayout lin_main, lin_change;
    LinearLayout rl_birthday;
    RelativeLayout rl_thought;


    String date, todaysDate;
    TextView tv_author, tv_date, tv_day, tv_branch, tvNoDataFound, tvStaffBirthdayLabel, tvStudentBirthdayLabel, tvNoStudentBirthdayDataFound;

    /*------ Birthday------------------*/


    List<StaffBirthdayList> staffBirthdayList;
    List<StudentBirthdayList> studentBirthdayList;
    boolean birthdayStaffTabSelected, birthdayStudentTabSelected;
    /*---------Attendance -------*/
    TextView tv_monthly_student_attendance_present,
            tv_monthly_student_attendance_absent,
            tv_monthly_staff_attendance_present,
            tv_monthly_staff_attendance_absent;

    /*----------Homework --------*/
    TextView tv_months_my_homework;
    Spinner spinner_homework_teacher, spinner_homework_class, spinner_student_attendance_class, spinner_staff_attendance_shift;
    ImageView img_homework_more, img_homework_less, img_remark_calendar_more, img_remark_calendar_less;
    RelativeLayout layout_other_homework_label, layout_other_remark_calendar_label;
    LinearLayout layout_homework_dd, layout_remark_calendar_dd;

    /*----Remark Calendar-----*/
    TextView tv_months_my_remark_calendar;
    Spinner spinner_remark_calendar_teacher, spinner_remark_calendar_class;

    /*------Student counts------------------*/
    TextView tv_existing_student_girls_count, tv_existing_student_boys_count, tv_existing_student_total, tv_existing_student_academic_year;

    /*-------------Fees installemnt---------*/
    String academicyear, branch, from;
    RelativeLayout layout_fees_installment_recycler;
    TextView tv_fees_payable, tv_actual_fees, tv_neft, tv_check, tv_dd, tv_cash, tv_discount, tv_collected, tv_cheque;
    CardView card_existing_student_Single, card_new_student_Single;
    /**
     * These are static view references that outlive the fragment's view. After the view is
     * destroyed they still point to the old views until initVariables runs again.
     */
    public static TextView tv_total_completed, tv_total_pending;

    /*-------------Reporting Exeat _-------*/
    TextView tv_exeat_off_campus, tv_exeat_on_campus, tv_exeat_day_boarder, tv_exeat_boarder;
    RelativeLayout rl_security_v, rl_fees_revenue_v;
    RecyclerView recycler_view_features, recycler_view_notice,
            recycler_view_todo, recycler_view_pantry,
            recycler_view_student_birthday,recycler_view_staff_birthday,
            recycler_view_event, recycler_view_discussion, recycler_view_featured_tory, recycler_view_fees_installment,
            recycler_view_existing_student_counts, recycler_view_new_student_counts, recycler_view_security;
    StoreFeatureCount storeFeatureCount;
    LinearLayout layout_reporting_exeat;


    /**
     * This method binds every dashboard view, sets up the static widgets, and wires up the
     * listeners. The context field must be set before this is called, because it is used
     * immediately for the subdomain lookup, the APIs, and the layout managers.
     */
    private void initVariables(View rootView) {
        burl= CommonSubdomain.getSubdomain(context);
        from = CommonFeature.dashboard;
        commonApis = new CommonApis(context);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        storeFeatureCount = new StoreFeatureCount(context);
        lin_main = rootView.findViewById(R.id.lin_main);
        layoutFeature = rootView.findViewById(R.id.layout_feature);
        recycler_view_features = rootView.findViewById(R.id.recycler_view_features);
        tv_more_feature = rootView.findViewById(R.id.tv_more_feature);
        recycler_view_notice = rootView.findViewById(R.id.recycler_view_notice);
        tv_more_Notice = rootView.findViewById(R.id.tv_more_Notice);
        recycler_view_todo = rootView.findViewById(R.id.recycler_view_todo);
        recycler_view_discussion = rootView.findViewById(R.id.recycler_view_discussion);
        tv_more_discussion = rootView.findViewById(R.id.tv_more_discussion);
        recycler_view_staff_birthday = rootView.findViewById(R.id.recycler_view_staff_birthday);
        recycler_view_student_birthday = rootView.findViewById(R.id.recycler_view_student_birthday);
        rl_birthday = rootView.findViewById(R.id.rl_birthday);
        tv_more_birthday = rootView.findViewById(R.id.tv_more_birthday);
        tv_year = rootView.findViewById(R.id.year);
        tv_branch = rootView.findViewById(R.id.branch);
        lin_change = rootView.findViewById(R.id.lin_change);

        // academicyear and branch are read before anything in this method assigns them. If they
        // are unset, the labels show empty text rather than "null".
        tv_year.setText(CommonValidation.getNonNullStringCustom(academicyear, ""));
        tv_branch.setText(CommonValidation.getNonNullStringCustom(branch, ""));

        lin_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogChangeBranchSetting(context);
            }
        });
        // The birthday section starts hidden, and the student list also starts hidden, so the
        // staff list is the default view until a tab is chosen.
        rl_birthday.setVisibility(View.GONE);
        recycler_view_student_birthday.setVisibility(View.GONE);
        // The layout is created as reversed and then immediately set to not reversed, so the final
        // layout runs left to right.
        layoutManagerPantry = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerPantry.setReverseLayout(false);
        recycler_view_staff_birthday.setHasFixedSize(true);
        recycler_view_staff_birthday.setLayoutManager(layoutManagerPantry);

        // The same applies here: the reverse flag passed to the constructor is overridden, so this
        // list also lays out left to right.
        layoutManagerBirthday = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManagerBirthday.setReverseLayout(false);
        recycler_view_student_birthday.setHasFixedSize(true);
        recycler_view_student_birthday.setLayoutManager(layoutManagerBirthday);

        tvStaffBirthdayLabel=rootView.findViewById(R.id.tvStaffLabel);
        tvStudentBirthdayLabel=rootView.findViewById(R.id.tvStudentLabel);
        tvNoDataFound = rootView.findViewById(R.id.tvNoDataFound);
        tvNoStudentBirthdayDataFound = rootView.findViewById(R.id.tvNoStudentBirthdayDataFound);

        tv_thought = rootView.findViewById(R.id.tv_thought);
        tv_author = rootView.findViewById(R.id.tv_author);
        tv_date = rootView.findViewById(R.id.tv_date);
        tv_day = rootView.findViewById(R.id.tv_day);
        try {
            // If the TextToSpeech constructor throws, tts stays null. The speaker on and off
            // listeners check tts for null, so both buttons then do nothing instead of crashing.
            tts = new TextToSpeech(context, this);
        } catch (Exception e) {
        }
        // Formatting today's date and then parsing it straight back always yields the current day,
        // so the ParseException branch cannot be reached in practice. The "EEEE" pattern gives the
        // full weekday name in the default locale.
        todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date myDate = null;
        try {
            myDate = simpleDateFormat.parse(todaysDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
            String day = dateFormat.format(myDate);
            tv_day.setText(day);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        img_copy = rootView.findViewById(R.id.img_copy);
        img_speaker_on = rootView.findViewById(R.id.img_speaker_on);
        img_speaker_off = rootView.findViewById(R.id.img_speaker_off);

        rl_thought = rootView.findViewById(R.id.rl_thought);

        imgLogo = rootView.findViewById(R.id.imgLogo);
        img_share = rootView.findViewById(R.id.img_share);
        school_db = new SchoolSQLiteHandler(context);

        // Keys are matched ignoring case. If the map has neither key, school_logo stays null and
        // school_white_labeling falls back to "0" below.
        Map<String, String> map = school_db.getSchoolDetails();
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;

            }else  if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }

        // A missing white-labeling value counts as "0", so the school logo is loaded only when the
        // stored flag is exactly "1", ignoring case.
        school_white_labeling= CommonValidation.getNonNullStringCustom(school_white_labeling,"0");
        if(school_white_labeling.equalsIgnoreCase("1")){
            CommonPicasso.showImageWithPicasso(context,imgLogo,school_logo,60,100,CommonPicasso.logo);

        }

        img_speaker_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icons are swapped before speaking, so the off button becomes visible while
                // the text is read aloud.
                if (tts != null) {
                    String s = tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.GONE);
                    img_speaker_off.setVisibility(View.VISIBLE);
                    speakOut(s);
                }
            }
        });
        img_speaker_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tts != null) {
                    // The thought text is read here, but the result is not used. Stopping speech
                    // only depends on tts being non-null.
                    tv_thought.getText().toString();
                    img_speaker_on.setVisibility(View.VISIBLE);
                    img_speaker_off.setVisibility(View.GONE);
                    tts.stop();
                }
            }
        });
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = tv_thought.getText().toString();
                // The current thought text is copied as plain text under the label "Thought".
                // Empty text is copied as an empty clip.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Thought", s);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copy to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs storage write permission. Without it the permission is requested
                // and the screenshot is not taken on this tap, so the user must tap share again
                // after granting.
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_CODE_WRITE_STORAGE);

                } else {
                    CommonDialogs.takeSS(context, rl_thought, "");
                }

            }
        });
        // The .ttf face is the one applied to the thought card. The result of the .otf call on the
        // next line is discarded.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.ttf");
        Typeface.createFromAsset(getContext().getAssets(), "fonts/Chalktastic.otf");

        tv_thought.setTypeface(face);
        tv_author.setTypeface(face);
        tv_date.setTypeface(face);
        tv_day.setTypeface(face);
        tv_more_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tabs are mutually exclusive. Each tab handler sets one flag true and the
                // other false. If neither tab has been tapped yet, both flags are false and "more"
                // does nothing.
                if (birthdayStaffTabSelected) {
                    Intent intent = new Intent(context, AdminStaffBirthday.class);
                    startActivity(intent);
                } else if (birthdayStudentTabSelected) {
                    Intent intent = new Intent(context, AdminBirthday.class);
                    startActivity(intent);
                }
            }
        });
        tvStaffBirthdayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sets the selection state before styling, so the "more" link opens the staff
                // birthday screen after this tab has been chosen.
                birthdayStaffTabSelected = true;
                birthdayStudentTabSelected = false;
                tvStaffBirthdayLabel.setTextColor(getResources().getColor(R.color.white));
                tvStudentBirthdayLabel.setTextColor(getResources().getColor(R.color.black));
                tvStaffBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvStudentBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                recycler_view_student_birthday.setVisibility(View.GONE);
                // staffBirthdayList is not assigned here. Tapping this tab before the list has
                // been loaded throws a NullPointerException, and an empty list shows the "no data"
                // text instead of the recycler.
                if (staffBirthdayList.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    recycler_view_staff_birthday.setVisibility(View.GONE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                    recycler_view_staff_birthday.setVisibility(View.VISIBLE);
                }
            }
        });
        tvStudentBirthdayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayStudentTabSelected = true;
                birthdayStaffTabSelected=false;
                tvStaffBirthdayLabel.setTextColor(getResources().getColor(R.color.black));
                tvStudentBirthdayLabel.setTextColor(getResources().getColor(R.color.white));
                tvStaffBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                tvStudentBirthdayLabel.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                recycler_view_staff_birthday.setVisibility(View.GONE);
                tvNoDataFound.setVisibility(View.GONE);
                // studentBirthdayList has the same dependency: it must be set before this tab is
                // tapped. The shared tvNoDataFound view serves both tabs, so each handler sets its
                // visibility explicitly.
                if (studentBirthdayList.size() == 0) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    recycler_view_student_birthday.setVisibility(View.GONE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                    recycler_view_student_birthday.setVisibility(View.VISIBLE);
                }
            }
        });
        recycler_view_event = rootView.findViewById(R.id.recycler_view_event);
        tv_more_event = rootView.findViewById(R.id.tv_more_event);
        recycler_view_featured_tory = rootView.findViewById(R.id.recycler_view_featured_story);
        tv_more_featured_story = rootView.findViewById(R.id.tv_more_featured_story);

        recycler_view_security = rootView.findViewById(R.id.recycler_view_security);
        tv_more_security = rootView.findViewById(R.id.tv_more_security);
        tv_more_existing_students_count = rootView.findViewById(R.id.tv_more_existing_students_count);
        tv_more_new_students_count = rootView.findViewById(R.id.tv_more_new_students_count);
        tv_student_attendance_more = rootView.findViewById(R.id.tv_student_attendance_more);
        tv_staff_attendance_more = rootView.findViewById(R.id.tv_staff_attendance_more);
        tv_more_homework = rootView.findViewById(R.id.tv_more_homework);
        tv_more_remark_calendar = rootView.findViewById(R.id.tv_more_remark_calendar);

        tv_more_existing_students_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminStudents.class);
                startActivity(intent);
            }
        });
        tv_more_new_students_count.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, NewStudentsActivity.class);
                startActivity(intent);
            }
        });

        tv_student_attendance_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminStudentAttendanceDash.class);
                startActivity(intent);
            }
        });
        tv_staff_attendance_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminStaffAttendanceDash.class);
                startActivity(intent);
            }
        });
        tv_more_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminHomework.class);
                startActivity(intent);
            }
        });
        tv_more_remark_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminCalender.class);
                startActivity(intent);
            }
        });
        tv_more_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminSecurity.class);
                startActivity(intent);
            }
        });
        recycler_view_pantry = rootView.findViewById(R.id.recycler_view_pantry);
        tv_more_pantry = rootView.findViewById(R.id.tv_more_pantry);

        tv_total_pending = rootView.findViewById(R.id.tv_total_pending);
        tv_total_completed = rootView.findViewById(R.id.tv_total_completed);
        rl_more_todo = rootView.findViewById(R.id.rl_more_todo);
        mChart = rootView.findViewById(R.id.pie_chart);
        // These counters are static and shared by every instance of this fragment, so they are
        // reset to zero each time the views are bound.
        totalpending = 0;
        totalcompleted = 0;
        totalcount = 0;
        percentpending = 0;
        percentcompleted = 0;
        rl_notice_v = rootView.findViewById(R.id.rl_notice_v);
        rl_todo_v = rootView.findViewById(R.id.rl_todo_v);
        rl_events_v = rootView.findViewById(R.id.rl_events_v);
        rl_discussion_v = rootView.findViewById(R.id.rl_discussion_v);
        rl_pantry_v = rootView.findViewById(R.id.rl_pantry_v);
        rl_existing_students_v = rootView.findViewById(R.id.rl_existing_students_v);
        rl_new_students_v = rootView.findViewById(R.id.rl_new_students_v);
        rl_featured_story_v = rootView.findViewById(R.id.rl_featured_story_v);
        recycler_view_existing_student_counts = rootView.findViewById(R.id.recycler_view_existing_student_counts);
        recycler_view_new_student_counts = rootView.findViewById(R.id.recycler_view_new_student_counts);
        recycler_view_existing_student_counts.setHasFixedSize(true);
        // Both student-count adapters are assigned to the same field, so after this block the
        // field holds the adapter for new students. Neither adapter is attached to a RecyclerView
        // here.
        adminStudentCountAdapter = new AdminStudentCountAdapter(context, existingStudentCountDataList);
        layoutManagerExistingStudent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_existing_student_counts.setLayoutManager(layoutManagerExistingStudent);

        recycler_view_new_student_counts.setHasFixedSize(true);
        // This assignment replaces the existing-students adapter created just above.
        adminStudentCountAdapter = new AdminStudentCountAdapter(context, newStudentCountDataList);
        layoutManagerNewStudent = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_new_student_counts.setLayoutManager(layoutManagerNewStudent);

        rl_student_attendance_v = rootView.findViewById(R.id.rl_student_attendance_v);
        tv_todays_student_attendance_present = rootView.findViewById(R.id.tv_todays_student_attendance_present);
        tv_todays_student_attendance_absent = rootView.findViewById(R.id.tv_todays_student_attendance_absent);
        tv_monthly_student_attendance_present = rootView.findViewById(R.id.tv_monthly_student_attendance_present);
        tv_monthly_student_attendance_absent = rootView.findViewById(R.id.tv_monthly_student_attendance_absent);
        spinner_student_attendance_class = rootView.findViewById(R.id.spinner_student_attendance_class);
        rl_staff_attendance_v = rootView.findViewById(R.id.rl_staff_attendance_v);
        /*-----------Homework --------*/
        rl_homework_v = rootView.findViewById(R.id.rl_homework_v);
        tv_todays_my_homework = rootView.findViewById(R.id.tv_todays_my_homework);
        tv_weeks_my_homework = rootView.findViewById(R.id.tv_weeks_my_homework);
        tv_months_my_homework = rootView.findViewById(R.id.tv_months_my_homework);
        tv_years_my_homework = rootView.findViewById(R.id.tv_years_my_homework);
        tv_todays_other_homework = rootView.findViewById(R.id.tv_todays_other_homework);
        tv_weeks_other_homework = rootView.findViewById(R.id.tv_weeks_other_homework);
        tv_months_other_homework = rootView.findViewById(R.id.tv_months_other_homework);
        tv_years_other_homework = rootView.findViewById(R.id.tv_years_other_homework);
        layout_other_homework_label = rootView.findViewById(R.id.layout_other_homework_label);
        layout_homework_dd = rootView.findViewById(R.id.layout_homework_dd);
        img_homework_more = rootView.findViewById(R.id.img_homework_more);
        img_homework_less = rootView.findViewById(R.id.img_homework_less);
        spinner_homework_teacher = rootView.findViewById(R.id.spinner_homework_teacher);
        spinner_homework_class = rootView.findViewById(R.id.spinner_homework_class);

        /*---------Remark Calendar------*/
        rl_remark_calendar_v = rootView.findViewById(R.id.rl_remark_calendar_v);
        tv_todays_my_remark_calendar = rootView.findViewById(R.id.tv_todays_my_remark_calendar);
        tv_weeks_my_remark_calendar = rootView.findViewById(R.id.tv_weeks_my_remark_calendar);
        tv_months_my_remark_calendar = rootView.findViewById(R.id.tv_months_my_remark_calendar);
        tv_years_my_remark_calendar = rootView.findViewById(R.id.tv_years_my_remark_calendar);
        tv_todays_other_remark_calendar = rootView.findViewById(R.id.tv_todays_other_remark_calendar);
        tv_weeks_other_remark_calendar = rootView.findViewById(R.id.tv_weeks_other_remark_calendar);
        tv_months_other_remark_calendar = rootView.findViewById(R.id.tv_months_other_remark_calendar);
        tv_years_other_remark_calendar = rootView.findViewById(R.id.tv_years_other_remark_calendar);
        layout_other_remark_calendar_label = rootView.findViewById(R.id.layout_other_remark_calendar_label);
        layout_remark_calendar_dd = rootView.findViewById(R.id.layout_remark_calendar_dd);
        img_remark_calendar_more = rootView.findViewById(R.id.img_remark_calendar_more);
        img_remark_calendar_less = rootView.findViewById(R.id.img_remark_calendar_less);
        spinner_remark_calendar_teacher = rootView.findViewById(R.id.spinner_remark_calendar_teacher);
        spinner_remark_calendar_class = rootView.findViewById(R.id.spinner_remark_calendar_class);

        // Class data is requested only when the device is online. The class spinners stay empty
        // otherwise, and their listeners never fire.
        if (CommonInternetChecker.isOnline(context)) {
            classData();
        }

        spinner_student_attendance_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String classSection = spinner_student_attendance_class.getSelectedItem().toString();
                // The "Select Class" placeholder is skipped, so the first automatic selection when
                // the spinner is filled sends no attendance request.
                if (!classSection.equalsIgnoreCase("Select Class")) {
                    if (CommonInternetChecker.isOnline(context)) {
                        getStudentAttendanceCount(classSection);
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_staff_attendance_shift = rootView.findViewById(R.id.spinner_staff_attendance_shift);
        tv_todays_staff_attendance_present = rootView.findViewById(R.id.tv_todays_staff_attendance_present);
        tv_todays_staff_attendance_absent = rootView.findViewById(R.id.tv_todays_staff_attendance_absent);
        tv_monthly_staff_attendance_present = rootView.findViewById(R.id.tv_monthly_staff_attendance_present);
        tv_monthly_staff_attendance_absent = rootView.findViewById(R.id.tv_monthly_staff_attendance_absent);

        if (CommonInternetChecker.isOnline(context)) {
            // The shift spinner is only filled when the device is online. When it is offline the
            // spinner stays empty and shiftIdList is never assigned by this call.
            commonSpinner.getStaffAttendanceShift(spinner_staff_attendance_shift, "", "", branch, academicyear, username, "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    // The callback stores the ids that match the shift names loaded into the
                    // spinner. The item-selected listener below looks them up by position, so the
                    // two lists must stay in the same order and have the same length.
                    shiftIdList = response;
                }
            });
        }
        spinner_staff_attendance_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String shiftName = spinner_staff_attendance_shift.getSelectedItem().toString();
                // The "Select Shift" placeholder is skipped before the id lookup, so the
                // placeholder position itself is never used to fetch counts.
                if (!shiftName.equalsIgnoreCase("Select Shift")) {
                    // shiftIdList must be index-aligned with the spinner's adapter, including any
                    // leading "Select Shift" entry, because the selected position is used directly
                    // as an index into it. If the selection fires before the shift callback has
                    // set shiftIdList, the list may not be ready yet.
                    String shiftId = shiftIdList.get(adapterView.getSelectedItemPosition());
                    if (CommonInternetChecker.isOnline(context)) {
                        getStaffAttendanceCount(shiftId);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Teacher spinner data is likewise loaded only when the device is online.
        if (CommonInternetChecker.isOnline(context)) {
            teacherData();
        }

        layout_other_homework_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown() is false whenever the view or any ancestor is hidden, not only when
                // this layout is GONE. Tapping then always expands the layout.
                if (layout_homework_dd.isShown()) {
                    layout_homework_dd.setVisibility(View.GONE);
                    img_homework_more.setVisibility(View.VISIBLE);
                    img_homework_less.setVisibility(View.GONE);

                } else {
                    layout_homework_dd.setVisibility(View.VISIBLE);
                    img_homework_more.setVisibility(View.GONE);
                    img_homework_less.setVisibility(View.VISIBLE);
                }

            }
        });
        spinner_homework_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedHomeworkClass = spinner_homework_class.getSelectedItem().toString();

                // The placeholder item is stored as an empty string so the other filter can still
                // send its own value with this one left blank. Choosing the placeholder triggers
                // no request.
                if (selectedHomeworkClass.equalsIgnoreCase("Select Class")) {
                    selectedHomeworkClass = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherHomeworkCount(selectedHomeworkClass, selectedHomeworkTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_homework_teacher.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedHomeworkTeacher = spinner_homework_teacher.getSelectedItem().toString();
                // This works the same way as the class spinner. The teacher value falls back to ""
                // on the placeholder, and a count request is sent only when a real teacher is
                // selected. That request uses the current class value, which may be "".
                if (selectedHomeworkTeacher.equalsIgnoreCase("Select Teacher")) {
                    selectedHomeworkTeacher = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherHomeworkCount(selectedHomeworkClass, selectedHomeworkTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        layout_other_remark_calendar_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same toggle applies here. The more and less icons are swapped so exactly one
                // of them stays visible.
                if (layout_remark_calendar_dd.isShown()) {
                    layout_remark_calendar_dd.setVisibility(View.GONE);
                    img_remark_calendar_more.setVisibility(View.VISIBLE);
                    img_remark_calendar_less.setVisibility(View.GONE);

                } else {
                    layout_remark_calendar_dd.setVisibility(View.VISIBLE);
                    img_remark_calendar_more.setVisibility(View.GONE);
                    img_remark_calendar_less.setVisibility(View.VISIBLE);
                }
            }
        });

        spinner_remark_calendar_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                selectedRemarkCalendarClass = spinner_remark_calendar_class.getSelectedItem().toString();

                // The remark calendar class filter uses the same placeholder rule as homework:
                // "Select Class" becomes "" and sends no request.
                if (selectedRemarkCalendarClass.equalsIgnoreCase("Select Class")) {
                    selectedRemarkCalendarClass = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherRemarkCalendarCount(selectedRemarkCalendarClass, selectedRemarkCalendarTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_remark_calendar_teacher.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedRemarkCalendarTeacher = spinner_remark_calendar_teacher.getSelectedItem().toString();
                // The teacher placeholder becomes "". A count is fetched with whatever class is
                // currently stored.
                if (selectedRemarkCalendarTeacher.equalsIgnoreCase("Select Teacher")) {
                    selectedRemarkCalendarTeacher = "";
                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        getOtherRemarkCalendarCount(selectedRemarkCalendarClass, selectedRemarkCalendarTeacher);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tv_existing_student_girls_count = rootView.findViewById(R.id.tv_existing_student_girls_count);
        tv_existing_student_boys_count = rootView.findViewById(R.id.tv_existing_student_boys_count);
        tv_existing_student_total = rootView.findViewById(R.id.tv_existing_student_total);
        tv_existing_student_academic_year = rootView.findViewById(R.id.tv_existing_student_academic_year);
        card_existing_student_Single = rootView.findViewById(R.id.card_existing_student_Single);

        tv_new_student_girls_count = rootView.findViewById(R.id.tv_new_student_girls_count);
        tv_new_student_boys_count = rootView.findViewById(R.id.tv_new_student_boys_count);
        tv_new_student_total = rootView.findViewById(R.id.tv_new_student_total);
        tv_new_student_academic_year = rootView.findViewById(R.id.tv_new_student_academic_year);
        card_new_student_Single = rootView.findViewById(R.id.card_new_student_Single);


        rl_fees_revenue_v = rootView.findViewById(R.id.rl_fees_revenue_v);
        tv_actual_fees = rootView.findViewById(R.id.tv_actual_fees);
        tv_discount = rootView.findViewById(R.id.tv_discount);
        tv_fees_payable = rootView.findViewById(R.id.tv_fees_payable);
        tv_collected = rootView.findViewById(R.id.tv_collected);
        tv_remaining = rootView.findViewById(R.id.tv_remaining);
        /*------------Installment data------------*/
        layout_fees_installment_recycler = rootView.findViewById(R.id.layout_fees_installment_recycler);
        recycler_view_fees_installment = rootView.findViewById(R.id.recycler_view_fees_installment);
        recycler_view_fees_installment.setHasFixedSize(true);
        adminDashboardFeesInstallmentAdapter = new AdminDashboardFeesInstallmentAdapter(context, feesInstallmentDataList);
        layoutManagerFeesInstallment = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_fees_installment.setLayoutManager(layoutManagerFeesInstallment);

        /*----------FeesCollection ---------*/
        tv_total = rootView.findViewById(R.id.tv_total);
        tv_neft = rootView.findViewById(R.id.tv_neft);
        tv_rtgs = rootView.findViewById(R.id.tv_rtgs);
        // tv_check and tv_cheque are both bound to the same R.id.tv_cheque view.
        tv_check = rootView.findViewById(R.id.tv_cheque);
        tv_dd = rootView.findViewById(R.id.tv_dd);
        tv_cash = rootView.findViewById(R.id.tv_cash);
        tv_cheque = rootView.findViewById(R.id.tv_cheque);
        tv_other = rootView.findViewById(R.id.tv_other);

        /*--------Reporting Exeat----------*/
        tv_exeat_off_campus = rootView.findViewById(R.id.tv_exeat_off_campus);
        tv_exeat_on_campus = rootView.findViewById(R.id.tv_exeat_on_campus);
        tv_exeat_day_boarder = rootView.findViewById(R.id.tv_exeat_day_boarder);
        tv_exeat_boarder = rootView.findViewById(R.id.tv_exeat_boarder);
        tv_reporting_off_campus = rootView.findViewById(R.id.tv_reporting_off_campus);
        tv_reporting_on_campus = rootView.findViewById(R.id.tv_reporting_on_campus);
        tv_reporting_boarder = rootView.findViewById(R.id.tv_reporting_boarder);
        tv_reporting_day_boarder = rootView.findViewById(R.id.tv_reporting_day_boarder);
        layout_reporting_exeat = rootView.findViewById(R.id.layout_reporting_exeat);
        /*----------_ Security ---------*/
        rl_security_v = rootView.findViewById(R.id.rl_security_v);
        // This recycler is looked up a second time. It returns the same view that was assigned
        // earlier in this method.
        recycler_view_security = rootView.findViewById(R.id.recycler_view_security);
        recycler_view_security.setHasFixedSize(true);
        layoutManagerSecurity = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_security.setLayoutManager(layoutManagerSecurity);

    }

}
