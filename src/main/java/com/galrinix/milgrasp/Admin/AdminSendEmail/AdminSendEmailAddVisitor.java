/*
 * Activity screen where an admin writes an email and sends it to visitors. On startup it reads the
 * session and intent extras, then fetches insertable hash values into a horizontal list. The
 * concern spinner and the optional date range drive a visitor lookup that fills a multi-select
 * spinner. On submit, the selected spinner text is turned into ids in sendToParent, which posts
 * the email and closes the screen. A drafts dialog and the hash-value list call back through
 * onDraftClicked and onItemClicked. Those callbacks fill the subject, the body and the WebView
 * preview from the shared data and draftData lists.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.ParseException;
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
 * Acts as the listener for both adapters, so taps on a hash value or a draft row come back here as
 * positions into the data or draftData lists.
 */
public class AdminSendEmailAddVisitor extends AppCompatActivity implements AdminSendHashValueAdapter.MessageAdapterListener, AdminSendEmailDraftAdapter.DraftAdapterListener {

    EditText et_cc;
    EditText et_bcc;
    EditText et_subject;
    EditText et_body;
    EditText et_datefrom;
    /**
     * Set true only after the rich-text editor returns HTML in onActivityResult, alongside
     * summerdata, which keeps that raw HTML while et_body shows the parsed text.
     */
    boolean isSummerNoteSelected;
    String summerdata;
    EditText et_dateto;
    Spinner sp_user;
    CheckBox cb_draft;
    Button btn_submit;
    Button btn_clear;
    TextInputLayout lin_body;
    MultiSpinnerSearch spinner_concern;
    MultiSpinnerSerachWithoutSection sp_new_student;
    /**
     * list_sec_id is replaced by each getVisitor callback and is indexed by sp_user's position in
     * that spinner's listener.
     */
    List<String> list, list_sec_id;

    /**
     * Each sp_user selection inserts an id at the front, so the newest pick is always at index 0.
     */
    ArrayList<String> idlist;
    Context context;
    /**
     * cc, bcc, subject and mail_body start as empty strings and are re-read from the fields on
     * submit. type comes from the intent and is sent with the hash-value, draft and draft-check
     * requests.
     */
    String branch, academicyear, usertype, type, username, cc = "", bcc = "", subject = "", mail_body = "", customemails = "";
    String burl, base_url;
    RecyclerView recycler_visitor_value;
    AdminSendHashValueAdapter adapter;
    GridLayoutManager layoutManager_visitor;
    LinearLayout lin_preview, lin_webview;
    TextView tv_view, tv_body;
    EditText et_email;
    int sec_id;
    /**
     * Concern names split from the multi-spinner's comma text, refreshed on each concern selection
     * and sent with the email.
     */
    List<String> selectedConcernList = new ArrayList<>();
    List<String> concernList = new ArrayList<>();
    List<String> userList = new ArrayList<>();
    List<String> sectionList = new ArrayList<>();
    List<String> mobileList = new ArrayList<>();
    List<String> barcodeList = new ArrayList<>();
    /**
     * Ids that sendToParent posts as the recipient list. getIntentData may seed the search barcode
     * into it before any visitor is selected.
     */
    List<String> finallist = new ArrayList<>();
    /**
     * Default used when the intent carries no barcode extra. getIntentData normalises a supplied
     * one with getNonNullStringNA.
     */
    String barcodeFromSearch = "";
    /**
     * When true, submit skips the visitor-selection check because finallist already holds the
     * seeded barcode.
     */
    boolean isFromStudentSearch = false;
    ProgressDialog progressDialog;

    CommonSpinner commonSpinner;
    RelativeLayout rel_webview, cv_tag_visitor;
    /**
     * Static handle to the most recently created instance of this screen, assigned first thing in
     * onCreate.
     */
    public static Activity SendEmailAddParent;
    CardView btn_draft, card_new_student;
    WebView webView;
    /**
     * Scratch fields overwritten with today's date each time a date field is tapped, then used as
     * the picker's initial value.
     */
    int mYear, mMonth, mDay;
    /**
     * Hash values from get_email_hashvalue. onItemClicked positions index into this list, so it
     * must match the adapter the RecyclerView currently shows.
     */
    List<AdminSendEmailData> data = new ArrayList<>();
    /**
     * Drafts from getdraftemail, indexed by onDraftClicked positions.
     */
    List<AdminSendEmailData> draftData = new ArrayList<>();
    /**
     * Assigned when showDraftDialog shows the dialog. getDraft and onDraftClicked dismiss it, so
     * they depend on the dialog having been shown first.
     */
    AlertDialog alertDialog;
    /**
     * Set true in onActivityResult when rich-text HTML comes back.
     */
    boolean backFromChild = false;
    UserDataSQLite userDataSQLite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_email_add_visitor);
        context = this;
        SendEmailAddParent = this;
        burl = CommonSubdomain.getSubdomain(this);
        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);
        list_sec_id = new ArrayList<>();
        idlist = new ArrayList<>();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Email");
        // Order matters: getSession sets branch, academicyear and usertype, and getIntentData sets
        // type. loadDraftsEmail sends all four in its request. Its async callback also touches
        // et_body and recycler_visitor_value. Retrofit delivers that callback on the main thread
        // after onCreate finishes, so those views are bound by then.
        getSession();
        getIntentData();
        loadDraftsEmail();
        et_cc = (EditText) findViewById(R.id.et_cc);
        et_bcc = (EditText) findViewById(R.id.et_bcc);
        et_subject = (EditText) findViewById(R.id.et_subject);
        et_body = (EditText) findViewById(R.id.et_body);
        lin_body = findViewById(R.id.lin_body);
        rel_webview = (RelativeLayout) findViewById(R.id.rel_webview);
        et_datefrom = (EditText) findViewById(R.id.datefrom);
        et_dateto = (EditText) findViewById(R.id.dateto);
        sp_user = (Spinner) findViewById(R.id.sp_user);
        spinner_concern = findViewById(R.id.spinner_concern);
        sp_new_student = findViewById(R.id.sp_new_student);
        card_new_student = findViewById(R.id.card_new_student);
        // Fills spinner_concern from the server using the session values. Selecting from it later
        // triggers the visitor lookup.
        commonSpinner.getClassCheckboxVisitorConcern(branch, academicyear, usertype, username, spinner_concern, "", "", false);
        // Start-date picker. It opens on today and cannot go past today. If an end date is already
        // set and the chosen start date is after it, the end date's text is copied into the start
        // field and a toast asks for a valid date.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminSendEmailAddVisitor.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based. formatDate passes them
                                // straight to Calendar, which uses the same base, so the text
                                // comes out as dd/MM/yyyy with the correct month.
                                String formattedDate = formatDate(dayOfMonth, monthOfYear, year);
                                String startdate = et_dateto.getText().toString();
                                Date starttime = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                if (!CommonValidation.isNull(startdate)) {
                                    // The end date text is parsed back from the dd/MM/yyyy string
                                    // written by formatDate, so both sides compare as Date objects
                                    // rather than as strings.
                                    if (starttime.after(CommonDate.getDateObjectFromString(startdate))) {
                                        CommonToast.enterValidDate(context);
                                        et_datefrom.setText(startdate);

                                    } else {
                                        et_datefrom.setText(formattedDate);
                                    }

                                } else {
                                    et_datefrom.setText(formattedDate);
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Caps selection at the current moment, so neither date can be in the future.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // End-date picker mirroring the start picker. An end date before an existing start date is
        // rejected, and the start date's text is copied into the end field instead.
        et_dateto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminSendEmailAddVisitor.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String formattedDate = formatDate(dayOfMonth, monthOfYear, year);

                                String startdate = et_datefrom.getText().toString();
                                Date starttime = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                                if (!CommonValidation.isNull(startdate)) {
                                    if (starttime.before(CommonDate.getDateObjectFromString(startdate))) {
                                        CommonToast.enterValidDate(context);
                                        et_dateto.setText(startdate);

                                    } else {
                                        et_dateto.setText(formattedDate);
                                    }

                                } else {
                                    et_dateto.setText(formattedDate);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        isSummerNoteSelected = false;
        summerdata = "";
        cb_draft = (CheckBox) findViewById(R.id.cb_draft);
        // When ticked, the current body and subject are captured into the fields and passed with
        // type to CommonDialogs.CheckDraftExist. The setChecked calls re-apply the state the click
        // has already produced. The box's final state is read again in sendToParent as the draft
        // flag.
        cb_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_draft.isChecked()) {
                    mail_body = et_body.getText().toString();
                    subject = et_subject.getText().toString();
                    cb_draft.setChecked(true);
                    CommonDialogs.CheckDraftExist(context, mail_body, type, subject);
                } else {
                    cb_draft.setChecked(false);
                }
            }
        });
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_clear = findViewById(R.id.btn_clear);
        cv_tag_visitor = findViewById(R.id.cv_tag_visitor);
        tv_view = findViewById(R.id.tv_view);
        tv_body = findViewById(R.id.tv_body);
        lin_preview = findViewById(R.id.lin_preview);
        lin_webview = findViewById(R.id.lin_webview);
        et_email = findViewById(R.id.et_email);
        webView = findViewById(R.id.webview);
        recycler_visitor_value = (RecyclerView) findViewById(R.id.recycler_visitor_value);
        // The adapter is still null here. loadDraftsEmail replaces it once the hash values arrive.
        recycler_visitor_value.setHasFixedSize(true);
        // With a span count of 2 and horizontal orientation, the hash values fill two rows that
        // scroll sideways.
        layoutManager_visitor = new GridLayoutManager(this, 2);
        recycler_visitor_value.setItemAnimator(new DefaultItemAnimator());
        recycler_visitor_value.setAdapter(adapter);
        layoutManager_visitor.setOrientation(GridLayoutManager.HORIZONTAL);
        recycler_visitor_value.setLayoutManager(layoutManager_visitor);
        btn_draft = findViewById(R.id.btn_draft);
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDraftDialog();
            }
        });
        // Returning false keeps link navigation inside this WebView instead of handing the URL to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Switches to the plain-text body editor. It hides the rendered preview and swaps the
        // highlight drawables and text colours of the two tab-like layouts.
        lin_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_body.setVisibility(View.VISIBLE);
                rel_webview.setVisibility(View.GONE);
                lin_preview.setBackgroundResource(R.drawable.rounded_button_shapeline_yellow);
                lin_webview.setBackgroundResource(R.drawable.btn_rounded_outline_in_bg_gray);
                tv_body.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_view.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        });
        // Switches to the rendered HTML view of the current body and highlights its tab.
        lin_webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_webview.setVisibility(View.VISIBLE);
                lin_body.setVisibility(View.GONE);

                String htmlData = CommonValidation.getNonNullStringCustom(et_body.getText().toString(), "");
                // Base64 encoding lets loadData render the HTML without characters such as '#' or
                // '%' in the markup being treated as URL syntax. The declared charset matches the
                // UTF-8 bytes produced by getBytes on Android.
                String base64 = Base64.encodeToString(htmlData.getBytes(), Base64.DEFAULT);
                webView.loadData(base64, "text/html; charset=UTF-8", "base64");
                lin_webview.setBackgroundResource(R.drawable.rounded_button_shapeline_yellow);
                lin_preview.setBackgroundResource(R.drawable.btn_rounded_outline_in_bg_gray);
                tv_view.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_body.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        });
        // A real concern choice reveals the visitor card and reloads the visitors. Either
        // placeholder label hides the card again.
        spinner_concern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedconcern = spinner_concern.getSelectedItem().toString();
                if (!selectedconcern.equalsIgnoreCase("Select Concern") && (!selectedconcern.equalsIgnoreCase("Select"))) {
                    card_new_student.setVisibility(View.VISIBLE);
                    // An empty date field falls back to "na". When both dates are empty, the "na"
                    // values are passed to getVisitor unchanged, meaning no date filter.
                    String todate = CommonValidation.getNonNullStringCustom(et_dateto.getText().toString(), "na");
                    String fromdate = CommonValidation.getNonNullStringCustom(et_datefrom.getText().toString(), "na");
                    String concerns = CommonValidation.getNonNullStringCustom(spinner_concern.getSelectedItem().toString(), "na");
                    if (todate.equalsIgnoreCase("na") && fromdate.equalsIgnoreCase("na")) {
                        selectedConcernList = CommonString.getListFromCommaString(spinner_concern.getSelectedItem().toString());
                        // The callback stores the section ids for the loaded visitors in
                        // list_sec_id. Until it fires, list_sec_id keeps the previous lookup's
                        // ids.
                        commonSpinner.getVisitor(fromdate, todate, spinner_concern.getSelectedItem().toString(), sp_new_student, "", "", new CommonResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> sectionsList) {

                                list_sec_id = sectionsList;

                            }
                        });
                    } else {
                        // picker dates are dd/MM/yyyy, the request expects yyyy/MM/dd
                        SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd");
                        String formattedTargetFromDate = null;
                        String formattedTargetTodate = null;
                        Date FromDate = null;
                        Date ToDate = null;
                        try {
                            // Both dates must parse for the formatted values to be set. If parsing
                            // throws, the catch leaves both formatted strings null.
                            FromDate = originalFormat.parse(fromdate);
                            ToDate = originalFormat.parse(todate);
                            formattedTargetFromDate = targetFormat.format(FromDate);
                            formattedTargetTodate = targetFormat.format(ToDate);

                            System.out.println("Old Format :   " + originalFormat.format(FromDate));
                            System.out.println("New Format :   " + targetFormat.format(FromDate));
                            Toast.makeText(context, formattedTargetFromDate, Toast.LENGTH_SHORT).show();

                        } catch (ParseException e) {

                        }

                        // selectedConcernList is refreshed in both branches from the current
                        // concern selection.
                        selectedConcernList = CommonString.getListFromCommaString(spinner_concern.getSelectedItem().toString());
                        commonSpinner.getVisitor(formattedTargetFromDate, formattedTargetTodate, spinner_concern.getSelectedItem().toString(), sp_new_student, "", "", new CommonResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> sectionsList) {

                                list_sec_id = sectionsList;

                            }
                        });
                    }
                } else {
                    card_new_student.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each selection looks up the id at the same position in list_sec_id, so that list must
        // line up index for index with sp_user's entries.
        sp_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                idlist.add(0, list_sec_id.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are snapshotted here because sendToParent reads cc, bcc, subject and
                // mail_body from the class fields, not from the views.
                cc = et_cc.getText().toString();
                bcc = et_bcc.getText().toString();
                subject = et_subject.getText().toString();
                mail_body = et_body.getText().toString();
                customemails = et_email.getText().toString();
                // Subject and body are required. When opened from student search, the seeded
                // visitor is sent without requiring a spinner selection.
                if (CommonValidation.isEdittextNotEmpty(et_subject, context) && CommonValidation.isEdittextNotEmpty(et_body, context)) {
                    if (!isFromStudentSearch) {
                        // The multi-select spinner's item text equals this placeholder until at
                        // least one visitor is chosen.
                        if (sp_new_student.getSelectedItem().equals("Select Visitors")) {
                            Toast.makeText(context, "Please select at least one visitor", Toast.LENGTH_SHORT).show();
                        } else {
                            sendToParent();
                        }
                    } else {
                        sendToParent();
                    }
                }
            }
        });

        // Clears only cc, bcc, subject, body and the preview. The custom email field, dates,
        // concern and visitor selections and the draft box keep their values.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_cc.setText("");
                et_bcc.setText("");
                et_subject.setText("");
                et_body.setText("");
                webView.loadData("", "text/html", "utf-8");

            }
        });
    }

    /**
     * Reads the logged-in user's branch, academic year, user type and username from local storage.
     * Every network request on this screen sends them.
     */
    public void getSession() {
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
    }

    /**
     * Each extra is read only when present, so a missing extra leaves the field's default: type
     * null, barcode empty, isFromStudentSearch false.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getStringExtra("type");
            }
        }
        if (intent != null) {
            if (intent.hasExtra("barcodeFromSearch")) {
                barcodeFromSearch = CommonValidation.getNonNullStringNA(intent.getStringExtra("barcodeFromSearch"));
            }
        }
        if (intent != null) {
            if (intent.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = intent.getBooleanExtra("isFromStudentSearch", false);
            }
        }

        // Seeding the barcode at index 0 makes it part of the recipient list even with no spinner
        // selection. getVisitorArrayList later inserts selected ids in front of it.
        if (isFromStudentSearch) {
            finallist.add(0, barcodeFromSearch);
        }
    }

    /**
     * Handles only a successful return from the rich-text editor request code. The raw HTML goes
     * to summerdata and its parsed text goes into et_body.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CommonFeature.rc_summernote) {
            if (data.hasExtra("summerdata")) {
                String targetHtmlFileName = data.getExtras().getString("summerdata");
                Log.d("summerdata", targetHtmlFileName);
                summerdata = targetHtmlFileName;
                backFromChild = true;
                et_body.setText(CommonHTMLParser.getParsedHTML(targetHtmlFileName));
                isSummerNoteSelected = true;
            }
        }
    }

    /**
     * Despite its name, this fetches hash values from get_email_hashvalue, not drafts. On success
     * it rebuilds the horizontal adapter with the current body text and this activity as the click
     * listener.
     */
    public void loadDraftsEmail() {
        String BASE_URL = AppConfig.rest_api_email + "get_email_hashvalue/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        AdminSendApiInterface client = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = client.getDraftEmail_Hash(AppConfig.requestfrom, branch, academicyear, usertype, type);

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {

                if (response.isSuccessful()) {
                    // The error flag in the body separates server-side failures from valid
                    // results. Both cases arrive as successful HTTP responses.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                    } else {
                        // The field data holds the hash values used by onItemClicked. Drafts are
                        // kept separately in draftData.
                        data = response.body().getResult();
                        adapter = new AdminSendHashValueAdapter(context, data, burl, et_body.getText().toString(), AdminSendEmailAddVisitor.this);
                        recycler_visitor_value.setAdapter(adapter);
                    }
                } else {
                    Log.d("api", "unsuccessful");
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only a socket timeout produces a visible message. Other failures are just
                // logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Builds and shows the draft list as an AlertDialog around a reused list layout whose go-back
     * and reload buttons are hidden. The dialog is stored in alertDialog and shown before
     * loadDrafts runs, so its progress bar is visible during the fetch.
     */
    public void showDraftDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        View dialogView = inflater.inflate(R.layout.class_tt_teachers_list_dialog, null);

        // Buttons
        Button btnclose = (Button) dialogView.findViewById(R.id.btnGoBack);
        Button btnreload = (Button) dialogView.findViewById(R.id.btnreload);
        btnclose.setVisibility(View.GONE);
        btnreload.setVisibility(View.GONE);
        LinearLayout nodatafound = dialogView.findViewById(R.id.nodatafoundview);
        LinearLayout loadmoreprogress = (LinearLayout) dialogView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipeRefreshLayout = dialogView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        RecyclerView rv_viewi = (RecyclerView) dialogView.findViewById(R.id.recycler_viewi);
        // Setting a LinearLayoutManager twice is harmless. The second call simply replaces the
        // first with an identical manager.
        rv_viewi.setLayoutManager(new LinearLayoutManager(context));
        rv_viewi.setHasFixedSize(true);
        // use a linear layout manager
        rv_viewi.setLayoutManager(new LinearLayoutManager(context));
        alert.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Draft Emails")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        // show() returns the dialog instance, which the draft callbacks need for dismissal.
        alertDialog = alert.show();
        loadDrafts(progressBar, rv_viewi, nodatafound);

    }


    /**
     * Turns the multi-spinner's comma-separated selection into ids. Each entry is split on "-- "
     * and the second part is kept. For example, the selection "Visitor One-- 17, Visitor Two-- 23"
     * with a seeded barcode B9 yields [17, 23, B9]. Entries without a "-- " separator, or with
     * nothing after it, are skipped. The returned list is the finallist field itself.
     */
    public List<String> getVisitorArrayList() {


        list = CommonString.getListFromCommaString(sp_new_student.getSelectedItem().toString());

        if (list.size() > 0) {
            Log.d("list", list.toString());

            int insertAt = 0;
            for (int i = 0; i < list.size(); i++) {
                String value = list.get(i);
                // Only the segment right after the first separator is used. Any further "-- "
                // segments in an entry are dropped.
                String[] parts = value.split("-- ");
                if (parts.length >= 2) {

                    if (parts[1] != null && !parts[1].isEmpty()) {
                        // Inserts at the next front position rather than appending. An entry
                        // already placed at index 0 by getIntentData is therefore pushed after the
                        // selected visitors.
                        finallist.add(insertAt++, parts[1]);

                    }
                }
            }
        }
        return finallist;

    }


    /**
     * Posts the email to sendmailtovisitor_v2 with cc, bcc, subject, body, draft flag, visitor
     * ids, concerns and both dates. The progress dialog stays up until a response or failure
     * arrives.
     */
    public void sendToParent() {

        // The draft flag is sent as "on" when ticked, the value an HTML checkbox submits, and as
        // an empty string otherwise.
        String box_draft = "";
        if (cb_draft.isChecked()) {
            box_draft = "on";
        }
        List<String> values = getVisitorArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String BASE_URL = AppConfig.rest_api_email + "sendmailtovisitor_v2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        AdminSendApiInterface client = retrofit.create(AdminSendApiInterface.class);
        // The dates are sent as typed in dd/MM/yyyy, unlike the visitor lookup, which converts
        // them to yyyy/MM/dd.
        Call<AdminSendEmailJSONResponse> call = client.sendEmailToVisiotr(AppConfig.requestfrom, branch, academicyear, username
                , cc, bcc, subject, mail_body, box_draft, values, selectedConcernList, et_datefrom.getText().toString(), et_dateto.getText().toString(), AppConfig.Android);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    Boolean erroe = response.body().getError();
                    // The success toast appears only when the error flag is clear. Every response
                    // path then closes the screen.
                    if (erroe) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Email could not be sent", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();

                        Log.d("api", "no of data : ");
                        finish();

                    }
                } else {

                    // An unsuccessful HTTP status also closes the screen, with no toast.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a network failure the screen is not finished here. The return intent is sent
                // through CommonIntents instead.
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches drafts from getdraftemail into draftData and binds them to the dialog's list. The
     * progress bar is hidden once any response or failure arrives. Error flags, bad statuses and
     * failures all show the no-data view instead of the list.
     */
    public void loadDrafts(final ProgressBar progressBar
            , final RecyclerView recyclerView
            , final LinearLayout nodatafoundiew) {
        progressBar.setVisibility(View.VISIBLE);
        String BASE_URL = AppConfig.rest_api_email + "getdraftemail/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        AdminSendApiInterface client = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = client.getDraftEmail(AppConfig.requestfrom, branch, academicyear, usertype, type);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "successful");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        // Drafts are kept in draftData, apart from the hash-value list in data.
                        // Draft positions from the dialog index into draftData.
                        draftData = response.body().getResult();
                        Log.d("api", "no of data : " + draftData.size());
                        CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                        // The draft adapter gets this activity as its listener, so a row tap calls
                        // onDraftClicked with a position into draftData.
                        AdminSendEmailDraftAdapter adapter = new AdminSendEmailDraftAdapter(context, draftData, burl, AdminSendEmailAddVisitor.this, type);
                        recyclerView.setAdapter(adapter);

                    }
                } else {
                    Log.d("api", "unsuccessful");
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Replaces the whole body with the given value, whereas onItemClicked appends to it.
     */
    public void getHashvalue(String hashvalue) {
        et_body.setText(hashvalue);
    }

    /**
     * Closes the draft dialog, fills subject and body, and renders the body HTML in the preview.
     * The Base64 encoding here works as in the preview tab.
     */
    public void getDraft(String subject, String body) {
        alertDialog.dismiss();
        et_subject.setText(subject);
        et_body.setText(body);
        String htmlData = body;
        String base64 = Base64.encodeToString(htmlData.getBytes(), Base64.DEFAULT);
        webView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar's up arrow, enabled in onCreate, just closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing to epoch first removes the current time's fields, so the Date depends only on the
     * given day, month and year. For example, day 5 with monthOfYear 0 formats as 05/01/ followed
     * by the four-digit year.
     */
    private static String formatDate(int dayOfMonth, int monthOfYear, int year) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(year, monthOfYear, dayOfMonth);
        Date chosenDate = cal.getTime();

        String df_medium_us = new SimpleDateFormat("dd/MM/yyyy")
                .format(chosenDate);
        return df_medium_us;
    }

    /**
     * Appends the tapped hash value to the end of the current body text rather than inserting it
     * at the cursor. position must index the data list backing the current adapter.
     */
    @Override
    public void onItemClicked(int position) {
        String hashvalue = et_body.getText().toString();
        et_body.setText(hashvalue + data.get(position).getHashvalue());

    }

    /**
     * Fills subject and body from the tapped draft and renders its body. A null body becomes an
     * empty string before encoding, so the preview shows a blank page instead of failing.
     */
    @Override
    public void onDraftClicked(int position) {
        alertDialog.dismiss();
        et_subject.setText(draftData.get(position).getSubject());
        et_body.setText(draftData.get(position).getMail_body());
        String htmlData = (CommonValidation.getNonNullStringCustom(draftData.get(position).getMail_body(), ""));
        String base64 = Base64.encodeToString(htmlData.getBytes(), Base64.DEFAULT);
        webView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }


}
